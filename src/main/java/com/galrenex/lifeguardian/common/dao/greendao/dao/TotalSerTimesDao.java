/*
 * Maps TotalSerTimes objects to rows of the TOTAL_SER_TIMES SQLite table through greenDAO's
 * AbstractDao, keyed by a nullable Long id in the _id column. The schema in createTable, the
 * Properties ordinals, both bindValues overloads and the readKey and readEntity offsets all follow
 * one column order, so a column that is added or moved must change in every one of them. On
 * insert, an entity is bound through bindValues and its new row id comes back through
 * updateKeyAfterInsert. On load, readEntity turns each cursor row into an entity.
 */
package com.galrenex.lifeguardian.common.dao.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galrenex.lifeguardian.common.dao.greendao.entity.TotalSerTimes;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "TOTAL_SER_TIMES".
 */
public class TotalSerTimesDao extends AbstractDao<TotalSerTimes, Long> {

    public static final String TABLENAME = "TOTAL_SER_TIMES";

    /**
     * Properties of entity TotalSerTimes.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * The ordinal in each Property is both the cursor offset added in readEntity and one less
         * than the bind index in bindValues: Id at 0 is bound at 1, and Residue at 7 is bound at
         * 8. Only Id is flagged as primary key.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property HuanxinUserName = new Property(1, String.class, "huanxinUserName", false, "HUANXIN_USER_NAME");
        public final static Property RealName = new Property(2, String.class, "realName", false, "REAL_NAME");
        public final static Property ExpertField = new Property(3, String.class, "expertField", false, "EXPERT_FIELD");
        public final static Property OrgName = new Property(4, String.class, "orgName", false, "ORG_NAME");
        public final static Property Photo = new Property(5, String.class, "photo", false, "PHOTO");
        public final static Property Type = new Property(6, String.class, "type", false, "TYPE");
        public final static Property Residue = new Property(7, long.class, "residue", false, "RESIDUE");
    }


    public TotalSerTimesDao(DaoConfig config) {
        super(config);
    }

    public TotalSerTimesDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS "TOTAL_SER_TIMES"
        // (...), which does nothing when the table already exists; with false it fails in that
        // case.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id is declared INTEGER PRIMARY KEY, so SQLite treats it as the rowid: inserting it as
        // NULL makes SQLite pick the value, which updateKeyAfterInsert then copies back.
        db.execSQL("CREATE TABLE " + constraint + "\"TOTAL_SER_TIMES\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"HUANXIN_USER_NAME\" TEXT," + // 1: huanxinUserName
                "\"REAL_NAME\" TEXT," + // 2: realName
                "\"EXPERT_FIELD\" TEXT," + // 3: expertField
                "\"ORG_NAME\" TEXT," + // 4: orgName
                "\"PHOTO\" TEXT," + // 5: photo
                "\"TYPE\" TEXT," + // 6: type
                "\"RESIDUE\" INTEGER NOT NULL );"); // 7: residue
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true turns a missing table into a no-op instead of an SQL error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"TOTAL_SER_TIMES\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, TotalSerTimes entity) {
        // The same statement may be bound for many entities, and a null field is handled by
        // skipping its bind; clearing first makes every skipped slot NULL instead of the value
        // left from the previous entity.
        stmt.clearBindings();

        // A null id stays unbound, so a new entity gets its key from SQLite on insert.
        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String huanxinUserName = entity.getHuanxinUserName();
        if (huanxinUserName != null) {
            stmt.bindString(2, huanxinUserName);
        }

        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(3, realName);
        }

        String expertField = entity.getExpertField();
        if (expertField != null) {
            stmt.bindString(4, expertField);
        }

        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(5, orgName);
        }

        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(6, photo);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }

        // Residue is bound on every call because its column is NOT NULL and the getter returns a
        // primitive long.
        stmt.bindLong(8, entity.getResidue());
    }

    /**
     * Same bindings as the DatabaseStatement overload, for a raw Android SQLiteStatement; the two
     * must stay identical in index and null handling.
     */
    @Override
    protected final void bindValues(SQLiteStatement stmt, TotalSerTimes entity) {
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String huanxinUserName = entity.getHuanxinUserName();
        if (huanxinUserName != null) {
            stmt.bindString(2, huanxinUserName);
        }

        String realName = entity.getRealName();
        if (realName != null) {
            stmt.bindString(3, realName);
        }

        String expertField = entity.getExpertField();
        if (expertField != null) {
            stmt.bindString(4, expertField);
        }

        String orgName = entity.getOrgName();
        if (orgName != null) {
            stmt.bindString(5, orgName);
        }

        String photo = entity.getPhoto();
        if (photo != null) {
            stmt.bindString(6, photo);
        }

        String type = entity.getType();
        if (type != null) {
            stmt.bindString(7, type);
        }

        stmt.bindLong(8, entity.getResidue());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public TotalSerTimes readEntity(Cursor cursor, int offset) {
        // The offset is where this table's columns begin in the cursor row. With offset 0, residue
        // comes from column 7; if three other columns come first, offset 3 reads id from column 3
        // and residue from column 10. Residue has no isNull check, relying on the NOT NULL column.
        TotalSerTimes entity = new TotalSerTimes( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // huanxinUserName
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // realName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // expertField
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // orgName
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // photo
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // type
            cursor.getLong(offset + 7) // residue
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, TotalSerTimes entity, int offset) {
        // Refills an existing entity in place rather than building a new one, with the same
        // offsets and null rules as the constructor form.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setHuanxinUserName(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRealName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setExpertField(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setOrgName(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setPhoto(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setType(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setResidue(cursor.getLong(offset + 7));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(TotalSerTimes entity, long rowId) {
        // rowId is the id SQLite gave the inserted row; once it is stored on the entity, hasKey
        // returns true and update or delete can find the row.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(TotalSerTimes entity) {
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(TotalSerTimes entity) {
        // Unlike getKey, this needs a non-null entity, since it calls getId directly.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        return true;
    }

}
