/*
 * Collects a delivery address and submits it, as the last screen of the area picker flow. It
 * receives ids and a display name from NAdressThreeActivity, plus the typed name and phone, all as
 * Intent extras, and fills the form with them. The save button is wired only when an area or city
 * id arrived. It checks the fields in a fixed order and posts them with the stored login key to
 * the address_add endpoint. Tapping the address field restarts the picker at NAdressOneActivity
 * and forwards the current name and phone. Each picker screen passes them on, and a new instance
 * of this screen is opened when an area is chosen.
 */
package com.solrolix.ui.home.activity.nnact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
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
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import okhttp3.Call;

import org.json.JSONObject;

public class NAdressEditActivity extends BaseActivity {
	private TitleWidget adress_title_edit;
	private CheckBox adressedit_cb;
	private EditText adressedit_txt_name;
	private EditText adressedit_txt_phone;
	private TextView adressedit_txt_adress;
	private EditText adressedit_txt_info;
	private TextView adressedit_txt_save;
	private String editUrl=ApiConfig.URL+"act=member_address&op=address_info";
	private EditAdressBean bean;
	private ImageView adressedit_img_save;
	private Intent in;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
	}
	@Override
	protected void initUI() {
		setContentView(R.layout.ativity_editadress);
		adress_title_edit=(TitleWidget) findViewById(R.id.adress_title_edit);
		adress_title_edit.setTitle("新建收货地址");
		initView();
	}
	private void initView() {
		adressedit_cb=(CheckBox) findViewById(R.id.adressedit_cb);
		adressedit_txt_name=(EditText) findViewById(R.id.adressedit_txt_name);
		adressedit_txt_phone=(EditText) findViewById(R.id.adressedit_txt_num);
		adressedit_txt_adress=(TextView) findViewById(R.id.adressedit_txt_adress);
		adressedit_txt_info=(EditText) findViewById(R.id.adressedit_txt_info);
		adressedit_txt_save=(TextView) findViewById(R.id.adressedit_txt_save);
		adressedit_txt_save.setText("保存地址");
		in=getIntent();
		// two_id and three_id are the ids chosen on the second and third picker levels. They are
		// sent later as city_id and area_id.
		final String cityId=in.getStringExtra("two_id");
		final String areaId=in.getStringExtra("three_id");
		// two_name already holds the second-level name followed directly by the third-level name,
		// because NAdressThreeActivity joins them.
		String areaName = in.getStringExtra("two_name");//城市
		String userName = in.getStringExtra("name");
		String userPhone = in.getStringExtra("phone");
		Log.d("----","name = "+ userName +"--phone = "+userPhone);
		// Name and phone are filled in only when an area name arrived. Opening the screen without
		// a picked area leaves the form blank and shows a prompt instead.
		if (areaName != null) {


			adressedit_txt_name.setText(userName);
			adressedit_txt_phone.setText(userPhone);
			adressedit_txt_adress.setText(areaName);
		} else {
			Toast.makeText(getActivity() , "请选择地址", Toast.LENGTH_SHORT).show();
		}
		// A save listener is attached only when at least one of the two ids is non-empty. When
		// both are empty, tapping save does nothing apart from the toast shown here.
		if (StringUtils.isEmpty(areaId)&&StringUtils.isEmpty(cityId)) {
			Toast.makeText(getActivity(), "请选择地区", Toast.LENGTH_SHORT).show();
		}else {
			adressedit_txt_save.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Fields are checked in this order: detail address, phone, selected area,
					// name. Only the first empty one is reported, and nothing is sent until all
					// four hold text.
					if (StringUtils.isEmpty(adressedit_txt_info.getText().toString())) {
						Toast.makeText(getActivity(), "详细地址不能空", Toast.LENGTH_SHORT).show();
					}else if (StringUtils.isEmpty(adressedit_txt_phone.getText().toString())) {
						Toast.makeText(getActivity(), "手机号码不能空", Toast.LENGTH_SHORT).show();
					}else if (StringUtils.isEmpty(adressedit_txt_adress.getText().toString())) {
						Toast.makeText(getActivity(), "请选择地址", Toast.LENGTH_SHORT).show();
					}else if (StringUtils.isEmpty(adressedit_txt_name.getText().toString())) {
						Toast.makeText(getActivity(), "用户名地址不能空", Toast.LENGTH_SHORT).show();
					}else{
						// A checked box sends is_default "1", otherwise "0". The other arguments
						// are identical in both branches.
						if (adressedit_cb.isChecked()) {
							// area_info is the visible text of the address field, so the server
							// receives the joined area names shown to the user.
							getSave("1",adressedit_txt_info.getText().toString(),areaId,adressedit_txt_adress.getText().toString(),cityId,adressedit_txt_phone.getText().toString(),adressedit_txt_name.getText().toString());
						}else{
							getSave("0",adressedit_txt_info.getText().toString(),areaId,adressedit_txt_adress.getText().toString(),cityId,adressedit_txt_phone.getText().toString(),adressedit_txt_name.getText().toString());
						}

					}

				}
			});
		}

		adressedit_txt_adress.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Log.d("----", "-*-*-*-*-");
				String name=adressedit_txt_name.getText().toString();
				String phone=adressedit_txt_phone.getText().toString();
				String s=""+name;
				String s1=""+phone;
				// Opens the first picker level with whatever name and phone are currently typed.
				// The picker chain hands them back in the Intent of a new edit screen.
				Intent intent=new Intent(getActivity(), com.solrolix.ui.home.activity.nnact.NAdressOneActivity.class);
				intent.putExtra("name",s);
				intent.putExtra("phone",s1);
				startActivity(intent);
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

	private void getSave(String is_default, String address, String area_id, String area_info,
						 String city_id, String mob_phone, String true_name) {

		// The login key is read from the "whj_login" preferences and falls back to null when none
		// is stored.
		String key = getActivity().getSharedPreferences("whj_login", MODE_PRIVATE).getString("key", null);
		OkHttpUtils.post()
				.url(ApiConfig.URL + "act=member_address&op=address_add")
				.addParams("is_default", is_default)
				.addParams("key", key)
				.addParams("address", address)
				.addParams("area_id", area_id)
				.addParams("area_info", area_info)
				.addParams("city_id", city_id)
				.addParams("mob_phone", mob_phone)
				.addParams("true_name", true_name)
				.build()
				.execute(new StringCallback() {
					@Override
					public void onError(Call call, Exception e, int id) {
						Toast.makeText(getActivity(), "网络错误",
								Toast.LENGTH_SHORT).show();
					}

					@Override
					public void onResponse(Object response, int id) {
						// The callback delivers the body as an Object, which is cast to String
						// before parsing.
						handleResponse((String) response, id);
					}
					// Only code 200 finishes the form; otherwise the server's error is shown.
					public void handleResponse(String result,int id) {
						Log.d("提交成功", result);
						try {
							JSONObject json = new JSONObject(result);
							// code is read as a string and compared with "200", so a numeric 200
							// in the JSON is turned into text by getString before the comparison.
							if (json.getString("code").equals("200")) {
								getActivity().finish();
							} else {
								// On any other code, the message under datas.error is shown as a
								// toast.
								Toast.makeText(getActivity(), json.getJSONObject("datas").getString("error"),
										Toast.LENGTH_SHORT).show();
							}
						} catch (Exception e) {

						}

					}
				});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Finishing on every pause means this screen closes as soon as another activity covers it,
		// for example the picker opened from the address field.
		getActivity().finish();
	}
}
