/*
 * Adapts the KSY player's seek-complete callback to the presenter, forwarding the player instance
 * that finished the seek.
 */
package com.galvaro.jufun.presenter;

import com.ksyun.media.player.IMediaPlayer;

// Referenced classes of package com.galvaro.jufun.presenter:
//            LiveActivityPresenter

final class KsySeekCompleteListener
    implements IMediaPlayer.OnSeekCompleteListener
{

    /**
     * Held strongly, so the presenter stays reachable while the player keeps this listener
     * registered.
     */
    private final LiveActivityPresenter presenter;

    private KsySeekCompleteListener(LiveActivityPresenter liveactivitypresenter)
    {
        presenter = liveactivitypresenter;
    }

    private static IMediaPlayer.OnSeekCompleteListener get(LiveActivityPresenter liveactivitypresenter)
    {
        return new KsySeekCompleteListener(liveactivitypresenter);
    }

    public static IMediaPlayer.OnSeekCompleteListener create(LiveActivityPresenter liveactivitypresenter)
    {
        return new KsySeekCompleteListener(liveactivitypresenter);
    }

    @Override
    public void onSeekComplete(IMediaPlayer imediaplayer)
    {
        // Each seek completion yields exactly one presenter call, with no debouncing of rapid
        // successive seeks.
        presenter.onKsySeekComplete(imediaplayer);
    }
}
