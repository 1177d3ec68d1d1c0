/*
 * Supplies the app-level graph: the KratosApplication instance doubles as the Context binding,
 * Navigator is constructed fresh inside its provider, and the image loader comes from
 * DiskImageLoader's own getInstance; every provider here is annotated Singleton.
 */
package com.galvaro.jufun.di.modules;

import android.content.Context;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.navigation.Navigator;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

/**
 * Application-wide bindings, created once in KratosApplication.
 */
@Module
public class ApplicationModule {
    private final KratosApplication application;

    public ApplicationModule(KratosApplication application) {
        this.application = application;
    }

    @Provides
    @Singleton
    Context provideApplicationContext() {
        return this.application;
    }

    @Provides
    @Singleton
    Navigator provideNavigator() {
        return new Navigator();
    }

    @Provides
    @Singleton
    DiskImageLoader provideGameImageLoader() {
        return DiskImageLoader.getInstance();
    }

    /**
     * Memory cache budget in bytes: one eighth of the heap the VM may use.
     */
    public static int assignedMemoryCacheSize() {
        // Example: a 256 MiB cap, 268435456 bytes, gives 33554432, about 32 MiB; the long quotient
        // is narrowed to int.
        return (int) (Runtime.getRuntime().maxMemory() / 8);
    }
}
