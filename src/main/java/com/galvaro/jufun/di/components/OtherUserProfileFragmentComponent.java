/*
 * Dagger component annotated PerFragment and built on OtherUserProfileFragmentModule; inject fills
 * the injected members of an OtherUserProfileFragment and returns that same object, while
 * presenter returns the OtherUserProfileFragmentPresenter binding.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.OtherUserProfileFragmentModule;
import com.galvaro.jufun.presenter.OtherUserProfileFragmentPresenter;
import com.galvaro.jufun.view.fragment.OtherUserProfileFragment;

import dagger.Component;

@PerFragment
@Component(modules = OtherUserProfileFragmentModule.class)
public interface OtherUserProfileFragmentComponent {
    OtherUserProfileFragment inject(OtherUserProfileFragment loginActivity);

    OtherUserProfileFragmentPresenter presenter();
}
