/*
 * Shows a list of store records as list rows. Each row has an avatar that Picasso loads, the store
 * name and the store's collect count. Rows are inflated once and their views are cached in a
 * holder kept as the row's tag, then rebound for each position. getCount reports zero rows for a
 * null list, so nothing is bound in that case.
 */
package com.solrolix.ui.home.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.DPJOneBean;
import com.solrolix.util.ApiConfig;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DpjOneAdapter extends BaseAdapter {

    private Context context;
    LayoutInflater inflater;
    private static final String gUrl = ApiConfig.BASE_URL + "act=goods&op=goods_detail&goods_id=";

    private List<DPJOneBean.DatasBean.StoreListBean> bean;



    /**
     * Keeps the caller's list by reference. Changes to it appear after the adapter is told the
     * data changed.
     */
    public DpjOneAdapter(Context context, List<DPJOneBean.DatasBean.StoreListBean> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        //指定有多少个条目
        return bean != null ? bean.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        // Unguarded index into the list; valid only for positions below getCount.
        return bean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position is used as the id, so ids follow list order rather than the store.
        return position;
    }

    //每一条记录都是由这个函数产生的，
    //position来表示view是哪条记录
    //convertView 表示是不是被循环利用过
    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
       DpjViewHolder holder = null;
        if (convertView == null) {
            // The row is inflated only when no recycled view is passed in. attachToRoot is false,
            // so the list view attaches it itself.
            convertView = inflater.inflate(R.layout.dpj_one_item, parent, false);
            holder = new DpjViewHolder();
            holder.avatar = (ImageView)convertView.findViewById(R.id.dpj_img_yhq);//图片
            holder.nameText = (TextView)convertView.findViewById(R.id.dpj_txt_name);
            holder.collectText = (TextView)convertView.findViewById(R.id.dpj_txt_time);
            convertView.setTag(holder);

        } else {
            holder = (DpjViewHolder)convertView.getTag();
        }
        if (bean != null) {


            // Picasso fetches the avatar asynchronously, so the image shows up after this row has
            // already been returned.
            Picasso.with(context)
                    .load(bean.get(position).getStore_avatar_url())
                    .into(holder.avatar);
            //显示商店的名字
            String name = bean.get(position).getStore_name();
            holder.nameText.setText(name);
//                显示收藏数
            holder.collectText.setText(bean.get(position).getStore_collect());
        }

        return convertView;
    }

    //    Viewholder 缓存机制
    class DpjViewHolder {
        /**
         * The holder fields are filled once in getView, when a row is first inflated.
         */
        ImageView avatar;//图片
        TextView nameText;
        TextView collectText;
        TextView unusedText1;
        TextView unusedText2;

    }
}
