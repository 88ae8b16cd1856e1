/*
 * Turns one health-data response into a flat list of typed rows for a RecyclerView and draws those
 * rows. processData reads the first data entry and builds an optional doctor-analysis block
 * followed by a measurement block, each led by a header item. Each measurement becomes one
 * MultipleItem whose item type is a device id and whose entity is a device-specific bean, filled
 * from name/value/status parameters. The constructor maps every item type to a layout, and convert
 * dispatches on the view type to an inflate method that writes the bean into that layout, coloring
 * each value by its status through setTextResult. Tapping a device row opens that device's history
 * screen through the owning fragment, so binding and navigation both depend on the type-to-entity
 * pairing that the process methods set up.
 */
package com.galrenex.lifeguardian.business.record.healthdata.adapter;

import android.app.Activity;
import android.support.annotation.IdRes;
import android.support.v4.content.ContextCompat;
import android.view.View;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryBloodLipidDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryGlucometerDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryLunginstrumentDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryUranDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.model.HistoryUricAcidDataBean;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryBloodLapidActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryBloodLapidRatioFragment;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryBloodPressureMeterActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryBloodPressureMeterSystolicFragment;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryBodyfatscaleActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryBodyfatscaleFragment;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryGlucometerActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryGlucometerFragment;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryLunginstrumentActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryLunginstrumentFragment;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryOximeterActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryOximeterOxygenFragment;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryTemperatureActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryTemperatureFragment;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryUranActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryUranSGFragment;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryUricAcidFragment;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryWristBandActivity;
import com.galrenex.lifeguardian.business.measure.device.historyrecord.view.HistoryWristBandStepFragment;
import com.galrenex.lifeguardian.business.mine.model.MultipleItem;
import com.galrenex.lifeguardian.business.record.healthdata.model.BloodPressureMeterEntity;
import com.galrenex.lifeguardian.business.record.healthdata.model.BodyFatBalanceEntity;
import com.galrenex.lifeguardian.business.record.healthdata.model.BraceletEntity;
import com.galrenex.lifeguardian.business.record.healthdata.model.HealthData2Bean;
import com.galrenex.lifeguardian.business.record.healthdata.model.OxiMeterEntity;
import com.galrenex.lifeguardian.business.record.healthdata.model.TemperatureEntity;
import com.galrenex.lifeguardian.business.main.common.Constant;
import com.tool.util.DataUtils;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

/**
 * The adapter is also its own item-click listener and registers itself in the constructor, so taps
 * are resolved with the same type ids that drive layout choice and binding.
 */
public class HealthDataAdapter extends BaseMultiItemQuickAdapter<MultipleItem, BaseViewHolder> implements BaseQuickAdapter.OnItemClickListener {
    /**
     * Only this exact status string counts as normal. Every other status, null included, is drawn
     * in the alert color by setTextResult.
     */
    private static final String STATUS_NORMAL = "0";
    /**
     * The fragment's activity is read once at construction and used only as the Context for color
     * lookups. If the fragment is not yet attached at that moment, this field stays null for the
     * life of the adapter.
     */
    private Activity mContext;
    /**
     * The owning fragment is kept so that row taps can start history screens through its
     * goActivity helper.
     */
    private BaseFragment mFragment;
    /**
     * Header row placed before the analysis entries. It carries no entity and has no case in
     * convert, so its layout shows exactly as inflated. This id and the two below must differ from
     * every Constant.DeviceID type registered here, because addItemType keys layouts by this int
     * alone.
     */
    private static final int TYPE_DOCTOR_ANALYSIS = 16;//医生分析标志图
    /**
     * Row type for one doctor analysis entry. It is the only analysis type that convert binds with
     * data.
     */
    private static final int TYPE_DOCTOR_ANALYSIS_NORMAL = 17;//医生分析
    /**
     * Header row placed before the device measurement rows. Like the analysis header, it has no
     * entity and no binding case.
     */
    private static final int TYPE_HEALTH_DATA_PACKAGE = 32;



