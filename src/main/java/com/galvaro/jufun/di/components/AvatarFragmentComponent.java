/*
 * Declares a fragment-scoped Dagger component built from AvatarFragmentModule. It fills an
 * AvatarFragment's injected members, returns that same fragment, and exposes its presenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.AvatarFragmentModule;
import com.galvaro.jufun.presenter.AvatarFragmentPresenter;
import com.galvaro.jufun.view.fragment.AvatarFragment;

import dagger.Component;

@PerFragment
@Component(modules = AvatarFragmentModule.class)
public interface AvatarFragmentComponent {
    AvatarFragment inject(AvatarFragment f);

    AvatarFragmentPresenter presenter();
}
