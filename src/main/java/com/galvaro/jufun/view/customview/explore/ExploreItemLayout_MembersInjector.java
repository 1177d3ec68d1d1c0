/*
 * Sets ExploreItemLayout.presenter from a Provider. injectMembers rejects a null instance with
 * NullPointerException; the static injectPresenter has no such check. Each call takes a fresh
 * get() from the provider.
 */
package com.galvaro.jufun.view.customview.explore;

import com.galvaro.jufun.presenter.ExploreItemFragmentPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ExploreItemLayout_MembersInjector implements MembersInjector<ExploreItemLayout> {
  private final Provider<ExploreItemFragmentPresenter> presenterProvider;

  public ExploreItemLayout_MembersInjector(Provider<ExploreItemFragmentPresenter> presenterProvider) {  
    // The assert runs only when Java assertions are enabled; otherwise a null provider fails
    // later, at get().
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ExploreItemLayout> create(Provider<ExploreItemFragmentPresenter> presenterProvider) {  
      return new ExploreItemLayout_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ExploreItemLayout instance) {  
    if (instance == null) {  
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(ExploreItemLayout instance, Provider<ExploreItemFragmentPresenter> presenterProvider) {  
    instance.presenter = presenterProvider.get();
  }
}
