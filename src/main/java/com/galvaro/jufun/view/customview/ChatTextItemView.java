/*
 * Builds a chat row by inflating its layout into itself and binding the views. setRealmComment
 * then fills it from one stored message: the sender id decides whether the right (own) or left
 * (incoming) half shows, and getBackgroundResource picks the bubble drawable. Own rows also get
 * their sending, resend or refused state from setSendState. isUser is the state these steps share:
 * setRealmComment writes it before either helper runs.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.chat.ChatMessageSendService;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.socket.request.SendState;
import com.galvaro.jufun.util.BackgroundType;
import com.galvaro.jufun.util.UnitUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.MessageAdapter;

/**
 * One chat row for a text (or emoji text) message. Own messages use the right bubble and
 * incoming ones the left; a message type the app cannot show is drawn as the "not supported" text.
 */
public class ChatTextItemView extends LinearLayout {

    /**
     * ButterKnife.bind in init fills these fields by looking each id up among the inflated
     * children, so every id must exist in chat_text_item.
     */
    @BindView(R.id.right_layout)               RelativeLayout   rightLayout;
    @BindView(R.id.left_layout)                RelativeLayout   leftLayout;
    @BindView(R.id.progress)                   ProgressBar      progress;
    @BindView(R.id.resend)                     View             resend;
    @BindView(R.id.send_message_state_layout)  RelativeLayout   sendMessageStateLayout;
    @BindView(R.id.send_state_textview)        TextView         sendStateTextView;
    @BindView(R.id.right_comment_text_view)    TextView         rightChatTextView;
    @BindView(R.id.left_comment_text_view)     TextView         leftChatTextView;
    @BindView(R.id.left_avatar_view)           SimpleDraweeView leftAvatarView;
    @BindView(R.id.time_textview)              TextView         timeTextView;
    @BindView(R.id.name_textview)              TextView         sendNameTextView;

    /**
     * True when the shown message came from the signed-in user. Only valid after setRealmComment,
     * since getBackgroundResource reads it.
     */
    private boolean isUser;

    public ChatTextItemView(Context context) {
        super(context);
        init();
    }

