/*
 * Exercises the greenDAO managers against the app database for a user id that arrives over
 * EventBus. Before each test the managers are created and then a UserIdEvent for user 1001 is
 * posted. UserManager's reads follow that id, so a later event for 1002 leaves no base info to
 * read. The tests cover partial updates of user and body data, replacing or updating health
 * ranges, alarms grouped by tag and index, one health point per user, and a day's steps read in
 * time order.
 */
package com.galrenex.lifeguardian.common.dao.greendao.manager;

import com.galrenex.lifeguardian.business.login.model.HealthAreaBean;
import com.galrenex.lifeguardian.business.login.model.UserIdEvent;
import com.galrenex.lifeguardian.common.dao.greendao.entity.AlarmClockInfo;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HealthPoint;
import com.galrenex.lifeguardian.common.dao.greendao.entity.HearthArea;
import com.galrenex.lifeguardian.common.dao.greendao.entity.Step_Sleep_Info;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBodyFile;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The managers on the database that MyApplication's start opens, for a user logged in as
 * LoginPresenter announces it.
 */
@RunWith(RobolectricTestRunner.class)
public class DaoManagersTest {

    @Before
    public void logIn() {
        // Created before the event is posted, so that any manager listening for it receives it.
        UserManager.getInstance();
        HearthAreaManager.getInstance();
        HealthPointManager.getInstance();
        Step_Sleep_InfoManager.getInstance();
        EventBus.getDefault().post(new UserIdEvent("1001"));
    }

    @Test
    public void userAndBodyFileSavedThenPartlyUpdated() {
        UserManager manager = UserManager.getInstance();
        UserBaseInfo info = new UserBaseInfo();
        info.setName("Li");
        info.setSex("1");
        info.setStreet("Main St");
        // The bean carries no user id; the saved row gets 1001 from the event, as the query below
        // shows.
        assertTrue(manager.update(info));
        UserBodyFile body = new UserBodyFile();
        body.setHeight("170");
        body.setWeight("60");
        manager.update(body);

        // A second update that carries only a hobby: the name is kept but the street comes back
        // null, as the asserts below check.
        UserBaseInfo hobby = new UserBaseInfo();
        hobby.setHobby("run,swim");
        manager.update(hobby);
        UserBodyFile weight = new UserBodyFile();
        weight.setWeight("65");
        // An empty height leaves the stored 170 in place, while the new weight 65 replaces 60.
        weight.setHeight("");
        manager.update(weight);

        UserBaseInfo saved = manager.queryBaseInfo();
        assertEquals("1001", saved.getUserId());
        assertEquals("Li", saved.getName());
        assertEquals("run,swim", saved.getHobby());
        assertNull(saved.getStreet());
        assertEquals("170", manager.queryUserBodyFile().getHeight());
        assertEquals("65", manager.queryUserBodyFile().getWeight());

        // After switching to user 1002, the rows saved for 1001 are no longer returned.
        EventBus.getDefault().post(new UserIdEvent("1002"));
        assertNull(manager.queryBaseInfo());
    }

    @Test
    public void healthAreasReplacedOrUpdated() {
        HearthAreaManager manager = HearthAreaManager.getInstance();
        // The first list sets bloodSugar and temperature.
        manager.update(areas("[{\"param\":\"bloodSugar\",\"min\":\"3.9\",\"max\":\"6.1\"},{\"param\":\"temperature\",\"min\":\"36\",\"max\":\"37.3\"}]"));
        assertEquals("6.1", manager.query("bloodSugar").getMax());

        // The same two params in a different order update both by param, so the count stays at
        // two.
        manager.update(areas("[{\"param\":\"temperature\",\"min\":\"36.1\",\"max\":\"37.2\"},{\"param\":\"bloodSugar\",\"min\":\"4\",\"max\":\"7\"}]"));
        assertEquals(2, manager.queryAll().size());
        assertEquals("7", manager.query("bloodSugar").getMax());
        assertEquals("37.2", manager.query("temperature").getMax());

        // A list naming only UA replaces the whole set, so bloodSugar is gone.
        manager.update(areas("[{\"param\":\"UA\",\"min\":\"150\",\"max\":\"420\"}]"));
        assertEquals(1, manager.queryAll().size());
        assertNull(manager.query("bloodSugar"));
        assertEquals("420", manager.query("UA").getMax());
    }

