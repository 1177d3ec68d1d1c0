/*
 * SeatUser predicate for annimon Stream: test returns exactly what the presenter's
 * _lambda$initGame$11 returns, so when the predicate is used in filter, a seat user is kept only
 * if that method yields true.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.function.Predicate;
import com.galvaro.jufun.data.api.socket.response.SeatUser;

final class SeatUserFilter implements Predicate<SeatUser> {
    private final LiveFragmentPresenter presenter;

    private SeatUserFilter(LiveFragmentPresenter presenter) {
        this.presenter = presenter;
    }

    private static Predicate<SeatUser> of(LiveFragmentPresenter presenter) {
        return new SeatUserFilter(presenter);
    }

    public static Predicate<SeatUser> lambdaFactory$(LiveFragmentPresenter presenter) {
        return of(presenter);
    }

    @Override
    public boolean test(SeatUser currentUser) {
        return presenter._lambda$initGame$11(currentUser);
    }
}
