/*
 * Declares a fragment-scoped Dagger component built from ChatGroupSetFragmentModule. It injects a
 * ChatGroupSetFragment, returns that fragment, and exposes the ChatGroupSetPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.ChatGroupSetFragmentModule;
import com.galvaro.jufun.presenter.ChatGroupSetPresenter;
import com.galvaro.jufun.view.fragment.ChatGroupSetFragment;

import dagger.Component;

@PerFragment
@Component(modules = ChatGroupSetFragmentModule.class)
public interface ChatGroupSetFragmentComponent {
    ChatGroupSetFragment inject(ChatGroupSetFragment f);

    ChatGroupSetPresenter presenter();
}
