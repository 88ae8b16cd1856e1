/*
 * Stores display data (name and url) for IM users keyed by their Huanxin id, with one lazily
 * created instance. update(ImUserInfo) is an upsert built on query and add: an existing row keeps
 * its id and takes the new fields, and otherwise the entity is inserted.
 */
package com.galrenex.lifeguardian.common.dao.greendao.manager;

import android.support.annotation.Nullable;
import android.util.Log;

import com.galrenex.lifeguardian.common.dao.greendao.dao.ImUserInfoDao;
import com.galrenex.lifeguardian.common.dao.greendao.entity.ImUserInfo;

import java.util.List;

/**
 * IM Sdk层 用户信息
 */
public class ImUserInfoManager extends DaoManagerFactory<ImUserInfo> {
    private String TAG = getClass().getSimpleName();
    private static ImUserInfoManager instance;

    private ImUserInfoManager() {
        super();
    }

    /**
     * 获取单例对象
     */
    public static ImUserInfoManager getInstance() {
        if (instance == null) {
            synchronized (ImUserInfoManager.class) {
                if (instance == null) {
                    instance = new ImUserInfoManager();
                }
            }
        }
        return instance;
    }

    /**
     * 增加单个实体数据
     */
    @Override
    public void add(ImUserInfo entity) {
        // A null entity is skipped.
        if (entity != null)
            getSession().getImUserInfoDao().insert(entity);
    }

    @Override
    public void add(List<ImUserInfo> ListEntity) {
    }

    @Override
    public void deleteAll() {

    }

    @Override
    public void delete(ImUserInfo imUserInfo) {

    }

    @Override
    public boolean update(List<ImUserInfo> ListEntity) {
        return false;
    }

    /**
     * 更新一条数据，不存在时新增
     */
    @Override
    public boolean update(ImUserInfo entity) {
        // The lookup is by Huanxin id. If it throws or finds several rows, query returns null and
        // a new row is inserted.
        ImUserInfo findUser = query(entity.getUserHxId());
        if (findUser != null) {
            findUser.setUserHxId(entity.getUserHxId());
            findUser.setName(entity.getName());
            findUser.setUrl(entity.getUrl());
            // The stored object, not the incoming one, is written, so the row's id stays as
            // stored.
            getSession().getImUserInfoDao().update(findUser);
        } else {
            add(entity);
        }
        // True is returned on both the update and the insert path.
        return true;
    }

    @Override
    public List<ImUserInfo> queryAll() {
        return null;
    }

    /*
    *根据HuanxinId查询单个数据
    */
    @Override
    public ImUserInfo query(@Nullable String key) {
        ImUserInfo user = null;
        try {
            // There is no user filter, so the Huanxin id alone identifies the row.
            user = getSession().getImUserInfoDao().queryBuilder()
                    .where(ImUserInfoDao.Properties.UserHxId.eq(key))
                    .unique();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return user;
    }

}
