/*
 * Shows current gifts as RewardGiftItem views and routes every tap through the adapter itself to
 * one outer click listener. Each bound view carries its position as a tag, so the listener can
 * call getTag() on the clicked view to find the gift in the list.
 */
package com.galvaro.jufun.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.response.GiftNow;
import com.galvaro.jufun.view.customview.RewardGiftItem;

import java.util.List;

public class RewardGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<GiftNow> giftNows;
    private View.OnClickListener listener;

    public RewardGiftAdapter(List<GiftNow> giftNows) {
        this.giftNows = giftNows;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Item views are built with the application context.
        RewardGiftItem recommendItemView = new RewardGiftItem(KratosApplication.getAppContext());
        return new ItemViewHolder(recommendItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftNow giftNow = giftNows.get(position);

        ItemViewHolder recommendViewHolder = (ItemViewHolder) holder;
        // Tag and listener are set again on every bind, so a recycled view reports its current
        // position rather than the one it showed before.
        recommendViewHolder.recommendItemView.setTag(position);
        recommendViewHolder.recommendItemView.setOnClickListener(this);
        recommendViewHolder.recommendItemView.setGift(giftNow);
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so no rows are drawn.
        return giftNows == null ? 0 : giftNows.size();
    }

    @Override
    public void onClick(View v) {
        // Taps that arrive before a listener is set, or while it is null, are dropped.
        if (listener != null) {
            listener.onClick(v);
        }
    }

    public void setOnClickListener(View.OnClickListener listener) {
        this.listener = listener;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        RewardGiftItem recommendItemView;

        public ItemViewHolder(RewardGiftItem itemView) {
            super(itemView);
            this.recommendItemView = itemView;
        }
    }
}
