/*
 * Carries a room id and a card_list string from a socket message, plus two flags that hold local
 * display state rather than message data. The Realm Ignore annotation keeps isShowed and isShow
 * out of Realm persistence, and their setters let calling code mark them.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import io.realm.annotations.Ignore;

/**
 * Des:开始发牌
 */
public class HappyBullBeginDealResponse extends SocketBaseResponse {
    private static final long serialVersionUID = -1473669284812658096L;
    /**
     * 房间id
     */
    @SerializedName("rid")
    protected String roomId;

    /**
     * 卡片信息
     */
    @SerializedName("card_list")
    protected String cardList;
    
    @Ignore
    protected boolean isShowed;
    @Ignore
    protected boolean isShow;

    /**
     * Returns card_list as the raw string that was read; nothing here parses it into a map.
     */
    public String getCardInfoMap() {
        return cardList;
    }

    public void setCardList(String cardList) {
        this.cardList = cardList;
    }

    public boolean isShowed() {
        return isShowed;
    }

    public boolean isShow() {
        return isShow;
    }

    public void setShow(boolean show) {
        isShow = show;
    }

    public void setShowed(boolean showed) {
        isShowed = showed;
    }
}
