/*
 * Lets a betting dialog place one fixed stake per round, equal to the room's betLower, checked
 * against the user's coin balance, and sends it over DataClient. init clears the round, takes the
 * user detail from UserService and requests the live account; the reply reaches
 * onLiveAccountChanged through EventBus and refreshes the shown balance and the saved detail.
 * selectBet sets the stake once per round, cleatBet re-arms it, and bet sends it. A default Realm
 * instance is held between attachView and detachView.
 */
package com.galvaro.jufun.view.customview.customDialog.presenter;

import android.content.Intent;
import android.widget.Toast;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.socket.request.BaijialeBetInfo;
import com.galvaro.jufun.data.api.socket.request.BaijialeBetRequest;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.QueryLiveAccountResponseEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.UserService;
import com.galvaro.jufun.view.activity.GameRulesActivity;
import com.galvaro.jufun.view.impl.BlackJackBetView;

import io.realm.Realm;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HappyBullBetPresenter extends BasePresenter<BlackJackBetView> {

    public static final int BASE_BET_SIZE = 100;//最小基础筹码数量

    private long currentBetCoin = 0;//当前下注金币数量

    private UserDetailInfo userDetailInfo;

    private int normalBetCoin;//普通下注
    private int luckyBetCoin;//幸运下注

    private String roomId;
    private int gameId;

    private int betLower;
    private int betUpper;
    private int playerCoinLower;
    /**
     * Stays true until selectBet accepts a stake and becomes true again on cleatBet.
     */
    private boolean isFirstAddCoin = true;

    private Realm mainThreadRealm;

    @Override
    public void attachView(BlackJackBetView mvpView) {
        super.attachView(mvpView);
        // Kept open until detachView closes it.
        mainThreadRealm = Realm.getDefaultInstance();
        // Registered while the view is attached, so the account answer asked for in init reaches
        // onLiveAccountChanged.
        EventBus.getDefault().register(this);

    }

    public void init(String rooId, int gameId, int betLower, int betUpper, int playerCoinLower) {
        cleatBet();
        this.roomId = rooId;
        this.gameId = gameId;
        this.betLower = betLower;
        this.betUpper = betUpper;
        this.playerCoinLower = playerCoinLower;
        // The detail comes from UserService; when it is present, the view shows its balance before
        // the server reply.
        userDetailInfo = UserService.getInstance().getUserDetailInfo();

        if (userDetailInfo == null) {
            DataClient.queryLiveAccount(rooId);
        } else {
            DataClient.queryLiveAccount(rooId);
            if (getMvpView() != null)
                getMvpView().setCoinNum(userDetailInfo.getUserAccount().getGameCoinCurrNum(), currentBetCoin);

        }
    }

    /**
     * Only the first call after cleatBet sets the stake; later calls do nothing until the round is
     * cleared. A stake above the balance is refused.
     */
    public void selectBet() {
       if(isFirstAddCoin){
            // The lookup is repeated here because init may have found no detail.
            if (userDetailInfo == null)
                userDetailInfo = UserService.getInstance().getUserDetailInfo();
            if (userDetailInfo == null)
                return;
            // With betLower 200 and a balance of 150, the stake is refused with a toast and the
            // flag stays set, so a later call can try again.
            if (currentBetCoin + betLower > userDetailInfo.getUserAccount().getGameCoinCurrNum()) {
                if (getMvpView() != null) {
                    Toast.makeText(getMvpView().getContext(), getMvpView().getContext().getString(R.string.coin_shoat_un_bet_des), Toast.LENGTH_SHORT).show();
                }
                return;
            }
                isFirstAddCoin = false;
                // The stake is assigned, not added: normalBetCoin and currentBetCoin both become
                // betLower.
                normalBetCoin = betLower;
                currentBetCoin = betLower;
            if (getMvpView() != null)
                getMvpView().setCoinNum(userDetailInfo.getUserAccount().getGameCoinCurrNum(), currentBetCoin);
        }
    }

    /**
     * Resets the round so the next selectBet can set the stake again; the view is not refreshed.
     */
    public void cleatBet() {
        currentBetCoin = 0;
        normalBetCoin = 0;
        luckyBetCoin = 0;
        isFirstAddCoin = true;
    }

    /**
     * normalBetCoin only decides whether to send; the request carries betLower itself with no
     * second stake, and true means it was handed to DataClient.
     */
    public boolean bet() {
        if (normalBetCoin <= 0) {
            if (getMvpView() != null)
                Toast.makeText(getMvpView().getContext(), R.string.bet_first, Toast.LENGTH_SHORT).show();
            return false;
        } else
            DataClient.bet(new BaijialeBetRequest(new BaijialeBetInfo(betLower,null), roomId));
        return true;
    }

    /**
     * Runs on the main thread. It shows the server total and, when a user detail was already
     * loaded, writes that total into it and saves it through Config. Unlike selectBet, it does not
     * load a missing detail, and without a view nothing is updated.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onLiveAccountChanged(QueryLiveAccountResponseEvent event) {
        if (getMvpView() != null) {
            getMvpView().setCoinNum(event.getLiveAccountResponse().getTotalCoins(), currentBetCoin);

            if(userDetailInfo!=null){
                userDetailInfo.getUserAccount().setGameCoinCurrNum(event.getLiveAccountResponse().getTotalCoins());
                Config.saveUserDetail(userDetailInfo);
            }

        }
    }

    /**
     * Starts the rules screen for the gameId from init when a view is attached.
     */
    public void showGameRules() {
        if (getMvpView() != null) {
            Intent intent = GameRulesActivity.getCallingIntent(getMvpView().getContext(), gameId);
            getMvpView().getContext().startActivity(intent);
        }
    }

    /**
     * Asks the server to withdraw the bet in the init room; the local stake is left unchanged.
     */
    public void unBetting() {
        DataClient.unbetting(roomId);
    }

    @Override
    public void detachView() {
        // Removes the EventBus registration made in attachView.
        EventBus.getDefault().unregister(this);
        super.detachView();
        // Closes the Realm opened in attachView, skipping one that is already closed.
        if (mainThreadRealm != null && !mainThreadRealm.isClosed()) {
            mainThreadRealm.close();
            mainThreadRealm = null;
        }
    }
}
