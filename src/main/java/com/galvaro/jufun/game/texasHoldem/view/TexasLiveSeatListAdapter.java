/*
 * Feeds seat rows for a Texas Hold'em table to a RecyclerView, one TexasSeatItemView per row. Each
 * setter stores its payload, records the kind of change in changeType and redraws every row, so
 * onBindViewHolder applies only the latest kind of change to each occupied seat. Rows past the
 * user list become free seats whose click posts TexasPreAddSeatEvent, while occupied seats post
 * ClickSeatUserEvent. The constructor and setSeatUserList return to user mode, where a deal that
 * has begun is reapplied.
 */
package com.galvaro.jufun.game.texasHoldem.view;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.socket.request.BlackJackBetInfo;
import com.galvaro.jufun.data.api.socket.response.BettingResponse;
import com.galvaro.jufun.data.api.socket.response.GameResultResponse;
import com.galvaro.jufun.data.api.socket.response.GameUserCallResponse;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.data.api.socket.response.TexasBeginDealResponse;
import com.galvaro.jufun.data.api.socket.response.TexasCardInfo;
import com.galvaro.jufun.event.ClickSeatUserEvent;
import com.galvaro.jufun.game.texasHoldem.data.response.TexasHoldemRaiseResponse;
import com.galvaro.jufun.game.texasHoldem.event.TexasPreAddSeatEvent;
import com.galvaro.jufun.util.LogUtils;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class TexasLiveSeatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Static, so every adapter instance shares one mode, and the latest constructor or setter call
     * on any of them decides how all rows bind.
     */
    private static int changeType;
    /**
     * Binding modes held in changeType; each setter picks one and onBindViewHolder switches on it.
     */
    private final int USER_CHANGE = 0;
    private final int FOLD_CHANGE = 1;
    private final int ALLIN_CHANGE = 2;
    private final int GAME_RAISE = 3;
    private final int GAME_CALL = 4;
    private final int CLEAR_CARD = 5;
    private final int SHOW_ALL = 6;
    private final int BEGIN_DEAL = 7;
    private final int SHOW_VIEWER = 8;

    private Context context;
    private List<SeatUser> seatUserList;
    private SparseArray<BettingResponse> bettingResponseSparseArray;
    private Map<String, BlackJackBetInfo> blackJackBetInfoMap;
    private TexasCardInfo cardInfo;
    /**
     * Passed on to each seat's setUser.
     */
    private int holdMicUserId;
    private boolean isViewer;


    /**
     * Zero counts as no fold user and binding then skips the call; allInUserId follows the same
     * rule.
     */
    private int foldUserId;
    private int allInUserId;
    /**
     * Set by setBeginDealData and showViewerCard and never set back in this class, so every later
     * user-mode bind reapplies deal state.
     */
    private boolean isBeagin;
    private TexasHoldemRaiseResponse texasHoldemRaiseResponse;
    private GameUserCallResponse gameUserCallResponse;
    private TexasBeginDealResponse beginDealResponse;
    private GameResultResponse gameResultResponse;


    public TexasLiveSeatListAdapter(Context context, List<SeatUser> seatUserList, SparseArray<BettingResponse> bettingResponseSparseArray,
                                    Map<String, BlackJackBetInfo> blackJackBetInfoMap, TexasCardInfo cardInfo, int holdMicUserId) {
        this.context = context;
        this.seatUserList = seatUserList;
        this.bettingResponseSparseArray = bettingResponseSparseArray;
        this.blackJackBetInfoMap = blackJackBetInfoMap;
        this.cardInfo = cardInfo;
        this.holdMicUserId = holdMicUserId;
        changeType = USER_CHANGE;
    }

    @Override
    public int getItemCount() {
        // One row more than the user count, at least 2 and at most 5: 0 or 1 user gives 2 rows, 2
        // gives 3, 3 gives 4, and 4 or more gives 5. A free seat shows while fewer than five users
        // sit, and users past the fifth get no row.
        int size = 2;
        if (null != seatUserList) {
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
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int pos) {
        ItemViewHolder viewHolder = (ItemViewHolder) holder;
        LogUtils.i("onBindViewHolder changeType=" + changeType + " size=" + (seatUserList == null ? 0 : seatUserList.size()) + " position=" + pos);

        // Positions past the list are free seats; returning here keeps the change modes from
        // reaching them.
        if (seatUserList == null || seatUserList.size() < pos + 1) {
            viewHolder.seatItemView.setNull();
            viewHolder.seatItemView.setOnClickListener(view -> EventBus.getDefault().post(new TexasPreAddSeatEvent()));
            return;
        }
        final SeatUser seatUser = seatUserList.get(pos);
        switch (changeType) {
            case USER_CHANGE:
                boolean isBeting = false;
                // A seat counts as betting when the sparse array holds a response keyed by its
                // user id.
                if (null != bettingResponseSparseArray && bettingResponseSparseArray.get(seatUser.getUserId()) != null) {
                    isBeting = true;
                }
                viewHolder.seatItemView.setUser(seatUser, blackJackBetInfoMap, isBeting, holdMicUserId);
                viewHolder.seatItemView.setOnClickListener(view -> {
                    EventBus.getDefault().post(new ClickSeatUserEvent(seatUser));
                });
                // After a deal has begun, refreshed users keep their deal state: the stored
                // response is reapplied, or setNullDeal gets the user id when none is held, as
                // after showViewerCard alone.
                if (isBeagin) {
                    if (beginDealResponse != null)
                        viewHolder.seatItemView.setBeginDeal(beginDealResponse);
                    else
                        viewHolder.seatItemView.setNullDeal(seatUser.getUserId());
                }
                break;

            case FOLD_CHANGE:
                // The same id goes to every occupied row, not only to the seat that holds that
                // user.
                if (foldUserId != 0) {
                    viewHolder.seatItemView.setFoldUser(foldUserId);
                }
                break;

            case ALLIN_CHANGE:
                if (allInUserId != 0) {
                    viewHolder.seatItemView.setAllInData(allInUserId);
                }
                break;
            case GAME_RAISE:
                LogUtils.i("金币金额 加注=" + texasHoldemRaiseResponse);

                if (null != texasHoldemRaiseResponse) {
                    viewHolder.seatItemView.setGameRaise(texasHoldemRaiseResponse);
                }
                break;
            case GAME_CALL:
                LogUtils.i("金币金额 跟牌=" + gameUserCallResponse);

                if (null != gameUserCallResponse) {
                    viewHolder.seatItemView.setGameCall(gameUserCallResponse);
                }
                break;

            case CLEAR_CARD:
                viewHolder.seatItemView.reset();
                break;
            case SHOW_ALL:
                viewHolder.seatItemView.showAll(gameResultResponse);
                break;
            case BEGIN_DEAL:

                LogUtils.i("cardInfo onBindViewHolder=" + beginDealResponse);

                viewHolder.seatItemView.setBeginDeal(beginDealResponse);
                break;
            case SHOW_VIEWER:

                viewHolder.seatItemView.showViewer();
                break;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Each row gets its own TexasSeatItemView built from the adapter's Context; with a single
        // view type, any holder can be recycled for any seat.
        return new ItemViewHolder(new TexasSeatItemView(context));
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    public void setAllInData(int allInData) {
        this.allInUserId = allInData;
        changeType = ALLIN_CHANGE;
        // Every setter redraws all rows, because the mode applies to the whole table rather than
        // to one position.
        notifyDataSetChanged();
    }

    public void setFoldData(int foldUserId) {
        this.foldUserId = foldUserId;
        changeType = FOLD_CHANGE;
        notifyDataSetChanged();
        LogUtils.i("fold foldUserId=" + foldUserId);
    }

    public void setGameRaise(TexasHoldemRaiseResponse texasHoldemRaiseResponse) {
        LogUtils.i("金币金额 setGameRaise=" + texasHoldemRaiseResponse);
        this.texasHoldemRaiseResponse = texasHoldemRaiseResponse;
        changeType = GAME_RAISE;
        notifyDataSetChanged();
        LogUtils.i("GameRaise setGameRaise=" + texasHoldemRaiseResponse.getFromId());

    }

    public void setGameCall(GameUserCallResponse gameUserCallResponse) {
        LogUtils.i("金币金额 setGameCall=" + gameUserCallResponse);

        this.gameUserCallResponse = gameUserCallResponse;
        changeType = GAME_CALL;
        notifyDataSetChanged();
    }


    public void clearAll() {
        changeType = CLEAR_CARD;
        notifyDataSetChanged();
        LogUtils.i("clearAll adapter");
    }

    public void showAllCard(GameResultResponse gameResultResponse) {
        this.gameResultResponse = gameResultResponse;
        changeType = SHOW_ALL;

        notifyDataSetChanged();
        LogUtils.i("showAll adapter");

    }

    public void setBeginDealData(TexasBeginDealResponse beginDealData) {
        this.beginDealResponse = beginDealData;
        // Marks the deal as begun, so later user-list refreshes reapply this response.
        this.isBeagin = true;
        changeType = BEGIN_DEAL;
        notifyDataSetChanged();
        LogUtils.i("cardInfo setBeginDealData=" + beginDealData);

    }

    public void showViewerCard() {
        LogUtils.i("ShowViewer showViewerCard= Adapter");
        changeType = SHOW_VIEWER;
        // isBeagin becomes true without storing a deal response, so unless one was stored earlier,
        // later user-mode binds call setNullDeal for each seat.
        isViewer = true;
        isBeagin = true;
        notifyDataSetChanged();

    }


    /**
     * Replaces every table input and returns to user mode so rows rebind their users;
     * beginDealResponse and isBeagin are kept.
     */
    public void setSeatUserList(List<SeatUser> seatUserList, SparseArray<BettingResponse> bettingResponseSparseArray, Map<String, BlackJackBetInfo> blackJackBetInfoMap, TexasCardInfo cardInfo, int holdMicUserId) {
        this.seatUserList = seatUserList;
        this.bettingResponseSparseArray = bettingResponseSparseArray;
        this.blackJackBetInfoMap = blackJackBetInfoMap;
        this.cardInfo = cardInfo;
        this.holdMicUserId = holdMicUserId;
        changeType = USER_CHANGE;
        notifyDataSetChanged();
        LogUtils.i("coinsMap setSeatUserList=" + beginDealResponse);

    }

    /**
     * Holds the seat view with its own type, so onBindViewHolder reaches seat methods after a
     * single holder cast.
     */
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        TexasSeatItemView seatItemView;

        public ItemViewHolder(TexasSeatItemView itemView) {
            super(itemView);
            seatItemView = itemView;
        }
    }
}
