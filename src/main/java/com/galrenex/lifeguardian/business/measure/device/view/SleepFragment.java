/*
 * Shows wristband sleep data for one day: a total read from the band, and a wake/deep/shallow
 * breakdown supplied by a presenter. initViews binds the header and bottom widgets.
 * initCommonBusiness then creates SleepPresenter and asks it for the switcher's day, and the
 * presenter answers through setSleepDetail or showErrMsg. When the band is connected,
 * connectedBleBusiness requests sleep data, and broadCastReceiver takes DATA_SLEEP entities off
 * the "Wristband" action to fill the total through testEnd. The day arrows reload the breakdown,
 * and the header arrows ask WristbandActivity to move to a neighbouring fragment.
 */
package com.galrenex.lifeguardian.business.measure.device.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.device.ISleepContract;
import com.galrenex.lifeguardian.business.measure.device.presenter.SleepPresenter;
import com.galrenex.lifeguardian.customview.SwitchDay_LinearLayout;
import com.tool.util.DateUtils;
import com.jalvinor.bluetooth.ble.common.IWristBandTooth;
import com.jalvinor.bluetooth.modle.WristbandDataEntity;
import com.jalvinor.bluetooth.ble.analysis.Wristband;

import java.util.ArrayList;
import java.util.List;

public class SleepFragment extends DeviceBaseFragment implements View.OnClickListener, ISleepContract.ISleepView {


    /**
     * Header total-sleep text, written only by testEnd from the band's value.
     */
    private TextView tv_sleepNum_hour;
    private TextView tv_sleepNum_minute;
    private TextView tv_sleep_state;

    private SwitchDay_LinearLayout switchDay_linearLayout;
    /**
     * Created in initCommonBusiness, and onClick's day cases call it, so those cases depend on
     * that method having run.
     */
    private ISleepContract.ISleepPresenter presenter;

    /**
     * layout_wakeTime
     **/
    private TextView tv_wake_hour;
    private TextView tv_wake_minute;

    /**
     * layout_deepSleep
     **/
    private TextView tv_deepSleep_hour;
    private TextView tv_deepSleep_minute;
    /**
     * layout_shallowSleep
     **/
    private TextView tv_shallowSleep_hour;
    private TextView tv_shallowSleep_minute;


    @Override
    protected int getHeadContentViewId() {
        return R.layout.layout_wristband_sleep_head;
    }


    @Override
    protected int getBottomContentViewId() {
        return R.layout.layout_wristband_sleep_bottom;
    }


    /**
     * Reads headContentView and bottomContentView, the views built from the layout ids above, and
     * casts the host to WristbandActivity for the title bar.
     */
    @Override
    protected void initViews() {
        ((WristbandActivity) getActivity()).setTitleBar();
        ((WristbandActivity) getActivity()).showTitleBarColor(R.color.wristband_sleep_color);

        // The fragment switcher is an included layout, so its children are looked up through its
        // container.
        TextView tv_switch_content = (TextView) headContentView.findViewById(R.id.layout_switch_fragment).findViewById(R.id.fragment_switch_content);
        tv_switch_content.setText(getResources().getString(R.string.sleep));

        ImageView img_title = (ImageView) headContentView.findViewById(R.id.layout_switch_fragment).findViewById(R.id.fragment_switch_icon);
        img_title.setImageDrawable(ContextCompat.getDrawable(getActivity(), R.drawable.sleep));


        TextView tv_ToRight = (TextView) headContentView.findViewById(R.id.layout_switch_fragment).findViewById(R.id.tv_ToRight);
        TextView tv_ToLeft = (TextView) headContentView.findViewById(R.id.layout_switch_fragment).findViewById(R.id.tv_ToLeft);

        tv_sleepNum_hour = (TextView) headContentView.findViewById(R.id.sleepNum_hour);
        tv_sleepNum_minute = (TextView) headContentView.findViewById(R.id.sleepNum_minute);
        tv_sleep_state = (TextView) headContentView.findViewById(R.id.sleep_state);

        // The wake, deep and shallow rows reuse the same child ids, so each lookup goes through
        // its row container first; a direct lookup would find only the first match.
        tv_wake_hour = (TextView) bottomContentView.findViewById(R.id.layout_wakeTime).findViewById(R.id.sleepTime_hours);
        tv_wake_minute = (TextView) bottomContentView.findViewById(R.id.layout_wakeTime).findViewById(R.id.sleepTime_minute);
        tv_deepSleep_hour = (TextView) bottomContentView.findViewById(R.id.layout_deepSleep).findViewById(R.id.sleepTime_hours);
        tv_deepSleep_minute = (TextView) bottomContentView.findViewById(R.id.layout_deepSleep).findViewById(R.id.sleepTime_minute);
        tv_shallowSleep_hour = (TextView) bottomContentView.findViewById(R.id.layout_shallowSleep).findViewById(R.id.sleepTime_hours);
        tv_shallowSleep_minute = (TextView) bottomContentView.findViewById(R.id.layout_shallowSleep).findViewById(R.id.sleepTime_minute);


        tv_ToLeft.setText("<");
        tv_ToRight.setText(">");

        // Both day arrows and both fragment arrows share this fragment's onClick, which tells them
        // apart by view id.
        switchDay_linearLayout = (SwitchDay_LinearLayout) bottomContentView.findViewById(R.id.layout_switch_day);
        switchDay_linearLayout.findViewById(R.id.left_time).setOnClickListener(this);
        switchDay_linearLayout.findViewById(R.id.right_time).setOnClickListener(this);
        tv_ToLeft.setOnClickListener(this);
        tv_ToRight.setOnClickListener(this);

        setBackgroundColor(R.color.wristband_sleep_color);
    }


