/*
 * Shows the user's account page and turns taps on its entries into screen launches. On each
 * resume, gologin reads the login key from the "whj_login" preferences. With no key it resets the
 * views to a logged-out state; otherwise it posts the key to two endpoints: one response is mapped
 * by Gson into bean and shown by setData, the other fills the level label. onClick rereads the key
 * per tap and sends logged-out users to LoginActivity. It gates distributor entries on isFxs from
 * setData and calls saveTag before opening the order list. onDestroyView cancels this fragment's
 * tagged requests, then clears the bindings.
 */
package com.solrolix.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.solrolix.R;
import com.solrolix.bean.MyFragmentBean;
import com.solrolix.ui.home.activity.MyCollectActivity;
import com.solrolix.ui.home.activity.MytraceActivity;
import com.solrolix.ui.home.activity.address.AdressMangerActivity;
import com.solrolix.ui.home.activity.jfsc.JFddActivity;
import com.solrolix.ui.home.activity.myorder.ShopOrderActivity;
import com.solrolix.ui.home.activity.myproperty.DJJActivity;
import com.solrolix.ui.home.activity.myproperty.MyMoneyActivity;
import com.solrolix.ui.home.activity.myproperty.YCKChongZhiActivity;
import com.solrolix.ui.home.activity.myproperty.YCKTakeMoneyActivity;
import com.solrolix.ui.home.activity.sign.JiFenDetailActivity;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.ui.person.activity.ApplyCreditActivity;
import com.solrolix.ui.person.activity.SqJoinActivity;
import com.solrolix.ui.person.activity.distribution.DistributionRecordActivity;
import com.solrolix.ui.person.activity.distribution.MyRedPackageActivity;
import com.solrolix.ui.person.activity.distribution.MyShareActivity;
import com.solrolix.ui.person.activity.distribution.TakeMoneyActivity;
import com.solrolix.ui.person.activity.distribution.TeamMangerActivity;
import com.solrolix.ui.person.activity.distribution.YJDetailActivity;
import com.solrolix.ui.person.activity.message.MessageSystemActivity;
import com.solrolix.ui.person.activity.setting.ModifyPictureActivity;
import com.solrolix.ui.person.activity.setting.SettingActivity;
import com.solrolix.ui.person.activity.vipbuy.VipUPActivity;
import com.solrolix.ui.shop.activity.refund.RefundMoneyAndGoodsActivity;
import com.solrolix.util.StringUtils;
import com.solrolix.util.ApiConfig;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Its view fields are filled by MyFragment$$ViewBinder and are valid only between onCreateView and
 * onDestroyView.
 */
