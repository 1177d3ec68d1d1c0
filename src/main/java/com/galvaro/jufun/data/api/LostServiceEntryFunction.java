package com.galvaro.jufun.data.api;

import com.annimon.stream.function.BiFunction;

import java.util.Map;

/**
 * Holds no state, so one shared instance serves all callers; the arguments must be an Integer and
 * a Map.Entry.
 */
final class LostServiceEntryFunction implements BiFunction {
    private static final LostServiceEntryFunction instance = new LostServiceEntryFunction();

    private LostServiceEntryFunction() {}

    public static BiFunction create() {
        return instance;
    }

    @Override
    public Object apply(Object t, Object u) {
        return DataClient._lambda$checkShowLostServiceDialog$13((Integer) t, (Map.Entry) u);
    }
}
