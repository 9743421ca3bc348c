/*
 * Shows the withdrawal detail screen. initUI inflates the layout, binds its eleven views and sets
 * the title text. initData and initListener are empty, so this class sets no text on the bound
 * detail views. getContext and getActivity both return the activity itself.
 */
package com.solrolix.ui.home.activity.myproperty;

import android.app.Activity;
import android.content.Context;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.view.TitleWidget;

/**
 * 提现详情界面
 */

public class YCKTakeMoneyDetailActivity extends BaseActivity {

    @BindView(R.id.title_take_money_detail)
    TitleWidget titleTakeMoneyDetail;
    @BindView(R.id.tx_tv_apply_number)
    TextView txTvApplyNumber;
    @BindView(R.id.tx_tv_total_take_money)
    TextView txTvTotalTakeMoney;
    @BindView(R.id.tx_tv_sxf_money)
    TextView txTvSxfMoney;
    @BindView(R.id.tx_tv_receive_money)
    TextView txTvReceiveMoney;
    @BindView(R.id.tx_tv_receive_money_type)
    TextView txTvReceiveMoneyType;
    @BindView(R.id.tx_tv_receive_money_account_numb)
    TextView txTvReceiveMoneyAccountNumb;
    @BindView(R.id.tx_tv_open_account_name)
    TextView txTvOpenAccountName;
    @BindView(R.id.tx_tv_create_time)
    TextView txTvCreateTime;
    @BindView(R.id.tx_tv_take_money_state)
    TextView txTvTakeMoneyState;
    @BindView(R.id.tx_tv_pay_time)
    TextView txTvPayTime;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_take_money_detail);
        // Must follow setContentView, because binding looks up views in the layout that was just
        // inflated. Before that call, the required lookups would fail.
        ButterKnife.bind(this);
        // The title widget field is non-null only after the bind on the line above.
        titleTakeMoneyDetail.setTitle("提现详情");
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * Both BaseActivity hooks return this activity, as a Context and as an Activity.
     */
    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

}
