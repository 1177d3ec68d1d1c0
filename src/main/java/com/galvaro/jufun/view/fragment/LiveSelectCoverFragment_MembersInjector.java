/*
 * Fills the presenter field of a LiveSelectCoverFragment from a Dagger Provider. create or the
 * constructor stores the provider once. Each injectMembers call then asks it for a presenter and
 * writes the result straight into the fragment's field.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.LiveSelectCoverFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveSelectCoverFragment_MembersInjector implements MembersInjector<LiveSelectCoverFragment> {
    private final Provider<LiveSelectCoverFragmentPresenter> liveSelectCoverFragmentPresenterProvider;

    public LiveSelectCoverFragment_MembersInjector(
            Provider<LiveSelectCoverFragmentPresenter> liveSelectCoverFragmentPresenterProvider) {
        // This check runs only when the JVM has assertions enabled, so on a normal run a null
        // provider is first noticed when get() is called during injection.
        assert liveSelectCoverFragmentPresenterProvider != null;
        this.liveSelectCoverFragmentPresenterProvider = liveSelectCoverFragmentPresenterProvider;
    }

    public static MembersInjector<LiveSelectCoverFragment> create(
            Provider<LiveSelectCoverFragmentPresenter> liveSelectCoverFragmentPresenterProvider) {
        return new LiveSelectCoverFragment_MembersInjector(liveSelectCoverFragmentPresenterProvider);
    }

    @Override
    public void injectMembers(LiveSelectCoverFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Every call makes a fresh get() call, so whether two fragments end up sharing one
        // presenter is decided by the provider's scope.
        instance.liveSelectCoverFragmentPresenter = liveSelectCoverFragmentPresenterProvider.get();
    }

    /**
     * Sets only this one field from a caller-supplied provider and, unlike injectMembers, does no
     * null check on instance first.
     */
    public static void injectLiveSelectCoverFragmentPresenter(
            LiveSelectCoverFragment instance, Provider<LiveSelectCoverFragmentPresenter> liveSelectCoverFragmentPresenterProvider) {
        instance.liveSelectCoverFragmentPresenter = liveSelectCoverFragmentPresenterProvider.get();
    }
}
