/*
 * Maps HearthArea objects to the HEARTH_AREA table: a nullable Long row id plus six text columns,
 * all of which may be NULL. Each property's ordinal fixes its column position in createTable and
 * its cursor offset in readKey and readEntity. The same ordinal plus one is its bind index in
 * bindValues. Every field is an object type, so each value is bound only when non-null. A null id
 * leaves the row id to SQLite, and updateKeyAfterInsert then copies it back.
 */
package com.galrenex.lifeguardian.common.dao.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HEARTH_AREA".
 */
public class HearthAreaDao extends AbstractDao<HearthArea, Long> {

    /**
     * Must stay identical to the quoted name used in createTable and dropTable.
     */
    public static final String TABLENAME = "HEARTH_AREA";

    /**
     * Properties of entity HearthArea.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 maps to the primary key _id; UserId through More take ordinals 1 to 6 in the
         * table's column order.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property Param = new Property(2, String.class, "param", false, "PARAM");
        public final static Property Less = new Property(3, String.class, "less", false, "LESS");
        public final static Property Min = new Property(4, String.class, "min", false, "MIN");
        public final static Property Max = new Property(5, String.class, "max", false, "MAX");
        public final static Property More = new Property(6, String.class, "more", false, "MORE");
    }


    public HearthAreaDao(DaoConfig config) {
        super(config);
    }

    public HearthAreaDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // ifNotExists true yields CREATE TABLE IF NOT EXISTS "HEARTH_AREA" (...), which is skipped
        // on an existing table; false lets an existing table raise an error.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // No column here is NOT NULL, so an entity with every field null still inserts, as a row
        // holding only its id.
        db.execSQL("CREATE TABLE " + constraint + "\"HEARTH_AREA\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"PARAM\" TEXT," + // 2: param
                "\"LESS\" TEXT," + // 3: less
                "\"MIN\" TEXT," + // 4: min
                "\"MAX\" TEXT," + // 5: max
                "\"MORE\" TEXT);"); // 6: more
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true yields DROP TABLE IF EXISTS "HEARTH_AREA", harmless on a missing table;
        // false makes a missing table an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEARTH_AREA\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HearthArea entity) {
        // The reused statement may still hold the previous entity's values; clearing first makes
        // each skipped null field go in as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // A null id stays unbound, so SQLite fills _id with a new row id on insert.
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String param = entity.getParam();
        if (param != null) {
            stmt.bindString(3, param);
        }

        String less = entity.getLess();
        if (less != null) {
            stmt.bindString(4, less);
        }

        String min = entity.getMin();
        if (min != null) {
            stmt.bindString(5, min);
        }

        String max = entity.getMax();
        if (max != null) {
            stmt.bindString(6, max);
        }

        String more = entity.getMore();
        if (more != null) {
            // More has ordinal 6 and so goes to bind index 7, the last placeholder of the seven.
            stmt.bindString(7, more);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HearthArea entity) {
        // Mirror of the DatabaseStatement form for the raw Android statement; both must list the
        // same indexes.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String param = entity.getParam();
        if (param != null) {
            stmt.bindString(3, param);
        }

        String less = entity.getLess();
        if (less != null) {
            stmt.bindString(4, less);
        }

        String min = entity.getMin();
        if (min != null) {
            stmt.bindString(5, min);
        }

        String max = entity.getMax();
        if (max != null) {
            stmt.bindString(6, max);
        }

        String more = entity.getMore();
        if (more != null) {
            stmt.bindString(7, more);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // Reads the id at the table's starting column in the cursor; NULL gives null, not 0.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HearthArea readEntity(Cursor cursor, int offset) {
        // Reads seven columns from offset onward in ordinal order; with offset 0, Min comes from
        // column 4 and More from column 6.
        HearthArea entity = new HearthArea( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // param
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // less
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // min
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // max
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // more
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HearthArea entity, int offset) {
        // Refills a given entity with the same offsets as the constructor form above, overwriting
        // every field, including setting null where a column is NULL.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setParam(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setLess(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setMin(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMax(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMore(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HearthArea entity, long rowId) {
        // Stores the row id that SQLite assigned during insert on the entity and returns it as the
        // key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(HearthArea entity) {
        // Returns null for a null entity instead of throwing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HearthArea entity) {
        // Requires a non-null entity, since getId is called on it directly.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true; setters on the entity let updateKeyAfterInsert and the filling readEntity
        // modify it.
        return true;
    }

}
