/*
 * Dagger component over SearchMusclemenFragmentModule, annotated PerFragment; inject populates a
 * SearchMusclemenFragment's injected members and returns that same fragment, while presenter
 * supplies SearchMusclemenFragmentPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.SearchMusclemenFragmentModule;
import com.galvaro.jufun.presenter.SearchMusclemenFragmentPresenter;
import com.galvaro.jufun.view.fragment.SearchMusclemenFragment;

import dagger.Component;

@PerFragment
@Component(modules = SearchMusclemenFragmentModule.class)
public interface SearchMusclemenFragmentComponent {
    SearchMusclemenFragment inject(SearchMusclemenFragment fragment);

    SearchMusclemenFragmentPresenter presenter();
}
