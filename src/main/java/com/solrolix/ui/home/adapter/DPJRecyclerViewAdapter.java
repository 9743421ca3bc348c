/*
 * Shows a list of goods in a RecyclerView as either linear rows or grid cells, chosen by one
 * adapter-wide type value set through setType. getItemViewType reports that value for every
 * position, onCreateViewHolder inflates the matching layout and holder, and onBindViewHolder fills
 * the holder from the goods list by branching on the same field. Each row shows a name, a price, a
 * sales count, four badges driven by flags on the goods item, and a Picasso-loaded picture.
 * Tapping the picture opens GoodsDetailsActivity with the goods id under the key "id".
 */
package com.solrolix.ui.home.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.TwoFragmentBean;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DPJRecyclerViewAdapter extends RecyclerView.Adapter<DPJRecyclerViewAdapter.BaseViewHolder> {
    /**
     * The goods shown, kept as the reference passed in; binds and clicks read it again by
     * position, so it must stay non-null and its size must match what the RecyclerView was last
     * told.
     */
    private List<TwoFragmentBean.DatasBean.GoodsListBean> bean;
    private Context mContext;
    private LayoutInflater inflater;
    // 0 = linear list, anything else = grid
    private int type = 0;

    public DPJRecyclerViewAdapter(Context context, List<TwoFragmentBean.DatasBean.GoodsListBean> bean) {
        this.bean = bean;
        mContext = context;
        inflater = LayoutInflater.from(context);
        this.notifyDataSetChanged();
    }

    /**
     * viewType is whatever getItemViewType returned, so 0 gives a LinearViewHolder over the linear
     * layout and any other value gives a GridViewHolder over the grid layout.
     */
    @Override
    public BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view;
        BaseViewHolder holder;
        if (viewType == 0) {
            // With a null root the XML root's own layout parameters are not applied, so the
            // LayoutManager gives the item view its default ones.
            view = inflater.inflate(R.layout.gl_layout_linear_new_fx, null, false);
            holder = new LinearViewHolder(view);
        } else {
            view = inflater.inflate(R.layout.gl_layout_grid_new_fx, null, false);
            holder = new GridViewHolder(view);
        }

        return holder;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final int position) {

        // The branch follows the current type field rather than the holder's class, so the cast
        // holds only for holders created while type had the same value.
        if (type == 0) {
            LinearViewHolder holder1 = (LinearViewHolder) holder;
            holder1.tvName.setText(bean.get(position).getGoods_name());
            // In the linear row the description view carries the price, and the jingle view below
            // is hidden on every bind.
            holder1.tvDesc.setText(bean.get(position).getGoods_price());
            holder1.gl_tv_number.setText("销量" + bean.get(position).getGoods_salenum());
            holder1.jingle.setVisibility(View.GONE);
            // Each badge shows only when its flag is exactly the string "1", and any other value
            // such as "0" hides it. Setting both states on every bind clears whatever a recycled
            // row showed before.
            if(bean.get(position).getIs_virtual().equals("1")){
                holder1.gl_tv_vr.setVisibility(View.VISIBLE);
            }else{
                holder1.gl_tv_vr.setVisibility(View.GONE);
            }
            if(bean.get(position).getIs_fcode().equals("1")){
                holder1.gl_tv_fcode.setVisibility(View.VISIBLE);
            }else{
                holder1.gl_tv_fcode.setVisibility(View.GONE);
            }
            if(bean.get(position).getHave_gift().equals("1")){
                holder1.gl_tv_zp.setVisibility(View.VISIBLE);
            }else{
                holder1.gl_tv_zp.setVisibility(View.GONE);
            }
            // The discount badge uses a boolean flag rather than a string and is visible when that
            // flag is true.
            if(!bean.get(position).isXianshi_flag()){
                holder1.gl_tv_dz.setVisibility(View.GONE);
            }else{
                holder1.gl_tv_dz.setVisibility(View.VISIBLE);
            }
            Picasso.with(mContext).load(bean.get(position).getGoods_image_url()).into(holder1.iv_photo);
            // A new listener replaces the old one on every bind, so the captured position is this
            // row's latest position, and the goods id is read from the list only when the tap
            // happens.
            holder1.iv_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(mContext,GoodsDetailsActivity.class);
                    intent.putExtra("id",bean.get(position).getGoods_id());
                    mContext.startActivity(intent);
                }
            });
        } else {
            GridViewHolder holder1 = (GridViewHolder) holder;
            holder1.tvName.setText(bean.get(position).getGoods_name());
            holder1.tv_price.setText(bean.get(position).getGoods_price());
            // The grid cell shows the sales count in gl_tv_number and hides glx_tv_number.
            holder1.gl_tv_number.setVisibility(View.VISIBLE);
            holder1.glx_tv_number.setVisibility(View.GONE);
            holder1.gl_tv_number.setText("销量" + bean.get(position).getGoods_salenum());
            // The same badge rules as the linear row, applied to the grid cell's _v views.
            if(bean.get(position).getIs_virtual().equals("1")){
                holder1.gl_tv_vr_v.setVisibility(View.VISIBLE);
            }else{
                holder1.gl_tv_vr_v.setVisibility(View.GONE);
            }
            if(bean.get(position).getIs_fcode().equals("1")){
                holder1.gl_tv_fcode_v.setVisibility(View.VISIBLE);
            }else{
                holder1.gl_tv_fcode_v.setVisibility(View.GONE);
            }
            if(bean.get(position).getHave_gift().equals("1")){
                holder1.gl_tv_zp_v.setVisibility(View.VISIBLE);
            }else{
                holder1.gl_tv_zp_v.setVisibility(View.GONE);
            }
            if(!bean.get(position).isXianshi_flag()){
                holder1.gl_tv_dz_v.setVisibility(View.GONE);
            }else{
                holder1.gl_tv_dz_v.setVisibility(View.VISIBLE);
            }
            Picasso.with(mContext).load(bean.get(position).getGoods_image_url()).into(holder1.iv_photo);
            holder1.iv_photo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent=new Intent(mContext,GoodsDetailsActivity.class);
                    intent.putExtra("id",bean.get(position).getGoods_id());
                    mContext.startActivity(intent);
                }
            });
        }
    }


    @Override
    public int getItemCount() {
        // Counts straight from the list, so a null list would fail here rather than give zero.
        return bean.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so all rows share one layout at a time.
        return type;
    }

    /**
     * Only stores the value: holders already created keep their layout, while the next
     * getItemViewType and onBindViewHolder calls read the new value.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Common holder type, so one generic signature can return either layout's holder.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View itemView) {
            super(itemView);
        }
    }


    public static class LinearViewHolder extends BaseViewHolder
    {

        private TextView tvName;
        private TextView tvDesc;
        private ImageView iv_photo;
        private TextView gl_tv_number;
        private TextView jingle;
        private TextView gl_tv_fcode;
        private TextView gl_tv_zp;
        private TextView gl_tv_vr;
        private TextView gl_tv_dz;

        /**
         * Looks up the linear layout's views once, so later binds don't search the view tree
         * again.
         */
        public LinearViewHolder(View view)
        {
            super(view);
            tvName = (TextView) view.findViewById(R.id.gl_tv_name);
            tvDesc = (TextView) view.findViewById(R.id.gl_tv_desc);
            iv_photo = (ImageView) view.findViewById(R.id.gl_iv_photo);
            gl_tv_number = (TextView) view.findViewById(R.id.gl_tv_number);
            jingle = (TextView) view.findViewById(R.id.gl_tv_jingle);
            gl_tv_fcode = (TextView) view.findViewById(R.id.gl_tv_fcode);
            gl_tv_zp = (TextView) view.findViewById(R.id.gl_tv_zp);
            gl_tv_vr = (TextView) view.findViewById(R.id.gl_tv_vr);
            gl_tv_dz = (TextView) view.findViewById(R.id.gl_tv_dz);
        }

    }

    public static class GridViewHolder extends BaseViewHolder
    {

        private TextView tvName;
        private TextView tv_price;
        private ImageView iv_photo;
        private TextView gl_tv_number;
        private TextView gl_tv_fcode_v;
        private TextView gl_tv_zp_v;
        private TextView gl_tv_vr_v;
        private TextView gl_tv_dz_v;
        private TextView glx_tv_number;

        /**
         * Finds the grid layout's views by their _dpj and _v ids once, when the holder is built.
         */
        public GridViewHolder(View view)
        {
            super(view);
            tvName = (TextView) view.findViewById(R.id.gl_tv_name_dpj);
            tv_price = (TextView) view.findViewById(R.id.gl_tv_price_dpj);
            iv_photo = (ImageView) view.findViewById(R.id.gl_iv_photo_dpj);
            gl_tv_number = (TextView) view.findViewById(R.id.gl_tv_number_dpj);
            glx_tv_number = (TextView) view.findViewById(R.id.glx_tv_number_dpj);
            gl_tv_fcode_v = (TextView) view.findViewById(R.id.gl_tv_fcode_v);
            gl_tv_zp_v = (TextView) view.findViewById(R.id.gl_tv_zp_v);
            gl_tv_vr_v = (TextView) view.findViewById(R.id.gl_tv_vr_v);
            gl_tv_dz_v = (TextView) view.findViewById(R.id.gl_tv_dz_v);
        }


    }
}
