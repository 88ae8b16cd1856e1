/*
 * Shows a uric acid reading from a Bluetooth analyzer on the device measurement screen. Broadcasts
 * with the "UricAcidAnalyzer" action arrive in broadcastReceiver, which parses the reading and
 * calls testEnd. isGotData lets only the first reading of a test through, until reSetView clears
 * it. testEnd updates the dial and labels, ends the session and disconnects, fills the result list
 * and share data, and uploads an ADD_UA record.
 */
package com.galrenex.lifeguardian.business.measure.device.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.DeviceDataHelper;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryUricAcidFragment;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualEntryActivity;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualUricAcidFragment;
import com.galrenex.lifeguardian.business.measure.device.model.AddUAMsgBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.customview.Turntable_CircleView;
import com.tool.util.DateUtils;
import com.jalvinor.bluetooth.modle.UricAcidAnalyzerDataEntity;

import java.util.ArrayList;
import java.util.List;

public class UAFragment extends DeviceBaseFragment {

    private Turntable_CircleView tasksView;
    private TextView textViewUa, textViewShowTip;

    /**
     * Set by testEnd and cleared by initViews and reSetView. While it is true, later analyzer
     * broadcasts are logged but not shown or uploaded, so one test yields one record.
     */
    private boolean isGotData;

    @Override
    protected int getHeadContentViewId() {
        return R.layout.layout_uric_acid_head;
    }

    @Override
    protected void initViews() {
        tasksView = headContentView.findViewById(R.id.tasks_view);
        textViewUa = headContentView.findViewById(R.id.tv_ua_num);
        tasksView.setType(Turntable_CircleView.TasksEnum.XUEYA);
        textViewShowTip = headContentLayout.findViewById(R.id.tv_show_tip);

        isGotData = false;
    }

    @Override
    protected String getTitle() {
        return getResources().getString(R.string.uric_acid_instrument);
    }

    @Override
    protected List<IntentFilter> getBroadCastIntent() {
        List<IntentFilter> list = new ArrayList<>();
        // Only this one action is registered. broadcastReceiver checks the same string and also
        // uses it as the extras key for the parcelable entity.
        list.add(new IntentFilter("UricAcidAnalyzer"));
        return list;
    }

    @Override
    protected void broadCastReceiver(Intent intent) {
        if (intent.getAction().equals("UricAcidAnalyzer")) {
            Bundle mBundle = intent.getExtras();
            // A broadcast without an entity under this key is ignored.
            UricAcidAnalyzerDataEntity uricAcidAnalyzerDataEntity = mBundle.getParcelable("UricAcidAnalyzer");
            if (uricAcidAnalyzerDataEntity != null) {

                Log.e(TAG, "UA==" + uricAcidAnalyzerDataEntity.getUricAcid());

                if (!isGotData) {
                    // The analyzer reports the value as text, so a string that is not a number
                    // makes parseFloat throw NumberFormatException at this point.
                    testEnd(Float.parseFloat(uricAcidAnalyzerDataEntity.getUricAcid()));
                }
            }
        }
    }


    @Override
    protected void reSetView() {
        super.reSetView();
        // Clearing isGotData re-arms broadcastReceiver, so the next reading starts a new test.
        textViewUa.setText("0");
        textViewShowTip.setText("");
        isGotData = false;
    }

    /**
     * Publishes one finished reading. The state, display, session end, result row, share data and
     * upload all use the same float value.
     */
    private void testEnd(float UA) {
        // Set before any other work, so every later broadcast is ignored until reSetView runs.
        isGotData = true;
        String UAState = new DeviceDataHelper(HearthParamEnum.UA.name()).checkDataState(UA);
        // A null state from checkDataState becomes an empty string, so the tip label and share
        // data get blank text.
        if( UAState == null ) UAState = "";

        textViewShowTip.setText(UAState);
        textViewUa.setText(String.valueOf(UA));
        // Dial progress is the reading times 100. For example, 0.42 mmol/L gives about 42.
        tasksView.setProgress(100 * UA);

        super.finishTestDisConnect(getResources().getString(R.string.testEnd));
        // These are single-entry parallel lists: the parameter, its mmol/L unit and its value
        // share index 0.
        List<HearthParamEnum> paramEna = new ArrayList<HearthParamEnum>();
        paramEna.add(HearthParamEnum.UA);
        List<String> unit = new ArrayList<String>();
        unit.add(getResources().getString(R.string.mmol_l_unit));
        List<String> results = new ArrayList<String>();
        results.add(UA + "");
        super.setResultData(paramEna, unit, results, null);
        super.getShareData(HearthParamEnum.UA, getResources().getString(R.string.mmol_l_unit), UA + "", UAState);
        AddUAMsgBean msgBean = new AddUAMsgBean();
        msgBean.setUA(String.valueOf(UA));
        // ManualEntry is "0" for readings that reach the server through this analyzer screen.
        msgBean.setManualEntry("0");
        msgBean.setMeasureDate(DateUtils.getNowDateTime());
        super.addDataToService(NetRequestMethodNameEnum.ADD_UA, msgBean);
    }

    @Override
    protected String getDeviceName() {
        return getResources().getString(R.string.uric_acid_instrument);
    }

    @Override
    protected String getDeviceKey() {
        return "UricAcidAnalyzer";
    }

    /**
     * Nothing is drawn while testing. The view changes only when testEnd receives a reading.
     */
    @Override
    protected void testIngRefreshView() {

    }

    @Override
    protected String getInstructionForUse() {
        return "http://www.healthvendor.example/app/appweb/operate-ua";
    }

    @Override
    protected void toManualEntryFragment() {
        // Opens ManualEntryActivity and passes it the class name of the fragment to host.
        // toHistoryRecordFragment does the same for the history screen.
        goActivity(ManualUricAcidFragment.class.getName(), ManualEntryActivity.class, null);
    }

    @Override
    protected void toHistoryRecordFragment() {
        goActivity(HistoryUricAcidFragment.class.getName(), HistoryActivity.class, null);
    }
}
