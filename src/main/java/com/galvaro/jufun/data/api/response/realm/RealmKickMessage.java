/*
 * Persists one kick message as a Realm object, with id as the primary key, and offers a Builder to
 * assemble one. Each public getter and setter delegates to the matching realmGet$/realmSet$
 * method. On an unmanaged instance that method reads or writes the plain field, while a managed
 * Realm proxy overrides it to reach the database instead. The Builder collects values in its own
 * fields and then either constructs a new unmanaged object with build() or copies every value
 * through the public setters into an existing object with buildTo(). sendState is kept as an int,
 * which the Builder can take directly or derive from a SendState code.
 */
package com.galvaro.jufun.data.api.response.realm;

import com.galvaro.jufun.data.api.socket.request.SendState;

import io.realm.RealmKickMessageRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * Realm needs the public no-argument constructor below to create instances, and the proxy
 * interface declares the realmGet$/realmSet$ pairs this class implements.
 */
public class RealmKickMessage extends RealmObject implements RealmKickMessageRealmProxyInterface {
    /**
     * Realm identifies the stored row by id, so each persisted message needs a distinct value, and
     * nothing here stops id from being null.
     */
    @PrimaryKey
    private String id;
    /**
     * userFromId and userToId are plain ints, so an unset sender or receiver reads as 0, not null.
     */
    private int userFromId;
    private int userToId;
    private long createTime;
    /**
     * Holds the int code of a state rather than a SendState, and the Builder's SendState overload
     * converts through getCode().
     */
    private int sendState;
    private String giftBigPhotoName;
    private int userDiamondNum;
    private int props;
    private int vip;
    private String text;
    private int grade;
    private String title;
    private int propsDiamondNum;
    private int hour;
    private int code;
    private String localId;    //本地唯一标记
    private String propsName;

    /**
     * Assigns the fields directly rather than through realmSet$, which gives the same result only
     * while the object is unmanaged, as it is right after construction. The parameter order (vip,
     * grade, title, text) differs from the field order (vip, text, grade, title), so positional
     * callers such as Builder.build() must follow the parameter list.
     */
    public RealmKickMessage(String id, int userFromId, int userToId, long createTime, int sendState, String giftBigPhotoName, int userDiamondNum, int props, int vip, int grade, String title, String text, int propsDiamondNum, int hour, int code, String localId, String propsName) {
        this.id = id;
        this.userFromId = userFromId;
        this.userToId = userToId;
        this.createTime = createTime;
        this.sendState = sendState;
        this.giftBigPhotoName = giftBigPhotoName;
        this.userDiamondNum = userDiamondNum;
        this.props = props;
        this.vip = vip;
        this.text = text;
        this.grade = grade;
        this.title = title;
        this.propsDiamondNum = propsDiamondNum;
        this.hour = hour;
        this.code = code;
        this.localId = localId;
        this.propsName = propsName;
    }

    /**
     * Empty constructor Realm uses to instantiate objects, and all fields start at null or 0.
     */
    public RealmKickMessage() {
    }

    /**
     * Reads through realmGet$id so that a managed proxy can serve the value from the database, and
     * every public accessor below follows the same pattern.
     */
    public String getId() {
        return realmGet$id();
    }

    public void setId(String id) {
        realmSet$id(id);
    }

    public int getUserFromId() {
        return realmGet$userFromId();
    }

    public void setUserFromId(int userFromId) {
        realmSet$userFromId(userFromId);
    }

    public int getUserToId() {
        return realmGet$userToId();
    }

    public void setUserToId(int userToId) {
        realmSet$userToId(userToId);
    }

    public long getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    public int getSendState() {
        return realmGet$sendState();
    }

    public void setSendState(int sendState) {
        realmSet$sendState(sendState);
    }

    public String getGiftBigPhotoName() {
        return realmGet$giftBigPhotoName();
    }

