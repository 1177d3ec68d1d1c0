/*
 * Collects a player's dice stakes for one round in three maps: points, sums and the other bet
 * types. Each stake added is checked against the game coins held, a minimum for the round's first
 * stake and a ceiling on the round total. The round is then sent to the server as either a dice
 * request or a russian bet request. attachView must run before init, because init and cleatBet
 * push coin figures to the view, and the EventBus registration is what delivers the live-account
 * answer those calls ask for. Each select method returns the key's running stake in chips with a
 * status, and the maps stay filled after sending until cleatBet starts a new round.
 */
package com.galvaro.jufun.presenter;

import android.content.Intent;
import android.widget.Toast;

import com.annimon.stream.Stream;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.socket.SocketDefine;
import com.galvaro.jufun.data.api.socket.request.DiceBetInfo;
import com.galvaro.jufun.data.api.socket.request.DiceBetRequest;
import com.galvaro.jufun.data.api.socket.request.RussianBetInfo;
import com.galvaro.jufun.data.api.socket.request.RussianBetRequest;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.QueryLiveAccountResponseEvent;
import com.galvaro.jufun.game.BetResult;
import com.galvaro.jufun.game.BetResultType;
import com.galvaro.jufun.listener.OnBackPressedListener;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.activity.GameRulesActivity;
import com.galvaro.jufun.view.impl.DiceBetView;

