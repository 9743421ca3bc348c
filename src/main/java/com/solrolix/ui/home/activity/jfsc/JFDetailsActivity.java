/*
 * Shows one points-exchange product and runs its exchange as a chain of network calls. getData
 * fetches the product by the intent's "id" and setData fills the page; the exchange button opens a
 * bottom dialog (show) in which DialogOnClick changes the quantity num. Confirming calls duGoods
 * to add the item to the points cart, then getTotalJiFen compares the user's sign-in day count
 * with sign_days × num, and only when it is enough does Fanxiang ask the user to share. The share
 * request returns an image path that is shared to WeChat through the Umeng ShareAction, and a
 * successful share opens JFEndActivity.
 */
package com.solrolix.ui.home.activity.jfsc;

import android.app.ActionBar;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Paint;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.method.LinkMovementMethod;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.GetLianXuQianDaoBean;
import com.solrolix.bean.JFDetailBean;
import com.solrolix.bean.JFDetailsBean;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.JsonParser;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;
import com.zzhoujay.richtext.RichText;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

//积分详情页面
public class JFDetailsActivity extends BaseActivity {
    /**
     * Detail endpoint; getData appends the goods id and then "&key=" with the session key.
     */
    private String mainUrl = ApiConfig.BASE_URL + "act=pointprod&op=pinfo&id=";
    private JFDetailBean bean;

    private TextView jidetail_img_jf;
    private TextView jidetail_img_jfyj;
    private TextView jidetail_img_sy;
    private TextView jidetail_img_info;
    private TextView jidetail_txt_name;
    private TextView jidetail_txt_ljdh;
    private TitleWidget jidetail_title_top;
    private ImageView jidetail_img_photo;
    private PopupWindow popupWindow;
    private LinearLayout ralative;
    private int biao;
    private String goods_id;
    private JFDetailsBean ssbean;
    private Dialog dialog;
    private View inflate;
    private Button cart_minus_btn, cart_plus_btn;
    TextView dh_product_price;
    /**
     * Quantity chosen in the dialog. It starts at 1 and is never reset, so reopening the dialog
     * keeps the last count for as long as the activity lives.
     */
    private int num = 1;
    private TextView tv_cart_count;
    private int timeStamp;

