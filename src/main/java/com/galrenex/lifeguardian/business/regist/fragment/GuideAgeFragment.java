package com.galrenex.lifeguardian.business.regist.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.finalteam.toolsfinal.DateUtils;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.regist.model.ProfileMsgBean;
import com.galrenex.lifeguardian.customview.dialog.PickerHelp;

import java.util.Calendar;
import java.util.Date;

/**
 * Guide step for the birthday. It shows the age by year and passes the profile on to the height
 * step.
 */
public class GuideAgeFragment extends GuideBaseFragment {

    @BindView(R.id.tv_age_detail)
    TextView mTvAgeDetail;
    @BindView(R.id.picker_age)
    DatePicker mPickerAge;
    @BindView(R.id.iv_photo)
    ImageView mIvPhoto;
    /**
     * The current year, captured once when the view is created. It is used for the age shown
     * below.
     */
    private int mYear;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        // This builds the base page, with the buttons and title bar, before the binding and the
        // bundle read that depend on it.
        setView(R.layout.fragment_data_age, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        initBundle();
        initData();
        return view;
    }

    private void initData() {
        Calendar calendar = Calendar.getInstance();
        mYear = calendar.get(Calendar.YEAR);
        int month = calendar.get(Calendar.MONTH);
        int day = calendar.get(Calendar.DAY_OF_MONTH);
        Date date = new Date(System.currentTimeMillis());
        // Defaults to today, so pressing Next without touching the picker stores today's date.
        mResult = DateUtils.format(date, "yyyy-MM-dd");
        // Blocks keyboard input in the picker's fields, so dates change only by scrolling.
        mPickerAge.setDescendantFocusability(DatePicker.FOCUS_BLOCK_DESCENDANTS);//禁止编辑
        // Future dates can't be picked.
        mPickerAge.setMaxDate(System.currentTimeMillis());//日期最大显示当前时间
        PickerHelp.datePickerDividerColor(mPickerAge);
        mPickerAge.init(mYear, month, day, new DatePicker.OnDateChangedListener() {
            @Override
            public void onDateChanged(DatePicker view, int year, int month, int day) {
                // The picker's month is zero-based, so it is shifted by one and zero-padded. For
                // example, month 0 and day 5 give "-01-05".
                mResult = year + "-" + String.format("%02d", month + 1) + "-" + String.format("%02d", day);
                // Only the years are subtracted. Picking a year 30 before the current one shows
                // 30岁, whatever the month and day.
                int age = mYear - year;
                mTvAgeDetail.setText(String.valueOf(age) + "岁");
            }
        });
    }

    @Override
    protected void initBundle() {
        // The arguments must carry a ProfileMsgBean under "SerializableBean". Otherwise this
        // throws.
        mProfileMsgBean = (ProfileMsgBean) getArguments().getSerializable("SerializableBean");
        String sex = mProfileMsgBean.getSex();
        // A missing sex is treated as "1", the male image. Any value other than "0" or "1" leaves
        // the image unchanged.
        if (sex == null) {
            sex = "1";
        }
        switch (sex) {
            case "0":
                mIvPhoto.setImageResource(R.drawable.register_female2);
                break;
            case "1":
                mIvPhoto.setImageResource(R.drawable.register_male2);
                break;
            default:
                break;
        }
    }

    @Override
    protected void doPrevious() {
        returnBack();
    }

    @Override
    protected void doNext() {
        // The birthday goes into the bean, and the same key is used for the next step's arguments.
        mProfileMsgBean.setBirthday(mResult);
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("SerializableBean", mProfileMsgBean);

        startFragment(this, new GuideHeightFragment(), mBundle);//跳转到下一个页面
    }

}
