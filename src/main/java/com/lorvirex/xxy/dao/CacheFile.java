/*
 * Maps one row of the cache_file_info table through ORMLite. Each @DatabaseField becomes a column
 * under the given name, and the library fills and reads rows through these getters and setters.
 * The database assigns id on insert.
 */
package com.lorvirex.xxy.dao;

import com.j256.ormlite.field.DatabaseField;
import com.j256.ormlite.table.DatabaseTable;

@DatabaseTable(tableName = "cache_file_info")
public class CacheFile {
    /**
     * generatedId lets the database assign this key on insert; update, delete and queryForId
     * locate rows by it.
     */
    @DatabaseField(generatedId = true)
    private int id;
    @DatabaseField(columnName = "wifi_name")
    private String wifiName;
    @DatabaseField(columnName = "wifi_password")
    private String wifiPassword;
    /**
     * Stored as a plain int column, with 0 as the Java default when a row never sets it.
     */
    @DatabaseField(columnName = "res_id")
    private int resId;
    @DatabaseField(columnName = "record_name")
    private String recordName;
    /**
     * Holds a path string only; this class does not read or check the file it names.
     */
    @DatabaseField(columnName = "qrcode_path")
    private String qrcodePath;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getWifiName() {
        return wifiName;
    }

    public void setWifiName(String wifiName) {
        this.wifiName = wifiName;
    }

    public String getWifiPassword() {
        return wifiPassword;
    }

    public void setWifiPassword(String wifiPassword) {
        this.wifiPassword = wifiPassword;
    }

    public int getResId() {
        return resId;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    public String getRecordName() {
        return recordName;
    }

    public void setRecordName(String recordName) {
        this.recordName = recordName;
    }

    public String getQrcodePath() {
        return qrcodePath;
    }

    public void setQrcodePath(String qrcodePath) {
        this.qrcodePath = qrcodePath;
    }
}
