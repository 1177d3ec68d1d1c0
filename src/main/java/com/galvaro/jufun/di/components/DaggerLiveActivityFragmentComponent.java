/*
 * Gives LiveActivityFragment its LiveActivityFragmentPresenter: a Builder requires a
 * LiveActivityFragmentModule, initialize turns the module's presenter factory into a DoubleCheck
 * provider, and a members injector built on that provider fills fragments passed to inject().
 * presenter() uses the same provider, so one component instance yields one presenter, made on
 * first request and shared with every injected fragment. Obtain the component through builder(),
 * liveActivityFragmentModule(...), build().
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LiveActivityFragmentModule;
import com.galvaro.jufun.di.modules.LiveActivityFragmentModule_ProvidePresenterFactory;
import com.galvaro.jufun.presenter.LiveActivityFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveActivityFragment;
import com.galvaro.jufun.view.fragment.LiveActivityFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveActivityFragmentComponent implements LiveActivityFragmentComponent{
    /**
     * Cached provider shared by the members injector and presenter().
     */
    private Provider<LiveActivityFragmentPresenter> providePresenterProvider;

    private MembersInjector<LiveActivityFragment> liveActivityFragmentMembersInjector;

    private DaggerLiveActivityFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // The provider must be assigned on this line before the injector on the next line reads
        // it.
        this.providePresenterProvider = DoubleCheck.provider(LiveActivityFragmentModule_ProvidePresenterFactory.create(builder.liveActivityFragmentModule));
        this.liveActivityFragmentMembersInjector = LiveActivityFragment_MembersInjector.create(providePresenterProvider);

    }

    @Override
    public LiveActivityFragment inject(LiveActivityFragment liveActivityFragment) {
        // Writes the shared presenter into the fragment and hands the same fragment back.
        liveActivityFragmentMembersInjector.injectMembers(liveActivityFragment);
        return liveActivityFragment;
    }

    @Override
    public LiveActivityFragmentPresenter presenter() {
        // Example: two fragments injected by one component and a later presenter() call all refer
        // to one presenter object.
        return providePresenterProvider.get();
    }

    public static final class Builder {
        private LiveActivityFragmentModule liveActivityFragmentModule;

        private Builder() {
        }

        public LiveActivityFragmentComponent build() {
            // build() refuses to continue without a module, since the presenter factory is created
            // from it.
            if (liveActivityFragmentModule == null) {
                throw new IllegalStateException(LiveActivityFragmentModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerLiveActivityFragmentComponent(this);
        }

        public Builder liveActivityFragmentModule(LiveActivityFragmentModule liveActivityFragmentModule) {
            // Null is rejected at once, so build() sees a non-null module whenever this setter was
            // called.
            this.liveActivityFragmentModule = Preconditions.checkNotNull(liveActivityFragmentModule);
            return this;
        }
    }
}
