/*
 * Lists Friend entries in a RecyclerView, binding each one to an AtItemView that is created in
 * code with the adapter's context.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.socket.Friend;
import com.galvaro.jufun.view.customview.AtItemView;

import java.util.List;

public class AtAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * The caller's list is kept by reference, so the caller must notify the adapter after changing
     * it.
     */
    private final List<Friend> friendsList;

    public AtAdapter(Context context, List<Friend> items) {
        this.context = context;
        this.friendsList = items;
    }

    @Override
    public int getItemCount() {
        return friendsList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast holds because onCreateViewHolder only ever creates AtItemView holders.
        AtItemView atItemView = (AtItemView) holder.itemView;
        Friend friend = friendsList.get(position);
        atItemView.setData(friend);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // RecyclerView.ViewHolder is abstract, hence the empty anonymous subclass that wraps the
        // view.
        AtItemView atItemView = new AtItemView(context);
        return new RecyclerView.ViewHolder(atItemView) {
        };
    }
}
