/*
 * Binds a list of distribution records to list rows. getView reuses each recycled row through a
 * ViewHolder stored as its tag, then fills in goods name, quantity and price, status and time, and
 * loads the goods image through a Fresco controller. The constructor keeps a reference to the
 * given list, and getCount and getView read that list on every call, so they see whatever it holds
 * at that moment.
 */
package com.solrolix.ui.person.adapter;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.DistributionRecordBean;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;

public class DistributionRecordAdapter extends BaseAdapter {


    private List<DistributionRecordBean.DatasBean.RecordListBean> recordListBean;
    private Context context;

    public DistributionRecordAdapter(Context context, List<DistributionRecordBean.DatasBean.RecordListBean> recordListBean) {
        this.context = context;
        this.recordListBean = recordListBean;
    }

    @Override
    public int getCount() {
        // The row count is the list size, so an empty list shows no rows.
        return recordListBean.size();
    }

    @Override
    public Object getItem(int position) {
        return recordListBean.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder holder = null;
        // A row view is inflated only when no recycled view is offered. The holder saves repeated
        // findViewById lookups, and on reuse every text field is overwritten below, so no old
        // values remain.
        if (convertView == null) {
            convertView = View.inflate(context, R.layout.item_distribution_record, null);
            holder = new ViewHolder();

            holder.picture = (SimpleDraweeView) convertView.findViewById(R.id.main_simple_drawee_view);
            holder.shopName = (TextView) convertView.findViewById(R.id.tv_shop_name);
            holder.numberPrice = (TextView) convertView.findViewById(R.id.tv_number_price);
            holder.payStatus = (TextView) convertView.findViewById(R.id.tv_pay_status);
            holder.recordTime = (TextView) convertView.findViewById(R.id.tv_record_time);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        DistributionRecordBean.DatasBean.RecordListBean recordListBean = this.recordListBean.get(position);
        holder.shopName.setText(recordListBean.getGoods_name());
        // Quantity and price share one view; for example, num 2 and price 9.90 give 数量：2 价格：9.90.
        holder.numberPrice.setText("数量：" + recordListBean.getNum() + " 价格：" + recordListBean.getPrice());
        holder.payStatus.setText(recordListBean.getStatus());
        holder.recordTime.setText(recordListBean.getAddtime());

        Log.d("----","---------" + recordListBean.getGoods_image()+"....");

        // A controller is set only for a non-null, non-empty URL. Otherwise the controller is
        // cleared so a recycled row does not keep its previous image.
        if (recordListBean.getGoods_image()!=null&&!"".equals(recordListBean.getGoods_image())){
            Log.d("----","---------2");

            //产生默认控制器
        AbstractDraweeController controller = Fresco.newDraweeControllerBuilder()
                .setUri(recordListBean.getGoods_image())//设置使用的 url 地址
                .setAutoPlayAnimations(true)//自动播放图片动画
                .build();
        holder.picture.setController(controller);
        }
        else {
            Log.d("----","---------1");
            holder.picture.setController(null);
        }

        return convertView;
    }

    /**
     * Holds the five views found once for each inflated row.
     */
    class ViewHolder {
        SimpleDraweeView picture;
        TextView shopName;
        TextView numberPrice;
        TextView payStatus;
        TextView recordTime;
    }
}
