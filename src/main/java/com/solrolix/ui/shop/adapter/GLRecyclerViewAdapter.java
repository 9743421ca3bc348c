/*
 * Binds a list of goods items to a RecyclerView in one of two looks, a linear row or a grid cell,
 * chosen by the single adapter-wide type field. getItemViewType returns that field for every
 * position. onCreateViewHolder turns it into a LinearViewHolder or GridViewHolder, and
 * onBindViewHolder casts the holder back by the same field and fills it. Both layouts show name,
 * price, sales count, four badges and a Fresco image, and tapping the image or the item container
 * opens GoodsDetailsActivity with the item's goods id and store id. setType changes the field
 * without notifying, so the caller must make the list rebind afterwards.
 */
package com.solrolix.ui.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.GoodsLBean;
import com.solrolix.ui.shop.activity.GoodsDetailsActivity;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;
import com.squareup.picasso.Picasso;

import java.util.List;

public class GLRecyclerViewAdapter extends RecyclerView.Adapter<GLRecyclerViewAdapter.BaseViewHolder> {
    /**
     * Stored as the reference the caller passed, not copied, so later edits to that list show once
     * the RecyclerView rebinds; it must not be null because getItemCount reads its size directly.
     */
    private List<GoodsLBean.DatasBean.GoodsListBean> bean;
    private Context mContext;
    private LayoutInflater inflater;
    /**
     * 0 selects the linear layout and any other value selects the grid; it is read both when
     * creating holders and when binding them.
     */
    private int type = 0;

    public GLRecyclerViewAdapter(Context mContext, List<GoodsLBean.DatasBean.GoodsListBean> bean) {
        this.bean = bean;
        this.mContext = mContext;
        inflater = LayoutInflater.from(mContext);
        notifyDataSetChanged();
    }

    @Override
    public GLRecyclerViewAdapter.BaseViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        GLRecyclerViewAdapter.BaseViewHolder holder = null;
        View v;
        // viewType here is always the current type field, so 0 gives the linear layout and, for
        // example, 1 or 2 both give the grid.
        if (viewType == 0) {
            // With a null root the inflater does not apply the layout params declared on the XML
            // root, so the RecyclerView's LayoutManager supplies the item's size instead.
            v = inflater.inflate(R.layout.gl_layout_linear_new, null, false);
            holder = new GLRecyclerViewAdapter.LinearViewHolder(v);
        } else {
            v = inflater.inflate(R.layout.gl_layout_grid_new, null, false);
            holder = new GLRecyclerViewAdapter.GridViewHolder(v);
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(GLRecyclerViewAdapter.BaseViewHolder holder, final int position) {
        // Branches on the type field rather than on the holder's class, so the casts below rely on
        // the holder having been created while type held the same value.
        if (type == 0) {
            ((LinearViewHolder) holder).tvName.setText(bean.get(position).getGoods_name());
            ((LinearViewHolder) holder).tvDesc.setText(bean.get(position).getGoods_price());
            ((LinearViewHolder) holder).jingle.setText(bean.get(position).getGoods_jingle());
            ((LinearViewHolder) holder).gl_tv_number.setText("销量 " + bean.get(position).getGoods_salenum());
            ((LinearViewHolder) holder).gl_tv_store.setText(bean.get(position).getStore_name());

            // The virtual, F-code and gift flags are strings: only "1" shows the badge, any other
            // value such as "0" hides it, and a null flag would throw because equals is called on
            // it.
            if (bean.get(position).getIs_virtual().equals("1")) {
                ((LinearViewHolder) holder).gl_tv_vr.setVisibility(View.VISIBLE);
            } else ((LinearViewHolder) holder).gl_tv_vr.setVisibility(View.GONE);
            if (bean.get(position).getIs_fcode().equals("1")) {
                ((LinearViewHolder) holder).gl_tv_fcode.setVisibility(View.VISIBLE);
            } else ((LinearViewHolder) holder).gl_tv_fcode.setVisibility(View.GONE);
            if (bean.get(position).getHave_gift().equals("1")) {
                ((LinearViewHolder) holder).gl_tv_zp.setVisibility(View.VISIBLE);
            } else ((LinearViewHolder) holder).gl_tv_zp.setVisibility(View.GONE);
            // Unlike the three string flags, this flag is a boolean and shows its badge when true.
            if (!bean.get(position).isXianshi_flag()) {
                ((LinearViewHolder) holder).gl_tv_dz.setVisibility(View.GONE);
            } else ((LinearViewHolder) holder).gl_tv_dz.setVisibility(View.VISIBLE);

            // A fresh controller is built on every bind, so a recycled view drops the previous
            // item's image request, and animated images start playing on their own.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(bean.get(position).getGoods_image_url())
                    .setAutoPlayAnimations(true)
                    .build();
            ((LinearViewHolder) holder).sdv.setController(controller);

            ((LinearViewHolder) holder).sdv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // position was captured when this row was bound; because both listeners are
                    // set again on every bind, a recycled row always opens the item it currently
                    // shows.
                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    intent.putExtra("id", bean.get(position).getGoods_id());
                    intent.putExtra("store_id", bean.get(position).getStore_id());
                    mContext.startActivity(intent);
                }
            });

