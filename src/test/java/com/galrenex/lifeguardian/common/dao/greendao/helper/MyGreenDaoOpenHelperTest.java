/*
 * Checks the schema upgrade in MyGreenDaoOpenHelper. A database with version 1 tables that hold
 * only some columns is built by hand, filled and closed. It is then reopened through the helper,
 * whose getWritableDatabase runs the upgrade. Loading through a DaoSession shows that old rows
 * survive, that columns missing before come back as null, zero or derived values, and that tables
 * absent in version 1 now exist and are empty.
 */
package com.galrenex.lifeguardian.common.dao.greendao.helper;

import android.app.Application;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import com.galrenex.lifeguardian.common.dao.greendao.dao.DaoMaster;
import com.galrenex.lifeguardian.common.dao.greendao.dao.DaoSession;
import com.galrenex.lifeguardian.common.dao.greendao.entity.AlarmClockInfo;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

// The helper alone is under test; it needs no app start.
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class MyGreenDaoOpenHelperTest {

    /** A database of schema version 1, whose tables lack columns, keeps its rows on upgrade. */
    @Test
    public void upgradeKeepsRows() {
        Context context = RuntimeEnvironment.getApplication();
        // Built directly with SQLiteDatabase, so none of the helper's code runs while the old
        // schema is made.
        SQLiteDatabase old = SQLiteDatabase.openOrCreateDatabase(context.getDatabasePath("old-db"), null);
        old.execSQL("CREATE TABLE \"USER_BASE_INFO\" (\"_id\" INTEGER PRIMARY KEY ,\"USER_ID\" TEXT,\"NAME\" TEXT)");
        old.execSQL("INSERT INTO USER_BASE_INFO (USER_ID, NAME) VALUES (?, ?)", new Object[]{"7", "Li"});
        old.execSQL("CREATE TABLE \"ALARM_CLOCK_INFO\" (\"_id\" INTEGER PRIMARY KEY ,\"TAG\" TEXT,\"HOUR\" INTEGER NOT NULL)");
        old.execSQL("INSERT INTO ALARM_CLOCK_INFO (TAG, HOUR) VALUES (?, ?)", new Object[]{"sleep", 22});
        // Stored as the old schema version, so opening the file through the helper takes the
        // upgrade path rather than creating tables afresh.
        old.setVersion(1);
        // Closed before the helper opens the same file, so the helper reads the stored version.
        old.close();

        // opened as DaoManagerFactory.createDaoManager opens its database
        MyGreenDaoOpenHelper helper = new MyGreenDaoOpenHelper(context, "old-db", null);
        // The upgrade happens inside getWritableDatabase; DaoMaster and the session only read what
        // it left.
        DaoSession session = new DaoMaster(helper.getWritableDatabase()).newSession();

        List<UserBaseInfo> users = session.getUserBaseInfoDao().loadAll();
        assertEquals(1, users.size());
        assertEquals("7", users.get(0).getUserId());
        assertEquals("Li", users.get(0).getName());
        // A column that did not exist in version 1 reads as null for the old row.
        assertNull(users.get(0).getStrokeRiskScore());
        AlarmClockInfo alarm = session.getAlarmClockInfoDao().loadAll().get(0);
        assertEquals("sleep", alarm.getTag());
        // The time is derived from the stored HOUR, so 22 comes back as "22:00".
        assertEquals("22:00", alarm.getTime());
        // tagIndex, absent before, reads as 0 for the migrated alarm.
        assertEquals(0, alarm.getTagIndex());
        // tables the old version lacked are there too
        assertEquals(0, session.getStep_Sleep_InfoDao().count());
        helper.close();
    }
}
