/*
 * Exposes the TaskCenterFragment held by a TaskCenterFragmentModule as a Dagger Factory. get calls
 * the module's taskCenterFragment method and throws instead of returning null.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.view.fragment.TaskCenterFragment;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class TaskCenterFragmentModule_TaskCenterFragmentFactory
    implements Factory<TaskCenterFragment> {
  private final TaskCenterFragmentModule module;

  public TaskCenterFragmentModule_TaskCenterFragmentFactory(TaskCenterFragmentModule module) {
    // Only checked with assertions enabled; otherwise a null module fails on the first get.
    assert module != null;
    this.module = module;
  }

  @Override
  public TaskCenterFragment get() {
    // A null fragment from the module makes checkNotNull throw a NullPointerException with this
    // message.
    return Preconditions.checkNotNull(
        module.taskCenterFragment(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Same as calling the constructor.
   */
  public static Factory<TaskCenterFragment> create(TaskCenterFragmentModule module) {
    return new TaskCenterFragmentModule_TaskCenterFragmentFactory(module);
  }
}
