/*
 * Shows and edits the user's personal health file as a list of rows (age, height, weight,
 * bust-waist-hip, oxygen, vital capacity, blood pressure, heart rate, questionnaire results and
 * sleep hours). onCreateView binds the rows, creates the presenter and loads the first record of
 * the user's file into the rows' info texts. Row clicks either open a picker dialog, whose result
 * is shown at once and then uploaded and saved locally, or start a device or manual-entry screen.
 * Those screens report back through EventBus events or onFragmentResult, and each accepted change
 * posts UpdateHealthScoreEvent so the health score can be refreshed.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseSinglePresenterFragment;
import com.galrenex.lifeguardian.base.ICompleteCallback;
import com.galrenex.lifeguardian.business.common.model.eventbus.UpdateHealthScoreEvent;
import com.galrenex.lifeguardian.business.diagnosis.modle.DiagnosisResultEvent;
import com.galrenex.lifeguardian.business.diagnosis.view.DiagnosisActivity;
import com.galrenex.lifeguardian.business.diagnosis.view.DiagnosisFragment;
import com.galrenex.lifeguardian.business.measure.HearthParamEnum;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualBloodPressureFragment;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualEntryActivity;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualLunginstrumentFragment;
import com.galrenex.lifeguardian.business.measure.device.manualentry.ManualOxygenFragment;
import com.galrenex.lifeguardian.business.measure.device.view.BloodPressureFragment;
import com.galrenex.lifeguardian.business.measure.device.view.BodyFatsCaleFragment;
import com.galrenex.lifeguardian.business.measure.device.view.OxygenFragment;
import com.galrenex.lifeguardian.business.measure.device.view.VitalCapacityFragment;
import com.galrenex.lifeguardian.business.mine.UserBodyInfoContract;
import com.galrenex.lifeguardian.business.mine.model.GetUserFileDataBean;
import com.galrenex.lifeguardian.business.mine.model.ModifyUserBodyInfoMsgBean;
import com.galrenex.lifeguardian.business.mine.model.SetMentalHealthDataBean;
import com.galrenex.lifeguardian.business.mine.model.SetSleepTimeMsgBean;
import com.galrenex.lifeguardian.business.mine.model.SetUserFileInfoDataBean;
import com.galrenex.lifeguardian.business.mine.model.UserBaseInfoBean;
import com.galrenex.lifeguardian.business.mine.model.UserBodyEvent;
import com.galrenex.lifeguardian.business.mine.presenter.UserBodyPresenter;
import com.galrenex.lifeguardian.business.mine.presenter.UserInfoPresenter;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBaseInfo;
import com.galrenex.lifeguardian.common.dao.greendao.entity.UserBodyFile;
import com.galrenex.lifeguardian.common.dao.greendao.manager.UserManager;
import com.galrenex.lifeguardian.customview.dialog.BWHSelectDialog;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.galrenex.lifeguardian.customview.dialog.DatePickerDialog;
import com.galrenex.lifeguardian.customview.dialog.DialogResult;
import com.galrenex.lifeguardian.customview.dialog.SelectOneDialog;
import com.tool.util.DateUtils;

import java.util.Arrays;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Works as the click listener for every row and as the listener for CustomDialog pickers, so
 * clicks and picker results all come back to this class.
 */
public class UserBodyInfoFragment extends BaseSinglePresenterFragment<UserBodyInfoContract.IPersonalFilePresenter> implements View.OnClickListener, CustomDialog.OnClickListener {
    private final String TAG = getClass().getSimpleName();

    /**
     * Kept in its own field as well as passed to setPresenter; getPresenter() is what the upload
     * callbacks use to reach it.
     */
    private UserBodyInfoContract.IPersonalFilePresenter personalFilePresenter;

    /**
     * Each title/info pair is looked up inside one included row layout by the shared ids
     * tv_listTitle and tv_listInfo. The info views hold the displayed values, and several click
     * handlers read their numbers back out of that text.
     */
    private TextView age_title;
    private TextView age_info;
    private TextView weight_title;
    private TextView weight_info;
    private TextView height_title;
    private TextView height_info;
    private TextView w3_title;
    private TextView w3_info;

