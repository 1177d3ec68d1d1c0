/*
 * Renders the seat row of a live game. Occupied seats show their user plus that user's bet and
 * card state for the current game type, and the remaining slots show an empty seat. The
 * constructor and setSeatUserList take the same inputs: the seated users, a SparseArray of users
 * who are betting, per-game maps keyed by user id as a string, and the id of the user holding the
 * mic. Clicking an occupied seat posts a ClickSeatUserEvent on the default EventBus, and clicking
 * an empty one posts a PreAddSeatEvent.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.socket.request.BlackJackBetInfo;
import com.galvaro.jufun.data.api.socket.request.DiceBetInfo;
import com.galvaro.jufun.data.api.socket.request.RussianBetResponse;
import com.galvaro.jufun.data.api.socket.response.BettingResponse;
import com.galvaro.jufun.data.api.socket.response.BlackJackCardInfo;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.event.ClickSeatUserEvent;
import com.galvaro.jufun.event.PreAddSeatEvent;
import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.view.customview.SeatItemView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class LiveSeatListAdapter extends RecyclerView.Adapter {

    private Context context;
    private List<SeatUser> seatUserList;
    private GameType gameType;
    private Map<String, DiceBetInfo> betInfoMap;
    private Map<String, BlackJackBetInfo> blackJackBetInfoMap;
    private Map<String, BlackJackCardInfo> cardInfoMap;
    private SparseArray<BettingResponse> bettingResponseSparseArray;
    private int holdMicUserId;
    private Map<String, RussianBetResponse> russianBetInfoMap;
    /**
     * Passed unchanged to SeatItemView in the HAPPY_BULL, BLACK_JACK and FLAPPY_BIRD cases. It is
     * null until setSurplusPokerJackView is called.
     */
    private View surplusPokerJackView;

    public final void setSurplusPokerJackView(View surplusPokerJackView) {
        this.surplusPokerJackView = surplusPokerJackView;
    }

    public LiveSeatListAdapter(Context context, List<SeatUser> seatUserList,
                               SparseArray<BettingResponse> bettingResponseSparseArray, GameType gameType,
                               Map<String, DiceBetInfo> betInfoMap, Map<String, BlackJackBetInfo> blackJackBetInfoMap,
                               Map<String, BlackJackCardInfo> cardInfoMap, int holdMicUserId,
                               Map<String, RussianBetResponse> russianBetInfoMap) {
        this.context = context;
        this.seatUserList = seatUserList;
        this.betInfoMap = betInfoMap;
        this.blackJackBetInfoMap = blackJackBetInfoMap;
        this.cardInfoMap = cardInfoMap;
        this.gameType = gameType;
        this.bettingResponseSparseArray = bettingResponseSparseArray;
        this.holdMicUserId = holdMicUserId;
        this.russianBetInfoMap = russianBetInfoMap;
    }

    @Override
    public int getItemViewType(int position) {
        // All seats use the same SeatItemView, so there is a single view type.
        return 0;
    }

    @Override
    public int getItemCount() {
        if (seatUserList != null) {
            // The row count follows the number of seated users, with a floor of 2 and a cap of 5.
            // Zero or one user gives 2 rows, 2 users give 3, and 3 users give 4. With 4 or more
            // users there are exactly 5 rows, so with 5 or more users every row is occupied and
            // users after the fifth are not shown.
            switch (seatUserList.size()) {
                case 0:
                    return 2;
                case 1:
                    return 2;
                case 2:
                    return 3;
                case 3:
                    return 4;
                default:
                    return 5;
            }
        }
        // A null list is treated like an empty one and gives two empty seats.
        return 2;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // A position is occupied only if the list has an entry there. With 2 users and 3 rows,
        // positions 0 and 1 show users and position 2 shows an empty seat.
        if (seatUserList != null && seatUserList.size() >= position + 1) {
            SeatUser seatUser = seatUserList.get(position);
            // A user counts as betting when the SparseArray has an entry under their numeric user
            // id. The maps below are keyed by the same id converted to a String.
            boolean isBetting = bettingResponseSparseArray != null && bettingResponseSparseArray.get(seatUser.getUserId()) != null;
            // The game type decides which setUser overload runs and which maps it reads. A
            // GameType not listed here skips setUser but still gets the click handler.
            switch (gameType) {
                case DICE:
                    // Each lookup checks its map first, so a null map gives null bet info instead
                    // of an exception.
                    itemViewHolder.seatItemView.setUser(seatUser, betInfoMap == null ? null : betInfoMap.get(String.valueOf(seatUser.getUserId())), isBetting, holdMicUserId);
                    break;
                case HAPPY_BULL:
                case BLACK_JACK:
                case FLAPPY_BIRD:
                    itemViewHolder.seatItemView.setUser(seatUser,
                            blackJackBetInfoMap == null ? null : blackJackBetInfoMap.get(String.valueOf(seatUser.getUserId())),
                            cardInfoMap == null ? null : cardInfoMap.get(String.valueOf(seatUser.getUserId())),
                            isBetting, holdMicUserId, surplusPokerJackView);
                    break;
                case RUSSIAN_ROULETTE:
                    itemViewHolder.seatItemView.setUser(seatUser,
                            russianBetInfoMap == null ? null : russianBetInfoMap.get(String.valueOf(seatUser.getUserId())),
                            isBetting, holdMicUserId);
                    break;
            }
            // The listener captures this seatUser, so it has to be replaced every time a recycled
            // view is bound.
            itemViewHolder.seatItemView.setOnClickListener((v) -> {
                EventBus.getDefault().post(new ClickSeatUserEvent(seatUser));
            });

        } else {
            // Both the view and its click handler are reset, because this holder may have shown a
            // seated user before.
            itemViewHolder.seatItemView.setNull();
            itemViewHolder.seatItemView.setOnClickListener((v) -> EventBus.getDefault().post(new PreAddSeatEvent()));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SeatItemView seatItemView = new SeatItemView(context);
        return new ItemViewHolder(seatItemView);
    }

    /**
     * Replaces all display state at once, the same fields the constructor sets. It does not notify
     * the adapter, so rows change only when the caller triggers a refresh.
     */
    public void setSeatUserList(List<SeatUser> seatUserList,
                                SparseArray<BettingResponse> bettingResponseSparseArray, GameType gameType,
                                Map<String, DiceBetInfo> betInfoMap, Map<String, BlackJackBetInfo> blackJackBetInfoMap,
                                Map<String, BlackJackCardInfo> cardInfoMap, int holdMicUserId,
                                Map<String, RussianBetResponse> russianBetInfoMap) {
        this.seatUserList = seatUserList;
        this.bettingResponseSparseArray = bettingResponseSparseArray;
        this.betInfoMap = betInfoMap;
        this.blackJackBetInfoMap = blackJackBetInfoMap;
        this.cardInfoMap = cardInfoMap;
        this.gameType = gameType;
        this.holdMicUserId = holdMicUserId;
        this.russianBetInfoMap = russianBetInfoMap;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        SeatItemView seatItemView;

        public ItemViewHolder(SeatItemView seatItemView) {
            super(seatItemView);
            this.seatItemView = seatItemView;
        }
    }
}
