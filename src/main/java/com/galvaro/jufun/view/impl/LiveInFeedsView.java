/*
 * Feed list contract: updateFeeds delivers feeds of one FeedType, updateShowFlag toggles showing
 * game names and constellations, and refreshFollowView redraws the follow area.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.FeedType;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.data.api.response.FollowHistory;

import java.util.List;

public interface LiveInFeedsView extends MvpView {

    Context getContext();

    /**
     * isHasNext and isRefresh are separate flags, so a refresh can still report further pages.
     */
    void updateFeeds(FeedType feedType, List<Feed> feeds, boolean isHasNext, boolean isRefresh);

    void updateShowFlag(boolean isShowGameName,boolean isShowConstellation);

    void refreshFollowView();

    /**
     * Follow feeds carry feeds and follow history together, unlike updateFeeds.
     */
    void updateFollowFeed(FeedType feedType, List<Feed> feeds, List<FollowHistory> follows, boolean isHasNext, boolean isRefresh);

}
