/*
 * Renders one seat of a bull card table, either as an empty placeholder or as an occupied seat
 * with an avatar, a bet total, dealt cards, banker or multiplier badges and a result card type.
 * Callers push the whole seat state through setUser on each update. It remembers the user, the bet
 * info and the last card string, so an unchanged hand is not dealt a second time. bankerUserId
 * must be set before a result arrives, or no win or lose sound plays. setBank and setBankNum
 * choose the badge images for both the multiplier response and the bet info, and setNull returns
 * the seat to its empty state.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.BullResultItem;
import com.galvaro.jufun.data.api.socket.request.HappyBullBetInfo;
import com.galvaro.jufun.data.api.socket.response.BeginRaiseResponse;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.game.blackJack.Poker;
import com.galvaro.jufun.util.BullShowUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.SoundHelper;
import com.galvaro.jufun.view.animation.game.PapercardView;

import java.util.Arrays;
import java.util.List;
import java.util.Locale;

public class HappyBullSeatItemView extends RelativeLayout {

    @BindView(R.id.null_seat_content)
    RelativeLayout nullSeatContent;
    @BindView(R.id.seat_avatar_image_view)
    SeatAvatarImageView seatAvatarImageView;
    @BindView(R.id.seat_content)
    RelativeLayout seatContent;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.bet_all_coin)
    TextView betAllCoin;
    @BindView(R.id.betting)
    TextView betting;
    @BindView(R.id.black_bet_all_coin)
    TextView blackBetAllCoin;
    @BindView(R.id.poker_normal_layout)
    PapercardView pokerNormalLayout;
    @BindView(R.id.second_num)
    ImageView secondNum;
    @BindView(R.id.first_num)
    ImageView firstNum;
    @BindView(R.id.null_seat_content_background)
    SimpleDraweeView nullSeatContentBackground;
    @BindView(R.id.null_seat_content_seat_icon)
    SimpleDraweeView nullSeatContentSeatIcon;
    @BindView(R.id.seat_content_background)
    View seatContentBackground;
    @BindView(R.id.seat_content_border)
    SimpleDraweeView seatContentBorder;
    @BindView(R.id.poker_normal_content)
    RelativeLayout pokerNormalContent;
    @BindView(R.id.bull_poker_bg)
    ImageView bullPokerBg;
    @BindView(R.id.bull_poker_iv)
    ImageView bullPokerView;
    /**
     * Seat occupant from the latest setUser call; null marks an empty seat.
     */
    private SeatUser user;
    private HappyBullBetInfo happyBullBetInfo;
    /**
     * Card string already passed to showStartCard for this user. setUser compares against it so
     * the same comma list is not dealt twice, and it is cleared whenever bet info is null or
     * setNull runs.
     */
    private String cardListStr;
    /**
     * User id of the banker, looked up in the result map to choose the win or lose sound; 0 means
     * no banker is known, and then no sound plays.
     */
    private int bankerUserId;

    /**
     * Each constructor inflates the seat layout into this view, binds the fields and then applies
     * the theme. Binding must follow inflation because the bound views come from that layout.
     */
    public HappyBullSeatItemView(Context context) {
        super(context);
        ((LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.happy_bull_seat_item, this, true);
        ButterKnife.bind(this);
        initSeat();
    }

    public HappyBullSeatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        ((LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.happy_bull_seat_item, this, true);
        ButterKnife.bind(this);
        initSeat();
    }

    public HappyBullSeatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ((LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.happy_bull_seat_item, this, true);
        ButterKnife.bind(this);
        initSeat();
    }

    /**
     * Runs only from the constructors, so user is always null here; the theme service receives it
     * together with both the empty-seat views and the occupied-seat views.
     */
    private void initSeat() {
        LogUtils.e("theme initSeat");
        SeatThemeService seatThemeService = new SeatThemeService();
        seatThemeService.initSeat(getContext(), user, nullSeatContentSeatIcon, nullSeatContentBackground
                , seatContentBorder, seatContentBackground, seatAvatarImageView);
    }

    public void setBankerUserId(int bankerUserId) {
        this.bankerUserId = bankerUserId;
    }

    public int getBankerUserId() {
        return bankerUserId;
    }


    /**
     * Applies a full snapshot for this seat in a fixed order: multiplier badges, then bet info and
     * cards, then empty or occupied look, then the result. A null bet info resets cards, badges
     * and result views, and shows the betting label only when isBetting is true.
     */
    public void setUser(SeatUser user, HappyBullBetInfo happyBullBetInfo, SparseArray<String> cardList,
                        boolean isBetting, BeginRaiseResponse muls, SparseArray<BullResultItem> resultDetailItemMap
            , View fromView) {

        this.user = user;
        if (muls != null && muls.getMul() != null && user != null) {
            LogUtils.i("muls=" + muls + " muls.getMul()=" + muls.getMul() + " user=" + user.getUserId());

            // The multiplier is looked up by the user id as a string. If the lookup or the
            // conversion to int throws, the trace is printed and the badges keep their previous
            // state.
            try {
                int mul = muls.getMul().get(String.valueOf(user.getUserId()));
                setBank(muls.getUserId() == user.getUserId(), mul);
            } catch (Exception e) {
                e.printStackTrace();
            }
        } else {
            // With no multiplier response both badges are hidden; the bet info below may show them
            // again.
            secondNum.setVisibility(GONE);
            firstNum.setVisibility(GONE);
        }
        if (happyBullBetInfo != null) {
            if (this.happyBullBetInfo != happyBullBetInfo) {
                this.happyBullBetInfo = happyBullBetInfo;
            }
            if (cardList != null && user != null) {
                String cardListStr = cardList.get(user.getUserId());
                if (!TextUtils.isEmpty(cardListStr)) {
                    if (!TextUtils.isEmpty(cardListStr) && !cardListStr.equals(this.cardListStr)) {
                        pokerNormalLayout.setVisibility(VISIBLE);
                        this.cardListStr = cardListStr;
                        // The string is a comma list of integers, e.g. "12,5,33" becomes three
                        // Poker values 12, 5 and 33. Integer.parseInt throws on any non-numeric
                        // token, and nothing here catches it.
                        List<String> newCardList = Arrays.asList(cardListStr.split(","));
                        List<Poker> pokerList = Stream.of(newCardList)
                                .map(value -> new Poker(Integer.parseInt(value)))
                                .collect(Collectors.<Poker>toList());
                        pokerNormalLayout.showStartCard(pokerList, fromView);
                    }
                } else if (pokerNormalLayout.getChildCount() == 0) {
                    pokerNormalLayout.setVisibility(VISIBLE);
                    pokerNormalLayout.showHostCard(4);
                }
            }

            // Bet info overrides the response badges. With raise 4 and no base, setBank(true, 4)
            // shows banker plus x4. With base 2 and no raise, setBank(false, 2) shows x2 alone.
            // With both set, the raise value is used and isBanker is false.
            if (happyBullBetInfo.getRaiseMul() != null || happyBullBetInfo.getBaseBankerMul() != null) {
                pokerNormalLayout.showHostCard(4);
                setBank(happyBullBetInfo.getBaseBankerMul() == null, happyBullBetInfo.getRaiseMul() == null ? happyBullBetInfo.getBaseBankerMul() : happyBullBetInfo.getRaiseMul());
            }
            blackBetAllCoin.setVisibility(VISIBLE);
            // Shows the prefix string followed by the total coins; Locale.CHINA fixes the digit
            // formatting whatever the device locale is.
            blackBetAllCoin.setText(String.format(Locale.CHINA, "%s%d", getResources().getString(R.string.bet_all_coin_prefix), happyBullBetInfo.getTotalCoins()));
            betting.setVisibility(GONE);
        } else {
            if (isBetting) {
                betting.setVisibility(VISIBLE);
                betting.setText(R.string.betting);
            } else {
                betting.setVisibility(GONE);
            }
            // Forgetting the card string lets the next hand be dealt even if its string repeats
            // the old one.
            this.happyBullBetInfo = null;
            this.cardListStr = null;
            blackBetAllCoin.setVisibility(GONE);
            pokerNormalLayout.removeAllViews();
            pokerNormalLayout.setVisibility(GONE);
            firstNum.setVisibility(GONE);
            secondNum.setVisibility(GONE);
            bullPokerBg.setVisibility(GONE);
            bullPokerView.setVisibility(GONE);
        }
        if (user != null) {
            nullSeatContent.setVisibility(GONE);
            seatContent.setVisibility(VISIBLE);
            seatAvatarImageView.setAvatarImageUri(user.getAvatarUri());
        } else {
            seatAvatarImageView.setBackgroundDrawable(null);
            contentLayout.setAlpha(1f);
            seatContent.setVisibility(GONE);
            nullSeatContent.setVisibility(VISIBLE);
        }
        // The result images appear only when this user's item is marked to show. The sound then
        // compares card types with the banker's: a strictly higher type plays the win sound, and
        // an equal or lower one plays the lose sound.
        if (resultDetailItemMap != null && user != null) {
            BullResultItem bullResultItem = resultDetailItemMap.get(user.getUserId());
            if (bullResultItem != null && bullResultItem.isShow()) {
                bullPokerBg.setVisibility(VISIBLE);
                bullPokerView.setVisibility(VISIBLE);
                BullShowUtils.show(bullResultItem.getCardType(), bullPokerBg, bullPokerView);
                if (bankerUserId != 0) {
                    BullResultItem bankerUserItem = resultDetailItemMap.get(bankerUserId);
                    if (bankerUserItem != null) {
                        if (bullResultItem.getCardType() > bankerUserItem.getCardType()) { //win
                            SoundHelper.getInstance().playSound(R.raw.bull_win);
                        } else { //lose
                            SoundHelper.getInstance().playSound(R.raw.bull_lose);
                        }
                    }
                }
            }
        }
    }

    /**
     * Chooses the badges. (true, 3) shows the banker icon and x3. (true, 0) shows only the banker
     * icon. (false, 5) shows x5 in firstNum alone. (false, 0) leaves firstNum visible with
     * whatever image it already had.
     */
    public void setBank(boolean isBanker, int bankNum) {
        if (isBanker && bankNum != 0) {
            secondNum.setVisibility(VISIBLE);
            firstNum.setVisibility(VISIBLE);
            firstNum.setImageResource(R.drawable.bet_banker);
            setBankNum(secondNum, bankNum);
        } else {
            secondNum.setVisibility(GONE);
            firstNum.setVisibility(VISIBLE);
            if (isBanker) {
                firstNum.setImageResource(R.drawable.bet_banker);
            } else {
                if (bankNum != 0) {
                    setBankNum(firstNum, bankNum);
                }
            }
        }
    }

    /**
     * Maps only 1, 2, 3, 4, 5, 10 and 25 to images; any other value leaves the view's current
     * image unchanged.
     */
    private void setBankNum(ImageView view, int bankNum) {
        int resId = 0;
        switch (bankNum) {
            case 1:
                resId = R.drawable.bet_rob;
                break;
            case 2:
                resId = R.drawable.bet_x2;
                break;
            case 3:
                resId = R.drawable.bet_x3;
                break;
            case 4:
                resId = R.drawable.bet_x4;
                break;
            case 5:
                resId = R.drawable.bet_x5;
                break;
            case 10:
                resId = R.drawable.bet_x10;
                break;
            case 25:
                resId = R.drawable.bet_x25;
                break;
        }
        if (resId != 0) {
            view.setImageResource(resId);
        }
    }

    /**
     * Resets the seat to empty without a setUser call. bankerUserId is left as it was, so a later
     * result still compares against the same banker.
     */
    public void setNull() {
        this.user = null;
        user = null;
        happyBullBetInfo = null;
        cardListStr = null;
        betting.setVisibility(GONE);
        betAllCoin.setVisibility(GONE);
        contentLayout.setAlpha(1f);
        seatContent.setVisibility(GONE);
        nullSeatContent.setVisibility(VISIBLE);
        blackBetAllCoin.setVisibility(GONE);
        pokerNormalLayout.removeAllViews();
        pokerNormalLayout.setVisibility(GONE);
        firstNum.setVisibility(GONE);
        secondNum.setVisibility(GONE);
        bullPokerBg.setVisibility(GONE);
        bullPokerView.setVisibility(GONE);
    }
}
