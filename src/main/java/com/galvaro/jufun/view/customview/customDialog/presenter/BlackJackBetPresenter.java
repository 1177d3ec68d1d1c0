/*
 * Tracks the coins a betting dialog stakes on a normal and a lucky bet, checks each addition
 * against the cached coin balance and the room's upper limit, and sends the stakes over
 * DataClient. init clears the round, stores the room limits and requests the live account, whose
 * reply reaches onLiveAccountChanged through EventBus and updates both the view and the cached
 * user detail. selectBet, resetNormal and resetLucky adjust the totals and report the balance and
 * current stake through setCoinNum. bet sends either a blackjack request or, for the flappy bird
 * game id, a single-stake request. A default Realm instance is held between attachView and
 * detachView.
 */
package com.galvaro.jufun.view.customview.customDialog.presenter;

import android.content.Intent;
import android.widget.Toast;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.socket.request.BlackJackBetInfo;
import com.galvaro.jufun.data.api.socket.request.BlackJackBetRequest;
import com.galvaro.jufun.data.api.socket.request.FlappyBirdBetInfo;
import com.galvaro.jufun.data.api.socket.request.FlappyBirdRequest;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.QueryLiveAccountResponseEvent;
import com.galvaro.jufun.game.BetResult;
import com.galvaro.jufun.game.BetResultType;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.activity.GameRulesActivity;
import com.galvaro.jufun.view.customview.customDialog.BlackJackBetDialog;
import com.galvaro.jufun.view.impl.BlackJackBetView;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class BlackJackBetPresenter extends BasePresenter<BlackJackBetView> {

    public static final int BASE_BET_SIZE = 100;//最小基础筹码数量

    private long currentBetCoin = 0;//当前下注金币数量

    /**
     * Balance used by selectBet; while it is null, every addition is refused with SHOAT.
     */
    private UserDetailInfo userDetailInfo;

    private int normalBetCoin;//普通下注
    private int luckyBetCoin;//幸运下注

    private String roomId;
    private int gameId;

    /**
     * Set by init: a positive betLower becomes the first addition of a round, and a positive
     * betUpper caps currentBetCoin.
     */
    private int betLower;
    private int betUpper;
    private int playerCoinLower;
    /**
     * Re-armed by cleatBet and spent by the first selectBet of either kind.
     */
    private boolean isFirstAddCoin = true;

    private Realm mainThreadRealm;

    @Override
    public void attachView(BlackJackBetView mvpView) {
        super.attachView(mvpView);
        // Opened here and held until detachView closes it.
        mainThreadRealm = Realm.getDefaultInstance();
        // Registered while the view is attached, so the account answer asked for in init reaches
        // onLiveAccountChanged.
        EventBus.getDefault().register(this);
    }

    /**
     * Call after attachView. Resets the round and always requests the live account; a cached
     * detail lets the view show a balance before the reply arrives.
     */
    public void init(String rooId, int gameId, int betLower, int betUpper, int playerCoinLower) {
        cleatBet();
        this.roomId = rooId;
        this.gameId = gameId;
        this.betLower = betLower;
        this.betUpper = betUpper;
        this.playerCoinLower = playerCoinLower;
        KratosApplication.getUserData();
        userDetailInfo = Config.getUserDetail();
        if (userDetailInfo == null) {
            DataClient.queryLiveAccount(rooId);
        } else {
            DataClient.queryLiveAccount(rooId);
            if (getMvpView() != null)
                getMvpView().setCoinNum(userDetailInfo.getUserAccount().getGameCoinCurrNum(), currentBetCoin);

        }
    }


    /**
     * The step is getAddCoin(repeat), replaced on a round's first addition by a positive betLower:
     * with betLower 300, the first tap adds 300 and the next tap with repeat 0 adds 100. On
     * success, returns the chosen kind's total / 100; on refusal, returns SHOAT with normalBetCoin
     * / 100, so 250 reports 2.
     */
    public BetResult selectBet(BlackJackBetDialog.BlackJackBetType type, int repeat) {
        int addCoin = getAddCoin(repeat);

        switch (type) {
            case NORMAL:
                if (betLower > 0 && isFirstAddCoin) {
                    addCoin = betLower;
                    // Cleared before the checks below, so a refused first addition still uses up
                    // the betLower rule.
                    isFirstAddCoin = false;
                }
                break;
            case LUCKY:
                if (betLower > 0 && isFirstAddCoin) {
                    addCoin = betLower;
                    isFirstAddCoin = false;
                }
                break;
        }

        if (userDetailInfo == null)
            return new BetResult(normalBetCoin / 100, BetResultType.SHOAT);
        // Both checks add this step to the stake of both kinds and apply only while a view is
        // attached; with betUpper 1000 and 900 staked, a step of 200 is refused.
        if (currentBetCoin + addCoin > userDetailInfo.getUserAccount().getGameCoinCurrNum() && getMvpView() != null) {
            Toast.makeText(getMvpView().getContext(), getMvpView().getContext().getString(R.string.coin_shoat_un_bet_des), Toast.LENGTH_SHORT).show();
            return new BetResult(normalBetCoin / 100, BetResultType.SHOAT);
        } else if (betUpper > 0 && currentBetCoin + addCoin > betUpper && getMvpView() != null) {
            Toast.makeText(getMvpView().getContext(), String.format(getMvpView().getContext().getString(R.string.bet_upper_des), betUpper), Toast.LENGTH_SHORT).show();
            return new BetResult(normalBetCoin / 100, BetResultType.SHOAT);
        } else {
            int betCoin = 0;
            switch (type) {
                case NORMAL:
                    // Updates the kind's total and keeps it in betCoin for the returned result.
                    betCoin = normalBetCoin = normalBetCoin + addCoin;
                    break;
                case LUCKY:
                    betCoin = luckyBetCoin = luckyBetCoin + addCoin;
                    break;
            }
            // Keeps currentBetCoin equal to normalBetCoin plus luckyBetCoin, which resetLucky
            // depends on.
            currentBetCoin += addCoin;

            if (getMvpView() != null)
                getMvpView().setCoinNum(userDetailInfo.getUserAccount().getGameCoinCurrNum(), currentBetCoin);

            return new BetResult(betCoin / 100, BetResultType.SUCCESS);

        }
    }

    /**
     * A lucky stake may be placed only after a normal stake.
     */
    public boolean canBetLucky() {
        if (normalBetCoin > 0)
            return true;

        return false;
    }

    /**
     * Doubles BASE_BET_SIZE repeat / 5 times when repeat is a multiple of five, so repeat 15 gives
     * 800. Any other repeat leaves it at 100, as repeat 12 does.
     */
    private int getAddCoin(int repeat) {
        int addCoin = BASE_BET_SIZE;

        for (int i = 0; i < repeat / 5; i++) {
            if (repeat % 5 == 0 && repeat >= 5) {
                addCoin += addCoin;
            }
        }

        return addCoin;
    }

    /**
     * Zeroes both stakes and the total and re-arms the first-addition rule, without touching the
     * view.
     */
    public void cleatBet() {
        currentBetCoin = 0;
        normalBetCoin = 0;
        luckyBetCoin = 0;
        isFirstAddCoin = true;
    }

    /**
     * Drops the whole round, the lucky stake with it, shows the balance with a zero stake and
     * returns 0.
     */
    public long resetNormal() {
        cleatBet();
        if (getMvpView() != null && userDetailInfo != null)
            getMvpView().setCoinNum(userDetailInfo.getUserAccount().getGameCoinCurrNum(), currentBetCoin);
        return currentBetCoin;
    }

    /**
     * Takes the lucky stake out of the total, leaving the normal stake, which is returned.
     */
    public long resetLucky() {
        currentBetCoin -= luckyBetCoin;
        luckyBetCoin = 0;

        if (getMvpView() != null && userDetailInfo != null)
            getMvpView().setCoinNum(userDetailInfo.getUserAccount().getGameCoinCurrNum(), currentBetCoin);
        return currentBetCoin;
    }

    /**
     * A normal stake is required, otherwise a toast is shown and false returned. True only means
     * the request was passed to DataClient.
     */
    public boolean bet() {
        if (normalBetCoin <= 0) {
            if (getMvpView() != null)
                Toast.makeText(getMvpView().getContext(), R.string.bet_first, Toast.LENGTH_SHORT).show();
            return false;
        } else {
            // For the game id of GameType.FLAPPY_BIRD, only the normal stake is sent; a lucky
            // stake placed in the dialog is not part of that request.
            if (gameId == GameType.FLAPPY_BIRD.getCode())
                DataClient.bet(new FlappyBirdRequest(new FlappyBirdBetInfo(normalBetCoin), roomId));
            else
                DataClient.bet(new BlackJackBetRequest(new BlackJackBetInfo(normalBetCoin, luckyBetCoin > 0 ? luckyBetCoin : null), roomId));//normal and lucky

        }
        return true;
    }

    /**
     * Runs on the main thread so the view can be updated. The server total is also saved into the
     * cached user detail; details missing at init are taken from the cache here.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveAccountChanged(QueryLiveAccountResponseEvent event) {
        if (getMvpView() != null) {
            // The server total replaces the shown balance, while the stake shown is this round's
            // local total.
            getMvpView().setCoinNum(event.getLiveAccountResponse().getTotalCoins(), currentBetCoin);


            if (userDetailInfo == null)
                userDetailInfo = Config.getUserDetail();
            if (userDetailInfo != null) {
                userDetailInfo.getUserAccount().setGameCoinCurrNum(event.getLiveAccountResponse().getTotalCoins());
                Config.saveUserDetail(userDetailInfo);

            }

        }
    }

    /**
     * Starts the rules screen for the gameId from init; does nothing without a view.
     */
    public void showGameRules() {
        if (getMvpView() != null) {
            Intent intent = GameRulesActivity.getCallingIntent(getMvpView().getContext(), gameId);
            getMvpView().getContext().startActivity(intent);
        }
    }

    /**
     * Withdraws the bet in the init room on the server side; local totals are not reset.
     */
    public void unBetting() {
        DataClient.unbetting(roomId);
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        super.detachView();
        // Closes the Realm from attachView; the guard skips an instance that is already closed or
        // was never opened.
        if (mainThreadRealm != null && !mainThreadRealm.isClosed()) {
            mainThreadRealm.close();
            mainThreadRealm = null;
        }
    }
}
