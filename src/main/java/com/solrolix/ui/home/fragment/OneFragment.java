/*
 * Shows one store's page in a support Fragment: a slider banner, three top-ranked goods with sale
 * count, price and image, a grid ranked by collections or sales, and a grid of recommended goods.
 * ButterKnife fills the view fields in onCreateView, and onActivityCreated then starts two
 * asynchronous POST requests keyed by the store_id saved in shared preferences. Gson parses each
 * JSON response into a bean, and the results fill the views and grid adapters. The two tab texts
 * re-request the ranking with another order type and restyle their colours and underlines.
 * onResume and onPause start and stop the banner's automatic paging.
 */
package com.solrolix.ui.home.fragment;

import android.annotation.TargetApi;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.solrolix.R;
import com.solrolix.bean.DPJCollectBean;
import com.solrolix.bean.DPJTJBean;
import com.solrolix.component.NoScrollGridView;
import com.solrolix.ui.home.adapter.OnePxAdapter;
import com.solrolix.ui.home.adapter.TJAdapter;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;
import com.solrolix.util.ApiConfig;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

public class OneFragment extends Fragment {
    @BindView(R.id.dend_text_dpph)
    TextView dendTextDpph;
    @BindView(R.id.dend_text_xlph)
    TextView dendTextXlph;
    @BindView(R.id.dpj_img_one)
    ImageView dpjImgOne;
    @BindView(R.id.dpj_img_one_sale)
    TextView dpjImgOneSale;
    @BindView(R.id.dpj_img_one_price)
    TextView dpjImgOnePrice;
    @BindView(R.id.dpj_img_two)
    ImageView dpjImgTwo;
    @BindView(R.id.dpj_img_two_sale)
    TextView dpjImgTwoSale;
    @BindView(R.id.dpj_img_two_price)
    TextView dpjImgTwoPrice;
    @BindView(R.id.dpj_img_three)
    ImageView dpjImgThree;
    @BindView(R.id.dpj_img_three_sale)
    TextView dpjImgThreeSale;
    @BindView(R.id.dpj_img_three_price)
    TextView dpjImgThreePrice;
    @BindView(R.id.dendone_frgment)
    FrameLayout dendoneFrgment;
    @BindView(R.id.one_lv_frahgment)
    NoScrollGridView oneLvFrahgment;
    @BindView(R.id.dpj_lv_dztj)
    NoScrollGridView dpjLvDztj;
    @BindView(R.id.dpj_convenientBanner)
    ConvenientBanner dpjConvenientBanner;
    @BindView(R.id.dend_view_dpph_line)
    View dendViewDpphLine;
    @BindView(R.id.dend_text_xlph_line)
    View dendTextXlphLine;
    @BindView(R.id.dztj_txt_title)
    TextView dztjTxtTitle;

    /**
     * Goods from the most recent ranking response; the three image click listeners read it at
     * click time, so a newer response changes what they open.
     */
    private List<DPJCollectBean.DatasBean.GoodsListBean> listCtBean;
    private DPJCollectBean ctbean;

    private TJAdapter adapter; //推荐
    private OnePxAdapter pxAdapter; //排序

