/*
 * Fills the presenter field of a FollowAndFansFragment from a Dagger Provider held since
 * construction. injectMembers rejects a null fragment, then calls get() on the stored provider
 * once per injection. The static helper does the same assignment with a provider passed in, but
 * skips the null check. Whether fragments share one presenter depends on what the provider returns
 * from get().
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.FollowAndFansFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class FollowAndFansFragment_MembersInjector implements MembersInjector<FollowAndFansFragment> {
  private final Provider<FollowAndFansFragmentPresenter> followAndFansFragmentPresenterProvider;

  public FollowAndFansFragment_MembersInjector(
      Provider<FollowAndFansFragmentPresenter> followAndFansFragmentPresenterProvider) {
    // This check runs only when the JVM has assertions enabled; otherwise a null provider is
    // stored and fails later, at the first get().
    assert followAndFansFragmentPresenterProvider != null;
    this.followAndFansFragmentPresenterProvider = followAndFansFragmentPresenterProvider;
  }

  public static MembersInjector<FollowAndFansFragment> create(
      Provider<FollowAndFansFragmentPresenter> followAndFansFragmentPresenterProvider) {
    return new FollowAndFansFragment_MembersInjector(followAndFansFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(FollowAndFansFragment instance) {
    // A null fragment fails here with a message, rather than as a bare field-access
    // NullPointerException.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.followAndFansFragmentPresenter = followAndFansFragmentPresenterProvider.get();
  }

  public static void injectFollowAndFansFragmentPresenter(
      FollowAndFansFragment instance,
      Provider<FollowAndFansFragmentPresenter> followAndFansFragmentPresenterProvider) {
    instance.followAndFansFragmentPresenter = followAndFansFragmentPresenterProvider.get();
  }
}
