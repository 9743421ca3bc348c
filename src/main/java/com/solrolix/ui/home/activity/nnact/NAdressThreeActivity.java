/*
 * Shows the third level of the area picker. It fetches the child areas of the two_id passed in the
 * Intent, parses them into ThreeCityBean, and binds them through NChangeThreeAdapter. setData,
 * which wires the list and the back button, runs only once the request answers or fails. Choosing
 * a row opens NAdressEditActivity. The earlier two_id and two_name are read again from this
 * screen's Intent and sent together with the chosen row's id and name, the joined area text, and
 * the forwarded user name and phone.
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
import com.solrolix.bean.ThreeCityBean;
import com.solrolix.util.ApiConfig;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class NAdressThreeActivity extends BaseActivity {
	private ListView change_one;
	private TextView one;
	private TextView two;
	private TextView three;
	private ImageView back_finsh;
	/**
	 * This URL ends at the parameter name, and the parent id is appended per request in
	 * getCityThree.
	 */
	private String oneUrl = ApiConfig.URL+"act=area&op=area_list&area_id=";
	private ThreeCityBean bean;
	private List<ThreeCityBean.DatasBean.AreaListBean> listbean;
	private NChangeThreeAdapter adapter;
	private ThreeCityBean.DatasBean.AreaListBean itemBean;
	private String userName;
	private String userPhone;
	
	

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adress_change);
		Intent in = getIntent();
		// Name and phone are kept only so they can be passed on to the edit screen.
		userName=in.getStringExtra("name");
		userPhone=in.getStringExtra("phone");
		getCityThree();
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
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected Activity getActivity() {
		return this;
	}
	private void getCityThree(){
		Intent in = getIntent();
		final String two_id = in.getStringExtra("two_id");

		// For example, a two_id of "12" gives a URL ending in "area_id=12".
		String url=oneUrl+two_id;
			OkHttpUtils.get().url(url)
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e, int id) {
							// Wiring the views on failure keeps the back button usable even though
							// the list stays empty.
							setData();
							Toast.makeText(getActivity(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onResponse(Object response, int id) {
							parseCityList((String) response, id);
						}

						public void parseCityList(String result, int id) {

							Gson gson = new Gson();
							bean = new ThreeCityBean();
							if (result != null) {
								bean = gson.fromJson(result, ThreeCityBean.class);
								// The adapter is created and set only when area_list is present.
								// Otherwise the list stays without an adapter.
								if (bean.getDatas().getArea_list() != null) {
									listbean = bean.getDatas().getArea_list();
									setData();
									adapter = new NChangeThreeAdapter(getActivity(), listbean);
									change_one.setAdapter(adapter);


								}

							}
						}
					});

	}

	private void setData() {
		change_one=(ListView) findViewById(R.id.change_one);
		three=(TextView) findViewById(R.id.three);
		// Colours the "three" label to mark the third level as the current step.
		three.setTextColor(getResources().getColor(R.color.fa_color));
		back_finsh=(ImageView) findViewById(R.id.back_finsh);
		back_finsh.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				getActivity().finish();
				
			}
		});
		
		change_one.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// two_id and two_name are read from this screen's Intent when the row is tapped,
				// not stored in fields.
				Intent intent=getIntent();
				String two_id=intent.getStringExtra("two_id");
				String two_name=intent.getStringExtra("two_name");
				 itemBean = (ThreeCityBean.DatasBean.AreaListBean) adapter.getItem(position);
					Intent intent2=new Intent(getActivity(), com.solrolix.ui.home.activity.nnact.NAdressEditActivity.class);
					intent2.putExtra("two_id",two_id);
					// The names are joined with no separator. A two_name of "AB" and an area name
					// of "CD" give "ABCD", and that is the text the edit screen shows and submits
					// as area_info.
					intent2.putExtra("two_name",two_name+itemBean.getArea_name());
					intent2.putExtra("three_name",itemBean.getArea_name());
					// three_id becomes areaId on the edit screen and two_id becomes cityId. At
					// least one of them must be non-empty there for the save button to work.
					intent2.putExtra("three_id",itemBean.getArea_id());
				    Log.d("---",two_id+two_name+"sss"+itemBean.getArea_name()+itemBean.getArea_id());
				Log.d("---","name="+userName+"--phone="+userPhone);
					intent2.putExtra("name",userName);
					intent2.putExtra("phone",userPhone);
					startActivity(intent2);
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Finishing on pause removes this screen once NAdressEditActivity starts. The new edit
		// screen is left as the screen in front.
		getActivity().finish();
	}
}
