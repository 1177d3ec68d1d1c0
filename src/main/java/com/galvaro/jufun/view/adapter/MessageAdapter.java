/*
 * Renders a chat conversation from a live Realm query of messages, plus at most one extra
 * kick-gift item appended after the last message. getItemViewType maps each message's type code to
 * an ItemType ordinal, onCreateViewHolder turns that ordinal back into the matching custom item
 * view, and onBindViewHolder hands the message to that view. Along with the message it passes the
 * sender, the bubble shape, an avatar flag and a timestamp flag. The bubble shape and avatar flag
 * come from comparing each message's sender with its neighbours, and the timestamp flag from the
 * gap to the previous message's create time. Positions below commentList.size() are messages; the
 * one position equal to size is the kick item set through setMessageResponse.
 */
package com.galvaro.jufun.view.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmKickMessage;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.socket.request.ChatType;
import com.galvaro.jufun.util.BackgroundType;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.view.customview.ChatAudioItemView;
import com.galvaro.jufun.view.customview.ChatCustomEmojiItemView;
import com.galvaro.jufun.view.customview.ChatGiftItemView;
import com.galvaro.jufun.view.customview.ChatGroupNoticeItemView;
import com.galvaro.jufun.view.customview.ChatPhotoItemView;
import com.galvaro.jufun.view.customview.ChatShareLiveRoomItemView;
import com.galvaro.jufun.view.customview.ChatTextItemView;
import com.galvaro.jufun.view.customview.KickGiftView;

import io.realm.RealmResults;

