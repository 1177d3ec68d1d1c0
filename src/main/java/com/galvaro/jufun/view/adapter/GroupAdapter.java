/*
 * Lists the user's chat groups from live Realm results in a RecyclerView; when there are no groups
 * it shows a single create-group placeholder instead. Tapping a group records the event and opens
 * its chat through the hosting activity's navigator.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.realm.RealmGroup;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.customview.CreateGroupItemView;
import com.galvaro.jufun.view.customview.GroupItemView;

import io.realm.RealmRecyclerViewAdapter;
import io.realm.RealmResults;

public class GroupAdapter extends RealmRecyclerViewAdapter<RealmGroup, RecyclerView.ViewHolder> {

    private Context context;
    private static final int CREATE_GROUP = 0x001;
    private static final int NORMAL_GROUP = 0x002;

    public GroupAdapter(Context context, RealmResults<RealmGroup> realmGroupRealmResults) {
        // The third argument turns on auto-update, so the list refreshes itself when the Realm
        // results change.
        super(context, realmGroupRealmResults, true);
        this.context = context;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == CREATE_GROUP){
            CreateGroupItemView view = new CreateGroupItemView(context);
            // The ViewHolder is subclassed anonymously because RecyclerView.ViewHolder is
            // abstract.
            holder = new RecyclerView.ViewHolder(view) {};
        }else {
            GroupItemView groupItemView = new GroupItemView(context);
            holder = new RecyclerView.ViewHolder(groupItemView){};
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The placeholder needs no data, so only real groups are bound.
        if (getItemViewType(position) == NORMAL_GROUP){
            GroupItemView itemView = (GroupItemView) holder.itemView;
            itemView.setData(getData().get(position));
            // The listener is replaced on every bind; the context must be a BaseActivity, since it
            // is cast to one when the item is tapped.
            itemView.setOnClickListener((View v) -> {
                        EventUtils.getInstance().setCheckGroupCard(context);
                        // The row is read again at click time and converted from RealmGroup to
                        // Group before navigating.
                        Group group = Group.realmValueOf(getData().get(position));
                        ((BaseActivity)context).getNavigator().navigateToChatDetailFromChat(context, group);
                    }
                );
        }
    }

    @Override
    public int getItemCount() {
        // Zero groups still give one item, the placeholder; 3 groups give 3.
        return getData().size() > 0 ? getData().size() : 1;
    }

    @Override
    public int getItemViewType(int position) {
        // The type depends only on whether the list is empty, not on the position.
        return getData().size() > 0 ? NORMAL_GROUP : CREATE_GROUP;
    }
}
