/*
 * Defers the presenter's enter-room error handling until run is called, and the presenter is the
 * only captured value.
 */
package com.galvaro.jufun.presenter;

// Referenced classes of package com.galvaro.jufun.presenter:
//            LiveActivityPresenter

final class OnEnterRoomErrorRunnable3
    implements Runnable
{

    private final LiveActivityPresenter presenter;

    private OnEnterRoomErrorRunnable3(LiveActivityPresenter liveactivitypresenter)
    {
        presenter = liveactivitypresenter;
    }

    private static Runnable get(LiveActivityPresenter liveactivitypresenter)
    {
        return new OnEnterRoomErrorRunnable3(liveactivitypresenter);
    }

    public static Runnable create(LiveActivityPresenter liveactivitypresenter)
    {
        return new OnEnterRoomErrorRunnable3(liveactivitypresenter);
    }

    @Override
    public void run()
    {
        // Has the same effect as the other two enter-room error runnables, with one presenter call
        // per run and no guard against repeats.
        presenter.runEnterRoomError();
    }
}
