/*
 * Creates the dependency graph for GameListCommonFragment, whose only dependency here is a
 * GameListCommonPresenter from a GameListCommonFragmentModule. A component can only be made
 * through builder(), which needs the module set before build(). initialize() caches the presenter
 * provider and hands it to the fragment's members injector, so inject() and presenter() share one
 * presenter per component instance.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.GameListCommonFragmentModule;
import com.galvaro.jufun.di.modules.GameListCommonFragmentModule_ProvidePresenterFactory;
import com.galvaro.jufun.presenter.GameListCommonPresenter;
import com.galvaro.jufun.view.fragment.GameListCommonFragment;
import com.galvaro.jufun.view.fragment.GameListCommonFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGameListCommonFragmentComponent implements GameListCommonFragmentComponent {
  /**
   * DoubleCheck wrapper: lazy creation on the first get(), then the same object every time.
   */
  private Provider<GameListCommonPresenter> providePresenterProvider;

  private MembersInjector<GameListCommonFragment> gameListCommonFragmentMembersInjector;

  private DaggerGameListCommonFragmentComponent(Builder builder) {
    // Only checked when assertions are enabled; build() is the sole caller and always passes its
    // own builder.
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    this.providePresenterProvider =
        DoubleCheck.provider(
            GameListCommonFragmentModule_ProvidePresenterFactory.create(
                builder.gameListCommonFragmentModule));

    this.gameListCommonFragmentMembersInjector =
        GameListCommonFragment_MembersInjector.create(providePresenterProvider);
  }

  @Override
  public GameListCommonFragment inject(GameListCommonFragment gameListCommonFragment) {
    gameListCommonFragmentMembersInjector.injectMembers(gameListCommonFragment);
    return gameListCommonFragment;
  }

  @Override
  public GameListCommonPresenter presenter() {
    // Triggers presenter creation if no injection has happened yet; otherwise returns the one
    // already injected.
    return providePresenterProvider.get();
  }

  public static final class Builder {
    private GameListCommonFragmentModule gameListCommonFragmentModule;

    private Builder() {}

    public GameListCommonFragmentComponent build() {
      if (gameListCommonFragmentModule == null) {
        throw new IllegalStateException(
            GameListCommonFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerGameListCommonFragmentComponent(this);
    }

    public Builder gameListCommonFragmentModule(
        GameListCommonFragmentModule gameListCommonFragmentModule) {
      // Rejects null with NullPointerException, so the module field is either unset or non-null.
      this.gameListCommonFragmentModule = Preconditions.checkNotNull(gameListCommonFragmentModule);
      return this;
    }
  }
}
