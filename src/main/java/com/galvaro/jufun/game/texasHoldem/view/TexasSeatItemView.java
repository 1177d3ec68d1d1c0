/*
 * Draws one seat at a Texas Hold'em table and updates it from game socket events: an empty seat or
 * the occupant's avatar, a betting label, role and status badges, a card-type name, a coin figure
 * and two cards. setUser stores the seat's user id, and most later event methods act only when an
 * id in the event matches that stored id. setBeginDeal deals the cards and sets the dealer, big or
 * small role and the starting coin figure. setGameCall and setGameRaise add bets to that figure,
 * and showAll turns another player's cards face up at the result. reset and setNull wipe the
 * per-hand state between hands or seats.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.socket.request.BlackJackBetInfo;
import com.galvaro.jufun.data.api.socket.response.BeginUserData;
import com.galvaro.jufun.data.api.socket.response.GameResultResponse;
import com.galvaro.jufun.data.api.socket.response.GameUserCallResponse;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.data.api.socket.response.TexasBeginDealResponse;
import com.galvaro.jufun.data.api.socket.response.TexasCardInfo;
import com.galvaro.jufun.game.blackJack.Poker;
import com.galvaro.jufun.game.texasHoldem.data.TexasCardType;
import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemRaiseResponse;
import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemResultDetailItem;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.view.animation.game.PapercardView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.SeatAvatarImageView;
import com.galvaro.jufun.view.customview.StrokeTextView;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

/**
 * 游戏 座位 view
 */
public class TexasSeatItemView extends RelativeLayout {


    public enum SeatItemDiceType {
        BAO_ZI, DIAN_SHU, DA, XIAO, DAN, SHUANG, SHU_ZI, XIANG
    }



    @BindView(R.id.null_seat_content)
    RelativeLayout nullSeatContent;


    @BindView(R.id.seat_avatar_image_view)
    SeatAvatarImageView seatAvatarImageView;
    @BindView(R.id.betting)
    StrokeTextView betting;


    @BindView(R.id.seat_content)
    RelativeLayout seatContent;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;


    @BindView(R.id.user_type)
    NormalTypeFaceTextView userType;
    @BindView(R.id.user_status)
    NormalTypeFaceTextView userStatus;
    @BindView(R.id.black_bet_all_coin)
    StrokeTextView blackBetAllCoin;

    @BindView(R.id.texas_card_sum)
    StrokeTextView texasCardSum;

    @BindView(R.id.poker_normal_layout)
    PapercardView pokerNormalLayout;
    /**
     * User id of the seat's occupant, set by setUser and matched against the ids in the game
     * events; it stays 0 until a non-null user is set and neither setNull nor reset clears it.
     */
    private int gameUserId;

    private boolean isFirst = true;
    /**
     * Card list string last drawn by setBeginDeal; an equal string on a later deal skips the
     * redraw. Because of the string concatenation, a null card list is stored as the text "null".
     */
    private String cardListStr;
    /**
     * Coin figure shown in texasCardSum. setBeginDeal seeds it from the coins map or from the
     * other-user data, and each call or raise by this seat's user adds to it.
     */
    private int myCoins;

    public TexasSeatItemView(Context context) {
        super(context);
        initViewData();
    }

    public TexasSeatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public TexasSeatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    /**
     * Inflates the seat layout into this view itself (attach true) and then binds the annotated
     * fields, so every bound view exists before any setter runs; all three constructors call it.
     */
    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.texas_seat_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * This clears the seat to its empty look and zeroes the coin count and cardListStr.
     */
    public void setNull() {

        LogUtils.i("onBindViewHolder setNull");
        betting.setVisibility(GONE);

        contentLayout.setAlpha(1f);
        seatContent.setVisibility(GONE);
        nullSeatContent.setVisibility(VISIBLE);
        blackBetAllCoin.setVisibility(View.GONE);
        pokerNormalLayout.removeAllViews();
        pokerNormalLayout.setVisibility(GONE);
        texasCardSum.setVisibility(GONE);
        userType.setVisibility(View.GONE);
        userStatus.setVisibility(GONE);
        myCoins = 0;
        cardListStr = null;
    }

