/*
 * Equips LiveAlertFragment with a LiveAlertPresenter: the Builder requires a
 * LiveAlertFragmentMoudle, initialize wraps that module's presenter factory in DoubleCheck, and a
 * members injector using the provider fills fragments passed to inject(). presenter() reads the
 * same provider, so each component instance creates one presenter, on first request, and shares it
 * with all fragments it injects. The component is obtained only via builder(),
 * liveAlertFragmentMoudle(...), build().
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LiveAlertFragmentMoudle;
import com.galvaro.jufun.di.modules.LiveAlertFragmentMoudle_LiveAlertFragmentPresenterFactory;
import com.galvaro.jufun.presenter.LiveAlertPresenter;
import com.galvaro.jufun.view.fragment.LiveAlertFragment;
import com.galvaro.jufun.view.fragment.LiveAlertFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveAlertComponent implements LiveAlertComponent {
    /**
     * Holds the single cached presenter for this component; the factory behind it runs at most
     * once.
     */
    private Provider<LiveAlertPresenter> liveAlertFragmentPresenterProvider;

    private MembersInjector<LiveAlertFragment> liveAlertFragmentMembersInjector;

    private DaggerLiveAlertComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Created before the injector, which receives this field and would otherwise get null.
        this.liveAlertFragmentPresenterProvider =
                DoubleCheck.provider(LiveAlertFragmentMoudle_LiveAlertFragmentPresenterFactory.create(builder.liveAlertFragmentMoudle));

        this.liveAlertFragmentMembersInjector =
                LiveAlertFragment_MembersInjector.create(liveAlertFragmentPresenterProvider);
    }

    @Override
    public LiveAlertFragment inject(LiveAlertFragment liveNoticeFragment) {
        // The argument is a LiveAlertFragment; its members are filled from the cached provider and
        // it is returned for chaining.
        liveAlertFragmentMembersInjector.injectMembers(liveNoticeFragment);
        return liveNoticeFragment;
    }

    @Override
    public LiveAlertPresenter presenter() {
        // First call creates the presenter if inject() has not already done so; later calls return
        // the stored one.
        return liveAlertFragmentPresenterProvider.get();
    }

    public static final class Builder {
        private LiveAlertFragmentMoudle liveAlertFragmentMoudle;

        private Builder() {
        }

        public LiveAlertComponent build() {
            // Without a module the presenter factory cannot be built, so construction stops here
            // with the class name in the message.
            if (liveAlertFragmentMoudle == null) {
                throw new IllegalStateException(LiveAlertFragmentMoudle.class.getCanonicalName() + " must be set");
            }
            return new DaggerLiveAlertComponent(this);
        }

        public Builder liveAlertFragmentMoudle(LiveAlertFragmentMoudle liveAlertFragmentMoudle) {
            // Refuses null so that only a skipped setter can trigger build()'s check.
            this.liveAlertFragmentMoudle = Preconditions.checkNotNull(liveAlertFragmentMoudle);
            return this;
        }
    }
}
