/*
 * Fragment that shows a store's promotions. After its activity is created, it reads a saved store
 * id and posts it to the store promotion endpoint. The reply is parsed twice: Gson fills the
 * time-limited promotion list, and org.json fills the mansong section with its rules list.
 * onDestroyView releases the Butter Knife bindings, so the response handler first checks that the
 * view still exists before touching any field.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.solrolix.R;
import com.solrolix.bean.DPJFourBean;
import com.solrolix.bean.MjsBean;
import com.solrolix.component.NoScrollListView;
import com.solrolix.ui.home.activity.dpj.DpjGLActivity;
import com.solrolix.ui.home.adapter.FourFragmetAdapter;
import com.solrolix.ui.shop.adapter.MjsAdapter;
import com.solrolix.util.ApiConfig;
import com.solrolix.util.StringUtils;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

import org.json.JSONArray;
import org.json.JSONObject;

public class FourFragment extends Fragment {

    @BindView(R.id.ffour_lv_main)
    NoScrollListView ffourLvMain;
    @BindView(R.id.img_test)
    ImageView imgTest;
    Unbinder unbinder;
    private DPJFourBean bean;
    private FourFragmetAdapter adapter;
    private List<DPJFourBean.DatasBean.PromotionBean.XianshiBean> listbean;
    private DPJFourBean.DatasBean.PromotionBean.XianshiBean itembean;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.ll_no_data)
    LinearLayout llNoData;
    @BindView(R.id.four_txt_name)
    TextView fourTxtName;
    @BindView(R.id.four_txt_time)
    TextView fourTxtTime;
    @BindView(R.id.four_txt_info)
    TextView fourTxtInfo;
    @BindView(R.id.four_txt_say)
    TextView fourTxtSay;
    @BindView(R.id.four_ll_hd)
    LinearLayout fourLlHd;
    @BindView(R.id.four_img_img)
    ImageView fourImgImg;
    @BindView(R.id.four_lv_mjs)
    NoScrollListView fourLvMjs;
    private List<MjsBean> mjsBeanList;
    private MjsBean mjsBean ;
    private MjsAdapter mjsAdapter;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dpj_fragment_four, null, false);
        // The returned unbinder is kept so onDestroyView can null the bound fields.
        unbinder = ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The request starts here rather than in onCreateView, because initView reads shared
        // preferences through the activity.
        initView();
    }

    private void initView() {
        SharedPreferences preferences = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        preferences.getString("key", null);
        // Null when no store_id was saved. Then no request is made and the views keep their
        // layout defaults.
        String storeId = preferences.getString("store_id", null);
        if (storeId == null) {
            return;
        }
        //线上请求
        OkHttpUtils.post()
                .url(ApiConfig.BASE_URL + "act=store&op=store_promotion")
                .addParams("store_id", storeId)
                .build()
                .execute(new StringCallback() {
                    // Request failures are ignored, so the views keep their layout defaults.
                    @Override
                    public void onError(Call call, Exception e, int id) {


                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseResponse(response, id);

                    }

                    public void parseResponse(final String json, int id) {
                        // A reply that arrives after onDestroyView finds no view, and it returns
                        // before touching the bound fields, which unbind has already set to null.
                        if (getView() == null) {
                            return;
                        }
                        Gson gson = new Gson();
                        bean = new DPJFourBean();
                        // The empty case is detected only by this exact reply text. For that
                        // reply, the parse below then fails because promotion is an array, and the
                        // catch hides the mansong section again. A differently formatted empty
                        // reply goes to the Gson branch instead.
                        if (json.equals("{\"code\":200,\"datas\":{\"promotion\":[]}}")) {
                            llNoData.setVisibility(View.VISIBLE);
                            fourLlHd.setVisibility(View.GONE);
                        } else {
                            llNoData.setVisibility(View.GONE);
                            fourLlHd.setVisibility(View.VISIBLE);
                            // Gson replaces the placeholder bean. A new list adapter is built for
                            // every reply.
                            bean = gson.fromJson(json, DPJFourBean.class);
//                                更新主界面
                            listbean = bean.getDatas().getPromotion().getXianshi();
                            adapter = new FourFragmetAdapter(getActivity(), listbean);
                            ffourLvMain.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                        }

//                            更新满就送界面
                        JSONObject root = null;
                        // This second parse is independent of the Gson bean. Any missing key
                        // except goods_image_url throws and lands in the catch, which hides the
                        // mansong section. Texts set before the failure remain on their views.
                        try {
                            root = new JSONObject(json);
                            JSONObject promotion = root.getJSONObject("datas").getJSONObject("promotion");
//                            hd活动名称
                            JSONObject mansong = promotion.getJSONObject("mansong");
                            fourTxtName.setText(mansong.getString("mansong_name"));
//                            时间
                            fourTxtTime.setText("活动时间：" + mansong.getString("start_time_text") + " 至 " + mansong.getString("end_time_text"));
//                            说明
                            fourTxtSay.setText("活动说明："+mansong.getString("remark"));

                            // The remark line is hidden when the remark is empty, and nothing in
                            // this handler shows it again.
                            if(StringUtils.isEmpty(mansong.getString("remark"))){
                                fourTxtSay.setVisibility(View.GONE);
                            }
                            JSONArray array = mansong.getJSONArray("rules");
                            mjsBeanList = new ArrayList<>();
                            // Each rule object becomes one MjsBean, in array order. An empty rules
                            // array gives an empty adapter.
                            for (int i = 0; i < array.length(); i++) {
                                mjsBean = new MjsBean();
                                JSONObject arrayJSONObject = array.getJSONObject(i);
                                mjsBean.setRule_id(arrayJSONObject.getString("rule_id"));
                                mjsBean.setMansong_id(arrayJSONObject.getString("mansong_id"));
                                mjsBean.setPrice(arrayJSONObject.getString("price"));
                                mjsBean.setDiscount(arrayJSONObject.getString("discount"));
                                mjsBean.setMansong_goods_name(arrayJSONObject.getString("mansong_goods_name"));
                                mjsBean.setGoods_id(arrayJSONObject.getString("goods_id"));
                                // goods_image_url is optional per rule; a missing value falls back
                                // to an empty string instead of aborting the whole section.
                                try {
                                    mjsBean.setGoods_image_url(arrayJSONObject.getString("goods_image_url"));
                                } catch (Exception e) {
                                    mjsBean.setGoods_image_url("");
                                }

                                mjsBeanList.add(mjsBean);
                            }
                            mjsAdapter = new MjsAdapter(getActivity(), mjsBeanList);
                            fourLvMjs.setAdapter(mjsAdapter);
//                            点击事件
                            fourLlHd.setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    Intent intent = new Intent(getActivity(), DpjGLActivity.class);
                                    startActivity(intent);
                                }
                            });
                        } catch (Exception e) {
                            fourLlHd.setVisibility(View.GONE);
                        }


                    }
                });

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls every bound field, which is why the response handler checks getView
        // first.
        unbinder.unbind();
    }
}
