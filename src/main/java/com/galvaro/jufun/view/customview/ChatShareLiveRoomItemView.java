/*
 * Renders one chat message that shares a live room: the message's link is split into key=value
 * parameters to learn the room and owner IDs, the bubble is aligned right for the current user's
 * own messages and left for others, and tapping it opens that room through the host activity's
 * navigator. Callers set setInvite and setRoomId and then call setRealmComment, which fills the
 * content through setShareContent and, for the current user's own messages, shows send progress or
 * a resend button through setSendState. Values from the link and from the setters live in fields
 * that the click listener reads later, when the row is tapped. The invite flag must be set before
 * setRealmComment, because the private tag is chosen during binding, while the room type for
 * navigation is chosen at click time.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.annimon.stream.Stream;
import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.chat.ChatMessageSendService;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.LiveRoomType;
import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.socket.request.SendState;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.UnitUtils;
import com.galvaro.jufun.util.UserService;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.MessageAdapter;

public class ChatShareLiveRoomItemView extends RelativeLayout {

    /**
     * True when the bound message was sent by the current user; it is recomputed on every bind.
     */
    private boolean isUser;
    /**
     * Room ID taken from the link's rid parameter; it is compared with currentRoomId and passed to
     * navigation on click.
     */
    private String roomId;
    @BindView(R.id.content_layout) RelativeLayout contentLayout;
    @BindView(R.id.avatar_view) SimpleDraweeView avatarView;
    @BindView(R.id.name_textview) TextView nameTextView;
    @BindView(R.id.desc_textview) TextView descTextView;
    @BindView(R.id.send_message_state_layout) RelativeLayout sendMessageStateLayout;
    @BindView(R.id.send_state_textview) TextView sendStateTextView;
    @BindView(R.id.progress) ProgressBar progress;
    @BindView(R.id.resend) View resend;
    @BindView(R.id.time_textview) TextView timeTextView;
    @BindView(R.id.send_avatar_view) SimpleDraweeView sendAvatarView;
    @BindView(R.id.private_live_tag) RelativeLayout privateLiveTag;
    /**
     * Pixel width cap for the name and description text, computed once in the constructor from the
     * screen width.
     */
    private int contentMaxWidth;
    private MessageAdapter.UserChatType chatType;
    private String linkUrl;
    /**
     * Chooses the private or normal room type on click and shows the private tag during binding.
     */
    private boolean isInvite = false;
    /**
     * ID of the room the viewer is in, set through setRoomId; null or empty means no room, and
     * then any click navigates.
     */
    private String currentRoomId;
    /**
     * Owner ID string from the link's roomOwnerId parameter, parsed to an int only when the row is
     * clicked.
     */
    private String roomOwnerId;


    public ChatShareLiveRoomItemView(Context context) {
        super(context);
        // The row fills the parent's width and wraps its height.
        RelativeLayout.LayoutParams layoutParams =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_share_live_room_item, this, true);
        // Binding must follow inflation, because the views are looked up inside the inflated
        // layout, and it must come before the measuring below, which reads sendStateTextView.
        ButterKnife.bind(this);
        // Measures the not_pay_attention string with the state text's own paint, so the reserved
        // label width matches that font.
        int sendStateViewWidth = (int) sendStateTextView.getPaint()
                                                        .measureText(getResources().getString(
                                                                R.string.not_pay_attention));
        // Subtracts 120 dp, the measured label width and another 99 dp from the screen width; for
        // example, with a 1080 px screen, dpToPx returning 360 and 297, and a 150 px label, the
        // cap is 1080 - 360 - 150 - 297 = 273 px.
        contentMaxWidth = SystemUtils.getScreenWidthPx() - SystemUtils.dpToPx(40 + 80)
                - sendStateViewWidth - SystemUtils.dpToPx(57 + 42);
        contentLayout.setOnClickListener(v -> {
            // Navigates when the viewer is in no room, or when the shared room differs from the
            // current one and the message has a link; currentRoomId "9" with roomId "9" does
            // nothing, while a null currentRoomId always proceeds.
            if (TextUtils.isEmpty(currentRoomId) || (!currentRoomId.equals(roomId) && !TextUtils
                    .isEmpty(linkUrl))) {
                try {
                    User user = UserService.getInstance().getUser();
                    boolean isOnlyOpen;
                    // isOnlyOpen is true only when a logged-in user's ID equals the shared room's
                    // owner ID; with a null user the comparison is skipped.
                    if (user != null && user.getUserId() == Integer.valueOf(roomOwnerId)) {
                        isOnlyOpen = true;
                    } else {
                        isOnlyOpen = false;
                    }
                    // Invite shares open the room as NORMAL_PRIVATE and all others as NORMAL; both
                    // pass the raw link along.
                    if (isInvite) {
                        ((BaseActivity) getContext()).getNavigator()
                                                     .navigateJoinToLiveFromRoomId(getContext(),
                                                             roomId,
                                                             Integer.parseInt(roomOwnerId),
                                                             LiveRoomType.NORMAL_PRIVATE,
                                                             isOnlyOpen,
                                                             linkUrl);

                    } else {
                        ((BaseActivity) getContext()).getNavigator()
                                                     .navigateJoinToLiveFromRoomId(getContext(),
                                                             roomId,
                                                             Integer.parseInt(roomOwnerId),
                                                             LiveRoomType.NORMAL,
                                                             isOnlyOpen,
                                                             linkUrl);
                    }
                    // The room entry is recorded only after navigation has returned without
                    // throwing.
                    EventUtils.getInstance()
                              .setEnterStreamRoom(getContext(),
                                      EventUtils.EnterStreamRoomChannel.PRIVATE_LATTER.getType());
                } catch (Exception e) {
                    // Any failure, such as a null or non-numeric roomOwnerId or a host context
                    // that is not a BaseActivity, is printed, and the click then ends without
                    // navigation or the event.
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Does the same inflation, width computation and click setup as the one-argument constructor;
     * the attributes only reach the superclass.
     */
    public ChatShareLiveRoomItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        RelativeLayout.LayoutParams layoutParams =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_share_live_room_item, this, true);
        ButterKnife.bind(this);
        int sendStateViewWidth = (int) sendStateTextView.getPaint()
                                                        .measureText(getResources().getString(
                                                                R.string.not_pay_attention));
        contentMaxWidth = SystemUtils.getScreenWidthPx() - SystemUtils.dpToPx(40 + 80)
                - sendStateViewWidth - SystemUtils.dpToPx(57 + 42);
        contentLayout.setOnClickListener(v -> {
            if (TextUtils.isEmpty(currentRoomId) || (!currentRoomId.equals(roomId) && !TextUtils
                    .isEmpty(linkUrl))) {
                try {
                    User user = UserService.getInstance().getUser();
                    boolean isOnlyOpen;
                    if (user != null && user.getUserId() == Integer.valueOf(roomOwnerId)) {
                        isOnlyOpen = true;
                    } else {
                        isOnlyOpen = false;
                    }
                    if (isInvite) {
                        ((BaseActivity) getContext()).getNavigator()
                                                     .navigateJoinToLiveFromRoomId(getContext(),
                                                             roomId,
                                                             Integer.parseInt(roomOwnerId),
                                                             LiveRoomType.NORMAL_PRIVATE,
                                                             isOnlyOpen,
                                                             linkUrl);

                    } else {
                        ((BaseActivity) getContext()).getNavigator()
                                                     .navigateJoinToLiveFromRoomId(getContext(),
                                                             roomId,
                                                             Integer.parseInt(roomOwnerId),
                                                             LiveRoomType.NORMAL,
                                                             isOnlyOpen,
                                                             linkUrl);
                    }
                    EventUtils.getInstance()
                              .setEnterStreamRoom(getContext(),
                                      EventUtils.EnterStreamRoomChannel.PRIVATE_LATTER.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Does the same setup as the one-argument constructor; the attributes and default style only
     * reach the superclass.
     */
    public ChatShareLiveRoomItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        RelativeLayout.LayoutParams layoutParams =
                new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        LayoutInflater inflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_share_live_room_item, this, true);
        ButterKnife.bind(this);
        int sendStateViewWidth = (int) sendStateTextView.getPaint()
                                                        .measureText(getResources().getString(
                                                                R.string.not_pay_attention));
        contentMaxWidth = SystemUtils.getScreenWidthPx() - SystemUtils.dpToPx(40 + 80)
                - sendStateViewWidth - SystemUtils.dpToPx(57 + 42);
        contentLayout.setOnClickListener(v -> {
            if (TextUtils.isEmpty(currentRoomId) || (!currentRoomId.equals(roomId) && !TextUtils
                    .isEmpty(linkUrl))) {
                try {
                    User user = UserService.getInstance().getUser();
                    boolean isOnlyOpen;
                    if (user != null && user.getUserId() == Integer.valueOf(roomOwnerId)) {
                        isOnlyOpen = true;
                    } else {
                        isOnlyOpen = false;
                    }
                    if (isInvite) {
                        ((BaseActivity) getContext()).getNavigator()
                                                     .navigateJoinToLiveFromRoomId(getContext(),
                                                             roomId,
                                                             Integer.parseInt(roomOwnerId),
                                                             LiveRoomType.NORMAL_PRIVATE,
                                                             isOnlyOpen,
                                                             linkUrl);

                    } else {
                        ((BaseActivity) getContext()).getNavigator()
                                                     .navigateJoinToLiveFromRoomId(getContext(),
                                                             roomId,
                                                             Integer.parseInt(roomOwnerId),
                                                             LiveRoomType.NORMAL,
                                                             isOnlyOpen,
                                                             linkUrl);
                    }
                    EventUtils.getInstance()
                              .setEnterStreamRoom(getContext(),
                                      EventUtils.EnterStreamRoomChannel.PRIVATE_LATTER.getType());
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Binding entry point: chatType is stored first because setShareContent reads it to pick the
     * sender avatar, and send state is shown only for the current user's own messages. A null
     * message changes nothing but chatType. KratosApplication.getUserData() must return a user,
     * because its ID is read directly.
     */
    public void setRealmComment(RealmMessage realmMessage, User user, boolean shownOtherAvatar,
            boolean
            isShowMessageTime, MessageAdapter.UserChatType chatType) {
        this.chatType = chatType;
        if (realmMessage != null) {
            setShareContent(realmMessage, user, shownOtherAvatar, isShowMessageTime);
            User currentUser = KratosApplication.getUserData();
            isUser = realmMessage.getUserFromId() == currentUser.getUserId();
            if (isUser) {
                setSendState(realmMessage);
            }
        }
    }

    /**
     * Maps the message's stored send state code onto the state area: in-progress states show only
     * the spinner, failures show a resend button, and NO_PERMISSION also shows the state text.
     */
    private void setSendState(RealmMessage realmMessage) {
        SendState sendState = SendState.valueOfFromCode(realmMessage.getSendState());
        switch (sendState) {
            case SENDING:
            case RESIZING:
            case UPLOADING:
            case UPLOAD_SUCCEED:
                sendMessageStateLayout.setVisibility(View.VISIBLE);
                resend.setVisibility(View.GONE);
                progress.setVisibility(View.VISIBLE);
                sendStateTextView.setVisibility(View.GONE);
                break;
            case SUCCEED:
                // A SUCCEED message whose code is 60 is shown like a failure, with a resend button
                // and no text; any other code hides the whole state area, and its children with
                // it.
                if (realmMessage.getCode() == 60) {
                    sendMessageStateLayout.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                    resend.setVisibility(View.VISIBLE);
                    sendStateTextView.setVisibility(View.GONE);
                    // Each bind replaces the resend listener; on click, the stored message is
                    // converted with Message.realmValueOf and handed to ChatMessageSendService to
                    // send again.
                    resend.setOnClickListener(v -> {
                        ChatMessageSendService.resendMessageOnIo(
                                Message.realmValueOf(realmMessage));
                    });
                } else {
                    sendMessageStateLayout.setVisibility(View.GONE);
                    resend.setVisibility(View.GONE);
                }
                break;
            case NO_PERMISSION:
                sendMessageStateLayout.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                resend.setVisibility(View.VISIBLE);
                sendStateTextView.setVisibility(View.VISIBLE);
                resend.setOnClickListener(v -> {
                    ChatMessageSendService.resendMessageOnIo(Message.realmValueOf(realmMessage));
                });
                break;
            // Any state not listed above is treated as a failure, with resend offered but no state
            // text.
            default:
                sendMessageStateLayout.setVisibility(View.VISIBLE);
                resend.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                resend.setOnClickListener(v -> {
                    ChatMessageSendService.resendMessageOnIo(Message.realmValueOf(realmMessage));
                });
                sendStateTextView.setVisibility(View.GONE);
                break;
        }
    }

    /**
     * Positions the bubble, parses the link and fills the room preview, time and sender avatar.
     * The preview fields are updated only when the message has a link, so an empty link leaves the
     * previous content in place.
     */
    private void setShareContent(RealmMessage realmMessage, User user, boolean shownOtherAvatar,
            boolean isShowMessageTime) {
        User currentUser = KratosApplication.getUserData();
        isUser = realmMessage.getUserFromId() == currentUser.getUserId();
        if (isUser) {
            // Own messages align right with a 10 dp right margin; the opposite rule is cleared
            // with 0, so a view that earlier showed the other side does not keep both alignments.
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, TRUE);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            layoutParams.rightMargin = SystemUtils.dpToPx(10);
            contentLayout.setLayoutParams(layoutParams);
        } else {
            // Other users' messages never show send state, so the area is hidden here, and
            // setSendState is not called for them.
            sendMessageStateLayout.setVisibility(View.GONE);
            RelativeLayout.LayoutParams layoutParams =
                    (RelativeLayout.LayoutParams) contentLayout.getLayoutParams();
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, 0);
            layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, TRUE);
            layoutParams.leftMargin = SystemUtils.dpToPx(57);
            contentLayout.setLayoutParams(layoutParams);
        }
        // Stored even when empty, so the click check always sees the current message's link.
        linkUrl = realmMessage.getLinkUrl();
        if (!TextUtils.isEmpty(realmMessage.getLinkUrl())) {
            // Splits the link into parameters; for example "rid=123&roomOwnerId=45" sets roomId to
            // "123" and roomOwnerId to "45". Only keys present in the link overwrite the fields,
            // so a missing key keeps the value from an earlier bind.
            String[] messages = realmMessage.getLinkUrl().split("&");
            Stream.of(messages).forEach(message -> parseValue(message));
            // The room avatar is replaced only when the message carries one.
            if (!TextUtils.isEmpty(realmMessage.getLiveAvatarUrl())) {
                avatarView.setImageURI(Uri.parse(realmMessage.getLiveAvatarUrl()));
            }
            nameTextView.setText(realmMessage.getNick());
            descTextView.setText(realmMessage.getContent());

            // Both lines are capped at the width computed in the constructor.
            nameTextView.setMaxWidth(contentMaxWidth);
            descTextView.setMaxWidth(contentMaxWidth);
            if (isShowMessageTime) {
                timeTextView.setText(UnitUtils.timestampToString(realmMessage.getCreateTime()));
                timeTextView.setVisibility(View.VISIBLE);
            } else {
                timeTextView.setVisibility(View.GONE);
            }
            // The sender avatar shows only on other users' messages when the caller asks for it,
            // as a 37 dp square.
            if (!isUser && shownOtherAvatar) {
                sendAvatarView.setVisibility(View.VISIBLE);
                int size = SystemUtils.dpToPx(37);
                // NORMAL chats use the passed user's avatar and GROUP chats the message's own; any
                // other chat type keeps whatever image the view already held.
                if (chatType == MessageAdapter.UserChatType.NORMAL) {
                    sendAvatarView.setImageURI(
                            DataClient.getNetImageUri(user.getAvatar(), size, size, -1));
                } else if (chatType == MessageAdapter.UserChatType.GROUP) {
                    sendAvatarView.setImageURI(
                            DataClient.getNetImageUri(realmMessage.getAvatar(), size, size, -1));
                }

                sendAvatarView.setOnClickListener(v -> {
                    try {
                        // Messages with getFromSystem() equal to 1 do not open a profile.
                        // Otherwise a group chat opens the message sender's profile and other
                        // chat types open the passed user's.
                        if (realmMessage.getFromSystem() != 1) {
                            Context context = getContext();
                            ((BaseActivity) context).getNavigator()
                                                    .navigatePlayBackToOtherProfileFromId(context
                                                            ,
                                                            chatType == MessageAdapter.UserChatType.GROUP
                                                                    ? realmMessage.getUserFromId()
                                                                    : user.getUserId(), "");
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                });
            } else {
                sendAvatarView.setVisibility(View.GONE);
            }
        }
        // The tag follows isInvite as it stands at bind time, so setInvite must run before
        // setRealmComment.
        if (isInvite) {
            privateLiveTag.setVisibility(View.VISIBLE);
        } else {
            privateLiveTag.setVisibility(View.GONE);
        }
    }

    // Reads one "key=value" parameter of the shared link.
    private void parseValue(String message) {
        // Splits on every '=', so "rid=a=b" gives roomId "a"; a part such as "rid=" splits to one
        // element, because trailing empty strings are dropped, and is ignored.
        String[] values = message.split("=");
        if (values.length < 2) {
            return;
        }
        if (values[0].equals("rid")) {
            roomId = values[1];
        } else if (values[0].equals("roomOwnerId")) {
            roomOwnerId = values[1];
        } else if (values[0].equals("nickName")) {

        }
    }


    /**
     * Lets the click listener skip navigation when the shared room is the one the viewer is
     * already in.
     */
    public void setRoomId(String currentRoomId) {
        this.currentRoomId = currentRoomId;
    }

    public boolean isInvite() {
        return isInvite;
    }

    /**
     * The click listener reads this flag when tapped, but the private tag only picks it up on the
     * next setRealmComment.
     */
    public void setInvite(boolean invite) {
        isInvite = invite;
    }
}
