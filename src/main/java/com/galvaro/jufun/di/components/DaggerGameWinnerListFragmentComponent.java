/*
 * Builds the object graph for GameWinnerListFragment: a Builder collects the one required module,
 * the private constructor turns that module's presenter factory into a cached provider, and a
 * members injector built on that provider fills fragments passed to inject(). Because DoubleCheck
 * wraps the factory, the presenter is created on the first request and then reused, so every
 * fragment injected through one component instance and every presenter() call on it see the same
 * object. Callers must go through builder(), set the module, then build() before using either
 * method.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.GameWinnerListFragmentModule;
import com.galvaro.jufun.di.modules.GameWinnerListFragmentModule_ProvideGameWinnerListFragmentPresenterFactory;
import com.galvaro.jufun.presenter.GameWinnerListFragmentPresenter;
import com.galvaro.jufun.view.fragment.GameWinnerListFragment;
import com.galvaro.jufun.view.fragment.GameWinnerListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * 中奖榜fragment组件
 */
public final class DaggerGameWinnerListFragmentComponent implements GameWinnerListFragmentComponent {
    /**
     * Shared by the members injector and presenter(), so the injected presenter and the directly
     * requested one are the same instance per component.
     */
    private Provider<GameWinnerListFragmentPresenter> provideGameWinnerListFragmentPresenterProvider;
    private MembersInjector<GameWinnerListFragment> gameWinnerListFragmentMembersInjector;

    private DaggerGameWinnerListFragmentComponent(Builder builder) {
        // Only Builder.build() calls this constructor and it passes itself; the assert is checked
        // only when the JVM runs with assertions enabled.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The provider must be assigned before the injector below is created, because create()
        // receives this field's current value and would otherwise get null.
        this.provideGameWinnerListFragmentPresenterProvider =
                DoubleCheck.provider(GameWinnerListFragmentModule_ProvideGameWinnerListFragmentPresenterFactory.create(builder.gameWinnerListFragmentModule));
        this.gameWinnerListFragmentMembersInjector =
                GameWinnerListFragment_MembersInjector.create(provideGameWinnerListFragmentPresenterProvider);
    }

    @Override
    public GameWinnerListFragment inject(GameWinnerListFragment gameWinnerListFragment) {
        // Sets the fragment's injected presenter field from the cached provider and returns the
        // same fragment so callers can chain.
        gameWinnerListFragmentMembersInjector.injectMembers(gameWinnerListFragment);
        return gameWinnerListFragment;
    }

    @Override
    public GameWinnerListFragmentPresenter presenter() {
        return provideGameWinnerListFragmentPresenterProvider.get();
    }

    public static final class Builder {
        private GameWinnerListFragmentModule gameWinnerListFragmentModule;

        private Builder() {
        }

        public GameWinnerListFragmentComponent build() {
            // Stops with IllegalStateException naming the module class when the setter was never
            // called, because the presenter factory needs a module instance.
            if (gameWinnerListFragmentModule == null) {
                throw new IllegalStateException(GameWinnerListFragmentModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerGameWinnerListFragmentComponent(this);
        }

        public Builder gameWinnerListFragmentModule(GameWinnerListFragmentModule gameWinnerListFragmentModule) {
            // Null is refused here, so the check in build() only catches the setter being skipped.
            this.gameWinnerListFragmentModule = Preconditions.checkNotNull(gameWinnerListFragmentModule);
            return this;
        }
    }
}