    private TextView oxygen_title;
    private TextView oxygen_info;
    private TextView vitalCapacity_title;
    private TextView vitalCapacity_info;
    private TextView bloodPressure_title;
    private TextView bloodPressure_info;
    private TextView heartRate_title;
    private TextView heartRate_info;

    private TextView bodyDialectics_title;
    private TextView bodyDialectics_info;
    private TextView healthState_title;
    private TextView healthState_info;
    private TextView eatingHabits_title;
    private TextView eatingHabits_info;
    private TextView mentalHealth_title;
    private TextView mentalHealth_info;
    private TextView sportFrequency_title;
    private TextView sportFrequency_info;
    private TextView sleepTime_title;
    private TextView sleepTime_info;


    /**
     * Row containers bound by ButterKnife in onCreateView; they must be bound before initView
     * looks up their child text views.
     */
    @BindView(R.id.item_age)
    View itemAge;
    @BindView(R.id.item_height)
    View itemHeight;
    @BindView(R.id.item_weight)
    View itemWeight;
    @BindView(R.id.item_3W)
    View item3W;
    @BindView(R.id.item_oxygen)
    View itemOxygen;
    @BindView(R.id.item_vitalCapacity)
    View itemVitalCapacity;
    @BindView(R.id.item_bloodPressure)
    View itemBloodPressure;
    @BindView(R.id.item_heartRate)
    View itemHeartRate;
    @BindView(R.id.item_bodyDialectics)
    View itemBodyDialectics;
    @BindView(R.id.item_healthState)
    View itemHealthState;
    @BindView(R.id.item_eatingHabits)
    View itemEatingHabits;
    @BindView(R.id.item_mentalHealth)
    View itemMentalHealth;
    @BindView(R.id.item_sportFrequency)
    View itemSportFrequency;
    @BindView(R.id.item_sleepTime)
    View itemSleepTime;


    /**
     * Holds the title of the picker shown last, so dialogConfirm can tell which value a plain
     * picker result belongs to; only the height title is routed by it.
     */
    private String dialogType = "";
    /**
     * First record from the initial load; stays null if the load returns no usable record, and the
     * bust-waist-hip dialog reads its starting values from here rather than from the displayed
     * text.
     */
    private GetUserFileDataBean.DataBean userDataBean;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Must run first because it inflates the layout into the inherited view field, which
        // ButterKnife.bind and the return value use.
        super.setViewResource(R.layout.fragment_mine_userbodyinfo, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        personalFilePresenter = new UserBodyPresenter(this);
        // The presenter is set before initViewData so it is in place when the first data request
        // goes out.
        setPresenter(personalFilePresenter);
        initView();
        initViewData();
        return view;
    }


