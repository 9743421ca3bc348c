/*
 * Shows product categories as a list in which each row has a title bar and a grid of that
 * category's child categories. getView fills the row from the category at its position and gives
 * the grid a new gridviewAdapter over the children. A tap on the title or on a grid cell opens
 * GoodListActivity with the chosen category's gc_id under the key "gc_id".
 */
package com.solrolix.ui.shop.adapter;

import android.content.Context;
import android.content.Intent;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.detailsInfo;
import com.solrolix.ui.shop.activity.goodlist.GoodListActivity;
import com.solrolix.view.MyGridview;

import java.util.List;

public class Pro_type_adapter extends BaseAdapter {
	private LayoutInflater mInflater;
	private Context context;
	private List<detailsInfo.DatasBean.ClassListBean> list;
	private String titleId;
	private String gridId;
	public Pro_type_adapter(Context context,List<detailsInfo.DatasBean.ClassListBean> list) {
		this.mInflater=LayoutInflater.from(context);
		this.list=list;
		this.context=context;
	}


	@Override
	public int getCount() {
		// A null list and an empty list both give zero rows, so the adapter can be made before
		// data is loaded.
		return list!=null&&list.size()>0?list.size():0;
	}


	@Override
	public Object getItem(int position) {
		return list.get(position);
	}


	@Override
	public long getItemId(int position) {
		return 0;
	}
	private List<detailsInfo.DatasBean.ClassListBean.ChildBean> typeList;
	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		TypeHolder holder = null;
		// Views are looked up once, when a row is inflated, and kept in the tag, so recycled rows
		// skip findViewById.
		if (convertView == null) {
			holder = new TypeHolder();
			convertView = mInflater.inflate(R.layout.list_pro_type_item, null);
			holder.rlGridTitle = (RelativeLayout) convertView.findViewById(R.id.rl_grid_title);
			holder.tvTypeName = (TextView) convertView.findViewById(R.id.typename);
			holder.gridView =  (MyGridview) convertView.findViewById(R.id.gridview);
			convertView.setTag(holder);
		} else {
			holder = (TypeHolder) convertView.getTag();
		}

		detailsInfo.DatasBean.ClassListBean classListBean = list.get(position);
		// typeList is overwritten by every getView call, so it is used only right away to build
		// this row's grid adapter; the listeners below read from list instead.
		typeList = classListBean.getChild();
		holder.tvTypeName.setText(classListBean.getGc_name());

		holder.rlGridTitle.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// Read at tap time from list using the captured position, e.g. tapping the third
				// row's title sends the third category's gc_id.
				titleId = list.get(position).getGc_id();
				Intent intent = new Intent(context, GoodListActivity.class);
				intent.putExtra("gc_id",titleId);
				Log.e("titleId",titleId);
				context.startActivity(intent);
			}
		});
		// A new grid adapter on every call keeps a recycled row's grid in step with its current
		// category.
		gridviewAdapter gridViewAdapter = new gridviewAdapter(context,typeList);

		holder.gridView.setAdapter(gridViewAdapter);

		holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position2, long l) {
				// position is the list row and position2 the grid cell, so tapping cell 0 in row 1
				// opens the first child of the second category.
				gridId = list.get(position).getChild().get(position2).getGc_id();
				Intent intent = new Intent(context, GoodListActivity.class);
				intent.putExtra("gc_id",gridId);
				context.startActivity(intent);
				Log.e("gridId",gridId);

			}
		});
		return convertView;
	}

	private class TypeHolder{
		private RelativeLayout rlGridTitle;
		private TextView tvTypeName;
		private MyGridview gridView;

	}

}
