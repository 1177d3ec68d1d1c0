/*
 * Stores one gift definition as a Realm object, keyed by int id. It holds texts, picture, audio
 * and animation links, int and long amounts, a float factor, and several int values for kind and
 * order. Every public getter and setter forwards to the realmGet$/realmSet$ accessor of the same
 * field, and only those accessors touch the fields. getGift turns a stored gift into a GiftNow by
 * reading each value through the getters, so a managed object yields its database values.
 * CONTINUOUS is the only static member and is not stored.
 */
package com.galvaro.jufun.data.api.response.realm;

import com.galvaro.jufun.data.api.response.GiftNow;

import io.realm.RealmGiftRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

public class RealmGift extends RealmObject implements RealmGiftRealmProxyInterface {

    /**
     * The int primary key makes id unique. Saving through insert-or-update replaces the gift row
     * with the same id, while a plain insert of a stored id fails.
     */
    @PrimaryKey
    private int id;
    private String name;
    /**
     * count and num are two separate int columns, and nothing in this class links one to the
     * other.
     */
    private int count;

    private String description;
    private long createTime;
    /**
     * blueDiamond is an int and gameCoin is a long, so they have different ranges: up to
     * 2147483647 for blueDiamond, and up to 9223372036854775807 for gameCoin.
     */
    private int blueDiamond;
    private long gameCoin;
    private int type;

    /**
     * 大图
     */
    private String bigPictureUri;
    private String smallPictureUri;
    private int staySecond;
    /**
     * 特效图片
     */
    private String specialPicture;
    /**
     * continuous is held as an int, not a boolean; the CONTINUOUS constant below holds 1.
     */
    private int continuous;
    /**
     * 大图的游戏项目图片名称
     */
    private String bigPictureOnlyName;
    /**
     * factor is a float, which keeps about seven significant digits, so a value such as 0.1 is
     * stored only approximately.
     */
    private float factor;
    private String propsText;
    private int specialType;
    private int useGrade;
    private int score;
    private String audio;
    private String animateUrl;
    /**
     * displayPriority is kept as a plain int, and no ordering by it happens in this class.
     */
    private int displayPriority;
    /**
     * 礼物的数量
     */
    private int num;
    private String subAnimateUrl;
    private String plusPicture;

    /**
     * 连续
     */
    public static final int CONTINUOUS = 1;

    /**
     * Takes all 25 stored values positionally, in field order. Many neighbours share a type, such
     * as the String links or the int values, so a swapped pair still compiles and must be checked
     * by hand.
     */
    public RealmGift(int id,String name, int count, String description, long createTime, int blueDiamond, long gameCoin, int type, String bigPictureUri, String smallPictureUri, int staySecond, String specialPicture, int continuous, String bigPictureOnlyName, float factor, String propsText, int specialType, int useGrade, int score, String audio, String animateUrl, int displayPriority, int num, String subAnimateUrl, String plusPicture) {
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
        this.factor = factor;
        this.propsText = propsText;
        this.specialType = specialType;
        this.useGrade = useGrade;
        this.score = score;
        this.audio = audio;
        this.animateUrl = animateUrl;
        this.displayPriority = displayPriority;
        this.num = num;
        this.subAnimateUrl = subAnimateUrl;
        this.plusPicture = plusPicture;
    }

    /**
     * Realm needs this public no-argument constructor to build gifts from rows. Strings start as
     * null and numbers, factor included, as 0 until set.
     */
    public RealmGift() {
    }

    /**
     * Reads through realmGet$id so that an overriding accessor decides the source. Every getter in
     * this class follows the same route.
     */
    public int getId() {
        return realmGet$id();
    }

    /**
     * Setting id changes the primary key, which Realm does not allow on an object it already
     * manages. Set it before the first save.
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

    public int getCount() {
        return realmGet$count();
    }

    public void setCount(int count) {
        realmSet$count(count);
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

    public int getBlueDiamond() {
        return realmGet$blueDiamond();
    }

    public void setBlueDiamond(int blueDiamond) {
        realmSet$blueDiamond(blueDiamond);
    }

    /**
     * Returns the long value. setGameCoin below takes an int, and Java widens it to long when
     * passing it to realmSet$gameCoin.
     */
    public long getGameCoin() {
        return realmGet$gameCoin();
    }

    /**
     * The int parameter limits values set here to the int range. Larger amounts reach the field
     * only through the constructor or realmSet$gameCoin.
     */
    public void setGameCoin(int gameCoin) {
        realmSet$gameCoin(gameCoin);
    }

    public int getType() {
        return realmGet$type();
    }

