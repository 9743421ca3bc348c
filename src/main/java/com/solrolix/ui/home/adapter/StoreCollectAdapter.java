/*
 * Fills one row per followed store and turns a tap on a row's delete icon into an unfollow
 * request. getView binds the avatar, name, fan count and goods count, then attaches a listener
 * that calls onDel with the store id at that position. onDel posts the id together with the saved
 * login key. Its callback parses the reply, and on success removes the matching store from the
 * very list the caller passed and calls notifyDataSetChanged. Failures end in a short toast.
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
import com.solrolix.bean.StoreCollectBean;
import com.solrolix.util.ApiConfig;
import com.google.gson.Gson;
import com.squareup.picasso.Picasso;
import com.zhy.http.okhttp.OkHttpUtils;
import com.zhy.http.okhttp.callback.StringCallback;

import java.util.List;

import okhttp3.Call;

import org.json.JSONObject;

/**
 * Lists followed stores. The delete icon asks the server to unfollow a store and removes it from
 * the list once the server agrees.
 */
public class StoreCollectAdapter extends BaseAdapter {
    private CancelOrderBean cancelOrderBean;
    private Context context;
    /**
     * Held as passed and changed in place by onDel, so the caller's list loses deleted stores too.
     * It must not be null, since getCount calls size() on it.
     */
    private List<StoreCollectBean.DatasBean.StoreFavoritesListBean> favoritesListBean;
    private String storeId;
    private Handler handler;

    public StoreCollectAdapter(Context context, List<StoreCollectBean.DatasBean.StoreFavoritesListBean> favoritesListBean) {
        this.context = context;
        this.favoritesListBean = favoritesListBean;
    }

    @Override
    public int getCount() {
        return favoritesListBean.size();
    }

    @Override
    public Object getItem(int i) {
        return favoritesListBean.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int position, View view, ViewGroup viewGroup) {
        StoreItemHolder holder;
        if (view == null) {
            view = View.inflate(context, R.layout.item_store_collect, null);
            holder = new StoreItemHolder();
            holder.avatar = (ImageView) view.findViewById(R.id.iv_store_img);
            holder.deleteButton = (ImageView) view.findViewById(R.id.iv_store_delete);
            holder.name = (TextView) view.findViewById(R.id.tv_store_name);
            holder.fansText = (TextView) view.findViewById(R.id.tv_fans);
            holder.goodsNumText = (TextView) view.findViewById(R.id.tv_goods_num);
            view.setTag(holder);
        } else {
            holder = (StoreItemHolder) view.getTag();
        }

        StoreCollectBean.DatasBean.StoreFavoritesListBean store = favoritesListBean.get(position);
        Picasso.with(context).load(store.getStore_avatar_url()).into(holder.avatar);
        holder.name.setText(store.getStore_name());
        // Example: a store_collect of 12 and a goods_count of 30 give 粉丝：12人 and 商品：30件.
        holder.fansText.setText("粉丝：" + store.getStore_collect() + "人");
        holder.goodsNumText.setText("商品：" + store.getGoods_count() + "件");
        storeId = store.getStore_id();
        // The listener is replaced on each bind. Because position is final, the listener reads the
        // store at the row's bound position when it is tapped.
        holder.deleteButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The guard only checks for a non-empty list. The row goes when the server agrees.
                if (favoritesListBean.size()>0) {
                    onDel(favoritesListBean.get(position).getStore_id());
                }
            }
        });
        return view;
    }
    class StoreItemHolder {
        ImageView avatar;//头像
        ImageView deleteButton;//删除
        TextView name;//名称
        TextView fansText;//粉丝
        TextView goodsNumText;//商品
    }

    /**
     * 取消收藏
     */
    private void onDel(final String store_id) {
        // The login key is read from the "whj_login" preferences and sent with the request. It is
        // null if nothing was stored under "key".
        SharedPreferences sharedPreferences = context.getSharedPreferences("whj_login", Context.MODE_PRIVATE);
        String key = sharedPreferences.getString("key", null);
        // The endpoint is built from ApiConfig.baseUrl with the favorites_del operation.
        String deleteUrl = ApiConfig.baseUrl + "act=member_favorites_store&op=favorites_del";
        OkHttpUtils.post().url(deleteUrl)
                .addParams("store_id", store_id)
                .addParams("key", key)
                .build().execute(new StringCallback() {
            // Network failures are shown to the user, and the row stays.
            @Override
            public void onError(Call call, Exception e, int id) {
                Toast.makeText(context, "取消收藏失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onResponse(String response, int id) {
                Log.e("response=====", response);
                cancelOrderBean = new CancelOrderBean();
                Gson gson = new Gson();
                try {
                    JSONObject jsonObject = new JSONObject(response);
                    // Any code other than "200" or "400" leaves the list unchanged and shows
                    // nothing.
                    String code = jsonObject.optString("code");
                    // Success removes the store's row.
                    if (code.equals("200")) {
                        // Matches by id rather than by the tapped position, since the list may
                        // have changed while the request ran. break stops after the first match,
                        // so the removal does not shift indexes under the running loop.
                        for (int n = 0; n < favoritesListBean.size(); n++) {
                            if (store_id.equals(favoritesListBean.get(n).getStore_id())) {
                                favoritesListBean.remove(n);
                                break;
                            }
                        }
                        // Called once after the removal, so the list view redraws with the shorter
                        // list.
                        notifyDataSetChanged();
                    } else if (code.equals("400")) {
                        // On "400" the server's datas.error text is shown. A missing datas object
                        // throws and is reported below.
                        JSONObject jsonObject1 = jsonObject.getJSONObject("datas");
                        String erroinfo = jsonObject1.optString("error");
                        Toast.makeText(context, erroinfo, Toast.LENGTH_SHORT).show();
                    }
                } catch (Exception e) {
                    // Also catches a reply that is not valid JSON.
                    Toast.makeText(context, "取消收藏失败", Toast.LENGTH_SHORT).show();
                }
            }
        });
    }

}
