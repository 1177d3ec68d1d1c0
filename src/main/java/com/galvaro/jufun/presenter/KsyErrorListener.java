/*
 * Adapts the KSY player's error callback to the presenter, forwarding the player and both integer
 * error codes in their original order.
 */
package com.galvaro.jufun.presenter;

import com.ksyun.media.player.IMediaPlayer;

// Referenced classes of package com.galvaro.jufun.presenter:
//            LiveActivityPresenter

final class KsyErrorListener
    implements IMediaPlayer.OnErrorListener
{

    private final LiveActivityPresenter presenter;

    private KsyErrorListener(LiveActivityPresenter liveactivitypresenter)
    {
        presenter = liveactivitypresenter;
    }

    private static IMediaPlayer.OnErrorListener get(LiveActivityPresenter liveactivitypresenter)
    {
        return new KsyErrorListener(liveactivitypresenter);
    }

    public static IMediaPlayer.OnErrorListener create(LiveActivityPresenter liveactivitypresenter)
    {
        return new KsyErrorListener(liveactivitypresenter);
    }

    @Override
    public boolean onError(IMediaPlayer imediaplayer, int i, int j)
    {
        // The boolean comes straight from the presenter and is returned unchanged to the player,
        // so whether the error counts as handled is decided there.
        return presenter.onKsyError(imediaplayer, i, j);
    }
}
