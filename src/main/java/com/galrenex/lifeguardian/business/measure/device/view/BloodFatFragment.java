/*
 * Shows a blood-lipid meter's reading: a broadcast carrying a parcelable lipid entity fills five
 * string fields, the dial shows the cholesterol ratio, and the measurement is closed out in the
 * same receive call. The base class drives the flow through the overridden hooks.
 * getBroadCastIntent and getDeviceKey both use the action "BloodFat", broadCastReceiver stores the
 * values, and testEnd passes them on to the result display, the share page and the upload bean.
 * The five fields are the only state shared between the receiver, setView and testEnd, and once a
 * reading has arrived they never hold an empty string.
 */
package com.galrenex.lifeguardian.business.measure.device.view;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.util.Log;
import android.widget.TextView;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryBloodLapidActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryBloodLapidRatioFragment;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualBloodLipidFragment;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualEntryActivity;
import com.galrenex.lifeguardian.business.measure.device.model.AddBloodLipidMsgBean;
import com.galrenex.lifeguardian.business.measure.device.model.DeviceShareDataBean;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.customview.PointerView;
import com.tool.util.DateUtils;
import com.jalvinor.bluetooth.modle.BloodFatDataEntity;

import java.util.ArrayList;
import java.util.List;

/*
 * 血脂仪
 */

public class BloodFatFragment extends DeviceBaseFragment {

	private final String TAG = this.getClass().getSimpleName();
	
	private TextView tv_bloodFat;
	private PointerView pointer;
	/**
	 * The five reading fields start empty and are overwritten together on each broadcast; setView
	 * and testEnd read them only after broadCastReceiver has set them.
	 */
	private String CHOL = "";// 总胆固醇
	private String HDL_CHOL = "";// HDL-胆固醇高密度脂蛋白胆固醇
	private String TRIG = "";// 甘油三脂（三酰甘油）
	private String CALC_LDL = "";// LDL-C低密度脂蛋白胆固醇
	private String TC_HDL = "";//血脂比
	
	private List<DeviceShareDataBean> shareDataList;

	@Override
	protected int getHeadContentViewId() {
		return R.layout.fragment_blood_fat;
	}

	@Override
	protected void initViews() {
		tv_bloodFat = (TextView) headContentView.findViewById(R.id.tv_bloodFat);
		pointer = (PointerView) headContentView.findViewById(R.id.bloodFat_pointer);
	}

	@Override
	protected String getTitle() {
		return getString(R.string.blood_fat);
	}

	@Override
	protected List<IntentFilter> getBroadCastIntent() {
		List<IntentFilter> filters = new ArrayList<IntentFilter>();
		// The action string must equal getDeviceKey's value and the check in broadCastReceiver,
		// because it is also the bundle key the entity is read from.
		IntentFilter filter = new IntentFilter("BloodFat");
		filters.add(filter);
		return filters;
	}

	

	@Override
	protected void broadCastReceiver(Intent intent) {
		if (intent.getAction().equals("BloodFat")) {
			Bundle bundle = intent.getExtras();
			if (bundle != null) {
				// The parcelable is stored under a key equal to the action name, so the action
				// string doubles as the bundle key.
				BloodFatDataEntity bloodFatDataEntity = bundle.getParcelable(intent.getAction());
				if (bloodFatDataEntity != null) {

					// 解析 data
					CHOL = bloodFatDataEntity.getCHOL();
					// Each empty field becomes "0" so the display, the parse in setView and the
					// uploaded bean get numeric text; a missing HDL value, for example, is shown
					// and sent as 0.
					CHOL = CHOL.equals("") ? "0" : CHOL;
					HDL_CHOL = bloodFatDataEntity.getHDL_CHOL();
					HDL_CHOL = HDL_CHOL.equals("") ? "0" : HDL_CHOL;
					TRIG = bloodFatDataEntity.getTRIG();
					TRIG = TRIG.equals("") ? "0" : TRIG;
					CALC_LDL = bloodFatDataEntity.getCALC_LDL();
					CALC_LDL = CALC_LDL.equals("") ? "0" : CALC_LDL;
					
					TC_HDL = bloodFatDataEntity.getTC_HDL();
					TC_HDL = TC_HDL.equals("") ? "0" : TC_HDL;

					Log.e(TAG, "CHOL==" + CHOL);
					Log.e(TAG, "HDL_CHOL==" + HDL_CHOL);
					Log.e(TAG, "TRIG==" + TRIG);
					Log.e(TAG, "CALC_LDL==" + CALC_LDL);
					Log.e(TAG, "TC_HDL==" + TC_HDL);

					// testIng and testEnd run back to back, so one broadcast serves as both the
					// in-progress update and the final result.
					super.testIng();// 这里需要改成与血糖类似的接受数据

					testEnd();
				}
			}
		}
	}

