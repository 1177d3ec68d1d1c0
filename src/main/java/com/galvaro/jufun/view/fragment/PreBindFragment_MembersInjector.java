/*
 * Fills PreBindFragment's presenter field from a Dagger Provider. Each injection calls get() on
 * the provider, and the provider's scope decides whether callers get the same presenter or a new
 * one.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.PreBindFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class PreBindFragment_MembersInjector implements MembersInjector<PreBindFragment> {
  private final Provider<PreBindFragmentPresenter> presenterProvider;

  public PreBindFragment_MembersInjector(Provider<PreBindFragmentPresenter> presenterProvider) {
    // The assert runs only when assertions are enabled, so a null provider otherwise fails later,
    // at the first get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<PreBindFragment> create(
      Provider<PreBindFragmentPresenter> presenterProvider) {
    return new PreBindFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(PreBindFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-private field directly, which is why this class sits in the fragment's
    // package.
    instance.presenter = presenterProvider.get();
  }

  /**
   * Static form of the same assignment, without the null check on instance.
   */
  public static void injectPresenter(
      PreBindFragment instance, Provider<PreBindFragmentPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
