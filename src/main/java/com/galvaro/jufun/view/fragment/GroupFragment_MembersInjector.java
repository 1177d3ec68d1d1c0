/*
 * Fills `GroupFragment`'s injected presenter field from a `Provider`. `create` wraps a provider in
 * an injector. `injectMembers` rejects a null fragment and then assigns `provider.get()`, and the
 * static helper does the same assignment without the null check. Each call asks the provider
 * again, so whether the same presenter comes back depends on how the provider is scoped.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.GroupFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupFragment_MembersInjector implements MembersInjector<GroupFragment> {
  private final Provider<GroupFragmentPresenter> groupFragmentPresenterProvider;

  public GroupFragment_MembersInjector(
      Provider<GroupFragmentPresenter> groupFragmentPresenterProvider) {
    // This check only runs when Java assertions are enabled; otherwise a null provider is stored
    // and fails later at `get()`.
    assert groupFragmentPresenterProvider != null;
    this.groupFragmentPresenterProvider = groupFragmentPresenterProvider;
  }

  public static MembersInjector<GroupFragment> create(
      Provider<GroupFragmentPresenter> groupFragmentPresenterProvider) {
    return new GroupFragment_MembersInjector(groupFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(GroupFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes the package-visible field directly, which is why this class shares the fragment's
    // package.
    instance.groupFragmentPresenter = groupFragmentPresenterProvider.get();
  }

  public static void injectGroupFragmentPresenter(
      GroupFragment instance, Provider<GroupFragmentPresenter> groupFragmentPresenterProvider) {
    instance.groupFragmentPresenter = groupFragmentPresenterProvider.get();
  }
}
