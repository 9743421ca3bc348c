/*
 * Lists the goods of an order as rows on the review screen and passes each row's input to the
 * hosting PublishPingJiaActivity. getView inflates a row or reuses a recycled one and shows the
 * goods image and name. It then installs listeners that report the rating, anonymity, comment text
 * and image-slot taps to the activity, along with the row position. Last, it restores the row from
 * the activity's scores, anonyFlags and comments lists. Because the activity owns that
 * per-position state, the Context given to the constructor must be that activity, or each cast to
 * it fails with ClassCastException.
 */
package com.solrolix.ui.home.activity.myorder;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.Log;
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

class PublishPingJiaAdapter extends BaseAdapter {

    private Context context;
    private List<PublishPingJiaBean.DatasBean.OrderGoodsBean> goodsBean;
    /**
     * Holds the last anonymity value written by a checkbox click in any row: 1 when checked, 0
     * when not.
     */
    private int anony;

    /**
     * The list is held by reference, so getCount and getView see later changes to it.
     */
    public PublishPingJiaAdapter(Context context, List<PublishPingJiaBean.DatasBean.OrderGoodsBean> goodsBean) {
        this.context = context;
        this.goodsBean = goodsBean;
    }

    @Override
    public int getCount() {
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
        ViewHolder holder = null;
        // A null convertView means there is no recycled row, so one is inflated and its holder is
        // stored as the tag. Otherwise the holder saved on that row is reused, and its views are
        // not looked up again.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_publish_pingjia, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        PublishPingJiaBean.DatasBean.OrderGoodsBean bean = goodsBean.get(position);

        Picasso.with(context).load(bean.getGoods_image_url()).into(holder.ivGoodsImg);
        holder.tvGoodsName.setText(bean.getGoods_name());

        // holder is assigned in two branches, so the anonymous listeners capture this
        // single-assignment copy instead.
        ViewHolder finalHolder = holder;
        holder.commentStar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // The rating is truncated before use, e.g. 3.5 becomes 3. That value is set back
                // on the bar and sent to getStar with this row's position.
                PublishPingJiaActivity activity = (PublishPingJiaActivity) context;
                finalHolder.commentStar.setRating((int) rating);
                activity.getStar(finalHolder.commentStar, (int) rating, position);
            }
        });
        // 匿名
        holder.cbNiName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The CheckBox has already toggled when onClick runs, so isChecked gives the new
                // state. Checked shows the yes drawable and reports 1 to getNm; unchecked shows
                // the no drawable and reports 0. Only clicks report here; setChecked further down
                // does not call this listener.
                if (finalHolder.cbNiName.isChecked()) {
                    finalHolder.cbNiName.setButtonDrawable(R.drawable.shop_address_list_yes);
                    anony = 1;
                    PublishPingJiaActivity activity = (PublishPingJiaActivity) context;
                    activity.getNm(anony, position);
                    Log.e("anony-------", anony + "");
                } else {
                    finalHolder.cbNiName.setButtonDrawable(R.drawable.shop_address_list_no);
                    anony = 0;
                    PublishPingJiaActivity activity = (PublishPingJiaActivity) context;
                    activity.getNm(anony, position);
                    Log.e("anony++++++++", anony + "");
                }
            }
        });
        //评价信息
        if (holder.textWatcher != null) {
            // A recycled EditText still carries the watcher for the position it showed before.
            // Removing it first keeps edits from reaching that old position and keeps watchers
            // from piling up on the same field.
            holder.etGoodCommonContent.removeTextChangedListener(holder.textWatcher);
        }
        holder.textWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                PublishPingJiaActivity activity = (PublishPingJiaActivity) context;
                // The whole current text is sent on each edit, not just the changed part, so the
                // activity's entry for this position ends up holding the latest full text.
                activity.getPj(finalHolder.etGoodCommonContent.getText().toString(), position);
            }
        };
        holder.etGoodCommonContent.addTextChangedListener(holder.textWatcher);
        // A recycled row shows this goods' own rating, anonymity and text, as the activity keeps
        // them. Set after the listeners, so any change they report goes to this position.
        PublishPingJiaActivity owner = (PublishPingJiaActivity) context;
        // Each scores entry must print as a whole number such as 4, or parseInt throws
        // NumberFormatException.
        holder.commentStar.setRating(Integer.parseInt(owner.scores.get(position).toString()));
        // Only the string 1 counts as anonymous; any other entry, null included, leaves the box
        // unchecked.
        holder.cbNiName.setChecked("1".equals(owner.anonyFlags.get(position)));
        holder.cbNiName.setButtonDrawable(holder.cbNiName.isChecked() ? R.drawable.shop_address_list_yes : R.drawable.shop_address_list_no);
        // setText fires the watcher just added, so the stored comment is reported straight back to
        // getPj for this position.
        holder.etGoodCommonContent.setText(owner.comments.get(position).toString());
//第一张图
        holder.pjImgOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishPingJiaActivity activity = (PublishPingJiaActivity) context;
                // Each of the five slots passes its own ImageView, its slot number from 1 to 5 and
                // the row position to selectImage, then reports the position to getPosttion.
                activity.selectImage(finalHolder.pjImgOne, 1, position);
                activity.getPosttion(position);

            }
        });
//第二张图
        holder.pjImgTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishPingJiaActivity activity = (PublishPingJiaActivity) context;
                activity.selectImage(finalHolder.pjImgTwo, 2, position);
                activity.getPosttion(position);
            }
        });
//第三张图
        holder.pjImgThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishPingJiaActivity activity = (PublishPingJiaActivity) context;
                activity.selectImage(finalHolder.pjImgThree, 3, position);
                activity.getPosttion(position);
            }
        });
        //第四张图
        holder.pjImgFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishPingJiaActivity activity = (PublishPingJiaActivity) context;
                activity.selectImage(finalHolder.pjImgFour, 4, position);
                activity.getPosttion(position);
            }
        });
        //第五张图
        holder.pjImgFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                PublishPingJiaActivity activity = (PublishPingJiaActivity) context;
                activity.selectImage(finalHolder.pjImgFive, 5, position);
                activity.getPosttion(position);
            }
        });

        return convertView;
    }

    /**
     * Holds one row's views, filled by ButterKnife.bind in the constructor. It also holds
     * textWatcher, the watcher currently attached to etGoodCommonContent, so that getView can
     * remove it when the row is reused.
     */
    class ViewHolder {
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
        TextWatcher textWatcher;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
