/*
 * Binds the goods of one refund record to item_ddtk_gdlist rows, each showing the 360 image, name,
 * price and count of the goods at that position. getView reuses a row passed in and its
 * GoodsViewHolder tag. It inflates a row and looks up the four views only when none is given.
 * getCount returns 0 for a null list, so a refund without a goods list shows no rows.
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
import com.solrolix.bean.RefundMoneyBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/*
退款记录里的商品列表适配器
 */
public class RefundSecondAdapter extends BaseAdapter {
    LayoutInflater inflater;
    private List<RefundMoneyBean.DatasBean.RefundListBean.GoodsListBean> bean;
    private Context context;

    public RefundSecondAdapter(Context context, List<RefundMoneyBean.DatasBean.RefundListBean.GoodsListBean> bean) {
        this.context = context;
        this.bean = bean;
        inflater = LayoutInflater.from(context);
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
        GoodsViewHolder viewHolder;
        // view starts as the recycled row and is replaced only when none is given, so one variable
        // serves as the return value in both cases.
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
        RefundMoneyBean.DatasBean.RefundListBean.GoodsListBean goods = bean.get(position);
        // Every call reloads the image, so a reused row drops the previous goods' picture; the
        // default picture stands in when loading fails.
        Picasso.with(context).load(goods.getGoods_img_360())
                .error(R.drawable.defult_picture)
                .into(viewHolder.goodsImage);
        viewHolder.goodsName.setText(goods.getGoods_name());
        // Price gets a "¥ " prefix with a space and the count a " 件" suffix, e.g. 3 becomes "3 件".
        viewHolder.goodsPrice.setText("¥ " + goods.getGoods_price());
        viewHolder.goodsNum.setText(goods.getGoods_num() + " 件");
        return view;
    }

    class GoodsViewHolder {
        ImageView goodsImage;
        TextView goodsName;
        TextView goodsNum;
        TextView goodsPrice;
    }
}
