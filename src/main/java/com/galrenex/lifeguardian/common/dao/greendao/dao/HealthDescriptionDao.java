/*
 * Maps HealthDescription objects to the HEALTH_DESCRIPTION SQLite table for greenDAO, with a
 * nullable Long id in _id and six text columns: param, less, min, normal, max and more. The id and
 * all six text columns may be NULL. Every write therefore binds only the non-null fields, and
 * every read checks isNull before taking a value. Column order is shared by Properties,
 * createTable, the bind positions and the cursor offsets. greenDAO writes the inserted row id back
 * through updateKeyAfterInsert.
 */
package com.galrenex.lifeguardian.common.dao.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galrenex.lifeguardian.common.dao.greendao.entity.HealthDescription;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HEALTH_DESCRIPTION".
 */
public class HealthDescriptionDao extends AbstractDao<HealthDescription, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable use.
     */
    public static final String TABLENAME = "HEALTH_DESCRIPTION";

    /**
     * Properties of entity HealthDescription.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0 is the primary key. Each ordinal is the step added to offset in readEntity and
         * is one less than the bind position.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Param = new Property(1, String.class, "param", false, "PARAM");
        public final static Property Less = new Property(2, String.class, "less", false, "LESS");
        /**
         * MIN and MAX hold TEXT, not numbers, so query comparisons on them follow string order:
         * "10" sorts before "9".
         */
        public final static Property Min = new Property(3, String.class, "min", false, "MIN");
        public final static Property Normal = new Property(4, String.class, "normal", false, "NORMAL");
        public final static Property Max = new Property(5, String.class, "max", false, "MAX");
        public final static Property More = new Property(6, String.class, "more", false, "MORE");
    }


    public HealthDescriptionDao(DaoConfig config) {
        super(config);
    }

    public HealthDescriptionDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // IF NOT EXISTS is added only when asked; otherwise creating a table that already exists
        // fails.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Every column except the key is plain TEXT with no NOT NULL, which is why both bindValues
        // forms skip null fields.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_DESCRIPTION\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"PARAM\" TEXT," + // 1: param
                "\"LESS\" TEXT," + // 2: less
                "\"MIN\" TEXT," + // 3: min
                "\"NORMAL\" TEXT," + // 4: normal
                "\"MAX\" TEXT," + // 5: max
                "\"MORE\" TEXT);"); // 6: more
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_DESCRIPTION\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthDescription entity) {
        // A prepared statement keeps its earlier bindings, so clearing them first lets a null
        // field stay NULL instead of carrying the previous row's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // Without an id, parameter 1 stays NULL and SQLite assigns the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        // Bind position is the Property ordinal plus one. For example, param has ordinal 1 and
        // binds at 2, and more has ordinal 6 and binds at 7.
        String param = entity.getParam();
        if (param != null) {
            stmt.bindString(2, param);
        }

        String less = entity.getLess();
        if (less != null) {
            stmt.bindString(3, less);
        }

        String min = entity.getMin();
        if (min != null) {
            stmt.bindString(4, min);
        }

        String normal = entity.getNormal();
        if (normal != null) {
            stmt.bindString(5, normal);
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
    protected final void bindValues(SQLiteStatement stmt, HealthDescription entity) {
        // Mirrors the DatabaseStatement form for the platform SQLiteStatement, and both must bind
        // the same positions.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String param = entity.getParam();
        if (param != null) {
            stmt.bindString(2, param);
        }

        String less = entity.getLess();
        if (less != null) {
            stmt.bindString(3, less);
        }

        String min = entity.getMin();
        if (min != null) {
            stmt.bindString(4, min);
        }

        String normal = entity.getNormal();
        if (normal != null) {
            stmt.bindString(5, normal);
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
        // The key is read from the first column of this entity's part of the row, which starts at
        // offset.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HealthDescription readEntity(Cursor cursor, int offset) {
        // Each field comes from column offset plus its ordinal, and a NULL column yields null. For
        // example, with offset 0, a NULL in column 3 gives min as null.
        HealthDescription entity = new HealthDescription( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // param
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // less
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // min
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // normal
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // max
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6) // more
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HealthDescription entity, int offset) {
        // Overwrites every field of the given object from the row, so a NULL in the row clears a
        // value set earlier.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setParam(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setLess(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setMin(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setNormal(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setMax(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setMore(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HealthDescription entity, long rowId) {
        // Stores the row id SQLite assigned in the entity, which makes hasKey true and lets later
        // updates find the row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(HealthDescription entity) {
        // A null entity gives a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HealthDescription entity) {
        // entity must be non-null here. The result is true once an id is set, either by the caller
        // or after an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Answers true for this type, which fits the setters that the in-place readEntity uses.
        return true;
    }
    
}
