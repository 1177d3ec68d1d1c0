/*
 * Supplies a TopFragment with its TopFragmentPresenter through Dagger. The injector keeps a
 * Provider, and each injectMembers call assigns the provider's result directly to the fragment's
 * package-visible field.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.TopFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TopFragment_MembersInjector
        implements MembersInjector<TopFragment> {
    private final Provider<TopFragmentPresenter> topFragmentPresenterProvider;

    public TopFragment_MembersInjector(
            Provider<TopFragmentPresenter> topFragmentPresenterProvider) {
        // Checked only when assertions are enabled. Otherwise a null provider fails at the first
        // get().
        assert topFragmentPresenterProvider != null;
        this.topFragmentPresenterProvider = topFragmentPresenterProvider;
    }

    public static MembersInjector<TopFragment> create(
            Provider<TopFragmentPresenter> topFragmentPresenterProvider) {
        return new TopFragment_MembersInjector(topFragmentPresenterProvider);
    }

    @Override
    public void injectMembers(TopFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Called once per injection. Every call asks the provider again, so repeated injection may
        // replace the presenter the fragment already holds.
        instance.topFragmentPresenter = topFragmentPresenterProvider.get();
    }

    /**
     * Does the same assignment without the null check on instance, so a null instance throws a
     * NullPointerException at the field write.
     */
    public static void injectTopFragmentPresenter(
            TopFragment instance, Provider<TopFragmentPresenter> topFragmentPresenterProvider) {
        instance.topFragmentPresenter = topFragmentPresenterProvider.get();
    }
}
