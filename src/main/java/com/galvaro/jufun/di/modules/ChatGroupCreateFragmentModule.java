/*
 * Dagger module supplying a ChatGroupCreateFragment and a ChatGroupCreatePresenter; the presenter
 * is created per call and has the stored fragment attached as its view before it is returned.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.ChatGroupCreatePresenter;
import com.galvaro.jufun.view.fragment.ChatGroupCreateFragment;

import dagger.Provides;

@dagger.Module
public class ChatGroupCreateFragmentModule {

    /**
     * Shared by both providers and assigned only in the constructor.
     */
    private ChatGroupCreateFragment fragment;

    public ChatGroupCreateFragmentModule(ChatGroupCreateFragment fragment){
        this.fragment = fragment;
    }

    @Provides
    @PerFragment
    ChatGroupCreateFragment provideChatGroupCreateFragment(){
        return fragment;
    }

    @Provides
    @PerFragment
    ChatGroupCreatePresenter provideChatGroupCreatePresenter(){
        ChatGroupCreatePresenter presenter = new ChatGroupCreatePresenter();
        presenter.attachView(fragment);
        return presenter;
    }
}
