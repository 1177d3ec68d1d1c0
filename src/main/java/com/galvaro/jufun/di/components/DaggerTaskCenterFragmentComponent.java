/*
 * Gives a TaskCenterFragment its TaskCenterPresenter via Dagger. The Builder holds the required
 * TaskCenterFragmentModule, and build() throws IllegalStateException if it was never set.
 * initialize() then makes one DoubleCheck provider from the module's factory and feeds it to the
 * fragment's members injector. Because inject() and presenter() share that provider, a single
 * component hands out only one presenter instance.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.modules.TaskCenterFragmentModule;
import com.galvaro.jufun.di.modules.TaskCenterFragmentModule_TaskCenterPresenterFactory;
import com.galvaro.jufun.presenter.TaskCenterPresenter;
import com.galvaro.jufun.view.fragment.TaskCenterFragment;
import com.galvaro.jufun.view.fragment.TaskCenterFragment_MembersInjector;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerTaskCenterFragmentComponent implements TaskCenterFragmentComponent {
  private Provider<TaskCenterPresenter> taskCenterPresenterProvider;

  private MembersInjector<TaskCenterFragment> taskCenterFragmentMembersInjector;

  private DaggerTaskCenterFragmentComponent(Builder builder) {
    assert builder != null;
    initialize(builder);
  }

  public static Builder builder() {
    return new Builder();
  }

  private void initialize(final Builder builder) {

    // The module factory would create a presenter on each get(). DoubleCheck keeps the first
    // result and returns it afterwards.
    this.taskCenterPresenterProvider =
        DoubleCheck.provider(
            TaskCenterFragmentModule_TaskCenterPresenterFactory.create(
                builder.taskCenterFragmentModule));

    // Order matters: this reads taskCenterPresenterProvider, which has to be assigned first.
    this.taskCenterFragmentMembersInjector =
        TaskCenterFragment_MembersInjector.create(taskCenterPresenterProvider);
  }

  @Override
  public TaskCenterFragment inject(TaskCenterFragment taskCenterFragment) {
    taskCenterFragmentMembersInjector.injectMembers(taskCenterFragment);
    return taskCenterFragment;
  }

  @Override
  public TaskCenterPresenter presenter() {
    // The first call here, or the first injection, creates the presenter. Later calls reuse it.
    return taskCenterPresenterProvider.get();
  }

  public static final class Builder {
    private TaskCenterFragmentModule taskCenterFragmentModule;

    private Builder() {}

    public TaskCenterFragmentComponent build() {
      // The message names the module class by its canonical name, so the missing setter is easy to
      // spot.
      if (taskCenterFragmentModule == null) {
        throw new IllegalStateException(
            TaskCenterFragmentModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerTaskCenterFragmentComponent(this);
    }

    public Builder taskCenterFragmentModule(TaskCenterFragmentModule taskCenterFragmentModule) {
      // Rejects null immediately with NullPointerException and returns the builder for chained
      // calls.
      this.taskCenterFragmentModule = Preconditions.checkNotNull(taskCenterFragmentModule);
      return this;
    }
  }
}
