/*
 * Shows one LiveStatisticsItemView per daily statistics record, using an internal list that
 * setData refills. The holder stores nothing itself. Binding casts the item view back and gives it
 * the record found through getRealPosition.
 */
package com.galvaro.jufun.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.response.InviteFriend;
import com.galvaro.jufun.data.api.response.LiveDayStatistics;
import com.galvaro.jufun.view.customview.LiveStatisticsItemView;

import java.util.ArrayList;
import java.util.List;

public class LiveStatisticdAdapter extends RecyclerView.Adapter {
    private OnItemClickListener mListener;

    public void setOnItemClickListener(OnItemClickListener mListener) {
        this.mListener = mListener;
    }
    
    private ArrayList<LiveDayStatistics> dataList = new ArrayList<>();

    public void setData(List<LiveDayStatistics> datas) {
        // Null or empty input is ignored and the previous rows stay on screen, so this method
        // cannot clear the list.
        if (datas == null || datas.isEmpty()) {
            return;
        }
        // The records are copied into the adapter's own list, so later changes to the caller's
        // list do not reach the rows.
        dataList.clear();
        dataList.addAll(datas);
        notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(final ViewGroup parent, int viewType) {
        LiveStatisticsItemView layout = new LiveStatisticsItemView(parent.getContext());
        return new Holder(layout);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //RecyclerView的position，在顶部或底部有ViewHolder的情况下，是和数据的Index不同的
        int pos = getRealPosition(holder);
        LiveDayStatistics data = dataList.get(pos);
        ((LiveStatisticsItemView) holder.itemView).setData(data);
    }

    /**
     * 获取当前 Item 在数据源中对应的 position，即其 layout position
     */
    public int getRealPosition(RecyclerView.ViewHolder holder)
    {
        // Returns the layout position unchanged, with no header offset subtracted, so the data is
        // taken to start at row 0.
        return holder.getLayoutPosition();
    }

    @Override
    public int getItemCount() {
        return dataList.size();
    }

    /**
     * This is the listener type stored by setOnItemClickListener. Its callback takes a position
     * and an InviteFriend.
     */
    public interface OnItemClickListener {
        void onItemClick(int position, InviteFriend friend);
    }

    class Holder extends RecyclerView.ViewHolder {

        public Holder(View itemView) {
            super(itemView);
        }

    }
}
