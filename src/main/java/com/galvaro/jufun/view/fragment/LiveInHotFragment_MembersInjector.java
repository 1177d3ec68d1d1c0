/*
 * Fills LiveInHotFragment's package-private presenter field from a Provider. injectMembers rejects
 * a null fragment and calls provider.get() on every injection, so whether fragments share one
 * presenter depends on the provider's scope.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.LiveInHotFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveInHotFragment_MembersInjector implements MembersInjector<LiveInHotFragment> {
  private final Provider<LiveInHotFragmentPresenter> presenterProvider;

  public LiveInHotFragment_MembersInjector(Provider<LiveInHotFragmentPresenter> presenterProvider) {  
    // Checked only when Java assertions are enabled.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveInHotFragment> create(Provider<LiveInHotFragmentPresenter> presenterProvider) {  
      return new LiveInHotFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveInHotFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static variant; unlike injectMembers it does not check the fragment for null.
   */
  public static void injectPresenter(LiveInHotFragment instance, Provider<LiveInHotFragmentPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
