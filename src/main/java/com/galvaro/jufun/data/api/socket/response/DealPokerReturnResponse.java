/*
 * Models the deal-and-settle message of a card game with a banker seat and tian, di and ren seats,
 * parsed by Gson from the JSON keys in the annotations. The top level holds the round, room and
 * banker balance. card_info gives each seat's cards and card type, and winning gives an int result
 * for the three non-banker seats. accounts maps string keys to each player's balance, tips and
 * per-table results. Unlike the other responses it does not extend SocketBaseResponse, so it
 * declares its own type and code fields.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.HashMap;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java serialization uses a computed one that changes whenever
 * the class's members change.
 */
public class DealPokerReturnResponse implements Serializable {
    @SerializedName("t")
    protected String type;
    @SerializedName("code")
    protected int code;
    @SerializedName("winning")
    private DealPokerReturnResponse.WinningBean winning;
    @SerializedName("card_info")
    private DealPokerReturnResponse.CardInfoBean card_info;
    @SerializedName("banker_account")
    private long banker_account;
    @SerializedName("bout")
    private int bout;
    @SerializedName("rid")
    private int rid;
    /**
     * Gson builds this map from a JSON object, so each key is that object's property name as a
     * string. The getter hands back this same map, so a caller that modifies it changes this
     * response.
     */
    @SerializedName("accounts")
    private HashMap<String, DealPokerReturnResponse.AccountsBean> accounts;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DealPokerReturnResponse.CardInfoBean getCard_info() {
        return card_info;
    }

    public void setCard_info(DealPokerReturnResponse.CardInfoBean card_info) {
        this.card_info = card_info;
    }

    public DealPokerReturnResponse.WinningBean getWinning() {
        return winning;
    }

    public void setWinning(DealPokerReturnResponse.WinningBean winning) {
        this.winning = winning;
    }

    public long getBanker_account() {
        return banker_account;
    }

    public void setBanker_account(int banker_account) {
        this.banker_account = banker_account;
    }

    public int getBout() {
        return bout;
    }

    public void setBout(int bout) {
        this.bout = bout;
    }

    public int getRid() {
        return rid;
    }

    public void setRid(int rid) {
        this.rid = rid;
    }

    public HashMap<String, DealPokerReturnResponse.AccountsBean> getAccounts() {
        return accounts;
    }

    /**
     * One player's entry in accounts: tips text, the player's balance and one long result per
     * table. table1 is stored as the banker result, and table2 to table4 as the tian, di and ren
     * results.
     */
    public static class AccountsBean implements Serializable {
        @SerializedName("tips")
        private List<String> tips;
        @SerializedName("player_account")
        private long player_account;
        @SerializedName("table1")
        private long bankerResult;
        @SerializedName("table2")
        private long tianResult;
        @SerializedName("table3")
        private long diResult;
        @SerializedName("table4")
        private long renResult;

        public List<String> getTips() {
            return tips;
        }

        public long getPlayer_account() {
            return player_account;
        }

        public long getBankerResult() {
            return bankerResult;
        }

        public long getTianResult() {
            return tianResult;
        }

        public long getDiResult() {
            return diResult;
        }

        public long getRenResult() {
            return renResult;
        }
    }

    /**
     * Seat card data keyed by the JSON properties "1" to "4", mapped in that order to the banker,
     * tian, di and ren seats. A key missing from the JSON leaves its field null.
     */
    public static class CardInfoBean implements Serializable {
        @SerializedName("1")
        private DealPokerReturnResponse.CardDetailInfoBean bakerCardInfo;
        @SerializedName("2")
        private DealPokerReturnResponse.CardDetailInfoBean tianCardInfo;
        /**
         * The field and its accessors use the spelling DiCardinfo, so callers need getDiCardinfo
         * and setDiCardinfo.
         */
        @SerializedName("3")
        private DealPokerReturnResponse.CardDetailInfoBean DiCardinfo;
        @SerializedName("4")
        private DealPokerReturnResponse.CardDetailInfoBean renCardInfo;

        public DealPokerReturnResponse.CardDetailInfoBean getBakerCardInfo() {
            return bakerCardInfo;
        }

        public void setBakerCardInfo(DealPokerReturnResponse.CardDetailInfoBean bakerCardInfo) {
            this.bakerCardInfo = bakerCardInfo;
        }

        public DealPokerReturnResponse.CardDetailInfoBean getTianCardInfo() {
            return tianCardInfo;
        }

        public void setTianCardInfo(DealPokerReturnResponse.CardDetailInfoBean tianCardInfo) {
            this.tianCardInfo = tianCardInfo;
        }

        public DealPokerReturnResponse.CardDetailInfoBean getDiCardinfo() {
            return DiCardinfo;
        }

        public void setDiCardinfo(DealPokerReturnResponse.CardDetailInfoBean diCardinfo) {
            DiCardinfo = diCardinfo;
        }

        public DealPokerReturnResponse.CardDetailInfoBean getRenCardInfo() {
            return renCardInfo;
        }

        public void setRenCardInfo(DealPokerReturnResponse.CardDetailInfoBean renCardInfo) {
            this.renCardInfo = renCardInfo;
        }
    }

    /**
     * A seat's cards as a list of strings plus an int card type code; the list is kept in the
     * order of the JSON array.
     */
    public static class CardDetailInfoBean implements Serializable {

        @SerializedName("cardList")
        private List<String> cardList;
        @SerializedName("cardType")
        private int cardType;


        public List<String> getCardList() {
            return cardList;
        }

        public void setCardList(List<String> cardList) {
            this.cardList = cardList;
        }

        public int getCardType() {
            return cardType;
        }

        public void setCardType(int cardType) {
            this.cardType = cardType;
        }

    }

    /**
     * Holds only keys "2" to "4", matching the three non-banker seats in CardInfoBean. With no
     * field for key "1", Gson skips a banker entry if the JSON has one.
     */
    public static class WinningBean implements Serializable {

        @SerializedName("2")
        private int tianResult;

        @SerializedName("3")
        private int diResult;

        @SerializedName("4")
        private int renResult;

        public int getTianResult() {
            return tianResult;
        }

        public void setTianResult(int tianResult) {
            this.tianResult = tianResult;
        }

        public int getDiResult() {
            return diResult;
        }

        public void setDiResult(int diResult) {
            this.diResult = diResult;
        }

        public int getRenResult() {
            return renResult;
        }

        public void setRenResult(int renResult) {
            this.renResult = renResult;
        }
    }
}
