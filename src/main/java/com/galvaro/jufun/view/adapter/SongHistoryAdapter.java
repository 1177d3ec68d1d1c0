/*
 * Lists song history entries as full-width rows, 60dp tall and numbered from 1. It keeps the
 * caller's list reference rather than a copy, so the count and rows follow that list.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.RealmSongHistory;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.customview.SongHistoryItemView;

import java.util.List;

public class SongHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private final List<RealmSongHistory> realmSongHistoryList;

    public SongHistoryAdapter(Context context, List<RealmSongHistory> realmSongHistoryList) {
        this.context = context;
        this.realmSongHistoryList = realmSongHistoryList;
    }

    @Override
    public int getItemCount() {
        // The list must be non-null, because the count reads it directly.
        return realmSongHistoryList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongHistoryItemView songHistoryItemView = (SongHistoryItemView) holder.itemView;
        // The number shown is position + 1. For example, the third entry shows 3.
        songHistoryItemView.setData(realmSongHistoryList.get(position), position + 1);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SongHistoryItemView songHistoryItemView = new SongHistoryItemView(context);
        // The row height is fixed at 60dp and converted to pixels for this device.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SystemUtils.dpToPx(60f));
        songHistoryItemView.setLayoutParams(layoutParams);
        return new RecyclerView.ViewHolder(songHistoryItemView) {
        };
    }
}