    public void setType(int type) {
        realmSet$type(type);
    }

    public String getBigPictureUri() {
        return realmGet$bigPictureUri();
    }

    public void setBigPictureUri(String bigPictureUri) {
        realmSet$bigPictureUri(bigPictureUri);
    }

    public String getSmallPictureUri() {
        return realmGet$smallPictureUri();
    }

    public void setSmallPictureUri(String smallPictureUri) {
        realmSet$smallPictureUri(smallPictureUri);
    }

    public int getStaySecond() {
        return realmGet$staySecond();
    }

    public void setStaySecond(int staySecond) {
        realmSet$staySecond(staySecond);
    }

    public String getSpecialPicture() {
        return realmGet$specialPicture();
    }

    public void setSpecialPicture(String specialPicture) {
        realmSet$specialPicture(specialPicture);
    }

    public int getContinuous() {
        return realmGet$continuous();
    }

    public void setContinuous(int continuous) {
        realmSet$continuous(continuous);
    }

    public String getBigPictureOnlyName() {
        return realmGet$bigPictureOnlyName();
    }

    public void setBigPictureOnlyName(String bigPictureOnlyName) {
        realmSet$bigPictureOnlyName(bigPictureOnlyName);
    }

    public float getFactor() {
        return realmGet$factor();
    }

    /**
     * The float is stored as given; no rounding or range check happens here.
     */
    public void setFactor(float factor) {
        realmSet$factor(factor);
    }

    public String getPropsText() {
        return realmGet$propsText();
    }

    public void setPropsText(String propsText) {
        realmSet$propsText(propsText);
    }

    public int getSpecialType() {
        return realmGet$specialType();
    }

    public void setSpecialType(int specialType) {
        realmSet$specialType(specialType);
    }

    public int getUseGrade() {
        return realmGet$useGrade();
    }

    public void setUseGrade(int useGrade) {
        realmSet$useGrade(useGrade);
    }

    public int getScore() {
        return realmGet$score();
    }

    public void setScore(int score) {
        realmSet$score(score);
    }

    public String getAudio() {
        return realmGet$audio();
    }

    public void setAudio(String audio) {
        realmSet$audio(audio);
    }

    public String getAnimateUrl() {
        return realmGet$animateUrl();
    }

    public void setAnimateUrl(String animateUrl) {
        realmSet$animateUrl(animateUrl);
    }

    public int getDisplayPriority() {
        return realmGet$displayPriority();
    }

    public void setDisplayPriority(int displayPriority) {
        realmSet$displayPriority(displayPriority);
    }

    public int getNum() {
        return realmGet$num();
    }

    public void setNum(int num) {
        realmSet$num(num);
    }

    public String getSubAnimateUrl() {
        return realmGet$subAnimateUrl();
    }

    public void setSubAnimateUrl(String subAnimateUrl) {
        realmSet$subAnimateUrl(subAnimateUrl);
    }

    public String getPlusPicture() {
        return realmGet$plusPicture();
    }

    public void setPlusPicture(String plusPicture) {
        realmSet$plusPicture(plusPicture);
    }

    /**
     * Builds a new GiftNow from the current values, read through the public getters so a managed
     * gift supplies its database values. The argument positions must match GiftNow's constructor
     * and not this class's field order; for example, score is passed before factor here. Only
     * primitives and Strings are passed, so later changes to the GiftNow cannot change this
     * record.
     */
    public GiftNow getGift() {
        return new GiftNow(getId(),getName(),getCount(),getDescription(),getCreateTime(),getBlueDiamond(),getGameCoin(),getType(),getBigPictureUri(),getSmallPictureUri(),getStaySecond(),getSpecialPicture(),getContinuous(),getBigPictureOnlyName(),getScore(),getFactor(),getPropsText(),getSpecialType(),getUseGrade(),getAudio(),getAnimateUrl(),getDisplayPriority(),getNum(),getBlueDiamond(),getSubAnimateUrl(),getPlusPicture());
    }

    /**
     * The realmGet$ accessors from here down return their fields unchanged. Any String that was
     * never set comes back null, and getGift passes it on as null.
     */
    @Override
    public String realmGet$animateUrl() {
        return animateUrl;
    }

    @Override
    public String realmGet$audio() {
        return audio;
    }

    @Override
    public String realmGet$bigPictureOnlyName() {
        return bigPictureOnlyName;
    }

    @Override
    public String realmGet$bigPictureUri() {
        return bigPictureUri;
    }

    @Override
    public int realmGet$blueDiamond() {
        return blueDiamond;
    }

