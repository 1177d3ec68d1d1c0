/*
 * Wraps the caller's ListAdapter in a HeaderFooterAdapter that pads every header and footer out to
 * a full row of grid positions and rounds the item section up to whole rows, so fixed views always
 * begin at column zero. addHeaderView and addFooterView only record a FixedView and then run
 * setAdapter again with the last adapter given, which builds a fresh wrapper. If setAdapter has
 * not been called yet, added views take effect when it is. Each new wrapper unregisters the
 * previous wrapper's observer and relays the original adapter's change events to the grid.
 */
package com.galvaro.jufun.common.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ListAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * A GridView with header and footer rows that span the whole width, like a ListView's. Headers
 * come before the first grid cell and footers after the last one; the positions given to item
 * listeners count them (a row holds getNumColumns() positions).
 */
public class HFGridView extends GridView {

	/**
	 * One header or footer: the view shown in the first column of its row, the object getItem
	 * returns there, and whether that position is enabled.
	 */
	private static class FixedView {
		View view;
		Object data;
		boolean selectable;
	}

	private final List<FixedView> mHeaders = new ArrayList<FixedView>();
	private final List<FixedView> mFooters = new ArrayList<FixedView>();
	private ListAdapter mOriginalAdapter;
	private HeaderFooterAdapter mWrapper;

	public HFGridView(Context context) {
		super(context);
	}

	public HFGridView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void addHeaderView(View v, Object data, boolean isSelectable) {
		FixedView info = new FixedView();
		info.view = v;
		info.data = data;
		info.selectable = isSelectable;
		mHeaders.add(info);
		resetAdapter();
	}

	public void addFooterView(View v, Object data, boolean isSelectable) {
		FixedView info = new FixedView();
		info.view = v;
		info.data = data;
		info.selectable = isSelectable;
		mFooters.add(info);
		resetAdapter();
	}

	public void addFooterView(View v) {
		addFooterView(v, null, true);
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		mOriginalAdapter = adapter;
		if (mWrapper != null) {
			mWrapper.release();
		}
		// A null adapter clears the grid; otherwise a new wrapper is built each time so that its
		// counts reflect the current header and footer lists.
		mWrapper = adapter == null ? null : new HeaderFooterAdapter(adapter);
		super.setAdapter(mWrapper);
	}

	private void resetAdapter() {
		if (mOriginalAdapter != null) {
			setAdapter(mOriginalAdapter);
		}
	}

	private int columns() {
		// Any non-positive column count is treated as 1, so the slot arithmetic never divides by
		// zero.
		return Math.max(1, getNumColumns() > 0 ? getNumColumns() : 1);
	}

	/** Makes a header or footer as wide as the grid instead of one cell. */
	private class FullWidthLayout extends FrameLayout {

		FullWidthLayout(Context context) {
			super(context);
		}

