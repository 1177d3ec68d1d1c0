package com.galvaro.jufun.data.api;

import com.annimon.stream.function.Consumer;
import com.galvaro.jufun.data.api.response.realm.RealmGroupFollowList;

import java.util.Map;

/**
 * Keeps the map given at creation; each accepted item must be a RealmGroupFollowList, or the cast
 * throws ClassCastException.
 */
final class GroupFollowMapFirstConsumer implements Consumer {
    private final Map map;

    private GroupFollowMapFirstConsumer(Map map) {
        this.map = map;
    }

    public static Consumer create(Map map) {
        return new GroupFollowMapFirstConsumer(map);
    }

    @Override
    public void accept(Object t) {
        DataClient._lambda$null$20(map, (RealmGroupFollowList) t);
    }
}
