/*
 * Renders one seat at a game table: either an empty-seat placeholder or the seated user's avatar,
 * plus a "betting" label and the bet details for whichever game calls it. Each of the three
 * setUser overloads updates the betting label, then its game-specific area (dice bet tiles, or
 * blackjack or baijiale cards with point badges), and finally the avatar or empty seat. They share
 * view state with setNull: the remembered bet info, cardListStr (which skips redrawing an
 * unchanged card list) and a pool of dice tiles that grows on demand and hides its surplus.
 * Blackjack cards are dealt one at a time, and each animation's end callback re-enters the layout
 * method to deal the next card.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.socket.request.BaijialeBetInfo;
import com.galvaro.jufun.data.api.socket.request.BlackJackBetInfo;
import com.galvaro.jufun.data.api.socket.request.DiceBetInfo;
import com.galvaro.jufun.data.api.socket.response.BlackJackCardInfo;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.game.baijiale.data.response.BaijialeResultDetailItem;
import com.galvaro.jufun.game.blackJack.Poker;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.view.animation.game.PapercardView;
import com.galvaro.jufun.view.animation.game.RotateView;
import com.galvaro.jufun.view.customview.SeatItemView.SeatItemDiceContentType;
import com.galvaro.jufun.view.customview.SeatItemView.SeatItemDiceData;
import com.galvaro.jufun.view.customview.SeatItemView.SeatItemDiceType;
import com.galvaro.jufun.view.customview.customDialog.CustomDiceBetDetailDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Every constructor inflates R.layout.seat_item into this view, binds the views with ButterKnife
 * and then calls initSeat. The order matters because initSeat passes bound views to the theme
 * service.
 */
public class BetGamePluginSeatItemView extends RelativeLayout {
    @BindView(R.id.bet_all_coin)
    TextView betAllCoin;
    @BindView(R.id.poker_normal_content)
    RelativeLayout pokerNormalContent;
    @BindView(R.id.seat_content)
    RelativeLayout seatContent;
    @BindView(R.id.seat_content_background)
    View seatContentBackground;
    @BindView(R.id.seat_avatar_image_view)
    SeatAvatarImageView seatAvatarImageView;
    @BindView(R.id.null_seat_content_background)
    SimpleDraweeView nullSeatContentBackground;
    @BindView(R.id.null_seat_content_seat_icon)
    SimpleDraweeView nullSeatContentSeatIcon;
    @BindView(R.id.null_seat_content)
    RelativeLayout nullSeatContent;
    @BindView(R.id.dice_normal_layout)
    LinearLayout diceNormalLayout;
    @BindView(R.id.dice_detail_item)
    SeatItemDiceImageView diceDetailItem;
    @BindView(R.id.seat_content_border)
    SimpleDraweeView seatContentBorder;
    @BindView(R.id.betting)
    TextView betting;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;


    /**
     * Created in initSeat during construction. The dice overload uses it to refresh the avatar and
     * skips that step while it is null.
     */
    private SeatThemeService seatThemeService;
    /**
     * The dice detail click listeners read this field when the click happens, not when they are
     * set, so they always show the nickname of whoever currently holds the seat.
     */
    private SeatUser user;
    private DiceBetInfo diceBetInfo;
    private BaijialeBetInfo baijialeBetInfo;
    private BlackJackBetInfo blackJackBetInfo;
    @BindView(R.id.black_bet_all_coin)
    TextView blackBetAllCoin;
    @BindView(R.id.black_jack_poker_layout)
    RelativeLayout blackJackPokerLayout;
    @BindView(R.id.poker_normal_layout)
    PapercardView pokerNormalLayout;
    @BindView(R.id.first_num)
    NormalTypeFaceTextView firstNum;
    @BindView(R.id.second_num)
    NormalTypeFaceTextView secondNum;
    /**
     * The comma-separated card list last drawn for blackjack or baijiale. It is compared with
     * incoming data so that an unchanged hand is not redrawn or re-animated. Setting it to null
     * forces the next non-empty list to be drawn.
     */
    private String cardListStr;
    @BindView(R.id.or)
    ImageView or;


    /**
     * Reusable dice tiles, all children of diceNormalLayout. checkSeatItemDiceImageView only ever
     * adds to this pool and never removes tiles; surplus tiles are hidden instead.
     */
    private List<SeatItemDiceImageView> normalSeatItemDiceImageViewList;

