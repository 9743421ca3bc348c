/*
 * Hosts two switchable fragments in one frame layout, behind a pair of tab buttons and a back
 * button. onCreate binds the views and recovers any fragments the fragment manager already holds
 * by tag. It then checks the stored login key: without one it opens the login screen, otherwise it
 * shows the first fragment. Each tab click restyles both buttons and calls initFragment, which
 * hides whichever fragments exist and then adds or shows the chosen one in a single transaction.
 */
package com.solrolix.ui.home.activity.dpj;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrolix.R;
import com.solrolix.ui.home.fragment.DPjOneFragment;
import com.solrolix.ui.home.fragment.DPjTwoFragment;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.util.StringUtils;
import com.solrolix.view.TitleWidget;

public class DPJActivity extends AppCompatActivity {


    @BindView(R.id.tv_back_dpj)
    TextView tvBackDpj;
    @BindView(R.id.dpj_title_top)
    TitleWidget dpjTitleTop;
    @BindView(R.id.framelayout_dpj)
    FrameLayout framelayoutDpj;
    @BindView(R.id.btn_1)
    TextView btn1;
    @BindView(R.id.btn_2)
    TextView btn2;

    private int position;
    private FragmentManager fragmentManager;
    private DPjOneFragment storeListFragment;
    private DPjTwoFragment categoryFragment;
    FrameLayout framelayoutDjj;

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_djq_main);

        // This must run after setContentView so the bound ids resolve; it fills the @BindView
        // fields and routes the three click ids to onViewClicked.
        ButterKnife.bind(this);

        //获取fragment管理器
        fragmentManager = getSupportFragmentManager();
        // After recreation the manager already holds the fragments added earlier. Looking them up
        // by the same tags initFragment uses lets initFragment show them instead of adding a
        // second copy of each.
        if (savedInstanceState != null) {
            storeListFragment = (DPjOneFragment) fragmentManager.findFragmentByTag("dpj_one");
            categoryFragment = (DPjTwoFragment) fragmentManager.findFragmentByTag("dpj_two");
        }
        gologin();

    }


    private void gologin() {
        SharedPreferences sp = getSharedPreferences(

                "whj_login", Context.MODE_PRIVATE);

        // The saved login key is read from the same preference file that DpjDpjsActivity reads its
        // fallback store id from.
        String currentUser = sp.getString("key", null);
        SharedPreferences.Editor edit = sp.edit();
        //移除
        edit.remove("store_id");
        // commit writes synchronously, so the store id is already gone before any screen started
        // from here reads the preferences.
        edit.commit();
        if (StringUtils.isEmpty(currentUser)) {
            // On this branch no fragment is added, so the frame stays empty if the user comes back
            // to this activity.
            startActivity(new Intent(DPJActivity.this, LoginActivity.class));
        } else {
            initFragment(1);
        }
    }

    //点击button切换
    private void initFragment(int i) {
        //获取fragment事务
        FragmentTransaction fragmentTransaction = fragmentManager.beginTransaction();
        //把fragment事务都隐藏
        hideFragment(fragmentTransaction);
        position = i;
        // A value other than 1 or 2 only hides both fragments and commits, leaving the frame with
        // nothing visible.
        switch (i) {
            case 1:
                if (storeListFragment == null) {
                    storeListFragment = new DPjOneFragment();
                    // The tag added here is the one onCreate uses to find this fragment again
                    // after recreation.
                    fragmentTransaction.add(R.id.framelayout_dpj, storeListFragment, "dpj_one");
                } else {
                    fragmentTransaction.show(storeListFragment);
                }
                break;
            case 2:
                if (categoryFragment == null) {
                    categoryFragment = new DPjTwoFragment();
                    fragmentTransaction.add(R.id.framelayout_dpj, categoryFragment, "dpj_two");
                } else {
                    fragmentTransaction.show(categoryFragment);
                }
                break;


        }
        //提交事务;  必须提交事务
        fragmentTransaction.commit();

    }

    //隐藏fragment
    public void hideFragment(FragmentTransaction fragmentTransaction) {
        //如果storeListFragment不为空就隐藏
        if (storeListFragment != null) {
            // Hiding rather than removing keeps each fragment's state, so switching back with show
            // restores it as it was.
            fragmentTransaction.hide(storeListFragment);
        }
        //如果categoryFragment不为空就隐藏
        if (categoryFragment != null) {
            fragmentTransaction.hide(categoryFragment);
        }
    }


    @OnClick({R.id.tv_back_dpj, R.id.btn_1, R.id.btn_2})
    public void onViewClicked(View view) {
        // Each tab branch gives the chosen button white text and the other c9_color text, swapping
        // the drawable pairs j1/j3 and j2/j4, before switching the fragment.
        switch (view.getId()) {
            case R.id.tv_back_dpj:
                Log.e("hhh", "back");
                // finish closes the activity, and the fragments in its manager go with it.
                finish();
                break;
            case R.id.btn_1:
                btn1.setBackgroundResource(R.drawable.j1);
                btn1.setTextColor(getResources().getColor(R.color.white));
                btn2.setBackgroundResource(R.drawable.j3);
                btn2.setTextColor(getResources().getColor(R.color.c9_color));
                initFragment(1);
                break;
            case R.id.btn_2:
                btn1.setBackgroundResource(R.drawable.j2);
                btn1.setTextColor(getResources().getColor(R.color.c9_color));
                btn2.setBackgroundResource(R.drawable.j4);
                btn2.setTextColor(getResources().getColor(R.color.white));
                initFragment(2);
                break;
        }
    }
}
