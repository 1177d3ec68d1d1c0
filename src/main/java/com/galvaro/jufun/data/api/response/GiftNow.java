/*
 * Extends Gift with eleven display and animation fields and converts gifts both ways with
 * RealmGift for local storage. getRealmData flattens the inherited and own fields into one
 * RealmGift, and realmValueOf rebuilds a GiftNow from one. The extra fields are public and can be
 * written directly, unlike the inherited ones, which are fixed once constructed. status is not
 * passed to RealmGift, and realmValueOf supplies 0 for it, so a gift read back from storage has
 * status 0.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.realm.RealmGift;

public class GiftNow extends Gift{
    @SerializedName("factor")
    public float factor;
    @SerializedName("propsText")
    public String propsText;
    @SerializedName("specialType")
    public int specialType;
    @SerializedName("useGrade")
    public int useGrade;
    @SerializedName("audio")
    public String audio;
    @SerializedName("animateUrl")
    public String animateUrl;
    @SerializedName("displayPriority")
    public int displayPriority;
    @SerializedName("num")
    public int num;
    /**
     * Set only from JSON or the constructor; it does not survive a round trip through RealmGift.
     */
    @SerializedName("status")
    public int status;
    @SerializedName("subAnimateUrl")
    public String subAnimateUrl;
    @SerializedName("plusPicture")
    public String plusPicture;

    /**
     * The first fifteen parameters go unchanged to Gift's constructor in the same order, and the
     * remaining eleven set this class's own fields. The argument lists here and in realmValueOf
     * must stay aligned by position.
     */
    public GiftNow(int id,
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
                   int score,
                   float factor,
                   String propsText,
                   int specialType,
                   int useGrade,
                   String audio,
                   String animateUrl,
                   int displayPriority,
                   int num,
                   int status,
                   String subAnimateUrl,
                   String plusPicture
    ) {
        super(id,
                name,
                count,
                description,
                createTime,
                blueDiamond,
                gameCoin,
                type,
                bigPictureUri,
                smallPictureUri,
                staySecond,
                specialPicture,
                continuous,
                bigPictureOnlyName,
                score);

        this.factor = factor;
        this.propsText = propsText;
        this.specialType = specialType;
        this.useGrade = useGrade;
        this.audio = audio;
        this.animateUrl = animateUrl;
        this.displayPriority = displayPriority;
        this.num = num;
        this.status = status;
        this.subAnimateUrl = subAnimateUrl;
        this.plusPicture = plusPicture;
    }

    /**
     * Arguments follow RealmGift's constructor order, which differs from this class: score comes
     * after useGrade rather than after bigPictureOnlyName, and status is left out. Many
     * neighbouring parameters share a type, so a swap would still compile; check positions against
     * RealmGift when adding a field.
     */
    public RealmGift getRealmData() {
        return new RealmGift(
                getId(),
                getName(),
                getCount(),
                getDescription(),
                getCreateTime(),
                getBlueDiamond(),
                getGameCoin(),
                getType(),
                getBigPictureUri(),
                getSmallPictureUri(),
                getStaySecond(),
                getSpecialPicture(),
                getContinuous(),
                getBigPictureOnlyName(),
                factor,
                propsText,
                specialType,
                useGrade,
                getScore(),
                audio,
                animateUrl,
                displayPriority,
                num,
                subAnimateUrl,
                plusPicture
        );
    }

    /**
     * Reads every stored field back in this class's constructor order. The literal 0 fills the
     * status slot because getRealmData never stored a status.
     */
    public static GiftNow realmValueOf(RealmGift realmGift) {
        return new GiftNow(
                realmGift.getId(),
                realmGift.getName(),
                realmGift.getCount(),
                realmGift.getDescription(),
                realmGift.getCreateTime(),
                realmGift.getBlueDiamond(),
                realmGift.getGameCoin(),
                realmGift.getType(),
                realmGift.getBigPictureUri(),
                realmGift.getSmallPictureUri(),
                realmGift.getStaySecond(),
                realmGift.getSpecialPicture(),
                realmGift.getContinuous(),
                realmGift.getBigPictureOnlyName(),
                realmGift.getScore(),
                realmGift.getFactor(),
                realmGift.getPropsText(),
                realmGift.getSpecialType(),
                realmGift.getUseGrade(),
                realmGift.getAudio(),
                realmGift.getAnimateUrl(),
                realmGift.getDisplayPriority(),
                realmGift.getNum(),
                0,
                realmGift.getSubAnimateUrl(),
                realmGift.getPlusPicture()
                );

    }

    /**
     * These getters mirror the public fields, which callers may also read or write directly.
     */
    public float getFactor() {
        return factor;
    }

    public String getPropsText() {
        return propsText;
    }

    public int getSpecialType() {
        return specialType;
    }

    public int getUseGrade() {
        return useGrade;
    }

    public String getAudio() {
        return audio;
    }

    public String getAnimateUrl() {
        return animateUrl;
    }

    public int getDisplayPriority() {
        return displayPriority;
    }

    public int getNum() {
        return num;
    }

    public int getStatus() {
        return status;
    }

    public String getSubAnimateUrl() {
        return subAnimateUrl;
    }

    public String getPlusPicture() {
        return plusPicture;
    }

}
