/*
 * Carries one ChatGroupCreatePresenter.Item plus an isSearch flag, both assigned once in the
 * constructor and read back through their getters.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.presenter.ChatGroupCreatePresenter;

/**
 * 创建群组的时候 朋友列表选择事件
 */
public class SelectGroupFriendEvent {

    public SelectGroupFriendEvent(ChatGroupCreatePresenter.Item item, boolean isSearch) {
        this.item = item;
        this.isSearch = isSearch;
    }

    private final boolean isSearch;

    public boolean isSearch() {
        return isSearch;
    }

    /**
     * Not declared final, but no setter exists, so only the constructor assigns it.
     */
    private ChatGroupCreatePresenter.Item item;

    public ChatGroupCreatePresenter.Item getItem() {
        return item;
    }
}
