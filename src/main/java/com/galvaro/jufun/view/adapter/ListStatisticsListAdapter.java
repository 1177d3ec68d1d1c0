/*
 * Shows live statistics entries, one LiveStatisticsDataItemView per row, and tells
 * PinnedHeaderItemDecoration which view types stay pinned. Binding passes each entry along with
 * whether it is the last row. setItems swaps the list without notifying the view.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.response.LiveStatisticsInfo;
import com.galvaro.jufun.presenter.ExploreChannelPresenter;
import com.galvaro.jufun.view.customview.LiveStatisticsDataItemView;
import com.galvaro.jufun.view.customview.decoration.PinnedHeaderItemDecoration;

import java.util.List;

public class ListStatisticsListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements PinnedHeaderItemDecoration.PinnedHeaderAdapter{

    private Context context;
    private List<LiveStatisticsInfo> items;

    public ListStatisticsListAdapter(Context context, List<LiveStatisticsInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveStatisticsDataItemView view = new LiveStatisticsDataItemView(context);
        return new GrayPinnedItemViewHolder(view);

    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveStatisticsInfo info = items.get(position);
        GrayPinnedItemViewHolder viewHolder = (GrayPinnedItemViewHolder) holder;
        // The second argument is true only for the final entry; for example, with five items only
        // index 4 gets true.
        viewHolder.grayPinnedItemView.setData(info, position==items.size()-1);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public boolean isPinnedViewType(int viewType) {
        // getItemViewType is not overridden, so every row has RecyclerView's default type 0, and
        // rows count as pinned only if the PINNED code equals that value.
        return viewType == ExploreChannelPresenter.Item.GroupType.PINNED.code;
    }

    public void setItems(List<LiveStatisticsInfo> items) {
        // Rows reflect the new list only after the adapter is notified.
        this.items = items;
    }

    private static class GrayPinnedItemViewHolder extends RecyclerView.ViewHolder {

        LiveStatisticsDataItemView grayPinnedItemView;

        public GrayPinnedItemViewHolder(LiveStatisticsDataItemView view) {
            super(view);
            grayPinnedItemView = view;
        }
    }
}
