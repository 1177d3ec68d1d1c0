/*
 * Immutable event carrying one constellation-setting Item, the same reference that was passed to
 * the constructor.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.presenter.ConstellationSettingPresenter;

public class SelectConstellationEvent {
    private final ConstellationSettingPresenter.Item item;

    public SelectConstellationEvent(ConstellationSettingPresenter.Item item) {
        this.item = item;
    }

    public ConstellationSettingPresenter.Item getItem() {
        return item;
    }
}
