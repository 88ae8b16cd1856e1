/*
 * Maps AlarmClockInfo objects to rows of the ALARM_CLOCK_INFO SQLite table for greenDAO, keyed by
 * a nullable Long id in the _id column. The Properties ordinals, the CREATE TABLE column order,
 * the 1-based bind positions and the cursor offsets all follow one column order. A new or moved
 * column must therefore change in all four places together. Writes go through bindValues and reads
 * go through readKey and the two readEntity forms. After an insert, greenDAO passes the new row id
 * back through updateKeyAfterInsert.
 */
package com.galrenex.lifeguardian.common.dao.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galrenex.lifeguardian.common.dao.greendao.entity.AlarmClockInfo;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "ALARM_CLOCK_INFO".
 */
public class AlarmClockInfoDao extends AbstractDao<AlarmClockInfo, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable use.
     */
    public static final String TABLENAME = "ALARM_CLOCK_INFO";

    /**
     * Properties of entity AlarmClockInfo.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Each Property gives the column ordinal, the Java type, the entity field name, whether it
         * is the primary key, and the column name. Only ordinal 0 is the key, and each ordinal is
         * the cursor offset step that readEntity uses.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property Repeat = new Property(1, String.class, "repeat", false, "REPEAT");
        public final static Property RingName = new Property(2, String.class, "ringName", false, "RING_NAME");
        public final static Property RingUrl = new Property(3, String.class, "ringUrl", false, "RING_URL");
        public final static Property Tag = new Property(4, String.class, "tag", false, "TAG");
        public final static Property Hour = new Property(5, int.class, "hour", false, "HOUR");
        public final static Property Min = new Property(6, int.class, "min", false, "MIN");
        /**
         * The boolean is stored as an INTEGER 0 or 1; see bindValues and readEntity.
         */
        public final static Property IsOpen = new Property(7, boolean.class, "isOpen", false, "IS_OPEN");
        public final static Property ImgResId = new Property(8, int.class, "imgResId", false, "IMG_RES_ID");
        public final static Property TagIndex = new Property(9, int.class, "tagIndex", false, "TAG_INDEX");
    }


    public AlarmClockInfoDao(DaoConfig config) {
        super(config);
    }

    public AlarmClockInfoDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement becomes CREATE TABLE IF NOT EXISTS, so running it
        // when the table already exists does nothing instead of failing.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // Only _id and the four text columns may hold NULL, and the five int and boolean columns
        // are NOT NULL to match their primitive Java types. Because _id is an INTEGER PRIMARY KEY,
        // SQLite assigns the row id when none is bound.
        db.execSQL("CREATE TABLE " + constraint + "\"ALARM_CLOCK_INFO\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"REPEAT\" TEXT," + // 1: repeat
                "\"RING_NAME\" TEXT," + // 2: ringName
                "\"RING_URL\" TEXT," + // 3: ringUrl
                "\"TAG\" TEXT," + // 4: tag
                "\"HOUR\" INTEGER NOT NULL ," + // 5: hour
                "\"MIN\" INTEGER NOT NULL ," + // 6: min
                "\"IS_OPEN\" INTEGER NOT NULL ," + // 7: isOpen
                "\"IMG_RES_ID\" INTEGER NOT NULL ," + // 8: imgResId
                "\"TAG_INDEX\" INTEGER NOT NULL );"); // 9: tagIndex
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // Without IF EXISTS, dropping a missing table makes execSQL fail.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"ALARM_CLOCK_INFO\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, AlarmClockInfo entity) {
        // The statement is reused, so its bindings are cleared first. A null field is then skipped
        // and its parameter stays NULL rather than keeping the previous entity's value.
        stmt.clearBindings();

        Long id = entity.getId();
        // A null id leaves parameter 1 as NULL, so SQLite picks the row id on insert.
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String repeat = entity.getRepeat();
        if (repeat != null) {
            stmt.bindString(2, repeat);
        }

        String ringName = entity.getRingName();
        if (ringName != null) {
            stmt.bindString(3, ringName);
        }

        String ringUrl = entity.getRingUrl();
        if (ringUrl != null) {
            stmt.bindString(4, ringUrl);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(5, tag);
        }
        // Bind positions are 1-based, one above the Property ordinal. For example, hour has
        // ordinal 5 and binds at 6.
        stmt.bindLong(6, entity.getHour());
        stmt.bindLong(7, entity.getMin());
        // true is stored as 1 and false as 0.
        stmt.bindLong(8, entity.getIsOpen() ? 1L : 0L);
        stmt.bindLong(9, entity.getImgResId());
        stmt.bindLong(10, entity.getTagIndex());
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, AlarmClockInfo entity) {
        // Binds exactly as the DatabaseStatement form does, but for the platform SQLiteStatement,
        // so the two must be changed together.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String repeat = entity.getRepeat();
        if (repeat != null) {
            stmt.bindString(2, repeat);
        }

        String ringName = entity.getRingName();
        if (ringName != null) {
            stmt.bindString(3, ringName);
        }

        String ringUrl = entity.getRingUrl();
        if (ringUrl != null) {
            stmt.bindString(4, ringUrl);
        }

        String tag = entity.getTag();
        if (tag != null) {
            stmt.bindString(5, tag);
        }
        stmt.bindLong(6, entity.getHour());
        stmt.bindLong(7, entity.getMin());
        stmt.bindLong(8, entity.getIsOpen() ? 1L: 0L);
        stmt.bindLong(9, entity.getImgResId());
        stmt.bindLong(10, entity.getTagIndex());
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is where this entity's columns start in the cursor row, and the key is the first
        // of them.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public AlarmClockInfo readEntity(Cursor cursor, int offset) {
        // Each field is read from column offset plus its Property ordinal; with offset 3, for
        // example, hour comes from cursor column 8. The nullable id and text columns check isNull
        // first, while the NOT NULL int columns are read directly.
        AlarmClockInfo entity = new AlarmClockInfo( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // repeat
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // ringName
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // ringUrl
            cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4), // tag
            cursor.getInt(offset + 5), // hour
            cursor.getInt(offset + 6), // min
            cursor.getShort(offset + 7) != 0, // isOpen
            cursor.getInt(offset + 8), // imgResId
            cursor.getInt(offset + 9) // tagIndex
        );
        return entity;
    }
     
    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, AlarmClockInfo entity, int offset) {
        // Fills an existing object in place from the row, using the same offsets as the
        // constructing form, so NULL text columns reset those fields to null.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setRepeat(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setRingName(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setRingUrl(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        entity.setTag(cursor.isNull(offset + 4) ? null : cursor.getString(offset + 4));
        entity.setHour(cursor.getInt(offset + 5));
        entity.setMin(cursor.getInt(offset + 6));
        // Any nonzero stored value reads back as true.
        entity.setIsOpen(cursor.getShort(offset + 7) != 0);
        entity.setImgResId(cursor.getInt(offset + 8));
        entity.setTagIndex(cursor.getInt(offset + 9));
     }
    
    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(AlarmClockInfo entity, long rowId) {
        // Writes the row id SQLite assigned back into the entity, so later updates and deletes of
        // the same object find its row.
        entity.setId(rowId);
        return rowId;
    }
    
    /** @inheritdoc */
    @Override
    public Long getKey(AlarmClockInfo entity) {
        // A null entity gives a null key instead of failing.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(AlarmClockInfo entity) {
        // entity must be non-null here. It counts as keyed only once its id is set, either by the
        // caller or after an insert.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Answers true for this type, which fits the setters that the in-place readEntity uses.
        return true;
    }
    
}
