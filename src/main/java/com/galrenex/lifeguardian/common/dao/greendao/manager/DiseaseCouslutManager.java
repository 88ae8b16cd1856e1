/*
 * Keeps TotalSerTimes rows keyed by a Huanxin user name, with one lazily created instance from
 * getInstance. The typed add bulk-inserts into an empty table and otherwise routes each item
 * through insert, which skips names already stored. update(String, long) finds a single row by
 * name and writes a new residue through update(TotalSerTimes).
 */
package com.galrenex.lifeguardian.common.dao.greendao.manager;

import android.support.annotation.Nullable;

import com.galrenex.lifeguardian.common.dao.greendao.dao.DaoMaster;
import com.galrenex.lifeguardian.common.dao.greendao.dao.TotalSerTimesDao;
import com.galrenex.lifeguardian.common.dao.greendao.entity.TotalSerTimes;

import java.util.List;

public class DiseaseCouslutManager extends DaoManagerFactory<TotalSerTimes> {
    private String TAG = getClass().getSimpleName();
    private static DiseaseCouslutManager instance;
    private DaoMaster mDaoMaster;

    private DiseaseCouslutManager() {
        super();
    }

    /**
     * 获取单例对象
     */
    public static DiseaseCouslutManager getInstance() {
        // Double-checked creation: the outer test avoids locking once the instance is built, and
        // the inner test stops a second instance when two threads pass the outer test together.
        if (instance == null) {
            synchronized (DiseaseCouslutManager.class) {
                if (instance == null) {
                    instance = new DiseaseCouslutManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void add(TotalSerTimes entity) {

    }

    /**
     * The type argument is not read. With no stored rows the whole list goes in one transaction
     * without any duplicate check; otherwise each item goes through insert.
     */
    public void add(List<TotalSerTimes> list, int type) {

        List<TotalSerTimes> TIMEList = getAllRecords();
        if (TIMEList == null || TIMEList.size() == 0) {
            getSession().getTotalSerTimesDao().insertInTx(list);
        } else {
            for (int i = 0; i < list.size(); i++) {
                // insert reloads all rows on each call, so an item inserted earlier in this loop
                // is seen by later ones. For example, stored {a} and list [a, b, b] add only one
                // b.
                insert(list.get(i));
            }
        }
    }

    @Override
    public void add(List<TotalSerTimes> ListEntity) {


    }

    @Override
    public void deleteAll() {

    }

    @Override
    public void delete(TotalSerTimes totalSerTimes) {

    }

    /**
     * 更新一条数据
     */
    @Override
    public boolean update(TotalSerTimes totalSerTimes) {
        // Writes by the entity's key, so the row must already carry the id of a stored record.
        getSession().getTotalSerTimesDao().update(totalSerTimes);
        return true;
    }

    @Override
    public boolean update(List<TotalSerTimes> ListEntity) {
        return false;
    }

    @Override
    public List<TotalSerTimes> queryAll() {

        return null;
    }

    @Override
    public TotalSerTimes query(@Nullable String param) {
        return null;
    }

    /*
    * 根据环信用户名更新单个 TotalSerTimes数据
    */
    public void update(String param, long totalSerTimes) {
        // Only an exact single match is changed; zero or several rows with that name leave the
        // table untouched.
        List<TotalSerTimes> list = getSession().getTotalSerTimesDao().queryBuilder().where(TotalSerTimesDao.Properties.HuanxinUserName.eq(param)).build().list();
        if (list.size() == 1) {
            list.get(0).setResidue(totalSerTimes);
            update(list.get(0));
            query(param, 0);
        }
    }

    public List<TotalSerTimes> getAllRecords() {
        // There is no user filter, so every stored row is returned.
        return getSession().getTotalSerTimesDao().queryBuilder().build().list();
    }

    public void insert(TotalSerTimes times) {
        List<TotalSerTimes> list = getAllRecords();

        boolean exists = false;
        for (TotalSerTimes totalSerTimes : list) {
            // Names are compared with equals, so the match is case-sensitive.
            if (times.getHuanxinUserName().equals(totalSerTimes.getHuanxinUserName())) {
                exists = true;
                break;
            }
        }
        // 只插入尚未存在的环信用户记录
        if (!exists)
            getSession().getTotalSerTimesDao().insert(times);

    }

    /*
 * 根据环信用户名查询单个 TotalSerTimes数据
 */
    public TotalSerTimes query(String param, int type) {
        // The row is returned only when exactly one row has the name; none or several give null.
        // The type argument is not read.
        List<TotalSerTimes> list = getSession().getTotalSerTimesDao().queryBuilder().where(TotalSerTimesDao.Properties.HuanxinUserName.eq(param)).build().list();
        if (list.size() == 1)
            return list.get(0);
        else
            return null;
    }


}
