/*
 * Feeds an expandable list with one group per store in the cart list and one child per entry in
 * that store's goods list. Group rows show the store name through a GroupViewHolder. Child rows
 * are inflated from ex_iten_child with their views cached in a ChildViewHolder stored in the view
 * tag. The constructor keeps the caller's list, which must not be null.
 */
package com.solrolix.ui.home.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.NewSubmitPayBean;

import java.util.List;

public class MyExpanListViewAdapter extends BaseExpandableListAdapter {
    private List<NewSubmitPayBean.DatasBean.StoreCartListBean> bean;
    private Context context;
    public MyExpanListViewAdapter(Context context, List<NewSubmitPayBean.DatasBean.StoreCartListBean> bean) {
        this.bean = bean;
        this.context = context;
        this.notifyDataSetChanged();

    }
    @Override
    public int getGroupCount() {
        // Group count equals store count, so a cart with two stores shows two groups. A null list
        // throws here.
        return bean.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Child count is the size of that store's goods list. A null goods list throws
        // NullPointerException.
        return bean.get(groupPosition).getGoods_list().size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        // Returns the position itself, boxed as an Integer, not the store entry.
        return groupPosition;
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns the goods entry at childPosition inside the store at groupPosition.
        return bean.get(groupPosition).getGoods_list().get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // The id is the position within its group only, so children of different groups share ids.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Returning false tells the list not to rely on group or child ids staying the same across
        // data changes.
        return false;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder  holder;
        if (convertView==null){
            holder=new GroupViewHolder();
            // Inflating with a null root drops the layout params of ex_iten_group's root view.
            convertView=LayoutInflater.from(context).inflate(R.layout.ex_iten_group,null);
            holder.groupText =convertView.findViewById(R.id.ex_group_txt);
            convertView.setTag(holder);
        }else{
            holder= (GroupViewHolder) convertView.getTag();
        }
        // A null store entry leaves the text from the group that last used this row.
        if (bean.get(groupPosition)!=null){
            holder.groupText.setText(bean.get(groupPosition).getStore_name());
        }



        return convertView;
    }

    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        if (convertView==null){
            ChildViewHolder holder=new ChildViewHolder();
                convertView=LayoutInflater.from(context).inflate(R.layout.ex_iten_child,null);
                holder.goodsImage =convertView.findViewById(R.id.ex_img_goods);
                holder.goodsNameText =convertView.findViewById(R.id.ex_txt_goodsname);
                holder.goodsNumText =convertView.findViewById(R.id.ex_txt_goodsnum);
                holder.pointText =convertView.findViewById(R.id.ex_txt_point);
                convertView.setTag(holder);
        }else{
            ChildViewHolder holder= (ChildViewHolder) convertView.getTag();
        }


        return convertView;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        // Returning false marks every child row as not selectable.
        return false;
    }


    class GroupViewHolder  {
      public    TextView groupText;
      public    ImageView groupImage;
    }
    class ChildViewHolder  {
        public  TextView goodsNameText;
        public ImageView goodsImage;
        public   TextView goodsNumText;
        public   TextView pointText;

    }
}
