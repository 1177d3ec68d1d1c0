/*
 * Pairs the searched text with the list of users returned for it; both are set once in the
 * constructor, which stores the list reference it receives, and are then only read.
 */
package com.galvaro.jufun.data.api.response;

import java.util.List;

public class SearchResponse {

    private List<User> searchUserList;
    private String searchContent;

    public SearchResponse(String searchContent, List<User> searchUserList) {
        this.searchContent = searchContent;
        this.searchUserList = searchUserList;
    }

    public List<User> getSearchUserList() {
        return searchUserList;
    }

    public String getSearchContent() {
        return searchContent;
    }
}
