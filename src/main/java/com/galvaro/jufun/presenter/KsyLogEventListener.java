/*
 * Adapts the KSY player's log-event callback to the presenter, forwarding the player and the log
 * message string it supplies.
 */
package com.galvaro.jufun.presenter;

import com.ksyun.media.player.IMediaPlayer;

// Referenced classes of package com.galvaro.jufun.presenter:
//            LiveActivityPresenter

final class KsyLogEventListener
    implements IMediaPlayer.OnLogEventListener
{

    /**
     * The presenter is the single destination, and no buffering of log events happens here.
     */
    private final LiveActivityPresenter presenter;

    private KsyLogEventListener(LiveActivityPresenter liveactivitypresenter)
    {
        presenter = liveactivitypresenter;
    }

    private static IMediaPlayer.OnLogEventListener get(LiveActivityPresenter liveactivitypresenter)
    {
        return new KsyLogEventListener(liveactivitypresenter);
    }

    public static IMediaPlayer.OnLogEventListener create(LiveActivityPresenter liveactivitypresenter)
    {
        return new KsyLogEventListener(liveactivitypresenter);
    }

    @Override
    public void onLogEvent(IMediaPlayer imediaplayer, String s)
    {
        // The string is passed as received, including null or empty values, and any filtering or
        // parsing happens in the presenter.
        presenter.onKsyLogEvent(imediaplayer, s);
    }
}
