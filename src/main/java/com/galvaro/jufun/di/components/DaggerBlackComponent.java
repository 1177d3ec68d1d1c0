/*
 * Builds BlackComponent from a BlackFragmentMoudle: initialize makes one caching provider for the
 * module's BlackFragmentPresenter and a BlackFragment injector over it. presenter() and inject
 * both go through that provider, so the presenter returned by presenter() is the one injected into
 * a fragment by the same component.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.BlackFragmentMoudle;
import com.galvaro.jufun.di.modules.BlackFragmentMoudle_BlackFragmentPresenterFactory;
import com.galvaro.jufun.presenter.BlackFragmentPresenter;
import com.galvaro.jufun.view.fragment.BlackFragment;
import com.galvaro.jufun.view.fragment.BlackFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBlackComponent implements BlackComponent {
  private Provider<BlackFragmentPresenter> blackFragmentPresenterProvider;

  private MembersInjector<BlackFragment> blackFragmentMembersInjector;

  private DaggerBlackComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {

    this.blackFragmentPresenterProvider =
        DoubleCheck.provider(
            BlackFragmentMoudle_BlackFragmentPresenterFactory.create(
                builder.blackFragmentMoudle));

    // Built after the presenter provider because it captures that field's value; if the order
    // flipped it would capture null.
    this.blackFragmentMembersInjector =
        BlackFragment_MembersInjector.create(blackFragmentPresenterProvider);
  }

  /**
   * Returns the same fragment it was given, so a caller can inject and use it in one expression.
   */
  @Override
  public BlackFragment inject(BlackFragment blackFragment) {
    blackFragmentMembersInjector.injectMembers(blackFragment);
    return blackFragment;
  }

  @Override
  public BlackFragmentPresenter presenter() {
    return blackFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private BlackFragmentMoudle blackFragmentMoudle;

    private Builder() {}

    public BlackComponent build() {
      // Throws IllegalStateException naming the missing module class when blackFragmentMoudle was
      // never called.
      if (blackFragmentMoudle == null) {
        throw new IllegalStateException(
            BlackFragmentMoudle.class.getCanonicalName() + " must be set");
      }
      return new DaggerBlackComponent(this);
    }

    public Builder blackFragmentMoudle(BlackFragmentMoudle blackFragmentMoudle) {
      this.blackFragmentMoudle = Preconditions.checkNotNull(blackFragmentMoudle);
      return this;
    }
  }
}