    private void initView() {
        titleBar.setTitle(R.string.personalFile);
        // Registers for the UserBodyEvent and DiagnosisResultEvent handlers below; the matching
        // unregister is in onDestroy.
        EventBus.getDefault().register(this);
        age_title = (TextView) itemAge.findViewById(R.id.tv_listTitle);
        age_title.setText(getResources().getString(R.string.age));
        age_info = (TextView) itemAge.findViewById(R.id.tv_listInfo);
        itemAge.setOnClickListener(this);

        height_title = (TextView) itemHeight.findViewById(R.id.tv_listTitle);
        height_title.setText(getResources().getString(R.string.height));
        height_info = (TextView) itemHeight.findViewById(R.id.tv_listInfo);
        itemHeight.setOnClickListener(this);

        weight_title = (TextView) itemWeight.findViewById(R.id.tv_listTitle);
        weight_title.setText(getResources().getString(R.string.weight));
        weight_info = (TextView) itemWeight.findViewById(R.id.tv_listInfo);
        itemWeight.setOnClickListener(this);

        w3_title = (TextView) item3W.findViewById(R.id.tv_listTitle);
        w3_title.setText(getResources().getString(R.string.w3));
        w3_info = (TextView) item3W.findViewById(R.id.tv_listInfo);
        item3W.setOnClickListener(this);

        oxygen_title = (TextView) itemOxygen.findViewById(R.id.tv_listTitle);
        oxygen_title.setText(getResources().getString(R.string.oxygen));
        oxygen_info = (TextView) itemOxygen.findViewById(R.id.tv_listInfo);
        itemOxygen.setOnClickListener(this);

        vitalCapacity_title = (TextView) itemVitalCapacity.findViewById(R.id.tv_listTitle);
        vitalCapacity_title.setText(getResources().getString(R.string.vitalCapacity));
        vitalCapacity_info = (TextView) itemVitalCapacity.findViewById(R.id.tv_listInfo);
        itemVitalCapacity.setOnClickListener(this);

        bloodPressure_title = (TextView) itemBloodPressure.findViewById(R.id.tv_listTitle);
        bloodPressure_title.setText(getResources().getString(R.string.bloodPressure));
        bloodPressure_info = (TextView) itemBloodPressure.findViewById(R.id.tv_listInfo);
        itemBloodPressure.setOnClickListener(this);

        heartRate_title = (TextView) itemHeartRate.findViewById(R.id.tv_listTitle);
        heartRate_title.setText(getResources().getString(R.string.heartRate));
        heartRate_info = (TextView) itemHeartRate.findViewById(R.id.tv_listInfo);
        itemHeartRate.setOnClickListener(this);

        bodyDialectics_title = (TextView) itemBodyDialectics.findViewById(R.id.tv_listTitle);
        bodyDialectics_title.setText(getResources().getString(R.string.bodyDialectics));
        bodyDialectics_info = (TextView) itemBodyDialectics.findViewById(R.id.tv_listInfo);
        itemBodyDialectics.setOnClickListener(this);

        healthState_title = (TextView) itemHealthState.findViewById(R.id.tv_listTitle);
        healthState_title.setText(getResources().getString(R.string.healthState));
        healthState_info = (TextView) itemHealthState.findViewById(R.id.tv_listInfo);
        itemHealthState.setOnClickListener(this);

        eatingHabits_title = (TextView) itemEatingHabits.findViewById(R.id.tv_listTitle);
        eatingHabits_title.setText(getResources().getString(R.string.eatingHabits));
        eatingHabits_info = (TextView) itemEatingHabits.findViewById(R.id.tv_listInfo);
        itemEatingHabits.setOnClickListener(this);

        mentalHealth_title = (TextView) itemMentalHealth.findViewById(R.id.tv_listTitle);
        mentalHealth_title.setText(getResources().getString(R.string.mentalHealth));
        mentalHealth_info = (TextView) itemMentalHealth.findViewById(R.id.tv_listInfo);
        itemMentalHealth.setOnClickListener(this);

        sportFrequency_title = (TextView) itemSportFrequency.findViewById(R.id.tv_listTitle);
        sportFrequency_title.setText(getResources().getString(R.string.sportFrequency));
        sportFrequency_info = (TextView) itemSportFrequency.findViewById(R.id.tv_listInfo);
        itemSportFrequency.setOnClickListener(this);

        sleepTime_title = (TextView) itemSleepTime.findViewById(R.id.tv_listTitle);
        sleepTime_title.setText(getResources().getString(R.string.sleepTime));
        sleepTime_info = (TextView) itemSleepTime.findViewById(R.id.tv_listInfo);
        itemSleepTime.setOnClickListener(this);

    }

