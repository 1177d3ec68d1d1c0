/*
 * Realm record of a word entry keyed by the int id, holding its content text, an int weight and
 * status, and createTime and updateTime as longs. It only holds data: the full constructor sets
 * all six fields, and each field has a getter and a setter with no logic of its own.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmHisShortCutWord extends RealmObject {

    /**
     * The int key must be unique; copying in with update replaces the row that has the same id.
     */
    @PrimaryKey
    private int id;
    private String content;
    private int weight;
    private int status;
    private long createTime;
    private long updateTime;

    /**
     * Realm needs this public no-argument constructor; a record built here has null content and
     * zero numbers until set.
     */
    public RealmHisShortCutWord() {
    }

    public RealmHisShortCutWord(int id, String content, int weight, int status, long createTime, long updateTime) {
        this.id = id;
        this.content = content;
        this.weight = weight;
        this.status = status;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public int getId() {
        return id;
    }

    /**
     * Changing the key on a managed object throws; change it only before the object is copied into
     * a Realm.
     */
    public void setId(int id) {
        this.id = id;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public int getWeight() {
        return weight;
    }

    public void setWeight(int weight) {
        this.weight = weight;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public void setCreateTime(long createTime) {
        this.createTime = createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    public void setUpdateTime(long updateTime) {
        this.updateTime = updateTime;
    }
}
