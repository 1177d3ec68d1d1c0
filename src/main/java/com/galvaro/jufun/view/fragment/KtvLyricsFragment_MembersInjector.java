/*
 * Fills KtvLyricsFragment's package-private presenter field from a Provider. Each injectMembers
 * call takes a new value from provider.get(). The constructor's assert only checks the provider
 * when Java assertions are on. injectMembers rejects a null fragment with a NullPointerException.
 * The static injectKtvLyricsFragmentPresenter sets the same field without that check.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.KtvLyricsFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class KtvLyricsFragment_MembersInjector implements MembersInjector<KtvLyricsFragment> {
    private final Provider<KtvLyricsFragmentPresenter> ktvLyricsFragmentPresenterProvider;

    public KtvLyricsFragment_MembersInjector(Provider<KtvLyricsFragmentPresenter> ktvLyricsFragmentPresenterProvider) {
        assert ktvLyricsFragmentPresenterProvider != null;
        this.ktvLyricsFragmentPresenterProvider = ktvLyricsFragmentPresenterProvider;
    }

    public static MembersInjector<KtvLyricsFragment> create(Provider<KtvLyricsFragmentPresenter> ktvLyricsFragmentPresenterProvider) {
        return new KtvLyricsFragment_MembersInjector(ktvLyricsFragmentPresenterProvider);
    }

    @Override
    public void injectMembers(KtvLyricsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.ktvLyricsFragmentPresenter = ktvLyricsFragmentPresenterProvider.get();
        }
    }

    public static void injectKtvLyricsFragmentPresenter(KtvLyricsFragment instance, Provider<KtvLyricsFragmentPresenter> ktvLyricsFragmentPresenterProvider) {
        instance.ktvLyricsFragmentPresenter = ktvLyricsFragmentPresenterProvider.get();
    }
}