    /**
     * Shows a loading indicator and requests the user's file. On success it fills every info row
     * from the first element of the returned list.
     */
    private void initViewData() {
        showLoading("正在加载数据...");
        getBusinessData(null, new ICompleteCallback<GetUserFileDataBean>() {
            @Override
            public void onSuccess(GetUserFileDataBean dataBean) {
                closeLoading();
                // Null, empty or null-first responses leave every row as laid out and userDataBean
                // null; only the first record is ever used.
                if (dataBean.getData() != null && !dataBean.getData().isEmpty() && dataBean.getData().get(0) != null) {
                    GetUserFileDataBean.DataBean bean = dataBean.getData().get(0);
                    userDataBean = bean;
                    // Numeric fields go through isNullReturnNonWrite. With true, the value is cut
                    // to a whole number, e.g. height "172.6" becomes "172 CM"; weight passes
                    // false, so "65.5" stays "65.5 KG".
                    age_info.setText(isNullReturnNonWrite(bean.getAge(), " 岁", true));
                    height_info.setText(isNullReturnNonWrite(bean.getHeight(), " CM", true));
                    weight_info.setText(isNullReturnNonWrite(bean.getWeight(), " KG", false));
                    // Bust, waist and hip are joined raw with CM separators and do not go through
                    // the placeholder helper.
                    w3_info.setText(bean.getBust() + " CM--" + bean.getWaist() + " CM--" + bean.getHip() + " CM");
                    oxygen_info.setText(isNullReturnNonWrite(bean.getSaturation(), " %", true));
                    vitalCapacity_info.setText(isNullReturnNonWrite(bean.getVitalCapacity(), " ml", true));
                    // The systolic part and its slash are added only when systolic is non-empty,
                    // and systolic is shown as stored. With "120.0" and "80.0" the row reads
                    // "120.0/80 mmHg".
                    bloodPressure_info.setText((TextUtils.isEmpty(bean.getSystolic()) ? "" : bean.getSystolic() + "/") + isNullReturnNonWrite(bean.getDiastolic(), " mmHg", true));
                    heartRate_info.setText(isNullReturnNonWrite(bean.getHeartRate(), " bpm", true));
                    bodyDialectics_info.setText(isNullReturnNonTest(bean.getCorporeityResult()));
                    healthState_info.setText(isNullReturnNonTest(bean.getSubHealthStatus()));
                    eatingHabits_info.setText(isNullReturnNonTest(bean.getDietHabit()));
                    mentalHealth_info.setText(isNullReturnNonTest(bean.getMentalHealth()));
                    sportFrequency_info.setText(isNullReturnNonTest(bean.getSportFrequency()));
                    // Sleep hours keep their decimals in the helper, and the split then drops
                    // everything after the first dot: "7.5" shows as "7小时". A missing value
                    // becomes the not-recorded placeholder followed by the hour suffix.
                    sleepTime_info.setText(isNullReturnNonWrite(bean.getSleepHour(), "", false).split("\\.")[0] + "小时");
                }
            }
        });
    }

    /**
     * Formats a numeric field for display. Null or empty input returns the not-recorded
     * placeholder with no unit. Otherwise it optionally cuts the value to an int through
     * Float.parseFloat and appends the unit, so a non-numeric string with nonDecimal true throws
     * NumberFormatException.
     */
    private String isNullReturnNonWrite(String info, String extendInfo, boolean nonDecimal) {
        if (info == null || "".equals(info)) info = "未记录";
        else {
            if (nonDecimal) {
                info = String.valueOf((int) Float.parseFloat(info));
            }
            info = info + extendInfo;
        }
        return info;
    }

    /**
     * Formats a text result. Null or empty returns the not-tested placeholder. Strings longer than
     * 15 characters are cut to their first 13 plus "...", so a 16-character result shows as 16
     * characters and a 15-character one is left whole.
     */
    private String isNullReturnNonTest(String info) {
        if (info == null || "".equals(info)) {
            info = "未测试";
        } else {
            if (info.length() > 15) info = info.substring(0, 13) + "...";
        }
        return info;
    }


