/*
 * Feeds a list of product evaluations to a ListView, one row per entry. Each row shows the
 * reviewer's avatar, name and date, a star count, the review text, an optional shop reply and a
 * grid of review images. getView reuses a recycled row's ViewHolder from the view tag and fills it
 * from the entry at that position. On every call it also installs a fresh
 * HorizontalShowPictureAdapter and click listener on the image grid. Tapping an image opens
 * PJImageZoomActivity with the entry's image list and the tapped index.
 */
package com.solrolix.ui.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.solrolix.R;
import com.solrolix.bean.PingJiaBean;
import com.solrolix.component.NoScrollGridView;
import com.solrolix.ui.shop.activity.PJImageZoomActivity;
import com.solrolix.util.StringUtils;
import com.squareup.picasso.Picasso;

import java.io.Serializable;
import java.util.List;

public class PingJiaAdapter extends BaseAdapter{
    private Context context;
    private List<PingJiaBean.DatasBean.GoodsEvalListBean> evalListBean;
    private PingJiaBean.DatasBean.GoodsEvalListBean listBean;
    private List<String> strList;
    private HorizontalShowPictureAdapter adapter;
    /**
     * The list is kept by reference, so changes the caller makes to it appear after
     * notifyDataSetChanged.
     */
    public PingJiaAdapter(Context context, List<PingJiaBean.DatasBean.GoodsEvalListBean> evalListBean) {
        this.context = context;
        this.evalListBean = evalListBean;
    }

    @Override
    public int getCount() {
        // Reads the list size directly, so the list passed to the constructor must not be null.
        return evalListBean.size();
    }

    @Override
    public Object getItem(int i) {
        return evalListBean.get(i);
    }

    @Override
    public long getItemId(int i) {
        return i;
    }

    @Override
    public View getView(final int i, View convertView, ViewGroup viewGroup) {
        ViewHolder holder = null;
        // Only a freshly inflated row creates and binds a ViewHolder; a recycled row already
        // carries one in its tag, so binding happens once per row view.
        if (convertView == null){
            convertView = View.inflate(context, R.layout.item_pingjia,null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }else {
            holder = (ViewHolder) convertView.getTag();
        }
        listBean = evalListBean.get(i);
        //显示头像
        Picasso.with(context).load(listBean.getMember_avatar()).into(holder.ivHeadImg);
        holder.tvUserName.setText(listBean.getGeval_frommembername());
        holder.tvEvaluateTime.setText(listBean.getGeval_addtime_date());
        // The score string becomes the star count, e.g. "4" shows four stars; a non-numeric score
        // makes Integer.parseInt throw NumberFormatException.
        holder.goodCommonQuality.setNumStars(Integer.parseInt(listBean.getGeval_scores()));
        holder.tvEvaluateContent.setText(listBean.getGeval_content());
        // Both branches set visibility because rows are recycled: without the GONE branch, a reply
        // shown for an earlier entry would stay visible.
        if(!StringUtils.isEmpty(listBean.getGeval_explain())){
            holder.tvSjContent.setVisibility(View.VISIBLE);
            holder.tvSjContent.setText("商家回复："+listBean.getGeval_explain());
        }else {
            holder.tvSjContent.setVisibility(View.GONE);
        }
        //展示图片
        strList = listBean.getGeval_image_240();
        Log.e("strList==111==",strList.toString());
        // A new grid adapter is made on each getView, so a recycled grid shows this entry's images
        // and not the previous row's.
        adapter = new HorizontalShowPictureAdapter(context,strList);
        holder.nsgvRefundImg.setAdapter(adapter);

        holder.nsgvRefundImg.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // The position i captured by the listener picks the entry, so the zoom screen gets
                // the images of the tapped row rather than whatever strList last held.
                strList = evalListBean.get(i).getGeval_image_240();
                Intent intent = new Intent(context, PJImageZoomActivity.class);
                intent.putExtra("image_list",(Serializable) strList);
                Log.e("strList=======" ,strList.toString());

                // position is the index of the tapped image within the grid, sent as
                // img_current_position alongside the list.
                intent.putExtra("img_current_position", position);

                context.startActivity(intent);
            }
        });

        return convertView;
    }



    static class ViewHolder {
        @BindView(R.id.iv_head_img)
        ImageView ivHeadImg;
        @BindView(R.id.tv_user_name)
        TextView tvUserName;
        @BindView(R.id.tv_evaluate_time)
        TextView tvEvaluateTime;
        @BindView(R.id.good_common_quality)
        RatingBar goodCommonQuality;
        @BindView(R.id.tv_evaluate_content)
        TextView tvEvaluateContent;
        @BindView(R.id.nsgv_refund_img)
        NoScrollGridView nsgvRefundImg;
        @BindView(R.id.tv_sj_content)
        TextView tvSjContent;

        /**
         * Binds the annotated fields to views inside the row through ButterKnife, filling all
         * seven at once.
         */
        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
