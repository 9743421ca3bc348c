/*
 * Presents a full-refund form for an order and submits it. onCreate inflates the layout, binds the
 * views, sets the title and calls getData, which reads order_id from the intent and fetches the
 * order with the stored login key. handleResponse checks the parsed NDDTKBean, then either fills
 * the goods list and summary or disables the agree button when data is missing. Tapping agree
 * requires a non-empty explanation; upInfo then posts the key, the message and the order id, and
 * handleSubmitResponse either moves to RefundMoneyAndGoodsActivity or shows the server's error.
 * upInfo submits the id that getData stored.
 */
package com.solrolix.ui.shop.activity.refund;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.NDDTKBean;
import com.solrolix.component.NoScrollListView;
import com.solrolix.ui.shop.adapter.DdtkListAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class XNDDTKActivity extends BaseActivity {
    @BindView(R.id.ddtk_top_title)
    TitleWidget ddtkTopTitle;
    @BindView(R.id.xntk_txt_storename)
    TextView xntkTxtStorename;

    @BindView(R.id.xndd_img_goods_end_one)
    ImageView xnddImgGoodsEndOne;
    @BindView(R.id.xndd_txt_goods_end_one)
    TextView xnddTxtGoodsEndOne;
    @BindView(R.id.xndd_txt_sign_end_one)
    TextView xnddTxtSignEndOne;
    @BindView(R.id.xndd_txt_num_end_one)
    TextView xnddTxtNumEndOne;
    @BindView(R.id.jfdd_ll_goods_end_one)
    LinearLayout jfddLlGoodsEndOne;
    @BindView(R.id.xntk_lv_store)
    NoScrollListView xntkLvStore;
    @BindView(R.id.xntk_txt_yuanyin)
    TextView xntkTxtYuanyin;
    @BindView(R.id.xntk_txt_money)
    TextView xntkTxtMoney;
    @BindView(R.id.xntk_txt_suoming)
    EditText xntkTxtSuoming;
    @BindView(R.id.xntk_txt_agree)
    TextView xntkTxtAgree;
    /**
     * The last parsed order response, which setData reads.
     */
    private NDDTKBean bean;
    private DdtkListAdapter adapter;
    /**
     * The goods rows shown by DdtkListAdapter.
     */
    private List<NDDTKBean.DatasBean.GoodsListBean> listBeen;
    /**
     * The order id, set in getData and posted again by upInfo.
     */
    private String id;

    /**
     * All setup happens here after super.onCreate, so the init hooks below have nothing to do.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ddxq_xntk);
        ButterKnife.bind(this);
        ddtkTopTitle.setTitle("商品退款");
        getData();
    }

    @Override
    protected void initUI() {

    }

    @Override
    protected void initData() {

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


    /**
     * The binder attaches this method to the agree view. The switch dispatches on the clicked
     * view's id and currently handles only that view.
     */
    @OnClick({R.id.xntk_txt_agree})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.xntk_txt_agree:
                // An empty explanation blocks submission with a notice; otherwise the text goes to
                // upInfo unchanged.
                if(StringUtils.isEmpty(xntkTxtSuoming.getText().toString())){
                    Toast.makeText(getActivity(),"请填写退款说明",Toast.LENGTH_SHORT).show();
                }else{
                    upInfo(xntkTxtSuoming.getText().toString());
                }
                break;
        }
    }


    private void getData() {
        // Stored in the field so that the later submit uses the same order.
        id = getIntent().getStringExtra("order_id");

        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", MODE_PRIVATE);
        String key = sp.getString("key", null);
        // act and op select the refund form call; key and order_id are appended as given.
        String url = ApiConfig.baseUrl + "act=member_vr_refund&op=refund_all_form&" +
                "key=" + key + "&order_id=" + id;
        Log.e("id====", id);
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(),"订单加载失败，请检查网络",Toast.LENGTH_SHORT).show();
                // Disabling agree keeps the form from being submitted for an order that never
                // loaded.
                xntkTxtAgree.setEnabled(false);
            }

            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }
        });

    }

    private void handleResponse(String response, int id) {
        Gson gson = new Gson();
        Log.e("xxxxxx===", response);
        bean = new NDDTKBean();
        bean = gson.fromJson(response, NDDTKBean.class);
        // Each level is checked in turn, so setData can read the order fields without further
        // checks. Gson gives null for an empty body, which lands in this branch.
        if (bean == null || bean.getDatas() == null || bean.getDatas().getGoods_list() == null
                || bean.getDatas().getOrder() == null) {
            Toast.makeText(getActivity(),"订单加载失败",Toast.LENGTH_SHORT).show();
            xntkTxtAgree.setEnabled(false);
            return;
        }
        listBeen = bean.getDatas().getGoods_list();
        adapter = new DdtkListAdapter(getActivity(), listBeen);
        // The adapter is built from the response's goods list and replaces any earlier one on the
        // list view.
        xntkLvStore.setAdapter(adapter);
        adapter.notifyDataSetChanged();
        setData();
    }

    private void setData() {
        // The store name is padded with spaces on both sides for display.
        xntkTxtStorename.setText("  " + bean.getDatas().getOrder().getStore_name() + "    ");
        // The reason is fixed text and is not taken from the response.
        xntkTxtYuanyin.setText("取消订单，全部退款");
        // The unit is appended to the amount as returned, so a value of "25.00" shows as "25.00
        // 元".
        xntkTxtMoney.setText(bean.getDatas().getOrder().getOrder_amount() + " 元");

    }

    /**
     * Sends the form as POST parameters. The key comes from the same preferences file as in
     * getData and is null if it was never stored.
     */
    private void upInfo(String buyerMessage) {
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", MODE_PRIVATE);
        String key = sp.getString("key", null);
        OkHttpUtils
                .post()
                .url(ApiConfig.baseUrl + "act=member_vr_refund&op=refund_all_post")
                .addParams("key", key)
                .addParams("buyer_message", buyerMessage)
                .addParams("order_id", id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // The form stays open after a failed submit, so the user can tap agree
                        // again.
                        Toast.makeText(getActivity(),"提交失败，请检查网络",Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleSubmitResponse(response, id);
                    }
                });
    }

    /**
     * The code is compared as the string "200". On success, RefundMoneyAndGoodsActivity opens and
     * this form finishes, so Back does not return to it. Any other code shows datas.error. A parse
     * failure or a missing field is caught and shows a notice.
     */
    private void handleSubmitResponse(String response, int id) {
        try {
            JSONObject object=new JSONObject(response);
            Log.e("ssss",response);
            if(object.getString("code").equals("200")){
                Toast.makeText(getActivity(),"提交成功",Toast.LENGTH_SHORT).show();
                Intent intent =new Intent(getActivity(),RefundMoneyAndGoodsActivity.class);
                startActivity(intent);
                getActivity().finish();
            }else{
                JSONObject datas=object.getJSONObject("datas");
                Toast.makeText(getActivity(),datas.getString("error"),Toast.LENGTH_SHORT).show();
            }


        } catch (Exception e) {
            Toast.makeText(getActivity(),"提交结果未知，请查看订单状态",Toast.LENGTH_SHORT).show();
        }



    }


}
