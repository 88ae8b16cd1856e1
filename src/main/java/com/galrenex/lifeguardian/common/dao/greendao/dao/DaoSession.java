/*
 * Holds one DAO for each of ten entity types, together with the per-session configuration each DAO
 * runs on, all created in the constructor. For each type, the constructor copies the shared
 * DaoConfig from the given map and gives the copy an identity scope of the requested type. It then
 * builds the DAO on that copy with this session and registers it under its entity class, so the
 * generic session methods can find it. clear empties every identity scope, and the getters return
 * the same DAO instances for the life of the session.
 */
package com.galrenex.lifeguardian.common.dao.greendao.dao;

import com.galrenex.lifeguardian.common.dao.greendao.entity.AlarmClockInfo;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HealthDescription;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HealthPoint;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;
import com.galrenex.lifeguardian.common.dao.greendao.entity.ImUserInfo;
import com.galrenex.lifeguardian.common.dao.greendao.entity.Step_Sleep_Info;
import com.galrenex.lifeguardian.common.dao.greendao.entity.TotalSerTimes;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBodyFile;
import com.galrenex.lifeguardian.common.dao.greendao.entity.VitalCapacityArea;

import java.util.Map;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.AbstractDaoSession;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.identityscope.IdentityScopeType;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * {@inheritDoc}
 * 
 * @see org.greenrobot.greendao.AbstractDaoSession
 */
public class DaoSession extends AbstractDaoSession {

    /**
     * Per-session copies of the configs; clear() reaches the identity scopes through these fields.
     */
    private final DaoConfig alarmClockInfoDaoConfig;
    private final DaoConfig healthDescriptionDaoConfig;
    private final DaoConfig healthPointDaoConfig;
    private final DaoConfig hearthAreaDaoConfig;
    private final DaoConfig imUserInfoDaoConfig;
    private final DaoConfig step_Sleep_InfoDaoConfig;
    private final DaoConfig totalSerTimesDaoConfig;
    private final DaoConfig userBaseInfoDaoConfig;
    private final DaoConfig userBodyFileDaoConfig;
    private final DaoConfig vitalCapacityAreaDaoConfig;

    /**
     * One DAO per entity, set once in the constructor and final afterwards.
     */
    private final AlarmClockInfoDao alarmClockInfoDao;
    private final HealthDescriptionDao healthDescriptionDao;
    private final HealthPointDao healthPointDao;
    private final HearthAreaDao hearthAreaDao;
    private final ImUserInfoDao imUserInfoDao;
    private final Step_Sleep_InfoDao step_Sleep_InfoDao;
    private final TotalSerTimesDao totalSerTimesDao;
    private final UserBaseInfoDao userBaseInfoDao;
    private final UserBodyFileDao userBodyFileDao;
    private final VitalCapacityAreaDao vitalCapacityAreaDao;

