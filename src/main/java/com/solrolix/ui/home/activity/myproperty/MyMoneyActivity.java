/*
 * Shows the member's asset summary: the predeposit balance, the avatar and a consecutive sign-in
 * day count, and handles taps on seven views. initData checks the stored login key and either
 * opens LoginActivity or loads the data; onResume reloads whenever a key is stored. Loading shows
 * a dialog and fetches my_asset, which fills the balance and avatar. Only after that does it send
 * a sign_month request, whose day count fills tvJfNum. The balance string is kept in Predepoit so
 * the recharge screen receives it as an extra.
 */
package com.solrolix.ui.home.activity.myproperty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.GetLianXuQianDaoBean;
import com.solrolix.bean.MyMoneyBean;
import com.solrolix.ui.home.activity.jfsc.JFActivity;
import com.solrolix.ui.home.activity.sign.JiFenDetailActivity;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.JsonParser;
import com.solrolix.util.LogUtil;
import com.solrolix.util.StringUtils;
import com.solrolix.view.LoadingDialog;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

public class MyMoneyActivity extends BaseActivity {
    @BindView(R.id.tv_back)
    TextView tvBack;
    @BindView(R.id.tv_jf_num)
    TextView tvJfNum;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.tv_qdh)
    TextView tvQdh;
    @BindView(R.id.tv_account_money)
    TextView tvAccountMoney;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_qcz)
    TextView tvQcz;
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    /**
     * Starts empty and is overwritten by each my_asset response; the recharge tap forwards
     * whatever value it holds at that moment.
     */
    private String Predepoit = "";
    @BindView(R.id.tv_yck_tx)
    TextView tvYckTx;
    @BindView(R.id.tv_djj)
    TextView tvDjj;
    @BindView(R.id.tv_hyjf)
    TextView tvHyjf;
    @BindView(R.id.tv_money_detail)
    TextView tvMoneyDetail;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_my_money);
        // Binding must come after setContentView so the views it looks up exist.
        ButterKnife.bind(this);
    }

    /**
     * Reloads the assets each time the screen returns, only while a login key is stored.
     */
    @Override
    protected void onResume() {
        super.onResume();
        String key = getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", null);
        if (!StringUtils.isEmpty(key)) {
            initView();
        }
    }

    @Override
    protected void initListener() {
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    public void initData() {
        // With no key, only the login screen opens. After the user returns with a key, onResume
        // performs the load.
        gologin();
    }

    private void gologin() {
        String key = getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", null);
        if (StringUtils.isEmpty(key)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            startActivity(intent);
        } else {
            initView();
        }
    }

    private void initView() {
        // The dialog is final so both callbacks can reach it; the error path also dismisses it, so
        // a failed request does not leave it showing.
        final LoadingDialog loadingDialog = new LoadingDialog(this, null);
        loadingDialog.show();
        final String key = this.getSharedPreferences("whj_login", Activity.MODE_PRIVATE).getString("key", null);
        String url = ApiConfig.baseUrl + "act=member_index&op=my_asset&key=" + key;
        // Sets 20-second connect, read and write timeouts; the sign_month request below sets none
        // of these.
        OkHttpUtils
                .get()
                .url(url)
                .tag(this)
                .build()
                .connTimeOut(20000)
                .readTimeOut(20000)
                .writeTimeOut(20000)
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {
                        loadingDialog.dismiss();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        showResult((String) response, id);
                    }

                    public void showResult(String res, int id) {
                        // Dismissed before parsing, so the dialog is already closed if parsing
                        // fails below.
                        loadingDialog.dismiss();
                        MyMoneyBean bean = JsonParser.getInstance().fromJson(res, MyMoneyBean.class);
                        Predepoit = bean.getDatas().getPredepoit();
                        tvAccountMoney.setText(Predepoit);
                        // The sign_month request starts only after my_asset has responded and
                        // reuses the same key, so a failed asset request also leaves the day count
                        // unset; Picasso then loads the avatar URL from the same response into the
                        // round image view.
                        getTotalJiFen(key);
                        //圆形头像
                        Picasso.with(getActivity())
                                .load(bean.getDatas().getAvator())
                                .into(ivHead);

                    }
                });

    }

    private void getTotalJiFen(String key) {
        String url = ApiConfig.baseUrl + "act=member_signin&op=sign_month&key=" + key;
        OkHttpUtils
                .get()
                .url(url)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        showResult((String) response, id);
                    }

                    public void showResult(String res, int id) {
                        GetLianXuQianDaoBean bean = JsonParser.getInstance().fromJson(res,
                                GetLianXuQianDaoBean.class);
                        // The day count is shown with a 天 suffix; for example, 5 becomes "5天".
                        int day = bean.getDatas().getDay();
                        tvJfNum.setText(day + "天");
                    }
                });
    }

    @OnClick({R.id.tv_back, R.id.tv_qdh, R.id.tv_qcz, R.id.tv_yck_tx, R.id.tv_djj, R.id.tv_hyjf, R.id
            .tv_money_detail})
    public void onViewClicked(View view) {
        Intent intent;
        // tv_back closes this screen, and each other case opens exactly one screen.
        switch (view.getId()) {
            case R.id.tv_back:
                finish();
                break;
            case R.id.tv_qdh:
                intent = new Intent(this, JFActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_qcz:
                intent = new Intent(this, YCKChongZhiActivity.class);
                // Passes the current balance string under the Predepoit extra for the recharge
                // screen.
                intent.putExtra("Predepoit", Predepoit);
                LogUtil.e("***********", "zhizhizhi" + Predepoit);
                startActivity(intent);
                break;
            case R.id.tv_yck_tx:
                intent = new Intent(this, YCKTakeMoneyActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_djj:
                intent = new Intent(getActivity(), DJJActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_hyjf:
                intent = new Intent(this, JiFenDetailActivity.class);
                startActivity(intent);
                break;
            case R.id.tv_money_detail:
                //YCK余额明细；
                intent = new Intent(this, NewYCKDetailActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }
}
