/*
 * Fills the fragment's package-visible presenter field from a Provider. create wraps the provider
 * in a new injector. injectMembers rejects a null fragment with a NullPointerException, then
 * fetches a presenter from the provider on each call and assigns it. The static
 * injectMegabucksGamePresenter makes the same assignment without the null check.
 */
package com.galvaro.jufun.game.luckFruit;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveMegabucksGameFragment_MembersInjector
    implements MembersInjector<LiveMegabucksGameFragment> {
  private final Provider<LiveMegabucksGameFragmentPresenter> megabucksGamePresenterProvider;

  public LiveMegabucksGameFragment_MembersInjector(
      Provider<LiveMegabucksGameFragmentPresenter> megabucksGamePresenterProvider) {
    // The assert runs only when the JVM enables assertions; otherwise a null provider is stored as
    // given.
    assert megabucksGamePresenterProvider != null;
    this.megabucksGamePresenterProvider = megabucksGamePresenterProvider;
  }

  public static MembersInjector<LiveMegabucksGameFragment> create(
      Provider<LiveMegabucksGameFragmentPresenter> megabucksGamePresenterProvider) {
    return new LiveMegabucksGameFragment_MembersInjector(megabucksGamePresenterProvider);
  }

  @Override
  public void injectMembers(LiveMegabucksGameFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.megabucksGamePresenter = megabucksGamePresenterProvider.get();
  }

  public static void injectMegabucksGamePresenter(
      LiveMegabucksGameFragment instance,
      Provider<LiveMegabucksGameFragmentPresenter> megabucksGamePresenterProvider) {
    instance.megabucksGamePresenter = megabucksGamePresenterProvider.get();
  }
}
