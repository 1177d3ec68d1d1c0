/*
 * Dagger module binding the one MessageFragment given to its constructor, plus a
 * MessageFragmentPresenter that each provider call creates and attaches to that same fragment
 * before returning it.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.MessageFragmentPresenter;
import com.galvaro.jufun.view.fragment.MessageFragment;

import dagger.Provides;

@dagger.Module
public class MessageFragmentModule {
    /**
     * Shared by both providers; set once in the constructor and never reassigned here.
     */
    private MessageFragment messageFragment;

    public MessageFragmentModule(MessageFragment messageFragment) {
        this.messageFragment = messageFragment;
    }

    @PerFragment
    @Provides
    MessageFragment provideMessageFragment() {
        return messageFragment;
    }

    @PerFragment
    @Provides
    MessageFragmentPresenter provideMessageFragmentPresenter() {
        MessageFragmentPresenter mMessageFragmentPresenter = new MessageFragmentPresenter();
        mMessageFragmentPresenter.attachView(messageFragment);
        return mMessageFragmentPresenter;
    }
}
