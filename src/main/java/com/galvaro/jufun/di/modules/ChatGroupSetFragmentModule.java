/*
 * Dagger module for a ChatGroupSetFragment that returns the stored fragment and, from
 * provideChatGroupCreatePresenter, builds a ChatGroupSetPresenter with that fragment attached as
 * its view.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.ChatGroupSetPresenter;
import com.galvaro.jufun.view.fragment.ChatGroupSetFragment;

import dagger.Provides;

@dagger.Module
public class ChatGroupSetFragmentModule {

    private ChatGroupSetFragment fragment;

    public ChatGroupSetFragmentModule(ChatGroupSetFragment fragment){
        this.fragment = fragment;
    }

    @Provides
    @PerFragment
    ChatGroupSetFragment provideChatGroupSetFragment(){
        return fragment;
    }

    @Provides
    @PerFragment
    ChatGroupSetPresenter provideChatGroupCreatePresenter(){
        // Each call yields a new presenter, and attaching before the return hands callers a
        // presenter already bound to the fragment.
        ChatGroupSetPresenter presenter = new ChatGroupSetPresenter();
        presenter.attachView(fragment);
        return presenter;
    }
}
