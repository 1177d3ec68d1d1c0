/*
 * Connects PrivateLiveSettingFragment to a PrivateLiveSettingPresenter made by
 * PrivateLiveSettingFragmentModule. It uses the same presenter type as the dialog component in
 * this package, but each component keeps its own module and its own cached provider. Setup runs
 * builder(), the module setter, build(), the constructor and then initialize. After that, inject
 * and presenter both draw on the cached provider.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.PrivateLiveSettingFragmentModule;
import com.galvaro.jufun.di.modules.PrivateLiveSettingFragmentModule_PrivateLiveSettingPresenterFactory;
import com.galvaro.jufun.presenter.PrivateLiveSettingPresenter;
import com.galvaro.jufun.view.fragment.PrivateLiveSettingFragment;
import com.galvaro.jufun.view.fragment.PrivateLiveSettingFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerPrivateLiveSettingFragmentComponent implements PrivateLiveSettingFragmentComponent {
  /**
   * DoubleCheck ensures the module's factory is called once for this component; later get() calls
   * return the stored presenter.
   */
  private Provider<PrivateLiveSettingPresenter> privateLiveSettingPresenterProvider;

  private MembersInjector<PrivateLiveSettingFragment> privateLiveSettingFragmentMembersInjector;

  private DaggerPrivateLiveSettingFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.privateLiveSettingPresenterProvider =
        DoubleCheck.provider(
            PrivateLiveSettingFragmentModule_PrivateLiveSettingPresenterFactory.create(
                builder.privateLiveSettingFragmentModule));

    // This is built from the provider set just above, which must already be non-null when this
    // line runs.
    this.privateLiveSettingFragmentMembersInjector =
        PrivateLiveSettingFragment_MembersInjector.create(privateLiveSettingPresenterProvider);
  }

  @Override
  public PrivateLiveSettingFragment inject(PrivateLiveSettingFragment privateLiveSettingFragment) {
    privateLiveSettingFragmentMembersInjector.injectMembers(privateLiveSettingFragment);
    return privateLiveSettingFragment;
  }

  @Override
  public PrivateLiveSettingPresenter presenter() {
    return privateLiveSettingPresenterProvider.get();
  }

  public static final class Builder {
    private PrivateLiveSettingFragmentModule privateLiveSettingFragmentModule;

    private Builder() {}

    public PrivateLiveSettingFragmentComponent build() {
      // Guards the required module: without it, build() throws IllegalStateException with the
      // module's canonical class name in the message.
      if (privateLiveSettingFragmentModule == null) {
        throw new IllegalStateException(PrivateLiveSettingFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerPrivateLiveSettingFragmentComponent(this);
    }

    public Builder privateLiveSettingFragmentModule(PrivateLiveSettingFragmentModule privateLiveSettingFragmentModule) {
      this.privateLiveSettingFragmentModule = Preconditions.checkNotNull(privateLiveSettingFragmentModule);
      return this;
    }
  }
}
