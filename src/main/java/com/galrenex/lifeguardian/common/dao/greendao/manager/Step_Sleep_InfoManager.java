/*
 * Stores and reads wristband step and sleep records for the current user through the greenDAO
 * session from the base factory, which also supplies userId. Writes stamp each record with userId
 * as a string before insert. Reads filter on date plus userId. Failures are logged and end as a
 * silent no-op or a null result, not a thrown exception.
 */
package com.galrenex.lifeguardian.common.dao.greendao.manager;

import android.support.annotation.Nullable;
import android.util.Log;

import com.galrenex.lifeguardian.common.dao.greendao.dao.Step_Sleep_InfoDao;
import com.galrenex.lifeguardian.common.dao.greendao.entity.Step_Sleep_Info;

import java.util.List;

public class Step_Sleep_InfoManager extends DaoManagerFactory<Step_Sleep_Info> {
    private String TAG ="Step_Sleep_InfoManager";
    private static Step_Sleep_InfoManager instance;

    private Step_Sleep_InfoManager() {

    }

    /**
     * Lazily creates the one shared instance; the second null check inside the class lock stops
     * two threads that both saw null from each building one.
     */
    public static Step_Sleep_InfoManager getInstance() {
        if (instance == null) {
            synchronized (Step_Sleep_InfoManager.class) {
                if (instance == null) {
                    instance = new Step_Sleep_InfoManager();
                }
            }
        }
        return instance;
    }

    @Override
    public void add(Step_Sleep_Info entity) {
        // Any insert failure is caught here, so the caller gets no sign that the record was not
        // saved beyond the log line.
        try {
            entity.setUserId(userId + "");
            getSession().getStep_Sleep_InfoDao().insert(entity);

        } catch (Exception e) {
            e.printStackTrace();
            Log.e(TAG, "保存手环数据失败");
        }
    }

    @Override
    public void add(List<Step_Sleep_Info> ListEntity) {

    }

    @Override
    public void deleteAll() {

    }

    @Override
    public void delete(Step_Sleep_Info entity) {

    }

    @Override
    public boolean update(Step_Sleep_Info entity) {

        return false;
    }

    @Override
    public boolean update(List<Step_Sleep_Info> ListEntity) {

        return false;
    }

    @Override
    public List<Step_Sleep_Info> queryAll() {
        return null;
    }

    @Override
    public Step_Sleep_Info query(@Nullable String content) {
        Step_Sleep_Info Info = null;
        try {

            // Among the rows for this date and user, ordering by Time descending and keeping one
            // yields the row with the latest Time; with no match, or when the query throws, null
            // is returned.
            Info = getSession().getStep_Sleep_InfoDao().queryBuilder()
                    .where(Step_Sleep_InfoDao.Properties.Date.eq(content),Step_Sleep_InfoDao.Properties.UserId.eq(userId))
                    .orderDesc(Step_Sleep_InfoDao.Properties.Time)
                    .limit(1)  //返回的实体数量限定为1条
                    .unique();   //查询结果唯一
        } catch (Exception e) {
            Log.e(TAG, e.toString());
        }
        return Info;
    }

    /**
     * @Description: 查询当前用户指定日期的数据，按时间升序排列
     */
    public List<Step_Sleep_Info> findDataByUserId_Date(String date) {
        List<Step_Sleep_Info> Info = null;
        try {
            // Returns every matching row with the earliest Time first, an empty list when none
            // match, and null only if the query throws.
            Info = getSession().getStep_Sleep_InfoDao().queryBuilder()
                    .where(Step_Sleep_InfoDao.Properties.Date.eq(date), Step_Sleep_InfoDao.Properties.UserId.eq(userId))
                    .orderAsc(Step_Sleep_InfoDao.Properties.Time).list();

        } catch (Exception e) {
            Log.e(TAG, e.toString());

        }
        return Info;
    }
}
