/*
 * Lists the user's favourite goods with their image, name and price, and lets each row delete its
 * favourite on the server. getView binds one list element per row, loads the image with Picasso
 * and caches the views in a holder kept as the view's tag. The delete button passes the row's
 * fav_id to onDel, which posts it together with the login key stored in shared preferences. On
 * success the callback removes the matching element from the same list given to the constructor
 * and refreshes the rows, so that list is changed in place.
 */
package com.solrolix.ui.home.adapter;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.solrolix.R;
import com.solrolix.bean.CancelOrderBean;
import com.solrolix.bean.GoodsCollectBean;
import com.solrolix.util.ApiConfig;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Adapter for the goods favourites list. The delete button sends a delete request to the server
 * and removes the row once the server agrees.
 */
public class GoodsCollectAdapter  extends BaseAdapter {
    private Context context;
    private List<GoodsCollectBean.DatasBean.FavoritesListBean> favoritesListBean;
    private CancelOrderBean cancelOrderBean;
    private Handler handler;
    private GoodsCollectAdapter adapter;
    private String favId;


    /**
     * Keeps the caller's list itself rather than a copy, so a successful delete also shortens it.
     * The list must not be null, because getCount and getView read it without a check.
     */
    public GoodsCollectAdapter(Context context, List<GoodsCollectBean.DatasBean.FavoritesListBean> favoritesListBean ){
        this.context =context;
        this.favoritesListBean = favoritesListBean;

    }


    @Override
    public int getCount() {
        //适配器的数据有多少条
        return favoritesListBean.size();
    }

    @Override
    public Object getItem(int position) {
        //每一项具体的数据
        return favoritesListBean.get(position);
    }

    @Override
    public long getItemId(int position) {

        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        GoodsCollectViewHolder holder;
        if (convertView == null) {
            // 从xml文件中准备好了的样式空间 转成一个View对象
            convertView = View.inflate(context,R.layout.item_my_collect, null);
            // 把控件找出来

            holder = new GoodsCollectViewHolder();

            // 从样式布局中，找到这个控件
            holder.image =  convertView.findViewById(R.id.iv_shop_img);
            holder.deleteButton = convertView.findViewById(R.id.iv_delete);
            holder.nameText = convertView.findViewById(R.id.tv_collect_name);
            holder.priceText = convertView.findViewById(R.id.tv_collect_price);

            convertView.setTag(holder);
        } else {// 需要复用
            holder = (GoodsCollectViewHolder) convertView.getTag();
        }
        //数据拿来
        GoodsCollectBean.DatasBean.FavoritesListBean favorite = favoritesListBean.get(position);
        //绑定：通过数据，找到显示的控件
        String img = favorite.getGoods_image_url();
        Picasso.with(context).load(img).into(holder.image);
        String goodsName = favorite.getGoods_name();
        holder.nameText.setText(goodsName);
        String price = favorite.getGoods_price();
        // The price string is shown unchanged after a yuan sign, so "12.50" becomes ¥12.50.
        holder.priceText.setText("¥"+price);

        favId = favorite.getFav_id();


        //删除
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The position is read again at click time, so the fav_id sent belongs to the
                // element now at that index. The size check skips the request once the list has
                // become empty.
                if(favoritesListBean.size()>0)
                {
                    // The request carries the fav_id of the row being deleted.
                    onDel(favoritesListBean.get(position).getFav_id());
                }
            }
        });



        return convertView;
    }

    class GoodsCollectViewHolder {
        ImageView image;
        ImageView deleteButton;
        TextView nameText,priceText;
    }


    //删除商品收藏
    private void onDel(final String fav_id) {

        SharedPreferences spf = context.getSharedPreferences("whj_login", Context.MODE_PRIVATE); //实例化SharedPreferences对象
        // The key is read from the whj_login preferences and is null when it has never been saved.
        // It is sent along with fav_id as a POST parameter.
        String key = spf.getString("key", null);
        String url = ApiConfig.BASE_URL + " act=member_favorites&op=favorites_del";
        OkHttpUtils
                .post()
                .url(url)
                .addParams("fav_id", fav_id)
                .addParams("key", key)
                .build()
                .execute(new StringCallback() {
                    @Override
                    public void onError(Call call, Exception e, int id) {
                        // A failed request only shows a toast and leaves the list unchanged.
                        Toast.makeText(context, "取消收藏失败", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onResponse(String response, int id) {
                        parseResponse(response, id);
                    }

                    public void parseResponse(String response, int id) {
                        Log.e("response5555", response);
                        cancelOrderBean = new CancelOrderBean();
                        Gson gson = new Gson();
                        try {
                            JSONObject jsonObject = new JSONObject(response);
                            String code = jsonObject.optString("code");
                            // The code is compared as a string. "200" removes the row, "400"
                            // toasts datas.error, and other codes or unparsable replies are
                            // ignored.
                            if (code.equals("200")) {
                                // Searches by fav_id rather than by the clicked position, because
                                // rows may have been removed or shifted while the request was in
                                // flight. Only the first match is removed, and nothing changes if
                                // there is no match.
                                for (int n = 0; n < favoritesListBean.size(); n++) {
                                    if (fav_id.equals(favoritesListBean.get(n).getFav_id())) {
                                        favoritesListBean.remove(n);
                                        break;
                                    }
                                }
                                notifyDataSetChanged();
                            } else if (code.equals("400")) {
                                // getJSONObject throws when datas is missing, and the empty catch
                                // below swallows that, so no toast appears in that case.
                                JSONObject jsonObject3 = jsonObject.getJSONObject("datas");
                                String error = jsonObject3.optString("error");
                                Toast.makeText(context,error,Toast.LENGTH_SHORT).show();

                            }
                        } catch (Exception e) {
                        }
                    }
                });
    }

}
