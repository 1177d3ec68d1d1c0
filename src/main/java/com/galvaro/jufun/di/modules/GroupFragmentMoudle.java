/*
 * Binds one group fragment instance, given at construction, into dependency injection and builds a
 * group presenter wired to it.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.GroupFragmentPresenter;
import com.galvaro.jufun.view.fragment.GroupFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class GroupFragmentMoudle {
    private GroupFragment groupFragment;

    public GroupFragmentMoudle(GroupFragment groupFragment) {
        this.groupFragment = groupFragment;
    }

    @PerFragment
    @Provides
    GroupFragment provideGroupFragment(){
        return groupFragment;
    }
    @PerFragment
    @Provides
    GroupFragmentPresenter groupFragmentPresenter(){
        GroupFragmentPresenter presenter = new GroupFragmentPresenter();
        // Attaching before returning means whoever injects the presenter gets one already holding
        // this module's fragment as its view.
        presenter.attachView(groupFragment);
        return presenter;
    }
}
