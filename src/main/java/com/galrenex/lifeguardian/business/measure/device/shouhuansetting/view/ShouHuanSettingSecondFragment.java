/*
 * Edits one reminder. It reads a position and a RemindRcyBean from the arguments, then fills hour
 * and minute pickers, a note field and a seven-cell repeat grid. The hour, min and checkDate
 * fields hold the working state: picker listeners and grid taps update them, and save reads them
 * into a bundle. Save, from the title bar's right button, validates and then returns RESULT_CODE 1
 * with the time, note, day flags and position. Delete returns RESULT_CODE 2 with the position.
 * Both go through turnBack, which hands the bundle to the previous fragment and leaves.
 */
package com.galrenex.lifeguardian.business.measure.device.shouhuansetting.view;

import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.NumberPicker;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.measure.device.shouhuansetting.adapter.RemindSecondRcyAdapter;
import com.galrenex.lifeguardian.business.measure.device.shouhuansetting.modle.RemindRcyBean;
import com.galrenex.lifeguardian.business.measure.device.shouhuansetting.modle.RemindRcyDateBean;
import com.galrenex.lifeguardian.customview.dialog.PickerHelp;

import java.util.ArrayList;
import java.util.List;

public class ShouHuanSettingSecondFragment extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.numPicker_hour)
    NumberPicker numPickerHour;
    @BindView(R.id.numPicker_min)
    NumberPicker numPickerMin;
    @BindView(R.id.et_settingMsg)
    EditText etSettingMsg;
    @BindView(R.id.rcy_Repeat)
    RecyclerView rcyRepeat;
    @BindView(R.id.bt_delete)
    Button btDelete;

    private RemindSecondRcyAdapter adapter;
    private int position;
    private RemindRcyBean remindRcyBean;

    private final int SAVE_CODE = 1;
    private final int DELETE_CODE = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout must be set before ButterKnife.bind, and the views must be bound before any
        // init step touches them.
        super.setViewResource(R.layout.fragment_sh_remindsetting2, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);

        getBundle();
        // initView gives the pickers their ranges before initViewData sets their values, because
        // NumberPicker clamps a value to its current min and max.
        initView();
        initViewData();
        return view;
    }

    private void getBundle() {
        Bundle bundle = getArguments();
        // position falls back to 0 when absent; data may be null, in which case the screen starts
        // empty at 00:00.
        position = bundle.getInt("position", 0);
        remindRcyBean = bundle.getParcelable("data");
    }

    private void initView() {
        initTitleBar();
        initNumPicker();
        btDelete.setOnClickListener(this);
    }

    private void initViewData() {
        if (remindRcyBean != null) {
            // Expects "H:M" text; for example "08:30" gives hour 8 and min 30. The fields are set
            // directly because a programmatic setValue does not call the change listeners.
            String[] strings = remindRcyBean.getRemindTime().split(":");
            hour = Integer.parseInt(strings[0]);
            min = Integer.parseInt(strings[1]);
            numPickerHour.setValue(hour);
            numPickerMin.setValue(min);

            etSettingMsg.setText(remindRcyBean.getThing());
            String[] strings1;
            // A single day has no separator, so it is wrapped in a one-element array instead of
            // being split.
            if (remindRcyBean.getTimeMsg().contains("、")) {
                strings1 = remindRcyBean.getTimeMsg().split("、");
            } else {
                strings1 = new String[]{remindRcyBean.getTimeMsg()};
            }
            for (String str : strings1) {
                // Each of the seven day labels sets its own index in checkDate, 0 through 6;
                // unknown labels are ignored.
                switch (str) {
                    case "星期一":
                        checkDate[0] = true;
                        break;
                    case "星期二":
                        checkDate[1] = true;
                        break;
                    case "星期三":
                        checkDate[2] = true;
                        break;
                    case "星期四":
                        checkDate[3] = true;
                        break;
                    case "星期五":
                        checkDate[4] = true;
                        break;
                    case "星期六":
                        checkDate[5] = true;
                        break;
                    case "星期天":
                        checkDate[6] = true;
                        break;
                    default:
                        break;
                }
            }
        }
        // Runs after checkDate is filled, so the grid's beans start with the loaded flags.
        initRcyView();
    }

    private void initTitleBar() {
        titleBar.setTitle("提醒设置");
        titleBar.setRightTitle("保存");
    }

    private void initNumPicker() {
        PickerHelp.pickerDividerColor(numPickerHour);
        numPickerHour.setMinValue(0);
        numPickerHour.setMaxValue(23);
        numPickerHour.setValue(0);

        PickerHelp.pickerDividerColor(numPickerMin);
        numPickerMin.setMinValue(0);
        numPickerMin.setMaxValue(59);
        numPickerMin.setValue(0);
        setOnChangeListener();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * These mirror the pickers through the change listeners, and setDataToBundle reads these
     * fields rather than the pickers.
     */
    private int hour, min;

    private void setOnChangeListener() {
        numPickerHour.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
                hour = newValue;
            }
        });
        numPickerMin.setOnValueChangedListener(new NumberPicker.OnValueChangeListener() {
            @Override
            public void onValueChange(NumberPicker numberPicker, int oldValue, int newValue) {
                min = newValue;
            }
        });
    }

    /**
     * One flag per grid cell, indexed by item position, shared by getData, the tap handler,
     * checkParams and the save bundle.
     */
    private boolean[] checkDate = new boolean[]{false, false, false, false, false, false, false};

    private void initRcyView() {
        // Seven columns so all the days sit in one row.
        rcyRepeat.setLayoutManager(new GridLayoutManager(getActivity(), 7));
        rcyRepeat.setHasFixedSize(true);
        adapter = new RemindSecondRcyAdapter(R.layout.item_remindsettingtwo, getData());
        rcyRepeat.setAdapter(adapter);
        recyclerViewClick();
    }

    private List<RemindRcyDateBean> getData() {
        List<RemindRcyDateBean> list = new ArrayList<>();
        // The array must have at most seven entries, since each index reads checkDate.
        String[] week = getResources().getStringArray(R.array.repeatType);
        for (int i = 0; i < week.length; i++) {
            RemindRcyDateBean bean = new RemindRcyDateBean();
            bean.setDate(week[i]);
            bean.setChecked(checkDate[i]);
            list.add(bean);
        }
        return list;
    }


    private void setTextView(View view, int Drawable, int color) {
        view.setBackground(getResources().getDrawable(Drawable));
        ((TextView) view).setTextColor(getResources().getColor(color));

    }

    private String TAG = getClass().getSimpleName();

    private void recyclerViewClick() {
        rcyRepeat.addOnItemTouchListener(new OnItemClickListener() {
            @Override
            public void onSimpleItemClick(BaseQuickAdapter baseQuickAdapter, View view, int itemPosition) {
                // Flips the flag, then restyles the tapped view directly with the same drawables
                // and colors the adapter uses, without rebinding the item.
                checkDate[itemPosition] = !checkDate[itemPosition];
                Log.i(TAG, "点击了" + itemPosition + ",状态为：" + checkDate[itemPosition]);
                if (checkDate[itemPosition]) {
                    setTextView(view, R.drawable.shape_radius5_green, R.color.white);
                } else {
                    setTextView(view, R.drawable.shape_radius5_stroke1_gray, R.color.text_test_time);
                }
            }
        });

    }

    private String beizhu;

    @OnClick(R.id.titleBar_right)
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.titleBar_right:
                if (checkParams()) {
                    Bundle bundle = setDataToBundle();
                    bundle.putInt("RESULT_CODE", SAVE_CODE);
                    turnBack(bundle);
                }
                break;
            case R.id.bt_delete:
                // When the position is 100, deletion is refused with a message and no bundle is
                // returned.
                if (position != 100) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("RESULT_CODE", DELETE_CODE);
                    bundle.putInt("position", position);
                    turnBack(bundle);
                } else {
                    showMsg("无法删除");
                }
                break;
        }

    }

    private Bundle setDataToBundle() {
        Bundle bundle = new Bundle();
        String str_hour = String.valueOf(hour);
        String str_min = String.valueOf(min);
        // Pads single digits: hour 7 becomes "07" while 12 stays "12", so 7 and 5 give "07:05".
        str_hour = hour / 10 == 0 ? "0" + str_hour : str_hour;
        str_min = min / 10 == 0 ? "0" + str_min : str_min;
        Log.i(TAG, str_hour + "," + str_min);
        bundle.putString("date", str_hour + ":" + str_min);
        bundle.putString("beizhu", etSettingMsg.getText().toString());
        // Puts the same array this fragment edits into the result.
        bundle.putBooleanArray("week", checkDate);
        bundle.putInt("position", position);

        return bundle;
    }

    private boolean checkParams() {
        // The note must be non-empty. The loop then stops at the first checked day and fails only
        // on reaching the last index with nothing checked. For example, all false fails at i = 6,
        // while only index 6 checked breaks there and passes.
        if (!etSettingMsg.getText().toString().equals("")) {
            for (int i = 0; i < checkDate.length; i++) {
                if (checkDate[i]) {
                    break;
                } else {
                    if (i == checkDate.length - 1) {
                        showMsg("重复不能为空");
                        return false;
                    }
                }
            }
            return true;
        } else {
            showMsg("备注不能为空");
            return false;
        }
    }

    private void turnBack(Bundle bundle) {
        // The previous fragment gets the bundle, tagged with this class's simple name, before this
        // fragment is popped.
        getBeforeFragment().onFragmentResult(getClass().getSimpleName(), bundle);
        returnBack();
    }
}
