/*
 * Lets the user choose between no invoice and an invoice from the saved list or a new form, with a
 * content line picked from a popup. onCreate binds views through ButterKnife, sets the title and
 * requests the saved invoices; the reply fills listView through FpAdapter, and setData then
 * matches fpLlInfoTwo to isGeRen. onClick, wired by the binder for twelve views, switches on the
 * view id to change button colours, visibility and the two flags. Tapping the info text sends two
 * requests to the invoice content endpoint. getListFp's reply builds list and opens a popup under
 * that text, where picking an entry writes it back and closes the popup.
 */
package com.solrolix.ui.shop.activity;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.GDfpinfoBean;
import com.solrolix.bean.GdfpBean;
import com.solrolix.ui.shop.adapter.FpAdapter;
import com.solrolix.ui.shop.adapter.PopFpAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class GdfpActivity extends BaseActivity {
    /**
     * Each annotated field is filled in by GdfpActivity$$ViewBinder during ButterKnife.bind; the
     * fields must stay non-private for it to assign them.
     */
    @BindView(R.id.fp_title_top)
    TitleWidget fpTitleTop;
    @BindView(R.id.listView1)
    ListView listView;
    @BindView(R.id.nofp_txt_add)
    TextView nofpTxtAdd;
    @BindView(R.id.xyfp_txt_add)
    TextView xyfpTxtAdd;
    @BindView(R.id.fp_txt_new)
    TextView fpTxtNew;
    @BindView(R.id.fp_txt_type)
    TextView fpTxtType;
    @BindView(R.id.fp_txt_gr)
    TextView fpTxtGr;
    @BindView(R.id.fp_txt_dw)
    TextView fpTxtDw;
    @BindView(R.id.fp_ll_new)
    LinearLayout fpLlNew;
    @BindView(R.id.fp_edit_info)
    EditText fpEditInfo;
    @BindView(R.id.fp_ll_info_two)
    LinearLayout fpLlInfoTwo;
    @BindView(R.id.fp_txt_info)
    TextView fpTxtInfo;
    @BindView(R.id.fp_ll_info_one)
    LinearLayout fpLlInfoOne;
    @BindView(R.id.fp_txt_argee)
    TextView fpTxtArgee;
    /**
     * Created only when the saved-invoice list has rows; otherwise listView keeps no adapter.
     */
    private FpAdapter adapter;
    private GdfpBean bean;
    /**
     * Saved invoices from the last invoice_list reply; getData calls size() on it, so the reply
     * must carry datas with a list.
     */
    private List<GdfpBean.DatasBean.InvoiceListBean> listBeen;
    /**
     * Written by both content requests; whichever reply arrives last leaves its parse here.
     */
    private GDfpinfoBean fpBean;
    /**
     * true keeps fpLlInfoTwo hidden and false shows it; fp_txt_gr sets it to true, fp_txt_dw to
     * false, and setData applies it again after the list loads. It starts as true, so the block
     * starts hidden.
     */
    private boolean isGeRen = true;
    /**
     * Set to true by nofp_txt_add and to false by xyfp_txt_add.
     */
    private boolean isNoFp = true;
    /**
     * Content strings for the popup, rebuilt from scratch on each getListFp reply before
     * showPopupWindow reads them.
     */
    private List<String> list;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_gd_fp);
        // Binding must come before the title call and getData, since both use bound fields.
        ButterKnife.bind(this);
        fpTitleTop.setTitle("管理发票信息");
        getData();
    }

    private void getData() {
        // No empty check is made on the key here; the request is sent with the stored value as it
        // is.
        SharedPreferences shared = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = shared.getString("key", null);
        OkHttpUtils
                .post()
                .url(ApiConfig.BASE_URL + "act=member_invoice&op=invoice_list")
                .addParams("key", key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // On failure only a toast is shown; setData does not run, so fpLlInfoTwo
                        // keeps whatever visibility it already has.
                        Toast.makeText(getActivity(), "发票列表加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }

                    public void handleResponse(String response, int id) {
                        Gson gson = new Gson();
                        bean = new GdfpBean();
                        Log.e("FpAdapter-----", response);
                        bean = gson.fromJson(response, GdfpBean.class);
                        listBeen = bean.getDatas().getInvoice_list();
                        // An empty list leaves listView without an adapter, so it shows nothing;
                        // single-choice mode is set only when there are rows.
                        if (listBeen.size() > 0) {
                            adapter = new FpAdapter(getActivity(), listBeen);
                            listView.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            listView.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                        }
                        // Runs whether or not the list had rows.
                        setData();
                    }
                });

    }

    /**
     * Applies the same visibility that the gr and dw buttons set, taken from the flag instead of a
     * click.
     */
    private void setData() {

        if (!isGeRen) {
            fpLlInfoTwo.setVisibility(View.VISIBLE);
        } else {
            fpLlInfoTwo.setVisibility(View.GONE);
        }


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
    protected Activity getActivity() {
        return this;
    }

    @OnClick({R.id.nofp_txt_add, R.id.xyfp_txt_add, R.id.fp_txt_new, R.id.fp_txt_type, R.id.fp_txt_gr, R.id.fp_txt_dw,
            R.id.fp_ll_new, R.id.fp_edit_info, R.id.fp_ll_info_two, R.id.fp_txt_info, R.id.fp_ll_info_one,
            R.id.fp_txt_argee})
    public void onClick(View view) {
        // Bound ids with no case here (fp_txt_type, fp_ll_new, fp_edit_info, fp_ll_info_two,
        // fp_ll_info_one, fp_txt_argee) match nothing in the switch and change nothing.
        switch (view.getId()) {
            // Hides the list, the new button and the three form layouts, whatever was open before,
            // and paints this button as selected.
            case R.id.nofp_txt_add:
                xyfpTxtAdd.setBackgroundColor(getResources().getColor(R.color.white));
                xyfpTxtAdd.setTextColor(getResources().getColor(R.color.select_color));
                nofpTxtAdd.setBackgroundColor(getResources().getColor(R.color.red_text_color));
                nofpTxtAdd.setTextColor(getResources().getColor(R.color.white));
                listView.setVisibility(View.GONE);
                fpTxtNew.setVisibility(View.GONE);
                fpLlNew.setVisibility(View.GONE);
                fpLlInfoOne.setVisibility(View.GONE);
                fpLlInfoTwo.setVisibility(View.GONE);
                isNoFp = true;


                break;
            // Shows only the list and the new button; fpLlNew and the info layouts keep their
            // state until fp_txt_new is tapped.
            case R.id.xyfp_txt_add:
                isNoFp = false;
                nofpTxtAdd.setBackgroundColor(getResources().getColor(R.color.white));
                nofpTxtAdd.setTextColor(getResources().getColor(R.color.select_color));
                xyfpTxtAdd.setBackgroundColor(getResources().getColor(R.color.red_text_color));
                xyfpTxtAdd.setTextColor(getResources().getColor(R.color.white));
                listView.setVisibility(View.VISIBLE);
                fpTxtNew.setVisibility(View.VISIBLE);


                break;
            case R.id.fp_txt_new:


                // fpLlInfoTwo is not touched here, so it keeps the state that gr, dw or setData
                // last gave it.
                fpLlNew.setVisibility(View.VISIBLE);
                fpLlInfoOne.setVisibility(View.VISIBLE);

                break;
            // gr and dw work as a pair: each paints itself red and the other white, and sets the
            // flag that setData reads.
            case R.id.fp_txt_gr:

                isGeRen = true;
                fpTxtDw.setBackgroundColor(getResources().getColor(R.color.white));
                fpTxtDw.setTextColor(getResources().getColor(R.color.select_color));
                fpTxtGr.setBackgroundColor(getResources().getColor(R.color.red_text_color));
                fpTxtGr.setTextColor(getResources().getColor(R.color.white));
                fpLlInfoTwo.setVisibility(View.GONE);

                break;
            case R.id.fp_txt_dw:

                isGeRen = false;
                fpTxtGr.setBackgroundColor(getResources().getColor(R.color.white));
                fpTxtGr.setTextColor(getResources().getColor(R.color.select_color));
                fpTxtDw.setBackgroundColor(getResources().getColor(R.color.red_text_color));
                fpTxtDw.setTextColor(getResources().getColor(R.color.white));
                fpLlInfoTwo.setVisibility(View.VISIBLE);

                break;
            // Both requests are asynchronous; the popup opens once the content list has arrived.
            case R.id.fp_txt_info:
                getListFp();
                // getFpinfo only stores and logs the content list; the popup does not depend on
                // its reply.
                getFpinfo();

                break;
        }
    }

    /**
     * Fetches the same content list as getListFp and keeps it in fpBean; a failure shows nothing.
     */
    private void getFpinfo() {

        SharedPreferences shared = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = shared.getString("key", null);
        OkHttpUtils
                .post()
                .url(ApiConfig.BASE_URL + "act=member_invoice&op=invoice_content_list")
                .addParams("key", key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }

                    public void handleResponse(String response, int id) {
                        Gson gson = new Gson();
                        fpBean = new GDfpinfoBean();
                        fpBean = gson.fromJson(response, GDfpinfoBean.class);
                        // Logs the first entry when the content list is not empty.
                        if (!fpBean.getDatas().getInvoice_content_list().isEmpty()) {
                            Log.e("ccccccc", fpBean.getDatas().getInvoice_content_list().get(0));
                        }
                    }

                });

    }

    /**
     * Each call opens a new popup when its reply arrives, so two taps on the info text give two
     * popups.
     */
    private void getListFp() {
        SharedPreferences shared = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = shared.getString("key", null);
        OkHttpUtils
                .post()
                .url(ApiConfig.BASE_URL + "act=member_invoice&op=invoice_content_list")
                .addParams("key", key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        Toast.makeText(getActivity(), "发票内容加载失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(Object response, int id) {
                        handleResponse((String) response, id);
                    }

                    public void handleResponse(String response, int id) {
                        Gson gson = new Gson();
                        fpBean = new GDfpinfoBean();
                        fpBean = gson.fromJson(response, GDfpinfoBean.class);
                        Log.e("response", response);
                        // A fresh list for each reply means the popup shows only this reply's
                        // entries; for example, three strings in the reply give three rows.
                        list = new ArrayList<>();

                        for (int i = 0; i < fpBean.getDatas().getInvoice_content_list().size(); i++) {
                            list.add(fpBean.getDatas().getInvoice_content_list().get(i));
                        }
                        // The popup hangs under fpTxtInfo, the view whose text a pick replaces.
                        showPopupWindow(fpTxtInfo);

                    }
                });

    }

    private void showPopupWindow(View view) {
        // 利用layoutInflater获得View
        LayoutInflater inflater = LayoutInflater.from(getActivity());
        View popview = inflater.inflate(R.layout.pop_fp_tc, null);

        // Full width and the height of its content; the final true makes the window focusable, so
        // it takes key and touch focus while open.
        final PopupWindow window = new PopupWindow(popview,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT, true);


        ListView pop_lv = (ListView) popview.findViewById(R.id.pop_fp_lv);
        PopFpAdapter popadapter = new PopFpAdapter(getActivity(), list);
        pop_lv.setAdapter(popadapter);
        // A pick copies the entry's text into fpTxtInfo and closes the window; position is not
        // used.
        popadapter.setsubClickListener(new PopFpAdapter.SubClickListener() {
            @Override
            public void onSubClick(View v, String content, int position) {
                fpTxtInfo.setText(content);
                window.dismiss();

            }
        });
        window.setTouchable(true);
        // The touch is only logged, then goes on to the window's normal handling, so taps on the
        // list still reach PopFpAdapter.
        window.setTouchInterceptor(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.i("mengdd", "onTouch : ");
                // 这里如果返回true的话，touch事件将被拦截
                return false;
            }
        });
        // 设置PopupWindow的背景
        window.setBackgroundDrawable(getResources().getDrawable(R.color.white));
        // showAsDropDown places the window under the anchor view's bottom-left corner.
        window.showAsDropDown(view);
    }
}
