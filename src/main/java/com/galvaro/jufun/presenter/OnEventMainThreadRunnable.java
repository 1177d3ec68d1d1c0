/*
 * Carries a stop-live event into a deferred call: the event is captured when the runnable is built
 * and passed to the presenter's stop handler when it runs.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.event.StopLiveEvent;

// Referenced classes of package com.galvaro.jufun.presenter:
//            LiveActivityPresenter

final class OnEventMainThreadRunnable
    implements Runnable
{

    private final LiveActivityPresenter presenter;
    /**
     * The same event object is kept rather than copied, so changes made to it before run executes
     * are seen by the presenter.
     */
    private final StopLiveEvent event;

    private OnEventMainThreadRunnable(LiveActivityPresenter liveactivitypresenter, StopLiveEvent stoplivevent)
    {
        presenter = liveactivitypresenter;
        event = stoplivevent;
    }

    private static Runnable get(LiveActivityPresenter liveactivitypresenter, StopLiveEvent stoplivevent)
    {
        return new OnEventMainThreadRunnable(liveactivitypresenter, stoplivevent);
    }

    public static Runnable create(LiveActivityPresenter liveactivitypresenter, StopLiveEvent stoplivevent)
    {
        return new OnEventMainThreadRunnable(liveactivitypresenter, stoplivevent);
    }

    @Override
    public void run()
    {
        presenter.runStopLive(event);
    }
}
