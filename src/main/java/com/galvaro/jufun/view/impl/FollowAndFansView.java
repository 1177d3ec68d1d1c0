package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.presenter.FollowAndFansFragmentPresenter;

import java.util.List;

/**
 * Serves both one's own lists and another user's lists, as told by isOtherUser and the title
 * setters.
 */
public interface FollowAndFansView extends MvpView {

    Context getContext();

    void updateDatas(List<FollowAndFansFragmentPresenter.Item> items, int mineFollowsCount, boolean isOtherUser);

    void searchFollowsResult(List<User> users, String keyword, boolean hasNext);

    /**
     * The first search page and later appended pages use separate calls. hasNext tells whether
     * more can be loaded.
     */
    void loadMoreSearchFollowsResult(List<User> users, String keyword, boolean hasNext);

    void finish();

    void setMineFollowTitle();

    void setOtherFollowTitle(String userAlias);

    void setMineFansTitle();

    void setOtherFansTitle(String userAlias);
}
