/*
 * Shows search results for sharing. Each Item holds either a share target or a group, and both
 * kinds are drawn by the same SpecialAndLaststItemView. There is one view type, and every holder
 * wraps a view built from the stored Context. setItems swaps in a new list and redraws all rows.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.presenter.LiveShareFragmentPresenter;
import com.galvaro.jufun.view.customview.SpecialAndLaststItemView;

import java.util.List;

public class LiveSearchAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<LiveShareFragmentPresenter.Item> items;

    public LiveSearchAdapter(Context context, List<LiveShareFragmentPresenter.Item> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new SpecialAndLaststHolder(new SpecialAndLaststItemView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LiveShareFragmentPresenter.Item item = items.get(position);
            SpecialAndLaststHolder specialAndLaststHolder = (SpecialAndLaststHolder) holder;
            // A share target takes priority, so an item holding both shows only the share target.
            // An item holding neither leaves the recycled view with whatever content it was last
            // given.
            if (item.getShareTargetModel() != null) {
                specialAndLaststHolder.specialAndLaststItemView.setShareTargetModel(item.getShareTargetModel());
            } else if (item.getGroup() != null) {
                specialAndLaststHolder.specialAndLaststItemView.setGroup(item.getGroup());
            }
            // Full-width, wrap-content params with a zero bottom margin are applied on every bind,
            // replacing any params the view had before.
            RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            layoutParams.bottomMargin = 0;
            holder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }



    public void setItems(List<LiveShareFragmentPresenter.Item> items) {
        this.items = items;
        // The old and new lists are not compared, so every row is redrawn.
        notifyDataSetChanged();
    }

    private static class SpecialAndLaststHolder extends RecyclerView.ViewHolder {
        SpecialAndLaststItemView specialAndLaststItemView;

        public SpecialAndLaststHolder(SpecialAndLaststItemView specialAndLaststItemView) {
            super(specialAndLaststItemView);
            this.specialAndLaststItemView = specialAndLaststItemView;
        }
    }
}
