/*
 * Renders one player's view of a live Texas Hold'em table and turns game events into on-screen
 * changes. It shows the seat list through a seat adapter, the shared board cards, the local
 * player's hand, role, status and coins, the pot and blinds panel, a per-seat betting panel with a
 * timer, and coin win/lose animations. onCreateView binds the views, builds the Dagger component
 * and then initialises the presenter with the fragment arguments. The bet choices made in the
 * panel go back to that presenter. The seat adapter only exists after the first updateSeats call,
 * so the adapter-forwarding callbacks do nothing before then. Animation views are kept in pools
 * that only grow, and they are handed out again on each showCoinChange call through two cursors.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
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
import com.galvaro.jufun.di.components.DaggerLiveGameTexasComponent;
import com.galvaro.jufun.di.modules.LiveGameTexasModule;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.game.blackJack.Poker;
import com.galvaro.jufun.game.texasHoldem.data.TexasCardType;
import com.galvaro.jufun.game.texasHoldem.data.TexasPlayerType;
import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemAllInResponse;
import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemFoldResponse;
import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemRaiseResponse;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.view.animation.game.DropCoinView;
import com.galvaro.jufun.view.animation.game.LoseCoinView;
import com.galvaro.jufun.view.animation.game.PapercardView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.StrokeTextView;
import com.galvaro.jufun.view.fragment.BaseLiveGameFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import javax.inject.Inject;

/**
 * Implements LiveGameTexasView on top of BaseLiveGameFragment, so most public methods here are
 * overrides that the game logic drives rather than lifecycle hooks.
 */
public class LiveGameTexasFragment extends BaseLiveGameFragment implements LiveGameTexasView {
    @Inject
    LiveGameTexasPresenter liveGameFragmentPresenter;

    @BindView(R.id.pub_poker_layout)
    PapercardView pubPokerLayout;
    @BindView(R.id.seat_recyclerview)
    RecyclerView seatRecyclerview;
    @BindView(R.id.poker_layout)
    PapercardView pokerLayout;
    @BindView(R.id.player_card_type_view)
    NormalTypeFaceTextView playerCardType;
    @BindView(R.id.poker_content)
    RelativeLayout pokerContent;
    @BindView(R.id.player_type)
    NormalTypeFaceTextView tvPlayerType;
    @BindView(R.id.player_status)
    NormalTypeFaceTextView tvPlayerStatus;
    @BindView(R.id.player_user_coins_view)
    NormalTypeFaceTextView playerUserCoins;
    @BindView(R.id.pot_num)
    NormalTypeFaceTextView potNum;
    @BindView(R.id.big_and_small)
    NormalTypeFaceTextView bigAndSmall;
    @BindView(R.id.coin_pool)
    LinearLayout coinPool;

    /**
     * Floating panel that holds the bet choices and a countdown; texasUserTurn and
     * showOtherSeatUserAddCardTimer move it vertically to line up with one seat row.
     */
    @BindView(R.id.player_card_select_layout)
    TexasViewerBetControlDialog texasViewerBetControlDialog;
    @Inject
    DiskImageLoader diskImageLoader;
    @BindView(R.id.coin_change_layout)
    RelativeLayout coinChangeLayout;
    @BindView(R.id.coin_change_text_layout)
    RelativeLayout coinChangeTextLayout;
    /**
     * Kept from onCreateView so that showCoinChange can inflate the stroked coin-change text views
     * long after creation.
     */
    private LayoutInflater layoutInflater;
    /**
     * Holds the ButterKnife binding; onDestroyView releases it, after which the bound view fields
     * can no longer be relied on.
     */
    private Unbinder unbinder;
    /**
     * Created lazily by the first updateSeats call, which is why every method that forwards to it
     * checks for null first.
     */
    private TexasLiveSeatListAdapter liveSeatListAdapter;
    // 金币变动动画的视图
    private List<LoseCoinView> loseCoinImageViews = new ArrayList<>();
    /**
     * Pool of win animations; showCoinChange only appends to it, so views are reused across rounds
     * and never removed.
     */
    private List<DropCoinView> dropCoinImageViews = new ArrayList<>();
    /**
     * One stroked text view per coin-change entry, grown on demand in showCoinChange and added to
     * coinChangeTextLayout.
     */
    private List<StrokeTextView> changeCoinTextViews = new ArrayList<>();

