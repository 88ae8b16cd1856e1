/*
 * Builds message text that ends in a tappable label and handles the tap. getSpanString appends the
 * label and attaches either a URL link or a SystemMsgClick that opens an activity by class name
 * with key:value pairs from extra. It also stores the context that showErrorDialog uses later, so
 * that dialog needs getSpanString to have run first. The private helpers navigate or request a
 * care-card order through the fragment given to the constructor.
 */
package com.galrenex.lifeguardian.business.mine.message.business;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.content.ContextCompat;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.text.style.URLSpan;
import android.util.Log;
import android.view.View;

import anet.channel.util.StringUtils;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.base.BaseActivity;
import com.galrenex.lifeguardian.business.mine.message.model.KeepServiceBean;
import com.galrenex.lifeguardian.business.mine.message.model.KeepServiceMsgBean;
import com.galrenex.lifeguardian.business.order.view.OrderMainActivity;
import com.galrenex.lifeguardian.business.order.view.Order_Serve_Advisory_DetailFragment;
import com.galrenex.lifeguardian.business.service.serviceview.HealthConsultDetailFragment;
import com.galrenex.lifeguardian.business.service.serviceview.ServiceMainActivity;
import com.galrenex.lifeguardian.common.net.NetRequest;
import com.galrenex.lifeguardian.common.net.NetRequestMethodNameEnum;
import com.galrenex.lifeguardian.common.net.NetResultCallBack;
import com.galrenex.lifeguardian.customview.dialog.CustomDialog;

public class SpanStringHelper {
    private IMessageDetailFragment mBaseFragment;
    /**
     * Set on each getSpanString call, not in the constructor; showErrorDialog builds its dialog
     * with it.
     */
    private Context mContext;

    public SpanStringHelper(IMessageDetailFragment baseFragment) {
        mBaseFragment = baseFragment;
    }



