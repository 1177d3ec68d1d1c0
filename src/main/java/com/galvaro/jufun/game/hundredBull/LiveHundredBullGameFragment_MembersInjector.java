/*
 * Fills the presenter field of LiveHundredBullGameFragment from a Dagger Provider. The constructor
 * stores the provider, and each injectMembers call asks it for a presenter and assigns the result;
 * the static method does the same with a provider passed in directly.
 */
package com.galvaro.jufun.game.hundredBull;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveHundredBullGameFragment_MembersInjector implements MembersInjector<LiveHundredBullGameFragment> {
    private final Provider<LiveHundredBullGameFragmentPresenter> liveGameFragmentPresenterProvider;

    public LiveHundredBullGameFragment_MembersInjector(
            Provider<LiveHundredBullGameFragmentPresenter> provider) {
        // The assert only runs when assertions are enabled; otherwise a null provider is stored
        // and fails later inside injectMembers.
        assert provider != null;
        this.liveGameFragmentPresenterProvider = provider;
    }

    public static MembersInjector<LiveHundredBullGameFragment> create(Provider<LiveHundredBullGameFragmentPresenter> provider) {
        return new LiveHundredBullGameFragment_MembersInjector(provider);
    }

    @Override
    public void injectMembers(LiveHundredBullGameFragment instance) {
        if (instance == null) {
            // A null target fails early with an explicit message rather than at the field
            // assignment.
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // get is called on every injection, so the instance each fragment receives is whatever the
        // provider returns on that call.
        instance.liveGameFragmentPresenter = this.liveGameFragmentPresenterProvider.get();
    }

    public static void injectLiveGameFragmentPresenter(LiveHundredBullGameFragment instance,
            Provider<LiveHundredBullGameFragmentPresenter> provider) {
        // A null instance or provider throws NullPointerException at this line.
        instance.liveGameFragmentPresenter = provider.get();
    }
}
