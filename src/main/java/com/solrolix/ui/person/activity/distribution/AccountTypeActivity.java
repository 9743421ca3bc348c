/*
 * Shows a list of withdrawal account types fetched from the server and hands the one the user taps
 * back to the calling activity. initUI sets the layout, binds the views and titles the screen.
 * initData posts the stored login key to the withdraw_enabled endpoint and, when the JSON reply
 * parses, fills the list through AccountTypeAdapter. initListener returns the tapped entry's name
 * and code as result extras payTitle and mCode and closes the screen. The parsed bean and the
 * adapter are fields shared by the network callback and the click handler, so a tap relies on the
 * response having set them first.
 */
package com.solrolix.ui.person.activity.distribution;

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

public class AccountTypeActivity extends BaseActivity {

    @BindView(R.id.title_account_type)
    TitleWidget titleAccountType;
    @BindView(R.id.lv_select_type)
    ListView lvSelectType;
    private AccountTypeBean bean;
    private List<AccountTypeBean.DatasBean.WithdrawListBean> list;
    private AccountTypeAdapter adapter;
    private TextView tv_type;
    private String payTitle;

    @Override
    protected Context getContext() {
        return this;
    }

    @Override
    protected Activity getActivity() {
        return this;
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_account_type);
        ButterKnife.bind(this);
        titleAccountType.setTitle("类型");
    }

    @Override
    protected void initData() {
        // The key comes from the private whj_login preferences and is null if none was saved; it
        // is sent as the key parameter either way.
        SharedPreferences pre = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = pre.getString("key", null);
        String url = ApiConfig.baseUrl + "act=withdraw&op=withdraw_enabled";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("key", key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        parseResponse(((String) response), id);
                    }

                    // Turns the raw JSON into the bean. A null bean leaves the list without an
                    // adapter, and getDatas() is read without a check, so the reply needs a datas
                    // object.
                    public void parseResponse(String response, int id) {

                        LogUtil.log("response=======", response);
                        Gson mGson = new Gson();
                        bean = mGson.fromJson(response, AccountTypeBean.class);
                        if (bean != null) {
                            list = bean.getDatas().getWithdraw_list();
                            LogUtil.log("list=======", list + "");
                            adapter = new AccountTypeAdapter(AccountTypeActivity.this, list);
                            // The adapter wraps the same withdraw list the click handler later
                            // reads from bean, so row positions and list indexes line up.
                            lvSelectType.setAdapter(adapter);
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        lvSelectType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                adapter.setCurrentPosition(position);
                adapter.notifyDataSetChanged();

                // Position indexes withdraw_list directly, e.g. tapping the third row (position 2)
                // returns entry 2's name and code.
                String title = bean.getDatas().getWithdraw_list().get(position).getName();
                String mCode = bean.getDatas().getWithdraw_list().get(position).getCode();
                Intent intent=new Intent();
                intent.putExtra("payTitle",title);
                intent.putExtra("mCode",mCode);
                // RESULT_OK plus the two extras is what the starting activity receives once finish
                // closes this screen.
                setResult(RESULT_OK,intent);
                finish();
            }
        });
    }


    /**
     * Adapts the withdraw list to one text row per entry, reusing recycled rows through a
     * ViewHolder kept in each row's tag.
     */
    class AccountTypeAdapter extends BaseAdapter {


        private Context context;
        private List<AccountTypeBean.DatasBean.WithdrawListBean> listBean;
        /**
         * Index of the last tapped row, set by the click handler and zero until then.
         */
        private int mCurrentPos;

        public AccountTypeAdapter(Context context, List<AccountTypeBean.DatasBean.WithdrawListBean> list) {
            this.context = context;
            listBean = list;
        }

        public void setCurrentPosition(int position) {
            mCurrentPos = position;
        }

        @Override
        public int getCount() {
            // One row per entry, e.g. a list of three entries gives three rows.
            return listBean.size();
        }

        @Override
        public Object getItem(int position) {
            return listBean.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The position itself serves as the id, so ids run from 0 to getCount() - 1.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            // With no recycled row the item layout is inflated and its TextView cached in the tag.
            // Otherwise the cached holder saves another findViewById.
            if (convertView == null) {
                convertView = View.inflate(context, R.layout.item_account_type, null);
                viewHolder = new ViewHolder();
                viewHolder.typeText = (TextView) convertView.findViewById(R.id.tv_type);
                convertView.setTag(viewHolder);
            } else {

                viewHolder = (ViewHolder) convertView.getTag();
            }
            final AccountTypeBean.DatasBean.WithdrawListBean bean = listBean.get(position);
            // This sets the outer activity's payTitle on each row draw, so it holds the name of
            // whichever row was drawn last.
            payTitle = bean.getName();
            viewHolder.typeText.setText(payTitle);
            return convertView;
        }


        class ViewHolder {
            TextView typeText;
        }
    }

}
