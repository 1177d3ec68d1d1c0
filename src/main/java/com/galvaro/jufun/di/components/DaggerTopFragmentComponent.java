/*
 * Injects a TopFragmentPresenter into a TopFragment through Dagger. Callers set a
 * TopFragmentModule on the Builder and call build(), which constructs the component and runs
 * initialize(). That method creates one caching presenter provider from the module's factory and
 * the TopFragment members injector that uses it. The fragment fields set by inject() and the
 * result of presenter() come from that same provider.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.TopFragmentModule;
import com.galvaro.jufun.di.modules.TopFragmentModule_ProvideTopFragmentPresenterFactory;
import com.galvaro.jufun.presenter.TopFragmentPresenter;
import com.galvaro.jufun.view.fragment.TopFragment;
import com.galvaro.jufun.view.fragment.TopFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTopFragmentComponent implements TopFragmentComponent {
  private Provider<TopFragmentPresenter> provideTopFragmentPresenterProvider;

  private MembersInjector<TopFragment> topFragmentMembersInjector;

  private DaggerTopFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // DoubleCheck holds the presenter after the first get(). Later requests within this component
    // return the identical object.
    this.provideTopFragmentPresenterProvider =
        DoubleCheck.provider(
            TopFragmentModule_ProvideTopFragmentPresenterFactory.create(builder.topFragmentModule));

    // Built from the provider field assigned just before, so this must stay second.
    this.topFragmentMembersInjector =
        TopFragment_MembersInjector.create(provideTopFragmentPresenterProvider);
  }

  @Override
  public TopFragment inject(TopFragment topFragment) {
    topFragmentMembersInjector.injectMembers(topFragment);
    return topFragment;
  }

  @Override
  public TopFragmentPresenter presenter() {
    // Each call returns the cached instance once it exists. No new presenter is made per call.
    return provideTopFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private TopFragmentModule topFragmentModule;

    private Builder() {}

    public TopFragmentComponent build() {
      // Without a module the factory would have nothing to call into, so build() throws here.
      if (topFragmentModule == null) {
        throw new IllegalStateException(
            TopFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerTopFragmentComponent(this);
    }

    public Builder topFragmentModule(TopFragmentModule topFragmentModule) {
      // Passing null throws NullPointerException, and the previous value is kept because the
      // assignment never happens.
      this.topFragmentModule = Preconditions.checkNotNull(topFragmentModule);
      return this;
    }
  }
}
