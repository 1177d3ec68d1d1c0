/*
 * Groups three result lists behind getters and setters: Feed rooms, UserDetailInfo users and
 * FollowHistory history. Each list is null until set, and a getter returns the stored reference
 * itself, so callers share one list.
 */
package com.galvaro.jufun.data.api.response;

import java.util.List;

public class ExploreList {

    private List<Feed> rooms;

    private List<UserDetailInfo> users;

    private List<FollowHistory> history;

    public List<Feed> getRooms() {
        return rooms;
    }

    public void setRooms(List<Feed> rooms) {
        this.rooms = rooms;
    }

    public List<UserDetailInfo> getUsers() {
        return users;
    }

    public void setUsers(List<UserDetailInfo> users) {
        this.users = users;
    }

    public List<FollowHistory> getHistory() {
        return history;
    }

    public void setHistory(List<FollowHistory> history) {
        this.history = history;
    }


}
