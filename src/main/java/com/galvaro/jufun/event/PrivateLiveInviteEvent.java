/*
 * Immutable event holding the list of selected setting items; the reference is stored as given, so
 * later changes to that list show through.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.presenter.PrivateLiveSettingPresenter;
import java.util.List;

public class PrivateLiveInviteEvent {
    private final List<PrivateLiveSettingPresenter.Item> selectItems;

    public PrivateLiveInviteEvent(List<PrivateLiveSettingPresenter.Item> selectItems) {
        this.selectItems = selectItems;
    }

    public List<PrivateLiveSettingPresenter.Item> getSelectItems() {
        return selectItems;
    }
}
