/*
 * Dagger module that stores one TaskCenterFragment and provides it plus a TaskCenterPresenter
 * attached to it, both marked PerFragment. Unlike the other modules here, its methods carry no
 * provide prefix, and the factory calls them by these exact names.
 */
package com.galvaro.jufun.di.modules;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.presenter.TaskCenterPresenter;
import com.galvaro.jufun.view.fragment.TaskCenterFragment;

import dagger.Module;
import dagger.Provides;

@Module
public class TaskCenterFragmentModule {

    /**
     * Read by both binding methods; a null here makes the fragment factory's get throw.
     */
    private TaskCenterFragment taskCenterFragment;

    public TaskCenterFragmentModule(TaskCenterFragment taskCenterFragment) {
        this.taskCenterFragment = taskCenterFragment;
    }

    @PerFragment
    @Provides
    TaskCenterFragment taskCenterFragment() {
        return this.taskCenterFragment;
    }

    @PerFragment
    @Provides
    TaskCenterPresenter taskCenterPresenter() {
        TaskCenterPresenter taskCenterPresenter = new TaskCenterPresenter();
        // The fragment is attached before the return; each call creates and attaches a new
        // presenter.
        taskCenterPresenter.attachView(this.taskCenterFragment);
        return taskCenterPresenter;
    }
}
