/*
 * Stores a prop group as a Realm record, with the same fields, keys and conversion as RealmProp.
 * Because it is a separate Realm class, its records live in their own table: a type value saved
 * here does not collide with the same type saved as a RealmProp. getProp turns a record into a
 * Prop response object, and the accessors route through the Realm proxy interface.
 */
package com.galvaro.jufun.data.api.response.realm;

import com.galvaro.jufun.data.api.response.GiftNow;
import com.galvaro.jufun.data.api.response.Prop;

import io.realm.RealmList;
import io.realm.RealmObject;
import io.realm.RealmRewardPropRealmProxyInterface;
import io.realm.annotations.PrimaryKey;

import java.util.ArrayList;
import java.util.List;

/**
 * prop容器
 * 描述：Prop + State
 */
public class RealmRewardProp extends RealmObject implements RealmRewardPropRealmProxyInterface {

    /**
     * Within this class there is one record per type value. Saving another group with the same
     * type either replaces the stored one or is rejected, depending on the Realm copy method used.
     */
    @PrimaryKey
    private int type;
    private String name;
    private String plusPicture;//"附加图"，现在用于存中奖提示图
    private RealmList<RealmGift> props;


    public RealmRewardProp() {
    }

    public RealmRewardProp(int type, String name, String plusPicture, RealmList<RealmGift> props) {
        this.type = type;
        this.name = name;
        this.plusPicture = plusPicture;
        this.props = props;
    }

    public String getName() {
        return realmGet$name();
    }

    public void setName(String name) {
        realmSet$name(name);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public RealmList<RealmGift> getProps() {
        return realmGet$props();
    }

    public void setProps(RealmList<RealmGift> props) {
        realmSet$props(props);
    }

    public String getPlusPicture() {
        return realmGet$plusPicture();
    }

    public void setPlusPicture(String plusPicture) {
        realmSet$plusPicture(plusPicture);
    }

    /**
     * Builds a Prop from the name, the type, the picture and one GiftNow per RealmGift, keeping
     * the list order. An empty list gives an empty gift list, but props must not be null, or the
     * loop throws NullPointerException.
     */
    public Prop getProp() {
        List<GiftNow> giftProps = new ArrayList<>();
        for (RealmGift prop : (RealmList<RealmGift>) realmGet$props()) {
            giftProps.add(prop.getGift());
        }
        return new Prop(realmGet$name(), realmGet$type(), realmGet$plusPicture(), giftProps);
    }


    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public String realmGet$plusPicture() {
        return plusPicture;
    }

    /**
     * The interface declares a raw RealmList, which is why getProp casts to RealmList<RealmGift>.
     */
    @Override
    public RealmList realmGet$props() {
        return props;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    @Override
    public void realmSet$plusPicture(String plusPicture) {
        this.plusPicture = plusPicture;
    }

    @Override
    public void realmSet$props(RealmList props) {
        this.props = props;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }
}
