package com.galrenex.lifeguardian.business.common.alipay;

import java.util.Map;

/**
 * Alipay payment result, read from the map that PayTask.payV2 returns (keys resultStatus, result,
 * memo). resultStatus "9000" means paid.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
