/*
 * Dagger module holding one search-friend fragment and producing its presenter: each call to the
 * provider creates a new presenter and attaches that fragment as its view.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.SearchFriendFragmentPresenter;
import com.galvaro.jufun.view.fragment.SearchFriendFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchFriendFragmentModule {
    private SearchFriendFragment searchFriendFragment;

    public SearchFriendFragmentModule(SearchFriendFragment searchFriendFragment) {
        this.searchFriendFragment = searchFriendFragment;
    }

    @Provides
    @PerFragment
    SearchFriendFragmentPresenter provideSearchFriendFragmentPresenter() {
        // Created with the no-argument constructor; the link to the view comes only from
        // attachView below.
        SearchFriendFragmentPresenter searchFriendFragmentPresenter = new SearchFriendFragmentPresenter();
        searchFriendFragmentPresenter.attachView(searchFriendFragment);
        return searchFriendFragmentPresenter;
    }
}
