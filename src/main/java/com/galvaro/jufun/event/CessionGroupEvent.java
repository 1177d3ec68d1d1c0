/*
 * Carries an Item nested in GroupCessionPresenter, which ties this event's payload type to that
 * presenter class.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.presenter.GroupCessionPresenter;

public class CessionGroupEvent {
    private final GroupCessionPresenter.Item item;

    public CessionGroupEvent(GroupCessionPresenter.Item item) {
        this.item = item;
    }

    public GroupCessionPresenter.Item getItem() {
        return item;
    }
}
