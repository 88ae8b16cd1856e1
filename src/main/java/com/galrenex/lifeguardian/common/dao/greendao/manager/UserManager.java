/*
 * Keeps the current user's base profile and body measurements in local greenDAO tables, both keyed
 * by the userId the base factory supplies. update is the main entry: it loads the user's stored
 * row of the matching type and merges in only filled-in fields, or inserts the entity as new when
 * no row comes back. add stamps userId and inserts, the two query methods each fetch one row per
 * type, and deleteAll and delete act on base info only. Query errors are printed and become null,
 * while insert and update errors reach the caller.
 */
package com.galrenex.lifeguardian.common.dao.greendao.manager;

import android.support.annotation.Nullable;

import com.galrenex.lifeguardian.common.dao.greendao.dao.UserBaseInfoDao;
import com.galrenex.lifeguardian.common.dao.greendao.dao.UserBodyFileDao;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBodyFile;
import com.tool.util.DataUtils;

import java.io.Serializable;
import java.util.List;

public class UserManager extends DaoManagerFactory<Object> implements Serializable {
    private static UserManager instance;
    private String TAG = "UserManager";

    private UserManager() {

    }

    /**
     * Lazily creates the single shared instance; the second null check under the class lock keeps
     * two racing threads from each constructing one.
     */
    public static UserManager getInstance() {
        if (instance == null) {
            synchronized (UserManager.class) {

                if (instance == null) {
                    instance = new UserManager();
                }
            }
        }
        return instance;
    }

    @Override
    public final void add(Object entity) {
        // Null and objects of any other type are ignored; the entity's userId is overwritten with
        // the current one before insert, so it is stored under that user.
        if (entity != null) {
            if (entity instanceof UserBaseInfo) {
                ((UserBaseInfo) entity).setUserId(userId);
                getSession().getUserBaseInfoDao().insert((UserBaseInfo) entity);
            } else if (entity instanceof UserBodyFile) {
                ((UserBodyFile) entity).setUserId(userId);
                getSession().getUserBodyFileDao().insert((UserBodyFile) entity);
            }
        }
    }

    @Override
    public void add(List<Object> ListEntity) {

    }

    @Override
    public void deleteAll() {
        // Clears the whole base-info table, not just the current user's rows, and leaves body
        // files untouched.
        getSession().getUserBaseInfoDao().deleteAll();

    }

    @Override
    public void delete(Object entity) {
        // The cast throws ClassCastException when given a UserBodyFile or any other type.
        getSession().getUserBaseInfoDao().delete((UserBaseInfo) entity);
    }

    @Override
    public final boolean update(Object entity) {
        // Works as an upsert: true means the entity was merged or inserted, false means it was
        // null or of neither supported type. For example, a UserBaseInfo holding only a new name,
        // for a user with a stored row, changes that row's name, sets its street to the new
        // entity's street (null here) and keeps every other field.
        boolean state = false;
        if (entity != null) {
            if (entity instanceof UserBaseInfo) {
                // A null here covers both no stored row and a query that threw, and either case
                // leads to an insert.
                UserBaseInfo info = queryBaseInfo();
                if (info != null) {
                    //updateUserBaseInfo 将更新信息的数据保存到本地
                    updateUserBaseInfo((UserBaseInfo) entity, info);
                    state = true;
                } else {
                    add(entity);
                    state = true;
                }
            } else if (entity instanceof UserBodyFile) {
                UserBodyFile file = queryUserBodyFile();
                if (file != null) {
                    //updateUserBodyFile 将更新信息的数据保存到本地
                    updateUserBodyFile((UserBodyFile) entity, file);
                    state = true;
                } else {
                    add(entity);
                    state = true;
                }
            }
        }
        return state;
    }

    @Override
    public boolean update(List<Object> ListEntity) {

        return false;
    }


