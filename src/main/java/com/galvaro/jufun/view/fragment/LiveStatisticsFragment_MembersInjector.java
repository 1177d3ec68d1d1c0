/*
 * Sets the presenter field of a LiveStatisticsFragment from a Dagger provider. injectMembers
 * rejects a null instance and then assigns the provider's get result. The static injectPresenter
 * makes the same assignment without that check.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.LiveStatisticsPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveStatisticsFragment_MembersInjector implements MembersInjector<LiveStatisticsFragment> {
    private final Provider<LiveStatisticsPresenter> presenterProvider;

    public LiveStatisticsFragment_MembersInjector(Provider<LiveStatisticsPresenter> presenterProvider) {
        // The assert fires only when assertions are enabled; otherwise a null provider surfaces at
        // the first get.
        assert presenterProvider != null;
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<LiveStatisticsFragment> create(Provider<LiveStatisticsPresenter> presenterProvider) {
        return new LiveStatisticsFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(LiveStatisticsFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.presenter = this.presenterProvider.get();
        }
    }

    public static void injectPresenter(LiveStatisticsFragment instance, Provider<LiveStatisticsPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