    public ChatTextItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public ChatTextItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // attachToRoot true makes the layout's views children of this row, which ButterKnife.bind
        // needs in order to find them by id.
        inflater.inflate(R.layout.chat_text_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Fills the row from a stored message; a null message leaves every view as it was. With
     * isSupport false the bubble shows the "not supported" text instead of the content.
     */
    public void setRealmComment(final RealmMessage realmMessage, final User user, BackgroundType backgroundType,
                                boolean shownOtherAvatar, boolean isShowMessageTime,
                                MessageAdapter.UserChatType chatType, boolean isSupport) {
        if (realmMessage == null) {
            return;
        }
        User currentUser = KratosApplication.getUserData();
        // KratosApplication.getUserData must return a user here, since it is dereferenced. The
        // comparison picks the row half and, through isUser, the bubble set.
        isUser = realmMessage.getUserFromId() == currentUser.getUserId();
        // Both halves show the same not-supported string when isSupport is false; the stored
        // content is not used then.
        CharSequence content = isSupport ? realmMessage.getContent() : getResources().getString(R.string.message_not_support);
        if (isUser) {
            rightLayout.setVisibility(VISIBLE);
            leftLayout.setVisibility(GONE);
            rightChatTextView.setText(content);
            // getBackgroundResource reads isUser, so it must run after isUser is set above.
            rightChatTextView.setBackgroundResource(getBackgroundResource(realmMessage, backgroundType));
            setSendState(realmMessage);
        } else {
            rightLayout.setVisibility(GONE);
            leftLayout.setVisibility(VISIBLE);
            leftChatTextView.setText(content);
            leftChatTextView.setBackgroundResource(getBackgroundResource(realmMessage, backgroundType));
            if (shownOtherAvatar) {
                // Only NORMAL and GROUP set the name and avatar image; with any other chat type
                // both keep what they showed before.
                leftAvatarView.setVisibility(VISIBLE);
                // NORMAL chats take the avatar from the bound user, GROUP chats the avatar and
                // nick from the message.
                if (chatType == MessageAdapter.UserChatType.NORMAL) {
                    sendNameTextView.setVisibility(GONE);
                    // In NORMAL chats user must be non-null. The avatar view's current width and
                    // height are passed to DataClient.getNetImageUri.
                    leftAvatarView.setImageURI(DataClient.getNetImageUri(user.getAvatar(), leftAvatarView.getWidth(),
                            leftAvatarView.getHeight(), -1));
                } else if (chatType == MessageAdapter.UserChatType.GROUP) {
                    sendNameTextView.setVisibility(VISIBLE);
                    sendNameTextView.setText(realmMessage.getFromNick());
                    leftAvatarView.setImageURI(DataClient.getNetImageUri(realmMessage.getAvatar(), leftAvatarView.getWidth(),
                            leftAvatarView.getHeight(), -1));
                }
                // System messages (fromSystem 1) open no profile.
                leftAvatarView.setOnClickListener(v -> {
                    if (realmMessage.getFromSystem() != 1) {
                        // The cast below requires the row's context to be a BaseActivity. GROUP
                        // chats open the message sender's profile; other types open the bound
                        // user's.
                        Context context = getContext();
                        ((BaseActivity) context).getNavigator().navigatePlayBackToOtherProfileFromId(context,
                                chatType == MessageAdapter.UserChatType.GROUP ? realmMessage.getUserFromId() : user.getUserId(), "");
                    }
                });
            } else {
                sendNameTextView.setVisibility(GONE);
                // INVISIBLE keeps the avatar's space, so consecutive bubbles stay aligned.
                leftAvatarView.setVisibility(INVISIBLE);
            }
        }
        if (isShowMessageTime) {
            // createTime goes through UnitUtils.timestampToString; when isShowMessageTime is false
            // the view is GONE and takes no space.
            timeTextView.setText(UnitUtils.timestampToString(realmMessage.getCreateTime()));
            timeTextView.setVisibility(VISIBLE);
        } else {
            timeTextView.setVisibility(GONE);
        }
    }

    /**
     * Own messages only: the spinner while sending, resend after a failure, and the state text
     * when the receiver does not accept the message.
     */
    private void setSendState(final RealmMessage realmMessage) {
        // The stored int is mapped to a SendState. The state layout's visibility is set in every
        // branch, so a state shown before does not linger.
        switch (SendState.valueOfFromCode(realmMessage.getSendState())) {
            case SENDING:
            case RESIZING:
            case UPLOADING:
            case UPLOAD_SUCCEED:
                sendMessageStateLayout.setVisibility(VISIBLE);
                resend.setVisibility(GONE);
                progress.setVisibility(VISIBLE);
                sendStateTextView.setVisibility(GONE);
                break;
            case SUCCEED:
                // A SUCCEED message whose code is 60 still offers resend.
                if (realmMessage.getCode() == 60) {
                    sendMessageStateLayout.setVisibility(VISIBLE);
                    progress.setVisibility(GONE);
                    resend.setVisibility(VISIBLE);
                    sendStateTextView.setVisibility(GONE);
                    // The resend listener is replaced only in branches that show the button; it
                    // captures this realmMessage and resends it as a Message on the service.
                    resend.setOnClickListener(v -> ChatMessageSendService.resendMessageOnIo(Message.realmValueOf(realmMessage)));
                } else {
                    // GONE on the whole state area hides the spinner and state text too, so they
                    // need no reset here.
                    sendMessageStateLayout.setVisibility(GONE);
                    resend.setVisibility(GONE);
                }
                break;
            case NO_PERMISSION:
                sendMessageStateLayout.setVisibility(VISIBLE);
                progress.setVisibility(GONE);
                resend.setVisibility(VISIBLE);
                // NO_PERMISSION is the only state that shows the state text next to resend.
                sendStateTextView.setVisibility(VISIBLE);
                resend.setOnClickListener(v -> ChatMessageSendService.resendMessageOnIo(Message.realmValueOf(realmMessage)));
                break;
            // Covers FAIL and any state not listed: resend with no spinner and no text.
            default:
                sendMessageStateLayout.setVisibility(VISIBLE);
                resend.setVisibility(VISIBLE);
                progress.setVisibility(GONE);
                resend.setOnClickListener(v -> ChatMessageSendService.resendMessageOnIo(Message.realmValueOf(realmMessage)));
                sendStateTextView.setVisibility(GONE);
                break;
        }
    }

    /**
     * The bubble for the row's place in a run of messages; FAIL gets the failure bubble and an own
     * NO_PERMISSION message the unfollow bubble.
     */
    private int getBackgroundResource(RealmMessage realmMessage, BackgroundType backgroundType) {
        // Stays 0 for a background type none of the four cases names.
        int res = 0;
        // This check ignores isUser, so a failed message gets the me_fail bubble on either side.
        if (realmMessage.getSendState() == SendState.FAIL.getCode()) {
            switch (backgroundType) {
                case TOP:
                    res = R.drawable.me_fail_1;
                    break;
                case CENTER:
                    res = R.drawable.me_fail_2;
                    break;
                case BOTTOM:
                    res = R.drawable.me_fail_3;
                    break;
                case CIRCLE:
                    res = R.drawable.me_fail_4;
                    break;
            }
        } else {
            // False only for an own NO_PERMISSION message. For example, own NO_PERMISSION with
            // BOTTOM gives me_unfollow3, an own sent message gives me_bubble3, and an incoming one
            // gives other_bubble3.
            boolean isPermit = !isUser || realmMessage.getSendState() != SendState.NO_PERMISSION.getCode();
            switch (backgroundType) {
                case TOP:
                    res = isUser ? (isPermit ? R.drawable.me_bubble1 : R.drawable.me_unfollow1) : R.drawable.other_bubble1;
                    break;
                case CENTER:
                    res = isUser ? (isPermit ? R.drawable.me_bubble2 : R.drawable.me_unfollow2) : R.drawable.other_bubble2;
                    break;
                case BOTTOM:
                    res = isUser ? (isPermit ? R.drawable.me_bubble3 : R.drawable.me_unfollow3) : R.drawable.other_bubble3;
                    break;
                case CIRCLE:
                    res = isUser ? (isPermit ? R.drawable.me_bubble4 : R.drawable.me_unfollow4) : R.drawable.other_bubble4;
                    break;
            }
        }
        return res;
    }
}
