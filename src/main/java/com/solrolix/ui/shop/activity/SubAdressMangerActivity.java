/*
 * Shows the logged-in user's saved addresses for order submission. Each time the screen resumes,
 * gologin either opens LoginActivity or POSTs the stored key to the address_list endpoint, and the
 * parsed list goes into a JFAdressAdapter. Tapping an address sends its name, address, area, id
 * and phone, plus the card and cart flags from the starting intent, to SubmitOrderAcitvity and
 * finishes. Because onPause finishes the activity, leaving for login or the add-address editor
 * also ends it.
 */
package com.solrolix.ui.shop.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.AdressBean;
import com.solrolix.component.PullToRefreshView;
import com.solrolix.ui.home.activity.nnact.NAdressEditActivity;
import com.solrolix.ui.home.adapter.JFAdressAdapter;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class SubAdressMangerActivity extends BaseActivity{
	/**
	 * Address list endpoint; the session key is sent as the "key" POST parameter.
	 */
	private String adressUrl=ApiConfig.baseUrl+"act=member_address&op=address_list";
	private AdressBean.DatasBean.AddressListBean itembean;
	private LinearLayout adress_title_top;
	private TextView adress_txt_next;
	private ListView adress_lv;
	private String card_id;
	private PullToRefreshView messageListPtrvRefresh;
	private JFAdressAdapter adapter;
	private List<AdressBean.DatasBean.AddressListBean> listbean;
	private AdressBean bean;
	private ImageView back;
	/**
	 * Overwritten from the intent in setData; the item click turns an empty value into "" before
	 * passing it on.
	 */
	private String isGwc="";
	private String adress_id_old;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The layout is set here, while initUI, initData and initListener do nothing; views are
		// looked up later in setData.
		setContentView(R.layout.activity_submit_adresss);
	}

	private void gologin() {
		// With no stored key this opens login instead of loading. It runs from onResume, so the
		// list is requested each time the screen is shown.
		SharedPreferences sp = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
		String key=sp.getString("key",null);
		if (StringUtils.isEmpty(key)){
			Intent intent=new Intent(getActivity(), LoginActivity.class);
			getActivity().startActivity(intent);
		}else{
			getAdress(key);
		}
	}

	@Override
	protected void initUI() {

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

	private void getAdress(String key) {
		OkHttpUtils.post().url(adressUrl)
				.addParams("key",key)
				.build()
				.execute(new StringCallback() {
								 @Override
								 public void onError(Call call, Exception e, int id) {
									 Log.e("response", "address list request failed", e);
									 // Calling setData even on failure still wires the back and
									 // add-address buttons.
									 setData();
								 }

								 @Override
								 public void onResponse(Object response, int id) {
									 parseAddressList((String) response, id);


								 }

								 public void parseAddressList(String response, int id) {
									 Gson gson = new Gson();
									 // With a null response bean stays this empty instance and no
									 // list is shown.
									 bean = new AdressBean();
									 if (response != null) {
										 Log.e("response", response);
										 bean = gson.fromJson(response, AdressBean.class);
										 // setData finds the views and sets the listeners here,
										 // after a response with an address list, or on error.
										 // Before that, adress_lv and back are unset.
										 if (bean.getDatas().getAddress_list() != null) {
											 listbean = bean.getDatas().getAddress_list();
											 setData();
											 // adress_id_old, read from the intent in setData, is
											 // handed to the adapter along with the list.
											 adapter = new JFAdressAdapter(getActivity(), listbean,adress_id_old);
											 adress_lv.setAdapter(adapter);
											 adapter.notifyDataSetChanged();
										 }

									 }
								 }
							 }

				);
	}

	private void setData() {
		Intent intent=getIntent();
		// These extras are read on each response rather than once, so they follow the current
		// intent.
		card_id = intent.getStringExtra("card_ad_go");
		isGwc = intent.getStringExtra("isGwc");
		adress_id_old = intent.getStringExtra("adress_id_old");
		adress_lv =(ListView) findViewById(R.id.adress_lv_sub);
		adress_title_top = (LinearLayout) findViewById(R.id.adress_title_top);
		back=(ImageView) findViewById(R.id.back_sub);
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				getActivity().finish();
			}
		});
		adress_txt_next=(TextView) findViewById(R.id.adress_txt_next_sub);
		adress_txt_next.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent intent=new Intent(getActivity(),NAdressEditActivity.class);
				// Opens the editor with the "nnn" extra; since onPause finishes this screen,
				// backing out of the editor does not return here.
				intent.putExtra("nnn","nnn");
				startActivity(intent);

			}
		});

		adress_lv.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Rows exist only after parseAddressList has attached the adapter, so adapter is
				// set whenever an item can be tapped.
				itembean= (AdressBean.DatasBean.AddressListBean)adapter.getItem(position);
				Intent mintent = new Intent(getActivity(), SubmitOrderAcitvity.class);
				mintent.putExtra("name",itembean.getTrue_name());
				mintent.putExtra("adress",itembean.getAddress());
				mintent.putExtra("info",itembean.getArea_info());
				mintent.putExtra("adress_id",itembean.getAddress_id());
				mintent.putExtra("phone",itembean.getMob_phone());
				mintent.putExtra("card_ad_back",card_id);
				if (StringUtils.isEmpty(isGwc)){
					mintent.putExtra("ad_isGwc","");
				}else {
					mintent.putExtra("ad_isGwc",isGwc);
				}

				startActivity(mintent);
				// Finishing removes the address list from the back stack once an address is
				// chosen.
				getActivity().finish();
			}
		});

	}
	//--------------------------------生命周期-----------------------------------//
	/**
	 * 生命周期:onPause()
	 */
	@Override
	protected void onPause() {
		super.onPause();
		// Finishing on every pause means this screen never stays in the back stack behind another
		// activity.
		getActivity().finish();
	}
	/**
	 * 生命周期：onResume()
	 */
	@Override
	protected void onResume() {
		super.onResume();
		gologin();
	}
}
