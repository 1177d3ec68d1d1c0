/*
 * Supplies a LivePraisePresenter, produced by a LivePraiseFragmentMoudle, to a LivePraiseFragment
 * through inject() and to callers through presenter(). The module must be given to the Builder
 * before build(); initialize() wraps its factory in a once-only provider and hands that provider
 * to the fragment's members injector, so one component shares a single presenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LivePraiseFragmentMoudle;
import com.galvaro.jufun.di.modules.LivePraiseFragmentMoudle_LivePraiseFragmentPresenterFactory;
import com.galvaro.jufun.presenter.LivePraisePresenter;
import com.galvaro.jufun.view.fragment.LivePraiseFragment;
import com.galvaro.jufun.view.fragment.LivePraiseFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLivePraiseComponent implements LivePraiseComponent {
  /**
   * Set once in initialize(), this field caches the presenter after the first get() for the
   * component's lifetime.
   */
  private Provider<LivePraisePresenter> livePraiseFragmentPresenterProvider;

  private MembersInjector<LivePraiseFragment> livePraiseFragmentMembersInjector;

  private DaggerLivePraiseComponent(Builder builder) {
    assert builder != null;
    // Only build() calls this constructor, always with itself, and the assert is skipped unless
    // assertions are enabled.
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {
    this.livePraiseFragmentPresenterProvider =
        DoubleCheck.provider(
            LivePraiseFragmentMoudle_LivePraiseFragmentPresenterFactory.create(
                builder.livePraiseFragmentMoudle));

    // This is created after the provider because it stores that provider; in the reverse order it
    // would receive null.
    this.livePraiseFragmentMembersInjector =
        LivePraiseFragment_MembersInjector.create(livePraiseFragmentPresenterProvider);
  }

  @Override
  public LivePraiseFragment inject(LivePraiseFragment livePraiseFragment) {
    // This injects the shared presenter into the fragment's fields and returns the fragment given.
    livePraiseFragmentMembersInjector.injectMembers(livePraiseFragment);
    return livePraiseFragment;
  }

  @Override
  public LivePraisePresenter presenter() {
    return livePraiseFragmentPresenterProvider.get();
  }

  public static final class Builder {
    private LivePraiseFragmentMoudle livePraiseFragmentMoudle;

    private Builder() {}

    public LivePraiseComponent build() {
      // Without the module the factory has no source for the presenter, so build() stops with
      // IllegalStateException.
      if (livePraiseFragmentMoudle == null) {
        throw new IllegalStateException(
            LivePraiseFragmentMoudle.class.getCanonicalName() + " must be set");
      }
      return new DaggerLivePraiseComponent(this);
    }

    public Builder livePraiseFragmentMoudle(LivePraiseFragmentMoudle livePraiseFragmentMoudle) {
      this.livePraiseFragmentMoudle = Preconditions.checkNotNull(livePraiseFragmentMoudle);
      return this;
    }
  }
}
