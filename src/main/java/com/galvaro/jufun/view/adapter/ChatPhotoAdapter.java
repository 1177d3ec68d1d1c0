/*
 * Binds each LocalPhotoData to a new ChatSelectPhotoItemView, telling the view whether it is the
 * first item and passing it the shared ChatSelectPhotoManager. There is a single view type, and
 * the list and manager are held by reference and replaced together by setLocalPhotoDatas.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.chat.manager.ChatSelectPhotoManager;
import com.galvaro.jufun.data.api.request.LocalPhotoData;
import com.galvaro.jufun.view.customview.ChatSelectPhotoItemView;

import java.util.List;

public class ChatPhotoAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;

    private List<LocalPhotoData> localPhotoDatas;
    private ChatSelectPhotoManager chatSelectPhotoManager;

    public ChatPhotoAdapter(Context context, List<LocalPhotoData> localPhotoDatas, ChatSelectPhotoManager chatSelectPhotoManager) {
        this.context = context;
        this.localPhotoDatas = localPhotoDatas;
        this.chatSelectPhotoManager = chatSelectPhotoManager;
    }

    @Override
    public int getItemCount() {
        return localPhotoDatas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        ItemViewHolder itemViewHolder = (ItemViewHolder) holder;
        // Passes true only for position 0, the first photo.
        itemViewHolder.itemView.setLocalPhotoData(localPhotoDatas.get(position), position == 0, chatSelectPhotoManager);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ChatSelectPhotoItemView chatSelectPhotoItemView = new ChatSelectPhotoItemView(context);

        return new ItemViewHolder(chatSelectPhotoItemView);
    }

    @Override
    public int getItemViewType(int position) {
        return 0;
    }

    /**
     * Swaps the list and manager without notifying the RecyclerView, so the caller must refresh it
     * afterwards.
     */
    public void setLocalPhotoDatas(List<LocalPhotoData> localPhotoDatas, ChatSelectPhotoManager chatSelectPhotoManager) {

        this.localPhotoDatas = localPhotoDatas;
        this.chatSelectPhotoManager = chatSelectPhotoManager;
    }

    private static class ItemViewHolder extends RecyclerView.ViewHolder {
        /**
         * Typed copy of the item view, shadowing the base field, so binding needs no cast.
         */
        private ChatSelectPhotoItemView itemView;

        public ItemViewHolder(ChatSelectPhotoItemView itemView) {
            super(itemView);

            this.itemView = itemView;
        }
    }
}
