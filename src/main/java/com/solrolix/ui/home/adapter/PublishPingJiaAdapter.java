package com.solrolix.ui.home.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.bean.PublishPingJiaBean;
import com.squareup.picasso.Picasso;

import java.util.List;

/**
 * Lists the goods of one order for rating, one row per goods. The list is held by reference, so
 * changes to it show after notifyDataSetChanged.
 */
public class PublishPingJiaAdapter extends BaseAdapter {
    private Context context;
    private List<PublishPingJiaBean.DatasBean.OrderGoodsBean> goodsBean;

    public PublishPingJiaAdapter(Context context, List<PublishPingJiaBean.DatasBean.OrderGoodsBean> bean) {
        this.context = context;
        this.goodsBean = bean;
    }

    @Override
    public int getCount() {
        // A null list throws here. There is no empty fallback.
        return goodsBean.size();
    }

    @Override
    public Object getItem(int position) {
        return goodsBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // Rows are inflated once and then reused. The holder is kept on the view's tag, so later
        // calls skip the view lookups.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_publish_pingjia, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PublishPingJiaBean.DatasBean.OrderGoodsBean orderGoodsBean = goodsBean.get(position);
        // Only the image and name are set for each position. The rating, text, checkbox and
        // picture slots are not touched here.
        Picasso.with(context).load(orderGoodsBean.getGoods_image_url()).into(holder.ivGoodsImg);
        holder.tvGoodsName.setText(orderGoodsBean.getGoods_name());

        return convertView;
    }

    static class ViewHolder {
        @BindView(R.id.iv_goods_img)
        ImageView ivGoodsImg;
        @BindView(R.id.tv_goods_name)
        TextView tvGoodsName;
        @BindView(R.id.tv_goods_pf)
        TextView tvGoodsPf;
        @BindView(R.id.comment_star)
        RatingBar commentStar;
        @BindView(R.id.et_good_common_content)
        EditText etGoodCommonContent;
        @BindView(R.id.pj_img_one)
        ImageView pjImgOne;
        @BindView(R.id.pj_img_two)
        ImageView pjImgTwo;
        @BindView(R.id.pj_img_three)
        ImageView pjImgThree;
        @BindView(R.id.pj_img_four)
        ImageView pjImgFour;
        @BindView(R.id.pj_img_five)
        ImageView pjImgFive;
        @BindView(R.id.cb_ni_name)
        CheckBox cbNiName;
        @BindView(R.id.tv_ni_content)
        TextView tvNiContent;

        /**
         * Binds every annotated field from the row view, so each id has to exist in
         * item_publish_pingjia.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
