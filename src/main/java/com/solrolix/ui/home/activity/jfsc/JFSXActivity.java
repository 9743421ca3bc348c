/*
 * Collects a minimum and a maximum value for filtering points items and hands them back to the
 * screen that opened it. initUI finds the two inputs, the title and the confirm text by id and
 * sets the title. Tapping confirm puts the raw text of both inputs into a result Intent as "min"
 * and "max", sets RESULT_OK and finishes. Nothing here checks the values, so either may be empty,
 * non-numeric, or have min above max.
 */
package com.solrolix.ui.home.activity.jfsc;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.view.TitleWidget;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

public class JFSXActivity extends BaseActivity{


    private EditText sx_edit_min, sx_edit_max;
    private TitleWidget sx_title_top;
    private TextView sx_txt_agree;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    protected void initUI() {
        // The layout is set before the findViewById calls, because they search the current content
        // view.
        setContentView(R.layout.activity_jfsc_sx);
        sx_title_top = (TitleWidget)findViewById(R.id.sx_title_top);
        sx_edit_min = (EditText)findViewById(R.id.sx_edit_min);
        sx_edit_max = (EditText)findViewById(R.id.sx_edit_max);
        sx_txt_agree = (TextView)findViewById(R.id.sx_txt_agree);
        sx_title_top.setTitle("筛选");
        sx_txt_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The Intent only carries the values back through setResult. Naming JFActivity
                // does not start that class here.
                Intent intent=new Intent(getActivity(),JFActivity.class);
                intent.putExtra("min",sx_edit_min.getText().toString());
                intent.putExtra("max",sx_edit_max.getText().toString());
                Log.e("min",sx_edit_min.getText().toString());
                // The result is set before finish so that the calling screen receives it together
                // with RESULT_OK.
                setResult(RESULT_OK,intent);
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

    /**
     * Returns this screen itself, so the click listener's getActivity().finish() closes this
     * filter screen.
     */
    @Override
    protected Activity getActivity() {
        return this;
    }
    private void getData(){
        String url ="";
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                parseResponse(response,id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {

            }
            public void parseResponse(String response,int id){

            }
        });
    }

}
