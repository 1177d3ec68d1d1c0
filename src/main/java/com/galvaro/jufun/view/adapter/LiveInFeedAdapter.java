/*
 * Shows a list of live feed rows, then history entries grouped two per row, then one footer row.
 * getItemViewType splits positions using feeds.size() and the number of history groups.
 * onCreateViewHolder builds a view for each type and onBindViewHolder fills it from feeds, from
 * array or from isHasNext. setRealmFeeds and setHistoryFeed replace the data, but neither calls a
 * notify method itself.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.FeedType;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.data.api.response.FollowHistory;
import com.galvaro.jufun.live.LiveFeedManagerFactory;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.customview.LiveFeedItemView;
import com.galvaro.jufun.view.customview.PlayBackItemView;

import java.util.ArrayList;
import java.util.List;

public class LiveInFeedAdapter extends LiveInFeedBaseAdapter {
    /**
     * The footer type is 2, apart from TYPE_ITEM 0 and TYPE_PLAYBACK 1. onCreateViewHolder and
     * onBindViewHolder treat any type other than those two as the footer.
     */
    private static final int TYPE_ITEM_FOOTER = 2;
    /**
     * Feed rows fill positions 0 to feeds.size() - 1, so every later position is offset by this
     * size.
     */
    private List<Feed> feeds;
    /**
     * Decides whether the footer shows the loading view or collapses to zero height.
     */
    private boolean isHasNext;
    private Context context;
    /**
     * Picks the feed manager used on click and whether an entry event is recorded. It also decides
     * whether the first history row is flagged, which never happens on the HISTORY tab.
     */
    private FeedType liveTabType;

    public static class ItemDistance {
        private float distanceY;

        public ItemDistance(float distanceY) {
            this.distanceY = distanceY;
        }

        public float getDistanceY() {
            return distanceY;
        }

        public void setDistanceY(float distanceY) {
            this.distanceY = distanceY;
        }

    }


    private static final int TYPE_PLAYBACK = 1;
    private static final int TYPE_ITEM = 0;
    /**
     * Each inner list is one history row of up to two entries. The list is rebuilt from scratch by
     * setHistoryFeed.
     */
    private List<List<FollowHistory>> array;

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        LiveFeedItemView liveFeedItemView;

        public ItemViewHolder(LiveFeedItemView liveFeedItemView) {
            super(liveFeedItemView);
            this.liveFeedItemView = liveFeedItemView;
        }
    }


    private static class PlayBackViewHolder extends RecyclerView.ViewHolder {
        PlayBackItemView playBackItemView;

        public PlayBackViewHolder(PlayBackItemView playBackItemView) {
            super(playBackItemView);
            this.playBackItemView = playBackItemView;
        }
    }


    public LiveInFeedAdapter(Context context, List<Feed> feeds, boolean isHasNext, FeedType liveTabType) {
        this.context = context;
        this.feeds = feeds;
        this.isHasNext = isHasNext;
        this.liveTabType = liveTabType;
        // Until setHistoryFeed is called there are no history rows, so the list is just the feeds
        // plus the footer.
        array = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        // There is one row per feed plus one per history pair, plus the footer row. For example,
        // 3 feeds and 5 history entries give 3 + 3 + 1 = 7.
        return feeds.size() + array.size() + 1;
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            // This type is only returned for positions below feeds.size(), so the position indexes
            // feeds directly.
            Feed feed = feeds.get(position);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.liveFeedItemView.setRealmFeed(feed, position);
            // The listener is set again on every bind so it captures the feed now shown.
            // Navigation passes the feed's index in the tab's feed manager, not the adapter
            // position.
            itemViewHolder.liveFeedItemView.setOnClickListener(view -> {
                if (liveTabType == FeedType.FOLLOW) {
                    EventUtils.getInstance().setEnterStreamRoom(context, EventUtils.EnterStreamRoomChannel.HOME_PAGE_FOLLOW_LIST.getType());
                }
                ((BaseActivity) context).getNavigator().navigateJoinToLive(context, liveTabType, LiveFeedManagerFactory.getInstance().getFeedManager(liveTabType).indexOf(feed), itemViewHolder.liveFeedItemView.getLiveState());
            });

        } else if (holder.getItemViewType() == TYPE_PLAYBACK) {
            if (array == null || array.size() <= 0)
                return;
            // The group index is the position minus the feed rows; for example, 3 feeds at
            // position 4 give group 1.
            List<FollowHistory> list = array.get(position - feeds.size());
            if (list == null || list.isEmpty())
                return;
            PlayBackViewHolder viewHolder = (PlayBackViewHolder) holder;
            // The third argument is true only for the first history row (position == feeds.size())
            // when the tab is not HISTORY. The fourth is true when there are no feed rows.
            viewHolder.playBackItemView.setFollowHistory(list, (position - feeds.size()), liveTabType != FeedType.HISTORY && position == feeds.size(), feeds == null || feeds.isEmpty());
        } else {
            // The footer's itemView is the LinearLayout built in onCreateViewHolder; clearing it
            // stops a rebind from stacking a second footer.
            LinearLayout layout = (LinearLayout) holder.itemView;
            layout.removeAllViews();
            layout.setGravity(Gravity.CENTER);
            layout.setOrientation(LinearLayout.VERTICAL);
            Log.e("isHasNext", "isHasNext：" + isHasNext);

            if (isHasNext) {
                layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height)));
                View footer = LayoutInflater.from(context).inflate(R.layout.loading_footer_view, null);
                layout.addView(footer);
            } else {
                // A zero height hides the footer once there are no more pages.
                layout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }

        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ITEM) {
            LiveFeedItemView liveFeedItemView = new LiveFeedItemView(context);
            holder = new ItemViewHolder(liveFeedItemView);
        } else if (viewType == TYPE_PLAYBACK) {
            PlayBackItemView backItemView = new PlayBackItemView(context);
            holder = new PlayBackViewHolder(backItemView);
        } else {
            View view = new LinearLayout(context);
            view.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height)));
            // RecyclerView.ViewHolder is abstract, so the footer uses an empty anonymous subclass.
            holder = new RecyclerView.ViewHolder(view) {
            };
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Positions from feeds.size() onward are history rows. The last position, just after the
        // history rows, is the footer.
        int viewType = 1;
        if (position < feeds.size()) {
            viewType = TYPE_ITEM;
        } else if (position == (feeds.size() + array.size())) {
            viewType = TYPE_ITEM_FOOTER;
        } else {
            viewType = TYPE_PLAYBACK;
        }
        return viewType;
    }


    /**
     * historyFeed must not be null, since isEmpty is called on it. For example, 5 entries become
     * groups of 2, 2 and 1, which is 3 rows.
     */
    public void setHistoryFeed(List<FollowHistory> historyFeed, boolean isRefresh) {
        array.clear();
        if (!historyFeed.isEmpty()) {
            int column = 2;
            int count = 0;
            List<FollowHistory> followHistories = null;
            // group the history entries into rows of two
            for (int i = 0; i < historyFeed.size(); i++) {
                FollowHistory followHistory = historyFeed.get(i);
                // A new group starts whenever count is a multiple of two, that is at entries 0, 2,
                // 4 and so on.
                if (count % column == 0) {
                    followHistories = new ArrayList<>();
                    array.add(followHistories);
                }
                ++count;
                // count starts at 0, so the first pass always creates a group before any add.
                assert followHistories != null;
                followHistories.add(followHistory);
            }
        }

    }


    @Override
    public void setRealmFeeds(List<Feed> feeds, boolean isHasNext) {
        // Only the feed list and the footer flag change; history groups stay as they were.
        this.feeds = feeds;
        this.isHasNext = isHasNext;
    }

}
