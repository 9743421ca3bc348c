/*
 * Base activity whose init() runs a fixed setup sequence: read the launching intent's extras, run
 * the subclass hooks for data, variables and content, then attach the title back button's
 * listener. onCreate only calls the superclass, so a subclass must call init() itself. The title
 * views stay null unless a subclass assigns them.
 */
package com.solrolix.base;

import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

public abstract class BasicActivity extends Activity {
    protected ImageButton titleBack, titleSearch;
    protected TextView titleTV;

    protected Bundle bundle;
    protected Intent intent = null;
    protected ActivityManager mActivityManager = null;

    protected abstract void prepareData();

    protected abstract void initVariable();

    protected abstract void initContent();

    protected abstract Activity getActivity();

    protected abstract Context getContext();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    /**
     * 加载顺序，必须遵守！！
     */
    protected void init() {
        // initPost comes first so that bundle is set before prepareData and the later hooks read
        // it. initEvent comes last so the listener attaches to whatever titleBack the earlier
        // hooks have set by then.
        initPost();
        prepareData();
        initVariable();
        initContent();
        initEvent();
    }

    protected void initPost() {
        intent = getIntent();
        bundle = intent.getExtras();
        // When there are no extras, bundle becomes an empty Bundle, so hooks can read it without a
        // null check.
        if (bundle == null)
            bundle = new Bundle();
    }

    protected void initEvent() {
        // If titleBack is still null, no listener is attached and nothing else happens.
        if (titleBack != null)
            titleBack.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    finish();
                }
            });
    }

    /**
     * 检查数值的有效性
     *
     * @param bToast 是否提示用户
     * @return true表示有效，false表示无效
     */
    protected boolean checkValidate(boolean bToast) {
        // This base version returns true whatever bToast is; a subclass must override it to do any
        // checking.
        return true;
    }

    protected void QuitUnitrip() {
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

}
