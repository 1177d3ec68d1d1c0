/*
 * Implements AvatarFragmentComponent in the shape Dagger generates. The Builder must receive an
 * AvatarFragmentModule, and initialize wraps the module's presenter factory in a caching provider.
 * That provider feeds both presenter() and the members injector used by inject, so a fragment and
 * any caller of presenter() get the same presenter from one component instance.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.AvatarFragmentModule;
import com.galvaro.jufun.di.modules.AvatarFragmentModule_AvatarFragmentPresenterFactory;
import com.galvaro.jufun.presenter.AvatarFragmentPresenter;
import com.galvaro.jufun.view.fragment.AvatarFragment;
import com.galvaro.jufun.view.fragment.AvatarFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerAvatarFragmentComponent implements AvatarFragmentComponent {
    private Provider<AvatarFragmentPresenter> avatarFragmentPresenterProvider;
    private MembersInjector<AvatarFragment> avatarFragmentMembersInjector;

    /**
     * The assert only runs when assertions are enabled; the Builder's build is the only caller and
     * passes itself.
     */
    private DaggerAvatarFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * The presenter provider must be created first, because the members injector is built from it.
     */
    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // DoubleCheck caches the result: the first get() asks the module's factory for a
        // presenter, and later calls return that same object.
        this.avatarFragmentPresenterProvider =
            DoubleCheck.provider(
                AvatarFragmentModule_AvatarFragmentPresenterFactory.create(
                    builder.avatarFragmentModule));
        this.avatarFragmentMembersInjector =
            AvatarFragment_MembersInjector.create(this.avatarFragmentPresenterProvider);
    }

    /**
     * Sets the fragment's injected fields from the cached presenter provider and hands back the
     * same fragment, so calls can be chained.
     */
    @Override
    public AvatarFragment inject(AvatarFragment avatarFragment) {
        avatarFragmentMembersInjector.injectMembers(avatarFragment);
        return avatarFragment;
    }

    @Override
    public AvatarFragmentPresenter presenter() {
        return avatarFragmentPresenterProvider.get();
    }

    public static final class Builder {
        private AvatarFragmentModule avatarFragmentModule;

        private Builder() {
        }

        /**
         * No default module is created, so building without calling avatarFragmentModule throws
         * IllegalStateException naming the module class.
         */
        public AvatarFragmentComponent build() {
            if (avatarFragmentModule == null) {
                throw new IllegalStateException(AvatarFragmentModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerAvatarFragmentComponent(this);
        }

        /**
         * Preconditions.checkNotNull throws a NullPointerException on null, so an unset module is
         * caught here or at build.
         */
        public Builder avatarFragmentModule(AvatarFragmentModule avatarFragmentModule) {
            this.avatarFragmentModule = Preconditions.checkNotNull(avatarFragmentModule);
            return this;
        }
    }
}
