/*
 * Declares a Dagger component at activity scope that builds on ApplicationComponent's bindings and
 * ActivityModule to provide the Activity.
 */
package com.galvaro.jufun.di.components;

import android.app.Activity;

import com.galvaro.jufun.di.PerActivity;
import com.galvaro.jufun.di.modules.ActivityModule;

import dagger.Component;

@PerActivity
@Component(dependencies = ApplicationComponent.class, modules = ActivityModule.class)
public interface ActivityComponent {

    Activity activity();
}
