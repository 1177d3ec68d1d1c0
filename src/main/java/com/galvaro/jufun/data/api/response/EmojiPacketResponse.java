/*
 * Describes an emoji package that Gson fills from JSON, that can travel between Android components
 * as a Parcelable, and that getRealmData turns into a RealmEmojiPacket. The SerializedName fields
 * come from the response, while type, isExists and code are extra fields marked with Realm's
 * Ignore annotation. The Parcel constructor and writeToParcel must move the same fields in the
 * same order and with the same types. Any field added to one has to be added at the same position
 * in the other.
 */
package com.galvaro.jufun.data.api.response;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.realm.RealmEmojiPacket;

import io.realm.annotations.Ignore;

public class EmojiPacketResponse implements Parcelable {

    @SerializedName("createTime")
    public long createTime;

    @SerializedName("id")
    public int id;
    @SerializedName("name")
    public String name;
    @SerializedName("packageUrl")
    public String packageUrl;
    @SerializedName("packageFaceUrl")
    public String packageFaceUrl;
    @SerializedName("price")
    public int price;
    @SerializedName("diamond")
    public int diamond;
    /**
     * The JSON key here is game_coin, with an underscore, unlike the camel-case keys around it.
     */
    @SerializedName("game_coin")
    public int gameCoin;
    @SerializedName("status")
    public int status;


    @SerializedName("packageKeyboardUrl")
    public String packageKeyboardUrl;

    @SerializedName("facePackageType")
    public int facePackageType;

    @SerializedName("facePackageInfo")
    public String facePackageInfo;


    @SerializedName("grade")
    public int grade;

    /**
     * Starts as the DOWN_LOAD code, 2, in every instance built by a constructor; the Parcel
     * constructor then overwrites it with the value it reads.
     */
    @Ignore
    public int type = EmojiType.DOWN_LOAD.getCode();

    /**
     * Set only through the full constructor or setExists.
     */
    @Ignore
    public boolean isExists;

    @Ignore
    public String code;

    /**
     * Leaves every field at its Java default except type, which keeps its DOWN_LOAD initial value.
     */
    public EmojiPacketResponse(){

    }

    /**
     * Sets every JSON-mapped field plus isExists; type keeps its DOWN_LOAD default and code stays
     * null.
     */
    public EmojiPacketResponse(int id, String name, long createTime, String packageUrl, String packageFaceUrl,
                               int price, int diamond, int gameCoin, int status, String packageKeyboardUrl,
                               int facePackageType, String facePackageInfo, boolean isExists,int grade) {
        this.id = id;
        this.name = name;
        this.createTime = createTime;
        this.packageUrl = packageUrl;
        this.packageFaceUrl = packageFaceUrl;
        this.price = price;
        this.diamond = diamond;
        this.gameCoin = gameCoin;
        this.status = status;
        this.packageKeyboardUrl = packageKeyboardUrl;
        this.facePackageType = facePackageType;
        this.facePackageInfo = facePackageInfo;
        this.isExists = isExists;
        this.grade = grade;
    }

    /**
     * Reads id, name, createTime, packageUrl, packageFaceUrl, packageKeyboardUrl, facePackageType,
     * facePackageInfo, price, diamond, gameCoin, status, type and code, the same order
     * writeToParcel uses. Neither grade nor isExists is in the parcel, so a copy read back has 0
     * and false for them.
     */
    protected EmojiPacketResponse(Parcel in) {
        id = in.readInt();
        name = in.readString();
        createTime = in.readLong();
        packageUrl = in.readString();
        packageFaceUrl = in.readString();
        packageKeyboardUrl = in.readString();
        facePackageType = in.readInt();
        facePackageInfo = in.readString();
        price = in.readInt();
        diamond = in.readInt();
        gameCoin = in.readInt();
        status = in.readInt();
        type = in.readInt();
        code  =  in.readString();
    }

    /**
     * Lets Android rebuild single instances and arrays from a Parcel by delegating to the
     * protected Parcel constructor.
     */
    public static final Creator<EmojiPacketResponse> CREATOR = new Creator<EmojiPacketResponse>() {
        @Override
        public EmojiPacketResponse createFromParcel(Parcel in) {
            return new EmojiPacketResponse(in);
        }

        @Override
        public EmojiPacketResponse[] newArray(int size) {
            return new EmojiPacketResponse[size];
        }
    };

    public boolean isExists() {
        return isExists;
    }

    public void setExists(boolean exists) {
        isExists = exists;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public long getCreateTime() {
        return createTime;
    }

    public String getPackageUrl() {
        return packageUrl;
    }

    public String getPackageFaceUrl() {
        return packageFaceUrl;
    }

    public int getPrice() {
        return price;
    }

    public int getDiamond() {
        return diamond;
    }

    public int getGameCoin() {
        return gameCoin;
    }

    public int getStatus() {
        return status;
    }

    public String getPackageKeyboardUrl() {
        return packageKeyboardUrl;
    }

    public void setPackageKeyboardUrl(String packageKeyboardUrl) {
        this.packageKeyboardUrl = packageKeyboardUrl;
    }

    public int getFacePackageType() {
        return facePackageType;
    }

    public String getFacePackageInfo() {
        return facePackageInfo;
    }

    /**
     * Builds a new RealmEmojiPacket on each call from the current fields. It passes packageUrl
     * after facePackageInfo, then 0 and null, then grade, and it does not pass status, type,
     * isExists or code.
     */
    public RealmEmojiPacket getRealmData() {
        return new RealmEmojiPacket(id, name, createTime, packageFaceUrl, price, diamond, gameCoin, packageKeyboardUrl, facePackageType, facePackageInfo, packageUrl , 0 ,null , grade );
    }

    public int getType() {
        return type;
    }

    public String getCode() {
        return code;
    }

    public int getGrade() {
        return grade;
    }

    public void setGrade(int grade) {
        this.grade = grade;
    }

    /**
     * Returns 0 because the parcel holds no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * A Parcel stores no field names, so this order must mirror the reads in the Parcel
     * constructor exactly; any mismatch shifts every later value.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(id);
        dest.writeString(name);
        dest.writeLong(createTime);
        dest.writeString(packageUrl);
        dest.writeString(packageFaceUrl);
        dest.writeString(packageKeyboardUrl);
        dest.writeInt(facePackageType);
        dest.writeString(facePackageInfo);
        dest.writeInt(price);
        dest.writeInt(diamond);
        dest.writeInt(gameCoin);
        dest.writeInt(status);
        dest.writeInt(type);
        dest.writeString(code);
    }
}
