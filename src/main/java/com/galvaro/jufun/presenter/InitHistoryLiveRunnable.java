/*
 * Wraps a deferred call to the presenter's history-live step, carrying a single int that is fixed
 * when the runnable is created and read when it runs.
 */
package com.galvaro.jufun.presenter;

// Referenced classes of package com.galvaro.jufun.presenter:
//            LiveActivityPresenter

final class InitHistoryLiveRunnable
    implements Runnable
{

    private final LiveActivityPresenter presenter;
    /**
     * Captured at creation, so later changes to the caller's variable do not affect the value
     * passed in run.
     */
    private final int value;

    private InitHistoryLiveRunnable(LiveActivityPresenter liveactivitypresenter, int i)
    {
        presenter = liveactivitypresenter;
        value = i;
    }

    private static Runnable get(LiveActivityPresenter liveactivitypresenter, int i)
    {
        return new InitHistoryLiveRunnable(liveactivitypresenter, i);
    }

    public static Runnable create(LiveActivityPresenter liveactivitypresenter, int i)
    {
        return new InitHistoryLiveRunnable(liveactivitypresenter, i);
    }

    @Override
    public void run()
    {
        presenter.initHistoryLiveRunnable(value);
    }
}
