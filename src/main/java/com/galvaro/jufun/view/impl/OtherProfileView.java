/*
 * Profile screen for another user. The view receives the user id, detail data, follow status and a
 * button-enable flag, builds a Fragment pager and switches pages by position.
 */
package com.galvaro.jufun.view.impl;

import android.app.Fragment;
import android.content.Context;

import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.event.PopularUserOperationEvent;

import java.util.List;

public interface OtherProfileView extends MvpView {
    void setUserId(int userId);

    void changeFollow(PopularUserOperationEvent.OperationStatus status);

    void changePageShow(int position);

    /**
     * uid is passed separately from the User and UserDetailInfo objects it goes with.
     */
    void setUserDetail(int uid, User user, UserDetailInfo userDetailInfo);

    void setOtherUserButtonState(boolean isOtherUserCanClick);

    Context getContext();

    void initFragmentPager(List<Fragment> fragmentList);

    void finish();
}
