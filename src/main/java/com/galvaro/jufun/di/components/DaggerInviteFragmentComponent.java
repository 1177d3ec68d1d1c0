/*
 * Supplies InviteFragment with an InvitePresenter: the Builder requires an InviteFragmentModule,
 * initialize wraps the module's presenter factory in DoubleCheck, and a members injector on that
 * provider fills fragments given to inject(). presenter() reads the same provider, so one
 * component instance shares one presenter, created on first use, among all fragments and callers.
 * Use builder(), inviteFragmentModule(...), build() in that order.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.InviteFragmentModule;
import com.galvaro.jufun.di.modules.InviteFragmentModule_ProvideInvitePresenterFactory;
import com.galvaro.jufun.presenter.InvitePresenter;
import com.galvaro.jufun.view.fragment.InviteFragment;
import com.galvaro.jufun.view.fragment.InviteFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerInviteFragmentComponent implements InviteFragmentComponent {
    /**
     * Cached presenter source; its factory runs at most once per component.
     */
    private Provider<InvitePresenter> provideInvitePresenterProvider;

    private MembersInjector<InviteFragment> inviteFragmentMembersInjector;

    private DaggerInviteFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Set first because the injector created on the next statement keeps whatever value this
        // field has at that moment.
        this.provideInvitePresenterProvider =
                DoubleCheck.provider(InviteFragmentModule_ProvideInvitePresenterFactory.create(builder.inviteFragmentModule));
        this.inviteFragmentMembersInjector =
                InviteFragment_MembersInjector.create(provideInvitePresenterProvider);
    }

    @Override
    public InviteFragment inject(InviteFragment inviteFragment) {
        // Assigns the cached presenter to the fragment's injectable members and returns the
        // fragment.
        inviteFragmentMembersInjector.injectMembers(inviteFragment);
        return inviteFragment;
    }

    @Override
    public InvitePresenter presenter() {
        // Returns the presenter already injected into fragments if one exists, otherwise creates
        // and stores it.
        return provideInvitePresenterProvider.get();
    }

    public static final class Builder {
        private InviteFragmentModule inviteFragmentModule;

        private Builder() {
        }

        public InviteFragmentComponent build() {
            // Fails before construction when the module is missing, because initialize reads it to
            // create the factory.
            if (inviteFragmentModule == null) {
                throw new IllegalStateException(InviteFragmentModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerInviteFragmentComponent(this);
        }

        public Builder inviteFragmentModule(InviteFragmentModule inviteFragmentModule) {
            // checkNotNull rejects null, so a module set through this method is always usable by
            // build().
            this.inviteFragmentModule = Preconditions.checkNotNull(inviteFragmentModule);
            return this;
        }
    }
}
