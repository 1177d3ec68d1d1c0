/*
 * Injects a TaskCenterPresenter into a TaskCenterFragment's taskCenterPresenter field. The
 * provider is given once, through create or the constructor, and each injectMembers call asks it
 * for a presenter. Whether fragments share one instance therefore depends on the provider.
 * injectTaskCenterPresenter makes the same assignment from a provider the caller passes in.
 */
package com.galvaro.jufun.view.fragment;

import com.galvaro.jufun.presenter.TaskCenterPresenter;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class TaskCenterFragment_MembersInjector implements MembersInjector<TaskCenterFragment> {
  private final Provider<TaskCenterPresenter> taskCenterPresenterProvider;

  public TaskCenterFragment_MembersInjector(
      Provider<TaskCenterPresenter> taskCenterPresenterProvider) {
    assert taskCenterPresenterProvider != null;
    this.taskCenterPresenterProvider = taskCenterPresenterProvider;
  }

  public static MembersInjector<TaskCenterFragment> create(
      Provider<TaskCenterPresenter> taskCenterPresenterProvider) {
    return new TaskCenterFragment_MembersInjector(taskCenterPresenterProvider);
  }

  @Override
  public void injectMembers(TaskCenterFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.taskCenterPresenter = taskCenterPresenterProvider.get();
  }

  public static void injectTaskCenterPresenter(
      TaskCenterFragment instance, Provider<TaskCenterPresenter> taskCenterPresenterProvider) {
    instance.taskCenterPresenter = taskCenterPresenterProvider.get();
  }
}
