/*
 * Success callback that holds a presenter and a CreatePrivateLiveSettingEvent and, when called,
 * passes that event together with the result to presenter._lambda$null$2.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.event.CreatePrivateLiveSettingEvent;

final class LiveActivityPresenterCreatePrivateLiveSuccessCallback implements DataSuccessCallback {

    private final LiveActivityPresenter presenter;
    private final CreatePrivateLiveSettingEvent event;

    private LiveActivityPresenterCreatePrivateLiveSuccessCallback(LiveActivityPresenter presenter, CreatePrivateLiveSettingEvent event) {
        this.presenter = presenter;
        this.event = event;
    }

    /**
     * Returns a new object on each call, since each one carries its own presenter and event pair.
     */
    public static DataSuccessCallback lambdaFactory$(LiveActivityPresenter presenter, CreatePrivateLiveSettingEvent event) {
        return new LiveActivityPresenterCreatePrivateLiveSuccessCallback(presenter, event);
    }

    @Override
    public void success(Object note) {
        // The result is cast to Void before it is forwarded; any other type throws
        // ClassCastException.
        presenter._lambda$null$2(event, (Void) note);
    }
}
