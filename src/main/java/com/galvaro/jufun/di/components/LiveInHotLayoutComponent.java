/*
 * Per-fragment scoped component from LiveInHotLayoutModule whose injection target is the custom
 * view LiveInHotLayout, with presenter() exposing its LiveInHotLayoutPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LiveInHotLayoutModule;
import com.galvaro.jufun.presenter.LiveInHotLayoutPresenter;
import com.galvaro.jufun.view.customview.explore.LiveInHotLayout;

import dagger.Component;

@PerFragment
@Component(modules = LiveInHotLayoutModule.class)
public interface LiveInHotLayoutComponent {
    LiveInHotLayout inject(LiveInHotLayout liveFragment);

    LiveInHotLayoutPresenter presenter();
}