    /**
     * Index of the next free LoseCoinView in the pool; showCoinChange resets it to 0 and
     * setCoinChangeImageData advances it once per loser.
     */
    private int lostPosition; // 输的位置
    /**
     * Index of the next free DropCoinView, reset and advanced the same way for winners.
     */
    private int dropPosition; // 赢的位置

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment machinery attaches the returned view to the
        // container itself.
        View rootView = inflater.inflate(R.layout.live_game_texas_fragment, container, false);
        layoutInflater = inflater;
        // Binding must come before initViewData, which calls setChild2Big on the bound card
        // layouts.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    /**
     * 初始化试图数据
     */
    private void initViewData() {
        // Builds the component around this fragment as the view and fills the @Inject fields; the
        // presenter can only be used after this call.
        DaggerLiveGameTexasComponent.builder()
            .liveGameTexasModule(new LiveGameTexasModule(this))
            .build()
            .inject(this);
        // Hands the fragment arguments to the presenter, which needs the injection above to have
        // run first.
        liveGameFragmentPresenter.init(getArguments());
        pubPokerLayout.setChild2Big();
        pokerLayout.setChild2Big();
    }

    private void addListener() {
    }


    @Override
    public void updateSeats(List<SeatUser> seatUserList, SparseArray<BettingResponse> bettingMap,
                            Map<String, BlackJackBetInfo> betMap, TexasCardInfo texasCardInfo, int holdUserId) {
        // Makes the list visible again because gameEnd hides it at the end of a game.
        seatRecyclerview.setVisibility(View.VISIBLE);
        // On the first call the adapter is built with the full data and the RecyclerView gets a
        // vertical layout and an animator; later calls only pass the new data to the same adapter.
        if (liveSeatListAdapter == null) {
            liveSeatListAdapter = new TexasLiveSeatListAdapter(getActivity(),
                    seatUserList, bettingMap, betMap, texasCardInfo, holdUserId);
            seatRecyclerview.setAdapter(liveSeatListAdapter);
            seatRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            seatRecyclerview.setItemAnimator(new DefaultItemAnimator());
            seatRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } else {
            liveSeatListAdapter.setSeatUserList(seatUserList, bettingMap, betMap, texasCardInfo, holdUserId);
        }
    }


    /**
     * 设置游戏的开始数据
     *
     * @param beginDealResponse
     */
    @Override
    public void setBeginDealData(TexasBeginDealResponse beginDealResponse) {
        // The begin-deal message carries the blind amounts in its coins map, so this is the call
        // that fills the small/big blind label.
        setPoolData(beginDealResponse.getCoinsMap(), beginDealResponse.getPot());
        if (liveSeatListAdapter != null) {
            liveSeatListAdapter.setBeginDealData(beginDealResponse);
        }
    }

    /**
     * 显示参与游戏用户的牌
     */
    @Override
    public void showViewerCard() {
        if (liveSeatListAdapter != null) {
            liveSeatListAdapter.showViewerCard();
        }
    }

    /**
     * 设置开始全下的数据
     *
     * @param texasHoldemAllInResponse
     */
    @Override
    public void setAllInData(TexasHoldemAllInResponse texasHoldemAllInResponse) {
        if (liveSeatListAdapter != null) {
            liveSeatListAdapter.setAllInData(texasHoldemAllInResponse.getFromId());
        }
        // Only the pot changes on an all-in, so no coins map is passed and the blinds label is
        // left as it was.
        setPoolData(null, texasHoldemAllInResponse.getPot());
    }

    @Override
    public void setFoldData(TexasHoldemFoldResponse texasHoldemFoldResponse) {
        if (liveSeatListAdapter != null) {
            LogUtils.i("fold setFoldData" + texasHoldemFoldResponse);
            // A fold only updates the seat row; the pot panel is not touched.
            liveSeatListAdapter.setFoldData(texasHoldemFoldResponse.getFromUserId());
        }
    }

    /**
     * 设置跟注的数据
     *
     * @param gameUserCallResponse
     */
    @Override
    public void setGameCallData(GameUserCallResponse gameUserCallResponse) {
        if (liveSeatListAdapter != null) {
            LogUtils.i("GameCall setGameCallData" + gameUserCallResponse);
            liveSeatListAdapter.setGameCall(gameUserCallResponse);
        }
        // A call changes only the pot, so a null map keeps the blinds text unchanged.
        setPoolData(null, gameUserCallResponse.getPot());
    }

