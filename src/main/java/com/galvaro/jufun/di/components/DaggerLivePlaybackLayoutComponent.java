/*
 * Produces a LivePlaybackLayoutPresenter from a LivePlaybackLayoutModule and delivers it to a
 * LivePlaybackLayout view by field injection, or to callers via presenter(). Use goes builder(),
 * module setter, build(); initialize() then stores a DoubleCheck-wrapped factory and a members
 * injector created over it. Because of that shared provider, one component hands the same
 * presenter to every layout it injects and to each presenter() call.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LivePlaybackLayoutModule;
import com.galvaro.jufun.di.modules.LivePlaybackLayoutModule_ProvideLiveInFeedsFragmentPresenterFactory;
import com.galvaro.jufun.presenter.LivePlaybackLayoutPresenter;
import com.galvaro.jufun.view.customview.explore.LivePlaybackLayout;
import com.galvaro.jufun.view.customview.explore.LivePlaybackLayout_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLivePlaybackLayoutComponent implements LivePlaybackLayoutComponent {
    /**
     * This holds a LivePlaybackLayoutPresenter whatever its name says, and it is the cached
     * provider both public methods read.
     */
    private Provider<LivePlaybackLayoutPresenter>
            provideLiveInFeedsFragmentPresenterProvider;

    private MembersInjector<LivePlaybackLayout> livePlaybackLayoutMembersInjector;

    private DaggerLivePlaybackLayoutComponent(Builder builder) {
        // It is only evaluated when assertions are enabled; build() passes this, so it cannot be
        // null.
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The first get() triggers the module's factory method; each later get() returns the
        // stored result without calling the module again.
        this.provideLiveInFeedsFragmentPresenterProvider =
                DoubleCheck.provider(
                        LivePlaybackLayoutModule_ProvideLiveInFeedsFragmentPresenterFactory.create(
                                builder.livePlaybackLayoutModule));

        // This depends on the provider above already being set, which the statement order
        // guarantees.
        this.livePlaybackLayoutMembersInjector =
                LivePlaybackLayout_MembersInjector.create(provideLiveInFeedsFragmentPresenterProvider);
    }

    @Override
    public LivePlaybackLayout inject(LivePlaybackLayout livePlaybackLayout) {
        // The layout's injected members are set from the cached provider, so they hold the same
        // presenter that presenter() returns.
        livePlaybackLayoutMembersInjector.injectMembers(livePlaybackLayout);
        return livePlaybackLayout;
    }

    @Override
    public LivePlaybackLayoutPresenter presenter() {
        return provideLiveInFeedsFragmentPresenterProvider.get();
    }
    public static final class Builder {

        private LivePlaybackLayoutModule livePlaybackLayoutModule;

        private Builder() {
        }

        public LivePlaybackLayoutComponent build() {
            // Calling build() without the module throws here, before any component or provider
            // exists.
            if (livePlaybackLayoutModule == null) {
                throw new IllegalStateException(
                        LivePlaybackLayoutModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerLivePlaybackLayoutComponent(this);
        }

        public Builder livePlaybackLayoutModule(
                LivePlaybackLayoutModule livePlaybackLayoutModule) {
            // A null value is refused with NullPointerException; a repeat call replaces the stored
            // module.
            this.livePlaybackLayoutModule = Preconditions.checkNotNull(livePlaybackLayoutModule);
            return this;
        }
    }
}
