/*
 * Provides FollowAndFansFragment with a FollowAndFansFragmentPresenter produced by a
 * FollowAndFansFragmentModule. Builder holds the module; build() refuses to proceed without it,
 * and then initialize() links a cached presenter provider to the fragment's members injector.
 * Callers get the presenter either injected into a fragment via inject() or directly via
 * presenter(), and both routes return one shared instance per component.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.FollowAndFansFragmentModule;
import com.galvaro.jufun.di.modules.FollowAndFansFragmentModule_FollowAndFansFragmentPresenterFactory;
import com.galvaro.jufun.presenter.FollowAndFansFragmentPresenter;
import com.galvaro.jufun.view.fragment.FollowAndFansFragment;
import com.galvaro.jufun.view.fragment.FollowAndFansFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFollowAndFansFragmentComponent implements FollowAndFansFragmentComponent {
  /**
   * Holds at most one presenter; DoubleCheck defers the module call until the first get().
   */
  private Provider<FollowAndFansFragmentPresenter> followAndFansFragmentPresenterProvider;

  private MembersInjector<FollowAndFansFragment> followAndFansFragmentMembersInjector;

  private DaggerFollowAndFansFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The factory receives only the builder's module, so the component keeps no reference to the
    // builder after initialize() returns.
    this.followAndFansFragmentPresenterProvider =
        DoubleCheck.provider(
            FollowAndFansFragmentModule_FollowAndFansFragmentPresenterFactory.create(
                builder.followAndFansFragmentModule));

    this.followAndFansFragmentMembersInjector =
        FollowAndFansFragment_MembersInjector.create(followAndFansFragmentPresenterProvider);
  }

  @Override
  public FollowAndFansFragment inject(FollowAndFansFragment followAndFansFragment) {
    followAndFansFragmentMembersInjector.injectMembers(followAndFansFragment);
    return followAndFansFragment;
  }

  @Override
  public FollowAndFansFragmentPresenter presenter() {
    // No fragment needs to be injected first; whichever route is used first triggers creation.
    return followAndFansFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private FollowAndFansFragmentModule followAndFansFragmentModule;

    private Builder() {}

    public FollowAndFansFragmentComponent build() {
      if (followAndFansFragmentModule == null) {
        throw new IllegalStateException(
            FollowAndFansFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerFollowAndFansFragmentComponent(this);
    }

    public Builder followAndFansFragmentModule(
        FollowAndFansFragmentModule followAndFansFragmentModule) {
      // Calling the setter again replaces the previous module; a null argument throws
      // NullPointerException before assignment, leaving the old value in place.
      this.followAndFansFragmentModule = Preconditions.checkNotNull(followAndFansFragmentModule);
      return this;
    }
  }
}