    public void setGiftBigPhotoName(String giftBigPhotoName) {
        realmSet$giftBigPhotoName(giftBigPhotoName);
    }

    public int getUserDiamondNum() {
        return realmGet$userDiamondNum();
    }

    public void setUserDiamondNum(int userDiamondNum) {
        realmSet$userDiamondNum(userDiamondNum);
    }

    public int getGrade() {
        return realmGet$grade();
    }

    public void setGrade(int grade) {
        realmSet$grade(grade);
    }

    public int getProps() {
        return realmGet$props();
    }

    public void setProps(int props) {
        realmSet$props(props);
    }

    public int getPropsDiamondNum() {
        return realmGet$propsDiamondNum();
    }

    public void setPropsDiamondNum(int propsDiamondNum) {
        realmSet$propsDiamondNum(propsDiamondNum);
    }

    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    public int getVip() {
        return realmGet$vip();
    }

    public void setVip(int vip) {
        realmSet$vip(vip);
    }

    public void setHour(int hour) {
        realmSet$hour(hour);
    }

    public int getHour() {
        return realmGet$hour();
    }

    public void setCode(int code) {
        realmSet$code(code);
    }

    public int getCode() {
        return realmGet$code();
    }

    public String getLocalId() {
        return realmGet$localId();
    }

    /**
     * The explicit this. changes nothing, and the write still goes through realmSet$ like the
     * other setters.
     */
    public void setLocalId(String localId) {
        this.realmSet$localId(localId);
    }

    public void setPropsName(String propsName) {
        realmSet$propsName(propsName);
    }

    public String getPropsName() {
        return realmGet$propsName();
    }

