/*
 * Maps VitalCapacityArea objects to rows of the four-column VITAL_CAPACITY_AREA SQLite table
 * through greenDAO's AbstractDao. Each row holds a nullable Long key in _id plus a user id, an
 * area and a score, each as nullable TEXT. Properties, createTable, both bindValues overloads and
 * readEntity all assume that same column order. The key SQLite assigns on insert returns to the
 * entity through updateKeyAfterInsert.
 */
package com.galrenex.lifeguardian.common.dao.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galrenex.lifeguardian.common.dao.greendao.entity.VitalCapacityArea;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "VITAL_CAPACITY_AREA".
 */
public class VitalCapacityAreaDao extends AbstractDao<VitalCapacityArea, Long> {

    public static final String TABLENAME = "VITAL_CAPACITY_AREA";

    /**
     * Properties of entity VitalCapacityArea.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinals 0 to 3 are the read offsets from the row start and one below the bind slots, so
         * Score is read at offset + 3 and bound at slot 4.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Area = new Property(2, String.class, "area", false, "AREA");
        public final static Property Score = new Property(3, String.class, "score", false, "SCORE");
    }


    public VitalCapacityAreaDao(DaoConfig config) {
        super(config);
    }

    public VitalCapacityAreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true, running this against an existing table does nothing; with false
        // it raises an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        db.execSQL("CREATE TABLE " + constraint + "\"VITAL_CAPACITY_AREA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"AREA\" TEXT," + // 2: area
                "\"SCORE\" TEXT);"); // 3: score
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // IF EXISTS is added only when ifExists is true; otherwise, dropping a missing table
        // fails.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"VITAL_CAPACITY_AREA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, VitalCapacityArea entity) {
        // Every field here is nullable and skipped when null, so clearing first is what leaves
        // such a slot NULL rather than holding the last entity's value.
        stmt.clearBindings();

        // A null id leaves _id to SQLite, which assigns the rowid on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(3, area);
        }

        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(4, score);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, VitalCapacityArea entity) {
        // Copy of the overload above for Android's SQLiteStatement; the slots and null checks must
        // match.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String area = entity.getArea();
        if (area != null) {
            stmt.bindString(3, area);
        }

        String score = entity.getScore();
        if (score != null) {
            stmt.bindString(4, score);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads only the key, taken from the first column of this table's span in the cursor.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public VitalCapacityArea readEntity(Cursor cursor, int offset) {
        // Columns are read at offset + 0 to offset + 3. With offset 0 that is the whole row, and a
        // nonzero offset skips the columns that another table puts first.
        VitalCapacityArea entity = new VitalCapacityArea( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // area
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3) // score
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, VitalCapacityArea entity, int offset) {
        // Refills the given entity in place, with null for every NULL column.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setArea(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setScore(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(VitalCapacityArea entity, long rowId) {
        // Stores the new row id on the entity, so the next hasKey call returns true.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(VitalCapacityArea entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(VitalCapacityArea entity) {
        // Needs a non-null entity; getKey is the one that tolerates null.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
