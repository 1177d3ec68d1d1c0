/*
 * Assembles injection for GroupFragment from a required GroupFragmentMoudle: the module's
 * presenter factory becomes a lazily created, cached provider, and a members injector built from
 * that provider fills GroupFragment instances passed to inject(). presenter() returns the same
 * cached object, so within one component the fragment and any direct caller share a presenter. A
 * component exists only after builder(), groupFragmentMoudle(...) and build() succeed.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.GroupFragmentMoudle;
import com.galvaro.jufun.di.modules.GroupFragmentMoudle_GroupFragmentPresenterFactory;
import com.galvaro.jufun.presenter.GroupFragmentPresenter;
import com.galvaro.jufun.view.fragment.GroupFragment;
import com.galvaro.jufun.view.fragment.GroupFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGroupFragmentComponent implements GroupFragmentComponent {
    /**
     * Caches the single presenter this component supplies, both to inject() and to presenter().
     */
    private Provider<GroupFragmentPresenter> groupFragmentPresenterProvider;

    private MembersInjector<GroupFragment> groupFragmentMembersInjector;

    private DaggerGroupFragmentComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Order is required: the injector on the following statement captures this provider, which
        // must already be set.
        this.groupFragmentPresenterProvider =
                DoubleCheck.provider(GroupFragmentMoudle_GroupFragmentPresenterFactory.create(builder.groupFragmentMoudle));

        this.groupFragmentMembersInjector =
                GroupFragment_MembersInjector.create(groupFragmentPresenterProvider);
    }

    @Override
    public GroupFragment inject(GroupFragment groupFragment) {
        // Delegates to the members injector, which pulls the presenter from the cached provider
        // and assigns it to the fragment.
        groupFragmentMembersInjector.injectMembers(groupFragment);
        return groupFragment;
    }

    @Override
    public GroupFragmentPresenter presenter() {
        // Triggers the factory only on the first get(); later calls return the stored instance.
        return groupFragmentPresenterProvider.get();
    }

    public static final class Builder {
        private GroupFragmentMoudle groupFragmentMoudle;

        private Builder() {
        }

        public GroupFragmentComponent build() {
            // Guards against building with no module, which would leave the presenter factory
            // without a source.
            if (groupFragmentMoudle == null) {
                throw new IllegalStateException(GroupFragmentMoudle.class.getCanonicalName() + " must be set");
            }
            return new DaggerGroupFragmentComponent(this);
        }

        public Builder groupFragmentMoudle(GroupFragmentMoudle groupFragmentMoudle) {
            // A null module fails here rather than at build(), so the error points at the caller
            // that passed it.
            this.groupFragmentMoudle = Preconditions.checkNotNull(groupFragmentMoudle);
            return this;
        }
    }
}
