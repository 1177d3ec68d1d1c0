/*
 * Connects a DiscoverFragment to a DiscoverFragmentPresenter built from a DiscoverFragmentModule.
 * A caller creates a Builder, sets the module and calls build(). initialize then stores a cached
 * presenter provider and a members injector that shares it. inject() fills the fragment and hands
 * it back, while presenter() returns the cached presenter directly.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.DiscoverFragmentModule;
import com.galvaro.jufun.di.modules.DiscoverFragmentModule_ProvideDiscoverFragmentPresenterFactory;
import com.galvaro.jufun.presenter.DiscoverFragmentPresenter;
import com.galvaro.jufun.view.fragment.DiscoverFragment;
import com.galvaro.jufun.view.fragment.DiscoverFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerDiscoverFragmentComponent implements DiscoverFragmentComponent {
  private Provider<DiscoverFragmentPresenter> provideDiscoverFragmentPresenterProvider;

  private MembersInjector<DiscoverFragment> discoverFragmentMembersInjector;

  private DaggerDiscoverFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // The factory receives the module held by the builder; the presenter itself is not built here,
    // only on the first get().
    this.provideDiscoverFragmentPresenterProvider =
        DoubleCheck.provider(
            DiscoverFragmentModule_ProvideDiscoverFragmentPresenterFactory.create(
                builder.discoverFragmentModule));

    this.discoverFragmentMembersInjector =
        DiscoverFragment_MembersInjector.create(provideDiscoverFragmentPresenterProvider);
  }

  @Override
  public DiscoverFragment inject(DiscoverFragment discoverFragment) {
    discoverFragmentMembersInjector.injectMembers(discoverFragment);
    return discoverFragment;
  }

  @Override
  public DiscoverFragmentPresenter presenter() {
    return provideDiscoverFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private DiscoverFragmentModule discoverFragmentModule;

    private Builder() {}

    /**
     * Each call builds a new component, so calling build() twice gives two independent cached
     * presenters from the same module object.
     */
    public DiscoverFragmentComponent build() {
      if (discoverFragmentModule == null) {
        throw new IllegalStateException(
            DiscoverFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerDiscoverFragmentComponent(this);
    }

    public Builder discoverFragmentModule(DiscoverFragmentModule discoverFragmentModule) {
      this.discoverFragmentModule = Preconditions.checkNotNull(discoverFragmentModule);
      return this;
    }
  }
}