		@Override
		protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
			// Uses the grid's measured width minus its padding; before the grid has been measured
			// this is not positive, and the spec given to the cell is kept.
			int width = HFGridView.this.getMeasuredWidth() - HFGridView.this.getPaddingLeft()
					- HFGridView.this.getPaddingRight();
			if (width > 0) {
				widthMeasureSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
			}
			super.onMeasure(widthMeasureSpec, heightMeasureSpec);
		}
	}

	private class HeaderFooterAdapter extends android.widget.BaseAdapter {

		private final ListAdapter mAdapter;
		private final DataSetObserver mObserver;

		HeaderFooterAdapter(ListAdapter adapter) {
			mAdapter = adapter;
			mObserver = new DataSetObserver() {
				@Override
				public void onChanged() {
					notifyDataSetChanged();
				}

				@Override
				public void onInvalidated() {
					notifyDataSetInvalidated();
				}
			};
			mAdapter.registerDataSetObserver(mObserver);
		}

		private void release() {
			mAdapter.unregisterDataSetObserver(mObserver);
		}

		private int itemSlots() {
			int count = mAdapter.getCount();
			int cols = columns();
			// Item count rounded up to whole rows: 7 items in 3 columns give (7 + 2) / 3 * 3 = 9
			// slots, the last two of them blank.
			return (count + cols - 1) / cols * cols;
		}

		@Override
		public int getCount() {
			// Example: 1 header, 1 footer, 3 columns and 7 items give (1 + 1) * 3 + 9 = 15
			// positions.
			return (mHeaders.size() + mFooters.size()) * columns() + itemSlots();
		}

		/** The fixed view for this position, or null; placeholder slots after one give -1 via index. */
		private FixedView fixedAt(int position) {
			int cols = columns();
			// Headers take whole rows from position 0, so with 3 columns positions 3, 4 and 5 map
			// to the second header; footers begin after the item slots, which is position 12 in
			// the 15-position example.
			int headerSlots = mHeaders.size() * cols;
			if (position < headerSlots) {
				return mHeaders.get(position / cols);
			}
			int footerStart = headerSlots + itemSlots();
			if (position >= footerStart) {
				return mFooters.get((position - footerStart) / cols);
			}
			return null;
		}

		private boolean isFirstColumnOfFixed(int position) {
			// Only column zero of a fixed row shows the real view; the other positions in that row
			// are filler.
			return fixedAt(position) != null && position % columns() == 0;
		}

		private int itemIndex(int position) {
			int index = position - mHeaders.size() * columns();
			// Positions in the rounded-up tail of the item section, where index >= count, give -1
			// and are shown as blank cells.
			return index < mAdapter.getCount() ? index : -1;
		}

		@Override
		public Object getItem(int position) {
			FixedView fixed = fixedAt(position);
			if (fixed != null) {
				return isFirstColumnOfFixed(position) ? fixed.data : null;
			}
			int index = itemIndex(position);
			return index < 0 ? null : mAdapter.getItem(index);
		}

		@Override
		public long getItemId(int position) {
			int index = fixedAt(position) == null ? itemIndex(position) : -1;
			return index < 0 ? -1 : mAdapter.getItemId(index);
		}

		@Override
		public boolean areAllItemsEnabled() {
			// Filler and blank positions are disabled, so this must report that not all items are
			// enabled.
			return false;
		}

		@Override
		public boolean isEnabled(int position) {
			FixedView fixed = fixedAt(position);
			if (fixed != null) {
				return isFirstColumnOfFixed(position) && fixed.selectable;
			}
			int index = itemIndex(position);
			return index >= 0 && mAdapter.isEnabled(index);
		}

		@Override
		public int getViewTypeCount() {
			return mAdapter.getViewTypeCount() + 1;
		}

		@Override
		public int getItemViewType(int position) {
			// Fixed rows and blank slots report IGNORE_ITEM_VIEW_TYPE so the grid does not hand
			// their views to the inner adapter as convertView.
			if (fixedAt(position) != null || itemIndex(position) < 0) {
				return IGNORE_ITEM_VIEW_TYPE;
			}
			return mAdapter.getItemViewType(itemIndex(position));
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			FixedView fixed = fixedAt(position);
			if (fixed != null) {
				if (isFirstColumnOfFixed(position)) {
					// Each fixed view is wrapped once in a FullWidthLayout, and later calls return
					// that wrapper; a view sitting in any other parent is detached first because a
					// view can have only one parent.
					if (!(fixed.view.getParent() instanceof FullWidthLayout)) {
						if (fixed.view.getParent() instanceof ViewGroup) {
							((ViewGroup) fixed.view.getParent()).removeView(fixed.view);
						}
						FullWidthLayout holder = new FullWidthLayout(getContext());
						holder.addView(fixed.view);
						return holder;
					}
					return (View) fixed.view.getParent();
				}
				View placeholder = new View(getContext());
				// Filler cells copy the fixed view's current height so the rest of the row lines
				// up with the full-width view; before the fixed view has been laid out that height
				// is 0.
				placeholder.setMinimumHeight(fixed.view.getHeight());
				return placeholder;
			}
			int index = itemIndex(position);
			if (index < 0) {
				return new View(getContext());
			}
			// Only real items reach the inner adapter, and they receive convertView.
			return mAdapter.getView(index, convertView, parent);
		}
	}
}
