package com.galvaro.jufun.view.impl;

import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.live.UserLiveCharacterType;

public interface LivePreviewView extends MvpView{

    void updateLiveCount(int countViewer, int countFavor, int countFollow, boolean isFollowed, int levelUser);

    /**
     * Level, follow and favor counts come in a different order than in updateLiveCount, so match
     * each signature.
     */
    void updateRoomOwnerUserInfo(int levelUser, String nicknameOwner, String avatarOwner, int countFollow, int countFavor);

    void initView(UserLiveCharacterType liveCharacterType, boolean isPay, User user);
}
