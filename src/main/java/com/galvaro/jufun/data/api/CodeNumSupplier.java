package com.galvaro.jufun.data.api;

import com.annimon.stream.function.Supplier;

/**
 * Asks DataClient for the value tied to the given number only when get() is called.
 */
final class CodeNumSupplier implements Supplier {
    private final int num;

    private CodeNumSupplier(int num) {
        this.num = num;
    }

    public static Supplier create(int num) {
        return new CodeNumSupplier(num);
    }

    @Override
    public Object get() {
        return DataClient.Code._lambda$codeNumOf$1(num);
    }
}
