/*
 * Tests a SeatUser against one ViewerData chosen at creation by calling the presenter's static
 * _lambda$onViewerAvatarClick$36, so it can serve as a filter over seat users without a presenter
 * instance.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.function.Predicate;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.view.adapter.LiveViewerListAdapter;

final class LiveFragmentPresenter$$Lambda$32 implements Predicate {
    /**
     * The viewer every tested element is compared against for as long as this predicate lives.
     */
    private final LiveViewerListAdapter.ViewerData arg$1;

    private LiveFragmentPresenter$$Lambda$32(LiveViewerListAdapter.ViewerData viewerData) {
        this.arg$1 = viewerData;
    }

    private static Predicate get$Lambda(LiveViewerListAdapter.ViewerData viewerData) {
        return new LiveFragmentPresenter$$Lambda$32(viewerData);
    }

    public static Predicate lambdaFactory$(LiveViewerListAdapter.ViewerData viewerData) {
        return new LiveFragmentPresenter$$Lambda$32(viewerData);
    }

    @Override
    public boolean test(Object obj) {
        // The untyped Predicate hands in a plain Object, which is cast to SeatUser here; an
        // element of another type throws ClassCastException.
        return LiveFragmentPresenter._lambda$onViewerAvatarClick$36(this.arg$1, (SeatUser) obj);
    }
}
