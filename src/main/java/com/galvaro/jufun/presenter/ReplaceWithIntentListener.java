/*
 * Carries an Intent into a dialog click. The Intent is fixed when the listener is built, and on
 * click the presenter receives it together with the dialog and the pressed index.
 */
package com.galvaro.jufun.presenter;

import android.content.DialogInterface;
import android.content.Intent;

// Referenced classes of package com.galvaro.jufun.presenter:
//            LiveActivityPresenter

final class ReplaceWithIntentListener
    implements android.content.DialogInterface.OnClickListener
{

    private final LiveActivityPresenter presenter;
    /**
     * Stored by reference, so extras added to the Intent after construction but before the click
     * are visible to the presenter.
     */
    private final Intent intent;

    private ReplaceWithIntentListener(LiveActivityPresenter liveactivitypresenter, Intent intent1)
    {
        presenter = liveactivitypresenter;
        intent = intent1;
    }

    private static android.content.DialogInterface.OnClickListener get(LiveActivityPresenter liveactivitypresenter, Intent intent1)
    {
        return new ReplaceWithIntentListener(liveactivitypresenter, intent1);
    }

    public static android.content.DialogInterface.OnClickListener create(LiveActivityPresenter liveactivitypresenter, Intent intent1)
    {
        return new ReplaceWithIntentListener(liveactivitypresenter, intent1);
    }

    @Override
    public void onClick(DialogInterface dialoginterface, int i)
    {
        presenter.replaceWithIntent(intent, dialoginterface, i);
    }
}
