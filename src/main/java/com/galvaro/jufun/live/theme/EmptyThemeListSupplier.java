/*
 * A stateless Supplier that returns LiveThemeService.emptyThemeList on each get, so no list is
 * built until one is asked for.
 */
package com.galvaro.jufun.live.theme;

import com.annimon.stream.function.Supplier;
import com.galvaro.jufun.data.api.response.LiveTheme;

import java.util.List;

final class EmptyThemeListSupplier implements Supplier<List<LiveTheme>> {

    /**
     * One instance is shared by every create call.
     */
    private static final EmptyThemeListSupplier instance = new EmptyThemeListSupplier();

    private EmptyThemeListSupplier() {
    }

    static Supplier<List<LiveTheme>> create() {
        return instance;
    }

    @Override
    public List<LiveTheme> get() {
        return LiveThemeService.emptyThemeList();
    }
}
