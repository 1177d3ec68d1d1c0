/*
 * Gives the live feed adapters a shared setRealmFeeds entry point, and getAdapter picks the
 * concrete adapter by feed type.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;

import com.galvaro.jufun.data.api.FeedType;
import com.galvaro.jufun.data.api.response.Feed;

import java.util.List;

public abstract class LiveInFeedBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public abstract void setRealmFeeds(List<Feed> items, boolean isHasNext);

    public static LiveInFeedBaseAdapter getAdapter(Context context, List<Feed> feeds, boolean isHasNext, FeedType type, boolean isShowGameName, boolean isShowConstellation) {
        if (type == FeedType.RECENT) {
            // Only the RECENT type gets the game name and constellation flags; every other type
            // builds a LiveInFeedAdapter.
            return new NormalLiveInFeedAdapter(context, feeds, isHasNext, isShowGameName, isShowConstellation);
        } else {
            return new LiveInFeedAdapter(context, feeds, isHasNext, type);
        }
    }
}
