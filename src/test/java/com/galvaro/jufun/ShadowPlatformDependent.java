package com.galvaro.jufun;

import android.os.Build;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * RxJava 1 reads the Android API level from android.os.Build$VERSION through the JVM's system
 * class loader, which under Robolectric holds the plain android-all classes whose Build cannot
 * initialize (native SystemProperties), so the first Schedulers.io()/computation() fails with an
 * UnsatisfiedLinkError. Here it reads the level of the Android that Robolectric runs, as it does on
 * a device. Registered in robolectric.properties.
 */
@Implements(className = "rx.internal.util.PlatformDependent", isInAndroidSdk = false)
public class ShadowPlatformDependent {

    @Implementation
    protected static int resolveAndroidApiVersion() {
        return Build.VERSION.SDK_INT;
    }
}
