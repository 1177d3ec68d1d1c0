/*
 * Feeds a list of BetData into a RecyclerView of BetDialogItemView rows and reports touches on
 * them. Each row's position is stored in the row's view tag when it is bound. onTouch and
 * addClickNum both read that tag to find the BetData behind a touched view. onTouch builds a
 * point-type SelectBetData from the item's number and passes it to the onSelectChange callback,
 * then hands the event to an outer touch listener. Tap counts live in the shared BetData objects,
 * so changing them and then calling notify makes the rows redraw with the new counts.
 */
package com.galvaro.jufun.view.customview.game.dice;

import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.galvaro.jufun.KratosApplication;

import java.util.List;

public class BetDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnTouchListener {
    private List<BetData> dataList;
    private View.OnTouchListener onTouchListener;
    private onSelectChange onSelectChange;

    public BetDialogAdapter(List<BetData> dataList) {
        this.dataList = dataList;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Rows are built from the application context rather than the parent's context. The
        // adapter is each row's touch listener, so every row touch goes through onTouch below.
        BetDialogItemView itemView = new BetDialogItemView(KratosApplication.getAppContext());
        itemView.setOnTouchListener(this);
        return new ItemViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        BetData betData = dataList.get(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The position tag must be set before any touch, because onTouch and addClickNum unbox it
        // with an int cast to index into dataList.
        itemViewHolder.itemView.setTag(position);
        itemViewHolder.itemView.setData(betData);
    }

    @Override
    public int getItemCount() {
        return dataList == null ? 0 : dataList.size();
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        // onTouch runs for each MotionEvent passed to the row, not just once per tap, so the
        // callback below can fire several times in one gesture.
        int position = (int) v.getTag(); //当前点击的位置
        BetData betData = dataList.get(position);
        SelectBetData build = new SelectBetData.Builder()
                .setSelectBetType(SelectBetType.POINT)
                .setPointNum(betData.getNum())
                .build();
        if (onSelectChange != null) {
            onSelectChange.onSelectChange(build, v);
        }
        // The outer listener's return value decides whether the row consumes the event; with no
        // outer listener the adapter returns false.
        return onTouchListener != null ? onTouchListener.onTouch(v, event) : false;
    }

    public void setOnTouchListener(View.OnTouchListener onTouchListener) {
        this.onTouchListener = onTouchListener;
    }

    /**
     * Sets every item's count to 0 and redraws all rows, so each row's count label is hidden and
     * its selected state cleared. Nothing happens when the list is null.
     */
    public void clearBet() {
        if (dataList != null) {
            for (BetData betData : dataList) {
                betData.setClickNum(0);
            }
            notifyDataSetChanged();
        }
    }

    /**
     * Works on the view passed to onSelectChange or the outer listener. Example: a row at position
     * 2 with clickNum 2 becomes 3, and notifyItemChanged(2) rebinds only that row so it shows "3".
     */
    public void addClickNum(View v) {
        int position = (int) v.getTag(); //当前点击的位置
        if (dataList != null) {
            BetData betData = dataList.get(position);
            int clickNum = betData.getClickNum();
            betData.setClickNum(clickNum + 1);
            notifyItemChanged(position);
        }
    }

    /**
     * Called from onTouch with a point-type selection built from the touched item's number, plus
     * the touched row view so the receiver can pass it back to addClickNum.
     */
    public interface onSelectChange {
        void onSelectChange(SelectBetData selectBetData, View v);
    }

    public void setOnSelectChange(BetDialogAdapter.onSelectChange onSelectChange) {
        this.onSelectChange = onSelectChange;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        BetDialogItemView itemView;

        public ItemViewHolder(BetDialogItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
