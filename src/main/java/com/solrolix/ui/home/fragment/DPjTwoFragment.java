/*
 * Shows the list of shop categories and records the one the user taps. Once the activity exists,
 * gologin checks the "whj_login" preferences for a login key and either opens LoginActivity or
 * fetches the category list into a ListView. Tapping a category stores its sc_id in the same
 * preferences, where DPjOneFragment reads it to filter its store listing, and then opens
 * DPJActivity.
 */
package com.solrolix.ui.home.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.DpjTwoBean;
import com.solrolix.bean.ImaeCodeBean;
import com.solrolix.ui.home.activity.dpj.DPJActivity;
import com.solrolix.ui.home.adapter.DpjTwoAdapter;
import com.solrolix.ui.login.LoginActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class DPjTwoFragment extends Fragment {
    private ListView dpj_lv_two;
    private EditText djj_edit_word;
    private ImageView djj_img_yzm;
    private EditText djj_txt_km;
    private TextView djj_txt_next;
    private ImaeCodeBean imgBean;
    private List<DpjTwoBean.DatasBean.ClassListBean> listBeen;
    private DpjTwoBean bean;
    private DpjTwoAdapter adapter;
    private DpjTwoBean.DatasBean.ClassListBean itemBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // No views are looked up here, because the list is found later through the activity once
        // this layout is attached.
        return inflater.inflate(R.layout.dpj_two, null, false);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Runs after onCreateView, so the inflated layout is present when getData looks up its
        // list.
        gologin();
    }

    private void gologin() {
        SharedPreferences sp=getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE) ;
        String key=sp.getString("key",null);
        // Without a key the category request is not sent at all, and the login screen opens
        // instead.
        if (StringUtils.isEmpty(key)){
            Intent intent=new Intent(getActivity(), LoginActivity.class);
            getActivity().startActivity(intent);
        }else {
            getData();
        }
    }

    private void getData() {
        // The lookup goes through the activity's view tree, so it finds the list only while this
        // fragment's layout is attached there.
        dpj_lv_two = (ListView) getActivity().findViewById(R.id.dpj_lv_two);
        String url= ApiConfig.baseUrl+"act=shop_class&_=1493186137104";
        // The request is asynchronous, so the click listener below is set right away, before any
        // adapter exists.
        OkHttpUtils.get().url(url).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(Object response, int id) {
                handleResponse((String) response, id);
            }

            public void handleResponse(String ress, int id){
                Gson gson=new Gson();
                bean=new DpjTwoBean();
                bean=gson.fromJson(ress,DpjTwoBean.class);
                // A response without datas leaves the list as it was.
                if (bean.getDatas()!=null) {
                    listBeen = bean.getDatas().getClass_list();
                    adapter = new DpjTwoAdapter(getActivity(), listBeen);
                    dpj_lv_two.setAdapter(adapter);
                    adapter.notifyDataSetChanged();

                }
            }
        });
        dpj_lv_two.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                 // The tapped category is read by position from the current adapter.
                 itemBean = (DpjTwoBean.DatasBean.ClassListBean) adapter.getItem(i);
                 Intent intent=new Intent(getActivity(), DPJActivity.class);
                 // The sc_id is saved before the activity starts.
                 saveId(itemBean.getSc_id());
                startActivity(intent);
            }
        });
    }

    /**
     * commit writes synchronously and replaces any earlier sc_id, so the new value is in place by
     * the time DPJActivity starts.
     */
    private void saveId(String strId) {
        SharedPreferences sp=getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE) ;
        SharedPreferences.Editor editor=sp.edit();
        editor.putString("sc_id",strId);
        editor.commit();
    }

}
