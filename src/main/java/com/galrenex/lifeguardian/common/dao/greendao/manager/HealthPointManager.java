/*
 * Holds one health point row per user. The current userId from the base class is written onto
 * inserted rows and used for lookups. update(HealthPoint) is an upsert: it looks up the user's row
 * through query and either rewrites it under the stored id or inserts the entity.
 */
package com.galrenex.lifeguardian.common.dao.greendao.manager;

import android.support.annotation.Nullable;

import com.galrenex.lifeguardian.common.dao.greendao.dao.HealthPointDao;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HealthPoint;
import com.tool.util.CollectionUtils;

import java.util.List;

public class HealthPointManager extends DaoManagerFactory<HealthPoint> {
    private String TAG = getClass().getSimpleName();
    private static HealthPointManager instance;

    private HealthPointManager() {
        super();
    }

    /**
     * 获取单例对象
     */
    public static HealthPointManager getInstance() {
        if (instance == null) {
            synchronized (HealthPointManager.class) {
                if (instance == null) {
                    instance = new HealthPointManager();
                }
            }
        }
        return instance;
    }

    /**
     * 增加单个实体数据
     */
    @Override
    public void add(HealthPoint entity) {
        if (null != entity) {
            // The entity's own user id is replaced by the manager's current one before insertion.
            entity.setUserId(userId);
            getSession().getHealthPointDao().insert(entity);
        }
    }

    /**
     * 增加多个实体数据
     */
    @Override
    public void add(List<HealthPoint> ListEntity) {
        if (CollectionUtils.collectionState(ListEntity) == CollectionUtils.COLLECTION_UNEMPTY) {
            // Every item is stamped with the current user id and then all are inserted in one
            // transaction; lists not reported as COLLECTION_UNEMPTY are skipped.
            for (HealthPoint healthPoint : ListEntity) {
                healthPoint.setUserId(userId);
            }
            getSession().getHealthPointDao().insertInTx(ListEntity);

        }
    }

    @Override
    public void deleteAll() {

    }

    @Override
    public void delete(HealthPoint healthPoint) {

    }

    /**
     * 更新一条数据，不存在时新增
     */
    @Override
    public boolean update(HealthPoint entity) {

        if (null != entity) {
            // query ignores this argument and looks up by the current userId.
            HealthPoint findPoint = query("");
            if (findPoint != null) {
                // Taking the stored id and user id makes the write replace the existing row
                // instead of creating one.
                entity.setId(findPoint.getId());
                entity.setUserId(findPoint.getUserId());
                getSession().getHealthPointDao().update(entity);
            } else {
                // There is no row for this user yet, so add inserts the entity stamped with the
                // current user id.
                add(entity);
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean update(List<HealthPoint> ListEntity) {
        return false;
    }

    @Override
    public List<HealthPoint> queryAll() {
        return null;
    }

    /*
    * 根据当前用户ID查询单个数据
    */
    @Override
    public HealthPoint query(@Nullable String healthPointId) {
        HealthPoint HealthPoint = null;
        try {
            // unique() throws when the user has more than one row. The exception is printed and
            // null is returned, which makes update insert another row.
            HealthPoint = getSession().getHealthPointDao().queryBuilder()
                    .where(HealthPointDao.Properties.UserId.eq(userId))
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return HealthPoint;
    }

}
