/*
 * Reads the resultStatus entry and splits the result entry into key=value pairs, keeping only
 * result_code and auth_code. A null map or a missing result leaves every field not yet reached
 * null. Pairs with no '=' are skipped, and a key that appears twice keeps its last value.
 */
package com.galrenex.lifeguardian.business.common.alipay;

import java.util.Map;

/**
 * Alipay authorization result, read from the SDK's result map. Its "result" entry holds
 * key=value pairs joined by '&' (e.g. result_code="200"&auth_code="..."); with removeBrackets the
 * quotes around the values are dropped.
 */
public class AuthResult {
    private String resultStatus;
    private String resultCode;
    private String authCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        String result = rawResult.get("result");
        if (result == null) {
            return;
        }
        for (String pair : result.split("&")) {
            int eq = pair.indexOf('=');
            if (eq < 0) {
                continue;
            }
            String key = pair.substring(0, eq);
            // Splits at the first '=', so a value that itself contains '=' stays whole.
            String value = pair.substring(eq + 1);
            // Example: "200" in quotes becomes 200; a lone quote character is shorter than two and
            // is left as it is.
            if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
                value = value.substring(1, value.length() - 1);
            }
            if (key.equals("result_code")) {
                resultCode = value;
            } else if (key.equals("auth_code")) {
                authCode = value;
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }
}
