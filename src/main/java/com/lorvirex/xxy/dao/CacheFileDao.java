package com.lorvirex.xxy.dao;

import android.content.Context;

import com.j256.ormlite.dao.Dao;

import java.sql.SQLException;
import java.util.ArrayList;
import java.util.List;

/**
 * Wraps the ORMLite Dao. Every SQLException is printed and swallowed, so callers never see a
 * database failure.
 */
public class CacheFileDao {

    private Dao<CacheFile, Integer> userDao;
    private DatabaseHelp dbHelp;

    public CacheFileDao(Context context) {
        dbHelp = DatabaseHelp.getHelp(context);
        try {
            userDao = dbHelp.getCacheFileDao();
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void add(CacheFile user) {
        try {
            userDao.create(user);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void delete(CacheFile user) {
        try {
            userDao.delete(user);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    public void update(CacheFile user) {
        try {
            userDao.update(user);
        } catch (SQLException e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null both when no row has this id and when the query fails.
     */
    public CacheFile queryForId(int id) {
        CacheFile user = null;
        try {
            user = userDao.queryForId(id);
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return user;
    }

    /**
     * Returns an empty list if the query fails.
     */
    public List<CacheFile> queryForAll() {
        List<CacheFile> list = new ArrayList<>();
        try {
            list = userDao.queryForAll();
        } catch (SQLException e) {
            e.printStackTrace();
        }
        return list;
    }

}
