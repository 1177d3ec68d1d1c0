/*
 * Holds one game record as a Realm object, keyed by its int id. Each record has text fields for
 * its name, summary, description, pictures, links and colour, two long timestamps, and int status
 * and roundOff values. Every public getter and setter forwards to the matching realmGet$ or
 * realmSet$ accessor from the proxy interface, and only those accessors touch the fields. Going
 * through the accessors lets a managed subclass that overrides them read and write the database
 * row instead of the plain fields. An instance is built either with the full constructor or with
 * the no-argument one followed by setters.
 */
package com.galvaro.jufun.data.api.response.realm;

import io.realm.RealmGameRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Extending RealmObject makes this a Realm model class, so each instance field below becomes a
 * stored column.
 */
public class RealmGame extends RealmObject implements RealmGameRealmProxyInterface {

    /**
     * The primary key makes id unique in the table. Saving with Realm's insert-or-update call
     * replaces the row that has the same id, while a plain insert of an id that is already stored
     * fails.
     */
    @PrimaryKey
    private int id;
    private String name;
    private String gameCover;
    private String description;
    /**
     * Both timestamps are long, so values above 2147483647 fit without overflow.
     */
    private long createTime;
    private long updateTime;
    private int status;
    private String summary;
    private String descriptionUrl;

    private String backgroundColor;

    private String logoUrl;

    private String detailCover;

    private int roundOff;

    /**
     * The arguments are positional and do not follow the field order: summary comes right after
     * name, and detailCover right after gameCover. Several neighbours are Strings, so a swapped
     * pair still compiles and must be checked by hand.
     */
    public RealmGame(int id, String name, String summary, String gameCover, String detailCover, String description, String descriptionUrl, long createTime, long updateTime, int status, String backgroundColor, String logoUrl, int roundOff) {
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
     * Realm needs a public no-argument constructor to build objects from rows. Until the setters
     * run, Strings here start as null and numbers as 0.
     */
    public RealmGame() {
    }

    /**
     * Reads through realmGet$id rather than the field, so an overriding accessor decides where the
     * value comes from; every getter below follows the same pattern.
     */
    public int getId() {
        return realmGet$id();
    }

    /**
     * Setting the id changes the primary key. Realm does not allow that on an object it already
     * manages, so set the id before the first save.
     */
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

    public int getStatus() {
        return realmGet$status();
    }

    /**
     * No check is made here, so any int is stored as given, negatives included.
     */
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

    public void setDetailCover(String detailCover) {
        realmSet$detailCover(detailCover);
    }

    public int getRoundOff() {
        return realmGet$roundOff();
    }

    public void setRoundOff(int roundOff) {
        realmSet$roundOff(roundOff);
    }

    /**
     * The realmGet$ accessors from here down are the only reads of the fields. They return the
     * value unchanged, so any String field that was never set comes back null.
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
     * The realmSet$ accessors assign their argument exactly as given, with no null or range check,
     * so a null String or any int or long value is stored unchanged.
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

    /**
     * Writes the primary key field. setId also leads here, so the same rule about changing the key
     * of a stored object applies.
     */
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
}
