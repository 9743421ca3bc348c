/*
 * Shows the top level of the area picker. It fetches the area list for parent id 0 with a GET,
 * parses it with Gson into OneCityBean, and binds it through NAdressChangeAdapter. The view
 * lookups and listeners are set up in setData, which runs only after the request returns or fails.
 * Until then, change_one and the back button are unassigned. Choosing a row opens
 * NAdressTwoActivity with that row's name and id, and passes on the name and phone that came in
 * with this screen's Intent.
 */
package com.solrolix.ui.home.activity.nnact;

import android.app.Activity;
import android.app.ActivityManager;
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
import com.solrolix.bean.OneCityBean;
import com.solrolix.util.ApiConfig;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class NAdressOneActivity extends BaseActivity {
	private ListView change_one;
	private TextView one;
	private TextView two;
	private TextView three;
	private ImageView back_finsh;
	/**
	 * The parent id is fixed at 0, so this request always asks for the top-level areas.
	 */
	private String oneUrl = ApiConfig.URL+"act=area&op=area_list&area_id=0";
	private OneCityBean bean;
	private List<OneCityBean.DatasBean.AreaListBean> listbean;
	private NAdressChangeAdapter adapter;
	private OneCityBean.DatasBean.AreaListBean itemBean;
	ActivityManager manager;
	/**
	 * Both start as empty strings but are overwritten in onCreate by the Intent extras, which are
	 * null when the extras are absent.
	 */
	private String userName="";
	private String userPhone="";


	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_adress_change);
		Intent in = getIntent();
		String name=in.getStringExtra("name");
		String phone=in.getStringExtra("phone");
		userName =name;
		userPhone=phone;
		Log.d("-----","s="+name+"--s1="+phone);
		// The request starts right after the layout is set. Views and listeners are wired later,
		// in the callback.
		getCityOne();
		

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
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	protected Context getContext() {
		return this;
	}

	@Override
	protected Activity getActivity() {
		return this;
	}
	private void getCityOne(){
		Intent in = getIntent();
		// back_id is only handed on to the adapter.
		final String back_id = in.getStringExtra("back_id");
		String nIdString = in.getStringExtra("n_id");


			OkHttpUtils.get().url(oneUrl)
					.build()
					.execute(new StringCallback() {
						@Override
						public void onError(Call call, Exception e, int id) {
							// setData also runs on failure, so the back button is wired even
							// though no list is shown.
							setData();
							Toast.makeText(getContext(), "加载失败，请稍后重试", Toast.LENGTH_SHORT).show();
						}

						@Override
						public void onResponse(Object response, int id) {
							parseCityList((String)response,id);
						}

						public void parseCityList(String result,int id) {

							Gson gson = new Gson();
							bean = new OneCityBean();
							if(result != null){
								// The freshly created bean is replaced by the parsed one whenever
								// a body arrives.
								bean = gson.fromJson(result, OneCityBean.class);
								if(bean.getDatas().getArea_list() != null){
									listbean = bean.getDatas().getArea_list();
									// setData runs before the adapter is created. That order is
									// fine because the click listener reads the adapter field only
									// when a row is tapped, and by then the adapter has been set.
									setData();
									adapter = new NAdressChangeAdapter(getActivity(), listbean,back_id);
									change_one.setAdapter(adapter);

								}

							}

						}
					});

	}

	private void setData() {
		change_one=(ListView) findViewById(R.id.change_one);
		one=(TextView) findViewById(R.id.one);
		// Colours the "one" label to mark the first level as the current step.
		one.setTextColor(getResources().getColor(R.color.title_bg_gold_deep));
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
				 // getItem returns the entry at the tapped position, so the id and name sent on
				 // match the row the user sees.
				 itemBean = (OneCityBean.DatasBean.AreaListBean) adapter.getItem(position);
				Log.e("1234564",""+ itemBean.getArea_id()+itemBean.getArea_name());
				Intent intent=new Intent(getActivity(), com.solrolix.ui.home.activity.nnact.NAdressTwoActivity.class);
				intent.putExtra("one_name",itemBean.getArea_name());
				intent.putExtra("one_id",itemBean.getArea_id());
				intent.putExtra("name",userName);
				intent.putExtra("phone",userPhone);
				startActivity(intent);
			}
		});
	}

	@Override
	protected void onPause() {
		super.onPause();
		// The screen finishes whenever it is paused, so it is gone once NAdressTwoActivity opens.
		// Going back from later steps does not return here.
		getActivity().finish();
	}
}
