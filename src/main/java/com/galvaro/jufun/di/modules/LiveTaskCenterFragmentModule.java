/*
 * Dagger module for a LiveTaskCenterFragment and its presenter: the constructor stores the
 * fragment, one provider returns it, and the other creates a LiveTaskCenterPresenter and attaches
 * that fragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.LiveTaskCenterPresenter;
import com.galvaro.jufun.view.fragment.LiveTaskCenterFragment;

import dagger.Provides;

@dagger.Module
public class LiveTaskCenterFragmentModule {

  /**
   * Shared by both provider methods, and no code here reassigns it after construction.
   */
  private LiveTaskCenterFragment liveTaskCenterFragment;

  public LiveTaskCenterFragmentModule(LiveTaskCenterFragment liveTaskCenterFragment) {
    this.liveTaskCenterFragment = liveTaskCenterFragment;
  }

  @PerFragment
  @Provides
  LiveTaskCenterFragment liveTaskCenterFragment() {
    return liveTaskCenterFragment;
  }

  @PerFragment
  @Provides
  LiveTaskCenterPresenter liveTaskCenterPresenter() {
    // A new presenter on every call, attached before it is returned.
    LiveTaskCenterPresenter liveTaskCenterPresenter = new LiveTaskCenterPresenter();
    liveTaskCenterPresenter.attachView(liveTaskCenterFragment);
    return liveTaskCenterPresenter;
  }
}
