/*
 * Lists songs as fixed-height rows, each numbered from 1. Every bind passes the row its song, the
 * shared rootUrl and the current search string. The adapter keeps the caller's list reference
 * rather than a copy, so the count and rows follow that list.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.response.SongPojo;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.customview.SongItemView;

import java.util.List;

public class SongAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private final List<SongPojo> songPojoList;

    private final String rootUrl;

    private String searchStr;

    public SongAdapter(Context context, String rootUrl, List<SongPojo> songPojoList) {
        this.context = context;
        this.songPojoList = songPojoList;
        this.rootUrl = rootUrl;
    }

    @Override
    public int getItemCount() {
        // A null list would fail here, so the constructor needs a non-null list.
        return songPojoList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SongItemView lyricsItemView = (SongItemView) holder.itemView;
        // The rank shown is position + 1. For example, the first row shows 1.
        lyricsItemView.setData(rootUrl, songPojoList.get(position), position + 1, searchStr);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SongItemView songItemView = new SongItemView(context);
        // Every row is full width and 60dp tall, converted to pixels.
        ViewGroup.LayoutParams layoutParams = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, SystemUtils.dpToPx(60f));
        songItemView.setLayoutParams(layoutParams);
        return new RecyclerView.ViewHolder(songItemView) {
        };
    }

    /**
     * The adapter is not notified here, so the new string reaches only rows bound after this call.
     */
    public void setSearchStr(String searchStr) {
        this.searchStr = searchStr;
    }
}
