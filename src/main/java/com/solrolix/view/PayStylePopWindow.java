package com.solrolix.view;

/**
 * 支付方式弹窗（页面只声明此类型的字段）
 */
public class PayStylePopWindow {
}
