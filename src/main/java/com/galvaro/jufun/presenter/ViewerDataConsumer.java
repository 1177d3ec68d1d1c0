/*
 * Binds one presenter instance and a Map into a raw Stream Consumer; each value passed to accept
 * is cast to Integer and passed, with the map, to the presenter's _lambda$refreshViewerData$7.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.function.Consumer;

import java.util.Map;

final class ViewerDataConsumer implements Consumer {
    private final LiveFragmentPresenter presenter;
    private final Map map;

    private ViewerDataConsumer(final LiveFragmentPresenter presenter, final Map map) {
        this.presenter = presenter;
        this.map = map;
    }

    private static Consumer of(final LiveFragmentPresenter presenter, final Map map) {
        return new ViewerDataConsumer(presenter, map);
    }

    public static Consumer create(final LiveFragmentPresenter presenter, final Map map) {
        return ViewerDataConsumer.of(presenter, map);
    }

    @Override
    public void accept(final Object value) {
        // A null value passes the Integer cast unchanged, while any other non-Integer value throws
        // ClassCastException.
        this.presenter._lambda$refreshViewerData$7(this.map, (Integer) value);
    }
}
