/*
 * Preview screen contract with no Context getter of its own. initView sets up from the viewer's
 * role, whether the live is someone else's, and the live user. Counts and room owner details are
 * pushed through separate calls.
 */
package com.galvaro.jufun.view.impl;

import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.live.UserLiveCharacterType;

public interface LivePreviewView extends MvpView{

    void updateLiveCount(int roomUserCount, int allRoomUserNum, int likeNum, boolean isHisLive, int likeSpecialNum);

    void updateRoomOwnerUserInfo(int roomOwnerUserId, String nickName, String roomOwnerAvatar, int grade, int vipLevel);

    void initView(UserLiveCharacterType userLiveCharacterType, boolean isHisLive, User liveUser);
}