    /**
     *
     * @param isActivity Url或摘要页跳转
     * @param mContext  依赖BaseAct或其子类
     * @param contentStr  内容
     * @param targetStr 跳转地址
     * @param extra  其他
     */
    public <T> CharSequence getSpanString(boolean isActivity, final Context mContext, String contentStr, final String targetStr, final String extra) {
        this.mContext = mContext;

        // Default label; a clickText entry in extra replaces it. For extra
        // "clickText:Pay,fragmentKey:Foo" the label becomes "Pay", and the break means only the
        // first clickText entry counts.
        String clicktext = " 查看";
        if (extra.indexOf("clickText") >= 0) {
            String[] strs = extra.split(",");
            for (String str : strs) {
                if (str.split(":")[0].equals("clickText")) {
                    clicktext = str.split(":")[1];
                    break;
                }
            }
        }

        // The span covers just the appended label. For content "Hello" (length 5) and the default
        // label (a space plus two characters, length 3), the span runs from 5 to 8.
        int startIndex = contentStr.length();
        int endIndex = startIndex + clicktext.length();
        contentStr += clicktext;
        SpannableString spannableString = new SpannableString(contentStr);
        // With isActivity, targetStr must be a class name for SystemMsgClick; otherwise it is
        // passed to URLSpan as a link. INCLUSIVE_EXCLUSIVE lets text inserted at the label's start
        // join the span.
        if (isActivity)
            spannableString.setSpan(new SystemMsgClick(mContext, targetStr, extra), startIndex, endIndex,
                    Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        else
            spannableString.setSpan(new URLSpan(targetStr), startIndex, endIndex, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        return spannableString;
    }



    /**
     * Opens the activity named by openTarget; the context must be a BaseActivity for onClick's
     * cast.
     */
    private class SystemMsgClick extends ClickableSpan {
        private Context mContext;
        private String openTarget;
        private Bundle extramap = new Bundle();


        SystemMsgClick(Context context, String openTarget, String extra) {
            super();
            this.mContext = context;
            this.openTarget = openTarget;
            Log.i("SpanStringHelper", "SpanStringHelper extra:" + extra);
            if (StringUtils.isNotBlank(extra)) {
                String[] ss = extra.split(",");
                for (String s : ss) {
                    String[] strs = s.split(":");
                    // Pairs without exactly one colon are dropped, so "a:b:c" or a bare "a" never
                    // reach the Bundle.
                    if (strs.length == 2) {
                        extramap.putString(strs[0], strs[1]);
                        Log.i("SpanStringHelper", "SpanStringHelper extra key:" + strs[0] + "  value:" + strs[1]);
                    }
                }
            }
        }

        @Override
        public void onClick(View widget) {
            BaseActivity baseActivity = (BaseActivity) mContext;
            try {
                Log.i("SpanStringHelper", "SpanStringHelper fragmentKey:" + extramap.getString("fragmentKey") + "   openTarget:" + openTarget + "   extra:" + extramap);
                // fragmentKey comes from the same Bundle, so an extra without it passes null as
                // the key; a class name that does not resolve is only logged.
                baseActivity.goActivity(extramap.getString("fragmentKey"), Class.forName(openTarget), extramap);
            } catch (ClassNotFoundException e) {
                e.printStackTrace();
            }
        }

        @Override
        public void updateDrawState(TextPaint ds) {
            // Only the color is set and super is not called, so the label is drawn in main_color
            // without the default link underline.
            ds.setColor(ContextCompat.getColor(mContext, R.color.main_color));
        }
    }

    /**
     * Opens the detail screen for the given id inside ServiceMainActivity with the header closed,
     * then finishes the current host.
     */
    private void goLesson(String id) {
        Bundle bundle = new Bundle();
        bundle.putString("closeHead", "Yes");
        bundle.putString("id", id);
        mBaseFragment.goActivity(HealthConsultDetailFragment.class.getName(),
                ServiceMainActivity.class, bundle);
        mBaseFragment.finish();
    }


    /**
     * 购买保健卡
     */
    private void goConsultKeepService(final String id) {
        // Loading is closed in each of the three callbacks, whichever one the request ends with.
        if (mBaseFragment != null)
            mBaseFragment.showLoading("正在请求...");
        KeepServiceMsgBean keepServiceMsgBean = new KeepServiceMsgBean();
        keepServiceMsgBean.setId(id);
        NetRequest.getInstance().putNet(NetRequestMethodNameEnum.KEEP_SERVICE, keepServiceMsgBean, new NetResultCallBack<KeepServiceBean>() {
            @Override
            public void onSuccess(KeepServiceBean response, String methodName) {
                mBaseFragment.closeLoading();
                gotoPay(response, id);
            }

            @Override
            public void onFailure(int errorCode, String errorMes, String methodName) {
                mBaseFragment.closeLoading();
                showErrorDialog(errorMes == null ? "服务器神游中..." : errorMes);
            }

            @Override
            public void onDataEmpty(String response, String methodName) {
                mBaseFragment.closeLoading();
                showErrorDialog("已购买套餐");
            }
        }, KeepServiceBean.class);
    }

    private void gotoPay(KeepServiceBean response, String serverId) {
        // Only the first data entry is used; an entry without an order id shows the generic error
        // dialog instead of opening the order screen.
        KeepServiceBean.DataEntity dataEntity = response.getData().get(0);
        if (dataEntity != null && dataEntity.getOrderId() != null) {
            Bundle orderBundle = new Bundle();
            orderBundle.putString("orderId", dataEntity.getOrderId());
            orderBundle.putString("userId", serverId);
            mBaseFragment.goActivity(Order_Serve_Advisory_DetailFragment.class.getName(), OrderMainActivity.class, orderBundle);
        } else {
            showErrorDialog("服务器神游中...");
        }
    }

    private void showErrorDialog(String contents) {
        CustomDialog.Builder builder = new CustomDialog.Builder(mContext);
        builder.setTitle("提示").content(contents);
        builder.show();
        final CustomDialog dialog = builder.getDialog();
        // The dialog is closed 600 ms later on the main thread, and only if the host is not
        // finishing by then.
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!mBaseFragment.isFinishing())
                    dialog.closeDialog();
            }
        }, 600);

    }
}
