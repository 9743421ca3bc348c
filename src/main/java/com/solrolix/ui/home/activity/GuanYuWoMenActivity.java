/*
 * Shows a static screen whose only behavior is setting the title widget's text once the layout is
 * inflated.
 */
package com.solrolix.ui.home.activity;

import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.solrolix.R;
import com.solrolix.view.TitleWidget;

public class GuanYuWoMenActivity extends AppCompatActivity {

    private TitleWidget title_setting;

     @Override
     protected void onCreate(Bundle savedInstanceState) {
         super.onCreate(savedInstanceState);
         setContentView(R.layout.activity_guan_yu_wo_men);

         // initView must come before setTitle because it is what assigns title_setting from the
         // layout.
         initView();

         title_setting.setTitle("关于我们");

     }

    private void initView() {
        title_setting = (TitleWidget) findViewById(R.id.title_setting);
    }
}
