/*
 * Builds the home screen: it binds views and click handlers, then fetches a banner list, a member
 * product image and a goods list over HTTP and fills a ViewPager, an ImageView and a list with the
 * results. Every request is tagged with the fragment, so onDestroyView can cancel whatever is
 * still pending. A Handler advances the banner every 4000 ms by re-posting message 0 to itself.
 * Hiding the fragment stops that loop, and showing it again restarts the loop and repeats all
 * three requests. Clicks on the category images, the shortcut rows and the sign-in text are routed
 * through one onClick switch keyed by view id.
 */
package com.solrolix.ui.fragment;

import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.HomeBean;
import com.solrolix.bean.ShouYeBean;
import com.solrolix.ui.home.activity.MyCollectActivity;
import com.solrolix.ui.home.activity.MytraceActivity;
import com.solrolix.ui.home.activity.myorder.ShopOrderActivity;
import com.solrolix.ui.home.activity.myproperty.MyMoneyActivity;
import com.solrolix.ui.home.activity.sign.SignJifenActivity;
import com.solrolix.ui.home.activity.web_view.SH_Activity;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;
import com.solrolix.ui.shop.activity.SearchActivity;
import com.solrolix.ui.shop.activity.goodlist.GoodListActivity;
import com.solrolix.util.ApiConfig;
import com.solrolix.view.Mylistview;
import com.solrolix.view.ObservableScrollView;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 类：首页
 *
 */

public class ShouYeFragment extends Fragment implements View.OnClickListener {
    private LinearLayout home_ll_title;//详情-TitleBack布局
    private ImageView home_top_img_qr;//详情-扫一扫二维码
    private LinearLayout home_top_img_serch;//详情-搜索
    private TextView qiandao;//签到
    private ViewPager view_pager2;//ViewPager
    private ImageView image_view1;//商品分类
    private ImageView image_view2;//商品分类
    private ImageView image_view3;//商品分类
    private ImageView image_view4;//商品分类
    private ImageView image_view5;//商品分类
    private ImageView image_view6;//商品分类
    private ImageView image_huiyuan;//会员产品
    private ImageButton imagebut1;//收藏
    private ImageButton imagebut2;//足迹
    private ImageButton imagebut3;//订单
    private ImageButton imagebut4;//余额
    private TextView tvbut1;//收藏
    private TextView tvbut2;//足迹
    private TextView tvbut3;//订单
    private TextView tvbut4;//余额
    private LinearLayout linear_shoucang;//我的收藏
    private LinearLayout linear_zuju;//我的足迹
    private LinearLayout linear_dingdan;//我的订单
    private LinearLayout linear_caichan;//我的财产

    /**
     * Receives a new adapter from shangPin on each goods response; its item clicks read goods ids
     * from bean by position.
     */
    private Mylistview my_gridview;
    private TextView meiyou;
    private LinearLayout jiazai;
    /**
     * Written by the member image response and read when that image is clicked, so a click always
     * uses the latest id received.
     */
    private String goods_id;

    /**
     * Replaced only when a goods response parses with non-null data, and shangPin gets the same
     * list, so grid positions and bean positions match.
     */
    private ShouYeBean bean;

    private ObservableScrollView home_sv_all;//详情-全部布局

