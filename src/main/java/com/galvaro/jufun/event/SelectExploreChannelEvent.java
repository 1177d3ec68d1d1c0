/*
 * Immutable event pairing an explore tab with a select flag, so one event type covers both
 * selecting and deselecting a channel.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.ExploreTab;

public class SelectExploreChannelEvent {
    private final ExploreTab exploreTab;
    private final boolean select;

    public SelectExploreChannelEvent(ExploreTab exploreTab, boolean select) {
        this.exploreTab = exploreTab;
        this.select = select;
    }

    public ExploreTab getExploreTab() {
        return exploreTab;
    }

    public boolean isSelect() {
        return select;
    }
}
