/*
 * Shows the withdrawal account types fetched from the server and returns the one the user taps to
 * the calling screen. initData posts the saved login key to the withdraw_enabled endpoint. The
 * callback parses the JSON into an AccountTypeBean, keeps it in the bean field and fills the
 * ListView through AccountTypeAdapter. The item click reads the name and code for the tapped
 * position from that same bean, returns them with RESULT_OK as payTitle and mCode, and finishes.
 */
package com.solrolix.ui.home.activity.myproperty;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.AccountTypeBean;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.LogUtil;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class YCKAccountTypeActivity extends BaseActivity {

    @BindView(R.id.title_account_type)
    TitleWidget titleAccountType;
    @BindView(R.id.lv_select_type)
    ListView lvSelectType;
    private String payTitle;
    private TextView tv_type;
    private AccountTypeAdapter adapter;
    private AccountTypeBean bean;
    private List<AccountTypeBean.DatasBean.WithdrawListBean> list;

    @Override
    protected void initUI() {
        // 类型
        setContentView(R.layout.activity_account_type);
        // ButterKnife.bind must run after setContentView, because it looks up title_account_type
        // and lv_select_type in the inflated layout; before it both fields are null.
        ButterKnife.bind(this);
        titleAccountType.setTitle("类型");
    }

    @Override
    protected void initData() {
        SharedPreferences sharedPreferences = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        // getString returns null when nothing is stored under "key" in the whj_login preferences,
        // and that value is sent as the key parameter as it is.
        String key = sharedPreferences.getString("key", null);
        String url = ApiConfig.baseUrl + "act=pd_tixian&op=withdraw_enabled";
        OkHttpUtils.post()
                .url(url)
                .addParams("key", key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // The response is cast to String before parsing, as the body of a
                        // StringCallback.
                        handleResponse((String) response, id);
                    }

                    private void handleResponse(final String response, int id) {
                        LogUtil.log("response=======", response);
                        Gson gson = new Gson();
                        bean = gson.fromJson(response,AccountTypeBean.class);
                        // Only a non-null bean replaces the list and the adapter. The adapter
                        // wraps the same list object that the click handler indexes, so positions
                        // in the view line up with entries in bean.
                        if (bean != null) {
                            list = bean.getDatas().getWithdraw_list();
                            LogUtil.log("list=======", "" + list);
                            //BaseAdapter小类型的adapter，直接用的BaseAdapter
                            adapter = new AccountTypeAdapter(YCKAccountTypeActivity.this,list);
                            lvSelectType.setAdapter(adapter);
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        //添加点击监听
        lvSelectType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                //设置当前选中的item
                adapter.setCurrentPosition(position);
                //更新数据
                adapter.notifyDataSetChanged();
                // The position indexes the same withdraw list the adapter displays, so tapping the
                // third row, position 2, returns the third entry's name and code.
                String name = bean.getDatas().getWithdraw_list().get(position).getName();
                String code = bean.getDatas().getWithdraw_list().get(position).getCode();
                //把值传递到前页面
                Intent intent = new Intent();
                intent.putExtra("payTitle", name);
                intent.putExtra("mCode",code);
                // The caller gets RESULT_OK with the extras payTitle, the display name, and mCode,
                // the type code. finish then closes this screen after a single tap.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    /**
     * Adapter that draws one text row per withdraw-list entry. It keeps the list reference it is
     * given, and setCurrentPosition records the tapped index in mCurrentPos.
     */
    class AccountTypeAdapter extends BaseAdapter {
        private Context context;
        private int mCurrentPos;
        private List<AccountTypeBean.DatasBean.WithdrawListBean> listBean;

        public AccountTypeAdapter(Context context,List<AccountTypeBean.DatasBean.WithdrawListBean> listBean) {
            this.context = context;
            this.listBean = listBean;
        }

        public void setCurrentPosition(int pos) {
            mCurrentPos = pos;
        }

        @Override
        public int getCount() {
            return listBean.size();
        }

        @Override
        public Object getItem(int position) {
            return listBean.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position serves as the id, so the ids run from 0 to getCount() - 1.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Recycled rows reuse the ViewHolder kept in the view's tag, so findViewById runs only
            // when a row is first inflated.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_account_type, null);
                //缓存方法简化方法
                holder = new ViewHolder();
                holder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            AccountTypeBean.DatasBean.WithdrawListBean bean = listBean.get(position);
            // Each bind writes the entry's name into the activity's payTitle field, so that field
            // holds the name of the row drawn most recently.
            payTitle = bean.getName();
            holder.typeText.setText(payTitle);
            return convertView;
        }

        class ViewHolder {
            TextView typeText;
        }
    }

}
