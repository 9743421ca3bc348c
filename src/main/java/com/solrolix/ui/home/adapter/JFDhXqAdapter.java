/*
 * Shows the products of one points-exchange order as list rows, each with an image, a name, a
 * points value and a quantity, taken from the list given to the constructor. Rows are reused
 * through a ViewHolder in the view tag, and a failed image load shows the default picture.
 */
package com.solrolix.ui.home.adapter;

import android.content.Context;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.JFDhXqBean;
import com.squareup.picasso.Picasso;

import java.util.List;

public class JFDhXqAdapter extends BaseAdapter {

    LayoutInflater inflater;
    private List<JFDhXqBean.DatasBean.ProdListBean> bean;
    private Context context;

    public JFDhXqAdapter(Context context, List<JFDhXqBean.DatasBean.ProdListBean> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list gives zero rows, so getView and getItem are not called for it.
        return bean != null ? bean.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return bean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Inflates a row only when there is none to reuse and caches its four views in the holder;
        // reused rows take the holder back from the tag.
        if (null == convertView) {
            convertView = inflater.inflate(R.layout.item_jfend_list, parent, false);
            holder = new ViewHolder();
            holder.goodsImage = (ImageView) convertView.findViewById(R.id.jfdd_img_goods_end_one);
            holder.goodsNameText = (TextView) convertView.findViewById(R.id.jfdd_txt_goods_end_one);
            holder.pointsText = (TextView) convertView.findViewById(R.id.jfdd_txt_sign_end_one);
            holder.goodsNumText = (TextView) convertView.findViewById(R.id.jfdd_txt_num_end_one);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        if (bean != null) {
            // Writes every bound product's toString to the log at error level.
            Log.e("ceshi", bean.get(position).toString());

            // Picasso loads the image asynchronously and puts defult_picture into the view when
            // the load fails.
            Picasso.with(context).load(bean.get(position).getPoint_goodsimage()).error(R.drawable.defult_picture).into(holder.goodsImage);

            holder.goodsNameText.setText(bean.get(position).getPoint_goodsname());
            // The points value is shown with the suffix 积分 appended, so "100" becomes "100积分".
            holder.pointsText.setText(bean.get(position).getPoint_goodspoints() + "积分");
            holder.goodsNumText.setText("数量："+bean.get(position).getPoint_goodsnum());

        }
        return convertView;
    }


    class  ViewHolder{
        ImageView goodsImage;
        TextView goodsNameText;
        TextView pointsText;
        TextView goodsNumText;
    }

}
