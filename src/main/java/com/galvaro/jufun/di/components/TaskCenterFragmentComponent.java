/*
 * Dagger component built from TaskCenterFragmentModule, annotated PerFragment; inject sets a
 * TaskCenterFragment's injected members and returns the fragment, and presenter supplies
 * TaskCenterPresenter.
 */
package com.galvaro.jufun.di.components;

import com.galvaro.jufun.di.PerFragment;
import com.galvaro.jufun.di.modules.TaskCenterFragmentModule;
import com.galvaro.jufun.presenter.TaskCenterPresenter;
import com.galvaro.jufun.view.fragment.TaskCenterFragment;

import dagger.Component;

@PerFragment
@Component(modules = TaskCenterFragmentModule.class)
public interface TaskCenterFragmentComponent {
    TaskCenterFragment inject(TaskCenterFragment taskCenterFragment);

    TaskCenterPresenter presenter();
}
