/*
 * Shows three tabs of deposit detail, each backed by its own fragment inside `framelayout_yjmx`.
 * `onCreate` inflates and binds the layout, then looks up fragments the manager may already hold
 * under their tags. It then runs the login check, which either opens the login screen or shows tab
 * 1. Tapping a tab label recolours the three labels and calls `initFragment`, which hides every
 * existing fragment and shows or adds the chosen one in a single transaction. Fragments are made
 * only on first selection and then kept in fields, so switching back shows the same instance
 * rather than a new one.
 */
package com.solrolix.ui.home.activity.myproperty;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrolix.R;
import com.solrolix.ui.home.fragment.YCKOneFragment;
import com.solrolix.ui.home.fragment.YCKThreeFragment;
import com.solrolix.ui.home.fragment.YCKTwoFragment;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.util.StringUtils;
import com.solrolix.view.TitleWidget;

public class NewYCKDetailActivity extends AppCompatActivity {
    @BindView(R.id.yjmx_title_top)
    TitleWidget yjmxTitleTop;
    @BindView(R.id.yjmx_tx_defult)
    TextView yjmxTxDefult;
    @BindView(R.id.yjmx_img_defult)
    ImageView yjmxImgDefult;
    @BindView(R.id.yjmx_tx_ican)
    TextView yjmxTxIcan;
    @BindView(R.id.yjmx_tx_sx)
    TextView yjmxTxSx;
    @BindView(R.id.yjmx_img_sx)
    ImageView yjmxImgSx;
    @BindView(R.id.yjmx_btn_change)
    ImageView yjmxBtnChange;
    @BindView(R.id.framelayout_yjmx)
    FrameLayout framelayoutYjmx;

    /**
     * The tab last passed to `initFragment`, 1 to 3; it is written there and not read anywhere
     * else in this class.
     */
    private int position;
    //碎片管理器
    private FragmentManager fragmentManager;
    //碎片对象
    private YCKOneFragment rechargeFragment;
    private YCKTwoFragment depositLogFragment;
    private YCKThreeFragment cashFragment;


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yjmx_main_new);
        ButterKnife.bind(this);

        yjmxTitleTop.setTitle("预存款明细");

        fragmentManager = getSupportFragmentManager();
        // The field types and tags pair up as tab 1 with `YCKTwoFragment`, tab 2 with
        // `YCKOneFragment` and tab 3 with `YCKThreeFragment`, and the names do not match the
        // numbers. Recovering the fragments by tag matters when the activity is recreated and the
        // manager has restored them. Otherwise the null fields would make `initFragment` add a
        // second instance under the same tag.
        depositLogFragment = (YCKTwoFragment) fragmentManager.findFragmentByTag("yck_tab_1");
        rechargeFragment = (YCKOneFragment) fragmentManager.findFragmentByTag("yck_tab_2");
        cashFragment = (YCKThreeFragment) fragmentManager.findFragmentByTag("yck_tab_3");
        // Runs last, because showing tab 1 needs the fragment manager and the recovered fragments
        // to be set first.
        gologin();
    }
    private void gologin() {
        //登陆判断,如果没有登陆，跳转至登陆页面
        SharedPreferences sp = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        // The login key in the `whj_login` preferences; the default is null when it was never
        // stored.
        String key = sp.getString("key", null);
        SharedPreferences.Editor editor = sp.edit();
        // Removes `store_id` every time this screen is created, whether or not a key exists;
        // `commit` writes the change synchronously before the check below.
        editor.remove("store_id");
        editor.commit();
        // With no key, the login screen is started and this activity is not finished. It stays
        // behind it with no fragment added until a tab label is tapped.
        if (StringUtils.isEmpty(key)) {
            Intent intent = new Intent(this, LoginActivity.class);
            startActivity(intent);
        } else {
            initFragment(1);
        }
    }

    /**
     * One handler serves all three labels; the chosen label turns `title_bg_gold`, the other two
     * turn `select_color`, and the matching tab number goes to `initFragment`.
     */
    @OnClick({R.id.yjmx_tx_defult, R.id.yjmx_tx_ican, R.id.yjmx_tx_sx})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.yjmx_tx_defult:
                yjmxTxDefult.setTextColor(yjmxTxDefult.getResources().getColor(R.color.title_bg_gold));
                yjmxTxIcan.setTextColor(yjmxTxIcan.getResources().getColor(R.color.select_color));
                yjmxTxSx.setTextColor(yjmxTxSx.getResources().getColor(R.color.select_color));
                initFragment(1);
                break;
            case R.id.yjmx_tx_ican:
                yjmxTxDefult.setTextColor(yjmxTxDefult.getResources().getColor(R.color.select_color));
                yjmxTxIcan.setTextColor(yjmxTxIcan.getResources().getColor(R.color.title_bg_gold));
                yjmxTxSx.setTextColor(yjmxTxSx.getResources().getColor(R.color.select_color));
                initFragment(2);
                break;
            case R.id.yjmx_tx_sx:
                yjmxTxDefult.setTextColor(yjmxTxDefult.getResources().getColor(R.color.select_color));
                yjmxTxIcan.setTextColor(yjmxTxIcan.getResources().getColor(R.color.select_color));
                yjmxTxSx.setTextColor(yjmxTxSx.getResources().getColor(R.color.title_bg_gold));
                initFragment(3);
                break;
        }
    }

    //选择碎片
    private void initFragment(int position) {
        // Every fragment is hidden before the chosen one is shown, so only one is visible. For
        // example, going from tab 1 to tab 3 the first time hides tab 1's fragment and adds a new
        // `YCKThreeFragment` tagged `yck_tab_3`. Going back to 1 hides both and shows the kept tab
        // 1 instance.
        FragmentTransaction beginTransaction = fragmentManager.beginTransaction();
        //隐藏所有碎片
        hideFragment(beginTransaction);

        // A value outside 1 to 3 matches no case, so the transaction only hides fragments and
        // nothing is visible.
        this.position = position;
        switch (position) {
            case 1:
                // A null field means this tab was never added, so it is created and added with its
                // tag; otherwise the kept instance is shown again.
                if (depositLogFragment == null) {
                    depositLogFragment = new YCKTwoFragment();
                    beginTransaction.add(R.id.framelayout_yjmx, depositLogFragment, "yck_tab_1");
                } else {
                    beginTransaction.show(depositLogFragment);
                }
                break;
            case 2:
                if (rechargeFragment == null) {
                    rechargeFragment = new YCKOneFragment();
                    beginTransaction.add(R.id.framelayout_yjmx, rechargeFragment, "yck_tab_2");
                } else {
                    beginTransaction.show(rechargeFragment);
                }
                break;
            case 3:
                if (cashFragment == null) {
                    cashFragment = new YCKThreeFragment();
                    beginTransaction.add(R.id.framelayout_yjmx, cashFragment, "yck_tab_3");
                } else {
                    beginTransaction.show(cashFragment);
                }
                break;
        }
        // `commit` schedules the transaction rather than applying it at once, so the hide and show
        // take effect on a later main-thread pass.
        beginTransaction.commit();
    }

    //隐藏fragment
    public void hideFragment(FragmentTransaction transaction) {
        // The null checks are needed because fragments are created lazily; on the first call none
        // exist and nothing is hidden.
        if (depositLogFragment != null) {
            transaction.hide(depositLogFragment);
        }
        if (rechargeFragment != null) {
            transaction.hide(rechargeFragment);
        }
        if (cashFragment != null) {
            transaction.hide(cashFragment);
        }
    }


}
