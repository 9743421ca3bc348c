/*
 * Loads one saved delivery address from the server, fills an edit form with it and posts the
 * edited fields back. initUI reads the address id stored under adress_id in the whj_login
 * preferences and, when there is one, calls getEdit. Its response is parsed into bean, and setData
 * finds the form views, fills them and wires the save and area buttons. Area values stored in the
 * preferences take the place of the loaded ones. The save button sends the form through getSave,
 * which checks required fields before posting and closes the screen when the server answers with
 * code 200.
 */
package com.solrolix.ui.home.activity.address;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.EditAdressBean;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class AdressEditActivity extends BaseActivity {
    private EditText adressedit_txt_info;
    private EditText adressedit_txt_name;
    private EditText adressedit_txt_phone;
    private TextView adressedit_txt_adress, adressedit_txt_save;
    private CheckBox adressedit_cb;
    private ImageView adressedit_img_save;
    /**
     * Area id sent as area_id on save. It comes from the three_id preference, or from the loaded
     * address when that preference is empty.
     */
    private String new_three_id;
    private String three_name,three_id;
    /**
     * City id sent as city_id. It is set from the intent extra and replaced by the loaded city id
     * when no area id is stored.
     */
    private String two_id;
    private TitleWidget adress_title_edit;
    private Intent in;
    /**
     * Endpoint for one address's details; the address id and login key go as POST parameters.
     */
    private String editUrl = ApiConfig.BASE_URL + "act=member_address&op=address_info";
    private EditAdressBean bean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ativity_editadress);

    }

    @Override
    protected void initUI() {
        in = getIntent();
        SharedPreferences adressSp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String adress_id = adressSp.getString("adress_id", null);
        three_name = in.getStringExtra("three_name");
        // The two_id extra is what a save sends as city_id, unless the stored area id is empty.
        three_id=in.getStringExtra("three_id");
        two_id=in.getStringExtra("two_id");
        // With no stored address id nothing is requested and the form is never filled.
        if (adress_id != null) {
            getEdit(adress_id,three_name,three_id,two_id);
        }
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void initListener() {

    }

    /**
     * @Description 获取上下文
     */
    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * 获取地址详情
     */
    private void getEdit(final String adress, final String three, final String three_id, final String two_id) {
        SharedPreferences logsp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        // The login key from the same preferences goes with the request as the key parameter.
        String key = logsp.getString("key", null);
        OkHttpUtils
                .post()
                .url(editUrl)
                .addParams("address_id", adress)
                .addParams("key", key)
                .build().execute(new StringCallback() {
            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();
            }

            public void handleResponse(String response, int id) {
                Gson gson = new Gson();
                bean = new EditAdressBean();
                // Only a non-null response is parsed, and the form is filled only when it has a
                // datas section. Network errors show a toast.
                if (response != null) {
                    bean = gson.fromJson(response, EditAdressBean.class);
                    // setData reads everything through getDatas().getAddress_info() on the bean
                    // field, so bean must be set before the call.
                    if (bean.getDatas() != null) {
                        setData(three, three_id, two_id);

                    }

                }

            }
        });
    }

    /**
     * 传递数据
     */
    private void setData(String threeName,String threeid,String twoid) {
        // The form views are looked up here, once data has arrived; no method in this class
        // touches them before a response.
        adressedit_cb = (CheckBox) findViewById(R.id.adressedit_cb);
        adressedit_txt_name = (EditText) findViewById(R.id.adressedit_txt_name);
        adressedit_txt_phone = (EditText) findViewById(R.id.adressedit_txt_num);
        adressedit_txt_adress = (TextView) findViewById(R.id.adressedit_txt_adress);
        adressedit_txt_info = (EditText) findViewById(R.id.adressedit_txt_info);
        adress_title_edit = (TitleWidget) findViewById(R.id.adress_title_edit);
        adress_title_edit.setTitle("编辑收货地址");
        adressedit_txt_name.setText(bean.getDatas().getAddress_info().getTrue_name());
        adressedit_txt_phone.setText(bean.getDatas().getAddress_info().getMob_phone());
        adressedit_txt_adress.setText(bean.getDatas().getAddress_info().getArea_info());
        SharedPreferences logsp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        logsp.getString("two_id", null);
        // Reads the area id and area name stored in whj_login; when present they take the place of
        // the values from the loaded address.
        new_three_id = logsp.getString("three_id", null);
        String AdressName=logsp.getString("three_name",null);
        Log.e("new_three_id=======", AdressName+new_three_id);
        // A stored area name overwrites the area text that was just set from the loaded address.
        if(AdressName!=null)
        {
            adressedit_txt_adress.setText(AdressName);
        }else
        {
            adressedit_txt_adress.setText(bean.getDatas().getAddress_info().getArea_info());
        }

        adressedit_txt_info.setText(bean.getDatas().getAddress_info().getAddress());
        // An is_default of "1" checks the default box; any other value leaves it unchecked.
        if (bean.getDatas().getAddress_info().getIs_default().equals("1")) {
            adressedit_cb.setChecked(true);
        } else {
            adressedit_cb.setChecked(false);
        }
        // Kept final for the click listener; the same id is sent back so the server edits this
        // address.
        final String address_id = bean.getDatas().getAddress_info().getAddress_id();
        adressedit_txt_save = (TextView) findViewById(R.id.adressedit_txt_save);
        adressedit_txt_save.setText("保存地址");
        // When no area id is stored, the address keeps its own area and city, as loaded.
        if(StringUtils.isEmpty(new_three_id))
        {
            new_three_id=bean.getDatas().getAddress_info().getArea_id();
            two_id=bean.getDatas().getAddress_info().getCity_id();
        }
        adressedit_txt_save.setOnClickListener(new View.OnClickListener()

                                               {
                                                   @Override
                                                   public void onClick(View v) {
                                                       // The checkbox becomes is_default "1" or "0". The
                                                       // other arguments are the same in both branches and
                                                       // are read from the views at click time, so edits
                                                       // made after loading are sent.
                                                       if (adressedit_cb.isChecked()) {
                                                           getSave("1", adressedit_txt_info.getText().toString(), new_three_id,
                                                                   adressedit_txt_adress.getText().toString(),two_id,
                                                                   adressedit_txt_phone.getText().toString(), adressedit_txt_name.getText().toString(), address_id);
                                                       } else {
                                                           getSave("0", adressedit_txt_info.getText().toString(), new_three_id,
                                                                   adressedit_txt_adress.getText().toString(),two_id,
                                                                   adressedit_txt_phone.getText().toString(), adressedit_txt_name.getText().toString(), address_id);
                                                       }

                                                   }
                                               }

        );

        adressedit_txt_adress.setOnClickListener(new View.OnClickListener()

                                                 {
                                                     @Override
                                                     public void onClick(View v) {
                                                         // Opens the first area-picking screen; no result is
                                                         // read back from it here.
                                                         Intent intent = new Intent(getActivity(), AdressOneActivity.class);
                                                         startActivity(intent);
                                                     }
                                                 }

        );
    }

    /**
     * 保存地址
     */
    private void getSave(String isdefault, String address, String area_id, String area_info, String city_id,
                         String mob_phone, String true_name, String address_id) {
        // Checks run in order and only the first empty field is reported. Nothing is sent until
        // address, phone, area text and name all have text.
        if (StringUtils.isEmpty(address)) {
            Toast.makeText(getActivity(), "详细地址不能为空", Toast.LENGTH_SHORT).show();
        } else if (StringUtils.isEmpty(mob_phone)) {
            Toast.makeText(getActivity(), "手机号不能为空", Toast.LENGTH_SHORT).show();

        } else if (StringUtils.isEmpty(area_info)) {
            Toast.makeText(getActivity(), "请选择地址", Toast.LENGTH_SHORT).show();

        } else if (StringUtils.isEmpty(true_name)) {
            Toast.makeText(getActivity(), "收货人地址不能为空", Toast.LENGTH_SHORT).show();

        } else {
            String editSaveUrl = ApiConfig.BASE_URL + "act=member_address&op=address_edit";
            SharedPreferences loginsp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
            String key = loginsp.getString("key", null);
            // The eight form values and the login key go as POST form parameters.
            OkHttpUtils
                    .post()
                    .url(editSaveUrl)
                    .addParams("is_default", isdefault)
                    .addParams("key", key)
                    .addParams("address", address)
                    .addParams("area_id", area_id)
                    .addParams("area_info", area_info)
                    .addParams("city_id", city_id)
                    .addParams("mob_phone", mob_phone)
                    .addParams("true_name", true_name)
                    .addParams("address_id", address_id)
                    .build().execute(new StringCallback() {
                @Override
                public void onResponse(Object response, int id) {
                    handleResponse((String) response, id);
                }

                @Override
                public void onError(Call call, Exception e, int id) {
                    Toast.makeText(getActivity(), "网络错误", Toast.LENGTH_SHORT).show();

                }

                // Only code 200 counts as saved: the toast shows and the screen closes. Otherwise
                // the server's error is shown and the form stays for another try.
                public void handleResponse(String response, int id) {
                    Log.e("ssssssss", "" + response);
                    try {
                        // A body that is not JSON, or that lacks code or datas.error, throws and
                        // is caught here, so no message is shown and the screen stays open.
                        JSONObject json = new JSONObject(response);
                        if (json.getString("code").equals("200")) {
                            Toast.makeText(getActivity(), "提交成功", Toast.LENGTH_SHORT).show();

                            getActivity().finish();
                        } else {
                            Toast.makeText(getActivity(), json.getJSONObject("datas").getString("error"), Toast.LENGTH_SHORT).show();
                        }
                    } catch (Exception e) {

                    }


                }
            });

        }
    }
}
