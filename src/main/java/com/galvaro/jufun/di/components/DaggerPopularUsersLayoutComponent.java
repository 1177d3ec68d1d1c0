/*
 * Wires a PopularUsersLayoutPresenter into the PopularUsersLayout view through
 * PopularUsersLayoutModule. Callers must set the module on the Builder and call build(). The
 * private constructor then runs initialize, which creates a DoubleCheck-cached provider from the
 * module's factory and passes it to the members injector. The component keeps both as fields, so
 * inject and presenter can be called repeatedly without creating anything beyond the first
 * presenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.PopularUsersLayoutModule;
import com.galvaro.jufun.di.modules.PopularUsersLayoutModule_ProvidePopularUsersLayoutPresenterFactory;
import com.galvaro.jufun.presenter.PopularUsersLayoutPresenter;
import com.galvaro.jufun.view.customview.explore.PopularUsersLayout;
import com.galvaro.jufun.view.customview.explore.PopularUsersLayout_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPopularUsersLayoutComponent implements PopularUsersLayoutComponent {
  private Provider<PopularUsersLayoutPresenter> providePopularUsersLayoutPresenterProvider;

  private MembersInjector<PopularUsersLayout> popularUsersLayoutMembersInjector;

  private DaggerPopularUsersLayoutComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.providePopularUsersLayoutPresenterProvider =
        DoubleCheck.provider(
            PopularUsersLayoutModule_ProvidePopularUsersLayoutPresenterFactory.create(
                builder.popularUsersLayoutModule));

    // Order matters here: this line reads the provider assigned above, and the injector stores it
    // for later injectMembers calls.
    this.popularUsersLayoutMembersInjector =
        PopularUsersLayout_MembersInjector.create(providePopularUsersLayoutPresenterProvider);
  }

  @Override
  public PopularUsersLayout inject(PopularUsersLayout welcomeFragment) {
    popularUsersLayoutMembersInjector.injectMembers(welcomeFragment);
    return welcomeFragment;
  }

  @Override
  public PopularUsersLayoutPresenter presenter() {
    return providePopularUsersLayoutPresenterProvider.get();
  }

  public static final class Builder {
    private PopularUsersLayoutModule popularUsersLayoutModule;

    private Builder() {}

    public PopularUsersLayoutComponent build() {
      // Throws IllegalStateException naming the module's class when the setter was skipped, since
      // otherwise initialize would pass a null module to the factory.
      if (popularUsersLayoutModule == null) {
        throw new IllegalStateException(PopularUsersLayoutModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPopularUsersLayoutComponent(this);
    }

    public Builder popularUsersLayoutModule(PopularUsersLayoutModule popularUsersLayoutModule) {
      this.popularUsersLayoutModule = Preconditions.checkNotNull(popularUsersLayoutModule);
      return this;
    }
  }
}
