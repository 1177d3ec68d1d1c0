/*
 * Provides HandselListFragment with its presenter: a Builder holding a required
 * HandselListFragmentModule feeds initialize, which wraps the module's presenter factory in
 * DoubleCheck and builds a members injector on top of that provider. inject() fills a fragment
 * from the provider and presenter() reads it directly, so both return one presenter per component
 * instance, created on first request. Create instances with builder(), set the module, then
 * build(); the constructor is private.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.HandselListFragmentModule;
import com.galvaro.jufun.di.modules.HandselListFragmentModule_ProvideHandselListFragmentPresenterFactory;
import com.galvaro.jufun.presenter.HandselListFragmentPresenter;
import com.galvaro.jufun.view.fragment.HandselListFragment;
import com.galvaro.jufun.view.fragment.HandselListFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerHandselListFragmentComponent implements HandselListFragmentComponent {
    /**
     * DoubleCheck wrapper around the module factory; the first get() creates the presenter and
     * later calls reuse it.
     */
    private Provider<HandselListFragmentPresenter> provideHandselListFragmentPresenterProvider;
    /**
     * Holds the provider assigned just before it, so the fragment receives the same presenter that
     * presenter() returns.
     */
    private MembersInjector<HandselListFragment> handselListFragmentMembersInjector;

    private DaggerHandselListFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Must run before the injector is created, since the injector is given this field's
        // current value.
        this.provideHandselListFragmentPresenterProvider =
                DoubleCheck.provider(HandselListFragmentModule_ProvideHandselListFragmentPresenterFactory.create(builder.handselListFragmentModule));
        this.handselListFragmentMembersInjector =
                HandselListFragment_MembersInjector.create(provideHandselListFragmentPresenterProvider);
    }

    @Override
    public HandselListFragment inject(HandselListFragment handselListFragment) {
        // Injects in place and returns the argument, so the caller can use the result directly.
        handselListFragmentMembersInjector.injectMembers(handselListFragment);
        return handselListFragment;
    }

    @Override
    public HandselListFragmentPresenter presenter() {
        // Example: presenter() before any inject() creates the presenter; a later inject() then
        // hands that same object to the fragment.
        return provideHandselListFragmentPresenterProvider.get();
    }

    public static final class Builder {
        private HandselListFragmentModule handselListFragmentModule;

        private Builder() {
        }

        public HandselListFragmentComponent build() {
            // Catches a missing module before construction, since the factory is created from
            // builder.handselListFragmentModule.
            if (handselListFragmentModule == null) {
                throw new IllegalStateException(HandselListFragmentModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerHandselListFragmentComponent(this);
        }

        public Builder handselListFragmentModule(HandselListFragmentModule handselListFragmentModule) {
            // Refuses null, so build() sees either no call at all or a real module.
            this.handselListFragmentModule = Preconditions.checkNotNull(handselListFragmentModule);
            return this;
        }
    }
}
