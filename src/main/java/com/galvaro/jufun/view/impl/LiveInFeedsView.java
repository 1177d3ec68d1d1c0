package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.FeedType;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.data.api.response.FollowHistory;

import java.util.List;

public interface LiveInFeedsView extends MvpView {

    Context getContext();

    void updateFeeds(FeedType feedType, List<Feed> datas, boolean hasMore, boolean isRefresh);

    void updateShowFlag(boolean showFooter,boolean isRefresh);

    void refreshFollowView();

    /**
     * Follow feeds carry users and follow history together, unlike updateFeeds.
     */
    void updateFollowFeed(FeedType feedType, List<Feed> users, List<FollowHistory> follows, boolean hasMore, boolean isRefresh);

}
