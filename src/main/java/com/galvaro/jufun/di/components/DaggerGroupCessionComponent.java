/*
 * Wires GroupCessionFragment to its presenter: the Builder requires a GroupCessionFragmentModule,
 * initialize wraps the module's presenter factory so it runs at most once, and a members injector
 * on that wrapped provider fills fragments handed to inject(). presenter() reads the same
 * provider, so one component instance hands a single lazily created presenter to every fragment
 * and caller. The required call order is builder(), groupCessionFragmentModule(...), build().
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.GroupCessionFragmentModule;
import com.galvaro.jufun.di.modules.GroupCessionFragmentModule_ProvideGroupCessionPresenterFactory;
import com.galvaro.jufun.presenter.GroupCessionPresenter;
import com.galvaro.jufun.view.fragment.GroupCessionFragment;
import com.galvaro.jufun.view.fragment.GroupCessionFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerGroupCessionComponent implements GroupCessionComponent {
    /**
     * Assigned once in initialize and never reassigned; DoubleCheck makes the module factory run
     * at most once for this component.
     */
    private Provider<GroupCessionPresenter> provideGroupCessionPresenterProvider;
    private MembersInjector<GroupCessionFragment> groupCessionFragmentMembersInjector;

    private DaggerGroupCessionComponent(Builder builder) {
        assert builder != null;
        initialize(builder);
    }

    public static Builder builder() {
        return new Builder();
    }

    @SuppressWarnings("unchecked")
    private void initialize(final Builder builder) {
        // Created before the injector because the next statement passes this field's value into
        // it.
        this.provideGroupCessionPresenterProvider =
                DoubleCheck.provider(GroupCessionFragmentModule_ProvideGroupCessionPresenterFactory.create(builder.groupCessionFragmentModule));
        this.groupCessionFragmentMembersInjector =
                GroupCessionFragment_MembersInjector.create(provideGroupCessionPresenterProvider);
    }

    @Override
    public GroupCessionFragment inject(GroupCessionFragment groupCessionFragment) {
        // Writes the cached presenter into the fragment's injectable members; the fragment is
        // returned unchanged otherwise.
        groupCessionFragmentMembersInjector.injectMembers(groupCessionFragment);
        return groupCessionFragment;
    }

    @Override
    public GroupCessionPresenter presenter() {

        // Example: after inject(fragment), calling presenter() twice returns the object the
        // fragment already holds, since all three go through one cached provider.
        return provideGroupCessionPresenterProvider.get();
    }

    public static final class Builder {
        private GroupCessionFragmentModule groupCessionFragmentModule;

        private Builder() {
        }

        public GroupCessionComponent build() {
            // Without a module the factory has nothing to call, so build() fails early with the
            // module's canonical class name in the message.
            if (groupCessionFragmentModule == null) {
                throw new IllegalStateException(GroupCessionFragmentModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerGroupCessionComponent(this);
        }

        public Builder groupCessionFragmentModule(GroupCessionFragmentModule groupCessionFragmentModule) {
            // checkNotNull throws on a null argument, so a set module is never null when build()
            // runs.
            this.groupCessionFragmentModule = Preconditions.checkNotNull(groupCessionFragmentModule);
            return this;
        }
    }
}
