/*
 * Declares a fragment-scoped Dagger component built from ChatDetailFragmentModule. It injects a
 * ChatDetailFragment, returns that fragment, and exposes its ChatDetailPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.ChatDetailFragmentModule;
import com.galvaro.jufun.presenter.ChatDetailPresenter;
import com.galvaro.jufun.view.fragment.ChatDetailFragment;

import dagger.Component;

@PerFragment
@Component(modules = ChatDetailFragmentModule.class)
public interface ChatDetailFragmentComponent {
    ChatDetailFragment inject(ChatDetailFragment f);

    ChatDetailPresenter presenter();
}
