/*
 * Maps HealthPoint objects to rows of the HEALTH_POINT table, which has eleven columns: a nullable
 * Long row id followed by ten fields. Properties gives each field an ordinal that sets four
 * things: its column position in the CREATE TABLE text, its cursor offset when reading, and, plus
 * one, its bind index when writing. These places must therefore change together. Writes go through
 * bindValues and reads through readKey and the two readEntity forms. After an insert,
 * updateKeyAfterInsert copies SQLite's row id back into the entity. Only STATUS is NOT NULL and
 * backed by a primitive int; every other column may hold NULL.
 */
package com.galrenex.lifeguardian.common.dao.greendao.dao;

import android.database.Cursor;
import android.database.sqlite.SQLiteStatement;

import com.galrenex.lifeguardian.common.dao.greendao.entity.HealthPoint;

import org.greenrobot.greendao.AbstractDao;
import org.greenrobot.greendao.Property;
import org.greenrobot.greendao.database.Database;
import org.greenrobot.greendao.database.DatabaseStatement;
import org.greenrobot.greendao.internal.DaoConfig;

/**
 * DAO for table "HEALTH_POINT".
 */
public class HealthPointDao extends AbstractDao<HealthPoint, Long> {

    /**
     * Must match the quoted table name that createTable and dropTable repeat as a literal.
     */
    public static final String TABLENAME = "HEALTH_POINT";

    /**
     * Properties of entity HealthPoint.<br/>
     * Can be used for QueryBuilder and for referencing column names.
     */
    public static class Properties {
        /**
         * Ordinal 0, flagged as primary key and mapped to column _id; the other properties follow
         * in the same order as the table's columns.
         */
        public final static Property Id = new Property(0, Long.class, "id", true, "_id");
        public final static Property UserId = new Property(1, String.class, "userId", false, "USER_ID");
        public final static Property EvaluationDate = new Property(2, String.class, "evaluationDate", false, "EVALUATION_DATE");
        public final static Property Point = new Property(3, String.class, "point", false, "POINT");
        /**
         * The only primitive property, so it always has a value to write, which is why its column
         * is declared NOT NULL.
         */
        public final static Property Status = new Property(4, int.class, "status", false, "STATUS");
        public final static Property Suggest = new Property(5, String.class, "suggest", false, "SUGGEST");
        public final static Property Basic = new Property(6, String.class, "basic", false, "BASIC");
        public final static Property VitalSign = new Property(7, String.class, "vitalSign", false, "VITAL_SIGN");
        public final static Property Measure = new Property(8, String.class, "measure", false, "MEASURE");
        public final static Property Physique = new Property(9, String.class, "physique", false, "PHYSIQUE");
        public final static Property HealthStatus = new Property(10, String.class, "healthStatus", false, "HEALTH_STATUS");
    }


    public HealthPointDao(DaoConfig config) {
        super(config);
    }

    public HealthPointDao(DaoConfig config, DaoSession daoSession) {
        super(config, daoSession);
    }

    /**
     * Creates the underlying database table.
     */
    public static void createTable(Database db, boolean ifNotExists) {
        // With ifNotExists true the statement reads CREATE TABLE IF NOT EXISTS "HEALTH_POINT"
        // (...) and does nothing on an existing table; with false an existing table makes execSQL
        // fail.
        String constraint = ifNotExists ? "IF NOT EXISTS " : "";
        // _id declared INTEGER PRIMARY KEY becomes the SQLite row id, so an insert that leaves it
        // unbound gets a new id from the database.
        db.execSQL("CREATE TABLE " + constraint + "\"HEALTH_POINT\" (" + //
                "\"_id\" INTEGER PRIMARY KEY ," + // 0: id
                "\"USER_ID\" TEXT," + // 1: userId
                "\"EVALUATION_DATE\" TEXT," + // 2: evaluationDate
                "\"POINT\" TEXT," + // 3: point
                "\"STATUS\" INTEGER NOT NULL ," + // 4: status
                "\"SUGGEST\" TEXT," + // 5: suggest
                "\"BASIC\" TEXT," + // 6: basic
                "\"VITAL_SIGN\" TEXT," + // 7: vitalSign
                "\"MEASURE\" TEXT," + // 8: measure
                "\"PHYSIQUE\" TEXT," + // 9: physique
                "\"HEALTH_STATUS\" TEXT);"); // 10: healthStatus
    }

    /**
     * Drops the underlying database table.
     */
    public static void dropTable(Database db, boolean ifExists) {
        // ifExists true gives DROP TABLE IF EXISTS "HEALTH_POINT", a no-op when the table is
        // missing; false turns a missing table into an error.
        String sql = "DROP TABLE " + (ifExists ? "IF EXISTS " : "") + "\"HEALTH_POINT\"";
        db.execSQL(sql);
    }