    /**
     * 设置加注的位置
     *
     * @param texasHoldemRaiseResponse
     */
    @Override
    public void setGameRaise(TexasHoldemRaiseResponse texasHoldemRaiseResponse) {
        if (liveSeatListAdapter != null) {
            LogUtils.i("GameRaise setGameRaise" + texasHoldemRaiseResponse);
            liveSeatListAdapter.setGameRaise(texasHoldemRaiseResponse);
        }
        // As with a call, only the pot total is refreshed after a raise.
        setPoolData(null, texasHoldemRaiseResponse.getPot());
    }


    /**
     * Fills the blinds label from the map values and the pot label from pot, and shows the panel
     * if either is present. The first non-zero value goes to firstNum and every later entry
     * overwrites secondNum, so only two values are kept and the last entry wins when there are
     * more. For {3:20, 7:10} the code finds first 20, second 10, then min 10 and max 20, and the
     * label reads "10/20" whatever the map order. A pot of zero or less leaves the pot text
     * unchanged, and this method never hides the panel.
     */
    public void setPoolData(Map<Integer, Integer> coinsMap, int pot) {
        if (coinsMap != null && !coinsMap.isEmpty()) {
            coinPool.setVisibility(View.VISIBLE);
            Iterator iterator = coinsMap.entrySet().iterator();
            int firstNum = 0;
            int secondNum = 0;
            while (iterator.hasNext()) {
                Map.Entry entry = (Map.Entry) iterator.next();
                if (firstNum == 0) {
                    firstNum = (int) entry.getValue();
                } else {
                    secondNum = (int) entry.getValue();
                }
            }
            int maxNum = firstNum > secondNum ? firstNum : secondNum;
            int minNum = firstNum < secondNum ? firstNum : secondNum;
            bigAndSmall.setText(String.format(Locale.CHINA, "%d/%d", minNum, maxNum));
        }
        if (pot > 0) {
            coinPool.setVisibility(View.VISIBLE);
            potNum.setText(String.format(Locale.CHINA, "池底: %d", pot));
        }
    }

    /**
     * 游戏结束展示牌
     */
    @Override
    public void showAllCard(GameResultResponse gameResultResponse) {
        if (liveSeatListAdapter != null) {
            liveSeatListAdapter.showAllCard(gameResultResponse);
        }
    }

    /**
     * 更新牌的信息
     *
     * @param pubCard
     */
    @Override
    public void updatePubCard(GameAutoPubCardResponse pubCard) {
        // pubCardList is a comma-separated list of integer card codes, and Integer.parseInt throws
        // on any element that is not a number. A single code is added to the board with
        // addPoker2Board. Two or more codes, for example "5,18,31", are turned into Poker objects
        // and passed together to showStartCard.
        if (pubCard != null && !TextUtils.isEmpty(pubCard.getPubCardList())) {
            // 展示公共区域的数据
            pubPokerLayout.setVisibility(View.VISIBLE);
            List<String> cardList = Arrays.asList(pubCard.getPubCardList().split(","));
            if (cardList.size() == 1) {
                pubPokerLayout.addPoker2Board(new Poker(Integer.parseInt(cardList.get(0))), null);
            } else {
                List<Integer> list = Stream.of(cardList).map(card -> new Integer(Integer.parseInt(card))).collect(Collectors.toList());
                pubPokerLayout.showStartCard(Stream.of(list).map(card -> new Poker(card)).collect(Collectors.toList()), null);
            }
        } else {
            // 关闭公共区域的桌面/更新桌面数据
            pubPokerLayout.removeAllViews();
            pubPokerLayout.setVisibility(View.GONE);
            if (liveSeatListAdapter != null) {
                liveSeatListAdapter.clearAll();
            }
        }

    }

