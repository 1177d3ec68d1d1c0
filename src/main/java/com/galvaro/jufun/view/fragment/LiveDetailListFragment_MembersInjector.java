/*
 * A Dagger members injector that fills the detail list fragment's presenter field from a Provider.
 * The fragment gets its presenter either through injectMembers or through the static helper, and
 * each call asks the provider for a value.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.LiveDetailListFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveDetailListFragment_MembersInjector implements MembersInjector<LiveDetailListFragment> {
    private final Provider<LiveDetailListFragmentPresenter> liveDetailListFragmentPresenterProvider;

    public LiveDetailListFragment_MembersInjector(Provider<LiveDetailListFragmentPresenter> liveDetailListFragmentPresenterProvider) {
        // This check on the provider runs only when assertions are enabled at runtime.
        assert liveDetailListFragmentPresenterProvider != null;
        this.liveDetailListFragmentPresenterProvider = liveDetailListFragmentPresenterProvider;
    }

    public static MembersInjector<LiveDetailListFragment> create(Provider<LiveDetailListFragmentPresenter> liveDetailListFragmentPresenterProvider) {
        return new LiveDetailListFragment_MembersInjector(liveDetailListFragmentPresenterProvider);
    }

    @Override
    public void injectMembers(LiveDetailListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // The field is set directly, so it must be visible to this class in the same package.
        instance.liveDetailListFragmentPresenter = liveDetailListFragmentPresenterProvider.get();
    }

    /**
     * Sets the field from the given provider without needing an injector instance. It has no
     * explicit null check on the fragment, so a null fragment fails at the field write.
     */
    public static void injectLiveDetailListFragmentPresenter(LiveDetailListFragment instance, Provider<LiveDetailListFragmentPresenter> liveDetailListFragmentPresenterProvider) {
        instance.liveDetailListFragmentPresenter = liveDetailListFragmentPresenterProvider.get();
    }
}
