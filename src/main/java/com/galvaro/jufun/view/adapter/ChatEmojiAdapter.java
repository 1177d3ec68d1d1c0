/*
 * Shows default emoji, one EmojiItemView per EmojiEntity. A tap posts a ChatSendDefaultEmojiEvent
 * on the default EventBus with that emoji and the id given at construction, and whichever
 * subscriber handles the event does the sending.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.response.EmojiEntity;
import com.galvaro.jufun.event.ChatSendDefaultEmojiEvent;
import com.galvaro.jufun.view.customview.EmojiItemView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class ChatEmojiAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    private List<EmojiEntity> defaultEmojiList;
    private Context context;
    /**
     * Passed unchanged into every event this adapter posts.
     */
    private int id;
    public ChatEmojiAdapter(Context context, List<EmojiEntity> defaultEmojiList,int id) {
        this.context = context;
        this.defaultEmojiList = defaultEmojiList;
        this.id = id;
    }

    @Override
    public int getItemCount() {
        return defaultEmojiList.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        itemViewHolder.itemView.setData(defaultEmojiList.get(position));
        itemViewHolder.itemView.setTag("emoji");
        // The listener is replaced on every bind; at click time it reads the current list at the
        // position captured when the row was bound.
        itemViewHolder.itemView.setEmojiClickListener(()->{
            EventBus.getDefault().post(new ChatSendDefaultEmojiEvent(defaultEmojiList.get(position),id));
        });
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Item views are built with the application context from KratosApplication rather than the
        // constructor's context.
        return new ItemViewHolder(new EmojiItemView(KratosApplication.getAppContext()));
    }

    @Override
    public int getItemViewType(int position) {
        // Only one view type exists, so every holder is an ItemViewHolder and the cast in
        // onBindViewHolder holds.
        return 0;
    }

    /**
     * Swaps the list without notifying; the caller must refresh the adapter.
     */
    public void setDefaultEmojiList(List<EmojiEntity> defaultEmojiList){
        this.defaultEmojiList = defaultEmojiList;
    }
    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        private EmojiItemView itemView;
        public ItemViewHolder(EmojiItemView itemView) {
            super(itemView);
            this.itemView = itemView;
        }
    }
}
