/*
 * Defers the presenter's not-connected display step until the holder of this runnable calls run,
 * and it captures only the presenter.
 */
package com.galvaro.jufun.presenter;

// Referenced classes of package com.galvaro.jufun.presenter:
//            LiveActivityPresenter

final class ShowUnConnectedRunnable
    implements Runnable
{

    private final LiveActivityPresenter presenter;

    private ShowUnConnectedRunnable(LiveActivityPresenter liveactivitypresenter)
    {
        presenter = liveactivitypresenter;
    }

    private static Runnable get(LiveActivityPresenter liveactivitypresenter)
    {
        return new ShowUnConnectedRunnable(liveactivitypresenter);
    }

    public static Runnable create(LiveActivityPresenter liveactivitypresenter)
    {
        return new ShowUnConnectedRunnable(liveactivitypresenter);
    }

    @Override
    public void run()
    {
        // No connection state is checked here, and each run calls the presenter once.
        presenter.runShowUnConnected();
    }
}
