/*
 * Holds one game history row: room and banker, per-table results and card values, stake and win
 * amounts for tables two to four, the player's balance and a time stamp, all filled by Gson from
 * the annotated keys. Field initialisers set -1, or -2 for the card fields, and because the class
 * has a no-argument constructor, a key missing from the payload leaves that sentinel in place
 * rather than zero. Callers can therefore tell a missing key from a real zero, though an explicit
 * JSON null still overwrites a Long field with null.
 */
package com.galvaro.jufun.data.api.response;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GameHistoryRecordResponse implements Serializable {
    /**
     * roomId has no initialiser, so it stays null when the key is missing.
     */
    @SerializedName("roomId")
    private String roomId;  // 房间id
    /**
     * bankerId and the card fields are primitive ints, so unlike the Long fields their getters
     * never return null.
     */
    @SerializedName("bankerId")
    private int bankerId = -1; // 庄家id
    /**
     * The Long fields are boxed, so after a JSON null their getters return null, and callers must
     * check before unboxing.
     */
    @SerializedName("allTableBet4")
    private Long allTableBet4 = -1L; // 牌桌 4 的下注胜负
    @SerializedName("allTableBet3")
    private Long allTableBet3 = -1L; // 牌桌 3 的下注胜负
    @SerializedName("allTableBet2")
    private Long allTableBet2 = -1L; // 牌桌 2 的下注胜负
    /**
     * The card fields start at -2 rather than -1, so their missing-value sentinel differs from the
     * one used by the bet fields.
     */
    @SerializedName("cardInfo1")
    private int cardInfo1 = -2; // 牌桌 1 的牌制
    @SerializedName("cardInfo2")
    private int cardInfo2 = -2; // 牌桌 2 的牌制
    @SerializedName("cardInfo3")
    private int cardInfo3 = -2; // 牌桌 3 的牌制
    @SerializedName("cardInfo4")
    private int cardInfo4 = -2; // 牌桌 4 的牌制

    /**
     * Only tables two to four have stake and win fields; table one appears only through cardInfo1.
     */
    @SerializedName("allUserTableBet2")
    private Long allUserTableBet2 = -1L;    // 牌桌 2 的下注金额
    @SerializedName("allUserTableBet3")
    private Long allUserTableBet3 = -1L;    // 牌桌 3 的下注金额
    @SerializedName("allUserTableBet4")
    private Long allUserTableBet4 = -1L;    // 牌桌 4 的下注金额
    @SerializedName("allUserTableWinBet2")
    private Long allUserTableWinBet2 = -1L; // 牌桌 2 的上局输赢
    @SerializedName("allUserTableWinBet3")
    private Long allUserTableWinBet3 = -1L; // 牌桌 3 的上局输赢
    @SerializedName("allUserTableWinBet4")
    private Long allUserTableWinBet4 = -1L; // 牌桌 4 的上局输赢
    @SerializedName("playerAccount")
    private Long playerAccount = -1L;       // 玩家账户 余额
    @SerializedName("timeStamp")
    private Long timeStamp = -1L;           // 时间戳
    /**
     * Not annotated; under default naming Gson still maps it from a key named isSelect, and
     * callers change it through setSelect.
     */
    private boolean isSelect;               // 是否选择当前项，历史纪录中用到

    public Long getAllTableBet2() {
        return allTableBet2;
    }

    public void setAllTableBet2(Long allTableBet2) {
        this.allTableBet2 = allTableBet2;
    }

    public Long getAllTableBet3() {
        return allTableBet3;
    }

    public void setAllTableBet3(Long allTableBet3) {
        this.allTableBet3 = allTableBet3;
    }

    public Long getAllTableBet4() {
        return allTableBet4;
    }

    public void setAllTableBet4(Long allTableBet4) {
        this.allTableBet4 = allTableBet4;
    }

    public Long getAllUserTableBet2() {
        return allUserTableBet2;
    }

    public void setAllUserTableBet2(Long allUserTableBet2) {
        this.allUserTableBet2 = allUserTableBet2;
    }

    public Long getAllUserTableBet3() {
        return allUserTableBet3;
    }

    public void setAllUserTableBet3(Long allUserTableBet3) {
        this.allUserTableBet3 = allUserTableBet3;
    }

    public Long getAllUserTableBet4() {
        return allUserTableBet4;
    }

    public void setAllUserTableBet4(Long allUserTableBet4) {
        this.allUserTableBet4 = allUserTableBet4;
    }

    public Long getAllUserTableWinBet2() {
        return allUserTableWinBet2;
    }

    public void setAllUserTableWinBet2(Long allUserTableWinBet2) {
        this.allUserTableWinBet2 = allUserTableWinBet2;
    }

    public Long getAllUserTableWinBet3() {
        return allUserTableWinBet3;
    }

    public void setAllUserTableWinBet3(Long allUserTableWinBet3) {
        this.allUserTableWinBet3 = allUserTableWinBet3;
    }

    public Long getAllUserTableWinBet4() {
        return allUserTableWinBet4;
    }

    public void setAllUserTableWinBet4(Long allUserTableWinBet4) {
        this.allUserTableWinBet4 = allUserTableWinBet4;
    }

    public int getBankerId() {
        return bankerId;
    }

    public void setBankerId(int bankerId) {
        this.bankerId = bankerId;
    }

    public int getCardInfo1() {
        return cardInfo1;
    }

    public void setCardInfo1(int cardInfo1) {
        this.cardInfo1 = cardInfo1;
    }

    public int getCardInfo2() {
        return cardInfo2;
    }

    public void setCardInfo2(int cardInfo2) {
        this.cardInfo2 = cardInfo2;
    }

    public int getCardInfo3() {
        return cardInfo3;
    }

    public void setCardInfo3(int cardInfo3) {
        this.cardInfo3 = cardInfo3;
    }

    public int getCardInfo4() {
        return cardInfo4;
    }

    public void setCardInfo4(int cardInfo4) {
        this.cardInfo4 = cardInfo4;
    }

    public boolean isSelect() {
        return isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    public Long getPlayerAccount() {
        return playerAccount;
    }

    public void setPlayerAccount(Long playerAccount) {
        this.playerAccount = playerAccount;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    /**
     * Boxed like the amounts, so it may be null; -1 means the key was absent.
     */
    public Long getTimeStamp() {
        return timeStamp;
    }

    public void setTimeStamp(Long timeStamp) {
        this.timeStamp = timeStamp;
    }
}
