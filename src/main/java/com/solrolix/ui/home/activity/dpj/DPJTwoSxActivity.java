/*
 * Lets the user set a price range, pick an area and tick three flags, then returns the choices to
 * the caller as intent extras through setResult. initUI binds the views, hides the glsx_ll_zp row
 * and installs a confirm listener that returns only the minimum and maximum price. Tapping the
 * address field fetches the area list and shows it in a drop-down popup. Picking an entry fills
 * the address text and calls onSxinfo, which replaces the confirm listener with one that also
 * returns the area id and the checked flags.
 */
package com.solrolix.ui.home.activity.dpj;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.OneCityBean;
import com.solrolix.ui.shop.adapter.GLSXAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class DPJTwoSxActivity extends BaseActivity {
    private TitleWidget sx_title_top;
    private EditText glsx_edit_min, glsx_edit_max, sx_edit_min, sx_edit_max;
    private TextView sx_txt_agree, glsx_edit_adress, glsx_txt_agree;
    private LinearLayout glsx_ll_zp;
    private CheckBox glsx_txt_xn, glsx_txt_zp, glsx_txt_xszk;
    private OneCityBean bean;
    private List<OneCityBean.DatasBean.AreaListBean> listBean;
    private String xarea_id = null;
    private GLSXAdapter adapter;
    // 获取一级城市
    private String oneUrl = ApiConfig.baseUrl + "act=area&op=area_list&area_id=0";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_gl_sx);
        glsx_ll_zp = (LinearLayout) findViewById(R.id.glsx_ll_zp);
        glsx_ll_zp.setVisibility(View.GONE);
        glsx_edit_min = (EditText) findViewById(R.id.glsx_edit_min);
        glsx_edit_max = (EditText) findViewById(R.id.glsx_edit_max);
        glsx_txt_zp = (CheckBox) findViewById(R.id.glsx_txt_zp);
        glsx_txt_xszk = (CheckBox) findViewById(R.id.glsx_txt_xszk);
        glsx_txt_xn = (CheckBox) findViewById(R.id.glsx_txt_xn);
        glsx_edit_adress = (TextView) findViewById(R.id.glsx_edit_adress);
        // Each tap starts a new request; the popup is opened from the response, not from here.
        glsx_edit_adress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCityOne();
            }
        });
        glsx_txt_agree = (TextView) findViewById(R.id.glsx_txt_agree);
        glsx_txt_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Until an area is picked this is the only confirm listener, so the result carries
                // just the price extras. For example, min "10" and max "50" give "&price_from=10"
                // and "&price_to=50".
                Intent intent = new Intent();
                if (glsx_edit_min.getText().toString() != null) {
                    intent.putExtra("min", "&price_from=" + glsx_edit_min.getText().toString());
                }
                if (glsx_edit_max.getText().toString() != null) {
                    intent.putExtra("max", "&price_to=" + glsx_edit_max.getText().toString());
                }
                // setResult has to come before finish for the result to reach the activity that
                // started this one.
                setResult(RESULT_OK, intent);
                getActivity().finish();
            }
        });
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

    private void getCityOne() {
        OkHttpUtils
                .get()
                .url(oneUrl)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        // The response is cast to String because parseCityResponse takes the raw
                        // JSON body.
                        parseCityResponse((String) response, id);
                    }

                    private void parseCityResponse(String response, int id) {
                        Gson gson = new Gson();
                        // If the body is null, this empty bean stays and no popup appears.
                        bean = new OneCityBean();
                        if (response != null) {
                            bean = gson.fromJson(response, OneCityBean.class);
                            // The response must contain a datas object for this call to succeed;
                            // the popup opens only when its area_list is non-null.
                            if (bean.getDatas().getArea_list() != null) {
                                listBean = bean.getDatas().getArea_list();
                                // The popup is anchored under the address field that started the
                                // request.
                                showPopupWindow(glsx_edit_adress);
                            }
                        }
                    }
                });
    }

    private void showPopupWindow(View view) {
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_list_sxadress,
                null);
        // The last argument makes the popup focusable, so it takes touch and key input until it is
        // dismissed.
        final PopupWindow popupWindow = new PopupWindow(contentView, LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT, true);
        ListView listView = (ListView) contentView.findViewById(R.id.sx_change_one);
        // A new adapter is built for every popup from the latest listBean, so the list always
        // reflects the most recent response.
        adapter = new GLSXAdapter(getActivity(), listBean);
        listView.setAdapter(adapter);
        adapter.setsubClickListener(new GLSXAdapter.OnSubClickListener() {
            @Override
            public void onSubClick(View v, String city, String area_id, int posion) {
                // Choosing an entry closes the popup and hands the area id to onSxinfo, which
                // rebinds the confirm button.
                glsx_edit_adress.setText(city);
                xarea_id = area_id;
                popupWindow.dismiss();
                onSxinfo(area_id);
            }
        });
        popupWindow.setTouchable(true);
        // Setting a background drawable lets the popup be dismissed by touching outside it.
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        popupWindow.showAsDropDown(view);
    }

    // 全部筛选
    private void onSxinfo(final String id) {
        Log.e("dddddd", id);
        // This replaces the listener set in initUI, and a later pick replaces it again, so the
        // confirm button always captures the newest area id.
        glsx_txt_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // id is passed as the raw area id, not as a query fragment like the other extras.
                if (id != null) {
                    intent.putExtra("id", id);
                }
                // A box that is not ticked adds no extra at all, so the caller sees a missing key
                // rather than a zero flag.
                if (glsx_txt_zp.isChecked()) {
                    intent.putExtra("zp", "&gift=1");
                }
                if (glsx_txt_xszk.isChecked()) {
                    intent.putExtra("xszk", "&xianshi=1");
                }
                if (glsx_txt_xn.isChecked()) {
                    intent.putExtra("xn", "&virtual=1");
                }
                // The price extras match those in the initUI listener, so they survive the
                // listener swap.
                if (glsx_edit_min.getText().toString() != null) {
                    intent.putExtra("min", "&price_from=" + glsx_edit_min.getText().toString());
                }
                if (glsx_edit_max.getText().toString() != null) {
                    intent.putExtra("max", "&price_to=" + glsx_edit_max.getText().toString());
                }
                setResult(RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }

}
