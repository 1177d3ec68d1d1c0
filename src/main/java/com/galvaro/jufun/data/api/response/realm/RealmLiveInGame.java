/*
 * Persists one game entry as a Realm object keyed by an int id, holding several string fields, two
 * timestamps, a status and a roundOff value. Public getters and setters delegate to
 * realmGet$/realmSet$ methods that touch only the private fields on an unmanaged instance, while a
 * managed Realm proxy overrides them to reach the database. The 13-argument constructor fills
 * every field directly to build unmanaged objects, and the empty constructor is the one Realm
 * uses.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmLiveInGameRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmLiveInGame extends RealmObject implements RealmLiveInGameRealmProxyInterface {

    /**
     * Assigns the fields directly instead of through realmSet$, which matches the setters only
     * because the object is still unmanaged. The parameter order follows the field declaration
     * order.
     */
    public RealmLiveInGame(int id, String name, String summary, String gameCover, String detailCover, String description, String descriptionUrl, long createTime, long updateTime, int status, String backgroundColor, String logoUrl, int roundOff) {
        this.id = id;
        this.name = name;
        this.summary = summary;
        this.gameCover = gameCover;
        this.detailCover = detailCover;
        this.description = description;
        this.descriptionUrl = descriptionUrl;
        this.createTime = createTime;
        this.updateTime = updateTime;
        this.status = status;
        this.backgroundColor = backgroundColor;
        this.logoUrl = logoUrl;
        this.roundOff = roundOff;
    }

    /**
     * Realm's required empty constructor: id starts at 0, the strings at null and the times at 0.
     */
    public RealmLiveInGame() {
    }

    public int getId() {
        return realmGet$id();
    }

    public void setId(int id) {
        realmSet$id(id);
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public String getGameCover() {
        return realmGet$gameCover();
    }

    public void setGameCover(String gameCover) {
        realmSet$gameCover(gameCover);
    }

    public String getDescription() {
        return realmGet$description();
    }

    public void setDescription(String description) {
        realmSet$description(description);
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

    /**
     * status is a raw int, and no range is enforced here.
     */
    public int getStatus() {
        return realmGet$status();
    }

    public void setStatus(int status) {
        realmSet$status(status);
    }

    public String getSummary() {
        return realmGet$summary();
    }

    public void setSummary(String summary) {
        realmSet$summary(summary);
    }

    public String getDescriptionUrl() {
        return realmGet$descriptionUrl();
    }

    public void setDescriptionUrl(String descriptionUrl) {
        realmSet$descriptionUrl(descriptionUrl);
    }

    /**
     * backgroundColor is kept as a String exactly as given, and no format is checked.
     */
    public String getBackgroundColor() {
        return realmGet$backgroundColor();
    }

    public void setBackgroundColor(String backgroundColor) {
        realmSet$backgroundColor(backgroundColor);
    }

    public String getLogoUrl() {
        return realmGet$logoUrl();
    }

    public void setLogoUrl(String logoUrl) {
        realmSet$logoUrl(logoUrl);
    }

    public String getDetailCover() {
        return realmGet$detailCover();
    }

    /**
     * The explicit this. has no effect, and the write still goes through realmSet$ like the other
     * setters.
     */
    public void setDetailCover(String detailCover) {
        this.realmSet$detailCover(detailCover);
    }

    public int getRoundOff() {
        return realmGet$roundOff();
    }

    public void setRoundOff(int roundOff) {
        realmSet$roundOff(roundOff);
    }

    /**
     * Field readers behind the public getters for unmanaged objects, and a managed proxy overrides
     * each of them to read from the database instead.
     */
    @Override
    public String realmGet$backgroundColor() {
        return backgroundColor;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public String realmGet$description() {
        return description;
    }

    @Override
    public String realmGet$descriptionUrl() {
        return descriptionUrl;
    }

    @Override
    public String realmGet$detailCover() {
        return detailCover;
    }

    @Override
    public String realmGet$gameCover() {
        return gameCover;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$logoUrl() {
        return logoUrl;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$roundOff() {
        return roundOff;
    }

    @Override
    public int realmGet$status() {
        return status;
    }

    @Override
    public String realmGet$summary() {
        return summary;
    }

    @Override
    public long realmGet$updateTime() {
        return updateTime;
    }

    /**
     * Field writers behind the public setters. On a managed proxy the override writes to the
     * database, which Realm permits only inside a write transaction.
     */
    @Override
    public void realmSet$backgroundColor(String backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$description(String description) {
        this.description = description;
    }

    @Override
    public void realmSet$descriptionUrl(String descriptionUrl) {
        this.descriptionUrl = descriptionUrl;
    }

    @Override
    public void realmSet$detailCover(String detailCover) {
        this.detailCover = detailCover;
    }

    @Override
    public void realmSet$gameCover(String gameCover) {
        this.gameCover = gameCover;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$logoUrl(String logoUrl) {
        this.logoUrl = logoUrl;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$roundOff(int roundOff) {
        this.roundOff = roundOff;
    }

    @Override
    public void realmSet$status(int status) {
        this.status = status;
    }

    @Override
    public void realmSet$summary(String summary) {
        this.summary = summary;
    }

    @Override
    public void realmSet$updateTime(long updateTime) {
        this.updateTime = updateTime;
    }

    /**
     * Primary key. Since it is an int with default 0, an unset id still gives a key value of 0
     * when the object is copied into a Realm.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String summary;
    private String gameCover;
    private String detailCover;
    private String description;
    private String descriptionUrl;
    /**
     * createTime and updateTime are longs stored as given, and nothing here keeps updateTime at or
     * after createTime.
     */
    private long createTime;
    private long updateTime;
    private int status;
    private String backgroundColor;
    private String logoUrl;
    /**
     * Stored as a raw int, and this class neither reads nor changes it apart from its accessors.
     */
    private int roundOff;

}
