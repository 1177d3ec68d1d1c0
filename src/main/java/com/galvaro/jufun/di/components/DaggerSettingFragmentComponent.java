/*
 * Provides a SettingFragment with a SettingFragmentPresenter from a SettingFragmentModule. The
 * nested Builder takes the module, build() throws if it is absent, and the constructor then runs
 * initialize to set up the presenter provider and the members injector in that order. The provider
 * caches its first presenter, so presenter() and inject() share one instance for each component.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.SettingFragmentModule;
import com.galvaro.jufun.di.modules.SettingFragmentModule_ProvideSettingFragmentPresenterFactory;
import com.galvaro.jufun.presenter.SettingFragmentPresenter;
import com.galvaro.jufun.view.fragment.SettingFragment;
import com.galvaro.jufun.view.fragment.SettingFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerSettingFragmentComponent implements SettingFragmentComponent {
  private MembersInjector<SettingFragment> settingFragmentMembersInjector;

  private Provider<SettingFragmentPresenter> provideSettingFragmentPresenterProvider;

  private DaggerSettingFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck defers the module call until the first get() and returns the same presenter on
    // every call after that.
    this.provideSettingFragmentPresenterProvider =
        DoubleCheck.provider(
            SettingFragmentModule_ProvideSettingFragmentPresenterFactory.create(
                builder.settingFragmentModule));

    // Depends on the provider field assigned just above, so the two assignments must keep this
    // order.
    this.settingFragmentMembersInjector =
        SettingFragment_MembersInjector.create(provideSettingFragmentPresenterProvider);
  }

  @Override
  public SettingFragment inject(SettingFragment fragment) {
    // The members injector fills the fragment from the shared, cached presenter provider.
    settingFragmentMembersInjector.injectMembers(fragment);
    return fragment;
  }

  @Override
  public SettingFragmentPresenter presenter() {
    return provideSettingFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private SettingFragmentModule settingFragmentModule;

    private Builder() {}

    public SettingFragmentComponent build() {
      // Fails with IllegalStateException naming SettingFragmentModule when the module was never
      // set, before any provider exists.
      if (settingFragmentModule == null) {
        throw new IllegalStateException(
            SettingFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingFragmentComponent(this);
    }

    public Builder settingFragmentModule(SettingFragmentModule settingFragmentModule) {
      // A null argument throws immediately in checkNotNull. Calling the setter again replaces the
      // earlier module, and it returns the builder for chaining.
      this.settingFragmentModule = Preconditions.checkNotNull(settingFragmentModule);
      return this;
    }
  }
}
