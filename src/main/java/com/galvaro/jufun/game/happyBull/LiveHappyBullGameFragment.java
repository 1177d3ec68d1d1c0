/*
 * Shows the on-screen state of a happy bull card game inside a live room and turns the player's
 * choices into presenter calls. The view-interface methods are called from outside and update the
 * screen: the seat list, per-seat and owner turn timers, coin win/loss animations, the owner's
 * cards and the bet button. Choices made in those timers become addRaise or bankerBull calls on
 * the injected presenter. Views are bound and injected in onCreateView, and onDestroyView detaches
 * the presenter before unbinding. Coin-change views are pooled in lists that only grow, and
 * per-seat timer views are tracked by user id until they are removed.
 */
package com.galvaro.jufun.game.happyBull;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Space;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.BullResultItem;
import com.galvaro.jufun.data.api.socket.response.BeginRaiseResponse;
import com.galvaro.jufun.data.api.socket.response.BettingResponse;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.di.components.DaggerLiveHappyBullGameComponent;
import com.galvaro.jufun.di.modules.LiveHappyBullGameFragmentModule;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.game.blackJack.Poker;
import com.galvaro.jufun.game.dice.LiveImageManager;
import com.galvaro.jufun.util.BullShowUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.view.adapter.LiveHappyBullSeatListAdapter;
import com.galvaro.jufun.view.animation.AnimatorUtils;
import com.galvaro.jufun.view.animation.game.CastCardView;
import com.galvaro.jufun.view.animation.game.DropCoinView;
import com.galvaro.jufun.view.animation.game.ExplosionView;
import com.galvaro.jufun.view.animation.game.HappyBullPapercardView;
import com.galvaro.jufun.view.animation.game.LoseCoinView;
import com.galvaro.jufun.view.customview.FramesImageView;
import com.galvaro.jufun.view.customview.HappyBullOwnerSelectCardStateView;
import com.galvaro.jufun.view.customview.HappyBullPlayerSelectCardStateView;
import com.galvaro.jufun.view.customview.HappyBullPointNumView;
import com.galvaro.jufun.view.customview.OwnerSeatProgress;
import com.galvaro.jufun.view.customview.StrokeTextView;
import com.galvaro.jufun.view.fragment.BaseLiveGameFragment;
import com.galvaro.jufun.view.impl.LiveHappyBullGameView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Screen half of the game: interface callbacks draw state, and the listeners registered here
 * report user actions back through liveGameFragmentPresenter.
 */
public class LiveHappyBullGameFragment extends BaseLiveGameFragment implements LiveHappyBullGameView {

    private Unbinder unbinder;

    @Inject
    LiveHappyBullGameFragmentPresenter liveGameFragmentPresenter;

    @Inject
    DiskImageLoader diskImageLoader;

    @BindView(R.id.seat_recyclerview)
    RecyclerView seatRecyclerview;

    @BindView(R.id.bet_image_view)
    FramesImageView betImageView;

    @BindView(R.id.coin_change_layout)
    RelativeLayout coinChangeLayout;

    @BindView(R.id.coin_change_text_layout)
    RelativeLayout coinChangeTextLayout;

    private LiveHappyBullSeatListAdapter liveSeatListAdapter;

    /**
     * Reusable coin animation and text views, added to coinChangeLayout / coinChangeTextLayout on
     * demand by showCoinChange and never removed, so later rounds reuse them.
     */
    private List<LoseCoinView> loseCoinImageViews = new ArrayList<>();
    private List<DropCoinView> dropCoinImageViews = new ArrayList<>();
    private List<StrokeTextView> changeCoinTextViews = new ArrayList<>();
    /**
     * Per-seat turn timer views keyed by user id, so removePlayerBinkView or the view's own
     * listener can detach the right one.
     */
    private SparseArray<View> seatBinkViews = new SparseArray<>();

    @BindView(R.id.surplus_poker_jack_view)
    CastCardView surplusPokerJackView;

    @BindView(R.id.player_card_select_layout)
    Space playerSelectCardStateView;

    @BindView(R.id.owner_add_card)
    HappyBullOwnerSelectCardStateView ownerSelectCardStateView;

    @BindView(R.id.owner_progress)
    OwnerSeatProgress ownerProgress;

