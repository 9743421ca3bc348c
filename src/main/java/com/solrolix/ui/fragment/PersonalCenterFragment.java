/*
 * Shows the signed-in member's profile page. Each time the page returns to the foreground or its
 * tab is shown again, it reads the saved login key, posts it to the member_index API, and fills
 * the header texts, income figures, new-message dot and avatar from the parsed reply. Without a
 * key it opens LoginActivity and fetches nothing. ButterKnife binds the views in onCreateView, and
 * every listed tap goes through onClick, which starts the matching activity. The private strings
 * keep the values from the last reply that setData handled.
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
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrolix.R;
import com.solrolix.bean.GMVipBean;
import com.solrolix.bean.PersonalCenterBean;
import com.solrolix.parser.ParserFactory;
import com.solrolix.parser.jio.LoginJio;
import com.solrolix.ui.home.activity.address.AdressMangerActivity;
import com.solrolix.ui.home.activity.jfsc.JFddActivity;
import com.solrolix.ui.home.activity.myorder.ShopOrderActivity;
import com.solrolix.ui.home.activity.myproperty.MyMoneyActivity;
import com.solrolix.ui.home.activity.sign.SignJifenActivity;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.ui.person.activity.ApplyCreditActivity;
import com.solrolix.ui.person.activity.CreditTechnologyActivity;
import com.solrolix.ui.person.activity.FastApplyCardActivity;
import com.solrolix.ui.person.activity.RedPackageSortActivity;
import com.solrolix.ui.person.activity.WXCustomServiceActivity;
import com.solrolix.ui.person.activity.applyloan.NewSqActivity;
import com.solrolix.ui.person.activity.distribution.MyFxActivity;
import com.solrolix.ui.person.activity.distribution.MyRedPackageActivity;
import com.solrolix.ui.person.activity.distribution.TakeMoneyActivity;
import com.solrolix.ui.person.activity.distribution.YJDetailActivity;
import com.solrolix.ui.person.activity.message.MessageSystemActivity;
import com.solrolix.ui.person.activity.setting.SettingActivity;
import com.solrolix.ui.person.activity.vipbuy.VipUPActivity;
import com.solrolix.ui.person.activity.vipup.VipActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import de.hdodenhof.circleimageview.CircleImageView;

import okhttp3.Call;

/**
 * @des :  个人中心
 */

public class PersonalCenterFragment extends Fragment {
    private Context context;

    @BindView(R.id.rl_head)
    RelativeLayout rlHead;
    @BindView(R.id.person_spmiv_head)
    CircleImageView personSpmivHead;
    @BindView(R.id.iv_new_message)
    ImageView ivNewMessage;
    @BindView(R.id.person_tv_name)
    TextView personTvName;
    @BindView(R.id.person_tv_member_id)
    TextView personTvMemberId;
    @BindView(R.id.person_tv_grade)
    TextView personTvGrade;
    @BindView(R.id.tv_red_package_sort)
    TextView tvRedPackageSort;
    @BindView(R.id.tv_references_name)
    TextView tvReferencesName;
    @BindView(R.id.person_btn_setting)
    Button personBtnSetting;

    /**
     * 推荐人
     */
    private String inviter;

    /**
     * 等级名称
     */
    private String levelName;


    /**
     * liXi, totalMoney and redPacket are copied from member_info.income by setData and shown
     * exactly as received, with no number formatting.
     */
    private String liXi;

    private String totalMoney;

    private String redPacket;

