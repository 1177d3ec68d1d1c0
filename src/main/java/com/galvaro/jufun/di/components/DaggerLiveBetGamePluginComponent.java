/*
 * Wires LiveBetGamePluginFragment to two dependencies from one required
 * LiveBetGamePluginFragmentModule: a presenter and a DiskImageLoader. initialize wraps each of the
 * module's two factories in its own DoubleCheck provider, then builds a members injector from
 * both, so inject() fills the fragment with the same objects that presenter() and gameImageLoad()
 * return. Each object is created on first request and then reused for the life of the component
 * instance, independently of the other. Create the component with builder(), set the module, then
 * build().
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.LiveBetGamePluginFragmentModule;
import com.galvaro.jufun.di.modules.LiveBetGamePluginFragmentModule_ProvideGameImageLoadFactory;
import com.galvaro.jufun.di.modules.LiveBetGamePluginFragmentModule_ProvideLiveBetGamePluginFragmentPresenterFactory;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.presenter.LiveBetGamePluginFragmentPresenter;
import com.galvaro.jufun.view.fragment.LiveBetGamePluginFragment;
import com.galvaro.jufun.view.fragment.LiveBetGamePluginFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerLiveBetGamePluginComponent implements LiveBetGamePluginComponent {
    /**
     * Cached separately from the image loader provider; requesting one never forces creation of
     * the other.
     */
    private Provider<LiveBetGamePluginFragmentPresenter> provideLiveBetGamePluginFragmentPresenterProvider;
    /**
     * Wraps the module's image loader factory so one DiskImageLoader serves every fragment and
     * caller of this component.
     */
    private Provider<DiskImageLoader> provideGameImageLoadProvider;
    private MembersInjector<LiveBetGamePluginFragment> liveBetGamePluginFragmentMembersInjector;

    private DaggerLiveBetGamePluginComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Both providers read the same module instance from the builder, so the module must be set
        // before build().
        this.provideLiveBetGamePluginFragmentPresenterProvider =
                DoubleCheck.provider(LiveBetGamePluginFragmentModule_ProvideLiveBetGamePluginFragmentPresenterFactory.create(builder.liveBetGamePluginFragmentModule));
        this.provideGameImageLoadProvider =
                DoubleCheck.provider(LiveBetGamePluginFragmentModule_ProvideGameImageLoadFactory.create(builder.liveBetGamePluginFragmentModule));

        // Must come after both providers are assigned, because create() receives their current
        // values; the argument order follows the injector's parameters, presenter first and image
        // loader second.
        this.liveBetGamePluginFragmentMembersInjector =
                LiveBetGamePluginFragment_MembersInjector.create(
                        provideLiveBetGamePluginFragmentPresenterProvider,
                        provideGameImageLoadProvider);

    }

    @Override
    public LiveBetGamePluginFragment inject(LiveBetGamePluginFragment liveBetGamePluginFragment) {
        // Sets both the presenter and the image loader on the fragment from the cached providers,
        // then returns it.
        liveBetGamePluginFragmentMembersInjector.injectMembers(liveBetGamePluginFragment);
        return liveBetGamePluginFragment;
    }

    @Override
    public LiveBetGamePluginFragmentPresenter presenter() {
        // Returns the presenter instance already given to injected fragments, creating it only if
        // none exists yet.
        return provideLiveBetGamePluginFragmentPresenterProvider.get();
    }

    @Override
    public DiskImageLoader gameImageLoad() {
        // Example: inject(fragment) followed by gameImageLoad() returns the loader the fragment
        // already holds, since both read one cached provider.
        return provideGameImageLoadProvider.get();
    }

    public static final class Builder {
        private LiveBetGamePluginFragmentModule liveBetGamePluginFragmentModule;

        private Builder() {
        }

        public LiveBetGamePluginComponent build() {
            // A single module backs both factories, so one null check guards both before
            // construction.
            if (liveBetGamePluginFragmentModule == null) {
                throw new IllegalStateException(LiveBetGamePluginFragmentModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerLiveBetGamePluginComponent(this);
        }

        public Builder liveBetGamePluginFragmentModule(LiveBetGamePluginFragmentModule liveBetGamePluginFragmentModule) {
            // Null is rejected here, so build() only fails when this setter was never called.
            this.liveBetGamePluginFragmentModule = Preconditions.checkNotNull(liveBetGamePluginFragmentModule);
            return this;
        }
    }
}
