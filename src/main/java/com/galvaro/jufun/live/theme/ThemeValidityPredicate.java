/*
 * A Predicate that keeps a LiveTheme only when LiveThemeService.isValidTheme returns true for it.
 */
package com.galvaro.jufun.live.theme;

import com.annimon.stream.function.Predicate;
import com.galvaro.jufun.data.api.response.LiveTheme;

final class ThemeValidityPredicate implements Predicate<LiveTheme> {

    private final LiveThemeService service;

    private ThemeValidityPredicate(LiveThemeService service) {
        this.service = service;
    }

    /**
     * isValidTheme is an instance method, so each predicate is bound to one service, unlike the
     * shared stateless singletons.
     */
    static Predicate<LiveTheme> create(LiveThemeService service) {
        return new ThemeValidityPredicate(service);
    }

    @Override
    public boolean test(LiveTheme liveTheme) {
        return service.isValidTheme(liveTheme);
    }
}
