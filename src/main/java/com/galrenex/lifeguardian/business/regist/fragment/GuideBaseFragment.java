package com.galrenex.lifeguardian.business.regist.fragment;

import android.app.Fragment;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseFragment;
import com.galrenex.lifeguardian.business.login.view.LoginActivity;
import com.galrenex.lifeguardian.business.main.view.MainActivity;
import com.galrenex.lifeguardian.business.regist.model.ProfileMsgBean;
import com.galrenex.lifeguardian.business.regist.view.RegisterActivity;
import com.galrenex.lifeguardian.common.sharedpreference.SharedPreferencesHelp;
import com.tool.util.DataUtils;
import com.tool.util.string.StringUtil;

/**
 * Shared base for the profile guide steps. It provides the previous and next buttons, a "跳过" skip
 * action in the title bar, and the ProfileMsgBean that is passed between steps.
 */
public abstract class GuideBaseFragment extends BaseFragment implements View.OnClickListener {

    private Button mBtnPrevious;
    private Button mMBtnNext;
    /**
     * Each step's initBundle replaces this with the bean taken from the arguments.
     */
    public ProfileMsgBean mProfileMsgBean = new ProfileMsgBean();
    public String mResult;

    /**
     * The order matters. setViewResource supplies `view` and `titleBar`, then initView looks up
     * the buttons, and only then can addListener attach to them.
     */
    protected void setView(int viewResource, LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState, boolean isShowReturn) {
        setViewResource(viewResource, inflater, container, savedInstanceState, isShowReturn);
        initView();
        addListener();
    }

    protected abstract void initBundle();

    private void initView() {
        mBtnPrevious = (Button) view.findViewById(R.id.btn_previous);
        mMBtnNext = (Button) view.findViewById(R.id.btn_next);
        initTitleBar();
    }

    private void initTitleBar() {
        titleBar.setTitle("完善个人资料");
        // The skip label is drawn at 12 in the light gray word color.
        CharSequence skip = StringUtil.getSpannableString("跳过", 12, ContextCompat.getColor(getActivity(), R.color.lightGray_word));
        titleBar.setRightTitle(skip);
    }


    private void addListener() {
        mBtnPrevious.setOnClickListener(this);
        mMBtnNext.setOnClickListener(this);

        titleBar.setLeftClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The host must be a RegisterActivity. On the sex step, which is the first page,
                // the back arrow asks through a dialog instead of popping the stack.
                Fragment fragment = ((RegisterActivity) getActivity()).getFragmentFromFragmentStack(GuideSexFragment.class.getName());
                if (fragment != null && fragment.isVisible()) {
                    ((RegisterActivity) getActivity()).showDialog();
                } else {
                    returnBack();
                }

            }
        });
        // This fragment handles the skip tap as well. The click is routed through onClick by the
        // titleBar_right id.
        titleBar.setRightTitleOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == null) {
            return;
        }
        switch (v.getId()) {
            case R.id.btn_previous:
                doPrevious();
                break;
            case R.id.btn_next:
                doNext();
                break;
            case R.id.titleBar_right:
                login();
                break;
            default:
                break;
        }
    }

    protected abstract void doPrevious();

    protected abstract void doNext();

    //跳过资料完善
    protected void login() {
        SharedPreferencesHelp instance = SharedPreferencesHelp.getInstance();
        String userName = instance.getUserName();
        String password = instance.getPassword(userName);


        if (DataUtils.checkStrNotNull(userName) && DataUtils.checkStrNotNull(password)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            intent.putExtra("userName", userName);
            intent.putExtra("pwd", password);
            getActivity().setResult(100, intent);
            getActivity().finish();
        } else {
            goActivity(null, MainActivity.class, null);
        }
    }


    /**
     * The content must have at least two characters. Its last two characters get size sp2 and the
     * rest get sp1, and the whole string is colored. For example, "170 cm" at 20/16 draws "170 "
     * at 20 and "cm" at 16.
     */
    public CharSequence getSpannableString(String content, int sp1, int sp2, int color) {
        SpannableString spannableString = new SpannableString(content);
        AbsoluteSizeSpan sizeSpan = new AbsoluteSizeSpan(sp1, true);
        spannableString.setSpan(sizeSpan, 0, content.length() - 2, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        AbsoluteSizeSpan sizeSpan1 = new AbsoluteSizeSpan(sp2, true);
        spannableString.setSpan(sizeSpan1, content.length() - 2, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        ForegroundColorSpan span = new ForegroundColorSpan(color);
        spannableString.setSpan(span, 0, content.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }
}
