/*
 * Dagger module that hands out exactly the Activity passed to its constructor, through a provider
 * annotated PerActivity, with no further setup.
 */
package com.galvaro.jufun.di.modules;

import android.app.Activity;

import com.galvaro.jufun.di.PerActivity;

import dagger.Module;
import dagger.Provides;

@Module
public class ActivityModule {
    private final Activity activity;

    public ActivityModule(Activity activity) {
        this.activity = activity;
    }

    @Provides
    @PerActivity
    Activity activity() {
        return this.activity;
    }
}
