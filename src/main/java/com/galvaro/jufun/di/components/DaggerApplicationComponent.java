/*
 * Builds the ApplicationComponent from an ApplicationModule: initialize wraps the module's context
 * and navigator factories in caching providers, and a BaseActivity injector is built over the
 * navigator provider. context() reads the context provider, and inject fills a BaseActivity's
 * injected members, so every activity injected by one component shares one Navigator.
 */
package com.galvaro.jufun.di.components;

import android.content.Context;

import com.galvaro.jufun.di.modules.ApplicationModule;
import com.galvaro.jufun.di.modules.ApplicationModule_ProvideApplicationContextFactory;
import com.galvaro.jufun.di.modules.ApplicationModule_ProvideNavigatorFactory;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.activity.BaseActivity_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerApplicationComponent implements ApplicationComponent {
  private Provider<Context> provideApplicationContextProvider;

  private Provider<Navigator> provideNavigatorProvider;

  private MembersInjector<BaseActivity> baseActivityMembersInjector;

  private DaggerApplicationComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // Each DoubleCheck provider calls the module factory only on the first get and returns that
    // object afterwards, with locking so concurrent first calls still get one instance.
    this.provideApplicationContextProvider =
        DoubleCheck.provider(
            ApplicationModule_ProvideApplicationContextFactory.create(builder.applicationModule));

    this.provideNavigatorProvider =
        DoubleCheck.provider(ApplicationModule_ProvideNavigatorFactory.create(builder.applicationModule));

    // Must come after provideNavigatorProvider is assigned, since create takes that provider;
    // swapping the lines would hand it null.
    this.baseActivityMembersInjector = BaseActivity_MembersInjector.create(provideNavigatorProvider);
  }

  @Override
  public Context context() {
    return provideApplicationContextProvider.get();
  }

  @Override
  public void inject(BaseActivity baseActivity) {
    baseActivityMembersInjector.injectMembers(baseActivity);
  }

  public static final class Builder {
    private ApplicationModule applicationModule;

    private Builder() {}

    public ApplicationComponent build() {
      // Only the module is checked here; its setter already turned away null.
      if (applicationModule == null) {
        throw new IllegalStateException(
            ApplicationModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerApplicationComponent(this);
    }

    public Builder applicationModule(ApplicationModule applicationModule) {
      this.applicationModule = Preconditions.checkNotNull(applicationModule);
      return this;
    }
  }
}
