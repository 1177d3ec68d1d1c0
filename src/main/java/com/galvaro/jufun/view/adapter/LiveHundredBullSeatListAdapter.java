/*
 * Shows the avatars of users seated in the Hundred Bull room. Each SeatListBean is drawn by a
 * HundredBullSeatItemView. seatItemViewList tracks which view is bound at each position, so
 * getSeatItemAtPosition can return it. Clicks go to the registered OnRecyclerViewItemClickListener
 * with the position. setOnItemClickListener must be called before any seat is tapped.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.response.EnterGameHundredResponse;
import com.galvaro.jufun.view.customview.HundredBullSeatItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 百人场坐下用户头像列表适配器
 */

public class LiveHundredBullSeatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<EnterGameHundredResponse.SeatListBean> seatList;

    /**
     * Public. Filled by onBindViewHolder at each bound view's adapter position, and read by
     * getSeatItemAtPosition.
     */
    public List<HundredBullSeatItemView> seatItemViewList = new ArrayList<>();

    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        HundredBullSeatItemView seatItemView;

        public ItemViewHolder(HundredBullSeatItemView itemView) {
            super(itemView);
            this.seatItemView = itemView;
        }
    }


    public LiveHundredBullSeatListAdapter(Context context, List<EnterGameHundredResponse.SeatListBean> seatList) {
        this.context = context;
        this.seatList = seatList;
    }

    @Override
    public int getItemCount() {
        // A null seat list shows no avatars.
        return seatList == null ? 0 : seatList.size();
    }

    /**
     * 当ViewHolder需要展示数据的时候，调用该方法来关联
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //强转出我们的ViewHolder
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        //取出这个位置对应的么item数据
        itemHolder.seatItemView.setData(seatList.get(position));
        // A recycled view is first cleared from its old position, so each view is listed at most
        // once. For example, a view moving from position 0 to position 4 leaves index 0 null and
        // fills index 4.
        int oldIndex = seatItemViewList.indexOf(itemHolder.seatItemView);
        if (oldIndex >= 0) {
            seatItemViewList.set(oldIndex, null);
        }
        // The list is padded with nulls so that index position exists before set is called.
        while (seatItemViewList.size() <= position) {
            seatItemViewList.add(null);
        }
        seatItemViewList.set(position, itemHolder.seatItemView);
        // The lambda keeps the position from bind time and reads mOnItemClickListener only when a
        // click happens, so a listener set after binding is still used.
        itemHolder.seatItemView.setOnClickListener(v -> mOnItemClickListener.onSeatItemClick(v, position));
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
        HundredBullSeatItemView view = new HundredBullSeatItemView(context);

        return new ItemViewHolder(view);
    }

    /**
     * Only the reference is replaced; no refresh is made, so the caller must notify the adapter
     * before new seats appear.
     */
    public void setSeatUserList(List<EnterGameHundredResponse.SeatListBean> seatUserList) {
        this.seatList = seatUserList;
    }


    /**
     * This returns null for a position whose view has been rebound elsewhere or not yet bound.
     */
    public HundredBullSeatItemView getSeatItemAtPosition(int position) {
        return seatItemViewList.get(position);
    }

    /**
     * This is the target of every seat click, and it stays null until setOnItemClickListener is
     * called.
     */
    private OnRecyclerViewItemClickListener mOnItemClickListener = null;

    //define interface
    public interface OnRecyclerViewItemClickListener {
        void onSeatItemClick(View view, Integer position);
    }

    public void setOnItemClickListener(OnRecyclerViewItemClickListener listener) {
        this.mOnItemClickListener = listener;
    }
}
