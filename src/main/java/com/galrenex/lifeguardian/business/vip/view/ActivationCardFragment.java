/*
 * Lets the user enter an activation code for a service package and sends it through
 * ActivationPresenter, along with the package id taken from the fragment arguments under "id". A
 * tap disables the activation button and checks the text. An accepted code shows a loading state
 * and goes to the presenter. The presenter answers through activatedSuccess or activatedFail, and
 * each one closes the loading state and opens a dialog.
 */
package com.galrenex.lifeguardian.business.vip.view;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseSinglePresenterFragment;
import com.galrenex.lifeguardian.business.mine.view.MemServiceFragment;
import com.galrenex.lifeguardian.business.service.chat.ISingleChatContact;
import com.galrenex.lifeguardian.business.vip.IServicePackageContact;
import com.galrenex.lifeguardian.business.vip.chat.CustomServerChatActivity;
import com.galrenex.lifeguardian.business.vip.chat.CustomServerHelper;
import com.galrenex.lifeguardian.business.vip.presenter.ActivationPresenter;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.galrenex.lifeguardian.util.MyToast;
import com.tool.util.DataUtils;

/**
 * 服务卡激活页
 */

public class ActivationCardFragment extends BaseSinglePresenterFragment<ActivationPresenter>
implements IServicePackageContact.IActivationCardFragment ,ISingleChatContact.ICustomServerFragment {

    //激活码
    @BindView(R.id.edt_activationNumber)
    EditText mEdtActivationNumber;
    //激活
    @BindView(R.id.btn_activation)
    Button mBtnActivation;

    /**
     * Filled from the arguments each time getSerPackageId runs, and written out by
     * onSaveInstanceState under "id"; it stays null until getSerPackageId has run once.
     */
    private String mSerPackageId;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             Bundle savedInstanceState) {
        // The base class inflates into the inherited view, which ButterKnife.bind then fills;
        // binding must come before initView, which attaches a listener to mBtnActivation and would
        // hit a null field otherwise.
        super.setViewResource(R.layout.fragment_activation_card, inflater, container, savedInstanceState,
                true);
        ButterKnife.bind(this, view);
        setPresenter(new ActivationPresenter(this));
        initView();
        return view;
    }


    private void initView() {
        initTitle();
        mBtnActivation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //防连击
                mBtnActivation.setClickable(false);
                // After a valid code is sent the button stays unclickable here;
                // getActivationNumber turns it back on only for a rejected entry, and
                // setButtonClickable from the view interface is the other way back.
                upLoadActMum();
            }
        });
    }

    private void upLoadActMum() {
        String activationNumber = getActivationNumber(mEdtActivationNumber);
        // A null from getActivationNumber means the entry was rejected and already handled there,
        // so no loading state or request follows.
        if (DataUtils.checkStrNotNull(activationNumber)) {
            //激活码
            showLoading("正在激活，请稍后...");
            getPresenter().activatedCode(activationNumber,getSerPackageId());
        }
    }

    @Nullable
    private String getActivationNumber(EditText edtActivationNumber) {
        String strNumber = edtActivationNumber.getText().toString();
        // On rejection the field is reset to empty, a toast tells the user, and the button
        // disabled at the start of the click is made clickable again before returning null.
        if (!DataUtils.checkStrNotNull(strNumber)) {
            edtActivationNumber.setText("");
            MyToast.showToast("需输入激活码后才能激活");
            //按钮可点击
            setButtonClickable(true);
            return null;
        }
        return strNumber;
    }
    /**
     * 初始化标题
     */
    private void initTitle() {
        titleBar.setTitle("服务卡激活");
        titleBar.setImgRight(R.drawable.customer_service);
        titleBar.setImgRightClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                goCustomService();
            }
        });
    }

    /**
     * Confirming passes MemServiceFragment's class name and MemberActivity to the base goActivity,
     * then finishes the hosting activity so it leaves the back stack; the cancel callback does
     * nothing.
     */
    @Override
    public void activatedSuccess() {
        closeLoading();
        new CustomDialog.Builder(getActivity())
                .setTitle("提示")
                .content("恭喜！邀请码成功激活！")
                .setConfirm("前去体验")
                .setListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object o, String msg) {
                        goActivity(MemServiceFragment.class.getName(),
                                MemberActivity.class, null);
                        getActivity().finish();
                    }

                    @Override
                    public void dialogCancel() {

                    }
                }).show();
    }

    /**
     * The confirm button of this dialog opens the same customer-service chat as the title bar
     * icon; the cancel callback does nothing.
     */
    @Override
    public void activatedFail() {
        closeLoading();
        new CustomDialog.Builder(getActivity())
                .setTitle("提示")
                .content("邀请码激活失败，去联系客服解决")
                .setListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object o, String msg) {
                        goCustomService();
                    }

                    @Override
                    public void dialogCancel() {

                    }
                })
                .setConfirm("现在就去")
                .setCancel("等等再说")
                .show();
    }

    /**
     * 进入客服聊天界面
     */
    private void goCustomService() {
        //进入客服聊天
        CustomServerHelper.getInstance().goCustomService(getActivity(),this);
    }

    /**
     * 设置激活按钮是否可点击
     * @param isTrue
     */
    @Override
    public void setButtonClickable(boolean isTrue) {
        // Only clickability changes; the button's enabled state and appearance are left as they
        // are.
        mBtnActivation.setClickable(isTrue);
    }

    public String getSerPackageId() {
        // Reads the argument on every call and caches it; getArguments() must not be null, so the
        // fragment has to be created with an arguments bundle.
        mSerPackageId = getArguments().getString("id");
        return mSerPackageId;
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        // Nothing in this class reads this saved value back, because getSerPackageId always reads
        // from getArguments().
        outState.putString("id",mSerPackageId);
        super.onSaveInstanceState(outState);
    }

    @Override
    public void goActivity(Bundle bundle) {
        // Chat-contract callback: the bundle is forwarded unchanged to CustomServerChatActivity,
        // with no fragment name.
        goActivity(null,CustomServerChatActivity.class,bundle);
    }
}