	@Override
	protected String getDeviceKey() {
		return "BloodFat";
	}

	@Override
	protected void testIngRefreshView() {
		setView();
	}

	@Override
	protected String getInstructionForUse() {
		return "http://www.vendor.example/app/appweb/operate-bloodlipid";
	}

	/**
	 * 设置数据展示
	 */
	private void setView() {
		// The dial angle is the ratio times 40, while the text shows the ratio unchanged; a ratio
		// of "3.5" sets the angle to 140.
		tv_bloodFat.setText(TC_HDL);
		pointer.setAngle(Float.parseFloat(TC_HDL)*40f);
	}

	/**
	 * 测量结束的时候要调用的，展示数据
	 */
	private void testEnd() {

		// The share list is created on the first completed reading and kept for later readings.
		if (shareDataList == null) {
			shareDataList = new ArrayList<DeviceShareDataBean>();
		}

		// 测量结束要回调
		super.finishTestDisConnect(getResources().getString(R.string.testEnd));
		// 设置测量结果显示
		List<HearthParamEnum> paramEnaList = new ArrayList<HearthParamEnum>();
		// This order must match resultList below, index by index: TC with CHOL, TG with TRIG, HDL
		// with HDL_CHOL, LDL with CALC_LDL.
		paramEnaList.add(HearthParamEnum.TC);// 总胆固醇
		paramEnaList.add(HearthParamEnum.TG);// 甘油三酯
		paramEnaList.add(HearthParamEnum.HDL);// HDL-胆固醇
		paramEnaList.add(HearthParamEnum.LDL);// LDL-胆固醇

		List<String> unitList = new ArrayList<String>();
		// Adds one mmol/L unit per parameter, giving four entries for the four parameters above.
		while (unitList.size() < paramEnaList.size()) {
			unitList.add("mmol/L");
		}

		List<String> resultList = new ArrayList<String>();
		resultList.add(CHOL);
		resultList.add(TRIG);
		resultList.add(HDL_CHOL);
		resultList.add(CALC_LDL);

		setShareList(paramEnaList, unitList, resultList);// 记录分享的项目
		super.setResultData(paramEnaList, unitList, resultList, null);


		// The ratio is appended only after setResultData, so the result call gets four entries and
		// the share call five, with an empty unit for the unitless ratio.
		paramEnaList.add(HearthParamEnum.BloodLipidRation);// 血脂比
		unitList.add("");
		resultList.add(TC_HDL);

		// 页面分享
		super.getShareData(paramEnaList, unitList, resultList);

		// 记录数据至本地和最服务器
		AddBloodLipidMsgBean addBloodLipidMsgBean = new AddBloodLipidMsgBean();
		addBloodLipidMsgBean.setHDL(HDL_CHOL);
		addBloodLipidMsgBean.setLDL(CALC_LDL);
		addBloodLipidMsgBean.setTC(CHOL);
		addBloodLipidMsgBean.setTG(TRIG);
		addBloodLipidMsgBean.setLapidRatio(TC_HDL);
		// Sets the manual-entry flag to "0" and stamps the record with the current time before it
		// goes out through the ADD_BLOOD_LIPID request.
		addBloodLipidMsgBean.setManualEntry("0");
		addBloodLipidMsgBean.setMeasureDate(DateUtils.getNowDateTime());
		super.addDataToService(NetRequestMethodNameEnum.ADD_BLOOD_LIPID, addBloodLipidMsgBean);

	}

	/**
	 * 添加至分享的数据
	 */
	private void setShareList(List<HearthParamEnum> paramEnaList,
			List<String> unitList, List<String> resultList) {
	}

	/**
	 * 设备名称
	 */
	@Override
	protected String getDeviceName() {
		return getString(R.string.blood_fat);
	}

	/**
	 * 设备历史数据页面(查询)
	 */
	@Override
	protected void toHistoryRecordFragment() {
		// Passes the fragment's class name and its host activity class, with no extra arguments.
		goActivity(HistoryBloodLapidRatioFragment.class.getName(),
				HistoryBloodLapidActivity.class, null);
	}

	/**
	 * 手动输入页面
	 */
	@Override
	protected void toManualEntryFragment() {
		goActivity(ManualBloodLipidFragment.class.getName(),
				ManualEntryActivity.class, null);
		
	}
}
