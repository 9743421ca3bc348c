/*
 * Lets the user search for goods by keyword: typed input, a tapped hot label or a tapped history
 * entry each opens GoodListActivity with the text under the "keywords" extra. Hot labels come from
 * a GET to the search_key_list endpoint and are inflated into the flow layout. History is kept as
 * one comma-joined string in the "input" preferences file. It is mirrored in mHistoryKeywords, the
 * list the history ListView displays, so save and cleanHistory change both and then notify the
 * adapter.
 */
package com.solrolix.ui.shop.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.SearchBean;
import com.solrolix.ui.shop.activity.goodlist.GoodListActivity;
import com.solrolix.ui.shop.adapter.HistorySearchAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.LogUtil;
import com.solrolix.view.FlowLayout;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * act=index&op=search_key_list
 * <p>
 * 商品搜索 接口
 */

public class SearchActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Callers may pass a type and a starting keyword; a non-empty keyword prefills the input box.
	 */
	public static final String EXTRA_KEY_TYPE = "extra_key_type";    //传递的类别Intent key
	public static final String EXTRA_KEY_KEYWORD = "extra_key_keyword";    //传递的关键字Intent key

	/**
	 * Built directly on mHistoryKeywords, so edits to that list appear after notifyDataSetChanged.
	 */
	private ArrayAdapter<String> mArrAdapter;
	/**
	 * 搜索历史记录
	 */
	private ListView lv_search_history;
	private HistorySearchAdapter adapter;
	private TextView tv_search;
	/**
	 * 热门搜索
	 */
	private FlowLayout flowlayout_hot;
	/**
	 * The "input" preferences file; KEY_SEARCH_HISTORY_KEYWORD in it holds the newest-first,
	 * comma-joined history.
	 */
	private SharedPreferences mPref;

	private EditText input;
	private ImageView iv_back; // 返回
	private ImageView iv_delete_history_record; // 清除搜索记录
	private LayoutInflater mInflater;
	private LinearLayout mSearchHistoryLl;

	private SearchBean bean;
	private String keywords;

	public static final String KEY_SEARCH_HISTORY_KEYWORD = "key_search_history_keyword";

	private String mType;

	private List<String> mHistoryKeywords;

	private List<String> searchHistoryList = new ArrayList<>();
	private List<String> searchHotList = new ArrayList<>();

	@Override
	protected void initUI() {
		setContentView(R.layout.activity_search);
		flowlayout_hot = (FlowLayout) findViewById(R.id.flowlayout_hot);
		iv_delete_history_record = (ImageView) findViewById(R.id.iv_delete_history_record);
		mSearchHistoryLl = (LinearLayout) findViewById(R.id.ll_search_history);

		lv_search_history = (ListView) findViewById(R.id.lv_search_history);

		iv_back = (ImageView) findViewById(R.id.iv_back);
		input = (EditText) findViewById(R.id.et_input);
		tv_search = (TextView) findViewById(R.id.tv_search);
		tv_search.setOnClickListener(this);
		iv_delete_history_record.setOnClickListener(this);
		mSearchHistoryLl.setVisibility(View.VISIBLE);

		initFlowView();
		initHistoryView();

	}

	/**
	 * Sets mInflater, which parseHotKeywords needs to inflate each label, so this must run before
	 * a hot-keyword response arrives.
	 */
	private void initFlowView() {
		mInflater = LayoutInflater.from(this);
		flowlayout_hot = (FlowLayout) findViewById(R.id.flowlayout_hot);

	}

	private void initHistoryView() {
		mPref = getSharedPreferences("input", Context.MODE_PRIVATE);
		mType = getIntent().getStringExtra(EXTRA_KEY_TYPE);
		String stringExtra = getIntent().getStringExtra(EXTRA_KEY_KEYWORD);
		if (!TextUtils.isEmpty(stringExtra)) {
			input.setText(stringExtra);
		}
		// The list must exist before initSearchHistory, which keeps it when no history is stored
		// and hands it to the adapter.
		mHistoryKeywords = new ArrayList<String>();
		initSearchHistory();
	}

	@Override
	protected void initData() {
		String utl = ApiConfig.baseUrl + "act=index&op=search_key_list";
		// On error nothing is shown, so the hot area stays empty.
		OkHttpUtils.get().url(utl).build().execute(new StringCallback() {
			@Override
			public void onError(Call call, Exception e, int id) {
			}

			@Override
			public void onResponse(Object response, int id) {
				parseHotKeywords((String) response, id);
			}

			public void parseHotKeywords(String response, int id) {
				LogUtil.e("#########", response);
				Gson gson = new Gson();
				bean = gson.fromJson(response, SearchBean.class);
				if (bean !=null) {
					List<String> list = bean.getDatas().getList();
					for (int i = 0; i < list.size(); i++) {
						// Each label is inflated without attaching and added by addView below, one
						// per keyword, in list order.
						final TextView textView = (TextView) mInflater.inflate(R.layout.item_search_label, flowlayout_hot, false);
						textView.setText(list.get(i).toString());
						final String str=textView.getText().toString();
						textView.setOnClickListener(new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								// The text goes into the input first because save reads the
								// keyword from the input box, so tapping a hot label also records
								// it in history.
								input.setText(str);
								Intent intent = new Intent(getActivity(), GoodListActivity.class);
								intent.putExtra("keywords", str);
								startActivity(intent);
								save();
							}
						});
						flowlayout_hot.addView(textView);
					}
				}

			}
		});
	}

	/**
	 * 初始化搜索历史view
	 */

	public void initSearchHistory() {
		// 取出历史记录
		String keywords = mPref.getString(KEY_SEARCH_HISTORY_KEYWORD, "");
		// Example: stored "b,a," splits to ["b","a"], since split drops trailing empty strings; an
		// empty or missing value keeps the current empty list.
		if (!TextUtils.isEmpty(keywords)) {
			List<String> savedKeywords = new ArrayList<>();
			String[] split = keywords.split(",");
			for (String s : split) {
				savedKeywords.add(s);
			}
			mHistoryKeywords = savedKeywords;
		}
		mArrAdapter = new ArrayAdapter<String>(this, R.layout.item_search_history, mHistoryKeywords);
		lv_search_history.setAdapter(mArrAdapter);
		lv_search_history.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				// Picking a history entry only opens the goods list; save is not called, so the
				// history order is unchanged.
				input.setText(mHistoryKeywords.get(position));
				String str = mHistoryKeywords.get(position);
				Intent intent = new Intent(getActivity(), GoodListActivity.class);
				intent.putExtra("keywords", str);
				startActivity(intent);
			}
		});
		mArrAdapter.notifyDataSetChanged();
	}

	/**
	 * 保存历史记录
	 */
	public void save() {
		String keyword = input.getText().toString();

		String keywords = mPref.getString(KEY_SEARCH_HISTORY_KEYWORD, "");
		Log.e("tag", "" + keywords);
		Log.e("Tag", "" + keyword);
		Log.e("Tag", "" + mHistoryKeywords.contains(keyword));

		// A keyword already in the list is not saved again. Empty input saves nothing.
		if (!TextUtils.isEmpty(keyword) && !mHistoryKeywords.contains(keyword)) {
			// Once the list holds more than 20 entries, new keywords are no longer stored.
			if (mHistoryKeywords.size() > 20) {
				return;
			}
			SharedPreferences.Editor edit = mPref.edit();
			// The new keyword is prepended, matching add(0, ...) below. Example: stored "a," plus
			// keyword "b" becomes "b,a,".
			edit.putString(KEY_SEARCH_HISTORY_KEYWORD, keyword + "," + keywords);
			edit.commit();
			mHistoryKeywords.add(0, keyword);
		}
		mArrAdapter.notifyDataSetChanged();
	}

	/**
	 * 清空历史记录
	 */
	public void cleanHistory() {
		// Removing the one key drops the whole saved history; clearing the in-memory list makes
		// the adapter show nothing.
		mPref = getSharedPreferences("input", Context.MODE_PRIVATE); // 获取SharedPreferences对象
		mPref.edit().remove(KEY_SEARCH_HISTORY_KEYWORD).commit(); // 清楚保存的搜素历史纪录
		mHistoryKeywords.clear();
		mArrAdapter.notifyDataSetChanged();
		Toast.makeText(this, "已清空历史记录", Toast.LENGTH_LONG).show();
	}

	@Override
	protected void initListener() {

		iv_back.setOnClickListener(this);
		// This listener replaces the one set on the line above, so the back icon just finishes the
		// screen.
		iv_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
			case R.id.tv_search:
				String keyword = input.getText().toString();
				// Non-empty text is saved to history before the goods list opens; empty text only
				// shows a prompt.
				if (!TextUtils.isEmpty(keyword)) {
					save();
					/**
					 * 跳转到商品列表页
					 */
					Intent intent = new Intent(getActivity(), GoodListActivity.class);
					intent.putExtra("keywords", keyword);
					startActivity(intent);
				} else {
					Toast.makeText(this, "请输入搜索内容", Toast.LENGTH_LONG).show();
				}
				break;
			case R.id.iv_delete_history_record:
				cleanHistory();
				break;
		}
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
