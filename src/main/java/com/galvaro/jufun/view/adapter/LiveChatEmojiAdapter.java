/*
 * Fills a list of EmojiItemView cells from a list of EmojiEntity. When a cell is clicked, it posts
 * a LiveSendEmojiEvent carrying that emoji on the default EventBus and leaves the sending to
 * whoever subscribes. There is one view type. setDefaultEmojiList replaces the list reference, and
 * rows on screen update only after a rebind.
 */
package com.galvaro.jufun.view.adapter;

import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.response.EmojiEntity;
import com.galvaro.jufun.event.LiveSendEmojiEvent;
import com.galvaro.jufun.view.customview.EmojiItemView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class LiveChatEmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EmojiEntity> defaultEmojiList;

    public LiveChatEmojiAdapter(List<EmojiEntity> defaultEmojiList) {
        this.defaultEmojiList = defaultEmojiList;
    }

    @Override
    public int getItemCount() {
        return defaultEmojiList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.itemView.setData(defaultEmojiList.get(position));

        // Each bound cell is tagged with the string "emoji".
        itemViewHolder.itemView.setTag("emoji");
        itemViewHolder.itemView.setEmojiClickListener(() -> {
            EventBus.getDefault().post(new LiveSendEmojiEvent(defaultEmojiList.get(position)));
        });

    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Cells are built with the application context from KratosApplication, not with the
        // parent's context.
        return new ItemViewHolder(new EmojiItemView(KratosApplication.getAppContext()));
    }

    public void setDefaultEmojiList(List<EmojiEntity> defaultEmojiList) {
        this.defaultEmojiList = defaultEmojiList;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Shares its name with RecyclerView.ViewHolder.itemView, so it hides the inherited field
         * and gives the adapter the EmojiItemView type without a cast.
         */
        private EmojiItemView itemView;


        public ItemViewHolder(EmojiItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
