/*
 * Shows a list of currency options with a single view type, one SelectRechargeItemView per entry.
 * The first time position 0 is bound it is passed true. Every later bind passes false, including
 * later rebinds of position 0, because isFirst is cleared and never set back.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.response.Currency;
import com.galvaro.jufun.view.customview.SelectRechargeItemView;

import java.util.List;

public class RechargeCenterDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Currency> results;
    private Context context;
    /**
     * Starts as true and is cleared by onBindViewHolder after the first bind of position 0.
     */
    private boolean isFirst = true;

    public RechargeCenterDialogAdapter(Context context, List<Currency> results) {
        this.context = context;
        this.results = results;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectRechargeItemView selectRechargeItemView = new SelectRechargeItemView(this.context);
        return new ItemViewHolder(selectRechargeItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Currency currency = results.get(position);
        ItemViewHolder searchViewHolder = (ItemViewHolder) holder;
        if (isFirst && position == 0) {
            isFirst = false;
            searchViewHolder.itemView.setCurrency(currency, true);

        } else {
            searchViewHolder.itemView.setCurrency(currency, false);
        }
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    /**
     * Swaps in a new list without notifying the RecyclerView or resetting isFirst, so position 0
     * of the new list is bound with false.
     */
    public void setCurrency(List<Currency> results) {
        this.results = results;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        SelectRechargeItemView itemView;

        public ItemViewHolder(SelectRechargeItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