    @BindView(R.id.poker_num_view)
    HappyBullPointNumView pointNumView;

    @BindView(R.id.happy_bull_poker_iv)
    ImageView happyBullPocker;

    @BindView(R.id.happy_bull_poker_bg)
    ImageView happyBullPockerBg;

    @BindView(R.id.bull_poker_layout)
    HappyBullPapercardView pokerLayout;

    @BindView(R.id.poker_content)
    RelativeLayout pokerContent;

    @BindView(R.id.owner_explosion_view)
    ExplosionView ownerExplosionView;

    private LayoutInflater layoutInflater;

    /**
     * User id whose turn selector is currently open; set when a turn starts and reset to -1 once a
     * choice arrives.
     */
    private int showBlackJackUserId;

    /**
     * Cursors into the pooled lists during one showCoinChange pass: animPosition indexes text
     * views, while dropPosition and lostPosition count winning and losing entries separately.
     */
    private int animPosition;
    private int dropPosition;
    private int lostPosition;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated without attaching, because the fragment framework adds the returned root to the
        // container itself.
        View rootView = inflater.inflate(R.layout.live_happy_bull_game_fragment, container, false);
        layoutInflater = inflater;
        // Binding must come before initViewData, which already touches ownerSelectCardStateView
        // and ownerProgress.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }

    private void initViewData() {
        // Injection has to run first, since the presenter used on the next line is only set by
        // this inject call.
        DaggerLiveHappyBullGameComponent.builder().liveHappyBullGameFragmentModule(new LiveHappyBullGameFragmentModule(this)).build().inject(this);
        liveGameFragmentPresenter.init(getArguments());
        // Links the owner timer to its progress view so the timer can drive it.
        ownerSelectCardStateView.setProgress(ownerProgress);
    }

    private void addListener() {
        betImageView.setOnClickListener(v -> {
            liveGameFragmentPresenter.showBet();
        });
    }

