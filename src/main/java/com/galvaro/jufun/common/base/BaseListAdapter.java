/*
 * Base adapter that holds its rows in group and leaves row rendering to bindView in subclasses.
 * getView binds a row and then attaches the click and long-click listeners registered per child
 * view id through setOnInViewClickListener, passing each the row view, the clicked child, the
 * position and the item. It also caches image display options per loading resource id so rows
 * reuse one options object.
 */
package com.galvaro.jufun.common.base;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import com.galvaro.jufun.common.util.UIHelper;
import com.nostra13.universalimageloader.core.DisplayImageOptions;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseListAdapter<T> extends BaseAdapter {

	/**
	 * The adapter's rows; null until setList or an add method supplies them, and getCount treats
	 * null as empty.
	 */
	protected List<T> group = null;
	/**
	 * Last non-negative position given to setPosition; kept when the selection is cleared with -1.
	 */
	protected int mLongPressPosition = -1; // 整个Adapter的长按item
	protected int mPosition = -1; // 被选中的那个item's position

	protected LayoutInflater mInflater;
	protected Context context;
	
	
	protected Map<Integer, onInternalClickListener<T>> mCanClickItem;

	private Map<Integer, Object> mDisplayImageOptionMap;

	public BaseListAdapter(Context context) {
		mInflater = LayoutInflater.from(context);
		this.context = context;
	}

	@Override
	public int getCount() {
		return group == null ? 0 : group.size();
	}

	@Override
	public T getItem(int position) {
		// Positions at or past the end return null instead of throwing.
		return group.size() <= position ? null : group.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public boolean hasStableIds() {
		return false;
	}

	@Override
	public boolean isEmpty() {
		return group == null ? true : group.isEmpty();
	}

	/**
	 * Keeps the caller's list object itself, so later add, clear and remove calls change that same
	 * list.
	 */
	public void setList(List<T> g) {
		group = g;
		notifyDataSetInvalidated();
	}

	public void addList(List<T> g) {
		if (g != null) {
			if (group == null)
				group = new ArrayList<T>();
			group.addAll(g);
			notifyDataSetChanged();
		}
	}
	
	public void clearList() {
		if (group != null) {
			group.clear();
			notifyDataSetInvalidated();
		}
	}

	public List<T> getList() {
		return group;
	}

	/**
	 * Passing -1 clears the selection but leaves mLongPressPosition as it was.
	 */
	public void setPosition(int position) {
		mPosition = position;
		if (position != -1) {
			mLongPressPosition = position;
		}
		notifyDataSetChanged();
	}

	public int getPosition() {
		return mPosition;
	}

	public void addItem(T t) {
		if (group == null)
			group = new ArrayList<T>();
		group.add(t);
		notifyDataSetChanged();
	}

	public void addItem(int position, T t) {
		if (group == null)
			group = new ArrayList<T>();
		group.add(position, t);
		notifyDataSetChanged();
	}

	public void addTopItem(T t) {
		if (group == null)
			group = new ArrayList<T>();
		group.add(0, t);
		notifyDataSetChanged();
	}

	public void removeItem(T t) {
		// Removes the first element equal to t.
		group.remove(t);
		notifyDataSetChanged();
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = bindView(position, convertView, parent);
		// Positions past the end wrap around: with 10 items, position 23 becomes 3, so listeners
		// get item 3. bindView still receives the unwrapped position.
		if ((group != null) && (group.size() != 0) && position >= group.size()) {
			position %= group.size();
		}
		if (group != null)
			addInternalClickListener(view, position, group.get(position));
		return view;
	}

	protected abstract View bindView(int position, View convertView,
                                     ViewGroup parent);

	// attaches the registered click listeners to the child views of an item
	private void addInternalClickListener(final View itemV, final Integer position,
                                          final T valuesMap) {
		if (mCanClickItem == null)
			return;

		for (final Integer key : mCanClickItem.keySet()) {
			final View inView = itemV.findViewById(key);
			final onInternalClickListener<T> listener = mCanClickItem.get(key);
			if ((inView != null) && (listener != null)) {
				inView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.OnClickListener(itemV, v, position, valuesMap);
					}
				});
				inView.setOnLongClickListener(new View.OnLongClickListener() {
					@Override
					public boolean onLongClick(View v) {
						listener.OnLongClickListener(itemV, v, position,
								valuesMap);
						// Returning true consumes the long press so it does not also reach the
						// list's item long-click handler.
						return true;
					}
				});
			}
		}
	}

	/**
	 * One listener per child view id; registering the same id again replaces the earlier listener.
	 */
	public void setOnInViewClickListener(Integer key,
			onInternalClickListener<T> onClickListener) {
		if (mCanClickItem == null) {
			mCanClickItem = new HashMap<Integer, onInternalClickListener<T>>();
			mCanClickItem.put(key, onClickListener);
		} else {
			mCanClickItem.put(key, onClickListener);
		}
	}

	/**
	 * The three getters share one cache keyed only by loadingResId, so whichever builder first
	 * runs for an id fixes the options returned for it, and later cacheInMemory values have no
	 * effect.
	 */
	public DisplayImageOptions getDisplayImageOptions(int loadingResId,
                                                      boolean cacheInMemory) {
		if (mDisplayImageOptionMap == null) {
			mDisplayImageOptionMap = new HashMap<Integer, Object>();
		}

		if (mDisplayImageOptionMap.get(loadingResId) == null) {
			mDisplayImageOptionMap.put(loadingResId, UIHelper
					.buildDisplayImageOptions(loadingResId,
							cacheInMemory));
		}

		return (DisplayImageOptions) mDisplayImageOptionMap
				.get(loadingResId);
	}

	public DisplayImageOptions getRoundedDisplayImageOptions(int loadingResId,
                                                             boolean cacheInMemory) {
		if (mDisplayImageOptionMap == null) {
			mDisplayImageOptionMap = new HashMap<Integer, Object>();
		}

		if (mDisplayImageOptionMap.get(loadingResId) == null) {
			mDisplayImageOptionMap.put(loadingResId, UIHelper
					.buildRoundedDisplayImageOptions(loadingResId,
							cacheInMemory));
		}

		return (DisplayImageOptions) mDisplayImageOptionMap
				.get(loadingResId);
	}

	public DisplayImageOptions getSimpleDisplayImageOptions(int loadingResId,
                                                            boolean cacheInMemory) {
		if (mDisplayImageOptionMap == null) {
			mDisplayImageOptionMap = new HashMap<Integer, Object>();
		}

		if (mDisplayImageOptionMap.get(loadingResId) == null) {
			mDisplayImageOptionMap.put(loadingResId, UIHelper
					.buildDisplaySimpleImageOptions(loadingResId,
							cacheInMemory));
		}

		return (DisplayImageOptions) mDisplayImageOptionMap
				.get(loadingResId);
	}

	public interface onInternalClickListener<T> {
		void OnClickListener(View item, View widget, Integer position, T values);

		void OnLongClickListener(View item, View widget, Integer position,
                                 T values);
	}

	/**
	 * No-op implementation, so callers can override only the click or only the long-click
	 * callback.
	 */
	public static class onInternalClickListenerImpl<T> implements
			onInternalClickListener<T> {

		@Override
		public void OnClickListener(View item, View widget, Integer position,
				T values) {

		}

		@Override
		public void OnLongClickListener(View item, View widget, Integer position,
				T values) {

		}

	}
}
