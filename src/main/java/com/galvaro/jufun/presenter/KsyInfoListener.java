/*
 * Adapts the KSY player's info callback to the presenter, passing the player and the two integer
 * values it reports without inspecting them.
 */
package com.galvaro.jufun.presenter;

import com.ksyun.media.player.IMediaPlayer;

// Referenced classes of package com.galvaro.jufun.presenter:
//            LiveActivityPresenter

final class KsyInfoListener
    implements IMediaPlayer.OnInfoListener
{

    private final LiveActivityPresenter presenter;

    private KsyInfoListener(LiveActivityPresenter liveactivitypresenter)
    {
        presenter = liveactivitypresenter;
    }

    private static IMediaPlayer.OnInfoListener get(LiveActivityPresenter liveactivitypresenter)
    {
        return new KsyInfoListener(liveactivitypresenter);
    }

    public static IMediaPlayer.OnInfoListener create(LiveActivityPresenter liveactivitypresenter)
    {
        return new KsyInfoListener(liveactivitypresenter);
    }

    @Override
    public boolean onInfo(IMediaPlayer imediaplayer, int i, int j)
    {
        // Returns the presenter's boolean unchanged, so the player sees exactly the presenter's
        // answer for each info report.
        return presenter.onKsyInfo(imediaplayer, i, j);
    }
}
