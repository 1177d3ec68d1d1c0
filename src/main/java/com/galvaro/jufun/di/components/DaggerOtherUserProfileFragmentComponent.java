/*
 * Creates an OtherUserProfileFragmentPresenter from OtherUserProfileFragmentModule and supplies it
 * two ways: by field injection into OtherUserProfileFragment and by direct lookup through
 * presenter(). A Builder collects the module, and build() checks that it is present. The
 * constructor's initialize call builds the provider before the injector that depends on it.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.OtherUserProfileFragmentModule;
import com.galvaro.jufun.di.modules.OtherUserProfileFragmentModule_ProvideOtherUserProfileFragmentPresenterFactory;
import com.galvaro.jufun.presenter.OtherUserProfileFragmentPresenter;
import com.galvaro.jufun.view.fragment.OtherUserProfileFragment;
import com.galvaro.jufun.view.fragment.OtherUserProfileFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerOtherUserProfileFragmentComponent implements OtherUserProfileFragmentComponent {
  /**
   * DoubleCheck makes this a lazy singleton for each component: nothing runs until the first
   * get(), and another component built from another build() call gets its own cache.
   */
  private Provider<OtherUserProfileFragmentPresenter> provideOtherUserProfileFragmentPresenterProvider;

  private MembersInjector<OtherUserProfileFragment> otherUserProfileFragmentMembersInjector;

  private DaggerOtherUserProfileFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.provideOtherUserProfileFragmentPresenterProvider =
        DoubleCheck.provider(
            OtherUserProfileFragmentModule_ProvideOtherUserProfileFragmentPresenterFactory.create(
                builder.otherUserProfileFragmentModule));

    this.otherUserProfileFragmentMembersInjector =
        OtherUserProfileFragment_MembersInjector.create(provideOtherUserProfileFragmentPresenterProvider);
  }

  @Override
  public OtherUserProfileFragment inject(OtherUserProfileFragment loginActivity) {
    // Returns its argument after injection; the presenter it receives is the same one that
    // presenter() hands out.
    otherUserProfileFragmentMembersInjector.injectMembers(loginActivity);
    return loginActivity;
  }

  @Override
  public OtherUserProfileFragmentPresenter presenter() {
    return provideOtherUserProfileFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private OtherUserProfileFragmentModule otherUserProfileFragmentModule;

    private Builder() {}

    public OtherUserProfileFragmentComponent build() {
      // An unset module is caught here; a null module cannot arrive this way because the setter
      // rejects null through checkNotNull.
      if (otherUserProfileFragmentModule == null) {
        throw new IllegalStateException(OtherUserProfileFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerOtherUserProfileFragmentComponent(this);
    }

    public Builder otherUserProfileFragmentModule(OtherUserProfileFragmentModule otherUserProfileFragmentModule) {
      this.otherUserProfileFragmentModule = Preconditions.checkNotNull(otherUserProfileFragmentModule);
      return this;
    }
  }
}
