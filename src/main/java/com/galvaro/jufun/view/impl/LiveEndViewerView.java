package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.live.UserLiveCharacterType;

public interface LiveEndViewerView extends MvpView{

    void initLayout(boolean isHasGameData, boolean isHasFeed);

    /**
     * Nine positional arguments, with allNum, fansCount and likeNum as adjacent ints, so a swap
     * still compiles.
     */
    void setOwnerData(UserLiveCharacterType userLiveCharacterType, String ownerName, String ownerAvatar, int allNum, int fansCount, int likeNum, String duration, String roomId, boolean isPrivateLive);

    void setMineData(String avatar, int gameCoinInvested, int gameCoinChanged);

    void setIsFollowedOwner(boolean isFollowed);

    Context getContext();

    void setIsHasFeed(boolean isHasFeed);

    void finish();
}
