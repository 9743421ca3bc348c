/*
 * Copies the seven prepay fields from the server's datas object into a PayReq and sends it through
 * the given IWXAPI, which hands it to WeChat. The payment result comes back through WeChat's
 * callback, not from this method.
 */
package com.solrolix.util;

import com.solrolix.bean.WXPayResult;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;

/**
 * 微信支付：用服务器返回的预支付参数调起微信
 */
public class WxPayHelper {

    public static void pay(WXPayResult result, IWXAPI api) {
        WXPayResult.DatasBean datas = result.getDatas();
        PayReq req = new PayReq();
        req.appId = datas.getAppid();
        req.partnerId = datas.getPartnerid();
        req.prepayId = datas.getPrepayid();
        req.packageValue = datas.getPackageValue();
        req.nonceStr = datas.getNoncestr();
        req.timeStamp = datas.getTimestamp();
        req.sign = datas.getSign();
        api.sendReq(req);
    }
}
