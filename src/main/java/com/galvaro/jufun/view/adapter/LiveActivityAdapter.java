/*
 * Shows a live activity page as one list: a header row built from the FeedActivity's image,
 * description and size, one LiveFeedItemView row per Feed, and a footer row that either shows a
 * loading view or collapses to zero height. getItemViewType and getItemCount both derive positions
 * from the feeds list, so the header is always position 0 and the footer is always position
 * feeds.size() + 1. Tapping a feed row opens either a history room or a live room through the
 * BaseActivity's navigator. setRealmFeeds swaps the data and the footer flag, and rows on screen
 * change only after the caller triggers a rebind.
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
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.data.api.response.FeedActivity;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.customview.LiveActivityHeaderView;
import com.galvaro.jufun.view.customview.LiveFeedItemView;

import java.util.ArrayList;
import java.util.List;

public class LiveActivityAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * View-type codes returned by getItemViewType and switched on in onCreateViewHolder and
     * onBindViewHolder; any code other than item or header gets the footer layout.
     */
    private static final int TYPE_ITEM = 0,
            TYPE_ITEM_FOOTER = 1,
            TYPE_ITEM_HEADER=2;
    /**
     * Kept so the header row can be bound; if null was passed, the header view is left without
     * data.
     */
    private FeedActivity feedActivity;
    private Context context;
    /**
     * Starts empty so the counts work with no data; otherwise it holds the same list object that
     * FeedActivity.getList() returned, not a copy.
     */
    private List<Feed> feeds = new ArrayList<Feed>();
    /**
     * Read at bind time to decide whether the footer shows the loading view or collapses.
     */
    private boolean isHasNext;

    public LiveActivityAdapter(Context context, FeedActivity feedActivity, boolean isHasNext) {
        this.context = context;
        this.feedActivity = feedActivity;
        this.isHasNext = isHasNext;
        if (feedActivity != null && feedActivity.getList() != null)
            feeds = feedActivity.getList();
    }

    @Override
    public int getItemCount() {
        // Two extra rows, the header and the footer. With 3 feeds the count is 5: header at 0,
        // feeds at 1 to 3, footer at 4. With no feeds only the header and footer remain.
        return feeds.size() + 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_ITEM) {
            // Subtract one because the header takes position 0, so position 1 maps to
            // feeds.get(0).
            final Feed realmFeed = feeds.get(position - 1);
            ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
            itemViewHolder.liveFeedItemView.setRealmFeed(realmFeed, position);

            // The context must be a BaseActivity; the cast runs when the row is clicked, not when
            // it is bound.
            itemViewHolder.liveFeedItemView.setOnClickListener(v -> {
                // Rows whose status equals the HISTORY code open the history room with room id,
                // video URL and diamond count; every other status joins the live room with the
                // whole Feed.
                if (realmFeed.getStatus() == DataClient.LiveStatus.HISTORY.code) {
                    ((BaseActivity) context).getNavigator().navigateJoinToHisLive(context, realmFeed.getRoomId(),realmFeed.getOwnerVideoUrl(),realmFeed.getOwnerBlueDiamondNum(),itemViewHolder.liveFeedItemView.getLiveState());
                } else {
                    ((BaseActivity) context).getNavigator().navigateJoinToLive(context, realmFeed,itemViewHolder.liveFeedItemView.getLiveState());
                }
            });

        } else if (holder.getItemViewType() == TYPE_ITEM_HEADER) {
            ActivityHeaderHolder itemViewHolder = (ActivityHeaderHolder) holder;
            if (feedActivity != null)
                itemViewHolder.liveActivityHeaderView.setData(feedActivity.getImageUrl(),feedActivity.getDesc(),feedActivity.getWidth(),feedActivity.getHeight());
        }else {
            LinearLayout linearLayout = (LinearLayout) holder.itemView;
            // The footer holder is recycled, so earlier children are removed and the layout params
            // are reset on every bind.
            linearLayout.removeAllViews();
            linearLayout.setGravity(Gravity.CENTER);
            linearLayout.setOrientation(LinearLayout.VERTICAL);
            Log.e("isHasNext","isHasNext："+isHasNext);
            if(isHasNext) {
                linearLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height)));
                View mFooterView = LayoutInflater.from(context).inflate(R.layout.loading_footer_view, null);
                linearLayout.addView(mFooterView);
            } else {
                // collapse the footer when there is nothing more to load
                linearLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            }
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_ITEM) {
            LiveFeedItemView liveFeedItemView = new LiveFeedItemView(context);
            holder = new ItemViewHolder(liveFeedItemView);
        } else if (viewType == TYPE_ITEM_HEADER) {
            LiveActivityHeaderView liveActivityHeaderView = new LiveActivityHeaderView(context);
            holder = new ActivityHeaderHolder(liveActivityHeaderView);
        } else {
            LinearLayout linearLayout = new LinearLayout(context);
            // The initial height is the loading height; onBindViewHolder overrides it on each bind
            // according to isHasNext.
            linearLayout.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, context.getResources().getDimensionPixelSize(R.dimen.loading_footer_height)));
            holder =  new RecyclerView.ViewHolder(linearLayout) { };
        }
        return holder;
    }

    @Override
    public int getItemViewType(int position) {
        // The footer check comes first, so with an empty list position 1 is the footer and never
        // reaches feeds.get.
        if (position == feeds.size() + 1) {
            return TYPE_ITEM_FOOTER;
        } else if (position == 0) {
            return TYPE_ITEM_HEADER;
        } else {
            return TYPE_ITEM;
        }
    }

    public void setRealmFeeds(FeedActivity feedActivity, boolean isHasNext) {
        this.feedActivity = feedActivity;
        this.isHasNext = isHasNext;
        // If the new FeedActivity has no list, the previous feeds stay while the header uses the
        // new FeedActivity.
        if (feedActivity != null && feedActivity.getList() != null)
            feeds = feedActivity.getList();
    }

    /**
     * Holds the feed row view so binding reaches it without casting itemView.
     */
    static class ItemViewHolder extends RecyclerView.ViewHolder {
        LiveFeedItemView liveFeedItemView;

        public ItemViewHolder(LiveFeedItemView liveFeedItemView) {
            super(liveFeedItemView);
            this.liveFeedItemView = liveFeedItemView;
        }
    }

    private static class ActivityHeaderHolder extends RecyclerView.ViewHolder {
        LiveActivityHeaderView liveActivityHeaderView;

        public ActivityHeaderHolder(LiveActivityHeaderView liveActivityHeaderView) {
            super(liveActivityHeaderView);
            this.liveActivityHeaderView = liveActivityHeaderView;
        }
    }


}
