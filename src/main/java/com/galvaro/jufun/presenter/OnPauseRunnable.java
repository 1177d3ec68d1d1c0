/*
 * Defers the presenter's pause handling until the holder of this runnable calls run, and no
 * arguments are captured.
 */
package com.galvaro.jufun.presenter;

// Referenced classes of package com.galvaro.jufun.presenter:
//            LiveActivityPresenter

final class OnPauseRunnable
    implements Runnable
{

    private final LiveActivityPresenter presenter;

    private OnPauseRunnable(LiveActivityPresenter liveactivitypresenter)
    {
        presenter = liveactivitypresenter;
    }

    private static Runnable get(LiveActivityPresenter liveactivitypresenter)
    {
        return new OnPauseRunnable(liveactivitypresenter);
    }

    public static Runnable create(LiveActivityPresenter liveactivitypresenter)
    {
        return new OnPauseRunnable(liveactivitypresenter);
    }

    @Override
    public void run()
    {
        // Running it twice calls the presenter twice, and nothing here guards against repeated
        // runs.
        presenter.runOnPause();
    }
}
