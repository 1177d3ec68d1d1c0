/*
 * Supplies an invite fragment, fixed at construction, and an invite presenter wired to it, to
 * dependency injection.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.InvitePresenter;
import com.galvaro.jufun.view.fragment.InviteFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class InviteFragmentModule {
    private InviteFragment inviteFragment;

    public InviteFragmentModule(InviteFragment inviteFragment) {
        this.inviteFragment = inviteFragment;
    }

    @PerFragment
    @Provides
    InviteFragment provideInviteFragment(){
        return inviteFragment;
    }
    @PerFragment
    @Provides
    InvitePresenter provideInvitePresenter(){
        InvitePresenter presenter = new InvitePresenter();
        // The attach happens here so every presenter handed out already refers to this module's
        // fragment.
        presenter.attachView(inviteFragment);
        return presenter;
    }
}