    /**
     * Routes a row click. The body rows open pickers and save the result themselves. The
     * measurement rows let the user choose between a bound device and manual entry. The
     * questionnaire rows start other screens whose results come back through events or
     * onFragmentResult.
     */
    @Override
    public void onClick(View view) {
        // The shared two-option chooser is built on every click but shown only by the weight,
        // oxygen, vital capacity and blood pressure rows. showDialog() returns the user's choice,
        // and anything but OK does nothing.
        SelectOneDialog selectDialog = new SelectOneDialog(getActivity(), "请选择记录方式"
                , 3
                , Arrays.asList(new String[]{"绑定设备测量", "手动记录数值"}));
        Bundle bundle = new Bundle();
        switch (view.getId()) {
            case R.id.item_weight:
                // getNumFromString returns "0" when the text holds no digits, which is the case
                // while the row shows the not-recorded placeholder.
                String weight = getNumFromString(weight_info.getText().toString());
                // With no recorded weight the manual picker opens directly and the device choice
                // is skipped; the picker then starts its whole part at max / 2, i.e. 50 KG.
                if ("0".equals(weight)) {
                    if (TextUtils.isEmpty(weight)) weight = "60";
                    showDoubleNumberPickerDialog("体重", "KG", 25, 100, weight);
                } else {
                    if (selectDialog.showDialog() == DialogResult.OK) {
                        if ("手动记录数值".equals(selectDialog.getSelectText())) {
                            showDoubleNumberPickerDialog("体重", "KG", 25, 100, weight);
                        } else {
                            // The device path starts the body fat scale screen; its reading
                            // returns through the UserBodyEvent handler, not through
                            // dialogConfirm.
                            startFragment(this, new BodyFatsCaleFragment(), null);
                        }
                    }
                }
                break;
            case R.id.item_height:
                // The number is read back from the displayed text, e.g. "172 CM" gives 172. A
                // placeholder gives 0, so the picker opens at 160 instead.
                int height = (int) Double.parseDouble(getNumFromString(height_info.getText().toString()));
                showNumberPickerDialog("身高", "CM", 100, 250, height == 0 ? 160 : height);
                break;
            case R.id.item_age:
                // Birthday is read from and written to the local user store, not to userDataBean.
                UserManager userManager = UserManager.getInstance();
                UserBaseInfo userinfo = userManager.queryBaseInfo();


                DatePickerDialog datePickerDialog = new DatePickerDialog(getActivity(), "出生日期"
                        , TextUtils.isEmpty(userinfo.getBirthday()) ? "1975-5-5" : userinfo.getBirthday());
                if (datePickerDialog.showDialog() == DialogResult.OK) {
                    // Nothing is saved when the chosen date equals the stored birthday. Otherwise
                    // the age text is recomputed from the "yyyy-MM-dd" date, the local record is
                    // updated first, and then the change is uploaded.
                    if (!datePickerDialog.getDateString().equals(userinfo.getBirthday())) {
                        UserBaseInfoBean msgBean = new UserBaseInfoBean();
                        msgBean.setBirthday(datePickerDialog.getDateString());
                        age_info.setText(String.valueOf(DateUtils.getAge(msgBean.getBirthday(), "yyyy-MM-dd")));
                        userinfo.setBirthday(msgBean.getBirthday());
                        userManager.update(userinfo);
                        // Birthday goes through a separate UserInfoPresenter. On success upDateDB
                        // gets a null body file, because only base info changed.
                        UserInfoPresenter userInfoPresenter = new UserInfoPresenter(this);
                        userInfoPresenter.setBusinessData(msgBean, new ICompleteCallback<SetUserFileInfoDataBean>() {
                            @Override
                            public void onSuccess(SetUserFileInfoDataBean bean) {
                                getPresenter().upDateDB(bean, null);
                                EventBus.getDefault().post(new UpdateHealthScoreEvent());
                            }
                        });
                    }
                }
                break;
            case R.id.item_3W:
                // Starting values are cut to whole numbers from the loaded record; each one stays
                // 0 when the record or the field is missing.
                int bust = 0, waist = 0, hip = 0;
                if (userDataBean != null) {
                    if (!TextUtils.isEmpty(userDataBean.getBust())) bust = (int) Float.parseFloat(userDataBean.getBust());
                    if (!TextUtils.isEmpty(userDataBean.getWaist())) waist = (int) Float.parseFloat(userDataBean.getWaist());
                    if (!TextUtils.isEmpty(userDataBean.getHip())) hip = (int) Float.parseFloat(userDataBean.getHip());
                }
                BWHSelectDialog bwhSelectDialog = new BWHSelectDialog(getActivity(), bust,waist ,hip);
                if (bwhSelectDialog.showDialog() == DialogResult.OK) {
                    // The row text is updated before the upload, so it shows the new values even
                    // if the upload fails.
                    w3_info.setText(bwhSelectDialog.getOneText() + " CM--" + bwhSelectDialog.getTwoText() + " CM--" + bwhSelectDialog.getThreeText() + " CM");
                    // Only bust, waist and hip are set on both the upload bean and the local
                    // record, so they carry just the changed fields.
                    ModifyUserBodyInfoMsgBean userBodyInfoMsgBean = new ModifyUserBodyInfoMsgBean();
                    userBodyInfoMsgBean.setBust(String.valueOf(bwhSelectDialog.getOneText()));
                    userBodyInfoMsgBean.setWaist(String.valueOf(bwhSelectDialog.getTwoText()));
                    userBodyInfoMsgBean.setHip(String.valueOf(bwhSelectDialog.getThreeText()));
                    UserBodyFile userBodyFile = new UserBodyFile();
                    userBodyFile.setBust(String.valueOf(bwhSelectDialog.getOneText()));
                    userBodyFile.setWaist(String.valueOf(bwhSelectDialog.getTwoText()));
                    userBodyFile.setHip(String.valueOf(bwhSelectDialog.getThreeText()));
                    uploadAndSave(userBodyInfoMsgBean, userBodyFile);
                }
                break;
            case R.id.item_oxygen:
                if (selectDialog.showDialog() == DialogResult.OK) {
                    if ("手动记录数值".equals(selectDialog.getSelectText())) {
                        // Manual entry opens ManualEntryActivity hosting the named fragment class;
                        // the device path starts the oximeter screen inside this flow.
                        goActivity(ManualOxygenFragment.class.getName(), ManualEntryActivity.class, null);
                    } else {
                        startFragment(this, new OxygenFragment(), null);
                    }

                }
                break;
            case R.id.item_vitalCapacity:
                if (selectDialog.showDialog() == DialogResult.OK) {
                    if ("手动记录数值".equals(selectDialog.getSelectText())) {
                        goActivity(ManualLunginstrumentFragment.class.getName(), ManualEntryActivity.class, null);
                    } else {
                        startFragment(this, new VitalCapacityFragment(), null);
                    }
                }
                break;
            case R.id.item_bloodPressure:
                if (selectDialog.showDialog() == DialogResult.OK) {
                    if ("手动记录数值".equals(selectDialog.getSelectText())) {
                        goActivity(ManualBloodPressureFragment.class.getName(), ManualEntryActivity.class, null);

                    } else {
                        startFragment(this, new BloodPressureFragment(), null);
                    }
                }
                break;
            case R.id.item_heartRate:
                // Heart rate has three options. Manual entry reuses the manual oxygen form, the
                // oximeter option starts the oximeter screen, and any other OK choice starts the
                // blood pressure screen.
                SelectOneDialog heartRateDialog = new SelectOneDialog(getActivity(), "请选择记录方式"
                        , 3
                        , Arrays.asList(new String[]{
                        "绑定血压计测量"
                        , "绑定血氧仪测量"
                        , "手动记录数值"}));
                if (heartRateDialog.showDialog() == DialogResult.OK) {
                    if ("手动记录数值".equals(heartRateDialog.getSelectText())) {
                        goActivity(ManualOxygenFragment.class.getName(), ManualEntryActivity.class, null);
                    } else {
                        if ("绑定血氧仪测量".equals(heartRateDialog.getSelectText())) {
                            startFragment(this, new OxygenFragment(), null);
                        } else {
                            startFragment(this, new BloodPressureFragment(), null);
                        }

                    }
                }
                break;
            case R.id.item_bodyDialectics:
                // The questionnaire page address is passed as the "URL" extra to the diagnosis
                // screen; its outcome returns through DiagnosisResultEvent.
                bundle.putString("URL", "http://health-portal.example/app/appweb/physical-paper");
                goActivity(DiagnosisFragment.class.getName(), DiagnosisActivity.class, bundle);
                break;
            case R.id.item_healthState:
                bundle.putString("URL", "http://health-portal.example/app/appweb/subhealth-paper");
                goActivity(DiagnosisFragment.class.getName(), DiagnosisActivity.class, bundle);
                break;
            case R.id.item_eatingHabits:
                // Eating habits, mental health and sport frequency return their text through
                // onFragmentResult.
                startFragment(this, new EatingHabitsFragment(), null);
                break;
            case R.id.item_mentalHealth:
                startFragment(this, new MentalHealthFragment(), null);
                break;
            case R.id.item_sportFrequency:
                startFragment(this, new SportFrequencyFragment(), null);
                break;
            case R.id.item_sleepTime:
                // Integer.parseInt needs a whole number here. A placeholder gives "0", while a row
                // text with a decimal point would make this line throw.
                int sleepHours = Integer.parseInt(getNumFromString(sleepTime_info.getText().toString()));
                // Built with two numeric bounds, the parsed current hours and a fourth number,
                // instead of a fixed option list.
                SelectOneDialog sleepTimeDialog = new SelectOneDialog(getActivity(), "睡眠时间(小时)"
                        , 5, 15, sleepHours,1);
                if (sleepTimeDialog.showDialog() == DialogResult.OK) {
                    // The new hours are shown before the save request goes out.
                    sleepTime_info.setText(sleepTimeDialog.getSelectText() + " 小时");
                    SetSleepTimeMsgBean setSleepTimeMsgBean = new SetSleepTimeMsgBean();
                    setSleepTimeMsgBean.setSleepHour(sleepTimeDialog.getSelectText());

                    addBusinessData(setSleepTimeMsgBean, new ICompleteCallback<SetMentalHealthDataBean>() {
                        @Override
                        public void onSuccess(SetMentalHealthDataBean bean) {
                            // The response's first data element carries the new health point,
                            // which is stored through the presenter before the score refresh event
                            // is posted.
                            getPresenter().saveHealthPoint(bean.getData().get(0).getHealthPoint());
                            EventBus.getDefault().post(new UpdateHealthScoreEvent());
                        }
                    });
                }
                break;
        }

    }

