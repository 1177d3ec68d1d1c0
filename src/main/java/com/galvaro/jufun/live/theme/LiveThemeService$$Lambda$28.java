/*
 * Supplier that keeps a reference to one List. Whenever get is called, it returns what
 * LiveThemeService._lambda$showIcon$32 produces for that list, so repeated gets repeat the call.
 */
package com.galvaro.jufun.live.theme;

import com.annimon.stream.function.Supplier;

import java.util.List;

final class LiveThemeService$$Lambda$28 implements Supplier {
    private final List arg$1;

    private LiveThemeService$$Lambda$28(List list) {
        this.arg$1 = list;
    }

    private static Supplier get$Lambda(List list) {
        return new LiveThemeService$$Lambda$28(list);
    }

    public static Supplier lambdaFactory$(List list) {
        return new LiveThemeService$$Lambda$28(list);
    }

    @Override
    public Object get() {
        return LiveThemeService._lambda$showIcon$32(this.arg$1);
    }
}