    /**
     * 更新玩家在加注区域的牌信息
     *
     * @param isShow
     */
    @Override
    public void updatePlayer(List<String> basicCardList, TexasCardType cardType, boolean isShow) {
        // The previous cards are removed first so that repeated calls do not stack extra card
        // views.
        pokerLayout.removeAllViews();
        if (isShow) {
            pokerContent.setVisibility(View.VISIBLE);
            pokerLayout.setVisibility(View.VISIBLE);
            if (basicCardList != null && basicCardList.size() > 0) {
                // Known cards are parsed from strings to Poker objects. cardType must be non-null
                // on this path because its name is read right after.
                List<Integer> list = Stream.of(basicCardList).map(card -> new Integer(Integer.parseInt(card))).collect(Collectors.toList());
                pokerLayout.showStartCard(Stream.of(list).map(card -> new Poker(card)).collect(Collectors.toList()), null);
                playerCardType.setText(cardType.getName());
                playerCardType.setVisibility(View.VISIBLE);
            } else {
                // With no cards known, showTexasHostCard is called with 2 and the hand-type label
                // is made INVISIBLE so that it keeps its space in the layout.
                pokerLayout.showTexasHostCard(2);
                playerCardType.setVisibility(View.INVISIBLE);
                pokerLayout.setChild2Big();
            }
        } else {
            pokerContent.setVisibility(View.GONE);
            pokerLayout.setVisibility(View.GONE);
        }
    }

    /**
     * 重置数据
     */
    private void resetCard() {
        if (liveSeatListAdapter != null) {
            liveSeatListAdapter.clearAll();
        }
        coinPool.setVisibility(View.GONE);
    }

    /**
     * 状态改变的时候
     *
     * @param playerType
     */
    @Override
    public void updatePlayerType(TexasPlayerType playerType) {
        // Only the two blinds get a label; every other type hides it with INVISIBLE, which keeps
        // its space in the layout.
        switch (playerType) {
            case BIG_BLIND:
                tvPlayerType.setVisibility(View.VISIBLE);
                tvPlayerType.setText(getString(R.string.big_blind));
                break;
            case SMALL_BLIND:
                tvPlayerType.setVisibility(View.VISIBLE);
                tvPlayerType.setText(getString(R.string.small_blind));
                break;
            default:
                tvPlayerType.setVisibility(View.INVISIBLE);
                break;
        }
    }


    /**
     * 更新玩家状态
     *
     * @param content
     */
    @Override
    public void updatePlayerStatus(String content) {
        // Null or empty content hides the status with INVISIBLE rather than GONE, so the
        // surrounding layout does not shift.
        if (TextUtils.isEmpty(content)) {
            tvPlayerStatus.setVisibility(View.INVISIBLE);
        } else {
            tvPlayerStatus.setVisibility(View.VISIBLE);
            tvPlayerStatus.setText(content);
        }
    }

    /**
     * 更新玩家的金币
     *
     * @param coins
     */
    @Override
    public void updatePlayerCoins(int coins) {
        // -1 marks "no coin count": the text is reset to 0 and the view is removed from the
        // layout, while any other value, 0 included, is shown.
        if (coins == -1) {
            playerUserCoins.setText(String.valueOf(0));
            playerUserCoins.setVisibility(View.GONE);
        } else {
            playerUserCoins.setText(String.valueOf(coins));
            playerUserCoins.setVisibility(View.VISIBLE);
        }
    }

