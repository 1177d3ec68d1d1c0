/*
 * Wires a SettingEditFragment to the SettingEditFragmentPresenter that a SettingEditFragmentModule
 * provides. The module is set on the nested Builder, and build() checks for it before the
 * constructor runs initialize. initialize sets up a presenter provider that caches after its first
 * call, then a members injector that reads from it. A fragment passed to inject() and a caller of
 * presenter() therefore get the same presenter per component instance.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.SettingEditFragmentModule;
import com.galvaro.jufun.di.modules.SettingEditFragmentModule_ProvideSettingEditFragmentPresenterFactory;
import com.galvaro.jufun.presenter.SettingEditFragmentPresenter;
import com.galvaro.jufun.view.fragment.SettingEditFragment;
import com.galvaro.jufun.view.fragment.SettingEditFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerSettingEditFragmentComponent implements SettingEditFragmentComponent {
  private MembersInjector<SettingEditFragment> settingEditFragmentMembersInjector;

  private Provider<SettingEditFragmentPresenter> provideSettingEditFragmentPresenterProvider;

  private DaggerSettingEditFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // No presenter is created here. DoubleCheck calls the module's factory on the first get() and
    // keeps that result for every later call.
    this.provideSettingEditFragmentPresenterProvider =
        DoubleCheck.provider(
            SettingEditFragmentModule_ProvideSettingEditFragmentPresenterFactory.create(
                builder.settingEditFragmentModule));

    // The injector is created from the provider field, so this has to follow the assignment above,
    // or the injector would hold null.
    this.settingEditFragmentMembersInjector =
        SettingEditFragment_MembersInjector.create(provideSettingEditFragmentPresenterProvider);
  }

  @Override
  public SettingEditFragment inject(SettingEditFragment fragment) {
    settingEditFragmentMembersInjector.injectMembers(fragment);
    // Returning the argument lets injection and later use of the fragment happen in one
    // expression.
    return fragment;
  }

  @Override
  public SettingEditFragmentPresenter presenter() {
    return provideSettingEditFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private SettingEditFragmentModule settingEditFragmentModule;

    private Builder() {}

    public SettingEditFragmentComponent build() {
      // Building without a module throws IllegalStateException here, naming the module class that
      // was not set.
      if (settingEditFragmentModule == null) {
        throw new IllegalStateException(
            SettingEditFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerSettingEditFragmentComponent(this);
    }

    public Builder settingEditFragmentModule(SettingEditFragmentModule settingEditFragmentModule) {
      // checkNotNull rejects a null module right away. The method returns the builder for
      // chaining, and a second call replaces the first module.
      this.settingEditFragmentModule = Preconditions.checkNotNull(settingEditFragmentModule);
      return this;
    }
  }
}
