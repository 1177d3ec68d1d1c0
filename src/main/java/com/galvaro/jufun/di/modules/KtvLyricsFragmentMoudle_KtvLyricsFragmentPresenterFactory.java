/*
 * Dagger factory producing the ktv lyrics presenter by calling the module's presenter method, so
 * every get() returns a newly built, already attached presenter.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.KtvLyricsFragmentPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KtvLyricsFragmentMoudle_KtvLyricsFragmentPresenterFactory implements Factory<KtvLyricsFragmentPresenter> {
  private final KtvLyricsFragmentMoudle module;

  public KtvLyricsFragmentMoudle_KtvLyricsFragmentPresenterFactory(KtvLyricsFragmentMoudle module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public KtvLyricsFragmentPresenter get() {
    // The module method returns a new object, so this null check does not fail with the shown
    // provider; it enforces the binding's non-null contract.
    return Preconditions.checkNotNull(
        module.ktvLyricsFragmentPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KtvLyricsFragmentPresenter> create(KtvLyricsFragmentMoudle module) {
    return new KtvLyricsFragmentMoudle_KtvLyricsFragmentPresenterFactory(module);
  }
}
