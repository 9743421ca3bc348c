/*
 * Backs a ListView with a list of area entries, one row per entry, showing each entry's area name
 * in the item_city_name layout. getCount reports zero when the list is null, so the ListView never
 * requests rows from a null list. Rows are recycled through a ViewHolder kept in the row view's
 * tag, so the view lookups run only when a fresh row is inflated.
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
import com.solrolix.bean.OneCityBean;

import java.util.List;

public class NAdressChangeAdapter extends BaseAdapter {
	private List<OneCityBean.DatasBean.AreaListBean> bean;
	LayoutInflater inflater;
	private Context context;
	private String back_id;
	public NAdressChangeAdapter(Context context, List<OneCityBean.DatasBean.AreaListBean> bean2, String back_id) {
		this.context=context;
		this.bean=bean2;
		this.back_id=back_id;
		inflater=LayoutInflater.from(context);
		notifyDataSetChanged();
		
	}
	@Override
	public int getCount() {
		// A null list counts as empty. Since getItem and getView are only asked for positions
		// below this count, they never index into a null list.
		return bean!=null?bean.size():0;
	}

	@Override
	public Object getItem(int position) {
		return bean.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewholder=null;
		// A null convertView means the ListView has no row to reuse. A new row is inflated, and
		// its child views are cached in a holder stored as the tag.
		if (convertView==null) {
			convertView=inflater.inflate(R.layout.item_city_name, parent, false);
			viewholder=new ViewHolder();
			viewholder.cityName=(TextView) convertView.findViewById(R.id.city_name);
			viewholder.nextArrow=(RelativeLayout) convertView.findViewById(R.id.next);
			convertView.setTag(viewholder);
		}else {
			// A recycled row already carries the holder set when it was first inflated, so only
			// the text has to be replaced.
			viewholder=(ViewHolder) convertView.getTag();
		}
		if (bean!=null) {
			String id=bean.get(position).getArea_id();
			String name=bean.get(position).getArea_name();
			// The text is always reset because a reused row still shows the previous entry's name.
			viewholder.cityName.setText(bean.get(position).getArea_name());
		}
		
		return convertView;
	}
	class ViewHolder{
		TextView cityName;
		RelativeLayout nextArrow;
	}
}
