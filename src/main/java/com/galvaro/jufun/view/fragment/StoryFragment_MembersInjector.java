/*
 * Fills StoryFragment's storyPresenter field for Dagger. create wraps a Provider; injectMembers
 * rejects a null fragment, then assigns a presenter obtained from that Provider.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.StoryPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class StoryFragment_MembersInjector implements MembersInjector<StoryFragment> {
  private final Provider<StoryPresenter> storyPresenterProvider;

  public StoryFragment_MembersInjector(Provider<StoryPresenter> storyPresenterProvider) {  
    // The assert checks only when assertions are enabled; otherwise a null provider fails later,
    // inside injectMembers.
    assert storyPresenterProvider != null;
    this.storyPresenterProvider = storyPresenterProvider;
  }

  public static MembersInjector<StoryFragment> create(Provider<StoryPresenter> storyPresenterProvider) {  
      return new StoryFragment_MembersInjector(storyPresenterProvider);
  }

  @Override
  public void injectMembers(StoryFragment instance) {  
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.storyPresenter = storyPresenterProvider.get();
  }

  /**
   * Unlike injectMembers, this performs no null check on instance.
   */
  public static void injectStoryPresenter(StoryFragment instance, Provider<StoryPresenter> storyPresenterProvider) {  
    instance.storyPresenter = storyPresenterProvider.get();
  }
}
