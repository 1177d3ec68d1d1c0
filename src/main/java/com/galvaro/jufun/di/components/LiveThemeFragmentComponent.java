/*
 * Component over LiveThemeFragmentModule, annotated PerFragment; inject fills a
 * LiveThemeFragment's injected members and hands back the same fragment, and presenter returns the
 * LiveThemePresenter binding.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.LiveThemeFragmentModule;
import com.galvaro.jufun.presenter.LiveThemePresenter;
import com.galvaro.jufun.view.fragment.LiveThemeFragment;

import dagger.Component;

@PerFragment
@Component(modules = LiveThemeFragmentModule.class)
public interface LiveThemeFragmentComponent {
    LiveThemeFragment inject(LiveThemeFragment liveThemeFragment);

    LiveThemePresenter presenter();
}
