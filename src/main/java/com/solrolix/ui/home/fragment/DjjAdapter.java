/*
 * Shows a list of voucher records as list rows, styling each row by the voucher's state text. The
 * constructor keeps the list and an inflater, and getCount, getItem and getItemId index straight
 * into that list. getView inflates a row layout only when no recycled row is given, caches its
 * child views in a holder stored as the row's tag, and rebinds them on every call. Each of the
 * three state branches sets all eight holder views itself, because a recycled row still carries
 * whatever the previous voucher left on it.
 */
package com.solrolix.ui.home.fragment;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.DjjOneBean;
import com.solrolix.util.ApiConfig;
import com.squareup.picasso.Picasso;

import java.util.List;

public class DjjAdapter extends BaseAdapter {

    private Context context;
    LayoutInflater inflater;
    private static final String gUrl = ApiConfig.BASE_URL + "act=goods&op=goods_detail&goods_id=";
    private List<DjjOneBean.DatasBean.VoucherListBean> bean;
    // 记录状态
    private String state;

    /**
     * voucher and state are fields, not locals, so they keep the values of the last row bound.
     * Only getView reads them, and it overwrites both before use.
     */
    private DjjOneBean.DatasBean.VoucherListBean voucher;

    /**
     * The list is kept by reference, not copied, so later changes to it reach the rows once the
     * adapter is told the data changed.
     */
    public DjjAdapter(Context context,List<DjjOneBean.DatasBean.VoucherListBean> bean) {
        this.context = context;
        this.bean=bean;
        inflater = LayoutInflater.from(context);
        notifyDataSetChanged();
    }

    /**
     * A null list yields zero rows, so the list view never asks getItem or getView for a position
     * in that case.
     */
    @Override
    public int getCount() {
        //指定Adapter会往ListView里放几个数据
        return bean != null ? bean.size() : 0;
    }

    /**
     * Has no null check of its own; it relies on getCount reporting zero rows for a null list.
     */
    @Override
    public Object getItem(int position) {
        return bean.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids are not stable when the list is reordered or
        // items are inserted.
        return position;
    }

