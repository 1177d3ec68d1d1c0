/*
 * Displays one seat at a game table: either an empty-seat placeholder or the occupant's avatar,
 * together with that player's current bets for dice, Russian bets or blackjack. Each game has its
 * own setUser overload. Each overload shows or hides a "betting" label, rebuilds the bet section
 * only when a different bet object arrives, and then switches between seatContent and
 * nullSeatContent. Dice and Russian bets are converted into a list of SeatItemDiceData entries.
 * Those entries fill a pool of up to four SeatItemDiceImageView children, plus a detail item that
 * opens a dialog when there are more than four entries. Blackjack cards arrive as a
 * comma-separated string and are dealt through PapercardView animations; each animation's end
 * re-enters the layout until every card is shown, and then the hand totals appear.
 */
package com.galvaro.jufun.view.customview;

import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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
import com.galvaro.jufun.data.api.socket.request.BlackJackBetInfo;
import com.galvaro.jufun.data.api.socket.request.DiceBetInfo;
import com.galvaro.jufun.data.api.socket.request.RussianBetResponse;
import com.galvaro.jufun.data.api.socket.response.BlackJackCardInfo;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.game.blackJack.Poker;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.view.animation.game.PapercardView;
import com.galvaro.jufun.view.animation.game.RotateView;
import com.galvaro.jufun.view.customview.customDialog.CustomDiceBetDetailDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

/**
 * The three setUser overloads and setNull are the public entry points. They change view visibility
 * and text, so they must run on the UI thread, as any Android view update must.
 */
public class SeatItemView extends RelativeLayout{

    @BindView(R.id.seat_content_background)
    View seatContentBackground;
    @BindView(R.id.null_seat_content_background)
    SimpleDraweeView nullSeatContentBackground;
    @BindView(R.id.null_seat_content_seat_icon)
    SimpleDraweeView nullSeatContentSeatIcon;
    @BindView(R.id.seat_content_border)
    SimpleDraweeView seatContentBorder;
    /**
     * Shows the bet total for dice and Russian bets; blackjack uses blackBetAllCoin instead.
     */
    @BindView(R.id.bet_all_coin)
    TextView betAllCoin;
    @BindView(R.id.betting)
    TextView betting;
    @BindView(R.id.seat_avatar_image_view)
    SeatAvatarImageView seatAvatarImageView;
    @BindView(R.id.content_layout)
    RelativeLayout contentLayout;
    @BindView(R.id.dice_normal_layout)
    LinearLayout diceNormalLayout;
    /**
     * Shown only when a bet list has more than four entries; tapping it opens the full list in a
     * dialog.
     */
    @BindView(R.id.dice_detail_item)
    SeatItemDiceImageView diceDetailItem;
    /**
     * After every setUser or setNull call, exactly one of seatContent and nullSeatContent is
     * VISIBLE.
     */
    @BindView(R.id.seat_content)
    RelativeLayout seatContent;
    @BindView(R.id.null_seat_content)
    RelativeLayout nullSeatContent;
    @BindView(R.id.poker_normal_content)
    RelativeLayout pokerNormalContent;
    /**
     * Card board for blackjack; its count of shown cards decides which card
     * setBlackJackPokerLayout deals next.
     */
    @BindView(R.id.poker_normal_layout)
    PapercardView pokerNormalLayout;
    @BindView(R.id.black_bet_all_coin)
    TextView blackBetAllCoin;
    @BindView(R.id.black_jack_poker_layout)
    RelativeLayout blackJackPokerLayout;
    /**
     * Shows the blackjack total with one ace counted as 11; it is hidden when the hand has no ace
     * or that total exceeds 21.
     */
    @BindView(R.id.first_num)
    NormalTypeFaceTextView firstNum;
    /**
     * Shows the blackjack total with every ace counted as 1 and cards above 10 counted as 10.
     */
    @BindView(R.id.second_num)
    NormalTypeFaceTextView secondNum;
    /**
     * Separator drawn between firstNum and secondNum; it is visible exactly when firstNum is.
     */
    @BindView(R.id.or)
    ImageView or;
    /**
     * Pool of dice views that checkSeatItemDiceImageView appends to diceNormalLayout. The pool
     * only grows; views that are not needed are hidden, not removed.
     */
    private List<SeatItemDiceImageView> normalSeatItemDiceImageViewList;
    /**
     * Replaced with a new list on every dice or Russian rebuild. The dialog click listeners read
     * this field when tapped, so they always show the latest list.
     */
    private List<SeatItemDiceData> seatItemDiceDataList;
    /**
     * The current occupant, or null for an empty seat. The detail dialogs read its nickname when
     * tapped.
     */
    private SeatUser user;
    private SeatThemeService seatThemeService;
    /**
     * The last bet objects are compared by reference, so only a different instance triggers a
     * rebuild of the bet section.
     */
    private DiceBetInfo diceBetInfo;
    private RussianBetResponse russianBetInfo;
    private BlackJackBetInfo blackJackBetInfo;
    private BlackJackCardInfo cardInfo;
    /**
     * Set to true by the Russian setUser and cleared by no method here.
     * setSeatItemDiceImageViewLayout reads it to choose how each entry is rendered.
     */
    private boolean isRussian;
    /**
     * The card string last dealt onto the board. It lets the blackjack setUser skip re-dealing
     * when the same cards are reported again.
     */
    private String cardListStr;

