/*
 * Wraps a TaskCenterFragmentModule as a Dagger Factory: it keeps the module and, on every get(),
 * asks it for a TaskCenterPresenter, turning a null result into a NullPointerException that
 * carries the message below.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.presenter.TaskCenterPresenter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskCenterFragmentModule_TaskCenterPresenterFactory implements Factory<TaskCenterPresenter> {
  private final TaskCenterFragmentModule module;

  public TaskCenterFragmentModule_TaskCenterPresenterFactory(TaskCenterFragmentModule module) {
    // The assert is checked only when JVM assertions are enabled.
    assert module != null;
    this.module = module;
  }

  @Override
  public TaskCenterPresenter get() {
    return Preconditions.checkNotNull(
        module.taskCenterPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<TaskCenterPresenter> create(TaskCenterFragmentModule module) {
    return new TaskCenterFragmentModule_TaskCenterPresenterFactory(module);
  }
}
