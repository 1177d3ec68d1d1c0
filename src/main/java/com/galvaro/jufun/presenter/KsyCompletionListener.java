/*
 * Adapts the KSY media player's completion callback to the presenter, forwarding the player
 * instance that reported completion so the handler can act on it directly.
 */
package com.galvaro.jufun.presenter;

import com.ksyun.media.player.IMediaPlayer;

// Referenced classes of package com.galvaro.jufun.presenter:
//            LiveActivityPresenter

final class KsyCompletionListener
    implements IMediaPlayer.OnCompletionListener
{

    private final LiveActivityPresenter presenter;

    private KsyCompletionListener(LiveActivityPresenter liveactivitypresenter)
    {
        presenter = liveactivitypresenter;
    }

    private static IMediaPlayer.OnCompletionListener get(LiveActivityPresenter liveactivitypresenter)
    {
        return new KsyCompletionListener(liveactivitypresenter);
    }

    public static IMediaPlayer.OnCompletionListener create(LiveActivityPresenter liveactivitypresenter)
    {
        return new KsyCompletionListener(liveactivitypresenter);
    }

    @Override
    public void onCompletion(IMediaPlayer imediaplayer)
    {
        // No state is changed here, and each completion report produces one presenter call.
        presenter.onKsyCompletion(imediaplayer);
    }
}
