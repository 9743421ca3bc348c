/*
 * Shows a shopping cart as an expandable list. Each group is a store from groups, and its children
 * are the goods kept in children under that store's id parsed as an int. Rows only display bean
 * state and pass actions on. Checkbox clicks write the chosen flag into the bean, then call
 * CheckInterface. Add, reduce and a confirmed delete call ModifyCountInterface with the positions,
 * leaving the host to change the data and refresh. Both interfaces must be set before a row can be
 * tapped, because the click listeners call them without a null check.
 */
package com.solrolix.ui.shop.adapter;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.StrikethroughSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.ShopCarInfo;
import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.view.SimpleDraweeView;

import java.util.List;
import java.util.Map;

/**
 * function:购物车Adapter
 */

public class ShopcartAdapter extends BaseExpandableListAdapter {
    private Context context;
    /**
     * One CartListBean per store. Its position is the group position, and its store_id is the key
     * into children.
     */
    private List<ShopCarInfo.DatasBean.CartListBean> groups;  //组元素数据列表
    /**
     * Keyed by the Integer store id, not by group position. Every store_id in groups must parse as
     * an int and have an entry here, or getChildrenCount and getChild throw.
     */
    private Map<Integer, List<ShopCarInfo.DatasBean.CartListBean.GoodsBean>> children; //子元素数据列表
    /**
     * Called after a group or child checkbox click, once the bean already holds the new state.
     */
    private CheckInterface checkInterface;  //选择框状态接口
    /**
     * Receives add, reduce and delete requests. The adapter never changes a count or removes an
     * item itself.
     */
    private ModifyCountInterface modifyCountInterface; //对商品进行增删改数据接口
    /**
     * Overwritten on every child bind, so it holds the gift list of whichever product was bound
     * last, not of any fixed position.
     */
    private List<ShopCarInfo.DatasBean.CartListBean.GoodsBean.GiftListBean> giftList;
    /**
     * Also replaced on every bind of a product that has gifts. Each such product's gift ListView
     * gets its own new instance.
     */
    private CartGiftAdapter cartGiftAdapter;
    private GroupEditListener mListener;// 用于获取监听器


    private int flag = 0;

    /**
     * 构造函数
     *  @param context  上下文
     * @param groups 组元素数据列表
     * @param children 子元素数据列表
     */
    public ShopcartAdapter(List<ShopCarInfo.DatasBean.CartListBean> groups, Map<Integer, List<ShopCarInfo.DatasBean.CartListBean.GoodsBean>> children, Context context) {
        // Both collections are held by reference. The host edits them and then refreshes the list.
        this.groups = groups;
        this.children = children;
        this.context = context;
    }

    public GroupEditListener getmListener() {
        return mListener;
    }


    /**
     * 编辑点击后监听器属性产生改变
     */
    public interface GroupEditListener {
        public void groupEdit(int groupPosition);
    }

    public void setmListener(GroupEditListener mListener) {
        this.mListener = mListener;
    }

    /**
     * When either method runs, the adapter has already written the new checked state into the
     * group or goods bean. The implementation therefore sees the updated flag.
     */
    public interface CheckInterface {
        /**
         * 组选框状态改变触发的事件
         *
         * @param groupPosition 组元素位置
         * @param isChecked 组元素选中与否
         */
        public void checkGroup(int groupPosition, boolean isChecked);

        /**
         * 子选框状态改变时触发的事件
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param isChecked 子元素选中与否
         */
        public void checkChild(int groupPosition, int childPosition, boolean isChecked);
    }

    /**
     * doIncrease and doDecrease receive the count TextView so the host can show the new count,
     * plus the checkbox state at the time of the click. childDelete runs only after the user
     * confirms the dialog.
     */
    public interface ModifyCountInterface {
        /**
         * 增加操作
         *
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param showCountView 用于展示商品数量
         * @param isChecked 子元素选中与否
         */
        public void doIncrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        /**
         * 删减操作
         *
         *
         * @param groupPosition 组元素位置
         * @param childPosition 子元素位置
         * @param showCountView 用于展示商品数量
         * @param isChecked 子元素选中与否
         */
        public void doDecrease(int groupPosition, int childPosition, View showCountView, boolean isChecked);

        /**
         * 删除子item
         *  @param groupPosition
         * @param childPosition
         */
        public void childDelete(int groupPosition, int childPosition);
    }

