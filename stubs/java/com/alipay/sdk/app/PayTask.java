// Stand-in for the Alipay SDK's payment task. Alipay is a billing service that can't be reached
// here, so every payment answers unpaid: result status 6002 (network error) with an empty result.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6002");
        result.put("result", "");
        result.put("memo", "支付宝服务不可用");
        return result;
    }
}
