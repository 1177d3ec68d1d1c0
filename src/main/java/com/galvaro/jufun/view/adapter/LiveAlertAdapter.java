/*
 * Binds each RealmMessage in a RealmResults to a LiveAlertItemView, one row per result. The count
 * and each bound row are read straight from the results at call time, so the adapter keeps no copy
 * of the data and has a single row type.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.view.customview.LiveAlertItemView;

import io.realm.RealmResults;

public class LiveAlertAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private final RealmResults<RealmMessage> liveAlertList;
    private Context context;

    public LiveAlertAdapter(Context context, RealmResults<RealmMessage> liveAlertList) {
        this.context = context;
        this.liveAlertList = liveAlertList;
    }

    @Override
    public int getItemCount() {
        return liveAlertList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Every holder wraps a LiveAlertItemView, so this cast holds.
        LiveAlertItemView liveAlertItemView = (LiveAlertItemView) holder.itemView;
        liveAlertItemView.setData(liveAlertList.get(position));
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveAlertItemView liveAlertItemView = new LiveAlertItemView(context);
        // An anonymous subclass is used because RecyclerView.ViewHolder is abstract.
        return new RecyclerView.ViewHolder(liveAlertItemView) {};
    }
}
