/*
 * Fills RecommendFragment's presenter field from a Provider. The Provider is held from
 * construction and asked once for each fragment injected.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.RecommendFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class RecommendFragment_MembersInjector implements MembersInjector<RecommendFragment> {
  private final Provider<RecommendFragmentPresenter> presenterProvider;

  public RecommendFragment_MembersInjector(Provider<RecommendFragmentPresenter> presenterProvider) {
    // Checked only when Java assertions are on; otherwise a null provider fails later, at
    // injection.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RecommendFragment> create(Provider<RecommendFragmentPresenter> presenterProvider) {
    return new RecommendFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RecommendFragment instance) {
    // A null fragment fails at once, before the provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Whether each call yields a new presenter depends on the provider given.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Unlike injectMembers, this does no null check on the fragment.
   */
  public static void injectPresenter(RecommendFragment instance, Provider<RecommendFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
