/*
 * Dagger module holding a LiveThemeFragment from construction: provideLiveThemeFragment returns
 * it, and liveThemePresenter builds a LiveThemePresenter attached to that same fragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.LiveThemePresenter;
import com.galvaro.jufun.view.fragment.LiveThemeFragment;

import dagger.Provides;

@dagger.Module
public class LiveThemeFragmentModule {

  private LiveThemeFragment liveThemeFragment;

  public LiveThemeFragmentModule(LiveThemeFragment liveThemeFragment) {
    this.liveThemeFragment = liveThemeFragment;
  }

  @PerFragment
  @Provides
  LiveThemeFragment provideLiveThemeFragment() {
    return liveThemeFragment;
  }

  @PerFragment
  @Provides
  LiveThemePresenter liveThemePresenter() {
    // A new presenter for each call, given its view before it is returned.
    LiveThemePresenter liveThemePresenter = new LiveThemePresenter();
    liveThemePresenter.attachView(liveThemeFragment);
    return liveThemePresenter;
  }
}
