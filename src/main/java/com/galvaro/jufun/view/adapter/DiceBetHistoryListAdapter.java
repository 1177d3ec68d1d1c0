/*
 * Shows a list of dice bet records, each bound into a DiceBetHisItemView. There is one view type.
 * The only per-row difference the adapter adds is a flag telling the view whether it holds the
 * first record. setDiceBetResultList replaces the list by reference and does not redraw.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.presenter.DiceBetHistoryFragmentPresenter;
import com.galvaro.jufun.view.customview.DiceBetHisItemView;

import java.util.List;

public class DiceBetHistoryListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DiceBetHistoryFragmentPresenter.DiceBetResult> diceBetResultList;//投注记录

    private Context context;


    public DiceBetHistoryListAdapter(Context context, List<DiceBetHistoryFragmentPresenter.DiceBetResult> diceBetResultList) {
        this.context = context;
        this.diceBetResultList = diceBetResultList;
    }

    @Override
    public int getItemCount() {
        return diceBetResultList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new ItemViewHolder(new DiceBetHisItemView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int position) {
        DiceBetHistoryFragmentPresenter.DiceBetResult betResult = diceBetResultList.get(position);
        ItemViewHolder normalItemViewHolder = (ItemViewHolder) itemViewHolder;
        // The flag is true only at position 0, so the view can treat the topmost record on its
        // own.
        normalItemViewHolder.diceBetHisItemView.setDiceBetResult(betResult, position == 0);
    }

    @Override
    public int getItemViewType(int position) {
        // All rows share one view type, so every holder is interchangeable in the recycled pool.
        return 0;
    }

    public void setDiceBetResultList(List<DiceBetHistoryFragmentPresenter.DiceBetResult> diceBetResultList) {
        // Only the reference changes, so the caller must notify the adapter before new records
        // appear.
        this.diceBetResultList = diceBetResultList;
    }

    @Override
    public long getItemId(int position) {
        // Ids are simply row positions, so they shift whenever records are inserted or removed
        // ahead of a row.
        return position;
    }

    protected static class ItemViewHolder extends RecyclerView.ViewHolder {
        DiceBetHisItemView diceBetHisItemView;
        public ItemViewHolder(DiceBetHisItemView diceBetHisItemView) {
            super(diceBetHisItemView);
            this.diceBetHisItemView = diceBetHisItemView;
        }
    }
}