    /**
     * Opens a single-wheel picker that starts at current within min..max. It records title in
     * dialogType so dialogConfirm can route the plain result.
     */
    private void showNumberPickerDialog(String title, String unit, int min, int max, int current) {
        new CustomDialog.Builder(getActivity())
                .numberPicker(current, min, max, unit)
                .setListener(this)
                .setCanceledOnTouchOutside(false)
                .setTitle(title)
                .setCancel("取消")
                .setConfirm("确定")
                .show();
        dialogType = title;
    }

    /**
     * Splits a decimal string into the whole and fractional wheels: "65.5" gives 65 and 5, "65"
     * gives 65 and 0. "0" means no value and starts the whole wheel at max / 2. The fractional
     * wheel covers 0..9, one decimal digit.
     */
    private void showDoubleNumberPickerDialog(String title, String unit, int min, int max, String current) {
        int current1 = 0, current2 = 0;
        if (!current.equals("0")) {
            String[] val = current.split("\\.");
            current1 = Integer.parseInt(val[0]);
            if (val.length > 1) {
                current2 = Integer.parseInt(val[1]);
            }
        } else {
            current1 = max / 2;
        }
        new CustomDialog.Builder(getActivity())
                .doubleNumberPicker(current1, min, max, current2, 0, 9, ".", unit)
                .setListener(this)
                .setCanceledOnTouchOutside(false)
                .setTitle(title)
                .setCancel("取消")
                .setConfirm("确定")
                .show();

        dialogType = title;
    }

