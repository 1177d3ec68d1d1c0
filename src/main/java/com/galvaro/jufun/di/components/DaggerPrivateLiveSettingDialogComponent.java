/*
 * Gives PrivateLiveSettingDialog its PrivateLiveSettingPresenter, created by
 * PrivateLiveSettingDialogModule. A Builder takes the module and build() checks it. initialize
 * then sets up the provider first and the members injector second, even though the injector field
 * is declared first. The one cached provider backs both inject and presenter, so the dialog and
 * any caller of presenter() on the same component get the same presenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.PrivateLiveSettingDialogModule;
import com.galvaro.jufun.di.modules.PrivateLiveSettingDialogModule_PrivateLiveSettingPresenterFactory;
import com.galvaro.jufun.presenter.PrivateLiveSettingPresenter;
import com.galvaro.jufun.view.customview.customDialog.PrivateLiveSettingDialog;
import com.galvaro.jufun.view.customview.customDialog.PrivateLiveSettingDialog_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPrivateLiveSettingDialogComponent implements PrivateLiveSettingDialogComponent {
  private MembersInjector<PrivateLiveSettingDialog> privateLiveSettingDialogMembersInjector;

  private Provider<PrivateLiveSettingPresenter> privateLiveSettingPresenterProvider;

  private DaggerPrivateLiveSettingDialogComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // This is assigned before the injector because the injector's create call takes this provider;
    // the order the fields are declared in does not matter, but the order they are assigned in
    // does.
    this.privateLiveSettingPresenterProvider =
        DoubleCheck.provider(
            PrivateLiveSettingDialogModule_PrivateLiveSettingPresenterFactory.create(
                builder.privateLiveSettingDialogModule));

    this.privateLiveSettingDialogMembersInjector =
        PrivateLiveSettingDialog_MembersInjector.create(privateLiveSettingPresenterProvider);
  }

  @Override
  public PrivateLiveSettingDialog inject(PrivateLiveSettingDialog privateLiveSettingFragment) {
    privateLiveSettingDialogMembersInjector.injectMembers(privateLiveSettingFragment);
    return privateLiveSettingFragment;
  }

  @Override
  public PrivateLiveSettingPresenter presenter() {
    return privateLiveSettingPresenterProvider.get();
  }

  public static final class Builder {
    private PrivateLiveSettingDialogModule privateLiveSettingDialogModule;

    private Builder() {}

    public PrivateLiveSettingDialogComponent build() {
      // Builder state is checked only here; calling build() twice on one Builder yields two
      // components, each with its own presenter cache.
      if (privateLiveSettingDialogModule == null) {
        throw new IllegalStateException(PrivateLiveSettingDialogModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPrivateLiveSettingDialogComponent(this);
    }

    public Builder privateLiveSettingDialogModule(PrivateLiveSettingDialogModule privateLiveSettingDialogModule) {
      this.privateLiveSettingDialogModule = Preconditions.checkNotNull(privateLiveSettingDialogModule);
      return this;
    }
  }
}
