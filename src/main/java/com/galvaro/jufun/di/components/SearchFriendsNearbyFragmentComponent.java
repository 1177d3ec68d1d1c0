/*
 * Component linking SearchFriendsNearbyFragmentModule to SearchFriendsNearbyFragment under the
 * PerFragment annotation; inject fills the fragment's injected members and returns it, and
 * presenter hands out the SearchFriendsNearbyPresenter binding.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.SearchFriendsNearbyFragmentModule;
import com.galvaro.jufun.presenter.SearchFriendsNearbyPresenter;
import com.galvaro.jufun.view.fragment.SearchFriendsNearbyFragment;

import dagger.Component;

@PerFragment
@Component(modules = SearchFriendsNearbyFragmentModule.class)
public interface SearchFriendsNearbyFragmentComponent {
    SearchFriendsNearbyFragment inject(SearchFriendsNearbyFragment friendsNearbyFragment);

    SearchFriendsNearbyPresenter presenter();
}
