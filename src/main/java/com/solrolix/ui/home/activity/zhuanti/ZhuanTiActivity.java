/*
 * Shows a topic page made of a goods list and an image banner whose pages lead to goods detail,
 * search, a web page or another topic. onCreate inflates the layout, binds the views and calls
 * getHomeGoods, which reads the "special" extra and requests the topic over HTTP. In the reply
 * callback the list adapter is filled, and m_list is built from the first list entry's adverts and
 * handed to loadBannerList. BannerViewHolder loads each page's image and, on a tap, passes the
 * entry's type and data to isGo, which picks a navigation method. onResume and onPause start and
 * stop the banner's paging.
 */
package com.solrolix.ui.home.activity.zhuanti;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.bean.BannerZTInfo;
import com.solrolix.bean.ZhuanTiBean;
import com.solrolix.component.NoScrollListView;
import com.solrolix.ui.home.adapter.HomeZTListAdapter;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;
import com.solrolix.ui.shop.activity.goodlist.GoodListActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.TitleWidget;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

public class ZhuanTiActivity extends BaseActivity {
    /**
     * Banner entries built from the last reply; BannerViewHolder reads page images from it by
     * position.
     */
    private List<BannerZTInfo> m_list;
    @BindView(R.id.convenientBanner)
    ConvenientBanner convenientBanner;
    @BindView(R.id.home_lv_goods)
    NoScrollListView homeLvGoods;
    @BindView(R.id.home_sv_all)
    ScrollView homeSvAll;
    /**
     * Last parsed reply, or null when the reply could not be parsed.
     */
    private ZhuanTiBean bean;
    private ListView listView;
    /**
     * Replaced by a fresh adapter on every reply that carries a goods list.
     */
    private HomeZTListAdapter baseAdapter;
    @BindView(R.id.zt_top_title)
    TitleWidget ztTopTitle;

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

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_zt);
        ButterKnife.bind(this);
        // Called after ButterKnife.bind because the reply callback writes into homeLvGoods and
        // convenientBanner; the request is asynchronous, so the reply arrives after onCreate has
        // returned.
        getHomeGoods();//加载商品信息
        ztTopTitle.setTitle("我的专题");
        convenientBanner = (ConvenientBanner) getActivity().findViewById(R.id.convenientBanner);
        // Gives the banner a placeholder background that shows before any pages are set.
        convenientBanner.setBackgroundResource(R.drawable.defult_picture);
    }


    /**
     * Creates one BannerViewHolder per page of list and turns on the dot indicator with its two
     * drawables (unselected, selected). The banner's own item-click listener is empty, because
     * taps are handled by the listener each holder sets on its ImageView.
     */
    private void loadBannerList(List<BannerZTInfo> list) {
        convenientBanner.setPages(new CBViewHolderCreator() {

            @Override
            public Object createHolder() {
                return createViewHolder();
            }

            public BannerViewHolder createViewHolder() {
                return new BannerViewHolder();
            }

        }, list).setPointViewVisible(true).setPageIndicator(new int[]{R.drawable.ic_page_indicator, R.drawable.ic_page_indicator_focused}).setOnItemClickListener(new com.bigkoo.convenientbanner.listener.OnItemClickListener() {
            @Override
            public void onItemClick(int position) {
            }
        });
    }

    //开始自动翻页
    @Override
    public void onResume() {
        // Pages advance every 4000 ms while the screen is in front; onPause stops the paging when
        // it leaves.
        super.onResume();
        //开始自动翻页
        convenientBanner.startTurning(4000);
    }

    //停止自动翻页
    @Override
    public void onPause() {
        super.onPause();
        //停止翻页
        convenientBanner.stopTurning();
    }

    /**
     * createView makes one ImageView per page, stretched to fill it; UpdateUI rebinds that view
     * whenever a page is shown.
     */
    public class BannerViewHolder implements Holder<BannerZTInfo> {
        private ImageView imageView;

        @Override
        public View createView(Context context) {
            imageView = new ImageView(context);
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            return imageView;
        }

        @Override
        public void UpdateUI(Context context, int position, BannerZTInfo data) {
            // Shows the launcher icon until Picasso's load into the view completes.
            imageView.setImageResource(R.mipmap.ic_launcher);
            // The image URL comes from m_list at this position, while the tap target comes from
            // data; both describe the same entry because m_list is the list given to setPages.
            Picasso.with(getActivity()).load(m_list.get(position).getUrllink()).into(imageView);
            imageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Sends this page's type and data to isGo, which decides where the tap leads.
                    isGo(data.getType(), data.getData());
                }
            });

        }
    }

    /*
     * 通过网络请求加载专题的商品页面
     */
    public void getHomeGoods() {


        // The topic id is appended to the query as it stands; goZT sets this same extra when one
        // topic opens another.
        String special = getIntent().getStringExtra("special");
        String homeGoodsUrl = ApiConfig.baseUrl + "act=index&op=special&special_id=" + special;

        //获取数据
        OkHttpUtils
                .get()
                .url(homeGoodsUrl)
                .tag(this)
                .build()
                .execute(new StringCallback() {
                    // A failed request leaves the list and the banner as they were.
                    @Override
                    public void onError(Call call, Exception e, int id) {

                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseResponse(response, id);
                    }

                    private void parseResponse(String reponse, int id) {
                        Gson gson = new Gson();
                        Log.e("reponse", reponse);
                        // Gson returns null for an empty response, which skips everything below.
                        // Malformed JSON, or a reply without the data section, skips it as well.
                        try {
                            bean = gson.fromJson(reponse, ZhuanTiBean.class);
                        } catch (JsonParseException e) {
                            bean = null;
                        }

                        // Each level of the reply is checked before use, so a reply without datas
                        // or list fills nothing.
                        if (bean != null && bean.getDatas() != null && bean.getDatas().getList() != null) {

                            // A new adapter is built for each reply, so the list always shows only
                            // the latest goods.
                            baseAdapter = new HomeZTListAdapter(getActivity());
                            baseAdapter.setData(bean.getDatas().getList());
                            homeLvGoods.setAdapter(baseAdapter);
                            //banner
                            m_list = new ArrayList<>();
                            // The banner uses only the first list entry's adv_list items. Any
                            // exception along that chain (an empty list, a missing adv_list, a
                            // null item) jumps past loadBannerList, so the banner keeps its
                            // placeholder.
                            try {

                                // Each advert becomes one BannerZTInfo of image, type and data in
                                // order; for example, three adverts give three pages and three
                                // indicator dots.
                                for (int i = 0; i < bean.getDatas().getList().get(0).getAdv_list().getItem().size(); i++) {
                                    m_list.add(new BannerZTInfo(bean.getDatas().getList().get(0).getAdv_list().getItem().get(i).getImage(),
                                            bean.getDatas().getList().get(0).getAdv_list().getItem().get(i).getType(),
                                            bean.getDatas().getList().get(0).getAdv_list().getItem().get(i).getData()));

                                }
                                loadBannerList(m_list);

                            } catch (Exception e) {
                                //没有广告数据时不显示轮播
                            }
                        }

                    }
                });
    }


    /**
     * Opens goods detail, passing the goods id as the "id" extra.
     */
    private void goShop(String id) {
        Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
        intent.putExtra("id", id);
        getActivity().startActivity(intent);
    }

    //去网页
    private void goUrl(String url) {
        // Each go method shows its value in a short toast before starting its screen; this one
        // passes the link as "url".
        Toast.makeText(getActivity(), url, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(getActivity(), ZTWebActivity.class);
        intent.putExtra("url", url);
        getActivity().startActivity(intent);
    }

    //去搜索
    private void goSerch(String keywords) {
        Toast.makeText(getActivity(), keywords, Toast.LENGTH_SHORT).show();
        Intent intent = new Intent(getActivity(), GoodListActivity.class);
        intent.putExtra("keywords", keywords);
        getActivity().startActivity(intent);
    }

    //去专题
    private void goZT(String special) {
        Toast.makeText(getActivity(), special, Toast.LENGTH_SHORT).show();
        // Opens another instance of this screen, whose getHomeGoods then loads the new topic id.
        Intent intent = new Intent(getActivity(), ZhuanTiActivity.class);
        intent.putExtra("special", special);
        getActivity().startActivity(intent);
    }

    /**
     * type is compared with four fixed values, and a value matching none of them does nothing.
     * type must not be null, because equals is called on it.
     */
    private void isGo(String type, String data) {
        if (type.equals("goods")) {
            goShop(data);
        }
        if (type.equals("keyword")) {
            goSerch(data);
        }
        if (type.equals("url")) {
            goUrl(data);
        }
        if (type.equals("special")) {
            goZT(data);
        }
    }

}
