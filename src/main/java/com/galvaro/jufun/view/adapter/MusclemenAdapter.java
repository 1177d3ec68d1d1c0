/*
 * Lists presenter items in custom row views of a single view type, adding a bottom margin under
 * the last row only. Each bind passes the item to its view with a false flag and then installs new
 * layout params on the row.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.R;
import com.galvaro.jufun.presenter.MusclemenFragmentPresenter;
import com.galvaro.jufun.view.customview.MusclemenItemView;

import java.util.List;

public class MusclemenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Held by reference; getItemCount and bind read it directly.
     */
    private List<MusclemenFragmentPresenter.Item> items;

    public MusclemenAdapter(Context context, List<MusclemenFragmentPresenter.Item> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new MusclemenItemViewHolder(new MusclemenItemView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        MusclemenFragmentPresenter.Item item = items.get(position);
        MusclemenItemViewHolder viewHolder = (MusclemenItemViewHolder) holder;
        // The first argument is false for every row.
        viewHolder.musclemenItemView.setUserInfo(false, item);
        // Fresh params on every bind reset the margin left by a recycled last row.
        final RecyclerView.LayoutParams layoutParams = new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Only the last row gets the setting_mb bottom margin; with 5 items that is position 4.
        if (position == this.items.size() - 1) {
            layoutParams.bottomMargin = context.getResources().getDimensionPixelOffset(R.dimen.setting_mb);
            holder.itemView.setLayoutParams(layoutParams);
        } else {
            layoutParams.bottomMargin = 0;
            holder.itemView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // A single view type means every recycled holder is a MusclemenItemViewHolder, so the cast
        // in onBindViewHolder holds.
        return 0;
    }

    private static class MusclemenItemViewHolder extends RecyclerView.ViewHolder {
        MusclemenItemView musclemenItemView;

        public MusclemenItemViewHolder(MusclemenItemView itemView) {
            super(itemView);
            musclemenItemView = itemView;
        }
    }


    /**
     * Replaces the list without calling notifyDataSetChanged, so visible rows change only after a
     * separate notification.
     */
    public void setItems(List<MusclemenFragmentPresenter.Item> items) {
        this.items = items;
    }

}