    /**
     * This clears cards and badges for a new hand but keeps the seat, avatar, betting text and
     * alpha. cardListStr is cleared, so the next card list dealt is always redrawn.
     */
    public void reset() {
        LogUtils.i("onBindViewHolder reset");
        pokerNormalLayout.removeAllViews();
        pokerNormalLayout.setVisibility(GONE);
        userType.setVisibility(View.GONE);
        userStatus.setVisibility(GONE);
        blackBetAllCoin.setVisibility(View.GONE);
        texasCardSum.setVisibility(GONE);

        myCoins = 0;
        cardListStr = null;
        isFirst = true;
    }

    /**
     * Binds a seat occupant. isBetting shows the betting label whatever the user is. A user whose
     * id equals holdMicUserId gets the content layout at alpha 0, which hides it but keeps its
     * space; any other user gets alpha 1. A null user shows the empty-seat content but keeps the
     * last gameUserId.
     */
    public void setUser(SeatUser user, Map<String, BlackJackBetInfo> blackJackBetInfoMap, boolean isBetting, int holdMicUserId) {
        if (isBetting) {
            betting.setVisibility(VISIBLE);
            betting.setText(R.string.betting);
        } else {
            betting.setVisibility(GONE);
        }
        if (user != null) {
            gameUserId = user.getUserId();
            if (holdMicUserId == user.getUserId()) {
                contentLayout.setAlpha(0f);
            } else {
                contentLayout.setAlpha(1f);
            }
            nullSeatContent.setVisibility(GONE);
            seatContent.setVisibility(VISIBLE);
            seatAvatarImageView.setAvatarImageUri(user.getAvatarUri());

        } else {
            contentLayout.setAlpha(1f);
            seatContent.setVisibility(GONE);
            nullSeatContent.setVisibility(VISIBLE);
        }
        LogUtils.i("onBindViewHolder  user=" + user + " seatContent=" + (seatContent.getVisibility() == VISIBLE));
    }