    public void setCheckInterface(CheckInterface checkInterface) {
        this.checkInterface = checkInterface;
    }

    public void setModifyCountInterface(ModifyCountInterface modifyCountInterface) {
        this.modifyCountInterface = modifyCountInterface;
    }



    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // For example, store_id "12" becomes key 12, and the count is the size of
        // children.get(12). A non-numeric id throws NumberFormatException.
        Integer storeId = Integer.parseInt(groups.get(groupPosition).getStore_id());
        return children.get(storeId).size();

    }



    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Same store-id lookup as getChildrenCount, then indexes that store's goods list by
        // childPosition.
        return children.get(Integer.parseInt(groups.get(groupPosition).getStore_id())).get(childPosition);
    }

    @Override
    public long getGroupId(int groupPosition) {
        // Ids are plain positions, so they are not stable, which hasStableIds reports.
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        return false;
    }

    @Override
    public View getGroupView(final int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        GroupViewHolder groupHolder;
        // A new group row finds its views once and stores them in a GroupViewHolder tag. A
        // recycled row reads that tag back.
        if (convertView == null) {
            groupHolder = new GroupViewHolder();
            convertView = View.inflate(context, R.layout.item_shopcart_group, null);
            groupHolder.checkBox = (CheckBox) convertView
                    .findViewById(R.id.determine_chekbox);
            groupHolder.tvStoreName = (TextView) convertView.findViewById(R.id.tv_source_name);
            convertView.setTag(groupHolder);
        } else {
            groupHolder = (GroupViewHolder)convertView.getTag();
        }
        final ShopCarInfo.DatasBean.CartListBean group = (ShopCarInfo.DatasBean.CartListBean) getGroup(groupPosition);
        if (group != null) {
            groupHolder.tvStoreName.setText(group.getStore_name());
            // The listener is attached again on every bind, so it captures this bind's group bean
            // and position.
            groupHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state goes into the bean before the host is told, so the next rebind
                    // shows it through setChecked below.
                    group.setChoosed(((CheckBox) v).isChecked());

                    checkInterface.checkGroup(groupPosition, ((CheckBox) v).isChecked());// 暴露组选接口
                }
            });

            Log.d("+++++", "group.isChoosed() = " + group.isChoosed());
            // The state is set from the bean on every bind, because a recycled row still shows the
            // previous group's box. A click listener does not fire on setChecked, so this line
            // does not call the host.
            groupHolder.checkBox.setChecked(group.isChoosed());
        } else {
            groups.remove(groupPosition);
        }
        return convertView;
    }

    @Override
    public View getChildView(final int groupPosition, final int childPosition, boolean isLastChild, View convertView, ViewGroup parent) { //ViewHolder进行优化

        // Final so the click listeners below can read the count view and checkbox of this row.
        final ChildViewHolder childHolder;
        if (convertView == null) {
            childHolder = new ChildViewHolder();
            convertView = View.inflate(context, R.layout.item_shopcart_product, null);
            childHolder.checkBox = (CheckBox) convertView.findViewById(R.id.check_box);
            childHolder.tvIntro = (TextView) convertView.findViewById(R.id.tv_intro);
            childHolder.tvPrice = (TextView) convertView.findViewById(R.id.tv_price);
            childHolder.btnAdd = (TextView) convertView.findViewById(R.id.btn_add);
            childHolder.btnReduce = (TextView) convertView.findViewById(R.id.btn_reduce);
            childHolder.tvNum = (TextView) convertView.findViewById(R.id.tv_num);
            childHolder.ivDelete = (ImageView) convertView.findViewById(R.id.iv_delete);
            childHolder.goodsImage = (SimpleDraweeView) convertView.findViewById(R.id.main_simple_drawee_view);

            childHolder.llGift = (LinearLayout) convertView.findViewById(R.id.ll_gift);
            childHolder.lvGift = (ListView) convertView.findViewById(R.id.lv_gift);

            convertView.setTag(childHolder);
        } else {
            childHolder = (ChildViewHolder) convertView.getTag();
        }
        // The cast relies on children holding GoodsBean lists, and the lookup throws rather than
        // returning null when the store key is missing.
        final ShopCarInfo.DatasBean.CartListBean.GoodsBean goodsInfo = (ShopCarInfo.DatasBean.CartListBean.GoodsBean) getChild(groupPosition, childPosition);
        if (goodsInfo != null) {

            // A new Fresco controller is built on each bind from the goods image URL. Animated
            // images start playing once they load.
            AbstractDraweeController mDraweeController = Fresco.newDraweeControllerBuilder()
                    .setUri(goodsInfo.getGoods_image_url())
                    .setAutoPlayAnimations(true)
                    .build();
            childHolder.goodsImage.setController(mDraweeController);

            childHolder.tvIntro.setText(goodsInfo.getGoods_name());
            // Current price prefixed with ￥, for example 99.0 shows "￥99.0".
            childHolder.tvPrice.setText("￥" + goodsInfo.getGoods_price());
            // Concatenating turns a numeric count into text, so setText shows the number instead
            // of taking it as a string resource id.
            childHolder.tvNum.setText(goodsInfo.getGoods_num() + "");

            SpannableString spannableString = new SpannableString("￥" + goodsInfo.getGoods_promotion_price());
            StrikethroughSpan strikethroughSpan = new StrikethroughSpan();
            spannableString.setSpan(strikethroughSpan,0,String.valueOf(goodsInfo.getGoods_promotion_price()).length()+1,
                    Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Gift list must be non-null. An empty list hides the gift area. Otherwise the gift
            // ListView gets a new CartGiftAdapter over this product's gifts.
            giftList = goodsInfo.getGift_list();
            if (giftList.isEmpty()) {
                childHolder.llGift.setVisibility(View.GONE);
            } else {
                childHolder.llGift.setVisibility(View.VISIBLE);
                cartGiftAdapter = new CartGiftAdapter(context, giftList);
                childHolder.lvGift.setAdapter(cartGiftAdapter);
            }

            Log.d("+++++", "goodsInfo.isChoosed() = " + goodsInfo.isChoosed());

            // Restored from the bean before the listener changes, because a recycled row still
            // shows the previous product's state. As with groups, setChecked does not fire the
            // click listener.
            childHolder.checkBox.setChecked(goodsInfo.isChoosed());
            childHolder.checkBox.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The bean is updated before the host is notified, matching the order used for
                    // groups.
                    goodsInfo.setChoosed(((CheckBox) v).isChecked());
                    childHolder.checkBox.setChecked((((CheckBox) v).isChecked()));
                    checkInterface.checkChild(groupPosition, childPosition, ((CheckBox) v).isChecked());// 暴露子选接口
                }
            });
            childHolder.btnAdd.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Passes the count view and the checkbox's current state. The host computes
                    // the new count and writes it to tvNum.
                    modifyCountInterface.doIncrease(groupPosition, childPosition, childHolder.tvNum, childHolder.checkBox.isChecked());// 暴露增加接口
                }
            });
            childHolder.btnReduce.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same contract as add. Any lower bound on the count is left to the host.
                    modifyCountInterface.doDecrease(groupPosition, childPosition, childHolder.tvNum, childHolder.checkBox.isChecked());// 暴露删减接口
                }
            });
            childHolder.ivDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // Delete asks for confirmation first. Both buttons close the dialog, and only
                    // the positive one calls childDelete with the positions captured when the row
                    // was bound.
                    AlertDialog dialog = new AlertDialog.Builder(context).create();
                    dialog.setTitle("操作提示");
                    dialog.setMessage("您确定要将这些商品从购物车中移除吗？");

                    dialog.setButton(AlertDialog.BUTTON_NEGATIVE, "取消", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {

                        }
                    });
                    dialog.setButton(AlertDialog.BUTTON_POSITIVE, "确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            modifyCountInterface.childDelete(groupPosition, childPosition);
                        }
                    });
                    dialog.show();


                }
            });
        }

        return convertView;
    }


    /**
     * Holds a child row's views, found once when the row is inflated and reused through the view's
     * tag.
     */
    private class ChildViewHolder {

        CheckBox checkBox;
        TextView tvIntro;
        TextView tvPrice;
        TextView btnAdd;
        TextView tvNum;
        TextView btnReduce;
        ImageView ivDelete;
        TextView tvSpare;
        TextView tvOriginalPrice;
        LinearLayout llGift;
        ListView lvGift;
        SimpleDraweeView goodsImage;
    }

    private class GroupViewHolder{
        CheckBox checkBox;
        TextView tvStoreName;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }



}
