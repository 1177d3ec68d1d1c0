/*
 * Dagger module that stores one SearchFriendsNearbyFragment and exposes it, together with a
 * SearchFriendsNearbyPresenter built around it, as PerFragment-annotated bindings. Both provider
 * methods read the stored field, so the fragment given to the constructor is the one every binding
 * uses.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.SearchFriendsNearbyPresenter;
import com.galvaro.jufun.view.fragment.SearchFriendsNearbyFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class SearchFriendsNearbyFragmentModule {
    private SearchFriendsNearbyFragment fragment;

    public SearchFriendsNearbyFragmentModule(SearchFriendsNearbyFragment fragment){
        this.fragment=fragment;
    }

    @PerFragment
    @Provides
    SearchFriendsNearbyFragment provideFragment(){
        return this.fragment;
    }

    @PerFragment
    @Provides
    SearchFriendsNearbyPresenter providePresenter(){
        SearchFriendsNearbyPresenter presenter=new SearchFriendsNearbyPresenter();
        // attachView is called before the presenter is returned, so a caller never gets it without
        // this fragment having been handed over; each call creates a fresh presenter.
        presenter.attachView(this.fragment);
        return presenter;
    }
}