    @Override
    public void dialogConfirm(Object result, String tag) {
        if (tag.equals("doubleNumberPiker")) {
            // The list holds the whole and fractional parts, e.g. [65, 5] becomes "65.5". That
            // string is shown, sent to the server and put in the local record.
            List<Integer> list = (List<Integer>) result;
            weight_info.setText(String.valueOf(list.get(0)) + "." + String.valueOf(list.get(1)) + "  KG");
            ModifyUserBodyInfoMsgBean userBodyInfoMsgBean = new ModifyUserBodyInfoMsgBean();
            userBodyInfoMsgBean.setWeight(String.valueOf(list.get(0)) + "." + String.valueOf(list.get(1)));
            UserBodyFile userBodyFile = new UserBodyFile();
            userBodyFile.setWeight(String.valueOf(list.get(0)) + "." + String.valueOf(list.get(1)));
            uploadAndSave(userBodyInfoMsgBean, userBodyFile);
        } else {
            switch (dialogType) {
                case "身高":
                    // The picker result is used through its string form for both the display and
                    // the saved height.
                    height_info.setText(result + "  CM");
                    ModifyUserBodyInfoMsgBean userBodyInfoMsgBean = new ModifyUserBodyInfoMsgBean();
                    userBodyInfoMsgBean.setHeight(result.toString());
                    UserBodyFile userBodyFile = new UserBodyFile();
                    userBodyFile.setHeight(result.toString());
                    uploadAndSave(userBodyInfoMsgBean, userBodyFile);
                    break;
            }
        }

    }

