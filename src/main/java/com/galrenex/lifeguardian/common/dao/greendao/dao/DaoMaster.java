/*
 * Ties the ten table DAOs together at schema version 2. The static helpers create or drop every
 * table through each DAO's own createTable or dropTable. The constructor registers each DAO class
 * against one Database, and newSession hands the collected configs to a DaoSession. OpenHelper
 * makes a newly created database get every table. A table added to the schema needs a line in
 * createAllTables, dropAllTables and the constructor. Otherwise it is missing from new databases,
 * survives a full drop, or has no config in sessions.
 */
package com.galrenex.lifeguardian.common.dao.greendao.dao;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteDatabase.CursorFactory;
import android.util.Log;

import org.greenrobot.greendao.AbstractDaoMaster;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseOpenHelper;
import org.greenrobot.greendao.database.StandardDatabase;
import org.greenrobot.greendao.identityscope.IdentityScopeType;

/**
 * Master of DAO (schema version 2): knows all DAOs.
 */
public class DaoMaster extends AbstractDaoMaster {
    /**
     * Passed both to the base master and to OpenHelper, so the version the database is opened with
     * and the one the DAOs expect stay the same value.
     */
    public static final int SCHEMA_VERSION = 2;

    /** Creates underlying database table using DAOs. */
    public static void createAllTables(Database db, boolean ifNotExists) {
        AlarmClockInfoDao.createTable(db, ifNotExists);
        HealthDescriptionDao.createTable(db, ifNotExists);
        HealthPointDao.createTable(db, ifNotExists);
        HearthAreaDao.createTable(db, ifNotExists);
        ImUserInfoDao.createTable(db, ifNotExists);
        Step_Sleep_InfoDao.createTable(db, ifNotExists);
        TotalSerTimesDao.createTable(db, ifNotExists);
        UserBaseInfoDao.createTable(db, ifNotExists);
        UserBodyFileDao.createTable(db, ifNotExists);
        VitalCapacityAreaDao.createTable(db, ifNotExists);
    }

    /** Drops underlying database table using DAOs. */
    public static void dropAllTables(Database db, boolean ifExists) {
        AlarmClockInfoDao.dropTable(db, ifExists);
        HealthDescriptionDao.dropTable(db, ifExists);
        HealthPointDao.dropTable(db, ifExists);
        HearthAreaDao.dropTable(db, ifExists);
        ImUserInfoDao.dropTable(db, ifExists);
        Step_Sleep_InfoDao.dropTable(db, ifExists);
        TotalSerTimesDao.dropTable(db, ifExists);
        UserBaseInfoDao.dropTable(db, ifExists);
        UserBodyFileDao.dropTable(db, ifExists);
        VitalCapacityAreaDao.dropTable(db, ifExists);
    }

    public DaoMaster(SQLiteDatabase db) {
        // Wraps the raw Android database, so both constructors end up in the Database-based one.
        this(new StandardDatabase(db));
    }

    public DaoMaster(Database db) {
        // Each registerDaoClass call below adds that DAO's config to daoConfigMap, which both
        // newSession forms pass on.
        super(db, SCHEMA_VERSION);
        registerDaoClass(AlarmClockInfoDao.class);
        registerDaoClass(HealthDescriptionDao.class);
        registerDaoClass(HealthPointDao.class);
        registerDaoClass(HearthAreaDao.class);
        registerDaoClass(ImUserInfoDao.class);
        registerDaoClass(Step_Sleep_InfoDao.class);
        registerDaoClass(TotalSerTimesDao.class);
        registerDaoClass(UserBaseInfoDao.class);
        registerDaoClass(UserBodyFileDao.class);
        registerDaoClass(VitalCapacityAreaDao.class);
    }

    public DaoSession newSession() {
        // Session scope is the default; the overload below lets a caller pick another identity
        // scope over the same configs.
        return new DaoSession(db, IdentityScopeType.Session, daoConfigMap);
    }

    public DaoSession newSession(IdentityScopeType type) {
        return new DaoSession(db, type, daoConfigMap);
    }

    /**
     * Calls {@link #createAllTables(Database, boolean)} in {@link #onCreate(Database)}.
     */
    public static abstract class OpenHelper extends DatabaseOpenHelper {
        public OpenHelper(Context context, String name, CursorFactory factory) {
            super(context, name, factory, SCHEMA_VERSION);
        }

        @Override
        public void onCreate(Database db) {
            Log.i("greenDAO", "Creating tables for schema version " + SCHEMA_VERSION);
            // onCreate runs only when the database is first created, so plain CREATE TABLE without
            // IF NOT EXISTS is used; a table already present would make that statement fail.
            createAllTables(db, false);
        }
    }

}
