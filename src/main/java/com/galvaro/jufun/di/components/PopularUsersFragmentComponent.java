/*
 * PerFragment Dagger component whose module is PopularUsersFragmentModule; inject populates a
 * PopularUsersFragment's injected members and returns the fragment, and presenter hands out
 * PopularUsersFragmentPresenter from the graph.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.PopularUsersFragmentModule;
import com.galvaro.jufun.presenter.PopularUsersFragmentPresenter;
import com.galvaro.jufun.view.fragment.PopularUsersFragment;

import dagger.Component;

@PerFragment
@Component(modules = PopularUsersFragmentModule.class)
public interface PopularUsersFragmentComponent {
    PopularUsersFragment inject(PopularUsersFragment welcomeFragment);

    PopularUsersFragmentPresenter presenter();
}
