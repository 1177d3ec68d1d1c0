/*
 * Defers the presenter's enter-room error handling until whatever code holds this runnable calls
 * run, and it carries no data of its own.
 */
package com.galvaro.jufun.presenter;

// Referenced classes of package com.galvaro.jufun.presenter:
//            LiveActivityPresenter

final class OnEnterRoomErrorRunnable1
    implements Runnable
{

    private final LiveActivityPresenter presenter;

    private OnEnterRoomErrorRunnable1(LiveActivityPresenter liveactivitypresenter)
    {
        presenter = liveactivitypresenter;
    }

    private static Runnable get(LiveActivityPresenter liveactivitypresenter)
    {
        return new OnEnterRoomErrorRunnable1(liveactivitypresenter);
    }

    public static Runnable create(LiveActivityPresenter liveactivitypresenter)
    {
        return new OnEnterRoomErrorRunnable1(liveactivitypresenter);
    }

    @Override
    public void run()
    {
        // Makes the same presenter call as the other two enter-room error runnables, so the three
        // behave alike, and each run triggers one call.
        presenter.runEnterRoomError();
    }
}
