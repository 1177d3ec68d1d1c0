/*
 * Shows the top-winner ranking for the Hundred Bull room. Each HundredBullTopWinnerResponse goes
 * to a HundredBullTopWinnerItemView together with its rank index. Replacing the list through
 * setHistoryList redraws all rows.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.response.HundredBullTopWinnerResponse;
import com.galvaro.jufun.view.customview.HundredBullTopWinnerItemView;

import java.util.List;

/**
 * Description: 百人场历史昨日风云适配器
 */

public class LiveHundredBullTopWinnerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<HundredBullTopWinnerResponse> topWinnerList;


    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        HundredBullTopWinnerItemView winnerItemView;

        public ItemViewHolder(HundredBullTopWinnerItemView itemView) {
            super(itemView);
            this.winnerItemView = itemView;
        }
    }


    public LiveHundredBullTopWinnerAdapter(Context context, List<HundredBullTopWinnerResponse> topWinnerList) {
        this.context = context;
        this.topWinnerList = topWinnerList;
    }

    @Override
    public int getItemCount() {
        // A null ranking list gives zero rows, so binding never reads a null list.
        return topWinnerList == null ? 0 : topWinnerList.size();
    }

    /**
     * 当ViewHolder需要展示数据的时候，调用该方法来关联
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        //强转出我们的ViewHolder
        ItemViewHolder itemHolder = (ItemViewHolder) holder;
        //取出这个位置对应的么item数据
        HundredBullTopWinnerResponse winnerResponses = topWinnerList.get(position);
        // The position doubles as the rank index, so the order of the list decides who is shown
        // first.
        itemHolder.winnerItemView.setData(winnerResponses, position);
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
        // Each row is a new item view built from the stored context, and parent is not used.
        HundredBullTopWinnerItemView view = new HundredBullTopWinnerItemView(context);

        return new ItemViewHolder(view);
    }

    /**
     * Despite its name, this replaces the top-winner list, holding it by reference, and then
     * refreshes every row.
     */
    public void setHistoryList(List<HundredBullTopWinnerResponse> topWinnerList) {
        this.topWinnerList = topWinnerList;
        notifyDataSetChanged();
    }

}
