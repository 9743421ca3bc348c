/*
 * Shows the details of one refund request. initUI sets the layout, binds the views, sets the title
 * and reads the refund id from the launching intent. initData then requests the refund record with
 * the stored login key and that id, and the response callback parses it with Gson and fills the
 * views through handleResponse and setData. The payment breakdown block is shown only when the
 * detail status is nonzero, and the attached pictures go into a grid through
 * HorizontalShowPictureAdapter. initData builds its URL from refundId, so initUI has to have run
 * first.
 */
package com.solrolix.ui.shop.activity.refund;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.RefundMoneyDetailBean;
import com.solrolix.component.NoScrollGridView;
import com.solrolix.ui.shop.adapter.HorizontalShowPictureAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class RefundMoneyDetailActivity extends BaseActivity {


    @BindView(R.id.title_refund_detail)
    TitleWidget titleRefundDetail;
    @BindView(R.id.tv_refund_num)
    TextView tvRefundNum;
    @BindView(R.id.tv_refund_reason)
    TextView tvRefundReason;
    @BindView(R.id.tv_refund_account)
    TextView tvRefundAccount;
    @BindView(R.id.tv_refund_explain)
    TextView tvRefundExplain;
    @BindView(R.id.tv_text)
    TextView tvText;
    @BindView(R.id.tv_sure_state)
    TextView tvSureState;
    @BindView(R.id.tv_seller_remark)
    TextView tvSellerRemark;
    @BindView(R.id.tv_pt_sure)
    TextView tvPtSure;
    @BindView(R.id.tv_pt_remark)
    TextView tvPtRemark;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_online_return_money)
    TextView tvOnlineReturnMoney;
    @BindView(R.id.tv_yck_return_money)
    TextView tvYckReturnMoney;
    @BindView(R.id.ll_refund_detail)
    LinearLayout llRefundDetail;
    @BindView(R.id.nsgv_refund_img)
    NoScrollGridView nsgvRefundImg;
    /**
     * Comes from the "refund_Id" intent extra and is sent as the refund_id query parameter.
     */
    private String refundId;
    /**
     * The last parsed response, which setData reads.
     */
    private RefundMoneyDetailBean moneyDetailBean;
    private RefundMoneyDetailBean.DatasBean.DetailArrayBean detailArrayBean;
    /**
     * The detail status that decides whether the payment breakdown block is visible.
     */
    private int state;
    private List<String> picList;
    private HorizontalShowPictureAdapter adapter;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_refund_money_detail);
        // Must come after setContentView, because binding looks up the views in the layout that
        // was just inflated.
        ButterKnife.bind(this);
        titleRefundDetail.setTitle("退款详情");
        refundId = getIntent().getStringExtra("refund_Id");
    }




    @Override
    protected void initData() {
        // The login key is read from the private "whj_login" preferences and is null if it was
        // never stored.
        SharedPreferences sp = this.getSharedPreferences("whj_login", MODE_PRIVATE);
        String key = sp.getString("key", null);


        // act and op select the refund-info call on the base URL; key and refund_id are appended
        // as given.
        String url = ApiConfig.baseUrl + "act=member_refund&op=get_refund_info" +
                "&key=" + key +
                "&refund_id=" + refundId;
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                // On a network error only a notice is shown, and the views keep their layout
                // defaults.
                Toast.makeText(RefundMoneyDetailActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }
        });

    }

    private void handleResponse(String response, int id) {
        Gson gson = new Gson();
        // Gson maps the JSON onto the bean. setData requires datas, its refund object and
        // detail_array to be present, because it reads them without checks.
        moneyDetailBean = gson.fromJson(response, RefundMoneyDetailBean.class);

        setData();
    }

    private void setData() {
        // Each refund field from the response fills its matching label, in the order of the
        // layout's fields.
        tvRefundNum.setText(moneyDetailBean.getDatas().getRefund().getRefund_sn());
        tvRefundReason.setText(moneyDetailBean.getDatas().getRefund().getReason_info());
        tvRefundAccount.setText(moneyDetailBean.getDatas().getRefund().getRefund_amount());
        tvRefundExplain.setText(moneyDetailBean.getDatas().getRefund().getBuyer_message());
        tvSureState.setText(moneyDetailBean.getDatas().getRefund().getSeller_state());
        tvSellerRemark.setText(moneyDetailBean.getDatas().getRefund().getSeller_message());
        tvPtSure.setText(moneyDetailBean.getDatas().getRefund().getAdmin_state());
        tvPtRemark.setText(moneyDetailBean.getDatas().getRefund().getAdmin_message());
        // detail_array holds the payout breakdown and its status.
        detailArrayBean = moneyDetailBean.getDatas().getDetail_array();
        state = detailArrayBean.getStatus();
        // status 0: no refund payment details to show
        if (state == 0) {
            // GONE also removes the block's space from the layout, not just its content.
            llRefundDetail.setVisibility(View.GONE);
        } else {
            // Set explicitly so the block is shown for any nonzero status, for example 1. In that
            // case the refund method and the two returned amounts are filled in below.
            llRefundDetail.setVisibility(View.VISIBLE);
            tvPayType.setText(detailArrayBean.getRefund_code());
            tvOnlineReturnMoney.setText(detailArrayBean.getPay_amount());
            tvYckReturnMoney.setText(detailArrayBean.getPd_amount());
        }

        // The picture list from the response goes to a fresh adapter on each response, replacing
        // any earlier one on the grid.
        picList = moneyDetailBean.getDatas().getPic_list();
        adapter = new HorizontalShowPictureAdapter(this, picList);
        nsgvRefundImg.setAdapter(adapter);
    }

    /**
     * The page has no interactive controls, so no listeners are registered.
     */
    @Override
    protected void initListener() {

    }

    @Override
    protected Context getContext() {
        // BaseActivity asks for a Context, and the activity itself serves as that Context.
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }


}
