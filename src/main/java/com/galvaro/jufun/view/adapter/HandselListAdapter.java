/*
 * Shows a list of users followed by one footer row in a RecyclerView. getItemViewType marks the
 * position just past the last user as the footer, and getItemCount reserves that slot, so with
 * three users positions 0 to 2 bind HandselListItemView rows and position 3 binds the footer. The
 * footer shows a loading view while isHasNext is true and collapses to zero height otherwise.
 * setDataResult swaps the list and the flag that both binding paths read. Tapping a row opens
 * either another user's profile or the viewer's own, through the navigator of the hosting
 * BaseActivity.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.HandselUser;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.customview.HandselListItemView;

import java.util.List;

public class HandselListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    //item 基页面
    private static final int TYPE_ITEM = 0;
    //底部点赞更多页面
    private static final int TYPE_ITEM_FOOTER = 1;
    /**
     * When true, the footer is sized to the loading height and shows the loading view; when false
     * it is laid out with zero height.
     */
    private boolean isHasNext;
    /**
     * Row click handlers cast this to BaseActivity, so it must be one by the time rows are tapped.
     */
    private Context context;
    private List<HandselUser> users;
    /**
     * Passed to every HandselListItemView when it is created.
     */
    private boolean inLive;

    public HandselListAdapter(Context context, List<HandselUser> users, boolean isHasNext, boolean inLive) {
        this.context = context;
        this.users = users;
        this.isHasNext = isHasNext;
        this.inLive = inLive;
    }

    @Override
    public int getItemCount() {
        // The extra slot is the footer, which is counted even when the user list is empty.
        return users.size() + 1;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            final HandselUser user = users.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            // The first and last flags come from the position and the list size; the third
            // argument is the position plus four.
            itemViewHolder.handselListItemView.setUserInfo(position == 0, position == users.size() - 1, position + 4, user);


            // Hides the separator on a row when the following entry is the signed-in user from
            // Config; the size check stops the last row from reading past the end of the list.
            if (users.size() > position + 1 && users.get(position + 1).getUserBasicInfo().getUserId() == Config.getUser().getUserId()) {
                itemViewHolder.handselListItemView.setSpitLineVisible(false);
            }


            itemViewHolder.handselListItemView.setOnClickListener(v -> {
                // Compares the tapped row's id with the app's current user id to choose between
                // the other-profile screen and the own-profile screen.
                if (user.getUserId() !=KratosApplication.getUserData().getUserId()) {
                    ((BaseActivity) context).getNavigator().navigateToOtherProfileFromUser(context,user.getUserBasicInfo());
                } else {
                    ((BaseActivity) context).getNavigator().navigateToProfile(context);
                }
            });

        } else {


            //底部的
            LinearLayout footerView = (LinearLayout) holder.itemView;
            // A recycled footer keeps its earlier children, so clearing first stops repeated binds
            // from stacking loading views.
            footerView.removeAllViews();

            footerView.setGravity(Gravity.CENTER);
            footerView.setOrientation(LinearLayout.VERTICAL);

            if (isHasNext) {
                footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height)));
                View load = LayoutInflater.from(context).inflate(R.layout.loading_footer_view, null);
                footerView.addView(load);
            } else {
                // Zero height keeps the footer slot in the count without it taking visible space.
                footerView.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ITEM) {
            // Rows are built in code rather than inflated, and each one carries the inLive flag.
            HandselListItemView itemView = new HandselListItemView(context, inLive);
            holder = new ItemViewHolder(itemView);
        } else {
            //底部的
            LinearLayout footer = new LinearLayout(context);
            footer.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height)));
            holder = new RecyclerView.ViewHolder(footer) {
            };
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        int type = TYPE_ITEM;
        // Only the index equal to the list size is the footer; every lower index is a user row.
        if (position == users.size()) {
            type = TYPE_ITEM_FOOTER;
        }
        return type;
    }

    // 设置内容数据
    public void setDataResult(List<HandselUser> users, boolean isHasNext) {
        // Does not notify the RecyclerView, so rows reflect the new data only on the next notify
        // or rebind.
        this.users = users;
        this.isHasNext = isHasNext;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        HandselListItemView handselListItemView;

        public ItemViewHolder(HandselListItemView handselListItemView) {
            super(handselListItemView);
            this.handselListItemView = handselListItemView;
        }
    }


}
