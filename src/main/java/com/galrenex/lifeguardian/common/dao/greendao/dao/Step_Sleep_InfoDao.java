/*
 * Maps Step_Sleep_Info objects to the STEP__SLEEP__INFO table, which holds a nullable Long row id
 * plus six text columns. These are user id, date, time, stepValue, caloriesValue and mileageValue,
 * all nullable and all stored as strings. The ordinals 0 to 6 in Properties tie together three
 * things: the column order of createTable, the cursor offsets used by readKey and readEntity, and
 * the 1-based bind indexes in bindValues. Writing binds only non-null fields, so a missing id
 * makes SQLite assign one, which updateKeyAfterInsert puts back on the entity.
 */
package com.galrenex.lifeguardian.common.dao.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galrenex.lifeguardian.common.dao.greendao.entity.Step_Sleep_Info;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "STEP__SLEEP__INFO".
 */
public class Step_Sleep_InfoDao extends AbstractDao<Step_Sleep_Info, Long> {

    /**
     * The name has doubled underscores, and createTable and dropTable repeat it literally, so all
     * three must stay identical.
     */
    public static final String TABLENAME = "STEP__SLEEP__INFO";

    /**
     * Properties of entity Step_Sleep_Info.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Date = new Property(2, String.class, "date", false, "DATE");
        public final static Property Time = new Property(3, String.class, "time", false, "TIME");
        /**
         * The step, calories and mileage values are typed String and stored as TEXT; this DAO does
         * no numeric conversion on them.
         */
        public final static Property StepValue = new Property(4, String.class, "stepValue", false, "STEP_VALUE");
        public final static Property CaloriesValue = new Property(5, String.class, "caloriesValue", false, "CALORIES_VALUE");
        public final static Property MileageValue = new Property(6, String.class, "mileageValue", false, "MILEAGE_VALUE");
    }


    public Step_Sleep_InfoDao(DaoConfig config) {
        super(config);
    }

    public Step_Sleep_InfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true gives CREATE TABLE IF NOT EXISTS "STEP__SLEEP__INFO" (...), skipped
        // when the table exists; false fails on an existing table.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Column order here must follow the ordinals in Properties, because readEntity reads by
        // position, not by name.
        db.execSQL("CREATE TABLE " + constraint + "\"STEP__SLEEP__INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"DATE\" TEXT," + // 2: date
                "\"TIME\" TEXT," + // 3: time
                "\"STEP_VALUE\" TEXT," + // 4: stepValue
                "\"CALORIES_VALUE\" TEXT," + // 5: caloriesValue
                "\"MILEAGE_VALUE\" TEXT);"); // 6: mileageValue
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // With ifExists true a missing table is ignored; with false the DROP raises an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"STEP__SLEEP__INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, Step_Sleep_Info entity) {
        // Without clearing, a field that is null now would keep whatever the reused statement held
        // from the previous entity.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id is not bound, so the INTEGER PRIMARY KEY column gets a new row id from
            // SQLite.
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }

        String stepValue = entity.getStepValue();
        if (stepValue != null) {
            // stepValue has ordinal 4 and so bind index 5; an empty string is still bound, since
            // only null is skipped.
            stmt.bindString(5, stepValue);
        }

        String caloriesValue = entity.getCaloriesValue();
        if (caloriesValue != null) {
            stmt.bindString(6, caloriesValue);
        }

        String mileageValue = entity.getMileageValue();
        if (mileageValue != null) {
            stmt.bindString(7, mileageValue);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, Step_Sleep_Info entity) {
        // Duplicate of the DatabaseStatement form for the raw Android statement type; the indexes
        // in both must match.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String date = entity.getDate();
        if (date != null) {
            stmt.bindString(3, date);
        }

        String time = entity.getTime();
        if (time != null) {
            stmt.bindString(4, time);
        }

        String stepValue = entity.getStepValue();
        if (stepValue != null) {
            stmt.bindString(5, stepValue);
        }

        String caloriesValue = entity.getCaloriesValue();
        if (caloriesValue != null) {
            stmt.bindString(6, caloriesValue);
        }

        String mileageValue = entity.getMileageValue();
        if (mileageValue != null) {
            stmt.bindString(7, mileageValue);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset marks this table's first column in the cursor; a NULL id is returned as null.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public Step_Sleep_Info readEntity(Cursor cursor, int offset) {
        // Builds the entity from seven consecutive columns starting at offset; with offset 0,
        // mileageValue comes from column 6.
        Step_Sleep_Info entity = new Step_Sleep_Info( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // date
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // time
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // stepValue
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // caloriesValue
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // mileageValue
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, Step_Sleep_Info entity, int offset) {
        // Refreshes an existing entity in place, using the same seven offsets as the constructor
        // form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setTime(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setStepValue(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setCaloriesValue(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMileageValue(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(Step_Sleep_Info entity, long rowId) {
        // The row id SQLite assigned is written into the entity's id and returned as its key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(Step_Sleep_Info entity) {
        // Gives null for a null entity rather than throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(Step_Sleep_Info entity) {
        // The entity must not be null, as getId is called without a check.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true; the entity's setters are what updateKeyAfterInsert and the filling
        // readEntity rely on.
        return true;
    }

}
