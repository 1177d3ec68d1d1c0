/*
 * Forwards a dialog click to the presenter's kick handler, passing the dialog and the index
 * Android reports for the pressed button or list item without interpreting it.
 */
package com.galvaro.jufun.presenter;

import android.content.DialogInterface;

// Referenced classes of package com.galvaro.jufun.presenter:
//            LiveActivityPresenter

final class KickCurrentUserListener
    implements android.content.DialogInterface.OnClickListener
{

    /**
     * This is the only state, and the listener does nothing beyond the one forwarding call, so all
     * behaviour lives in the presenter method.
     */
    private final LiveActivityPresenter presenter;

    private KickCurrentUserListener(LiveActivityPresenter liveactivitypresenter)
    {
        presenter = liveactivitypresenter;
    }

    private static android.content.DialogInterface.OnClickListener get(LiveActivityPresenter liveactivitypresenter)
    {
        return new KickCurrentUserListener(liveactivitypresenter);
    }

    public static android.content.DialogInterface.OnClickListener create(LiveActivityPresenter liveactivitypresenter)
    {
        return new KickCurrentUserListener(liveactivitypresenter);
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        presenter.onKickDialogClick(dialoginterface, i);
    }
}