            ((LinearViewHolder) holder).gl_ll_gd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    intent.putExtra("id", bean.get(position).getGoods_id());
                    intent.putExtra("store_id", bean.get(position).getStore_id());
                    mContext.startActivity(intent);
                }
            });

            // Only the linear layout shows the store avatar; the default picture is displayed
            // until the download finishes.
            Picasso.with(mContext).load(bean.get(position).getStore_avatar()).placeholder(R.drawable.defult_picture).into(((LinearViewHolder) holder).dpj_img_title);

        } else {
            ((GridViewHolder) holder).tvName.setText(bean.get(position).getGoods_name());
            ((GridViewHolder) holder).tv_price.setText(bean.get(position).getGoods_price());
            ((GridViewHolder) holder).gl_tv_number.setText("销量 " + bean.get(position).getGoods_salenum());
            // The grid uses its own badge views with the _v suffix but the same show/hide rules as
            // the linear branch.
            if (bean.get(position).getIs_virtual().equals("1")) {
                ((GridViewHolder) holder).gl_tv_vr_v.setVisibility(View.VISIBLE);
            } else ((GridViewHolder) holder).gl_tv_vr_v.setVisibility(View.GONE);
            if (bean.get(position).getIs_fcode().equals("1")) {
                ((GridViewHolder) holder).gl_tv_fcode_v.setVisibility(View.VISIBLE);
            } else ((GridViewHolder) holder).gl_tv_fcode_v.setVisibility(View.GONE);
            if (bean.get(position).getHave_gift().equals("1")) {
                ((GridViewHolder) holder).gl_tv_zp_v.setVisibility(View.VISIBLE);
            } else ((GridViewHolder) holder).gl_tv_zp_v.setVisibility(View.GONE);
            if (!bean.get(position).isXianshi_flag()) {
                ((GridViewHolder) holder).gl_tv_dz_v.setVisibility(View.GONE);
            } else ((GridViewHolder) holder).gl_tv_dz_v.setVisibility(View.VISIBLE);

            // Same per-bind controller as the linear branch, so recycled grid cells also replace
            // their image request.
            AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                    .setUri(bean.get(position).getGoods_image_url())
                    .setAutoPlayAnimations(true)
                    .build();
            ((GridViewHolder) holder).sdv.setController(controller);

            ((GridViewHolder) holder).sdv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    intent.putExtra("id", bean.get(position).getGoods_id());
                    intent.putExtra("store_id", bean.get(position).getStore_id());
                    mContext.startActivity(intent);
                }
            });
            ((GridViewHolder) holder).gl_ll_gd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(mContext, GoodsDetailsActivity.class);
                    intent.putExtra("id", bean.get(position).getGoods_id());
                    intent.putExtra("store_id", bean.get(position).getStore_id());
                    mContext.startActivity(intent);
                }
            });
        }
    }

    @Override
    public int getItemCount() {
        return bean.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position reports the same type, so all items share one layout at any moment.
        return type;
    }

    /**
     * Does not call notifyDataSetChanged; call it afterwards so holders of the new kind are
     * created before binding.
     */
    public void setType(int type) {
        this.type = type;
    }

    /**
     * Common supertype that lets onCreateViewHolder return either holder kind through one generic
     * parameter.
     */
    public static class BaseViewHolder extends RecyclerView.ViewHolder {

        public BaseViewHolder(View view) {

            super(view);
        }
    }

    /**
     * Finds every view once when the holder is created, so binding only sets values; it has the
     * description, tagline and store fields that the grid holder lacks.
     */
    public static class LinearViewHolder extends BaseViewHolder {
        private TextView tvName;
        private SimpleDraweeView sdv;
        private TextView tvDesc;
        private TextView jingle;
        private ImageView dpj_img_title;
        private TextView gl_tv_number;
        private TextView gl_tv_fcode;
        private TextView gl_tv_zp;
        private TextView gl_tv_vr;
        private TextView gl_tv_store;
        private TextView gl_tv_dz;
        private LinearLayout gl_ll_gd;

        public LinearViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.gl_tv_name);
            tvDesc = (TextView) view.findViewById(R.id.gl_tv_desc);
            sdv = (SimpleDraweeView) view.findViewById(R.id.main_simple_drawee_view);
            gl_tv_number = (TextView) view.findViewById(R.id.gl_tv_number);
            jingle = (TextView) view.findViewById(R.id.gl_tv_jingle);
            gl_ll_gd = (LinearLayout) view.findViewById(R.id.gl_ll_gd);
            gl_tv_fcode = (TextView) view.findViewById(R.id.gl_tv_fcode);
            gl_tv_zp = (TextView) view.findViewById(R.id.gl_tv_zp);
            gl_tv_vr = (TextView) view.findViewById(R.id.gl_tv_vr);
            gl_tv_store = (TextView) view.findViewById(R.id.gl_tv_store);
            gl_tv_dz = (TextView) view.findViewById(R.id.gl_tv_dz);
            dpj_img_title = (ImageView) view.findViewById(R.id.dpj_img_title);
        }
    }

    /**
     * Holds the smaller grid set: name, price, sales count, image, container and the four _v
     * badges.
     */
    public static class GridViewHolder extends BaseViewHolder {
        private TextView tvName;
        private SimpleDraweeView sdv;
        private TextView tv_price;
        private TextView gl_tv_number;
        private TextView gl_tv_fcode_v;
        private TextView gl_tv_zp_v;
        private TextView gl_tv_vr_v;
        private TextView gl_tv_dz_v;
        private LinearLayout gl_ll_gd;

        public GridViewHolder(View view) {
            super(view);
            tvName = (TextView) view.findViewById(R.id.gl_tv_name);
            tv_price = (TextView) view.findViewById(R.id.gl_tv_price);
            sdv = (SimpleDraweeView) view.findViewById(R.id.main_simple_drawee_view);
            gl_tv_number = (TextView) view.findViewById(R.id.gl_tv_number);
            gl_ll_gd = (LinearLayout) view.findViewById(R.id.gl_ll_gd);
            gl_tv_fcode_v = (TextView) view.findViewById(R.id.gl_tv_fcode_v);
            gl_tv_zp_v = (TextView) view.findViewById(R.id.gl_tv_zp_v);
            gl_tv_vr_v = (TextView) view.findViewById(R.id.gl_tv_vr_v);
            gl_tv_dz_v = (TextView) view.findViewById(R.id.gl_tv_dz_v);
        }
    }
}
