/*
 * Shows the details of one record whose id arrives in the intent extra `Pdc_id`. `initUI` sets the
 * layout, binds the views and title, then calls `getData`. `getData` sends a GET request carrying
 * the stored login key and that id, and its callback parses the JSON reply into a `TxxqBean`. It
 * then copies the fields of the bean's info section into the ten text views. The `initData` and
 * `initListener` hooks are left empty, so the request in `initUI` is the only loading step.
 */
package com.solrolix.ui.home.activity.myproperty;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.TxxqBean;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class TxxqActivity extends BaseActivity {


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
    private TxxqBean bean;

    @Override
    protected void initUI() {
        // Content is set and views bound before `getData`, because the response callback writes
        // into these fields.
        setContentView(R.layout.activity_take_money_detail);
        ButterKnife.bind(this);

        titleTakeMoneyDetail.setTitle("提现详情");

        getData();
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    @Override
    protected Context getContext() {
        // Returns the activity itself, and `getData` uses that to open the shared preferences.
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    private void getData() {
        String pdcId = getIntent().getStringExtra("Pdc_id");
        Log.e("ssss",pdcId);
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);
        // The id is appended after this base string; for an id of 12 the query ends with
        // `&pdc_id=12`.
        String url=ApiConfig.baseUrl+"act=member_fund&op=pdcashinfo&key="+key+"&pdc_id=";


        OkHttpUtils.get().url(url+pdcId).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                bindResponse(response, id);
            }

            // On failure nothing is shown or changed, so the views keep the text the layout gives
            // them.
            @Override
            public void onError(Call call, Exception e, int id) {
            }

            public void bindResponse(String response, int id) {
                Gson gson = new Gson();
                // A fresh bean replaces the field first; when `response` is null it stays empty
                // and no view is touched.
                bean = new TxxqBean();
                if (response != null) {
                    bean = gson.fromJson(response, TxxqBean.class);
                    // Views are filled only when the reply carries an info section; otherwise they
                    // keep their layout text.
                    if(bean.getDatas().getInfo()!=null){
                        // Appending an empty string makes `setText` always receive text, whatever
                        // type the getter returns. A numeric value is thus shown as digits instead
                        // of being taken as a resource id by the int overload.
                        txTvApplyNumber.setText(bean.getDatas().getInfo().getPdc_sn()+"");
                        txTvTotalTakeMoney.setText(bean.getDatas().getInfo().getPdc_amount()+"");
                        txTvSxfMoney.setText(bean.getDatas().getInfo().getPdc_fee()+"");
                        txTvReceiveMoney.setText(bean.getDatas().getInfo().getPdc_avabled()+"");


                        txTvReceiveMoneyType.setText( bean.getDatas().getInfo().getPdc_bank_name()+"");
                        txTvReceiveMoneyAccountNumb.setText(bean.getDatas().getInfo().getPdc_bank_no()+"");
                        txTvOpenAccountName.setText(bean.getDatas().getInfo().getPdc_bank_user() + "");
                        txTvCreateTime.setText(bean.getDatas().getInfo().getPdc_add_time_text()+"");
                        txTvTakeMoneyState.setText( bean.getDatas().getInfo().getPdc_payment_state_text()+"");
                        txTvPayTime.setText(bean.getDatas().getInfo().getPdc_payment_time_text() + "");


                    }
                }

            }
        });
    }
}