    /**
     * Uploads the changed body info and saves it locally on success.
     *
     * @param msgBean
     * @param userBodyFile
     */
    public void uploadAndSave(ModifyUserBodyInfoMsgBean msgBean, UserBodyFile userBodyFile) {
        // On success the presenter writes the server response and the partial local record to the
        // database, then posts the score refresh event. Nothing happens on failure here, so the
        // row keeps the value that was shown before the upload.
        setBusinessData(msgBean, new ICompleteCallback<SetUserFileInfoDataBean>() {
            @Override
            public void onSuccess(SetUserFileInfoDataBean bean) {
                //本地保存
                getPresenter().upDateDB(bean, userBodyFile);
                EventBus.getDefault().post(new UpdateHealthScoreEvent());
            }
        });
    }

    /**
     * Cancelling any picker leaves the rows, dialogType and stored data as they are.
     */
    @Override
    public void dialogCancel() {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread1(DiagnosisResultEvent event) {
        if (event.getTestCode() == DiagnosisResultEvent.CORPORREITY) {
            bodyDialectics_info.setText(event.getResult());
        }
        if (event.getTestCode() == DiagnosisResultEvent.SUBHEALTH) {
            healthState_info.setText(event.getResult());
        }
        EventBus.getDefault().post(new UpdateHealthScoreEvent());
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UserBodyEvent event) {
        // The map is keyed by HearthParamEnum names. A saturation reading also sets heart rate,
        // and a systolic reading also sets diastolic and heart rate, so those keys are read
        // together.
        if (event.getUserBodyInfo().containsKey(HearthParamEnum.weight.name())) {
            weight_info.setText(event.getUserBodyInfo().get(HearthParamEnum.weight.name()) + " KG");
        }
        if (event.getUserBodyInfo().containsKey(HearthParamEnum.saturation.name())) {
            oxygen_info.setText(event.getUserBodyInfo().get(HearthParamEnum.saturation.name()) + " %");
            heartRate_info.setText(event.getUserBodyInfo().get(HearthParamEnum.heartRate.name()) + " bpm");
        }
        if (event.getUserBodyInfo().containsKey(HearthParamEnum.vitalCapacity.name())) {
            vitalCapacity_info.setText(event.getUserBodyInfo().get(HearthParamEnum.vitalCapacity.name()) + " ml");
        }
        if (event.getUserBodyInfo().containsKey(HearthParamEnum.systolic.name())) {
            bloodPressure_info.setText(event.getUserBodyInfo().get(HearthParamEnum.systolic.name()) + "/" + event.getUserBodyInfo().get(HearthParamEnum.diastolic.name()) + " mmHg");
            heartRate_info.setText(event.getUserBodyInfo().get(HearthParamEnum.heartRate.name()) + " bpm");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters the subscription made in initView once the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Strips every character that is not a digit or dot, e.g. "65.5  KG" gives "65.5". A
     * placeholder with no digits gives "0". Digits from separate numbers are joined, so "120/80"
     * gives "12080".
     */
    private String getNumFromString(String str) {
        String regEx = "[^0-9\\.]";
        Pattern p = Pattern.compile(regEx);
        Matcher m = p.matcher(str);
        String result;
        if (m.replaceAll("").trim().equals("")) result = "0";
        else result = m.replaceAll("").trim();
        return result;
    }

    /**
     * Turns each run of non-numeric characters into a space and splits on single spaces, so the
     * numbers in "120/80 mmHg" come back as separate strings.
     */
    private String[] getMultiNumFromString(String str) {
        String regEx = "[^0-9\\.]";
        Pattern p = Pattern.compile(regEx);
        return p.matcher(str).replaceAll(" ").trim().split(" ");
    }

    @Override
    public void onFragmentResult(String fragmentSimpleName, Object data) {
        if (fragmentSimpleName.equals(MentalHealthFragment.class.getSimpleName())) {
            mentalHealth_info.setText(isNullReturnNonTest(data.toString()));
        } else if (fragmentSimpleName.equals(SportFrequencyFragment.class.getSimpleName())) {
            sportFrequency_info.setText(isNullReturnNonTest(data.toString()));
        } else if (fragmentSimpleName.equals(EatingHabitsFragment.class.getSimpleName())) {
            eatingHabits_info.setText(isNullReturnNonTest(data.toString()));
        }
        EventBus.getDefault().post(new UpdateHealthScoreEvent());
    }
}
