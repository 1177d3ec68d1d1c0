package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.presenter.FollowAndFansFragmentPresenter;

import java.util.List;

/**
 * Serves both one's own lists and another user's lists, as told by pageCode and the title
 * setters.
 */
public interface FollowAndFansView extends MvpView {

    Context getContext();

    void updateDatas(List<FollowAndFansFragmentPresenter.Item> followAndFansItems, int pageCode, boolean isHasNext);

    void searchFollowsResult(List<User> users, String content, boolean isHasNext);

    /**
     * The first search page and later appended pages use separate calls. isHasNext tells whether
     * more can be loaded.
     */
    void loadMoreSearchFollowsResult(List<User> users, String content, boolean isHasNext);

    void finish();

    void setMineFollowTitle();

    void setOtherFollowTitle(String nickname);

    void setMineFansTitle();

    void setOtherFansTitle(String nickname);
}
