// Stand-in for swipemenulistview's SwipeMenuListView (com.baoyz, not served here): a ListView whose
// rows slide left on a horizontal swipe to show a menu made by the SwipeMenuCreator; tapping a menu
// item tells the OnMenuItemClickListener (row position, menu, item index).
package com.baoyz.swipemenulistview;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListAdapter;
import android.widget.ListView;

/**
 * Unlike the library, rows here swipe only to the left. There is also no call to open or close a
 * row's menu from code, and no way to set the opening or closing interpolators.
 */
public class SwipeMenuListView extends ListView {

	public interface OnMenuItemClickListener {
		/** Returns true to keep the menu open. */
		boolean onMenuItemClick(int position, SwipeMenu menu, int index);
	}

	public interface OnSwipeListener {
		void onSwipeStart(int position);

		void onSwipeEnd(int position);
	}

	public interface OnMenuStateChangeListener {
		void onMenuOpen(int position);

		void onMenuClose(int position);
	}

	private static final int NONE = 0;
	private static final int SWIPING = 1;

	private SwipeMenuCreator menuCreator;
	private OnMenuItemClickListener onMenuItemClickListener;
	private OnSwipeListener onSwipeListener;
	private OnMenuStateChangeListener onMenuStateChangeListener;

	private final int touchSlop;
	private float downX;
	private float downY;
	private int touchState = NONE;
	private RowLayout touchRow;
	private RowLayout openRow;
	private float startOffset;

	public SwipeMenuListView(Context context) {
		this(context, null);
	}

