/*
 * Builds FightingFragment's dependencies from one FightingFragmentModule, which supplies both a
 * FightingFragmentPresenter and a DiskImageLoader. initialize() creates two cached providers from
 * the same module. Only the presenter provider feeds the fragment's members injector, while the
 * image loader is reached solely through gameImageLoad(). Each provider holds one instance per
 * component, so repeated calls return the same object.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.FightingFragmentModule;
import com.galvaro.jufun.di.modules.FightingFragmentModule_ProvideFightingFragmentPresenterFactory;
import com.galvaro.jufun.di.modules.FightingFragmentModule_ProvideGameImageLoadFactory;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.game.versus.FightingFragment;
import com.galvaro.jufun.game.versus.FightingFragmentPresenter;
import com.galvaro.jufun.game.versus.FightingFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFightingFragmentComponent implements FightingFragmentComponent {
  private Provider<FightingFragmentPresenter> provideFightingFragmentPresenterProvider;

  /**
   * Not given to the members injector, so inject() never touches it; it serves only
   * gameImageLoad().
   */
  private Provider<DiskImageLoader> provideGameImageLoadProvider;

  private MembersInjector<FightingFragment> fightingFragmentMembersInjector;

  private DaggerFightingFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideFightingFragmentPresenterProvider =
        DoubleCheck.provider(
            FightingFragmentModule_ProvideFightingFragmentPresenterFactory.create(
                builder.fightingFragmentModule));

    // Must follow the presenter provider assignment above, since create() captures that field's
    // current value; the image loader provider can come after because the injector does not take
    // it.
    this.fightingFragmentMembersInjector =
        FightingFragment_MembersInjector.create(provideFightingFragmentPresenterProvider);

    this.provideGameImageLoadProvider =
        DoubleCheck.provider(
            FightingFragmentModule_ProvideGameImageLoadFactory.create(
                builder.fightingFragmentModule));
  }

  @Override
  public FightingFragment inject(FightingFragment fightingFragment) {
    fightingFragmentMembersInjector.injectMembers(fightingFragment);
    return fightingFragment;
  }

  @Override
  public FightingFragmentPresenter presenter() {
    return provideFightingFragmentPresenterProvider.get();
  }

  @Override
  public DiskImageLoader gameImageLoad() {
    // The loader is built on the first call, and the same one is returned afterwards for this
    // component.
    return provideGameImageLoadProvider.get();
  }

  public static final class Builder {
    private FightingFragmentModule fightingFragmentModule;

    private Builder() {}

    public FightingFragmentComponent build() {
      if (fightingFragmentModule == null) {
        // The message is the module's canonical class name followed by " must be set".
        throw new IllegalStateException(
            FightingFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFightingFragmentComponent(this);
    }

    public Builder fightingFragmentModule(FightingFragmentModule fightingFragmentModule) {
      this.fightingFragmentModule = Preconditions.checkNotNull(fightingFragmentModule);
      return this;
    }
  }
}
