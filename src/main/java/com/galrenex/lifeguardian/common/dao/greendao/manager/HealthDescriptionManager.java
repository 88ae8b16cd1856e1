/*
 * Keeps health description rows keyed by a param text, using one lazily created instance.
 * update(List) merges an incoming list into the stored rows: matched rows take the stored id and
 * are rewritten in one transaction, and unmatched ones are inserted through add(List). add(List)
 * only writes when CollectionUtils reports the list as COLLECTION_UNEMPTY. queryAll and query read
 * across all users and turn any exception into a logged null result.
 */
package com.galrenex.lifeguardian.common.dao.greendao.manager;

import android.support.annotation.Nullable;
import android.util.Log;

import com.galrenex.lifeguardian.common.dao.greendao.dao.HealthDescriptionDao;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HealthDescription;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;
import com.tool.util.CollectionUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 身体各项指标描述信息
 */
public class HealthDescriptionManager extends DaoManagerFactory<HealthDescription> {
    private String TAG = getClass().getSimpleName();

    private static HealthDescriptionManager instance;
    private String userId;

    /**
     * The implicit super() still runs, so this instance reads the user id and registers with
     * EventBus like the other managers.
     */
    private HealthDescriptionManager() {
        userId = SharedPreferencesHelp.getInstance().getUserId();
    }

    /**
     * 获取单例对象
     */
    public static HealthDescriptionManager getInstance() {
        if (instance == null) {
            synchronized (HealthDescriptionManager.class) {
                if (instance == null) {
                    instance = new HealthDescriptionManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void add(HealthDescription entity) {
    }

    /**
     * 增加多个实体数据
     */
    @Override
    public void add(List<HealthDescription> ListEntity) {
        // Only a list that CollectionUtils reports as COLLECTION_UNEMPTY is inserted, in one
        // transaction; any other state writes nothing.
        if (CollectionUtils.collectionState(ListEntity) == CollectionUtils.COLLECTION_UNEMPTY) {
            getSession().getHealthDescriptionDao().insertInTx(ListEntity);
        }
    }

    @Override
    public void deleteAll() {
    }

    @Override
    public void delete(HealthDescription entity) {
    }

    @Override
    public boolean update(HealthDescription entity) {
        return false;
    }

    /**
     * Each incoming row is looked up among the stored rows by param. A matching stored row is
     * overwritten, and incoming rows with no stored match are inserted. If the stored state is
     * neither 1 nor 2, nothing is written and false is returned.
     */
    @Override
    public boolean update(List<HealthDescription> ListEntity) {
        boolean isSuccess = false;
        if (CollectionUtils.collectionState(ListEntity) == CollectionUtils.COLLECTION_UNEMPTY) {
            // queryAll returns null when the read throws, and the state of that result picks the
            // branch below.
            List<HealthDescription> descriptionList = queryAll();
            int collectionState_entity = CollectionUtils.collectionState(descriptionList);
            if (collectionState_entity == 1) {
                // State 1 inserts the whole incoming list and leaves the result false.
                add(ListEntity);
            } else if (collectionState_entity == 2) {
                Iterator<HealthDescription> iterator = descriptionList.iterator();
                Iterator<HealthDescription> iterator_find = ListEntity.iterator();

                List<HealthDescription> addList = new ArrayList<>();
                List<HealthDescription> insertList = new ArrayList<>();
                while (iterator_find.hasNext()) {
                    HealthDescription item_find = iterator_find.next();
                    HealthDescription findHuanXin = null;
                    // The stored iterator is rebuilt for each incoming item, so every search
                    // starts from the first stored row; the first stored row with an equal param
                    // wins.
                    iterator = descriptionList.iterator();
                    while (iterator.hasNext()) {
                        HealthDescription stored = iterator.next();
                        if (stored.getParam().equals(item_find.getParam())) {
                            findHuanXin = stored;
                            break;
                        }
                    }
                    if (findHuanXin != null) {
                        // Copying the stored key onto the incoming object makes updateInTx
                        // overwrite that row, and the caller's objects are changed in place. For
                        // example, stored {id 5, param "bp"} and incoming ["bp", "hr"] rewrite row
                        // 5 and insert "hr".
                        item_find.setId(findHuanXin.getId());
                        addList.add(item_find);
                    } else {
                        insertList.add(item_find);
                    }
                }
                getSession().getHealthDescriptionDao().updateInTx(addList);
                // An empty insertList is skipped by add's state check.
                add(insertList);
                isSuccess = true;
            }
        }
        return isSuccess;
    }

    /**
     * 查询所有数据
     */
    @Override
    public List<HealthDescription> queryAll() {
        List<HealthDescription> descriptionList = null;
        try {
            // There is no user filter, so rows from every user are returned.
            descriptionList = getSession().getHealthDescriptionDao().queryBuilder().list();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return descriptionList;
    }


    /*
    *根据Param查询单个数据
    */
    @Override
    public HealthDescription query(@Nullable String key) {
        HealthDescription descriptionList = null;
        try {
            // unique() gives null when no row matches and throws when several match. Both cases
            // end as null here, the second after logging.
            descriptionList = getSession().getHealthDescriptionDao().queryBuilder().where(HealthDescriptionDao.Properties.Param.eq(key)).unique();
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return descriptionList;
    }


}
