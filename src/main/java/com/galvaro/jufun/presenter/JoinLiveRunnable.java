/*
 * Packages a deferred join-live call: two strings captured at creation are handed, in the same
 * order, to the presenter when the runnable executes.
 */
package com.galvaro.jufun.presenter;

// Referenced classes of package com.galvaro.jufun.presenter:
//            LiveActivityPresenter

final class JoinLiveRunnable
    implements Runnable
{

    private final LiveActivityPresenter presenter;
    private final String first;
    private final String second;

    private JoinLiveRunnable(LiveActivityPresenter liveactivitypresenter, String s, String s1)
    {
        presenter = liveactivitypresenter;
        first = s;
        second = s1;
    }

    private static Runnable get(LiveActivityPresenter liveactivitypresenter, String s, String s1)
    {
        return new JoinLiveRunnable(liveactivitypresenter, s, s1);
    }

    public static Runnable create(LiveActivityPresenter liveactivitypresenter, String s, String s1)
    {
        return new JoinLiveRunnable(liveactivitypresenter, s, s1);
    }

    @Override
    public void run()
    {
        // Order matters: first is passed as the first argument and second as the second, so
        // swapping the constructor arguments would swap them here too.
        presenter.runJoinLive(first, second);
    }
}
