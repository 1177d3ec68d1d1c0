/*
 * Dagger component annotated PerFragment whose injection target is the PopularUsersLayout custom
 * view rather than a fragment; inject fills its members from PopularUsersLayoutModule and
 * presenter exposes PopularUsersLayoutPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.PopularUsersLayoutModule;
import com.galvaro.jufun.presenter.PopularUsersLayoutPresenter;
import com.galvaro.jufun.view.customview.explore.PopularUsersLayout;

import dagger.Component;

@PerFragment
@Component(modules = PopularUsersLayoutModule.class)
public interface PopularUsersLayoutComponent {
    PopularUsersLayout inject(PopularUsersLayout welcomeFragment);

    PopularUsersLayoutPresenter presenter();
}