public class MessageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private Context context;
    /**
     * Live query results read on every bind and count; positions 0 to size-1 index it directly.
     */
    private final RealmResults<RealmMessage> commentList;
    private String roomId;
    private UserChatType chatType;

    // when set, shown as an extra item after the message list
    private RealmKickMessage realmKickMessage;
    /**
     * The other party in a one-to-one chat; in NORMAL mode a message whose sender id equals this
     * user's id is drawn with this user, any other with the logged-in user.
     */
    private final User toUser;
    /**
     * Forwarded only to audio item views when they are created.
     */
    private int roomOwnerId;
    /**
     * Starts true in the constructor and is forwarded only to custom emoji items;
     * setFromUserRefresh changes it.
     */
    private boolean isFromUserRefresh;

    /**
     * The ordinals of these constants are the int view types passed between getItemViewType and
     * onCreateViewHolder, so both sides rely on ordinal() and values() of this same enum.
     */
    public enum ItemType {
        TEXT,
        AUDIO,
        PHOTO,
        EMOJI,
        GIFT,
        KICK_GIFT_END,
        KICK_GIFT_START,
        SHARE_LIVE_ROOM,
        CUSTOM_EMOJI,
        GROUP_NOTICE,
        PRIVATE_LIVE_INVITE,
        NOT_SUPPORT,
        LIVE_THEME
    }

    /**
     * NORMAL binds a per-message sender user; GROUP passes null as the user to every item view.
     */
    public enum UserChatType {
        NORMAL, GROUP
    }

    public MessageAdapter(Context context, final RealmResults<RealmMessage> commentList, final User toUser
    , int roomOwnerId, final String roomId, UserChatType chatType) {
        this.context = context;
        this.commentList = commentList;
        this.toUser = toUser;
        this.roomOwnerId = roomOwnerId;
        this.roomId = roomId;
        this.isFromUserRefresh = true;
        this.chatType = chatType;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // An int outside the enum's ordinal range throws ArrayIndexOutOfBoundsException here.
        ItemType itemType = ItemType.values()[viewType];
        RecyclerView.ViewHolder holder = null;
        // Several types share a view class: TEXT, EMOJI and NOT_SUPPORT use the text view, both
        // kick-gift types use the kick view, and LIVE_THEME and GIFT use the gift view; the two
        // share-room types differ only by the invite flag.
        switch (itemType) {
            case TEXT:
            case EMOJI:
            case NOT_SUPPORT:
                ChatTextItemView chatTextItemView = new ChatTextItemView(context);
                // The holders are empty anonymous subclasses because binding reaches the view back
                // through holder.itemView.
                holder = new RecyclerView.ViewHolder(chatTextItemView) {
                };
                break;
            case AUDIO:
                ChatAudioItemView chatAudioItemView = new ChatAudioItemView(context, this.roomOwnerId);
                holder = new RecyclerView.ViewHolder(chatAudioItemView) {
                };
                break;
            case KICK_GIFT_END:
            case KICK_GIFT_START:
                KickGiftView kickGiftView = new KickGiftView(context);
                holder = new RecyclerView.ViewHolder(kickGiftView) {
                };
                break;
            case PHOTO:
                ChatPhotoItemView chatPhotoItemView = new ChatPhotoItemView(context);
                holder = new RecyclerView.ViewHolder(chatPhotoItemView) {
                };
                break;
            case LIVE_THEME:
            case GIFT:
                ChatGiftItemView chatGiftItemView = new ChatGiftItemView(context);
                holder = new RecyclerView.ViewHolder(chatGiftItemView) {
                };
                break;
            case SHARE_LIVE_ROOM:
                ChatShareLiveRoomItemView shareLiveRoomItemView = new ChatShareLiveRoomItemView(context);
                shareLiveRoomItemView.setInvite(false);
                holder = new RecyclerView.ViewHolder(shareLiveRoomItemView) {
                };
                break;
            case PRIVATE_LIVE_INVITE:
                ChatShareLiveRoomItemView privateLiveInviteRoomItemView = new ChatShareLiveRoomItemView(context);
                privateLiveInviteRoomItemView.setInvite(true);
                LogUtils.e("收到私播邀请");
                holder = new RecyclerView.ViewHolder(privateLiveInviteRoomItemView) {
                };
                break;
            case CUSTOM_EMOJI:
                ChatCustomEmojiItemView chatCustomEmojiItemView = new ChatCustomEmojiItemView(context);
                holder = new RecyclerView.ViewHolder(chatCustomEmojiItemView) {
                };
                break;
            case GROUP_NOTICE:
                ChatGroupNoticeItemView chatGroupNoticeItemView = new ChatGroupNoticeItemView(context);
                holder = new RecyclerView.ViewHolder(chatGroupNoticeItemView) {
                };
                break;
        }
        return holder;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The type is derived again from the position, so it always agrees with what
        // getItemViewType reported for this row.
        ItemType itemType = ItemType.values()[getItemViewType(position)];
        User user = KratosApplication.getUserData();
        // In GROUP mode the user is null for every row, including the kick item.
        if (UserChatType.NORMAL == chatType) {
            if (position < commentList.size()) {
                final RealmMessage m = commentList.get(position);
                // For example, with toUser id 42 a message from 42 binds toUser and a message from
                // 7 keeps the logged-in user.
                if (m.getUserFromId() == toUser.getUserId())
                    user = toUser;
            }
        } else {
            user = null;
        }
        // Starts true so the kick item, which has no message at its position, skips the neighbour
        // checks that index commentList.
        boolean shownOtherAvatar = true;
        boolean isShowMessageTime = isShowMessageTime(position);
        if (position < commentList.size())
            shownOtherAvatar = isShowMessageTime || shownOtherAvatar(position);

        switch (itemType) {
            case TEXT:
            case EMOJI:
                ChatTextItemView chatTextItemView = (ChatTextItemView) holder.itemView;
                // The final argument is true here and false for NOT_SUPPORT, which otherwise
                // shares this view and call.
                chatTextItemView.setRealmComment(commentList.get(position), user, getBackgroundType(position)
                        , shownOtherAvatar, isShowMessageTime(position), chatType, true);
                break;
            case NOT_SUPPORT:
                ChatTextItemView notSupportItemView = (ChatTextItemView) holder.itemView;
                notSupportItemView.setRealmComment(commentList.get(position), user, getBackgroundType(position)
                        , shownOtherAvatar, isShowMessageTime(position), chatType, false);
                break;
            case AUDIO:
                ChatAudioItemView chatAudioItemView = (ChatAudioItemView) holder.itemView;
                chatAudioItemView.setRealmComment(commentList.get(position), user, getBackgroundType(position), shownOtherAvatar
                        , isShowMessageTime, chatType);
                break;
            case KICK_GIFT_END:
                KickGiftView kickGiftViewEnd = (KickGiftView) holder.itemView;
                // The end item binds its own list message, while the start item below binds the
                // separately stored kick message at position size.
                kickGiftViewEnd.setData(commentList.get(position));
                break;
            case KICK_GIFT_START:
                KickGiftView kickGiftViewStart = (KickGiftView) holder.itemView;
                kickGiftViewStart.setData(realmKickMessage);
                break;
            case PHOTO:
                ChatPhotoItemView chatPhotoItemView = (ChatPhotoItemView) holder.itemView;
                chatPhotoItemView.setRealmComment(commentList.get(position), user, shownOtherAvatar, getBackgroundType(position)
                        , isShowMessageTime, chatType);
                break;
            case LIVE_THEME:
            case GIFT:
                ChatGiftItemView chatGiftItemView = (ChatGiftItemView) holder.itemView;
                chatGiftItemView.setRealmComment(commentList.get(position), user, shownOtherAvatar, isShowMessageTime);
                break;
            case SHARE_LIVE_ROOM:
                ChatShareLiveRoomItemView shareLiveRoomItemView = (ChatShareLiveRoomItemView) holder.itemView;
                shareLiveRoomItemView.setRealmComment(commentList.get(position), user, shownOtherAvatar, isShowMessageTime, chatType);
                // Room id and invite flag are applied on every bind, after the message.
                shareLiveRoomItemView.setRoomId(roomId);
                shareLiveRoomItemView.setInvite(false);
                break;
            case PRIVATE_LIVE_INVITE:
                ChatShareLiveRoomItemView privateLiveInviteRoomItemView = (ChatShareLiveRoomItemView) holder.itemView;
                privateLiveInviteRoomItemView.setRealmComment(commentList.get(position), user, shownOtherAvatar, isShowMessageTime, chatType);
                privateLiveInviteRoomItemView.setRoomId(roomId);
                privateLiveInviteRoomItemView.setInvite(true);
                break;
            case CUSTOM_EMOJI:
                ChatCustomEmojiItemView chatCustomEmojiItemView = (ChatCustomEmojiItemView) holder.itemView;
                chatCustomEmojiItemView.setRealmComment(commentList.get(position), user, shownOtherAvatar, isShowMessageTime, isFromUserRefresh,chatType);
                break;
            case GROUP_NOTICE:
                ChatGroupNoticeItemView chatGroupNoticeItemView = (ChatGroupNoticeItemView) holder.itemView;
                chatGroupNoticeItemView.setData(commentList.get(position), isShowMessageTime);
                break;
        }
    }

    @Override
    public int getItemCount() {
        // Messages plus one when a kick message is set; for example 10 messages and a kick message
        // give 11 items, with position 10 as the kick item.
        return (commentList == null ? 0 : commentList.size())
                + (realmKickMessage == null ? 0 : 1);
    }

    @Override
    public int getItemViewType(int position) {
        // Positions inside the list map by the message's ChatType code; any code without a case
        // here falls through to NOT_SUPPORT.
        if (position < commentList.size()) {
            final ChatType tp = ChatType.valueOfFromCode(commentList.get(position).getType());
            switch (tp) {
                case EMOJI:
                    return ItemType.EMOJI.ordinal();
                case TEXT:
                    return ItemType.TEXT.ordinal();
                case AUDIO:
                    return ItemType.AUDIO.ordinal();
                case PHOTO:
                    return ItemType.PHOTO.ordinal();
                case KICK_GIFT:
                    return ItemType.KICK_GIFT_END.ordinal();
                case GIFT:
                    return ItemType.GIFT.ordinal();
                case SHARE_LIVE_ROOM:
                    return ItemType.SHARE_LIVE_ROOM.ordinal();
                case PRIVATE_LIVE_INVITE:
                    return ItemType.PRIVATE_LIVE_INVITE.ordinal();
                case CUSTOM_EMOJI:
                    return ItemType.CUSTOM_EMOJI.ordinal();
                case LIVE_THEME:
                    return ItemType.LIVE_THEME.ordinal();
                case GROUP_NOTICE:
                    return ItemType.GROUP_NOTICE.ordinal();
            }
            return ItemType.NOT_SUPPORT.ordinal();
        }
        // The only position past the list is the kick item counted in getItemCount.
        return ItemType.KICK_GIFT_START.ordinal();
    }

    /**
     * A non-null message, or clearing one that was shown, triggers a full refresh.
     */
    public void setMessageResponse(final RealmKickMessage msg) {
        // Read before overwriting, so clearing a shown message still refreshes and drops the extra
        // row, while clearing when none was shown skips the refresh.
        final boolean hadKickMessage = this.realmKickMessage != null;
        this.realmKickMessage = msg;
        if (msg != null || hadKickMessage) {
            this.notifyDataSetChanged();
        }
    }

    /**
     * Picks the bubble shape from whether the previous and next messages share this sender:
     * senders A, A, A, B give TOP, CENTER, BOTTOM for the A run and CIRCLE for the lone B. Valid
     * only for positions inside commentList, since it reads commentList.get(position).
     */
    public BackgroundType getBackgroundType(int position) {
        BackgroundType type = BackgroundType.CIRCLE;
        boolean preIsText = false;
        boolean nextIsText = false;
        int currentId = commentList.get(position).getUserFromId();

        if (position - 1 >= 0) {
            if (currentId == commentList.get(position - 1).getUserFromId()) {
                preIsText = true;
            }
        }
        if (position + 1 < commentList.size()) {
            if (currentId == commentList.get(position + 1).getUserFromId()) {
                nextIsText = true;
            }
        }
        if (preIsText && nextIsText) {
            type = BackgroundType.CENTER;
        } else if (preIsText && !nextIsText) {
            type = BackgroundType.BOTTOM;
        } else if (!preIsText && nextIsText) {
            type = BackgroundType.TOP;
        }
        return type;

    }

    /**
     * Hides the avatar only for a message from someone other than the logged-in user that directly
     * follows a message from the same sender; a preceding group notice or kick-gift item turns it
     * back on, and position 0 always shows it.
     */
    public boolean shownOtherAvatar(int position) {
        boolean shown = true;
        int userId = KratosApplication.getUserData().getUserId();
        int currentId = commentList.get(position).getUserFromId();

        if (position - 1 >= 0
                && userId != currentId
                && currentId == commentList.get(position - 1).getUserFromId()) {
            shown = false;
        }

        if (position - 1 >= 0) {
            if (commentList.get(position - 1).getType() == ChatType.GROUP_NOTICE.getCode()) {
                shown = true;
            }
        }

        if (position - 1 >= 0) {
            ItemType type = ItemType.values()[getItemViewType(position - 1)];
            if (type == ItemType.KICK_GIFT_END
                    || type == ItemType.KICK_GIFT_START) {
                shown = true;
            }
        }
        return shown;
    }


    /**
     * Shows the time at position 0, at the kick item at position size, and wherever the
     * create-time difference to the previous message is not strictly between -300 and 300000; for
     * example a difference of 1000 hides it.
     */
    public boolean isShowMessageTime(int position) {
        boolean showMessageTime = true;
        if (position > 0 && position < commentList.size()) {
            long interval = commentList.get(position).getCreateTime() - commentList.get(position - 1).getCreateTime();
            if (interval > -5 * 60 && interval < 5 * 60 * 1000) {
                showMessageTime = false;
            }
        }
        return showMessageTime;
    }

    /**
     * Takes effect for custom emoji items on their next bind; no refresh is triggered here.
     */
    public void setFromUserRefresh(boolean fromUserRefresh) {
        isFromUserRefresh = fromUserRefresh;
    }
}
