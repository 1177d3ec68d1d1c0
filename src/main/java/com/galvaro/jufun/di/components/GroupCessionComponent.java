/*
 * Per-fragment component built from GroupCessionFragmentModule; inject populates a
 * GroupCessionFragment and returns it, and presenter() yields the scoped GroupCessionPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.GroupCessionFragmentModule;
import com.galvaro.jufun.presenter.GroupCessionPresenter;
import com.galvaro.jufun.view.fragment.GroupCessionFragment;

import dagger.Component;

@PerFragment
@Component(modules = GroupCessionFragmentModule.class)
public interface GroupCessionComponent {
    GroupCessionFragment inject(GroupCessionFragment groupCessionFragment);

    GroupCessionPresenter presenter();
}
