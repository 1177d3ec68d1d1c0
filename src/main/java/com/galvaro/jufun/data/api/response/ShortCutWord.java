/*
 * Carries one shortcut phrase between JSON, via Gson's field mapping, and two Realm record types:
 * a current record and a history record. getRealmData and getHisRealmData copy all six fields into
 * a new record. The static realmValueOf and hisRealmValueOf build a new instance back from a
 * record, so the six values round-trip unchanged in both directions.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.realm.RealmHisShortCutWord;
import com.galvaro.jufun.data.api.response.realm.RealmShortCutWord;

public class ShortCutWord extends BaseResponse {
    private static final long serialVersionUID = -7819652720904461549L;

    @SerializedName("id")
    private int id;

    @SerializedName("content")
    private String content;

    @SerializedName("weight")
    private int weight;

    @SerializedName("status")
    private int status;

    @SerializedName("createTime")
    private long createTime;

    @SerializedName("updateTime")
    private long updateTime;

    /**
     * Sets all six fields at once. Each of the four conversion methods passes its values in the
     * same order (id, content, weight, status, createTime, updateTime), either to this constructor
     * or to the matching Realm constructor.
     */
    public ShortCutWord(int id, String content, int weight, int status, long createTime, long updateTime) {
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

    public String getContent() {
        return content;
    }

    public int getWeight() {
        return weight;
    }

    public int getStatus() {
        return status;
    }

    public long getCreateTime() {
        return createTime;
    }

    public long getUpdateTime() {
        return updateTime;
    }

    /**
     * 生成该捷径短语实例的realm数据信息
     *
     * @return 实例
     */
    public RealmShortCutWord getRealmData() {
        return new RealmShortCutWord(id, content, weight, status, createTime, updateTime);
    }

    /**
     * 生成该捷径短语实例的历史realm数据信息
     * @return 实例
     */
    public RealmHisShortCutWord getHisRealmData() {
        return new RealmHisShortCutWord(id, content, weight, status, createTime, updateTime);
    }

    /**
     * 根据捷径短语realm数据返回一个在vo中对应的实例
     *
     * @param realmShortCutWord realm供应数据
     * @return 实例
     */
    public static ShortCutWord realmValueOf(RealmShortCutWord realmShortCutWord) {
        // Checks isValid() before reading anything. When it reports false, null is returned and no
        // getter is called, so callers must handle a null result.
        return realmShortCutWord.isValid() ? new ShortCutWord(realmShortCutWord.getId(), realmShortCutWord.getContent(),
                realmShortCutWord.getWeight(), realmShortCutWord.getStatus(), realmShortCutWord.getCreateTime(),
                realmShortCutWord.getUpdateTime()) : null;
    }

    /**
     * 根据捷径短语历史realm数据返回一个在vo中对应的实例
     *
     * @param realmShortCutWord realm供应数据
     * @return 实例
     */
    public static ShortCutWord hisRealmValueOf(RealmHisShortCutWord realmShortCutWord) {
        // Runs the same check as realmValueOf, applied to the history record type; an invalid
        // history record yields null.
        return realmShortCutWord.isValid() ? new ShortCutWord(realmShortCutWord.getId(), realmShortCutWord.getContent(),
                realmShortCutWord.getWeight(), realmShortCutWord.getStatus(), realmShortCutWord.getCreateTime(),
                realmShortCutWord.getUpdateTime()) : null;
    }
}
