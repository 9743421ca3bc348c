/*
 * Builds a dialog with the caller's theme and sets the dialog_custom layout as its content during
 * construction.
 */
package com.solrolix.view;

import android.app.Dialog;
import android.content.Context;

import com.solrolix.R;

/**
 * 商品规格选择对话框（商品图、价格、库存、规格列表、数量、加入购物车 / 立即购买）
 */
public class CustomDialog extends Dialog {

    public CustomDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.dialog_custom);
    }
}
