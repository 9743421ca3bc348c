/*
 * Shows one store's page. It has a header with the store name, fan count, avatar and a collect
 * icon, and a row of four tabs that swap fragments inside one container. It also offers actions to
 * share the store link, call the owner and list free vouchers in a bottom dialog. The store id
 * comes from the launching intent's "store_id" extra or, when that is empty, from the "whj_login"
 * preferences. setData resolves it, posts the store_info request and fills the header from the
 * response, and the collect toggle's "200" replies run setData again. Fragments are tagged
 * "dpj_end_1" to "dpj_end_4", so a recreated activity reuses them.
 */
package com.solrolix.ui.home.activity.dpj;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrolix.R;
import com.solrolix.bean.DPLEndBean;
import com.solrolix.bean.DpjYhqBean;
import com.solrolix.ui.home.adapter.YhqAdapter;
import com.solrolix.ui.home.fragment.FourFragment;
import com.solrolix.ui.home.fragment.OneFragment;
import com.solrolix.ui.home.fragment.ThreeFragment;
import com.solrolix.ui.home.fragment.TwoFragment;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

public class DPJEndActivity extends AppCompatActivity {

    @BindView(R.id.dpj_title_top_end)
    TitleWidget dpjTitleTopEnd;
    @BindView(R.id.dpj_title_top_back)
    ImageView dpjTitleTopBack;
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.dpj_title_top_share)
    ImageView dpjTitleTopShare;
    @BindView(R.id.dpj_img_collect)
    ImageView dpjImgCollect;
    @BindView(R.id.dpj_img_end)
    CircleImageView dpjImgEnd;
    @BindView(R.id.dpj_txt_storename)
    TextView dpjTxtStorename;
    @BindView(R.id.dpj_txt_num)
    TextView dpjTxtNum;
    TextView dpjTxtKs;
    @BindView(R.id.dpj_txt_ks_old)
    TextView dpjTxtKsOld;
    @BindView(R.id.dpj_txt_collect_old)
    TextView dpjTxtCollectOld;
    @BindView(R.id.dpj_txt_num_old)
    TextView dpjTxtNumOld;
    @BindView(R.id.dend_btn_one)
    ImageView dendBtnOne;
    @BindView(R.id.dend_txt_one)
    TextView dendTxtOne;
    @BindView(R.id.dend_btn_two)
    ImageView dendBtnTwo;
    @BindView(R.id.dend_txt_two)
    TextView dendTxtTwo;
    @BindView(R.id.dend_btn_three)
    ImageView dendBtnThree;
    @BindView(R.id.dend_txt_three)
    TextView dendTxtThree;
    @BindView(R.id.dend_btn_four)
    ImageView dendBtnFour;
    @BindView(R.id.dend_txt_four)
    TextView dendTxtFour;
    @BindView(R.id.framelayout_dpj_end)
    My_FrameLayout framelayoutDpjEnd;
    @BindView(R.id.dpj_txt_dpjs)
    TextView dpjTxtDpjs;
    @BindView(R.id.dpj_txt_mflq)
    TextView dpjTxtMflq;
    @BindView(R.id.dpj_txt_phone)
    TextView dpjTxtPhone;
    @BindView(R.id.dend_ll_one)
    LinearLayout dendLlOne;
    @BindView(R.id.dend_ll_two)
    LinearLayout dendLlTwo;
    @BindView(R.id.dend_ll_three)
    LinearLayout dendLlThree;
    @BindView(R.id.linear)
    LinearLayout linear;
    @BindView(R.id.dend_ll_four)
    LinearLayout dendLlFour;
    @BindView(R.id.refresh)
    RefreshLinearLayout refresh_ll;
    @BindView(R.id.linear_layout)
    LinearLayout fixll;

    /**
     * Records the tab number last passed to initFragment, from 1 to 4 in the shown calls.
     */
    private int position;
    /**
     * The last parsed store_info response. It stays null until the first response arrives, which
     * is why the phone case checks it before reading the number.
     */
    private DPLEndBean bean;

    /**
     * Assigned by setData and by the share click using the same extra-then-preference rule.
     * addCollect, delCollect and getMflqInfo send whatever value was stored last.
     */
    private String store_id;//店铺id
    private boolean isCollected;//false未收藏  true收藏

    /**
     * All four tabs are created lazily by initFragment and restored by tag in onCreate. A null
     * field means that tab's fragment does not exist yet.
     */
    private TwoFragment twoFragment;
    private ThreeFragment threeFragment;
    private FourFragment fourFragment;
    private OneFragment oneFragment;
    private UMShareListener umShareListener;//回调
    private Dialog dialog;

    private FragmentManager fragmentManager;
    /**
     * The share thumbnail, rebuilt on every share tap.
     */
    UMImage image;

    /**
     * These dialog views are replaced each time show runs. The voucher callback writes into
     * whichever dialog was built most recently.
     */
    private View inflate;
    private ImageView ivClose;
    private ListView dialog_lv_mflq;
    private TextView text_canel;
    private LinearLayout dialog_ll_mflq;
    private DpjYhqBean yhqBean;
    private List<DpjYhqBean.DatasBean.VoucherListBean> yhqlistBeen;
    private YhqAdapter yhqAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
      // ButterKnife.bind has to follow setContentView because it finds the views in the content
      // view. setFixedView has to follow bind, since refresh_ll and fixll are null until then.
      setContentView(R.layout.activity_dpj_end_main);
        ButterKnife.bind(this);
        refresh_ll.setFixedView(fixll);
        fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager has already restored the tagged fragments.
        // Reattaching them here makes initFragment show the existing ones instead of adding a
        // second copy to the container.
        if (savedInstanceState != null) {
            oneFragment = (OneFragment) fragmentManager.findFragmentByTag("dpj_end_1");
            twoFragment = (TwoFragment) fragmentManager.findFragmentByTag("dpj_end_2");
            threeFragment = (ThreeFragment) fragmentManager.findFragmentByTag("dpj_end_3");
            fourFragment = (FourFragment) fragmentManager.findFragmentByTag("dpj_end_4");
        }
        initFragment(1);
        setData();
    }



    /**
     * Sets the height of linear to y pixels and returns true. A negative y leaves the layout
     * unchanged and returns false. For example, y = 120 gives a height of 120, and y = 0 is
     * accepted and collapses the view.
     */
    public boolean huaDong(int y){
        Log.d("-----","/*/"+y);
        ViewGroup.LayoutParams rll = linear.getLayoutParams();
        if(y<0){
            return false;
        }else {
            rll.height=y;
            linear.setLayoutParams(rll);
            return true;
        }
    }
    //  fragment 方法处理
    private void initFragment(int position) {
        // Every existing tab fragment is hidden first, then the chosen one is added or shown in
        // the same transaction, so at most one tab is visible after commit. The first pick of tab
        // 3 adds a new ThreeFragment under "dpj_end_3", and later picks only show it. A position
        // outside 1 to 4 hides every tab.
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        hideFragment(transaction);
        this.position=position;
        switch (position) {
            case 1:
                if (oneFragment == null) {
                    oneFragment = new OneFragment();
                    transaction.add(R.id.framelayout_dpj_end, oneFragment, "dpj_end_1");
                } else {
                    transaction.show(oneFragment);
                }
                break;
            case 2:
                if (twoFragment == null) {
                    twoFragment = new TwoFragment();
                    transaction.add(R.id.framelayout_dpj_end, twoFragment, "dpj_end_2");
                } else {
                    transaction.show(twoFragment);
                }
                break;
            case 3:
                if (threeFragment == null) {
                    threeFragment = new ThreeFragment();
                    transaction.add(R.id.framelayout_dpj_end, threeFragment, "dpj_end_3");
                } else {
                    transaction.show(threeFragment);
                }
                break;
            case 4:
                if (fourFragment == null) {
                    fourFragment = new FourFragment();
                    transaction.add(R.id.framelayout_dpj_end, fourFragment, "dpj_end_4");
                } else {
                    transaction.show(fourFragment);
                }
                break;
        }
        // commit schedules the transaction, and the FragmentManager applies it later on the main
        // thread rather than during this call.
        transaction.commit();
    }

    @OnClick({R.id.dpj_title_top_back, R.id.dend_ll_one, R.id.dpj_title_top_share,R.id.dpj_img_collect,
            R.id.dend_ll_two, R.id.dend_ll_three, R.id.dend_ll_four, R.id.dpj_txt_phone})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.dpj_title_top_back:
                finish();
                break;

            case R.id.dpj_title_top_share:
                // The store id is resolved here the same way as in setData: a non-empty intent
                // extra wins, otherwise the stored preference is used, which may be null.
                SharedPreferences sharedPreferences = getSharedPreferences("whj_login",Context.MODE_PRIVATE);
                Intent intent = getIntent();
                if (StringUtils.isEmpty(intent.getStringExtra("store_id"))) {
                    store_id = sharedPreferences.getString("store_id",null);
                }else {
                    store_id = intent.getStringExtra("store_id");
                }
                // The shared link is BASE_URL plus the store page path, with the resolved store_id
                // as its query value.
                String umeng_url = ApiConfig.BASE_URL+"/wap/tmpl/store.html?store_id="+store_id;
                image = new UMImage(this,R.mipmap.share_code);
                UMWeb web1 = new UMWeb(umeng_url);
                web1.setTitle("示例商城");
                web1.setDescription("我的推广");
                web1.setThumb(image);
                // Opens the Umeng share panel with only the two WeChat targets. Share results go
                // to umShareListener.
                new ShareAction(this)
                        .withMedia(web1)
                        .setDisplayList(SHARE_MEDIA.WEIXIN_CIRCLE, SHARE_MEDIA.WEIXIN)
                        .setCallback(umShareListener)
                        .open();
                break;

            // 店铺收藏
            case R.id.dpj_img_collect:
                // Icon and isCollected flip before the server answers: a1 means collected and a2
                // means not collected. A "200" reply runs setData, which reloads is_favorate and
                // sets both again.
                if(! isCollected ){
                    dpjImgCollect.setImageResource(R.drawable.a1);
                    addCollect();//添加收藏
                    isCollected = true; //状态置为true进入收藏状态
                }else{
                    dpjImgCollect.setImageResource(R.drawable.a2);
                    delCollect();// 移除收藏
                    isCollected = false; //状态置为false进入未收藏状态
                }
                break;
            // Each tab case switches the fragment, then styles all four tabs. The chosen tab gets
            // its selected drawable and c3_color, and the rest get their unselected drawable and
            // c9_color. Tab one uses a5/a6, tab two a8/a7, tab three a10/a9 and tab four a12/a11,
            // selected first. So tapping tab two sets a6, a8, a9 and a11.
            case R.id.dend_ll_one:
                initFragment(1);
                dendBtnOne.setBackgroundResource(R.drawable.a5);
                dendBtnTwo.setBackgroundResource(R.drawable.a7);
                dendBtnThree.setBackgroundResource(R.drawable.a9);
                dendBtnFour.setBackgroundResource(R.drawable.a11);
                dendTxtOne.setTextColor(getResources().getColor(R.color.c3_color));
                dendTxtTwo.setTextColor(getResources().getColor(R.color.c9_color));
                dendTxtThree.setTextColor(getResources().getColor(R.color.c9_color));
                dendTxtFour.setTextColor(getResources().getColor(R.color.c9_color));
                break;

            case R.id.dend_ll_two:
                initFragment(2);
                dendBtnOne.setBackgroundResource(R.drawable.a6);
                dendBtnTwo.setBackgroundResource(R.drawable.a8);
                dendBtnThree.setBackgroundResource(R.drawable.a9);
                dendBtnFour.setBackgroundResource(R.drawable.a11);
                dendTxtOne.setTextColor(getResources().getColor(R.color.c9_color));
                dendTxtTwo.setTextColor(getResources().getColor(R.color.c3_color));
                dendTxtThree.setTextColor(getResources().getColor(R.color.c9_color));
                dendTxtFour.setTextColor(getResources().getColor(R.color.c9_color));
                break;
            case R.id.dend_ll_three:
                initFragment(3);
                dendBtnOne.setBackgroundResource(R.drawable.a6);
                dendBtnTwo.setBackgroundResource(R.drawable.a7);
                dendBtnThree.setBackgroundResource(R.drawable.a10);
                dendBtnFour.setBackgroundResource(R.drawable.a11);
                dendTxtOne.setTextColor(getResources().getColor(R.color.c9_color));
                dendTxtTwo.setTextColor(getResources().getColor(R.color.c9_color));
                dendTxtThree.setTextColor(getResources().getColor(R.color.c3_color));
                dendTxtFour.setTextColor(getResources().getColor(R.color.c9_color));
                break;
          case R.id.dend_ll_four:
            initFragment(4);
            dendBtnOne.setBackgroundResource(R.drawable.a6);
            dendBtnTwo.setBackgroundResource(R.drawable.a7);
            dendBtnThree.setBackgroundResource(R.drawable.a9);
            dendBtnFour.setBackgroundResource(R.drawable.a12);
            dendTxtOne.setTextColor(getResources().getColor(R.color.c9_color));
            dendTxtTwo.setTextColor(getResources().getColor(R.color.c9_color));
            dendTxtThree.setTextColor(getResources().getColor(R.color.c9_color));
            dendTxtFour.setTextColor(getResources().getColor(R.color.c3_color));
            break;


            // Starts DpjDpjsActivity with the launching intent's "id" extra. The local store_id
            // shadows the field, so the field keeps its value.
            case R.id.dpj_txt_dpjs:
                Intent intent1 = getIntent();
                String store_id = intent1.getStringExtra("id");
                Intent intent3 = new Intent(DPJEndActivity.this, DpjDpjsActivity.class);
                intent3.putExtra("id",store_id);
                startActivity(intent3);
                break;

            //店主手机
            case R.id.dpj_txt_phone:
                // A tap before the store info has been parsed, or after a response without datas
                // or store_info, does nothing.
                if (bean == null || bean.getDatas() == null || bean.getDatas().getStore_info() == null) {
                    break;
                }
                if(StringUtils.isEmpty(bean.getDatas().getStore_info().getStore_phone())){
                    Toast.makeText(DPJEndActivity.this,"商家未留下联系方式",Toast.LENGTH_SHORT).show();
                }else{
                    // The owner's number is shown in a confirm dialog. "是" starts ACTION_CALL,
                    // which Android allows only when the app holds the CALL_PHONE permission, and
                    // "否" just closes the dialog.
                    new AlertDialog.Builder(this).setTitle("是否拨打？").setMessage(bean.getDatas().getStore_info().getStore_phone())
                            .setPositiveButton("是", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    // The number is read from bean again when the button is
                                    // pressed, so it reflects the latest parsed response.
                                    Intent i = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + bean.getDatas().getStore_info().getStore_phone()));
                                    startActivity(i);
                                }
                            }).setNegativeButton("否", null).show();
                }
                break;
            default:
                break;
        }
    }


    //隐藏所有fragment
    public void hideFragment(FragmentTransaction transaction) {
        // Only fragments that have already been created are hidden. The caller owns the
        // transaction and must commit it.
        if (oneFragment != null) {
            transaction.hide(oneFragment);
        }
        if (twoFragment != null) {
            transaction.hide(twoFragment);
        }
        if (threeFragment != null) {
            transaction.hide(threeFragment);
        }
        if (fourFragment != null) {
            transaction.hide(fourFragment);
        }
    }

    /**
     * 添加收藏
     */
    private void addCollect() {
        // The login key comes from "whj_login" and is empty when absent. It is posted with the
        // current store_id, and the reply is handled by parseAddCollectResult.
        SharedPreferences sharedPreferences1 = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String deng_lu = sharedPreferences1.getString("key", "");
        String url = ApiConfig.API_URL + " act=member_favorites_store&op=favorites_add";
        OkHttpUtils.post()
                .url(url)
                .addParams("key", deng_lu)
                .addParams("store_id",store_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        parseAddCollectResult(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    // Only a "code" of "200" counts as success and reloads the page. Other codes,
                    // unparsable JSON and request errors leave the icon and isCollected as the
                    // click set them.
                    public void parseAddCollectResult(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            if(code.equals("200")){
                                setData();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * 取消收藏
     */
    private void delCollect() {
        // Mirrors addCollect but calls favorites_del. On a "200" reply it also reloads through
        // setData, which resets the icon and isCollected from the server.
        SharedPreferences sharedPreferences1 = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String deng_lu = sharedPreferences1.getString("key", "");
        String url = ApiConfig.API_URL + " act=member_favorites_store&op=favorites_del";
        OkHttpUtils.post()
                .url(url)
                .addParams("key", deng_lu)
                .addParams("store_id",store_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        parseDelCollectResult(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    // A reply without a "code" key makes getString throw. The exception is caught,
                    // so nothing changes, the same as for a non-"200" code.
                    public void parseDelCollectResult(String response, int id) {
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.getString("code");
                            if(code.equals("200")){
                                setData();
                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

    /**
     * Each call resolves store_id, posts the store_info request with the login key, and
     * re-installs the listeners on dpjTxtDpjs and dpjTxtMflq. The listeners are set at once,
     * before the response arrives. Repeated calls from the collect replies replace them with
     * identical ones.
     */
    private void setData() {
        final SharedPreferences sharedPreferences = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sharedPreferences.getString("key","");
        Intent intent = getIntent();
        // The intent's "store_id" extra takes priority. Only when it is null or empty is the value
        // saved in preferences used.
        if (StringUtils.isEmpty(intent.getStringExtra("store_id"))) {
            store_id = sharedPreferences.getString("store_id",null);
        }else {
            store_id = intent.getStringExtra("store_id");
        }
        String url = ApiConfig.API_URL+" act=store&op=store_info";
        OkHttpUtils.post()
                .url(url)
                .addParams("key", key)
                .addParams("store_id", store_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        parseStoreInfo(response,id);
                    }
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }
                    // bean is reset to a fresh DPLEndBean before parsing. Any exception, from
                    // malformed JSON or a missing datas or store_info, is swallowed, and header
                    // views already set before the failure keep their values.
                    public void parseStoreInfo(String response, int id) {
                        Gson gson = new Gson();
                        bean = new DPLEndBean();
                        try {
                            bean = gson.fromJson(response, DPLEndBean.class);
                            // isCollected follows the server's is_favorate and overrides the click
                            // toggle.
                            isCollected = bean.getDatas().getStore_info().isIs_favorate();
                            if(!isCollected){  //判断是否收藏
                                dpjImgCollect.setImageResource(R.drawable.a2);
                            }else if(isCollected){
                                dpjImgCollect.setImageResource(R.drawable.a1);
                            }
                            dpjTxtStorename.setText(bean.getDatas().getStore_info().getStore_name());
                            // The fan count is store_collect followed by "粉丝"; a value of 25 shows
                            // "25粉丝".
                            dpjTxtNum.setText(bean.getDatas().getStore_info().getStore_collect()+"粉丝");
                            // Picasso loads the avatar URL in the background and sets it on
                            // dpjImgEnd when it arrives.
                            Picasso.with(DPJEndActivity.this)
                                    .load(bean.getDatas().getStore_info().getStore_avatar())//店铺头像地址
                                    .into(dpjImgEnd);//控件
                        }catch (Exception e){
                        }
                    }
                });
        // This listener opens DpjDpjsActivity without any extras.
        dpjTxtDpjs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               Intent intent1 = new Intent(DPJEndActivity.this, DpjDpjsActivity.class);
                startActivity(intent1);
            }
        });
        // Each tap builds a new voucher dialog through show.
        dpjTxtMflq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                show();
            }
        });
    }
    /**
     * getMflqInfo runs first but only sends the request. Its callback later fills dialog_lv_mflq
     * or shows the empty-state layout dialog_ll_mflq, both of which are assigned below. A new
     * Dialog replaces the dialog field on every call.
     */
    private void show() {
        getMflqInfo();
        dialog = new Dialog(this, R.style.dialogdialog);
        //填充对话框的布局
        inflate = LayoutInflater.from(this).inflate(R.layout.dialog_dpj_new_djj, null);
        ivClose = (ImageView) inflate.findViewById(R.id.btn_cancel);
        dialog_lv_mflq = (ListView) inflate.findViewById(R.id.dialog_lv_mflq);
        dialog_ll_mflq = (LinearLayout) inflate.findViewById(R.id.dialog_ll_mflq);
        text_canel = (TextView)inflate.findViewById(R.id.text_canel);
        //将布局设置给Dialog
        dialog.setContentView(inflate);
        //获取Dialog所在的窗体
        Window dialogWindow = dialog.getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        // Both the close icon and the cancel text dismiss the same dialog.
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

        text_canel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //窗体的宽度
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        //窗体的高度
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        //设置窗体属性
        dialogWindow.setAttributes(lp);
        // The window is pinned to the bottom, full width and wrapped to its content height before
        // it is shown.
        dialog.show();
    }
    private void getMflqInfo() {
        // Asks for the store's free vouchers by posting gettype "free" with the current store_id.
        // No login key is sent.
        String url = ApiConfig.API_URL + " act=voucher&op=voucher_tpl_list";
        OkHttpUtils.post()
                .url(url)
                .addParams("gettype","free")
                .addParams("store_id", store_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(String response, int id) {
                        parseVoucherList(response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }
                    // There are three outcomes. A null bean, datas or voucher list shows the
                    // empty-state layout. A non-empty list hides it and fills the list through a
                    // new YhqAdapter. An empty list shows the empty state. For example, three
                    // vouchers give three rows and hide dialog_ll_mflq.
                    public void parseVoucherList(String response, int id) {
                        Gson gson = new Gson();
                        yhqBean = new DpjYhqBean();
                        yhqBean = gson.fromJson(response, DpjYhqBean.class);
                        if (yhqBean == null || yhqBean.getDatas() == null || yhqBean.getDatas().getVoucher_list() == null) {
                            dialog_ll_mflq.setVisibility(View.VISIBLE);
                            return;
                        }
                         if(yhqBean.getDatas().getVoucher_list().size() > 0){
                             dialog_ll_mflq.setVisibility(View.GONE);
                             yhqlistBeen = yhqBean.getDatas().getVoucher_list();
                             yhqAdapter = new YhqAdapter(DPJEndActivity.this, yhqlistBeen);
                             dialog_lv_mflq.setAdapter(yhqAdapter);
                             yhqAdapter.notifyDataSetChanged();
                        }else{
                                 dialog_ll_mflq.setVisibility(View.VISIBLE);
                             }
                    }
                 });
    }

    @OnClick({R.id.dend_ll_one, R.id.dend_ll_two, R.id.dend_ll_three, R.id.dend_ll_four})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.dend_ll_one:
                break;
            case R.id.dend_ll_two:
                break;
            case R.id.dend_ll_three:
                break;
            case R.id.dend_ll_four:

                break;
        }
    }
}
