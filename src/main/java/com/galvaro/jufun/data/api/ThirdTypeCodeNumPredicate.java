package com.galvaro.jufun.data.api;

import com.annimon.stream.function.Predicate;

/**
 * Matches a ThirdType whose code equals the number given to of(); the match rule itself lives in
 * DataClient.ThirdType.
 */
final class ThirdTypeCodeNumPredicate implements Predicate<DataClient.ThirdType> {

    private final int codeNum;

    public static Predicate of(int codeNum) {
        return create(codeNum);
    }

    private ThirdTypeCodeNumPredicate(int codeNum) {
        this.codeNum = codeNum;
    }

    private static Predicate create(int codeNum) {
        return new ThirdTypeCodeNumPredicate(codeNum);
    }

    @Override
    public boolean test(DataClient.ThirdType value) {
        return DataClient.ThirdType._lambda$codeNumOf$0(codeNum, value);
    }
}
