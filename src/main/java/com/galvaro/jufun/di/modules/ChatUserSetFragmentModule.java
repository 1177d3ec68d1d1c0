/*
 * Given the fragment at construction, builds a ChatUserSetPresenter already wired to that fragment
 * as its view, in a provider annotated PerFragment.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.ChatUserSetPresenter;
import com.galvaro.jufun.view.fragment.ChatUserSetFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class ChatUserSetFragmentModule {
    private ChatUserSetFragment chatUserSetFragment;

    public ChatUserSetFragmentModule(ChatUserSetFragment chatUserSetFragment) {
        this.chatUserSetFragment = chatUserSetFragment;
    }

    @Provides
    @PerFragment
    ChatUserSetPresenter provideChatUserSetPresenter() {
        ChatUserSetPresenter chatUserSetPresenter = new ChatUserSetPresenter();
        // Attaching before returning means every receiver gets a presenter whose view is already
        // set.
        chatUserSetPresenter.attachView(chatUserSetFragment);
        return chatUserSetPresenter;
    }
}