    /**
     * Parsed store-info response; the recommended list is taken from it.
     */
    private DPJTJBean tjBean;
    private DPJTJBean.DatasBean.RecGoodsListBean itemTjBean;
    private List<DPJTJBean.DatasBean.RecGoodsListBean> listTjBean; //推荐列表
    /**
     * Read by BannerHolder.UpdateUI by position, so it must hold the same items that were passed
     * to setPages.
     */
    private List<DPJTJBean.DatasBean.StoreInfoBean.MbSlidersBean> listSlBean; //轮播列表
    private DPJCollectBean.DatasBean.GoodsListBean itemCtBean;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,  @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with no parent, so it is not attached here; the returned view is added to the
        // container by the fragment system.
        View view = inflater.inflate(R.layout.dpj_fragment_one, null, false);
        // Must run before onActivityCreated, whose methods use the bound fields.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // initView and setData each start their own asynchronous request and may complete in
        // either order; initList then installs the tab listeners, which replace the ones set
        // during binding.
        initView();
        setData("collectdesc");
        initList();
    }

    /**
     * Builds banner pages from the given sliders, with a BannerHolder made per page, visible
     * indicator dots using the two drawables for idle and focused, and an item click listener.
     */
    private void loadBannerList(List<DPJTJBean.DatasBean.StoreInfoBean.MbSlidersBean> sliderList) {
        dpjConvenientBanner.setPages(
                new CBViewHolderCreator() {
                    @Override
                    public Object createHolder() {
                        return new BannerHolder();
                    }
                }, sliderList)
                .setPointViewVisible(true)
                .setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused})
                //设置点击监听事件
                .setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                    }
                });

    }


    /**
     * Each holder owns one ImageView, created in createView and filled in UpdateUI.
     */
    public class BannerHolder implements Holder<DPJTJBean.DatasBean.StoreInfoBean.MbSlidersBean> {
        /**
         * Set in createView and reused by UpdateUI, so createView has to run first for each
         * holder.
         */
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(final Context context, final int position, DPJTJBean.DatasBean.StoreInfoBean.MbSlidersBean data) {
            // The launcher icon shows until Picasso finishes loading the remote image into the
            // same view.
            imageView.setImageResource(R.mipmap.ic_launcher);
            // The URL comes from listSlBean at position, not from the data argument.
            Picasso.with(getActivity()).load(listSlBean.get(position).getImgUrl()).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            });
        }
    }




    @Override
    public void onResume() {
        super.onResume();
        //开始翻页
        dpjConvenientBanner.startTurning(4000);
    }

    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        dpjConvenientBanner.stopTurning();
    }

    /**
     * Makes the two tabs act as a pair: the clicked one reloads the ranking with its order type
     * and takes fa_color text and underline, the other takes c9_color text and a white underline.
     */
    private void initList() {
        dendTextDpph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // collectdesc matches the order type loaded on first display, so this tab restores
                // that view.
                setData("collectdesc");
                dendTextDpph.setTextColor(dendTextDpph.getResources().getColor(R.color.fa_color));
                dendTextXlph.setTextColor(dendTextXlph.getResources().getColor(R.color.c9_color));
                dendViewDpphLine.setBackgroundResource(R.color.fa_color);
                dendTextXlphLine.setBackgroundResource(R.color.white);
            }
        });
        dendTextXlph.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // salenumdesc asks the server to rank the same store's goods by sales.
                setData("salenumdesc");
                dendTextXlph.setTextColor(dendTextXlph.getResources().getColor(R.color.fa_color));
                dendTextDpph.setTextColor(dendTextXlph.getResources().getColor(R.color.c9_color));
                dendViewDpphLine.setBackgroundResource(R.color.white);
                dendTextXlphLine.setBackgroundResource(R.color.fa_color);
            }
        });
    }

    /**
     * Posts the ranking request for the given order type and, on a response with data, fills the
     * three image slots from the first three goods and gives the whole list to the grid adapter. A
     * failed request reaches onError, which leaves the views as they are.
     */
    private void setData(final String orderType) {
        SharedPreferences share = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = share.getString("key", null);
        String store_id = share.getString("store_id", null); //店铺ID
        OkHttpUtils
                .post()
                .url(ApiConfig.BASE_URL + "act=store&op=store_goods_rank")
                .addParams("num", "3")
                .addParams("ordertype", orderType)
                .addParams("store_id", store_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        onGoodsLoaded(response, id);
                    }

                    private void onGoodsLoaded(String response, int id) {
                        Gson gson = new Gson();
                        ctbean = new DPJCollectBean();
                        // The Gson result replaces the empty bean created on the line above.
                        ctbean = gson.fromJson(response, DPJCollectBean.class);
                        if (ctbean.getDatas() != null) {
                            listCtBean = ctbean.getDatas().getGoods_list();
                            // Each slot has its own try so one missing item does not stop the
                            // others. With a two-item list, get(2) throws before anything is set,
                            // so slots one and two are filled and slot three keeps its old text
                            // and image.
                            try {
                                dpjImgOneSale.setText("已售" + listCtBean.get(0).getGoods_salenum());
                                dpjImgOnePrice.setText("¥" + listCtBean.get(0).getGoods_price());
                                Picasso.with(getActivity())
                                        .load(listCtBean.get(0).getGoods_image_url())
                                        .placeholder(R.drawable.defult_picture)
                                        .into(dpjImgOne);
                                dpjImgOne.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                                        // The id and store extras are read from listCtBean when
                                        // the image is tapped.
                                        intent.putExtra("id", listCtBean.get(0).getGoods_id());
                                        intent.putExtra("store", listCtBean.get(0).getStore_id());
                                        getActivity().startActivity(intent);
                                    }
                                });
                            } catch (Exception e) {

                            }
                            try {
                                dpjImgTwoSale.setText("已售" + listCtBean.get(1).getGoods_salenum());
                                dpjImgTwoPrice.setText("¥" + listCtBean.get(1).getGoods_price());
                                Picasso.with(getActivity())
                                        .load(listCtBean.get(1).getGoods_image_url())
                                        .placeholder(R.drawable.defult_picture)
                                        .into(dpjImgTwo);
                                dpjImgTwo.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                                        intent.putExtra("id", listCtBean.get(1).getGoods_id());
                                        intent.putExtra("store", listCtBean.get(1).getStore_id());
                                        getActivity().startActivity(intent);
                                    }
                                });
                            } catch (Exception e) {

                            }
                            try {
                                dpjImgThreeSale.setText("已售" + listCtBean.get(2).getGoods_salenum());
                                dpjImgThreePrice.setText("¥" + listCtBean.get(2).getGoods_price());
                                Picasso.with(getActivity())
                                        .load(listCtBean.get(2).getGoods_image_url())
                                        .placeholder(R.drawable.defult_picture)
                                        .into(dpjImgThree);
                                dpjImgThree.setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                                        intent.putExtra("id", listCtBean.get(2).getGoods_id());
                                        intent.putExtra("store", listCtBean.get(2).getStore_id());
                                        getActivity().startActivity(intent);
                                    }
                                });
                            } catch (Exception e) {
                                // Only the third slot's handler clears its click listener when its
                                // data fails.
                                dpjImgThree.setOnClickListener(null);
                            }


                            // The grid adapter gets the full list, including the three goods
                            // already shown in the image slots.
                            pxAdapter = new OnePxAdapter(getActivity(), listCtBean);
                            oneLvFrahgment.setAdapter(pxAdapter);
                            pxAdapter.notifyDataSetChanged();
                        }
                    }
                });
    }

    /**
     * Requests the store's info with the saved key and store_id, then shows its recommended goods
     * in dpjLvDztj.
     */
    private void initView() {
        SharedPreferences share = getActivity().getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        // Unlike setData, key defaults to the empty string here.
        String key = share.getString("key", "");
        String store_id = share.getString("store_id", null);//店铺ID
        OkHttpUtils
                .post()
                .url(ApiConfig.BASE_URL + "act=store&op=store_info")
                .addParams("key", key)
                .addParams("store_id", store_id)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        onInfoLoaded(response, id);
                    }

                    private void onInfoLoaded(String response, int id) {
                        Gson gson = new Gson();
                        tjBean = new DPJTJBean();
                        tjBean = gson.fromJson(response, DPJTJBean.class);
                        // Each level is checked so that an empty response, or one without data or
                        // a recommended list, leaves the grid untouched.
                        if (tjBean != null && tjBean.getDatas() != null && tjBean.getDatas().getRec_goods_list() != null) {

                            listTjBean = tjBean.getDatas().getRec_goods_list();
                            adapter = new TJAdapter(getActivity(), listTjBean);
                            dpjLvDztj.setAdapter(adapter);
                            adapter.notifyDataSetChanged();
                            // The recommended-goods title is hidden when the list is empty and
                            // shown otherwise, so the heading appears only above goods.
                            if (listTjBean.size() == 0) {
                                dztjTxtTitle.setVisibility(View.GONE);
                            } else {
                                dztjTxtTitle.setVisibility(View.VISIBLE);
                            }

                        }

                    }
                });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    @OnClick({R.id.dend_text_dpph, R.id.dend_text_xlph})
    public void onClick(View view) {
        switch (view.getId()) {
            default:
                return;
        }
    }
}
