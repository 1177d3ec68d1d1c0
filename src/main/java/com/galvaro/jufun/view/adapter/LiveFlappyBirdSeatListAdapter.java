/*
 * Shows the seat row for the Flappy Bird game in a live room, binding occupied seats from
 * seatUserList to FlappyBirdSeatItemView and filling the remaining slots with empty seats.
 * getItemCount decides how many slots exist from the number of seated users, and onBindViewHolder
 * picks occupied or empty by comparing the position with the list size. Taps go out over EventBus
 * as ClickSeatUserEvent for a seated user or PreAddSeatEvent for an empty slot. setSeatUserList
 * replaces every data source together but does not notify, so the caller must refresh.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.socket.request.FlappyBirdBetInfo;
import com.galvaro.jufun.data.api.socket.response.BettingResponse;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.event.ClickSeatUserEvent;
import com.galvaro.jufun.event.PreAddSeatEvent;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.view.customview.FlappyBirdSeatItemView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 直播室里的小鸟的座位列表Adapter
 */
public class LiveFlappyBirdSeatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

  private Context context;
  private List<SeatUser> seatUserList;
  /**
   * Bet info keyed by the user id written as a decimal string.
   */
  private Map<String, FlappyBirdBetInfo> flappyBirdBetInfoMap;
  /**
   * Keyed by the int user id; any entry for a seated user marks that user as betting.
   */
  private SparseArray<BettingResponse> bettingResponseSparseArray;
  private GameType gameType;
  //抢麦用户的id
  private int holdMicUserId;

  /**
   * @param context
   * @param seatUserList   座位用户列表
   * @param gameType       游戏类型
   * @param betInfoMap     小鸟投注信息
   * @param holdMicUserId 抢麦用户的id
   */
  public LiveFlappyBirdSeatListAdapter(Context context, List<SeatUser> seatUserList,
     SparseArray<BettingResponse> bettingResponseSparseArray, GameType gameType,
     Map<String, FlappyBirdBetInfo> betInfoMap, int holdMicUserId) {
    this.context = context;
    this.seatUserList = seatUserList;
    this.gameType = gameType;
    this.bettingResponseSparseArray = bettingResponseSparseArray;
    this.flappyBirdBetInfoMap = betInfoMap;
    this.holdMicUserId = holdMicUserId;
  }

  @Override
  public int getItemCount() {
    // Slots by seated count: null, 0 or 1 gives 2; 2 gives 3; 3 gives 4; 4 or more gives 5. So 3
    // seated users show 3 occupied plus 1 empty, and beyond 5 only the first five appear.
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
    // A position past the end of the list, or any position when the list is null, is drawn as an
    // empty seat.
    if (seatUserList != null && seatUserList.size() >= (position + 1)) {
      final SeatUser seatUser = seatUserList.get(position);
      boolean isBetting = false;
      if (bettingResponseSparseArray != null && bettingResponseSparseArray.get(seatUser.getUserId()) != null) {
        isBetting = true;
      }
      // Only FLAPPY_BIRD binds seat data; other game types still get the click listener but no
      // user details.
      switch (gameType) {
        case FLAPPY_BIRD:
          // A null bet map or a missing key passes null bet info to the view.
          itemViewHolder.seatItemView.setUser(seatUser, flappyBirdBetInfoMap == null ? null : flappyBirdBetInfoMap.get(String.valueOf(seatUser.getUserId())), isBetting, holdMicUserId);
          break;
        default:
          break;
      }
      itemViewHolder.seatItemView.setOnClickListener(view -> EventBus.getDefault().post(new ClickSeatUserEvent(seatUser)));
    } else {
      // Empty slots clear the view and invite the viewer to take the seat.
      itemViewHolder.seatItemView.setNull();
      itemViewHolder.seatItemView.setOnClickListener(view -> EventBus.getDefault().post(new PreAddSeatEvent()));
    }
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    // Each holder gets a new view built in code; parent is not used.
    FlappyBirdSeatItemView seatItemView = new FlappyBirdSeatItemView(context);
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
     GameType gameType, Map<String, FlappyBirdBetInfo> betInfoMap, int holdMicUserId) {
    // Replaces all sources together so bet and betting lookups match the new seats; the caller
    // must notify.
    this.seatUserList = seatUserList;
    this.bettingResponseSparseArray = bettingResponseSparseArray;
    this.gameType = gameType;
    this.flappyBirdBetInfoMap = betInfoMap;
    this.holdMicUserId = holdMicUserId;
  }

  /**
   * Keeps the seat view for reuse across binds.
   */
  private static class ItemViewHolder extends RecyclerView.ViewHolder {
    FlappyBirdSeatItemView seatItemView;

    public ItemViewHolder(FlappyBirdSeatItemView seatItemView) {
      super(seatItemView);
      this.seatItemView = seatItemView;
    }
  }
}
