/*
 * Opens the app's SQLite database through OrmLite as a single instance. getHelp builds it once
 * from the application context, and onCreate creates the CacheFile table on first open.
 * getCacheFileDao builds the DAO for that table once and caches it. Both accessors are
 * synchronized, so concurrent first calls share one helper and one DAO.
 */
package com.lorvirex.xxy.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.j256.ormlite.android.apptools.OrmLiteSqliteOpenHelper;
import com.j256.ormlite.dao.Dao;
import com.j256.ormlite.support.ConnectionSource;
import com.j256.ormlite.table.TableUtils;

import java.sql.SQLException;

/**
 * The app's one database, holding the cache_file_info table of saved WiFi records.
 */
public class DatabaseHelp extends OrmLiteSqliteOpenHelper {

    private static final String DB_NAME = "wifi_record.db";
    private static final int DB_VERSION = 1;

    private static DatabaseHelp instance;

    private Dao<CacheFile, Integer> cacheFileDao;

    private DatabaseHelp(Context context) {
        super(context, DB_NAME, null, DB_VERSION);
    }

    public static synchronized DatabaseHelp getHelp(Context context) {
        if (instance == null) {
            // The application context keeps this static from holding an activity alive.
            instance = new DatabaseHelp(context.getApplicationContext());
        }
        return instance;
    }

    @Override
    public void onCreate(SQLiteDatabase database, ConnectionSource connectionSource) {
        try {
            TableUtils.createTable(connectionSource, CacheFile.class);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Version 1 has no upgrade steps, so raising DB_VERSION alone leaves the table unchanged.
     */
    @Override
    public void onUpgrade(SQLiteDatabase database, ConnectionSource connectionSource, int oldVersion, int newVersion) {
    }

    public synchronized Dao<CacheFile, Integer> getCacheFileDao() throws SQLException {
        if (cacheFileDao == null) {
            cacheFileDao = getDao(CacheFile.class);
        }
        return cacheFileDao;
    }
}
