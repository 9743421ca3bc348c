/*
 * Shows the confirmation screen for redeeming a points item and submits the redemption order.
 * initUI binds the views and posts the step1 request, whose reply goes to parseAddressResponse. An
 * empty address list opens a dialog, a 200 code otherwise fills the screen through setData, and a
 * 400 code shows the error and closes. setData also applies address extras from the launching
 * Intent and attaches the submit and address-row clicks. The submit click runs onSubit, which
 * posts step2 with the login key, the buyer message and area_id, and then opens JFddActivity
 * unless the reply code is 400.
 */
package com.solrolix.ui.home.activity.jfsc;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.JFEndBean;
import com.solrolix.util.StringUtils;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class JFEndActivity extends BaseActivity {

    @BindView(R.id.submit_title_top)
    TitleWidget submitTitleTop;
    @BindView(R.id.top_img_message)
    ImageView topImgMessage;
    @BindView(R.id.end_txt_person)
    TextView endTxtPerson;
    @BindView(R.id.end_txt_address)
    TextView endTxtAddress;
    @BindView(R.id.end_txt_goodsname)
    TextView endTxtGoodsname;
    @BindView(R.id.submit_img_goods)
    ImageView submitImgGoods;
    @BindView(R.id.end_txt_goodsname_item)
    TextView endTxtGoodsnameItem;
    @BindView(R.id.end_txt_goodsmoney)
    TextView endTxtGoodsmoney;
    @BindView(R.id.submit_edit_pingjia)
    EditText submitEditPingjia;
    @BindView(R.id.submit_txt_smmoney)
    TextView submitTxtSmmoney;
    @BindView(R.id.submit_txt_submit)
    TextView submitTxtSubmit;
    @BindView(R.id.end_txt_goodsnum)
    TextView endTxtGoodsnum;
    @BindView(R.id.end_txt_phone)
    TextView endTxtPhone;
    /**
     * Holds the parsed step1 reply. setData and both click handlers read it, and the submit
     * listener is attached only after it has been filled.
     */
    private JFEndBean bean;
    private int JF = 0;
    private String goods_id;
    private String buyer_words;//买家留言
    private String name = "";
    private String adress = "";
    private String info = "";
    /**
     * Starts as an empty string, so the first step1 request sends an empty address_id. setData
     * overwrites it with the area_id extra, which is null when the launching Intent lacks it, and
     * onActivityResult may overwrite it again.
     */
    private String area_id = "";
    private String phone = "";
    @BindView(R.id.submit_rl_address)
    LinearLayout submitRlAddress;

    @Override
    protected void initUI() {
        // The layout must be set before ButterKnife.bind, because bind looks up every bound id in
        // the current content view and fails on any that is missing.
        setContentView(R.layout.activity_jfend_end);
        ButterKnife.bind(this);
        submitTitleTop.setTitle("确认兑换");

        goods_id = getIntent().getStringExtra("goods_id");
        Log.d("---", "goods_id=" + goods_id);
        getAdress();//获取收货地址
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
     * 初始化默认地址
     * */
    private void getAdress(){
        // The login key is read from the whj_login preferences and is null when no key is stored.
        // onSubit repeats the same lookup.
        SharedPreferences preferences =getActivity().getSharedPreferences("whj_login",Context.MODE_PRIVATE );
        String key=preferences.getString("key",null);

        String url = ApiConfig.BASE_URL+" act=pointcart&op=step1";

        // step1 is posted with a fixed cart_id of "|" and an empty ifcart, and the reply arrives
        // in the callback below.
        OkHttpUtils.post().url(url)
                .addParams("address_id",area_id)
                .addParams("cart_id", "|")
                .addParams("ifcart", "")
                .addParams("key",key).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                parseAddressResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                // A network failure is only logged, so the screen stays unfilled and nothing
                // retries the request.
                Log.d("---","*****"+e);
            }
            // Only codes "200" and "400" get a reaction. Any other code, or a body without
            // "datas", leaves the screen unchanged, because the throw lands in the outer catch,
            // which shows 加载失败.
            public void parseAddressResponse(String response, int id) {
                // This empty bean is replaced by the Gson result on the 200 path. On every other
                // path it stays empty.
                bean = new JFEndBean();
                Gson gson = new Gson();
                Log.e("reponse", response);
                try {
                    JSONObject json=new JSONObject(response);
                    JSONObject datas=json.getJSONObject("datas");//datas
                    String error  = datas.optString("error");
                    String code=json.optString("code");
                    if(code.equals("200")) {
                        try {
                            // When address_info is not an array, getJSONArray throws, and the
                            // empty catch lets parsing go on to Gson. Only an empty array reaches
                            // the dialog.
                            JSONArray array = datas.getJSONArray("address_info");
                            // An empty array means no saved address. The dialog either opens the
                            // address manager or closes this screen, and parsing stops here.
                            if (array.length() == 0) {
                                new AlertDialog.Builder(getActivity()).setTitle("系统提示")//设置对话框标题
                                        .setMessage("请添加收货地址")//设置显示的内容
                                        .setPositiveButton("确定", new DialogInterface.OnClickListener() {//添加确定按钮
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {//确定按钮的响应事件
                                        Intent intent=new Intent(getActivity(),JFAdressMangerActivity.class);
                                        // The address manager opens on top of this screen, which
                                        // stays open with its labels still unfilled.
                                        startActivity(intent);

                                    }

                                }).setNegativeButton("取消", new DialogInterface.OnClickListener() {//添加返回按钮
                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {//响应事件
                                        Log.i("alertdialog", " 请保存数据！");
                                        getActivity().finish();
                                    }

                                }).show();
                                return;
                            }
                        }catch (Exception e){

                        }

                        // Gson maps the whole reply onto JFEndBean, not only datas. setData runs
                        // inside the outer try, so a missing list entry or a non-numeric count
                        // also ends in 加载失败.
                        bean = gson.fromJson(response, JFEndBean.class);
                        setData();
                    }else if(code.equals("400")){
                        Log.d("-----","--- 66 "+error);
                        // The error text comes from datas, and the screen closes after it is
                        // shown.
                        Toast.makeText(getActivity(),error,Toast.LENGTH_SHORT).show();
                        JFEndActivity.this.finish();

                    }
                }catch (Exception e){
                    Log.e("---", "step1 parse failed", e);
                    Toast.makeText(getActivity(),"加载失败",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
    /**
     * Fills the labels from the bean and treats the first entry of pointprod_list as the item
     * being redeemed. An empty list throws IndexOutOfBoundsException, which the caller's catch
     * turns into 加载失败.
     */
    private void setData() {
        endTxtPerson.setText(""+bean.getDatas().getAddress_info().getTrue_name());//联系人
        endTxtAddress.setText(""+bean.getDatas().getAddress_info().getAddress());//地址
        endTxtGoodsname.setText(""+bean.getDatas().getPointprod_arr().getPointprod_list().get(0).getPgoods_name());
        endTxtGoodsnum.setText(bean.getDatas().getPointprod_arr().getPointprod_list().get(0).getQuantity()+"件");
        endTxtPhone.setText(bean.getDatas().getAddress_info().getMob_phone());
        Picasso.with(getActivity())
                .load(bean.getDatas().getPointprod_arr().getPointprod_list().get(0).getPgoods_image())
                .placeholder(R.drawable.defult_picture)
                .into(submitImgGoods);

        endTxtGoodsnameItem.setText(""+bean.getDatas().getPointprod_arr().getPointprod_list().get(0).getPgoods_name());
        endTxtGoodsmoney.setText("所需天数:"+bean.getDatas().getPointprod_arr().getPointprod_list().get(0).getSign_days() + "天");
        // This read only captures the message box as it is when the data arrives. onSubit reads
        // the box again, and that later value is the one sent.
        buyer_words=submitEditPingjia.getText().toString().trim();
        String quantity = bean.getDatas().getPointprod_arr().getPointprod_list().get(0).getQuantity();
        String sign_days = bean.getDatas().getPointprod_arr().getPointprod_list().get(0).getSign_days();
        // The total is quantity times sign_days, both parsed as ints. For example, quantity "2"
        // and sign_days "30" make the label show 60. A non-numeric string throws
        // NumberFormatException.
        submitTxtSmmoney.setText("" + Integer.parseInt(quantity) * Integer.parseInt(sign_days));

        // The submit button gets its listener only here, so it does nothing until step1 has been
        // parsed and bean is set.
        submitTxtSubmit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onSubit();
            }
        });

        // Address extras from the launching Intent override what step1 returned. Each
        // getStringExtra gives null when its extra is missing, and for area_id that null makes
        // onSubit fall back to the bean.
        Intent intent = getIntent();
         name = intent.getStringExtra("name");
         adress = intent.getStringExtra("adress");
         info = intent.getStringExtra("info");
        area_id = intent.getStringExtra("area_id");
         phone = intent.getStringExtra("phone");
        // The person label joins name and adress with no separator, so "A" and "B" give "AB".
        if (name != null){
            endTxtPerson.setText(name+adress);
        }
        // Address and phone are replaced together, keyed only on info being present, so phone is
        // used even when it is null.
        if (info != null){
            endTxtAddress.setText(info);
            endTxtPhone.setText(phone);
        }
        submitRlAddress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent=new Intent(getActivity(),JFAdressMangerActivity.class);
                // When no area_id has been chosen, the bean's area id is passed instead, so the
                // manager always receives one.
                if(StringUtils.isEmpty(area_id)) {
                    intent.putExtra("jf_area_id", bean.getDatas().getAddress_info().getArea_id());
                }else{
                    intent.putExtra("jf_area_id",area_id);
                }
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Any requestCode matches. data is used
        // without a check, so the returning screen must supply an Intent.
        super.onActivityResult(requestCode, resultCode, data);
        switch (resultCode){
            // Only a cancelled result is handled. It replaces the person text, the address text
            // and area_id, while the phone label keeps its old value.
            case Activity.RESULT_CANCELED:
                String name =data.getStringExtra("name");
                String adress = data.getStringExtra("adress");
                String info = data.getStringExtra("info");
                area_id= data.getStringExtra("area_id");
                Log.e("result",name+adress+info);
                endTxtPerson.setText(name+adress);
                endTxtAddress.setText(info);

                break;

        }
    }

    /**
     * Posts step2 with the login key, the current message and the address option. It runs only
     * from the submit listener, so bean is already filled.
     */
    private void onSubit(){
        SharedPreferences preferences =getActivity().getSharedPreferences("whj_login",Context.MODE_PRIVATE );
        String    key=preferences.getString("key",null);
        //提交兑换订单
        String url = ApiConfig.BASE_URL+" act=pointcart&op=step2";
        buyer_words=submitEditPingjia.getText().toString().trim();
        Log.e("buyer_words2222", buyer_words);

        // Only null triggers the fallback to the bean's address_id, and an empty string is sent as
        // it is.
        if(area_id ==null){
            area_id = bean.getDatas().getAddress_info().getAddress_id();
        }
        OkHttpUtils.post().url(url)
                .addParams("key",key)
                .addParams("pcart_message", buyer_words)
                .addParams("address_options", area_id)
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                parseSubmitResponse(response,id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Log.e("---", "step2 request failed", e);
                // A transport failure shows the same 兑换失败 message as a reply that cannot be
                // parsed.
                Toast.makeText(getActivity(),"兑换失败",Toast.LENGTH_SHORT).show();
            }
            public void  parseSubmitResponse(String response,int id){
                Log.e("response11111111111", response);
                try {
                    JSONObject json = new JSONObject(response);
                    // getString throws when "code" is absent, which ends in the catch (兑换失败). Any
                    // code other than "400" is treated as success and opens JFddActivity.
                    String code = json.getString("code");
                    // optJSONObject returns null when datas is missing. On a 400 code the
                    // getString below then throws, and the catch shows 兑换失败.
                    JSONObject datas=json.optJSONObject("datas");
                    if (code.equals("400")) {
                        Toast.makeText(getActivity(),datas.getString("error"),Toast.LENGTH_SHORT).show();
                    }else{
                        Toast.makeText(getActivity(),"兑换成功",Toast.LENGTH_SHORT).show();
                        Intent intent=new Intent(getActivity(),JFddActivity.class);
                        startActivity(intent);
                        // Finishing here removes this confirmation screen from the back stack once
                        // the order screen is opened.
                        getActivity().finish();
                    }
                }catch (Exception e){
                    Log.e("---", "step2 parse failed", e);
                    Toast.makeText(getActivity(),"兑换失败",Toast.LENGTH_SHORT).show();
                }
            }
        });
    }
}
