/*
 * Lists the chip values a player can pick when betting in the Hundred Bull room. It also records
 * which item view was last bound at each position, so callers can reach a chip's view directly.
 * That record is filled only as rows are bound, so it reflects what the RecyclerView has laid out
 * so far.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.response.EnterGameHundredResponse;
import com.galvaro.jufun.view.customview.HundredBullJettonSelectItemView;

import java.util.ArrayList;
import java.util.List;

/**
 * Description: 百人场筹码适配器
 */

public class LiveHundredBullJettonSelectListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<EnterGameHundredResponse.ChipListBean> chipList;

    /**
     * Filled by onBindViewHolder at the index of each bound position, and read by getChipItemAtPosition.
     */
    private List<HundredBullJettonSelectItemView> itemList = new ArrayList<>();

    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        HundredBullJettonSelectItemView selectItemView;

        public ItemViewHolder(HundredBullJettonSelectItemView itemView) {
            super(itemView);
            this.selectItemView = itemView;
        }
    }


    public LiveHundredBullJettonSelectListAdapter(Context context, List<EnterGameHundredResponse.ChipListBean> jettonList) {
        this.context = context;
        this.chipList = jettonList;
    }

    @Override
    public int getItemCount() {
        // A null chip list shows no chips.
        return chipList == null ? 0 : chipList.size();
    }

    /**
     * 当ViewHolder需要展示数据的时候，调用该方法来关联
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //强转出我们的ViewHolder
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        //取出这个位置对应的么item数据
        itemHolder.selectItemView.setData(chipList.get(position), position);
        // The list is padded with nulls up to the position so that set can place the view there.
        // For example, binding position 2 first grows an empty list to three entries, then fills
        // index 2.
        while (itemList.size() <= position) {
            itemList.add(null);
        }
        itemList.set(position, itemHolder.selectItemView);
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
        HundredBullJettonSelectItemView view = new HundredBullJettonSelectItemView(context);

        return new ItemViewHolder(view);
    }

   /**
    * This returns null for an index inside the padded range that has not been bound yet. An index
    * past the list's size throws IndexOutOfBoundsException.
    */
   public HundredBullJettonSelectItemView getChipItemAtPosition(int position) {
        return itemList.get(position) ;
   }

    /**
     * Despite its name, this sets the chip list, not seats, and redraws all rows.
     */
    public void setSeatUserList(List<EnterGameHundredResponse.ChipListBean> chipList) {
        this.chipList = chipList;
        notifyDataSetChanged();
    }

}
