package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.live.UserLiveCharacterType;

public interface LiveEndViewerView extends MvpView{

    void initLayout(boolean isOwner, boolean isViewDetail);

    /**
     * Nine positional arguments, with level, fans and favored as adjacent ints, so a swap still
     * compiles.
     */
    void setOwnerData(UserLiveCharacterType characterType, String coverPrice, String avatar, int level, int fans, int favored, String cover, String lastLiveTitle, boolean isFollowed);

    void setMineData(String coverPrice, int level, int coinsByLive);

    void setIsFollowedOwner(boolean isFollowedOwner);

    Context getContext();

    void setIsHasFeed(boolean isHasFeed);

    void finish();
}
