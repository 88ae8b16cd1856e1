/*
 * Weight step of the registration guide: onCreateView inflates the layout, binds the views, reads
 * the profile bean from the arguments to pick the sex mark image, then attaches a ruler listener
 * that keeps the label and mResult in step with the chosen value. doNext stores mResult as the
 * bean's weight and hands the bean to GuideBwhFragment under "SerializableBean", while doPrevious
 * simply returns.
 */
package com.galrenex.lifeguardian.business.regist.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.regist.model.ProfileMsgBean;
import com.galrenex.lifeguardian.customview.Ruler;

/**
 * @Description 体重设置的页面
 */
public class GuideWeightFragment extends GuideBaseFragment {
    @BindView(R.id.tv_weight)
    TextView mTvWeight;
    @BindView(R.id.iv_sex_mark)
    ImageView mIvSexMark;
    @BindView(R.id.ruler_weight)
    Ruler mRulerWeight;
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        setView(R.layout.fragment_data_weight, inflater, container, savedInstanceState, true);
        // Binding needs the view that setView has just inflated, so it must come after setView and
        // before any use of the bound fields.
        ButterKnife.bind(this, view);
        // initBundle sets mIvSexMark, so it can only run once binding has filled that field.
        initBundle();
        initData();
        return view;
    }

    private void initData() {
        //设置默认值
        mResult = "60";
        mRulerWeight.setOnValueChangeListener(new Ruler.OnValueChangeListener() {
            @Override
            public void onValueChange(int value) {
                // For value 72, the label text is "72 kg" and mResult becomes "72".
                String uri = value + " kg";
                CharSequence s = getSpannableString(uri, 20, 16, ContextCompat.getColor(getActivity(), R.color.btn_next_green));
                mTvWeight.setText(s);
                mResult = String.valueOf(value);
            }
        });
    }

    @Override
    protected void doPrevious() {
        returnBack();
    }

    @Override
    protected void doNext() {
        // The weight is stored as the ruler's whole number in text form, without the " kg" suffix.
        mProfileMsgBean.setWeight(mResult);
        Bundle bundle = new Bundle();
        bundle.putSerializable("SerializableBean",mProfileMsgBean);
        //跳转到三围的设置
        GuideBaseFragment fragment = new GuideBwhFragment();
        startFragment(this, fragment, bundle);
    }


    @Override
    protected void initBundle() {
        Bundle bundle = getArguments();
        // getArguments must carry a ProfileMsgBean under "SerializableBean"; with no arguments the
        // lookup throws a NullPointerException.
        mProfileMsgBean = (ProfileMsgBean) bundle.getSerializable("SerializableBean");
        String sex = mProfileMsgBean.getSex();
        if (sex == null) {
            sex = "1"; //默认为男
        }
        // A sex other than "0" or "1" matches no case, so the image is left as the layout set it.
        switch (sex) {
            case "0":
                //女
                mIvSexMark.setImageResource(R.drawable.register_female4);
                break;
            case "1":
                //男生
                mIvSexMark.setImageResource(R.drawable.register_male4);
                break;
        }
    }

}
