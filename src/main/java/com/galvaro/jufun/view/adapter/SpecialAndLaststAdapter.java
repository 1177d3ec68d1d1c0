/*
 * Turns a list of Item into RecyclerView rows of two kinds: pinned header rows that show a name,
 * and arrow rows that show either user info or a session detail. Each item's Type code is its view
 * type, so the same codes drive holder creation, binding and, through isPinnedViewType, the
 * PinnedHeaderItemDecoration's choice of rows to pin. The items list is owned by the caller;
 * setItems swaps it and redraws all rows.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.presenter.LiveShareFragmentPresenter.Item;
import com.galvaro.jufun.presenter.LiveShareFragmentPresenter.Item.Type;
import com.galvaro.jufun.view.customview.GrayPinnedItemView;
import com.galvaro.jufun.view.customview.SpecialAndLaststItemView;
import com.galvaro.jufun.view.customview.decoration.PinnedHeaderItemDecoration;

import java.util.List;

/**
 * 特别关注与最近访问Adapter
 */

public class SpecialAndLaststAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>
        implements PinnedHeaderItemDecoration.PinnedHeaderAdapter {

    private Context context;
    private List<Item> items;

    public SpecialAndLaststAdapter(Context context, List<Item> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Only the PINNED and ARROW codes get a holder; any other code yields null.
        if (viewType == Type.PINNED.code) {
            return new GrayPinnedItemViewHolder(new GrayPinnedItemView(context));
        } else if (viewType == Type.ARROW.code) {
            return new SpecialAndLaststHolder(new SpecialAndLaststItemView(context));
        } else {
            return null;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The item is read from whatever list was last passed in, so position must be below
        // items.size().
        Item item = items.get(position);
        if (holder.getItemViewType() == Type.PINNED.code) {
            GrayPinnedItemViewHolder grayPinnedItemViewHolder = (GrayPinnedItemViewHolder) holder;
            grayPinnedItemViewHolder.grayPinnedItemView.setName(item.getName());
        } else if (holder.getItemViewType() == Type.ARROW.code) {
            SpecialAndLaststHolder specialAndLaststHolder = (SpecialAndLaststHolder) holder;
            // User info wins when both are present; the session detail is shown only when user
            // info is null.
            if (item.getUserInfo() != null) {
                specialAndLaststHolder.specialAndLaststItemView.setUserInfo(item.getUserInfo());
            } else if (item.getRealmSessionDetail() != null) {
                specialAndLaststHolder.specialAndLaststItemView.setSessionDetail(item.getRealmSessionDetail());
            }
        }
        // New params on every bind make each row full width with zero margins.
        RecyclerView.LayoutParams layoutParams= new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.WRAP_CONTENT);
        layoutParams.setMargins(0,0,0,0);
        holder.itemView.setLayoutParams(layoutParams);
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // The Type code doubles as the view type, so onCreateViewHolder, onBindViewHolder and
        // isPinnedViewType must all compare against these same codes.
        return items.get(position).getType().code;
    }

    @Override
    public boolean isPinnedViewType(int viewType) {
        // The header decoration calls this to decide which rows stay pinned at the top while
        // scrolling.
        return viewType == Type.PINNED.code;
    }

    /**
     * Stores the given list itself rather than a copy, then redraws every row because no change
     * range is known.
     */
    public void setItems(List<Item> items) {
        this.items = items;
        notifyDataSetChanged();
    }

    /**
     * Keeps a typed reference to the header view, so binding needs no cast of itemView.
     */
    private static class GrayPinnedItemViewHolder extends RecyclerView.ViewHolder {
        GrayPinnedItemView grayPinnedItemView;

        public GrayPinnedItemViewHolder(GrayPinnedItemView itemView) {
            super(itemView);
            this.grayPinnedItemView = itemView;
        }
    }


    /**
     * Same typed-reference holder for arrow rows.
     */
    private static class SpecialAndLaststHolder extends RecyclerView.ViewHolder {
        SpecialAndLaststItemView specialAndLaststItemView;

        public SpecialAndLaststHolder(SpecialAndLaststItemView itemView) {
            super(itemView);
            this.specialAndLaststItemView = itemView;
        }
    }

}
