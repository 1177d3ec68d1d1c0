/*
 * Declares a fragment-scoped Dagger component built from ChatUserSetFragmentModule. It injects a
 * ChatUserSetFragment, returns that fragment, and exposes the ChatUserSetPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.ChatUserSetFragmentModule;
import com.galvaro.jufun.presenter.ChatUserSetPresenter;
import com.galvaro.jufun.view.fragment.ChatUserSetFragment;

import dagger.Component;

@PerFragment
@Component(modules = ChatUserSetFragmentModule.class)
public interface ChatUserSetFragmentComponent {
    ChatUserSetFragment inject(ChatUserSetFragment f);

    ChatUserSetPresenter presenter();
}
