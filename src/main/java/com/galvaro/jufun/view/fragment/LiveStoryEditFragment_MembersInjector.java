/*
 * Fills the presenter field of LiveStoryEditFragment from a Provider kept since construction.
 * injectMembers throws NullPointerException for a null fragment and otherwise assigns a presenter
 * fetched from the provider. The static injectPresenter performs the same assignment without the
 * null check.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.LiveStoryEditPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveStoryEditFragment_MembersInjector implements MembersInjector<LiveStoryEditFragment> {
    private final Provider<LiveStoryEditPresenter> presenterProvider;

    public LiveStoryEditFragment_MembersInjector(
            Provider<LiveStoryEditPresenter> presenterProvider) {

        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;

    }

    public static MembersInjector<LiveStoryEditFragment> create
            (Provider<LiveStoryEditPresenter> presenterProvider) {

        return new LiveStoryEditFragment_MembersInjector(presenterProvider);

    }

    @Override
    public void injectMembers(LiveStoryEditFragment instance) {

        if (instance == null) {

            throw new NullPointerException("Cannot inject members into a null reference");

        }

        // A presenter is fetched on each injection; whether it is shared depends on the provider's
        // scope.
        instance.presenter = presenterProvider.get();

    }

    public static void injectPresenter(
            LiveStoryEditFragment instance, Provider<LiveStoryEditPresenter> presenterProvider) {

        instance.presenter = presenterProvider.get();

    }

}
