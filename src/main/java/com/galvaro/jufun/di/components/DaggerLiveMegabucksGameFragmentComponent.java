/*
 * Provides a LiveMegabucksGameFragmentPresenter, obtained from a LiveMegabucksGameFragmentModule,
 * to a LiveMegabucksGameFragment and to presenter() callers. The flow is builder(), then
 * liveMegabucksGameFragmentModule(), then build(), which calls the private constructor and
 * initialize(). initialize() creates a once-only provider around the module factory and an
 * injector bound to that provider, so all requests on one component share a single presenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LiveMegabucksGameFragmentModule;
import com.galvaro.jufun.di.modules.LiveMegabucksGameFragmentModule_ProvideLiveMegabucksGamePresenterFactory;
import com.galvaro.jufun.game.luckFruit.LiveMegabucksGameFragment;
import com.galvaro.jufun.game.luckFruit.LiveMegabucksGameFragmentPresenter;
import com.galvaro.jufun.game.luckFruit.LiveMegabucksGameFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveMegabucksGameFragmentComponent implements LiveMegabucksGameFragmentComponent{
  private Provider<LiveMegabucksGameFragmentPresenter>
      provideLiveMegabucksGamePresenterProvider;

  private MembersInjector<LiveMegabucksGameFragment> liveMegabucksGameFragmentMembersInjector;

  private DaggerLiveMegabucksGameFragmentComponent(Builder builder) {
    // The constructor is reachable only from Builder.build(), which always passes a non-null
    // builder; the check runs only with assertions enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    // The module is read from the builder at this point, so later changes to the builder do not
    // affect this component.
    this.provideLiveMegabucksGamePresenterProvider =
        DoubleCheck.provider(
            LiveMegabucksGameFragmentModule_ProvideLiveMegabucksGamePresenterFactory.create(
                builder.liveMegabucksGameFragmentModule));

    // It is built from the cached provider, not the raw factory, so the fragment gets the same
    // object that presenter() returns.
    this.liveMegabucksGameFragmentMembersInjector =
        LiveMegabucksGameFragment_MembersInjector.create(
            provideLiveMegabucksGamePresenterProvider);
  }

  @Override
  public LiveMegabucksGameFragment inject(LiveMegabucksGameFragment liveMegabucksGameFragment) {
    liveMegabucksGameFragmentMembersInjector.injectMembers(liveMegabucksGameFragment);
    // It returns its argument so the call can be chained, for example fragment =
    // component.inject(fragment).
    return liveMegabucksGameFragment;
  }

  @Override
  public LiveMegabucksGameFragmentPresenter presenter() {
    return provideLiveMegabucksGamePresenterProvider.get();
  }

  public static final class Builder {

    private LiveMegabucksGameFragmentModule liveMegabucksGameFragmentModule;

    private Builder() {}

    /**
     * Each successful build() makes a fresh component with its own presenter cache, while reusing
     * the module held by the builder.
     */
    public LiveMegabucksGameFragmentComponent build() {
      if (liveMegabucksGameFragmentModule == null) {
        throw new IllegalStateException(
            LiveMegabucksGameFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerLiveMegabucksGameFragmentComponent(this);
    }

    public Builder liveMegabucksGameFragmentModule(
        LiveMegabucksGameFragmentModule liveMegabucksGameFragmentModule) {
      // A null argument throws NullPointerException here and leaves the previous module value in
      // place.
      this.liveMegabucksGameFragmentModule =
          Preconditions.checkNotNull(liveMegabucksGameFragmentModule);
      return this;
    }
  }
}
