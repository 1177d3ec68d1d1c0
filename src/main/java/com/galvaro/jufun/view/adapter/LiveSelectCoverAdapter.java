/*
 * Shows the candidate cover images, passing each item the URL of the currently selected cover.
 * Both setters only store the new values. Rows pick them up the next time they are bound, which
 * the caller has to request.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.view.customview.LiveSelectCoverItemView;

import java.util.List;

public class LiveSelectCoverAdapter extends RecyclerView.Adapter {
    private Context context;
    private List<String> covers;
    private String selectCoverUrl;

    public LiveSelectCoverAdapter(Context context, List<String> covers, String selectCoverUrl) {
        this.context = context;
        this.covers = covers;
        this.selectCoverUrl = selectCoverUrl;
    }

    @Override
    public int getItemCount() {
        return covers.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        String coverUrl = covers.get(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Odd positions (1, 3, …) pass true and even positions (0, 2, …) pass false.
        itemViewHolder.liveSelectCoverItemView.setCover(coverUrl, selectCoverUrl, position % 2 != 0);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveSelectCoverItemView liveSelectCoverItemView = new LiveSelectCoverItemView(context);
        return new ItemViewHolder(liveSelectCoverItemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Every cover uses the same LiveSelectCoverItemView, so there is a single view type.
        return 0;
    }

    /**
     * getItemCount sees the new list at once, but bound rows keep showing the old covers until the
     * adapter is notified.
     */
    public void setCovers(List<String> covers, String selectCoverUrl) {
        this.covers = covers;
        this.selectCoverUrl = selectCoverUrl;
    }

    public void setSelectCoverUrl(String selectCoverUrl) {
        this.selectCoverUrl = selectCoverUrl;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        LiveSelectCoverItemView liveSelectCoverItemView;

        public ItemViewHolder(LiveSelectCoverItemView liveSelectCoverItemView) {
            super(liveSelectCoverItemView);
            this.liveSelectCoverItemView = liveSelectCoverItemView;
        }
    }
}
