/*
 * Dagger factory returning the ktv lyrics fragment stored in the module, unchanged, on each get().
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.KtvLyricsFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class KtvLyricsFragmentMoudle_ProvideKtvLyricsFragmentFactory implements Factory<KtvLyricsFragment> {
  private final KtvLyricsFragmentMoudle module;

  public KtvLyricsFragmentMoudle_ProvideKtvLyricsFragmentFactory(KtvLyricsFragmentMoudle module) {
    assert module != null;
    this.module = module;
  }

  @Override
  public KtvLyricsFragment get() {
    // Fails with NullPointerException carrying this message when the module was built with a null
    // fragment; otherwise the same instance comes back every time.
    return Preconditions.checkNotNull(
        module.provideKtvLyricsFragment(),
        "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<KtvLyricsFragment> create(KtvLyricsFragmentMoudle module) {
    return new KtvLyricsFragmentMoudle_ProvideKtvLyricsFragmentFactory(module);
  }
}
