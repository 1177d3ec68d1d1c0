/*
 * Supplies a ConstellationSettingFragment with its ConstellationSettingPresenter. The control path
 * is Builder, then the module setter, then build(), the private constructor and initialize.
 * initialize turns the module's factory into a lazily created, cached presenter provider and hands
 * that provider to the fragment's members injector. Later calls to inject() or presenter() on the
 * same component all resolve to that single cached presenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.ConstellationSettingFragmentModule;
import com.galvaro.jufun.di.modules.ConstellationSettingFragmentModule_ProvideConstellationSettingPresenterFactory;
import com.galvaro.jufun.presenter.ConstellationSettingPresenter;
import com.galvaro.jufun.view.fragment.ConstellationSettingFragment;
import com.galvaro.jufun.view.fragment.ConstellationSettingFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerConstellationSettingFragmentComponent implements ConstellationSettingFragmentComponent {
  private Provider<ConstellationSettingPresenter> provideConstellationSettingPresenterProvider;

  private MembersInjector<ConstellationSettingFragment> constellationSettingFragmentMembersInjector;

  private DaggerConstellationSettingFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    // DoubleCheck memoizes with double-checked locking, so two threads making the first call at
    // the same moment still produce only one presenter for this component.
    this.provideConstellationSettingPresenterProvider =
        DoubleCheck.provider(
            ConstellationSettingFragmentModule_ProvideConstellationSettingPresenterFactory.create(
                builder.constellationSettingFragmentModule));

    this.constellationSettingFragmentMembersInjector =
        ConstellationSettingFragment_MembersInjector.create(provideConstellationSettingPresenterProvider);
  }

  @Override
  public ConstellationSettingFragment inject(ConstellationSettingFragment constellationSettingFragment) {
    // Fills the fragment's injectable members from the cached provider, then returns the same
    // fragment object so the call can be chained.
    constellationSettingFragmentMembersInjector.injectMembers(constellationSettingFragment);
    return constellationSettingFragment;
  }

  @Override
  public ConstellationSettingPresenter presenter() {
    return provideConstellationSettingPresenterProvider.get();
  }

  public static final class Builder {
    private ConstellationSettingFragmentModule constellationSettingFragmentModule;

    private Builder() {}

    public ConstellationSettingFragmentComponent build() {
      // Fails fast with an IllegalStateException that names the module class when the setter was
      // never called; build() has no fallback module.
      if (constellationSettingFragmentModule == null) {
        throw new IllegalStateException(
            ConstellationSettingFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerConstellationSettingFragmentComponent(this);
    }

    public Builder constellationSettingFragmentModule(ConstellationSettingFragmentModule constellationSettingFragmentModule) {
      this.constellationSettingFragmentModule = Preconditions.checkNotNull(constellationSettingFragmentModule);
      return this;
    }
  }
}
