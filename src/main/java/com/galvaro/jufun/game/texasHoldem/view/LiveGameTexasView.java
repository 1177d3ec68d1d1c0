/*
 * Callback contract that a Texas hold'em game screen implements so that state carried by socket
 * responses can be pushed to it: turns, deals, public cards, raises, calls, all-ins, folds,
 * results, seats, and the local player's status, coins and type. The screen also hands out its
 * presenter. The nested TexasGameResultItemView is a self-inflating row that shows one player's
 * avatar, name, coin change and hand name.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.socket.request.BlackJackBetInfo;
import com.galvaro.jufun.data.api.socket.response.BettingResponse;
import com.galvaro.jufun.data.api.socket.response.GameAutoPubCardResponse;
import com.galvaro.jufun.data.api.socket.response.GameResultResponse;
import com.galvaro.jufun.data.api.socket.response.GameTurnResponse;
import com.galvaro.jufun.data.api.socket.response.GameUserCallResponse;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.data.api.socket.response.TexasBeginDealResponse;
import com.galvaro.jufun.data.api.socket.response.TexasCardInfo;
import com.galvaro.jufun.game.texasHoldem.data.TexasCardType;
import com.galvaro.jufun.game.texasHoldem.data.TexasPlayerType;
import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemAllInResponse;
import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemFoldResponse;
import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemRaiseResponse;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.view.customview.StrokeTextView;
import com.galvaro.jufun.view.impl.LiveGameBaseView;

import java.util.List;
import java.util.Map;

public interface LiveGameTexasView extends LiveGameBaseView {

    void texasUserTurn(int fromId, GameTurnResponse response);


    void updatePlayer(List<String> player, TexasCardType cardType, boolean isWin);

    void showAllCard(GameResultResponse response);

    void updatePubCard(GameAutoPubCardResponse pubCardResponse);


    void setAllInData(TexasHoldemAllInResponse response);

    void setFoldData(TexasHoldemFoldResponse response);

    void clearSeatGameData();

    void setBeginDealData(TexasBeginDealResponse response);

    void showViewerCard();

    void setGameRaise(TexasHoldemRaiseResponse response);

    void setGameCallData(GameUserCallResponse response);

    void updatePlayerStatus(String status);

    void updatePlayerCoins(int status);

    void updatePlayerType(TexasPlayerType texasPlayerType);

    @Deprecated
    void showCoinChange(Map<Integer, Integer> coinChange, List<SeatUser> seatUserList);

    /**
     * Receives the whole seat state in one call: the seat list, bet responses keyed by int in a
     * SparseArray, bet info keyed by string, the card info and the dealer as an int.
     */
    void updateSeats(List<SeatUser> seatLists, SparseArray<BettingResponse> betResponses, Map<String, BlackJackBetInfo> betInfos,
                     TexasCardInfo texasCardInfo, int dealer);


    void showOtherSeatUserAddCardTimer(int currentUserId, int timeClock);


    LiveGameTexasPresenter getPresenter();


    void onTexasBetControlDialogDismiss();

    /**
     * Each constructor inflates texas_game_result_item_view into this layout and only then calls
     * ButterKnife.bind, because the four annotated fields can be found only once the child views
     * exist. Skipping the bind leaves the fields null, and skipping the inflate makes the bind
     * throw.
     */
    class TexasGameResultItemView extends RelativeLayout {

        @BindView(R.id.game_result_item_avatar)
        SimpleDraweeView gameResultItemAvatar;
        @BindView(R.id.card_content)
        StrokeTextView cardContent;
        @BindView(R.id.game_result_item_coins)
        StrokeTextView gameResultItemCoins;
        @BindView(R.id.game_result_item_name)
        TextView gameResultItemName;

        public TexasGameResultItemView(Context context) {
            super(context);
            LayoutInflater.from(getContext()).inflate(R.layout.texas_game_result_item_view, this, true);
            ButterKnife.bind(this);
        }

        public TexasGameResultItemView(Context context, AttributeSet attrs) {
            super(context, attrs);
            LayoutInflater.from(getContext()).inflate(R.layout.texas_game_result_item_view, this, true);
            ButterKnife.bind(this);
        }

        @SuppressLint("NewApi")
        public TexasGameResultItemView(Context context, AttributeSet attrs, int defStyle) {
            super(context, attrs, defStyle);
            LayoutInflater.from(getContext()).inflate(R.layout.texas_game_result_item_view, this, true);
            ButterKnife.bind(this);
        }

        /**
         * Fills one result row. It loads the avatar through SimpleDraweeRequestUtils, then formats
         * the coin change by its sign: zero or more shows in yellow with a plus, so 120 becomes
         * "+120" and 0 becomes "+0", while a negative value shows in pink as a minus before its
         * absolute value, so -250 becomes "-250". The hand name comes from cardType, so a null
         * cardType throws.
         */
        public void setViewData(final String userIdUri, String userName, int coins, TexasCardType cardType) {

            SimpleDraweeRequestUtils.showGameResultUserAvatarImage(getContext(), userIdUri, gameResultItemAvatar);

            if (coins >= 0) {
                gameResultItemCoins.setStrokeViewColor(getResources().getColor(R.color.yellow));
                gameResultItemCoins.setText("+" + String.valueOf(coins));
            } else {
                gameResultItemCoins.setStrokeViewColor(getResources().getColor(R.color.status_main_pink));
                // Math.abs drops the sign so the explicit minus is not doubled.
                gameResultItemCoins.setText("-" + String.valueOf(Math.abs(coins)));
            }
            gameResultItemName.setText(userName);
            cardContent.setText(cardType.getTexasCardName(getContext()));
        }
    }

}
