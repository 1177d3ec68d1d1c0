package com.galvaro.jufun.data.api;

import java.util.Comparator;

/**
 * Shared stateless comparator for String keys; DataClient decides the ordering, not this class.
 */
final class GroupFollowSecondComparator implements Comparator {
    private static final GroupFollowSecondComparator instance = new GroupFollowSecondComparator();

    private GroupFollowSecondComparator() {}

    public static Comparator create() {
        return instance;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return DataClient._lambda$null$23((String) o1, (String) o2);
    }
}
