/*
 * Produces the same row binding as NAdressChangeAdapter, but over TwoCityBean area entries, and
 * its constructor takes only a context and the list. Each row inflates item_city_name and shows
 * the entry's area name. Rows are reused through a ViewHolder held in the view's tag. A null list
 * is reported as zero rows, so no row is ever requested from it.
 */
package com.solrolix.ui.home.activity.nnact;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.solrolix.R;
import com.solrolix.bean.TwoCityBean;

import java.util.List;

public class NAdressChangeTwoAdapter extends BaseAdapter {
	private List<TwoCityBean.DatasBean.AreaListBean> bean;
	LayoutInflater inflater;
	private Context context;
	private String back_id;
	private String cid;
	private String name;
	

	public NAdressChangeTwoAdapter(Context context, List<TwoCityBean.DatasBean.AreaListBean> bean2) {
		this.context=context;
		this.bean=bean2;
		this.cid=cid;
		inflater=LayoutInflater.from(context);
		notifyDataSetChanged();
		
	}
	@Override
	public int getCount() {
		// Returns zero for a null list, which keeps the ListView from calling getItem or getView
		// at all.
		return bean!=null?bean.size():0;
	}

	@Override
	public Object getItem(int position) {
		// The position always comes from the ListView, and so lies in the range 0 to getCount()-1.
		return bean.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder=null;
		String nname;
		// The row layout is inflated only when there is nothing to recycle. After that, the holder
		// in the tag supplies the TextView without another lookup.
		if (convertView==null) {
			convertView=inflater.inflate(R.layout.item_city_name, parent, false);
			viewholder=new ViewHolder();
			viewholder.cityName=(TextView) convertView.findViewById(R.id.city_name);
			viewholder.nextArrow=(RelativeLayout) convertView.findViewById(R.id.next);
			convertView.setTag(viewholder);
		}else {
			viewholder=(ViewHolder) convertView.getTag();
		}
		if (bean!=null) {
			String id=bean.get(position).getArea_id();
			nname=name+" "+bean.get(position).getArea_name();
			// Only the entry's own area name is written to the row. Setting the text on every call
			// keeps a recycled row from showing stale text.
			viewholder.cityName.setText(bean.get(position).getArea_name());
		}
		
		return convertView;
	}
	class ViewHolder{
		TextView cityName;
		RelativeLayout nextArrow;
	}
}
