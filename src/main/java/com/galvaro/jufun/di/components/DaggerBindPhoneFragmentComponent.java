/*
 * Implements BindPhoneFragmentComponent in the shape Dagger generates. A Builder that must be
 * given a BindPhoneFragmentModule passes it to initialize, which wraps the module's presenter
 * factory in a caching provider and builds a members injector from that provider. presenter() and
 * inject therefore share one BindPhonePresenter for the life of a component instance.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.BindPhoneFragmentModule;
import com.galvaro.jufun.di.modules.BindPhoneFragmentModule_ProvideBindPhoneFragmentPresenterFactory;
import com.galvaro.jufun.presenter.BindPhonePresenter;
import com.galvaro.jufun.view.fragment.BindPhoneFragment;
import com.galvaro.jufun.view.fragment.BindPhoneFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerBindPhoneFragmentComponent implements BindPhoneFragmentComponent {
    private Provider<BindPhonePresenter> provideBindPhoneFragmentPresenterProvider;
    private MembersInjector<BindPhoneFragment> bindPhoneFragmentMembersInjector;

    /**
     * The constructor is private, so instances come only from Builder.build, which has already
     * checked the module.
     */
    private DaggerBindPhoneFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Order matters here: the members injector takes the presenter provider, which must already be
     * assigned.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // With DoubleCheck, the factory runs once, on the first get(); each later get() returns
        // that first presenter.
        this.provideBindPhoneFragmentPresenterProvider =
            DoubleCheck.provider(
                BindPhoneFragmentModule_ProvideBindPhoneFragmentPresenterFactory.create(
                    builder.bindPhoneFragmentModule));
        this.bindPhoneFragmentMembersInjector =
            BindPhoneFragment_MembersInjector.create(this.provideBindPhoneFragmentPresenterProvider);
    }

    /**
     * Writes the cached presenter into the fragment's injected members and returns the very
     * fragment that was passed in.
     */
    @Override
    public BindPhoneFragment inject(BindPhoneFragment bindPhoneFragment) {
        bindPhoneFragmentMembersInjector.injectMembers(bindPhoneFragment);
        return bindPhoneFragment;
    }

    /**
     * Each call returns the same instance that inject placed into the fragment.
     */
    @Override
    public BindPhonePresenter presenter() {
        return provideBindPhoneFragmentPresenterProvider.get();
    }

    public static final class Builder {
        private BindPhoneFragmentModule bindPhoneFragmentModule;

        private Builder() {
        }

        /**
         * The module is required: if bindPhoneFragmentModule was never called, this throws
         * IllegalStateException with the module's class name.
         */
        public BindPhoneFragmentComponent build() {
            if (bindPhoneFragmentModule == null) {
                throw new IllegalStateException(BindPhoneFragmentModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerBindPhoneFragmentComponent(this);
        }

        /**
         * A null argument throws a NullPointerException from checkNotNull; a second call replaces
         * the earlier module.
         */
        public Builder bindPhoneFragmentModule(BindPhoneFragmentModule bindPhoneFragmentModule) {
            this.bindPhoneFragmentModule = Preconditions.checkNotNull(bindPhoneFragmentModule);
            return this;
        }
    }
}
