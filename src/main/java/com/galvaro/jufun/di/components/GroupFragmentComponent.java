/*
 * Per-fragment Dagger component from GroupFragmentMoudle that injects a GroupFragment, returns it,
 * and exposes the scoped GroupFragmentPresenter through presenter().
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.GroupFragmentMoudle;
import com.galvaro.jufun.presenter.GroupFragmentPresenter;
import com.galvaro.jufun.view.fragment.GroupFragment;

import dagger.Component;

@PerFragment
@Component(modules = GroupFragmentMoudle.class)
public interface GroupFragmentComponent {
    GroupFragment inject(GroupFragment groupFragment);

    GroupFragmentPresenter presenter();
}
