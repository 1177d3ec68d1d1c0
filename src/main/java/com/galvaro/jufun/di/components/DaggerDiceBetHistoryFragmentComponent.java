/*
 * Injects a BetHistoryFragment with a DiceBetHistoryFragmentPresenter taken from a
 * DiceBetHistoryFragmentModule. The builder first checks that the module was supplied. initialize
 * then creates one memoizing presenter provider and a BetHistoryFragment members injector that
 * reads from it. The provider is the only state shared between inject() and presenter(), so both
 * see the same presenter object for the life of this component.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.DiceBetHistoryFragmentModule;
import com.galvaro.jufun.di.modules.DiceBetHistoryFragmentModule_ProvideDiceBetHistoryFragmentPresenterFactory;
import com.galvaro.jufun.presenter.DiceBetHistoryFragmentPresenter;
import com.galvaro.jufun.view.fragment.BetHistoryFragment;
import com.galvaro.jufun.view.fragment.BetHistoryFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDiceBetHistoryFragmentComponent implements DiceBetHistoryFragmentComponent {
  private Provider<DiceBetHistoryFragmentPresenter> provideDiceBetHistoryFragmentPresenterProvider;

  private MembersInjector<BetHistoryFragment> betHistoryFragmentMembersInjector;

  /**
   * The assert only runs when JVM assertions are enabled; in practice the private constructor is
   * reached only through Builder.build(), which has already checked the module.
   */
  private DaggerDiceBetHistoryFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.provideDiceBetHistoryFragmentPresenterProvider =
        DoubleCheck.provider(
            DiceBetHistoryFragmentModule_ProvideDiceBetHistoryFragmentPresenterFactory.create(
                builder.diceBetHistoryFragmentModule));

    this.betHistoryFragmentMembersInjector =
        BetHistoryFragment_MembersInjector.create(provideDiceBetHistoryFragmentPresenterProvider);
  }

  @Override
  public BetHistoryFragment inject(BetHistoryFragment betHistoryFragment) {
    betHistoryFragmentMembersInjector.injectMembers(betHistoryFragment);
    return betHistoryFragment;
  }

  @Override
  public DiceBetHistoryFragmentPresenter presenter() {
    // Returns the same presenter instance that inject() placed into the fragment, because both
    // read the one memoized provider.
    return provideDiceBetHistoryFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private DiceBetHistoryFragmentModule diceBetHistoryFragmentModule;

    private Builder() {}

    public DiceBetHistoryFragmentComponent build() {
      if (diceBetHistoryFragmentModule == null) {
        throw new IllegalStateException(
            DiceBetHistoryFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerDiceBetHistoryFragmentComponent(this);
    }

    public Builder diceBetHistoryFragmentModule(DiceBetHistoryFragmentModule diceBetHistoryFragmentModule) {
      // A null module throws a NullPointerException at once, instead of surfacing later as the
      // "must be set" failure in build().
      this.diceBetHistoryFragmentModule = Preconditions.checkNotNull(diceBetHistoryFragmentModule);
      return this;
    }
  }
}
