/*
 * Shows DiceHistoryCenterDialog.DiceBetResult records and chooses the row view by game rather than
 * by item. When gameId is Russian roulette every row is a RussianHistoryItemView; otherwise every
 * row is a DiceHistoryItemView. onCreateViewHolder, onBindViewHolder and getItemViewType all read
 * the same gameId field. setDiceBetResultList swaps the list and the game together.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.game.GameType;
import com.galvaro.jufun.view.customview.DiceHistoryItemView;
import com.galvaro.jufun.view.customview.RussianHistoryItemView;
import com.galvaro.jufun.view.customview.customDialog.DiceHistoryCenterDialog;

import java.util.List;

public class DiceHistoryAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<DiceHistoryCenterDialog.DiceBetResult> diceBetResultList;//投注历史记录

    private Context context;
    /**
     * Decides the row layout for the whole list by comparison with the code of
     * GameType.RUSSIAN_ROULETTE.
     */
    private int     gameId;

    public DiceHistoryAdapter(Context context, List<DiceHistoryCenterDialog.DiceBetResult> diceBetResultList, int gameId) {
        this.context = context;
        this.diceBetResultList = diceBetResultList;
        this.gameId = gameId;
    }

    @Override
    public int getItemCount() {
        return diceBetResultList.size();
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return gameId == GameType.RUSSIAN_ROULETTE.getCode() ?new RussianItemViewHolder(new RussianHistoryItemView(context)) : new ItemViewHolder(new DiceHistoryItemView(context));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder itemViewHolder, int position) {
        DiceHistoryCenterDialog.DiceBetResult betResult = diceBetResultList.get(position);
        // This must test gameId exactly as onCreateViewHolder does, so that the cast matches the
        // holder actually created. getItemViewType follows gameId the same way.
        if(gameId == GameType.RUSSIAN_ROULETTE.getCode()){
            RussianItemViewHolder russianItemViewHolder = (RussianItemViewHolder)itemViewHolder;
            russianItemViewHolder.itemView.setRussianBetResult(betResult);
        }else{
            ItemViewHolder normalItemViewHolder = (ItemViewHolder) itemViewHolder;
            normalItemViewHolder.itemView.setDiceBetResult(betResult);
        }
    }

    @Override
    public int getItemViewType(int position) {
        // Type 1 means Russian roulette and 0 means any other game. Because the type follows
        // gameId, RecyclerView keeps pooled holders from one game apart from those of the other
        // after a switch.
        return gameId == GameType.RUSSIAN_ROULETTE.getCode() ? 1 : 0;
    }

    /**
     * Both values change together, but nothing is redrawn here and the caller must notify.
     * Changing gameId is what flips the view kind of every row.
     */
    public void setDiceBetResultList(List<DiceHistoryCenterDialog.DiceBetResult> diceBetResultList, int gameId) {
        this.diceBetResultList = diceBetResultList;
        this.gameId = gameId;
    }

    @Override
    public long getItemId(int position) {
        // Row positions serve as item ids.
        return position;
    }

    protected static class RussianItemViewHolder extends RecyclerView.ViewHolder {
        RussianHistoryItemView itemView;

        public RussianItemViewHolder(RussianHistoryItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }

    protected static class ItemViewHolder extends RecyclerView.ViewHolder {
        DiceHistoryItemView itemView;

        public ItemViewHolder(DiceHistoryItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
