/*
 * Wires an UnFollowSessionListFragmentPresenter into an UnFollowSessionListFragment with Dagger. A
 * caller obtains the Builder through builder(), sets the UnFollowSessionListFragmentModule and
 * calls build(). build() rejects a missing module before constructing the component. The
 * constructor's initialize() creates a single cached presenter provider from the module's factory,
 * then the members injector for the fragment on top of it. Because both entry points use the same
 * provider, inject() and presenter() share one presenter per component. Building a second
 * component creates a separate presenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.UnFollowSessionListFragmentModule;
import com.galvaro.jufun.di.modules.UnFollowSessionListFragmentModule_ProvideUnFollowSessionListFragmentPresenterFactory;
import com.galvaro.jufun.presenter.UnFollowSessionListFragmentPresenter;
import com.galvaro.jufun.view.fragment.UnFollowSessionListFragment;
import com.galvaro.jufun.view.fragment.UnFollowSessionListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerUnFollowSessionListFragmentComponent
    implements UnFollowSessionListFragmentComponent {
  /**
   * Holds the DoubleCheck-wrapped factory, so the presenter is created once per component and then
   * reused.
   */
  private Provider<UnFollowSessionListFragmentPresenter>
      provideUnFollowSessionListFragmentPresenterProvider;

  private MembersInjector<UnFollowSessionListFragment> unFollowSessionListFragmentMembersInjector;

  private DaggerUnFollowSessionListFragmentComponent(Builder builder) {
    // Only build() calls this constructor, passing a non-null builder. The assert fires only with
    // assertions enabled.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The factory is read from the builder's module field, which build() has already checked for
    // null.
    this.provideUnFollowSessionListFragmentPresenterProvider =
        DoubleCheck.provider(
            UnFollowSessionListFragmentModule_ProvideUnFollowSessionListFragmentPresenterFactory
                .create(builder.unFollowSessionListFragmentModule));

    // Assigned after the provider because it is constructed from that field.
    this.unFollowSessionListFragmentMembersInjector =
        UnFollowSessionListFragment_MembersInjector.create(
            provideUnFollowSessionListFragmentPresenterProvider);
  }

  @Override
  public UnFollowSessionListFragment inject(
      UnFollowSessionListFragment unFollowSessionListFragment) {
    // Sets the fragment's injectable fields from the shared provider and returns the same
    // fragment.
    unFollowSessionListFragmentMembersInjector.injectMembers(unFollowSessionListFragment);
    return unFollowSessionListFragment;
  }

  @Override
  public UnFollowSessionListFragmentPresenter presenter() {
    // The first request creates the presenter. Subsequent calls hand back the cached one.
    return provideUnFollowSessionListFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private UnFollowSessionListFragmentModule unFollowSessionListFragmentModule;

    private Builder() {}

    public UnFollowSessionListFragmentComponent build() {
      if (unFollowSessionListFragmentModule == null) {
        throw new IllegalStateException(
            UnFollowSessionListFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerUnFollowSessionListFragmentComponent(this);
    }

    public Builder unFollowSessionListFragmentModule(
        UnFollowSessionListFragmentModule unFollowSessionListFragmentModule) {
      // checkNotNull throws NullPointerException for null, which keeps the build() null check
      // meaningful as "never set".
      this.unFollowSessionListFragmentModule =
          Preconditions.checkNotNull(unFollowSessionListFragmentModule);
      return this;
    }
  }
}
