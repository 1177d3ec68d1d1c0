/*
 * PerFragment Dagger component backed by LiveTaskCenterFragmentModule; inject populates the
 * injected members of a LiveTaskCenterFragment and returns that instance, while presenter exposes
 * the LiveTaskCenterPresenter binding directly.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LiveTaskCenterFragmentModule;
import com.galvaro.jufun.presenter.LiveTaskCenterPresenter;
import com.galvaro.jufun.view.fragment.LiveTaskCenterFragment;

import dagger.Component;

@PerFragment
@Component(modules = LiveTaskCenterFragmentModule.class)
public interface LiveTaskCenterFragmentComponent {
    LiveTaskCenterFragment inject(LiveTaskCenterFragment liveTaskCenterFragment);

    LiveTaskCenterPresenter presenter();
}
