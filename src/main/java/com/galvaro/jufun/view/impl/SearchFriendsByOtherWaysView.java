/*
 * Screen contract whose init receives three separate item lists, plus Context access and finish.
 */
package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.presenter.SearchFriendsByOtherWaysFragmentPresenter;

import java.util.List;

public interface SearchFriendsByOtherWaysView extends MvpView {
    /**
     * All three lists share one element type, so passing them in the wrong order still compiles.
     */
    void init(List<SearchFriendsByOtherWaysFragmentPresenter.Item> itemsFollowed,
            List<SearchFriendsByOtherWaysFragmentPresenter.Item> itemsUnfollow,
            List<SearchFriendsByOtherWaysFragmentPresenter.Item> itemsUnused);

    Context getContext();

    void finish();
}
