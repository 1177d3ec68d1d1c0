/*
 * Per-fragment component over LiveBetGamePluginFragmentModule that injects a
 * LiveBetGamePluginFragment and exposes two bindings from the same scope: the
 * LiveBetGamePluginFragmentPresenter and a DiskImageLoader through gameImageLoad().
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LiveBetGamePluginFragmentModule;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.presenter.LiveBetGamePluginFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveBetGamePluginFragment;

import dagger.Component;

@PerFragment
@Component(modules = LiveBetGamePluginFragmentModule.class)
public interface LiveBetGamePluginComponent {
    LiveBetGamePluginFragment inject(LiveBetGamePluginFragment liveBetGamePluginFragment);

    LiveBetGamePluginFragmentPresenter presenter();

    DiskImageLoader gameImageLoad();
}
