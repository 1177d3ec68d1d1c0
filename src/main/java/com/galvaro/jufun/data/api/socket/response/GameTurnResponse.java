/*
 * Carries whose turn it is in a game and that player's state: the blackjack, bust and suspend
 * values as ints, the card list, the round and user coins, and the Texas hold'em operation codes.
 * Only the operation codes are parsed further, by their getter.
 */
package com.galvaro.jufun.data.api.socket.response;

import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.game.texasHoldem.data.TexasOperationType;

import java.util.List;

public class GameTurnResponse extends SocketBaseResponse {

    private static final long serialVersionUID = -441809944625118039L;

    @SerializedName("from_id")
    protected int fromUserId;

    @SerializedName("rid")
    protected String roomId;

    @SerializedName("blackjack")
    protected int blackJack;

    @SerializedName("bust")
    protected int bust;

    @SerializedName("suspend")
    protected int suspend;

    @SerializedName("card_list")
    protected String cardList;

    @SerializedName("round_coins")
    protected int roundCoins;

    @SerializedName("texas_operation")
    protected String texasOperations;

    @SerializedName("user_coins")
    protected int userCoins;

    public String getRoomId() {
        return roomId;
    }

    public int getBlackJack() {
        return blackJack;
    }

    public int getBust() {
        return bust;
    }

    public int getSuspend() {
        return suspend;
    }

    public int getFromUserId() {
        return fromUserId;
    }

    public String getCardList() {
        return cardList;
    }

    public int getRoundCoins() {
        return roundCoins;
    }

    /**
     * Null or empty input yields null, not an empty list. "," yields an empty list because split
     * drops trailing empty parts, and "2,5" yields two entries, from valueOfFromCode(2) and
     * valueOfFromCode(5). A part that is not a plain integer, such as " 5" or the empty middle of
     * "1,,2", makes Integer.valueOf throw NumberFormatException.
     */
    public List<TexasOperationType> getTexasOperations() {
        // comma-separated operation codes
        return TextUtils.isEmpty(texasOperations)
                ? null
                : Stream.of(texasOperations.split(","))
                .map(item -> TexasOperationType.valueOfFromCode(Integer.valueOf(item)))
                .collect(Collectors.toList());
    }


    public int getUserCoins() {
        return userCoins;
    }


}