    public BetGamePluginSeatItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.seat_item, this, true);
        // Binding has to happen before initSeat, which hands the bound views to SeatThemeService.
        ButterKnife.bind(this);
        initSeat();
        // The pool is created after initSeat, so nothing inside initSeat may touch it.
        normalSeatItemDiceImageViewList = new ArrayList<>();
    }

    public BetGamePluginSeatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.seat_item, this, true);
        ButterKnife.bind(this);
        initSeat();
        normalSeatItemDiceImageViewList = new ArrayList<>();
    }

    public BetGamePluginSeatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.seat_item, this, true);
        ButterKnife.bind(this);
        initSeat();
        normalSeatItemDiceImageViewList = new ArrayList<>();
    }

    private void initSeat() {
        LogUtils.e("theme initSeat");
        seatThemeService = new SeatThemeService();
        // During construction user is still null, so the theme service is always initialised
        // without a seated user. The avatar is filled in later by setUser.
        seatThemeService.initSeat(getContext(),
                user, nullSeatContentSeatIcon,
                nullSeatContentBackground,
                seatContentBorder,
                seatContentBackground, seatAvatarImageView);
    }


    /**
     * Dice-table update. The tiles are rebuilt only when a different DiceBetInfo object arrives,
     * but the total-coin text is refreshed on every call.
     */
    public void setUser(SeatUser user, DiceBetInfo diceBetInfo, boolean isBetting) {
        this.user = user;
        if (isBetting) {
            betting.setVisibility(VISIBLE);
            betting.setText(R.string.betting);
        } else {
            betting.setVisibility(GONE);
        }

        if (diceBetInfo != null) {
            // This is a reference comparison. Passing the same instance again, even with changed
            // counts inside it, skips rebuilding the tiles.
            if (this.diceBetInfo != diceBetInfo) {
                this.diceBetInfo = diceBetInfo;
                diceNormalLayout.setVisibility(VISIBLE);
                setDiceBetLayout(diceBetInfo);

            }

            betAllCoin.setVisibility(VISIBLE);
            betAllCoin.setText(getResources().getString(R.string.bet_all_coin_prefix) + diceBetInfo.getAllBetCoin());
        } else {
            // Forgetting the info means that, if the same instance comes back later, it still
            // counts as new and the tiles are rebuilt.
            this.diceBetInfo = null;
            betAllCoin.setVisibility(GONE);
            diceNormalLayout.setVisibility(GONE);
            diceDetailItem.setVisibility(GONE);
        }
        // An occupied seat swaps the placeholder for the seat content and lets the theme service
        // set the avatar.
        if (user != null) {
            nullSeatContent.setVisibility(GONE);
            seatContent.setVisibility(VISIBLE);
            if (seatThemeService != null) {
                seatThemeService.updateSeatAvatar(user, seatAvatarImageView);
            }
        } else {
            // For an empty seat, clear the avatar background and reset the content alpha to 1
            // before the placeholder is shown.
            seatAvatarImageView.setBackgroundDrawable(null);
            contentLayout.setAlpha(1);
            seatContent.setVisibility(GONE);
            nullSeatContent.setVisibility(VISIBLE);
        }
    }

    /**
     * Blackjack update. The dice views belong to the same shared layout, so they are hidden here.
     * Cards are redrawn only when the card list string has changed.
     */
    public void setUser(SeatUser user, BlackJackBetInfo blackJackBetInfo, BlackJackCardInfo cardInfo, boolean isBetting, View superJackView) {
        this.user = user;
        if (isBetting) {
            betting.setVisibility(VISIBLE);
            betting.setText(R.string.betting);
        } else {
            betting.setVisibility(GONE);
        }
        if (blackJackBetInfo != null) {
            diceNormalLayout.setVisibility(GONE);
            diceDetailItem.setVisibility(GONE);
            if (this.blackJackBetInfo != blackJackBetInfo) {
                this.blackJackBetInfo = blackJackBetInfo;

            }
            // If cardInfo is null or its list is empty while a bet exists, the cards already on
            // the board stay as they are.
            if (cardInfo != null && !TextUtils.isEmpty(cardInfo.getCardList())) {
                if (TextUtils.isEmpty(cardListStr) || !cardListStr.equals(cardInfo.getCardList())) {
                    pokerNormalLayout.setVisibility(VISIBLE);
                    // Remember the new list so that a repeat call with identical data does
                    // nothing.
                    cardListStr = "" + cardInfo.getCardList();
                    // The server list is comma-separated card codes, for example "1,7" for two
                    // cards; each code is parsed as an int further on.
                    List<String> newCardList = Arrays.asList(cardInfo.getCardList().split(","));
                    setBlackJackPokerLayout(newCardList, superJackView);
                }
            }

            blackBetAllCoin.setVisibility(VISIBLE);
            blackBetAllCoin.setText(getResources().getString(R.string.bet_all_coin_prefix) + blackJackBetInfo.getAllBetCoin());
        } else {
            // No bet: every card and total view is cleared, and cardListStr is reset so the next
            // hand is drawn from scratch.
            this.blackJackBetInfo = null;
            cardListStr = null;
            blackBetAllCoin.setVisibility(GONE);
            pokerNormalLayout.removeAllViews();
            pokerNormalLayout.setVisibility(GONE);
            diceNormalLayout.setVisibility(GONE);
            diceDetailItem.setVisibility(GONE);
            or.setVisibility(GONE);
            firstNum.setVisibility(GONE);
            secondNum.setVisibility(GONE);

        }
        if (user != null) {
            nullSeatContent.setVisibility(GONE);
            seatContent.setVisibility(VISIBLE);
            // This overload sets the avatar URI directly and does not go through the theme
            // service.
            seatAvatarImageView.setAvatarImageUri(user.getAvatarUri());
        } else {
            seatAvatarImageView.setBackgroundDrawable(null);
            contentLayout.setAlpha(1);
            seatContent.setVisibility(GONE);
            nullSeatContent.setVisibility(VISIBLE);
        }
    }

    /**
     * Baijiale update. It mirrors the blackjack overload, but the whole hand is shown at once and
     * the totals come from the result's digit, not from the cards.
     */
    public void setUser(SeatUser user, BaijialeBetInfo baijialeBetInfo, BaijialeResultDetailItem baijialeResultDetailItem, boolean isBetting, View superJackView) {
        this.user = user;
        if (isBetting) {
            betting.setVisibility(VISIBLE);
            betting.setText(R.string.betting);
        } else {
            betting.setVisibility(GONE);
        }
        if (baijialeBetInfo != null) {
            diceNormalLayout.setVisibility(GONE);
            diceDetailItem.setVisibility(GONE);
            if (this.baijialeBetInfo != baijialeBetInfo) {
                this.baijialeBetInfo = baijialeBetInfo;

            }

            if (baijialeResultDetailItem != null &&
                    !TextUtils.isEmpty(baijialeResultDetailItem.getCardList())) {
                // Redraw only when the result's card list differs from the last one drawn.
                if (TextUtils.isEmpty(cardListStr)||!cardListStr.equals(baijialeResultDetailItem.getCardList())){
                    // The card layout is made visible before the isShow check, so a result that is
                    // not to be shown still reveals the layout, holding whatever cards it already
                    // had.
                    pokerNormalLayout.setVisibility(VISIBLE);
                    // cardListStr changes only when the cards are actually drawn. A hidden result
                    // therefore leaves it untouched, and the same list arriving later with isShow
                    // true is still drawn.
                    if (baijialeResultDetailItem.isShow()) {
                        cardListStr = "" + baijialeResultDetailItem.getCardList();
                        List<String> newCardList = Arrays.asList(baijialeResultDetailItem.getCardList().split(","));
                        setBaijialePokerLayout(newCardList, baijialeResultDetailItem.getDigit(), superJackView);
                    }
                }
            }

            blackBetAllCoin.setVisibility(VISIBLE);
            blackBetAllCoin.setText(getResources().getString(R.string.bet_all_coin_prefix) + baijialeBetInfo.getAllBetCoin());
        } else {
            // No bet: clear the cards and badges and forget the last list, so the next result is
            // drawn in full.
            this.baijialeBetInfo = null;
            cardListStr = null;
            blackBetAllCoin.setVisibility(GONE);
            pokerNormalLayout.removeAllViews();
            pokerNormalLayout.setVisibility(GONE);
            diceNormalLayout.setVisibility(GONE);
            diceDetailItem.setVisibility(GONE);
            or.setVisibility(GONE);
            firstNum.setVisibility(GONE);
            secondNum.setVisibility(GONE);

        }
        if (user != null) {
            nullSeatContent.setVisibility(GONE);
            seatContent.setVisibility(VISIBLE);
            seatAvatarImageView.setAvatarImageUri(user.getAvatarUri());
        } else {
            seatAvatarImageView.setBackgroundDrawable(null);
            contentLayout.setAlpha(1);
            seatContent.setVisibility(GONE);
            nullSeatContent.setVisibility(VISIBLE);
        }
    }

    /**
     * Resets the seat to an empty placeholder for every game type. All stored bet info and
     * cardListStr are cleared, so the next setUser call rebuilds its tiles or cards.
     */
    public void setNull() {
        this.user = null;
        this.user = null;
        this.diceBetInfo = null;
        this.blackJackBetInfo = null;
        baijialeBetInfo = null;
        cardListStr = null;


        betting.setVisibility(GONE);
        diceBetInfo = null;
        betAllCoin.setVisibility(GONE);
        diceNormalLayout.setVisibility(GONE);
        diceDetailItem.setVisibility(GONE);
        contentLayout.setAlpha(1);
        seatContent.setVisibility(GONE);
        nullSeatContent.setVisibility(VISIBLE);
        blackBetAllCoin.setVisibility(GONE);
        // Drawn cards are removed, not just hidden.
        pokerNormalLayout.removeAllViews();
        pokerNormalLayout.setVisibility(GONE);
        or.setVisibility(GONE);
        firstNum.setVisibility(GONE);
        secondNum.setVisibility(GONE);

    }


    /**
     * Builds the dice bet tiles from the bet info. At most four entries appear as tiles; when
     * there are more, an extra "xiang" tile is added and a tap opens a dialog listing every entry.
     * Listeners are cleared first so that a layout with four or fewer entries keeps no dialog
     * listener left over from an earlier, longer one.
     */
    private void setDiceBetLayout(DiceBetInfo diceBetInfo) {
        getSeatItemDiceDatas(diceBetInfo);
        diceDetailItem.setOnClickListener(null);
        diceNormalLayout.setOnClickListener(null);
        // Four or more entries: the first four are placed. Tile 0 has no margins, tiles 1 and 2
        // get top and left margins, and tile 3 gets only a left margin.
        if (seatItemDiceDataList.size() > 3) {
            checkSeatItemDiceImageView(4);
            Stream.ofRange(0, 4).forEach(value -> {
                switch (value) {
                    case 0:
                        setSeatItemDiceImageViewLayout(normalSeatItemDiceImageViewList.get(value), 0, 0, seatItemDiceDataList.get(value));
                        break;
                    case 1:
                    case 2:
                        setSeatItemDiceImageViewLayout(normalSeatItemDiceImageViewList.get(value), getContext().getResources().getDimensionPixelOffset(R.dimen.dice_item_image_mt), getContext().getResources().getDimensionPixelOffset(R.dimen.dice_item_image_ml), seatItemDiceDataList.get(value));
                        break;
                    case 3:
                        setSeatItemDiceImageViewLayout(normalSeatItemDiceImageViewList.get(value), 0, getContext().getResources().getDimensionPixelOffset(R.dimen.dice_item_image_ml), seatItemDiceDataList.get(value));
                        break;
                }
            });
            // Only a fifth entry triggers the detail tile. For example, six entries give four
            // tiles plus "xiang", while exactly four entries hide it.
            if (seatItemDiceDataList.size() > 4) {
                diceDetailItem.setVisibility(VISIBLE);
                diceDetailItem.setSeatItemDiceData(new SeatItemDiceData.Builder()
                        .setSeatItemDiceType(SeatItemDiceType.XIANG)
                        .setContent(getContext().getString(R.string.xiang))
                        .setSeatItemDiceContentType(SeatItemDiceContentType.TEXT)
                        .createSeatItemDiceData());
                // Both listeners read seatItemDiceDataList and user when tapped, so the dialog
                // shows the latest rebuilt list.
                diceDetailItem.setOnClickListener(view -> {
                    new CustomDiceBetDetailDialog.Builder(getContext(),
                            getContext().getString(R.string.dice_bet_detail_des),
                            user.getNickName(), seatItemDiceDataList)
                            .show();
                });
                diceNormalLayout.setOnClickListener(view -> {
                    new CustomDiceBetDetailDialog.Builder(getContext(),
                            getContext().getString(R.string.dice_bet_detail_des),
                            user.getNickName(), seatItemDiceDataList)
                            .show();
                });
            } else {
                diceDetailItem.setVisibility(GONE);
            }
        } else {
            diceDetailItem.setVisibility(GONE);
            // The pool is sized to the entry count, which hides any tiles left over from a longer
            // earlier layout.
            checkSeatItemDiceImageView(seatItemDiceDataList.size());
            // With three or fewer entries, every tile gets the top margin. Only tile 0 skips the
            // left margin.
            if (seatItemDiceDataList.size() == 3) {
                Stream.ofRange(0, seatItemDiceDataList.size()).forEach(value -> {
                    switch (value) {
                        case 0:
                            setSeatItemDiceImageViewLayout(normalSeatItemDiceImageViewList.get(value),
                                    getContext().getResources().getDimensionPixelOffset(R.dimen.dice_item_image_mt),
                                    0,
                                    seatItemDiceDataList.get(value));
                            break;
                        case 1:
                        case 2:
                            setSeatItemDiceImageViewLayout(normalSeatItemDiceImageViewList.get(value),
                                    getContext().getResources().getDimensionPixelOffset(R.dimen.dice_item_image_mt),
                                    getContext().getResources().getDimensionPixelOffset(R.dimen.dice_item_image_ml),
                                    seatItemDiceDataList.get(value));
                            break;
                    }
                });
            } else if (seatItemDiceDataList.size() == 2) {
                Stream.ofRange(0, seatItemDiceDataList.size()).forEach(value -> {
                    switch (value) {
                        case 0:
                            setSeatItemDiceImageViewLayout(normalSeatItemDiceImageViewList.get(value),
                                    getContext().getResources().getDimensionPixelOffset(R.dimen.dice_item_image_mt),
                                    0,
                                    seatItemDiceDataList.get(value));
                            break;
                        case 1:
                            setSeatItemDiceImageViewLayout(normalSeatItemDiceImageViewList.get(value),
                                    getContext().getResources().getDimensionPixelOffset(R.dimen.dice_item_image_mt),
                                    getContext().getResources().getDimensionPixelOffset(R.dimen.dice_item_image_ml),
                                    seatItemDiceDataList.get(value));
                            break;
                    }
                });
            } else if (seatItemDiceDataList.size() == 1) {
                setSeatItemDiceImageViewLayout(normalSeatItemDiceImageViewList.get(0), getContext().getResources().getDimensionPixelOffset(R.dimen.dice_item_image_mt), 0, seatItemDiceDataList.get(0));
            } else {
                diceNormalLayout.setVisibility(GONE);
                diceDetailItem.setVisibility(GONE);
            }

        }
    }

    /**
     * Deals a blackjack hand step by step, then sets the point badges. Exactly two cards are shown
     * together with no animation callback. For a longer hand on an empty board, the first two are
     * shown and each animation end re-enters this method to add the next card, the one at the
     * index equal to the number already shown. Trace for four cards: two shown, then card 2 added,
     * then card 3 added, then the totals are computed. The totals are computed only after the last
     * card, because each intermediate step returns early.
     */
    private void setBlackJackPokerLayout(List<String> cardList, View superJackView) {

        if (cardList.size() == 2) {
            // Integer.parseInt throws NumberFormatException for any non-numeric card code.
            List<Poker> pokerList = Stream.of(cardList).map(value -> new Poker(Integer.parseInt(value))).collect(Collectors.toList());
            pokerNormalLayout.showStartCard(new Pair<>(pokerList.get(0), pokerList.get(1)), false, superJackView);
            // Clears any chained callback from an earlier multi-card deal, so a finished animation
            // cannot trigger another deal.
            pokerNormalLayout.setOnAnimationEndListener(null);
        } else {
            // A hand of one card, or a board that already shows at least as many cards as the
            // list, falls through to the other branches and straight to the totals.
            if (pokerNormalLayout.getCurrentShowPokerSize() == 0 && cardList.size() > 2) {
                List<Poker> pokerList = Stream.of(cardList).map(value -> new Poker(Integer.parseInt(value))).collect(Collectors.toList());
                pokerNormalLayout.showStartCard(new Pair<>(pokerList.get(0), pokerList.get(1)), false, superJackView);
                pokerNormalLayout.setOnAnimationEndListener(new RotateView.OnAnimatoinListener() {
                    @Override
                    public void onAnimationFinish() {
                        setBlackJackPokerLayout(cardList, superJackView);
                    }

                    @Override
                    public void onAnimationBegin() {

                    }
                });
                return;

            } else if (pokerNormalLayout.getCurrentShowPokerSize() < cardList.size()) {
                // Adds exactly one card. If the board now holds the full hand, no callback is set
                // and execution falls through to the totals.
                pokerNormalLayout.addPoker2Board(new Poker(Integer.parseInt(cardList.get(pokerNormalLayout.getCurrentShowPokerSize()))), superJackView);

                if (pokerNormalLayout.getCurrentShowPokerSize() < cardList.size()) {
                    pokerNormalLayout.setOnAnimationEndListener(new RotateView.OnAnimatoinListener() {
                        @Override
                        public void onAnimationFinish() {
                            setBlackJackPokerLayout(cardList, superJackView);
                        }

                        @Override
                        public void onAnimationBegin() {

                        }
                    });
                    return;
                }
            }

        }
        // The low total is always shown once the hand is complete.
        secondNum.setVisibility(VISIBLE);
        List<Poker> tempPokerList = Stream.of(cardList).map(value -> new Poker(Integer.parseInt(value))).collect(Collectors.toList());
        // With an ace, also show the total that counts one ace as 11
        if (Stream.of(tempPokerList).anyMatch(value -> value.getPointNum() == 1)) {
            // One ace counts 11, any other ace 1, and ranks above 10 count 10. Ace and 7 give 18
            // here, shown beside the low total of 8. A total above 21 is not shown.
            int num = Stream.of(tempPokerList).map(value -> {
                // Ranks above 10 count 10 and every ace counts 1 here; the +10 below turns one ace
                // into 11. For example, A, A, 9 gives 1 + 1 + 9 = 11, plus 10 = 21, so the badge
                // shows the 21 style.
                int pointNum = 10;
                if (value.getPointNum() == 1) {
                    pointNum = 1;
                } else {
                    if (value.getPointNum() <= 10) {
                        pointNum = value.getPointNum();
                    }
                }
                return pointNum;
            }).reduce((value1, value2) -> value1 + value2).get() + 10;
            // Only the visibility depends on the 21 limit; setNumData still writes the high total
            // into firstNum.
            or.setVisibility(num <= 21 ? VISIBLE : GONE);
            firstNum.setVisibility(num <= 21 ? VISIBLE : GONE);
            setNumData(this.firstNum, num);
        } else {
            or.setVisibility(GONE);
            firstNum.setVisibility(GONE);
        }

        // Low total with every ace as 1 and ranks above 10 as 10. For example, K, Q, 5 gives 25,
        // which setNumData shows as a bust.
        int num = Stream.of(tempPokerList).map(value -> {
            return value.getPointNum() <= 10 ? value.getPointNum() : 10;
        }).reduce((value1, value2) -> value1 + value2).get();
        setNumData(this.secondNum, num);

    }

    /**
     * Shows the whole baijiale hand at once, with no chained animation. secondNum always shows the
     * result digit as a plain number. firstNum shows the pair badge only when the hand has more
     * than two cards and its first two codes are the same string. For example, "12,12,5" shows the
     * badge, while "12,12" does not, because it has only two cards. The comparison is on exact
     * card codes, not on ranks.
     */
    private void setBaijialePokerLayout(List<String> cardList, int dight, View superJackView) {
        List<Poker> pokerList = Stream.of(cardList).map(value -> new Poker(Integer.parseInt(value))).collect(Collectors.toList());
        pokerNormalLayout.showStartCard(pokerList, superJackView);
        pokerNormalLayout.setOnAnimationEndListener(null);
        secondNum.setVisibility(VISIBLE);
        if (cardList.size() > 2 && cardList.get(0).equals(cardList.get(1))) {
            setNumData(firstNum, dight, true);
            or.setVisibility(VISIBLE);
            firstNum.setVisibility(VISIBLE);
        } else {
            or.setVisibility(GONE);
            firstNum.setVisibility(GONE);
        }
        setNumData(this.secondNum, dight, false);
    }

    /**
     * Baijiale badge. When isSame is true, num is ignored: the pair drawable is shown with empty
     * text and the text colour is left as it was.
     */
    private void setNumData(TextView view, int num, boolean isSame) {
        if (isSame) {
            view.setBackgroundResource(R.drawable.baijiale_dui);
            view.setText("");
        } else {
            view.setBackgroundResource(R.drawable.black_jack_num);
            view.setTextColor(getResources().getColor(R.color.black));
            view.setText(String.valueOf(num));
        }

    }

    /**
     * Blackjack badge styling. A total above 21 shows the bust drawable and the "boom" string,
     * exactly 21 gets its own drawable with white text, and anything lower is a plain black
     * number.
     */
    private void setNumData(TextView view, int num) {
        if (num > 21) {
            view.setBackgroundResource(R.drawable.black_jack_bao);
            view.setTextColor(getResources().getColor(R.color.black));
            view.setText(R.string.boom);
        } else if (num == 21) {
            view.setBackgroundResource(R.drawable.black_jack_21);
            view.setTextColor(getResources().getColor(R.color.white));
            view.setText("21");
        } else {
            view.setBackgroundResource(R.drawable.black_jack_num);
            view.setTextColor(getResources().getColor(R.color.black));
            view.setText(String.valueOf(num));
        }

    }

    /**
     * Rebuilt from scratch by every getSeatItemDiceDatas call. Its order decides which four
     * entries get tiles and which appear only in the detail dialog.
     */
    private List<SeatItemDiceData> seatItemDiceDataList;

    /**
     * Collects one entry per bet type with a positive coin count, in a fixed order: bao zi, big,
     * dan, shuang and xiao first, then the point map, then the sum map. Entries from the two maps
     * follow the maps' own iteration order. Zero or negative counts are skipped.
     */
    private void getSeatItemDiceDatas(DiceBetInfo diceBetInfo) {
        seatItemDiceDataList = new ArrayList<>();
        if (diceBetInfo.getBaoZiCoinCount() > 0) {
            seatItemDiceDataList.add(new SeatItemDiceData.Builder()
                    .setSeatItemDiceType(SeatItemDiceType.BAO_ZI)
                    .setContent(getContext().getString(R.string.bao))
                    .setSeatItemDiceContentType(SeatItemDiceContentType.TEXT)
                    .setCoin(diceBetInfo.getBaoZiCoinCount())
                    .createSeatItemDiceData());
        }
        if (diceBetInfo.getDaCoinCount() > 0) {
            seatItemDiceDataList.add(new SeatItemDiceData.Builder()
                    .setSeatItemDiceType(SeatItemDiceType.DA)
                    .setContent(getContext().getString(R.string.big))
                    .setSeatItemDiceContentType(SeatItemDiceContentType.TEXT)
                    .setCoin(diceBetInfo.getDaCoinCount())
                    .createSeatItemDiceData());
        }
        if (diceBetInfo.getDanShuCoinCount() > 0) {
            seatItemDiceDataList.add(new SeatItemDiceData.Builder()
                    .setSeatItemDiceType(SeatItemDiceType.DAN)
                    .setContent(getContext().getString(R.string.dan))
                    .setSeatItemDiceContentType(SeatItemDiceContentType.TEXT)
                    .setCoin(diceBetInfo.getDanShuCoinCount())
                    .createSeatItemDiceData());
        }
        if (diceBetInfo.getShuangShuCoinCount() > 0) {
            seatItemDiceDataList.add(new SeatItemDiceData.Builder()
                    .setSeatItemDiceType(SeatItemDiceType.SHUANG)
                    .setContent(getContext().getString(R.string.shuang))
                    .setSeatItemDiceContentType(SeatItemDiceContentType.TEXT)
                    .setCoin(diceBetInfo.getShuangShuCoinCount())
                    .createSeatItemDiceData());
        }
        if (diceBetInfo.getXiaoCoinCount() > 0) {
            seatItemDiceDataList.add(new SeatItemDiceData.Builder()
                    .setSeatItemDiceType(SeatItemDiceType.XIAO)
                    .setContent(getContext().getString(R.string.xiao))
                    .setSeatItemDiceContentType(SeatItemDiceContentType.TEXT)
                    .setCoin(diceBetInfo.getXiaoCoinCount())
                    .createSeatItemDiceData());
        }
        if (diceBetInfo.getDianShuCoinCountMap() != null) {

            Stream.of(diceBetInfo.getDianShuCoinCountMap()).forEach(value -> {
                if (value.getValue() > 0) {
                    int iconResId;
                    // The map keys are strings; a key that is not a number throws
                    // NumberFormatException here.
                    int pointNum = Integer.valueOf(value.getKey());
                    switch (pointNum) {
                        case 1:

                            iconResId = R.drawable.seat_dice_point1;
                            break;
                        case 2:
                            iconResId = R.drawable.seat_dice_point2;
                            break;
                        case 3:

                            iconResId = R.drawable.seat_dice_point3;
                            break;
                        case 4:

                            iconResId = R.drawable.seat_dice_point4;
                            break;
                        case 5:

                            iconResId = R.drawable.seat_dice_point5;
                            break;
                        case 6:

                            iconResId = R.drawable.seat_dice_point6;
                            break;
                        // Keys outside 1 to 6 reuse the six-point icon, but setPoint below still
                        // records the real key.
                        default:
                            iconResId = R.drawable.seat_dice_point6;
                            break;
                    }
                    seatItemDiceDataList.add(new SeatItemDiceData.Builder()
                            .setSeatItemDiceType(SeatItemDiceType.DIAN_SHU)
                            .setImageIconResId(iconResId)
                            .setSeatItemDiceContentType(SeatItemDiceContentType.IMAGE)
                            .setCoin(value.getValue())
                            .setPoint(Integer.valueOf(value.getKey()))
                            .createSeatItemDiceData());
                }
            });
        }
        if (diceBetInfo.getZongHeCoinCountMap() != null) {
            Stream.of(diceBetInfo.getZongHeCoinCountMap()).forEach(value -> {
                if (value.getValue() > 0) {
                    // Sum bets show the key itself as the tile text and also store it parsed as a
                    // number.
                    seatItemDiceDataList.add(new SeatItemDiceData.Builder()
                            .setSeatItemDiceType(SeatItemDiceType.SHU_ZI)
                            .setContent(value.getKey())
                            .setSeatItemDiceContentType(SeatItemDiceContentType.TEXT)
                            .setCoin(value.getValue())
                            .setNum(Integer.valueOf(value.getKey()))
                            .createSeatItemDiceData());
                }
            });
        }
    }


    /**
     * Shows a pooled tile and sets its margins and data. The cast to LinearLayout.LayoutParams
     * holds because checkSeatItemDiceImageView adds every pooled tile to diceNormalLayout with
     * LinearLayout params.
     */
    private void setSeatItemDiceImageViewLayout(SeatItemDiceImageView seatItemDiceImageView, int mt, int ml, SeatItemDiceData seatItemDiceData) {

        seatItemDiceImageView.setVisibility(VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) seatItemDiceImageView.getLayoutParams();
        layoutParams.topMargin = mt;
        layoutParams.leftMargin = ml;
        seatItemDiceImageView.setLayoutParams(layoutParams);
        seatItemDiceImageView.setSeatItemDiceData(seatItemDiceData);

    }

    /**
     * Makes sure the pool has at least length tiles and hides those beyond it. New tiles start
     * hidden; callers make the tiles they need visible through setSeatItemDiceImageViewLayout. For
     * example, with a pool of 4 and a length of 2, tiles 2 and 3 are hidden, and with a pool of 1
     * and a length of 4, three hidden tiles are added.
     */
    private void checkSeatItemDiceImageView(int length) {
        if (normalSeatItemDiceImageViewList.size() < length) {
            normalSeatItemDiceImageViewList.addAll(Stream.ofRange(0, length - normalSeatItemDiceImageViewList.size()).map(value -> {
                SeatItemDiceImageView seatItemDiceImageView = new SeatItemDiceImageView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.WRAP_CONTENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
                seatItemDiceImageView.setVisibility(GONE);
                diceNormalLayout.addView(seatItemDiceImageView, layoutParams);
                return seatItemDiceImageView;
            }).collect(Collectors.toList()));
        } else {
            if (normalSeatItemDiceImageViewList.size() > length) {
                // ofRange excludes its end, so this covers the indexes from length up to the last
                // tile in the pool.
                Stream.ofRange(length, normalSeatItemDiceImageViewList.size()).forEach(value -> {
                    normalSeatItemDiceImageViewList.get(value).setVisibility(GONE);
                });
            }
        }
    }
}
