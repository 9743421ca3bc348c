/*
 * Shows a fixed payment-method page. initUI sets the layout and the title; no data is loaded and
 * no listeners are set, so the page keeps no state and sends no result back to its caller.
 */
package com.solrolix.ui.shop.activity;

import android.app.Activity;
import android.content.Context;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.view.TitleWidget;

/**
 * 支付方式：提交订单页的“支付方式”一栏打开此页。订单提交后在支付弹框里选择具体的支付渠道，
 * 这里只显示支付方式。
 */
public class GDzffsActivity extends BaseActivity {

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_gd_zffs);
        TitleWidget title = (TitleWidget) findViewById(R.id.zffs_title_top);
        title.setTitle("支付方式");
    }

    @Override
    protected void initData() {
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected Context getContext() {
        return this;
    }
}
