/*
 * Shows one seat at a game table, either as an empty-seat placeholder or as an occupied seat with
 * an avatar, a betting label, the seat's total coins bet and an animated card hand with its point
 * totals. Callers drive it through setUser and setNull. setUser deals the hand only when the
 * stored card string differs from the card info's list. setBlackJackPokerLayout then re-enters
 * itself from each card animation's finish callback until every card is on the board, and only
 * after that writes the totals. getSeatItemDiceDatas turns a dice bet into a list of
 * SeatItemDiceData entries built through their Builder.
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
import com.galvaro.jufun.data.api.socket.request.DiceBetInfo;
import com.galvaro.jufun.data.api.socket.request.FlappyBirdBetInfo;
import com.galvaro.jufun.data.api.socket.response.BlackJackCardInfo;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.game.blackJack.Poker;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.view.animation.game.PapercardView;
import com.galvaro.jufun.view.animation.game.RotateView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class FlappyBirdSeatItemView extends RelativeLayout {
    @BindView(R.id.dice_detail_item)
    SeatItemDiceImageView diceDetailItem;
    @BindView(R.id.dice_normal_layout)
    LinearLayout diceNormalLayout;
    @BindView(R.id.bet_all_coin)
    TextView betAllCoin;
    @BindView(R.id.betting)
    TextView betting;
    @BindView(R.id.poker_normal_layout)
    PapercardView pokerNormalLayout;
    @BindView(R.id.poker_normal_content)
    RelativeLayout pokerNormalContent;
    @BindView(R.id.first_num)
    NormalTypeFaceTextView firstNum;
    @BindView(R.id.or)
    ImageView or;
    @BindView(R.id.second_num)
    NormalTypeFaceTextView secondNum;
    @BindView(R.id.black_jack_poker_layout)
    RelativeLayout blackJackPokerLayout;
    @BindView(R.id.seat_avatar_image_view)
    SeatAvatarImageView seatAvatarImageView;
    @BindView(R.id.seat_content_border)
    SimpleDraweeView seatContentBorder;
    @BindView(R.id.seat_content_background)
    View seatContentBackground;
    @BindView(R.id.seat_content)
    RelativeLayout seatContent;
    @BindView(R.id.null_seat_content_background)
    SimpleDraweeView nullSeatContentBackground;
    @BindView(R.id.null_seat_content_seat_icon)
    SimpleDraweeView nullSeatContentSeatIcon;
    @BindView(R.id.null_seat_content)
    RelativeLayout nullSeatContent;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.black_bet_all_coin)
    TextView blackBetAllCoin;

    /**
     * Rebuilt from scratch on every getSeatItemDiceDatas call, one entry per bet kind with a
     * positive coin count.
     */
    private List<SeatItemDiceData> seatItemDiceDataList;
    private SeatUser user;
    private DiceBetInfo diceBetInfo;
    private List<SeatItemDiceImageView> normalSeatItemDiceImageViewList;
    /**
     * Bet info of the seat's current player; set to null whenever setUser receives no bet info.
     */
    private FlappyBirdBetInfo blackJackBetInfo;
    /**
     * Source of the card list that setUser deals; setUser only reads it and writes it back.
     */
    private BlackJackCardInfo cardInfo;
    /**
     * Card list string last dealt to the board, compared in setUser so an unchanged hand is not
     * dealt twice; null means nothing has been dealt.
     */
    private String cardListStr;
    /**
     * Created in initSeat and used by setUser to refresh the avatar; the null check in setUser
     * guards its use.
     */
    private SeatThemeService seatThemeService;


    /**
     * Inflates seat_item into this view and binds the annotated fields before initSeat, because
     * initSeat passes several bound views to the theme service; the other two constructors repeat
     * these steps.
     */
    public FlappyBirdSeatItemView(Context context) {
        super(context);
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.seat_item, this, true);
        ButterKnife.bind(this);
        // Runs before any setUser call, so the user handed to the theme service is still null at
        // this point.
        initSeat();
        normalSeatItemDiceImageViewList = new ArrayList<>();
    }

    public FlappyBirdSeatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);

        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.seat_item, this, true);
        ButterKnife.bind(this);
        initSeat();
        normalSeatItemDiceImageViewList = new ArrayList<>();
    }

    public FlappyBirdSeatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.seat_item, this, true);
        ButterKnife.bind(this);
        initSeat();
        normalSeatItemDiceImageViewList = new ArrayList<>();
    }

    /**
     * Creates the theme service and lets it style the empty-seat and occupied-seat views of this
     * seat.
     */
    private void initSeat() {
        LogUtils.e("theme initSeat");
        seatThemeService = new SeatThemeService();
        seatThemeService.initSeat(getContext(), user, nullSeatContentSeatIcon, nullSeatContentBackground, seatContentBorder, seatContentBackground, seatAvatarImageView);
    }

    /**
     * Returns the seat to its empty state by clearing the user, bet and card state and hiding
     * every bet, card and total view. Clearing cardListStr means the next non-empty card list
     * counts as new and is dealt again.
     */
    public void setNull() {
        user = null;
        user = null;
        diceBetInfo = null;
        blackJackBetInfo = null;
        cardListStr = null;
        betting.setVisibility(GONE);
        diceBetInfo = null;
        betAllCoin.setVisibility(GONE);
        diceNormalLayout.setVisibility(GONE);
        diceDetailItem.setVisibility(GONE);
        contentLayout.setAlpha(1.0f);
        seatContent.setVisibility(GONE);
        nullSeatContent.setVisibility(VISIBLE);

        blackBetAllCoin.setVisibility(GONE);
        // Removes the cards already on the board, so a later deal starts from zero shown cards.
        pokerNormalLayout.removeAllViews();
        pokerNormalLayout.setVisibility(GONE);
        or.setVisibility(GONE);
        firstNum.setVisibility(GONE);
        secondNum.setVisibility(GONE);

    }

    /**
     * Shows the betting label when isBetting is true, then the bet and hand when bet info is
     * given, then either the occupied seat or the empty placeholder depending on user. A null bet
     * info clears all card and total views.
     */
    public void setUser(SeatUser user, FlappyBirdBetInfo blackJackBetInfo, boolean isBetting, int holdMicUserId) {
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
            // Stores the bet info only when a different object is passed in.
            if (this.blackJackBetInfo != blackJackBetInfo) {
                this.blackJackBetInfo = blackJackBetInfo;

            }
            // The hand is taken from the cardInfo field, not from any argument of this method.
            if (cardInfo != null) {
                if (!TextUtils.isEmpty(cardInfo.getCardList())) {
                    // Deals only when the card list changed, e.g. a stored "1,12" followed by
                    // "1,12,5" deals again, while "1,12" twice does not.
                    if (TextUtils.isEmpty(cardListStr) || !cardListStr.equals(cardInfo.getCardList())) {
                        pokerNormalLayout.setVisibility(VISIBLE);
                        // Concatenating with an empty string stores the card list as its own
                        // String value for the next comparison.
                        cardListStr = "" + cardInfo.getCardList();
                        // Splits on commas, so "1,12,5" becomes three entries; each entry must
                        // parse as an integer later, or parseInt throws.
                        List<String> newCardList = Arrays.asList(cardInfo.getCardList().split(","));
                        setBlackJackPokerLayout(newCardList);
                    }
                }
                this.cardInfo = cardInfo;

            }
            blackBetAllCoin.setVisibility(VISIBLE);
            // Text is the bet_all_coin_prefix string followed by the total coins as a decimal
            // integer.
            blackBetAllCoin.setText(String.format(Locale.CHINA, "%s%d", getResources().getString(R.string.bet_all_coin_prefix), blackJackBetInfo.getTotalCoins()));
        } else {
            // No bet: forgets the bet and the dealt string and hides the card board, dice views
            // and both totals.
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
        // An occupied seat swaps the placeholder for the seat content and refreshes the avatar
        // from the user.
        if (user != null) {
            nullSeatContent.setVisibility(GONE);
            seatContent.setVisibility(VISIBLE);
            if (seatThemeService != null) {
                seatThemeService.updateSeatAvatar(user, seatAvatarImageView);
            }
        } else {
            // An empty seat drops the avatar background and resets the content alpha to fully
            // opaque.
            seatAvatarImageView.setBackgroundDrawable(null);
            contentLayout.setAlpha(1.0f);
            seatContent.setVisibility(GONE);
            nullSeatContent.setVisibility(VISIBLE);
        }
    }

    // Deals the cards one by one, re-entering after each card animation until all are shown, then shows the totals.
    private void setBlackJackPokerLayout(final List<String> cardList) {
        // A two-card hand is shown at once; clearing the listener keeps an earlier re-entry
        // callback from dealing again, and control falls through to the totals.
        if (cardList.size() == 2) {
            final List<Poker> pokerList = Stream.of(cardList)
                    .map(value -> new Poker(Integer.parseInt(value)))
                    .collect(Collectors.toList());
            pokerNormalLayout.showStartCard(new Pair<Poker, Poker>(pokerList.get(0), pokerList.get(1)), false, null);
            pokerNormalLayout.setOnAnimationEndListener(null);

        } else {
            // First call for a longer hand: shows the first two cards and returns, so the totals
            // wait until later cards are added.
            if (pokerNormalLayout.getCurrentShowPokerSize() == 0 && cardList.size() > 2) {
                final List<Poker> pokerList = Stream.of(cardList)
                        .map(value -> new Poker(Integer.parseInt(value)))
                        .collect(Collectors.toList());
                pokerNormalLayout.showStartCard(new Pair<Poker, Poker>(pokerList.get(0), pokerList.get(1)), false, null);
                // Each finished animation calls this method again with the same list, which moves
                // the deal one step forward.
                pokerNormalLayout.setOnAnimationEndListener(new RotateView.OnAnimatoinListener() {
                    @Override
                    public void onAnimationBegin() {

                    }

                    @Override
                    public void onAnimationFinish() {
                        setBlackJackPokerLayout(cardList);
                    }
                });
                return;
            } else if (pokerNormalLayout.getCurrentShowPokerSize() < cardList.size()) {
                // Adds the card whose index equals the number already shown, so each re-entry adds
                // the next one. For "1,12,5" with two cards shown, card 5 is added and the count
                // becomes three.
                pokerNormalLayout.addPoker2Board(new Poker(Integer.parseInt(cardList.get(pokerNormalLayout.getCurrentShowPokerSize()))), null);
                // Cards still missing: chain another re-entry and return. Once the count reaches
                // the list size, control falls through to the totals.
                if (pokerNormalLayout.getCurrentShowPokerSize() < cardList.size()) {
                    pokerNormalLayout.setOnAnimationEndListener(new RotateView.OnAnimatoinListener() {
                        @Override
                        public void onAnimationBegin() {

                        }

                        @Override
                        public void onAnimationFinish() {
                            setBlackJackPokerLayout(cardList);
                        }
                    });
                    return;
                }
            }
        }

        // Reached only when every card is shown, or when the board already shows at least as many
        // cards as the list holds.
        secondNum.setVisibility(VISIBLE);
        final List<Poker> pokerList = Stream.of(cardList)
                .map(value -> new Poker(Integer.parseInt(value)))
                .collect(Collectors.toList());
        // With an ace, also show the total where the ace counts as 11
        if (Stream.of(pokerList).anyMatch(value -> value.getPointNum() == 1)) {
            // One ace counts as 11, any other ace as 1, and every card above 10 counts as 10. For
            // example, ace and 5 give 16 here and 6 in the second total. Two aces give 12 here.
            // A total above 21 is not shown.
            int num = Stream.of(pokerList)
                    .map(value -> value.getPointNum() <= 10 ? value.getPointNum() : 10)
                    .reduce((value1, value2) -> value1 + value2).get() + 10;
            // An ace total above 21 hides both the first total and the "or" mark, leaving only the
            // second total. For example, ace, 9 and 5 give 25 here, which is hidden, and 15 below.
            or.setVisibility(num <= 21 ? VISIBLE : GONE);
            firstNum.setVisibility(num <= 21 ? VISIBLE : GONE);
            setNumData(firstNum, num);
        } else {
            or.setVisibility(GONE);
            firstNum.setVisibility(GONE);
        }
        // Second total counting every ace as 1 and cards above 10 as 10; a king (13) and a queen
        // (12) give 20.
        int num = Stream.of(pokerList)
                .map(value -> value.getPointNum() <= 10 ? value.getPointNum() : 10)
                .reduce((value1, value2) -> value1 + value2).get();
        setNumData(secondNum, num);


    }

    /**
     * Picks the badge by total: above 21 shows the boom string on the bust background, exactly 21
     * gets its own background in white text, and anything lower shows the number in black. For
     * example, 22 shows boom and 18 shows "18".
     */
    private void setNumData(TextView textView, int num) {
        if (num > 21) {
            textView.setBackgroundResource(R.drawable.black_jack_bao);
            textView.setTextColor(getResources().getColor(R.color.black));
            textView.setText(R.string.boom);
        } else if (num == 21) {
            textView.setBackgroundResource(R.drawable.black_jack_21);
            textView.setTextColor(getResources().getColor(R.color.white));
            textView.setText("21");
        } else {
            textView.setBackgroundResource(R.drawable.black_jack_num);
            textView.setTextColor(getResources().getColor(R.color.black));
            textView.setText(String.valueOf(num));
        }
    }

    /**
     * Adds text entries for the fixed bet kinds in a set order, then image entries from the point
     * map, then text entries from the sum map; entries within each map follow that map's iteration
     * order. Kinds with zero or negative coins are skipped.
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


        // A null map adds no point entries instead of failing.
        if (diceBetInfo.getDianShuCoinCountMap() != null) {

            Stream.of(diceBetInfo.getDianShuCoinCountMap())
                    .forEach(value -> {
                        if (value.getValue() > 0) {
                            int contentIconResId;
                            // Map keys are parsed as integers, so a non-numeric key throws
                            // NumberFormatException.
                            switch (Integer.valueOf(value.getKey())) {
                                case 1:
                                    contentIconResId = R.drawable.seat_dice_point1;
                                    break;
                                case 2:
                                    contentIconResId = R.drawable.seat_dice_point2;
                                    break;
                                case 3:
                                    contentIconResId = R.drawable.seat_dice_point3;
                                    break;
                                case 4:
                                    contentIconResId = R.drawable.seat_dice_point4;
                                    break;
                                case 5:
                                    contentIconResId = R.drawable.seat_dice_point5;
                                    break;
                                case 6:
                                    contentIconResId = R.drawable.seat_dice_point6;
                                    break;
                                // Any key outside 1 to 6 falls back to the six-point icon, while
                                // the entry still records the parsed key as its point.
                                default:
                                    contentIconResId = R.drawable.seat_dice_point6;
                                    break;
                            }
                            seatItemDiceDataList.add(new SeatItemDiceData.Builder()
                                    .setSeatItemDiceType(SeatItemDiceType.DIAN_SHU)
                                    .setImageIconResId(contentIconResId)
                                    .setSeatItemDiceContentType(SeatItemDiceContentType.IMAGE)
                                    .setCoin(value.getValue())
                                    .setPoint(Integer.valueOf(value.getKey()))
                                    .createSeatItemDiceData());
                        }
                    });

        }
        if (diceBetInfo.getZongHeCoinCountMap() != null) {

            Stream.of(diceBetInfo.getZongHeCoinCountMap())
                    .forEach(value -> {
                        if (value.getValue() > 0) {
                            // Sum bets show the key itself as text and also store it parsed as
                            // num; for example, key "10" gives content "10" and num 10.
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
     * Bet kinds an entry can carry; getSeatItemDiceDatas produces BAO_ZI, DA, XIAO, DAN, SHUANG,
     * DIAN_SHU and SHU_ZI.
     */
    public enum SeatItemDiceType {
        BAO_ZI,
        DIAN_SHU,
        DA, XIAO, DAN, SHUANG, SHU_ZI, XIANG,
    }

    /**
     * IMAGE entries carry a drawable id in imageIconResId and TEXT entries carry a string in
     * content.
     */
    public enum SeatItemDiceContentType {
        IMAGE, TEXT,
    }

    /**
     * Holds one dice bet entry for display; no setters are declared, so values are fixed once it
     * is constructed.
     */
    public static class SeatItemDiceData {
        private SeatItemDiceType seatItemDiceType;
        private SeatItemDiceContentType seatItemDiceContentType;
        private String content;
        private int imageIconResId;
        private int coin;
        private int num;
        private int point;

        /**
         * Parameters come in the order point, coin, num, which differs from the field order;
         * positional callers must match it, as createSeatItemDiceData does.
         */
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

        /**
         * Collects the entry's values through chained setters; any field left unset reaches the
         * entry as null or 0.
         */
        public static class Builder {
            private SeatItemDiceType seatItemDiceType;
            private SeatItemDiceContentType seatItemDiceContentType;
            private String content;
            private int imageIconResId;
            private int coin;
            private int num;
            private int point;

            public FlappyBirdSeatItemView.SeatItemDiceData.Builder setSeatItemDiceType(SeatItemDiceType seatItemDiceType) {
                this.seatItemDiceType = seatItemDiceType;
                return this;
            }

            public FlappyBirdSeatItemView.SeatItemDiceData.Builder setSeatItemDiceContentType(SeatItemDiceContentType seatItemDiceContentType) {
                this.seatItemDiceContentType = seatItemDiceContentType;
                return this;
            }

            public FlappyBirdSeatItemView.SeatItemDiceData.Builder setImageIconResId(int imageIconResId) {
                this.imageIconResId = imageIconResId;
                return this;
            }

            public FlappyBirdSeatItemView.SeatItemDiceData.Builder setContent(String content) {
                this.content = content;
                return this;
            }

            public FlappyBirdSeatItemView.SeatItemDiceData.Builder setCoin(int coin) {
                this.coin = coin;
                return this;
            }

            public FlappyBirdSeatItemView.SeatItemDiceData.Builder setNum(int num) {
                this.num = num;
                return this;
            }

            public FlappyBirdSeatItemView.SeatItemDiceData.Builder setPoint(int point) {
                this.point = point;
                return this;
            }

            /**
             * Can be called more than once and builds a new entry each time from the values set so
             * far.
             */
            public SeatItemDiceData createSeatItemDiceData() {
                return new SeatItemDiceData(seatItemDiceType, seatItemDiceContentType, content, imageIconResId, point, coin, num);
            }
        }
    }
}
