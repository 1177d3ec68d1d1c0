/*
 * Sets up a TopGiftFragment with its TopGiftFragmentPresenter via Dagger. The Builder requires a
 * TopGiftFragmentModule, and build() throws IllegalStateException if none was given. initialize()
 * then wraps the module's factory in a DoubleCheck provider and passes it to the TopGiftFragment
 * members injector. Since both inject() and presenter() read from that provider, one component
 * instance yields only one presenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.TopGiftFragmentModule;
import com.galvaro.jufun.di.modules.TopGiftFragmentModule_ProvideTopGiftFragmentPresenterFactory;
import com.galvaro.jufun.presenter.TopGiftFragmentPresenter;
import com.galvaro.jufun.view.fragment.TopGiftFragment;
import com.galvaro.jufun.view.fragment.TopGiftFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTopGiftFragmentComponent implements TopGiftFragmentComponent {
  private Provider<TopGiftFragmentPresenter> provideTopGiftFragmentPresenterProvider;

  private MembersInjector<TopGiftFragment> topGiftFragmentMembersInjector;

  private DaggerTopGiftFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The first get() asks the module factory for a presenter and stores it. Every later get()
    // returns that stored instance.
    this.provideTopGiftFragmentPresenterProvider =
        DoubleCheck.provider(
            TopGiftFragmentModule_ProvideTopGiftFragmentPresenterFactory.create(
                builder.topGiftFragmentModule));

    // Uses the provider from the previous step, so it has to be assigned after it.
    this.topGiftFragmentMembersInjector =
        TopGiftFragment_MembersInjector.create(provideTopGiftFragmentPresenterProvider);
  }

  @Override
  public TopGiftFragment inject(TopGiftFragment topGiftFragment) {
    // Populates the fragment's injectable members, then returns the argument itself.
    topGiftFragmentMembersInjector.injectMembers(topGiftFragment);
    return topGiftFragment;
  }

  @Override
  public TopGiftFragmentPresenter presenter() {
    return provideTopGiftFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private TopGiftFragmentModule topGiftFragmentModule;

    private Builder() {}

    public TopGiftFragmentComponent build() {
      // Ensures that initialize() never runs with a null module.
      if (topGiftFragmentModule == null) {
        throw new IllegalStateException(
            TopGiftFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerTopGiftFragmentComponent(this);
    }

    public Builder topGiftFragmentModule(TopGiftFragmentModule topGiftFragmentModule) {
      // Setting the module again replaces the earlier one. A null argument throws
      // NullPointerException.
      this.topGiftFragmentModule = Preconditions.checkNotNull(topGiftFragmentModule);
      return this;
    }
  }
}
