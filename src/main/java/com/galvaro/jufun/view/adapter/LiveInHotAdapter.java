/*
 * Shows the hot room list: an optional header view at position 0, then one row per ItemData, drawn
 * as a banner, an explore card or a live room card. When headerView is set, getItemCount,
 * getItemViewType and every bind shift positions by one to reach itemDataList. Clicks on room and
 * explore cards record an entry channel through EventUtils, then navigate through the hosting
 * BaseActivity's navigator. Discover routes are used once setDiscoverData has been called.
 * setDataList and setHeaderView replace state without notifying the RecyclerView, so a refresh has
 * to be triggered separately.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.FeedType;
import com.galvaro.jufun.data.api.response.Banner;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.live.LiveFeedManagerFactory;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.customview.HistoryFollowItemView;
import com.galvaro.jufun.view.customview.LiveBannerItemView;
import com.galvaro.jufun.view.customview.LiveFeedItemView;

import java.util.List;

public class LiveInHotAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private static final int TYPE_ITEM = 0;
    private static final int TYPE_ITEM_BANNER = 1;
    /**
     * Used only for position 0, and only while headerView is non-null.
     */
    private static final int TYPE_ITEM_HEADER = 2;
    private static final int TYPE_ITEM_EXPLORE = 3;
    /**
     * Holds one entry per non-header row; with a header, the entry index is the position minus
     * one.
     */
    private List<ItemData> itemDataList;
    private Context context;
    private boolean isHasNext;
    /**
     * When non-null it takes position 0. The same instance goes into the header holder, so it must
     * not already have a parent when the holder is created.
     */
    private View headerView;
    /**
     * Set only by setDiscoverData and never cleared here; it switches clicks to the discover
     * channel and routes.
     */
    private boolean isDiscover;
    private int discoverId;
    private boolean isShowGameName = false;
    private boolean isShowConstellation = false;

    public enum ItemType {
        BANNER,
        ROOM,
        EXPLORE
    }

    /**
     * The constructor sets type to BANNER or ROOM. type_explore is a separate mark, so a ROOM item
     * whose type_explore is EXPLORE is drawn as an explore card.
     */
    public static class ItemData implements Cloneable {
        private ItemType type;

        /**
         * getItemViewType reads this only when type is not BANNER, so a banner is never shown as
         * an explore card.
         */
        private ItemType type_explore;
        private Banner banner;
        private Feed feed;

        public ItemData(Banner banner) {
            type = ItemType.BANNER;
            this.banner = banner;
        }

        public ItemData(Feed feed) {
            type = ItemType.ROOM;
            this.feed = feed;
        }

        public ItemType getType() {
            return type;
        }

        public void setType(ItemType type) {
            this.type = type;
        }

        public ItemType getType_explore() {
            return type_explore;
        }

        public void setType_explore(ItemType type_explore) {
            this.type_explore = type_explore;
        }

        public Feed getFeed() {
            return feed;
        }

        public void setFeed(Feed feed) {
            this.feed = feed;
        }

        public Banner getBanner() {
            return banner;
        }

        public void setBanner(Banner banner) {
            this.banner = banner;
        }

        @Override
        public Object clone() {
            ItemData o = null;
            try {
                o = (ItemData) super.clone();
            } catch (CloneNotSupportedException e) {
                return o;
            }
            if (this.feed != null) {
                o.feed = (Feed) this.feed.clone();
            }
            return o;
        }
    }


    static class FeedItemViewHolder extends RecyclerView.ViewHolder {
        LiveFeedItemView liveFeedItemView;

        public FeedItemViewHolder(LiveFeedItemView liveFeedItemView) {
            super(liveFeedItemView);
            this.liveFeedItemView = liveFeedItemView;
        }
    }

    private static class HeaderItemViewHolder extends RecyclerView.ViewHolder {
        View headerView;

        public HeaderItemViewHolder(View headerView) {
            super(headerView);
            this.headerView = headerView;
        }
    }

    private static class LiveHotItemViewHolder extends RecyclerView.ViewHolder {
        LiveBannerItemView liveBannerItemView;

        public LiveHotItemViewHolder(LiveBannerItemView liveBannerItemView) {
            super(liveBannerItemView);
            this.liveBannerItemView = liveBannerItemView;
        }
    }

    static class ExploreItemViewHolder extends RecyclerView.ViewHolder {
        HistoryFollowItemView historyFollowItemView;

        public ExploreItemViewHolder(HistoryFollowItemView historyFollowItemView) {
            super(historyFollowItemView);
            this.historyFollowItemView = historyFollowItemView;
        }
    }

    /**
     * The id picks the discover feed manager used when a live room is opened from this list.
     */
    public void setDiscoverData(int discoverId) {
        this.discoverId = discoverId;
        isDiscover = true;
    }

    public LiveInHotAdapter(Context context, List<ItemData> itemDataList, boolean isHasNext,
                            View headerView) {
        this.context = context;
        this.itemDataList = itemDataList;
        this.isHasNext = isHasNext;
        this.headerView = headerView;
    }

    @Override
    public int getItemCount() {
        // For example, 10 items with a header give 11 rows.
        return headerView != null ? itemDataList.size() + 1 : itemDataList.size();
    }


    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM_HEADER) {
            // the header view is supplied ready-made and needs no binding
        } else if (holder.getItemViewType() == TYPE_ITEM) {
            // With a header, position 1 maps to item 0.
            Feed feed = itemDataList.get(headerView != null ? position - 1 : position).getFeed();

            FeedItemViewHolder feedItemViewHolder = (FeedItemViewHolder) holder;
            // The item view gets the adapter position, which includes the header offset.
            feedItemViewHolder.liveFeedItemView.setRealmFeed(feed, position);
            feedItemViewHolder.liveFeedItemView.setOnClickListener(view -> {
                if (isDiscover) {
                    EventUtils.getInstance().setEnterStreamRoom(context, EventUtils.EnterStreamRoomChannel.DISCOVER_PAGE_HOT_LIST.getType());

                    // In discover mode a room that is live opens through its index in the discover
                    // feed manager. Any other status opens by room id, video url and diamond
                    // count.
                    if (feed.getStatus() == DataClient.LiveStatus.LIVE.code) {
                        ((BaseActivity) context).getNavigator().navigateJoinToLiveFromDiscover(context, FeedType.HOT, discoverId,
                                LiveFeedManagerFactory.getInstance()
                                        .getDiscoverFeedManager(FeedType.HOT, discoverId).indexOf(feed), feedItemViewHolder.liveFeedItemView.getLiveState());
                    } else {
                        ((BaseActivity) context).getNavigator().navigateJoinToHisLive(context, feed.getRoomId(), feed.getOwnerVideoUrl(), feed.getOwnerBlueDiamondNum(), feedItemViewHolder.liveFeedItemView.getLiveState());
                    }


                } else {
                    EventUtils.getInstance().setEnterStreamRoom(context, EventUtils.EnterStreamRoomChannel.HOME_PAGE_HOT_LIST.getType());
                    // The owner id is taken from the feed captured when the row was bound.
                    int roomOwnerId = feed.getRoomOwnerId();
                    // If the signed-in user owns the room, it reopens as owner; otherwise it joins
                    // as a viewer. Both use the feed's index in the HOT feed manager.
                    if (KratosApplication.getUserData().getUserId() == roomOwnerId) {
                        ((BaseActivity) context).getNavigator().navigateOwnerBackToLive(context, FeedType.HOT, LiveFeedManagerFactory.getInstance().getFeedManager(FeedType.HOT).indexOf(feed), feedItemViewHolder.liveFeedItemView.getLiveState());
                    } else {
                        ((BaseActivity) context).getNavigator().navigateJoinToLive(context, FeedType.HOT, LiveFeedManagerFactory.getInstance().getFeedManager(FeedType.HOT).indexOf(feed), feedItemViewHolder.liveFeedItemView.getLiveState());
                    }
                }

            });
        } else if (holder.getItemViewType() == TYPE_ITEM_BANNER) {
            Banner banner = itemDataList.get(headerView != null ? position - 1 : position)
                    .getBanner();
            LiveHotItemViewHolder liveHotItemViewHolder = (LiveHotItemViewHolder) holder;
            // Banner rows get no click listener in this adapter.
            liveHotItemViewHolder.liveBannerItemView.setBanner(banner, position);


        } else if (holder.getItemViewType() == TYPE_ITEM_EXPLORE) {
            Feed feed = itemDataList.get(headerView != null ? position - 1 : position).getFeed();
            ExploreItemViewHolder exploreItemViewHolder = (ExploreItemViewHolder) holder;
            // Matches the room card click, except that the non-discover branch has no owner check
            // and always joins as a viewer.
            exploreItemViewHolder.historyFollowItemView.setOnClickListener(view -> {
                if (isDiscover) {
                    EventUtils.getInstance().setEnterStreamRoom(context, EventUtils.EnterStreamRoomChannel.DISCOVER_PAGE_HOT_LIST.getType());
                    if (feed.getStatus() == DataClient.LiveStatus.LIVE.code) {
                        ((BaseActivity) context).getNavigator().navigateJoinToLiveFromDiscover(context, FeedType.HOT, discoverId,
                                LiveFeedManagerFactory.getInstance()
                                        .getDiscoverFeedManager(FeedType.HOT, discoverId).indexOf(feed), exploreItemViewHolder.historyFollowItemView.getLiveState());
                    } else {
                        ((BaseActivity) context).getNavigator().navigateJoinToHisLive(context, feed.getRoomId(), feed.getOwnerVideoUrl(), feed.getOwnerBlueDiamondNum(), exploreItemViewHolder.historyFollowItemView.getLiveState());
                    }
                } else {
                    EventUtils.getInstance().setEnterStreamRoom(context, EventUtils.EnterStreamRoomChannel.HOME_PAGE_HOT_LIST.getType());
                    ((BaseActivity) context).getNavigator().navigateJoinToLive(context, FeedType.HOT, LiveFeedManagerFactory.getInstance().getFeedManager(FeedType.HOT).indexOf(feed), exploreItemViewHolder.historyFollowItemView.getLiveState());
                }

            });
            exploreItemViewHolder.historyFollowItemView.setExploreData(feed, position);
        }

    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder;
        if (viewType == TYPE_ITEM_HEADER) {
            // Wraps the supplied headerView itself instead of inflating a new view.
            holder = new HeaderItemViewHolder(headerView);
        } else if (viewType == TYPE_ITEM) {
            LiveFeedItemView liveFeedItemView = new LiveFeedItemView(context);
            holder = new FeedItemViewHolder(liveFeedItemView);
        } else if (viewType == TYPE_ITEM_EXPLORE) {
            HistoryFollowItemView historyFollowItemView = new HistoryFollowItemView(context);
            holder = new ExploreItemViewHolder(historyFollowItemView);
        } else {
            // Every type not matched above, which here is only TYPE_ITEM_BANNER, gets a banner
            // view.
            LiveBannerItemView liveBannerItemView = new LiveBannerItemView(context);
            holder = new LiveHotItemViewHolder(liveBannerItemView);
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // Checks run in order: the header at 0, then banner by type, then explore by type_explore,
        // else a room card. For example, with a header, position 3 reads item 2.
        return (position == 0 && headerView != null) ? TYPE_ITEM_HEADER : itemDataList.get(headerView != null ? position - 1 : position).getType() == ItemType.BANNER ?
                TYPE_ITEM_BANNER : (itemDataList.get(headerView != null ? position - 1 : position).getType_explore() == ItemType.EXPLORE) ? TYPE_ITEM_EXPLORE : TYPE_ITEM;
    }


    /**
     * The list reference and flags are replaced as given; nothing is copied and no notify is made.
     */
    public void setDataList(List<ItemData> itemDataList, boolean isHasNext, boolean isShowGameName, boolean isShowConstellation) {
        this.itemDataList = itemDataList;
        this.isHasNext = isHasNext;
        this.isShowGameName = isShowGameName;
        this.isShowConstellation = isShowConstellation;
    }

    /**
     * Changes the row count and every position offset; passing null removes the header row.
     */
    public void setHeaderView(View headerView) {
        this.headerView = headerView;
    }

}
