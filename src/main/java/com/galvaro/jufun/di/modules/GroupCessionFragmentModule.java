/*
 * Supplies a GroupCessionFragment and a GroupCessionPresenter attached to it, both @PerFragment,
 * sharing the fragment the constructor stored.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.GroupCessionPresenter;
import com.galvaro.jufun.view.fragment.GroupCessionFragment;

import dagger.Provides;

@dagger.Module
public class GroupCessionFragmentModule {
    private GroupCessionFragment fragment;

    public GroupCessionFragmentModule(GroupCessionFragment fragment) {
        this.fragment = fragment;
    }

    @PerFragment
    @Provides
    GroupCessionFragment provideGroupCessionFragment(){
        return fragment;
    }

    @PerFragment
    @Provides
    GroupCessionPresenter provideGroupCessionPresenter(){
        GroupCessionPresenter presenter  = new GroupCessionPresenter();
        // Attaching here, before the return, means the presenter handed out is already tied to the
        // same fragment that provideGroupCessionFragment returns.
        presenter.attachView(fragment);
        return presenter;
    }
}