    @Override
    protected void connectedBleBusiness() {
        // The link object comes from the activity and may be null, in which case no sleep request
        // is sent.
        IWristBandTooth wristBandTooth = ((WristbandActivity) getActivity()).getBleTooth();

        if (wristBandTooth != null) {
            wristBandTooth.getSleep();
        }
    }

    @Override
    protected String getInstructionForUse() {
        return "http://www.healthapp.example/app/appweb/operate-band";
    }

    @Override
    protected boolean isShowLayoutBottom() {
        return false;
    }


    @Override
    protected void initCommonBusiness() {
        // Base setup runs first, then the presenter is built and asked for the breakdown of the
        // day the switcher currently shows, which initViews has already assigned.
        super.initCommonBusiness();
        presenter = new SleepPresenter(this);
        presenter.getSleep(switchDay_linearLayout.getDayTime());
    }


    @Override
    protected String getTitle() {
        return getResources().getString(R.string.wristBand);
    }


    @Override
    protected List<IntentFilter> getBroadCastIntent() {
        List<IntentFilter> intentFilterList = new ArrayList<>();
        // A single action name, which also serves as the extra key read in broadCastReceiver and
        // as getDeviceKey's value.
        intentFilterList.add(new IntentFilter("Wristband"));
        return intentFilterList;
    }

    @Override
    protected boolean isSetTitleBar() {
        return false;
    }

    @Override
    protected void broadCastReceiver(Intent intent) {
        // StepFragment listens on the same action, so the sign check below keeps only sleep
        // packets here and ignores real-time ones.
        if (intent.getAction().equals("Wristband")) {
            Bundle bd = intent.getExtras();
            if (bd != null) {
                // The parcelable is stored under the action name itself.
                WristbandDataEntity wristbandDataEntity = bd.getParcelable(intent.getAction());

                if (wristbandDataEntity != null) {
                    if (Wristband.DATA_SLEEP.equals(wristbandDataEntity.getSign())) {
                        int sleepTime = wristbandDataEntity.getSleepTime();
                        testEnd(sleepTime);
                    }
                }
            }
        }
    }

    /**
     * Splits the band's sleep value with DateUtils.getHoursAndMinute, sending index 0 to the hour
     * text and index 1 to the minute text, then leaves the test state through finishTest with a
     * message.
     */
    private void testEnd(int sleepTime) {
        tv_sleepNum_hour.setText("" + DateUtils.getHoursAndMinute(sleepTime)[0]);
        tv_sleepNum_minute.setText("" + DateUtils.getHoursAndMinute(sleepTime)[1]);
        super.finishTest("同步手环数据成功");
    }

    @Override
    protected String getDeviceKey() {
        return "Wristband";
    }

    @Override
    protected void testIngRefreshView() {

    }


    @Override
    public void onClick(View v) {
        // Day arrows move the switcher first, so that getDayTime returns the new day before the
        // presenter is asked again.
        switch (v.getId()) {
            case R.id.left_time:
                switchDay_linearLayout.leftClick();
                presenter.getSleep(switchDay_linearLayout.getDayTime());
                break;
            case R.id.right_time:
                switchDay_linearLayout.rightClick();
                presenter.getSleep(switchDay_linearLayout.getDayTime());
                break;
            case R.id.tv_ToLeft:
                ((WristbandActivity) getActivity()).toLeftFragment();
                break;
            case R.id.tv_ToRight:
                ((WristbandActivity) getActivity()).toRightFragment();
                break;

            default:
                break;
        }
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        // Sibling fragments in WristbandActivity set their own title colour, so this one's colour
        // is restored whenever it is shown again.
        if (!hidden) {
            ((WristbandActivity) getActivity()).showTitleBar(R.color.wristband_sleep_color);

        }
    }

    @Override
    public void setSleepDetail(String deepSleep, String shallowSleep, String awake) {
        if (!awake.equals("0")) {
            tv_wake_hour.setText("" + DateUtils.getHoursAndMinute(Integer.parseInt(awake))[0]);
            tv_wake_minute.setText("" + DateUtils.getHoursAndMinute(Integer.parseInt(awake))[1]);
        } else {
            tv_wake_hour.setText(awake);
            tv_wake_minute.setText(awake);
        }


        if (!deepSleep.equals("0")) {
            tv_deepSleep_hour.setText("" + DateUtils.getHoursAndMinute(Integer.parseInt(deepSleep))[0]);
            tv_deepSleep_minute.setText("" + DateUtils.getHoursAndMinute(Integer.parseInt(deepSleep))[1]);
        } else {
            tv_deepSleep_hour.setText(deepSleep);
            tv_deepSleep_minute.setText(deepSleep);
        }
        if (!shallowSleep.equals("0")) {
            tv_shallowSleep_hour.setText("" + DateUtils.getHoursAndMinute(Integer.parseInt(shallowSleep))[0]);
            tv_shallowSleep_minute.setText("" + DateUtils.getHoursAndMinute(Integer.parseInt(shallowSleep))[1]);
        } else {
            tv_shallowSleep_hour.setText(shallowSleep);
            tv_shallowSleep_minute.setText(shallowSleep);
        }
    }

    @Override
    public void showErrMsg(String err) {
        // Presenter errors go to the base class message display.
        super.showMsg(err);
    }
}
