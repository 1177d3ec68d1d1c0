package com.galvaro.jufun.data.api;

import java.util.List;

/**
 * Keeps the search keyword so DataClient receives it with the returned List; the result must be a
 * List.
 */
final class SearchFriendListCallback implements DataSuccessCallback {
    private final DataSuccessCallback callback;
    private final String keyword;

    private SearchFriendListCallback(DataSuccessCallback callback, String keyword) {
        this.callback = callback;
        this.keyword = keyword;
    }

    public static DataSuccessCallback create(DataSuccessCallback callback, String keyword) {
        return new SearchFriendListCallback(callback, keyword);
    }

    @Override
    public void success(Object object) {
        DataClient._lambda$getSearchFriendList$6(callback, keyword, (List) object);
    }
}
