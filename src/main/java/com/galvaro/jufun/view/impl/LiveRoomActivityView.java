package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.FeedActivity;

public interface LiveRoomActivityView extends MvpView {

    Context getContext();

    /**
     * Feeds arrive as one FeedActivity object plus a hasMore flag.
     */
    void updateFeeds(FeedActivity activity, boolean hasMore);

    void finish();
}
