package com.galvaro.jufun.data.api;

import com.annimon.stream.function.Consumer;
import com.galvaro.jufun.data.api.response.realm.RealmGroupFollowList;

import java.util.Map;

/**
 * Like the first map consumer, but each RealmGroupFollowList goes to a different DataClient
 * handler with the same map.
 */
final class GroupFollowMapSecondConsumer implements Consumer {
    private final Map map;

    private GroupFollowMapSecondConsumer(Map map) {
        this.map = map;
    }

    public static Consumer create(Map map) {
        return new GroupFollowMapSecondConsumer(map);
    }

    @Override
    public void accept(Object t) {
        DataClient._lambda$null$22(map, (RealmGroupFollowList) t);
    }
}
