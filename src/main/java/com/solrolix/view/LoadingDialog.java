/*
 * Builds a dialog with the Dialog style and the dialog_loading layout that touches outside do not
 * close. The show and hide methods only forward to show() and dismiss().
 */
package com.solrolix.view;

import android.app.Dialog;
import android.content.Context;
import android.widget.TextView;

import com.solrolix.R;

/**
 * 加载中对话框：转圈加提示文字，message 为 null 时显示“加载中...”
 */
public class LoadingDialog extends Dialog {

    public LoadingDialog(Context context, String message) {
        super(context, R.style.Dialog);
        setContentView(R.layout.dialog_loading);
        // 圆角深色背景由布局给出
        getWindow().setBackgroundDrawableResource(R.color.transparent);
        setCanceledOnTouchOutside(false);
        TextView messageView = (TextView) findViewById(R.id.loading_dialog_message);
        // A null message leaves whatever text the layout already gives.
        if (message != null) {
            messageView.setText(message);
        }
    }

    public void showLoading() {
        show();
    }

    public void hideLoading() {
        dismiss();
    }

    /**
     * Does the same as hideLoading; both just dismiss the dialog.
     */
    public void dismissLoading() {
        dismiss();
    }
}
