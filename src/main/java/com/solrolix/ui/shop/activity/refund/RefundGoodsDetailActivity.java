/*
 * Shows one return request. initUI inflates the layout, binds views, sets the title and reads the
 * return id from the launching intent. initData then fetches that return's details by HTTP GET,
 * parses the reply with Gson into goodsDetailBean, and calls setData. setData copies the text
 * values into the views, shows or hides the refund breakdown by status, and fills the image grid.
 * initData uses the refundId read in initUI, so it needs initUI to have run first.
 */
package com.solrolix.ui.shop.activity.refund;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.RefundGoodsDetailBean;
import com.solrolix.component.NoScrollGridView;
import com.solrolix.ui.shop.adapter.HorizontalShowPictureAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class RefundGoodsDetailActivity extends BaseActivity {

    @BindView(R.id.title_refund_goods_detail)
    TitleWidget titleRefundGoodsDetail;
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
     * Holds the last parsed response, replaced on each successful load; setData reads every value
     * from it.
     */
    private RefundGoodsDetailBean goodsDetailBean;
    private RefundGoodsDetailBean.DatasBean.DetailArrayBean detailArray;
    private List<String> picList;
    /**
     * Status taken from detailArray; 0 hides the refund breakdown section, and any other value
     * shows it.
     */
    private int state;
    private HorizontalShowPictureAdapter adapter;
    /**
     * Value of the intent extra refund_Id. It is null if the extra is absent, and string
     * concatenation then sends the text null as return_id.
     */
    private String refundId;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_refund_goods_detail);
        ButterKnife.bind(this);
        titleRefundGoodsDetail.setTitle("退货详情");
        Intent intent = getIntent();
        refundId = intent.getStringExtra("refund_Id");
    }

    @Override
    protected void initData() {
        SharedPreferences share = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = share.getString("key", null);
        // Example: with key abc and refundId 7, everything after ApiConfig.baseUrl reads
        // act=member_return&op=get_return_info&key=abc&return_id=7.
        String url = ApiConfig.baseUrl + "act=member_return" + "&" + "op=get_return_info" + "&" + "key=" + key + "&" + "return_id=" + refundId;
        OkHttpUtils.get()
                .url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only a toast appears; the views keep their layout text and no
                        // retry is scheduled.
                        Toast.makeText(RefundGoodsDetailActivity.this, "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // The callback delivers an Object, cast to String here. parseResponse
                        // stores the parsed bean and then refreshes the views at once through
                        // setData.
                        parseResponse((String) response,id);
                    }

                    public void parseResponse(String response, int id) {
                        Gson gson = new Gson();
                        // setData calls getDatas and getReturn_info without null checks, so it
                        // needs the response to contain both.
                        goodsDetailBean = gson.fromJson(response, RefundGoodsDetailBean.class);
                        setData();
                    }
                });
    }

    /**
     * Fills the views from goodsDetailBean, which must already be set by parseResponse.
     */
    private void setData() {
        tvRefundNum.setText(goodsDetailBean.getDatas().getReturn_info().getRefund_sn());
        tvRefundReason.setText(goodsDetailBean.getDatas().getReturn_info().getReason_info());
        tvRefundAccount.setText(goodsDetailBean.getDatas().getReturn_info().getRefund_amount());
        tvRefundExplain.setText(goodsDetailBean.getDatas().getReturn_info().getBuyer_message());
        tvSureState.setText(goodsDetailBean.getDatas().getReturn_info().getSeller_state());
        tvSellerRemark.setText(goodsDetailBean.getDatas().getReturn_info().getSeller_message());
        tvPtSure.setText(goodsDetailBean.getDatas().getReturn_info().getAdmin_state());
        tvPtRemark.setText(goodsDetailBean.getDatas().getReturn_info().getAdmin_message());

        // detail_array carries the refund breakdown, and its status decides whether llRefundDetail
        // and its three values are shown.
        detailArray = goodsDetailBean.getDatas().getDetail_array();
        state = detailArray.getStatus();
        // Example: status 0 hides the section, and tvPayType and the two amount views are left
        // untouched. Status 1 shows it and sets the refund code, pay amount and pd amount.
        if (state==0){
            llRefundDetail.setVisibility(View.GONE);
        }else {
            llRefundDetail.setVisibility(View.VISIBLE);
            tvPayType.setText(detailArray.getRefund_code());
            tvOnlineReturnMoney.setText(detailArray.getPay_amount());
            tvYckReturnMoney.setText(detailArray.getPd_amount());
        }

        // A new adapter is built on every load, replacing any previous one rather than updating
        // it.
        picList = goodsDetailBean.getDatas().getPic_list();
        adapter = new HorizontalShowPictureAdapter(this,picList);
        nsgvRefundImg.setAdapter(adapter);
    }

    /**
     * Left empty because this screen registers no listeners of its own.
     */
    @Override
    protected void initListener() {

    }

    /**
     * Both accessors return this activity itself.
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
