/*
 * Keeps per-user range rows (less, min, max and more for each param) and syncs them with an
 * incoming list. update(List) chooses among a bulk insert, a full replace when the stored and
 * incoming counts differ, and an in-place copy of values matched by param. The lookup helper
 * removes each matched item from the caller's list as it goes. Reads are filtered by the current
 * userId, and add stamps that id on every inserted row.
 */
package com.galrenex.lifeguardian.common.dao.greendao.manager;

import android.support.annotation.Nullable;
import android.util.Log;

import com.galrenex.lifeguardian.common.dao.greendao.dao.HearthAreaDao;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;
import com.tool.util.CollectionUtils;

import java.util.List;

public class HearthAreaManager extends DaoManagerFactory<HearthArea> {
    private String TAG = getClass().getSimpleName();
    private static HearthAreaManager instance;

    private HearthAreaManager() {
        super();
    }

    /**
     * 获取单例对象
     */
    public static HearthAreaManager getInstance() {
        if (instance == null) {
            synchronized (HearthAreaManager.class) {
                if (instance == null) {
                    instance = new HearthAreaManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void add(HearthArea entity) {

    }

    /**
     * 增加多个实体数据
     */
    @Override
    public void add(List<HearthArea> ListEntity) {
        // Each row is stamped with the current user id before the single-transaction insert, so
        // queryAll for that user finds them.
        if (CollectionUtils.collectionState(ListEntity) == CollectionUtils.COLLECTION_UNEMPTY) {
            for (HearthArea hearthArea : ListEntity) {
                hearthArea.setUserId(userId);
            }
            getSession().getHearthAreaDao().insertInTx(ListEntity);
        }
    }

    @Override
    public void deleteAll() {

    }

    @Override
    public void delete(HearthArea hearthArea) {
    }

    /**
     * 删除多条数据
     */
    public void delete(List<HearthArea> hearthArea) {
        // Deletes the given rows in one transaction by their keys.
        getSession().getHearthAreaDao().deleteInTx(hearthArea);
    }

    @Override
    public boolean update(List<HearthArea> ListEntity) {
        boolean isSuccess = false;
        if (ListEntity != null) {
            List<HearthArea> findAreaList = queryAll();
            int collectionState_find = CollectionUtils.collectionState(findAreaList);
            int collectionState_entity = CollectionUtils.collectionState(ListEntity);
            // Stored state 0 or 1 with incoming state 2 inserts the whole list and leaves the
            // result false.
            if ((collectionState_find == 0 || collectionState_find == 1) && collectionState_entity == 2) {
                add(ListEntity);
            } else if (collectionState_find == 2 && findAreaList.size() != ListEntity.size()) {
                delete(findAreaList);
                add(ListEntity);
                isSuccess = true;
            } else {
                // With equal counts, each stored row takes the four range values from the incoming
                // row with the same param and keeps its own id and user id. Stored rows with no
                // match are written back unchanged.
                for (HearthArea findHearth : findAreaList) {
                    HearthArea areaFromBody = getAreaFromBodyList(findHearth.getParam(), ListEntity);
                    if (areaFromBody != null && areaFromBody.getParam().equals(findHearth.getParam())) {
                        findHearth.setLess(areaFromBody.getLess());
                        findHearth.setMax(areaFromBody.getMax());
                        findHearth.setMin(areaFromBody.getMin());
                        findHearth.setMore(areaFromBody.getMore());
                    }
                }
                // All stored rows are written in one transaction, whether changed or not.
                getSession().getHearthAreaDao().updateInTx(findAreaList);
                isSuccess = true;
            }
        }
        return isSuccess;
    }


    /**
     * Returns the first item whose param equals the given one, or null. The match is removed from
     * the passed list, so each incoming item is used at most once and the caller's list ends
     * holding only unmatched items. For example, incoming [bp, hr] becomes [hr] after a bp lookup.
     */
    private HearthArea getAreaFromBodyList(String param, List<HearthArea> ListEntity) {
        HearthArea hearthArea = null;
        for (int i = 0; i < ListEntity.size(); i++) {
            HearthArea entity = ListEntity.get(i);
            if (entity.getParam().equals(param)) {
                hearthArea = entity;
                // Breaking right after the removal keeps the index loop from skipping the element
                // that shifts into position i.
                ListEntity.remove(i);
                break;
            }
        }
        return hearthArea;
    }

    @Override
    public boolean update(HearthArea entity) {
        return false;
    }

    /**
     * 查询当前用户的所有数据
     */
    @Override
    public List<HearthArea> queryAll() {
        List<HearthArea> hearthAreaList = null;
        try {
            // Only rows stamped with the current user id are returned; an exception gives null.
            hearthAreaList = getSession().getHearthAreaDao().queryBuilder().where(HearthAreaDao.Properties.UserId.eq(userId)).list();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return hearthAreaList;
    }

    /*
    *根据Param查询单个数据
    */
    @Override
    public HearthArea query(@Nullable String key) {
        HearthArea hearthArea = null;
        try {
            // Both the user id and the param must match. Several matches make unique() throw,
            // which is logged and yields null.
            hearthArea = getSession().getHearthAreaDao().queryBuilder().where(HearthAreaDao.Properties.UserId.eq(userId), HearthAreaDao.Properties.Param.eq(key)).unique();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return hearthArea;
    }


}
