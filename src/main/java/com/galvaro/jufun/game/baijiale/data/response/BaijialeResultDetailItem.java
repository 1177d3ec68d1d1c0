/*
 * Holds one user's row of a baijiale result, mapped by Gson. The @SerializedName keys bind JSON
 * fields to the user id, digit, coins, optional pair coins, nickname, avatar URL and card list,
 * all of which are read-only here. The two display flags have no annotation, so Gson would match
 * them by field name. Code here changes them only through setShow and setShowed.
 */
package com.galvaro.jufun.game.baijiale.data.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class BaijialeResultDetailItem implements Serializable {

    private static final long serialVersionUID = -8895687959323145287L;
    @SerializedName("uid")
    protected int userId;
    @SerializedName("digit")
    protected int digit;
    @SerializedName("coins")
    protected int coins;
    /**
     * Boxed Integer, unlike coins, so it stays null when the JSON has no pair_coins. Unboxing
     * getPairCoins() into an int then throws NullPointerException.
     */
    @SerializedName("pair_coins")
    protected Integer pairCoins;
    @SerializedName("nick")
    protected String nickName;
    @SerializedName("avatar")
    protected String avatarUrl;
    @SerializedName("card_list")
    protected String cardList;

    /**
     * A plain boolean that defaults to false until setShow is called or the JSON supplies a value.
     * It is kept separate from isShowed, which has its own setter.
     */
    protected boolean isShow;

    protected boolean isShowed;

    public int getUserId() {
        return userId;
    }

    public int getCoins() {
        return coins;
    }

    public String getNickName() {
        return nickName;
    }

    public String getAvatarUrl() {
        return avatarUrl;
    }

    public String getCardList() {
        return cardList;
    }

    public Integer getPairCoins() {
        return pairCoins;
    }

    public int getDigit() {
        return digit;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public boolean isShow() {
        return isShow;
    }

    public boolean isShowed() {
        return isShowed;
    }

    public void setShowed(boolean showed) {
        isShowed = showed;
    }
}