    /**
     * @Description 用户基础信息更新方法，只覆盖非空字段（街道始终覆盖）
     */
    private void updateUserBaseInfo(UserBaseInfo source, UserBaseInfo info) {
        if (DataUtils.checkStrNotNull(source.getBirthday()))
            info.setBirthday(source.getBirthday());
        if (DataUtils.checkStrNotNull(source.getCity()))
            info.setCity(source.getCity());
        if (DataUtils.checkStrNotNull(source.getSex()))
            info.setSex(source.getSex());
        if (DataUtils.checkStrNotNull(source.getPhoto()))
            info.setPhoto(source.getPhoto());
        if (DataUtils.checkStrNotNull(source.getName()))
            info.setName(source.getName());
        if (DataUtils.checkStrNotNull(source.getCounty()))
            info.setCounty(source.getCounty());
        if (DataUtils.checkStrNotNull(source.getMobile()))
            info.setMobile(source.getMobile());
        // Copied with no check, so a source with a null or blank street clears the stored one.
        info.setStreet(source.getStreet());
        if (DataUtils.checkStrNotNull(source.getProvince()))
            info.setProvince(source.getProvince());
        if (DataUtils.checkStrNotNull(source.getHobby()))
            info.setHobby(source.getHobby());
        if (DataUtils.checkStrNotNull(source.getHobbyNum()))
            info.setHobbyNum(source.getHobbyNum());
        if (DataUtils.checkStrNotNull(source.getCorporeityResult()))
            info.setCorporeityResult(source.getCorporeityResult());
        if (DataUtils.checkStrNotNull(source.getSubHealthSymptomScore()))
            info.setSubHealthSymptomScore(source.getSubHealthSymptomScore());
        if (DataUtils.checkStrNotNull(source.getStrokeRiskScore()))
            info.setStrokeRiskScore(source.getStrokeRiskScore());

        getSession().getUserBaseInfoDao().update(info);
    }

    /**
     * Merges body measurements field by field: a value is copied only when it is non-null and not
     * the empty string, so a whitespace-only value still overwrites.
     */
    private void updateUserBodyFile(UserBodyFile source, UserBodyFile info) {
        if (source.getBust() != null && !source.getBust().equals(""))
            info.setBust(source.getBust());
        if (source.getHeight() != null && !source.getHeight().equals(""))
            info.setHeight(source.getHeight());
        if (source.getHip() != null && !source.getHip().equals(""))
            info.setHip(source.getHip());
        if (source.getWaist() != null && !source.getWaist().equals(""))
            info.setWaist(source.getWaist());
        if (source.getWeight() != null && !source.getWeight().equals(""))
            info.setWeight(source.getWeight());
        // Writes back the row that was loaded from the table, so its key and userId stay as
        // stored.
        getSession().getUserBodyFileDao().update(info);
    }

    @Override
    public List<Object> queryAll() {
        return null;
    }

    @Override
    public Object query(@Nullable String content) {
        return null;
    }

    /**
     * @description 查找用户基础信息
     */
    public UserBaseInfo queryBaseInfo() {
        UserBaseInfo info = null;
        try {
            // limit(1) keeps unique() from throwing when the user has more than one row; the first
            // row is returned.
            info = getSession().getUserBaseInfoDao().queryBuilder()
                    .where(UserBaseInfoDao.Properties.UserId.eq(userId))
                    .limit(1)
                    .unique();
        } catch (Exception e) {
            // On failure the trace is printed and null is returned, which update reads as no
            // stored row.
            e.printStackTrace();
        }

        return info;

    }

    /**
     * @description 查找用户体型信息
     */
    public UserBodyFile queryUserBodyFile() {
        UserBodyFile info = null;
        try {
            // Without limit(1), unique() throws when the user has more than one body-file row;
            // that exception is caught below and null is returned.
            info = getSession().getUserBodyFileDao().queryBuilder()
                    .where(UserBodyFileDao.Properties.UserId.eq(userId))
                    .unique();
        } catch (Exception e) {
            e.printStackTrace();
        }

        return info;

    }
}