    /**
     * Applies a deal event to this seat in three steps: cards and card-type label, then the dealer
     * badge, then blind role and starting coins. Cards are face up only when the event's user id
     * equals both this seat's user and LiveGameTexasPresenter.currentUserId.
     */
    public void setBeginDeal( TexasBeginDealResponse beginDealResponse) {

        TexasCardInfo cardInfo = beginDealResponse.getCardInfo();
        // The event carries its user id as a String, so the int id is turned into a String before
        // comparing.
        boolean isGameUser = String.valueOf(gameUserId).equals(beginDealResponse.getUserId());
        boolean beginDealResponseUser = String.valueOf(LiveGameTexasPresenter.currentUserId).equals(beginDealResponse.getUserId());
        LogUtils.i("cardInfo cardInfo=" + cardInfo + " gameUser=" + gameUserId + " beginDealResponse userId=" + beginDealResponse.getUserId());
        LogUtils.i("cardInfo isCurrentUser=" + beginDealResponseUser + " beginDealResponse");

        if (cardInfo != null) {
            LogUtils.i("cardInfo cardListStr=" + cardListStr);
            TexasCardType cardType = cardInfo.getCardType();
            // The card-type name shows only for this seat's own event and only when the type isn't
            // OTHER; in any other case the label is hidden.
            if(cardType!=TexasCardType.OTHER&&isGameUser){
                blackBetAllCoin.setVisibility(VISIBLE);
                blackBetAllCoin.setText(cardType.getTexasCardName(getContext()));
            }else{
                blackBetAllCoin.setVisibility(View.GONE);
            }
            // Redraws only when no list was drawn yet or the list changed, so a repeated event
            // with the same list leaves the cards as they are.
            if (TextUtils.isEmpty(cardListStr) || !cardListStr.equals(cardInfo.getCardList())) {

                pokerNormalLayout.setVisibility(VISIBLE);
                LogUtils.i("cardInfo cardInfo.getCardList=" + cardInfo.getCardList() + " pokerNormalLayout=" + (pokerNormalLayout.getVisibility() == VISIBLE));
                cardListStr = cardInfo.getCardList() + "";
                if (cardInfo.getCardList() == null) {
                    setBlackJackPokerLayout( null, beginDealResponseUser&&isGameUser);
                } else {

                    // The list is comma-separated card numbers; for example "12,25" gives two
                    // items, and only a two-item list is drawn.
                    List<String> newCardList = Arrays.asList(cardInfo.getCardList().split(","));
                    LogUtils.i("cardInfo newCardList=" + beginDealResponse.getUserId() + " userId=" + gameUserId);
                    setBlackJackPokerLayout( newCardList, beginDealResponseUser&&isGameUser);

                }
            }


        } else {

            // Without card info, face-down cards are drawn when this seat's user id is in the
            // event's user list. With a null list, setBlackJackPokerLayout ignores the showing
            // flag and skips the drawing if cards are already there.
            if (beginDealResponse.getUserList() != null && beginDealResponse.getUserList().contains(String.valueOf(gameUserId))) {
                setBlackJackPokerLayout( null, beginDealResponseUser);
            }
        }
        String texasDealerUserId = beginDealResponse.getTexasDealerUserId();
        LogUtils.i("coinsMap texasDealerUserId=" + texasDealerUserId+" userid="+gameUserId);
        // The dealer badge D is set here, but the coins-map step below may overwrite it with a
        // blind role or hide it.
        if (String.valueOf(gameUserId).equals(texasDealerUserId)) {
            userType.setVisibility(VISIBLE);
            userType.setText("D");
        }

        // Keyed by user id; the values decide the big or small role below.
        Map<Integer, Integer> coinsMap = beginDealResponse.getCoinsMap();

        if (coinsMap != null && !coinsMap.isEmpty()) {

            LogUtils.i("coinsMap coinsMap=" + coinsMap + " userid=" + gameUserId);
            int increase = 0;
            int coin = 0;
            int gameCoin = 0;
            // increase takes the first nonzero value seen, and coin takes the value of each later
            // entry, ending with the last one. gameCoin picks this seat's own value. Example:
            // {7=10, 9=20} with gameUserId 9 gives increase 10, coin 20 and gameCoin 20.
            for (Map.Entry<Integer, Integer> entry : coinsMap.entrySet()) {

                if (increase == 0) {
                    increase = entry.getValue();
                } else {
                    coin = entry.getValue();
                }


                if (entry.getKey() == gameUserId) {
                    gameCoin = entry.getValue();
                }


            }
            // A seat with no entry, or 0, in the coins map gets no blind. The role badge is
            // hidden, including a D set just above. The coin figure comes from this user's
            // total_coins in otherUserData, and two face-down cards are drawn if none are shown
            // yet. The method then returns before the role step.
            if (gameCoin == 0) {
                userType.setVisibility(GONE);
                if (beginDealResponse.otherUserData != null) {
                    for (BeginUserData beginUserData : beginDealResponse.otherUserData) {

                        if (beginUserData.userId == gameUserId) {
                            myCoins=beginUserData.total_coins;
                            setCoinNum();

                            if(pokerNormalLayout.getChildCount()==0){
                                setBlackJackPokerLayout(null,beginDealResponseUser);
                            }

                            break;
                        }
                    }
                }


                return;

            }
            int maxNum;
            String role;
            // The larger of the two values is the big blind. In the example, maxNum 20 equals
            // gameCoin 20, so seat 9 gets big, while seat 7, whose gameCoin is 10, gets small.
            if (increase > coin) {
                maxNum = increase;
            } else {
                maxNum = coin;
            }
            if (maxNum == gameCoin) {
                role = getContext().getString(R.string.big);
            } else {
                role = getContext().getString(R.string.small);
            }
            userType.setVisibility(VISIBLE);
            userType.setText(role);

            LogUtils.i("coinsMap maxNum=" + maxNum + " role=" + role+" myCoins="+myCoins);
            LogUtils.i("setBeginDeal="+myCoins+" isFirst="+ isFirst+" hasMyCard="+isGameUser);
            // The blind seeds the coin figure only when nothing has been counted yet, so a figure
            // already built by calls or raises is kept.
            if(myCoins==0){


                myCoins=gameCoin;
                LogUtils.i("金币金额 setBeginDeal" + myCoins);

                setCoinNum();
            }

        }

    }




