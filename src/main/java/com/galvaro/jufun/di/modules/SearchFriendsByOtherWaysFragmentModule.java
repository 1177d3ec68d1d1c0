/*
 * Dagger module that exposes both the search-friends-by-other-ways fragment itself and a presenter
 * attached to it, both marked with the fragment scope.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.SearchFriendsByOtherWaysFragmentPresenter;
import com.galvaro.jufun.view.fragment.SearchFriendsByOtherWaysFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchFriendsByOtherWaysFragmentModule {
    private SearchFriendsByOtherWaysFragment searchFriendsByOtherWaysFragment;

    public SearchFriendsByOtherWaysFragmentModule(SearchFriendsByOtherWaysFragment searchFriendsByOtherWaysFragment) {
        this.searchFriendsByOtherWaysFragment = searchFriendsByOtherWaysFragment;
    }

    @Provides
    @PerFragment
    SearchFriendsByOtherWaysFragment provideSearchFriendsByOtherWaysFragment() {
        return searchFriendsByOtherWaysFragment;
    }

    @Provides
    @PerFragment
    SearchFriendsByOtherWaysFragmentPresenter provideSearchFriendsByOtherWaysFragmentPresenter() {
        SearchFriendsByOtherWaysFragmentPresenter searchFriendsByOtherWaysFragmentPresenter = new SearchFriendsByOtherWaysFragmentPresenter();
        // Reads the field directly rather than using the fragment binding above; both providers
        // still refer to the same object.
        searchFriendsByOtherWaysFragmentPresenter.attachView(searchFriendsByOtherWaysFragment);
        return searchFriendsByOtherWaysFragmentPresenter;
    }
}
