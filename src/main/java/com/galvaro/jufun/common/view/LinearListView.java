/*
 * Holds an adapter and a click listener and turns them into child views through setupChildren,
 * which removes all children and asks the adapter for every row again. The rebuild runs on
 * setAdapter, on setOnItemClickListener and, through the registered observer, on every data change
 * or invalidation. Replacing the adapter first unregisters the observer from the old one, so the
 * old adapter no longer triggers rebuilds.
 */
package com.galvaro.jufun.common.view;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListAdapter;

/**
 * A LinearLayout that shows all rows of a ListAdapter at once (for short lists inside scroll
 * views). The rows are rebuilt whenever the adapter's data changes; a tap on a row is reported
 * to the OnItemClickListener.
 */
public class LinearListView extends LinearLayout {

	public interface OnItemClickListener {
		void onItemClick(LinearListView parent, View view, int position, long id);
	}

	private ListAdapter mAdapter;
	private OnItemClickListener mOnItemClickListener;

	private final DataSetObserver mDataObserver = new DataSetObserver() {
		@Override
		public void onChanged() {
			setupChildren();
		}

		@Override
		public void onInvalidated() {
			setupChildren();
		}
	};

	public LinearListView(Context context) {
		super(context);
		setOrientation(VERTICAL);
	}

	public LinearListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public ListAdapter getAdapter() {
		return mAdapter;
	}

	public void setAdapter(ListAdapter adapter) {
		if (mAdapter != null) {
			mAdapter.unregisterDataSetObserver(mDataObserver);
		}
		mAdapter = adapter;
		if (mAdapter != null) {
			mAdapter.registerDataSetObserver(mDataObserver);
		}
		setupChildren();
	}

	public void setOnItemClickListener(OnItemClickListener listener) {
		mOnItemClickListener = listener;
		setupChildren();
	}

	private void setupChildren() {
		removeAllViews();
		if (mAdapter == null) {
			return;
		}
		for (int i = 0; i < mAdapter.getCount(); i++) {
			// convertView is always null, so each rebuild creates fresh rows.
			View child = mAdapter.getView(i, null, this);
			// Disabled rows, and all rows while no listener is set, get no click handler.
			if (mOnItemClickListener != null && mAdapter.isEnabled(i)) {
				final int position = i;
				child.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// The id is read from the adapter at click time, not when the row was
						// built.
						mOnItemClickListener.onItemClick(LinearListView.this, v, position,
								mAdapter.getItemId(position));
					}
				});
			}
			addView(child);
		}
	}
}
