/*
 * Connects a user to customer service chat. An optional confirm dialog leads to goCustomService,
 * which shows loading, stores the caller's context and fragment on the shared instance, and
 * requests the service account 300 ms later. A usable account is wrapped in a bundle and handed to
 * the fragment to open the chat. A failed, empty or unusable response shows a notice that closes
 * itself after one second. Because the one instance holds the context and the fragment, callbacks
 * act on whichever caller most recently started a request.
 */
package com.galrenex.lifeguardian.business.vip.chat;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import com.galrenex.lifeguardian.base.BaseMsgBean;
import com.galrenex.lifeguardian.business.service.chat.ISingleChatContact;
import com.galrenex.lifeguardian.business.service.chat.model.SingleChatBundleDataBean;
import com.galrenex.lifeguardian.business.vip.model.CustomServiceBean;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;
import com.tool.util.DataUtils;

import java.util.List;

public class CustomServerHelper {
    private static CustomServerHelper instance;
    private Context mContext;
    private CustomDialog mCustomDialog;

    /**
     * Lazily creates the single shared instance, using double-checked locking.
     */
    public static CustomServerHelper getInstance(){
        if (instance == null){
            synchronized (CustomServerHelper.class){
                if (instance == null){
                    instance = new CustomServerHelper();
                }
            }
        }
        return instance;
    }

    private ISingleChatContact.ICustomServerFragment mSingleChatFragment;

    /**
     * Only the confirm button starts the lookup, and cancel does nothing here.
     */
    public void showToCustomServer(final Context context, final ISingleChatContact.ICustomServerFragment fragment, String content){
        new CustomDialog.Builder(context)
                .setTitle("提示")
                .content(content)
                .setListener(new CustomDialog.OnClickListener() {
                    @Override
                    public void dialogConfirm(Object param, String tag) {
                        goCustomService(context,fragment);
                    }

                    @Override
                    public void dialogCancel() {

                    }
                })
                .setConfirm("现在就去")
                .setCancel("等等再说")
                .show();
    }

    public void goCustomService(Context context,ISingleChatContact.ICustomServerFragment fragment){
        // mContext and mSingleChatFragment must be set before doNet runs, because every callback
        // and the failure notice read them.
        fragment.showLoading("加载中...");
        this.mContext = context;
        this.mSingleChatFragment = fragment;
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                //请求拉取客服信息
                doNet();
            }
        },300);
    }

    private void doNet() {
        // The request carries a new BaseMsgBean with no fields set here.
        BaseMsgBean bean = new BaseMsgBean();
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.GET_CUSTOM_SERVICE,
                bean, new NetResultCallBack<CustomServiceBean>() {
                    @Override
                    public void onSuccess(CustomServiceBean response, String method) {
                        //请求成功关掉对话框
                        mSingleChatFragment.closeLoading();
                        //跳转到聊天界面
                        goToChatFragment(response);
                    }

                    // Failure and empty data take the same path as a missing account: loading
                    // closes and the notice appears.
                    @Override
                    public void onFailure(int errCode, String errMsg, String method) {
                        mSingleChatFragment.closeLoading();
                        showFailDialog();
                    }

                    @Override
                    public void onDataEmpty(String resp, String method) {
                        mSingleChatFragment.closeLoading();
                        showFailDialog();
                    }
                },CustomServiceBean.class);
    }

    private void goToChatFragment(CustomServiceBean response) {
        List<CustomServiceBean.DataEntity> data = response.getData();
        // Only the first returned account is used. For example, an empty list, or a first entry
        // with a blank IM name, shows the notice even if later entries have names.
        if (data.size() == 0 || !DataUtils.checkStrNotNull(data.get(0).getHuanxinUserName())){
            showFailDialog();
        }else {
            CustomServiceBean.DataEntity dataEntity = data.get(0);
            Bundle bundle = new Bundle();
            SingleChatBundleDataBean chatBundleDataBean = new SingleChatBundleDataBean();
            chatBundleDataBean.setImUserName(dataEntity.getHuanxinUserName());
            chatBundleDataBean.setRealName(dataEntity.getRealName());
            // This bundle key matches the one CustomServerChatActivity reads to find the chat
            // peer.
            bundle.putParcelable("SerializableBean",chatBundleDataBean);
            mSingleChatFragment.goActivity(bundle);
        }
    }

    private void showFailDialog() {
        CustomDialog.Builder dialog = new CustomDialog.Builder(mContext)
                .setTitle("提示")
                .content("客服系统升级中...");

        dialog.show();

        // The built dialog is kept so that the delayed task can close the notice that was just
        // shown.
        mCustomDialog = dialog.getDialog();

        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                // Closes the dialog held in mCustomDialog 1000 ms after the notice was shown.
                if (mCustomDialog != null){
                    mCustomDialog.closeDialog();
                }
            }
        },1000);

    }

}
