/*
 * Realm record that stores a list of RealmUser entries under one String key, so the whole list can
 * be found, replaced or updated through that key.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmGroupFollowList extends RealmObject {

    @PrimaryKey
    private String key;
    /**
     * A RealmList field keeps links to RealmUser rows, not copies of them.
     */
    private RealmList<RealmUser> dataList;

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
}