    @BindView(R.id.person_tv_lxyj)
    TextView personTvLxyj;
    @BindView(R.id.person_tv_zsr)
    TextView personTvZsr;
    @BindView(R.id.person_tv_wlhb)
    TextView personTvWlhb;
    @BindView(R.id.ll_shouru)
    LinearLayout llShouru;
    @BindView(R.id.person_tv_get_money)
    TextView personTvGetMoney;
    @BindView(R.id.person_tv_member_up)
    TextView personTvMemberUp;
    @BindView(R.id.person_tv_my_fenxiao)
    TextView personTvMyFenxiao;
    @BindView(R.id.person_tv_dai_money)
    TextView personTvDaiMoney;
    @BindView(R.id.person_tv_fast_banka)
    TextView personTvFastBanka;
    @BindView(R.id.person_tv_jishu_teach)
    TextView personTvJishuTeach;
    @BindView(R.id.person_tv_dai_shouxin)
    TextView personTvDaiShouxin;
    @BindView(R.id.person_tv_wx_kf)
    TextView personTvWxKf;
    @BindView(R.id.person_tv_jifen_shop_order)
    TextView personTvJifenShopOrder;
    @BindView(R.id.person_tv_my_money)
    TextView personTvMyMoney;
    @BindView(R.id.person_tv_my_sign)
    TextView personTvMySign;
    @BindView(R.id.person_tv_shop_order)
    TextView personTvShopOrder;
    @BindView(R.id.person_tv_addr_manage)
    TextView personTvAddrManage;
    @BindView(R.id.person_tv_xitong_message)
    TextView personTvXitongMessage;
    @BindView(R.id.ll_lxyj)
    LinearLayout llLxyj;
    @BindView(R.id.ll_zsr)
    LinearLayout llZsr;
    @BindView(R.id.ll_wlhb)
    LinearLayout llWlhb;
    private String daiUrl = ApiConfig.wapUrl + "/wap/tmpl/member/mp_article_show.html?article_id=1";
    /**
     * userId and userName are overwritten by setData on every reply that reaches it.
     */
    private String userId;
    private String userName;
    private String memberIndexUrl = ApiConfig.apiUrl + " act=member_index";
    private GMVipBean gmVipBean;
    private String distributorLevel;
    /**
     * This is the avatar address from the last handled reply. initData appends a random query
     * before loading it.
     */
    private String userHeadImage;

    /**
     * The string goes into the arguments Bundle under "ARGS", which the framework restores when it
     * recreates the fragment; a constructor argument would not survive that.
     */
    public static PersonalCenterFragment newInstance(String args) {
        Bundle args1 = new Bundle();
        args1.putString("ARGS", args);
        PersonalCenterFragment fragment = new PersonalCenterFragment();
        fragment.setArguments(args1);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to container
        // itself. Attaching it here too would add it twice.
        View view = inflater.inflate(R.layout.fragment_personal_center, container, false);
        // This fills every @BindView field and wires the @OnClick ids. onResume, which reaches the
        // views through setData, runs later in the lifecycle, so the fields are set by then.
        ButterKnife.bind(this, view);
        return view;
    }

    /**
     * Runs each time the fragment comes back to the foreground, for example after returning from
     * LoginActivity, so the profile is fetched again with the key saved there. A hidden tab keeps
     * still: only the tab that shows acts.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (!isHidden()) {
            gologin();
        }
    }

    /**
     * MainActivity switches tabs by hiding and showing them, which brings no onResume: a tab shown
     * again loads the member whose key is saved now.
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (!hidden) {
            gologin();
        }
    }

    /**
     * The login key lives in the "whj_login" preferences under "key". A
     * null or empty key opens LoginActivity on top without fetching anything; any other value is
     * posted to the server as is.
     */
    private void gologin() {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String keyName = sharedPreferences.getString("key", null);
        //没有获取到key 说明没有登陆 让用户去登陆页面进行登陆
        if (StringUtils.isEmpty(keyName)) {
            // Nothing here waits for a result. The next onResume or showing of the tab reads the
            // key afresh, so the check repeats whenever this screen comes back.
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        } else {
            initData(keyName);
        }
    }

    private PersonalCenterBean bean;