    @Override
    public int realmGet$continuous() {
        return continuous;
    }

    @Override
    public int realmGet$count() {
        return count;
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
    public int realmGet$displayPriority() {
        return displayPriority;
    }

    /**
     * Returns the float exactly as stored, with no rounding on read.
     */
    @Override
    public float realmGet$factor() {
        return factor;
    }

    /**
     * Returns the full long value, so amounts stored above the int range come back intact.
     */
    @Override
    public long realmGet$gameCoin() {
        return gameCoin;
    }

    /**
     * Returns the primary key value that getId and getGift both rely on.
     */
    @Override
    public int realmGet$id() {
        return id;
    }

    @Override
    public String realmGet$name() {
        return name;
    }

    @Override
    public int realmGet$num() {
        return num;
    }

    @Override
    public String realmGet$plusPicture() {
        return plusPicture;
    }

    @Override
    public String realmGet$propsText() {
        return propsText;
    }

    @Override
    public int realmGet$score() {
        return score;
    }

    @Override
    public String realmGet$smallPictureUri() {
        return smallPictureUri;
    }

    @Override
    public String realmGet$specialPicture() {
        return specialPicture;
    }

    @Override
    public int realmGet$specialType() {
        return specialType;
    }

    @Override
    public int realmGet$staySecond() {
        return staySecond;
    }

    @Override
    public String realmGet$subAnimateUrl() {
        return subAnimateUrl;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public int realmGet$useGrade() {
        return useGrade;
    }

    /**
     * The realmSet$ accessors from here down assign their argument with no null, range or
     * duplicate check. Key uniqueness is left to Realm when the object is saved.
     */
    @Override
    public void realmSet$animateUrl(String animateUrl) {
        this.animateUrl = animateUrl;
    }

    @Override
    public void realmSet$audio(String audio) {
        this.audio = audio;
    }

    @Override
    public void realmSet$bigPictureOnlyName(String bigPictureOnlyName) {
        this.bigPictureOnlyName = bigPictureOnlyName;
    }

    @Override
    public void realmSet$bigPictureUri(String bigPictureUri) {
        this.bigPictureUri = bigPictureUri;
    }

    @Override
    public void realmSet$blueDiamond(int blueDiamond) {
        this.blueDiamond = blueDiamond;
    }

    @Override
    public void realmSet$continuous(int continuous) {
        this.continuous = continuous;
    }

    @Override
    public void realmSet$count(int count) {
        this.count = count;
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
    public void realmSet$displayPriority(int displayPriority) {
        this.displayPriority = displayPriority;
    }

    /**
     * Stores the float as given; a value such as 0.1 is kept only approximately.
     */
    @Override
    public void realmSet$factor(float factor) {
        this.factor = factor;
    }

    /**
     * Takes a long directly, so amounts above 2147483647 can be set through this accessor even
     * though setGameCoin takes only an int.
     */
    @Override
    public void realmSet$gameCoin(long gameCoin) {
        this.gameCoin = gameCoin;
    }

    /**
     * Writes the primary key field. setId leads here, so the rule against changing the key of a
     * stored gift applies.
     */
    @Override
    public void realmSet$id(int id) {
        this.id = id;
    }

    @Override
    public void realmSet$name(String name) {
        this.name = name;
    }

    /**
     * num is written on its own, and count is left unchanged.
     */
    @Override
    public void realmSet$num(int num) {
        this.num = num;
    }

    @Override
    public void realmSet$plusPicture(String plusPicture) {
        this.plusPicture = plusPicture;
    }

    @Override
    public void realmSet$propsText(String propsText) {
        this.propsText = propsText;
    }

    @Override
    public void realmSet$score(int score) {
        this.score = score;
    }

    @Override
    public void realmSet$smallPictureUri(String smallPictureUri) {
        this.smallPictureUri = smallPictureUri;
    }

    @Override
    public void realmSet$specialPicture(String specialPicture) {
        this.specialPicture = specialPicture;
    }

    @Override
    public void realmSet$specialType(int specialType) {
        this.specialType = specialType;
    }

    @Override
    public void realmSet$staySecond(int staySecond) {
        this.staySecond = staySecond;
    }

    @Override
    public void realmSet$subAnimateUrl(String subAnimateUrl) {
        this.subAnimateUrl = subAnimateUrl;
    }

    /**
     * type is stored as any int, and this class checks no set of allowed kinds.
     */
    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    /**
     * useGrade is stored as any int, including negatives, and no grade range is checked here.
     */
    @Override
    public void realmSet$useGrade(int useGrade) {
        this.useGrade = useGrade;
    }
}
