/*
 * Feeds AlipayResult the string an Alipay payment returns, in the form
 * resultStatus={...};result={...};memo={...}. It checks that the braces around each value are
 * stripped and that the return code and sign are read out of the JSON inside result.
 */
package com.solrolix.bean;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AlipayResultTest {

    @Test
    public void readsStatusResultAndMemo() {
        AlipayResult r = new AlipayResult(
                "resultStatus={9000};result={{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"},\"sign\":\"s1\"}};memo={ok}");
        assertEquals("9000", r.getResultStatus());
        assertEquals("{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"},\"sign\":\"s1\"}", r.getResult());
        assertEquals("ok", r.getMemo());
        assertEquals("10000", r.getRetCode());
        assertEquals("s1", r.getSign());
    }

    @Test
    public void aCancelledPaymentHasItsStatusAndAnEmptyResult() {
        AlipayResult r = new AlipayResult("resultStatus={6001};result={};memo={用户取消}");
        assertEquals("6001", r.getResultStatus());
        assertEquals("", r.getResult());
        assertEquals("用户取消", r.getMemo());
        // An empty result holds no JSON, so the return code comes back null instead of throwing.
        assertEquals(null, r.getRetCode());
    }
}
