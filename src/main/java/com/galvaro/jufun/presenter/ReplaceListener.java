/*
 * Forwards a dialog click to the presenter's replace handler, passing the dialog and the button or
 * item index Android supplies.
 */
package com.galvaro.jufun.presenter;

import android.content.DialogInterface;

// Referenced classes of package com.galvaro.jufun.presenter:
//            LiveActivityPresenter

final class ReplaceListener
    implements android.content.DialogInterface.OnClickListener
{

    private final LiveActivityPresenter presenter;

    private ReplaceListener(LiveActivityPresenter liveactivitypresenter)
    {
        presenter = liveactivitypresenter;
    }

    private static android.content.DialogInterface.OnClickListener get(LiveActivityPresenter liveactivitypresenter)
    {
        return new ReplaceListener(liveactivitypresenter);
    }

    public static android.content.DialogInterface.OnClickListener create(LiveActivityPresenter liveactivitypresenter)
    {
        return new ReplaceListener(liveactivitypresenter);
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        // Unlike the intent variant, no extra data travels with the click, so the presenter
        // receives only the dialog and the index.
        presenter.onReplaceDialogClick(dialoginterface, i);
    }
}
