/*
 * Pairs an ExploreTab with an ExploreFragmentPresenter.ExploreType value; both are final and
 * handed back unchanged by the two getters.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.presenter.ExploreFragmentPresenter.ExploreType;

public class ExploreHotEvent {
    private final ExploreTab tab;
    private final ExploreType type;

    public ExploreHotEvent(ExploreTab tab, ExploreType type) {
        this.tab = tab;
        this.type=type;
    }

    public ExploreTab getTab() {
        return tab;
    }

    public ExploreType getType() {
        return type;
    }
}