    /**
     * 就到你的时候，需要选择的类型
     *
     * @param userSeatPosition
     * @param gameTurnResponse
     */
    @Override
    public void texasUserTurn(int userSeatPosition, GameTurnResponse gameTurnResponse) {
        // The top margin centres the panel on the player's seat row: seatHeight * position +
        // (seatHeight - timerSize) / 2. With a seat height of 120 px, a timer of 80 px and seat 2,
        // that is 240 + 20 = 260 px.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) texasViewerBetControlDialog.getLayoutParams();
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.seat_height) * userSeatPosition +
                (getResources().getDimensionPixelOffset(R.dimen.seat_height) - getResources().getDimensionPixelOffset(R.dimen.black_jack_select_type_timer_size)) / 2;
        texasViewerBetControlDialog.setLayoutParams(layoutParams);
        // The panel is filled with the operations this turn allows and the round's coin amount
        // before it becomes visible.
        texasViewerBetControlDialog.addTexasOperation(gameTurnResponse.getTexasOperations(), gameTurnResponse.getRoundCoins());
        // The listener is replaced on every turn, so it captures this turn's gameTurnResponse. The
        // null check covers a callback arriving after the bindings were released.
        texasViewerBetControlDialog.setOnTexasPlayerSelectCardStateChangeListener(texasPlayerSelectCardState -> {
            if (texasViewerBetControlDialog != null) {
                switch (texasPlayerSelectCardState) {
                    case CALL:
                        liveGameFragmentPresenter.texasCall(gameTurnResponse.getUserCoins());
                        texasViewerBetControlDialog.setVisibility(View.GONE);
                        break;
                    case FOLD:
                        liveGameFragmentPresenter.texasFold();
                        texasViewerBetControlDialog.setVisibility(View.GONE);
                        break;
                    case ALL_IN:
                        liveGameFragmentPresenter.texasAllIn(gameTurnResponse.getUserCoins());
                        texasViewerBetControlDialog.setVisibility(View.GONE);
                        break;
                    case CHECK:
                        liveGameFragmentPresenter.texasCheck();
                        texasViewerBetControlDialog.setVisibility(View.GONE);
                        break;
                    // RAISE leaves the panel visible, unlike every other choice, and sends the
                    // user's coins, the round coins and false to the presenter.
                    case RAISE:
                        liveGameFragmentPresenter.texasRaise(gameTurnResponse.getUserCoins(), gameTurnResponse.getRoundCoins(), false);
                        break;
                    default:
                        break;
                }
            }
        });
        // The full panel with choices is set up before it is shown and its timer started;
        // showOtherSeatUserAddCardTimer uses the single-timer form instead.
        texasViewerBetControlDialog.isSingleTimer(false);
        texasViewerBetControlDialog.setVisibility(View.VISIBLE);
        texasViewerBetControlDialog.startTimer();
    }

    @Override
    public void showOtherSeatUserAddCardTimer(int userSeatPosition, int userId) {
        // Same seat-centred positioning as texasUserTurn, but for another player's turn: no
        // operations or listener are set and isSingleTimer is true.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) texasViewerBetControlDialog.getLayoutParams();
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.seat_height) * userSeatPosition +
                (getResources().getDimensionPixelOffset(R.dimen.seat_height) - getResources().getDimensionPixelOffset(R.dimen.black_jack_select_type_timer_size)) / 2;
        texasViewerBetControlDialog.setLayoutParams(layoutParams);
        texasViewerBetControlDialog.isSingleTimer(true);
        texasViewerBetControlDialog.setVisibility(View.VISIBLE);
        texasViewerBetControlDialog.startTimer();
    }

    // 关闭加注的控制面板
    @Override
    public void onTexasBetControlDialogDismiss() {
        // The null check lets this run safely after the view has been torn down, and the panel is
        // only hidden when it is currently visible.
        if (texasViewerBetControlDialog != null && texasViewerBetControlDialog.getVisibility()
                == View.VISIBLE) {
            texasViewerBetControlDialog.setVisibility(View.GONE);
        }
    }

    // 游戏结束
    @Override
    public void gameEnd(boolean isPlayer) {
        // 隐藏座位列表
        seatRecyclerview.setVisibility(View.GONE);
    }

    /**
     * Plays a coin animation for each non-zero entry of coinsMap, with user ids as keys and coin
     * deltas as values. Negative deltas count as losers and positive ones as winners, and zero
     * deltas are skipped. The pools are topped up to those counts before any view is handed out,
     * which keeps the get calls in setCoinChangeImageData in range. For example, with {a:-50,
     * b:-20, c:70} and empty pools, two LoseCoinViews, one DropCoinView and three text views are
     * added. Nothing happens if either argument is null.
     */
    @Override
    public void showCoinChange(Map<Integer, Integer> coinsMap, List<SeatUser> seatUserList) {
        if (seatUserList != null && coinsMap != null) {
            // 首先判断输的人数，从来确定动画的统计

            List<Integer> seatUserIds = Stream.of(seatUserList).map(seatUser -> seatUser.getUserId()).collect(Collectors.toList());
            // 统计输出来的进行的上移动画
            int loseSize = Stream.of(coinsMap).filter(integerIntegerEntry -> integerIntegerEntry.getValue() < 0).collect(Collectors.toList()).size();
            int loseViewSize = loseCoinImageViews.size();
            // 统计赢家的向下动画
            int dropSize = Stream.of(coinsMap).filter(integerIntegerEntry -> integerIntegerEntry.getValue() > 0).collect(Collectors.toList()).size();
            int dropViewSize = dropCoinImageViews.size();
            // 补足输家动画的视图
            if (loseViewSize < loseSize) {
                // Only the shortfall is added, so views created in earlier rounds are reused.
                for (int i = 0; i < loseSize - loseViewSize; i++) {
                    LoseCoinView loseCoinView = new LoseCoinView(getContext());
                    // New views are only centred horizontally here; setCoinChangeImageData sets
                    // their vertical position for each user.
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.coin_change_size), getResources().getDimensionPixelOffset(R.dimen.coin_change_size));
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    coinChangeLayout.addView(loseCoinView, layoutParams);
                    loseCoinImageViews.add(loseCoinView);
                }
            }
            // 补足赢家动画的视图
            if (dropViewSize < dropSize) {
                for (int i = 0; i < dropSize - dropViewSize; i++) {
                    DropCoinView dropCoinView = new DropCoinView(getContext());
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.coin_change_size), getResources().getDimensionPixelOffset(R.dimen.coin_change_size));
                    layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                    coinChangeLayout.addView(dropCoinView, layoutParams);
                    dropCoinImageViews.add(dropCoinView);
                }
            }

            int textViewSize = changeCoinTextViews.size();
            if (textViewSize < coinsMap.size()) {
                for (int i = 0; i < coinsMap.size() - textViewSize; i++) {
                    // Inflated without a parent, so the layout params are given at addView time.
                    StrokeTextView strokeTextView = (StrokeTextView) layoutInflater.inflate(R.layout.coin_change_stroked_view, null);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                    coinChangeTextLayout.addView(strokeTextView, layoutParams);
                    changeCoinTextViews.add(strokeTextView);
                }
            }

            // Both cursors restart at 0 so that each call hands out the pooled views from the
            // start.
            dropPosition = 0;
            lostPosition = 0;
            // The map's iteration order decides which pooled view each user gets; the position
            // itself comes from the user's seat index.
            for (Map.Entry<Integer, Integer> entry : coinsMap.entrySet()) {
                setCoinChangeImageData(seatUserIds, entry);
            }
        }
    }

    /**
     * Takes the next view from the pool that matches the sign of the delta and places it at
     * seatHeight * seatIndex - reduce_coin_mt. With a seat height of 100 px, an offset of 30 px
     * and seat index 3, that is 270 px. A user id missing from seatUserIds gives index -1, which
     * puts the view above the first row, and a zero delta does nothing.
     */
    private void setCoinChangeImageData(List<Integer> seatUserIds, Map.Entry<Integer, Integer> value) {
        if (value.getValue() < 0) {
            LoseCoinView loseCoinView = loseCoinImageViews.get(lostPosition);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loseCoinView.getLayoutParams();
            int position = seatUserIds.indexOf(value.getKey());
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.seat_height) * position - getResources()
                    .getDimensionPixelOffset(R.dimen.reduce_coin_mt);
            loseCoinView.setVisibility(View.VISIBLE);
            loseCoinView.startLoseCoinAnimation();
            lostPosition++;
        } else if (value.getValue() > 0) {
            DropCoinView dropCoinView = dropCoinImageViews.get(dropPosition);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dropCoinView.getLayoutParams();
            int position = seatUserIds.indexOf(value.getKey());
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.seat_height) * position - getResources()
                    .getDimensionPixelOffset(R.dimen.reduce_coin_mt);
            dropCoinView.setVisibility(View.VISIBLE);
            dropCoinView.startDropAnim();
            dropPosition++;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Detaches the presenter before the bindings are released, so that it stops pushing
        // updates into views that are going away.
        liveGameFragmentPresenter.detachView();
        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void finish() {
        // Closes the whole host activity, not just this fragment.
        getActivity().finish();
    }

    @Override
    public void onInputStateChange(boolean isVisible, int top) {

    }

    @Override
    public Context getContext() {
        // Returns the host activity as the context, which is what the pooled animation views are
        // built with.
        return getActivity();
    }

    /**
     * 清除座位的游戏数据
     */
    @Override
    public void clearSeatGameData() {
        // Delegates entirely to the presenter, which owns the seat game data.
        liveGameFragmentPresenter.clearSeatGameData();
    }

    @Override
    public LiveGameTexasPresenter getPresenter() {
        // Returns the injected presenter, which is null until onCreateView has run.
        return liveGameFragmentPresenter;
    }
}
