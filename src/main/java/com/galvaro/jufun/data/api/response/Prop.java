/*
 * Models a named group of gifts from a server reply and converts it into Realm-storable objects.
 * Each converter copies every GiftNow in props into a new RealmGift, collects them in a RealmList,
 * and wraps that list with the group's type, name and plusPicture.
 */
package com.galvaro.jufun.data.api.response;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.realm.RealmGift;
import com.galvaro.jufun.data.api.response.realm.RealmProp;
import com.galvaro.jufun.data.api.response.realm.RealmRewardProp;

import io.realm.RealmList;

import java.util.List;

public class Prop {

    /**
     * No-argument constructor, so that Gson can create an instance before it sets the public
     * fields.
     */
    public Prop() {
    }

    /**
     * Stores the given list reference as props; the converters read from it later.
     */
    public Prop(String name, int type,String plusPicture,List<GiftNow> props) {
        this.name = name;
        this.type = type;
        this.plusPicture = plusPicture;
        this.props = props;
    }

    @SerializedName("name")
    public String name;
    @SerializedName("type")
    public int type;
    @SerializedName("plusPicture")
    public String plusPicture;
    @SerializedName("props")
    public List<GiftNow> props;

    /**
     * Builds a RealmProp by converting each gift in order; an empty props list gives an empty
     * RealmList.
     */
    public RealmProp getRealmData() {
        RealmList<RealmGift> giftList = new RealmList<>();
        // The 25 arguments are positional and must follow RealmGift's constructor order exactly;
        // some come from getters and others straight from public GiftNow fields. Swapping two
        // fields of the same type would compile but store the values in the wrong columns.
        Stream.of(props).forEach(value -> giftList.add(new RealmGift(value.getId(),
                value.getName(),
                value.getCount(),
                value.getDescription(),
                value.getCreateTime(),
                value.getBlueDiamond(),
                value.getGameCoin(),
                value.getType(),
                value.getBigPictureUri(),
                value.getSmallPictureUri(),
                value.getStaySecond(),
                value.getSpecialPicture(),
                value.getContinuous(),
                value.getBigPictureOnlyName(),
                value.factor,
                value.propsText,
                value.specialType,
                value.useGrade,
                value.getScore(),
                value.audio,
                value.animateUrl,
                value.displayPriority,
                value.num,
                value.subAnimateUrl,
                value.plusPicture))
        );
        // Argument order is type, name, plusPicture, then the gift list, which differs from the
        // order of this class's own constructor.
        return new RealmProp(type,name,plusPicture,giftList);
    }

    /**
     * Same conversion as getRealmData, but the result is a RealmRewardProp; any change to the gift
     * field mapping has to be made in both methods.
     */
    public RealmRewardProp getRealmRewardProp() {
        RealmList<RealmGift> giftList = new RealmList<>();
        Stream.of(props).forEach(value -> giftList.add(new RealmGift(value.getId(),
                value.getName(),
                value.getCount(),
                value.getDescription(),
                value.getCreateTime(),
                value.getBlueDiamond(),
                value.getGameCoin(),
                value.getType(),
                value.getBigPictureUri(),
                value.getSmallPictureUri(),
                value.getStaySecond(),
                value.getSpecialPicture(),
                value.getContinuous(),
                value.getBigPictureOnlyName(),
                value.factor,
                value.propsText,
                value.specialType,
                value.useGrade,
                value.getScore(),
                value.audio,
                value.animateUrl,
                value.displayPriority,
                value.num,
                value.subAnimateUrl,
                value.plusPicture))
        );
        // Wraps the copied list with the same type, name and plusPicture as getRealmData.
        return new RealmRewardProp(type,name,plusPicture,giftList);
    }
}
