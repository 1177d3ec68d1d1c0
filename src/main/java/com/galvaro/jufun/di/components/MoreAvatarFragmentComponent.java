/*
 * Dagger component over MoreAvatarFragmentModule, annotated PerFragment; inject completes member
 * injection on the MoreAvatarFragment given and returns it, while presenter supplies
 * MoreAvatarFragmentPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.MoreAvatarFragmentModule;
import com.galvaro.jufun.presenter.MoreAvatarFragmentPresenter;
import com.galvaro.jufun.view.fragment.MoreAvatarFragment;

import dagger.Component;

@PerFragment
@Component(modules = MoreAvatarFragmentModule.class)
public interface MoreAvatarFragmentComponent {
    MoreAvatarFragment inject(MoreAvatarFragment loginActivity);

    MoreAvatarFragmentPresenter presenter();
}
