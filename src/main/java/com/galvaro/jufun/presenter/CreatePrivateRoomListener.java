/*
 * Defers creation of a private live room until a pre-live progress bar reports completion. The
 * presenter, a name string and the settings event are captured up front, and the completion
 * callback passes the two values back to the presenter's handler unchanged.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.event.CreatePrivateLiveSettingEvent;
import com.galvaro.jufun.view.customview.PreLiveProgressBar;

// Referenced classes of package com.galvaro.jufun.presenter:
//            LiveActivityPresenter

final class CreatePrivateRoomListener
    implements PreLiveProgressBar.OnPreLiveProgressCompleteListener
{

    /**
     * Held strongly, so the presenter stays reachable for as long as the progress bar keeps this
     * listener.
     */
    private final LiveActivityPresenter presenter;
    /**
     * Name and event are stored as given, with no null check, and they reach the presenter exactly
     * as captured.
     */
    private final String name;
    private final CreatePrivateLiveSettingEvent event;

    private CreatePrivateRoomListener(LiveActivityPresenter liveactivitypresenter, String s, CreatePrivateLiveSettingEvent createprivatelivesettingevent)
    {
        presenter = liveactivitypresenter;
        name = s;
        event = createprivatelivesettingevent;
    }

    private static PreLiveProgressBar.OnPreLiveProgressCompleteListener get(LiveActivityPresenter liveactivitypresenter, String s, CreatePrivateLiveSettingEvent createprivatelivesettingevent)
    {
        return new CreatePrivateRoomListener(liveactivitypresenter, s, createprivatelivesettingevent);
    }

    public static PreLiveProgressBar.OnPreLiveProgressCompleteListener create(LiveActivityPresenter liveactivitypresenter, String s, CreatePrivateLiveSettingEvent createprivatelivesettingevent)
    {
        return new CreatePrivateRoomListener(liveactivitypresenter, s, createprivatelivesettingevent);
    }

    @Override
    public void onPreLiveProgressComplete()
    {
        presenter.onCreatePrivateLiveRoomProgressComplete(name, event);
    }
}