    /**
     * Shows the two-card area. A non-null list is drawn only when it has exactly two items: face
     * up through showStartCard when isShowing is true, or as two backs through showTexasHostCard
     * otherwise. Any other size leaves the area visible with no new cards. A null list draws two
     * backs only when the area has no child views, whatever isShowing is.
     */
    private void setBlackJackPokerLayout( List<String> cardList, boolean isShowing) {

        if (cardList != null) {
            pokerNormalLayout.setVisibility(VISIBLE);

            if (cardList.size() == 2) {
                LogUtils.i("cardInfo pokerNormalLayout Visibility=" + (pokerNormalLayout.getVisibility() == VISIBLE));
                // Each item goes through Integer.parseInt, so a non-numeric entry throws
                // NumberFormatException.
                List<Poker> pokerList = Stream.of(cardList).map(value -> new Poker(Integer.parseInt(value))).collect(Collectors.toList());

                if (isShowing) {

                    pokerNormalLayout.showStartCard(new Pair<>(pokerList.get(0), pokerList.get(1)), false);

                } else {

                    pokerNormalLayout.showTexasHostCard(2);
                }

            }
        } else {

            pokerNormalLayout.setVisibility(VISIBLE);
            if(pokerNormalLayout.getChildCount()==0){
                pokerNormalLayout.showTexasHostCard(2);
            }
        }

    }


    /**
     * Shows myCoins in texasCardSum when it is positive and hides the label at zero or below.
     */
    private void setCoinNum() {

        LogUtils.i("金币金额 setCoinNum" + myCoins);
        if (myCoins > 0) {
            texasCardSum.setVisibility(VISIBLE);
            texasCardSum.setText(String.valueOf(myCoins));
        } else {
            texasCardSum.setVisibility(GONE);
        }
    }

    /**
     * The all-in and fold badges share userStatus, so an event for another user hides this seat's
     * status and clears any fold or all-in badge shown earlier.
     */
    public void setAllInData(int allInUserId) {
        if (allInUserId == gameUserId) {
            userStatus.setVisibility(VISIBLE);
            userStatus.setText(getContext().getString(R.string.all));
        } else {
            userStatus.setVisibility(View.GONE);
        }
    }

    /**
     * Follows the same rule as setAllInData: the fold text shows only on the matching seat, and
     * any other id hides this seat's status.
     */
    public void setFoldUser(int foldUserId) {
        LogUtils.i("fold setFoldUser" + foldUserId + " userId=" + gameUserId);
        if (foldUserId == gameUserId) {

            userStatus.setVisibility(VISIBLE);
            userStatus.setText(getContext().getString(R.string.fold));
        } else {
            userStatus.setVisibility(GONE);
        }
    }

    /**
     * Adds the bet of a call by this seat's user to myCoins and refreshes the label; for example,
     * myCoins 20 and a bet of 40 shows 60.
     */
    public void setGameCall(GameUserCallResponse gameUserCallResponse) {
        LogUtils.i("GameCall setGameCall" + gameUserCallResponse.getFromUserId() + " userId=" + gameUserId);
        if (gameUserCallResponse.getFromUserId() == gameUserId) {
            int betCoins = gameUserCallResponse.getBetCoins();
            LogUtils.i("金币金额 setGameCall" + myCoins + " betCoins=" + betCoins);
            myCoins += betCoins;

            setCoinNum();
        }
    }

    /**
     * Adds a raise to the figure in the same way as setGameCall, with the user matched through
     * getFromId.
     */
    public void setGameRaise(TexasHoldemRaiseResponse texasHoldemRaiseResponse) {

        LogUtils.i("GameRaise setGameCall=" + texasHoldemRaiseResponse.getFromId() + " userId=" + gameUserId);
        if (texasHoldemRaiseResponse.getFromId() == gameUserId) {

            int betCoins = texasHoldemRaiseResponse.getBetCoins();
            LogUtils.i("金币金额 setGameRaise=" + myCoins + " betCoins=" + betCoins);

            myCoins += betCoins;
            setCoinNum();

        }
    }

