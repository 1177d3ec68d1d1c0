/*
 * Supplies a TopFansFragment with its presenter through Dagger. The injector holds a Provider, and
 * each injectMembers call writes the provider's result straight into the fragment's
 * package-visible presenter field.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.TopFansFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopFansFragment_MembersInjector
        implements MembersInjector<TopFansFragment> {
    private final Provider<TopFansFragmentPresenter> topFansFragmentPresenterProvider;

    public TopFansFragment_MembersInjector(
            Provider<TopFansFragmentPresenter> topFansFragmentPresenterProvider) {
        // This check runs only when the JVM has assertions enabled. Otherwise a null provider is
        // stored and the failure shows up later, at get().
        assert topFansFragmentPresenterProvider != null;
        this.topFansFragmentPresenterProvider = topFansFragmentPresenterProvider;
    }

    public static MembersInjector<TopFansFragment> create(
            Provider<TopFansFragmentPresenter> topFansFragmentPresenterProvider) {
        return new TopFansFragment_MembersInjector(topFansFragmentPresenterProvider);
    }

    @Override
    public void injectMembers(TopFansFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The provider is asked again on every call, so the provider's scope decides whether the
        // fragment gets a shared presenter or a new one.
        instance.topFansFragmentPresenter = topFansFragmentPresenterProvider.get();
    }

    /**
     * Sets the same field as injectMembers but has no null check on the instance.
     */
    public static void injectTopFansFragmentPresenter(
            TopFansFragment instance,
            Provider<TopFansFragmentPresenter> topFansFragmentPresenterProvider) {
        instance.topFansFragmentPresenter = topFansFragmentPresenterProvider.get();
    }
}
