/*
 * Produces a PreBindFragmentPresenter from PreBindFragmentModule and injects it into
 * PreBindFragment. The path is builder(), preBindFragmentModule(module) and build(), then the
 * private constructor and initialize, which fills the two fields in dependency order. inject and
 * presenter both read the one provider, so they share a single presenter per component.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.PreBindFragmentModule;
import com.galvaro.jufun.di.modules.PreBindFragmentModule_ProvidePreBindFragmentPresenterFactory;
import com.galvaro.jufun.presenter.PreBindFragmentPresenter;
import com.galvaro.jufun.view.fragment.PreBindFragment;
import com.galvaro.jufun.view.fragment.PreBindFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPreBindFragmentComponent implements PreBindFragmentComponent {
  /**
   * The provider is lazy and memoized: the factory is first invoked on the first get(), whether
   * that comes from presenter() or from injectMembers.
   */
  private Provider<PreBindFragmentPresenter> providePreBindFragmentPresenterProvider;

  private MembersInjector<PreBindFragment> preBindFragmentMembersInjector;

  private DaggerPreBindFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.providePreBindFragmentPresenterProvider =
        DoubleCheck.provider(
            PreBindFragmentModule_ProvidePreBindFragmentPresenterFactory.create(
                builder.preBindFragmentModule));

    this.preBindFragmentMembersInjector =
        PreBindFragment_MembersInjector.create(providePreBindFragmentPresenterProvider);
  }

  @Override
  public PreBindFragment inject(PreBindFragment welcomeFragment) {
    // Changes the given fragment and returns that same reference.
    preBindFragmentMembersInjector.injectMembers(welcomeFragment);
    return welcomeFragment;
  }

  @Override
  public PreBindFragmentPresenter presenter() {
    return providePreBindFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private PreBindFragmentModule preBindFragmentModule;

    private Builder() {}

    public PreBindFragmentComponent build() {
      if (preBindFragmentModule == null) {
        throw new IllegalStateException(PreBindFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPreBindFragmentComponent(this);
    }

    public Builder preBindFragmentModule(PreBindFragmentModule preBindFragmentModule) {
      // A null argument is rejected at once with a NullPointerException, so build() only has to
      // detect the never-set case.
      this.preBindFragmentModule = Preconditions.checkNotNull(preBindFragmentModule);
      return this;
    }
  }
}
