/*
 * Dagger members injector that assigns BlackFragment's @Inject presenter field from a Provider.
 * That field is what initViewData uses right after its component inject call, so it must be set
 * before the presenter's init runs.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.BlackFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BlackFragment_MembersInjector implements MembersInjector<BlackFragment> {
  private final Provider<BlackFragmentPresenter> blackFragmentPresenterProvider;

  public BlackFragment_MembersInjector(Provider<BlackFragmentPresenter> blackFragmentPresenterProvider) {  
    // The assert runs only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert blackFragmentPresenterProvider != null;
    this.blackFragmentPresenterProvider = blackFragmentPresenterProvider;
  }

  public static MembersInjector<BlackFragment> create(Provider<BlackFragmentPresenter> blackFragmentPresenterProvider) {
      return new BlackFragment_MembersInjector(blackFragmentPresenterProvider);
  }

  @Override
  public void injectMembers(BlackFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get() from the provider; whether that yields a new presenter depends
    // on the provider's scope.
    instance.blackFragmentPresenter = blackFragmentPresenterProvider.get();
  }

  /**
   * Static form that assigns the one field; unlike injectMembers it has no explicit null check on
   * instance.
   */
  public static void injectBlackFragmentPresenter(BlackFragment instance, Provider<BlackFragmentPresenter> blackFragmentPresenterProvider) {
    instance.blackFragmentPresenter = blackFragmentPresenterProvider.get();
  }
}
