/*
 * Shows one game's live feeds in a RecyclerView as LiveFeedItemView rows. Each bind attaches a
 * click listener that records a stream-room entry and asks the hosting activity's navigator to
 * join that live. The call passes the game id and the feed's index in the game feed manager.
 * setGameFeeds replaces the list after construction.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.FeedType;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.live.LiveFeedManagerFactory;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.customview.LiveFeedItemView;

import java.util.List;

public class GameLiveListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private Context context;
    private List<Feed> gameFeeds;
    /**
     * Game whose feed manager is looked up on click to find the tapped feed's index.
     */
    private int gameId;

    public GameLiveListAdapter(Context context, List<Feed> gameFeeds, int gameId) {
        this.gameId = gameId;
        this.context = context;
        this.gameFeeds = gameFeeds;
    }

    @Override
    public int getItemCount() {
        return gameFeeds.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        Feed feed = gameFeeds.get(position);
        // The cast holds because onCreateViewHolder only ever creates ItemViewHolder.
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.liveFeedItemView.setRealmFeed(feed, position);
        // The listener is reset on every bind, so it captures this row's current feed. On click,
        // the index passed on comes from indexOf in the shared GAME feed manager for gameId, not
        // from this adapter's position. The live state is read at click time. The context must be
        // a BaseActivity for the navigator cast.
        itemViewHolder.liveFeedItemView.setOnClickListener(view -> {
            EventUtils.getInstance().setEnterStreamRoom(context, EventUtils.EnterStreamRoomChannel.OTHER_CHANNEL.getType());
            ((BaseActivity) context).getNavigator()
                    .navigateJoinToLiveFromGame(context, FeedType.GAME, gameId,
                            LiveFeedManagerFactory.getInstance().getFeedManager(FeedType.GAME, gameId).indexOf(feed),
                            itemViewHolder.liveFeedItemView.getLiveState());
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LiveFeedItemView liveFeedItemView = new LiveFeedItemView(context);
        return new ItemViewHolder(liveFeedItemView);
    }

    @Override
    public int getItemViewType(int position) {
        // Single row type; every position uses the same view.
        return 0;
    }

    /**
     * Swaps the list without notifying; rows change only once the adapter is notified.
     */
    public void setGameFeeds(List<Feed> gameFeeds) {
        this.gameFeeds = gameFeeds;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {
        LiveFeedItemView liveFeedItemView;

        public ItemViewHolder(LiveFeedItemView liveFeedItemView) {
            super(liveFeedItemView);
            this.liveFeedItemView = liveFeedItemView;
        }
    }
}
