/*
 * Lists numeric options, one view per Long value, and reports taps to an optional listener. A tap
 * first plays a press animation on the tapped view and then passes its position and value to the
 * listener. setOptionList replaces the list and redraws every row.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvaro.jufun.view.animation.Pop;
import com.galvaro.jufun.view.customview.UserStrongBoxDealOptionItemView;

import java.util.List;

public class UserStrongBoxDealOptionAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<Long> optionList;
    private Context context;
    private OnOptionItemClickListener optionItemClickListener;

    public UserStrongBoxDealOptionAdapter(Context context, List<Long> list) {
        this.context = context;
        this.optionList = list;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        UserStrongBoxDealOptionItemView optionItemView = new UserStrongBoxDealOptionItemView(context);
        return new ItemViewHolder(optionItemView);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder ;
        itemViewHolder.optionItemView.setData(optionList.get(position));
        // The position is captured at bind time, which holds because list replacement goes through
        // setOptionList, and that call rebinds every row.
        itemViewHolder.optionItemView.setOnClickListener( v -> {
            Pop.showDeepSoftly(itemViewHolder.optionItemView);

            // With no listener set, a tap only plays the animation.
            if (null != optionItemClickListener){
                // The Long is unboxed to long, so a null element would throw here.
                optionItemClickListener.onItemClick(position, optionList.get(position));
            }

        });
    }

    @Override
    public int getItemCount() {
        return optionList.size();
    }

    public void setOptionList(List<Long> optionList) {
        this.optionList = optionList;
        // Replaces the whole list and rebinds every row, which keeps each captured click position
        // current.
        this.notifyDataSetChanged();
    }

    public void setOnOptionItemClickListener(OnOptionItemClickListener itemClickListener){
        this.optionItemClickListener = itemClickListener;
    }

    static class ItemViewHolder extends RecyclerView.ViewHolder {

        UserStrongBoxDealOptionItemView optionItemView;

        public ItemViewHolder(UserStrongBoxDealOptionItemView optionItemView) {
            super(optionItemView);
            this.optionItemView = optionItemView;
        }

    }

    public interface OnOptionItemClickListener {
        void onItemClick(int index, long value);
    }
}
