/*
 * Supplies PopularUsersFragment with a PopularUsersFragmentPresenter built by
 * PopularUsersFragmentModule. The builder() factory, the module setter and build() must be called
 * in that order before inject or presenter can be used. initialize turns the module's factory into
 * a cached provider and gives that provider to the members injector, so every presenter request
 * through this component resolves to one object.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.PopularUsersFragmentModule;
import com.galvaro.jufun.di.modules.PopularUsersFragmentModule_ProvidePopularUsersFragmentPresenterFactory;
import com.galvaro.jufun.presenter.PopularUsersFragmentPresenter;
import com.galvaro.jufun.view.fragment.PopularUsersFragment;
import com.galvaro.jufun.view.fragment.PopularUsersFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPopularUsersFragmentComponent implements PopularUsersFragmentComponent {
  private Provider<PopularUsersFragmentPresenter> providePopularUsersFragmentPresenterProvider;

  private MembersInjector<PopularUsersFragment> popularUsersFragmentMembersInjector;

  private DaggerPopularUsersFragmentComponent(Builder builder) {
    // This is checked only when assertions are enabled; the real guard against a missing module is
    // in Builder.build().
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The module object is passed into the factory, so its provider method decides how the
    // presenter is made; DoubleCheck only limits it to one call per component.
    this.providePopularUsersFragmentPresenterProvider =
        DoubleCheck.provider(
            PopularUsersFragmentModule_ProvidePopularUsersFragmentPresenterFactory.create(
                builder.popularUsersFragmentModule));

    this.popularUsersFragmentMembersInjector =
        PopularUsersFragment_MembersInjector.create(providePopularUsersFragmentPresenterProvider);
  }

  @Override
  public PopularUsersFragment inject(PopularUsersFragment welcomeFragment) {
    // Injection changes the passed object itself, and the return value is that same object.
    popularUsersFragmentMembersInjector.injectMembers(welcomeFragment);
    return welcomeFragment;
  }

  @Override
  public PopularUsersFragmentPresenter presenter() {
    return providePopularUsersFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private PopularUsersFragmentModule popularUsersFragmentModule;

    private Builder() {}

    public PopularUsersFragmentComponent build() {
      if (popularUsersFragmentModule == null) {
        throw new IllegalStateException(PopularUsersFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPopularUsersFragmentComponent(this);
    }

    public Builder popularUsersFragmentModule(PopularUsersFragmentModule popularUsersFragmentModule) {
      this.popularUsersFragmentModule = Preconditions.checkNotNull(popularUsersFragmentModule);
      return this;
    }
  }
}
