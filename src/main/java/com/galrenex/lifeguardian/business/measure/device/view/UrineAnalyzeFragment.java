/*
 * Shows an eleven-item urine strip result from a Bluetooth analyzer. broadcastReceiver copies
 * every item of an "UrineAnalyzer" broadcast into the string fields, then calls the base testIng
 * and then testEnd, so each broadcast is a finished test. testEnd shows pH and builds the result
 * rows through setResultData and getResultRcyBean. It then reorders the lists for the share data
 * and uploads an ADD_URAN record. pH and SG rows come from the presenter and their share states
 * from DeviceDataHelper; the other items are judged as text by getParamState.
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
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryUranActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryUranSGFragment;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualEntryActivity;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualUranFragment;
import com.galrenex.lifeguardian.business.measure.device.model.AddUranMsgBean;
import com.galrenex.lifeguardian.business.measure.device.model.DeviceTestResultDataRcyBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.customview.WaveView;
import com.tool.util.CollectionUtils;
import com.tool.util.DateUtils;
import com.jalvinor.bluetooth.modle.UrineAnalyzerDataEntity;

import java.util.ArrayList;
import java.util.List;

public class UrineAnalyzeFragment extends DeviceBaseFragment {

    private final String TAG = getClass().getSimpleName();

    private TextView tvPH, tvState;
    private WaveView waveView;

    /**
     * Holds the latest strip readings as text, one per item. They start empty and are overwritten
     * by each broadcast, but reSetView does not clear them.
     */
    private String LEU = "", NIT = "", UBG = "", PRO = "", PH = "", BLD = "", SG = "",
            KET = "", BIL = "", GLU = "", VC = "";

    @Override
    protected int getHeadContentViewId() {
        return R.layout.fragment_urine;
    }

    @Override
    protected void initViews() {
        waveView = (WaveView) headContentView.findViewById(R.id.wave_view);

        tvPH = (TextView) headContentView.findViewById(R.id.tv_ph);

        tvState = headContentView.findViewById(R.id.tv_state);

        setWaveView(0f);


    }

    /**
     * Maps a pH value onto the wave's progress, falling linearly from 400 at pH 0 to 0 at pH 8.5.
     * For example, 6.0 gives (1 - 6.0/8.5) * 400 = 117.6, which truncates to 117. Values above 8.5
     * give a negative progress.
     */
    private void setWaveView(float v){
        int progress = (int) ((1 - v / 8.5) * 400);

        waveView.setProgress(progress);
    }

    @Override
    protected String getTitle() {
        return getResources().getString(R.string.urine_instrument);
    }

    @Override
    protected List<IntentFilter> getBroadCastIntent() {
        List<IntentFilter> list = new ArrayList<>();
        list.add(new IntentFilter("UrineAnalyzer"));
        return list;
    }


    @Override
    protected void broadCastReceiver(Intent intent) {
        if (intent.getAction().equals("UrineAnalyzer")) {
            Bundle mBundle = intent.getExtras();
            if (mBundle != null) {
                // The entity is stored under the action name as its extras key. A missing bundle
                // or entity leaves all fields unchanged.
                UrineAnalyzerDataEntity entity = mBundle.getParcelable(intent.getAction());
                if (entity != null) {
                    BIL = entity.getBIL();
                    BLD = entity.getBLD();
                    GLU = entity.getGLU();
                    KET = entity.getKET();
                    LEU = entity.getLEU();
                    NIT = entity.getNIT();
                    PH = entity.getPH();
                    PRO = entity.getPRO();
                    SG = entity.getSG();
                    UBG = entity.getUBG();
                    VC = entity.getVC();

                    Log.e(TAG, "BIL==" + BIL);
                    Log.e(TAG, "BLD==" + BLD);
                    Log.e(TAG, "GLU==" + GLU);
                    Log.e(TAG, "KET==" + KET);
                    Log.e(TAG, "LEU==" + LEU);
                    Log.e(TAG, "NIT==" + NIT);
                    Log.e(TAG, "PH==" + PH);
                    Log.e(TAG, "PRO==" + PRO);
                    Log.e(TAG, "SG==" + SG);
                    Log.e(TAG, "UBG==" + UBG);
                    Log.e(TAG, "VC==" + VC);

                    // Each broadcast carries a complete result, so the test is marked running and
                    // then finished at once.
                    super.testIng();
                    testEnd();

                }
            }
        }
    }

    @Override
    protected String getDeviceKey() {
        return "UrineAnalyzer";
    }

    @Override
    protected void testIngRefreshView() {
        // pH arrives as text. When it is empty or not a number, the parse fails, the stack trace
        // is printed and the wave keeps its last position.
        try {
            float f = Float.parseFloat(PH);
            setWaveView(f);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
    }

    @Override
    protected String getInstructionForUse() {
        return "http://www.healthvendor.example/app/appweb/operate-uran";
    }

    @Override
    protected void reSetView() {
        super.reSetView();
        // Only the labels and the wave are reset. The reading fields keep their last values until
        // the next broadcast overwrites them.
        tvState.setText("");
        tvPH.setText("");
        setWaveView(0f);
    }

    /**
     * Builds and publishes the result of a finished test from the reading fields. The result rows,
     * share data and upload bean each take their own ordering of the same eleven values.
     */
    private void testEnd() {
        super.finishTestDisConnect(getResources().getString(R.string.testEnd));
        // Sets the row order for the result list, with pH fourth. Results are added below in the
        // same order, so each index pairs a parameter with its value.
        List<HearthParamEnum> paramEna = new ArrayList<>();
        paramEna.add(HearthParamEnum.SG);
        paramEna.add(HearthParamEnum.PRO);
        paramEna.add(HearthParamEnum.UBG);
        paramEna.add(HearthParamEnum.pH);
        paramEna.add(HearthParamEnum.BLD);
        paramEna.add(HearthParamEnum.BIL);
        paramEna.add(HearthParamEnum.NIT);
        paramEna.add(HearthParamEnum.LEU);
        paramEna.add(HearthParamEnum.GLU);
        paramEna.add(HearthParamEnum.VC);
        paramEna.add(HearthParamEnum.KET);
        List<String> unit = new ArrayList<>();
        // The items carry no unit, so the unit list is padded with one empty string per parameter,
        // 11 in all. This keeps the three lists the same length.
        while (unit.size() < paramEna.size()){
            unit.add("");
        }
        List<String> results = new ArrayList<>();
        results.add(SG);
        results.add(PRO);
        results.add(UBG);
        results.add(PH);
        results.add(BLD);
        results.add(BIL);
        results.add(NIT);
        results.add(LEU);
        results.add(GLU);
        results.add(VC);
        results.add(KET);
        tvPH.setText(PH);
        setResultData(paramEna, unit, results);

        // Moves pH from index 3 to the end of all three lists: SG, PRO, UBG, pH, BLD … KET becomes
        // SG, PRO, UBG, BLD … KET, pH. That matches the order in which listState is built below.
        unit.remove(3);
        results.remove(3);
        paramEna.remove(3);
        unit.add("");
        paramEna.add(HearthParamEnum.pH);
        results.add(PH);

        List<String> listState = new ArrayList<>();// 判断状态
        // SG and pH are judged numerically by DeviceDataHelper and get an empty state when blank.
        // The other nine use the text rule of getParamState.
        listState.add(SG.equals("")?"":new DeviceDataHelper(HearthParamEnum.SG.name()).checkDataState(Float.parseFloat(SG)));
        listState.add(getParamState(PRO));
        listState.add(getParamState(UBG));
        listState.add(getParamState(BLD));
        listState.add(getParamState(BIL));
        listState.add(getParamState(NIT));
        listState.add(getParamState(LEU));
        listState.add(getParamState(GLU));
        listState.add(getParamState(VC));
        listState.add(getParamState(KET));
        listState.add(PH.equals("")?"":new DeviceDataHelper(HearthParamEnum.pH.name()).checkDataState(Float.parseFloat(PH)));

        super.getShareData(paramEna, unit, results, listState);

        AddUranMsgBean addUranMsgBean = new AddUranMsgBean();
        addUranMsgBean.setSG(SG);
        addUranMsgBean.setPRO(PRO);
        addUranMsgBean.setUBG(UBG);
        addUranMsgBean.setpH(PH);
        addUranMsgBean.setBLD(BLD);
        addUranMsgBean.setBIL(BIL);
        addUranMsgBean.setNIT(NIT);
        addUranMsgBean.setLEU(LEU);
        addUranMsgBean.setGLU(GLU);
        addUranMsgBean.setVC(VC);
        addUranMsgBean.setKET(KET);
        // ManualEntry is "0" for readings that reach the server through this analyzer screen.
        addUranMsgBean.setManualEntry("0");
        addUranMsgBean.setMeasureDate(DateUtils.getNowDateTime());
        super.addDataToService(NetRequestMethodNameEnum.ADD_URAN, addUranMsgBean);
    }

    /**
     * Builds one result row per parameter by walking the three lists in step, so unitList and
     * results must hold at least as many entries as paramEna. Any row whose state is not "正常"
     * (normal) turns the background red, and the pH row's state is also shown in tvState. An empty
     * parameter list leaves the rows and background untouched.
     */
    private void setResultData(List<HearthParamEnum> paramEna, List<String> unitList, List<String> results) {

        List<DeviceTestResultDataRcyBean> list = new ArrayList<>();

        if (CollectionUtils.collectionState(paramEna) == CollectionUtils.COLLECTION_UNEMPTY) {
            boolean normal = true;
            for (int index = 0; index < paramEna.size(); index++) {
                HearthParamEnum paramName = paramEna.get(index);
                String resultNum = results.get(index);

                DeviceTestResultDataRcyBean resultRcyBean = getResultRcyBean(paramName,unitList.get(index),resultNum);

                list.add(resultRcyBean);

                if(!"正常".equals(resultRcyBean.getState())) {
                    normal = false;
                }

                // Matches on the display name, because the row stores paramName.getName() rather
                // than the enum.
                if( resultRcyBean.getParamName().equals(HearthParamEnum.pH.getName())){
                    tvState.setText(resultRcyBean.getState());
                }

            }

            if( !normal ){
                setBackgroundColor(R.color.nonormal_red);

            }

            setRcyData(list);
        }
    }

    /**
     * pH and SG rows are built by the presenter with an empty last argument. Every other item gets
     * a qualitative row whose reference range reads "- 阴性" (negative) and whose state comes from
     * getParamState.
     */
    private DeviceTestResultDataRcyBean getResultRcyBean(HearthParamEnum paramName, String unit, String resultNum) {
        DeviceTestResultDataRcyBean deviceTestResultDataRcyBean = new DeviceTestResultDataRcyBean();
        if( paramName.name().equals(HearthParamEnum.pH.name()) || paramName.name().equals(HearthParamEnum.SG.name())){
            deviceTestResultDataRcyBean = getPresenter().getRcyResultBean(paramName, unit, resultNum, "");
        }else {
            deviceTestResultDataRcyBean.setState(getParamState(resultNum));
            deviceTestResultDataRcyBean.setParamArea("- 阴性");
            deviceTestResultDataRcyBean.setParamName(paramName.getName());
            deviceTestResultDataRcyBean.setParamUnit(unit);
            deviceTestResultDataRcyBean.setResult(resultNum);
        }

        return deviceTestResultDataRcyBean;
    }

    /**
     * A reading is normal only when it contains "-" and no "+". So "-" is normal, while "+-", "1+"
     * and an empty string are all abnormal.
     */
    private String getParamState(String resultNum){
        String state;
        if (resultNum.contains("-") && !resultNum.contains("+")) {
            state = "正常";
        }else {
            state = "异常";
        }
        return state;
    }

    @Override
    protected String getDeviceName() {
        return getResources().getString(R.string.urine_instrument);
    }

    @Override
    protected void toHistoryRecordFragment() {
        goActivity(HistoryUranSGFragment.class.getName(), HistoryUranActivity.class, null);
    }

    @Override
    protected void toManualEntryFragment() {
        goActivity(ManualUranFragment.class.getName(), ManualEntryActivity.class, null);
    }
}
