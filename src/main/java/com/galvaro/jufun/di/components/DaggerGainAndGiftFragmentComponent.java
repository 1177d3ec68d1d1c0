/*
 * Wires a GainAndGiftFragment to its GainAndGiftFragmentPresenter using a
 * GainAndGiftFragmentModule supplied through Builder. initialize() turns the module's presenter
 * factory into a memoizing provider and builds the members injector on top of it. The fragment
 * passed to inject() therefore receives the same presenter that presenter() returns.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.GainAndGiftFragmentModule;
import com.galvaro.jufun.di.modules.GainAndGiftFragmentModule_GainAndGiftFragmentPresenterFactory;
import com.galvaro.jufun.presenter.GainAndGiftFragmentPresenter;
import com.galvaro.jufun.view.fragment.GainAndGiftFragment;
import com.galvaro.jufun.view.fragment.GainAndGiftFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGainAndGiftFragmentComponent implements GainAndGiftFragmentComponent {
  /**
   * Cached per component: two components built from one builder share the module but create
   * separate presenters.
   */
  private Provider<GainAndGiftFragmentPresenter> gainAndGiftFragmentPresenterProvider;

  private MembersInjector<GainAndGiftFragment> gainAndGiftFragmentMembersInjector;

  private DaggerGainAndGiftFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.gainAndGiftFragmentPresenterProvider =
        DoubleCheck.provider(
            GainAndGiftFragmentModule_GainAndGiftFragmentPresenterFactory.create(
                builder.gainAndGiftFragmentModule));

    // Uses the provider assigned just above; if this line ran first, the injector would be created
    // with null.
    this.gainAndGiftFragmentMembersInjector =
        GainAndGiftFragment_MembersInjector.create(gainAndGiftFragmentPresenterProvider);
  }

  @Override
  public GainAndGiftFragment inject(GainAndGiftFragment gainAndGiftFragment) {
    // Changes the given fragment rather than producing a new one; the return value is the
    // argument.
    gainAndGiftFragmentMembersInjector.injectMembers(gainAndGiftFragment);
    return gainAndGiftFragment;
  }

  @Override
  public GainAndGiftFragmentPresenter presenter() {
    return gainAndGiftFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private GainAndGiftFragmentModule gainAndGiftFragmentModule;

    private Builder() {}

    public GainAndGiftFragmentComponent build() {
      // Guards against build() being called before the module setter; the message names the module
      // class.
      if (gainAndGiftFragmentModule == null) {
        throw new IllegalStateException(
            GainAndGiftFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerGainAndGiftFragmentComponent(this);
    }

    public Builder gainAndGiftFragmentModule(
        GainAndGiftFragmentModule gainAndGiftFragmentModule) {
      this.gainAndGiftFragmentModule = Preconditions.checkNotNull(gainAndGiftFragmentModule);
      return this;
    }
  }
}
