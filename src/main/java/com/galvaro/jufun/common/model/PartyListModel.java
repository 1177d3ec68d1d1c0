/*
 * Carries a party list response. The outer model extends BaseModel and holds one PartyBodyModel
 * with the matched parties, the search users, their counts and a request date string. All members
 * are plain accessors, so every field is null until set.
 */
package com.galvaro.jufun.common.model;

import java.util.List;

public class PartyListModel extends BaseModel {
    private PartyBodyModel body;


    public PartyBodyModel getBody() {
        return body;
    }

    public void setBody(PartyBodyModel body) {
        this.body = body;
    }

    /**
     * This is a non-static inner class, so creating one needs an enclosing PartyListModel
     * instance; unlike PartyIndexBodyModel, it does not implement Serializable.
     */
    public class PartyBodyModel {
        private List<PartyInfo> partyList;
        private List<AppUserInfo> searchUserList;
        /**
         * The counts are boxed and stored separately from the lists, so partyCount need not equal
         * partyList.size(), and each count reads null when unset.
         */
        private Integer partyCount;
        private Integer searchUserCount;

        private String requestDate;

        public List<PartyInfo> getPartyList() {
            return partyList;
        }

        public void setPartyList(List<PartyInfo> partyList) {
            this.partyList = partyList;
        }

        public List<AppUserInfo> getSearchUserList() {
            return searchUserList;
        }

        public void setSearchUserList(List<AppUserInfo> searchUserList) {
            this.searchUserList = searchUserList;
        }

        public Integer getPartyCount() {
            return partyCount;
        }

        public void setPartyCount(Integer partyCount) {
            this.partyCount = partyCount;
        }

        public Integer getSearchUserCount() {
            return searchUserCount;
        }

        public void setSearchUserCount(Integer searchUserCount) {
            this.searchUserCount = searchUserCount;
        }

        public String getRequestDate() {
            return requestDate;
        }

        public void setRequestDate(String requestDate) {
            this.requestDate = requestDate;
        }
    }

}
