/*
 * Realm-stored record of a song the user picked, keyed by id and stamped with the time it was
 * created. Public getters and setters go through the realmGet$ and realmSet$ accessors instead of
 * touching fields, so when Realm manages the object its proxy can serve those calls from the
 * database. On an unmanaged instance the accessors simply read and write the plain fields. The
 * public no-argument constructor is there because Realm needs one to create instances.
 */
package com.galvaro.jufun.data.api;

import io.realm.RealmObject;
import io.realm.RealmSongHistoryRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

public class RealmSongHistory extends RealmObject implements RealmSongHistoryRealmProxyInterface {

    /**
     * Primary key: Realm allows only one stored row per id value.
     */
    @PrimaryKey
    private int id;             // 歌曲id或本地生成的id

    private String name;        //歌名

    private String singer;      //歌手

    private String lrcPath;     //歌词路径

    private String songPath;    //歌曲路径

    private int like;           //喜欢的状态

    /**
     * Stored as given by the constructor or setCount; nothing here increments it.
     */
    private int count;

    /**
     * Set to System.currentTimeMillis() by the full constructor; the no-argument constructor
     * leaves it 0 until setTimestamp.
     */
    private long timestamp;     // 点歌的时间戳

    public RealmSongHistory() {
    }

    /**
     * Everything except timestamp comes from arguments; timestamp is read from the clock at
     * construction, so two records made in the same millisecond share it.
     */
    public RealmSongHistory(int id, String name, String singer, String lrcPath, String songPath,int like,int count) {
        this.id = id;
        this.name = name;
        this.singer = singer;
        this.lrcPath = lrcPath;
        this.songPath = songPath;
        this.like = like;
        this.count = count;
        this.timestamp = System.currentTimeMillis();
    }

    //getter and setter


    public int getCount() {
        // Reads through realmGet$count() so a managed proxy's override, not the field, decides the
        // value.
        return realmGet$count();
    }

    public int getId() {
        return realmGet$id();
    }

    public int getLike() {
        return realmGet$like();
    }

    public String getLrcPath() {
        return realmGet$lrcPath();
    }

    public String getName() {
        return realmGet$name();
    }

    public String getSinger() {
        return realmGet$singer();
    }

    public String getSongPath() {
        return realmGet$songPath();
    }

    public long getTimestamp() {
        return realmGet$timestamp();
    }

    public void setCount(int count) {
        this.realmSet$count(count);
    }

    public void setId(int id) {
        this.realmSet$id(id);
    }

    public void setLike(int like) {
        this.realmSet$like(like);
    }

    public void setLrcPath(String lrcPath) {
        this.realmSet$lrcPath(lrcPath);
    }

    public void setName(String name) {
        this.realmSet$name(name);
    }

    public void setSinger(String singer) {
        this.realmSet$singer(singer);
    }

    public void setSongPath(String songPath) {
        this.realmSet$songPath(songPath);
    }

    public void setTimestamp(long timestamp) {
        this.realmSet$timestamp(timestamp);
    }

    // Realm proxy accessors

    @Override
    public int realmGet$count() {
        // On an unmanaged object this body is what runs, returning the raw field.
        return count;
    }

    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public int realmGet$like() {
        return like;
    }

    @Override
    public String realmGet$lrcPath() {
        return lrcPath;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$singer() {
        return singer;
    }

    @Override
    public String realmGet$songPath() {
        return songPath;
    }

    @Override
    public long realmGet$timestamp() {
        return timestamp;
    }

    @Override
    public void realmSet$count(int count) {
        this.count = count;
    }

    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$like(int like) {
        this.like = like;
    }

    @Override
    public void realmSet$lrcPath(String lrcPath) {
        this.lrcPath = lrcPath;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$singer(String singer) {
        this.singer = singer;
    }

    @Override
    public void realmSet$songPath(String songPath) {
        this.songPath = songPath;
    }

    @Override
    public void realmSet$timestamp(long timestamp) {
        this.timestamp = timestamp;
    }

}
