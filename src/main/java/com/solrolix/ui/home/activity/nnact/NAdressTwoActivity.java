/*
 * Shows the second level of an area picker: it fetches the child areas of the area id passed in as
 * one_id, lists them, and on a tap opens NAdressThreeActivity with the chosen area. getCityTwo
 * sends the request. Its callback calls setData to find the views and wire the clicks, and only
 * then attaches the adapter. The name and phone extras are carried through to the next screen
 * unchanged, and the screen finishes itself whenever it is paused.
 */
package com.solrolix.ui.home.activity.nnact;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.TwoCityBean;
import com.solrolix.util.ApiConfig;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class NAdressTwoActivity extends BaseActivity {

	private ListView change_two;
	private TextView one, two, three;
	private ImageView back_finsh;
	NAdressChangeTwoAdapter adapter;
	/**
	 * Holds the parsed area list, and the adapter is built on this same list.
	 */
	private List<TwoCityBean.DatasBean.AreaListBean> listbean;
	private TwoCityBean bean;
	private TwoCityBean.DatasBean.AreaListBean itemBean;
	private String userName, userPhone;
	/**
	 * The parent area id is appended to this prefix, so a one_id of 5 gives a URL ending in
	 * area_id=5.
	 */
	private String oneUrl =  ApiConfig.baseUrl+"act=area&op=area_list&area_id=";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adress_change);
		Intent intent = getIntent();
		userName = intent.getStringExtra("name");
		userPhone = intent.getStringExtra("phone");
		// Views are looked up in setData only after the request completes, so change_two and two
		// stay null until then.
		getCityTwo();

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
		return NAdressTwoActivity.this;
	}

	@Override
	protected Activity getActivity() {
		return NAdressTwoActivity.this;
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	/**
	 * A failed request leaves the screen with no list, shows a message and keeps the back button working.
	 */
	private void getCityTwo() {
		String one_id = getIntent().getStringExtra("one_id");
		String full_Url = oneUrl+one_id;

		OkHttpUtils.get().url(full_Url).build().execute(new StringCallback() {
			@Override
			public void onResponse(String response, int id) {
				parseCityResponse(response, id);
			}

			@Override
			public void onError(Call call, Exception e, int id) {
				Log.e("area_list", "request failed", e);
				setData();
				Toast.makeText(getActivity(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
			}

			public void parseCityResponse(String response, int id) {

				Gson gson = new Gson();
				// A fresh empty bean is kept when the response is null; otherwise Gson replaces it
				// with the parsed one.
				bean = new TwoCityBean();
				if (response != null) {
					bean = gson.fromJson(response, TwoCityBean.class);

					if(bean.getDatas().getArea_list() != null) {
					  listbean = bean.getDatas().getArea_list();
					  // setData must run before setAdapter, because change_two is only looked up
					  // there and is null until then.
					  setData();
					  adapter = new NAdressChangeTwoAdapter(getActivity(), listbean);
					  change_two.setAdapter(adapter);
					}
				}
			}
		});
	}

	private void setData() {
		change_two = (ListView)findViewById(R.id.change_two);
		two = (TextView)findViewById(R.id.two);
		two.setTextColor(getResources().getColor(R.color.fa_color));
		back_finsh = (ImageView)findViewById(R.id.back_finsh);
		back_finsh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				getActivity().finish();
			}
		});

		// Read once and declared final so the click listener can capture it.
		final String one_name = getIntent().getStringExtra("one_name");

		change_two.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

				itemBean = (TwoCityBean.DatasBean.AreaListBean)adapter.getItem(i);
				Intent intent = new Intent(getActivity(),NAdressThreeActivity.class);
				intent.putExtra("two_id",itemBean.getArea_id());
				// The full name is the parent name joined to the area name with no separator, so a
				// one_name of A and an area of B give AB.
				intent.putExtra("two_name",one_name+itemBean.getArea_name());

				intent.putExtra("one_name",one_name);
				Log.e("one_name",one_name+itemBean.getArea_name()+itemBean.getArea_id());

				intent.putExtra("name", userName);
				intent.putExtra("phone", userPhone);
				startActivity(intent);
			}
		});

	}

	/**
	 * Finishing on every pause means that starting NAdressThreeActivity removes this screen, so
	 * going back from there skips it.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		getActivity().finish();
	}
}
