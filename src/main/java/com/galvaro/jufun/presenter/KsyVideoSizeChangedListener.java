/*
 * Adapts the KSY player's video-size-changed callback to the presenter, forwarding the player and
 * four integer values.
 */
package com.galvaro.jufun.presenter;

import com.ksyun.media.player.IMediaPlayer;

// Referenced classes of package com.galvaro.jufun.presenter:
//            LiveActivityPresenter

final class KsyVideoSizeChangedListener
    implements IMediaPlayer.OnVideoSizeChangedListener
{

    /**
     * This is the only state, and no size values are cached here.
     */
    private final LiveActivityPresenter presenter;

    private KsyVideoSizeChangedListener(LiveActivityPresenter liveactivitypresenter)
    {
        presenter = liveactivitypresenter;
    }

    private static IMediaPlayer.OnVideoSizeChangedListener get(LiveActivityPresenter liveactivitypresenter)
    {
        return new KsyVideoSizeChangedListener(liveactivitypresenter);
    }

    public static IMediaPlayer.OnVideoSizeChangedListener create(LiveActivityPresenter liveactivitypresenter)
    {
        return new KsyVideoSizeChangedListener(liveactivitypresenter);
    }

    @Override
    public void onVideoSizeChanged(IMediaPlayer imediaplayer, int i, int j, int k, int l)
    {
        // The four ints are passed in the exact order the player supplies them. All four share the
        // same type, so reordering them here would silently hand the presenter mismatched values.
        presenter.onKsyVideoSizeChanged(imediaplayer, i, j, k, l);
    }
}
