/*
 * Shows one row per entry of a DiceBetResult list, each drawn by a DiceHistoryItemView. Every
 * position uses view type 0, so any holder can be reused for any row. setDiceBetResultList swaps
 * the list read by getItemCount and onBindViewHolder.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.view.customview.DiceHistoryItemView;
import com.galvaro.jufun.view.customview.customDialog.DiceHistoryCenterDialog;

import java.util.List;

public class LyricsSelectAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<DiceHistoryCenterDialog.DiceBetResult> diceBetResultList;
    private Context context;

    public LyricsSelectAdapter(Context context, List<DiceHistoryCenterDialog.DiceBetResult> diceBetResultList) {
        this.context = context;
        this.diceBetResultList = diceBetResultList;
    }

    @Override
    public int getItemCount() {
        return diceBetResultList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // All rows share one view type, so every holder is built the same way.
        return new ItemViewHolder(new DiceHistoryItemView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int position) {
        DiceHistoryCenterDialog.DiceBetResult diceBetResult = diceBetResultList.get(position);
        ItemViewHolder normalItemViewHolder = (ItemViewHolder) itemViewHolder;
        normalItemViewHolder.itemView.setDiceBetResult(diceBetResult);
    }


    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public long getItemId(int position) {
        // The id is the position itself, so a row's id changes whenever entries are inserted or
        // removed before it.
        return position;
    }

    /**
     * Only the reference is replaced; the caller must notify the adapter for the change to appear.
     */
    public void setDiceBetResultList(List<DiceHistoryCenterDialog.DiceBetResult> diceBetResultList) {
        this.diceBetResultList = diceBetResultList;
    }

    protected static class ItemViewHolder extends RecyclerView.ViewHolder {
        DiceHistoryItemView itemView;

        public ItemViewHolder(DiceHistoryItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