    /**
     * Registers one layout for each item type that processData can produce, so every row it emits
     * has a layout to inflate. The activity is taken from the fragment here, so build the adapter
     * only after the fragment is attached, or the later color lookups will have no Context.
     */
    public HealthDataAdapter(List<MultipleItem> data, BaseFragment fragment) {
        super(data);
        this.mContext = fragment.getActivity();
        this.mFragment = fragment;
        addItemType(TYPE_DOCTOR_ANALYSIS,R.layout.item_doctor_analysis);
        addItemType(TYPE_DOCTOR_ANALYSIS_NORMAL,R.layout.layout_doctor_analysis_normal);
        addItemType(TYPE_HEALTH_DATA_PACKAGE,R.layout.item_health_data_package);
        addItemType(Constant.DeviceID.TYPE_BODYFATBALANCE_INT, R.layout.item_health_data_body_fat_scale);
        addItemType(Constant.DeviceID.TYPE_BRACELET_INT, R.layout.item_health_data_band);
        addItemType(Constant.DeviceID.TYPE_BLOODGLUCOSEMETER_INT, R.layout.item_health_data_clucometer);
        addItemType(Constant.DeviceID.TYPE_LUNGBIOPSYAPPARATUS_INT, R.layout.item_health_data_lung_instrument);
        addItemType(Constant.DeviceID.TYPE_OXIMETER_INT, R.layout.item_health_data_oxygen);
        addItemType(Constant.DeviceID.TYPE_THERMOMETER_INT, R.layout.item_health_data_temperature);
        addItemType(Constant.DeviceID.TYPE_BLOODPRESSUREMETER_INT, R.layout.item_health_data_blood_press);
        addItemType(Constant.DeviceID.TYPE_BLOODLIPIDMETER_INT, R.layout.item_health_data_blood_lipid);
        addItemType(Constant.DeviceID.TYPE_URICACIDANALYZER_INT, R.layout.item_health_data_ua);
        addItemType(Constant.DeviceID.TYPE_URINEANALYZER_INT, R.layout.item_health_data_uran);
        // Registering this adapter as its own listener is what makes onItemClick run; without this
        // call, taps on rows do nothing.
        setOnItemClickListener(this);


    }
    /**
     * 跳转详情页面
     */
    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The adapter passed in is this one, so position indexes the same list that convert binds.
        // The item's type decides the target screen.
        MultipleItem item = (MultipleItem) adapter.getData().get(position);
        // Only device rows navigate. The two header types and the analysis entries match no case,
        // so taps on them are ignored. Each device opens its own history activity with a starting
        // fragment, except uric acid, which uses the shared HistoryActivity.
        switch (item.getItemType()){
            case Constant.DeviceID.TYPE_URICACIDANALYZER_INT:
                // Uric acid has no activity of its own here; the fragment class name tells the
                // shared HistoryActivity what to show.
                goHistoryActivity(HistoryUricAcidFragment.class.getName(), HistoryActivity.class);
                break;
            case Constant.DeviceID.TYPE_URINEANALYZER_INT:
                goHistoryActivity(HistoryUranSGFragment.class.getName(), HistoryUranActivity.class);
                break;
            case Constant.DeviceID.TYPE_BODYFATBALANCE_INT:
                goHistoryActivity(HistoryBodyfatscaleFragment.class.getName(), HistoryBodyfatscaleActivity.class);
                break;
            case Constant.DeviceID.TYPE_THERMOMETER_INT:
                goHistoryActivity(HistoryTemperatureFragment.class.getName(), HistoryTemperatureActivity.class);
                break;
            case Constant.DeviceID.TYPE_OXIMETER_INT:
                goHistoryActivity(HistoryOximeterOxygenFragment.class.getName(), HistoryOximeterActivity.class);
                break;
            case Constant.DeviceID.TYPE_LUNGBIOPSYAPPARATUS_INT:
                goHistoryActivity(HistoryLunginstrumentFragment.class.getName(), HistoryLunginstrumentActivity.class);
                break;
            case Constant.DeviceID.TYPE_BLOODGLUCOSEMETER_INT:
                goHistoryActivity(HistoryGlucometerFragment.class.getName(), HistoryGlucometerActivity.class);
                break;
            case Constant.DeviceID.TYPE_BLOODPRESSUREMETER_INT:
                goHistoryActivity(HistoryBloodPressureMeterSystolicFragment.class.getName(), HistoryBloodPressureMeterActivity.class);
                break;
            case Constant.DeviceID.TYPE_BLOODLIPIDMETER_INT:
                goHistoryActivity(HistoryBloodLapidRatioFragment.class.getName(), HistoryBloodLapidActivity.class);
                break;
            case Constant.DeviceID.TYPE_BRACELET_INT:
                goHistoryActivity(HistoryWristBandStepFragment.class.getName(), HistoryWristBandActivity.class);
                break;
        }
    }

    /**
     * The base adapter calls this for every row it shows, including recycled views, so every value
     * it writes replaces what an earlier row left behind.
     */
    @Override
    protected void convert(BaseViewHolder helper, MultipleItem item) {
        // The entity is null for the two header rows, because processData never sets one on them.
        Object entity = item.getEntity();

        // Dispatch uses the view type, and each branch also checks the entity class before
        // casting. A row whose entity is missing or of another class is therefore not bound,
        // instead of throwing ClassCastException. The header types have no case because their
        // layouts need no data.
        switch (helper.getItemViewType()){
            case Constant.DeviceID.TYPE_BODYFATBALANCE_INT:
                if(entity instanceof BodyFatBalanceEntity){
                    BodyFatBalanceEntity bodyFatBalanceEntity = (BodyFatBalanceEntity) entity;
                    inflateBodyFatBalance(helper,bodyFatBalanceEntity);
                }
                break;
            case Constant.DeviceID.TYPE_BRACELET_INT:
                if(entity instanceof BraceletEntity){
                    BraceletEntity braceletEntity = (BraceletEntity) entity;
                    inflateBracelet(helper,braceletEntity);
                }
                break;
            case Constant.DeviceID.TYPE_BLOODGLUCOSEMETER_INT:
                // The glucometer row reuses the nested ChildDataBean from the history model, the
                // same class that processBloodGlucoseMeterData creates.
                if(entity instanceof HistoryGlucometerDataBean.DataBean.ParamDataBean.ChildDataBean){
                    HistoryGlucometerDataBean.DataBean.ParamDataBean.ChildDataBean bloodGlucoseMeterEntity = (HistoryGlucometerDataBean.DataBean.ParamDataBean.ChildDataBean) entity;
                    inflateBooldGlucoMeter(helper,bloodGlucoseMeterEntity);
                }
                break;
            case Constant.DeviceID.TYPE_LUNGBIOPSYAPPARATUS_INT:
                if(entity instanceof HistoryLunginstrumentDataBean.DataBean){
                    HistoryLunginstrumentDataBean.DataBean lungBiopsyApparatusEntity = (HistoryLunginstrumentDataBean.DataBean) entity;
                    inflateLungMeter(helper,lungBiopsyApparatusEntity);
                }

                break;
            case Constant.DeviceID.TYPE_OXIMETER_INT:
                if(entity instanceof OxiMeterEntity){
                    OxiMeterEntity oxiMeterEntity = (OxiMeterEntity) entity;
                    inflateOxiMeter(helper, oxiMeterEntity);
                }
                break;

            case Constant.DeviceID.TYPE_THERMOMETER_INT:
                if(entity instanceof TemperatureEntity){
                    TemperatureEntity temperatureEntity = (TemperatureEntity) entity;
                    inflateTemperature(helper, temperatureEntity);
                }
                break;
            case Constant.DeviceID.TYPE_BLOODPRESSUREMETER_INT:
                if(entity instanceof BloodPressureMeterEntity){
                    BloodPressureMeterEntity bloodPressureMeterEntity = (BloodPressureMeterEntity) entity;
                    inflateBloodPressureMeter(helper,bloodPressureMeterEntity);
                }
                break;
            case Constant.DeviceID.TYPE_BLOODLIPIDMETER_INT:
                // Blood lipid, uric acid and urine rows use the history-screen DataBean classes,
                // matching what their process methods build.
                if(entity instanceof HistoryBloodLipidDataBean.DataBean){
                    HistoryBloodLipidDataBean.DataBean bloodLipidMeterEntity = (HistoryBloodLipidDataBean.DataBean) entity;
                    inflateBloodLipidMeter(helper, bloodLipidMeterEntity);
                }
                break;
            case Constant.DeviceID.TYPE_URICACIDANALYZER_INT:
                if(entity instanceof HistoryUricAcidDataBean.DataBean){
                    HistoryUricAcidDataBean.DataBean uricAcidAnalyzerEntity = (HistoryUricAcidDataBean.DataBean) entity;
                    inflateUricAcidMeter(helper,uricAcidAnalyzerEntity);
                }
                break;
            case Constant.DeviceID.TYPE_URINEANALYZER_INT:
                if(entity instanceof HistoryUranDataBean.DataBean){
                    HistoryUranDataBean.DataBean urineAnalyzerEntity  = (HistoryUranDataBean.DataBean) entity;
                    inflateUranMeter(helper,urineAnalyzerEntity);
                }
                break;
            // Only analysis entries are bound. The analysis header type has no case and keeps its
            // static layout.
            case TYPE_DOCTOR_ANALYSIS_NORMAL:
                if(entity instanceof HealthData2Bean.AnalysisBean){
                    HealthData2Bean.AnalysisBean doctorAnalysisEntity = (HealthData2Bean.AnalysisBean) entity;
                    inflateDoctorAnalysis(helper,doctorAnalysisEntity);
                }
                break;
        }

    }


    /**
     * Delegates to BaseFragment.goActivity with the starting fragment's class name, the activity
     * class and a null third argument, so no extra data travels with the navigation.
     */
    private void goHistoryActivity(String historyFragment, Class historyActivityClass) {
        mFragment.goActivity(historyFragment, historyActivityClass, null);
    }

    /**
     * Binds the measurement time, then each urine parameter to its own view through setTextResult,
     * so every field gets its own color from its own status.
     */
    private void inflateUranMeter(BaseViewHolder helper, HistoryUranDataBean.DataBean urineAnalyzerEntity) {
         helper.setText(R.id.tv_measureTime,urineAnalyzerEntity.getMeasureDate());
        setTextResult(helper,R.id.tv_VC,urineAnalyzerEntity.getVC(),urineAnalyzerEntity.getVCStatus());
        setTextResult(helper,R.id.tv_GLU,urineAnalyzerEntity.getGLU(),urineAnalyzerEntity.getGLUStatus());
        setTextResult(helper,R.id.tv_BIL,urineAnalyzerEntity.getBIL(),urineAnalyzerEntity.getBILStatus());
        setTextResult(helper,R.id.tv_KET,urineAnalyzerEntity.getKET(),urineAnalyzerEntity.getKETStatus());
        setTextResult(helper,R.id.tv_SG,urineAnalyzerEntity.getSG(),urineAnalyzerEntity.getSGStatus());
        setTextResult(helper,R.id.tv_BLD,urineAnalyzerEntity.getBLD(),urineAnalyzerEntity.getBLDStatus());
        setTextResult(helper,R.id.tv_pH,urineAnalyzerEntity.getPH(),urineAnalyzerEntity.getPHStatus());
        setTextResult(helper,R.id.tv_PRO,urineAnalyzerEntity.getPRO(),urineAnalyzerEntity.getPROStatus());
        setTextResult(helper,R.id.tv_UBG,urineAnalyzerEntity.getUBG(),urineAnalyzerEntity.getUBGStatus());
        setTextResult(helper,R.id.tv_NIT,urineAnalyzerEntity.getNIT(),urineAnalyzerEntity.getNITStatus());
        setTextResult(helper,R.id.tv_LEU,urineAnalyzerEntity.getLEU(),urineAnalyzerEntity.getLEUStatus());
    }

    /**
     * Uric acid has a single value: the one parameter that processUricacidAnalyzerData copies from
     * the first entry of the parameter list.
     */
    private void inflateUricAcidMeter(BaseViewHolder helper, HistoryUricAcidDataBean.DataBean uricAcidAnalyzerEntity) {
        helper.setText(R.id.tv_measureTime,uricAcidAnalyzerEntity.getMeasureDate());
        setTextResult(helper,R.id.tv_UA,uricAcidAnalyzerEntity.getUA(),uricAcidAnalyzerEntity.getUAStatus());
    }

    /**
     * Binds the four lipid values with their statuses, then derives a TG-to-HDL ratio that has no
     * status and keeps the layout's default color.
     */
    private void inflateBloodLipidMeter(BaseViewHolder helper, HistoryBloodLipidDataBean.DataBean bloodLipidMeterEntity) {
        helper.setText(R.id.tv_measureTime,bloodLipidMeterEntity.getMeasureDate());
        setTextResult(helper,R.id.tv_LDL,bloodLipidMeterEntity.getLDL(),bloodLipidMeterEntity.getLDLStatus());
        setTextResult(helper,R.id.tv_HDL,bloodLipidMeterEntity.getHDL(),bloodLipidMeterEntity.getHDLStatus());
        setTextResult(helper,R.id.tv_TG,bloodLipidMeterEntity.getTG(),bloodLipidMeterEntity.getTGStatus());
        setTextResult(helper,R.id.tv_TC,bloodLipidMeterEntity.getTC(),bloodLipidMeterEntity.getTCStatus());
        // The "0.0" pattern keeps exactly one decimal place. For example, TG "3.0" over HDL "1.2"
        // gives about 2.5000000000000004 as a double, which prints as "2.5".
        DecimalFormat df = new DecimalFormat("0.0");
        // The ratio is written only when DataUtils.checkStrNotNull accepts both strings. Both must
        // then parse as numbers, because Double.valueOf throws NumberFormatException on anything
        // else. When the check fails, the ratio view is left untouched.
        if(DataUtils.checkStrNotNull(bloodLipidMeterEntity.getTG())&&DataUtils.checkStrNotNull(bloodLipidMeterEntity.getHDL())){
            // TG is divided by HDL in double precision before formatting, so strings such as "3"
            // and "1.20" work as well as "3.0" and "1.2".
            helper.setText(R.id.tv_proportion,df.format(Double.valueOf(bloodLipidMeterEntity.getTG())/Double.valueOf(bloodLipidMeterEntity.getHDL())));

        }
    }

    /**
     * A temperature row shows the measurement time and one value, colored by its status.
     */
    private void inflateTemperature(BaseViewHolder helper, TemperatureEntity temperatureEntity) {
        helper.setText(R.id.tv_measureTime,temperatureEntity.getMeasureDate());
        setTextResult(helper,R.id.tv_temperature,temperatureEntity.getTemperature(),temperatureEntity.getTemperatureStatus());
    }

    /**
     * Heart rate, diastolic and systolic are each drawn with their own status, so one abnormal
     * reading turns only its own view red.
     */
    private void inflateBloodPressureMeter(BaseViewHolder helper, BloodPressureMeterEntity bloodPressureMeterEntity) {
        helper.setText(R.id.tv_measureTime,bloodPressureMeterEntity.getMeasureDate());
        setTextResult(helper,R.id.tv_heartRate,bloodPressureMeterEntity.getHeartRate(),bloodPressureMeterEntity.getHeartRateStatus());
        setTextResult(helper,R.id.tv_diastolic,bloodPressureMeterEntity.getDiastolic(),bloodPressureMeterEntity.getDiastolicStatus());
        setTextResult(helper,R.id.tv_systolic,bloodPressureMeterEntity.getSystolic(),bloodPressureMeterEntity.getSystolicStatus());
    }

    /**
     * Writes only the measurement time into the oximeter layout.
     */
    private void inflateOxiMeter(BaseViewHolder helper, OxiMeterEntity oxiMeterEntity) {
        helper.setText(R.id.tv_measureTime,oxiMeterEntity.getMeasureDate());
    }

    /**
     * The blood sugar value uses the entity's single status field, which
     * processBloodGlucoseMeterData fills from the first parameter.
     */
    private void inflateBooldGlucoMeter(BaseViewHolder helper, HistoryGlucometerDataBean.DataBean.ParamDataBean.ChildDataBean bloodGlucoseMeterEntity) {
        helper.setText(R.id.tv_measureTime,bloodGlucoseMeterEntity.getMeasureDate());
        setTextResult(helper,R.id.tv_bloodSugar,bloodGlucoseMeterEntity.getBloodSugar(),bloodGlucoseMeterEntity.getStatus());
    }

    /**
     * Vital capacity is always bound and takes the entity's general status field. The af and pef
     * values are written only when the check accepts them, so a record without those parameters
     * does not overwrite those views.
     */
    private void inflateLungMeter(BaseViewHolder helper, HistoryLunginstrumentDataBean.DataBean lungBiopsyApparatusEntity) {
        helper.setText(R.id.tv_measureTime,lungBiopsyApparatusEntity.getMeasureDate());
        setTextResult(helper,R.id.tv_vitalCapacity,lungBiopsyApparatusEntity.getVitalCapacity(),lungBiopsyApparatusEntity.getStatus());
        // af is the only field here whose display depends on its presence. The same holds for pef
        // on the next check.
        if(DataUtils.checkStrNotNull(lungBiopsyApparatusEntity.getAf())){
            setTextResult(helper,R.id.tv_vitalCapacity_af,lungBiopsyApparatusEntity.getAf(),lungBiopsyApparatusEntity.getAfStatus());
        }
        if(DataUtils.checkStrNotNull(lungBiopsyApparatusEntity.getPef())){
            setTextResult(helper,R.id.tv_vitalCapacity_pef,lungBiopsyApparatusEntity.getPef(),lungBiopsyApparatusEntity.getPefStatus());
        }
    }

    /**
     * The bracelet entity stores its timestamp through measureTime rather than measureDate,
     * matching what processBraceletData sets. Seven metrics follow, each with its own status.
     */
    private void inflateBracelet(BaseViewHolder helper, BraceletEntity braceletEntity) {
        helper.setText(R.id.tv_measureTime,braceletEntity.getMeasureTime());
        setTextResult(helper,R.id.tv_heartRate,braceletEntity.getHeartRate(),braceletEntity.getHeartRateStatus());
        setTextResult(helper,R.id.tv_wakeupDuration_h,braceletEntity.getWakeupDuration(),braceletEntity.getWakeupDurationStatus());
        setTextResult(helper,R.id.tv_shallowDuration_h,braceletEntity.getShallowDuration(),braceletEntity.getShallowDurationStatus());
        setTextResult(helper,R.id.tv_deepDuration_h,braceletEntity.getDeepDuration(),braceletEntity.getDeepDurationStatus());
        setTextResult(helper,R.id.tv_mileage,braceletEntity.getMileage(),braceletEntity.getMileageStatus());
        setTextResult(helper,R.id.tv_kcal,braceletEntity.getKcal(),braceletEntity.getKcalStatus());
        setTextResult(helper,R.id.tv_steps,braceletEntity.getSteps(),braceletEntity.getStepsStatus());



    }

    /**
     * Binds the body-fat-scale time and ten metrics, each through setTextResult with its matching
     * status field from processBodyFatBalanceData.
     */
    private void inflateBodyFatBalance(BaseViewHolder helper, BodyFatBalanceEntity bodyFatBalanceEntity) {
        helper.setText(R.id.tv_measureTime,bodyFatBalanceEntity.getMeasureDate());
        setTextResult(helper,R.id.tv_visceralFat,bodyFatBalanceEntity.getVisceralFat(),bodyFatBalanceEntity.getVisceralFatStatus());
        setTextResult(helper,R.id.tv_baseMetabolism,bodyFatBalanceEntity.getBaseMetabolism(),bodyFatBalanceEntity.getBaseMetabolismStatus());
        setTextResult(helper,R.id.tv_boneWeight,bodyFatBalanceEntity.getBoneWeight(),bodyFatBalanceEntity.getBoneWeightStatus());
        setTextResult(helper,R.id.tv_muscle,bodyFatBalanceEntity.getMuscle(),bodyFatBalanceEntity.getMuscleStatus());
        setTextResult(helper,R.id.tv_moisture,bodyFatBalanceEntity.getMoisture(),bodyFatBalanceEntity.getMoistureStatus());
        setTextResult(helper,R.id.tv_WHR,bodyFatBalanceEntity.getWHR(),bodyFatBalanceEntity.getWHRStatus());
        setTextResult(helper,R.id.tv_bodyage,bodyFatBalanceEntity.getBodyage(),bodyFatBalanceEntity.getBodyageStatus());
        setTextResult(helper,R.id.tv_axungeRatio,bodyFatBalanceEntity.getAxungeRatio(),bodyFatBalanceEntity.getAxungeRatioStatus());
        setTextResult(helper,R.id.tv_BMI,bodyFatBalanceEntity.getBMI(),bodyFatBalanceEntity.getBMIStatus());
        setTextResult(helper,R.id.tv_weight,bodyFatBalanceEntity.getWeight(),bodyFatBalanceEntity.getWeightStatus());



    }

    /**
     * Writes a value and sets its color in one step. Because the color is set in both branches, a
     * recycled view never keeps the previous row's color. Example: ("36.5", "0") shows 36.5 in the
     * normal text color; ("38.2", null) or ("38.2", "1") shows 38.2 in red.
     */
    private void setTextResult(BaseViewHolder helper, @IdRes int textViewRes, String content, String status) {
        // A missing value becomes an empty string, so the view is cleared instead of keeping an
        // older row's text.
        helper.setText(textViewRes, content == null ? "" :content);
        if (STATUS_NORMAL.equals(status)) {
            // Colors are resolved against mContext each time, which requires the activity captured
            // at construction to be non-null.
            helper.setTextColor(textViewRes, ContextCompat.getColor(mContext, R.color.miaoshu_danwei_text));
        } else {
            helper.setTextColor(textViewRes, ContextCompat.getColor(mContext, R.color.red_word));
        }
    }
    /**
     * The doctor's sign is wrapped in a fixed prefix and suffix. String concatenation turns a null
     * sign into the literal text "null", while a null content is passed straight to setText.
     */
    private void inflateDoctorAnalysis(BaseViewHolder helper, HealthData2Bean.AnalysisBean doctorAnalysisEntity) {
        helper.setText(R.id.tv_doctorSign,"来自"+doctorAnalysisEntity.getDoctorSign()+"医师");
        helper.setText(R.id.tv_content,doctorAnalysisEntity.getContent());
    }

    /**
     * Builds the full row list for the adapter from one response. Only the first element of
     * response.getData() is read, so that list must be non-null and non-empty, and any further
     * elements are ignored.
     */
    public List<MultipleItem> processData(HealthData2Bean response) {
        ArrayList<MultipleItem> multipleItems = new ArrayList<>();

        // Both the analysis list and the measurement list come from this single entry.
        HealthData2Bean.DataBean DataSets = response.getData().get(0);
        //医生分析
        List<HealthData2Bean.AnalysisBean> analysis = DataSets.getAnalysis();

        // This is null when there is no analysis. Otherwise it holds one header followed by one
        // row per analysis, in input order.
        List<MultipleItem> analysisSets = processAnalysis(analysis);
        //设备体检数据
        List<MultipleItem> healthDataSets = processHealthData(DataSets.getMeasureData());
        //有医检数据才能显示tag标签
        if(healthDataSets!=null&&healthDataSets.size()>0){
            // The analysis block goes first, and only when measurements exist. A response with
            // analysis but no measurements therefore yields an empty list.
            if (analysisSets != null && analysisSets.size() > 0) {
                multipleItems.addAll(analysisSets);
            }
            // The measurement block, whose header is always first, follows any analysis rows.
            multipleItems.addAll(healthDataSets);
        }

        // Never returns null; with no measurement data the list is empty. Example: 2 analyses and
        // 3 recognized devices give 7 rows: header, 2 analyses, header, 3 device rows.
        return multipleItems;
    }

    /**
     * Returns null for a null or empty input. Otherwise it returns the header row followed by one
     * row per recognized device, in input order. The same device name appearing twice yields two
     * rows.
     */
    private List<MultipleItem> processHealthData(List<HealthData2Bean.DataBean.MeasureDataBean> measureData) {
        ArrayList<MultipleItem> multipleItems = null;
        if(measureData==null||measureData.size()<=0){
            return null;
        }else{
            multipleItems = new ArrayList<>();
            //设备体检结果标题
            MultipleItem healthDataTitle = new MultipleItem(TYPE_HEALTH_DATA_PACKAGE);
            // The header is added before the loop, so when no device name is recognized the list
            // still has one item. processData then shows the analysis block and this lone header.
            multipleItems.add(healthDataTitle);
            for(HealthData2Bean.DataBean.MeasureDataBean dataBean:measureData){
                // Device names must match exactly, case included. Because a switch on a String
                // throws NullPointerException on null, every entry needs a non-null device name.
                switch (dataBean.getDeviceName()){
                    case "BodyFatScale":

                        multipleItems.add(processBodyFatBalanceData(dataBean));
                        break;
                    case "Band":
                        multipleItems.add(processBraceletData(dataBean));
                        break;
                    case "Glucometer":
                        multipleItems.add(processBloodGlucoseMeterData(dataBean));
                        break;
                    case "Lunginstrument":
                        multipleItems.add(processLungBiopsyApparatusData(dataBean));
                        break;
                    case "Oxygen":
                        multipleItems.add(processOxiMeterData(dataBean));
                        break;

                    case "Temperature":
                        multipleItems.add(processThermometerData(dataBean));
                        break;
                    case "BloodPressure":
                        multipleItems.add(processBloodPressureMeterData(dataBean));
                        break;

                    case "BloodLipid":
                        multipleItems.add(processBloodLipidMeterData(dataBean));
                        break;
                    case "UA":
                        multipleItems.add(processUricacidAnalyzerData(dataBean));
                        break;
                    case "URAN":
                        multipleItems.add(processUrineAnalyzerData(dataBean));
                        break;
                    // "place17" and any unrecognized name add no row, so such records are silently
                    // dropped.
                    case "place17":
                        break;
                    default:
                        break;
                }

            }
        }
        return multipleItems;
    }

    /**
     * Each process method below follows one pattern: create an item of the device's type, copy the
     * measurement time into a fresh entity, then copy each known parameter's value and status.
     * Unknown parameter names are skipped, a repeated name overwrites the earlier one, and the
     * parameter list must be non-null for the for-each loop.
     */
    private MultipleItem processLungBiopsyApparatusData(HealthData2Bean.DataBean.MeasureDataBean dataBean) {
        MultipleItem<HistoryLunginstrumentDataBean.DataBean> item = new MultipleItem(Constant.DeviceID.TYPE_LUNGBIOPSYAPPARATUS_INT);
        HistoryLunginstrumentDataBean.DataBean lungBiopsyApparatusEntity = new HistoryLunginstrumentDataBean.DataBean();
        lungBiopsyApparatusEntity.setMeasureDate(dataBean.getMeasureTime());
        List<HealthData2Bean.DataBean.MeasureDataBean.ParamBean> param = dataBean.getParam();
        for (HealthData2Bean.DataBean.MeasureDataBean.ParamBean paramBean : param) {
            // Parameter names are matched case-sensitively. A null name would throw
            // NullPointerException in this switch.
            switch (paramBean.getParamName()) {
                case "pef":
                    lungBiopsyApparatusEntity.setPef(paramBean.getParamValue());
                    lungBiopsyApparatusEntity.setPefStatus(paramBean.getStatus());
                    break;
                case "af":
                    lungBiopsyApparatusEntity.setAf(paramBean.getParamValue());
                    lungBiopsyApparatusEntity.setAfStatus(paramBean.getStatus());
                    break;
                // The vital capacity status goes into the entity's general status field, which
                // inflateLungMeter reads for tv_vitalCapacity.
                case "vitalCapacity":
                    lungBiopsyApparatusEntity.setVitalCapacity(paramBean.getParamValue());
                    lungBiopsyApparatusEntity.setStatus(paramBean.getStatus());
                    break;
            }
        }
        // The item type and entity class set here are the pair that convert checks before calling
        // inflateLungMeter.
        item.setEntity(lungBiopsyApparatusEntity);
        return item;
    }

    /**
     * Copies up to ten urine parameters by name. Any parameter the record lacks stays at the
     * entity's default, which setTextResult shows as empty when it is null.
     */
    private MultipleItem processUrineAnalyzerData(HealthData2Bean.DataBean.MeasureDataBean dataBean) {
        MultipleItem<HistoryUranDataBean.DataBean> item = new MultipleItem(Constant.DeviceID.TYPE_URINEANALYZER_INT);
        HistoryUranDataBean.DataBean urineAnalyzerEntity = new HistoryUranDataBean.DataBean();
        urineAnalyzerEntity.setMeasureDate(dataBean.getMeasureTime());
        List<HealthData2Bean.DataBean.MeasureDataBean.ParamBean> param = dataBean.getParam();
        for (HealthData2Bean.DataBean.MeasureDataBean.ParamBean paramBean : param) {
            switch (paramBean.getParamName()) {
                case "VC":
                    urineAnalyzerEntity.setVC(paramBean.getParamValue());
                    urineAnalyzerEntity.setVCStatus(paramBean.getStatus());
                    break;
                case "GLU":
                    urineAnalyzerEntity.setGLU(paramBean.getParamValue());
                    urineAnalyzerEntity.setGLUStatus(paramBean.getStatus());
                    break;
                case "BIL":
                    urineAnalyzerEntity.setBIL(paramBean.getParamValue());
                    urineAnalyzerEntity.setBILStatus(paramBean.getStatus());
                    break;
                case "KET":
                    urineAnalyzerEntity.setKET(paramBean.getParamValue());
                    urineAnalyzerEntity.setKETStatus(paramBean.getStatus());
                    break;
                case "SG":
                    urineAnalyzerEntity.setSG(paramBean.getParamValue());
                    urineAnalyzerEntity.setSGStatus(paramBean.getStatus());
                    break;
                case "pH":
                    urineAnalyzerEntity.setPH(paramBean.getParamValue());
                    urineAnalyzerEntity.setPHStatus(paramBean.getStatus());
                    break;
                case "PRO":
                    urineAnalyzerEntity.setPRO(paramBean.getParamValue());
                    urineAnalyzerEntity.setPROStatus(paramBean.getStatus());
                    break;
                case "UBG":
                    urineAnalyzerEntity.setUBG(paramBean.getParamValue());
                    urineAnalyzerEntity.setUBGStatus(paramBean.getStatus());
                    break;
                case "NIT":
                    urineAnalyzerEntity.setNIT(paramBean.getParamValue());
                    urineAnalyzerEntity.setNITStatus(paramBean.getStatus());
                    break;
                case "LEU":
                    urineAnalyzerEntity.setLEU(paramBean.getParamValue());
                    urineAnalyzerEntity.setLEUStatus(paramBean.getStatus());
                    break;
            }
        }
        item.setEntity(urineAnalyzerEntity);
        return item;
    }

    /**
     * Reads only the first parameter, whatever its name. The list must hold at least one element,
     * or get(0) throws IndexOutOfBoundsException.
     */
    private MultipleItem processUricacidAnalyzerData(HealthData2Bean.DataBean.MeasureDataBean dataBean) {
        MultipleItem<HistoryUricAcidDataBean.DataBean> item = new MultipleItem(Constant.DeviceID.TYPE_URICACIDANALYZER_INT);
        HistoryUricAcidDataBean.DataBean uricAcidAnalyzerEntity = new HistoryUricAcidDataBean.DataBean();
        uricAcidAnalyzerEntity.setMeasureDate(dataBean.getMeasureTime());
        uricAcidAnalyzerEntity.setUA(dataBean.getParam().get(0).getParamValue());
        uricAcidAnalyzerEntity.setUAStatus(dataBean.getParam().get(0).getStatus());
        item.setEntity(uricAcidAnalyzerEntity);
        return item;
    }

    /**
     * The TG and HDL strings copied here are the ones inflateBloodLipidMeter later parses to
     * compute the ratio.
     */
    private MultipleItem processBloodLipidMeterData(HealthData2Bean.DataBean.MeasureDataBean dataBean) {
        MultipleItem<HistoryBloodLipidDataBean.DataBean> item = new MultipleItem(Constant.DeviceID.TYPE_BLOODLIPIDMETER_INT);
        HistoryBloodLipidDataBean.DataBean bloodLipidMeterEntity = new HistoryBloodLipidDataBean.DataBean();
        bloodLipidMeterEntity.setMeasureDate(dataBean.getMeasureTime());
        List<HealthData2Bean.DataBean.MeasureDataBean.ParamBean> param = dataBean.getParam();
        for (HealthData2Bean.DataBean.MeasureDataBean.ParamBean paramBean : param) {
            switch (paramBean.getParamName()) {
                case "TC":
                    bloodLipidMeterEntity.setTC(paramBean.getParamValue());
                    bloodLipidMeterEntity.setTCStatus(paramBean.getStatus());
                    break;
                case "TG":
                    bloodLipidMeterEntity.setTG(paramBean.getParamValue());
                    bloodLipidMeterEntity.setTGStatus(paramBean.getStatus());
                    break;
                case "HDL":
                    bloodLipidMeterEntity.setHDL(paramBean.getParamValue());
                    bloodLipidMeterEntity.setHDLStatus(paramBean.getStatus());
                    break;
                case "LDL":
                    bloodLipidMeterEntity.setLDL(paramBean.getParamValue());
                    bloodLipidMeterEntity.setLDLStatus(paramBean.getStatus());
                    break;
            }
        }
        item.setEntity(bloodLipidMeterEntity);
        return item;
    }

    /**
     * Copies systolic, diastolic and heart rate with their statuses by name. Any other parameter
     * is ignored.
     */
    private MultipleItem processBloodPressureMeterData(HealthData2Bean.DataBean.MeasureDataBean dataBean) {
        MultipleItem<BloodPressureMeterEntity> Item = new MultipleItem(Constant.DeviceID.TYPE_BLOODPRESSUREMETER_INT);
        BloodPressureMeterEntity bloodPressureMeterEntity = new BloodPressureMeterEntity();
        bloodPressureMeterEntity.setMeasureDate(dataBean.getMeasureTime());
        List<HealthData2Bean.DataBean.MeasureDataBean.ParamBean> param = dataBean.getParam();
        for (HealthData2Bean.DataBean.MeasureDataBean.ParamBean paramBean : param) {
                switch (paramBean.getParamName()) {
                    case "systolic":
                        bloodPressureMeterEntity.setSystolic(paramBean.getParamValue());
                        bloodPressureMeterEntity.setSystolicStatus(paramBean.getStatus());
                        break;
                    case "diastolic":
                        bloodPressureMeterEntity.setDiastolic(paramBean.getParamValue());
                        bloodPressureMeterEntity.setDiastolicStatus(paramBean.getStatus());
                        break;
                    case "heartRate":
                        bloodPressureMeterEntity.setHeartRate(paramBean.getParamValue());
                        bloodPressureMeterEntity.setHeartRateStatus(paramBean.getStatus());
                        break;
                }
        }
        Item.setEntity(bloodPressureMeterEntity);
        return Item;
    }

    /**
     * Like the uric acid and glucose methods, this takes its value and status from parameter index
     * 0 without checking the name, so the list must not be empty.
     */
    private MultipleItem processThermometerData(HealthData2Bean.DataBean.MeasureDataBean dataBean) {
        MultipleItem<TemperatureEntity> item = new MultipleItem(Constant.DeviceID.TYPE_THERMOMETER_INT);
        TemperatureEntity temperatureEntity = new TemperatureEntity();
        temperatureEntity.setMeasureDate(dataBean.getMeasureTime());
        temperatureEntity.setTemperatureStatus(dataBean.getParam().get(0).getStatus());
        temperatureEntity.setTemperature(dataBean.getParam().get(0).getParamValue());
        item.setEntity(temperatureEntity);
        return item;
    }

    /**
     * Saturation and heart rate are copied by name into the oximeter entity along with their
     * statuses.
     */
    private MultipleItem processOxiMeterData(HealthData2Bean.DataBean.MeasureDataBean dataBean) {
        MultipleItem<OxiMeterEntity> multipleItem = new MultipleItem(Constant.DeviceID.TYPE_OXIMETER_INT);
        OxiMeterEntity oxiMeterEntity = new OxiMeterEntity();
        oxiMeterEntity.setMeasureDate(dataBean.getMeasureTime());
        List<HealthData2Bean.DataBean.MeasureDataBean.ParamBean> param = dataBean.getParam();
        for (HealthData2Bean.DataBean.MeasureDataBean.ParamBean paramBean : param) {
            switch (paramBean.getParamName()) {
                case "saturation":
                    oxiMeterEntity.setSaturation(paramBean.getParamValue());
                    oxiMeterEntity.setSaturationStatus(paramBean.getStatus());
                    break;
                case "heartRate":
                    oxiMeterEntity.setHeartRate(paramBean.getParamValue());
                    oxiMeterEntity.setHeartRateStatus(paramBean.getStatus());
                    break;
            }
        }
        multipleItem.setEntity(oxiMeterEntity);
        return multipleItem;
    }

    /**
     * Takes the blood sugar value and status from the first parameter only. An empty parameter
     * list throws here.
     */
    private MultipleItem processBloodGlucoseMeterData(HealthData2Bean.DataBean.MeasureDataBean dataBean) {
        MultipleItem<HistoryGlucometerDataBean.DataBean.ParamDataBean.ChildDataBean> multipleItem = new MultipleItem(Constant.DeviceID.TYPE_BLOODGLUCOSEMETER_INT);
        HistoryGlucometerDataBean.DataBean.ParamDataBean.ChildDataBean bloodGlucoseMeterEntity = new HistoryGlucometerDataBean.DataBean.ParamDataBean.ChildDataBean();
        bloodGlucoseMeterEntity.setMeasureDate(dataBean.getMeasureTime());
        bloodGlucoseMeterEntity.setBloodSugar(dataBean.getParam().get(0).getParamValue());
        bloodGlucoseMeterEntity.setStatus(dataBean.getParam().get(0).getStatus());
        multipleItem.setEntity(bloodGlucoseMeterEntity);
        return multipleItem;
    }

    /**
     * The timestamp goes through setMeasureTime, the counterpart of the getMeasureTime that
     * inflateBracelet reads.
     */
    private MultipleItem processBraceletData(HealthData2Bean.DataBean.MeasureDataBean dataBean) {
        MultipleItem<BraceletEntity> braceletEntityMultipleItem = new MultipleItem(Constant.DeviceID.TYPE_BRACELET_INT);
        BraceletEntity braceletEntity = new BraceletEntity();
        braceletEntity.setMeasureTime(dataBean.getMeasureTime());
        List<HealthData2Bean.DataBean.MeasureDataBean.ParamBean> param = dataBean.getParam();
        for (HealthData2Bean.DataBean.MeasureDataBean.ParamBean paramBean : param) {
            switch (paramBean.getParamName()) {
                case "steps":
                    braceletEntity.setSteps(paramBean.getParamValue());
                    braceletEntity.setStepsStatus(paramBean.getStatus());
                    break;
                case "kcal":
                    braceletEntity.setKcal(paramBean.getParamValue());
                    braceletEntity.setKcalStatus(paramBean.getStatus());
                    break;
                case "mileage":
                    braceletEntity.setMileage(paramBean.getParamValue());
                    braceletEntity.setMileageStatus(paramBean.getStatus());
                    break;
                case "deepDuration":
                    braceletEntity.setDeepDuration(paramBean.getParamValue());
                    braceletEntity.setDeepDurationStatus(paramBean.getStatus());
                    break;
                case "shallowDuration":
                    braceletEntity.setShallowDuration(paramBean.getParamValue());
                    braceletEntity.setShallowDurationStatus(paramBean.getStatus());
                    break;
                case "wakeupDuration":
                    braceletEntity.setWakeupDuration(paramBean.getParamValue());
                    braceletEntity.setWakeupDurationStatus(paramBean.getStatus());
                    break;
                case "heartRate":
                    braceletEntity.setHeartRate(paramBean.getParamValue());
                    braceletEntity.setHeartRateStatus(paramBean.getStatus());
                    break;
            }
        }
        braceletEntityMultipleItem.setEntity(braceletEntity);
        return braceletEntityMultipleItem;
    }

    /**
     * Copies the ten body-composition parameters by name. The status of each one lands in its own
     * status field, so each can be colored separately.
     */
    private MultipleItem processBodyFatBalanceData(HealthData2Bean.DataBean.MeasureDataBean dataBean) {
        MultipleItem<BodyFatBalanceEntity> multipleItem = new MultipleItem(Constant.DeviceID.TYPE_BODYFATBALANCE_INT);
        BodyFatBalanceEntity bodyFatBalanceEntity = new BodyFatBalanceEntity();
        bodyFatBalanceEntity.setMeasureDate(dataBean.getMeasureTime());
        List<HealthData2Bean.DataBean.MeasureDataBean.ParamBean> param = dataBean.getParam();
        for (HealthData2Bean.DataBean.MeasureDataBean.ParamBean paramBean : param) {
            switch (paramBean.getParamName()) {
                case "visceralFat":
                    bodyFatBalanceEntity.setVisceralFat(paramBean.getParamValue());
                    bodyFatBalanceEntity.setVisceralFatStatus(paramBean.getStatus());
                    break;
                case "baseMetabolism":
                    bodyFatBalanceEntity.setBaseMetabolism(paramBean.getParamValue());
                    bodyFatBalanceEntity.setBaseMetabolismStatus(paramBean.getStatus());
                    break;
                case "boneWeight":
                    bodyFatBalanceEntity.setBoneWeight(paramBean.getParamValue());
                    bodyFatBalanceEntity.setBoneWeightStatus(paramBean.getStatus());
                    break;
                case "muscle":
                    bodyFatBalanceEntity.setMuscle(paramBean.getParamValue());
                    bodyFatBalanceEntity.setMuscleStatus(paramBean.getStatus());
                    break;
                case "moisture":
                    bodyFatBalanceEntity.setMoisture(paramBean.getParamValue());
                    bodyFatBalanceEntity.setMoistureStatus(paramBean.getStatus());
                    break;
                case "WHR":
                    bodyFatBalanceEntity.setWHR(paramBean.getParamValue());
                    bodyFatBalanceEntity.setWHRStatus(paramBean.getStatus());
                    break;
                case "bodyage":
                    bodyFatBalanceEntity.setBodyage(paramBean.getParamValue());
                    bodyFatBalanceEntity.setBodyageStatus(paramBean.getStatus());
                    break;
                case "axungeRatio":
                    bodyFatBalanceEntity.setAxungeRatio(paramBean.getParamValue());
                    bodyFatBalanceEntity.setAxungeRatioStatus(paramBean.getStatus());
                    break;
                case "BMI":
                    bodyFatBalanceEntity.setBMI(paramBean.getParamValue());
                    bodyFatBalanceEntity.setBMIStatus(paramBean.getStatus());
                    break;
                case "weight":
                    bodyFatBalanceEntity.setWeight(paramBean.getParamValue());
                    bodyFatBalanceEntity.setWeightStatus(paramBean.getStatus());
                    break;
            }
        }
        multipleItem.setEntity(bodyFatBalanceEntity);
        return multipleItem;
    }

    /**
     * Returns null for a null or empty input. Otherwise it returns a header followed by one row
     * per analysis bean.
     */
    private List<MultipleItem> processAnalysis(List<HealthData2Bean.AnalysisBean> analysis) {
        ArrayList<MultipleItem> items =null;
        if(analysis==null ||analysis.size()<=0) {
            return null;
        }else{
            //打印标志图片
            items = new ArrayList<>();
            // The header has no entity, matching the missing TYPE_DOCTOR_ANALYSIS case in convert.
            MultipleItem analysisTitle = new MultipleItem(TYPE_DOCTOR_ANALYSIS);
            items.add(analysisTitle);
            for(HealthData2Bean.AnalysisBean bean:analysis){
                // Each bean is wrapped as-is, so convert receives the same AnalysisBean instance
                // and order that the response supplied.
                MultipleItem<HealthData2Bean.AnalysisBean> analysisItem = new MultipleItem(TYPE_DOCTOR_ANALYSIS_NORMAL);
                analysisItem.setEntity(bean);
                items.add(analysisItem);
            }
        }
        // processData treats a null return and an empty list alike: in both cases no analysis rows
        // are added.
        return items;
    }


}
