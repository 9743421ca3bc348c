package com.solrolix.ui;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v4.app.FragmentTransaction;
import android.widget.RadioGroup;

import com.solrolix.R;
import com.solrolix.ui.fragment.CategoryFragment;
import com.solrolix.ui.fragment.MyFragment;
import com.solrolix.ui.fragment.PersonalCenterFragment;
import com.solrolix.ui.fragment.ShoppingCartFragment;
import com.solrolix.ui.fragment.ShouYeFragment;

/**
 * 主界面：底部标签栏切换首页、分类、分销、购物车和我的。
 * Extra "goods_detail": 1 opens the cart tab (from goods details), 2 the "Me" tab (after a
 * password reset). A tab's fragment is created the first time it is chosen.
 */
public class MainActivity extends FragmentActivity implements RadioGroup.OnCheckedChangeListener {

    private static final int[] TABS = {R.id.main_tab_home, R.id.main_tab_category,
            R.id.main_tab_distribution, R.id.main_tab_cart, R.id.main_tab_me};
    private final Fragment[] fragments = new Fragment[TABS.length];
    private RadioGroup tabGroup;
    private int current = -1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        tabGroup = (RadioGroup) findViewById(R.id.main_tab_group);
        tabGroup.setOnCheckedChangeListener(this);
        for (int i = 0; i < TABS.length; i++) {
            fragments[i] = getSupportFragmentManager().findFragmentByTag("tab" + i);
        }
        selectTab(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        selectTab(intent);
    }

    private void selectTab(Intent intent) {
        int tab = 0;
        switch (intent.getIntExtra("goods_detail", 0)) {
            case 1:
                tab = 3;
                break;
            case 2:
                tab = 4;
                break;
        }
        tabGroup.check(TABS[tab]);
    }

    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        for (int i = 0; i < TABS.length; i++) {
            if (TABS[i] == checkedId) {
                show(i);
            }
        }
    }

    private void show(int index) {
        if (index == current) {
            return;
        }
        FragmentTransaction transaction = getSupportFragmentManager().beginTransaction();
        for (int i = 0; i < fragments.length; i++) {
            if (i != index && fragments[i] != null) {
                transaction.hide(fragments[i]);
            }
        }
        if (fragments[index] == null) {
            fragments[index] = newTab(index);
            transaction.add(R.id.main_content, fragments[index], "tab" + index);
        } else {
            transaction.show(fragments[index]);
        }
        transaction.commitAllowingStateLoss();
        current = index;
    }

    private Fragment newTab(int index) {
        switch (index) {
            case 0:
                return new ShouYeFragment();
            case 1:
                return new CategoryFragment();
            case 2:
                return PersonalCenterFragment.newInstance("");
            case 3:
                return ShoppingCartFragment.newInstance("");
            default:
                return new MyFragment();
        }
    }
}
