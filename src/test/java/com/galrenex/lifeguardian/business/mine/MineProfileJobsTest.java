package com.galrenex.lifeguardian.business.mine;

import static com.galrenex.lifeguardian.business.mine.MineJobsTest.click;
import static com.galrenex.lifeguardian.business.mine.MineJobsTest.laidOut;
import static com.galrenex.lifeguardian.business.mine.MineJobsTest.start;
import static com.galrenex.lifeguardian.business.mine.MineJobsTest.toast;
import static com.galrenex.lifeguardian.business.mine.MineJobsTest.top;
import static com.galrenex.lifeguardian.business.mine.MineJobsTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.AreaJobs;
import com.galrenex.lifeguardian.business.mine.view.MentalHealthFragment;
import com.galrenex.lifeguardian.business.mine.view.MineActivity;
import com.galrenex.lifeguardian.business.mine.view.SportFrequencyFragment;
import com.galrenex.lifeguardian.business.mine.view.UserBaseInfoFragment;
import com.galrenex.lifeguardian.business.mine.view.UserBodyInfoFragment;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBodyFile;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import standin.server.BackendServer;

/** The user's base info and body file, with the questionnaires the body file opens. */
@RunWith(RobolectricTestRunner.class)
public class MineProfileJobsTest {
    private static BackendServer server;

    @BeforeClass
    public static void startServer() throws Exception {
        server = AreaJobs.startServer();
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        System.clearProperty("lifeguardian.server");
    }

    private static String info(Activity activity, int item) {
        return ((TextView) activity.findViewById(item).findViewById(R.id.tv_listInfo)).getText().toString();
    }

    private static void confirmDialog() throws Exception {
        click(ShadowDialog.getLatestDialog().findViewById(R.id.dialog_base_Ok));
    }

    @Test
    public void bodyFileKeepsTheHeightAndTheChosenMentalHealthAndSport() throws Exception {
        String userId = AreaJobs.login("body-owner");
        server.put(userId, "MentalHealthQuestionnaire", "{\"id\":\"1\",\"name\":\"心情平稳\",\"selected\":\"1\"}");
        server.put(userId, "MentalHealthQuestionnaire", "{\"id\":\"2\",\"name\":\"经常焦虑\",\"selected\":\"0\"}");
        server.put(userId, "SportQuestionnaire", "{\"id\":\"3\",\"name\":\"每周三次\",\"selected\":\"0\"}");
        final Activity activity = start(MineActivity.class, UserBodyInfoFragment.class, null);
        assertEquals("未记录", info(activity, R.id.item_height));
        click(activity, R.id.item_height);
        confirmDialog();
        assertEquals("160  CM", info(activity, R.id.item_height));

        click(activity, R.id.item_mentalHealth);
        assertTrue(top(activity) instanceof MentalHealthFragment);
        waitFor(() -> laidOut(activity, R.id.rv_selectRecord).getAdapter().getItemCount() == 2);
        AreaJobs.tapRow(laidOut(activity, R.id.rv_selectRecord), 1);
        click(activity, R.id.titleBar_right);
        waitFor(() -> top(activity) instanceof UserBodyInfoFragment);
        assertEquals("经常焦虑", info(activity, R.id.item_mentalHealth));

        click(activity, R.id.item_sportFrequency);
        assertTrue(top(activity) instanceof SportFrequencyFragment);
        waitFor(() -> laidOut(activity, R.id.rv_selectRecord).getAdapter().getItemCount() == 1);
        // No option is flagged, so saving keeps the first.
        click(activity, R.id.titleBar_right);
        waitFor(() -> top(activity) instanceof UserBodyInfoFragment);
        assertEquals("每周三次", info(activity, R.id.item_sportFrequency));

        // The server kept all three.
        final Activity again = start(MineActivity.class, UserBodyInfoFragment.class, null);
        waitFor(() -> info(again, R.id.item_height).equals("160 CM"));
        assertEquals("经常焦虑", info(again, R.id.item_mentalHealth));
        assertEquals("每周三次", info(again, R.id.item_sportFrequency));
    }

    @Test
    public void baseInfoAsksForTheMissingFieldsThenSaves() throws Exception {
        AreaJobs.login("baseowner");
        final Activity activity = start(MineActivity.class, UserBaseInfoFragment.class, null);
        assertEquals("baseowner", info(activity, R.id.item_userName));
        click(activity, R.id.titleBar_right);
        waitFor(() -> toast("请选择出生年月"));
        click(activity, R.id.item_birthday);
        confirmDialog();
        click(activity, R.id.titleBar_right);
        waitFor(() -> toast("请选择身高"));
        click(activity, R.id.item_height);
        confirmDialog();
        UserBodyFile body = new UserBodyFile();
        body.setWeight("60.5");
        body.setBust("90.0");
        body.setWaist("70.0");
        body.setHip("95.0");
        UserManager.getInstance().update(body);
        final Activity filled = start(MineActivity.class, UserBaseInfoFragment.class, null);
        click(filled, R.id.item_birthday);
        confirmDialog();
        click(filled, R.id.item_height);
        confirmDialog();
        click(filled, R.id.titleBar_right);
        waitFor(() -> toast("修改成功！"));
    }
}
