/*
 * Declares the singleton Dagger component built from ApplicationModule. It exposes the Context and
 * fills the injected fields of a BaseActivity.
 */
package com.galvaro.jufun.di.components;

import android.content.Context;

import com.galvaro.jufun.di.modules.ApplicationModule;
import com.galvaro.jufun.view.activity.BaseActivity;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = ApplicationModule.class)
public interface ApplicationComponent {
    Context context();

    void inject(BaseActivity baseActivity);
}
