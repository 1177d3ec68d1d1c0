/*
 * Renders the live room's chat feed from a list of LiveCommentData and picks one of four row views
 * by each entry's comment type. getItemViewType maps the type, onCreateViewHolder builds the
 * matching custom view, and onBindViewHolder casts the entry to the data subclass for that row, so
 * the list must hold the right subclass for each type. User-enter rows get their blink effect only
 * when they are the last entry. setSessionDetails swaps the list reference, and nothing is redrawn
 * until the caller notifies the adapter.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.galvaro.jufun.data.api.LiveCommentData;
import com.galvaro.jufun.data.api.LiveNoticeMeFollowAnchorData;
import com.galvaro.jufun.data.api.LiveSystemMessageData;
import com.galvaro.jufun.data.api.LiveUserEnterRoomData;
import com.galvaro.jufun.view.customview.LiveChatItemView;
import com.galvaro.jufun.view.customview.LiveNoticeMeFollowAnchorItemView;
import com.galvaro.jufun.view.customview.LiveSystemMessageItemView;
import com.galvaro.jufun.view.customview.LiveUserEnterRoomItemView;

import java.util.List;

public class LiveChatListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    /**
     * Row codes shared by getItemViewType, onCreateViewHolder and onBindViewHolder; the
     * system-message code is also the fallback in both the create and bind branches.
     */
    private static final int TYPE_CHAT = 0,
            TYPE_SYSTEM_MESSAGE = 1,
            TYPE_NOTICE_ME_FOLLOW_ANCHOR = 2,
            TYPE_USER_ENTER_ROOM = 3;
    private Context context;
    /**
     * Held by reference, not copied; it must be non-null because getItemCount reads its size.
     */
    private List<LiveCommentData> liveCommentDatas;
    LayoutInflater layoutInflater;

    public LiveChatListAdapter(Context context, List<LiveCommentData> liveChatDatas) {
        this.context = context;
        layoutInflater = LayoutInflater.from(context);
        liveCommentDatas = liveChatDatas;
    }

    @Override
    public int getItemCount() {
        return liveCommentDatas.size();
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        if (holder.getItemViewType() == TYPE_NOTICE_ME_FOLLOW_ANCHOR) {
            // Entries typed NOTICE_ME_FOLLOW_ANCHOR must be LiveNoticeMeFollowAnchorData
            // instances, or this cast throws ClassCastException.
            LiveNoticeMeFollowAnchorData liveNoticeMeFollowAnchorData = (LiveNoticeMeFollowAnchorData) liveCommentDatas.get(position);
            LiveNoticeMeFollowAnchorItemViewHolder itemViewHolder = (LiveNoticeMeFollowAnchorItemViewHolder) holder;
            itemViewHolder.liveNoticeMeFollowAnchorItemView.setData(liveNoticeMeFollowAnchorData);
        } else if (holder.getItemViewType() == TYPE_CHAT) {
            // Chat rows use the base type, so any of the five chat-like comment types binds here
            // without a cast.
            LiveCommentData chatData = liveCommentDatas.get(position);
            LiveChatItemViewHolder itemViewHolder = (LiveChatItemViewHolder) holder;
            itemViewHolder.liveChatItemView.setLiveCommentData(chatData);
        } else if (holder.getItemViewType() == TYPE_USER_ENTER_ROOM) {
            LiveUserEnterRoomData liveUserEnterRoomData = (LiveUserEnterRoomData) liveCommentDatas.get(position);
            LiveUserEnterRoomItemViewHolder itemViewHolder = (LiveUserEnterRoomItemViewHolder) holder;
            // The last flag compares the position with the current count. With 5 entries, position
            // 4 passes its geffect through blinkLevel and position 2 passes 0. A row keeps the
            // value from its latest bind, so a row that was last still shows the effect until it
            // is rebound.
            itemViewHolder.liveUserEnterRoomItemView.setData(liveUserEnterRoomData, blinkLevel(liveUserEnterRoomData.getGeffect(), position == getItemCount() - 1));
        } else {
            // Reached for SYSTEM_MESSAGE and for every unmatched type, so those entries must be
            // LiveSystemMessageData.
            LiveSystemMessageData liveSystemMessageData = (LiveSystemMessageData) liveCommentDatas.get(position);
            LiveSystemMessageItemViewHolder itemViewHolder = (LiveSystemMessageItemViewHolder) holder;
            itemViewHolder.liveSystemMessageItemView.setData(liveSystemMessageData);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = null;
        if (viewType == TYPE_NOTICE_ME_FOLLOW_ANCHOR) {
            holder = new LiveNoticeMeFollowAnchorItemViewHolder(new LiveNoticeMeFollowAnchorItemView(context));
        } else if (viewType == TYPE_CHAT) {
            holder = new LiveChatItemViewHolder(new LiveChatItemView(context));
        } else if (viewType == TYPE_USER_ENTER_ROOM) {
            holder = new LiveUserEnterRoomItemViewHolder(new LiveUserEnterRoomItemView(context));
        } else {
            holder = new LiveSystemMessageItemViewHolder(new LiveSystemMessageItemView(context));
        }
        return holder;
    }

    @Override
    public long getItemId(int position) {
        // Ids equal positions, so an id follows a slot in the list, not an entry.
        return position;
    }

    @Override
    public int getItemViewType(int position) {
        // A switch on an enum throws NullPointerException when getCommentType returns null.
        switch (liveCommentDatas.get(position).getCommentType()) {
            case NOTICE_ME_FOLLOW_ANCHOR:
                return TYPE_NOTICE_ME_FOLLOW_ANCHOR;
            case USER_ENTER_ROOM:
                return TYPE_USER_ENTER_ROOM;
            case CHAT:
            // Follow, red packet and prop notices share the chat row layout.
            case USER_FOLLOW_ANCHOR:
            case USER_RECEIVE_RED_PACKET:
            case RECEIVE_RED_PACKET:
            case PROPS:
                return TYPE_CHAT;
            case SYSTEM_MESSAGE:
                return TYPE_SYSTEM_MESSAGE;
        }
        // Any comment type not matched above falls back to the system-message row.
        return TYPE_SYSTEM_MESSAGE;
    }


    /**
     * Each holder keeps a typed reference to its custom view, so binding does not need to cast
     * itemView.
     */
    private static class LiveChatItemViewHolder extends RecyclerView.ViewHolder {
        LiveChatItemView liveChatItemView;

        public LiveChatItemViewHolder(LiveChatItemView liveChatItemView) {
            super(liveChatItemView);
            this.liveChatItemView = liveChatItemView;
        }
    }

    private static class LiveNoticeMeFollowAnchorItemViewHolder extends RecyclerView.ViewHolder {
        LiveNoticeMeFollowAnchorItemView liveNoticeMeFollowAnchorItemView;

        public LiveNoticeMeFollowAnchorItemViewHolder(LiveNoticeMeFollowAnchorItemView liveNoticeMeFollowAnchorItemView) {
            super(liveNoticeMeFollowAnchorItemView);
            this.liveNoticeMeFollowAnchorItemView = liveNoticeMeFollowAnchorItemView;
        }
    }

    private static class LiveUserEnterRoomItemViewHolder extends RecyclerView.ViewHolder {
        LiveUserEnterRoomItemView liveUserEnterRoomItemView;

        public LiveUserEnterRoomItemViewHolder(LiveUserEnterRoomItemView liveUserEnterRoomItemView) {
            super(liveUserEnterRoomItemView);
            this.liveUserEnterRoomItemView = liveUserEnterRoomItemView;
        }
    }

    private static class LiveSystemMessageItemViewHolder extends RecyclerView.ViewHolder {
        LiveSystemMessageItemView liveSystemMessageItemView;

        public LiveSystemMessageItemViewHolder(LiveSystemMessageItemView liveSystemMessageItemView) {
            super(liveSystemMessageItemView);
            this.liveSystemMessageItemView = liveSystemMessageItemView;
        }
    }

    public void setSessionDetails(List<LiveCommentData> liveCommentDatas) {
        // Only the reference is replaced; the new list must hold the right data subclass for each
        // comment type, as onBindViewHolder requires.
        this.liveCommentDatas = liveCommentDatas;
    }

    // only the newest entry keeps its blink effect
    private int blinkLevel(int  geffect,boolean isLast) {
        return isLast ? geffect : 0;
    }
}
