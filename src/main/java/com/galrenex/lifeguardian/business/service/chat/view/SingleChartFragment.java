/*
 * Runs a one-to-one chat screen on top of BaseChatFragment and sends its network work through a
 * SingleChatPresenter, which reports back through setTime, getWaiterInfo, setCustomOrderInfo and
 * showMsg. onCreate builds the presenter, stores the contact's avatar and name through it, and
 * registers with EventBus. setUpView then either marks the contact online or adds an evaluate
 * button and asks the presenter for the countdown. Taps on message bubbles are dispatched on the
 * message's msgType attribute. EventBus events post new chat messages, and mCustomOrderNumber
 * links a clicked order bubble to both the order details screen and the later payment message.
 */
package com.galrenex.lifeguardian.business.service.chat.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.hyphenate.chat.EMMessage;
import com.hyphenate.easeui.ui.EaseChatFragment;
import com.hyphenate.easeui.widget.chatrow.EaseCustomChatRowProvider;
import com.hyphenate.exceptions.HyphenateException;
import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.business.common.model.eventbus.CustomOrderEvent;
import com.galrenex.lifeguardian.business.common.model.eventbus.ScaleToAccessEvent;
import com.galrenex.lifeguardian.business.order.view.Evaluate_ServiceAdvisory_Fragment;
import com.galrenex.lifeguardian.business.service.chat.ISingleChatContact;
import com.galrenex.lifeguardian.business.service.chat.model.CustomOrderInfoBean;
import com.galrenex.lifeguardian.business.service.chat.model.PrescriptionItemBean;
import com.galrenex.lifeguardian.business.service.chat.model.SingleChatBundleDataBean;
import com.galrenex.lifeguardian.business.service.chat.model.User_Assess_View_DataBean;
import com.galrenex.lifeguardian.business.service.chat.presenter.SingleChatPresenter;
import com.galrenex.lifeguardian.business.service.model.GetServeUserDetailDataBean;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceEngineerDetailFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceMainActivity;
import com.galrenex.lifeguardian.business.vip.chat.CustomServerChatActivity;
import com.galrenex.lifeguardian.im.ImHelper;
import com.galrenex.lifeguardian.util.HintShowUtil;
import com.galrenex.lifeguardian.util.LogUtil;
import com.galrenex.lifeguardian.util.MyToast;
import com.tool.util.DataUtils;
import com.tool.util.string.StringUtil;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SingleChartFragment extends BaseChatFragment implements ISingleChatContact.ISingleChatView<CustomOrderInfoBean>, ISingleChatContact.ICustomServerFragment, EaseChatFragment.EaseChatFragmentHelper {
    private ISingleChatContact.ISingleChatPresenter presenter;
    private SingleChatBundleDataBean mData;
    /**
     * Sentinel checked by setTile_Small; setUpView passes it only when the code is "0".
     * setCountDownView would treat "-1" as expired, because it is not above zero.
     */
    private String TIME_MARK = "-1";//在线
    private String TIME_ZERO = "0";//为0说明过期了
    /**
     * Set when an order bubble is tapped and read by setCustomOrderInfo and sendOrderMessage, so a
     * payment message carries the last tapped order number, or an empty string if no order bubble
     * was tapped.
     */
    private String mCustomOrderNumber = "";

    @Override
    protected void setUpView() {

        super.setUpView();
        // Makes the chat framework call this fragment's bubble, avatar and menu callbacks below.
        setChatFragmentListener(this);//消息附加处理

        // Uses the same "SerializableBean" key that SingleChatActivity reads to derive "userId".
        mData = (SingleChatBundleDataBean) getArguments().getParcelable("SerializableBean");

        if (mData != null) {
            titleBar.setTitle(mData.getRealName() == null ? "" : mData.getRealName());

            // A code of "0" hides the silence view and shows the online subtitle. Any other code,
            // including null, adds the evaluate button and asks the presenter for the countdown,
            // using the "userId" argument.
            if (mData.getCode() != null && mData.getCode().equals("0")) {

                setSilenceViewVisibility(false, null);
                setTile_Small(TIME_MARK);
            } else {
                CharSequence cs = "评价";
                cs = StringUtil.getSpannableString(cs.toString(), 16, ContextCompat.getColor(getActivity(), R.color.main_color));
                titleBar.setRight_text(cs);
                titleBar.setRightLayoutClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Evaluation needs a non-empty user id; without one, the customer-service
                        // hint is shown instead.
                        if (DataUtils.checkStrNotNull(mData.getUserId())) {
                            comment(mData.getUserId());
                        } else {
                            showErrorDialog();
                        }
                    }
                });
                if (presenter != null) {
                    presenter.getDataFromNet(getArguments().getString("userId"));
                }
            }
        }


        // Runs whatever the code was, so the confirm dialog also appears when mData is null.
        if (!ImHelper.getInstance().isLogin()) {//IM未登录时弹窗提示
            ImHelper.getInstance().dialogConfirm(null, null);

        }

    }

    private void comment(final String userId) {
        showLoading("连接中...");
        // The loading dialog appears first and the presenter request starts 300 ms later on the
        // main thread; getWaiterInfo or showMsg closes the dialog.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                setWaiterInfo(userId);
            }
        }, 300);
    }


    private void setWaiterInfo(String userId) {
        presenter.getUserInfo(userId);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        // Created before setImDataToDB, which calls the presenter on the next lines.
        presenter = new SingleChatPresenter(this);
        Bundle data = getArguments();
        if (data != null) mData = (SingleChatBundleDataBean) data.getParcelable("SerializableBean");
        setImDataToDB(data);
        // Paired with the unregister call in onDestroy so the event handlers below stop once the
        // fragment is destroyed.
        EventBus.getDefault().register(this);
        super.onCreate(savedInstanceState);
    }

    //存用户头像和名字
    private void setImDataToDB(Bundle data) {
        // mData is read from the arguments in onCreate, and nothing is stored while it is null. A
        // missing avatar or name is stored as an empty string.
        if (mData != null) {
            String avatar = mData.getAvatar();
            String name = mData.getRealName();
            // data cannot be null here, because mData was only set from a non-null arguments
            // bundle.
            presenter.setInfoToDB(DataUtils.checkStrNotNull(avatar) ? avatar : "", DataUtils.checkStrNotNull(name) ? name : "", data.getString("userId"));
        }
    }

    @Override
    protected void registerExtendMenuItem() {
        // Registers only indexes 0 and 1 of the inherited item arrays, so each array must hold at
        // least two entries.
        for (int i = 0; i < 2; i++) {
            inputMenu.registerExtendMenuItem(itemStrings[i], itemdrawables[i], itemIds[i], extendMenuItemClickListener);
        }
    }

    public void setCountDownView(final String time) {

        // Presenter callbacks may arrive off the main thread; runOnUiThread drops the update if
        // the fragment is detached.
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // Null, empty or non-positive values show the repurchase tip and the expired
                // subtitle. For example, "12.5" clears the silence view and produces
                // "12.5小时后自动完成服务". A non-numeric string makes Float.valueOf throw
                // NumberFormatException.
                if (!DataUtils.checkStrNotNull(time) || DataUtils.checkStrNotNull(time) && Float.valueOf(time) <= 0) {
                    CharSequence mTip = showBuyServiceAgain();
                    setSilenceViewVisibility(true, mTip);
                    setTile_Small("0");
                } else {
                    setSilenceViewVisibility(false, "");
                    setTile_Small(time);
                }
            }
        });
    }

    @Override
    protected void isChangeWidgetColor(TextView silenceView) {
        silenceView.setBackground(ContextCompat.getDrawable(getActivity(), R.drawable.shape_bg_main_color));
    }


    @Override
    protected void silenceViewIsClick() {//去服务详情页重新购买服务
        // Navigates only with a non-empty user id. It opens the engineer detail screen with type
        // 51 and then finishes this activity, which closes the chat.
        String userId = mData.getUserId();

        if (DataUtils.checkStrNotNull(userId)) {
            Bundle bundle = new Bundle();
            bundle.putInt("type", 51);
            bundle.putString("id", userId);
            ((BaseActivity) getActivity()).goActivity(ServiceEngineerDetailFragment.class.getName(), ServiceMainActivity.class, bundle);
            getActivity().finish();
        }
    }


    private void runOnUiThread(Runnable runnable) {
        // getActivity() is null after detach, so the runnable is skipped rather than run later.
        if (getActivity() != null) getActivity().runOnUiThread(runnable);
    }

    private void setTile_Small(String time) {
        // "-1" gives "在线", "0" gives "服务已过期", and any other string such as "3" gives "3小时后自动完成服务".
        if (TIME_MARK.equals(time)) {
            titleBar.setTitle_small("在线");
        } else if (TIME_ZERO.equals(time)) {
            titleBar.setTitle_small("服务已过期");
        } else {
            titleBar.setTitle_small(time + "小时后自动完成服务");
        }
    }


    @Override
    public void setTime(String time) {
        setCountDownView(time);
    }

    @Override
    public void getWaiterInfo(GetServeUserDetailDataBean bean) {
        closeLoading();
        // Only the first entry is used. The evaluation screen receives it under "viewData",
        // together with the order id from the chat arguments and type "1"; a null or empty list
        // shows the customer-service hint.
        if (bean.getData() != null && bean.getData().size() > 0) {
            GetServeUserDetailDataBean.DataBean dataBean = bean.getData().get(0);

            User_Assess_View_DataBean user = new User_Assess_View_DataBean();
            user.setAvatar(dataBean.getPhoto());
            user.setGood_at(dataBean.getExpertField());
            user.setName(dataBean.getRealName());
            user.setOrderId(mData.getOrderId());
            Bundle data = new Bundle();
            data.putString("type", "1");

            data.putSerializable("viewData", user);
            ((BaseActivity) getActivity()).startFragment(this, new Evaluate_ServiceAdvisory_Fragment(), data);
        } else {
            showErrorDialog();
        }
    }

    private void showErrorDialog() {
        // Passes this fragment, whose goActivity opens CustomServerChatActivity.
        HintShowUtil.toCusService(getActivity(), this);

    }

    @Override
    public void showMsg(String msg) {
        // Closing the loading dialog here ends any pending loading when the presenter reports an
        // error.
        closeLoading();
        MyToast.showToast(msg);
    }

    @Override
    public void showLoading(String msg) {
        ((BaseActivity) getActivity()).showLoading(msg);
    }

    @Override
    public void closeLoading() {
        ((BaseActivity) getActivity()).closeLoading();
    }

    @Override
    public void goActivity(Bundle bundle) {
        ((BaseActivity) getActivity()).goActivity(null, CustomServerChatActivity.class, bundle);
    }

    @Override
    public void onSetMessageAttributes(EMMessage message) {


    }

    @Override
    public void onEnterToChatDetails() {

    }

    @Override
    public void onAvatarClick(String username) {

    }

    @Override
    public void onAvatarLongClick(String username) {

    }

    @Override
    public boolean onMessageBubbleClick(EMMessage message) throws HyphenateException {
        // Messages without msgType get "", skip every branch and return false.
        String type = message.getStringAttribute("msgType", "");// 根据属性值先判断是什么类型的消息

        if (DataUtils.checkStrNotNull(type)) {

            // An order tap returns true whether or not the fetch starts; every other tap returns
            // false, so the framework's default handling still applies.
            if (type.equals("sendOrder")) { //判断是否点击的是订单
                showLoading("获取订单...");
                // Stored for setCustomOrderInfo, which builds its bundle after the presenter's
                // reply.
                mCustomOrderNumber = message.getStringAttribute("orderId", "");
                if (DataUtils.checkStrNotNull(mCustomOrderNumber)) {
                    presenter.getOrderInfoFromNet(mCustomOrderNumber);
                } else {
                    closeLoading();
                    showErrorDialog();
                }

                return true;
            } else if (type.equals("paid")) {
                // Payment messages sent by sendOrderMessage only produce a log line when tapped.
                LogUtil.e("im", "点击了支付的消息");
            } else if (type.equals("sendScaleToAssessr")) { //判断是否点击的是评估

                Intent intent = new Intent(getActivity(), ClickScaleToAssessActivity.class);
                Bundle bundle = new Bundle();
                // Flag 0 goes with key "assessurl" and flag 1 with "assessurl2"; a missing
                // attribute is passed on as "".
                bundle.putInt("flag", 0);
                bundle.putString("assessurl", message.getStringAttribute("assessurl", ""));
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            } else if (type.equals("sendScaleToAssessr2")) { //判断是否点击的是评估

                Intent intent = new Intent(getActivity(), ClickScaleToAssessActivity.class);
                Bundle bundle = new Bundle();
                bundle.putInt("flag", 1);
                bundle.putString("assessurl2", message.getStringAttribute("assessurl2", ""));
                intent.putExtras(bundle);
                getActivity().startActivity(intent);
            } else if (type.equals("sendPrescription")) { //判断是否点击的是处方
                // Unlike the other lookups, this form has no default, so a missing attribute
                // throws HyphenateException out of this method.
                String mPrescriptionListStr = message.getStringAttribute("mPrescriptionList");
                Gson gson = new Gson();
                PrescriptionItemBean prescriptionItemBean = gson.fromJson(mPrescriptionListStr, PrescriptionItemBean.class);
            }
        }
        return false;
    }

    @Override
    public void setCustomOrderInfo(CustomOrderInfoBean bean) {
        closeLoading();
        // Only the first entry is used; an empty list just closes the loading dialog and shows
        // nothing.
        if (bean.getData() != null && bean.getData().size() > 0) {
            CustomOrderInfoBean.DataBean dataBean = bean.getData().get(0);

            Bundle bundle = new Bundle();
            // Pairs the order number from the tapped bubble with the fetched order details.
            bundle.putString("id", mCustomOrderNumber);
            bundle.putParcelable("SerializableBean", dataBean);
            ((BaseActivity) getActivity()).goActivity(CustomOrderFragment.class.getName(), CustomOrderActivity.class, bundle);
        }
    }

    @Override
    public void onMessageBubbleLongClick(EMMessage message) {

    }

    @Override
    public boolean onExtendMenuItemClick(int itemId, View view) {//扩展菜单点击事件

        // Returns false for every item id.
        return false;
    }

    @Override
    public EaseCustomChatRowProvider onSetCustomChatRowProvider() {
        // Returning null leaves row rendering to the framework's built-in rows.
        return null;
    }

    //订单支付成功事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(CustomOrderEvent event) {//订单支付成功---发消息说订单支付成功了
        // Posts a "paid" message that carries mCustomOrderNumber.
        sendOrderMessage();
    }

    //评估提交事件
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ScaleToAccessEvent event) {

        // Flags other than 0 and 1 send nothing.
        if (event.getFlag() == 0) {
            sendDoctorCommitMessage();//--中医师提交
        } else if (event.getFlag() == 1) {
            sendLifeCommitMessage();//--生活助理提交
        }

    }

    private void sendOrderMessage() {
        String CC_DELIVERY = "[订单]";

        // Sent to the inherited toChatUsername; the orderId attribute is "" if no order bubble was
        // tapped first.
        EMMessage cmdMessage = EMMessage.createTxtSendMessage(CC_DELIVERY, toChatUsername);
        cmdMessage.setAttribute("bubble", "aboutOrder");
        cmdMessage.setAttribute("msgType", "paid");
        cmdMessage.setAttribute("orderId", mCustomOrderNumber);
        sendMessage(cmdMessage);
    }

    //发送评估已提交的消息
    private void sendDoctorCommitMessage() {
        String CC = "中医症候评估已提交";

        EMMessage cmdMessage = EMMessage.createTxtSendMessage(CC, toChatUsername);
        // Shares its bubble value with sendLifeCommitMessage; only the text, title and msgType
        // differ.
        cmdMessage.setAttribute("bubble", "scaletoassess");
        cmdMessage.setAttribute("msgType", "sendDoctorCommit");
        cmdMessage.setAttribute("title", "中医症候评估已提交");

        sendMessage(cmdMessage);
    }

    //发送评估已提交的消息
    private void sendLifeCommitMessage() {
        String CC = "生活质量评估已提交";

        EMMessage cmdMessage = EMMessage.createTxtSendMessage(CC, toChatUsername);
        cmdMessage.setAttribute("bubble", "scaletoassess");
        cmdMessage.setAttribute("msgType", "sendLifeCommit");
        cmdMessage.setAttribute("title", "生活质量评估已提交");

        sendMessage(cmdMessage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering here stops CustomOrderEvent and ScaleToAccessEvent from reaching a
        // destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
