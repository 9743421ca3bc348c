/*
 * Shows one row per ordered item for writing a review: picture, name, star rating, text box and
 * checkbox. Rows are recycled, so the user's input is not kept in the views. It lives in three
 * SparseArrays keyed by list position, which listeners attached once per new row write to and
 * every getView reads back. Each ViewHolder remembers the position it currently shows, and the
 * listeners use that field. For that reason the holder's position must be updated before its
 * widgets are refilled.
 */
package com.solrolix.ui.home.adapter;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.CheckBox;
import android.widget.CompoundButton;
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

public class PublishPingJiaAdapter extends BaseAdapter {
    private Context context;
    private List<PublishPingJiaBean.DatasBean.OrderGoodsBean> goodsBean;
    /**
     * Holds per-position entries for rating, comment text and checkbox state. A position with no
     * entry falls back to the holder's initial widget value.
     */
    private SparseArray<Float> ratings = new SparseArray<>();
    private SparseArray<String> comments = new SparseArray<>();
    private SparseArray<Boolean> checks = new SparseArray<>();

    public PublishPingJiaAdapter(Context context, List<PublishPingJiaBean.DatasBean.OrderGoodsBean> bean) {
        this.context = context;
        this.goodsBean = bean;
    }

    @Override
    public int getCount() {
        // The list is used as passed, not copied, and must not be null because size() is called on
        // it directly.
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
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_publish_pingjia, null);
            holder = new ViewHolder(convertView);
            // The listeners are registered once per inflated row, not once per bind. They read
            // h.position when they fire, so after recycling they write to whatever position the
            // row shows now.
            final ViewHolder h = holder;
            holder.commentStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
                @Override
                public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                    // Fires for user changes and for the setRating call in getView alike, because
                    // fromUser is ignored.
                    ratings.put(h.position, rating);
                }
            });
            holder.etGoodCommonContent.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    comments.put(h.position, s.toString());
                }
            });
            holder.cbNiName.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                    checks.put(h.position, isChecked);
                }
            });
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        PublishPingJiaBean.DatasBean.OrderGoodsBean orderGoodsBean = goodsBean.get(position);
        // The image and name are set for each position, and the rating, text and checkbox are
        // restored from what was entered at this position. The picture slots are not touched here.
        Picasso.with(context).load(orderGoodsBean.getGoods_image_url()).into(holder.ivGoodsImg);
        holder.tvGoodsName.setText(orderGoodsBean.getGoods_name());
        // This must come before the three setters below, because they trigger the listeners, which
        // store the restored value under holder.position. In this order each position's own value
        // is written back to it. In the reverse order, the old position's entries would be
        // overwritten with the new row's values.
        holder.position = position;
        // Example: if position 2 has no rating yet, ratings.get(2, default) returns the bar's
        // initial rating from the layout, so an untouched row starts where the layout starts.
        holder.commentStar.setRating(ratings.get(position, holder.defaultRating));
        holder.etGoodCommonContent.setText(comments.get(position, holder.defaultComment));
        holder.cbNiName.setChecked(checks.get(position, holder.defaultChecked));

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
         * The list position this row currently shows; the listeners read it to pick which entry to
         * update.
         */
        int position;
        float defaultRating;
        String defaultComment;
        boolean defaultChecked;

        /**
         * Widgets are bound first, and then their freshly inflated values are read as defaults,
         * before any listener or user input can change them.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
            defaultRating = commentStar.getRating();
            defaultComment = etGoodCommonContent.getText().toString();
            defaultChecked = cbNiName.isChecked();
        }
    }
}