    /**
     * The first call builds the adapter and configures the RecyclerView once; later calls swap the
     * data into the same adapter and refresh every row with notifyDataSetChanged.
     */
    @Override
    public void updateSeats(List<SeatUser> users, SparseArray<BettingResponse> requestBettingCacheMap, Map<String, Object> betInfoMap, SparseArray<BullResultItem> happyBullResultDetailItemMap, SparseArray<String> hostResultDetailItemMap, BeginRaiseResponse muls, int bankerUserId) {
        seatRecyclerview.setVisibility(View.VISIBLE);
        if (liveSeatListAdapter == null) {
            liveSeatListAdapter = new LiveHappyBullSeatListAdapter(getActivity(), users, requestBettingCacheMap, betInfoMap, happyBullResultDetailItemMap, hostResultDetailItemMap, muls, bankerUserId);
            seatRecyclerview.setAdapter(liveSeatListAdapter);
            seatRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            seatRecyclerview.setItemAnimator(new DefaultItemAnimator());
            seatRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
        } else {
            liveSeatListAdapter.setSeatUserList(users, requestBettingCacheMap, betInfoMap, happyBullResultDetailItemMap, hostResultDetailItemMap, muls, bankerUserId);
            liveSeatListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * A new timer view is created for each player turn and placed to the left of the seat list,
     * vertically centred on the player's seat row.
     */
    @Override
    public void playerUserTurn(boolean isShow, int userSeatPosition, int userId, boolean isBank, int canTurnNum) {
        this.showBlackJackUserId = userId;
        RelativeLayout.LayoutParams playerLayoutParams = (RelativeLayout.LayoutParams) playerSelectCardStateView.getLayoutParams();

        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.addRule(RelativeLayout.ALIGN_TOP, R.id.seat_recyclerview);
        layoutParams.addRule(RelativeLayout.LEFT_OF, R.id.seat_recyclerview);
        layoutParams.rightMargin = playerLayoutParams.rightMargin;
        // The Space from the layout is only a template: its right margin and parent are reused,
        // and the Space itself stays hidden.
        playerSelectCardStateView.setVisibility(View.GONE);

        HappyBullPlayerSelectCardStateView playerView = new HappyBullPlayerSelectCardStateView(getContext());
        // Row top plus half the gap between the row and the timer. For example, with seat_height
        // 100 px, a 60 px timer and seat position 2, the result is 200 + (100 - 60) / 2 = 220 px.
        layoutParams.topMargin =
                getResources().getDimensionPixelOffset(R.dimen.seat_height) * userSeatPosition +
                        (getResources().getDimensionPixelOffset(R.dimen.seat_height) -
                                getResources().getDimensionPixelOffset(R.dimen.black_jack_select_type_timer_size)) / 2;
        playerView.setLayoutParams(layoutParams);
        ((ViewGroup) playerSelectCardStateView.getParent()).addView(playerView, layoutParams);
        // Registered by user id so removePlayerBinkView can take it down if the turn ends before
        // the player chooses.
        seatBinkViews.put(userId, playerView);
        playerView.isSingleTimer(!isShow);
        playerView.setBanker(isBank, canTurnNum);
        // When the player picks, the view removes itself, forgets the user and maps the choice.
        // FINISH gives bankerBull(1) for the banker and addRaise(1) otherwise. Card choices give
        // addRaise of 1, 5, 10 or 25. NO_ROB and the multiples give bankerBull of 1, 2, 3 or 4.
        playerView.setOnBlackJackPlayerSelectCardStateChangeListener(playerSelectCardState -> {
            if (playerView != null) {
                // The parent check avoids a crash if the layout was already torn down when the
                // callback fires.
                if (playerSelectCardStateView != null && playerSelectCardStateView.getParent() != null)
                    ((ViewGroup) playerSelectCardStateView.getParent()).removeView(playerView);
                seatBinkViews.remove(userId);
                showBlackJackUserId = -1;
                switch (playerSelectCardState) {
                    case FINISH:
                        if (isBank) {
                            liveGameFragmentPresenter.bankerBull(1);
                        } else
                            liveGameFragmentPresenter.addRaise(1);
                        break;
                    case ONE_CARD:
                        liveGameFragmentPresenter.addRaise(1);
                        break;
                    case FIVE_CARD:
                        liveGameFragmentPresenter.addRaise(5);
                        break;
                    case TEN_CARD:
                        liveGameFragmentPresenter.addRaise(10);
                        break;
                    case TWENTY_FIVE_CARD:
                        liveGameFragmentPresenter.addRaise(25);
                        break;
                    case NO_ROB:
                        liveGameFragmentPresenter.bankerBull(1);
                        break;
                    case TWO_MULTIPLE:
                        liveGameFragmentPresenter.bankerBull(2);
                        break;
                    case THREE_MULTIPLE:
                        liveGameFragmentPresenter.bankerBull(3);
                        break;
                    case FORE_MULTIPLE:
                        liveGameFragmentPresenter.bankerBull(4);
                        break;
                    default:
                        break;
                }
            }
        });
        playerView.setVisibility(View.VISIBLE);
        playerView.startTimer();
    }

    @Override
    public void ownerUserTurn(boolean isShow, int userId, boolean isBank, int canTurnNum) {
        LogUtils.i("canTurnNum =" + canTurnNum);
        this.showBlackJackUserId = userId;
        ownerSelectCardStateView.setVisibility(View.VISIBLE);
        ownerSelectCardStateView.setOnBlackJackPlayerSelectCardStateChangeListener(playerSelectCardState -> {
            if (ownerSelectCardStateView != null) {
                // INVISIBLE rather than GONE keeps the owner area's space in the layout.
                ownerSelectCardStateView.setVisibility(View.INVISIBLE);
                showBlackJackUserId = -1;
                switch (playerSelectCardState) {
                    case FINISH:
                        if (isBank) {
                            liveGameFragmentPresenter.bankerBull(1);
                        } else
                            liveGameFragmentPresenter.addRaise(1);
                        break;
                    case ONE_CARD:
                        liveGameFragmentPresenter.addRaise(1);
                        break;
                    case FIVE_CARD:
                        liveGameFragmentPresenter.addRaise(5);
                        break;
                    case TEN_CARD:
                        liveGameFragmentPresenter.addRaise(10);
                        break;
                    case TWENTY_FIVE_CARD:
                        liveGameFragmentPresenter.addRaise(25);
                        break;
                    case NO_ROB:
                        liveGameFragmentPresenter.bankerBull(1);
                        break;
                    case TWO_MULTIPLE:
                        liveGameFragmentPresenter.bankerBull(2);
                        break;
                    case THREE_MULTIPLE:
                        liveGameFragmentPresenter.bankerBull(3);
                        break;
                    case FORE_MULTIPLE:
                        liveGameFragmentPresenter.bankerBull(4);
                        break;
                    default:
                        break;
                }
            }

        });
        ownerSelectCardStateView.isSingleTimer(!isShow);
        ownerSelectCardStateView.setBanker(isBank, canTurnNum);
        ownerSelectCardStateView.startTimer();
        // Forces the progress view to re-measure and redraw after the timer starts, because its
        // size may depend on the timer state just set.
        ownerProgress.requestLayout();
        ownerProgress.invalidate();
        LogUtils.i("ownerProgress width=" + ownerProgress.getWidth() + " height=" + ownerProgress.getHeight());
        LogUtils.i("ownerProgress ownerSelectCardStateView width=" + ownerSelectCardStateView.getWidth() + " height=" + ownerSelectCardStateView.getHeight());
    }

    @Override
    public void removePlayerBinkView(int userId) {

        View view = seatBinkViews.get(userId);
        if (view != null) {
            ((ViewGroup) playerSelectCardStateView.getParent()).removeView(view);
            seatBinkViews.remove(userId);
        }
    }

    @Override
    public void removeOwnerBinkView() {
        ownerSelectCardStateView.setVisibility(View.INVISIBLE);
        ownerSelectCardStateView.clearTimer();
    }

    @Override
    public void gameEnd(boolean isPlayer) {
        seatRecyclerview.setVisibility(View.GONE);
        betImageView.setVisibility(View.GONE);
        ownerSelectCardStateView.setVisibility(View.INVISIBLE);
        pokerLayout.setVisibility(View.GONE);
    }

    @Override
    public void showCoinChange(Map<Integer, Integer> coinsMap, List<SeatUser> seatUserList, String coinChangeTextTitle) {
        if (seatUserList == null || coinsMap == null)
            return;
        List<Integer> seatUserIds = Stream.of(seatUserList).map(SeatUser::getUserId).collect(Collectors.toList());
        // Counting losers and winners separately tells how many pooled views of each kind must
        // exist before the pass starts.
        List<Map.Entry<Integer, Integer>> lostMap = Stream.of(coinsMap).filter(value -> value.getValue() < 0).collect(Collectors.toList());
        int loseSize = lostMap.size();
        int loseViewSize = loseCoinImageViews.size();
        List<Map.Entry<Integer, Integer>> dropMap = Stream.of(coinsMap).filter(value -> value.getValue() > 0).collect(Collectors.toList());
        int dropSize = dropMap.size();
        int dropViewSize = dropCoinImageViews.size();
        // The pools grow only by the shortfall, so after a round with three losers, a later round
        // with two adds nothing.
        if (loseViewSize < loseSize) {
            for (int i = 0; i < loseSize - loseViewSize; i++) {
                LoseCoinView loseCoinView = new LoseCoinView(getContext());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        getResources().getDimensionPixelOffset(R.dimen.coin_change_size), getResources().getDimensionPixelOffset(R.dimen.coin_change_size));
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                coinChangeLayout.addView(loseCoinView, layoutParams);
                loseCoinImageViews.add(loseCoinView);
            }
        }
        if (dropViewSize < dropSize) {
            for (int i = 0; i < dropSize - dropViewSize; i++) {
                DropCoinView dropCoinView = new DropCoinView(getContext());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(
                        getResources().getDimensionPixelOffset(R.dimen.coin_change_size), getResources().getDimensionPixelOffset(R.dimen.coin_change_size));
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
                coinChangeLayout.addView(dropCoinView, layoutParams);
                dropCoinImageViews.add(dropCoinView);
            }
        }
        int textViewSize = changeCoinTextViews.size();
        // One text view per map entry, including zero changes and users who are not seated, so the
        // animPosition index can never overrun the pool.
        if (textViewSize < coinsMap.size()) {
            for (int i = 0; i < coinsMap.size() - textViewSize; i++) {
                // Inflated with no parent; the layout params are supplied when the view is added
                // to coinChangeTextLayout.
                StrokeTextView cakeSansBoldTextView = (StrokeTextView) layoutInflater.inflate(R.layout.coin_change_stroked_view, null);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                coinChangeTextLayout.addView(cakeSansBoldTextView, layoutParams);
                changeCoinTextViews.add(cakeSansBoldTextView);
            }
        }

        // Cursors restart at the first pooled view on every call, so earlier rounds' views are
        // reused in order.
        animPosition = 0;
        dropPosition = 0;
        lostPosition = 0;
        // The map's iteration order decides which pooled view each user gets. Only seated users
        // advance animPosition.
        Stream.of(coinsMap).forEach(value -> {
            if (seatUserIds.contains(value.getKey())) {
                setCoinChangeImageData(seatUserIds, value);
                setCoinChangeTextData(seatUserIds, value, coinChangeTextTitle);
                animPosition++;
            }
        });
    }

    /**
     * Picks the next unused lose or drop view and moves it to the user's seat row: seat_height ×
     * row minus reduce_coin_mt, so row 2 with a 100 px seat and 10 px offset gives 190 px. A value
     * of exactly zero gets no coin animation and advances neither cursor.
     */
    private void setCoinChangeImageData(List<Integer> seatUserIds, Map.Entry<Integer, Integer> value) {
        if (value.getValue() < 0) {
            LoseCoinView loseCoinView = loseCoinImageViews.get(lostPosition);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loseCoinView.getLayoutParams();
            int position = seatUserIds.indexOf(value.getKey());
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.seat_height) * position - getResources().getDimensionPixelOffset(R.dimen.reduce_coin_mt);
            loseCoinView.setVisibility(View.VISIBLE);
            loseCoinView.startLoseCoinAnimation();
            lostPosition++;
        } else if (value.getValue() > 0) {
            DropCoinView dropCoinView = dropCoinImageViews.get(dropPosition);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dropCoinView.getLayoutParams();
            int position = seatUserIds.indexOf(value.getKey());
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.seat_height) * position - getResources().getDimensionPixelOffset(R.dimen.reduce_coin_mt);
            dropCoinView.setVisibility(View.VISIBLE);
            dropCoinView.startDropAnim();
            dropPosition++;
        }
    }

    /**
     * Places the text at the bottom of the user's row: seat_height × (row + 1) minus
     * change_coin_text_height. Gains and zero use a yellow stroke, while losses use a pink stroke
     * with an explicit minus sign. With title "Win", +30 becomes "Win\n+30", 0 becomes "Win\n0",
     * and -50 without a title becomes "-50".
     */
    private void setCoinChangeTextData(List<Integer> seatUserIds, Map.Entry<Integer, Integer> value, String coinChangeTextTitle) {
        StrokeTextView strokedTextView = changeCoinTextViews.get(animPosition);
        strokedTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        int position = seatUserIds.indexOf(value.getKey());

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) strokedTextView.getLayoutParams();
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.seat_height) * (position + 1) - getResources().getDimensionPixelOffset(R.dimen.change_coin_text_height);
        if (value.getValue() >= 0) {
            strokedTextView.setStrokeTextColor(getResources().getColor(R.color.yellow_505));
            if (!TextUtils.isEmpty(coinChangeTextTitle)) {
                strokedTextView.setText(coinChangeTextTitle + "\n" + (value.getValue() > 0 ? "+" : "") + String.valueOf(value.getValue()));
            } else {
                strokedTextView.setText((value.getValue() > 0 ? "+" : "") + String.valueOf(value.getValue()));
            }
        } else {
            strokedTextView.setStrokeTextColor(getResources().getColor(R.color.main_pink));
            if (!TextUtils.isEmpty(coinChangeTextTitle)) {
                strokedTextView.setText(coinChangeTextTitle + "\n-" + Math.abs(value.getValue()));
            } else {
                strokedTextView.setText("-" + Math.abs(value.getValue()));
            }
        }
        // Starts hidden and is handed to AnimatorUtils with the add_coin_100_height distance to
        // run its appearance animation.
        strokedTextView.setVisibility(View.INVISIBLE);
        AnimatorUtils.showCoinChangeTextDataAnimation(strokedTextView, getResources().getDimensionPixelOffset(R.dimen.add_coin_100_height));
    }

    @Override
    public void showBet() {
        if (betImageView.getVisibility() != View.VISIBLE) {
            betImageView.setVisibility(View.INVISIBLE);
            betImageView.setOnAnimationStateChangeListener(new FramesImageView.OnAnimationStateChangeListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onLoadFinish() {
                    // Loading can finish after onDestroyView has unbound the field, hence the null
                    // check.
                    if (betImageView != null)
                        betImageView.startAnim();
                }

                @Override
                public void onStop() {

                }
            });
            betImageView.setImageData(LiveImageManager.getInstance(diskImageLoader).getBetImageArray(), 31, getResources().getDimensionPixelOffset(R.dimen.bet_image_view_width) / 8, getResources().getDimensionPixelOffset(R.dimen.bet_image_view_width) / 8);
        }
    }

    @Override
    public void hideBet() {
        betImageView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (liveGameFragmentPresenter != null)
            liveGameFragmentPresenter.detachView();
        if (unbinder != null)
            unbinder.unbind();
    }

    @Override
    public void finish() {
        getActivity().finish();
    }

    @Override
    public Context getContext() {
        return getActivity();
    }

    @Override
    public LiveHappyBullGameFragmentPresenter getPresenter() {
        return liveGameFragmentPresenter;
    }

    @Override
    public void showBetState(int visibility) {
        if (visibility == View.VISIBLE) {
            liveGameFragmentPresenter.showBetState();
        }
    }

    @Override
    public void clearSeatGameData() {
        liveGameFragmentPresenter.clearSeatGameData();
    }

    @Override
    public void onInputStateChange(boolean isVisible, int top) {
        if (betImageView != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) betImageView.getLayoutParams();
            if (isVisible) {
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.chat_recyclerview_height) + top;
            } else {
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.bet_image_view_mb);
            }
            betImageView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void showSurplusPokerBackChildView() {
        if (surplusPokerJackView.getVisibility() != View.VISIBLE) {
            surplusPokerJackView.setVisibility(View.VISIBLE);
            surplusPokerJackView.startCastPokerAnim();
        }
    }

    @Override
    public void hideSurplusPokerBackChildView() {
        surplusPokerJackView.setVisibility(View.GONE);
    }

    @Override
    public void updateOwnerPokerData(String cardListStr, boolean isCurrentUser) {
        if (cardListStr != null) {
            pokerLayout.setVisibility(View.VISIBLE);
            pokerLayout.setChild2Big();
            if (!TextUtils.isEmpty(cardListStr)) {
                List<String> cardList = Arrays.asList(cardListStr.split(","));
                if (isCurrentUser) {
                    List<Poker> pokerList = Stream.of(cardList).map(value -> new Poker(Integer.parseInt(value))).collect(Collectors.toList());
                    pokerLayout.showStartCard(pokerList, pokerContent);
                } else {
                    pokerLayout.showHostCard(cardList.size());
                }
            } else {
                pokerLayout.showHostCard(4);
            }
        } else {
            clearOwnerPoker();
        }
    }

    @Override
    public void showOwnerBullAnim(BullResultItem bullResultItem) {
        if (bullResultItem != null) {
            happyBullPocker.setVisibility(View.VISIBLE);
            happyBullPockerBg.setVisibility(View.VISIBLE);
            BullShowUtils.show(bullResultItem.getCardType(), happyBullPockerBg, happyBullPocker);
        } else {
            happyBullPocker.setVisibility(View.GONE);
            happyBullPockerBg.setVisibility(View.GONE);
        }
    }

    @Override
    public void clearOwnerPoker() {
        pokerLayout.removeAllViews();
        pokerLayout.setVisibility(View.GONE);
        pointNumView.goneChilds();
        pointNumView.setVisibility(View.GONE);
        happyBullPocker.setVisibility(View.GONE);
        happyBullPockerBg.setVisibility(View.GONE);
    }

    @Override
    public void showOwnerBankState(boolean isBanker, int mul) {
        pointNumView.setVisibility(View.VISIBLE);
        LogUtils.i("showOwnerBankState mul=" + mul);
        pointNumView.setBank(isBanker, mul);
    }
}
