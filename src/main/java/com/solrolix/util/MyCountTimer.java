/*
 * start saves the button's current text, disables it and shows "60秒" in the counting color. A
 * CountDownTimer then updates the seconds once per second. onFinish puts back the saved text and
 * the normal color and enables the button again.
 */
package com.solrolix.util;

import android.os.CountDownTimer;
import android.widget.TextView;

/**
 * 获取验证码按钮的 60 秒倒计时：计时中显示剩余秒数且不可点，结束后恢复原文字和颜色
 */
public class MyCountTimer {

    private static final long MILLIS_IN_FUTURE = 60 * 1000;
    private static final long COUNT_DOWN_INTERVAL = 1000;

    private final TextView btn;
    private final int normalColor;
    private final int countingColor;
    private CharSequence originalText;

    /**
     * @param btn           获取验证码按钮
     * @param normalColor   可点击时的文字颜色（结束后恢复）
     * @param countingColor 计时中的文字颜色
     */
    public MyCountTimer(TextView btn, int normalColor, int countingColor) {
        this.btn = btn;
        this.normalColor = normalColor;
        this.countingColor = countingColor;
    }

    /** 开始倒计时 */
    public void start() {
        originalText = btn.getText();
        btn.setEnabled(false);
        btn.setTextColor(countingColor);
        btn.setText(MILLIS_IN_FUTURE / 1000 + "秒");
        new CountDownTimer(MILLIS_IN_FUTURE, COUNT_DOWN_INTERVAL) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Adding 999 rounds up to whole seconds, so 59990 ms left shows 60秒 rather than
                // 59秒, and 1 ms left still shows 1秒.
                btn.setText((millisUntilFinished + 999) / 1000 + "秒");
            }

            @Override
            public void onFinish() {
                btn.setText(originalText);
                btn.setTextColor(normalColor);
                btn.setEnabled(true);
            }
        }.start();
    }
}
