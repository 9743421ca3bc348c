/*
 * Adapter that shows a list of area items as rows, one per item with its area name, and reuses row
 * views through a holder stored as the view tag.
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
import com.solrolix.bean.ThreeCityBean;

import java.util.List;

public class NChangeThreeAdapter extends BaseAdapter {

	private Context context;

	private List<ThreeCityBean.DatasBean.AreaListBean> bean;
	private String city_name;
	private String back_id;
	private String cid;

	LayoutInflater inflater;

	public NChangeThreeAdapter(Context context, List<ThreeCityBean.DatasBean.AreaListBean> bean) {

		this.context = context;
		this.bean = bean;

		inflater = LayoutInflater.from(context);
		notifyDataSetChanged();
	}

	@Override
	public int getCount() {
		// A null list counts as empty, so the ListView shows no rows.
		return bean != null ? bean.size() : 0;
	}

	@Override
	public Object getItem(int i) {
		return bean.get(i);
	}

	@Override
	public long getItemId(int i) {
		// The position doubles as the row id.
		return i;
	}

	@Override
	public View getView(int i, View view, ViewGroup viewGroup) {
		ViewHolder mH = null;

		// A row is inflated only when there is none to recycle. Its holder is saved as the tag, so
		// later reuse skips the view lookups.
		if (view == null) {
			view = inflater.inflate(R.layout.item_city_name,viewGroup,false);
			mH = new ViewHolder();
			mH.cityName = (TextView) view.findViewById(R.id.city_name);
			mH.nextArrow = (RelativeLayout)view.findViewById(R.id.next);

			view.setTag(mH);
		}else {
			mH = (ViewHolder)view.getTag();
		}

		if(bean != null) {
			String id = bean.get(i).getArea_id();

			String name = city_name + " " + bean.get(i).getArea_name();
			// Only the area name is shown in the row.
			mH.cityName.setText(bean.get(i).getArea_name());
		}

		return view;
	}

	class ViewHolder {
		TextView cityName;
		RelativeLayout nextArrow;
	}
}
