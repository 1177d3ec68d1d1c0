/*
 * Per-fragment component from InviteFragmentModule that injects an InviteFragment, returns it, and
 * exposes the scoped InvitePresenter through presenter().
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.InviteFragmentModule;
import com.galvaro.jufun.presenter.InvitePresenter;
import com.galvaro.jufun.view.fragment.InviteFragment;

import dagger.Component;

@PerFragment
@Component(modules = InviteFragmentModule.class)
public interface InviteFragmentComponent {
    InviteFragment inject(InviteFragment inviteFragment);

    InvitePresenter presenter();
}
