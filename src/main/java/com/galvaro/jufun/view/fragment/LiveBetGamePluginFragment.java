/*
 * Shows the in-game layer of a live bet game: the seat list, the animated bet button, win and loss
 * coin animations with amount labels per seat, and a dealt-card row with its point view.
 * onCreateView inflates the layout, binds the views, injects the presenter through a Dagger
 * component whose module wraps this fragment, and then hands the fragment arguments to the
 * presenter. The view methods below then update the screen in place. showCoinChange keeps three
 * pools of reusable animated views and three counters that it shares with its two helpers to pick
 * the next free view in each pool. onDestroyView detaches the presenter before the bound views are
 * released.
 */
package com.galvaro.jufun.view.fragment;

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
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.socket.response.BettingResponse;
import com.galvaro.jufun.data.api.socket.response.BlackJackCardInfo;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.di.components.DaggerLiveBetGamePluginComponent;
import com.galvaro.jufun.di.modules.LiveBetGamePluginFragmentModule;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.game.baijiale.data.response.BaijialeResultDetailItem;
import com.galvaro.jufun.game.blackJack.Poker;
import com.galvaro.jufun.game.dice.LiveImageManager;
import com.galvaro.jufun.presenter.LiveBetGamePluginFragmentPresenter;
import com.galvaro.jufun.view.adapter.LiveGamePluginSeatListAdapter;
import com.galvaro.jufun.view.animation.AnimatorUtils;
import com.galvaro.jufun.view.animation.game.CastCardView;
import com.galvaro.jufun.view.animation.game.DropCoinView;
import com.galvaro.jufun.view.animation.game.ExplosionView;
import com.galvaro.jufun.view.animation.game.LoseCoinView;
import com.galvaro.jufun.view.animation.game.PapercardView;
import com.galvaro.jufun.view.customview.BaijialePointNumView;
import com.galvaro.jufun.view.customview.FramesImageView;
import com.galvaro.jufun.view.customview.StrokeTextView;
import com.galvaro.jufun.view.impl.LiveBetGamePluginView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Bound fields are valid only between ButterKnife.bind in onCreateView and unbind in
 * onDestroyView. Only the bet-image load callback and onInputStateChange check them for null.
 */
public class LiveBetGamePluginFragment extends BaseLiveGameFragment implements LiveBetGamePluginView {

    @BindView(R.id.poker_layout)
    PapercardView pokerLayout;
    @BindView(R.id.bet_image_view)
    FramesImageView betImageView;
    @BindView(R.id.seat_recyclerview)
    RecyclerView seatRecyclerview;
    @BindView(R.id.poker_content)
    RelativeLayout pokerContent;
    @BindView(R.id.baijiale_poker_num_view)
    BaijialePointNumView baijialePointNumView;
    @BindView(R.id.coin_change_layout)
    RelativeLayout coinChangeLayout;
    @BindView(R.id.owner_explosion_view)
    ExplosionView ownerExplosionView;
    @BindView(R.id.coin_change_text_layout)
    RelativeLayout coinChangeTextLayout;
    @BindView(R.id.surplus_poker_jack_view)
    CastCardView surplusPokerJackView;


    @Inject
    DiskImageLoader diskImageLoader;

    /**
     * Created on the first updateSeats call and reused for every later one.
     */
    private LiveGamePluginSeatListAdapter liveSeatListAdapter;
    private Unbinder unbinder;
    @Inject
    LiveBetGamePluginFragmentPresenter liveGameFragmentPresenter;

    /**
     * The three pools only grow in this class. Each view is added to its container once and reused
     * on later coin changes.
     */
    private List<LoseCoinView> loseCoinImageViews = new ArrayList<>();
    private List<DropCoinView> dropCoinImageViews = new ArrayList<>();
    private List<StrokeTextView> changeCoinTextViews = new ArrayList<>();