    /**
     * daoConfigMap needs an entry for each of the ten DAO classes. A missing entry makes get
     * return null, and the clone call then throws a NullPointerException.
     */
    public DaoSession(Database db, IdentityScopeType type, Map<Class<? extends AbstractDao<?, ?>>, DaoConfig>
            daoConfigMap) {
        // The base class receives the database that this session and its DAOs work on.
        super(db);

        // Cloning keeps identity scopes separate per session, so two sessions built from the same
        // map share no cached entities. The scope type, such as None or Session, decides whether
        // loaded objects are cached by key.
        alarmClockInfoDaoConfig = daoConfigMap.get(AlarmClockInfoDao.class).clone();
        alarmClockInfoDaoConfig.initIdentityScope(type);

        healthDescriptionDaoConfig = daoConfigMap.get(HealthDescriptionDao.class).clone();
        healthDescriptionDaoConfig.initIdentityScope(type);

        healthPointDaoConfig = daoConfigMap.get(HealthPointDao.class).clone();
        healthPointDaoConfig.initIdentityScope(type);

        hearthAreaDaoConfig = daoConfigMap.get(HearthAreaDao.class).clone();
        hearthAreaDaoConfig.initIdentityScope(type);

        imUserInfoDaoConfig = daoConfigMap.get(ImUserInfoDao.class).clone();
        imUserInfoDaoConfig.initIdentityScope(type);

        step_Sleep_InfoDaoConfig = daoConfigMap.get(Step_Sleep_InfoDao.class).clone();
        step_Sleep_InfoDaoConfig.initIdentityScope(type);

        totalSerTimesDaoConfig = daoConfigMap.get(TotalSerTimesDao.class).clone();
        totalSerTimesDaoConfig.initIdentityScope(type);

        userBaseInfoDaoConfig = daoConfigMap.get(UserBaseInfoDao.class).clone();
        userBaseInfoDaoConfig.initIdentityScope(type);

        userBodyFileDaoConfig = daoConfigMap.get(UserBodyFileDao.class).clone();
        userBodyFileDaoConfig.initIdentityScope(type);

        vitalCapacityAreaDaoConfig = daoConfigMap.get(VitalCapacityAreaDao.class).clone();
        vitalCapacityAreaDaoConfig.initIdentityScope(type);

        // DAOs are created only after every config is cloned and scoped. Each DAO gets its own
        // config copy and this session.
        alarmClockInfoDao = new AlarmClockInfoDao(alarmClockInfoDaoConfig, this);
        healthDescriptionDao = new HealthDescriptionDao(healthDescriptionDaoConfig, this);
        healthPointDao = new HealthPointDao(healthPointDaoConfig, this);
        hearthAreaDao = new HearthAreaDao(hearthAreaDaoConfig, this);
        imUserInfoDao = new ImUserInfoDao(imUserInfoDaoConfig, this);
        step_Sleep_InfoDao = new Step_Sleep_InfoDao(step_Sleep_InfoDaoConfig, this);
        totalSerTimesDao = new TotalSerTimesDao(totalSerTimesDaoConfig, this);
        userBaseInfoDao = new UserBaseInfoDao(userBaseInfoDaoConfig, this);
        userBodyFileDao = new UserBodyFileDao(userBodyFileDaoConfig, this);
        vitalCapacityAreaDao = new VitalCapacityAreaDao(vitalCapacityAreaDaoConfig, this);

        // Registration maps each entity class to its DAO. This is how the base session's generic
        // insert, load and delete calls pick the right DAO for an object.
        registerDao(AlarmClockInfo.class, alarmClockInfoDao);
        registerDao(HealthDescription.class, healthDescriptionDao);
        registerDao(HealthPoint.class, healthPointDao);
        registerDao(HearthArea.class, hearthAreaDao);
        registerDao(ImUserInfo.class, imUserInfoDao);
        registerDao(Step_Sleep_Info.class, step_Sleep_InfoDao);
        registerDao(TotalSerTimes.class, totalSerTimesDao);
        registerDao(UserBaseInfo.class, userBaseInfoDao);
        registerDao(UserBodyFile.class, userBodyFileDao);
        registerDao(VitalCapacityArea.class, vitalCapacityAreaDao);
    }
    
    /**
     * Empties each DAO's identity scope where one exists, without touching the database, so rows
     * loaded afterwards come back as new objects rather than cached ones.
     */
    public void clear() {
        alarmClockInfoDaoConfig.clearIdentityScope();
        healthDescriptionDaoConfig.clearIdentityScope();
        healthPointDaoConfig.clearIdentityScope();
        hearthAreaDaoConfig.clearIdentityScope();
        imUserInfoDaoConfig.clearIdentityScope();
        step_Sleep_InfoDaoConfig.clearIdentityScope();
        totalSerTimesDaoConfig.clearIdentityScope();
        userBaseInfoDaoConfig.clearIdentityScope();
        userBodyFileDaoConfig.clearIdentityScope();
        vitalCapacityAreaDaoConfig.clearIdentityScope();
    }

    /**
     * Each getter returns the instance created in the constructor, the same object on every call.
     */
    public AlarmClockInfoDao getAlarmClockInfoDao() {
        return alarmClockInfoDao;
    }

    public HealthDescriptionDao getHealthDescriptionDao() {
        return healthDescriptionDao;
    }

    public HealthPointDao getHealthPointDao() {
        return healthPointDao;
    }

    public HearthAreaDao getHearthAreaDao() {
        return hearthAreaDao;
    }

    public ImUserInfoDao getImUserInfoDao() {
        return imUserInfoDao;
    }

    public Step_Sleep_InfoDao getStep_Sleep_InfoDao() {
        return step_Sleep_InfoDao;
    }

    public TotalSerTimesDao getTotalSerTimesDao() {
        return totalSerTimesDao;
    }

    public UserBaseInfoDao getUserBaseInfoDao() {
        return userBaseInfoDao;
    }

    public UserBodyFileDao getUserBodyFileDao() {
        return userBodyFileDao;
    }

    public VitalCapacityAreaDao getVitalCapacityAreaDao() {
        return vitalCapacityAreaDao;
    }

}
