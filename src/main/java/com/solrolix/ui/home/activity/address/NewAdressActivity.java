/*
 * Screen for creating a new delivery address whose only wired action is choosing the area: tapping
 * the address field starts the three-level picker at AdressOneActivity. The typed name and phone
 * are sent as extras and forwarded through every level to AdressEditActivity. This screen finishes
 * right away, so those extras are the only copy of what was typed.
 */
package com.solrolix.ui.home.activity.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.view.TitleWidget;

/**
 * 创建地址的页面
 */

public class NewAdressActivity extends BaseActivity {
    private CheckBox adressedit_cb;
    private EditText adressedit_txt_name, adressedit_txt_phone;
    private TextView adressedit_txt_adress;
    private EditText adressedit_txt_info;
    private TextView adressedit_txt_save;
    private TitleWidget adress_title_edit;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Nothing is set up here. The layout and views are created in initUI.
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.ativity_editadress);
        adressedit_cb = (CheckBox) findViewById(R.id.adressedit_cb);
        adressedit_txt_name = (EditText) findViewById(R.id.adressedit_txt_name);
        adressedit_txt_phone = (EditText) findViewById(R.id.adressedit_txt_num);
        adressedit_txt_adress = (TextView) findViewById(R.id.adressedit_txt_adress);
        adressedit_txt_info = (EditText) findViewById(R.id.adressedit_txt_info);
        adress_title_edit = (TitleWidget) findViewById(R.id.adress_title_edit);
        adress_title_edit.setTitle("新建收货地址");
        adressedit_txt_adress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(NewAdressActivity.this.getActivity(), AdressOneActivity.class);
                Log.d("----", "8520");
                // AdressOneActivity reads only the name and phone extras, so this marker is not
                // passed further down the chain.
                intent.putExtra("xj","xj");
                String name = adressedit_txt_name.getText().toString();
                String userPhone = adressedit_txt_phone.getText().toString();
                intent.putExtra("name", name);
                intent.putExtra("phone", userPhone);
                startActivity(intent);
                // Finishing here discards the half-filled form. The picker ends on the edit screen
                // rather than returning here.
                finish();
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
