/*
 * Shows withdraw records from Realm results, all with a single view type. Each row gets a
 * divider-style flag that is true for every row except the last. setDataResult swaps the source
 * without notifying the view.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.response.realm.RealmWithdrawDetail;
import com.galvaro.jufun.view.customview.WithdrawDetailItemView;

import io.realm.RealmResults;

public class WithdrawDetailAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private RealmResults<RealmWithdrawDetail> results;

    public WithdrawDetailAdapter(Context context, RealmResults<RealmWithdrawDetail> results) {
        this.context = context;
        this.results = results;
    }

    @Override
    public int getItemCount() {
        return results.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        final RealmWithdrawDetail detail = results.get(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;

        // The flag is true except on the last row, e.g. with 3 rows, positions 0 and 1 get true
        // and position 2 gets false.
        itemViewHolder.itemView.setResult(position != getItemCount() - 1, detail);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        WithdrawDetailItemView itemView = new WithdrawDetailItemView(context);

        return new ItemViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        // A single type, so every row shares one recycle pool.
        return 0;
    }

    public void setDataResult(RealmResults<RealmWithdrawDetail> results) {
        // Only the reference changes here, so the caller must call a notify method for the list to
        // redraw.
        this.results = results;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        WithdrawDetailItemView itemView;

        public ItemViewHolder(WithdrawDetailItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }

    }
}
