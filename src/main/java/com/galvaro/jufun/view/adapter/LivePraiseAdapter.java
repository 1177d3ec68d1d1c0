/*
 * Lists praise messages from a Realm query result, one LivePraiseItemView per RealmMessage.
 * Binding passes the message at each position to the view's setData. The item count reads the
 * RealmResults size on every call.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.view.customview.LivePraiseItemView;

import io.realm.RealmResults;

public class LivePraiseAdapter extends RecyclerView.Adapter {
    private final RealmResults<RealmMessage> livePraiseList;
    private Context context;
    public LivePraiseAdapter(Context context, RealmResults<RealmMessage> livePraiseList) {
        this.context = context;
        this.livePraiseList = livePraiseList;
    }

    @Override
    public int getItemCount() {
        return livePraiseList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        LivePraiseItemView livePraiseItemView = (LivePraiseItemView) holder.itemView;
        livePraiseItemView.setData(livePraiseList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LivePraiseItemView livePraiseItemView = new LivePraiseItemView(context);
        // RecyclerView.ViewHolder is abstract, so an empty anonymous subclass is needed. The
        // holder carries nothing beyond itemView.
        return new RecyclerView.ViewHolder(livePraiseItemView) {
        };
    }
}
