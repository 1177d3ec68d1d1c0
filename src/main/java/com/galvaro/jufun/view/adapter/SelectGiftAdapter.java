/*
 * Holds the gift grid for one page and tracks which cell is selected by its position.
 * onBindViewHolder stores each cell's position as its view tag and draws only the cell at
 * selectPosition as selected. A tap reads that tag back in onClick, moves the selection, redraws
 * the old and new cells, and posts one event for the new gift. The event is a ChatSelectGiftEvent
 * when the chat flag is set, and a SelectGiftEvent carrying pagePosition otherwise.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.response.GiftNow;
import com.galvaro.jufun.event.ChatSelectGiftEvent;
import com.galvaro.jufun.event.SelectGiftEvent;
import com.galvaro.jufun.view.customview.SelectGiftItemView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class SelectGiftAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    /**
     * Index into props of the highlighted cell. It may start at a value that matches no cell, in
     * which case nothing is drawn as selected.
     */
    private int selectPosition;
    private List<GiftNow> props;
    private int pagePosition;
    private Context context;

    /**
     * Passed unchanged to every cell's setGift call.
     */
    private boolean isDouble;

    /**
     * Read in two places: when cells are created and on every tap. Call setChat before the
     * RecyclerView creates its first cells, or those cells are built with the old value.
     */
    private boolean isChat;

    public SelectGiftAdapter(int selectPosition, int pagePosition, Context context, List<GiftNow> props, boolean isDouble) {
        this.selectPosition = selectPosition;
        this.pagePosition = pagePosition;
        this.context = context;
        this.props = props;
        this.isDouble = isDouble;
    }

    public void setChat(boolean chat) {
        isChat = chat;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so onBindViewHolder, which reads props directly, is never
        // reached in that case.
        return props == null ? 0 : props.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        GiftNow giftNow = props.get(position);
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // The tag is the only link from a tapped view back to its row, and onClick depends on it.
        itemViewHolder.itemView.setTag(position);
        if (selectPosition == position) {
            itemViewHolder.itemView.setGift(giftNow, true, isDouble);
        } else {
            itemViewHolder.itemView.setGift(giftNow, false, isDouble);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        SelectGiftItemView itemView = new SelectGiftItemView(context, isChat);
        // One listener, this adapter, serves every cell.
        itemView.setOnClickListener(this);
        return new ItemViewHolder(itemView);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public void onClick(View v) {
        int position = (int) v.getTag();
        int oldSelectPosition = selectPosition;
        selectPosition = position;
        // Both rows are redrawn so the old one loses its highlight and the new one gains it. For
        // example, moving from 2 to 5 redraws rows 2 and 5. Tapping the selected cell redraws it
        // twice and still posts the event.
        notifyItemChanged(oldSelectPosition);
        notifyItemChanged(selectPosition);

        if (isChat) {
            EventBus.getDefault().post(new ChatSelectGiftEvent(props.get(selectPosition)));
        } else {
            EventBus.getDefault().post(new SelectGiftEvent(props.get(selectPosition), pagePosition));
        }
    }

    public void setRealmGift(List<GiftNow> props, GiftNow selectGift) {

        // Replaces the list reference only. It does not notify the adapter.
        this.props = props;
    }

    public void setSelectGift(GiftNow selectGift) {
    }

    public int getSelect() {
        return selectPosition;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {

        SelectGiftItemView itemView;

        public ItemViewHolder(SelectGiftItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
