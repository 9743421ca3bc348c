package com.solrolix.ui.shop.activity;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.solrolix.R;
import com.solrolix.base.BaseActivity;
import com.solrolix.view.TitleWidget;
import com.solrolix.view.photoview.PhotoView;
import com.solrolix.view.photoview.ViewPagerFixed;
import com.squareup.picasso.Picasso;

import java.util.ArrayList;
import java.util.List;

/**
 * Pager of zoomable images whose URLs come in the "image_list" extra, opening at the
 * "img_current_position" extra (default 0).
 */
public class PJImageZoomActivity extends BaseActivity {

    @BindView(R.id.viewpager)
    ViewPagerFixed pager;
    private Context context;
    private List<String> mDataList = new ArrayList<>();
    private int currentPosition;
    @BindView(R.id.title_zoom_img)
    TitleWidget titleZoomImg;
    private MyPageAdapter adapter;

    @Override
    protected void initUI() {
        setContentView(R.layout.act_zoom);
        ButterKnife.bind(this);
        titleZoomImg.setTitle("查看图片");
        this.context = this;


    }

    @Override
    protected void initData() {
        Intent intent = getIntent();
        this.currentPosition = intent.getIntExtra("img_current_position", 0);
        // Unchecked cast: the extra must be a Serializable List of String URLs; a list of another
        // element type only fails when an item is read.
        this.mDataList = (List<String>) intent.getSerializableExtra("image_list");
        Log.e("mDataList====", mDataList.toString());

        // Keeps currentPosition in step with the page the user swipes to.
        pager.setOnPageChangeListener(pageChangeListener);


        // The adapter builds every page up front, one per URL, before the pager is shown.
        adapter = new MyPageAdapter(mDataList, context);

        pager.setAdapter(adapter);

        // ViewPager ignores setCurrentItem while it has no adapter, so this must follow
        // setAdapter.
        pager.setCurrentItem(currentPosition);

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


    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrollStateChanged(int state) {
        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        }

        @Override
        public void onPageSelected(final int position) {
            currentPosition=position;

        }
    };


    /**
     * Builds one page: a zoomable image filling the page plus a bottom-centred "n/total" counter.
     * pagerIndex must be a valid index into imagesList; isAddContentView is not read.
     */
    private View initItemView(int pagerIndex, boolean isAddContentView, List<String> imagesList) {
        Log.e("imagesList==5555===", imagesList.toString());
        RelativeLayout.LayoutParams relativeLayoutp = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        RelativeLayout re_all = new RelativeLayout(context);
        re_all.setLayoutParams(relativeLayoutp);
        PhotoView iv_ad = new PhotoView(this);
        RelativeLayout.LayoutParams imageParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.FILL_PARENT);
        iv_ad.setLayoutParams(imageParams);
        // Transparent placeholder, so the page stays empty until the image is loaded into it.
        iv_ad.setImageResource(R.color.transparent);
        if (imagesList != null) {
            Glide.with(this)
                    .load(imagesList.get(pagerIndex))
                    .skipMemoryCache(true)
                    .placeholder(R.drawable.defult_picture)
                    .into(iv_ad);
            Log.e("imagesList==6666===", imagesList.toString());
            Log.e("imagesList==777===", imagesList.get(pagerIndex));

            Glide.get(this).clearMemory();

        }

        // Rule added after setLayoutParams still applies, because this same params object is
        // passed to addView below.
        imageParams.addRule(RelativeLayout.CENTER_IN_PARENT);
        re_all.addView(iv_ad, imageParams);


        RelativeLayout.LayoutParams relativeLayoutp1 = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        RelativeLayout pointLayout = new RelativeLayout(context);

        // Margins are in pixels: the counter sits 10px above the bottom edge.
        relativeLayoutp1
                .setMargins(0, 0, 0, 10);
        pointLayout.setLayoutParams(relativeLayoutp1);
        pointLayout.setBackgroundResource(R.drawable.bg_physical_browse);

        // These rules land on the params object already set on pointLayout, so they apply at
        // layout time.
        relativeLayoutp1.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM);
        relativeLayoutp1.addRule(RelativeLayout.CENTER_HORIZONTAL);
        pointLayout.setGravity(Gravity.CENTER);

        TextView mtextView = new TextView(context);
        // Counter is 1-based and its total comes from mDataList, e.g. index 0 of a 5-image list
        // reads "1/5".
        mtextView.setText((pagerIndex + 1) + "/" + mDataList.size());
        mtextView.setTextColor(Color.WHITE);
        pointLayout.addView(mtextView);
        re_all.addView(pointLayout);
        return re_all;
    }

    /**
     * Adapter over pages built once in the constructor and reused; instantiateItem only attaches
     * them and destroyItem only detaches them.
     */
    class MyPageAdapter extends PagerAdapter {
        private List<String> dataList = new ArrayList<>();


        private Picasso picasso;
        // 用来组装各个页面
        private ArrayList<View> mViews = new ArrayList<>();

        public MyPageAdapter(List<String> list, Context context) {
            this.dataList = list;
            int count = dataList.size();
            Log.e("dataList==111===", dataList.toString());
            // Runs once per URL; an empty list builds no pages.
            for (int i = 0; i != count; i++) {

                new ImageView(PJImageZoomActivity.this);

                mViews.add(initItemView(i, true, list));
            }
        }

        @Override
        public int getItemPosition(Object object) {

            // POSITION_NONE makes notifyDataSetChanged treat every page as gone, so all pages are
            // attached again.
            return POSITION_NONE;
        }

        /**
         * Create the page for the given position. The adapter is responsible for
         * adding the view to the container given here, although it only must ensure
         * this is done by the time it returns from finishUpdate(android.view.ViewGroup).
         *
         * @param container The containing View in which the page will be shown.
         * @param position  The page position to be instantiated.
         * @return Returns an Object representing the new page. This does not need to be a View,
         * but can be some other container of the page.
         */
        @Override
        public Object instantiateItem(View container, int position) {
            // position is in range because getCount is dataList.size() and mViews holds one view
            // per element of that list.
            View pagetView = mViews.get(position);
            ((ViewPager) container).addView(pagetView);

            return pagetView;
        }

        /**
         * Remove a page for the given position. The adapter is responsible
         * for removing the view from its container, although it only must ensure
         * this is done by the time it returns from finishUpdate(android.view.ViewGroup).
         *
         * @param container The containing View from which the page will be removed.
         * @param position  The page position to be removed.
         * @param object    The same object that was returned by
         *                  instantiateItem(android.view.View, int).
         */
        @Override
        public void destroyItem(View container, int position, Object object) {
            // Removes only when position indexes an existing view, e.g. position 4 needs at least
            // 5 views.
            if (mViews.size() >= position + 1) {
                ((ViewPager) container).removeView(mViews.get(position));
            }
        }

        /**
         * Must stay equal to mViews.size(), or instantiateItem would index past the built pages.
         */
        public int getCount() {

            return this.dataList.size();
        }

        public boolean isViewFromObject(View view, Object object) {
            // Each page object is the View itself, so identity is the match.
            return view == object;
        }

    }
}
