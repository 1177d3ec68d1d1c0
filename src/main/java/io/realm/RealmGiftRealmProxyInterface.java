/*
 * Declares paired accessors for a gift record. It has an int id, many strings for names, picture
 * and animation urls, audio and props text, a float factor, a long gameCoin and createTime, and
 * int fields for type, diamonds, score, display priority and counts. Numeric widths differ:
 * gameCoin is a long while blueDiamond is an int, so code copying one into the other must widen or
 * narrow explicitly.
 */
package io.realm;

public interface RealmGiftRealmProxyInterface {
    public int realmGet$id();
    public void realmSet$id(int value);
    public String realmGet$name();
    public void realmSet$name(String value);
    public String realmGet$description();
    public void realmSet$description(String value);
    public String realmGet$smallPictureUri();
    public void realmSet$smallPictureUri(String value);
    public String realmGet$bigPictureUri();
    public void realmSet$bigPictureUri(String value);
    public String realmGet$bigPictureOnlyName();
    public void realmSet$bigPictureOnlyName(String value);
    public String realmGet$animateUrl();
    public void realmSet$animateUrl(String value);
    public String realmGet$subAnimateUrl();
    public void realmSet$subAnimateUrl(String value);
    /**
     * factor is the only float field in this record, so values set through it keep float
     * precision, not double.
     */
    public float realmGet$factor();
    public void realmSet$factor(float value);
    public int realmGet$type();
    public void realmSet$type(int value);
    public long realmGet$gameCoin();
    public void realmSet$gameCoin(long value);
    public int realmGet$blueDiamond();
    public void realmSet$blueDiamond(int value);
    public int realmGet$score();
    public void realmSet$score(int value);
    public int realmGet$continuous();
    public void realmSet$continuous(int value);
    public String realmGet$audio();
    public void realmSet$audio(String value);
    public int realmGet$specialType();
    public void realmSet$specialType(int value);
    public String realmGet$specialPicture();
    public void realmSet$specialPicture(String value);
    public String realmGet$plusPicture();
    public void realmSet$plusPicture(String value);
    public int realmGet$staySecond();
    public void realmSet$staySecond(int value);
    public int realmGet$useGrade();
    public void realmSet$useGrade(int value);
    public String realmGet$propsText();
    public void realmSet$propsText(String value);
    public long realmGet$createTime();
    public void realmSet$createTime(long value);
    public int realmGet$displayPriority();
    public void realmSet$displayPriority(int value);
    /**
     * count and num are two independent int fields with their own accessor pairs.
     */
    public int realmGet$count();
    public void realmSet$count(int value);
    public int realmGet$num();
    public void realmSet$num(int value);
}