    /**
     * Reset to 0 at the start of each showCoinChange pass. lostPosition and dropPosition index the
     * loss and drop pools, and animPosition indexes the text pool.
     */
    private int dropPosition, lostPosition, animPosition;
    /**
     * Kept from onCreateView so that showCoinChange can inflate label views later.
     */
    private LayoutInflater layoutInflater;

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.live_bet_game_plugin_fragment, container, false);
        layoutInflater = inflater;
        // Binding must come first, because addListener reads betImageView and the presenter may
        // call back into bound views during init.
        unbinder = ButterKnife.bind(this, rootView);
        initViewData();
        addListener();
        return rootView;
    }


    private void initViewData() {
        // The presenter field stays null until this injection, so it must run before
        // presenter.init and before any click can reach the listener.
        DaggerLiveBetGamePluginComponent.builder()
                .liveBetGamePluginFragmentModule(new LiveBetGamePluginFragmentModule(this))
                .build()
                .inject(this);
        liveGameFragmentPresenter.init(getArguments());

    }

    private void addListener() {
        betImageView.setOnClickListener(view -> {
            liveGameFragmentPresenter.showBet();
        });
    }

    @Override
    public void updateSeats(List<SeatUser> users, SparseArray<BettingResponse> bettingResponseSparseArray, GameType gameType, Map<String, Object> betInfoMap, Map<String, BlackJackCardInfo> cardInfoMap, Map<String, BaijialeResultDetailItem> baijialeResultDetailItemMap) {
        seatRecyclerview.setVisibility(View.VISIBLE);
        // The first call builds the adapter and list setup from the given data. Later calls pass
        // the new data in and refresh the whole list rather than single rows.
        if(liveSeatListAdapter == null) {
            liveSeatListAdapter = new LiveGamePluginSeatListAdapter(getActivity(), users, bettingResponseSparseArray, gameType, betInfoMap, cardInfoMap, baijialeResultDetailItemMap);
            // The adapter gets the shared card-deck view so it can use the same CastCardView that
            // this fragment animates.
            liveSeatListAdapter.setSuperJackView(surplusPokerJackView);
            seatRecyclerview.setAdapter(liveSeatListAdapter);
            seatRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
            seatRecyclerview.setItemAnimator(new DefaultItemAnimator());
            seatRecyclerview.setOverScrollMode(RecyclerView.OVER_SCROLL_NEVER);
        }else {
            liveSeatListAdapter.setSeatUserList(users, bettingResponseSparseArray, gameType, betInfoMap, cardInfoMap, baijialeResultDetailItemMap);
            liveSeatListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void gameEnd(boolean isPlayer) {
        // Hides both views whatever isPlayer says.
        seatRecyclerview.setVisibility(View.GONE);
        betImageView.setVisibility(View.GONE);
    }

    @Override
    public void showCoinChange(Map<Integer, Integer> coinsMap, List<SeatUser> seatUserList, String coinChangeTextTitle) {
        // If either argument is null, the call does nothing.
        if (seatUserList != null && coinsMap != null) {
            // A seated user's index in this list is its vertical slot, and the helpers turn that
            // index into a top margin.
            List<Integer> seatUserIds = Stream.of(seatUserList).map(value -> value.getUserId()).collect(Collectors.toList());
            // Only strictly negative entries need a loss view and only strictly positive ones a
            // drop view. A zero entry needs neither, but it still uses a label.
            int loseSize = Stream.of(coinsMap).filter(value -> value.getValue() < 0).collect(Collectors.toList()).size();
            int loseViewSize = loseCoinImageViews.size();
            int dropSize = Stream.of(coinsMap).filter(value -> value.getValue() > 0).collect(Collectors.toList()).size();
            int dropViewSize = dropCoinImageViews.size();
            // Adds only the shortfall. For example, three losers with one pooled view adds two
            // views, and with five pooled views it adds none.
            if (loseViewSize < loseSize) {
                for (int i = 0; i < loseSize - loseViewSize; i++) {
                    LoseCoinView loseCoinView = new LoseCoinView(getContext());
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(getResources().getDimensionPixelOffset(R.dimen.coin_change_size), getResources().getDimensionPixelOffset(R.dimen.coin_change_size));
                    // -1 is RelativeLayout.TRUE, which turns the rule on.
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
            // The label pool is sized to the whole map, so it also counts ids that are not seated
            // and entries of zero.
            if (textViewSize < coinsMap.size()) {

                for (int i = 0; i < coinsMap.size() - textViewSize; i++) {
                    StrokeTextView cakeSansBoldTextView = (StrokeTextView) layoutInflater.inflate(R.layout.coin_change_stroked_view, null);
                    RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT,
                            RelativeLayout.LayoutParams.WRAP_CONTENT);
                    coinChangeTextLayout.addView(cakeSansBoldTextView, layoutParams);
                    changeCoinTextViews.add(cakeSansBoldTextView);
                }
            }

            // Counters restart so that every pass fills the pools from index 0.
            animPosition = 0;
            dropPosition = 0;
            lostPosition = 0;
            // An entry whose key is not a seated user is skipped and moves no counter. Each
            // counter moves only for its own case, so the k-th loser uses loss view k and the k-th
            // matched entry uses label k.
            Stream.of(coinsMap).forEach(value -> {
                if (seatUserIds.contains(value.getKey())) {
                    setCoinChangeImageData(seatUserIds, value);
                    setCoinChangeTextData(seatUserIds, value, coinChangeTextTitle);
                    animPosition++;
                }
            });
        }
    }

    /**
     * Reads lostPosition or dropPosition before incrementing it, so the caller must reset both
     * counters before the first entry. A value of 0 takes neither branch and starts no coin view.
     */
    private void setCoinChangeImageData(List<Integer> seatUserIds, Map.Entry<Integer, Integer> value) {

        if (value.getValue() < 0) {
            LoseCoinView loseCoinView = loseCoinImageViews.get(lostPosition);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) loseCoinView.getLayoutParams();
            // The caller has already checked contains, so this index is never -1 here.
            int position = seatUserIds.indexOf(value.getKey());
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            // The view sits reduce_coin_mt above the top of the seat's row. If seat_height were
            // 100 px and reduce_coin_mt 20 px, the seat at index 2 would get 2*100-20 = 180 px.
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.seat_height) * position
                    - getResources().getDimensionPixelOffset(R.dimen.reduce_coin_mt);
            loseCoinView.setVisibility(View.VISIBLE);
            loseCoinView.startLoseCoinAnimation();
            lostPosition++;
        } else if (value.getValue() > 0) {
            DropCoinView dropCoinView = dropCoinImageViews.get(dropPosition);
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) dropCoinView.getLayoutParams();
            int position = seatUserIds.indexOf(value.getKey());
            layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL, -1);
            layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.seat_height) * position
                    - getResources().getDimensionPixelOffset(R.dimen.reduce_coin_mt);
            dropCoinView.setVisibility(View.VISIBLE);
            dropCoinView.startDropAnim();
            dropPosition++;
        }

    }

    private void setCoinChangeTextData(List<Integer> seatUserIds, Map.Entry<Integer, Integer> value, String coinChangeTextTitle) {
        // Uses animPosition as the caller left it, which is incremented only after this helper
        // returns.
        StrokeTextView strokedTextView = changeCoinTextViews.get(animPosition);
        strokedTextView.setGravity(Gravity.CENTER_HORIZONTAL);
        int position = seatUserIds.indexOf(value.getKey());
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) strokedTextView.getLayoutParams();
        // The label's top is set change_coin_text_height above the bottom of its seat row. With a
        // 100 px seat height and a 30 px text height, index 0 gets 70 px and index 2 gets 270 px.
        layoutParams.topMargin = getResources().getDimensionPixelOffset(R.dimen.seat_height)
                * (position + 1)
                - getResources().getDimensionPixelOffset(R.dimen.change_coin_text_height);
        // Zero and gains use the yellow stroke: +50 shows as "+50" and 0 as plain "0". Losses use
        // the pink stroke, so -30 shows as "-30". A non-empty title is placed on a line above the
        // amount.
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
        // INVISIBLE keeps the label's layout space while it is hidden. The AnimatorUtils call then
        // takes over with the add_coin_100_height offset.
        strokedTextView.setVisibility(View.INVISIBLE);
        AnimatorUtils.showCoinChangeTextDataAnimation(strokedTextView, getResources().getDimensionPixelOffset(R.dimen.add_coin_100_height));
    }

    @Override
    public void showBet() {
        // Does nothing while the button is already visible, so repeated calls do not reload the
        // frames or restart the animation.
        if(betImageView.getVisibility() != View.VISIBLE) {
            // Hidden until the frames finish loading. onLoadFinish then starts the animation, and
            // its null check covers a load that ends after unbind.
            betImageView.setVisibility(View.INVISIBLE);
            betImageView.setOnAnimationStateChangeListener(new FramesImageView.OnAnimationStateChangeListener() {
                @Override
                public void onStart() {

                }

                @Override
                public void onLoadFinish() {
                    if(betImageView != null) {
                        betImageView.startAnim();
                    }
                }

                @Override
                public void onStop() {

                }
            });
            // The frames come from the LiveImageManager singleton built on the injected loader.
            // The last two arguments are both one eighth of the bet_image_view_width dimension.
            betImageView.setImageData(LiveImageManager.getInstance(diskImageLoader).getBetImageArray(), 31,
                    getResources().getDimensionPixelOffset(R.dimen.bet_image_view_width) / 8,
                    getResources().getDimensionPixelOffset(R.dimen.bet_image_view_width) / 8);
        }
    }

    @Override
    public void hideBet() {
        // Also clears the visible state, so the next showBet call loads and starts the animation
        // again.
        betImageView.setVisibility(View.GONE);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        if (liveGameFragmentPresenter != null) {
            liveGameFragmentPresenter.detachView();
        }
        if(unbinder != null) {
            unbinder.unbind();
        }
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
    public void showBetState(int visibility) {
        // Only View.VISIBLE reaches the presenter. Every other value is ignored.
        if(visibility == View.VISIBLE) {
            liveGameFragmentPresenter.showBetState();
        }

    }

    @Override
    public void clearSeatGameData() {
        // Clearing seat data is left to the presenter, and this view changes nothing itself.
        liveGameFragmentPresenter.clearSeatGameData();
    }


    @Override
    public void onInputStateChange(boolean isVisible, int top) {
        // Guards against a call after unbind, which sets the bound fields to null.
        if (betImageView != null) {
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) betImageView.getLayoutParams();
            if (isVisible) {
                // While the input is shown, the button rises above the chat list height plus top.
                // Otherwise it returns to its default bottom margin. setLayoutParams then applies
                // the change.
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.chat_recyclerview_height) + top;
            } else {
                layoutParams.bottomMargin = getResources().getDimensionPixelSize(R.dimen.bet_image_view_mb);
            }
            betImageView.setLayoutParams(layoutParams);
        }
    }

    @Override
    public void showSurplusPokerBackChildView() {
        // Skips the call when the view is already visible, so a running cast animation is not
        // restarted.
        if (surplusPokerJackView.getVisibility() != View.VISIBLE) {
            surplusPokerJackView.setVisibility(View.VISIBLE);
            surplusPokerJackView.startCastPokerAnim();
        }
    }


    @Override
    public void hideSurplusPokerBackChildView() {
        // Hides the view without stopping any animation in this code. The next show call therefore
        // starts the animation again.
        surplusPokerJackView.setVisibility(View.GONE);
    }


    @Override
    public void updateBaijialeOwnerPokerData(BaijialeResultDetailItem baijialeResultDetailItem, boolean isCurrentUser
    ) {
        // A null item clears and hides both the card row and the point view. A non-null item with
        // an empty card list shows the enlarged layout but adds no cards.
        if (baijialeResultDetailItem != null) {
            String cardListStr = baijialeResultDetailItem.getCardList();
            pokerLayout.setVisibility(View.VISIBLE);
            pokerLayout.setChild2Big();
            if (!TextUtils.isEmpty(cardListStr)) {
                // The card list is comma-separated integers, so "3,12" becomes Poker(3) and
                // Poker(12). A part that is not a number makes parseInt throw
                // NumberFormatException.
                List<String> cardList = Arrays.asList(cardListStr.split(","));
                baijialePointNumView.setVisibility(View.VISIBLE);
                List<Poker> pokerList = Stream.of(cardList).map(value -> new Poker(Integer.parseInt(value))).collect(Collectors.toList());
                pokerLayout.showStartCard(pokerList, surplusPokerJackView);
                // The point view gets the raw string parts along with the item's digit value.
                baijialePointNumView.setPokerPointList(cardList, baijialeResultDetailItem.getDigit());
            }
        } else {
            pokerLayout.removeAllViews();
            pokerLayout.setVisibility(View.GONE);
            baijialePointNumView.goneChilds();
            baijialePointNumView.setVisibility(View.GONE);
        }
    }

    @Override
    public LiveBetGamePluginFragmentPresenter getPresenter() {
        // Exposes the injected presenter, which is null before initViewData has run.
        return liveGameFragmentPresenter;
    }
}
