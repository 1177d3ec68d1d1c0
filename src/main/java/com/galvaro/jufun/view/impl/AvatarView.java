package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.Banner;
import com.galvaro.jufun.data.api.response.HandselUser;
import com.galvaro.jufun.data.api.response.MyPageConfig;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;

import java.util.List;

/**
 * Contract for a profile page. The presenter reaches the host through getContext and closes it
 * with finish.
 */
public interface AvatarView extends MvpView {

    Context getContext();

    void finish();

    void initFuncView(List<Banner> list);

    void changeUnReadNum(int unReadNum);

    void updateViewByConfig(MyPageConfig myPageConfig);

    void setConstellation(int constellation);

    void setFansCount(int fans);

    void setHasUpGrade(boolean hasUpGrade);

    void updateGender(User user);

    void initViewVisible(boolean otherUser);

    void setOtherUserButtonState(boolean follow);

    void setUserDetail(User user, UserDetailInfo userDetailInfo);

    void setUserId(int userId);

    /**
     * The mutual flag comes with follow, so the view can show a two-way follow differently from a
     * one-way one.
     */
    void changeFollowState(boolean follow, boolean mutual);

    void setUserCanSign(boolean canSign);

    void setUserHasTaskReceive(boolean hasReceive);

    void changeSignedUnReadState(boolean show);

    void changeInviteUnReadState(boolean show);

    void updateContributionList(List<HandselUser> handselUsers);

    void updateUserAccount(UserDetailInfo userDetailInfo);

    void showProgress();

    void dismissProgress();

    void updateUnread();
}