    /**
     * Message what 0 pages the banner and schedules itself again 4000 ms later, so one send starts
     * an endless loop. Each further send of 0 starts another chain running alongside it, which is
     * why every stop path clears the whole queue first.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            // Other message codes reach only the superclass and are otherwise ignored.
            if (msg.what == 0) {
                //轮播图翻到下一页
                view_pager2.setCurrentItem((view_pager2.getCurrentItem() + 1));
                //自己发消息 形成循环
                handler.sendEmptyMessageDelayed(0, 4000);
            }
        }
    };

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        View view = inflater.inflate(R.layout.shouye_fragment_layout, container, false);
        // Views must be bound before onActivityCreated starts the requests, since the response
        // callbacks write into these fields.
        initView(view);
        return view;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The first page turn is scheduled 4000 ms from now whether or not the banner response has
        // arrived yet.
        qingQiuLB();
        handler.sendEmptyMessageDelayed(0, 4000);
        huiYuan();
        qingQiuSP();

    }

    @Override
    public void onDestroyView() {
        // Clearing every message stops the self-rescheduling banner loop. Cancelling by tag drops
        // the requests started with tag(this), so their callbacks do not write into views that are
        // being torn down.
        handler.removeCallbacksAndMessages(null);
        OkHttpUtils.getInstance().cancelTag(this);
        super.onDestroyView();
    }

    //会员图片 request
    private void huiYuan() {
        String url = ApiConfig.baseUrl + "act=index&op=hycp";
        OkHttpUtils.get().url(url).tag(this).build().execute(new StringCallback() {

            // Network failures are ignored, so the image keeps whatever the layout shows and
            // goods_id keeps its previous value.
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }

            private void parseResponse(String response, int id) {
                Log.d("+++++", "会员图片 + response = " + response);
                //创建一个json
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // getInt throws JSONException when code is missing or not numeric, and the
                    // catch below then only logs it. A body such as code 200 with a datas object
                    // holding goods_id and address loads the image; any other code changes
                    // nothing.
                    int code = jsonObject.getInt("code");
                    if (code == 200) {
                        //取出datas
                        JSONObject datas = jsonObject.getJSONObject("datas");
                        //取出商品id
                        goods_id = datas.getString("goods_id");
                        //取出地址
                        String address = datas.getString("address");
                        Log.d("+++++", "会员图片 + address = " + address);
                        //加载图片
                        Picasso.with(getActivity())
                                .load(address)
                                .error(R.drawable.defult_picture)
                                .into(image_huiyuan);
                    }
                } catch (JSONException e) {
                    Log.d("+++++", "会员图片 + JSONException = " + e);

                    e.printStackTrace();
                }



        }});
        //监听
        image_huiyuan.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                // goods_id stays null until a code 200 response arrives. A click before that does
                // nothing.
                if (goods_id == null) {
                    return;
                }
                intent.putExtra("id",goods_id);
                intent.putExtra("fenxiao",true);
                startActivity(intent);

            }
        });
    }

    /**
     * Requests the banner data, parses it with Gson into HomeBean and hands the first element's
     * adv_list items to loadBannerList.
     */
    private void qingQiuLB() {
        //请求 轮播图
        String url = ApiConfig.baseUrl + "act=index";
        OkHttpUtils.get().url(url).tag(this).build().execute(new StringCallback() {

            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }

            private void parseResponse(String response, int id) {
                Log.d("-----", "res = " + response);
                //创建gson
                Gson gson = new Gson();
                //解析gson
                HomeBean mHomeBean;
                // A malformed body raises JsonSyntaxException, and returning leaves the current
                // banner adapter untouched.
                try {
                    mHomeBean = gson.fromJson(response, HomeBean.class);
                } catch (JsonSyntaxException e) {
                    return;
                }
                // Only the first element of datas is used, and each link in the chain is
                // null-checked before the next getter is called on it.
                if (mHomeBean == null || mHomeBean.getDatas() == null || mHomeBean.getDatas().isEmpty()
                        || mHomeBean.getDatas().get(0).getAdv_list() == null) {
                    return;
                }
                //取出轮播图集合
                List<HomeBean.DatasBean.AdvListBean.ItemBean> list = mHomeBean.getDatas().get(0).getAdv_list().getItem();
                // An empty list passes this check, and the adapter then reports zero pages.
                if (list == null) {
                    return;
                }
                //调用轮播图
                loadBannerList(list);
            }


        });
    }


    /**
     * Requests the goods list, keeps it in bean and shows it in the grid through shangPin.
     */
    private void qingQiuSP() {
        String url = ApiConfig.baseUrl + "act=index&op=indexgoods";
        OkHttpUtils.get().url(url).tag(this).build().execute(new StringCallback() {
            @Override
            public void onError(Call call, Exception e, int id) {

            }

            @Override
            public void onResponse(String response, int id) {
                parseResponse(response, id);
            }

            private void parseResponse(String response, int id) {

                Log.d("-----", " 信息 - res = " + response);
                //创建gson解析
                Gson gson = new Gson();
                //解析 信息
                ShouYeBean parsed;
                try {
                    parsed = gson.fromJson(response, ShouYeBean.class);
                } catch (JsonSyntaxException e) {
                    return;
                }
                if (parsed == null || parsed.getDatas() == null) {
                    return;
                }
                // bean changes only after validation, so a bad response keeps the previous list
                // that the grid and the click handler share.
                bean = parsed;
                //调用商品
                shangPin(bean.getDatas());
            }



        });

    }

    //商品
    private void shangPin(final List<ShouYeBean.DatasBean> datas) {
        // A fresh adapter is created for each response. It captures the list, so getCount and
        // getView read the same object as bean.getDatas().
        my_gridview.setAdapter(new BaseAdapter() {
            LayoutInflater inflater = LayoutInflater.from(getActivity());

            @Override
            public int getCount() {
                return datas.size();
            }

            @Override
            public Object getItem(int position) {
                return datas.get(position);
            }

            @Override
            public long getItemId(int position) {
                return position;
            }

            @Override
            public View getView(int position, View convertView, ViewGroup parent) {
                // View holder pattern: a row is inflated only when no recycled view is offered,
                // and its child lookups are cached in the tag so recycled rows skip findViewById.
                ViewHolder viewHolder = null;
                if (convertView == null) {
                    convertView = inflater.inflate(R.layout.shouye_adapter_layout, parent, false);
                    viewHolder = new ViewHolder();
                    viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
                    viewHolder.priceView = (TextView) convertView.findViewById(R.id.jiage);
                    viewHolder.promotionPriceView = (TextView) convertView.findViewById(R.id.huiyuanjia);
                    viewHolder.nameView = (TextView) convertView.findViewById(R.id.name);
                    viewHolder.salesView = (TextView) convertView.findViewById(R.id.xiaoliang);
                    convertView.setTag(viewHolder);
                } else {
                    viewHolder = (ViewHolder) convertView.getTag();
                }
                //价格中间划线
                viewHolder.priceView.getPaint().setFlags(viewHolder.priceView.getPaint().getFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.promotionPriceView.setText("￥:" + datas.get(position).getGoods_promotion_price());//优惠价

                viewHolder.priceView.setText("￥:" + datas.get(position).getGoods_price());//原价
                // Appending an empty string converts the name to a String, so a null name shows as
                // the text null.
                viewHolder.nameView.setText(datas.get(position).getGoods_name() + "");//名称
                //设置月销量
                viewHolder.salesView.setText("月销量 : " + datas.get(position).getGoods_salenum() + "笔");
                    //加载图片
                Picasso.with(getActivity())
                        .load(datas.get(position).getGoods_image())
                        .error(R.drawable.defult_picture)
                        .into(viewHolder.imageView);

                return convertView;
            }

            class ViewHolder {
                ImageView imageView;
                TextView priceView;
                TextView promotionPriceView;
                TextView nameView;
                TextView salesView;
            }
        });
    }

    /**
     * Installs a pager adapter that shows the banner images in an endless cycle by mapping every
     * page position back into the list.
     */
    private void loadBannerList(final List<HomeBean.DatasBean.AdvListBean.ItemBean> list) {
        view_pager2.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                // An empty list gives 0 pages, so instantiateItem is never reached and the modulo
                // below never divides by zero.
                return list.isEmpty() ? 0 : Integer.MAX_VALUE;
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // A new ImageView is created for each page and removed again in destroyItem.
                // instantiateItem returns that view as the page key, so isViewFromObject can
                // compare by identity.
                ImageView imageView = new ImageView(getActivity());
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                Picasso.with(getActivity())
                        .load(list.get(position % list.size()).getImage())
                        .error(R.drawable.defult_picture)
                        .into(imageView);

                container.addView(imageView);
                //监听
                imageView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(getActivity(), SH_Activity.class);
                        startActivity(intent);

                    }
                });
                return imageView;
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * Looks up all views from the inflated layout and attaches their listeners. It must run before
     * any response callback uses the view fields.
     */
    private void initView(View view) {
        home_top_img_qr = view.findViewById(R.id.home_top);//扫一扫二维码
        linear_caichan = view.findViewById(R.id.huiyuan_linear_caichan);//我的财产
        linear_zuju = view.findViewById(R.id.huiyuan_linear_zuju);//我的足迹
        linear_dingdan = view.findViewById(R.id.huiyuan_linear_dingdan);//我的订单
        linear_shoucang = view.findViewById(R.id.huiyuan_linear_shoucang);//我的收藏
        imagebut1 = view.findViewById(R.id.imagebut1);//收藏
        imagebut2 = view.findViewById(R.id.imagebut2);//足迹
        imagebut3 = view.findViewById(R.id.imagebut3);//订单
        imagebut4 = view.findViewById(R.id.imagebut4);//余额
        tvbut1 = view.findViewById(R.id.tvbut1);//收藏
        tvbut2 = view.findViewById(R.id.tvbut2);//足迹
        tvbut3 = view.findViewById(R.id.tvbut3);//订单
        tvbut4 = view.findViewById(R.id.tvbut4);//余额
        home_top_img_serch = view.findViewById(R.id.home_top_img);//搜索
        qiandao = view.findViewById(R.id.qiandao);//签到
        home_ll_title = view.findViewById(R.id.home_title);//详情-TitleBack布局
        view_pager2 = view.findViewById(R.id.view_pager2);//ViewPager
        image_view1 = view.findViewById(R.id.image_view1);//商品分类
        image_view2 = view.findViewById(R.id.image_view2);//商品分类
        image_view3 = view.findViewById(R.id.image_view3);//商品分类
        image_view4 = view.findViewById(R.id.image_view4);//商品分类
        image_view5 = view.findViewById(R.id.image_view5);//商品分类
        image_view6 = view.findViewById(R.id.image_view6);//商品分类
        image_huiyuan = view.findViewById(R.id.image_huiyuan);//会员产品 图片
        meiyou = view.findViewById(R.id.meiyou);
        jiazai = view.findViewById(R.id.jiazai);
        home_sv_all = view.findViewById(R.id.home_sv_all);//详情-全部布局
        //跳转到搜索页
        home_top_img_serch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), SearchActivity.class));
            }
        });
        my_gridview = view.findViewById(R.id.my_gridview);
        // The goods id is read from bean at click time, at the same position the adapter used to
        // build the row.
        my_gridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(getActivity(), GoodsDetailsActivity.class);
                //putExtra(id, 商品ID)
                intent.putExtra("id", bean.getDatas().get(position).getGoods_id());
                startActivity(intent);

            }
        });
        // The fragment itself handles these clicks, and onClick tells the views apart by id.
        image_view1.setOnClickListener(this);
        image_view2.setOnClickListener(this);
        image_view3.setOnClickListener(this);
        image_view4.setOnClickListener(this);
        image_view5.setOnClickListener(this);
        image_view6.setOnClickListener(this);
        linear_caichan.setOnClickListener(this);//我的财产
        linear_zuju.setOnClickListener(this);//我的足迹
        linear_dingdan.setOnClickListener(this);//我的订单
        linear_shoucang.setOnClickListener(this);//我的收藏
        imagebut1.setOnClickListener(this);//收藏
        imagebut2.setOnClickListener(this);//足迹
        imagebut3.setOnClickListener(this);//订单
        imagebut4.setOnClickListener(this);//余额
        tvbut1.setOnClickListener(this);//收藏
        tvbut2.setOnClickListener(this);//足迹
        tvbut3.setOnClickListener(this);//订单
        tvbut4.setOnClickListener(this);//余额
        qiandao.setOnClickListener(this);//签到


    }

    //跳转
    private void tiaoZhuan(final int gc_id) {
        Intent intent = new Intent(getActivity(), GoodListActivity.class);
        intent.putExtra("gc_id", gc_id + "");
        startActivity(intent);

    }

    //当Fragment 隐藏｜显示一开始的 回调 方法
    @Override
    public void onHiddenChanged(boolean hidden) {
        if (hidden) {
            handler.removeCallbacksAndMessages(null);

        }else {
            handler.sendEmptyMessageDelayed(0, 4000);
            qingQiuLB();
            huiYuan();
            qingQiuSP();
        }
    }

    @Override
    public void onClick(View v) {
        // Each shortcut has a row, a button and a label. Their three ids fall through to one
        // shared case, so a tap on any of them opens the same screen.
        switch (v.getId()){
            //签到
            case R.id.qiandao:
                startActivity(new Intent(getActivity(), SignJifenActivity.class));
                break;
            //商品分类
            case R.id.image_view1:
                //跳转
                tiaoZhuan(1);
                break;
            case R.id.image_view2:
                //跳转
                tiaoZhuan(2);
                break;
            case R.id.image_view3:
                //跳转
                tiaoZhuan(3);
                break;
            case R.id.image_view4:
                //跳转
                tiaoZhuan(4);
                break;
            case R.id.image_view5:
                //跳转
                tiaoZhuan(5);
                break;
            case R.id.image_view6:
                //跳转
                tiaoZhuan(6);
                break;
            //收藏 : 点击整个Liner 或者Button 或者Text都同一跳转
            case R.id.huiyuan_linear_shoucang:
            case R.id.imagebut1:
            case R.id.tvbut1:
                Intent intent = new Intent(getActivity(), MyCollectActivity.class);
                //传值
                intent.putExtra("m_flag","88");
                startActivity(intent);
                break;
            //足迹
            case R.id.huiyuan_linear_zuju:
            case R.id.imagebut2:
            case R.id.tvbut2:
                startActivity(new Intent(getActivity(), MytraceActivity.class));//转到我的足迹
                break;
            //订单
            case R.id.huiyuan_linear_dingdan:
            case R.id.imagebut3:
            case R.id.tvbut3:
                startActivity(new Intent(getActivity(), ShopOrderActivity.class));//我的订单
                break;
            //余额
            case R.id.huiyuan_linear_caichan:
            case R.id.imagebut4:
            case R.id.tvbut4:

                startActivity(new Intent(getActivity(), MyMoneyActivity.class));//我的余额

                break;
                // Any other id, including views that never registered this listener, does nothing.
                default:
                    break;


        }

    }
}
