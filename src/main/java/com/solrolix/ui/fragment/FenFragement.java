/*
 * Shows the subcategories of one top-level category in a list. onCreateView reads the category id
 * from the arguments and requests that category's children. The callback parses the JSON into
 * class_list and posts message 0, and the handler then wraps the list in a Pro_type_adapter and
 * sets it on the ListView.
 */
package com.solrolix.ui.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.bean.detailsInfo;
import com.solrolix.ui.shop.adapter.Pro_type_adapter;
import com.solrolix.util.ApiConfig;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

/**
 * 分类右侧fragment
 */
public class FenFragement extends Fragment {
    @BindView(R.id.toptype)
    TextView toptype;
    @BindView(R.id.listView)
    ListView listView;
    @BindView(R.id.hint_img)
    ImageView hintImg;
    private Pro_type_adapter adapter;

    private List<detailsInfo.DatasBean.ClassListBean> class_list;
    private detailsInfo detailsInfo;
    private Handler handler;
    private String gc_id;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_fen, null);
        ButterKnife.bind(this, inflate);

        // 获取分类id
        Bundle arguments = getArguments();
        // The "typename" value is the gc_id put there by CategoryFragment's pager adapter. With no
        // arguments bundle, getArguments returns null and this line throws NullPointerException.
        gc_id = arguments.getString("typename");
        Log.d("+++++", " + gcid = " + gc_id);

        // 请求二级分类数据
        GetTypeList();

        // Assigned after GetTypeList has started the request; parseTypeList posts to this handler
        // once the body is parsed.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                switch (msg.what) {
                    case 0:
                        adapter = new Pro_type_adapter(getActivity(), class_list);
                        listView.setAdapter(adapter);
                        break;
                }
            }
        };
        return inflate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    private void GetTypeList() {
        // Same goods_class endpoint with op=get_child_all. gc_id is sent as a query parameter and
        // selects which category's children come back.
        String url = ApiConfig.BASE_URL + "act=goods_class&op=get_child_all";
        OkHttpUtils.get().url(url)
                .addParams("gc_id", gc_id)
                .build()
                .execute(new StringCallback() {
                    // Holds the latest parsed body. onResponse's own parameter of the same name
                    // hides it there, so only parseTypeList writes it.
                    private detailsInfo response;

                    @Override
                    public void onResponse(Object response, int id) {
                        parseTypeList((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                        Log.e("aaaaa", e.toString());
                    }

                    public void parseTypeList(String str, int id) {
                        Log.d("++++++", " + res = " + str);
                        Gson gson = new Gson();
                        response = gson.fromJson(str, detailsInfo.class);
                        // class_list is replaced as a whole, and the handler builds a new adapter
                        // around it rather than updating an old one.
                        class_list = response.getDatas().getClass_list();
                        handler.sendEmptyMessage(0);
                    }
                });
    }
}
