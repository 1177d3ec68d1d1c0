/*
 * Wires a LiveInHotLayout custom view to a LiveInHotLayoutPresenter made by a
 * LiveInHotLayoutModule. The Builder requires the module before build(); initialize() then wraps
 * the module's factory in DoubleCheck and feeds that provider to the view's members injector. As a
 * result, injecting the layout and calling presenter() on the same component yield one presenter
 * instance.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LiveInHotLayoutModule;
import com.galvaro.jufun.di.modules.LiveInHotLayoutModule_ProvideFragmentPresenterFactory;
import com.galvaro.jufun.presenter.LiveInHotLayoutPresenter;
import com.galvaro.jufun.view.customview.explore.LiveInHotLayout;
import com.galvaro.jufun.view.customview.explore.LiveInHotLayout_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveInHotLayoutComponent implements LiveInHotLayoutComponent {
    /**
     * Filled once in initialize() and never reassigned, it is the single source of the presenter
     * for both public methods.
     */
    private Provider<LiveInHotLayoutPresenter>
            provideFragmentPresenterProvider;

    private MembersInjector<LiveInHotLayout> liveInHotLayoutMembersInjector;

    private DaggerLiveInHotLayoutComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    private void initialize(final Builder builder) {
        // The factory is not invoked here; it runs on the first get(), whether that comes from
        // inject() or presenter().
        this.provideFragmentPresenterProvider =
                DoubleCheck.provider(
                        LiveInHotLayoutModule_ProvideFragmentPresenterFactory.create(builder.liveInHotLayoutModule));

        this.liveInHotLayoutMembersInjector =
                LiveInHotLayout_MembersInjector.create(provideFragmentPresenterProvider);
    }

    @Override
    public LiveInHotLayout inject(LiveInHotLayout liveFragment) {
        // Calling inject() twice on one layout, or on two layouts, gives them the same cached
        // presenter.
        liveInHotLayoutMembersInjector.injectMembers(liveFragment);
        return liveFragment;
    }

    @Override
    public LiveInHotLayoutPresenter presenter() {
        return provideFragmentPresenterProvider.get();
    }
    public static final class Builder {

        private LiveInHotLayoutModule liveInHotLayoutModule;

        private Builder() {}

        public LiveInHotLayoutComponent build() {
            // An unset module ends the build with IllegalStateException whose message names the
            // module class.
            if (liveInHotLayoutModule == null) {
                throw new IllegalStateException(
                        LiveInHotLayoutModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerLiveInHotLayoutComponent(this);
        }

        public Builder liveInHotLayoutModule(
                LiveInHotLayoutModule liveInHotLayoutModule) {
            // Preconditions.checkNotNull throws NullPointerException on null, so a null module is
            // rejected at this setter rather than at build().
            this.liveInHotLayoutModule = Preconditions.checkNotNull(liveInHotLayoutModule);
            return this;
        }
    }
}
