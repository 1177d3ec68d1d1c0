/*
 * Stages a bet amount for a Texas Hold'em room, then sends it. init stores the room limits and
 * starts a live account query. The answer reaches onLiveAccountChanged through EventBus and
 * refreshes the cached coin total that selectBet and betMax check against. selectBet adds doubling
 * chip amounts to the staged sum, betMax replaces the sum with the cap or the whole total,
 * cleatBet and resetNormal zero it, and bet sends it. attachView must run before init so the
 * answer is received, and detachView undoes the registration and closes the Realm.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import android.content.Intent;
import android.widget.Toast;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.socket.request.RaiseRequest;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.QueryLiveAccountResponseEvent;
import com.galvaro.jufun.event.TexasBetDialogDismissEvent;
import com.galvaro.jufun.game.BetResult;
import com.galvaro.jufun.game.BetResultType;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.activity.GameRulesActivity;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TexasHoldemBetPresenter extends BasePresenter<TexasHoldemBetView> {
    /**
     * Unit for the counts in every BetResult: 700 staged coins are reported as 7, and integer
     * division drops any remainder, so 750 is also 7.
     */
    public final static int BASE_BET_SIZE = 100;//最小下注额
    /**
     * Running sum of selectBet additions only; betMax leaves it alone, so after an all-in it can
     * differ from currentBetCoin.
     */
    private long normalBetCoin;//本次下注数量
    /**
     * The amount bet() sends, and the sum the limit checks in selectBet add each pick to.
     */
    private long currentBetCoin = 0;//当前筹码金币总数
    /**
     * Copied from init and sent in each RaiseRequest; account refreshes do not change it.
     */
    private int userCoins;//用户当前总金币
    private int gameId;
    private String roomId;
    /**
     * When positive, the first pick after a clear stages this amount instead of the chip value.
     */
    private int betLower;//下注下限
    /**
     * Zero means no cap: selectBet skips the upper check and betMax stages the whole coin total.
     */
    private int betUpper;//下注上限
    private boolean isFirstAddCoin = true;
    private boolean isPlayer;//是否是玩家
    private int playerCoinLower;//成为玩家的最低入场费用
    /**
     * Cached account; while it is null, selectBet and betMax only report the current sum as short.
     */
    private UserDetailInfo userDetailInfo;

    private Realm mainThreadRealm;

    @Override
    public void attachView(TexasHoldemBetView mvpView) {
        super.attachView(mvpView);
        mainThreadRealm = Realm.getDefaultInstance();
        // Registered while the view is attached, so the account answer asked for in init reaches
        // onLiveAccountChanged.
        EventBus.getDefault().register(this);
    }

    public void init(String roomId, int gameId, int betLower, int betUpper, int playerCoinLower, int userCoins, boolean isPlayer) {
        // Zeroes the staged amounts so each room starts from nothing and betLower applies again to
        // the first pick.
        cleatBet();
        this.roomId = roomId;
        this.gameId = gameId;
        this.betLower = betLower;
        this.betUpper = betUpper;
        this.playerCoinLower = playerCoinLower;
        this.userCoins = userCoins;
        this.isPlayer = isPlayer;
        KratosApplication.getUserData(); //初始化配置
        //如果没拿到再从服务器上重新请求
        userDetailInfo = Config.getUserDetail();
        // Both branches ask the server; with a cached detail the view gets that total at once,
        // paired with the just-cleared staged amount of 0, before the answer arrives.
        if (userDetailInfo == null) {
            DataClient.queryLiveAccount(roomId);
        } else {
            DataClient.queryLiveAccount(roomId);
            if (getMvpView() != null) {
                getMvpView().setCoinNum(userDetailInfo.getUserAccount().getGameCoinCurrNum(), currentBetCoin);
            }
        }
    }

    /**
     * 选取下注籌碼
     *
     * @param baseNum
     */
    public BetResult selectBet(int baseNum) {
        if (userDetailInfo == null) {
            return new BetResult((int) (normalBetCoin / BASE_BET_SIZE), BetResultType.SHOAT);
        }
        int addCoin = getAddCoin(baseNum);
        // The flag is cleared before the limit checks, so a rejected first pick also uses up the
        // betLower substitution.
        if (betLower > 0 && isFirstAddCoin) {
            addCoin = betLower;
            isFirstAddCoin = false;
        }

        // Limits test the sum after this pick: with 900 staged, a 200 pick and 1,000 coins, 1,100
        // exceeds the total and nothing is added.
        if (currentBetCoin + addCoin > userDetailInfo.getUserAccount().getGameCoinCurrNum() && getMvpView() != null) {
            Toast.makeText(getMvpView().getContext(), getMvpView().getContext().getString(R.string.coin_shoat_un_bet_des), Toast.LENGTH_SHORT).show();
            return new BetResult((int) (normalBetCoin / BASE_BET_SIZE), BetResultType.SHOAT);
        } else if (betUpper > 0 && currentBetCoin + addCoin > betUpper && getMvpView() != null) {
            Toast.makeText(getMvpView().getContext(), String.format(getMvpView().getContext().getString(R.string.bet_upper_des), betUpper), Toast.LENGTH_SHORT).show();
            return new BetResult((int) (normalBetCoin / BASE_BET_SIZE), BetResultType.SHOAT);
        } else {
            // The reported count comes from normalBetCoin, cast to int before dividing: 0 staged
            // plus a 200 pick gives 200 and a result of 2.
            int showValue = (int) (normalBetCoin += addCoin);
            currentBetCoin += addCoin;
            if (getMvpView() != null) {
                getMvpView().setCoinNum(userDetailInfo.getUserAccount().getGameCoinCurrNum(), currentBetCoin);
            }
            return new BetResult(showValue / BASE_BET_SIZE, BetResultType.SUCCESS);
        }
    }

    //梭哈
    public BetResult betMax() {
        // All-in sets the sent amount straight to betUpper, or to the whole coin total when
        // betUpper is 0, replacing staged picks instead of adding to them. normalBetCoin is left
        // as it is.
        if (userDetailInfo == null) {
            return new BetResult((int) (normalBetCoin / BASE_BET_SIZE), BetResultType.SHOAT);
        }
        if (betUpper > userDetailInfo.getUserAccount().getGameCoinCurrNum() && getMvpView() != null) {
            Toast.makeText(getMvpView().getContext(), getMvpView().getContext().getString(R.string.coin_shoat_un_bet_des), Toast.LENGTH_SHORT).show();
            return new BetResult((int) (normalBetCoin / BASE_BET_SIZE), BetResultType.SHOAT);
        } else {
            // Example: betUpper 0 with 5,050 coins stages 5050 and returns 50; betUpper 2,000 with
            // 5,050 coins stages 2000 and returns 20.
            currentBetCoin = betUpper > 0 ? betUpper : userDetailInfo.getUserAccount().getGameCoinCurrNum();
            if (getMvpView() != null) {
                getMvpView().setCoinNum(userDetailInfo.getUserAccount().getGameCoinCurrNum(), currentBetCoin);
            }
            return new BetResult((int) (currentBetCoin / BASE_BET_SIZE), BetResultType.SUCCESS);
        }
    }

    /**
     * Doubles 100 once per five in baseNum, but only when baseNum is a positive multiple of five:
     * 5 gives 200, 10 gives 400, and 7, 0 or a negative value gives 100.
     */
    private int getAddCoin(int baseNum) {
        int addCoin = BASE_BET_SIZE;
        for (int i = 0; i < baseNum / 5; i++) {
            if (baseNum % 5 == 0 && baseNum >= 5) {
                addCoin = 2 * addCoin;
            }
        }
        return addCoin;
    }

    //清空本次下注记录
    public void cleatBet() {
        currentBetCoin = 0;
        normalBetCoin = 0;
        isFirstAddCoin = true;

    }

    //重置正常金额
    public long resetNormal() {
        cleatBet();
        if (getMvpView() != null && userDetailInfo != null) {
            getMvpView().setCoinNum(userDetailInfo.getUserAccount().getGameCoinCurrNum(), currentBetCoin);
        }
        // Always 0 here, since cleatBet has just zeroed it.
        return currentBetCoin;

    }

    //下注
    public boolean bet() {
        // currentBetCoin, the amount to send, decides whether anything was staged.
        if (currentBetCoin <= 0) {
            if (getMvpView() != null) {
                Toast.makeText(getMvpView().getContext(), R.string.bet_first, Toast.LENGTH_SHORT).show();
            }
            return false;
        }else{
            // Sends the staged amount together with the coin count from init; the staged values
            // stay as they are after sending.
            DataClient.bet(new RaiseRequest(currentBetCoin, userCoins, roomId));
            EventBus.getDefault().post(new TexasBetDialogDismissEvent(roomId, isPlayer));
            return true;
        }
    }

    /**
     * Runs on the main thread. It writes the new total into the cached detail and saves it, so
     * later limit checks in selectBet use that total; details missing at init are taken from the
     * cache here. Nothing changes while no view is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveAccountChanged(QueryLiveAccountResponseEvent event) {
        //更新金币
        if (getMvpView() != null) {
            getMvpView().setCoinNum(event.getLiveAccountResponse().getTotalCoins(), currentBetCoin);
            if (userDetailInfo == null) {
                userDetailInfo = Config.getUserDetail();
            }
            if (userDetailInfo != null) {
                userDetailInfo.getUserAccount().setGameCoinCurrNum(event.getLiveAccountResponse().getTotalCoins());
                Config.saveUserDetail(userDetailInfo);
            }
        }

    }

    public void showGameRules() {
        if (getMvpView() != null) {
            // Opens the rules screen for the gameId set in init, and needs an attached view for
            // its Context.
            final Intent intentToLaunch = GameRulesActivity.getCallingIntent(getMvpView().getContext(), gameId);
            getMvpView().getContext().startActivity(intentToLaunch);
        }
    }

    public void unBetting() {
        // Sends for the roomId stored by the last init.
        DataClient.unbetting(roomId);
    }

    @Override
    public void detachView() {
        // Unregisters before the parent detaches, then closes the Realm opened in attachView so a
        // later attach opens a fresh one.
        EventBus.getDefault().unregister(this);
        super.detachView();
        if (mainThreadRealm != null && !mainThreadRealm.isClosed()) {
            mainThreadRealm.close();
            mainThreadRealm = null;
        }
    }
}
