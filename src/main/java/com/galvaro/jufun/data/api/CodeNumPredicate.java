package com.galvaro.jufun.data.api;

import com.annimon.stream.function.Predicate;

/**
 * Matches DataClient.Code entries against the number given at creation; input that is not a Code
 * throws ClassCastException.
 */
final class CodeNumPredicate implements Predicate {
    private final int num;

    private CodeNumPredicate(int num) {
        this.num = num;
    }

    public static Predicate create(int num) {
        return new CodeNumPredicate(num);
    }

    @Override
    public boolean test(Object t) {
        return DataClient.Code._lambda$codeNumOf$0(num, (DataClient.Code) t);
    }
}
