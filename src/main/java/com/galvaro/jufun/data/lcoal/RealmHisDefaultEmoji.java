/*
 * Stores a default emoji as a Realm record keyed by its string, together with a type and a
 * last-update time. getEmojiEntity turns the stored record back into an EmojiEntity for use
 * outside Realm.
 */
package com.galvaro.jufun.data.lcoal;

import com.galvaro.jufun.data.api.response.EmojiEntity;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmHisDefaultEmoji extends RealmObject {

    /**
     * As the primary key, the emoji string allows only one record per string, so saving it again
     * updates that record instead of adding a second one.
     */
    @PrimaryKey
    private String defaultEmojiString;
    private int type;
    private long lastUpdateTime;

    public RealmHisDefaultEmoji(int type, String defaultEmojiString, long lastUpdateTime) {
        this.type = type;
        this.defaultEmojiString = defaultEmojiString;
        this.lastUpdateTime = lastUpdateTime;
    }

    /**
     * Realm needs a public no-argument constructor to create managed instances.
     */
    public RealmHisDefaultEmoji() {
    }

    /**
     * Builds a new EmojiEntity from type and string on each call; the last-update time is not
     * carried over.
     */
    public EmojiEntity getEmojiEntity() {
        return new EmojiEntity(type, defaultEmojiString);
    }

    public void setDefaultEmojiString(String defaultEmojiString) {
        this.defaultEmojiString = defaultEmojiString;
    }

    public long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public void setLastUpdateTime(long lastUpdateTime) {
        this.lastUpdateTime = lastUpdateTime;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
