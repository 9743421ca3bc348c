/*
 * Builds a dialog with the Dialog style around a layout resource the caller supplies; touches
 * outside do not close it.
 */
package com.solrolix.view;

import android.app.Dialog;
import android.content.Context;

import com.solrolix.R;

/**
 * 进度对话框，内容为调用方给出的布局
 */
public class PopProgressDialog extends Dialog {

    public PopProgressDialog(Context context, int layoutRes) {
        super(context, R.style.Dialog);
        setContentView(layoutRes);
        setCanceledOnTouchOutside(false);
    }

    /**
     * The three methods only forward to show() and dismiss().
     */
    public void showProgress() {
        show();
    }

    public void hideProgress() {
        dismiss();
    }

    public void dismissProgress() {
        dismiss();
    }
}
