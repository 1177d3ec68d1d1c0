/*
 * Wires a RegisterSettingFragment to a RegisterSettingPresenter obtained from a
 * RegisterSettingFragmentModule. The caller passes the module to the nested Builder, and build()
 * checks that it is there before running initialize. initialize creates one cached presenter
 * provider and a members injector that reads from it. inject() and presenter() then use that same
 * provider, so both see one presenter for as long as this component instance lives.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.RegisterSettingFragmentModule;
import com.galvaro.jufun.di.modules.RegisterSettingFragmentModule_ProvideRegisterSettingPresenterFactory;
import com.galvaro.jufun.presenter.RegisterSettingPresenter;
import com.galvaro.jufun.view.fragment.RegisterSettingFragment;
import com.galvaro.jufun.view.fragment.RegisterSettingFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

@SuppressWarnings("all")
public final class DaggerRegisterSettingFragmentComponent implements RegisterSettingFragmentComponent {
  private MembersInjector<RegisterSettingFragment> registerSettingFragmentMembersInjector;

  private Provider<RegisterSettingPresenter> provideRegisterSettingPresenterProvider;

  private DaggerRegisterSettingFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck holds off calling the module's factory until the first get() and then keeps the
    // result, so each component instance creates at most one presenter.
    this.provideRegisterSettingPresenterProvider =
        DoubleCheck.provider(
            RegisterSettingFragmentModule_ProvideRegisterSettingPresenterFactory.create(
                builder.registerSettingFragmentModule));

    // This assignment has to come after the provider assignment, because the injector is built
    // from the provider field and would otherwise get null.
    this.registerSettingFragmentMembersInjector =
        RegisterSettingFragment_MembersInjector.create(provideRegisterSettingPresenterProvider);
  }

  @Override
  public RegisterSettingFragment inject(RegisterSettingFragment fragment) {
    registerSettingFragmentMembersInjector.injectMembers(fragment);
    // The argument is returned as is, so a caller can inject a fragment and keep using it in one
    // expression.
    return fragment;
  }

  @Override
  public RegisterSettingPresenter presenter() {
    return provideRegisterSettingPresenterProvider.get();
  }

  public static final class Builder {
    private RegisterSettingFragmentModule registerSettingFragmentModule;

    private Builder() {}

    public RegisterSettingFragmentComponent build() {
      // A builder without a module fails here with an IllegalStateException that names the module
      // class, before any provider is created.
      if (registerSettingFragmentModule == null) {
        throw new IllegalStateException(
            RegisterSettingFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerRegisterSettingFragmentComponent(this);
    }

    public Builder registerSettingFragmentModule(
        RegisterSettingFragmentModule registerSettingFragmentModule) {
      this.registerSettingFragmentModule = Preconditions.checkNotNull(registerSettingFragmentModule);
      return this;
    }
  }
}
