/*
 * Describes one gift as parsed from JSON: its name, blue diamond and game coin amounts, picture
 * references, timing and score. Instances are read-only through getters. The constructor is
 * package-private, so other code gets gifts from the JSON parser or through a subclass such as
 * GiftNow, which passes every field up. Serializable lets a gift be handed between Android
 * components.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class Gift implements Serializable {

    private static final long serialVersionUID = 6558731306727273855L;
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String name;
    @SerializedName("count")
    private int count;
    @SerializedName("description")
    private String description;
    @SerializedName("createTime")
    private long createTime;
    @SerializedName("blueDiamond")
    private int blueDiamond;
    @SerializedName("gameCoin")
    private long gameCoin;
    @SerializedName("type")
    private int type;
    /**
     * The Java name adds a Uri suffix, but the JSON key stays "bigPicture"; renaming the field is
     * harmless only while the annotation keeps that key.
     */
    @SerializedName("bigPicture")
    private String bigPictureUri;
    /**
     * Likewise read from the JSON key "smallPicture" despite the field name.
     */
    @SerializedName("smallPicture")
    private String smallPictureUri;
    @SerializedName("staySecond")
    private int staySecond;
    @SerializedName("specialPicture")
    private String specialPicture;
    @SerializedName("continuous")
    private int continuous;
    @SerializedName("bigPictureOnlyName")
    private String bigPictureOnlyName;
    @SerializedName("score")
    private int score;

    /**
     * Package-private, so only code in this package can call it. GiftNow passes all fifteen values
     * by position, so reordering parameters here means updating that call too.
     */
    Gift(int id,
         String name,
         int count,
         String description,
         long createTime,
         int blueDiamond,
         long gameCoin,
         int type,
         String bigPictureUri,
         String smallPictureUri,
         int staySecond,
         String specialPicture,
         int continuous,
         String bigPictureOnlyName,
         int score) {
        this.id = id;
        this.name = name;
        this.count = count;
        this.description = description;
        this.createTime = createTime;
        this.blueDiamond = blueDiamond;
        this.gameCoin = gameCoin;
        this.type = type;
        this.bigPictureUri = bigPictureUri;
        this.smallPictureUri = smallPictureUri;
        this.staySecond = staySecond;
        this.specialPicture = specialPicture;
        this.continuous = continuous;
        this.bigPictureOnlyName = bigPictureOnlyName;
        this.score = score;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public int getCount() {
        return count;
    }

    public String getDescription() {
        return description;
    }

    public long getCreateTime() {
        return createTime;
    }

    public int getBlueDiamond() {
        return blueDiamond;
    }

    public long getGameCoin() {
        return gameCoin;
    }

    public int getType() {
        return type;
    }

    public String getBigPictureUri() {
        return bigPictureUri;
    }

    public String getSmallPictureUri() {
        return smallPictureUri;
    }

    public int getStaySecond() {
        return staySecond;
    }

    public String getSpecialPicture() {
        return specialPicture;
    }

    public int getContinuous() {
        return continuous;
    }

    public String getBigPictureOnlyName() {
        return bigPictureOnlyName;
    }

    public int getScore() {
        return score;
    }
}
