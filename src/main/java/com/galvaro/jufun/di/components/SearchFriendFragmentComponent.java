/*
 * PerFragment Dagger component whose module is SearchFriendFragmentModule; inject sets the
 * injected members of a SearchFriendFragment and returns that instance, while presenter returns
 * SearchFriendFragmentPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.SearchFriendFragmentModule;
import com.galvaro.jufun.presenter.SearchFriendFragmentPresenter;
import com.galvaro.jufun.view.fragment.SearchFriendFragment;

import dagger.Component;

@PerFragment
@Component(modules = SearchFriendFragmentModule.class)
public interface SearchFriendFragmentComponent {
    SearchFriendFragment inject(SearchFriendFragment fragment);

    SearchFriendFragmentPresenter presenter();
}