    //ListView的每一条记录都是由这个函数产生的，
    //position来表示view是哪条记录
    //convertView 表示是不是被循环利用过
    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        DjjViewHolder holder = null;
        // Inflating with the parent but attachToRoot false lets the row take layout params from
        // the parent without being added to it here.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.djj_one_item, parent, false);
            holder = new DjjViewHolder();
            holder.bgLayout = (RelativeLayout) convertView.findViewById(R.id.rl_djj_bg);
            holder.voucherImage = (ImageView) convertView.findViewById(R.id.djj_img_yhq);//图片
            holder.stateImage = (ImageView) convertView.findViewById(R.id.iv_state);//状态
            holder.storeName = (TextView) convertView.findViewById(R.id.djj_txt_name);
            holder.validTime = (TextView) convertView.findViewById(R.id.djj_txt_time);
            holder.priceText = (TextView) convertView.findViewById(R.id.djj_txt_price);
            holder.limitText = (TextView) convertView.findViewById(R.id.djj_txt_mj);
            holder.signText = (TextView) convertView.findViewById(R.id.djj_sign);
            // Storing the holder as the tag lets recycled rows skip the findViewById lookups in
            // the branch below.
            convertView.setTag(holder);
        } else {
            holder = (DjjViewHolder)convertView.getTag();
        }
       // The state text is trimmed and compared exactly against three values: unused, used and
       // expired. For example, "未使用 " with a trailing space still matches the first branch. A text
       // matching none of them changes nothing, so the row keeps whatever its recycled view last
       // showed.
       voucher = bean.get(position);

        // 读取优惠券的状态
        state = voucher.getVoucher_state_text().toString().trim();
        //        判断优惠券的状态是未使用
        if(state.equals("未使用")){
            //        加载图片
            Picasso.with(context)
                    .load(bean.get(position).getVoucher_t_customimg())
                    .into(holder.voucherImage);

            //显示商店的名字
            String name = bean.get(position).getStore_name();
            holder.storeName.setText(name);
            holder.storeName.setTextColor(context.getResources().getColor(R.color.c3_color));
            //显示有效时间
            holder.validTime.setText("有效期至："+bean.get(position).getVoucher_end_date_text());
            // Only the unused branch puts the "valid until" label in front of the end date. The
            // used and expired branches show the bare date text.
            holder.validTime.setTextColor(context.getResources().getColor(R.color.select_color));
//                显示实际的优惠价格
            holder.priceText.setText(bean.get(position).getVoucher_price());
            holder.priceText.setTextColor(context.getResources().getColor(R.color.yellow));
//          显示满减的价格
            holder.limitText.setText("满" + bean.get(position).getVoucher_limit() + "元使用");
            holder.limitText.setTextColor(context.getResources().getColor(R.color.white));
//             设置人民币符号的颜色
            holder.signText.setTextColor(context.getResources().getColor(R.color.yellow));

            //设置不显示状态图片
            holder.stateImage.setVisibility(View.GONE);
            //设置背景图片
            holder.bgLayout.setBackground(context.getResources().getDrawable(R.drawable.caseactive));

        }

        //        判断优惠券的状态是已使用
        if(state.equals("已使用")){
            //        加载图片
            Picasso.with(context)
                    .load(bean.get(position).getVoucher_t_customimg())
                    .into(holder.voucherImage);
            //显示商店的名字
            String name = bean.get(position).getStore_name();
            // Used and expired rows are styled the same: gray text, the inactive background and a
            // visible badge. They differ only in the badge drawable.
            holder.storeName.setText(name);
            holder.storeName.setTextColor(context.getResources().getColor(R.color.c9_color));
            //显示有效时间
            holder.validTime.setText(bean.get(position).getVoucher_end_date_text());
            holder.validTime.setTextColor(context.getResources().getColor(R.color.c9_color));
//                显示实际的优惠价格
            holder.priceText.setText(bean.get(position).getVoucher_price());
            holder.priceText.setTextColor(context.getResources().getColor(R.color.c9_color));
//          显示满减的价格
            holder.limitText.setText("满" + bean.get(position).getVoucher_limit() + "元使用");
            holder.limitText.setTextColor(context.getResources().getColor(R.color.c9_color));
//             设置人民币符号的颜色
            holder.signText.setTextColor(context.getResources().getColor(R.color.c9_color));

            //显示状态图片
            holder.stateImage.setVisibility(View.VISIBLE);
            // The badge has to be made visible again here, because an unused row recycled into
            // this slot hid it with GONE.
            holder.stateImage.setImageDrawable(context.getResources().getDrawable(R.drawable.used));

            //设置背景图片
            holder.bgLayout.setBackground(context.getResources().getDrawable(R.drawable.casefalse));
        }

        //        判断优惠券的状态是已失效
        if(state.equals("已失效")){
            //        加载图片
            Picasso.with(context)
                    .load(bean.get(position).getVoucher_t_customimg())
                    .into(holder.voucherImage);

            //显示商店的名字
            String name = bean.get(position).getStore_name();
            holder.storeName.setText(name);
            holder.storeName.setTextColor(context.getResources().getColor(R.color.c9_color));
            //显示有效时间
            holder.validTime.setText(bean.get(position).getVoucher_end_date_text());
            holder.validTime.setTextColor(context.getResources().getColor(R.color.c9_color));
//                显示实际的优惠价格
            holder.priceText.setText(bean.get(position).getVoucher_price());
            holder.priceText.setTextColor(context.getResources().getColor(R.color.c9_color));
//          显示满减的价格
            holder.limitText.setText("满" + bean.get(position).getVoucher_limit() + "元使用");
            holder.limitText.setTextColor(context.getResources().getColor(R.color.c9_color));
//             设置人民币符号的颜色
            holder.signText.setTextColor(context.getResources().getColor(R.color.c9_color));

            //显示状态图片
            holder.stateImage.setVisibility(View.VISIBLE);
            // Same as the used branch, except for the expired badge drawable.
            holder.stateImage.setImageDrawable(context.getResources().getDrawable(R.drawable.timed));
            //设置背景图片
            holder.bgLayout.setBackground(context.getResources().getDrawable(R.drawable.casefalse));
        }
        // The returned view is the recycled one when one was passed in, now rebound to this
        // position.
        return convertView;

    }


    /**
     * One holder exists per inflated row, kept as its tag, so each child view is looked up only
     * once per row.
     */
    class DjjViewHolder {
        RelativeLayout bgLayout;//背景
        ImageView voucherImage;//商家图片
        ImageView stateImage;//状态图片
        TextView storeName;//商店名字
        TextView validTime;//优惠券有效期时间
        TextView priceText;//优惠券的金额
        TextView limitText;//满减价格
        TextView signText;//人民币符号

    }
}
