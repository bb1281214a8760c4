/*
 * Copies an Alipay auth result map into fields, matching the resultStatus, result and memo keys
 * exactly and ignoring other keys. resultCode is then taken from the &-separated result string. A
 * null map or a missing result leaves the matching fields null.
 */
package com.torvatix.yuuko.utils.zfbPayWay;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权结果：Map 的 resultStatus、result、memo 三项，result 形如
 * "success=true&result_code=200&auth_code=xxx"，从中取出 result_code。
 * removeBrackets 为 true 时去掉值两端的双引号。
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;

    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        if (result == null) {
            return;
        }
        // Each &-separated pair is checked. If several result_code pairs appear, the last one
        // wins.
        for (String value : result.split("&")) {
            if (value.startsWith("result_code=")) {
                resultCode = getValue("result_code=", value, removeBrackets);
            }
        }
    }

    private String getValue(String header, String data, boolean removeBrackets) {
        String value = data.substring(header.length());
        // For example, the value "\"200\"" with removeBrackets set becomes 200. A lone quote
        // character is kept because its length is 1.
        if (removeBrackets && value.length() >= 2 && value.startsWith("\"") && value.endsWith("\"")) {
            value = value.substring(1, value.length() - 1);
        }
        return value;
    }

    @Override
    public String toString() {
        // resultCode is left out of this string, and missing fields print as null.
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }
}