    /**
     * All four constructors run the same steps in the same order: inflate seat_item into this
     * view, bind the fields, call initSeat, and create the pool. Because the pool is created after
     * initSeat, initSeat must not use it.
     */
    public SeatItemView(Context context) {
        super(context);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.seat_item, this, true);
        ButterKnife.bind(this);
        initSeat();
        normalSeatItemDiceImageViewList = new ArrayList<>();
    }

    public SeatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.seat_item, this, true);
        ButterKnife.bind(this);
        initSeat();
        normalSeatItemDiceImageViewList = new ArrayList<>();
    }

    public SeatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.seat_item, this, true);
        ButterKnife.bind(this);
        initSeat();
        normalSeatItemDiceImageViewList = new ArrayList<>();
    }

    /**
     * The four-argument super constructor exists only from API 21. The annotation only tells lint
     * about this; it does not add a runtime check.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    public SeatItemView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.seat_item, this, true);
        ButterKnife.bind(this);
        initSeat();
        normalSeatItemDiceImageViewList = new ArrayList<>();
    }

    private void initSeat() {
        LogUtils.e("theme initSeat");
        seatThemeService = new SeatThemeService();
        // No setUser has run yet, so user is still null here. The service receives the
        // theme-related views once, and later calls only refresh the avatar through
        // updateSeatAvatar.
        seatThemeService.initSeat(getContext(), user, nullSeatContentSeatIcon, nullSeatContentBackground, seatContentBorder, seatContentBackground, seatAvatarImageView);
        // Lets child views draw outside this view's bounds instead of being clipped at its edges.
        setClipChildren(false);
    }

    /**
     * Dice variant of setUser. It refreshes the betting label and the dice bet section, then shows
     * the avatar or the empty-seat placeholder. holdMicUserId is accepted but not read by this
     * method.
     */
    public void setUser(final SeatUser user, final DiceBetInfo diceBetInfo, boolean isBetting, int holdMicUserId) {
        this.user = user;

        if (isBetting) {
            betting.setVisibility(VISIBLE);
            betting.setText(R.string.betting);
        } else {
            betting.setVisibility(GONE);
        }

        if (diceBetInfo != null) {
            // When the same DiceBetInfo instance is passed again, the existing dice layout is kept
            // and only the total text below is refreshed. A new instance rebuilds the whole list.
            if (this.diceBetInfo != diceBetInfo) {
                this.diceBetInfo = diceBetInfo;
                diceNormalLayout.setVisibility(VISIBLE);
                setDiceBetLayout(diceBetInfo);
            }
            betAllCoin.setVisibility(VISIBLE);
            // The total is appended directly after the prefix string, for example the prefix
            // followed by 500 when getAllBetCoin returns 500.
            betAllCoin.setText(getResources().getString(R.string.bet_all_coin_prefix) + diceBetInfo.getAllBetCoin());


        } else {
            // Clearing the stored info ensures that the next non-null info is always laid out,
            // even if it is the same instance that was shown before.
            this.diceBetInfo = null;
            betAllCoin.setVisibility(GONE);
            diceNormalLayout.setVisibility(GONE);
            diceDetailItem.setVisibility(GONE);
        }

        if (user != null) {
            nullSeatContent.setVisibility(GONE);
            seatContent.setVisibility(VISIBLE);
            if (seatThemeService != null) {
                seatThemeService.updateSeatAvatar(user, seatAvatarImageView);
            }
        } else {
            // Empty seat: the avatar background is cleared and the content alpha is reset to fully
            // opaque before the placeholder is shown.
            seatAvatarImageView.setBackgroundDrawable(null);
            contentLayout.setAlpha(1.0f);
            seatContent.setVisibility(GONE);
            nullSeatContent.setVisibility(VISIBLE);
        }
    }

    /**
     * Russian variant of setUser, with the same flow as the dice variant. Its parameter named
     * diceBetInfo carries the RussianBetResponse. It also sets isRussian, which changes how dice
     * entries are rendered from then on.
     */
    public void setUser(final SeatUser user, RussianBetResponse diceBetInfo, boolean isBetting, int holdMicUserId) {
        this.user = user;
        isRussian = true;
        if (isBetting) {
            betting.setVisibility(VISIBLE);
            betting.setText(R.string.betting);
        } else {
            betting.setVisibility(GONE);
        }

        if (diceBetInfo != null) {
            if (this.russianBetInfo != diceBetInfo) {
                this.russianBetInfo = diceBetInfo;
                diceNormalLayout.setVisibility(VISIBLE);
                setRussianBetLayout(diceBetInfo);
            }
            betAllCoin.setVisibility(VISIBLE);
            // Formats the total with %d after the prefix using Locale.CHINA, so the digits are not
            // changed by the device locale.
            betAllCoin.setText(String.format(Locale.CHINA, "%s%d", getResources().getString(R.string.bet_all_coin_prefix), diceBetInfo.getTotalCoins()));


        } else {
            this.russianBetInfo = null;
            betAllCoin.setVisibility(GONE);
            diceNormalLayout.setVisibility(GONE);
            diceDetailItem.setVisibility(GONE);
        }

        if (user != null) {
            nullSeatContent.setVisibility(GONE);
            seatContent.setVisibility(VISIBLE);
            if (seatThemeService != null) {
                seatThemeService.updateSeatAvatar(user, seatAvatarImageView);
            }
        } else {
            seatAvatarImageView.setBackgroundDrawable(null);
            contentLayout.setAlpha(1.0f);
            seatContent.setVisibility(GONE);
            nullSeatContent.setVisibility(VISIBLE);
        }
    }

    /**
     * Lays out Russian entries the same way setDiceBetLayout lays out dice entries. The difference
     * is that only the detail item opens the dialog, and the dialog is told that these are Russian
     * bets.
     */
    private void setRussianBetLayout(RussianBetResponse diceBetInfo) {
        getSeatItemRussianDatas(diceBetInfo);
        // Listeners are cleared first, so a list of four or fewer entries does not keep a dialog
        // listener from an earlier, longer list.
        diceDetailItem.setOnClickListener(null);
        diceNormalLayout.setOnClickListener(null);
        // With more than three entries, exactly four pooled views are filled and any later entries
        // are reachable only through the detail item.
        if (seatItemDiceDataList.size() > 3) {
            checkSeatItemDiceImageView(4);
            // Margins for the four views as (top, left): index 0 gets (0, 0), indexes 1 and 2 get
            // (mt, ml), and index 3 gets (0, ml).
            Stream.range(0, 4).forEach(value -> {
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
                    default:
                        break;
                }
            });
            // For example, six entries fill four views, and the detail item opens a dialog listing
            // all six.
            if (seatItemDiceDataList.size() > 4) {
                diceDetailItem.setVisibility(VISIBLE);
                diceDetailItem.setSeatItemDiceData(new SeatItemDiceData.Builder().setSeatItemDiceType(SeatItemDiceType.XIANG).setContent(getContext().getString(R.string.xiang)).setSeatItemDiceContentType(SeatItemDiceContentType.TEXT).createSeatItemDiceData());
                diceDetailItem.setOnClickListener(view ->
                        new CustomDiceBetDetailDialog.Builder(getContext(), getContext().getString(R.string.dice_bet_detail_des), user.getNickName(), seatItemDiceDataList).setIsRussian(isRussian).show());
            } else {
                diceDetailItem.setVisibility(GONE);
            }
        } else {
            diceDetailItem.setVisibility(GONE);
            // Resizes the pool to the entry count, so with two entries the views from index 2
            // onward are hidden.
            checkSeatItemDiceImageView(seatItemDiceDataList.size());
            // With three or two entries, the first view gets only the top margin and the rest get
            // both the top and left margins.
            if (seatItemDiceDataList.size() == 3) {
                Stream.range(0, seatItemDiceDataList.size()).forEach(value -> {
                    switch (value) {
                        case 0:
                            setSeatItemDiceImageViewLayout(normalSeatItemDiceImageViewList.get(value), getContext().getResources().getDimensionPixelOffset(R.dimen.dice_item_image_mt), 0, seatItemDiceDataList.get(value));
                            break;
                        case 1:
                        case 2:
                            setSeatItemDiceImageViewLayout(normalSeatItemDiceImageViewList.get(value), getContext().getResources().getDimensionPixelOffset(R.dimen.dice_item_image_mt), getContext().getResources().getDimensionPixelOffset(R.dimen.dice_item_image_ml), seatItemDiceDataList.get(value));
                            break;
                        default:
                            break;
                    }
                });
            } else if (seatItemDiceDataList.size() == 2) {
                Stream.range(0, seatItemDiceDataList.size()).forEach(value -> {
                    switch (value) {
                        case 0:
                            setSeatItemDiceImageViewLayout(normalSeatItemDiceImageViewList.get(value), getContext().getResources().getDimensionPixelOffset(R.dimen.dice_item_image_mt), 0, seatItemDiceDataList.get(value));
                            break;
                        case 1:
                            setSeatItemDiceImageViewLayout(normalSeatItemDiceImageViewList.get(value), getContext().getResources().getDimensionPixelOffset(R.dimen.dice_item_image_mt), getContext().getResources().getDimensionPixelOffset(R.dimen.dice_item_image_ml), seatItemDiceDataList.get(value));
                            break;
                        default:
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
     * Resets the seat to empty and clears dice and blackjack state, including the dealt cards and
     * the last card list string. The Russian bet and the Russian flag are left as they are.
     */
    public void setNull() {
        user = null;
        this.user = null;
        this.diceBetInfo = null;
        this.blackJackBetInfo = null;
        cardListStr = null;
        betting.setVisibility(View.GONE);
        diceBetInfo = null;
        betAllCoin.setVisibility(View.GONE);
        diceNormalLayout.setVisibility(View.GONE);
        diceDetailItem.setVisibility(View.GONE);
        contentLayout.setAlpha(1.0f);
        seatContent.setVisibility(GONE);
        nullSeatContent.setVisibility(VISIBLE);
        blackBetAllCoin.setVisibility(GONE);
        pokerNormalLayout.removeAllViews();
        pokerNormalLayout.setVisibility(GONE);
        or.setVisibility(GONE);
        firstNum.setVisibility(GONE);
        secondNum.setVisibility(GONE);
    }


    /**
     * Builds the list in a fixed order: small, middle and big shuttle, then red, then black, then
     * the numbered bets in map iteration order. A category is added only when its count is above
     * zero.
     */
    private void getSeatItemRussianDatas(RussianBetResponse diceBetInfo) {
        seatItemDiceDataList = new ArrayList<>();

        if (diceBetInfo.getSmallShuttleCount() > 0) {
            seatItemDiceDataList.add(new SeatItemDiceData.Builder().setSeatItemDiceType(SeatItemDiceType.SMALL_SHUTTLE).setContent(getContext().getString(R.string.small_shuttle)).setSeatItemDiceContentType(SeatItemDiceContentType.IMAGE).setImageIconResId(R.drawable.bet_1_12).setCoin(diceBetInfo.getSmallShuttleCoin()).createSeatItemDiceData());
        }

        if (diceBetInfo.getMiddleShuttleCount() > 0) {
            seatItemDiceDataList.add(new SeatItemDiceData.Builder().setSeatItemDiceType(SeatItemDiceType.MIDDLE_SHUTTLE).setContent(getContext().getString(R.string.middle_shuttle)).setSeatItemDiceContentType(SeatItemDiceContentType.IMAGE).setImageIconResId(R.drawable.bet_13_24).setCoin(diceBetInfo.getMiddleShuttleCoin()).createSeatItemDiceData());
        }
        if (diceBetInfo.getBigShuttleCount() > 0) {
            seatItemDiceDataList.add(new SeatItemDiceData.Builder().setSeatItemDiceType(SeatItemDiceType.BIG_SHUTTLE).setContent(getContext().getString(R.string.big_shuttle)).setSeatItemDiceContentType(SeatItemDiceContentType.IMAGE).setImageIconResId(R.drawable.bet_25_36).setCoin(diceBetInfo.getBigShuttleCoin()).createSeatItemDiceData());
        }
        if (diceBetInfo.getRedCount() > 0) {
            seatItemDiceDataList.add(new SeatItemDiceData.Builder().setSeatItemDiceType(SeatItemDiceType.RED_BET).setContent(getContext().getString(R.string.red)).setSeatItemDiceContentType(SeatItemDiceContentType.IMAGE).setImageIconResId(R.drawable.bet_red).setCoin(diceBetInfo.getRedCoin()).createSeatItemDiceData());
        }
        if (diceBetInfo.getBlackCount() > 0) {
            seatItemDiceDataList.add(new SeatItemDiceData.Builder().setSeatItemDiceType(SeatItemDiceType.BLACK_BET).setContent(getContext().getString(R.string.black)).setSeatItemDiceContentType(SeatItemDiceContentType.IMAGE).setImageIconResId(R.drawable.bet_black).setCoin(diceBetInfo.getBlackCoin()).createSeatItemDiceData());
        }
        // Each numbered bet with a positive coin value becomes an IMAGE entry; its key is both the
        // shown content and the parsed number.
        if (diceBetInfo.getdCoinCountMap() != null) {
            Stream.of(diceBetInfo.getdCoinCountMap()).forEach(value -> {
                if (value.getValue() > 0) {
                    // The key must be a decimal integer string; any other key makes
                    // Integer.valueOf throw NumberFormatException.
                    Integer integer = Integer.valueOf(value.getKey());
                    seatItemDiceDataList.add(new SeatItemDiceData.Builder().setSeatItemDiceType(SeatItemDiceType.RUSSIAN_BET).setContent(value.getKey()).setSeatItemDiceContentType(SeatItemDiceContentType.IMAGE).setImageIconResId(getRussianRes(integer)).setCoin(value.getValue()).setNum(integer).createSeatItemDiceData());
                }
            });
        }

    }

    /**
     * Maps a numbered bet to its chip drawable: -1 and each value from 0 to 36 have their own
     * drawable. Any other value returns 0, which is not a drawable id.
     */
    private int getRussianRes(int value) {
        int resId = 0;
        switch (value) {
            case -1:
                resId = R.drawable.bet_00;
                break;
            case 0:
                resId = R.drawable.bet_0;
                break;
            case 1:
                resId = R.drawable.bet_red_1;
                break;
            case 2:
                resId = R.drawable.bet_black_2;
                break;
            case 3:
                resId = R.drawable.bet_red_3;
                break;
            case 4:
                resId = R.drawable.bet_black_4;
                break;
            case 5:
                resId = R.drawable.bet_red_5;
                break;
            case 6:
                resId = R.drawable.bet_black_6;
                break;
            case 7:
                resId = R.drawable.bet_black_7;
                break;
            case 8:
                resId = R.drawable.bet_red_8;
                break;
            case 9:
                resId = R.drawable.bet_black_9;
                break;
            case 10:
                resId = R.drawable.bet_red_10;
                break;
            case 11:
                resId = R.drawable.bet_black_11;
                break;
            case 12:
                resId = R.drawable.bet_red_12;
                break;
            case 13:
                resId = R.drawable.bet_red_13;
                break;
            case 14:
                resId = R.drawable.bet_black_14;
                break;
            case 15:
                resId = R.drawable.bet_red_15;
                break;
            case 16:
                resId = R.drawable.bet_black_16;
                break;
            case 17:
                resId = R.drawable.bet_red_17;
                break;
            case 18:
                resId = R.drawable.bet_black_18;
                break;
            case 19:
                resId = R.drawable.bet_black_19;
                break;
            case 20:
                resId = R.drawable.bet_red_20;
                break;
            case 21:
                resId = R.drawable.bet_black_21;
                break;
            case 22:
                resId = R.drawable.bet_red_22;
                break;
            case 23:
                resId = R.drawable.bet_black_23;
                break;
            case 24:
                resId = R.drawable.bet_red_24;
                break;
            case 25:
                resId = R.drawable.bet_red_25;
                break;
            case 26:
                resId = R.drawable.bet_black_26;
                break;
            case 27:
                resId = R.drawable.bet_red_27;
                break;
            case 28:
                resId = R.drawable.bet_black_28;
                break;
            case 29:
                resId = R.drawable.bet_red_29;
                break;
            case 30:
                resId = R.drawable.bet_black_30;
                break;
            case 31:
                resId = R.drawable.bet_black_31;
                break;
            case 32:
                resId = R.drawable.bet_red_32;
                break;
            case 33:
                resId = R.drawable.bet_black_33;
                break;
            case 34:
                resId = R.drawable.bet_red_34;
                break;
            case 35:
                resId = R.drawable.bet_black_35;
                break;
            case 36:
                resId = R.drawable.bet_red_36;
                break;
            default:
                break;
        }
        return resId;
    }

    /**
     * Blackjack variant of setUser. It hides the dice sections, deals any new cards, updates the
     * blackjack total, and then shows the avatar or the placeholder. holdMicUserId is not read
     * here, and superJackView is only passed through to the card board.
     */
    public void setUser(SeatUser user, BlackJackBetInfo blackJackBetInfo, BlackJackCardInfo cardInfo, boolean isBetting, int holdMicUserId, View superJackView) {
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
            if (cardInfo != null) {
                // Cards are dealt only when the reported string is non-empty and differs from the
                // last one dealt. For example, moving from "3,9" to "3,9,5" deals again, but a
                // repeat of "3,9,5" leaves the board and its running animation as they are.
                if (!TextUtils.isEmpty(cardInfo.getCardList()) && (TextUtils.isEmpty(cardListStr) || !cardListStr.equals(cardInfo.getCardList()))) {
                    pokerNormalLayout.setVisibility(VISIBLE);
                    // The string is stored before dealing starts, so a repeated update that
                    // arrives during the animation is recognised as already handled.
                    cardListStr = cardInfo.getCardList() + "";
                    // For example, "3,9,5" becomes ["3","9","5"]. Each entry is later parsed with
                    // Integer.parseInt, so it must be a plain integer with no spaces.
                    List<String> newCardList = Arrays.asList(cardInfo.getCardList().split(","));
                    setBlackJackPokerLayout(newCardList, superJackView);
                }
                this.cardInfo = cardInfo;
            }
            blackBetAllCoin.setVisibility(VISIBLE);
            blackBetAllCoin.setText(getResources().getString(R.string.bet_all_coin_prefix) + blackJackBetInfo.getAllBetCoin());
        } else {
            // Resets the blackjack state and empties the board. With cardListStr cleared, the next
            // card string is always dealt, even if it matches the previous one.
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
            if (seatThemeService != null) {
                seatThemeService.updateSeatAvatar(user, seatAvatarImageView);
            }
        } else {
            seatAvatarImageView.setBackgroundDrawable(null);
            contentLayout.setAlpha(1.0f);
            seatContent.setVisibility(GONE);
            nullSeatContent.setVisibility(VISIBLE);
        }
    }


    /**
     * Deals cards in steps and shows the totals only once the board holds every card in cardList.
     * Until then, each animation-end listener calls this method again with the same list, and the
     * board's current count selects the next step.
     */
    private void setBlackJackPokerLayout(final List<String> cardList, View superJackView) {
        // Exactly two cards are shown together. The listener is removed so that an older callback
        // cannot re-enter with a stale list, and the totals are then shown straight away.
        if (cardList.size() == 2) {
            List<Poker> pokerList = Stream.of(cardList).map(value -> new Poker(Integer.parseInt(value))).collect(Collectors.toList());
            pokerNormalLayout.showStartCard(new Pair<>(pokerList.get(0), pokerList.get(1)), false,superJackView);
            pokerNormalLayout.setOnAnimationEndListener(null);
        } else {
            // cards beyond the first two are dealt one at a time, continuing after each animation ends
            if (pokerNormalLayout.getCurrentShowPokerSize() == 0 && cardList.size() > 2) {
                // An empty board with more than two cards to show first receives the first two
                // cards together. The method then returns, and the animation's end calls it again
                // to continue with the third card.
                List<Poker> pokerList = Stream.of(cardList).map(value -> new Poker(Integer.parseInt(value))).collect(Collectors.toList());
                pokerNormalLayout.showStartCard(new Pair<>(pokerList.get(0), pokerList.get(1)), false,superJackView);
                pokerNormalLayout.setOnAnimationEndListener(new RotateView.OnAnimatoinListener() {
                    @Override
                    public void onAnimationFinish() {
                        setBlackJackPokerLayout(cardList,superJackView);
                    }

                    @Override
                    public void onAnimationBegin() {

                    }
                });
                // Returning here prevents the totals from being computed before the final card has
                // been dealt.
                return;
            } else if (pokerNormalLayout.getCurrentShowPokerSize() < cardList.size()) {
                // The next card is the one at the index equal to the number already shown. For
                // example, with four cards and two on the board, the card at index 2 is added.
                pokerNormalLayout.addPoker2Board(new Poker(Integer.parseInt(cardList.get(pokerNormalLayout.getCurrentShowPokerSize()))),superJackView);
                // If cards still remain after this one, the method waits for this card's
                // animation; otherwise it falls through to compute the totals.
                if (pokerNormalLayout.getCurrentShowPokerSize() < cardList.size()) {
                    pokerNormalLayout.setOnAnimationEndListener(new RotateView.OnAnimatoinListener() {
                        @Override
                        public void onAnimationFinish() {
                            setBlackJackPokerLayout(cardList,superJackView);
                        }

                        @Override
                        public void onAnimationBegin() {

                        }
                    });
                    return;
                }
            }
        }
        // Once the totals are reached, the plain total is always shown, even when it is above 21.
        secondNum.setVisibility(VISIBLE);
        List<Poker> pokerList = Stream.of(cardList).map(value -> new Poker(Integer.parseInt(value))).collect(Collectors.toList());
        // When there is an ace, two totals are shown with "or" between them. Cards above 10 count
        // as 10. For example, ace and king give 11 + 10 = 21 in firstNum and 1 + 10 = 11 in
        // secondNum. Two aces give 12 here. A total above 21 is not shown.
        if (Stream.of(pokerList).anyMatch(value -> value.getPointNum() == 1)) {
            // total with one ace counted as 11
            int num = Stream.of(pokerList).map(value -> {
                int points = 10;
                if (value.getPointNum() == 1) {
                    points = 1;
                } else if (value.getPointNum() <= 10) {
                    points = value.getPointNum();
                }
                return points;
            }).reduce((integer, integer2) -> integer + integer2).get() + 10;
            or.setVisibility(num <= 21 ? VISIBLE : GONE);
            firstNum.setVisibility(num <= 21 ? VISIBLE : GONE);
            // setNumData still styles firstNum even when firstNum is hidden.
            setNumData(firstNum,num);
        } else {
            or.setVisibility(GONE);
            firstNum.setVisibility(GONE);
        }
        // For example, ace, 5 and 9 give 15 here. The list is never empty, because splitting a
        // non-empty string yields at least one entry, so get() has a value.
        int num = Stream.of(pokerList).map(value -> {
            if (value.getPointNum() <= 10) {
                return value.getPointNum();
            } else return 10;
        }).reduce((integer, integer2) -> integer + integer2).get();
        setNumData(secondNum,num);
    }

    /**
     * Lays out dice entries in up to four pooled views, using the same margins and size cases as
     * setRussianBetLayout.
     */
    private void setDiceBetLayout(DiceBetInfo diceBetInfo) {
        getSeatItemDiceDatas(diceBetInfo);
        diceDetailItem.setOnClickListener(null);
        diceNormalLayout.setOnClickListener(null);
        if (seatItemDiceDataList.size() > 3) {
            // Four views are needed in this branch; entries after index 3 are shown only in the
            // dialog.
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
                    default:
                        break;
                }
            });
            if (seatItemDiceDataList.size() > 4) {
                diceDetailItem.setVisibility(VISIBLE);
                diceDetailItem.setSeatItemDiceData(new SeatItemDiceData.Builder().setSeatItemDiceType(SeatItemDiceType.XIANG).setContent(getContext().getString(R.string.xiang)).setSeatItemDiceContentType(SeatItemDiceContentType.TEXT).createSeatItemDiceData());
                // When there are more than four entries, both the detail item and the whole dice
                // layout open the same dialog. The lambdas read user and the list when tapped, not
                // when they are created.
                diceDetailItem.setOnClickListener(view -> new CustomDiceBetDetailDialog.Builder(getContext(), getContext().getString(R.string.dice_bet_detail_des), user.getNickName(), seatItemDiceDataList).show());
                diceNormalLayout.setOnClickListener(view -> new CustomDiceBetDetailDialog.Builder(getContext(), getContext().getString(R.string.dice_bet_detail_des), user.getNickName(), seatItemDiceDataList).show());
            } else {
                diceDetailItem.setVisibility(GONE);
            }
        } else {
            diceDetailItem.setVisibility(GONE);
            // The pool is sized to the exact count, which hides any views left over from a larger
            // earlier list.
            checkSeatItemDiceImageView(seatItemDiceDataList.size());
            if (seatItemDiceDataList.size() == 3) {
                Stream.ofRange(0, seatItemDiceDataList.size()).forEach(value -> {
                    switch (value) {
                        case 0:
                            setSeatItemDiceImageViewLayout(normalSeatItemDiceImageViewList.get(value), getContext().getResources().getDimensionPixelOffset(R.dimen.dice_item_image_mt), 0, seatItemDiceDataList.get(value));
                            break;
                        case 1:
                        case 2:
                            setSeatItemDiceImageViewLayout(normalSeatItemDiceImageViewList.get(value), getContext().getResources().getDimensionPixelOffset(R.dimen.dice_item_image_mt), getContext().getResources().getDimensionPixelOffset(R.dimen.dice_item_image_ml), seatItemDiceDataList.get(value));
                            break;
                        default:
                            break;
                    }
                });
            } else if (seatItemDiceDataList.size() == 2) {
                Stream.ofRange(0, seatItemDiceDataList.size()).forEach(value -> {
                    switch (value) {
                        case 0:
                            setSeatItemDiceImageViewLayout(normalSeatItemDiceImageViewList.get(value), getContext().getResources().getDimensionPixelOffset(R.dimen.dice_item_image_mt), 0, seatItemDiceDataList.get(value));
                            break;
                        case 1:
                            setSeatItemDiceImageViewLayout(normalSeatItemDiceImageViewList.get(value), getContext().getResources().getDimensionPixelOffset(R.dimen.dice_item_image_mt), getContext().getResources().getDimensionPixelOffset(R.dimen.dice_item_image_ml), seatItemDiceDataList.get(value));
                            break;
                        default:
                            break;
                    }
                });
            } else if (seatItemDiceDataList.size() == 1) {
                setSeatItemDiceImageViewLayout(normalSeatItemDiceImageViewList.get(0), getContext().getResources().getDimensionPixelOffset(R.dimen.dice_item_image_mt), 0, seatItemDiceDataList.get(0));
            } else {
                // This branch is reached when no dice category has a positive coin count.
                diceNormalLayout.setVisibility(GONE);
                diceDetailItem.setVisibility(GONE);
            }
        }
    }

    /**
     * Styles a blackjack total in one of three ways. Above 21 (for example 25), it shows the boom
     * string on the bao background. Exactly 21 shows "21" in white on the 21 background. Anything
     * lower (for example 18) shows the number in black on the number background.
     */
    private void setNumData(TextView textView,int num) {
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
     * Builds the dice list in a fixed order: bao zi, da, dan, shuang, xiao, then point bets, then
     * sum bets. Each category's coin count becomes the entry's coin, and only counts above zero
     * are added.
     */
    private void getSeatItemDiceDatas(DiceBetInfo diceBetInfo) {
        seatItemDiceDataList = new ArrayList<>();

        if (diceBetInfo.getBaoZiCoinCount() > 0) {
            seatItemDiceDataList.add(new SeatItemDiceData.Builder().setSeatItemDiceType(SeatItemDiceType.BAO_ZI).setContent(getContext().getString(R.string.bao)).setSeatItemDiceContentType(SeatItemDiceContentType.TEXT).setCoin(diceBetInfo.getBaoZiCoinCount()).createSeatItemDiceData());
        }
        if (diceBetInfo.getDaCoinCount() > 0) {
            seatItemDiceDataList.add(new SeatItemDiceData.Builder().setSeatItemDiceType(SeatItemDiceType.DA).setContent(getContext().getString(R.string.big)).setSeatItemDiceContentType(SeatItemDiceContentType.TEXT).setCoin(diceBetInfo.getDaCoinCount()).createSeatItemDiceData());
        }
        if (diceBetInfo.getDanShuCoinCount() > 0) {
            seatItemDiceDataList.add(new SeatItemDiceData.Builder().setSeatItemDiceType(SeatItemDiceType.DAN).setContent(getContext().getString(R.string.dan)).setSeatItemDiceContentType(SeatItemDiceContentType.TEXT).setCoin(diceBetInfo.getDanShuCoinCount()).createSeatItemDiceData());
        }
        if (diceBetInfo.getShuangShuCoinCount() > 0) {
            seatItemDiceDataList.add(new SeatItemDiceData.Builder().setSeatItemDiceType(SeatItemDiceType.SHUANG).setContent(getContext().getString(R.string.shuang)).setSeatItemDiceContentType(SeatItemDiceContentType.TEXT).setCoin(diceBetInfo.getShuangShuCoinCount()).createSeatItemDiceData());
        }
        if (diceBetInfo.getXiaoCoinCount() > 0) {
            seatItemDiceDataList.add(new SeatItemDiceData.Builder().setSeatItemDiceType(SeatItemDiceType.XIAO).setContent(getContext().getString(R.string.xiao)).setSeatItemDiceContentType(SeatItemDiceContentType.TEXT).setCoin(diceBetInfo.getXiaoCoinCount()).createSeatItemDiceData());
        }
        if (diceBetInfo.getDianShuCoinCountMap() != null) {
            Stream.of(diceBetInfo.getDianShuCoinCountMap()).forEach(value -> {
                if (value.getValue() > 0) {
                    int contentIconResId;
                    // Keys 1 to 5 each get their own point icon; 6 and any other number fall
                    // through to the point-6 icon. A key that is not a number makes
                    // Integer.valueOf throw.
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
                        default:
                            contentIconResId = R.drawable.seat_dice_point6;
                            break;
                    }
                    // Point entries have no content text; the parsed key is stored as point, and
                    // the image id carries the face.
                    seatItemDiceDataList.add(new SeatItemDiceData.Builder().setSeatItemDiceType(SeatItemDiceType.DIAN_SHU).setImageIconResId(contentIconResId).setSeatItemDiceContentType(SeatItemDiceContentType.IMAGE).setCoin(value.getValue()).setPoint(Integer.valueOf(value.getKey())).createSeatItemDiceData());
                }
            });
        }

        if (diceBetInfo.getZongHeCoinCountMap() != null) {
            Stream.of(diceBetInfo.getZongHeCoinCountMap()).forEach(value -> {
                if (value.getValue() > 0) {
                    // Sum bets are TEXT entries that show the key as content and store the parsed
                    // key as num.
                    seatItemDiceDataList.add(new SeatItemDiceData.Builder().setSeatItemDiceType(SeatItemDiceType.SHU_ZI).setContent(value.getKey()).setSeatItemDiceContentType(SeatItemDiceContentType.TEXT).setCoin(value.getValue()).setNum(Integer.valueOf(value.getKey())).createSeatItemDiceData());
                }
            });
        }
    }

    /**
     * Shows one pooled view with the given margins and fills it with one entry. The cast holds
     * because checkSeatItemDiceImageView adds every pooled view to diceNormalLayout with
     * LinearLayout.LayoutParams. Setting the params back makes the view apply the new margins.
     */
    private void setSeatItemDiceImageViewLayout(SeatItemDiceImageView seatItemDiceImageView, int marginTop, int marginLeft, SeatItemDiceData seatItemDiceData) {
        seatItemDiceImageView.setVisibility(VISIBLE);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) seatItemDiceImageView.getLayoutParams();
        layoutParams.topMargin = marginTop;
        layoutParams.leftMargin = marginLeft;
        seatItemDiceImageView.setLayoutParams(layoutParams);
        // Chooses between the Russian and the dice renderer using isRussian, which is set by the
        // Russian setUser.
        if (isRussian) {
            seatItemDiceImageView.setRussianSeatItemDiceData(seatItemDiceData);
        } else {
            seatItemDiceImageView.setSeatItemDiceData(seatItemDiceData);
        }
    }

    // grows the pool of dice views to the given length, or hides the surplus ones
    private void checkSeatItemDiceImageView(int length) {
        // For example, a pool of 1 view and a length of 4 creates 3 new hidden views and appends
        // them to both diceNormalLayout and the pool.
        if (normalSeatItemDiceImageViewList.size() < length) {

            normalSeatItemDiceImageViewList.addAll(Stream.range(0, length - normalSeatItemDiceImageViewList.size()).map(value -> {
                SeatItemDiceImageView seatItemDiceImageView = new SeatItemDiceImageView(getContext());
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                seatItemDiceImageView.setVisibility(GONE);
                diceNormalLayout.addView(seatItemDiceImageView, layoutParams);
                return seatItemDiceImageView;
            }).collect(Collectors.toList()));
        } else if (length > 0 && normalSeatItemDiceImageViewList.size() > length) {
            Stream.range(length - 1, normalSeatItemDiceImageViewList.size()).forEach(value -> normalSeatItemDiceImageViewList.get(value).setVisibility(GONE));
        }

    }

    /**
     * Entry kinds produced by the builders in this view. XIANG is used only for the detail item,
     * and RUSSIAN_BET is used for every numbered Russian bet.
     */
    public enum SeatItemDiceType {
        BAO_ZI, DIAN_SHU, DA, XIAO, DAN, SHUANG, SHU_ZI, MIDDLE_SHUTTLE, BIG_SHUTTLE, SMALL_SHUTTLE, BLACK_BET, RED_BET,RUSSIAN_BET,XIANG
    }

    /**
     * TEXT is used for the dice category, sum-bet and detail-item entries; IMAGE is used for dice
     * point bets and every Russian entry.
     */
    public enum SeatItemDiceContentType {
        IMAGE, TEXT
    }

    /**
     * Holds one bet entry. Its fields are set only through the constructor and exposed only
     * through getters, so an entry does not change after it is built.
     */
    public static class SeatItemDiceData {
        private SeatItemDiceType seatItemDiceType;
        private SeatItemDiceContentType seatItemDiceContentType;
        private String content;
        private int imageIconResId;
        private int point;
        private int coin;
        private int num;

        /**
         * point is filled only for dice point bets, and num only for sum bets and Russian numbered
         * bets; other entries keep 0 in both.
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
         * Fields that are never set keep Java defaults (null or 0). For example, dice text entries
         * have imageIconResId 0, and point entries have null content.
         */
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
             * Each call builds a new entry from the builder's current values; this view uses a
             * fresh builder for every entry.
             */
            public SeatItemDiceData createSeatItemDiceData() {
                return new SeatItemDiceData(seatItemDiceType, seatItemDiceContentType, content, imageIconResId, point, coin, num);
            }
        }
    }
}
