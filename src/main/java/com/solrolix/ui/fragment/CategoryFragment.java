/*
 * Shows the category screen: a scrollable strip of top-level category names beside a ViewPager
 * with one child page per category, plus a search icon that opens SearchActivity. onCreateView
 * starts the category request. Its callback fills toolsList and class_list and posts message 0,
 * and the handler then builds the name items and attaches the pager adapter. Tapping a name moves
 * the pager, and each page change recolors the names, so both stay on the same index.
 */
package com.solrolix.ui.fragment;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.bean.ClassifyInfo;
import com.solrolix.ui.shop.activity.SearchActivity;
import com.solrolix.util.ApiConfig;
import com.google.gson.Gson;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.ArrayList;
import java.util.List;

import okhttp3.Call;

/**
 * 首页-商品分类
 */
public class CategoryFragment extends Fragment {
    @BindView(R.id.tools) LinearLayout tools;  // 顶部导航条布局
    @BindView(R.id.tools_scrlllview)
    ScrollView toolsScrlllview;  // 顶部导航条
    @BindView(R.id.goods_pager)
    ViewPager goodsPager;  // 可左右滑动的内容
    @BindView(R.id.et_input)
    TextView etInput;
    @BindView(R.id.category_img_serch)
    ImageView categoryImgSerch;
    @BindView(R.id.iv_fdj)
    ImageView ivFdj;
    @BindView(R.id.rl_search)
    RelativeLayout rlSearch;
    private int scrllViewWidth = 0, scrollViewMiddle = 0;
    private LayoutInflater inflater1;
    private ShopAdapter shopAdapter;
    private ArrayList<String> toolsList;
    private int currentItem = 0;
    private Handler handler;
    private View[] views;

    private TextView[] toolsTextViews;
    private ClassifyInfo classifyInfo;
    private View view_gold;
    private List<ClassifyInfo.DatasBean.ClassListBean> class_list;

    /**
     * Each name item's id is its index, set in showToolsView, so tapping the third item (id 2)
     * moves the pager to page 2. The page-change listener then does the recoloring.
     */
    private View.OnClickListener toolsItemListener = new View.OnClickListener() {// 点击改变字体颜色
        @Override
        public void onClick(View v) {
            goodsPager.setCurrentItem(v.getId());
        }
    };
    private ViewPager.OnPageChangeListener onPageChangeListener = new ViewPager.OnPageChangeListener() {// 当ViewPager变化时触发的事件
        @Override
        public void onPageSelected(int position) {
            // The current-item check keeps this from setting the page again when the change came
            // from the pager itself.
            if (goodsPager.getCurrentItem() != position)
                goodsPager.setCurrentItem(position);
            // currentItem remembers the last highlighted index, so selecting the same page again
            // skips recoloring.
            if (currentItem != position)
                changeTextColor(position);// 设置顶部导航选中状态
            currentItem = position;
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_category, null, false);
        ButterKnife.bind(this, inflate);
        FragmentManager fm = getChildFragmentManager();
        shopAdapter = new ShopAdapter(fm);
        inflater1 = LayoutInflater.from(getActivity());

        // Starts the asynchronous request. The handler below, assigned next, is what parseClassify
        // posts to once the response is parsed.
        initClassify();

        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                // Message 0 means toolsList and class_list are filled. The items are built first,
                // so changeTextColor has its TextViews, and then the adapter is attached, whose
                // page count comes from toolsList.
                switch (msg.what) {
                    case 0:
                        showToolsView();
                        initPager();
                        break;
                }
            }
        };

        categoryImgSerch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), SearchActivity.class);
                getActivity().startActivity(intent);
            }
        });

        return inflate;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void initClassify() {
        toolsList = new ArrayList<String>();
        String url = ApiConfig.BASE_URL + "act=goods_class";
        OkHttpUtils.get().url(url)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onResponse(Object response, int id) {
                        parseClassify((String) response, id);
                    }

                    @Override
                    public void onError(Call call, Exception e, int i) {
                    }

                    public void parseClassify(String str, int id) {
                        Gson gson = new Gson();
                        // The response is a JSON string mapped onto ClassifyInfo, and
                        // datas.class_list holds the top-level categories.
                        classifyInfo = gson.fromJson(str, ClassifyInfo.class);
                        class_list = classifyInfo.getDatas().getClass_list();
                        // Names are appended in class_list order, so toolsList index i and
                        // class_list index i describe the same category, which ShopAdapter.getItem
                        // relies on.
                        for (int i = 0; i < class_list.size(); i++) {
                            String gc_name = class_list.get(i).getGc_name();
                            toolsList.add(gc_name);
                        }
                        handler.sendEmptyMessage(0);
                    }
                });
    }

    private void showToolsView() {// 动态添加导航条
        // Both arrays are sized to the category count; with three categories the items get ids 0,
        // 1 and 2.
        toolsTextViews = new TextView[toolsList.size()];
        views = new View[toolsList.size()];
        for (int i = 0; i < toolsList.size(); i++) {
            View item = inflater1.inflate(R.layout.item_b_top_nav_layout,
                    null);
            item.setId(i);// 设置id
            item.setOnClickListener(toolsItemListener);// 设置点击监听，用于改变顶部导航选中状态
            TextView textView = (TextView) item.findViewById(R.id.text);
            textView.setText(toolsList.get(i));
            tools.addView(item);
            toolsTextViews[i] = textView;
            views[i] = item;
        }
        // Highlights the first name because the pager starts on page 0.
        changeTextColor(0);// 设置顶部导航初始状态为选中
    }

    private void initPager() {// 初始化ViewPager，和对应适配器
        goodsPager.setAdapter(shopAdapter);
        goodsPager.setOnPageChangeListener(onPageChangeListener);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    private void changeTextColor(int id) {// 选中项文字颜色变化
        // Resets every name except the chosen index to a transparent background and black text.
        // The chosen one then gets the bg_activity background and the title_bg_gold_deep text
        // color.
        for (int i = 0; i < toolsTextViews.length; i++) {
            if (i != id) {
                toolsTextViews[i]
                        .setBackgroundResource(android.R.color.transparent);
                toolsTextViews[i].setTextColor(Color.BLACK);
            }
        }
        // When id is outside the array, as with index 0 on an empty category list, the lookup
        // throws and the catch leaves every name unhighlighted.
        try {
            toolsTextViews[id].setBackgroundResource(R.color.bg_activity);
            toolsTextViews[id].setTextColor(getResources().getColor(R.color.title_bg_gold_deep));
        } catch (Exception e) {
        }
    }

    private int getViewheight(View view) {
        return view.getBottom() - view.getTop();
    }

    /**
     * Supplies one FenFragement per category from the child FragmentManager. FragmentPagerAdapter
     * calls getItem only when a page has no fragment yet, and it keeps the ones it creates.
     */
    private class ShopAdapter extends FragmentPagerAdapter {
        public ShopAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public android.support.v4.app.Fragment getItem(int position) {
            FenFragement fragement = new FenFragement();
            Bundle bundle = new Bundle();
            // Passes the category's gc_id under the key "typename", which FenFragement reads to
            // request that category's subcategories.
            bundle.putString("typename", class_list.get(position).getGc_id());
            fragement.setArguments(bundle);
            return fragement;
        }

        @Override
        public int getCount() {
            // The page count equals the number of names, keeping pages and name items one-to-one.
            return toolsList.size();
        }
    }

}
