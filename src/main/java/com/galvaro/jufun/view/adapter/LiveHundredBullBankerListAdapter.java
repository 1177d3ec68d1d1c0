/*
 * Shows the list of players queued or serving as banker in the Hundred Bull room. Each
 * HundredBullBankerResponse is drawn by a HundredBullBankerItemView. Replacing the list through
 * setBankerList redraws every row.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.response.HundredBullBankerResponse;
import com.galvaro.jufun.view.customview.HundredBullBankerItemView;

import java.util.List;

/**
 * Description: 百人场上庄列表适配器
 */

public class LiveHundredBullBankerListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<HundredBullBankerResponse> bankerList;


    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        HundredBullBankerItemView bankerItemView;

        public ItemViewHolder(HundredBullBankerItemView itemView) {
            super(itemView);
            this.bankerItemView = itemView;
        }
    }


    public LiveHundredBullBankerListAdapter(Context context, List<HundredBullBankerResponse> bankerList) {
        this.context = context;
        this.bankerList = bankerList;
    }

    @Override
    public int getItemCount() {
        // A null list gives an empty view instead of an error.
        return bankerList == null ? 0 : bankerList.size();
    }

    /**
     * 当ViewHolder需要展示数据的时候，调用该方法来关联
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //强转出我们的ViewHolder
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        //取出这个位置对应的么item数据
        HundredBullBankerResponse bullBankerResponse = bankerList.get(position);
        // The position is passed along with the data, so the item view can use its place in the
        // list.
        itemHolder.bankerItemView.setData(bullBankerResponse, position);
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
        // The view is created from the stored context with no inflation, and parent is not used.
        HundredBullBankerItemView view = new HundredBullBankerItemView(context);

        return new ItemViewHolder(view);
    }

    /**
     * The new list is held by reference, not copied, and a full refresh follows right away, so a
     * null argument simply empties the view.
     */
    public void setBankerList(List<HundredBullBankerResponse> bankerList) {
        this.bankerList = bankerList;
        notifyDataSetChanged();
    }

}
