/*
 * Stores and reads alarm clock rows through the shared greenDAO session from DaoManagerFactory,
 * with one lazily created instance returned by getInstance. The inherited add, update, delete and
 * queryAll calls go straight to the generated DAO. The tag helpers run raw SQL against the
 * ALARM_CLOCK_INFO table, copy each cursor row into a list or a map, and close the cursor in a
 * finally block. Methods that touch the database rely on the static session already existing, so
 * createDaoManager must have run before any of them.
 */
package com.galrenex.lifeguardian.common.dao.greendao.manager;

import android.database.Cursor;
import android.support.annotation.Nullable;

import com.galrenex.lifeguardian.business.mine.model.HMQueryTagResultBean;
import com.galrenex.lifeguardian.common.dao.greendao.dao.AlarmClockInfoDao;
import com.galrenex.lifeguardian.common.dao.greendao.entity.AlarmClockInfo;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AlarmClockInfoManager extends DaoManagerFactory<AlarmClockInfo> {
    private static AlarmClockInfoManager instance;

    private AlarmClockInfoManager() {
        super();

    }

    /**
     * The whole check-and-create runs inside the class lock on every call, so two threads can't
     * each build an instance. The constructor also registers the new instance with EventBus
     * through the base class.
     */
    public static AlarmClockInfoManager getInstance() {
        synchronized (AlarmClockInfoManager.class) {
            if (instance == null) {
                instance = new AlarmClockInfoManager();
            }
        }
        return instance;
    }

    public static int PLAY_INDEX = 0;
    public static int DRUG_INDEX = 0;
    public static int DRINK_INDEX = 0;
    public static int SLEEP_INDEX = 0;

    @Override
    public void add(AlarmClockInfo entity) {
        // A null entity is ignored instead of being passed to the DAO.
        if (null != entity) {
            getSession().getAlarmClockInfoDao().insert(entity);
        }
    }

    @Override
    public void add(List<AlarmClockInfo> listEntity) {
        // Null and empty lists return early. Otherwise all rows go in within one transaction, so a
        // failure part way leaves none of them inserted.
        if (listEntity == null || listEntity.size() == 0) return;
        getSession().getAlarmClockInfoDao().insertInTx(listEntity);
    }

    @Override
    public void deleteAll() {
        getSession().getAlarmClockInfoDao().deleteAll();
    }

    @Override
    public void delete(AlarmClockInfo entity) {
        getSession().getAlarmClockInfoDao().delete(entity);

    }

    @Override
    public boolean update(AlarmClockInfo entity) {
        getSession().getAlarmClockInfoDao().update(entity);
        return false;
    }

    @Override
    public boolean update(List<AlarmClockInfo> listEntity) {
        getSession().getAlarmClockInfoDao().updateInTx(listEntity);
        return false;
    }

    @Override
    public List<AlarmClockInfo> queryAll() {
        // The query has no conditions, so every stored alarm row is returned regardless of tag or
        // user.
        List<AlarmClockInfo> listEntity = getSession().getAlarmClockInfoDao().queryBuilder().build().list();

        return listEntity;
    }

    @Override
    public AlarmClockInfo query(@Nullable String param) {
        return null;
    }

    /**
     * 根据标签和标签索引查询闹钟信息
     */
    public List<AlarmClockInfo> queryByTagAndIndex(String tag, int tagIndex) {
        // Both conditions are combined with AND, so a row must match the tag and the index. For
        // example, tag "drug" with index 2 returns only those alarms, which may be several.
        List<AlarmClockInfo> listEntity = getSession().getAlarmClockInfoDao().queryBuilder()
                .where(AlarmClockInfoDao.Properties.Tag.eq(tag),
                        AlarmClockInfoDao.Properties.TagIndex.eq(tagIndex))
                .build()
                .list();
        return listEntity;
    }

    public List<Integer> queryAllTagAndTagIndex(String tag) {
        // GROUP BY tag_index yields each index once for the given tag, so three alarms at index 0
        // and one at index 1 give [0, 1].
        String sql = "select tag_index from ALARM_CLOCK_INFO where tag=? group by tag_index";
        // String.valueOf turns a null tag into the text "null", so a null argument matches rows
        // whose tag is that text, not rows with no tag.
        Cursor cursor = getSession().getDatabase().rawQuery(sql, new String[]{String.valueOf(tag)});
        List<Integer> tagIndexList = new ArrayList<>();
        try {
            // moveToFirst returns false on an empty result, which leaves the list empty instead of
            // reading a missing row.
            if (cursor.moveToFirst()) {
                do {
                    int tagIndex = cursor.getInt(cursor.getColumnIndex(AlarmClockInfoDao.Properties.TagIndex.columnName));
                    tagIndexList.add(tagIndex);
                } while (cursor.moveToNext());
            }
        } finally {
            // Closing in finally releases the cursor even if a column read throws.
            cursor.close();
        }
        return tagIndexList;
    }

    /**
     * 获取所有的标签及每个标签下的闹钟数量
     */
    public HashMap<String, String> getAllTagAndCounts() {

        // Each distinct TAG gives one row with its row count. The count is read back by the
        // literal column name COUNT(TAG), so that text must stay identical in the SQL and in the
        // lookup.
        String sql = "select TAG,COUNT(TAG) from ALARM_CLOCK_INFO group by TAG";
        Cursor cursor = getSession().getDatabase().rawQuery(sql, null);
        HashMap<String, String> hasSubscribes = new HashMap<>();
        try {
            // On an empty result moveToFirst leaves the cursor after the last row, so the loop
            // body never runs and an empty map is returned.
            cursor.moveToFirst();
            while (!cursor.isAfterLast()) {
                int columnIndex = cursor.getColumnIndex(AlarmClockInfoDao.Properties.Tag.columnName);
                String tag = cursor.getString(columnIndex);

                int columnIndex2 = cursor.getColumnIndex("COUNT(TAG)");
                String count = cursor.getString(columnIndex2);
                // GROUP BY makes each tag appear once, so no put overwrites another. A count of 3
                // rows for tag "drug" is stored as the string "3".
                hasSubscribes.put(tag, count);
                cursor.moveToNext();
            }
        } finally {
            cursor.close();
        }

        return hasSubscribes;
    }

    /**
     * 获取所有的标签及其标签索引，按标签排序
     */
    public List<HMQueryTagResultBean> countTagInfo() {
        // Rows are not grouped, so each alarm row yields its own bean: a tag with two alarms at
        // index 1 appears twice. Rows are sorted only by TAG.
        String sql = "select TAG,TAG_INDEX from ALARM_CLOCK_INFO ORDER BY TAG";
        Cursor cursor = getSession().getDatabase().rawQuery(sql, null);
        HMQueryTagResultBean resultBean;
        List<HMQueryTagResultBean> resultBeanList = new ArrayList<>();
        try {
            if (cursor.moveToFirst()) {
                do {
                    int columnIndex = cursor.getColumnIndex(AlarmClockInfoDao.Properties.Tag.columnName);
                    String tag = cursor.getString(columnIndex);
                    int columnIndex2 = cursor.getColumnIndex(AlarmClockInfoDao.Properties.TagIndex.columnName);
                    int tagIndex = cursor.getInt(columnIndex2);
                    resultBean = new HMQueryTagResultBean(tag, tagIndex);
                    resultBeanList.add(resultBean);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return resultBeanList;
    }


    /**
     * 查询所有的标签集合
     */
    public List<String> getAllTags() {
        String sql = "SELECT TAG FROM ALARM_CLOCK_INFO GROUP BY TAG";
        Cursor cursor = getSession().getDatabase().rawQuery(sql, null);
        String tag;
        List<String> tagList = new ArrayList<>();
        try {
            if (cursor.moveToFirst()) {
                do {
                    // Column 0 is read by position, since it is the only selected column, rather
                    // than looked up by name.
                    tag = cursor.getString(0);
                    tagList.add(tag);
                } while (cursor.moveToNext());
            }
        } finally {
            cursor.close();
        }
        return tagList;
    }

}
