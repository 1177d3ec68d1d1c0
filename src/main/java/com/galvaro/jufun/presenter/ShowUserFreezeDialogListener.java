/*
 * Forwards a dialog click to the presenter's user-freeze handler, passing the dialog and the index
 * of the pressed button or item that Android reports.
 */
package com.galvaro.jufun.presenter;

import android.content.DialogInterface;

// Referenced classes of package com.galvaro.jufun.presenter:
//            LiveActivityPresenter

final class ShowUserFreezeDialogListener
    implements android.content.DialogInterface.OnClickListener
{

    /**
     * Held strongly, so the presenter stays reachable for as long as the dialog keeps this
     * listener.
     */
    private final LiveActivityPresenter presenter;

    private ShowUserFreezeDialogListener(LiveActivityPresenter liveactivitypresenter)
    {
        presenter = liveactivitypresenter;
    }

    private static android.content.DialogInterface.OnClickListener get(LiveActivityPresenter liveactivitypresenter)
    {
        return new ShowUserFreezeDialogListener(liveactivitypresenter);
    }

    public static android.content.DialogInterface.OnClickListener create(LiveActivityPresenter liveactivitypresenter)
    {
        return new ShowUserFreezeDialogListener(liveactivitypresenter);
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        presenter.onUserFreezeDialogClick(dialoginterface, i);
    }
}
