/*
 * Lists a live room's viewers as avatar rows. When viewerNum reaches MAX_SHOW_VIEWER_SIZE, a
 * single tips row showing that number is added after them. getItemCount and getItemViewType both
 * compare against the users list, so the tips row is always the last position. Tapping an avatar
 * posts a ClickLiveUserAvatarEvent on the default EventBus carrying a ViewerData built from that
 * row's user, and also records the tap through EventUtils.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.socket.response.RoomInfoUserData;
import com.galvaro.jufun.event.ClickLiveUserAvatarEvent;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.view.customview.ViewAvatarItemView;
import com.galvaro.jufun.view.customview.ViewerMaxNumTipsView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveViewerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int ITEM_VIEW_TYPE_NORMAL = 0;
    private static final int ITEM_VIEW_TYPE_MAX_NUM_TIPS = 1;
    /**
     * Threshold for viewerNum at or above which the tips row is added.
     */
    private static final int MAX_SHOW_VIEWER_SIZE = 50;
    private Context context;
    LayoutInflater layoutInflater;
    /**
     * Number shown in the tips row. It is compared with MAX_SHOW_VIEWER_SIZE on its own, not
     * against the size of users.
     */
    private int viewerNum;
    private List<RoomInfoUserData> users;


    public LiveViewerListAdapter(Context context, List<RoomInfoUserData> users, int viewerNum) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        setViewerData(users, viewerNum);
    }

    @Override
    public int getItemCount() {
        // For example, 30 users and viewerNum 120 give 31 rows, where row 30 is the tips row
        // showing 120. With viewerNum 40 there are 30 rows and no tips row.
        int showViewerDataSize = users.size();
        if (viewerNum >= MAX_SHOW_VIEWER_SIZE) {
            showViewerDataSize++;
        }
        return showViewerDataSize;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        switch (holder.getItemViewType()) {
            case ITEM_VIEW_TYPE_NORMAL:
                // This branch is reached only for position < users.size(), so the get stays in
                // range.
                RoomInfoUserData roomInfoUserData = users.get(position);
                ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
                // A null entry still takes a row, but it is hidden and its click does
                // nothing.
                if (roomInfoUserData != null) {
                    itemViewHolder.viewAvatarItemView.setVisibility(View.VISIBLE);
                    itemViewHolder.viewAvatarItemView.setViewerData(roomInfoUserData);
                    itemViewHolder.viewAvatarItemView.setLevel(roomInfoUserData.getGrade(), roomInfoUserData.getVip());
                } else {
                    itemViewHolder.viewAvatarItemView.setVisibility(View.INVISIBLE);
                }
                // The listener is set again on every bind, because a recycled view must capture
                // the entry for its current position.
                itemViewHolder.viewAvatarItemView.setOnClickListener(v -> {
                    if (roomInfoUserData != null) {
                        // Copies the user id, avatar URI, grade and vip into a ViewerData for the
                        // event.
                        ViewerData viewerData = new ViewerData(roomInfoUserData.getUserId(), roomInfoUserData.getAvatarUri());
                        viewerData.setGrade(roomInfoUserData.getGrade());
                        viewerData.setVip(roomInfoUserData.getVip());
                        EventBus.getDefault().post(new ClickLiveUserAvatarEvent(viewerData));
                        EventUtils.getInstance().setClickUserAvatarInRoom(context);
                    }
                });


                break;
            case ITEM_VIEW_TYPE_MAX_NUM_TIPS:
                ItemViewMaxNumTipsHolder itemViewMaxNumTipsHolder = (ItemViewMaxNumTipsHolder) holder;
                itemViewMaxNumTipsHolder.viewerMaxNumTipsView.setNum(viewerNum);
                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // This stays null only for a view type other than the two that getItemViewType returns.
        RecyclerView.ViewHolder viewHolder = null;
        switch (viewType) {
            case ITEM_VIEW_TYPE_NORMAL:
                ViewAvatarItemView viewAvatarItemView = new ViewAvatarItemView(context);
                viewHolder = new ItemViewHolder(viewAvatarItemView);
                break;
            case ITEM_VIEW_TYPE_MAX_NUM_TIPS:
                ViewerMaxNumTipsView viewerMaxNumTipsView = new ViewerMaxNumTipsView(context);
                viewHolder = new ItemViewMaxNumTipsHolder(viewerMaxNumTipsView);
                break;
        }
        return viewHolder;
    }

    @Override
    public int getItemViewType(int position) {
        // Any position at or past the end of users is the tips row, which getItemCount allows only
        // once.
        if (position < users.size())
            return ITEM_VIEW_TYPE_NORMAL;
        else
            return ITEM_VIEW_TYPE_MAX_NUM_TIPS;
    }

    /**
     * Only the stored list and count are replaced; the caller must notify the adapter for the
     * change to appear. The constructor also uses this method.
     */
    public void setViewerData(List<RoomInfoUserData> users, int viewerNum) {
        this.viewerNum = viewerNum;
        this.users = users;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        ViewAvatarItemView viewAvatarItemView;

        public ItemViewHolder(ViewAvatarItemView viewAvatarItemView) {
            super(viewAvatarItemView);
            this.viewAvatarItemView = viewAvatarItemView;
        }
    }

    private static class ItemViewMaxNumTipsHolder extends RecyclerView.ViewHolder {
        ViewerMaxNumTipsView viewerMaxNumTipsView;

        public ItemViewMaxNumTipsHolder(ViewerMaxNumTipsView viewerMaxNumTipsView) {
            super(viewerMaxNumTipsView);
            this.viewerMaxNumTipsView = viewerMaxNumTipsView;
        }
    }

    /**
     * Snapshot of a tapped viewer sent in ClickLiveUserAvatarEvent. The id and avatar are fixed at
     * construction, while grade and vip are set afterwards.
     */
    public static class ViewerData {
        final int userId;
        final String userAvatarUri;
        int grade;
        int vip;

        public ViewerData(int userId, String userAvatarUri) {
            this.userId = userId;
            this.userAvatarUri = userAvatarUri;
        }

        /**
         * Returns this, so setGrade and setVip can be chained.
         */
        public ViewerData setGrade(int grade) {
            this.grade = grade;
            return this;
        }

        public int getUserId() {
            return userId;
        }

        public int getGrade() {
            return grade;
        }

        public int getVip() {
            return vip;
        }

        public ViewerData setVip(int vip) {
            this.vip = vip;
            return this;
        }

        public String getUserAvatarUri() {
            return userAvatarUri;
        }
    }
}
