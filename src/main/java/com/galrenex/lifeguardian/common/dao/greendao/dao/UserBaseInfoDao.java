/*
 * Maps UserBaseInfo objects to rows of the USER_BASE_INFO SQLite table through greenDAO's
 * AbstractDao, with a nullable Long id in _id as the key and fifteen nullable TEXT columns for the
 * rest. Every non-key field is a String, so binding and reading follow one rule throughout: bind
 * only when non-null, and read null when the column is NULL. The schema in createTable, the
 * ordinals in Properties, the bind slots in both bindValues overloads and the cursor offsets in
 * readEntity share one column order, and any column change has to be made in all of them. Inserts
 * fill the key back through updateKeyAfterInsert, and loads rebuild entities through readEntity.
 */
package com.galrenex.lifeguardian.common.dao.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "USER_BASE_INFO".
 */
public class UserBaseInfoDao extends AbstractDao<UserBaseInfo, Long> {

    public static final String TABLENAME = "USER_BASE_INFO";

    /**
     * Properties of entity UserBaseInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * A Property's first argument is its position in the row. readEntity reads it at offset
         * plus that number, and bindValues binds it at that number plus one, because statement
         * slots count from 1. Only Id passes true as the primary-key flag.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Name = new Property(2, String.class, "name", false, "NAME");
        public final static Property Sex = new Property(3, String.class, "sex", false, "SEX");
        public final static Property Birthday = new Property(4, String.class, "birthday", false, "BIRTHDAY");
        public final static Property Mobile = new Property(5, String.class, "mobile", false, "MOBILE");
        public final static Property Photo = new Property(6, String.class, "photo", false, "PHOTO");
        public final static Property Province = new Property(7, String.class, "province", false, "PROVINCE");
        public final static Property City = new Property(8, String.class, "city", false, "CITY");
        public final static Property County = new Property(9, String.class, "county", false, "COUNTY");
        public final static Property Street = new Property(10, String.class, "street", false, "STREET");
        public final static Property Hobby = new Property(11, String.class, "hobby", false, "HOBBY");
        public final static Property HobbyNum = new Property(12, String.class, "hobbyNum", false, "HOBBY_NUM");
        public final static Property CorporeityResult = new Property(13, String.class, "corporeityResult", false, "CORPOREITY_RESULT");
        public final static Property SubHealthSymptomScore = new Property(14, String.class, "subHealthSymptomScore", false, "SUB_HEALTH_SYMPTOM_SCORE");
        /**
         * StrokeRiskScore, the last at ordinal 15, is read at offset + 15 and bound at slot 16,
         * matching the sixteen columns of the table.
         */
        public final static Property StrokeRiskScore = new Property(15, String.class, "strokeRiskScore", false, "STROKE_RISK_SCORE");
    }


    /**
     * Builds the DAO from a config alone, with no session passed.
     */
    public UserBaseInfoDao(DaoConfig config) {
        super(config);
    }

    public UserBaseInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // Passing true yields CREATE TABLE IF NOT EXISTS, which leaves an existing table and its
        // rows untouched; passing false makes the call fail if the table is already there.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // The column order here defines the row layout that the ordinals and offsets assume. _id
        // as INTEGER PRIMARY KEY is SQLite's rowid, and no other column carries a constraint, so
        // any of them may hold NULL.
        db.execSQL("CREATE TABLE " + constraint + "\"USER_BASE_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"NAME\" TEXT," + // 2: name
                "\"SEX\" TEXT," + // 3: sex
                "\"BIRTHDAY\" TEXT," + // 4: birthday
                "\"MOBILE\" TEXT," + // 5: mobile
                "\"PHOTO\" TEXT," + // 6: photo
                "\"PROVINCE\" TEXT," + // 7: province
                "\"CITY\" TEXT," + // 8: city
                "\"COUNTY\" TEXT," + // 9: county
                "\"STREET\" TEXT," + // 10: street
                "\"HOBBY\" TEXT," + // 11: hobby
                "\"HOBBY_NUM\" TEXT," + // 12: hobbyNum
                "\"CORPOREITY_RESULT\" TEXT," + // 13: corporeityResult
                "\"SUB_HEALTH_SYMPTOM_SCORE\" TEXT," + // 14: subHealthSymptomScore
                "\"STROKE_RISK_SCORE\" TEXT);"); // 15: strokeRiskScore
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists false, dropping a table that is not there raises an SQL error instead of
        // doing nothing.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"USER_BASE_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, UserBaseInfo entity) {
        // The statement can be reused from one entity to the next, and null fields are skipped
        // rather than bound, so clearing here is what turns each skipped slot into NULL; without
        // it, a null name would keep the previous entity's name.
        stmt.clearBindings();

        // Leaving the id unbound when it is null inserts NULL into _id, and SQLite then assigns
        // the next rowid.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        // Each remaining field repeats this pattern with its slot one above its ordinal; for
        // example, hobbyNum at ordinal 12 goes to slot 13.
        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(4, sex);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(5, birthday);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }

        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(7, photo);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(8, province);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(9, city);
        }

        String county = entity.getCounty();
        if (county != null) {
            stmt.bindString(10, county);
        }

        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(11, street);
        }

        String hobby = entity.getHobby();
        if (hobby != null) {
            stmt.bindString(12, hobby);
        }

        String hobbyNum = entity.getHobbyNum();
        if (hobbyNum != null) {
            stmt.bindString(13, hobbyNum);
        }

        String corporeityResult = entity.getCorporeityResult();
        if (corporeityResult != null) {
            stmt.bindString(14, corporeityResult);
        }

        String subHealthSymptomScore = entity.getSubHealthSymptomScore();
        if (subHealthSymptomScore != null) {
            stmt.bindString(15, subHealthSymptomScore);
        }

        // This is the last slot, 16; a mismatch between these indexes and the table's column order
        // would bind values into the wrong columns.
        String strokeRiskScore = entity.getStrokeRiskScore();
        if (strokeRiskScore != null) {
            stmt.bindString(16, strokeRiskScore);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, UserBaseInfo entity) {
        // Mirrors the DatabaseStatement overload for Android's SQLiteStatement; both must keep the
        // same slots and null checks, or rows written through one would differ from rows written
        // through the other.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String name = entity.getName();
        if (name != null) {
            stmt.bindString(3, name);
        }

        String sex = entity.getSex();
        if (sex != null) {
            stmt.bindString(4, sex);
        }

        String birthday = entity.getBirthday();
        if (birthday != null) {
            stmt.bindString(5, birthday);
        }

        String mobile = entity.getMobile();
        if (mobile != null) {
            stmt.bindString(6, mobile);
        }

        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(7, photo);
        }

        String province = entity.getProvince();
        if (province != null) {
            stmt.bindString(8, province);
        }

        String city = entity.getCity();
        if (city != null) {
            stmt.bindString(9, city);
        }

        String county = entity.getCounty();
        if (county != null) {
            stmt.bindString(10, county);
        }

        String street = entity.getStreet();
        if (street != null) {
            stmt.bindString(11, street);
        }

        String hobby = entity.getHobby();
        if (hobby != null) {
            stmt.bindString(12, hobby);
        }

        String hobbyNum = entity.getHobbyNum();
        if (hobbyNum != null) {
            stmt.bindString(13, hobbyNum);
        }

        String corporeityResult = entity.getCorporeityResult();
        if (corporeityResult != null) {
            stmt.bindString(14, corporeityResult);
        }

        String subHealthSymptomScore = entity.getSubHealthSymptomScore();
        if (subHealthSymptomScore != null) {
            stmt.bindString(15, subHealthSymptomScore);
        }

        String strokeRiskScore = entity.getStrokeRiskScore();
        if (strokeRiskScore != null) {
            stmt.bindString(16, strokeRiskScore);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Pulls just the key from the first of this table's columns in the cursor, and returns
        // null when _id is NULL.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public UserBaseInfo readEntity(Cursor cursor, int offset) {
        // offset marks where this table's columns start in the row, so the same code can read a
        // join result: at offset 0 strokeRiskScore is column 15, and at offset 2 it is column 17.
        // Every column gets an isNull check because all of them allow NULL.
        UserBaseInfo entity = new UserBaseInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // name
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // sex
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // birthday
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // mobile
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // photo
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // province
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // city
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // county
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10), // street
            cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11), // hobby
            cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12), // hobbyNum
            cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13), // corporeityResult
            cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14), // subHealthSymptomScore
            cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15) // strokeRiskScore
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, UserBaseInfo entity, int offset) {
        // Writes into the given entity instead of allocating one, field by field, with the same
        // offsets and null checks as the constructor form above.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setSex(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setBirthday(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMobile(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setPhoto(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setProvince(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setCity(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setCounty(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setStreet(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
        entity.setHobby(cursor.isNull(offset + 11) ? null : cursor.getString(offset + 11));
        entity.setHobbyNum(cursor.isNull(offset + 12) ? null : cursor.getString(offset + 12));
        entity.setCorporeityResult(cursor.isNull(offset + 13) ? null : cursor.getString(offset + 13));
        entity.setSubHealthSymptomScore(cursor.isNull(offset + 14) ? null : cursor.getString(offset + 14));
        entity.setStrokeRiskScore(cursor.isNull(offset + 15) ? null : cursor.getString(offset + 15));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(UserBaseInfo entity, long rowId) {
        // rowId is the key SQLite chose for the just-inserted row; with it on the entity, hasKey
        // turns true and later updates or deletes address that row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(UserBaseInfo entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(UserBaseInfo entity) {
        // The entity must not be null here, because getId is called on it directly; a new entity
        // with no id reports false.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Returns true, matching the setters that the refill form of readEntity and
        // updateKeyAfterInsert call on existing entities.
        return true;
    }

}
