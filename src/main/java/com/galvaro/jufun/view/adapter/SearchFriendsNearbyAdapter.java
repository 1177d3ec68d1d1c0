/*
 * Binds a list of NearbyData entries one-to-one onto SearchFriendNearbyItemView rows, with a
 * single view type and no footer. setDataResult replaces the list, and isFirstItem and isLastItem
 * let callers check whether a position is at either end of the list.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.response.NearbyData;
import com.galvaro.jufun.view.customview.SearchFriendNearbyItemView;

import java.util.List;

public class SearchFriendsNearbyAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private static final int TYPE_ITEM = 0;

    private Context context;
    private List<NearbyData> nearbyDatas;
    private boolean isHasNext;

    public SearchFriendsNearbyAdapter(Context context, List<NearbyData> nearbyDatas, boolean isHasNext){
        this.context = context;
        this.nearbyDatas = nearbyDatas;
        this.isHasNext = isHasNext;
    }

    @Override
    public int getItemCount() {
        return nearbyDatas.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SearchFriendsNearbyItemViewHolder(new SearchFriendNearbyItemView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        SearchFriendsNearbyItemViewHolder itemViewHolder = (SearchFriendsNearbyItemViewHolder) holder;
        // The holder's own itemView field hides RecyclerView.ViewHolder.itemView, so through this
        // typed reference it is the SearchFriendNearbyItemView, which exposes setNearbyData.
        itemViewHolder.itemView.setNearbyData(nearbyDatas.get(position));
    }

    @Override
    public int getItemViewType(int position) {
        return TYPE_ITEM;
    }

    /**
     * Replaces the list and the flag without notifying the adapter, so a refresh call must follow.
     */
    public void setDataResult(List<NearbyData> nearbyDatas, boolean isHasNext){
        this.nearbyDatas = nearbyDatas;
        this.isHasNext = isHasNext;
    }

    public boolean isFirstItem(int position){
        return position == 0;
    }

    public boolean isLastItem(int position){
        // With an empty list this compares against -1, so no position counts as the last one.
        return position == nearbyDatas.size() - 1;
    }

    private static class SearchFriendsNearbyItemViewHolder extends RecyclerView.ViewHolder{

        SearchFriendNearbyItemView itemView;
        public SearchFriendsNearbyItemViewHolder(SearchFriendNearbyItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
