// Stand-in for convenientbanner's ConvenientBanner (com.bigkoo, not served here): a support
// ViewPager of pages made by holders, a row of indicator dots, tap listener and auto-turning.
package com.bigkoo.convenientbanner;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bigkoo.convenientbanner.holder.CBViewHolderCreator;
import com.bigkoo.convenientbanner.holder.Holder;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ConvenientBanner extends FrameLayout {

	private final ViewPager viewPager;
	private final LinearLayout pointRow;
	private final List<ImageView> points = new ArrayList<ImageView>();
	private int[] pageIndicator;
	private List pages = new ArrayList();
	private CBViewHolderCreator creator;
	private OnItemClickListener onItemClickListener;
	private long turningTime;
	private boolean turning;

	private final Runnable turn = new Runnable() {
		@Override
		public void run() {
			if (!turning) return;
			int count = pages.size();
			if (count > 1) {
				// From the last page this scrolls back across every page to the first. The
				// library's looping pager instead moves on to the first page as if it came next.
				viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count);
			}
			postDelayed(this, turningTime);
		}
	};

	public ConvenientBanner(Context context) {
		this(context, null);
	}

	public ConvenientBanner(Context context, AttributeSet attrs) {
		super(context, attrs);
		viewPager = new ViewPager(context);
		addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
		pointRow = new LinearLayout(context);
		pointRow.setOrientation(LinearLayout.HORIZONTAL);
		int pad = (int) (8 * getResources().getDisplayMetrics().density);
		pointRow.setPadding(pad, pad, pad, pad);
		addView(pointRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT,
				Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
		viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
			@Override
			public void onPageSelected(int position) {
				showSelectedPoint(position);
			}
		});
	}

	public ConvenientBanner setPages(CBViewHolderCreator creator, List list) {
		this.creator = creator;
		this.pages = list;
		viewPager.setAdapter(new PageAdapter());
		if (pageIndicator != null) {
			setPageIndicator(pageIndicator);
		}
		return this;
	}

	public ConvenientBanner setPointViewVisible(boolean visible) {
		pointRow.setVisibility(visible ? View.VISIBLE : View.GONE);
		return this;
	}

	/** page_indicator[0] is the dot of the other pages, page_indicator[1] the current page's. */
	public ConvenientBanner setPageIndicator(int[] page_indicator) {
		pageIndicator = page_indicator;
		pointRow.removeAllViews();
		points.clear();
		int gap = (int) (3 * getResources().getDisplayMetrics().density);
		for (int i = 0; i < pages.size(); i++) {
			ImageView point = new ImageView(getContext());
			point.setPadding(gap, 0, gap, 0);
			pointRow.addView(point);
			points.add(point);
		}
		showSelectedPoint(viewPager.getCurrentItem());
		return this;
	}

	private void showSelectedPoint(int selected) {
		if (pageIndicator == null) return;
		for (int i = 0; i < points.size(); i++) {
			points.get(i).setImageResource(pageIndicator[i == selected ? 1 : 0]);
		}
	}

	public ConvenientBanner setOnItemClickListener(OnItemClickListener onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
		return this;
	}

	/** Turns to the next page every autoTurningTime ms (back to the first after the last). */
	public ConvenientBanner startTurning(long autoTurningTime) {
		// Touching the banner does not pause the turning here. The library stops turning when the
		// banner is touched and starts it again when the finger lifts.
		removeCallbacks(turn);
		turningTime = autoTurningTime;
		turning = true;
		postDelayed(turn, autoTurningTime);
		return this;
	}

	public void stopTurning() {
		turning = false;
		removeCallbacks(turn);
	}

	@Override
	protected void onDetachedFromWindow() {
		removeCallbacks(turn);
		super.onDetachedFromWindow();
	}

	@Override
	protected void onAttachedToWindow() {
		super.onAttachedToWindow();
		if (turning) {
			removeCallbacks(turn);
			postDelayed(turn, turningTime);
		}
	}

	private class PageAdapter extends PagerAdapter {
		@Override
		public int getCount() {
			return pages.size();
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			return view == object;
		}

		@SuppressWarnings("unchecked")
		@Override
		public Object instantiateItem(ViewGroup container, final int position) {
			Holder holder = (Holder) creator.createHolder();
			View view = holder.createView(container.getContext());
			// Set before the holder fills the page, so a holder may put its own tap listener on
			// the view instead.
			view.setOnClickListener(new OnClickListener() {
				@Override
				public void onClick(View v) {
					if (onItemClickListener != null) onItemClickListener.onItemClick(position);
				}
			});
			holder.UpdateUI(container.getContext(), position, pages.get(position));
			container.addView(view);
			return view;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}
	}
}