public class MyFragment extends Fragment {
    /**
     * Package-visible like every bound field so the binder in this package can assign it. Tapping
     * it always opens the login screen, and gologin makes it clickable only while logged out.
     */
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.tv_dengji)
    TextView tvDengji; //等级
    /**
     * Shows the favorite goods count from setData, or "0" when logged out.
     */
    @BindView(R.id.tv_goods_collect)
    TextView tvGoodsCollect;
    @BindView(R.id.ll_goods_collect)
    LinearLayout llGoodsCollect;
    @BindView(R.id.tv_my_trace)
    TextView tvMyTrace;
    @BindView(R.id.img_my_trace)
    ImageView imgMyTrace;
    @BindView(R.id.ll_my_trace)
    LinearLayout llMyTrace;
    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.rl_my_all_order)
    RelativeLayout rlMyAllOrder;
    @BindView(R.id.tv_daifukuan)
    TextView tvDaifukuan;
    @BindView(R.id.tv_daifahuo)
    TextView tvDaifahuo;
    @BindView(R.id.tv_daishouhuo)
    TextView tvDaishouhuo;
    @BindView(R.id.tv_daipingjia)
    TextView tvDaipingjia;
    /**
     * Shows the distributor level from setData; empty when logged out or not a distributor.
     */
    @BindView(R.id.fxzx_txt_lname)
    TextView fxzxTxtLname;
    @BindView(R.id.rl_fenxiao)
    RelativeLayout rlFenxiao;
    @BindView(R.id.tv_team)
    TextView tvTeam;
    @BindView(R.id.tv_share)
    TextView tvShare;
    @BindView(R.id.tv_fenxiao_record)
    TextView tvFenxiaoRecord;
    @BindView(R.id.tv_yj_detail)
    TextView tvYjDetail;
    @BindView(R.id.tv_tixian)
    TextView tvTixian;
    @BindView(R.id.rl_caichan)
    RelativeLayout rlCaichan;
    @BindView(R.id.tv_yucunkuan)
    TextView tvYucunkuan;
    @BindView(R.id.tv_daijinjuan)
    TextView tvDaijinjuan;
    @BindView(R.id.tv_jifen)
    TextView tvJifen;
    @BindView(R.id.rl_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_whj_info)
    RelativeLayout rlWhjInfo;
    @BindView(R.id.rl_whj_rz)
    RelativeLayout rlWhjRz;
    /**
     * Shows the followed-store count; setData falls back to "0" if that value cannot be read.
     */
    @BindView(R.id.tv_focus_store)
    TextView tvFocusStore;
    @BindView(R.id.ll_focus_store)
    LinearLayout llFocusStore;
    @BindView(R.id.rl_public_kawei)
    RelativeLayout rlPublicKawei;
    @BindView(R.id.tv_my_kawei)
    TextView tvMyKawei;
    @BindView(R.id.tv_low_people)
    TextView tvLowPeople; //低级人数
    @BindView(R.id.tv_red_package_detail)
    TextView tvRedPackageDetail; //红包收益
    @BindView(R.id.tv_zw)
    TextView tvZw;
    /**
     * Filled by getData from the levelset response and hidden when that response's code is not
     * 200.
     */
    @BindView(R.id.tv_jibie)
    TextView tv_jibie;  //分销级别
    /**
     * Its image switches between the has-messages and no-messages drawables according to the
     * message count in setData.
     */
    @BindView(R.id.iv_xiaoxi)
    ImageView ivXiaoxi;
    @BindView(R.id.iv_setting)
    ImageView ivSetting;
    @BindView(R.id.tv_yck_tx)
    TextView tvYckTx;
    @BindView(R.id.civ_head)
    CircleImageView civHead;  //头像
    @BindView(R.id.textView2)
    TextView textView2;
    @BindView(R.id.tv_hongbao_detail)
    TextView tvHongbaoDetail;
    @BindView(R.id.rl_whj_jfsq)
    RelativeLayout rlWhjJfsq;
    @BindView(R.id.rl_whj_thtk)
    RelativeLayout rlWhjThtk;
    /**
     * Records the outcome of the last gologin check.
     */
    private boolean islogin = false;
    /**
     * One Intent field shared by every click branch; each branch overwrites it before starting a
     * screen.
     */
    private Intent intent = null;
    /**
     * Latest member response; null until the first member_index reply is parsed, which isNoFxs
     * checks before reading it.
     */
    private MyFragmentBean bean;
    /**
     * Set only by setData, so it stays false until a member response is parsed and keeps its last
     * value across resumes, including after logout.
     */
    private boolean isFxs;
    //用户头像
    private String userHeadImage;
    /**
     * Returned by ButterKnife.bind in onCreateView and released in onDestroyView.
     */
    private Unbinder unbinder;

    /**
     * Inflates without attaching to container, since the fragment manager adds the returned view,
     * then binds the fields to it. Each view recreation replaces the stored unbinder.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_my, container, false);
        unbinder = ButterKnife.bind(this, view);
        return view;
    }


    /**
     * Login state is checked on every resume rather than once, so coming back from LoginActivity,
     * or after the key is removed elsewhere, updates the page.
     */
    @Override
    public void onResume() {

        super.onResume();
        gologin();
    }

    /**
     * 判断是否登录
     */
    private void gologin() {
        // The same preferences file and "key" entry are read again in onClick; a missing entry
        // yields null.
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null); //不存在时默认为 null
        // A null key, or one StringUtils.isEmpty rejects, counts as logged out.
        if (StringUtils.isEmpty(key)) {
            islogin = false;
            // Making the name clickable lets the "请登录" prompt open the login screen; the logged-in
            // branch turns this off.
            tvName.setClickable(true);
            tvGoodsCollect.setText("0");
            tvFocusStore.setText("0");
            fxzxTxtLname.setText("");
            tvDengji.setVisibility(View.GONE);
            // Resets the avatar to the default drawable so a previous user's picture does not stay
            // on screen.
            civHead.setImageDrawable(getResources().getDrawable(R.drawable.touxiang));
            tvName.setText("请登录");
        } else {
            tvDengji.setVisibility(View.VISIBLE);
            islogin = true;
            // A non-clickable view ignores taps, so the name's listener from the binder stays idle
            // while logged in.
            tvName.setClickable(false);
            // Both requests start at once and run independently. Their responses may arrive in
            // either order, since each updates different views.
            initData(key);
            getData(key);
        }
    }

    /**
     * Fetches the level label from the levelset operation. It shows tv_jibie up front, leaving the
     * old text in place until a reply arrives.
     */
    private void getData(String key) {
        tv_jibie.setVisibility(View.VISIBLE);
        // The endpoint is selected by act and op values appended to ApiConfig.baseUrl; the key
        // goes in the POST body.
        String _url = ApiConfig.baseUrl + "act=distributor_term&op=levelset";
        Log.d("+++++", "我的 - 级别 - url = " + _url);
        // Tagging with this lets onDestroyView cancel the call; each of the three timeouts is
        // 20000 ms, that is 20 seconds.
        OkHttpUtils.post().url(_url)
                .addParams("key", key).tag(this)
                .build()
                .connTimeOut(20000)
                .readTimeOut(20000)
                .writeTimeOut(20000)
                .execute(new StringCallback() {
                    // A failed request changes nothing, so tv_jibie stays visible with whatever
                    // text it had.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    // The response is cast to String and parsed inside the callback, which writes
                    // to the views directly.
                    @Override
                    public void onResponse(Object response, int id) {
                        parseLevel((String) response, id);
                    }

                    // Expects a JSON object with an integer "code" and, on 200,
                    // "datas.level_name"; for example {"code":200,"datas":{"level_name":"X"}} puts
                    // X into tv_jibie.
                    public void parseLevel(String body, int id) {
                        Log.e("+++++", "我的 - 级别 - res = " + body.toString());
                        JSONObject json = null;
                        try {
                            json = new JSONObject(body);
                            int code = json.getInt("code");
                            // Any other code hides the label. A body that is not valid JSON or
                            // lacks these keys throws JSONException, which is only printed and
                            // leaves the label as it was.
                            if (code == 200) {
                                JSONObject datas = json.getJSONObject("datas");
                                String level_name = datas.getString("level_name");
                                tv_jibie.setText(level_name);
                            } else {
                                tv_jibie.setVisibility(View.GONE);
                            }
                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }

                });
    }

    /**
     * Requests the member summary from member_index with the same key, tag and timeouts as
     * getData, and hands the parsed result to setData.
     */
    private void initData(String key) {
        String _url = ApiConfig.baseUrl + "act=member_index";
        OkHttpUtils.post().url(_url)
                .addParams("key", key).tag(this)
                .build()
                .connTimeOut(20000)
                .readTimeOut(20000)
                .writeTimeOut(20000)
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseMemberInfo((String) response, id);
                    }

                    public void parseMemberInfo(String body, int id) {

                        bean = new MyFragmentBean();
                        Gson gson = new Gson();
                        // Gson maps the whole body onto MyFragmentBean. The result becomes the
                        // bean field that isNoFxs later reads, and is also passed to setData.
                        bean = gson.fromJson(body, MyFragmentBean.class);
                        setData(bean);
                    }
                });
    }

    /**
     * 用户数据设置
     *
     * @param bean
     */
    private void setData(MyFragmentBean bean) {
        // These reads share one try, so the first failure, such as a missing member_info or a
        // non-numeric field, silently skips every later update in this block.
        try {
            // is_distributor arrives as text: "0" marks a non-distributor and any other number a
            // distributor. For example, "1" shows the distributor level and sets isFxs.
            if (Integer.parseInt(bean.getDatas().getMember_info().getIs_distributor()) == 0) {
                isFxs = false;
                // Not a distributor: no level name, whoever was logged in before.
                fxzxTxtLname.setText("");
            } else {
                fxzxTxtLname.setText(bean.getDatas().getMember_info().getDistributor_level());
                isFxs = true;
            }
            // Kept in a field so the avatar URL remains available after this method.
            userHeadImage = bean.getDatas().getMember_info().getAvator();
            Log.d("----", "****   " + userHeadImage + "?=t" + Math.random());
            // A random query suffix such as "?=t0.37" makes each load a distinct URL, so Picasso's
            // cache, keyed by URL, cannot return an old picture after the user changes it. The
            // default picture covers both loading and failure.
            Picasso.with(getActivity()).load(userHeadImage + "?=t" + Math.random())
                    .placeholder(R.drawable.defult_picture)
                    .error(R.drawable.defult_picture).into(civHead);
            // tvDengji shows the member level name; gologin already made it visible.
            tvDengji.setText(bean.getDatas().getMember_info().getLevel_name());
            tvGoodsCollect.setText("" + bean.getDatas().getMember_info().getFavorites_goods());
            tvName.setText(bean.getDatas().getMember_info().getUser_name());

            // A count above zero, e.g. "3", shows the has-messages icon; "0" or a negative value
            // shows the empty icon.
            int count = Integer.parseInt(bean.getDatas().getMember_info().getMessage_count());
            if (count > 0) {
                ivXiaoxi.setImageResource(R.drawable.message_have_data);
            } else {
                ivXiaoxi.setImageResource(R.drawable.message_no_data);
            }
        } catch (Exception e) {

        }
        // The followed-store count is read in its own try, so it still gets a value ("0" on
        // failure) even when the block above stopped early.
        try {
            tvFocusStore.setText("" + bean.getDatas().getMember_info().getFavorites_store());
        } catch (Exception e) {
            tvFocusStore.setText("0");
        }

    }

    /**
     * Handles every clickable id of the page: the binder calls it with the tapped view, and the
     * switch on its id decides which screen opens.
     */
    @OnClick({R.id.tv_team, R.id.tv_share, R.id.tv_fenxiao_record, R.id.rl_my_all_order, R.id.tv_daifukuan, R.id.tv_daifahuo,
            R.id.tv_daishouhuo, R.id.tv_daipingjia, R.id.rl_address, R.id.rl_caichan, R.id.tv_daijinjuan, R.id.tv_jifen,
            R.id.rl_whj_info, R.id.rl_whj_rz, R.id.ll_focus_store, R.id.iv_setting, R.id.iv_xiaoxi, R.id.tv_yck_tx,
            R.id.civ_head, R.id.tv_yj_detail, R.id.tv_tixian, R.id.tv_name, R.id.tv_yucunkuan, R.id.tv_hongbao_detail,
            R.id.ll_goods_collect, R.id.ll_my_trace,R.id.rl_whj_jfsq,R.id.rl_whj_thtk, R.id.rl_fenxiao})
    public void onClick(View view) {
        // The key is reread on every tap rather than taken from islogin, so each branch sees the
        // current login state.
        SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sp.getString("key", null); //不存在时默认为 null
        switch (view.getId()) {
            // No key check here: the name is clickable only while logged out, so this branch acts
            // as the login entry.
            case R.id.tv_name:
                intent = new Intent(getActivity(), LoginActivity.class);
                getActivity().startActivity(intent);
                break;
            // Goods and followed stores open the same MyCollectActivity, told apart by the m_flag
            // extra: "88" here and "99" for ll_focus_store.
            case R.id.ll_goods_collect: //商品收藏
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), MyCollectActivity.class);
                    intent.putExtra("m_flag", "88");
                    startActivity(intent);
                }
                break;
            case R.id.tv_jifen:
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), JiFenDetailActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_yck_tx: //预存款提现
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), YCKTakeMoneyActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_xiaoxi: //系统消息
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), MessageSystemActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.iv_setting: //点击进设置
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), SettingActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.civ_head: //用户头像
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), ModifyPictureActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.ll_focus_store: //点击关注
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), MyCollectActivity.class);
                    intent.putExtra("m_flag", "99");
                    startActivity(intent);
                }
                break;
            case R.id.ll_my_trace: //我的足迹
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), MytraceActivity.class);
                    startActivity(intent);
                }
                break;
            // Each order entry calls saveTag with its own number, 1 for all orders through 5 for
            // tv_daipingjia, before starting ShopOrderActivity; some also add an extra.
            case R.id.rl_my_all_order:
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), ShopOrderActivity.class);
                    saveTag(1);
                    startActivity(intent);
                }
                break;
            case R.id.tv_daifukuan:
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    // Here tag 2 goes with extra dfk=1. The extras do not follow the tag
                    // numbering: tv_daifahuo sends dfh=3 with tag 3, and tv_daipingjia sends dfh=4
                    // with tag 5.
                    intent = new Intent(getActivity(), ShopOrderActivity.class);
                    saveTag(2);
                    intent.putExtra("dfk", 1);
                    startActivity(intent);
                }
                break;
            case R.id.tv_daifahuo:
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), ShopOrderActivity.class);
                    intent.putExtra("dfh", 3);
                    saveTag(3);
                    startActivity(intent);
                }
                break;
            case R.id.tv_daishouhuo:
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    // tv_daishouhuo uses a different extra name, dsh, with value 2 and tag 4.
                    intent = new Intent(getActivity(), ShopOrderActivity.class);
                    intent.putExtra("dsh", 2);
                    saveTag(4);
                    startActivity(intent);
                }
                break;
            case R.id.tv_daipingjia:
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), ShopOrderActivity.class);
                    saveTag(5);
                    intent.putExtra("dfh", 4);
                    startActivity(intent);
                }
                break;
            case R.id.rl_caichan: //财产
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), MyMoneyActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_daijinjuan: //代金劵
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), DJJActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.tv_yucunkuan: //预存款
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), YCKChongZhiActivity.class);
                    startActivity(intent);
                }
                break;
            //分销中心
            case R.id.tv_team: //我的团队
                // Distributor entries check login first, then isFxs. A logged-in user whose member
                // data is not yet parsed counts as a non-distributor and goes to isNoFxs.
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    if (isFxs) { //判断是否是分销商进行操作
                        intent = new Intent(getActivity(), TeamMangerActivity.class);
                        startActivity(intent);
                    } else {
                        isNoFxs();
                    }
                }
                break;
            case R.id.tv_share: //我的分销
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    if (isFxs) { //判断是否是分销商进行操作
                        intent = new Intent(getActivity(), MyShareActivity.class);
                        startActivity(intent);
                    } else {
                        isNoFxs();
                    }
                }
                break;
            case R.id.tv_fenxiao_record: //分销记录
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    if (isFxs) { //判断是否是分销商进行操作
                        intent = new Intent(getActivity(), DistributionRecordActivity.class);
                        startActivity(intent);
                    } else {
                        isNoFxs();
                    }
                }
                break;
            case R.id.tv_yj_detail: //佣金明细
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    if (isFxs) { //判断是否是分销商进行操作
                        intent = new Intent(getActivity(), YJDetailActivity.class);
                        startActivity(intent);
                    } else {
                        isNoFxs();
                    }
                }
                break;
            case R.id.tv_hongbao_detail: //红包明细
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    if (isFxs) { //判断是否是分销商进行操作
                        intent = new Intent(getActivity(), MyRedPackageActivity.class);
                        startActivity(intent);
                    } else {
                        isNoFxs();
                    }
                }
                break;
            case R.id.tv_tixian: //提现
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    if (isFxs) { //判断是否是分销商进行操作
                        intent = new Intent(getActivity(), TakeMoneyActivity.class);
                        startActivity(intent);
                    } else {
                        isNoFxs();
                    }
                }
                break;
            case R.id.rl_address:
                if (StringUtils.isEmpty(key)) { //收货地址
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), AdressMangerActivity.class);
                    startActivity(intent);
                }
                break;
            // The break inside the else leaves the switch directly; the break below is reached
            // only on the logged-out path, so both paths end the same way.
            case R.id.rl_whj_info:  //申请授信
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), ApplyCreditActivity.class);
                    intent.putExtra("name", "whj");
                    startActivity(intent);
                    break;
                }

                break;
            case R.id.rl_whj_rz: //申请加入
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), SqJoinActivity.class);
                    startActivity(intent);
                }
                break;
            case R.id.rl_whj_jfsq:
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), JFddActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            case R.id.rl_whj_thtk://退货退款
                if (StringUtils.isEmpty(key)) {
                    intent = new Intent(getActivity(), LoginActivity.class);
                    getActivity().startActivity(intent);
                } else {
                    intent = new Intent(getActivity(), RefundMoneyAndGoodsActivity.class);
                    getActivity().startActivity(intent);
                }
                break;
            // Ids in the click set with no case here, rl_fenxiao among them, end up in this branch
            // and nothing happens.
            default:
                break;
        }
    }

    /**
     * Handles distributor-only taps by a non-distributor. Without member data it does nothing;
     * otherwise distributor_cometype 0 shows a toast asking the user to buy membership, and any
     * other value opens VipUPActivity.
     */
    private void isNoFxs() {
        // 用户数据尚未加载
        if (bean == null) {
            return;
        }
        // Relies on bean carrying datas.member_info, as setData does.
        if (bean.getDatas().getMember_info().getDistributor_cometype() == 0) {
            Toast.makeText(getActivity(), "你还不是会员, 请先购买会员!", Toast.LENGTH_SHORT).show();
        } else {
            intent = new Intent(getActivity(), VipUPActivity.class);
            startActivity(intent);
        }
    }

    /**
     * Pending requests are cancelled before unbinding, because their callbacks write into the
     * bound views that unbind nulls.
     */
    @Override
    public void onDestroyView() {
        OkHttpUtils.getInstance().cancelTag(this);
        // unbinder is null when onCreateView has not assigned it.
        if (unbinder != null) {
            unbinder.unbind();
        }
        super.onDestroyView();
    }

    /**
     * 标记进入订单列表时所选的分类
     *
     * @param tag
     */
    private void saveTag(int tag) {
        // The order category lives in a separate "tag" preferences file under the key "tag"; each
        // call overwrites the previous value.
        SharedPreferences sp = getActivity().getSharedPreferences("tag", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sp.edit();
        editor.putInt("tag", tag);
        // commit writes synchronously and returns only after the write, so the value is stored
        // before the order screen starts.
        editor.commit();
    }
}
