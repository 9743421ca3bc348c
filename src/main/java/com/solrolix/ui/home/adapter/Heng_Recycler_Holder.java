/*
 * Holds a row's views for two parallel item slots, each with a SimpleDraweeView and two text
 * views, plus two LinearLayout containers. All of them are looked up once in the constructor, so
 * binding code can reach them through the public fields without calling findViewById again.
 */
package com.solrolix.ui.home.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.solrolix.R;
import com.facebook.drawee.view.SimpleDraweeView;

public class Heng_Recycler_Holder extends RecyclerView.ViewHolder{
    public SimpleDraweeView sdv,sdv1;
    public TextView heng_tv,heng_tv1;
    public TextView heng_name,heng_name1;
    public LinearLayout gengduo,hengxiang;
    public Heng_Recycler_Holder(View itemView) {
        super(itemView);
        sdv = itemView.findViewById(R.id.main_simple_drawee_view);
        heng_tv = itemView.findViewById(R.id.heng_tv);
        heng_name = itemView.findViewById(R.id.heng_name);
        sdv1 = itemView.findViewById(R.id.main_simple_drawee_view1);
        heng_tv1 = itemView.findViewById(R.id.heng_tv1);
        heng_name1 = itemView.findViewById(R.id.heng_name1);
        gengduo = itemView.findViewById(R.id.gengduo);
        hengxiang = itemView.findViewById(R.id.hengxiang);


    }
}
