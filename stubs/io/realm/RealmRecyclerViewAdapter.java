// Stand-in for RealmRecyclerViewAdapter of Realm's android-adapters 1.x (it needs Realm's native
// core, which can't load on the JVM): a RecyclerView adapter over RealmResults that, with
// autoUpdate, calls notifyDataSetChanged after each change while attached to a RecyclerView.
package io.realm;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

public abstract class RealmRecyclerViewAdapter<T extends RealmModel, VH extends RecyclerView.ViewHolder>
        extends RecyclerView.Adapter<VH> {

    private final boolean hasAutoUpdates;
    private final RealmChangeListener<RealmResults<T>> listener;
    private final RealmResults<T> adapterData;

    public RealmRecyclerViewAdapter(Context context, RealmResults<T> data, boolean autoUpdate) {
        if (context == null) {
            throw new IllegalArgumentException("Context can not be null");
        }
        this.adapterData = data;
        this.hasAutoUpdates = autoUpdate;
        this.listener = autoUpdate ? results -> notifyDataSetChanged() : null;
    }

    @Override
    public void onAttachedToRecyclerView(RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        if (hasAutoUpdates && adapterData != null) {
            adapterData.addChangeListener(listener);
        }
    }

    @Override
    public void onDetachedFromRecyclerView(RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        if (hasAutoUpdates && adapterData != null) {
            adapterData.removeChangeListener(listener);
        }
    }

    public RealmResults<T> getData() {
        return adapterData;
    }
}
