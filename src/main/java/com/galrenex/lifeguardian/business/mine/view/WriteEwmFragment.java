/*
 * Lets the user type a service engineer code, looks it up on the server and, on a match, opens the
 * engineer detail screen. Butter Knife fills the six view fields in onCreateView, then initView
 * styles the title bar and makes the fragment the click listener for four of them. Tapping the
 * confirm text runs judgeEwmCode, which hides the keyboard, rejects empty input, shows a loading
 * indicator and sends the code. Each of the callback's three outcomes closes that indicator. A
 * reply with no entries brings up a prompt that closes itself after 700 milliseconds.
 */
package com.galrenex.lifeguardian.business.mine.view;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseNonPresenterFragment;
import com.galrenex.lifeguardian.business.service.model.GetServeUserDetailDataBean;
import com.galrenex.lifeguardian.business.service.model.GetServeUserDetailMsgBean;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceEngineerDetailFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceMainActivity;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.galrenex.lifeguardian.business.main.common.Constant;

/**
 * 填写二维码
 */

public class WriteEwmFragment extends BaseNonPresenterFragment implements View.OnClickListener {


    @BindView(R.id.imageErweima)
    ImageView imageErweima;
    @BindView(R.id.llErweiMa)
    LinearLayout llErweiMa;
    @BindView(R.id.imageBianma)
    ImageView imageBianma;
    @BindView(R.id.llBianMa)
    LinearLayout llBianMa;
    @BindView(R.id.editTextBianma)
    EditText editTextBianma;
    @BindView(R.id.textSure)
    TextView textSure;

    public WriteEwmFragment() {
        // Only the serve user detail request is given to the base class; the other three slots are
        // null.
        super(NetRequestMethodNameEnum.GET_SERVE_USER_DETAIL,
                null, null, null);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // ButterKnife.bind and initView both use view, so they follow setViewResource.
        super.setViewResource(R.layout.fragment_write_ewm, inflater, container, savedInstanceState, true);
        ButterKnife.bind(this, view);
        initView();
        return view;
    }

    private void initView() {
        titleBar.setTitle("输入服务师编码");
        titleBar.setReturnBackStyle(R.drawable.arrows_write_left);
        titleBar.setTitleColor(R.color.white);
        // The title bar gets a white title over a dark background parsed from a hex string.
        titleBar.setBackgroundColor(Color.parseColor("#2B2F38"));

        this.imageErweima.setOnClickListener(this);
        this.imageBianma.setOnClickListener(this);
        this.textSure.setOnClickListener(this);
        editTextBianma.setOnClickListener(this);

    }

    @Override
    public void onClick(View view) {
        // Only the QR image and the confirm text have cases; taps on the other two registered
        // views match no case and do nothing here.
        switch (view.getId()) {
            case R.id.imageErweima:
                // Tapping the QR icon leaves this screen.
                returnBack();
                break;
            case R.id.textSure:
                judgeEwmCode();
                break;
        }
    }

    /**
     * 判定textEditBianma二维码
     */
    private void judgeEwmCode() {
        // The keyboard is hidden first so it does not cover the message, dialog or screen that
        // follows.
        InputMethodManager inputManager = (InputMethodManager) getActivity().getSystemService(
                getActivity().INPUT_METHOD_SERVICE);
        inputManager.hideSoftInputFromWindow(editTextBianma.getWindowToken(),
                InputMethodManager.HIDE_NOT_ALWAYS);

        String userId = editTextBianma.getText().toString();
        // Empty text is stopped here with a prompt, and no request is sent.
        if (TextUtils.isEmpty(userId)) {
            showMsg("请输入服务群组编码");
        } else
        {
            GetServeUserDetailMsgBean msgBean = new GetServeUserDetailMsgBean();
            if (!TextUtils.isEmpty(userId)) {
                msgBean.setUserId(userId);
            }
            // The indicator opened here is closed in onSuccess, onFailure and onDataEmpty alike,
            // so no outcome leaves it on screen.
            showLoading("加载中...");
            getBusinessData(msgBean, new NetResultCallBack<GetServeUserDetailDataBean>() {
                @Override
                public void onSuccess(GetServeUserDetailDataBean dataBean, String methodName) {
                    closeLoading();

                    // A match means at least one entry in data; the whole reply is passed on,
                    // serialized, with the detail type, so ServiceMainActivity can host
                    // ServiceEngineerDetailFragment by its class name.
                    if (dataBean.getData() != null && dataBean.getData().size() > 0) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("type", Constant.QR_Code.TYPE_SERVICE_ENGINEER_DETAIL);
                        bundle.putSerializable("SerializableBean", dataBean);
                        goActivity(ServiceEngineerDetailFragment.class.getName(), ServiceMainActivity.class, bundle);
                    } else {
                        // A null or empty list means the code matched no engineer, and this is
                        // shown in the self-closing prompt.
                        showErrorCue("请输入服务师的Id，其他Id无效");
                    }
                }

                @Override
                public void onFailure(int errorCode, String errorMes, String methodName) {
                    closeLoading();
                    // The server's error text is shown as it arrives.
                    showMsg(errorMes);
                }

                @Override
                public void onDataEmpty(String response, String methodName) {
                    // An empty response closes the indicator but shows no message.
                    closeLoading();

                }
            });

        }


    }

    private void showErrorCue(String content) {
        CustomDialog dialog;
        // The dialog is taken from the builder only after show, and captured in a final local so
        // the delayed task can close it.
        CustomDialog.Builder builder = new CustomDialog.Builder(getActivity())
                .setTitle("提示")
                .content(content);
        builder.show();
        dialog = builder.getDialog();
        final CustomDialog finalDialog = dialog;
        // Posting to the main looper keeps closeDialog on the UI thread; 700 ms after it is shown,
        // the prompt closes itself.
        Handler handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // the fragment may have been detached before the delay ran out
                if (getActivity() != null && !getActivity().isFinishing()) {
                    finalDialog.closeDialog();
                }

            }
        }, 700);
    }
}
