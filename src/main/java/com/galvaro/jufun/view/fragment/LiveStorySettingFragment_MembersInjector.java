/*
 * Fills the fragment's presenter field from a provider, either through an injector instance or
 * through the static injectPresenter helper.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.LiveStorySettingPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class LiveStorySettingFragment_MembersInjector
  implements MembersInjector<LiveStorySettingFragment> {
  private final Provider<LiveStorySettingPresenter> presenterProvider;

  public LiveStorySettingFragment_MembersInjector(
      Provider<LiveStorySettingPresenter> presenterProvider) {  
    // Java assert runs only with assertions enabled, so otherwise a null provider surfaces later,
    // at get.
    assert presenterProvider != null;
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LiveStorySettingFragment> create(
      Provider<LiveStorySettingPresenter> presenterProvider) {  
    return new LiveStorySettingFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LiveStorySettingFragment instance) {
    // Rejects null explicitly; the static helper below has no such check and fails with a plain
    // NullPointerException on the field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(LiveStorySettingFragment instance,
      Provider<LiveStorySettingPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
