/*
 * Dagger module for a ChatDetailFragment: it returns the stored fragment unchanged and builds a
 * ChatDetailPresenter bound to that fragment through attachView.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.ChatDetailPresenter;
import com.galvaro.jufun.view.fragment.ChatDetailFragment;

import dagger.Provides;

@dagger.Module
public class ChatDetailFragmentModule {

    private ChatDetailFragment chatDetailFragment;

    public ChatDetailFragmentModule(ChatDetailFragment chatDetailFragment){
        this.chatDetailFragment = chatDetailFragment;
    }

    @Provides
    @PerFragment
    ChatDetailFragment provideChatDetailFragment(){
        return chatDetailFragment;
    }


    @Provides
    @PerFragment
    ChatDetailPresenter provideChatDetailPresenter(){
        ChatDetailPresenter presenter = new ChatDetailPresenter();
        // Every presenter this method builds is attached to the one fragment given to the
        // constructor, and the attach happens before the presenter is returned.
        presenter.attachView(chatDetailFragment);
        return presenter;
    }
}
