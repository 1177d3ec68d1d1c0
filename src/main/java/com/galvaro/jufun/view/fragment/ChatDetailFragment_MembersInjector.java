/*
 * Fills ChatDetailFragment's chatDetailPresenter field for Dagger from a Provider that is stored
 * when the injector is built. Each injectMembers call asks the provider again, so the presenter's
 * sharing depends on how the provider is scoped.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.ChatDetailPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ChatDetailFragment_MembersInjector implements MembersInjector<ChatDetailFragment> {
    private final Provider<ChatDetailPresenter> chatDetailPresenterProvider;

    public ChatDetailFragment_MembersInjector(Provider<ChatDetailPresenter> provider) {
        // The assert runs only when assertions are enabled. Otherwise a null provider goes
        // unnoticed until get() is first called.
        assert provider != null;
        this.chatDetailPresenterProvider = provider;
    }

    public static MembersInjector<ChatDetailFragment> create(Provider<ChatDetailPresenter> provider) {
        return new ChatDetailFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(ChatDetailFragment chatDetailFragment) {
        // Rejects a null fragment before the provider is touched, so a failed injection never
        // requests a presenter.
        if (chatDetailFragment == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        chatDetailFragment.chatDetailPresenter = this.chatDetailPresenterProvider.get();
    }

    /**
     * Works like injectMembers but takes its provider per call and has no null check on the
     * fragment.
     */
    public static void injectChatDetailPresenter(ChatDetailFragment chatDetailFragment, Provider<ChatDetailPresenter> provider) {
        chatDetailFragment.chatDetailPresenter = provider.get();
    }
}
