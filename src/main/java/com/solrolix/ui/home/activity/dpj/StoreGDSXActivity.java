/*
 * Lets the user type a minimum and a maximum price and hands them back to the calling screen as
 * query-string fragments. initUI sets the layout, finds the two inputs and the confirm text, and
 * the confirm click packs the values into a result intent and closes. The caller reads the "min"
 * and "max" extras from the RESULT_OK result.
 */
package com.solrolix.ui.home.activity.dpj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.view.TitleWidget;

public class StoreGDSXActivity extends BaseActivity {

    private TitleWidget glsx_title_top;
    private EditText glsx_edit_min;
    private EditText glsx_edit_max;
    private TextView glsx_txt_agree;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initUI() {
        // The views are looked up only after setContentView in the same method, since findViewById
        // searches the layout just set.
        setContentView(R.layout.activity_store_sx);
        glsx_title_top = (TitleWidget) findViewById(R.id.storesx_title_top);
        glsx_title_top.setTitle("商品筛选");
        glsx_edit_min = (EditText) findViewById(R.id.storesx_edit_min);
        glsx_edit_max = (EditText) findViewById(R.id.storesx_edit_max);
        glsx_txt_agree = (TextView) findViewById(R.id.storesx_txt_agree);
        glsx_txt_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Typing 10 gives the extra "min" = "&price_from=10", which a caller can append
                // directly to a request URL.
                if(glsx_edit_min.getText().toString()!=null){
                    intent.putExtra("min", "&price_from=" + glsx_edit_min.getText().toString());
                }
                // Likewise, 200 gives "max" = "&price_to=200".
                if(glsx_edit_max.getText().toString()!=null){
                    intent.putExtra("max", "&price_to=" + glsx_edit_max.getText().toString());
                }
                // The result must be set before finish so that the calling activity receives
                // RESULT_OK and this intent.
                setResult(RESULT_OK, intent);
                getActivity().finish();
            }
        });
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
}
