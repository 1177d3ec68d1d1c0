/*
 * Shows the seat row for the dice, blackjack and baccarat game plugins in a live room, binding
 * occupied seats to BetGamePluginSeatItemView and the rest as empty seats. The slot count comes
 * from the number of seated users, and each occupied seat is bound with data chosen by gameType:
 * bet info from betInfoMap cast to the game's type, plus card info for blackjack or a result
 * detail for baccarat. Taps post ClickSeatUserEvent for a seated user or PreAddSeatEvent for an
 * empty slot on EventBus. setSeatUserList and setSuperJackView change state without notifying, so
 * the caller must refresh.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.socket.request.BaijialeBetInfo;
import com.galvaro.jufun.data.api.socket.request.BlackJackBetInfo;
import com.galvaro.jufun.data.api.socket.request.DiceBetInfo;
import com.galvaro.jufun.data.api.socket.response.BettingResponse;
import com.galvaro.jufun.data.api.socket.response.BlackJackCardInfo;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.event.ClickSeatUserEvent;
import com.galvaro.jufun.event.PreAddSeatEvent;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.game.baijiale.data.response.BaijialeResultDetailItem;
import com.galvaro.jufun.view.customview.BetGamePluginSeatItemView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播室里的座位列表Adapter
 */
public class LiveGamePluginSeatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context context;
  private List<SeatUser> seatUserList;
  /**
   * Values of mixed types keyed by the user id as a string; each is cast in onBindViewHolder to
   * the bet info type of the current game, so a value of another type throws ClassCastException.
   */
  private Map<String, Object> betInfoMap;
  /**
   * Keyed by the int user id; an entry means that seated user is betting.
   */
  private SparseArray<BettingResponse> bettingResponseSparseArray;
  //超级21点按钮
  private View superJackView;
  //21点的牌
  private Map<String, BlackJackCardInfo> cardInfoMap;
  //百家乐 结果详情Map
  private Map<String, BaijialeResultDetailItem> baijialeResultDetailItemMap;
  /**
   * Chooses which setUser overload and which extra maps are used for each seat.
   */
  private GameType gameType;

  /**
   * @param context
   * @param seatUserList   座位用户列表
   * @param gameType       游戏类型
   * @param betInfoMap     投注信息
   */
  public LiveGamePluginSeatListAdapter(Context context, List<SeatUser> seatUserList,
     SparseArray<BettingResponse> bettingResponseSparseArray, GameType gameType,
     Map<String, Object> betInfoMap, Map<String, BlackJackCardInfo> cardInfoMap,
     Map<String, BaijialeResultDetailItem> baijialeResultDetailItemMap) {
    this.context = context;
    this.seatUserList = seatUserList;
    this.betInfoMap = betInfoMap;
    this.cardInfoMap = cardInfoMap;
    this.gameType = gameType;
    this.bettingResponseSparseArray = bettingResponseSparseArray;
    this.baijialeResultDetailItemMap = baijialeResultDetailItemMap;
  }

  /**
   * Set apart from the constructor, so until this is called blackjack and baccarat seats receive a
   * null view.
   */
  public final void setSuperJackView(View superJackView) {
    this.superJackView = superJackView;
  }

  @Override
  public int getItemCount() {
    // Slots by seated count: null, 0 or 1 gives 2; 2 gives 3; 3 gives 4; 4 or more gives 5. With 2
    // seated, positions 0 and 1 are occupied and position 2 is empty.
    int size = 2;
    if (seatUserList != null) {
      switch (seatUserList.size()) {
        case 0:
          size = 2;
          break;
        case 1:
          size = 2;
          break;
        case 2:
          size = 3;
          break;
        case 3:
          size = 4;
          break;
        default:
          size = 5;
          break;
      }
    }
    return size;
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
    // Positions beyond the seated list, or all positions when the list is null, render as empty
    // seats.
    if (seatUserList != null && seatUserList.size() >= (position + 1)) {
      final SeatUser seatUser = seatUserList.get(position);
      boolean isBetting = false;
      if (bettingResponseSparseArray != null && bettingResponseSparseArray.get(seatUser.getUserId()) != null) {
        isBetting = true;
      }
      // Game types other than the three below bind no seat data but still get the click listener.
      switch (gameType) {
        case DICE:
          // Dice seats get only bet info; a null map or missing key yields null.
          itemViewHolder.seatItemView.setUser(seatUser, betInfoMap == null ? null : (DiceBetInfo) betInfoMap.get(String.valueOf(seatUser.getUserId())), isBetting);
          break;
        case BLACK_JACK:
          // Blackjack seats also get that user's card info and the shared super blackjack view.
          itemViewHolder.seatItemView.setUser(seatUser, betInfoMap==null?null:(BlackJackBetInfo)betInfoMap.get(String.valueOf(seatUser.getUserId())),
             cardInfoMap==null?null:cardInfoMap.get(String.valueOf(seatUser.getUserId())),
              isBetting, superJackView);
          break;
        case BAIJIALE:
          // Baccarat seats get the user's result detail instead of cards, and also receive the
          // super blackjack view.
          itemViewHolder.seatItemView.setUser(seatUser,
              betInfoMap==null?null:(BaijialeBetInfo)betInfoMap.get(String.valueOf(seatUser.getUserId())),
              baijialeResultDetailItemMap==null?null:baijialeResultDetailItemMap.get(String.valueOf(seatUser.getUserId())),
              isBetting, superJackView);
          break;
      }
      itemViewHolder.seatItemView.setOnClickListener(view -> EventBus.getDefault().post(new ClickSeatUserEvent(seatUser)));
    } else {
      // Empty slots clear the view; tapping one asks to add a seat.
      itemViewHolder.seatItemView.setNull();
      itemViewHolder.seatItemView.setOnClickListener(view -> EventBus.getDefault().post(new PreAddSeatEvent()));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Each holder gets a new view built in code; parent is not used.
    BetGamePluginSeatItemView seatItemView = new BetGamePluginSeatItemView(context);
    return new ItemViewHolder(seatItemView);
  }

  @Override
  public int getItemViewType(int position) {
    return 0;
  }

  /**
   * 设置座位用户列表
   */
  public void setSeatUserList(List<SeatUser> seatUserList, SparseArray<BettingResponse> bettingResponseSparseArray,
     GameType gameType, Map<String, Object> betInfoMap, Map<String, BlackJackCardInfo> cardInfoMap,
                              Map<String, BaijialeResultDetailItem> baijialeResultDetailItemMap) {
    // All data sources are swapped together so the lookups stay consistent with the new seats; no
    // notify is made here.
    this.seatUserList = seatUserList;
    this.bettingResponseSparseArray = bettingResponseSparseArray;
    this.betInfoMap = betInfoMap;
    this.cardInfoMap = cardInfoMap;
    this.baijialeResultDetailItemMap = baijialeResultDetailItemMap;
    this.gameType = gameType;
  }

  /**
   * Keeps the seat view for reuse across binds.
   */
  private static class ItemViewHolder extends RecyclerView.ViewHolder {
    BetGamePluginSeatItemView seatItemView;

    public ItemViewHolder(BetGamePluginSeatItemView seatItemView) {
      super(seatItemView);
      this.seatItemView = seatItemView;
    }
  }
}