    /**
     * 获取网络数据
     *
     * @param key
     */
    private void initData(final String key) {
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String keyName = sharedPreferences.getString("key", null);
        // The member is chosen only by the posted "key" parameter. The address just names the
        // member_index action.
        String url = ApiConfig.apiUrl + " act=member_index";
        // tag(this) groups the request under this fragment as its tag. The connect, read and write
        // phases each get 20000 ms, which is 20 seconds.
        OkHttpUtils.post().url(url).addParams("key", key).tag(this).build().connTimeOut(20000).readTimeOut(20000).writeTimeOut(20000).execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            // A failed request changes nothing. The header keeps the values from the last handled
            // reply, or the layout's defaults if there was none.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            //获取到数据
            public void handleResponse(String response, int id) {
                // The whole raw body is logged at error level before any check is made.
                Log.e("sssssssssssss", response.toString());
                // An answer that comes after the fragment has left its activity is dropped.
                if (getActivity() == null || getView() == null) {
                    return;
                }
                // This empty bean is replaced by fromJson's result just below. fromJson can return
                // null, which the check after it catches.
                bean = new PersonalCenterBean();
                Gson gson = new Gson();
                // An empty body, a page that is not JSON or an error answer without member_info
                // leaves the header as it is.
                try {
                    bean = gson.fromJson(response, PersonalCenterBean.class);
                } catch (JsonSyntaxException e) {
                    return;
                }
                if (bean == null || bean.getDatas() == null || bean.getDatas().getMember_info() == null) {
                    return;
                }
                // setData runs before the avatar load. If setData opens VipUPActivity, the header
                // and avatar behind it are still filled in.
                setData(bean);
                userHeadImage = bean.getDatas().getMember_info().getAvator();
                // A random query such as "?t=0.7315" makes each address distinct, so Picasso's
                // cache never matches and the avatar is downloaded again on every refresh. The
                // default head is shown while loading and on failure.
                Picasso.with(getActivity()).load(userHeadImage + "?t=" + Math.random()).placeholder(R.drawable.person_default_head).error(R.drawable.person_default_head).into(personSpmivHead);
            }
        });
    }

    /**
     * Everything is read from member_info, including its income object, so both must be present in
     * the reply. Numeric values arrive as strings and are turned into numbers with
     * Integer.parseInt.
     */
    private void setData(PersonalCenterBean bean) {
        //如果不是分销商,跳转到会员升级界面
        if (Integer.parseInt(bean.getDatas().getMember_info().getIs_distributor()) == 0) {
            // With is_distributor "0", VipUPActivity opens on top on every refresh, but setData
            // carries on underneath. Any other number, such as "1", skips the launch.
            startActivity(new Intent(getActivity(), VipUPActivity.class));
        }
        distributorLevel = bean.getDatas().getMember_info().getDistributor_level();
        inviter = bean.getDatas().getMember_info().getInviter();
        levelName = bean.getDatas().getMember_info().getLevel_name();
        liXi = bean.getDatas().getMember_info().getIncome().getLixi();

        totalMoney = bean.getDatas().getMember_info().getIncome().getTotal();

        redPacket = bean.getDatas().getMember_info().getIncome().getHongbao();
        userId = bean.getDatas().getMember_info().getUser_id();
        userName = bean.getDatas().getMember_info().getUser_name();
        // For example, user_id "1024" shows as "会员ID：1024", and user_name "abc" with
        // distributor_level "2" shows as "abc[2]".
        personTvMemberId.setText("会员ID：" + userId);
        personTvName.setText(userName + "[" + distributorLevel + "]");
        tvReferencesName.setText("推荐人：" + inviter);
        personTvGrade.setText(levelName);
        personTvLxyj.setText(liXi);
        personTvZsr.setText(totalMoney);
        personTvWlhb.setText(redPacket);

        // A message_count of "3" shows the new-message dot. "0" hides it with GONE, which also
        // frees its space in the layout.
        if (Integer.parseInt(bean.getDatas().getMember_info().getMessage_count()) > 0) {
            ivNewMessage.setVisibility(View.VISIBLE);
        } else {
            ivNewMessage.setVisibility(View.GONE);
        }
    }


    /**
     * Each id listed here gets the binder's debouncing listener. An id that matches no case in the
     * switch falls through with no action.
     */
    @OnClick({R.id.person_btn_setting, R.id.person_tv_get_money, R.id.person_tv_dai_shouxin, R.id.person_tv_member_up, R.id.person_tv_my_fenxiao, R.id.person_tv_dai_money, R.id.person_tv_fast_banka, R.id.person_tv_jishu_teach, R.id.person_tv_wx_kf, R.id.person_tv_jifen_shop_order, R.id.person_tv_my_money, R.id.person_tv_my_sign, R.id.person_tv_shop_order, R.id.person_tv_addr_manage, R.id.person_tv_xitong_message, R.id.ll_lxyj, R.id.ll_zsr, R.id.ll_wlhb,R.id.tv_red_package_sort})
    public void onClick(View view) {
        // Each case opens one activity with a plain Intent that carries no extras.
        switch (view.getId()) {
            case R.id.person_btn_setting:
                startActivity(new Intent(getActivity(), SettingActivity.class));
                break;
            case R.id.ll_lxyj:
                startActivity(new Intent(getActivity(), YJDetailActivity.class));
                break;
            case R.id.ll_wlhb://我的红包
                startActivity(new Intent(getActivity(), MyRedPackageActivity.class));
                break;
            case R.id.person_tv_get_money://提现
                startActivity(new Intent(getActivity(), TakeMoneyActivity.class));
                break;
            case R.id.person_tv_member_up://会员升级
                // This case and the address case start through getActivity() instead of the
                // fragment's own startActivity. No result is requested, so the screen that opens
                // is the same either way.
                Intent intent = new Intent(getActivity(), VipActivity.class);
                getActivity().startActivity(intent);
                break;
            case R.id.person_tv_my_fenxiao://我的分销
                startActivity(new Intent(getActivity(), MyFxActivity.class));
                break;
            case R.id.person_tv_dai_money://贷款申请
                startActivity(new Intent(getActivity(), ApplyCreditActivity.class));
                break;
            case R.id.person_tv_fast_banka://快速办卡
                startActivity(new Intent(getActivity(), FastApplyCardActivity.class));
                break;
            case R.id.person_tv_jishu_teach://技术教学
                startActivity(new Intent(getActivity(), CreditTechnologyActivity.class));
                break;
            case R.id.person_tv_dai_shouxin://新申请贷款
                startActivity(new Intent(getActivity(), NewSqActivity.class));
                break;
            case R.id.tv_red_package_sort:
                startActivity(new Intent(getActivity(), RedPackageSortActivity.class));
                break;
            case R.id.person_tv_wx_kf://客服
                startActivity(new Intent(getActivity(), WXCustomServiceActivity.class));
                break;
            case R.id.person_tv_jifen_shop_order://积分订单
                startActivity(new Intent(getActivity(), JFddActivity.class));
                break;
            case R.id.person_tv_my_money://财富中心
                startActivity(new Intent(getActivity(), MyMoneyActivity.class));
                break;
            case R.id.person_tv_my_sign://签到
                startActivity(new Intent(getActivity(), SignJifenActivity.class));
                break;
            case R.id.person_tv_shop_order://我的订单
                startActivity(new Intent(getActivity(), ShopOrderActivity.class));
                break;
            case R.id.person_tv_addr_manage://收货地址
                Intent intentAddress = new Intent(getActivity(), AdressMangerActivity.class);
                getActivity().startActivity(intentAddress);
                break;
            case R.id.person_tv_xitong_message://系统公告
                startActivity(new Intent(getActivity(), MessageSystemActivity.class));
                break;
        }
    }

    /**
     * Posts username, password and client to the login action, with the same 20-second timeouts as
     * initData. A parsed LoginJio with no login_userid opens LoginActivity. A reply with an id is
     * only logged. A reply the parser turns into null does nothing, and no key is saved here.
     */
    private void login(String username, String password, String client) {
        String url = ApiConfig.apiUrl + " act=login";
        OkHttpUtils.post().url(url).tag(this).addParams("username", username)
                .addParams("password", password).addParams("client", client)
                .build().connTimeOut(20000).readTimeOut(20000).writeTimeOut(20000)
                .execute(new StringCallback() {

                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        handleResponse(response, id);
                    }

                    public void handleResponse(String response, int id) {

                        LoginJio jio = ParserFactory.getInstance().parseLogin(response);
                        if (jio != null) {
                            if (jio.getLogin_userid() != null) {
                                Log.e("登录信息", jio.getCode() + "===================" + jio.getLogin_username() + "===================" + jio.getLogin_userid() + jio.getDatas() + jio.getLogin_error());

                            } else {
                                Intent intent = new Intent();
                                intent.setClass(getActivity(), LoginActivity.class);
                                startActivity(intent);
                            }
                        }
                    }
                });
    }
}
