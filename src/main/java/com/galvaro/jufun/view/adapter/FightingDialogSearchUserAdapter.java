/*
 * Shows user search results in a RecyclerView, one FightingDialogSearchItemView per
 * FightSearchUserResponse. Every row uses the same view type. A null result list counts as empty.
 * New results are swapped in through setSearchFriendResult, which only replaces the list
 * reference, so the caller has to notify the adapter itself.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.response.FightSearchUserResponse;
import com.galvaro.jufun.view.customview.FightingDialogSearchItemView;

import java.util.List;

public class FightingDialogSearchUserAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private List<FightSearchUserResponse> mSearchUser;


    public FightingDialogSearchUserAdapter(Context context, List<FightSearchUserResponse> mSearchUser) {
        this.context = context;
        this.mSearchUser = mSearchUser;
    }

    @Override
    public int getItemCount() {
        return mSearchUser == null ? 0 : mSearchUser.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        FightSearchUserResponse user = mSearchUser.get(position);
        // The cast holds because onCreateViewHolder only ever builds ItemViewHolder.
        ItemViewHolder itemViewHolder=(ItemViewHolder) holder;
        itemViewHolder.fightingDialogSearchItemView.setUserInfo(user);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored, since all rows look alike.
        FightingDialogSearchItemView dialogSearchItemView = new FightingDialogSearchItemView(context);
        return new ItemViewHolder(dialogSearchItemView);
    }

    public void setSearchFriendResult(List<FightSearchUserResponse> user) {
        // May be null, which getItemCount treats as zero rows; no change notification is sent from
        // here.
        mSearchUser = user;
    }


    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        FightingDialogSearchItemView fightingDialogSearchItemView;

        public ItemViewHolder(FightingDialogSearchItemView itemView) {
            super(itemView);
            this.fightingDialogSearchItemView = itemView;
        }
    }
}
