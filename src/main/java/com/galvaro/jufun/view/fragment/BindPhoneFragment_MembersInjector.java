/*
 * Dagger members injector that assigns BindPhoneFragment's @Inject presenter field from a
 * Provider. That field is what initViewData reads right after its component inject call, so it
 * must be set before any presenter use.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.BindPhonePresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class BindPhoneFragment_MembersInjector implements MembersInjector<BindPhoneFragment> {
  private final Provider<BindPhonePresenter> bindPhonePresenterProvider;

  public BindPhoneFragment_MembersInjector(Provider<BindPhonePresenter> bindPhonePresenterProvider) {  
    // The assert runs only when JVM assertions are enabled; otherwise a null provider is stored
    // and fails later at get().
    assert bindPhonePresenterProvider != null;
    this.bindPhonePresenterProvider = bindPhonePresenterProvider;
  }

  public static MembersInjector<BindPhoneFragment> create(Provider<BindPhonePresenter> bindPhonePresenterProvider) {
      return new BindPhoneFragment_MembersInjector(bindPhonePresenterProvider);
  }

  @Override
  public void injectMembers(BindPhoneFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call takes a fresh get() from the provider; whether that yields a new presenter depends
    // on the provider's scope.
    instance.bindPhonePresenter = bindPhonePresenterProvider.get();
  }

  /**
   * Static form that assigns the one field; unlike injectMembers it has no explicit null check on
   * instance.
   */
  public static void injectBindPhonePresenter(BindPhoneFragment instance, Provider<BindPhonePresenter> bindPhonePresenterProvider) {
    instance.bindPhonePresenter = bindPhonePresenterProvider.get();
  }
}
