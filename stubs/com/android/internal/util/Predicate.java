// Stand-in for the hidden platform interface com.android.internal.util.Predicate, which Fresco 0.12
// uses and which newer Android platforms (and Robolectric's android-all 15) no longer ship.
package com.android.internal.util;

public interface Predicate<T> {
    boolean apply(T t);
}
