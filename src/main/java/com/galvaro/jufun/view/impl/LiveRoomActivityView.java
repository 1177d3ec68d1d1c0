package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.FeedActivity;

public interface LiveRoomActivityView extends MvpView {

    Context getContext();

    /**
     * Feeds arrive as one FeedActivity object plus an isHasNext flag.
     */
    void updateFeeds(FeedActivity feedActivity, boolean isHasNext);

    void finish();
}
