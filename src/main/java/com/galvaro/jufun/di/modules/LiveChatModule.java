/*
 * Dagger module that supplies one LiveChatFragment, held from construction, and a
 * LiveChatPresenter built fresh and attached to that same fragment, both marked with the
 * PerFragment annotation.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.LiveChatPresenter;
import com.galvaro.jufun.view.fragment.LiveChatFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class LiveChatModule {

    private LiveChatFragment fragment;

    public LiveChatModule(LiveChatFragment fragment) {
        this.fragment = fragment;
    }

    @PerFragment
    @Provides
    LiveChatFragment provideFragment() {
        return this.fragment;
    }

    @PerFragment
    @Provides
    LiveChatPresenter providePresenter() {
        LiveChatPresenter presenter = new LiveChatPresenter();
        // Attaching before the return means every presenter handed out already refers to this
        // module's fragment.
        presenter.attachView(fragment);
        return presenter;
    }
}