    /**
     * Field readers behind the public getters. A managed proxy overrides them, so for managed
     * objects the value comes from the database rather than from these fields.
     */
    @Override
    public int realmGet$code() {
        return code;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public String realmGet$giftBigPhotoName() {
        return giftBigPhotoName;
    }

    @Override
    public int realmGet$grade() {
        return grade;
    }

    @Override
    public int realmGet$hour() {
        return hour;
    }

    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$localId() {
        return localId;
    }

    @Override
    public int realmGet$props() {
        return props;
    }

    @Override
    public int realmGet$propsDiamondNum() {
        return propsDiamondNum;
    }

    @Override
    public String realmGet$propsName() {
        return propsName;
    }

    @Override
    public int realmGet$sendState() {
        return sendState;
    }

    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public int realmGet$userDiamondNum() {
        return userDiamondNum;
    }

    @Override
    public int realmGet$userFromId() {
        return userFromId;
    }

    @Override
    public int realmGet$userToId() {
        return userToId;
    }

    @Override
    public int realmGet$vip() {
        return vip;
    }

    /**
     * Field writers behind the public setters. On a managed proxy the override writes to the
     * database instead, which Realm allows only inside a write transaction.
     */
    @Override
    public void realmSet$code(int code) {
        this.code = code;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public void realmSet$giftBigPhotoName(String giftBigPhotoName) {
        this.giftBigPhotoName = giftBigPhotoName;
    }

    @Override
    public void realmSet$grade(int grade) {
        this.grade = grade;
    }

    @Override
    public void realmSet$hour(int hour) {
        this.hour = hour;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public void realmSet$localId(String localId) {
        this.localId = localId;
    }

    @Override
    public void realmSet$props(int props) {
        this.props = props;
    }

    @Override
    public void realmSet$propsDiamondNum(int propsDiamondNum) {
        this.propsDiamondNum = propsDiamondNum;
    }

    @Override
    public void realmSet$propsName(String propsName) {
        this.propsName = propsName;
    }

    @Override
    public void realmSet$sendState(int sendState) {
        this.sendState = sendState;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public void realmSet$userDiamondNum(int userDiamondNum) {
        this.userDiamondNum = userDiamondNum;
    }

    @Override
    public void realmSet$userFromId(int userFromId) {
        this.userFromId = userFromId;
    }

    @Override
    public void realmSet$userToId(int userToId) {
        this.userToId = userToId;
    }

    @Override
    public void realmSet$vip(int vip) {
        this.vip = vip;
    }

    /**
     * Mutable builder whose fields mirror the entity's. Fields never set keep Java defaults (null
     * or 0), and each setter returns this so calls chain.
     */
    public static class Builder {
        private String id;
        private int userFromId;
        private int userToId;
        private long createTime;
        private int sendState;
        private String giftBigPhotoName;
        private int userDiamondNum;
        private int props;
        private int vip;
        private String text;
        private int grade;
        private String title;
        private int propsDiamondNum;
        private int hour;
        private int code;
        private String localId;
        private String propsName;

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public Builder setUserFromId(int userFromId) {
            this.userFromId = userFromId;
            return this;
        }

        public Builder setUserToId(int userToId) {
            this.userToId = userToId;
            return this;
        }

        public Builder setCreateTime(long createTime) {
            this.createTime = createTime;
            return this;
        }

        /**
         * Stores sendState.getCode(), so a null SendState throws NullPointerException here. This
         * overload and setSendState(int) write the same field, so whichever is called last wins.
         */
        public Builder setSendState(SendState sendState) {
            this.sendState = sendState.getCode();
            return this;
        }

        public Builder setGiftBigPhotoName(String giftBigPhotoName) {
            this.giftBigPhotoName = giftBigPhotoName;
            return this;
        }

        public Builder setUserDiamondNum(int userDiamondNum) {
            this.userDiamondNum = userDiamondNum;
            return this;
        }

        public Builder setGrade(int grade) {
            this.grade = grade;
            return this;
        }

        public Builder setProps(int props) {
            this.props = props;
            return this;
        }

        public Builder setPropsDiamondNum(int propsDiamondNum) {
            this.propsDiamondNum = propsDiamondNum;
            return this;
        }

        public Builder setSendState(int sendState) {
            this.sendState = sendState;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setVip(int vip) {
            this.vip = vip;
            return this;
        }

        public Builder setHour(int hour) {
            this.hour = hour;
            return this;
        }

        public Builder setLocalId(String localId) {
            this.localId = localId;
            return this;
        }

        public Builder setPropsName(String propsName) {
            this.propsName = propsName;
            return this;
        }

        /**
         * Creates a new unmanaged object through the positional constructor. The arguments follow
         * the constructor's order, not the field order, so keep the two in step when adding a
         * field.
         */
        public RealmKickMessage build() {
            return new RealmKickMessage(id, userFromId, userToId, createTime, sendState, giftBigPhotoName, userDiamondNum, props, vip, grade, title, text, propsDiamondNum, hour, code, localId, propsName);
        }

        /**
         * Copies every builder field into an existing object through its public setters, so a
         * managed target is written through its proxy and needs an open write transaction. Fields
         * never set on the builder are copied too: after only setText("hi"), the target's id
         * becomes null and userFromId, createTime and the other numbers become 0.
         */
        public void buildTo(RealmKickMessage realmMessage) {
            realmMessage.setId(id);
            realmMessage.setUserFromId(userFromId);
            realmMessage.setUserToId(userToId);
            realmMessage.setCreateTime(createTime);
            realmMessage.setSendState(sendState);
            realmMessage.setGiftBigPhotoName(giftBigPhotoName);
            realmMessage.setUserDiamondNum(userDiamondNum);
            realmMessage.setProps(props);
            realmMessage.setText(text);
            realmMessage.setVip(vip);
            realmMessage.setGrade(grade);
            realmMessage.setTitle(title);
            realmMessage.setPropsDiamondNum(propsDiamondNum);
            realmMessage.setHour(hour);
            realmMessage.setCode(code);
            realmMessage.setLocalId(localId);
            realmMessage.setPropsName(propsName);
        }
    }
}
