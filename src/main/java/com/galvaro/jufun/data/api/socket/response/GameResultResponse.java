/*
 * Collects the end-of-round result for several room games: summary texts, per-user coins, the
 * owner's balance, fees, gift amounts and one detail list per game type. Each detail list comes
 * from its own JSON key, so a message fills only the lists whose keys it carries, and the rest
 * stay null. A few setters let code overwrite the coin figures after parsing.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.BullResultItem;
import com.galvaro.jufun.game.baijiale.data.response.BaijialeResultDetailItem;
import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemResultDetailItem;

import java.util.List;
import java.util.Map;

public class GameResultResponse extends SocketBaseResponse {

    private static final long serialVersionUID = -472949072584647077L;
    @SerializedName("desc")
    protected String desc;
    @SerializedName("detail_desc")
    protected String detailDesc;
    @SerializedName("rid")
    protected String roomId;
    /**
     * Gson converts the JSON object's string keys to Integer when building this map, so a key that
     * is not a number makes parsing fail.
     */
    @SerializedName("coins")
    protected Map<Integer, Integer> coinsMap;
    @SerializedName("owner_game_coin_num")
    protected int ownerGameCoinNum;
    /**
     * The Texas hold'em detail uses the plain key "detail", while the baccarat, bull and bird
     * lists use prefixed keys.
     */
    @SerializedName("detail")
    protected List<TexasHoldemResultDetailItem> texasHoldemResultDetailItems;
    @SerializedName("baccarat_detail")
    protected List<BaijialeResultDetailItem> baijialeResultDetailItems;
    @SerializedName("bull_detail")
    protected List<BullResultItem> bullDefalts;
    @SerializedName("firstCoinsNotEnough")
    protected int firstCoinsNotEnough;
    /**
     * The annotation must match the incoming key exactly, and that key is spelled
     * owner_round_off_conis.
     */
    @SerializedName("owner_round_off_conis")
    protected int ownerRoundOffCoins;
    @SerializedName("site_fees")
    protected int siteFees;
    @SerializedName("owner_gift_coins")
    protected int ownerGiftCoins;
    @SerializedName("user_gift_coins")
    protected int userGiftCoins;

    @SerializedName("bird_detail")
    protected List<BirdResultDetail> birdResultDetailList;

    /**
     * The getter returns this array itself, so changes made through it alter the response.
     */
    @SerializedName("gift_props")
    protected int[] giftProps;

    public int getFirstCoinsNotEnough() {
        return firstCoinsNotEnough;
    }

    public void setFirstCoinsNotEnough(int firstCoinsNotEnough) {
        this.firstCoinsNotEnough = firstCoinsNotEnough;
    }

    public int getOwnerRoundOffCoins() {
        return ownerRoundOffCoins;
    }

    public void setOwnerRoundOffCoins(int ownerRoundOffCoins) {
        this.ownerRoundOffCoins = ownerRoundOffCoins;
    }

    public int getSiteFees() {
        return siteFees;
    }

    public void setSiteFees(int siteFees) {
        this.siteFees = siteFees;
    }

    public int getOwnerGameCoinNum() {
        return ownerGameCoinNum;
    }

    public void setOwnerGameCoinNum(int ownerGameCoinNum) {
        this.ownerGameCoinNum = ownerGameCoinNum;
    }

    public String getRoomId() {
        return roomId;
    }

    public Map<Integer, Integer> getCoinsMap() {
        return coinsMap;
    }

    public String getDesc() {
        return desc;
    }

    public String getDetailDesc() {
        return detailDesc;
    }

    public List<TexasHoldemResultDetailItem> getTexasHoldemResultDetailItems() {
        return texasHoldemResultDetailItems;
    }

    public List<BaijialeResultDetailItem> getBaijialeResultDetailItems() {
        return baijialeResultDetailItems;
    }

    public List<BullResultItem> getBullDefalts() {
        return bullDefalts;
    }

    /**
     * A static accessor for the class's serialization constant, so it needs no instance.
     */
    public static long getSerialVersionUID() {
        return serialVersionUID;
    }


    public int getOwnerGiftCoins() {
        return ownerGiftCoins;
    }

    public int getUserGiftCoins() {
        return userGiftCoins;
    }

    public int[] getGiftProps() {
        return giftProps;
    }

    public List<BirdResultDetail> getBirdResultDetailList() {
        return birdResultDetailList;
    }
}
