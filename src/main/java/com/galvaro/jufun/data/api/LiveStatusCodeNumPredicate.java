package com.galvaro.jufun.data.api;

import com.annimon.stream.function.Predicate;

/**
 * Tests each DataClient.LiveStatus against the number fixed at creation; other element types throw
 * ClassCastException.
 */
final class LiveStatusCodeNumPredicate implements Predicate {
    private final int num;

    private LiveStatusCodeNumPredicate(int num) {
        this.num = num;
    }

    public static Predicate create(int num) {
        return new LiveStatusCodeNumPredicate(num);
    }

    @Override
    public boolean test(Object t) {
        return DataClient.LiveStatus._lambda$codeNumOf$0(num, (DataClient.LiveStatus) t);
    }
}
