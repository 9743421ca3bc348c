/*
 * Fetches a ranking list for the logged-in user and shows its entries in a list view, or sends the
 * user to log in first. initData calls gologin, which reads the stored key. With no key, gologin
 * starts LoginActivity and loads nothing. Otherwise loadRanking shows a loading dialog and posts
 * to the ranking URL with the key in the query string. On success it parses the JSON into
 * RedPackageSortBean and hands its term list to a new RedPackageSortAdapter on the list view. The
 * dialog is dismissed on both the error and the success path.
 */
package com.solrolix.ui.person.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.ListView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.RedPackageSortBean;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.ui.person.adapter.RedPackageSortAdapter;
import com.solrolix.util.JsonParser;
import com.solrolix.util.StringUtils;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.solrolix.view.LoadingDialog;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class RedPackageSortActivity extends BaseActivity {

    @BindView(R.id.lv_red_package_list)
    ListView lvRedPackageList;
    @BindView(R.id.title_red_package_sort)
    TitleWidget titleRedPackageSort;
    /**
     * Replaced along with adapter on every successful response, not appended to.
     */
    private List<RedPackageSortBean.DatasBean.TermListBean> list;
    private RedPackageSortAdapter adapter;

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_red_package_sort);
        // Binding right after setContentView ensures the views exist before setTitle uses the
        // bound title widget.
        ButterKnife.bind(this);
        titleRedPackageSort.setTitle("红包排行榜");
    }

    private void gologin() {
        SharedPreferences sharedPreferences = getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sharedPreferences.getString("key", null);
        // A key that was never stored comes back as null from getString; when the check reports it
        // empty, only the login screen opens and no request is made.
        if (StringUtils.isEmpty(key)) {
            Intent intent = new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        }else{
            loadRanking(key);
        }
    }

    private void loadRanking(final String key) {
        final LoadingDialog loadingDialog = new LoadingDialog(this, null);
        loadingDialog.show();
        // The key is concatenated into the URL itself; for a key of abc the result is baseUrl
        // followed by act=distributor_hbrank&key=abc.
        StringBuilder sb = new StringBuilder();
        sb.append(ApiConfig.baseUrl);
        sb.append("act=distributor_hbrank");
        sb.append("&key=" + key);
        String url = sb.toString();
        try {
            // The request is tagged with this class's simple name, and read, write and connect
            // timeouts are each 15000 ms, which is 15 seconds.
            OkHttpUtils.post()
                    .tag(this.getClass().getSimpleName())
                    .url(url)
                    .build().readTimeOut(15000)
                    .writeTimeOut(15000)
                    .connTimeOut(15000).execute(new StringCallback() {
                @Override
                public void onError(Call call, Exception e, int id) {
                    // Only the dialog is dismissed on failure; the list keeps its previous
                    // adapter, if it had one.
                    loadingDialog.dismiss();
                }

                @Override
                public void onResponse(String response, int id) {
                    parseResponse(response, id);
                }

                public void parseResponse(String responseString, int id) {
                    // Dismissing before parsing keeps the dialog from staying on screen if parsing
                    // or the list update throws.
                    loadingDialog.dismiss();
                    RedPackageSortBean sortBean = JsonParser.getInstance().fromJson(responseString, RedPackageSortBean.class);
                    // A fresh adapter is built over the new list each time instead of refreshing
                    // an existing one.
                    list = sortBean.getDatas().getTerm_list();
                    adapter = new RedPackageSortAdapter(RedPackageSortActivity.this,list);
                    lvRedPackageList.setAdapter(adapter);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void initData() {
        gologin();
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
