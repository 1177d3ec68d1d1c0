/*
 * Supplies a GroupCessionFragment with its presenter by assigning the presenter field from the
 * stored Provider. injectMembers rejects a null fragment and then makes one Provider.get call,
 * create wraps a provider in a new injector, and the static injectPresenter makes the same
 * assignment without the null check.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.GroupCessionPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class GroupCessionFragment_MembersInjector
    implements MembersInjector<GroupCessionFragment> {
  private final Provider<GroupCessionPresenter> presenterProvider;

  public GroupCessionFragment_MembersInjector(
      Provider<GroupCessionPresenter> presenterProvider) {
    // The assert runs only when Java assertions are enabled; otherwise a null provider is stored
    // and fails at the first get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupCessionFragment> create(
      Provider<GroupCessionPresenter> presenterProvider) {
    return new GroupCessionFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GroupCessionFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      GroupCessionFragment instance, Provider<GroupCessionPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