    @Override
    protected final void bindValues(DatabaseStatement stmt, HealthPoint entity) {
        // Statements are reused across entities, so earlier values are cleared first; without this
        // a null field would keep the previous entity's value instead of being written as NULL.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            // Bind indexes are 1-based, each being the property ordinal plus one; a null id is
            // left unbound so SQLite assigns the row id.
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String evaluationDate = entity.getEvaluationDate();
        if (evaluationDate != null) {
            stmt.bindString(3, evaluationDate);
        }

        String point = entity.getPoint();
        if (point != null) {
            stmt.bindString(4, point);
        }

        // Bound unconditionally at index 5 (ordinal 4 plus one) because status is a primitive int
        // and its column is NOT NULL.
        stmt.bindLong(5, entity.getStatus());
        String suggest = entity.getSuggest();
        if (suggest != null) {
            stmt.bindString(6, suggest);
        }

        String basic = entity.getBasic();
        if (basic != null) {
            stmt.bindString(7, basic);
        }

        String vitalSign = entity.getVitalSign();
        if (vitalSign != null) {
            stmt.bindString(8, vitalSign);
        }

        String measure = entity.getMeasure();
        if (measure != null) {
            stmt.bindString(9, measure);
        }

        String physique = entity.getPhysique();
        if (physique != null) {
            stmt.bindString(10, physique);
        }

        String healthStatus = entity.getHealthStatus();
        if (healthStatus != null) {
            stmt.bindString(11, healthStatus);
        }
    }

    @Override
    protected final void bindValues(SQLiteStatement stmt, HealthPoint entity) {
        // Same bindings as the DatabaseStatement form above, for the raw Android statement type;
        // any column change has to be made in both.
        stmt.clearBindings();

        Long id = entity.getId();
        if (id != null) {
            stmt.bindLong(1, id);
        }

        String userId = entity.getUserId();
        if (userId != null) {
            stmt.bindString(2, userId);
        }

        String evaluationDate = entity.getEvaluationDate();
        if (evaluationDate != null) {
            stmt.bindString(3, evaluationDate);
        }

        String point = entity.getPoint();
        if (point != null) {
            stmt.bindString(4, point);
        }

        stmt.bindLong(5, entity.getStatus());
        String suggest = entity.getSuggest();
        if (suggest != null) {
            stmt.bindString(6, suggest);
        }

        String basic = entity.getBasic();
        if (basic != null) {
            stmt.bindString(7, basic);
        }

        String vitalSign = entity.getVitalSign();
        if (vitalSign != null) {
            stmt.bindString(8, vitalSign);
        }

        String measure = entity.getMeasure();
        if (measure != null) {
            stmt.bindString(9, measure);
        }

        String physique = entity.getPhysique();
        if (physique != null) {
            stmt.bindString(10, physique);
        }

        String healthStatus = entity.getHealthStatus();
        if (healthStatus != null) {
            stmt.bindString(11, healthStatus);
        }
    }

    @Override
    public Long readKey(Cursor cursor, int offset) {
        // offset is the cursor index of this table's first column, so with offset 3 the id comes
        // from column 3; a NULL id yields null rather than the 0 getLong would give.
        return cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0);
    }    

    /** @inheritdoc */
    @Override
    public HealthPoint readEntity(Cursor cursor, int offset) {
        // Builds a new entity from the eleven columns in ordinal order, checking each nullable
        // column with isNull so a NULL stays null in the entity.
        HealthPoint entity = new HealthPoint( //
            cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0), // id
            cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1), // userId
            cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2), // evaluationDate
            cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3), // point
            cursor.getInt(offset + 4), // status
            cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5), // suggest
            cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6), // basic
            cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7), // vitalSign
            cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8), // measure
            cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9), // physique
            cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10) // healthStatus
        );
        return entity;
    }

    /** @inheritdoc */
    @Override
    public void readEntity(Cursor cursor, HealthPoint entity, int offset) {
        // Fills an existing entity instead of creating one; it uses the same offsets as the
        // constructor form above, so the two must change together.
        entity.setId(cursor.isNull(offset + 0) ? null : cursor.getLong(offset + 0));
        entity.setUserId(cursor.isNull(offset + 1) ? null : cursor.getString(offset + 1));
        entity.setEvaluationDate(cursor.isNull(offset + 2) ? null : cursor.getString(offset + 2));
        entity.setPoint(cursor.isNull(offset + 3) ? null : cursor.getString(offset + 3));
        // No isNull check here because STATUS is NOT NULL and maps to a primitive int.
        entity.setStatus(cursor.getInt(offset + 4));
        entity.setSuggest(cursor.isNull(offset + 5) ? null : cursor.getString(offset + 5));
        entity.setBasic(cursor.isNull(offset + 6) ? null : cursor.getString(offset + 6));
        entity.setVitalSign(cursor.isNull(offset + 7) ? null : cursor.getString(offset + 7));
        entity.setMeasure(cursor.isNull(offset + 8) ? null : cursor.getString(offset + 8));
        entity.setPhysique(cursor.isNull(offset + 9) ? null : cursor.getString(offset + 9));
        entity.setHealthStatus(cursor.isNull(offset + 10) ? null : cursor.getString(offset + 10));
     }

    /** @inheritdoc */
    @Override
    protected final Long updateKeyAfterInsert(HealthPoint entity, long rowId) {
        // Receives the row id SQLite assigned on insert and stores it on the entity, so the entity
        // carries its key from then on; the same value is returned as the key.
        entity.setId(rowId);
        return rowId;
    }

    /** @inheritdoc */
    @Override
    public Long getKey(HealthPoint entity) {
        // Null-safe: a null entity gives a null key instead of an exception.
        if(entity != null) {
            return entity.getId();
        } else {
            return null;
        }
    }

    /** @inheritdoc */
    @Override    
    public boolean hasKey(HealthPoint entity) {
        // Unlike getKey this dereferences entity, so the argument must not be null; any entity
        // whose id is set reports true, even one never inserted.
        return entity.getId() != null;
    }

    /** @inheritdoc */
    @Override
    protected final boolean isEntityUpdateable() {
        // Constant true; the entity has setters, which updateKeyAfterInsert and the filling
        // readEntity use to change it in place.
        return true;
    }

}
