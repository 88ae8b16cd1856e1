/*
 * Base class for the table managers. It holds one greenDAO open helper, master and session in
 * static fields shared by every subclass instance, and declares the add, delete, update and query
 * operations each manager fills in. createDaoManager opens the writable database and builds the
 * session, while getSession only returns what is already there, so a session must exist before a
 * manager touches a table. Each manager instance reads the user id from shared preferences when
 * built and then follows UserIdEvent posts on EventBus.
 */
package com.galrenex.lifeguardian.common.dao.greendao.manager;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.galrenex.lifeguardian.application.MyApplication;
import com.galrenex.lifeguardian.business.login.model.UserIdEvent;
import com.galrenex.lifeguardian.common.dao.greendao.dao.DaoMaster;
import com.galrenex.lifeguardian.common.dao.greendao.dao.DaoSession;
import com.galrenex.lifeguardian.common.dao.greendao.helper.MyGreenDaoOpenHelper;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 数据库管理类 =增 =删 =改 =查(查询所有，根据关键字查询)
 */
public abstract class DaoManagerFactory<T> {
    /**
     * Per-instance copy of the current user id. It starts from shared preferences and is replaced
     * by non-empty ids from UserIdEvent.
     */
    protected String userId;
    private static DaoManagerFactory mInstance; // 单例
    private static MyGreenDaoOpenHelper devOpenHelper;
    private static DaoSession mDaoSession;// 数据库会话
    private static DaoMaster mDaoMaster;// 数据库主结构对象

    public DaoManagerFactory() {
        userId = SharedPreferencesHelp.getInstance().getUserId();
        EventBus.getDefault().register(this);
    }
    /**
     * 创建数据管理类
     */
    public static void createDaoManager() {
        // Each call builds a new helper, master and session and replaces the static fields, so all
        // managers switch to the new session at once.
        devOpenHelper = new MyGreenDaoOpenHelper(MyApplication.getInstance().getApplicationContext(), "Guardian-db", null);//数据库名字
        mDaoMaster = new DaoMaster(devOpenHelper.getWritableDatabase());//实例工程对象
        mDaoSession = mDaoMaster.newSession();   //创建数据库Session会话，它再一次获取到管理对应实体的Dao对象
    }

    public DaoMaster getMaster() {
        if (mDaoMaster == null) {
            createDaoManager();
        }
        return mDaoMaster;
    }

    public DaoSession getSession() {
        // Returns the static session unchanged, which is null until createDaoManager or
        // getNewSession has built one.
        return mDaoSession;
    }

    public DaoSession getNewSession() {
        // An existing session is reused. Otherwise a session is built from the existing master, or
        // the helper and master are created as well when neither exists.
        if (mDaoSession == null) {
            if (mDaoMaster == null) {
                createDaoManager();
            } else {
                mDaoSession = mDaoMaster.newSession();
            }
        }

        return mDaoSession;
    }



    public void close() {
        // The helper is static and shared, so closing it here closes the database for all
        // managers, while unregister only detaches this instance from EventBus.
        if (devOpenHelper != null)
            devOpenHelper.close();
        EventBus.getDefault().unregister(this);
    }


    //=======================================================================

    /**
     * 增加单个实体数据
     */
    public abstract void add(T entity);

    /**
     * 增加多个实体数据
     */
    public abstract void add(List<T> ListEntity);

    /**
     * 删除所有数据
     */
    public abstract void deleteAll();

    /**
     * 删除一条数据
     */
    public abstract void delete(T entity);

    /**
     * 更新一条数据
     */
    public abstract boolean update(T entity);


    public abstract boolean update(List<T> ListEntity);

    /**
     * 查询所有数据
     */
    public abstract List<T> queryAll();

    /**
     * 根据关键字查询单条数据
     */
    public abstract T query(@Nullable String key);


    /**
     * POSTING mode runs the handler on whichever thread posts the event, despite the method name.
     */
    @Subscribe(threadMode = ThreadMode.POSTING)
    public void onEventMainThread(UserIdEvent event) {
        // Null or empty ids are ignored so the last known user stays in place.
        if (!TextUtils.isEmpty(event.getUserId())) {
            userId = event.getUserId();
        }
    }
}
