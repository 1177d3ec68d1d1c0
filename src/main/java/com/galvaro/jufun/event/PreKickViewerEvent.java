/*
 * Immutable event holding the viewer-list adapter's data for one viewer, stored and returned as
 * the same reference.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.view.adapter.LiveViewerListAdapter;

public class PreKickViewerEvent {
    private final LiveViewerListAdapter.ViewerData viewerData;

    public PreKickViewerEvent(LiveViewerListAdapter.ViewerData viewerData) {
        this.viewerData = viewerData;
    }

    public LiveViewerListAdapter.ViewerData getViewerData() {
        return viewerData;
    }
}
