/*
 * Defers the presenter's live-URL update for the player until the holder of this runnable calls
 * run. No URL is captured, so the presenter supplies whatever value it holds at run time.
 */
package com.galvaro.jufun.presenter;

// Referenced classes of package com.galvaro.jufun.presenter:
//            LiveActivityPresenter

final class UpdatePlayerLiveUrlRunnable
    implements Runnable
{

    private final LiveActivityPresenter presenter;

    private UpdatePlayerLiveUrlRunnable(LiveActivityPresenter liveactivitypresenter)
    {
        presenter = liveactivitypresenter;
    }

    private static Runnable get(LiveActivityPresenter liveactivitypresenter)
    {
        return new UpdatePlayerLiveUrlRunnable(liveactivitypresenter);
    }

    public static Runnable create(LiveActivityPresenter liveactivitypresenter)
    {
        return new UpdatePlayerLiveUrlRunnable(liveactivitypresenter);
    }

    @Override
    public void run()
    {
        presenter.runUpdatePlayerLiveUrl();
    }
}
