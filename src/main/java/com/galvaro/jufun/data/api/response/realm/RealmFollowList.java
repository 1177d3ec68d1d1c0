/*
 * Keeps a Realm row, keyed by a String, that links an ordered list of RealmUser rows together with
 * an int followId.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmFollowList extends RealmObject {

    /**
     * The only primary-key field, so one list is stored for each distinct key. followId is not
     * part of the key.
     */
    @PrimaryKey
    private String key;

    private RealmList<RealmUser> dataList;

    private int followId;

    public String getKey() {
        return key;
    }

    public void setKey(String key) {
        this.key = key;
    }

    public RealmList<RealmUser> getDataList() {
        return dataList;
    }

    public void setDataList(RealmList<RealmUser> dataList) {
        this.dataList = dataList;
    }

    public int getFollowId() {
        return followId;
    }

    public void setFollowId(int followId) {
        this.followId = followId;
    }
}