import io.realm.Realm;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiceBetDialogPresenter extends BasePresenter<DiceBetView> {
  /**
   * Coins staked per sum, keyed by the sum as a decimal string.
   */
  private Map<String, Integer> zhBetMap = new HashMap<>();
  /**
   * Coins staked per point, keyed by the point as a string; russianBet also stores ZERO and
   * ZEROODD stakes here under "0" and "-1".
   */
  private Map<String, Integer> dsBetMap = new HashMap<>();
  private Map<SocketDefine.OtherDiceBetType, Integer> otherBetMap = new HashMap<>();
  /**
   * Total coins staked this round over all three maps; both the balance check and the ceiling
   * check add the new stake to it.
   */
  private long currentBetCoin = 0;
  private OnBackPressedListener mOnBackPressedListener;
  /**
   * Minimum for the round's first stake; zero or less turns the minimum off.
   */
  private int betLower;
  /**
   * Ceiling on currentBetCoin for the whole round, not per key; zero or less turns checkUpper off.
   */
  private int betUpper;
  private String roomId;
  private int gameId;
  private UserDetailInfo userDetailInfo;
  private int playerCoinLower;
  /**
   * Shared by all three maps, so only the round's first stake, on whatever key, can be raised to
   * betLower; cleatBet sets it back to true.
   */
  private boolean isFirstAddCoin = true;
  private Realm mainThreadRealm;

  /**
   * Coins in one chip: getAddCoin starts from it, and stakes are reported divided by it, so 300
   * coins is reported as 3.
   */
  private static final int BASE_BET_SIZE = 100;

  @Override
  public void attachView(DiceBetView mvpView) {
    super.attachView(mvpView);
    // Opened on each attach and closed in detachView.
    mainThreadRealm = Realm.getDefaultInstance();
    // Registered while the view is attached, so the account answer asked for in init reaches
    // onLiveAccountChanged.
    EventBus.getDefault().register(this);
  }

  /**
   * Resets the round and stores the room limits. Cached user details, if any, are shown at once,
   * while the live-account query refreshes the balance later through onLiveAccountChanged.
   */
  public void init(String roomId, int gameId, int betLower, int betUpper, int playerCoinLower) {
    cleatBet();
    this.roomId = roomId;
    this.gameId = gameId;
    this.betLower = betLower;
    this.betUpper = betUpper;
    this.playerCoinLower = playerCoinLower;
    userDetailInfo = Config.getUserDetail();
    if (userDetailInfo == null) {
      DataClient.queryLiveAccount(roomId);
    } else {
      DataClient.queryLiveAccount(roomId);
      getMvpView().setCoinNum(userDetailInfo.getUserAccount().getGameCoinCurrNum(), currentBetCoin);
    }
  }

  /**
   * 选择点数投注
   */
  public BetResult selectPointTab(int num, int repeatNum) {
    // Without cached user details no balance is known, so nothing is staked.
    if (userDetailInfo == null) {
      return new BetResult(0, BetResultType.SHOAT);
    }
    int addCoin = getAddCoin(repeatNum);
    // When the balance is short, the key's current chips are reported unchanged with SHOAT, and
    // the maps and total are not touched.
    if (checkBalance(addCoin)) {
      if (dsBetMap.get(String.valueOf(num)) == null) {
        return new BetResult(0, BetResultType.SHOAT);
      } else {
        return new BetResult(dsBetMap.get(String.valueOf(num)) / BASE_BET_SIZE, BetResultType.SHOAT);
      }
    }
    // First stake on this key. If it is also the round's first stake and a minimum is set, the
    // stake becomes betLower after a balance check on that amount. For example, with betLower 500
    // and only 300 coins held, the result is 0 with SHOAT.
    if (dsBetMap.get(String.valueOf(num)) == null) {
      //首次下此点数注
      if (betLower > 0 && isFirstAddCoin) {//最低投注
        if (checkBalance(betLower)) {
          return new BetResult(0, BetResultType.SHOAT);
        }
        isFirstAddCoin = false;
        addCoin = betLower;
      }
      // The ceiling counts the whole round. With betUpper 1000 and 900 already staked, a 200 stake
      // is refused even on a new key.
      if (betUpper > 0 && checkUpper(addCoin)) {
        return new BetResult(0, BetResultType.SHOAT);
      }
    } else {
      if (betUpper > 0 && checkUpper(addCoin)) {
        return new BetResult(dsBetMap.get(String.valueOf(num)) / BASE_BET_SIZE, BetResultType.SHOAT);
      }
    }
    // Adds to the key's stake. For example, 200 already on point 4 plus 100 stores 300, and 3 is
    // returned.
    if (dsBetMap.get(String.valueOf(num)) != null) {
      dsBetMap.put(String.valueOf(num), dsBetMap.get(String.valueOf(num)) + addCoin);
    } else {
      dsBetMap.put(String.valueOf(num), addCoin);
    }
    currentBetCoin = currentBetCoin + addCoin;
    getMvpView().setCoinNum(userDetailInfo.getUserAccount().getGameCoinCurrNum(), currentBetCoin);
    return new BetResult(dsBetMap.get(String.valueOf(num)) / BASE_BET_SIZE, BetResultType.SUCCESS);
  }

  /**
   * 选择总和投注
   */
  public BetResult selectSumTab(int num, int repeatNum) {
    // Same flow as selectPointTab, applied to zhBetMap keyed by the sum.
    if (userDetailInfo == null) {
      return new BetResult(0, BetResultType.SHOAT);
    }
    int addCoin = getAddCoin(repeatNum);
    if (checkBalance(addCoin)) {
      if (zhBetMap.get(String.valueOf(num)) == null) {
        return new BetResult(0, BetResultType.SHOAT);
      } else {
        return new BetResult(zhBetMap.get(String.valueOf(num)) / BASE_BET_SIZE, BetResultType.SHOAT);
      }
    }
    if (zhBetMap.get(String.valueOf(num)) == null) {
      //首次下此点数注
      if (betLower > 0 && isFirstAddCoin) {//最低投注
        if (checkBalance(betLower)) {
          return new BetResult(0, BetResultType.SHOAT);
        }
        isFirstAddCoin = false;
        addCoin = betLower;
      }
      // A refused first stake on this sum reports 0, since nothing is stored yet.
      if (betUpper > 0 && checkUpper(addCoin)) {
        return new BetResult(0, BetResultType.SHOAT);
      }
    } else {
      if (betUpper > 0 && checkUpper(addCoin)) {
        return new BetResult(zhBetMap.get(String.valueOf(num)) / BASE_BET_SIZE, BetResultType.SHOAT);
      }
    }
    if (zhBetMap.get(String.valueOf(num)) != null) {
      zhBetMap.put(String.valueOf(num), zhBetMap.get(String.valueOf(num)) + addCoin);
    } else {
      zhBetMap.put(String.valueOf(num), addCoin);
    }
    currentBetCoin = currentBetCoin + addCoin;
    getMvpView().setCoinNum(userDetailInfo.getUserAccount().getGameCoinCurrNum(), currentBetCoin);
    return new BetResult(zhBetMap.get(String.valueOf(num)) / BASE_BET_SIZE, BetResultType.SUCCESS);
  }

  /**
   * 选择其他投注
   */
  public BetResult selectOtherTab(SocketDefine.OtherDiceBetType erDiceBetType, int repeatNum) {
    // Same flow as selectPointTab, applied to otherBetMap keyed by the bet type.
    if (userDetailInfo == null) {
      return new BetResult(0, BetResultType.SHOAT);
    }
    int addCoin = getAddCoin(repeatNum);
    if (checkBalance(addCoin)) {
      if (otherBetMap.get(erDiceBetType) == null) {
        return new BetResult(0, BetResultType.SHOAT);
      } else {
        return new BetResult(otherBetMap.get(erDiceBetType) / BASE_BET_SIZE, BetResultType.SHOAT);
      }
    }
    if (otherBetMap.get(erDiceBetType) == null) {
      //首次下此点数注
      if (betLower > 0 && isFirstAddCoin) {//最低投注
        if (checkBalance(betLower)) {
          return new BetResult(0, BetResultType.SHOAT);
        }
        isFirstAddCoin = false;
        addCoin = betLower;
      }
      if (betUpper > 0 && checkUpper(addCoin)) {
        return new BetResult(0, BetResultType.SHOAT);
      }
    } else {
      // An existing stake that would pass the ceiling is reported at its current chips.
      if (betUpper > 0 && checkUpper(addCoin)) {
        return new BetResult(otherBetMap.get(erDiceBetType) / BASE_BET_SIZE, BetResultType.SHOAT);
      }
    }
    if (otherBetMap.get(erDiceBetType) != null) {
      otherBetMap.put(erDiceBetType, otherBetMap.get(erDiceBetType) + addCoin);
    } else {
      otherBetMap.put(erDiceBetType, addCoin);
    }
    currentBetCoin = currentBetCoin + addCoin;
    getMvpView().setCoinNum(userDetailInfo.getUserAccount().getGameCoinCurrNum(), currentBetCoin);
    return new BetResult(otherBetMap.get(erDiceBetType) / BASE_BET_SIZE, BetResultType.SUCCESS);
  }

  /**
   * Shows a toast and returns true when the round total plus addCoin would exceed the game coins
   * held.
   */
  private boolean checkBalance(int addCoin) {
    //余额不足
    if (currentBetCoin + addCoin > userDetailInfo.getUserAccount().getGameCoinCurrNum()) {
      Toast.makeText(getMvpView().getContext(),
          getMvpView().getContext().getString(R.string.coin_shoat_un_bet_des), Toast.LENGTH_SHORT)
          .show();
      return true;
    }
    return false;
  }

  /**
   * Shows the formatted ceiling toast and returns true when the round total plus addCoin would
   * pass betUpper.
   */
  private boolean checkUpper(int addCoin) {
    //投注上限
    if (currentBetCoin + addCoin > betUpper) {
      Toast.makeText(getMvpView().getContext(),
          String.format(getMvpView().getContext().getString(R.string.bet_upper_des), betUpper),
          Toast.LENGTH_SHORT).show();
      return true;
    }
    return false;
  }

  /**
   * Doubles the base chip once per five repeats, but only when repeatNum is an exact multiple of
   * five. So 0 to 4 or 7 give 100, 5 gives 200, 10 gives 400 and 15 gives 800.
   */
  private int getAddCoin(int repeatNum) {
    int addCoin = BASE_BET_SIZE;
    for (int i = 0; i < repeatNum / 5; i++) {
      if (repeatNum % 5 == 0 && repeatNum >= 5) {
        addCoin = addCoin * 2;
      }
    }
    return addCoin;
  }

  /**
   * Empties all three maps, zeroes the total and re-arms the first-stake minimum. It then re-reads
   * the cached user details and asks for a fresh balance, which needs an attached view when
   * details are cached.
   */
  public void cleatBet() {
    dsBetMap.clear();
    otherBetMap.clear();
    zhBetMap.clear();
    currentBetCoin = 0;
    isFirstAddCoin = true;
    userDetailInfo = Config.getUserDetail();
    if (userDetailInfo == null) {
      DataClient.queryLiveAccount(roomId);
    } else {
      DataClient.queryLiveAccount(roomId);
      getMvpView().setCoinNum(userDetailInfo.getUserAccount().getGameCoinCurrNum(), currentBetCoin);
    }
  }

  public boolean russianBet() {
    // Refuses with a toast when nothing has been staked; the toast is skipped without a view.
    if (dsBetMap.isEmpty() && otherBetMap.isEmpty() && zhBetMap.isEmpty()) {
      if (getMvpView() != null) {
        Toast.makeText(getMvpView().getContext(), R.string.bet_first, Toast.LENGTH_SHORT).show();
      }
      return false;
    }
    // Odd and even stakes go into the colour field, and big, small and triple stakes into the
    // shuttle field, each under a fixed code.
    RussianBetInfo.Builder diceBetBuilder = new RussianBetInfo.Builder();
    diceBetBuilder.setGameId(gameId);
    Stream.of(otherBetMap).forEach(stringIntegerEntry -> {
      switch (stringIntegerEntry.getKey()) {
        case DAN_SHU://单数
          diceBetBuilder.setColorContent("2", stringIntegerEntry.getValue());
          break;
        case SHUANG_SHU://双数
          diceBetBuilder.setColorContent("1", stringIntegerEntry.getValue());
          break;
        case DA://大
          diceBetBuilder.setShuttle("3", stringIntegerEntry.getValue());
          break;
        case XIAO://小
          diceBetBuilder.setShuttle("1", stringIntegerEntry.getValue());
          break;
        case BAOZI:
          diceBetBuilder.setShuttle("2", stringIntegerEntry.getValue());
          break;
        case ZERO:
          // ZERO and ZEROODD are written into the point map, so they are sent with the point
          // stakes and stay in dsBetMap until cleatBet.
          dsBetMap.put("0", stringIntegerEntry.getValue());
          break;
        case ZEROODD:
          dsBetMap.put("-1", stringIntegerEntry.getValue());
          break;
      }
    });
    if (dsBetMap != null && !dsBetMap.isEmpty()) {
      diceBetBuilder.setdCoinCountMap(dsBetMap);
    }
    RussianBetInfo russianBetInfo = diceBetBuilder.build();
    RussianBetRequest request = new RussianBetRequest(russianBetInfo, roomId);
    DataClient.bet(request);
    return true;
  }

  /**
   * 投注
   */
  public boolean bet() {
    // Refuses with a toast when all three maps are empty.
    if (dsBetMap.isEmpty() && otherBetMap.isEmpty() && zhBetMap.isEmpty()) {
      if (getMvpView() != null) {
        Toast.makeText(getMvpView().getContext(), R.string.bet_first, Toast.LENGTH_SHORT).show();
      }
      return false;
    }
    DiceBetInfo.Builder diceBetBuilder = new DiceBetInfo.Builder();
    // An empty map is left off the builder.
    if (!dsBetMap.isEmpty()) {
      diceBetBuilder.setDianShuCoinCountMap(dsBetMap);
    }
    if (!zhBetMap.isEmpty()) {
      diceBetBuilder.setZongHeCoinCountMap(zhBetMap);
    }
    // Each other bet type gets its own builder field; ZERO and ZEROODD have no case here, so those
    // stakes are not part of a dice request.
    Stream.of(otherBetMap).forEach(stringIntegerEntry -> {
      switch (stringIntegerEntry.getKey()) {
        case DAN_SHU:
          diceBetBuilder.setDanShuCoinCount(stringIntegerEntry.getValue());
          break;
        case SHUANG_SHU:
          diceBetBuilder.setShuangShuCoinCount(stringIntegerEntry.getValue());
          break;
        case DA:
          diceBetBuilder.setDaCoinCount(stringIntegerEntry.getValue());
          break;
        case XIAO:
          diceBetBuilder.setXiaoCoinCount(stringIntegerEntry.getValue());
          break;
        case BAOZI:
          diceBetBuilder.setBaoZiCoinCount(stringIntegerEntry.getValue());
          break;
      }
    });
    // The maps stay filled after sending; cleatBet clears them for the next round.
    DiceBetRequest request = new DiceBetRequest(diceBetBuilder.build(), roomId);
    DataClient.bet(request);
    return true;
  }

  /**
   * 查询钱包余额
   */
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLiveAccountChanged(QueryLiveAccountResponseEvent event) {
    // Shows the server total and writes it into the cached user details, so later balance checks
    // in the select methods use it. Details missing at init are taken from the cache here.
    getMvpView().setCoinNum(event.getLiveAccountResponse().getTotalCoins(), currentBetCoin);
    if (userDetailInfo == null) {
      userDetailInfo = Config.getUserDetail();
    }
    if (userDetailInfo != null) {
      userDetailInfo.getUserAccount().setGameCoinCurrNum(event.getLiveAccountResponse().getTotalCoins());
      Config.saveUserDetail(userDetailInfo);
    }
  }

  public void showGameRules() {
    // Opens the rules screen for the gameId stored by init.
    Intent intentToLaunch = GameRulesActivity.getCallingIntent(getMvpView().getContext(), gameId);
    getMvpView().getContext().startActivity(intentToLaunch);
  }

  public void unBetting() {
    // Asks the server to cancel this room's stakes; the local maps and total are not changed.
    DataClient.unbetting(roomId);
  }

  /**
   * Removes the bus subscription made in attachView before the base detach. It then closes the
   * Realm and drops the reference, so a second detach skips the close.
   */
  @Override
  public void detachView() {
    if (mOnBackPressedListener != null) {
      ((BaseActivity) getMvpView().getContext()).removeOnBackPressedListener(mOnBackPressedListener);
    }
    EventBus.getDefault().unregister(this);
    super.detachView();
    if (mainThreadRealm != null && !mainThreadRealm.isClosed()) {
      mainThreadRealm.close();
      mainThreadRealm = null;
    }
  }
}
