package com.galvaro.jufun.data.api;

import java.util.Comparator;

/**
 * Stateless comparator shared as one instance; both operands must be Strings, else
 * ClassCastException.
 */
final class GroupFollowFirstComparator implements Comparator {
    private static final GroupFollowFirstComparator instance = new GroupFollowFirstComparator();

    private GroupFollowFirstComparator() {}

    public static Comparator create() {
        return instance;
    }

    @Override
    public int compare(Object o1, Object o2) {
        return DataClient._lambda$null$21((String) o1, (String) o2);
    }
}