    /**
     * Wraps the array as the commonHealthArea field so Gson parses it through HealthAreaBean into
     * HearthArea objects.
     */
    private List<HearthArea> areas(String json) {
        String body = "{\"commonHealthArea\":" + json + "}";
        return new Gson().fromJson(body, HealthAreaBean.class).getCommonHealthArea();
    }

    @Test
    public void alarmClocksAddedSwitchedAndDeleted() {
        AlarmClockInfoManager manager = AlarmClockInfoManager.getInstance();
        // Three alarms added as a list and one on its own: drink ends up with indexes 0 and 1, and
        // three drink alarms in total, which getAllTagAndCounts reports as the string "3".
        manager.add(new ArrayList<>(Arrays.asList(alarm("drink", 0, 9), alarm("drink", 0, 15), alarm("sleep", 0, 22))));
        manager.add(alarm("drink", 1, 11));

        assertEquals(Arrays.asList(0, 1), manager.queryAllTagAndTagIndex("drink"));
        assertEquals("3", manager.getAllTagAndCounts().get("drink"));
        List<AlarmClockInfo> drinks = manager.queryByTagAndIndex("drink", 0);
        assertEquals(2, drinks.size());

        for (AlarmClockInfo info : drinks) {
            info.setIsOpen(false);
        }
        // Closed as a batch, then one is deleted; the alarm left in drink group 0 is the closed
        // 15:00 one.
        manager.update(drinks);
        manager.delete(drinks.get(0));

        List<AlarmClockInfo> left = manager.queryByTagAndIndex("drink", 0);
        assertEquals(1, left.size());
        assertFalse(left.get(0).getIsOpen());
        assertEquals("15:00", left.get(0).getTime());
        // The sleep alarm was never switched off, so it is still open.
        assertTrue(manager.queryByTagAndIndex("sleep", 0).get(0).getIsOpen());
    }

    /**
     * Every alarm built here starts open, with only the hour set.
     */
    private AlarmClockInfo alarm(String tag, int tagIndex, int hour) {
        AlarmClockInfo info = new AlarmClockInfo();
        info.setTag(tag);
        info.setTagIndex(tagIndex);
        info.setHour(hour);
        info.setOpen(true);
        return info;
    }

    @Test
    public void healthPointKeptOnePerUser() {
        HealthPoint first = new HealthPoint();
        first.setPoint("70");
        // Two updates for the same user; the point read back is the later one, 82 with status 4.
        HealthPointManager.getInstance().update(first);
        HealthPoint second = new HealthPoint();
        second.setPoint("82");
        second.setStatus(4);
        HealthPointManager.getInstance().update(second);

        HealthPoint saved = HealthPointManager.getInstance().query("");
        assertEquals("82", saved.getPoint());
        assertEquals(4, saved.getStatus());
    }

    @Test
    public void stepDataOfADayReadInTimeOrder() {
        Step_Sleep_InfoManager manager = Step_Sleep_InfoManager.getInstance();
        // Two rows for 05-01 added out of time order, plus one row on another date.
        manager.add(step("05-01", "10:30", "900"));
        manager.add(step("05-01", "08:00", "300"));
        manager.add(step("05-02", "09:00", "50"));

        // Only the two 05-01 rows come back, sorted so 08:00 is first; query for that date yields
        // the 900 row.
        List<Step_Sleep_Info> day = manager.findDataByUserId_Date("05-01");
        assertEquals(2, day.size());
        assertEquals("08:00", day.get(0).getTime());
        assertEquals("900", manager.query("05-01").getStepValue());
    }

    private Step_Sleep_Info step(String date, String time, String value) {
        Step_Sleep_Info info = new Step_Sleep_Info();
        info.setDate(date);
        info.setTime(time);
        info.setStepValue(value);
        return info;
    }
}
