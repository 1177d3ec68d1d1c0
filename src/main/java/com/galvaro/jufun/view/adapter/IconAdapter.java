/*
 * Shows attitude icons from Realm query results, one AttitudeIconItemView per row, reading both
 * the count and each item straight from the RealmResults given at construction.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.response.realm.RealmAttitudeIcon;
import com.galvaro.jufun.view.customview.AttitudeIconItemView;

import io.realm.RealmResults;

public class IconAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private RealmResults<RealmAttitudeIcon> realmAttitudeIcons;

    public IconAdapter(Context context, RealmResults<RealmAttitudeIcon> realmAttitudeIcons) {
        this.context = context;
        this.realmAttitudeIcons = realmAttitudeIcons;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        AttitudeIconItemView view = new AttitudeIconItemView(context);
        // ViewHolder is abstract, so an empty anonymous subclass wraps the view; binding reaches
        // the view through itemView.
        return new RecyclerView.ViewHolder(view) {
        };
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        AttitudeIconItemView view = (AttitudeIconItemView) holder.itemView;
        // Reads from the live results at bind time, so the position must fall within their current
        // size.
        view.setIcon(realmAttitudeIcons.get(position));
    }

    @Override
    public int getItemCount() {
        return realmAttitudeIcons.size();
    }
}
