/*
 * Routes a dialog click to the presenter's history-live handler. The dialog and the index of the
 * clicked button or item go through untouched, so the presenter decides what each choice means.
 */
package com.galvaro.jufun.presenter;

import android.content.DialogInterface;

// Referenced classes of package com.galvaro.jufun.presenter:
//            LiveActivityPresenter

final class InitHistoryLiveListener
    implements android.content.DialogInterface.OnClickListener
{

    private final LiveActivityPresenter presenter;

    private InitHistoryLiveListener(LiveActivityPresenter liveactivitypresenter)
    {
        presenter = liveactivitypresenter;
    }

    private static android.content.DialogInterface.OnClickListener get(LiveActivityPresenter liveactivitypresenter)
    {
        return new InitHistoryLiveListener(liveactivitypresenter);
    }

    public static android.content.DialogInterface.OnClickListener create(LiveActivityPresenter liveactivitypresenter)
    {
        return new InitHistoryLiveListener(liveactivitypresenter);
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // No state besides the presenter is kept, so one instance can be attached to several
        // buttons of the same dialog.
        presenter.initHistoryLiveDialog(dialoginterface, i);
    }
}
