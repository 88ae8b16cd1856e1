/*
 * Upgrades the greenDAO database by moving each existing table aside, recreating the current
 * schema, and copying rows back with a column-by-column INSERT ... SELECT. The order of steps
 * matters: tables are renamed before createAllTables runs, and each temporary table is read and
 * then dropped only after its new table exists.
 */
package com.galrenex.lifeguardian.common.dao.greendao.helper;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.util.Log;

import com.galrenex.lifeguardian.common.dao.greendao.dao.AlarmClockInfoDao;
import com.galrenex.lifeguardian.common.dao.greendao.dao.DaoMaster;
import com.galrenex.lifeguardian.common.dao.greendao.dao.HealthDescriptionDao;
import com.galrenex.lifeguardian.common.dao.greendao.dao.HealthPointDao;
import com.galrenex.lifeguardian.common.dao.greendao.dao.HearthAreaDao;
import com.galrenex.lifeguardian.common.dao.greendao.dao.ImUserInfoDao;
import com.galrenex.lifeguardian.common.dao.greendao.dao.Step_Sleep_InfoDao;
import com.galrenex.lifeguardian.common.dao.greendao.dao.TotalSerTimesDao;
import com.galrenex.lifeguardian.common.dao.greendao.dao.UserBaseInfoDao;
import com.galrenex.lifeguardian.common.dao.greendao.dao.UserBodyFileDao;
import com.galrenex.lifeguardian.common.dao.greendao.dao.VitalCapacityAreaDao;

import org.greenrobot.greendao.database.Database;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据库升级：保留旧数据
 * On upgrade every table is rebuilt as its DAO creates it now, and the old rows are copied back
 * under the columns both versions have. A new NOT NULL column gets 0; a dropped column is lost.
 */
public class MyGreenDaoOpenHelper extends DaoMaster.OpenHelper {
    private static final String TAG = "MyGreenDaoOpenHelper";
    /**
     * Must list every entity table: an unlisted table is not renamed, and createAllTables(db,
     * false) then issues a plain CREATE TABLE that fails because the table already exists.
     */
    private static final String[] TABLES = {AlarmClockInfoDao.TABLENAME, HealthDescriptionDao.TABLENAME,
            HealthPointDao.TABLENAME, HearthAreaDao.TABLENAME, ImUserInfoDao.TABLENAME,
            Step_Sleep_InfoDao.TABLENAME, TotalSerTimesDao.TABLENAME, UserBaseInfoDao.TABLENAME,
            UserBodyFileDao.TABLENAME, VitalCapacityAreaDao.TABLENAME};

    public MyGreenDaoOpenHelper(Context context, String name, SQLiteDatabase.CursorFactory factory) {
        super(context, name, factory);
    }

    @Override
    public void onUpgrade(Database db, int oldVersion, int newVersion) {
        Log.i(TAG, "Upgrading schema from version " + oldVersion + " to " + newVersion);
        List<String> oldTables = new ArrayList<>();
        for (String table : TABLES) {
            // A table absent from the old schema, such as one added in this version, is skipped
            // and leaves nothing to copy.
            Cursor cursor = db.rawQuery("SELECT COUNT(*) FROM sqlite_master WHERE type = 'table' AND name = ?",
                    new String[]{table});
            try {
                if (cursor.moveToFirst() && cursor.getInt(0) > 0) {
                    // Renaming rather than dropping keeps the rows while freeing the name for the
                    // new definition.
                    db.execSQL("ALTER TABLE \"" + table + "\" RENAME TO \"" + table + "_TEMP\"");
                    oldTables.add(table);
                }
            } finally {
                cursor.close();
            }
        }
        // Creates the tables from the current DAO definitions; a table that was not present before
        // starts empty.
        DaoMaster.createAllTables(db, false);
        for (String table : oldTables) {
            List<String> oldColumns = new ArrayList<>();
            Cursor old = db.rawQuery("PRAGMA table_info(\"" + table + "_TEMP\")", null);
            try {
                while (old.moveToNext()) {
                    oldColumns.add(old.getString(old.getColumnIndex("name")));
                }
            } finally {
                old.close();
            }
            StringBuilder columns = new StringBuilder();
            StringBuilder values = new StringBuilder();
            List<Object> defaults = new ArrayList<>();
            Cursor now = db.rawQuery("PRAGMA table_info(\"" + table + "\")", null);
            try {
                while (now.moveToNext()) {
                    String column = now.getString(now.getColumnIndex("name"));
                    String value;
                    // Shared columns are copied by name; a new NOT NULL column is bound to 0
                    // through a placeholder; a new nullable column is left out, so SQLite fills in
                    // its default.
                    if (oldColumns.contains(column)) {
                        value = "\"" + column + "\"";
                    } else if (now.getInt(now.getColumnIndex("notnull")) != 0) {
                        value = "?";
                        defaults.add(0);
                    } else {
                        continue;
                    }
                    // Each kept column adds one entry to both lists, and each ? is appended in the
                    // same pass as its value in defaults, so placeholders and bound values stay
                    // aligned.
                    columns.append(columns.length() == 0 ? "" : ",").append('"').append(column).append('"');
                    values.append(values.length() == 0 ? "" : ",").append(value);
                }
            } finally {
                now.close();
            }
            // Example: old columns _id and HOUR, with new columns _id, HOUR, NOT NULL TAG_INDEX
            // and nullable RING, give INSERT INTO "T" ("_id","HOUR","TAG_INDEX") SELECT
            // "_id","HOUR",? FROM "T_TEMP" with 0 bound.
            db.execSQL("INSERT INTO \"" + table + "\" (" + columns + ") SELECT " + values + " FROM \""
                    + table + "_TEMP\"", defaults.toArray());
            // Dropped only after its rows are copied; dropping it earlier would lose the data.
            db.execSQL("DROP TABLE \"" + table + "_TEMP\"");
        }
    }
}
