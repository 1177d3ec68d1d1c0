/*
 * Fills a fixed-size row of seats in the Happy Bull room. Each filled seat is drawn from the
 * matching SeatUser, and empty slots invite the viewer to sit down. The seat list and the per-user
 * betting, bet info, card, multiplier, result and banker data are all handed over together,
 * through the constructor or setSeatUserList. onBindViewHolder passes them to each
 * HappyBullSeatItemView. Taps are sent as events on the default EventBus rather than to a
 * listener.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;

import com.galvaro.jufun.data.BullResultItem;
import com.galvaro.jufun.data.api.socket.request.HappyBullBetInfo;
import com.galvaro.jufun.data.api.socket.response.BeginRaiseResponse;
import com.galvaro.jufun.data.api.socket.response.BettingResponse;
import com.galvaro.jufun.data.api.socket.response.SeatUser;
import com.galvaro.jufun.event.ClickSeatUserEvent;
import com.galvaro.jufun.event.PreAddSeatEvent;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.view.customview.HappyBullSeatItemView;

import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * Description: 座位列表适配器
 */

public class LiveHappyBullSeatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Betting responses keyed by user id; a seat counts as betting when its user id has an entry
     * here.
     */
    private SparseArray<BettingResponse> bettingResponseSparseArray;

    private Context context;

    private List<SeatUser> seatUserList;

    /**
     * Bet info keyed by the user id in string form, with each value cast to HappyBullBetInfo when
     * a seat is bound.
     */
    private Map<String, Object> betInfoMap;

    private SparseArray<String> cardList;

    private BeginRaiseResponse muls;
    private SparseArray<BullResultItem> resultDetailItemMap;

    /**
     * Zero means no banker is known; in that case bound views keep whatever banker id they already
     * hold.
     */
    private int bankerUserId;

    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        HappyBullSeatItemView seatItemView;

        public ItemViewHolder(HappyBullSeatItemView itemView) {
            super(itemView);
            this.seatItemView = itemView;
        }
    }

    /**
     * Handed unchanged to every filled seat view on bind; set it before binding so that views
     * receive it.
     */
    private View superJackView;

    public LiveHappyBullSeatListAdapter(Context context, List<SeatUser> seatUserList, SparseArray<BettingResponse> bettingResponseSparseArray, Map<String, Object> betInfoMap, SparseArray<BullResultItem> resultDetailItemMap, SparseArray<String> cardList, BeginRaiseResponse muls, int bankerUserId) {
        this.context = context;
        this.seatUserList = seatUserList;
        this.betInfoMap = betInfoMap;
        this.bettingResponseSparseArray = bettingResponseSparseArray;
        this.resultDetailItemMap = resultDetailItemMap;
        this.cardList = cardList;
        this.muls = muls;
        this.bankerUserId = bankerUserId;
    }

    public final void setSuperJackView(View superJackView) {
        this.superJackView = superJackView;
    }

    @Override
    public int getItemCount() {
        // The count is always one more than the number of seated users, with a minimum of 2 and a
        // maximum of 5, so a free seat shows until the row is full. For example, 0 or 1 user gives
        // 2 items, 3 users give 4, and 4 or more users give 5.
        int itemSize = 2;
        if (seatUserList != null) {
            switch (seatUserList.size()) {
                case 0:
                case 1:
                    itemSize = 2;
                    break;
                case 2:
                    itemSize = 3;
                    break;
                case 3:
                    itemSize = 4;
                    break;
                default:
                    itemSize = 5;
                    break;
            }
        }
        return itemSize;
    }

    /**
     * 当ViewHolder需要展示数据的时候，调用该方法来关联
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //强转出我们的ViewHolder
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        //取出这个位置对应的么item数据
        if (seatUserList != null && seatUserList.size() >= (position + 1)) {
            // The size check above guarantees that position is a valid index, so with 2 users,
            // positions 0 and 1 land here and position 2 becomes an empty seat.
            final SeatUser seatUser = seatUserList.get(position);
            boolean isBetting = bettingResponseSparseArray != null && bettingResponseSparseArray.get(seatUser.getUserId()) != null;
            LogUtils.i("betInfoMap=" + betInfoMap + " seatUser" + seatUser.getUserId());
            if (seatUser != null) {
                // A view's banker id is written whenever it differs from the known banker, so a
                // recycled view follows banker changes.
                if (bankerUserId != 0) {
                    int nowBankerUserId = itemHolder.seatItemView.getBankerUserId();
                    if (nowBankerUserId != bankerUserId) {
                        itemHolder.seatItemView.setBankerUserId(bankerUserId);
                    }
                }
                // The bet info lookup yields null when the map is null or empty, or when it has no
                // key for this user.
                itemHolder.seatItemView.setUser(seatUser, betInfoMap != null && !betInfoMap.isEmpty() ? (
                        HappyBullBetInfo) betInfoMap.get(String.valueOf(seatUser.getUserId())) : null, cardList, isBetting, muls, resultDetailItemMap, superJackView);
                // The listener is replaced on every bind, so a recycled view always reports the
                // user it currently shows.
                itemHolder.seatItemView.setOnClickListener(v -> {
                    EventBus.getDefault().post(new ClickSeatUserEvent(seatUser));
                });
            }
        } else {
            // Every position past the end of the seat list, including all positions when the list
            // is null, is shown as an empty seat.
            itemHolder.seatItemView.setNull();

            itemHolder.seatItemView.setOnClickListener(v -> {
                EventBus.getDefault().post(new PreAddSeatEvent());
            });

        }
    }

    /**
     * 判断需要加载怎么样的item
     */
    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * 当ViewHolder需要被呼出 信任ViewHolder调用的时候
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The view is built in code from the stored context; parent and viewType are not used.
        HappyBullSeatItemView view = new HappyBullSeatItemView(context);

        return new ItemViewHolder(view);
    }

    /**
     * All shared data is swapped in at once, but notifyDataSetChanged is not called here, so the
     * caller must refresh the list before bound views change.
     */
    public void setSeatUserList(List<SeatUser> seatUserList,
                                SparseArray<BettingResponse> bettingResponseSparseArray,
                                Map<String, Object> betInfoMap,
                                SparseArray<BullResultItem> resultDetailItemMap,
                                SparseArray<String> cardList, BeginRaiseResponse muls, int bankerUserId) {
        this.seatUserList = seatUserList;
        this.bettingResponseSparseArray = bettingResponseSparseArray;
        this.betInfoMap = betInfoMap;
        this.resultDetailItemMap = resultDetailItemMap;
        this.cardList = cardList;
        this.muls = muls;
        this.bankerUserId = bankerUserId;
    }

}
