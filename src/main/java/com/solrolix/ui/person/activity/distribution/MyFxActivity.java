/*
 * Shows the distribution-center menu of six text entries and opens the matching screen for each
 * one. initData starts LoginActivity when no login key is saved. initListener registers this
 * activity as the click listener of all six entries, and onClick chooses the target screen by the
 * clicked view's id. Screens are started without finishing this one, so the menu stays beneath
 * whatever it opened, including the login screen.
 */
package com.solrolix.ui.person.activity.distribution;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.util.StringUtils;
import com.solrolix.view.TitleWidget;

/**
 * 我的分销：分销中心各功能的入口
 */
public class MyFxActivity extends BaseActivity implements View.OnClickListener {

    private TitleWidget my_fx_title_top;
    private TextView my_fx_txt_team;
    private TextView my_fx_txt_share;
    private TextView my_fx_txt_record;
    private TextView my_fx_txt_yj;
    private TextView my_fx_txt_hb;
    private TextView my_fx_txt_tx;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_fx);
        my_fx_title_top = (TitleWidget) findViewById(R.id.my_fx_title_top);
        my_fx_title_top.setTitle("我的分销");
        my_fx_txt_team = (TextView) findViewById(R.id.my_fx_txt_team);
        my_fx_txt_share = (TextView) findViewById(R.id.my_fx_txt_share);
        my_fx_txt_record = (TextView) findViewById(R.id.my_fx_txt_record);
        my_fx_txt_yj = (TextView) findViewById(R.id.my_fx_txt_yj);
        my_fx_txt_hb = (TextView) findViewById(R.id.my_fx_txt_hb);
        my_fx_txt_tx = (TextView) findViewById(R.id.my_fx_txt_tx);
    }

    @Override
    protected void initData() {
        // 未登录先去登录
        String key = getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", null);
        // isEmpty treats both a missing key (null) and an empty string as not logged in; setup of
        // the menu continues after the login screen is started.
        if (StringUtils.isEmpty(key)) {
            startActivity(new Intent(this, LoginActivity.class));
        }
    }

    @Override
    protected void initListener() {
        // These are the views bound in initUI, so initUI has to run before initListener.
        my_fx_txt_team.setOnClickListener(this);
        my_fx_txt_share.setOnClickListener(this);
        my_fx_txt_record.setOnClickListener(this);
        my_fx_txt_yj.setOnClickListener(this);
        my_fx_txt_hb.setOnClickListener(this);
        my_fx_txt_tx.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // Each of the six ids maps to exactly one target screen; any other id falls to default and
        // opens nothing.
        switch (v.getId()) {
            case R.id.my_fx_txt_team://我的团队
                startActivity(new Intent(this, TeamMangerActivity.class));
                break;
            case R.id.my_fx_txt_share://推广二维码
                startActivity(new Intent(this, MyShareActivity.class));
                break;
            case R.id.my_fx_txt_record://分销记录
                startActivity(new Intent(this, DistributionRecordActivity.class));
                break;
            case R.id.my_fx_txt_yj://佣金明细
                startActivity(new Intent(this, YJDetailActivity.class));
                break;
            case R.id.my_fx_txt_hb://红包明细
                startActivity(new Intent(this, MyRedPackageActivity.class));
                break;
            case R.id.my_fx_txt_tx://佣金提现
                startActivity(new Intent(this, TakeMoneyActivity.class));
                break;
            default:
                break;
        }
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }
}
