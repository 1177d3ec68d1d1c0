/*
 * Sets the gainAndGiftFragmentPresenter field of a GainAndGiftFragment from a Dagger Provider.
 * injectMembers throws on a null fragment before calling get() on the stored provider. The static
 * helper assigns from a caller-supplied provider without that check. Each call asks the provider
 * again, so whether fragments share a presenter depends on the provider.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.GainAndGiftFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GainAndGiftFragment_MembersInjector
    implements MembersInjector<GainAndGiftFragment> {
  private final Provider<GainAndGiftFragmentPresenter> gainAndGiftFragmentPresenterProvider;

  public GainAndGiftFragment_MembersInjector(
      Provider<GainAndGiftFragmentPresenter> gainAndGiftFragmentPresenterProvider) {
    // Enforced only with assertions enabled; otherwise a null provider surfaces at get().
    assert gainAndGiftFragmentPresenterProvider != null;
    this.gainAndGiftFragmentPresenterProvider = gainAndGiftFragmentPresenterProvider;
  }

  public static MembersInjector<GainAndGiftFragment> create(
      Provider<GainAndGiftFragmentPresenter> gainAndGiftFragmentPresenterProvider) {
    return new GainAndGiftFragment_MembersInjector(gainAndGiftFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(GainAndGiftFragment instance) {
    if (instance == null) {
      // Gives an explicit message instead of failing on the field write.
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.gainAndGiftFragmentPresenter = gainAndGiftFragmentPresenterProvider.get();
  }

  public static void injectGainAndGiftFragmentPresenter(
      GainAndGiftFragment instance,
      Provider<GainAndGiftFragmentPresenter> gainAndGiftFragmentPresenterProvider) {
    instance.gainAndGiftFragmentPresenter = gainAndGiftFragmentPresenterProvider.get();
  }
}
