/*
 * Keeps the dice result history and the player's coin figures for one room, updated from EventBus
 * events while the view is attached. A ShowBetHisPageEvent for a new room resets the list and the
 * profit, then requests both the history and the balance. Each later game result is parsed into a
 * DiceBetResult placed at the head of the list and also triggers a balance query. The answer to
 * that query overwrites the profit and total shown. Every result string must begin with three
 * digits, one per die.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.socket.response.GameResultResponse;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.DiceBetHisResponseEvent;
import com.galvaro.jufun.event.GameResultEvent;
import com.galvaro.jufun.event.QueryLiveAccountResponseEvent;
import com.galvaro.jufun.event.ShowBetHisPageEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.DiceBetHistoryView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class DiceBetHistoryFragmentPresenter extends BasePresenter<DiceBetHistoryView> {
  /**
   * Newest result first; every handler inserts at index 0.
   */
  private List<DiceBetResult> diceBetHis = new ArrayList<>();
  private long myAllCoin;
  /**
   * Profit shown for the room. It is summed from game results, then replaced by the server's
   * changed-coins figure on each account answer.
   */
  private long allProfit;
  private String roomId;
  /**
   * Key used to find this player's entry in a game result's coin map.
   */
  private int userId;
  private UserDetailInfo userDetailInfo;

  @Override
  public void attachView(DiceBetHistoryView mvpView) {
    super.attachView(mvpView);
    EventBus.getDefault().register(this);
  }

  public void init() {

  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void showBetHisPage(ShowBetHisPageEvent event) {
    // A repeat event for the current room is ignored, so the list is not reloaded.
    if (roomId != null && roomId.equals(event.getRoomId())) {
      return;
    }
    roomId = event.getRoomId();
    diceBetHis.clear();
    allProfit = 0;
    getMvpView().updateBetHistory(diceBetHis);
    DataClient.getDiceBetHis(roomId);
    userDetailInfo = Config.getUserDetail();
    if (userDetailInfo == null) {
      // Without cached details, the id comes from the application's user data, and the coin
      // figures arrive only with the account answer.
      userId = KratosApplication.getUserData().getUserId();
      DataClient.queryLiveAccount(roomId);
    } else {
      myAllCoin = userDetailInfo.getUserAccount().getGameCoinCurrNum();
      userId = userDetailInfo.getUserBasicInfo().getUserId();
      getMvpView().updateCoinData(allProfit, myAllCoin);
      DataClient.queryLiveAccount(roomId);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onGameResult(GameResultEvent event) {
    GameResultResponse gameResultResponse = event.getGameResultResponse();
    // The first three characters of desc are the three dice, so "456" gives 4, 5 and 6. A shorter
    // or non-digit string throws.
    diceBetHis.add(0,
        new DiceBetResult(Integer.parseInt(gameResultResponse.getDesc().substring(0, 1)),
            Integer.parseInt(gameResultResponse.getDesc().substring(1, 2)),
            Integer.parseInt(gameResultResponse.getDesc().substring(2, 3))));
    getMvpView().updateBetHistory(diceBetHis);
    // Only results with an entry for this player in the coin map change the profit.
    if (event.getGameResultResponse().getCoinsMap().containsKey(userId)) {
      allProfit += event.getGameResultResponse().getCoinsMap().get(userId);
      getMvpView().updateCoinData(allProfit, myAllCoin);
    }
    DataClient.queryLiveAccount(roomId);
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onLiveAccountChanged(QueryLiveAccountResponseEvent event) {
    // Replaces the summed profit with the server's figure.
    allProfit = event.getLiveAccountResponse().getGameCoinChanged();
    myAllCoin = event.getLiveAccountResponse().getTotalCoins();
    getMvpView().updateCoinData(allProfit, myAllCoin);
    if (userDetailInfo != null) {
      userDetailInfo.getUserAccount()
          .setGameCoinCurrNum(event.getLiveAccountResponse().getTotalCoins());
      Config.saveUserDetail(userDetailInfo);
    }
  }

  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onDiceBetHis(DiceBetHisResponseEvent event) {
    if (event.getDiceBetHisResponse().getDescList() != null) {
      // Each entry is inserted at the head in turn, so the list ends in reverse of descList order,
      // and the view is refreshed after every entry.
      Stream.of(event.getDiceBetHisResponse().getDescList()).forEach(desc -> {
        diceBetHis.add(0, new DiceBetResult(Integer.parseInt(desc.substring(0, 1)),
            Integer.parseInt(desc.substring(1, 2)), Integer.parseInt(desc.substring(2, 3))));
        getMvpView().updateBetHistory(diceBetHis);
      });
    }
  }

  @Override
  public void detachView() {
    super.detachView();
    EventBus.getDefault().unregister(this);
  }

  /**
   * Three dice values and their class. All three equal is BAOZI whatever the sum; otherwise a sum
   * above 10 is DA, and 10 or less is XIAO. For example, 3,3,3 gives BAOZI, 4,5,6 (sum 15) gives
   * DA, and 2,3,5 (sum 10) gives XIAO.
   */
  public class DiceBetResult {
    private final int first;
    private final int second;
    private final int third;
    private final DiceBetResultType diceBetResultType;

    public DiceBetResult(int first, int second, int third) {
      this.first = first;
      this.second = second;
      this.third = third;
      if (first == second && second == third) {
        diceBetResultType = DiceBetResultType.BAOZI;
      } else {
        if (first + second + third > 10) {
          diceBetResultType = DiceBetResultType.DA;
        } else {
          diceBetResultType = DiceBetResultType.XIAO;
        }
      }
    }

    public DiceBetResultType getDiceBetResultType() {
      return diceBetResultType;
    }

    public int getFirst() {
      return first;
    }

    public int getSecond() {
      return second;
    }

    public int getThird() {
      return third;
    }
  }

  public enum DiceBetResultType {
    DA,//大
    XIAO,//小
    BAOZI
  }
}
