/*
 * Lists user search results followed by one footer row, which shows a loading view while more
 * pages exist. The footer always sits after the last user, so the count is users.size()+1, and
 * getItemViewType picks out the footer by comparing the position with users.size(). Tapping a user
 * records a search-result click through EventUtils and opens that user's profile through
 * Navigator. setSearchFriendResult swaps in new data that appears on a later redraw.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.customview.FollowAndFansItemView;

import java.util.List;

public class SearchFriendAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_ITEM_FOOTER = 1;

    private List<User> users;
    /**
     * Whether more result pages remain; it decides whether the footer shows the loading view or
     * collapses to zero height.
     */
    private boolean isHasNext;


    public SearchFriendAdapter(Context context, List<User> users, boolean isHasNext){
        this.context = context;
        this.users = users;
        this.isHasNext = isHasNext;
    }

    @Override
    public int getItemCount() {
        return users.size()+1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder.getItemViewType() == TYPE_ITEM) {
            User user = users.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
            // getItemCount()-2 is the index of the last user, so only the final user row drops its
            // divider; with 3 users, the divider is hidden at position 2.
            boolean showDivider = position == getItemCount()-2 ? false : true;
            itemViewHolder.followAndFansItemView.setUserInfo(showDivider, user);
            // The handler casts context to BaseActivity, so the adapter must be built with an
            // activity of that type.
            itemViewHolder.followAndFansItemView.setOnClickListener(v->{
                EventUtils.getInstance().setClick_search_result(context);
                ((BaseActivity)context).getNavigator();
                Navigator.navigateToOtherProfileFromUser(context, user);
            });
        }else {

            LinearLayout layout = (LinearLayout) holder.itemView;
            // Footer holders are recycled, so their old children are cleared before the bind
            // decides what to add.
            layout.removeAllViews();

            layout.setGravity(Gravity.CENTER);
            layout.setOrientation(LinearLayout.VERTICAL);

            if (isHasNext){
                View view = LayoutInflater.from(context).inflate(R.layout.loading_footer_view, null);
                layout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height)));
                layout.addView(view);
            }else {
                // With no further pages, the footer stays in the list but takes no height.
                layout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ITEM) {
            FollowAndFansItemView itemView = new FollowAndFansItemView(context);
            holder = new ItemViewHolder(itemView);
        } else {
            LinearLayout layout = new LinearLayout(context);
            // This is only the starting height; onBindViewHolder resets the params on every bind
            // according to isHasNext.
            layout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height)));
            holder = new RecyclerView.ViewHolder(layout) {
            };
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        return position == users.size() ? TYPE_ITEM_FOOTER : TYPE_ITEM;
    }

    /**
     * Replaces the list reference and the flag only; the caller must notify the adapter for the
     * change to appear.
     */
    public void setSearchFriendResult(List<User> users, boolean isHasNext) {
        this.users = users;
        this.isHasNext = isHasNext;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        FollowAndFansItemView followAndFansItemView;


        public ItemViewHolder(FollowAndFansItemView followAndFansItemView) {
            super(followAndFansItemView);
            this.followAndFansItemView = followAndFansItemView;
        }
    }

}
