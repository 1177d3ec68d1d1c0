/*
 * Dagger component annotated PerFragment and built on SearchFriendsByOtherWaysFragmentModule;
 * inject completes member injection on a SearchFriendsByOtherWaysFragment and returns the same
 * fragment, while presenter exposes the SearchFriendsByOtherWaysFragmentPresenter binding from
 * this graph.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.SearchFriendsByOtherWaysFragmentModule;
import com.galvaro.jufun.presenter.SearchFriendsByOtherWaysFragmentPresenter;
import com.galvaro.jufun.view.fragment.SearchFriendsByOtherWaysFragment;

import dagger.Component;

@PerFragment
@Component(modules = SearchFriendsByOtherWaysFragmentModule.class)
public interface SearchFriendsByOtherWaysFragmentComponent {
    SearchFriendsByOtherWaysFragment inject(SearchFriendsByOtherWaysFragment fragment);

    SearchFriendsByOtherWaysFragmentPresenter presenter();
}