    /**
     * At the result, redraws this seat's cards face up from the result list. This happens only
     * when the card area is visible and the seat's user isn't
     * LiveGameTexasPresenter.currentUserId, whose cards setBeginDeal can already show face up. Old
     * views are removed first because the list path of setBlackJackPokerLayout doesn't check for
     * cards already shown.
     */
    public void showAll( GameResultResponse gameResultResponse) {
            if (pokerNormalLayout.getVisibility() == VISIBLE) {
                if (gameResultResponse != null) {

                    List<TexasHoldemResultDetailItem> texasHoldemResultDetailItems = gameResultResponse.getTexasHoldemResultDetailItems();

                    for (TexasHoldemResultDetailItem item : texasHoldemResultDetailItems) {

                        if (item.getUserId() == gameUserId) {
                            LogUtils.i("showAll  item="+item.getBasicCardList());
                            if (item.getUserId() != LiveGameTexasPresenter.currentUserId) {
                                pokerNormalLayout.removeAllViews();

                                setBlackJackPokerLayout(item.getBasicCardList(), true);

                            }
                            break;
                        }
                    }
                }
            }
    }

    /**
     * Draws two face-down cards only when the card area is empty, whatever the seat's user id is.
     */
    public void showViewer() {

        LogUtils.i("showViewer  item1");
        if (pokerNormalLayout.getChildCount() <= 0) {

            LogUtils.i("showViewer  item2");
            setBlackJackPokerLayout( null, false);

        }
    }

    /**
     * Draws two face-down cards for the matching seat; setBlackJackPokerLayout skips the drawing
     * if cards are already shown.
     */
    public void setNullDeal(int userId) {
        if(userId==gameUserId){
            setBlackJackPokerLayout( null, false);
        }
    }

    /**
     * Value object with getters only, holding a dice type, a content type, a text, an image
     * resource id and three ints. It is built through Builder, where any setter that isn't called
     * leaves null or 0.
     */
    public static class SeatItemDiceData {
        private SeatItemDiceType seatItemDiceType;
        private SeatItemDiceContentType seatItemDiceContentType;
        private String content;
        private int imageIconResId;
        private int point;
        private int coin;
        private int num;

        public SeatItemDiceData(SeatItemDiceType seatItemDiceType, SeatItemDiceContentType seatItemDiceContentType, String content, int imageIconResId, int point, int coin, int num) {
            this.seatItemDiceType = seatItemDiceType;
            this.seatItemDiceContentType = seatItemDiceContentType;
            this.content = content;
            this.imageIconResId = imageIconResId;
            this.point = point;
            this.coin = coin;
            this.num = num;
        }

        public SeatItemDiceType getSeatItemDiceType() {
            return seatItemDiceType;
        }

        public String getContent() {
            return content;
        }

        public int getImageIconResId() {
            return imageIconResId;
        }

        public SeatItemDiceContentType getSeatItemDiceContentType() {
            return seatItemDiceContentType;
        }

        public int getCoin() {
            return coin;
        }

        public int getPoint() {
            return point;
        }

        public int getNum() {
            return num;
        }

        public static class Builder {
            private SeatItemDiceType seatItemDiceType;
            private SeatItemDiceContentType seatItemDiceContentType;
            private String content;
            private int imageIconResId;
            private int point;
            private int coin;
            private int num;


            public Builder setSeatItemDiceType(SeatItemDiceType seatItemDiceType) {
                this.seatItemDiceType = seatItemDiceType;
                return this;
            }

            public Builder setSeatItemDiceContentType(SeatItemDiceContentType seatItemDiceContentType) {
                this.seatItemDiceContentType = seatItemDiceContentType;
                return this;
            }

            public Builder setImageIconResId(int imageIconResId) {
                this.imageIconResId = imageIconResId;
                return this;
            }

            public Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public Builder setCoin(int coin) {
                this.coin = coin;
                return this;
            }

            public Builder setNum(int num) {
                this.num = num;
                return this;
            }

            public Builder setPoint(int point) {
                this.point = point;
                return this;
            }

            /**
             * Copies the builder's current values into a new object, so changing the builder
             * afterwards doesn't alter objects it has already made.
             */
            public SeatItemDiceData createSeatItemDiceData() {
                return new SeatItemDiceData(seatItemDiceType, seatItemDiceContentType, content, imageIconResId, point, coin, num);
            }
        }
    }

    public enum SeatItemDiceContentType {
        IMAGE, TEXT
    }
}
