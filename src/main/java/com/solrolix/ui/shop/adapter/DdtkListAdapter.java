/*
 * Lists the goods of an order refund, one row each, showing the goods image, name, price and
 * quantity. Views are looked up once per new row and kept in a holder in the view tag; each bind
 * then loads the image with Picasso and writes the three texts. A null list gives no rows.
 */
package com.solrolix.ui.shop.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.NDDTKBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/*
订单退款商品列表适配器
 */
public class DdtkListAdapter extends BaseAdapter {
    LayoutInflater inflater;
    private List<NDDTKBean.DatasBean.GoodsListBean> bean;
    private Context context;

    public DdtkListAdapter(Context context, List<NDDTKBean.DatasBean.GoodsListBean> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
        this.notifyDataSetChanged();
    }

    @Override
    public int getCount() {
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
    public View getView(int position, View convertView, ViewGroup parent) {
        GoodsViewHolder viewHolder = null;
        View view = convertView;
        if (convertView == null) {
            view = inflater.inflate(R.layout.item_ddtk_gdlist, parent, false);
            viewHolder = new GoodsViewHolder();
            viewHolder.goodsImage = (ImageView) view.findViewById(R.id.ddtk_img_goods_end_one);
            viewHolder.goodsName = (TextView) view.findViewById(R.id.ddtk_txt_goods_end_one);
            viewHolder.goodsPrice = (TextView) view.findViewById(R.id.ddtk_txt_sign_end_one);
            viewHolder.goodsNum = (TextView) view.findViewById(R.id.ddtk_txt_num_end_one);
            view.setTag(viewHolder);
        } else {
            viewHolder = (GoodsViewHolder) view.getTag();
        }
        if (bean != null) {
            // Picasso cancels any earlier load into the same ImageView, so a recycled row does not
            // end up with the previous item's image; a failed load shows the default picture.
            Picasso.with(context).load(bean.get(position).getGoods_img_360())
                    .error(R.drawable.defult_picture)
                    .into(viewHolder.goodsImage);
            viewHolder.goodsName.setText(bean.get(position).getGoods_name());
            // The price gets a currency prefix, e.g. "25.00" becomes "¥ 25.00", and the count gets
            // a unit suffix, e.g. 3 becomes "3 件".
            viewHolder.goodsPrice.setText("¥ " + bean.get(position).getGoods_price());
            viewHolder.goodsNum.setText(bean.get(position).getGoods_num()+" 件");
        }
        return view;
    }

    class GoodsViewHolder {
        ImageView goodsImage;
        TextView goodsName;
        TextView goodsNum;
        TextView goodsPrice;
    }
}
