/*
 * Adapts the KSY player's prepared callback to the presenter, forwarding the player instance that
 * reported it is prepared.
 */
package com.galvaro.jufun.presenter;

import com.ksyun.media.player.IMediaPlayer;

// Referenced classes of package com.galvaro.jufun.presenter:
//            LiveActivityPresenter

final class KsyPreparedListener
    implements IMediaPlayer.OnPreparedListener
{

    /**
     * Held strongly, so the presenter stays reachable while the player keeps this listener
     * registered.
     */
    private final LiveActivityPresenter presenter;

    private KsyPreparedListener(LiveActivityPresenter liveactivitypresenter)
    {
        presenter = liveactivitypresenter;
    }

    private static IMediaPlayer.OnPreparedListener get(LiveActivityPresenter liveactivitypresenter)
    {
        return new KsyPreparedListener(liveactivitypresenter);
    }

    public static IMediaPlayer.OnPreparedListener create(LiveActivityPresenter liveactivitypresenter)
    {
        return new KsyPreparedListener(liveactivitypresenter);
    }

    @Override
    public void onPrepared(IMediaPlayer imediaplayer)
    {
        // Nothing else happens here, and every step after preparation is left to the presenter's
        // handler.
        presenter.onKsyPrepared(imediaplayer);
    }
}
