/*
 * Builds a dependency graph that gives MoreAvatarFragment a MoreAvatarFragmentPresenter made by
 * MoreAvatarFragmentModule. Callers get a Builder from builder(), pass the required module and
 * call build(). The constructor then runs initialize, which wraps the module's factory in a
 * caching provider and hands that provider to the members injector. Because inject and presenter
 * both read from that one cached provider, an injected fragment and a direct presenter() call see
 * the same presenter object.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.MoreAvatarFragmentModule;
import com.galvaro.jufun.di.modules.MoreAvatarFragmentModule_ProvideMoreAvatarFragmentPresenterFactory;
import com.galvaro.jufun.presenter.MoreAvatarFragmentPresenter;
import com.galvaro.jufun.view.fragment.MoreAvatarFragment;
import com.galvaro.jufun.view.fragment.MoreAvatarFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerMoreAvatarFragmentComponent implements MoreAvatarFragmentComponent {
  /**
   * DoubleCheck wraps this provider, so the module's factory runs at most once and every later
   * get() returns that first presenter.
   */
  private Provider<MoreAvatarFragmentPresenter> provideMoreAvatarFragmentPresenterProvider;

  private MembersInjector<MoreAvatarFragment> moreAvatarFragmentMembersInjector;

  private DaggerMoreAvatarFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // This must be assigned before the injector below, which captures this field's value; swapping
    // the two would give the injector a null provider.
    this.provideMoreAvatarFragmentPresenterProvider =
        DoubleCheck.provider(
            MoreAvatarFragmentModule_ProvideMoreAvatarFragmentPresenterFactory.create(
                builder.moreAvatarFragmentModule));

    this.moreAvatarFragmentMembersInjector =
        MoreAvatarFragment_MembersInjector.create(provideMoreAvatarFragmentPresenterProvider);
  }

  @Override
  public MoreAvatarFragment inject(MoreAvatarFragment loginActivity) {
    moreAvatarFragmentMembersInjector.injectMembers(loginActivity);
    return loginActivity;
  }

  @Override
  public MoreAvatarFragmentPresenter presenter() {
    return provideMoreAvatarFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private MoreAvatarFragmentModule moreAvatarFragmentModule;

    private Builder() {}

    /**
     * This fails fast with IllegalStateException when the module setter was never called, so a
     * null module never reaches the factory.
     */
    public MoreAvatarFragmentComponent build() {
      if (moreAvatarFragmentModule == null) {
        throw new IllegalStateException(MoreAvatarFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerMoreAvatarFragmentComponent(this);
    }

    public Builder moreAvatarFragmentModule(MoreAvatarFragmentModule moreAvatarFragmentModule) {
      this.moreAvatarFragmentModule = Preconditions.checkNotNull(moreAvatarFragmentModule);
      return this;
    }
  }
}
