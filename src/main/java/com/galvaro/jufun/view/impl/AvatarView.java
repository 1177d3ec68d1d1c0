/*
 * Declares the calls a user page view must accept, for both one's own page and another user's,
 * chosen through initViewVisible: user details and gender, fan and unread counts, follow state,
 * sign-in and task flags, red hints, the contribution list and a progress indicator.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.Banner;
import com.galvaro.jufun.data.api.response.HandselUser;
import com.galvaro.jufun.data.api.response.MyPageConfig;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

import java.util.List;

public interface AvatarView extends MvpView {

    Context getContext();

    void finish();

    void initFuncView(List<Banner> datas);

    void changeUnReadNum(int unReadFans);

    void updateViewByConfig(MyPageConfig config);

    /**
     * Receives a resource id, so the caller has already mapped the constellation to what is shown.
     */
    void setConstellation(int resId);

    void setFansCount(int fansCount);

    void setHasUpGrade(boolean isUpGrade);

    void updateGender(User user);

    void initViewVisible(boolean isMyself);

    void setOtherUserButtonState(boolean canBeClick);

    void setUserDetail(User user, UserDetailInfo userDetailInfo);

    void setUserId(int userId);

    /**
     * isSendRequest comes with isFollow, so the view can tell a follow it asked for from one
     * reported from elsewhere.
     */
    void changeFollowState(boolean isFollow, boolean isSendRequest);

    void setUserCanSign(boolean userCanSign);

    void setUserHasTaskReceive(boolean hasTaskReceive);

    void changeSignedUnReadState(boolean showRedHint);

    void changeInviteUnReadState(boolean showRedHint);

    void updateContributionList(List<HandselUser> handselUserList);

    /**
     * Account data arrives as a UserDetailInfo, the same type setUserDetail takes.
     */
    void updateUserAccount(UserDetailInfo account);

    void showProgress();

    void dismissProgress();

    void updateUnread();
}
