/*
 * Stateless annimon-stream BiFunction that combines two Integer values through the static
 * _lambda$getUnReadCount$70 and returns its result as Object. One shared instance is reused.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.function.BiFunction;

final /* synthetic */ class LiveFragmentPresenter$$Lambda$58 implements BiFunction {
    private static final LiveFragmentPresenter$$Lambda$58 instance = new LiveFragmentPresenter$$Lambda$58();

    private LiveFragmentPresenter$$Lambda$58() {
    }

    public static BiFunction lambdaFactory$() {
        return instance;
    }

    @Override
    public Object apply(Object obj, Object obj2) {
        // Both arguments are cast to Integer, so callers must supply Integer values or null.
        return LiveFragmentPresenter._lambda$getUnReadCount$70((Integer) obj, (Integer) obj2);
    }
}
