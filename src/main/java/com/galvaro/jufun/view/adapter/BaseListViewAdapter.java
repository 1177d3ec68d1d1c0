/*
 * Holds a context and an item list for subclasses, which build the row views. setData swaps in a
 * new list and notifies the attached list view so it asks for counts and rows again.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.widget.BaseAdapter;

import java.util.List;

/**
 * ListView adapter over a list of items; subclasses make the row views.
 */
public abstract class BaseListViewAdapter<T> extends BaseAdapter {

    protected Context context;
    protected List<T> list;
    protected boolean isAutoLoad;

    public BaseListViewAdapter(Context context, List<T> list, boolean isAutoLoad) {
        this.context = context;
        this.list = list;
        this.isAutoLoad = isAutoLoad;
    }

    /** Shows a new list. */
    public void setData(List<T> list) {
        this.list = list;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        // A null list counts as zero rows, so the list view asks for no items and getItem is never
        // reached.
        return list == null ? 0 : list.size();
    }

    @Override
    public T getItem(int position) {
        return list.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The id is the row's position, so an id names a place in the list, not a particular item,
        // and can change after setData.
        return position;
    }
}
