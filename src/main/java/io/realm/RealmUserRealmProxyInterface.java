/*
 * Declares paired realmGet$ and realmSet$ accessors for a user profile: identity, display data,
 * demographics, bindings to three social services and relation fields. Every field is a String,
 * int or boolean, so the record holds no links to other model objects. Setters take the same type
 * their getters return, and nothing here orders the calls.
 */
package io.realm;

public interface RealmUserRealmProxyInterface {
    public int realmGet$userId();
    public int realmGet$specialFocus();
    public String realmGet$avatar();
    public String realmGet$nickName();
    public String realmGet$pinyin();
    public int realmGet$gender();
    public void realmSet$userId(int value);
    public void realmSet$specialFocus(int value);
    public void realmSet$avatar(String value);
    public void realmSet$nickName(String value);
    public void realmSet$pinyin(String value);
    public void realmSet$gender(int value);
    public int realmGet$age();
    /**
     * bindWeibo and bindWeixin are int, not boolean like mine below, so they are read as numbers
     * rather than as true or false.
     */
    public int realmGet$bindWeibo();
    public int realmGet$bindWeixin();
    public void realmSet$age(int value);
    public void realmSet$bindWeibo(int value);
    public void realmSet$bindWeixin(int value);
    public String realmGet$address();
    public String realmGet$description();
    public int realmGet$vip();
    public int realmGet$grade();
    public void realmSet$address(String value);
    public void realmSet$description(String value);
    public void realmSet$vip(int value);
    public void realmSet$grade(int value);
    public String realmGet$phoneNum();
    public String realmGet$starSign();
    public void realmSet$phoneNum(String value);
    public void realmSet$starSign(String value);
    public String realmGet$realName();
    public String realmGet$attestation();
    public boolean realmGet$mine();
    public void realmSet$realName(String value);
    public void realmSet$attestation(String value);
    public void realmSet$mine(boolean value);
    public int realmGet$relationId();
    public void realmSet$relationId(int value);
    public int realmGet$followId();
    public void realmSet$followId(int value);
    /**
     * Weixin, Weibo and QQ each get the same three String fields (avatar, openid and name),
     * declared as three getters and then three setters per service.
     */
    public String realmGet$weixinAvatar();
    public String realmGet$weixinOpenid();
    public String realmGet$weixinName();
    public void realmSet$weixinAvatar(String value);
    public void realmSet$weixinOpenid(String value);
    public void realmSet$weixinName(String value);
    public String realmGet$weiboName();
    public String realmGet$weiboOpenid();
    public String realmGet$weiboAvatar();
    public void realmSet$weiboName(String value);
    public void realmSet$weiboOpenid(String value);
    public void realmSet$weiboAvatar(String value);
    public String realmGet$qqName();
    public String realmGet$qqOpenid();
    public String realmGet$qqAvatar();
    public void realmSet$qqName(String value);
    public void realmSet$qqOpenid(String value);
    public void realmSet$qqAvatar(String value);
    /**
     * invited is an int, and userName is a String kept separate from nickName and realName.
     */
    public int realmGet$invited();
    public void realmSet$invited(int value);
    public String realmGet$userName();
    public void realmSet$userName(String value);
}
