/*
 * Lists users from a search, with a trailing footer row; each user row is a
 * SearchMusclemenItemView built in the mode given by isMusclemen. A set of user-id strings, filled
 * through setMusclemenList, is handed to every row together with whether that row's user is in it.
 * The footer at position users.size() shows a loading view while isHasNext holds and collapses to
 * zero height otherwise.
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
import com.galvaro.jufun.view.customview.SearchMusclemenItemView;

import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class SearchMusclemenAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_ITEM_FOOTER = 1;

    private List<User> users;
    private boolean isHasNext;
    private boolean isMusclemen;
    /**
     * Collects ids across setMusclemenList calls; nothing in this class removes them.
     */
    private Set<String> musclemenList;


    public SearchMusclemenAdapter(Context context, List<User> users, boolean isHasNext, boolean isMusclemen){
        this.context = context;
        this.users = users;
        this.isHasNext = isHasNext;
        this.isMusclemen = isMusclemen;

        musclemenList = new HashSet<>();
    }

    /**
     * Adds to the set rather than replacing it, then redraws every row so the membership flags are
     * current.
     */
    public void setMusclemenList(Set<String> list){
        this.musclemenList.addAll(list);
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        // One slot past the users is the footer, so an empty result still yields one row: the
        // footer.
        return users.size()+1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder.getItemViewType() == TYPE_ITEM) {
            User user = users.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder)holder;
            // Hides the divider only on the last user, e.g. position 4 when there are 5 users and
            // 6 items.
            boolean showDivider = position == getItemCount()-2 ? false : true;
            // The user id is turned into a String because the set holds string ids; the row also
            // receives the set itself.
            itemViewHolder.searchMusclemenItemView.setUserInfo(musclemenList,
                    musclemenList.contains(String.valueOf(user.getUserId())), showDivider, user.getRealmData());

        }else {

            LinearLayout layout = (LinearLayout) holder.itemView;
            // Footer holders are recycled, so earlier children are removed before the bind decides
            // what to add.
            layout.removeAllViews();

            layout.setGravity(Gravity.CENTER);
            layout.setOrientation(LinearLayout.VERTICAL);

            if (isHasNext){
                layout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height)));
                View view = LayoutInflater.from(context).inflate(R.layout.loading_footer_view, null);
                layout.addView(view);
            }else {
                // With no further pages, the footer row remains but takes no height.
                layout.setLayoutParams(new RecyclerView.LayoutParams(RecyclerView.LayoutParams.MATCH_PARENT, 0));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ITEM) {
            // isMusclemen is read only when a row is created, so each row keeps the mode the
            // adapter was built with.
            SearchMusclemenItemView itemView = new SearchMusclemenItemView(context, isMusclemen);
            holder = new ItemViewHolder(itemView);
        } else {
            LinearLayout layout = new LinearLayout(context);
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
     * Swaps the list and the flag without notifying the adapter, so the caller must refresh it for
     * the change to show.
     */
    public void setSearchFriendResult(List<User> users, boolean isHasNext) {
        this.users = users;
        this.isHasNext = isHasNext;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        SearchMusclemenItemView searchMusclemenItemView;


        public ItemViewHolder(SearchMusclemenItemView searchMusclemenItemView) {
            super(searchMusclemenItemView);
            this.searchMusclemenItemView = searchMusclemenItemView;
        }
    }

}