	public SwipeMenuListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
	}

	public void setMenuCreator(SwipeMenuCreator menuCreator) {
		this.menuCreator = menuCreator;
	}

	public void setOnMenuItemClickListener(OnMenuItemClickListener onMenuItemClickListener) {
		this.onMenuItemClickListener = onMenuItemClickListener;
	}

	public void setOnSwipeListener(OnSwipeListener onSwipeListener) {
		this.onSwipeListener = onSwipeListener;
	}

	public void setOnMenuStateChangeListener(OnMenuStateChangeListener onMenuStateChangeListener) {
		this.onMenuStateChangeListener = onMenuStateChangeListener;
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		openRow = null;
		super.setAdapter(adapter == null ? null : new MenuAdapter(adapter));
	}

	@Override
	public boolean onInterceptTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				startTouch(ev);
				break;
			case MotionEvent.ACTION_MOVE:
				if (touchState == NONE && isHorizontalSwipe(ev)) {
					beginSwipe();
					return true;
				}
				break;
		}
		return super.onInterceptTouchEvent(ev);
	}

	@Override
	public boolean onTouchEvent(MotionEvent ev) {
		switch (ev.getActionMasked()) {
			case MotionEvent.ACTION_DOWN:
				startTouch(ev);
				break;
			case MotionEvent.ACTION_MOVE:
				if (touchState == NONE && isHorizontalSwipe(ev)) {
					beginSwipe();
					// The list stops treating this touch as a tap or a scroll.
					MotionEvent cancel = MotionEvent.obtain(ev);
					cancel.setAction(MotionEvent.ACTION_CANCEL);
					super.onTouchEvent(cancel);
					cancel.recycle();
				}
				if (touchState == SWIPING) {
					touchRow.slideTo(startOffset + ev.getX() - downX);
					return true;
				}
				break;
			case MotionEvent.ACTION_UP:
			case MotionEvent.ACTION_CANCEL:
				if (touchState == SWIPING) {
					touchState = NONE;
					RowLayout row = touchRow;
					boolean open = row.offset() < -row.menuWidth() / 2f;
					// The row snaps straight to open or closed, and the only test is whether it
					// was dragged past half the menu width. The library's list scrolls the row
					// there smoothly, and it also opens the menu on a fast fling.
					row.slideTo(open ? -row.menuWidth() : 0);
					if (onSwipeListener != null) onSwipeListener.onSwipeEnd(row.position);
					setOpenRow(open ? row : null, row);
					return true;
				}
				break;
		}
		return super.onTouchEvent(ev);
	}

	private void startTouch(MotionEvent ev) {
		downX = ev.getX();
		downY = ev.getY();
		touchState = NONE;
		touchRow = null;
		int position = pointToPosition((int) downX, (int) downY);
		if (position != INVALID_POSITION) {
			View child = getChildAt(position - getFirstVisiblePosition());
			if (child instanceof RowLayout) touchRow = (RowLayout) child;
		}
		if (openRow != null && openRow != touchRow) {
			RowLayout row = openRow;
			row.slideTo(0);
			setOpenRow(null, row);
		}
	}

	private boolean isHorizontalSwipe(MotionEvent ev) {
		float dx = Math.abs(ev.getX() - downX);
		float dy = Math.abs(ev.getY() - downY);
		return touchRow != null && touchRow.menuWidth() > 0 && dx > touchSlop && dx > dy;
	}

	private void beginSwipe() {
		touchState = SWIPING;
		startOffset = touchRow.offset();
		requestDisallowInterceptTouchEvent(true);
		if (onSwipeListener != null) onSwipeListener.onSwipeStart(touchRow.position);
	}

	/** Records which row is open and tells the state listener when row opened or closed. */
	private void setOpenRow(RowLayout open, RowLayout row) {
		boolean wasOpen = openRow == row;
		openRow = open;
		if (onMenuStateChangeListener == null) return;
		if (open != null && !wasOpen) onMenuStateChangeListener.onMenuOpen(row.position);
		if (open == null && wasOpen) onMenuStateChangeListener.onMenuClose(row.position);
	}

	/** A row: the adapter's view, with the menu to its right, outside the row until slid in. */
	private class RowLayout extends FrameLayout {
		final SwipeMenu menu;
		final LinearLayout menuView;
		View content;
		int position;

		RowLayout(Context context, View content) {
			super(context);
			menu = new SwipeMenu(context);
			if (menuCreator != null) menuCreator.create(menu);
			menuView = new LinearLayout(context);
			menuView.setOrientation(LinearLayout.HORIZONTAL);
			int width = 0;
			for (int i = 0; i < menu.items.size(); i++) {
				final int index = i;
				SwipeMenuItem item = menu.items.get(i);
				// Each item shows only its icon on its background. The library's items may also
				// carry a title text, which this stub never shows.
				ImageView itemView = new ImageView(context);
				itemView.setScaleType(ImageView.ScaleType.CENTER);
				itemView.setBackground(item.background);
				if (item.icon != 0) itemView.setImageResource(item.icon);
				itemView.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						boolean keepOpen = onMenuItemClickListener != null
								&& onMenuItemClickListener.onMenuItemClick(position, menu, index);
						if (!keepOpen) {
							slideTo(0);
							if (openRow == RowLayout.this) setOpenRow(null, RowLayout.this);
						}
					}
				});
				menuView.addView(itemView, new LinearLayout.LayoutParams(item.width, LinearLayout.LayoutParams.MATCH_PARENT));
				width += item.width;
			}
			addView(menuView, new LayoutParams(width, LayoutParams.MATCH_PARENT, Gravity.END));
			setContent(content);
			slideTo(0);
		}

		void setContent(View view) {
			if (content == view) return;
			if (content != null) removeView(content);
			content = view;
			ViewGroup.LayoutParams lp = view.getLayoutParams();
			int height = lp != null ? lp.height : LayoutParams.WRAP_CONTENT;
			addView(view, 0, new LayoutParams(LayoutParams.MATCH_PARENT, height));
		}

		int menuWidth() {
			return menuView.getLayoutParams().width;
		}

		float offset() {
			return content.getTranslationX();
		}

		/** Slides the row to offset (0 = closed, -menuWidth = open). */
		void slideTo(float offset) {
			float x = Math.max(-menuWidth(), Math.min(0, offset));
			content.setTranslationX(x);
			menuView.setTranslationX(menuWidth() + x);
		}
	}

	/** Wraps each of the app adapter's views in a RowLayout; all else goes to the app adapter. */
	private class MenuAdapter implements ListAdapter {
		private final ListAdapter adapter;

		MenuAdapter(ListAdapter adapter) {
			this.adapter = adapter;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			RowLayout row;
			if (convertView instanceof RowLayout) {
				row = (RowLayout) convertView;
				row.setContent(adapter.getView(position, row.content, parent));
				if (openRow == row) setOpenRow(null, row);
				row.slideTo(0);
			} else {
				row = new RowLayout(parent.getContext(), adapter.getView(position, null, parent));
			}
			row.position = position;
			return row;
		}

		@Override
		public boolean areAllItemsEnabled() {
			return adapter.areAllItemsEnabled();
		}

		@Override
		public boolean isEnabled(int position) {
			return adapter.isEnabled(position);
		}

		@Override
		public void registerDataSetObserver(DataSetObserver observer) {
			adapter.registerDataSetObserver(observer);
		}

		@Override
		public void unregisterDataSetObserver(DataSetObserver observer) {
			adapter.unregisterDataSetObserver(observer);
		}

		@Override
		public int getCount() {
			return adapter.getCount();
		}

		@Override
		public Object getItem(int position) {
			return adapter.getItem(position);
		}

		@Override
		public long getItemId(int position) {
			return adapter.getItemId(position);
		}

		@Override
		public boolean hasStableIds() {
			return adapter.hasStableIds();
		}

		@Override
		public int getItemViewType(int position) {
			return adapter.getItemViewType(position);
		}

		@Override
		public int getViewTypeCount() {
			return adapter.getViewTypeCount();
		}

		@Override
		public boolean isEmpty() {
			return adapter.isEmpty();
		}
	}
}
