/*
 * Connects KtvLyricsFragment to a KtvLyricsFragmentPresenter: the Builder holds a required
 * KtvLyricsFragmentMoudle, initialize makes the module's presenter factory a cached provider, and
 * a members injector built on it fills fragments given to inject(). Because presenter() and
 * inject() read one DoubleCheck provider, a component instance produces a single presenter,
 * lazily, for all of them. Construction goes through builder(), ktvLyricsFragmentMoudle(...), then
 * build().
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.KtvLyricsFragmentMoudle;
import com.galvaro.jufun.di.modules.KtvLyricsFragmentMoudle_KtvLyricsFragmentPresenterFactory;
import com.galvaro.jufun.presenter.KtvLyricsFragmentPresenter;
import com.galvaro.jufun.view.fragment.KtvLyricsFragment;
import com.galvaro.jufun.view.fragment.KtvLyricsFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerKtvLyricsFragmentComponent implements KtvLyricsFragmentComponent{

    /**
     * Assigned only in initialize; the presenter it yields is created once and then reused for
     * this component.
     */
    private Provider<KtvLyricsFragmentPresenter> ktvLyricsFragmentPresenterProvider;

    private MembersInjector<KtvLyricsFragment> ktvLyricsFragmentMembersInjector;

    private DaggerKtvLyricsFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Has to precede the injector creation, which takes this provider as its argument.
        this.ktvLyricsFragmentPresenterProvider =
                DoubleCheck.provider(KtvLyricsFragmentMoudle_KtvLyricsFragmentPresenterFactory.create(builder.ktvLyricsFragmentMoudle));

        this.ktvLyricsFragmentMembersInjector =
                KtvLyricsFragment_MembersInjector.create(ktvLyricsFragmentPresenterProvider);
    }

    @Override
    public KtvLyricsFragment inject(KtvLyricsFragment ktvLyricsFragment) {
        // Fills the fragment's members from the cached provider, then returns the same fragment.
        ktvLyricsFragmentMembersInjector.injectMembers(ktvLyricsFragment);
        return ktvLyricsFragment;
    }

    @Override
    public KtvLyricsFragmentPresenter presenter() {
        // Repeated calls give the identical object, because DoubleCheck stores the first result.
        return ktvLyricsFragmentPresenterProvider.get();
    }

    public static final class Builder {
        private KtvLyricsFragmentMoudle ktvLyricsFragmentMoudle;

        private Builder() {
        }

        public KtvLyricsFragmentComponent build() {
            // Stops construction with IllegalStateException when no module was set, naming the
            // module class.
            if (ktvLyricsFragmentMoudle == null) {
                throw new IllegalStateException(KtvLyricsFragmentMoudle.class.getCanonicalName() + " must be set");
            }
            return new DaggerKtvLyricsFragmentComponent(this);
        }

        public Builder ktvLyricsFragmentMoudle(KtvLyricsFragmentMoudle ktvLyricsFragmentMoudle) {
            // A null module throws here, so build() never proceeds with one.
            this.ktvLyricsFragmentMoudle = Preconditions.checkNotNull(ktvLyricsFragmentMoudle);
            return this;
        }
    }
}
