/*
 * Shows the shop order screen, where two tab buttons switch between two fragments in one
 * FrameLayout, and sends the user to the login screen while no login key is stored. onCreate binds
 * views, recovers fragments the FragmentManager restored by tag, then calls gologin, which either
 * starts LoginActivity or shows tab 1. initFragment hides every existing fragment, then adds the
 * chosen one on first use or shows it later. A tab's fragment is thus added once and afterwards
 * only shown or hidden. onResume adds tab 1 if no fragment exists yet and a key is now stored.
 */
package com.solrolix.ui.home.activity.myorder;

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
import com.solrolix.ui.fragment.EntityFragment;
import com.solrolix.ui.fragment.FictitiousFragment;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.util.StringUtils;

public class ShopOrderActivity extends AppCompatActivity {

    @BindView(R.id.btn_1)
    TextView btn1;
    @BindView(R.id.btn_2)
    TextView btn2;
    @BindView(R.id.framelayout)
    FrameLayout framelayout;
    /**
     * These stay null until initFragment adds them or they are recovered by tag after recreation.
     * Their non-null state is what tells initFragment and onResume that a tab already exists.
     */
    private EntityFragment m_PracticalityFragment;
    private FictitiousFragment m_fictitiousFragment;
    @BindView(R.id.iv_back)
    ImageView ivBack;


    private FragmentManager fragmentManager;
    private int position;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_shop_order);
        ButterKnife.bind(this);
        fragmentManager = getSupportFragmentManager();
        // After recreation the FragmentManager has already put the fragments back. Finding them by
        // the same tags used in add keeps initFragment from adding a second copy.
        if (savedInstanceState != null) {
            m_PracticalityFragment = (EntityFragment) fragmentManager.findFragmentByTag("entity");
            m_fictitiousFragment = (FictitiousFragment) fragmentManager.findFragmentByTag("fictitious");
        }

        // With no stored key, only the login screen is started and no fragment is added. This
        // activity stays underneath with an empty frame until it resumes with a stored key,
        // when onResume adds the first tab.
        gologin();
    }

    /**
     * 如果登录就跳转，否则就去登录
     */
    private void gologin() {
        SharedPreferences preferences = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = preferences.getString("key", null);
        if (StringUtils.isEmpty(key)) {
            startActivity(new Intent(ShopOrderActivity.this, LoginActivity.class));
        } else {
            initFragment(1);
        }
    }

    private void initFragment(int position) {
        FragmentTransaction transaction = fragmentManager.beginTransaction();
        // 隐藏Fragment
        hideFragment(transaction);
        this.position = position;
        switch (position) {
            case 1:
                if (m_PracticalityFragment == null) {
                    m_PracticalityFragment = new EntityFragment();
                    transaction.add(R.id.framelayout, m_PracticalityFragment, "entity");
                } else {
                    transaction.show(m_PracticalityFragment);
                }
                break;
            case 2:
                if (m_fictitiousFragment == null) {
                    m_fictitiousFragment = new FictitiousFragment();
                    transaction.add(R.id.framelayout, m_fictitiousFragment, "fictitious");
                } else {
                    transaction.show(m_fictitiousFragment);
                }
                break;
            // Any other value commits a transaction that only hides.
            default:
                break;
        }
        transaction.commit();

    }


    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.btn_1, R.id.btn_2, R.id.iv_back})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_1:
                // Tab 1 gets j1 and white text while tab 2 gets j3 and c9_color text; the btn_2
                // case mirrors this with j2 and j4.
                btn1.setBackground(getResources().getDrawable(R.drawable.j1));
                btn1.setTextColor(getResources().getColor(R.color.white));
                btn2.setBackground(getResources().getDrawable(R.drawable.j3));
                btn2.setTextColor(getResources().getColor(R.color.c9_color));
                initFragment(1);
                break;
            case R.id.btn_2:
                btn1.setBackground(getResources().getDrawable(R.drawable.j2));
                btn1.setTextColor(getResources().getColor(R.color.c9_color));
                btn2.setBackground(getResources().getDrawable(R.drawable.j4));
                btn2.setTextColor(getResources().getColor(R.color.white));
                initFragment(2);
                break;


            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * 隐藏Fragment
     *
     * @param transaction
     */
    public void hideFragment(FragmentTransaction transaction) {
        if (m_PracticalityFragment != null) {
            transaction.hide(m_PracticalityFragment);
        }
        if (m_fictitiousFragment != null) {
            transaction.hide(m_fictitiousFragment);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // When onCreate found a key, initFragment(1) has already set m_PracticalityFragment, so
        // this adds nothing. It adds tab 1 when a key appears later, e.g. when coming back from
        // LoginActivity once a key has been stored.
        if (m_PracticalityFragment == null && m_fictitiousFragment == null
                && !StringUtils.isEmpty(getSharedPreferences("whj_login", Context.MODE_PRIVATE).getString("key", null))) {
            initFragment(1);
        }

    }
}
