package com.galrenex.lifeguardian.business.regist.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.regist.model.ProfileMsgBean;
import com.galrenex.lifeguardian.customview.Ruler;

/**
 * Guide step for waist, hips and bust. One ruler edits whichever box has focus, and the values go
 * on to the marks step.
 */
public class GuideBwhFragment extends GuideBaseFragment implements View.OnFocusChangeListener {

    @BindView(R.id.iv_sex_mark)
    ImageView mIvSexMark;
    @BindView(R.id.edt_waist)
    EditText mEdtWaist;
    @BindView(R.id.edt_hips)
    EditText mEdtHips;
    @BindView(R.id.edt_bust)
    EditText mEdtBust;
    @BindView(R.id.ruler_ruler)
    Ruler mRulerRuler;
    @BindView(R.id.tv_result)
    TextView mTvResult;
    /**
     * These stay null until the ruler moves. Only ruler changes set them; doNext reads the boxes
     * instead.
     */
    private String mWaist,mHips,mBust;
    /**
     * Tracks the box the ruler writes to. It becomes -1 when a box loses focus.
     */
    private int FLAG = 1;
    private final int FLAG_WAIST = 1;
    private final int FLAG_HIPS = 2;
    private final int FLAG_BUST = 3;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, Bundle savedInstanceState) {
        setView(R.layout.fragment_data_bwh, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        initBundle();
        initData();
        return view;
    }

    private void initData() {
        // The waist box starts with the focused look, so it matches the ruler's default target.
        mEdtWaist.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.edittext_focused_bwh));
        mEdtWaist.setOnFocusChangeListener(this);
        mEdtHips.setOnFocusChangeListener(this);
        mEdtBust.setOnFocusChangeListener(this);

        mRulerRuler.setOnValueChangeListener(new Ruler.OnValueChangeListener() {
            @Override
            public void onValueChange(int value) {
                String s = value + " cm";
                // For example, "165 cm" shows the number at 20 and "cm" at 16.
                CharSequence spannableString = getSpannableString(s, 20, 16, ContextCompat.getColor(getActivity(), R.color.btn_next_green));
                mTvResult.setText(spannableString);
                switch (FLAG) {
                    // When no box has focus, the ruler value goes to the waist.
                    case -1:
                    case FLAG_WAIST:
                        mWaist = String.valueOf(value);
                        mEdtWaist.setText(String.valueOf(value));
                        break;
                    case FLAG_HIPS:
                        mHips = String.valueOf(value);
                        mEdtHips.setText(String.valueOf(value));
                        break;
                    case FLAG_BUST:
                        mBust = String.valueOf(value);
                        mEdtBust.setText(String.valueOf(value));
                        break;
                    default:
                        break;
                }

            }
        });
    }

    @Override
    public void onFocusChange(View view, boolean hasFocus) {
        switch (view.getId()) {
            case R.id.edt_waist:
                if (hasFocus) {
                    FLAG = FLAG_WAIST;
                    mEdtWaist.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.edittext_focused_bwh));
                    setResultText(mEdtWaist);
                } else {
                    FLAG = -1;
                    mEdtWaist.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.edittext_normal_bwh));
                }
                break;
            case R.id.edt_hips:
                if (hasFocus) {
                    FLAG = FLAG_HIPS;
                    // The waist box is reset here because it was given the focused look at start,
                    // whether or not it ever had focus.
                    mEdtWaist.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.edittext_normal_bwh));
                    mEdtHips.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.edittext_focused_bwh));
                    setResultText(mEdtHips);
                } else {
                    FLAG = -1;
                    mEdtHips.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.edittext_normal_bwh));
                }
                break;
            case R.id.edt_bust:
                if (hasFocus) {
                    FLAG = FLAG_BUST;
                    mEdtWaist.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.edittext_normal_bwh));
                    mEdtBust.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.edittext_focused_bwh));
                    setResultText(mEdtBust);
                } else {
                    FLAG = -1;
                    mEdtBust.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.edittext_normal_bwh));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Copies a box's text into the result label. An empty box leaves the label as it is.
     */
    private void setResultText(EditText edtWaist) {
        String s = edtWaist.getText().toString();
        if (!TextUtils.isEmpty(s)) {
            s += " cm";
            CharSequence spannableString = getSpannableString(s, 20, 16, ContextCompat.getColor(getActivity(), R.color.btn_next_green));
            mTvResult.setText(spannableString);
        }
    }

    @Override
    protected void doPrevious() {
        returnBack();
    }

    @Override
    protected void doNext() {
        // Empty boxes are passed on as null.
        mProfileMsgBean.setBust(textOrNull(mEdtBust));
        mProfileMsgBean.setHip(textOrNull(mEdtHips));
        mProfileMsgBean.setWaist(textOrNull(mEdtWaist));
        Bundle mBundle = new Bundle();
        mBundle.putSerializable("SerializableBean", mProfileMsgBean);

        startFragment(this, new GuideMarksFragment(), mBundle);//跳转到下一个页面
    }

    private String textOrNull(EditText edt) {
        String s = edt.getText().toString();
        return TextUtils.isEmpty(s) ? null : s;
    }


    @Override
    protected void initBundle() {
        // The arguments must carry a ProfileMsgBean under "SerializableBean". Otherwise this
        // throws.
        mProfileMsgBean = (ProfileMsgBean) getArguments().getSerializable("SerializableBean");
        String sex = mProfileMsgBean.getSex();
        // A missing sex is treated as "1", the male image. Any other value leaves the image
        // unchanged.
        if (sex == null) {
            sex = "1";
        }
        switch (sex) {
            case "0":
                mIvSexMark.setImageResource(R.drawable.register_female3);
                break;
            case "1":
                mIvSexMark.setImageResource(R.drawable.register_male3);
                break;
            default:
                break;
        }
    }
}
