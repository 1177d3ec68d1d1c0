/*
 * Shows a list of game history records, one LiveHistoryRecordItemView per row. setData stores the
 * list and refreshes the view. Binding hands the whole list, the row position and this adapter to
 * the item view, which does the rendering. Until setData is called the list is null and the count
 * is zero.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.response.GameHistoryRecordResponse;
import com.galvaro.jufun.view.customview.LiveHistoryRecordItemView;

import java.util.List;

public class HistoryRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{

    private Context context;
    private List<GameHistoryRecordResponse> lists;

    public HistoryRecordAdapter(Context c) {
        this.context = c;
    }

    public void setData(List<GameHistoryRecordResponse> lists){
        this.lists = lists;
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveHistoryRecordItemView liveHistoryRecordItemView = new LiveHistoryRecordItemView(context);
        return new HistoryRecordViewHolder(liveHistoryRecordItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        HistoryRecordViewHolder historyRecordViewHolder = (HistoryRecordViewHolder)holder;
        // The item view receives the full list rather than a single record, so it can look at
        // neighbouring entries by position; the adapter reference is passed along as well.
        historyRecordViewHolder.mLiveHistoryRecordItemView.setContent(lists,position,this);
    }

    @Override
    public int getItemCount() {
        // The list is null before the first setData, and that case is reported as an empty list.
        return  lists !=null?lists.size():0;
    }

    private static class HistoryRecordViewHolder extends RecyclerView.ViewHolder {

        private LiveHistoryRecordItemView mLiveHistoryRecordItemView;

        public HistoryRecordViewHolder(LiveHistoryRecordItemView itemView) {
            super(itemView);
            mLiveHistoryRecordItemView = itemView;
        }
    }
}
