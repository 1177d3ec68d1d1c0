/*
 * Wraps a ViewerData nested in LiveViewerListAdapter in a final field, so this event's payload
 * type depends on that adapter class.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.view.adapter.LiveViewerListAdapter;

public class ClickLiveUserAvatarEvent {
    private final LiveViewerListAdapter.ViewerData viewerData;

    public ClickLiveUserAvatarEvent(LiveViewerListAdapter.ViewerData viewerData) {

        this.viewerData = viewerData;
    }

    public LiveViewerListAdapter.ViewerData getViewerData() {
        return viewerData;
    }
}
