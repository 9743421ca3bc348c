/*
 * Shows a goods filter form and returns the chosen filters to the calling activity as ready-made
 * URL query fragments. Three chip views flip boolean flags on tap, two edit fields hold a price
 * range, and tapping the address field fetches a region list over HTTP and shows it in a drop-down
 * popup. Picking a region stores its id and swaps the confirm listener for one that also returns
 * an "&area_id=" fragment. Either confirm listener echoes the incoming "ksw" keyword back as
 * "ksw_back", sets RESULT_OK with the extras and finishes the activity.
 */
package com.solrolix.ui.shop.activity.goodlist;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.OneCityBean;
import com.solrolix.ui.shop.adapter.GLSXAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

//商品筛选
public class GLSXActivity extends BaseActivity {

    private TitleWidget glsx_title_top;
    private EditText glsx_edit_min;//最低价
    private EditText glsx_edit_max;//最高价
    private TextView glsx_txt_zp;//赠品
    private TextView glsx_txt_xszk;//限时折扣
    private TextView glsx_txt_xn;//虚拟商品
    private TextView glsx_edit_adress;//地址
    private GLSXAdapter adapter;
    /**
     * Fixed request for the region list with area_id=0; it holds no state, so every tap on the
     * address field sends this same request again.
     */
    private String oneUrl = ApiConfig.baseUrl + "act=area&op=area_list&area_id=0";
    /**
     * Region id from the latest popup pick; it stays null until a region is chosen and is only
     * handed on to onSxinfo.
     */
    private String xarea_id = null;
    private OneCityBean bean;
    /**
     * Set by handleResponse just before showPopupWindow builds the adapter from it, so the popup
     * lists the rows of the latest parsed response.
     */
    private List<OneCityBean.DatasBean.AreaListBean> listBean;
    /**
     * Selection flags for the gift, limited-time discount and virtual chips, in that order; false
     * means unselected, and each tap flips one flag and restyles its chip.
     */
    private boolean isSelect1 = false;
    private boolean isSelect2 = false;
    private boolean isSelect3 = false;
    private TextView glsx_txt_agree;
    private String keyword;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read after super.onCreate; the confirm listeners read keyword only when tapped and send
        // "" whenever StringUtils.isEmpty reports it empty.
        keyword=getIntent().getStringExtra("ksw");
    }

    @Override
    protected void initUI() {
        setContentView(R.layout.activity_gl_sx);
        glsx_title_top = (TitleWidget) findViewById(R.id.glsx_title_top);
        glsx_title_top.setTitle("商品筛选");
        glsx_edit_min = (EditText) findViewById(R.id.glsx_edit_min);
        glsx_edit_max = (EditText) findViewById(R.id.glsx_edit_max);
        glsx_txt_zp = (TextView) findViewById(R.id.glsx_txt_zp);
        glsx_txt_xszk = (TextView) findViewById(R.id.glsx_txt_xszk);
        glsx_txt_xn = (TextView) findViewById(R.id.glsx_txt_xn);
        glsx_edit_adress = (TextView) findViewById(R.id.glsx_edit_adress);
        //获得第一级地址监听
        glsx_edit_adress.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getCityOne();
            }
        });
        glsx_txt_zp.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A gray frame with select_color text marks an unselected chip, and a gold round
                // shape with white text marks a selected one; two taps return the chip to
                // unselected with isSelect1 false.
                if (isSelect1) {
                    glsx_txt_zp.setBackground(getResources().getDrawable(R.drawable.gray_frame_shape));
                    glsx_txt_zp.setTextColor(getResources().getColor(R.color.select_color));
                    isSelect1 = false;
                } else {
                    glsx_txt_zp.setBackground(getResources().getDrawable(R.drawable.gold_round));
                    glsx_txt_zp.setTextColor(getResources().getColor(R.color.white));

                    isSelect1 = true;
                }
            }
        });
        // Same toggle as the gift chip, driving isSelect2 and the "&xianshi=1" extra on confirm.
        glsx_txt_xszk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelect2) {
                    glsx_txt_xszk.setBackground(getResources().getDrawable(R.drawable.gray_frame_shape));
                    glsx_txt_xszk.setTextColor(getResources().getColor(R.color.select_color));
                    isSelect2 = false;
                } else {
                    glsx_txt_xszk.setBackground(getResources().getDrawable(R.drawable.gold_round));
                    glsx_txt_xszk.setTextColor(getResources().getColor(R.color.white));
                    isSelect2 = true;
                }
            }
        });
        // Same toggle again, driving isSelect3 and the "&virtual=1" extra on confirm.
        glsx_txt_xn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isSelect3) {
                    glsx_txt_xn.setBackground(getResources().getDrawable(R.drawable.gray_frame_shape));
                    glsx_txt_xn.setTextColor(getResources().getColor(R.color.select_color));
                    isSelect3 = false;
                } else {
                    glsx_txt_xn.setBackground(getResources().getDrawable(R.drawable.gold_round));
                    glsx_txt_xn.setTextColor(getResources().getColor(R.color.white));
                    isSelect3 = true;
                }
            }
        });
        //点击确定
        glsx_txt_agree = (TextView) findViewById(R.id.glsx_txt_agree);
        // Each extra begins with "&" so the caller can append them; with gift selected, min "10"
        // and max empty, the result holds zp="&gift=1" and min="&price_from=10" and has no max
        // extra.
        glsx_txt_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                if (StringUtils.isEmpty(keyword)) {
                    intent.putExtra("ksw_back","");
                }else {
                    intent.putExtra("ksw_back",keyword);
                }
                // Re-applies the style that matches each flag, then adds an extra only for
                // selected chips; an unselected chip leaves its key absent rather than empty.
                if (isSelect1) {
                    glsx_txt_zp.setBackground(getResources().getDrawable(R.drawable.gold_round));
                    glsx_txt_zp.setTextColor(getResources().getColor(R.color.white));
                    intent.putExtra("zp", "&gift=1");
                } else {
                    glsx_txt_zp.setBackground(getResources().getDrawable(R.drawable.gray_frame_shape));
                    glsx_txt_zp.setTextColor(getResources().getColor(R.color.select_color));
                }
                if (isSelect2) {
                    glsx_txt_xszk.setBackground(getResources().getDrawable(R.drawable.gold_round));
                    glsx_txt_xszk.setTextColor(getResources().getColor(R.color.white));
                    intent.putExtra("xszk", "&xianshi=1");
                } else {
                    glsx_txt_xszk.setBackground(getResources().getDrawable(R.drawable.gray_frame_shape));
                    glsx_txt_xszk.setTextColor(getResources().getColor(R.color.select_color));
                }
                if (isSelect3) {
                    glsx_txt_xn.setBackground(getResources().getDrawable(R.drawable.gold_round));
                    glsx_txt_xn.setTextColor(getResources().getColor(R.color.white));
                    intent.putExtra("xn", "&virtual=1");
                } else {
                    glsx_txt_xn.setBackground(getResources().getDrawable(R.drawable.gray_frame_shape));
                    glsx_txt_xn.setTextColor(getResources().getColor(R.color.select_color));
                }
                // The field text is appended to the fragment exactly as typed, and an empty field
                // omits its extra, so a range with only one bound is allowed.
                if (!StringUtils.isEmpty(glsx_edit_min.getText().toString())) {
                    intent.putExtra("min", "&price_from=" + glsx_edit_min.getText().toString());
                }
                if (!StringUtils.isEmpty(glsx_edit_max.getText().toString())) {
                    intent.putExtra("max", "&price_to=" + glsx_edit_max.getText().toString());
                }
                // setResult has to come before finish so that the caller receives RESULT_OK
                // together with these extras.
                GLSXActivity.this.setResult(RESULT_OK, intent);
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

    //获取地址第一级别
    private void getCityOne() {
        // Asynchronous GET; the popup opens from the response callback, and onError does nothing,
        // so a failed request leaves the form unchanged.
        OkHttpUtils.get().url(oneUrl).build().execute(new StringCallback() {
            @Override
            public void onResponse(String response, int id) {
                handleResponse(response, id);
            }

            @Override
            public void onError(Call call, Exception e, int id) {
            }

            public void handleResponse(String response, int id) {

                Gson gson = new Gson();
                bean = new OneCityBean();
                // A null response, malformed JSON (bean becomes null) or a missing datas or
                // area_list leaves listBean untouched and shows no popup.
                if (response != null) {
                    try {
                        bean = gson.fromJson(response, OneCityBean.class);
                    } catch (JsonSyntaxException e) {
                        bean = null;
                    }
                    if (bean != null && bean.getDatas() != null && bean.getDatas().getArea_list() != null) {
                        listBean = bean.getDatas().getArea_list();
                        // The popup is always anchored to the address field.
                        showPopupWindow(glsx_edit_adress);
                    }
                }
            }
        });
    }

    private void showPopupWindow(View v) {
        // 一个自定义的布局，作为显示的内容
        View contentView = LayoutInflater.from(getActivity()).inflate(R.layout.pop_list_sxadress, null);
        // The final true makes the popup focusable; a new popup and a new adapter are built on
        // every successful fetch.
        final PopupWindow popupWindow = new PopupWindow(contentView,
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        ListView listView = (ListView) contentView.findViewById(R.id.sx_change_one);
        adapter = new GLSXAdapter(getActivity(), listBean);
        listView.setAdapter(adapter);
        adapter.setsubClickListener(new GLSXAdapter.OnSubClickListener() {
            @Override
            public void onSubClick(View v, String name, String area_id, int position) {
                glsx_edit_adress.setText(name);
                xarea_id = area_id;
                popupWindow.dismiss();
                onSxinfo(xarea_id);
            }
        });
        popupWindow.setTouchable(true);
        popupWindow.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        // Opens directly below the anchor view passed in.
        popupWindow.showAsDropDown(v);
    }

    /**
     * id is final because the anonymous listener captures it; it holds the same area_id as
     * xarea_id at the time of the pick.
     */
    private void onSxinfo(final String id) {
        Log.e("dddddd",id);
        // Picking a region replaces the confirm listener set in initUI, so from then on the result
        // carries "id" as well as "ksw_back". Each new pick replaces it again with the latest id.
        glsx_txt_agree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                // Same keyword echo as the initUI listener, written as one conditional expression.
                intent.putExtra("ksw_back", StringUtils.isEmpty(keyword) ? "" : keyword);
                // id comes from the adapter's click callback and goes back as an "&area_id="
                // fragment like the other extras. The extra is left out if it is null.
                if (id != null) {
                    intent.putExtra("id","&area_id=" + id);
                }
                // Chip handling for gift and discount matches the initUI listener, so their extras
                // do not depend on which listener is active.
                if (isSelect1) {
                    glsx_txt_zp.setBackground(getResources().getDrawable(R.drawable.gold_round));
                    glsx_txt_zp.setTextColor(getResources().getColor(R.color.white));
                    intent.putExtra("zp", "&gift=1");
                } else {
                    glsx_txt_zp.setBackground(getResources().getDrawable(R.drawable.gray_frame_shape));
                    glsx_txt_zp.setTextColor(getResources().getColor(R.color.select_color));
                }
                if (isSelect2) {
                    glsx_txt_xszk.setBackground(getResources().getDrawable(R.drawable.gold_round));
                    glsx_txt_xszk.setTextColor(getResources().getColor(R.color.white));
                    intent.putExtra("xszk", "&xianshi=1");
                } else {
                    glsx_txt_xszk.setBackground(getResources().getDrawable(R.drawable.gray_frame_shape));
                    glsx_txt_xszk.setTextColor(getResources().getColor(R.color.select_color));
                }
                // Only the text color follows isSelect3 here; the chip's background stays as its
                // last tap set it, while the "&virtual=1" extra is still added when selected.
                if (isSelect3) {
                    glsx_txt_xn.setTextColor(getResources().getColor(R.color.white));
                    intent.putExtra("xn", "&virtual=1");
                } else {
                    glsx_txt_xn.setTextColor(getResources().getColor(R.color.select_color));
                }
                if (!StringUtils.isEmpty(glsx_edit_min.getText().toString())) {
                    intent.putExtra("min", "&price_from=" + glsx_edit_min.getText().toString());
                }
                if (!StringUtils.isEmpty(glsx_edit_max.getText().toString())) {
                    intent.putExtra("max", "&price_to=" + glsx_edit_max.getText().toString());
                }
                // As in initUI, the result is set before finish so the caller gets the region
                // fragment along with the other extras.
                GLSXActivity.this.setResult(RESULT_OK, intent);
                getActivity().finish();
            }
        });
    }
}
