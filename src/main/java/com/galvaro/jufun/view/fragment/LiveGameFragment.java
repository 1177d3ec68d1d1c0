/*
 * Drives the on-screen part of a live game room: the seat list, the dealer's blackjack cards, a
 * per-seat decision timer, a three-dice roll, coin-change effects after settlement, and an
 * animated bet button. onCreateView binds the views and then injects and initialises the
 * presenter, so any view call made during presenter init finds bound fields. From then on the
 * presenter pushes state in through the LiveGameView methods, and user input goes back to it: bet
 * clicks and the blackjack choice picked on the timer panel. ownerShowPokerPosition is shared
 * across calls and tracks how far the dealer's cards have been revealed. The coin-effect view
 * pools and their three cursors are shared across showCoinChange and its two helpers.
 */
package com.galvaro.jufun.view.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.support.v7.widget.DefaultItemAnimator;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.transition.Transition;
import android.util.Log;
import android.util.Pair;
import android.util.SparseArray;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.socket.request.BlackJackBetInfo;
import com.galvaro.jufun.data.api.socket.request.DiceBetInfo;
import com.galvaro.jufun.data.api.socket.request.RussianBetResponse;
import com.galvaro.jufun.data.api.socket.response.BettingResponse;
import com.galvaro.jufun.data.api.socket.response.BlackJackCardInfo;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.di.components.DaggerLiveGameFragmentComponent;
import com.galvaro.jufun.di.modules.LiveGameFragmentModule;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.game.blackJack.Poker;
import com.galvaro.jufun.game.dice.LiveImageManager;
import com.galvaro.jufun.presenter.LiveGameFragmentPresenter;
import com.galvaro.jufun.util.AlertDailogUtils;
import com.galvaro.jufun.view.adapter.LiveSeatListAdapter;
import com.galvaro.jufun.view.animation.AnimatorUtils;
import com.galvaro.jufun.view.animation.game.CastCardView;
import com.galvaro.jufun.view.animation.game.DropCoinView;
import com.galvaro.jufun.view.animation.game.ExplosionView;
import com.galvaro.jufun.view.animation.game.LoseCoinView;
import com.galvaro.jufun.view.animation.game.PapercardView;
import com.galvaro.jufun.view.animation.game.RotateView;
import com.galvaro.jufun.view.customview.BlackJackPlayerSelectCardStateView;
import com.galvaro.jufun.view.customview.BlackJackPointNumView;
import com.galvaro.jufun.view.customview.FramesImageView;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.StrokeTextView;
import com.galvaro.jufun.view.impl.LiveGameView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class LiveGameFragment extends BaseLiveGameFragment implements LiveGameView {

    /**
     * Filled by the Dagger component in initViewData and null until onCreateView has run, which is
     * why getPresenter and onDestroyView can see null.
     */
    @Inject DiskImageLoader diskImageLoader;
    @Inject LiveGameFragmentPresenter liveGameFragmentPresenter;

    /**
     * Bound by ButterKnife in onCreateView; unbind in onDestroyView sets them back to null, so
     * delayed callbacks below check a field for null before touching views.
     */
    @BindView(R.id.poker_layout) PapercardView pokerLayout;
    @BindView(R.id.black_jack_poker_num_view) BlackJackPointNumView blackJackPokerNumView;
    @BindView(R.id.seat_recyclerview) RecyclerView seatRecyclerview;
    @BindView(R.id.dice_layout) RelativeLayout diceLayout;
    @BindView(R.id.first_dice_image_view) FramesImageView firstDiceImageView;
    @BindView(R.id.second_dice_image_view) FramesImageView secondDiceImageView;
    @BindView(R.id.third_dice_image_view) FramesImageView thirdDiceImageView;
    @BindView(R.id.coin_change_layout) RelativeLayout coinChangeLayout;
    @BindView(R.id.coin_change_text_layout) RelativeLayout coinChangeTextLayout;
    @BindView(R.id.player_card_select_layout) BlackJackPlayerSelectCardStateView
            blackJackPlayerSelectCardStateView;
    @BindView(R.id.surplus_poker_jack_view) CastCardView surplusPokerJackView;
    @BindView(R.id.bet_image_view) FramesImageView betImageView;
    @BindView(R.id.user_bet_text) NormalTypeFaceTextView userBetText;
    @BindView(R.id.poker_content) RelativeLayout pokerContent;
    @BindView(R.id.owner_explosion_view) ExplosionView ownerExplosionView;
    @BindView(R.id.viewer_explosion_view) ExplosionView viewerExplosionView;


    /**
     * Pools of coin-effect views that only grow: showCoinChange adds what is missing and reuses
     * the existing views on later settlements, and never removes any.
     */
    private List<LoseCoinView> loseCoinImageViews = new ArrayList<>();
    private List<DropCoinView> dropCoinImageViews = new ArrayList<>();
    private List<StrokeTextView> changeCoinTextViews = new ArrayList<>();
    private Unbinder unbinder;
    private LayoutInflater layoutInflater;
    private LiveSeatListAdapter liveSeatListAdapter;
    /**
     * Cursors into the pools during one showCoinChange pass: lostPosition indexes
     * loseCoinImageViews, dropPosition indexes dropCoinImageViews, and animPosition indexes
     * changeCoinTextViews.
     */
    private int dropPosition, lostPosition, animPosition;
    /**
     * Index of the last dealer card shown face up for the current user. 0 means the next update
     * takes the opening-deal path, and null card info resets it to 0.
     */
    private int ownerShowPokerPosition = 0;
    /**
     * Id of the user whose decision timer is on screen, or -1 once a choice is made or the timer
     * is hidden.
     */
    private int showBlackJackUserId;

    /**
     * Inflates without attaching (the fragment manager adds the root), then binds views, injects,
     * and wires the click listener, in that order.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.live_game_fragment, container, false);

        // Kept so showCoinChange can inflate coin-change text views later, outside this callback.
        layoutInflater = inflater;

        unbinder = ButterKnife.bind(this, rootView);

        initViewData();

        addListener();

        return rootView;


    }

    private void initViewData() {

        // The module receives this fragment as the view, and inject fills the two @Inject fields;
        // the presenter is usable only after this line.
        DaggerLiveGameFragmentComponent.builder()
                .liveGameFragmentModule(new LiveGameFragmentModule(this))
                .build()
                .inject(this);

        // Passes the fragment's argument bundle as is.
        liveGameFragmentPresenter.init(getArguments());
    }


    private void addListener() {
        // The bet animation doubles as a button; a tap only forwards to the presenter.
        betImageView.setOnClickListener(v -> liveGameFragmentPresenter.showBet());

    }


    /**
     * Builds the adapter lazily on the first call, and sets the layout manager, animator and deck
     * view only then. Later calls hand the new data to the same adapter and rebind the whole list.
     */
    @Override
    public void updateSeats(List<SeatUser> users, SparseArray<BettingResponse> bettingResponseSparseArray, GameType currentGameType, Map<String, DiceBetInfo> betInfoMap, Map<String, BlackJackBetInfo> blackJackBetInfoMap, Map<String, BlackJackCardInfo> blackJackCardInfoMap, int userId, Map<String, RussianBetResponse> russianBetInfoMap) {
        seatRecyclerview.setVisibility(View.VISIBLE);
        if (liveSeatListAdapter == null) {
            liveSeatListAdapter = new LiveSeatListAdapter(getActivity(), users, bettingResponseSparseArray, currentGameType, betInfoMap, blackJackBetInfoMap, blackJackCardInfoMap, userId, russianBetInfoMap);
            seatRecyclerview.setAdapter(liveSeatListAdapter);
            seatRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            seatRecyclerview.setItemAnimator(new DefaultItemAnimator());
            seatRecyclerview.setOverScrollMode(View.OVER_SCROLL_NEVER);
            // The adapter is given the shared deck view that the dealer's card animations also
            // use.
            liveSeatListAdapter.setSurplusPokerJackView(surplusPokerJackView);
        } else {
            liveSeatListAdapter.setSeatUserList(users, bettingResponseSparseArray, currentGameType, betInfoMap, blackJackBetInfoMap, blackJackCardInfoMap, userId, russianBetInfoMap);
            liveSeatListAdapter.notifyDataSetChanged();
        }

    }


    /**
     * 显示庄家的牌；当前用户逐张翻牌，否则只显示牌背
     */
    @Override
    public void updateOwnerPokerData(BlackJackCardInfo cardInfo, boolean isCurrentUser) {
        // Non-null info shows or advances the dealer's hand; null clears the dealer area and
        // resets the reveal index for the next hand.
        if (null != cardInfo) {
            String cardListStr = cardInfo.getCardList();
            pokerLayout.setVisibility(View.VISIBLE);
            pokerLayout.setChild2Big();
            if (!TextUtils.isEmpty(cardListStr)) {
                // The card list is a comma-separated string of integers. split drops trailing
                // empty strings, so a trailing comma adds no entry.
                List<String> cardList = Arrays.asList(cardListStr.split(","));
                blackJackPokerNumView.setVisibility(View.VISIBLE);
                if (isCurrentUser) {
                    // Opening deal: exactly two cards and nothing revealed yet shows both in one
                    // animation and marks index 1 as shown. A first update that already has three
                    // cards skips this and goes through showOwnerPokerView, which reveals index 1
                    // and then chains onward.
                    if (cardList.size() == 2 && ownerShowPokerPosition < 1) {
                        ownerShowPokerPosition = 1;
                        List<Poker> pokerList = Stream.of(cardList)
                                .map(value -> new Poker(Integer.parseInt(value)))
                                .collect(Collectors.toList());
                        pokerLayout.showStartCard(new Pair<>(pokerList.get(0), pokerList.get(1)), false, surplusPokerJackView);
                        blackJackPokerNumView.setPokerPointList(cardList);
                    } else {
                        showOwnerPokerView(cardList);
                    }
                } else {
                    // Users other than the current one only get card backs, one per card in the
                    // list.
                    pokerLayout.showHostCard(cardList.size());
                }
            }
        } else {
            // Clearing the index makes the next hand's first two-card update use the opening-deal
            // branch again.
            ownerShowPokerPosition = 0;
            pokerLayout.removeAllViews();
            pokerLayout.setVisibility(View.GONE);
            blackJackPokerNumView.goneChilds();
            blackJackPokerNumView.setVisibility(View.GONE);
        }


    }

    /**
     * Reveals the remaining dealer cards one per animation by calling itself from the
     * animation-end callback. Example: four cards with index 1 shown: index becomes 2 and card 2
     * is dealt; on finish, index becomes 3 and card 3 is dealt; on the next finish 4 > 4 is false,
     * so the point total is shown.
     */
    public void showOwnerPokerView(final List<String> cardList) {
        if (cardList.size() > ownerShowPokerPosition + 1) {
            ownerShowPokerPosition++;
            // The listener is installed before the animation starts so that its end is caught.
            pokerLayout.setOnAnimationEndListener(new RotateView.OnAnimatoinListener() {
                @Override
                public void onAnimationBegin() {

                }

                @Override
                public void onAnimationFinish() {
                    // The callback can arrive after onDestroyView has unbound the view. Clearing
                    // the listener first keeps a later animation from re-entering this chain
                    // through this listener.
                    if (null != pokerLayout) {
                        pokerLayout.setOnAnimationEndListener(null);
                        showOwnerPokerView(cardList);
                    }
                }
            });
            // Index 1 is the second card of the opening pair, so it is flipped with
            // showHiddenCard; higher indices are new cards dealt from the shared deck view.
            if (ownerShowPokerPosition == 1) {
                pokerLayout.showHiddenCard(new Poker(Integer.valueOf(cardList.get(ownerShowPokerPosition))));
            } else {
                pokerLayout.addPoker2Board(new Poker(Integer.valueOf(cardList.get(ownerShowPokerPosition))), surplusPokerJackView);
            }
        } else {
            // The point total is set only when no cards are left to reveal, so it matches the last
            // card shown.
            blackJackPokerNumView.setPokerPointList(cardList);
        }
    }

    /**
     * 玩家加牌
     */
    @Override
    public void blackJackUserTurn(boolean isFirst, int userSeatPosition, int userId) {
        // Places the timer panel centred on the deciding user's seat row: topMargin = seatHeight *
        // row + (seatHeight - timerSize) / 2. With a 100 px seat, a 60 px timer and row 2 this
        // gives 200 + 20 = 220 px.
        showBlackJackUserId = userId;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) blackJackPlayerSelectCardStateView.getLayoutParams();
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.seat_height) * userSeatPosition + (getResources().getDimensionPixelOffset(R.dimen.seat_height) - getResources().getDimensionPixelOffset(R.dimen.black_jack_select_type_timer_size)) / 2;
        // isFirst is passed straight through as the flag for showing the double choice.
        blackJackPlayerSelectCardStateView.isShowDouble(isFirst);
        // On a selection the panel hides, the shown id is cleared, and the choice goes to the
        // matching presenter call; any other state only hides the panel. The null check covers a
        // callback after unbind.
        blackJackPlayerSelectCardStateView.setOnBlackJackPlayerSelectCardStateChangeListener(blackJackPlayerSelectCardState -> {
            if (blackJackPlayerSelectCardStateView != null) {
                blackJackPlayerSelectCardStateView.setVisibility(View.GONE);
                showBlackJackUserId = -1;
                switch (blackJackPlayerSelectCardState) {

                    case DOUBLE:
                        liveGameFragmentPresenter.doubleBlackJack();
                        break;
                    case UN_ADD_CARD:
                        liveGameFragmentPresenter.unAddCardBlackJack();
                        break;
                    case ADD_CARD:
                        liveGameFragmentPresenter.addCardBlackJack();
                        break;
                    default:
                        break;
                }

            }
        });

        // The listener is set before the timer starts, so a selection made during this turn
        // reaches this handler.
        blackJackPlayerSelectCardStateView.setVisibility(View.VISIBLE);
        blackJackPlayerSelectCardStateView.startTimer();
    }

    /**
     * Shows the same timer on another user's row, centred as in blackJackUserTurn, in single-timer
     * mode. Its listener only hides the panel and never calls the presenter, because the current
     * user is not the one deciding.
     */
    @Override
    public void showOtherSeatUserAddCardTimer(int userSeatPosition, int firstUserId) {
        showBlackJackUserId = firstUserId;
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) blackJackPlayerSelectCardStateView.getLayoutParams();
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.seat_height) * userSeatPosition + (getResources().getDimensionPixelOffset(R.dimen.seat_height) - getResources().getDimensionPixelOffset(R.dimen.black_jack_select_type_timer_size)) / 2;
        blackJackPlayerSelectCardStateView.setOnBlackJackPlayerSelectCardStateChangeListener(blackJackPlayerSelectCardState -> {
            if (blackJackPlayerSelectCardStateView != null) {
                blackJackPlayerSelectCardStateView.setVisibility(View.GONE);
                showBlackJackUserId = -1;
            }
        });
        blackJackPlayerSelectCardStateView.isSingleTimer(true);
        blackJackPlayerSelectCardStateView.setVisibility(View.VISIBLE);
        blackJackPlayerSelectCardStateView.startTimer();
    }

    @Override
    public void hideUserAddCardTimer(int userId) {
        // Clears the shown id and stops the timer; the userId argument is not compared with the
        // stored id.
        showBlackJackUserId = -1;
        blackJackPlayerSelectCardStateView.finishTimer();
    }

    @Override
    public void blackJackUserSuspend(boolean isOwner) {

    }

    @Override
    public void showSurplusPokerBackChildView() {
        // The visibility check keeps repeated calls from restarting the dealing animation on a
        // deck that is already shown.
        if (surplusPokerJackView.getVisibility() != View.VISIBLE) {
            surplusPokerJackView.setVisibility(View.VISIBLE);
            surplusPokerJackView.startCastPokerAnim();
        }
    }

    @Override
    public void hideSurplusPokerBackChildView() {
        surplusPokerJackView.setVisibility(View.GONE);
    }

    /**
     * Hides the seat list, the dice and the bet button; isReward does not change what is hidden.
     */
    @Override
    public void gameEnd(boolean isReward) {
        seatRecyclerview.setVisibility(View.GONE);
        diceLayout.setVisibility(View.GONE);
        betImageView.setVisibility(View.GONE);

    }

    /**
     * Rolls three dice. The listeners are installed before setImageData starts loading, so the
     * load callbacks have a target. Each die starts its frames when its images finish loading, and
     * the second and third entrance animations are posted 50 ms and 100 ms later to stagger them.
     * The third die is the one reported to the caller: its start, load-finished and stop go to the
     * passed listener, and its stop also resets the dice and returns to the bet state.
     */
    @Override
    public void showDice(int firstDiceNum, int secondDiceNum, int thirdDiceNum, FramesImageView.OnAnimationStateChangeListener onAnimationStateChangeListener) {
        diceLayout.setVisibility(View.VISIBLE);
        firstDiceImageView.setOnAnimationStateChangeListener(new FramesImageView.OnAnimationStateChangeListener() {
            @Override
            public void onStart() {
                Log.d("firstDiceImageView", "onStart:" + System.currentTimeMillis());
            }

            @Override
            public void onLoadFinish() {
                if (null != firstDiceImageView) {
                    AnimatorUtils.showFirstDiceAnimation(firstDiceImageView);
                    firstDiceImageView.startAnim();
                }
            }

            @Override
            public void onStop() {
                Log.d("firstDiceImageView", "onStop:" + System.currentTimeMillis());
            }
        });
        secondDiceImageView.setOnAnimationStateChangeListener(new FramesImageView.OnAnimationStateChangeListener() {
            @Override
            public void onStart() {

            }

            @Override
            public void onLoadFinish() {

                // The check on thirdDiceImageView stands for whether the views are still bound,
                // since unbind clears all bound fields together.
                new Handler(Looper.getMainLooper()).postDelayed(() -> {

                    if (null != thirdDiceImageView) {
                        AnimatorUtils.showSecondDiceAnimation(secondDiceImageView);
                    }
                }, 50);
                // Frames start at once; only the entrance animation waits the 50 ms.
                secondDiceImageView.startAnim();
            }

            @Override
            public void onStop() {
                Log.d("secondDiceImageView", "onStop:" + System.currentTimeMillis());
            }
        });

        thirdDiceImageView.setOnAnimationStateChangeListener(new FramesImageView.OnAnimationStateChangeListener() {
            @Override
            public void onStart() {
                Log.d("thirdDiceImageView", "onStart:" + System.currentTimeMillis());

                if (onAnimationStateChangeListener != null) {
                    onAnimationStateChangeListener.onStart();
                }
            }

            @Override
            public void onLoadFinish() {
                new Handler(Looper.getMainLooper()).postDelayed(() -> {

                    if (null != thirdDiceImageView) {
                        AnimatorUtils.showThirdDiceAnimation(thirdDiceImageView);
                    }
                }, 100);

                thirdDiceImageView.startAnim();
                if (onAnimationStateChangeListener != null) {
                    onAnimationStateChangeListener.onLoadFinish();
                }
            }

            @Override
            public void onStop() {
                Log.d("thirdDiceImageView", "stop:" + System.currentTimeMillis());
                // Resetting alpha and translation puts every die back hidden at its rest position,
                // so the next roll's entrance animation starts from the same state. The presenter
                // is then asked to show the bet state.
                if (null != firstDiceImageView) {
                    firstDiceImageView.setAlpha(0);
                    firstDiceImageView.setTranslationY(0);
                    secondDiceImageView.setAlpha(0);
                    secondDiceImageView.setTranslationY(0);
                    thirdDiceImageView.setAlpha(0);
                    thirdDiceImageView.setTranslationY(0);
                    diceLayout.setVisibility(View.GONE);
                    liveGameFragmentPresenter.showBetState();
                }

                // The caller is notified of the stop even after the views were unbound.
                if (onAnimationStateChangeListener != null) {
                    onAnimationStateChangeListener.onStop();
                }

            }
        });
        // Each die's frame array comes from the shared LiveImageManager for that die's value and
        // is drawn at a square dice_size.
        firstDiceImageView.setImageData(LiveImageManager.getInstance(diskImageLoader).getDiceImageArray(firstDiceNum), 41, getResources().getDimensionPixelOffset(R.dimen.dice_size), getResources().getDimensionPixelOffset(R.dimen.dice_size));
        secondDiceImageView.setImageData(LiveImageManager.getInstance(diskImageLoader).getDiceImageArray(secondDiceNum), 41, getResources().getDimensionPixelOffset(R.dimen.dice_size), getResources().getDimensionPixelOffset(R.dimen.dice_size));
        thirdDiceImageView.setImageData(LiveImageManager.getInstance(diskImageLoader).getDiceImageArray(thirdDiceNum), 41, getResources().getDimensionPixelOffset(R.dimen.dice_size), getResources().getDimensionPixelOffset(R.dimen.dice_size));
    }

    /**
     * Only delegates to the superclass.
     */
    @Override
    public Transition getSharedElementEnterTransition() {
        return super.getSharedElementEnterTransition();
    }


    /**
     * @param coinsMap     结算信息
     * @param seatUserList 当前用户座位信息
     * @param isLucky      true: 金币变化前显示幸运文字
     */
    @Override
    public void showCoinChange(Map<Integer, Integer> coinsMap, List<SeatUser> seatUserList, boolean isLucky) {

        // Does nothing unless both the settlement map and the seat list are present.
        if (seatUserList == null || coinsMap == null) {
            return;
        }

        // The list order of seatUserIds gives each user's row index, which sets the vertical
        // placement of every effect below.
        List<Integer> seatUserIds = Stream.of(seatUserList).map(value -> value.getUserId()).collect(Collectors.toList());
        // Losers and winners are counted separately; a zero change counts as neither but still
        // needs a text view. Example: {7:-50, 9:120, 11:0} gives loseSize 1, dropSize 1 and three
        // text views.
        int loseSize = Stream.of(coinsMap).filter(value -> value.getValue() < 0).collect(Collectors.toList()).size();
        int loseViewSize = loseCoinImageViews.size();

        int dropSize = Stream.of(coinsMap).filter(value -> value.getValue() > 0).collect(Collectors.toList()).size();
        int dropViewSize = dropCoinImageViews.size();

        // Only the shortfall is created: with one pooled view and three losers, two more are
        // added.
        if (loseViewSize < loseSize) {
            for (int i = 0; i < loseSize - loseViewSize; i++) {
                LoseCoinView loseCoinView = new LoseCoinView(getContext());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.coin_change_size), getResources().getDimensionPixelOffset(R.dimen.coin_change_size));
                // -1 is the value of RelativeLayout.TRUE, so the view is centred horizontally in
                // the coin layout.
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                coinChangeLayout.addView(loseCoinView, layoutParams);
                loseCoinImageViews.add(loseCoinView);
            }
        }

        if (dropViewSize < dropSize) {
            for (int i = 0; i < dropSize - dropViewSize; i++) {
                DropCoinView dropCoinView = new DropCoinView(getContext());
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.coin_change_size), getResources().getDimensionPixelOffset(R.dimen.coin_change_size));
                layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
                coinChangeLayout.addView(dropCoinView, layoutParams);
                dropCoinImageViews.add(dropCoinView);
            }
        }

        int textViewSize = changeCoinTextViews.size();

        if (textViewSize < coinsMap.size()) {
            for (int i = 0; i < coinsMap.size() - textViewSize; i++) {

                // Inflated with no parent, so the root's XML layout params are dropped; explicit
                // WRAP_CONTENT params are supplied when it is added.
                StrokeTextView cakeSansBoldTextView = (StrokeTextView) layoutInflater.inflate(R.layout.coin_change_stroked_view, null);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                coinChangeTextLayout.addView(cakeSansBoldTextView, layoutParams);
                changeCoinTextViews.add(cakeSansBoldTextView);
            }
        }

        // The cursors restart at 0 each settlement, so pooled views are reused from the front.
        animPosition = 0;
        dropPosition = 0;
        lostPosition = 0;

        // Entries for users not in the seat list are skipped, and animPosition advances only for
        // seated users. Map iteration order decides which pooled view an entry gets, not where it
        // is placed.
        Stream.of(coinsMap).forEach(value -> {

            if (seatUserIds.contains(value.getKey())) {


                setCoinChangeImageData(seatUserIds, value);

                setCoinChangeTextData(seatUserIds, value, isLucky);

                animPosition++;

            }
        });
    }

    /**
     * The dealer's bust plays at the dealer explosion view's fixed place. A player's bust moves
     * the shared viewer explosion to that player's row, topMargin = seatHeight * row.
     */
    @Override
    public void blackJackUserBust(List<SeatUser> seatUserList, int userId, boolean isOwner) {
        if (isOwner) {
            ownerExplosionView.setVisibility(View.VISIBLE);
            ownerExplosionView.startExplosiveAnim(3000);
        } else if (seatUserList != null) {
            List<Integer> seatUserIds = Stream.of(seatUserList).map(value -> value.getUserId()).collect(Collectors.toList());

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) viewerExplosionView.getLayoutParams();
            int position = seatUserIds.indexOf(userId);
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.seat_height) * position;
            viewerExplosionView.setVisibility(View.VISIBLE);
            viewerExplosionView.startExplosiveAnim(3000);
        }
    }

    /**
     * A negative change takes the next lose view and a positive one the next drop view; zero shows
     * no coin image. The top is seatHeight * row - reduce_coin_mt: with 100 px, row 1 and 20 px
     * this gives 80 px. showCoinChange has already grown the pools to cover every loser and
     * winner, so the get calls stay within range.
     */
    private void setCoinChangeImageData(List<Integer> seatUserIds, Map.Entry<Integer, Integer> value) {
        if (value.getValue() < 0) {
            LoseCoinView loseCoinView = loseCoinImageViews.get(lostPosition);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loseCoinView.getLayoutParams();
            int position = seatUserIds.indexOf(value.getKey());
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.seat_height) * position - getResources().getDimensionPixelOffset(R.dimen.reduce_coin_mt);
            loseCoinView.setVisibility(View.VISIBLE);
            loseCoinView.startLoseCoinAnimation();
            lostPosition++;
        } else if (value.getValue() > 0) {
            DropCoinView dropCoinView = dropCoinImageViews.get(dropPosition);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dropCoinView.getLayoutParams();
            int position = seatUserIds.indexOf(value.getKey());
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.seat_height) * position - getResources().getDimensionPixelOffset(R.dimen.reduce_coin_mt);
            dropCoinView.setVisibility(View.VISIBLE);
            dropCoinView.startDropAnim();
            dropPosition++;
        }
    }

    /**
     * Each text sits at the bottom of its row: seatHeight * (row + 1) - textHeight, so with 100
     * px, row 0 and 30 px it gives 70 px. Zero and gains are yellow ("0" with no sign, "+120"),
     * losses are pink ("-50"), and the lucky flag adds a first line above the number.
     */
    private void setCoinChangeTextData(List<Integer> seatUserIds, Map.Entry<Integer, Integer> value, boolean isLucky) {
        StrokeTextView strokedTextView = changeCoinTextViews.get(animPosition);
        strokedTextView.setGravity(Gravity.CENTER_HORIZONTAL);

        int position = seatUserIds.indexOf(value.getKey());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) strokedTextView.getLayoutParams();
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.seat_height) * (position + 1) - getResources().getDimensionPixelOffset(R.dimen.change_coin_text_height);

        if (value.getValue() >= 0) {

            strokedTextView.setStrokeTextColor(getResources().getColor(R.color.yellow_505));
            if (isLucky) {
                strokedTextView.setText(getString(R.string.lucky) + "\n" + (value.getValue() > 0 ? "+" : "") + String.valueOf(value.getValue()));
            } else {
                strokedTextView.setText((value.getValue() > 0 ? "+" : "") + String.valueOf(value.getValue()));
            }
        } else {
            strokedTextView.setStrokeTextColor(getResources().getColor(R.color.main_pink));
            if (isLucky) {

                strokedTextView.setText(getString(R.string.lucky) + "\n-" + Math.abs(value.getValue()));
            } else {
                strokedTextView.setText("-" + Math.abs(value.getValue()));
            }
        }
        // INVISIBLE keeps the text measured and laid out while the rise animation takes the view
        // over.
        strokedTextView.setVisibility(View.INVISIBLE);

        AnimatorUtils.showCoinChangeTextDataAnimation(strokedTextView, getResources().getDimensionPixelOffset(R.dimen.add_coin_100_height));

    }


    /**
     * Acts only when the button is not already visible. INVISIBLE keeps its space while the frames
     * load, and the frame animation starts once loading finishes. Each frame side is the button
     * width / 8, so a 400 px width gives 50 px frames.
     */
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
                    // The null check covers a load that finishes after the views were unbound.
                    if (null != betImageView) {
                        betImageView.startAnim();
                    }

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

    /**
     * Order matters: the presenter is detached first so it stops calling into this view, and the
     * timer is stopped while its field is still bound; unbind then clears all bound fields.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (liveGameFragmentPresenter != null) {
            liveGameFragmentPresenter.detachView();
        }
        if (null != blackJackPlayerSelectCardStateView) {
            blackJackPlayerSelectCardStateView.finishTimer();
        }

        if (unbinder != null) {
            unbinder.unbind();
        }
    }

    @Override
    public void finish() {
        getActivity().finish();

    }

    /**
     * Returns the hosting activity, which is the context used when showCoinChange creates the
     * pooled coin views.
     */
    @Override
    public Context getContext() {
        return getActivity();
    }


    @Override
    public void showLiveShareDialog() {
        AlertDailogUtils.showLiveShare(getActivity());
    }

    /**
     * Only the VISIBLE value triggers anything: it asks the presenter for the bet state. Other
     * visibility values are ignored.
     */
    @Override
    public void setHoldMicVisibility(int visibility) {
        if (visibility == View.VISIBLE) {
            liveGameFragmentPresenter.showBetState();
        }
    }

    @Override
    public void clearSeatGameData() {
        liveGameFragmentPresenter.clearSeatGameData();
    }


    /**
     * With the keyboard open, the bet button is lifted above the chat list plus the keyboard: a
     * 200 px list and a 600 px keyboard give an 800 px bottom margin. When it closes, the default
     * margin returns. setLayoutParams applies the change.
     */
    @Override
    public void onInputStateChange(boolean isOpen, int height) {
        if (null != betImageView) {

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) betImageView.getLayoutParams();
            if (isOpen) {
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.chat_recyclerview_height) + height;
            } else {
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.bet_image_view_mb);
            }

            betImageView.setLayoutParams(layoutParams);
        }
    }

    /**
     * Exposes the injected presenter, which is null before onCreateView.
     */
    @Override
    public LiveGameFragmentPresenter getPresenter() {
        return liveGameFragmentPresenter;
    }

}
