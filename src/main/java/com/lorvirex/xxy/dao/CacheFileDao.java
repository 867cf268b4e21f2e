/*
 * Wraps the ORMLite Dao for CacheFile rows, taken from the shared DatabaseHelp instance, and
 * exposes create, delete, update and two queries. Each method catches SQLException and prints it,
 * so a failure never reaches the caller. Writes just return, queryForId yields null and
 * queryForAll yields an empty list.
 */
package com.lorvirex.xxy.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

public class CacheFileDao {

    private Dao<CacheFile, Integer> cacheFileDao;
    private DatabaseHelp dbHelp;

    public CacheFileDao(Context context) {
        // getHelp is given the Context so every CacheFileDao shares the helper it returns.
        dbHelp = DatabaseHelp.getHelp(context);
        try {
            cacheFileDao = dbHelp.getCacheFileDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void add(CacheFile cacheFile) {
        try {
            cacheFileDao.create(cacheFile);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(CacheFile cacheFile) {
        try {
            cacheFileDao.delete(cacheFile);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void update(CacheFile cacheFile) {
        try {
            cacheFileDao.update(cacheFile);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null both when no row has this id and when the query throws.
     */
    public CacheFile queryForId(int id) {
        CacheFile cacheFile = null;
        try {
            cacheFile = cacheFileDao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return cacheFile;
    }

    public List<CacheFile> queryForAll() {
        // Starts as an empty list, so a failed query returns an empty list rather than null.
        List<CacheFile> list = new ArrayList<>();
        try {
            list = cacheFileDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

}
