/*
 * Plain mutable holder for one seat's display state, written directly by SeatDataPresenter.
 */
package com.galvaro.jufun.game.texasHoldem.data;

import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.data.api.socket.response.TexasCardInfo;

public class TexasSeatData {
    public SeatUser user;
    public boolean isOpenCard;
    public TexasCardInfo cardInfo;
    public String role;
    public int myCoins;
    public String status;
    /**
     * Package-private, unlike the other fields. setBegin sets it from the deal message's user
     * list.
     */
    boolean isShowCard;
}
