/*
 * Splits a raw payment result string on ';' and keeps three fields chosen by prefix. The result
 * field is then parsed as JSON only when the response code or sign is asked for. A null input
 * leaves every field null without throwing, unknown segments are ignored, and the JSON lookups
 * return null instead of throwing.
 */
package com.solrolix.bean;

import org.json.JSONObject;

/**
 * 支付宝同步返回结果，格式：resultStatus={9000};result={...};memo={...}
 */
public class AlipayResult {

    private String resultStatus;
    private String result;
    private String memo;

    public AlipayResult(String rawResult) {
        if (rawResult == null) {
            return;
        }
        // Example: "resultStatus={9000};memo={};result={...}" gives resultStatus "9000", memo ""
        // and result as the text between the braces.
        for (String resultParam : rawResult.split(";")) {
            if (resultParam.startsWith("resultStatus={")) {
                resultStatus = getValue(resultParam, "resultStatus");
            } else if (resultParam.startsWith("result={")) {
                result = getValue(resultParam, "result");
            } else if (resultParam.startsWith("memo={")) {
                memo = getValue(resultParam, "memo");
            }
        }
    }

    private static String getValue(String content, String key) {
        String prefix = key + "={";
        // The trailing '}' is cut only when present. For "memo={ok}" with key memo, the prefix
        // length is 6 and end is 8, so substring(6, 8) gives "ok".
        int end = content.endsWith("}") ? content.length() - 1 : content.length();
        return content.substring(prefix.length(), end);
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    /** result 中 alipay_trade_app_pay_response 的 code，result 不是 JSON 时为 null */
    public String getRetCode() {
        JSONObject json = resultJson();
        if (json == null) {
            return null;
        }
        JSONObject response = json.optJSONObject("alipay_trade_app_pay_response");
        // Either missing level, the response object or its code, yields null rather than an empty
        // string.
        return response == null ? null : response.optString("code", null);
    }

    /** result 中的 sign，result 不是 JSON 时为 null */
    public String getSign() {
        JSONObject json = resultJson();
        return json == null ? null : json.optString("sign", null);
    }

    private JSONObject resultJson() {
        try {
            // Non-JSON text and a null result both throw here, and either is caught so that
            // callers get null.
            return new JSONObject(result);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String toString() {
        // Rebuilds the key={value} format in status, memo, result order, and prints null fields as
        // "null".
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
