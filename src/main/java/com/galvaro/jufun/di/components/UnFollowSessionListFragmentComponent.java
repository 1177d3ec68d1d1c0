/*
 * Dagger component annotated PerFragment and fed by UnFollowSessionListFragmentModule; inject
 * populates the injected members of an UnFollowSessionListFragment and returns that same instance,
 * while presenter exposes the UnFollowSessionListFragmentPresenter binding.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.UnFollowSessionListFragmentModule;
import com.galvaro.jufun.presenter.UnFollowSessionListFragmentPresenter;
import com.galvaro.jufun.view.fragment.UnFollowSessionListFragment;

import dagger.Component;

@PerFragment
@Component(modules = UnFollowSessionListFragmentModule.class)
public interface UnFollowSessionListFragmentComponent {
    UnFollowSessionListFragment inject(UnFollowSessionListFragment unFollowSessionListFragment);

    UnFollowSessionListFragmentPresenter presenter();
}
