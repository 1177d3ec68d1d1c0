/*
 * Shows recommended entries from RecommendFragment under a single view type, one RecommendItemView
 * per item, each bound directly from the list.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.view.customview.RecommendItemView;
import com.galvaro.jufun.view.fragment.RecommendFragment;

import java.util.List;

public class RecommendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Held by reference; the caller's list is read on every bind and every count.
     */
    private List<RecommendFragment.Item> items;
    private Context context;

    public RecommendAdapter(Context context, List<RecommendFragment.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecommendItemView recommendItemView = new RecommendItemView(this.context);
        return new ItemViewHolder(recommendItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        RecommendFragment.Item item = items.get(position);

        ItemViewHolder recommendViewHolder = (ItemViewHolder) holder;
        // The flag is false only at the second-to-last position. With 5 items, position 3 gets
        // false and positions 0 to 2 and 4 get true; with a single item no position matches, so it
        // gets true.
        recommendViewHolder.recommendItemView.setUserInfo(item, position != getItemCount() - 2);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    /**
     * Stores the new list reference without notifying the RecyclerView, so the rows change only
     * once a refresh is triggered.
     */
    public void setDataResult(List<RecommendFragment.Item> items) {
        this.items = items;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        RecommendItemView recommendItemView;

        public ItemViewHolder(RecommendItemView itemView) {
            super(itemView);
            this.recommendItemView = itemView;
        }
    }
}
