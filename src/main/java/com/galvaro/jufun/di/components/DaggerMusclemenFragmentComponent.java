/*
 * Assembles a MusclemenFragmentPresenter and injects it into MusclemenFragment instances.
 * Construction goes builder(), then musclemenFragmentModule(module), then build(). build() then
 * calls the private constructor, whose initialize step links the module's presenter factory, a
 * once-only cache and the members injector, in that order.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.MusclemenFragmentModule;
import com.galvaro.jufun.di.modules.MusclemenFragmentModule_ProvideMusclemenFragmentPresenterFactory;
import com.galvaro.jufun.presenter.MusclemenFragmentPresenter;
import com.galvaro.jufun.view.fragment.MusclemenFragment;
import com.galvaro.jufun.view.fragment.MusclemenFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMusclemenFragmentComponent implements MusclemenFragmentComponent {
  /**
   * The first get() creates the presenter from the module, and each later get() on this component
   * returns that same object, so presenter() and inject() share it.
   */
  private Provider<MusclemenFragmentPresenter> provideMusclemenFragmentPresenterProvider;

  private MembersInjector<MusclemenFragment> musclemenFragmentMembersInjector;

  private DaggerMusclemenFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideMusclemenFragmentPresenterProvider =
        DoubleCheck.provider(
            MusclemenFragmentModule_ProvideMusclemenFragmentPresenterFactory.create(
                builder.musclemenFragmentModule));

    // This relies on the provider field set just above; the injector keeps this reference and
    // pulls the presenter from it on each injectMembers call.
    this.musclemenFragmentMembersInjector =
        MusclemenFragment_MembersInjector.create(provideMusclemenFragmentPresenterProvider);
  }

  @Override
  public MusclemenFragment inject(MusclemenFragment musclemenFragment) {
    // Fills the fragment's injectable fields in place and returns the same argument, so callers
    // can chain the call.
    musclemenFragmentMembersInjector.injectMembers(musclemenFragment);
    return musclemenFragment;
  }

  @Override
  public MusclemenFragmentPresenter presenter() {
    return provideMusclemenFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private MusclemenFragmentModule musclemenFragmentModule;

    private Builder() {}

    public MusclemenFragmentComponent build() {
      if (musclemenFragmentModule == null) {
        throw new IllegalStateException(MusclemenFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMusclemenFragmentComponent(this);
    }

    public Builder musclemenFragmentModule(MusclemenFragmentModule musclemenFragmentModule) {
      this.musclemenFragmentModule = Preconditions.checkNotNull(musclemenFragmentModule);
      return this;
    }
  }
}
