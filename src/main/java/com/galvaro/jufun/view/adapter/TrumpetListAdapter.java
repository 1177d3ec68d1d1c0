/*
 * Shows a single-selection list of Currency entries, one TrumpetItemView per row.
 * isSelectedPosition holds the chosen row, starting at 0, and defaultSelected stays true until the
 * first tap. Every created view is kept in trumpetItemViews so a tap can mark the tapped view and
 * clear the others at once, then a full refresh rebinds each row from the stored position.
 * getCurrentPosition reports the choice and setTrumpet replaces the list.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.response.Currency;
import com.galvaro.jufun.view.customview.zoom.TrumpetItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * 喇叭列表适配器
 */

public class TrumpetListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;

    private List<Currency> mTrumpetList;
    /**
     * Starts at 0, so the first row counts as chosen before any tap.
     */
    private int isSelectedPosition = 0;
    /**
     * Every view from onCreateViewHolder is added here and none is removed; the click handler
     * walks this list.
     */
    private List<TrumpetItemView> trumpetItemViews = new ArrayList<TrumpetItemView>();
    /**
     * Passed to each row's setData; the first tap clears it and nothing sets it back.
     */
    private boolean defaultSelected = true;

    public TrumpetListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getItemCount() {
        // Before setTrumpet is called the list is null and the adapter shows no rows.
        return mTrumpetList == null ? 0 : mTrumpetList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.trumpetItemView.setData(mTrumpetList.get(position), defaultSelected, position);
        // A rebind may hand this row a view that was selected at another position.
        itemViewHolder.trumpetItemView.setItemSelected(position == isSelectedPosition);
        // The listener captures this bind's position and is replaced on every bind, so a reused
        // view reports its current row.
        itemViewHolder.trumpetItemView.setOnClickListener(v -> {
            defaultSelected = false;
            isSelectedPosition = position;
            for (int i = 0; i < trumpetItemViews.size(); i++) {
                // Views are matched by identity against the clicked view.
                if (trumpetItemViews.get(i) == v) {
                    trumpetItemViews.get(i).setItemSelected(true);
                } else {
                    trumpetItemViews.get(i).setItemSelected(false);
                }
            }
            // The rebind reapplies selection by position, which also covers views scrolled off
            // screen.
            notifyDataSetChanged();
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TrumpetItemView trumpetItemView = new TrumpetItemView(context);
        trumpetItemViews.add(trumpetItemView);
        return new ItemViewHolder(trumpetItemView);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        TrumpetItemView trumpetItemView;
        public ItemViewHolder(TrumpetItemView trumpetItemView) {
            super(trumpetItemView);
            this.trumpetItemView = trumpetItemView;
        }
    }


    /**
     * 获取当前选中的位置
     *
     * @return 位置
     */
    public int getCurrentPosition() {
        return isSelectedPosition;
    }

    public void setTrumpet(List<Currency> trumpetList) {
        // Stores the given list itself and redraws every row.
        mTrumpetList = trumpetList;
        notifyDataSetChanged();
    }
}
