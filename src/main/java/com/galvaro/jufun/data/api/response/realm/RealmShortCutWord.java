/*
 * Stores one shortcut text entry as a Realm object keyed by id, holding its content, an integer
 * weight and status, and create and update times as longs. Public getters and setters reach the
 * fields only through the realmGet$/realmSet$ pairs. Realm overrides those pairs in a managed
 * proxy so the calls reach the database, while the bare fields serve unmanaged instances such as
 * one built by the six-argument constructor.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmObject;
import io.realm.RealmShortCutWordRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class RealmShortCutWord  extends RealmObject implements RealmShortCutWordRealmProxyInterface {
    /**
     * As the primary key, id allows at most one stored entry per value; content may repeat.
     */
    @PrimaryKey
    private int id;
    private String content;
    /**
     * weight and status are stored exactly as given; nothing in this class sorts, filters or
     * range-checks them.
     */
    private int weight;
    private int status;
    private long createTime;
    private long updateTime;

    /**
     * Kept because Realm creates instances through a public no-argument constructor.
     */
    public RealmShortCutWord() {
    }

    /**
     * Assigns the fields directly, so the result stays unmanaged until it is copied into a Realm.
     */
    public RealmShortCutWord(int id, String content, int weight, int status, long createTime, long updateTime) {
        this.id = id;
        this.content = content;
        this.weight = weight;
        this.status = status;
        this.createTime = createTime;
        this.updateTime = updateTime;
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public int getWeight() {
        return realmGet$weight();
    }

    public void setWeight(int weight) {
        realmSet$weight(weight);
    }

    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public long getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    public long getUpdateTime() {
        return realmGet$updateTime();
    }

    public void setUpdateTime(long updateTime) {
        realmSet$updateTime(updateTime);
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public long realmGet$updateTime() {
        return updateTime;
    }

    @Override
    public int realmGet$weight() {
        return weight;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$updateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    @Override
    public void realmSet$weight(int weight) {
        this.weight = weight;
    }
}
