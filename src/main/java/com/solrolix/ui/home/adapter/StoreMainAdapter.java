/*
 * Builds one row per store cart entry on an order-submission screen. Each row shows the store
 * name, a freight amount, the store total, a discount line taken from the parallel djq_price list,
 * and a nested ListView of that store's goods fed by a new GDDAdapter. bean and djq_price are read
 * at the same position, so djq_price needs at least as many entries as bean. Row views are reused
 * through the StoreMainHolder kept in each view's tag. The list given to the four-argument
 * constructor is passed on to every nested goods adapter.
 */
package com.solrolix.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.DjqMainItemBean;
import com.solrolix.bean.NewSubmitPayBean;
import com.solrolix.ui.person.adapter.GDDAdapter;

import java.util.List;

public class StoreMainAdapter extends BaseAdapter {
    /**
     * Holds the nested goods adapter of the row bound most recently; every bind replaces it with a
     * new instance.
     */
    private GDDAdapter adapter;
    /**
     * Goods of the store bound most recently, overwritten on each bind.
     */
    private List<NewSubmitPayBean.DatasBean.StoreCartListBean.GoodsListBean> listBeen;
    private Context context;
    private List<NewSubmitPayBean.DatasBean.StoreCartListBean> bean;
    private List<String> list;
    private SubClickListener subClickListener;
    LayoutInflater inflater;
    List<DjqMainItemBean> djqItemBean;

    /**
     * One entry per store position; the literal string "undefined" hides that row's discount line.
     */
    private List<String> djq_price;
    /**
     * Leaves list null, and getView passes that null on to the three-argument GDDAdapter
     * constructor.
     */
    public StoreMainAdapter(Context context, List<NewSubmitPayBean.DatasBean.StoreCartListBean> bean,List<String> djq_price) {
        this.context = context;
        this.bean = bean;
        this.djq_price = djq_price;
        inflater = LayoutInflater.from(context);
        this.notifyDataSetChanged();
    }

    public StoreMainAdapter(Context context, List<NewSubmitPayBean.DatasBean.StoreCartListBean> bean, List<String> list, List<String> djq_price) {
        this.context = context;
        this.bean = bean;
        this.list = list;
        this.djq_price = djq_price;
        inflater = LayoutInflater.from(context);
        this.notifyDataSetChanged();
    }


    @Override
    public int getCount() {
        // A null store list yields zero rows, so getView is never asked for a position.
        return bean != null ? bean.size() : 0;
    }

    @Override
    public Object getItem(int position) {
        return this.bean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }
    @Override
    public View getView(final int position, View convertView, ViewGroup viewGroup) {
        StoreMainHolder holder;
        if (convertView == null) {
            // Inflating against the parent with attach set to false keeps the layout's own size
            // parameters without adding the view twice.
            convertView = inflater.inflate(R.layout.item_gdd_store_lv, viewGroup,
                    false);
            holder = new StoreMainHolder();
            holder.goodsNameText = (TextView) convertView.findViewById(R.id.submit_txt_goodsname_store);
            holder.freightText = (TextView) convertView.findViewById(R.id.submit_txt_yunfei_store);
            holder.commentEdit = (EditText) convertView.findViewById(R.id.submit_edit_pingjia_store);
            holder.storeTotalText = (TextView) convertView.findViewById(R.id.submit_txt_storemoney_store);
            holder.goodsListView = (ListView) convertView.findViewById(R.id.gd_lv_store_store);
            holder.djqText=(TextView)convertView.findViewById(R.id.submit_txt_store_djq);
            holder.djqLayout=(LinearLayout)convertView.findViewById(R.id.submit_ll_store_djq);
            convertView.setTag(holder);
        } else {
            holder = (StoreMainHolder) convertView.getTag();
        }
        if (bean != null) {
            //给对应的控件赋值
            holder.goodsNameText.setText(bean.get(position).getStore_name());
            // Freight is store total minus goods total, and the (int) cast drops any fraction:
            // totals of 58.5 and 50.0 give 8.
            int freight = (int) (bean.get(position).getStore_total() - bean.get(position).getStore_goods_total());


            // The ".0" is fixed text, so the freight always shows as a whole number followed by
            // .0, e.g. 8 becomes "8.0".
            holder.freightText.setText("运费为： " + freight + ".0" + "元");
            holder.storeTotalText.setText("本店合计：" + bean.get(position).getStore_total() + "元");
            // equals is called on the djq_price entry, so that entry must not be null. Both
            // branches set visibility, because a recycled row could otherwise keep the previous
            // row's state.
            if(djq_price.get(position).equals("undefined")){
                holder.djqLayout.setVisibility(View.GONE);
            }else {
                holder.djqLayout.setVisibility(View.VISIBLE);
                holder.djqText.setText("代金券省" + djq_price.get(position) + "元");
            }
            //创建商品的适配器
            if (bean.get(position).getGoods_list().size() != 0) {
                this.listBeen = bean.get(position).getGoods_list();
                // Any exception from the three-argument constructor falls back to the two-argument
                // one, which does not take list.
                try{
                    adapter = new GDDAdapter(context, listBeen, this.list);
                }catch (Exception e){
                    adapter = new GDDAdapter(context, listBeen);
                }
                holder.goodsListView.setAdapter(adapter);
                adapter.notifyDataSetChanged();
            } else {
                holder.goodsListView.setAdapter(null);
            }
        }
        return convertView;

    }

    class StoreMainHolder {
        TextView goodsNameText;
        TextView freightText;
        EditText commentEdit;
        TextView storeTotalText;
        ListView goodsListView;
        TextView djqText;
        LinearLayout djqLayout;

    }

    public void setsubClickListener(SubClickListener subClickListener) {
        this.subClickListener = subClickListener;
    }

    //带位置的点击回调接口
    public interface SubClickListener {
        void onSubClick(View v, String s, int index);
    }

}
