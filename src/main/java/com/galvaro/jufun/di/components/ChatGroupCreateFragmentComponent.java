/*
 * Declares a fragment-scoped Dagger component built from ChatGroupCreateFragmentModule. It injects
 * a ChatGroupCreateFragment, returns that fragment, and exposes the ChatGroupCreatePresenter the
 * module provides.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.ChatGroupCreateFragmentModule;
import com.galvaro.jufun.presenter.ChatGroupCreatePresenter;
import com.galvaro.jufun.view.fragment.ChatGroupCreateFragment;

import dagger.Component;

@PerFragment
@Component(modules = ChatGroupCreateFragmentModule.class)
public interface ChatGroupCreateFragmentComponent {
    ChatGroupCreateFragment inject(ChatGroupCreateFragment f);

    ChatGroupCreatePresenter presenter();
}
