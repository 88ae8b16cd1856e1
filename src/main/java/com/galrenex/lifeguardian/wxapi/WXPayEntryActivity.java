/*
 * Takes the WeChat SDK callback after a payment attempt. The activity passes its launching intent
 * to the SDK handler, and the SDK calls back onResp. A pay-type response is republished on the
 * default EventBus as its error code, and the activity then closes. Any intent the handler does
 * not accept closes the activity at once.
 */
package com.galrenex.lifeguardian.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.galrenex.lifeguardian.R;
import com.galrenex.lifeguardian.business.common.model.eventbus.WeixinPayReturnEvent;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * WeChat Pay returns here. The pay response is posted as a WeixinPayReturnEvent for the pay
 * screens (PayFragment, PayTypeFragment), then this screen closes.
 */
public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, getString(R.string.wechat_share_id));
        // When handleIntent returns false, the intent holds nothing the SDK recognises and no
        // callback will follow, so the screen is closed here rather than left open and empty.
        if (!api.handleIntent(getIntent(), this)) {
            finish();
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent pointing at this newer delivery before the SDK reads it.
        setIntent(intent);
        if (!api.handleIntent(intent, this)) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq req) {
    }

    @Override
    public void onResp(BaseResp resp) {
        // Only pay responses are forwarded, with errCode as the result. finish runs for every
        // response type.
        if (resp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            EventBus.getDefault().post(new WeixinPayReturnEvent(resp.errCode));
        }
        finish();
    }
}