    /**
     * Days needed per unit, as a string; set each time show runs and multiplied by num for the
     * label and for the requirement passed to duGoods.
     */
    String sign_days;
    /**
     * Sign-in day count from the latest sign_month response; getTotalJiFen compares it with the
     * required days.
     */
    private int signTotalIn;
    /**
     * Image path from the share response; it is stored on this field so the UI Runnable can read
     * it.
     */
    private String imgpath;
    private String pgoods_id;
    /**
     * Assigned in Fanxiang right after the share prompt is shown, so it is already set before the
     * user can tap Share and reach ShareAction.setCallback.
     */
    private UMShareListener umShareListener;
    /**
     * True while the full-screen image popup is open; onKeyDown uses it to decide whether Back
     * closes the popup or the activity.
     */
    private boolean fanHui = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jf_detail);

        TextView fanxiang = (TextView) findViewById(R.id.fanxiang);

        // All view binding waits for the detail response, in setData; until then the page shows
        // only the bare layout.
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

    private void getData() {
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null);

        goods_id = getIntent().getStringExtra("id");
        // Without an "id" extra no request is made, and the page stays unfilled.
        if (goods_id != null) {
            // The key is added by string concatenation, so a key missing from preferences goes
            // into the URL as the text "null".
            String url = mainUrl + goods_id + "&key=" + key;
            OkHttpUtils.get().url(url)
                    .build()
                    .execute(new StringCallback() {
                        @Override
                        public void onError(Call call, Exception e, int id) {
                            Toast.makeText(JFDetailsActivity.this, "加载失败", Toast.LENGTH_SHORT).show();
                        }

                        @Override
                        public void onResponse(Object response, int id) {
                            loadGoodsDetail((String) response, id);
                        }

                        private void loadGoodsDetail(String response, int id) {
                            Gson gson = new Gson();
                            bean = new JFDetailBean();
                            if (response != null) {
                                bean = gson.fromJson(response, JFDetailBean.class);
                                // The check is on goods_info, which setData reads.
                                // pgoods_id kept here is later sent to the share
                                // request.
                                if (bean != null && bean.getDatas() != null && bean.getDatas().getGoods_info() != null) {
                                    pgoods_id = bean.getDatas().getGoods_info().getPgoods_id();

                                    setData();
                                }
                            }
                        }

                    });
        }
    }

    /**
     * Looks up and fills every view from bean, which loadGoodsDetail checked for non-null datas
     * and goods_info before calling here.
     */
    private void setData() {
        jidetail_title_top = (TitleWidget) findViewById(R.id.jidetail_title_top);
        jidetail_title_top.setTitle("兑换商品详情");
        ralative = (LinearLayout) findViewById(R.id.biao);
        jidetail_img_photo = (ImageView) findViewById(R.id.jidetail_img_photo);
        jidetail_txt_name = (TextView) findViewById(R.id.jidetail_txt_name);
        jidetail_img_jf = (TextView) findViewById(R.id.jidetail_img_jf);
        jidetail_img_jfyj = (TextView) findViewById(R.id.jidetail_img_jfyj);
        jidetail_img_sy = (TextView) findViewById(R.id.jidetail_img_sy);
        jidetail_img_info = (TextView) findViewById(R.id.jidetail_img_info);// htmltext

        jidetail_txt_name.setText(bean.getDatas().getGoods_info().getPgoods_name() + "");
        jidetail_img_jf.setText("天数兑换" + " : " + bean.getDatas().getGoods_info().getSign_days() + "天");
        jidetail_img_jfyj.setText("原价" + " : ¥" + bean.getDatas().getGoods_info().getPgoods_price());
        jidetail_img_sy.setText("剩余" + " ：" + bean.getDatas().getGoods_info().getPgoods_storage() + "件");
        // Adds the strike-through flag on top of the paint's existing flags, so the original price
        // shows crossed out.
        jidetail_img_jfyj.getPaint().setFlags(jidetail_img_jfyj.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG); //中划线

        // The placeholder shows until Picasso finishes loading, and also stays if the load fails.
        Picasso.with(getActivity()).load(bean.getDatas().getGoods_info().getPgoods_image()).placeholder(R.drawable.defult_picture).into(jidetail_img_photo);
        jidetail_img_photo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Set before the popup is built, so a Back press while it is open closes only the
                // popup.
                fanHui = true;
                View popupView = View.inflate(JFDetailsActivity.this, R.layout.pop_image_layout, null);
                // A full-screen window anchored to the "biao" layout at the bottom, with no
                // offset.
                popupWindow = new PopupWindow(popupView, ActionBar.LayoutParams.MATCH_PARENT, ActionBar.LayoutParams.MATCH_PARENT);
                popupWindow.showAtLocation(ralative, Gravity.BOTTOM, 0, 0);

                ImageView image_view = (ImageView) popupView.findViewById(R.id.image_view);
                TextView text_view = (TextView) popupView.findViewById(R.id.text_view);
                text_view.setText(bean.getDatas().getGoods_info().getPgoods_name() + "");
                Picasso.with(getActivity()).load(bean.getDatas().getGoods_info().getPgoods_image()).placeholder(R.drawable.defult_picture).into(image_view);

                // Tapping the enlarged image is the on-screen way to close the popup; it also
                // clears fanHui so Back finishes the activity again.
                image_view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        popupWindow.dismiss();
                        fanHui = false;
                    }
                });
            }
        });

        // Wraps the HTML body from the server in html/body tags before RichText renders it.
        String text = "<html><body>" + bean.getDatas().getGoods_info().getPgoods_body() + "</html></body>";
        // LinkMovementMethod makes links in the rendered body respond to taps.
        jidetail_img_info.setMovementMethod(LinkMovementMethod.getInstance());
        RichText.fromHtml(text).into(jidetail_img_info);


        jidetail_txt_ljdh = (TextView) findViewById(R.id.jidetail_txt_ljdh);
        jidetail_txt_ljdh.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Passes the bean loaded by getData, so the dialog shows the same product as the
                // page.
                show(bean);
            }
        });
    }

    /**
     * Builds a new dialog on each call and stores it in the dialog field, which Fanxiang later
     * dismisses before it shares.
     */
    private void show(final JFDetailBean bean) {

        //设置dialog
        dialog = new Dialog(this, R.style.dialogdialog);
        inflate = LayoutInflater.from(this).inflate(R.layout.dialog_goods_attr, null);

        ImageView dh_img_picture = (ImageView) inflate.findViewById(R.id.dh_img_picture);
        TextView tv_product_name = (TextView) inflate.findViewById(R.id.tv_product_name);
        dh_product_price = (TextView) inflate.findViewById(R.id.dh_product_price);
        ImageView btn_cancel = (ImageView) inflate.findViewById(R.id.btn_cancel);
        TextView dh_txt_kucun = (TextView) inflate.findViewById(R.id.tv_kucun);
        TextView dh_txt_du = (TextView) inflate.findViewById(R.id.dh_txt_du);

        Picasso.with(getActivity()).load(bean.getDatas().getGoods_info().getPgoods_image()).placeholder(R.drawable.defult_picture).into(dh_img_picture);   //设置商品图片
        tv_product_name.setText(bean.getDatas().getGoods_info().getPgoods_name());      //设置商品名字
        sign_days = bean.getDatas().getGoods_info().getSign_days();
        // Expects sign_days to be a decimal integer string; with sign_days "7" and num 3 the label
        // reads 21 days.
        dh_product_price.setText("天数兑换" + " : " + (Integer.parseInt(sign_days) * num) + "天");        //设置商品积分兑换

        dh_txt_kucun.setText("剩余" + " ：" + bean.getDatas().getGoods_info().getPgoods_storage() + "件");        //设置商品库存

        btn_cancel.setOnClickListener(new View.OnClickListener() {//设置取消按钮点击事件
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        cart_minus_btn = (Button) inflate.findViewById(R.id.cart_minus_btn);
        cart_plus_btn = (Button) inflate.findViewById(R.id.cart_plus_btn);
        tv_cart_count = (TextView) inflate.findViewById(R.id.tv_cart_count);
        // Shows the current num, which may be greater than 1 if the dialog was opened and changed
        // before.
        tv_cart_count.setText(String.valueOf(num));

        cart_minus_btn.setOnClickListener(new DialogOnClick());
        cart_plus_btn.setOnClickListener(new DialogOnClick());

        dh_txt_du.setOnClickListener(new View.OnClickListener() {//马上兑换点击事件
            @Override
            public void onClick(View v) {
                // Sends the product id, the quantity and the total required days; with sign_days
                // "7" and num 2, duGoods gets quantity 2 and requiredDays 14.
                duGoods(bean.getDatas().getGoods_info().getPgoods_id(), num, Integer.parseInt(sign_days) * num);
            }
        });
        //将布局设置给dialog
        dialog.setContentView(inflate);
        //获取dialog的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        // Full width and content height; together with the bottom gravity this makes the dialog
        // sit as a sheet along the bottom edge.
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;  //设置宽度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;  //设置高度
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        dialog.show();//显示对话框
    }

    /**
     * One listener type serves both quantity buttons and tells them apart by view id.
     */
    private class DialogOnClick implements View.OnClickListener {
        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.cart_minus_btn:
                    num--;
                    // num is lowered first and then clamped: from 1, minus gives 0, which is set
                    // back to 1 with a toast, and the labels keep showing 1.
                    if (num < 1) {
                        Toast.makeText(getApplication(), "已是最低购买量", Toast.LENGTH_SHORT).show();
                        num = 1;
                    } else {
                        dh_product_price.setText("天数兑换" + " : " + (Integer.parseInt(sign_days) * num) + "天");        //设置商品积分兑换
                        tv_cart_count.setText(String.valueOf(num));
                    }
                    break;
                case R.id.cart_plus_btn:
                    // No upper bound is applied here; with sign_days "7", going from 2 to 3
                    // changes the label from 14 to 21 days.
                    num++;
                    dh_product_price.setText("天数兑换" + " : " + (Integer.parseInt(sign_days) * num) + "天");        //设置商品积分兑换
                    tv_cart_count.setText(String.valueOf(num));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * First step of the exchange; only after the cart add succeeds is the day count checked, and
     * the share prompt comes after that.
     */
    private void duGoods(final String pgid, int quantity, final int requiredDays) {//开始兑换  //判断天数是否足够

        SharedPreferences sp = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        final String key = sp.getString("key", null);

        Log.d("---", "pgid=" + pgid + "*//quantity=" + quantity);

        // Points-cart add endpoint; key, product id and quantity go in the POST body.
        String url = ApiConfig.BASE_URL + "act=pointcart&op=add";
        OkHttpUtils.post().url(url)
                .addParams("key", key)
                .addParams("pgid", pgid)
                .addParams("quantity", quantity + "")
                .build().execute(new StringCallback() {//1:添加到积分商城
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(JFDetailsActivity.this, "兑换失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Object response, int id) {
                handleCartResponse((String) response, id);
            }

            public void handleCartResponse(String response, int id) {

                Log.d("---", id + "-*-" + response);
                ssbean = new JFDetailsBean();
                Gson gson = new Gson();
                Log.e("sssss", response);
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getString throws if "code" is missing, and the catch then shows the failure
                    // message.
                    String code = jsonObject.getString("code");
                    // optJSONObject can give null. A 400 with no "datas" then throws inside the
                    // try, and the catch shows a message.
                    JSONObject datas = jsonObject.optJSONObject("datas");
                    // Code "400" shows the server's error text from datas; any other code moves on
                    // to the day-count check with the same key.
                    if (code.equals("400")) {
                        Toast.makeText(getActivity(), datas.getString("error"), Toast.LENGTH_SHORT).show();
                    } else {
                        //兑换

                        getTotalJiFen(key, requiredDays);
                    }
                } catch (Exception e) {
                    Toast.makeText(JFDetailsActivity.this, "兑换失败", Toast.LENGTH_SHORT).show();
                }
            }

        });
    }

    /**
     * Fetches the user's sign-in record and lets the share step start only when its day count
     * covers requiredDays.
     */
    private void getTotalJiFen(String key, final int requiredDays) {//天数兑换所要天数
        // Unlike the cart call, the key goes in the query string of a GET.
        String url = ApiConfig.BASE_URL + "act=member_signin&op=sign_month&key=" + key;
        OkHttpUtils.get().url(url).tag(this).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(JFDetailsActivity.this, "兑换失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(Object response, int id) {
                handleSignDaysResponse((String) response, id);
            }

            public void handleSignDaysResponse(String response, int id) {
                GetLianXuQianDaoBean getSignDaysBean = null;
                // A response that doesn't parse, or has no datas, ends the chain with a failure
                // message.
                getSignDaysBean = JsonParser.getInstance().fromJson(response, GetLianXuQianDaoBean.class);
                if (getSignDaysBean == null || getSignDaysBean.getDatas() == null) {
                    Toast.makeText(JFDetailsActivity.this, "兑换失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                signTotalIn = getSignDaysBean.getDatas().getDay();
                // Sharing needs at least the required days: 20 days against 21 required stops
                // here, while 21 against 21 goes on to Fanxiang.
                if (signTotalIn < requiredDays) {
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            Toast.makeText(JFDetailsActivity.this, "你的兑换天数不够", Toast.LENGTH_SHORT).show();
                        }
                    });
                } else {
                    Fanxiang();
                }
            }
        });
    }

    /**
     * Shows a share-first prompt whose Share button asks the server for the share image and then
     * opens the share panel; Cancel closes the prompt and nothing more happens.
     */
    private void Fanxiang() {
        new AlertDialog.Builder(this).setTitle("请先分享后再兑换").setNeutralButton("分享", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // JFDetailsActivity.this.dialog is the quantity dialog from show, not the
                        // prompt's DialogInterface parameter, so the bottom sheet closes before
                        // the share panel appears.
                        JFDetailsActivity.this.dialog.dismiss();
                        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
                        String key = sp.getString("key", "");
                        // The user id is sent as memberid and pgoods_id as id; both fall back to
                        // "" when missing from preferences, while pgoods_id is whatever
                        // loadGoodsDetail stored.
                        String userId = sp.getString("userid", "");

                        Log.d("-----", "pgoods_id = " + pgoods_id);

                        // This request sets 20-second connect, read and write timeouts, where the
                        // other calls in this class set none.
                        OkHttpUtils.post().url(ApiConfig.BASE_URL + "act=distributor_spread&op=spread_dis").addParams("key", key)
                                .addParams("memberid", userId)
                                .addParams("id", pgoods_id)
                                .tag(this)
                                .build()
                                .connTimeOut(20000)
                                .readTimeOut(20000)
                                .writeTimeOut(20000)
                                .execute(new StringCallback() {
                                    @Override
                                    public void onError(Call call, Exception e, int id) {

                                        Log.d("-----", " - " + e);
                                        Toast.makeText(JFDetailsActivity.this, "分享失败啦", Toast.LENGTH_SHORT).show();

                                    }

                                    @Override
                                    public void onResponse(Object response, int id) {
                                        Log.d("-----", " ** " + response);
                                        handleShareResponse((String) response, id);
                                    }

                                    public void handleShareResponse(String response, int id) {
                                        try {
                                            JSONObject jsonObject = new JSONObject(response);
                                            JSONObject datas = jsonObject.getJSONObject("datas");
                                            // A missing "datas" or "imgpath" throws JSONException,
                                            // which shows a message, and no share panel opens.
                                            imgpath = datas.getString("imgpath");
                                            runOnUiThread(new Runnable() {
                                                @Override
                                                public void run() {
                                                    // The server's image path is handed to UMImage as a
                                                    // network image.
                                                    UMImage image = new UMImage(JFDetailsActivity.this, imgpath);//网络图片
                                                    // The panel lists WeChat Moments and WeChat chat,
                                                    // and reports back through umShareListener.
                                                    new ShareAction(getActivity())
                                                            .withMedia(image)
                                                            .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN)
                                                            .setCallback(umShareListener)//回调监听器
                                                            .open();
                                                }
                                            });


                                        } catch (JSONException e) {
                                            e.printStackTrace();
                                            Toast.makeText(JFDetailsActivity.this, "分享失败啦", Toast.LENGTH_SHORT).show();
                                        }
                                    }
                                });
                    }
                });
            }
        }).setNegativeButton("取消", null).show();


        // A new listener is built on each Fanxiang call; only onResult moves on, while onError and
        // onCancel just show a toast.
        umShareListener = new UMShareListener() {
            @Override
            public void onStart(SHARE_MEDIA platform) {


            }

            @Override
            public void onResult(SHARE_MEDIA platform) {

                Log.d("-----", "分享成功啦");
                Toast.makeText(JFDetailsActivity.this, " 分享成功啦", Toast.LENGTH_SHORT).show();

                //分享成功，跳转页面

                Intent intent = new Intent(getActivity(), JFEndActivity.class);
                // Passes goods_id, the detail request's "id" extra, not pgoods_id from the
                // response.
                intent.putExtra("goods_id", goods_id);
                startActivity(intent);
            }

            @Override
            public void onError(SHARE_MEDIA platform, Throwable t) {

                Log.d("-----", "分享失败啦");
                Toast.makeText(JFDetailsActivity.this, " 分享失败啦", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onCancel(SHARE_MEDIA platform) {

                Log.d("-----", "分享取消了");
                Toast.makeText(JFDetailsActivity.this, " 分享取消了", Toast.LENGTH_SHORT).show();
            }
        };
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (KeyEvent.KEYCODE_BACK == keyCode) {
            // While the image popup is open, Back only dismisses it and clears the flag; otherwise
            // Back finishes the activity.
            if (fanHui) {
                popupWindow.dismiss();
                fanHui = false;
            } else {
                finish();
            }
            // Returning true consumes Back either way, so the default back handling never runs for
            // this key.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
