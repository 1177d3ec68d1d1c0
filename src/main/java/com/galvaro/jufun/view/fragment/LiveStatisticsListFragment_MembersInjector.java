/*
 * Fills the presenter field of LiveStatisticsListFragment from a Provider held since construction.
 * create and the constructor only store the provider. injectMembers rejects a null fragment, then
 * assigns a presenter fetched from the provider. The static injectPresenter does the same
 * assignment without the null check.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.LiveStatisticsListPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveStatisticsListFragment_MembersInjector implements MembersInjector<LiveStatisticsListFragment> {
    private final Provider<LiveStatisticsListPresenter> presenterProvider;

    public LiveStatisticsListFragment_MembersInjector(
            Provider<LiveStatisticsListPresenter> presenterProvider) {

        assert presenterProvider != null;

        this.presenterProvider = presenterProvider;

    }

    public static MembersInjector<LiveStatisticsListFragment> create
            (Provider<LiveStatisticsListPresenter> presenterProvider) {

        return new LiveStatisticsListFragment_MembersInjector(presenterProvider);

    }

    @Override
    public void injectMembers(LiveStatisticsListFragment instance) {

        if (instance == null) {

            throw new NullPointerException("Cannot inject members into a null reference");

        }

        // Each call fetches from the provider; whether that yields a new presenter depends on the
        // provider's scope.
        instance.presenter = presenterProvider.get();

    }

    public static void injectPresenter(
            LiveStatisticsListFragment instance, Provider<LiveStatisticsListPresenter> presenterProvider) {

        instance.presenter = presenterProvider.get();

    }

}
