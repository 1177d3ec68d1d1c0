/*
 * Defers the presenter's enter-room error handling until run is called, capturing only the
 * presenter and no error details.
 */
package com.galvaro.jufun.presenter;

// Referenced classes of package com.galvaro.jufun.presenter:
//            LiveActivityPresenter

final class OnEnterRoomErrorRunnable2
    implements Runnable
{

    private final LiveActivityPresenter presenter;

    private OnEnterRoomErrorRunnable2(LiveActivityPresenter liveactivitypresenter)
    {
        presenter = liveactivitypresenter;
    }

    private static Runnable get(LiveActivityPresenter liveactivitypresenter)
    {
        return new OnEnterRoomErrorRunnable2(liveactivitypresenter);
    }

    public static Runnable create(LiveActivityPresenter liveactivitypresenter)
    {
        return new OnEnterRoomErrorRunnable2(liveactivitypresenter);
    }

    @Override
    public void run()
    {
        // Matches the other two enter-room error runnables call for call, and running it twice
        // calls the presenter twice.
        presenter.runEnterRoomError();
    }
}
