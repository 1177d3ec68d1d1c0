/*
 * Supplies GameListInLiveFragment with a GameListInLivePresenter from a
 * GameListInLiveFragmentModule. Builder gathers the module, and build() fails fast without it. The
 * constructor then runs initialize(), which creates a caching presenter provider before the
 * members injector that depends on it. The resulting component can inject any number of fragments,
 * all receiving the presenter also returned by presenter().
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.GameListInLiveFragmentModule;
import com.galvaro.jufun.di.modules.GameListInLiveFragmentModule_ProvidePresenterFactory;
import com.galvaro.jufun.presenter.GameListInLivePresenter;
import com.galvaro.jufun.view.fragment.GameListInLiveFragment;
import com.galvaro.jufun.view.fragment.GameListInLiveFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGameListInLiveFragmentComponent
    implements GameListInLiveFragmentComponent {
  private Provider<GameListInLivePresenter> providePresenterProvider;

  private MembersInjector<GameListInLiveFragment> gameListInLiveFragmentMembersInjector;

  private DaggerGameListInLiveFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The module is read from the builder once, here; setting a different module on the builder
    // later does not reach this component.
    this.providePresenterProvider =
        DoubleCheck.provider(
            GameListInLiveFragmentModule_ProvidePresenterFactory.create(
                builder.gameListInLiveFragmentModule));

    // Relies on providePresenterProvider already being set, which is why it comes second in
    // initialize().
    this.gameListInLiveFragmentMembersInjector =
        GameListInLiveFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public GameListInLiveFragment inject(GameListInLiveFragment gameListInLiveFragment) {
    // Sets the fragment's injected members in place and returns the same reference.
    gameListInLiveFragmentMembersInjector.injectMembers(gameListInLiveFragment);
    return gameListInLiveFragment;
  }

  @Override
  public GameListInLivePresenter presenter() {
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private GameListInLiveFragmentModule gameListInLiveFragmentModule;

    private Builder() {}

    public GameListInLiveFragmentComponent build() {
      if (gameListInLiveFragmentModule == null) {
        // A skipped setter surfaces here as IllegalStateException, whereas passing null to the
        // setter throws NullPointerException earlier.
        throw new IllegalStateException(
            GameListInLiveFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameListInLiveFragmentComponent(this);
    }

    public Builder gameListInLiveFragmentModule(
        GameListInLiveFragmentModule gameListInLiveFragmentModule) {
      this.gameListInLiveFragmentModule = Preconditions.checkNotNull(gameListInLiveFragmentModule);
      return this;
    }
  }
}
