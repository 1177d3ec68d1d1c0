/*
 * A chat-list row that shows one voice message as a bubble: the current user's own messages sit on
 * the right with send-status and resend controls, and others' sit on the left with avatar,
 * optional sender name and unread dot. setRealmComment binds a RealmMessage. It copies it into the
 * message field, lays out the bubble through setAudioContent (width scaled by duration, background
 * by position and send state), applies setSendState, then picks the play or pause icon from
 * ChatAudioService's current message id. Tapping the bubble asks the shared ChatAudioService to
 * play. Its callbacks reach the view through a listener registered only while attached, and
 * setPlayState applies them only when their message id matches the bound one.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.text.TextUtils;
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
import com.galvaro.jufun.chat.manager.ChatAudioService;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.socket.request.ChatType;
import com.galvaro.jufun.data.api.socket.request.SendState;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.util.BackgroundType;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.UnitUtils;
import com.galvaro.jufun.util.ViewUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.MessageAdapter;
import com.galvaro.jufun.view.toast.Toast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class ChatAudioItemView extends LinearLayout {

    /**
     * Message copy of the last bound RealmMessage; setPlayState and setAudioStopState compare its
     * id with each playback event, so events for other rows are ignored.
     */
    private Message                     message;
    /**
     * Conversation partner; in NORMAL chats its avatar is shown and its id is the profile target
     * on avatar tap.
     */
    private User                        user;
    /**
     * NORMAL takes avatar from user, GROUP takes avatar and nick from the message itself; any
     * other value sets neither.
     */
    private MessageAdapter.UserChatType chatType;
    /**
     * 对方的头像是否显示
     */
    private boolean                     shownOtherAvatar;
    /**
     * 渲染不同的聊天背景
     */
    private BackgroundType              backgroundType;
    /**
     * 语音条的最小和最大的宽度
     */
    private int                         audioItemMinWidth = getContext().getResources().getDimensionPixelSize(R.dimen.min_chat_audio_width);
    /**
     * Six tenths of the screen width using integer division, e.g. 1080 px gives 1080 / 10 * 6 =
     * 648. The per-second step below splits the range over 59 steps, e.g. with a 200 px minimum
     * (648 - 200) / 59 = 7 px. Field initializers run after the LinearLayout constructor returns,
     * so getContext() is already usable here.
     */
    private int                         audioItemMaxWidth = SystemUtils.getScreenWidthPx() / 10 * 6;
    // width added for each second between 1 and 60 seconds
    private int                         audioAddSecondWidth = (audioItemMaxWidth - audioItemMinWidth) / 59;
    /**
     * True when the bound message's sender id equals the logged-in user's id; selects right-side
     * (own) or left-side views and drawables throughout.
     */
    private boolean                     isUser;

    @BindView(R.id.send_state_textview)   TextView                sendStateTextView;
    @BindView(R.id.time_textview)         TextView                timeTextView;
    @BindView(R.id.name_textview)         TextView                sendNameTextView;
    @BindView(R.id.send_message_state_layout)
    RelativeLayout        sendMessageStateLayout;
    @BindView(R.id.resend)                View                    resend;
    @BindView(R.id.left_audio_view)       RelativeLayout          leftAudioLayout;
    @BindView(R.id.left_audio_play_state) View                    leftAudioPlayView;
    @BindView(R.id.left_audio_second)     TextView                leftAudioTextView;
    @BindView(R.id.left_avatar_view)      SimpleDraweeView        leftAvatarView;
    @BindView(R.id.unread_view)           View                    unReadView;
    @BindView(R.id.right_audio_view)      RelativeLayout          rightAudioLayout;
    @BindView(R.id.right_audio_play_state)View                    rightAudioPlayView;
    @BindView(R.id.right_audio_second)    TextView                rightAudioTextView;
    @BindView(R.id.progress)              ProgressBar             progress;
    @BindView(R.id.left_layout)           RelativeLayout          leftLayout;
    @BindView(R.id.right_layout)          RelativeLayout          rightLayout;

    /**
     * Created once per view in the constructor so the same instance can be added on attach and
     * removed on detach.
     */
    private ChatAudioService.OnPlayAudioListener playAudioListener;
    /**
     * Set only by the two-argument constructor; the XML constructors leave it 0. The click handler
     * blocks playback when the current user's id equals it.
     */
    private int roomOwnerId;

    public ChatAudioItemView(Context context, int roomOwnerId) {
        super(context);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflation must come before ButterKnife.bind, which looks up the @BindView ids among the
        // children just attached to this view.
        inflater.inflate(R.layout.chat_audio_item, this, true);
        ButterKnife.bind(this);
        // Every callback funnels into setPlayState with its matching state; only position changes
        // pass a non-zero pos.
        playAudioListener = new ChatAudioService.OnPlayAudioListener() {
            @Override
            public void onPlayStart(Message mediaChatMessage) {
                setPlayState(mediaChatMessage, ChatAudioService.PlayState.START, 0);
            }

            @Override
            public void onPlayStop(Message mediaChatMessage) {
                setPlayState(mediaChatMessage, ChatAudioService.PlayState.STOP, 0);
            }

            @Override
            public void onPlayCompletion(Message mediaChatMessage) {
                setPlayState(mediaChatMessage, ChatAudioService.PlayState.COMPLETION, 0);
            }

            @Override
            public void onPlayFail(Message mediaChatMessage) {
                setPlayState(mediaChatMessage, ChatAudioService.PlayState.FAIL, 0);
            }

            @Override
            public void onPlayPositionChange(Message mediaChatMessage, int pos) {
                setPlayState(mediaChatMessage, ChatAudioService.PlayState.POS_CHANGE, pos);
            }
        };
        this.roomOwnerId = roomOwnerId;
    }

    /**
     * Same setup as the programmatic constructor, but roomOwnerId keeps its default 0.
     */
    public ChatAudioItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_audio_item, this, true);
        ButterKnife.bind(this);
        playAudioListener = new ChatAudioService.OnPlayAudioListener() {
            @Override
            public void onPlayStart(Message mediaChatMessage) {
                setPlayState(mediaChatMessage, ChatAudioService.PlayState.START, 0);
            }

            @Override
            public void onPlayStop(Message mediaChatMessage) {
                setPlayState(mediaChatMessage, ChatAudioService.PlayState.STOP, 0);
            }

            @Override
            public void onPlayCompletion(Message mediaChatMessage) {
                setPlayState(mediaChatMessage, ChatAudioService.PlayState.COMPLETION, 0);
            }

            @Override
            public void onPlayFail(Message mediaChatMessage) {
                setPlayState(mediaChatMessage, ChatAudioService.PlayState.FAIL, 0);
            }

            @Override
            public void onPlayPositionChange(Message mediaChatMessage, int pos) {
                setPlayState(mediaChatMessage, ChatAudioService.PlayState.POS_CHANGE, pos);
            }
        };
    }

    /**
     * Same setup as the other XML constructor, with roomOwnerId left at 0.
     */
    public ChatAudioItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setOrientation(LinearLayout.VERTICAL);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_audio_item, this, true);
        ButterKnife.bind(this);
        playAudioListener = new ChatAudioService.OnPlayAudioListener() {
            @Override
            public void onPlayStart(Message mediaChatMessage) {
                setPlayState(mediaChatMessage, ChatAudioService.PlayState.START, 0);
            }

            @Override
            public void onPlayStop(Message mediaChatMessage) {
                setPlayState(mediaChatMessage, ChatAudioService.PlayState.STOP, 0);
            }

            @Override
            public void onPlayCompletion(Message mediaChatMessage) {
                setPlayState(mediaChatMessage, ChatAudioService.PlayState.COMPLETION, 0);
            }

            @Override
            public void onPlayFail(Message mediaChatMessage) {
                setPlayState(mediaChatMessage, ChatAudioService.PlayState.FAIL, 0);
            }

            @Override
            public void onPlayPositionChange(Message mediaChatMessage, int pos) {
                setPlayState(mediaChatMessage, ChatAudioService.PlayState.POS_CHANGE, pos);
            }
        };
    }

    /**
     * Binds a message to this row. chatType, backgroundType and shownOtherAvatar are stored first
     * because setAudioContent reads them from the fields.
     */
    public void setRealmComment(final RealmMessage realmMessage, User user, BackgroundType backgroundType, final boolean shownOtherAvatar,
                                boolean isShowMessageTime, MessageAdapter.UserChatType chatType) {
        this.chatType = chatType;
        this.backgroundType = backgroundType;
        this.shownOtherAvatar = shownOtherAvatar;
        // With a null message only the three fields above change, and the views keep whatever the
        // previous bind left.
        if (realmMessage != null) {
            timeTextView.setText(UnitUtils.timestampToString(realmMessage.getCreateTime()));
            this.user = user;
            // Stored before setAudioContent so playback events arriving later can be matched by
            // id.
            message = Message.realmValueOf(realmMessage);
            setAudioContent(realmMessage, isShowMessageTime);
            User userData = KratosApplication.getUserData();
            isUser = realmMessage.getUserFromId() == userData.getUserId();
            setSendState(realmMessage);
            // Restores the icon on rebind: the pause drawable if ChatAudioService is currently on
            // this message id, otherwise the play drawable.
            if (ChatAudioService.getInstance().getPlayMessageId().equals(realmMessage.getId())) {
                setPlayingState(isUser ? rightAudioPlayView : leftAudioPlayView, R.drawable.audio_pause, R.drawable.audio_pause_main_pink);
            } else {
                setPlayingState(isUser ? rightAudioPlayView : leftAudioPlayView, R.drawable.chat_audio_self, R.drawable.audio_self_main_pink);
            }
        }

    }

    /**
     * 設置自己發送的消息狀態
     *
     * @param realmMessage
     */
    private void setSendState(final RealmMessage realmMessage) {
        // Only own messages touch these views; for others the send-state layout keeps its previous
        // visibility.
        if (isUser) {
            // Sending, resizing, uploading and upload-succeeded all show just the spinner.
            switch (SendState.valueOfFromCode(realmMessage.getSendState())) {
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
                    // A SUCCEED message whose code is 60 is shown like a failed one: resend
                    // visible, spinner and state text hidden.
                    if (realmMessage.getCode() == 60) {
                        sendMessageStateLayout.setVisibility(View.VISIBLE);
                        progress.setVisibility(View.GONE);
                        resend.setVisibility(View.VISIBLE);
                        sendStateTextView.setVisibility(View.GONE);
                        resend.setOnClickListener(new OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // Converts the RealmMessage at tap time, so the resend uses its
                                // fields as they are then.
                                ChatMessageSendService.resendMessageOnIo(Message.realmValueOf(realmMessage));
                            }
                        });
                    } else {
                        sendMessageStateLayout.setVisibility(View.GONE);
                        resend.setVisibility(View.GONE);
                    }
                    break;
                // Like a failure, but the state text is also shown, and getBackgroundResource
                // picks the me_unfollow bubble.
                case NO_PERMISSION:
                    sendMessageStateLayout.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                    resend.setVisibility(View.VISIBLE);
                    sendStateTextView.setVisibility(View.VISIBLE);
                    resend.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChatMessageSendService.resendMessageOnIo(Message.realmValueOf(realmMessage));
                        }
                    });
                    break;
                // Any state not listed above offers resend without state text.
                default:
                    sendMessageStateLayout.setVisibility(View.VISIBLE);
                    resend.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                    resend.setOnClickListener(new OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            ChatMessageSendService.resendMessageOnIo(Message.realmValueOf(realmMessage));
                        }
                    });
                    sendStateTextView.setVisibility(View.GONE);
                    break;
            }
        }

    }

    /**
     * 設置背景的音頻時長
     *
     * @param realmMessage 實例
     */
    private void setAudioContent(final RealmMessage realmMessage, boolean isShowMessageTime) {
        User userData = KratosApplication.getUserData();
        // Computed here as well because the layout choice below needs it before setRealmComment
        // sets it.
        isUser = realmMessage.getUserFromId() == userData.getUserId();
        if (isUser) {
            rightLayout.setVisibility(View.VISIBLE);
            leftLayout.setVisibility(View.GONE);
            rightAudioTextView.setText(UnitUtils.getChatAudioItemString(realmMessage.getAudioSecond(), 60));
            // Background and width are set on the bubble layout, not the outer side layout.
            rightAudioLayout.setBackgroundResource(getBackgroundResource(realmMessage, backgroundType, isUser));
            setAudioParams(realmMessage, rightAudioLayout);
            addPlayListener(rightAudioLayout, realmMessage);
        } else {
            leftLayout.setVisibility(View.VISIBLE);
            rightLayout.setVisibility(View.GONE);
            leftAudioTextView.setText(UnitUtils.getChatAudioItemString(realmMessage.getAudioSecond(), 60));
            setAudioParams(realmMessage, leftAudioLayout);
            leftAudioLayout.setBackgroundResource(getBackgroundResource(realmMessage, backgroundType, isUser));
            addPlayListener(leftAudioLayout, realmMessage);
            // Avatar, name and click target apply only when shownOtherAvatar is true.
            if (shownOtherAvatar) {
                leftAvatarView.setVisibility(View.VISIBLE);
                if (chatType == MessageAdapter.UserChatType.NORMAL) {
                    sendNameTextView.setVisibility(View.GONE);
                    leftAvatarView.setImageURI(DataClient.getNetImageUri(user.getAvatar(), leftAvatarView.getWidth(),
                                                                         leftAvatarView.getHeight(), -1));
                } else if (chatType == MessageAdapter.UserChatType.GROUP) {
                    sendNameTextView.setVisibility(View.VISIBLE);
                    sendNameTextView.setText(realmMessage.getFromNick());
                    leftAvatarView.setImageURI(DataClient.getNetImageUri(realmMessage.getAvatar(), leftAvatarView.getWidth(),
                                                                         leftAvatarView.getHeight(), -1));
                }

                // The listener is set whenever the avatar is shown, even if chatType matched
                // neither branch above.
                leftAvatarView.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Messages with fromSystem equal to 1 open no profile. The cast requires
                        // the view's context to be a BaseActivity. Group chats open the sender's
                        // profile; other chats open the conversation user's profile.
                        if (realmMessage.getFromSystem() != 1) {
                            Context context = getContext();
                            ((BaseActivity) context).getNavigator().navigatePlayBackToOtherProfileFromId(context,
                                    chatType == MessageAdapter.UserChatType.GROUP ? realmMessage.getUserFromId() : user.getUserId(), "");
                        }
                    }
                });
            } else {
                sendNameTextView.setVisibility(View.GONE);
                // INVISIBLE keeps the avatar's layout space, unlike GONE used for the name.
                leftAvatarView.setVisibility(View.INVISIBLE);
            }
            // The unread dot appears only for AUDIO-type messages whose audiounRead is exactly 1.
            if (realmMessage.getType() == ChatType.AUDIO.getCode() && realmMessage.getAudiounRead() == 1) {
                unReadView.setVisibility(View.VISIBLE);
            } else {
                unReadView.setVisibility(View.GONE);
            }
        }
        // Overrides whatever text setRealmComment put in the time view, and hides it when not
        // requested.
        if (isShowMessageTime) {
            timeTextView.setText(UnitUtils.timestampToString(realmMessage.getCreateTime()));
            timeTextView.setVisibility(VISIBLE);
        } else {
            timeTextView.setVisibility(GONE);
        }
    }

    /**
     * Width grows linearly with duration: 1 second gives the minimum and 60 or more gives the
     * maximum. For example, with a 200 px minimum and 7 px step, 10 seconds gives 200 + 9 * 7 =
     * 263 px.
     */
    private void setAudioParams(RealmMessage realmMessage, View parentView) {
        // The cast assumes the bubble's parent is a RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) parentView.getLayoutParams();
        if (realmMessage.getAudioSecond() == 1) {
            layoutParams.width = audioItemMinWidth;
        } else if (realmMessage.getAudioSecond() >= 60) {
            layoutParams.width = audioItemMaxWidth;
        } else {
            layoutParams.width = audioItemMinWidth + (realmMessage.getAudioSecond() - 1) * audioAddSecondWidth;
        }
        parentView.setLayoutParams(layoutParams);
    }

    /**
     * The first drawable is used for own messages and the second for others', whatever the
     * parameter names say.
     */
    private void setPlayingState(View imageView, int selfPaused, int otherPaused) {
        if (isUser) {
            imageView.setBackgroundResource(selfPaused);
        } else {
            imageView.setBackgroundResource(otherPaused);
        }
    }

    /**
     * Resets the icon to the play drawable and the label to the full duration, only when the
     * event's id matches the bound message.
     */
    private void setAudioStopState(Message mediaChatMessage, View imageView, TextView simpleDraweeView) {
        if (mediaChatMessage != null && imageView != null) {
            if (message != null && message.getId().equals(mediaChatMessage.getId())) {
                setPlayingState(imageView, R.drawable.chat_audio_self, R.drawable.audio_self_main_pink);
                simpleDraweeView.setText(UnitUtils.getChatAudioItemString(mediaChatMessage.getAudioSecond(), 60));
            }
        }
    }

    /**
     * Each tap goes through ViewUtils.isFastClick, so rapid repeats are dropped.
     */
    private void addPlayListener(View view, final RealmMessage realmMessage) {
        view.setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if(!ViewUtils.isFastClick()) {
                    // The room owner gets a toast instead of playback.
                    if (Config.getUser().getUserId() == roomOwnerId) {
                        Toast.showLongToast(R.string.live_play_video_tip);
                        return;
                    }

                    String filePath = realmMessage.getLocalAudioPath();
                    // For another user's unread message whose local file exists, the message's
                    // creation time is handed to playVideoSequence. Own messages, read messages
                    // and missing files play just this one message.
                    if (!isUser && (realmMessage.getAudiounRead() > 0) && !TextUtils.isEmpty(filePath) && new File(filePath).exists()) {
                        ChatAudioService.getInstance().playVideoSequence(realmMessage.getCreateTime());
                    } else {
                        List<Message> list = new ArrayList<>();
                        list.add(Message.realmValueOf(realmMessage));
                        ChatAudioService.getInstance().playAudio(list);
                    }
                }
            }
        });
    }

    /**
     * A FAIL send state picks the me_fail drawable for the position whatever the sender. Otherwise
     * own messages use me_bubble, or me_unfollow when NO_PERMISSION, and others use other_bubble.
     */
    private int getBackgroundResource(RealmMessage realmMessage, BackgroundType backgroundType, boolean isUser) {
        int res = 0;
        boolean isFail = false;
        if (realmMessage.getSendState() == SendState.FAIL.getCode()) {
            isFail = true;
        }
        if (isFail) {
            // backgroundType must be non-null, since switching on a null enum throws
            // NullPointerException. A value with no case leaves res 0.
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
            boolean isPermit = true;
            // Others' messages always count as permitted, so their send state never selects an
            // unfollow bubble.
            if (isUser) {
                isPermit = realmMessage.getSendState() != SendState.NO_PERMISSION.getCode();
            }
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

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Registered only while attached, so playback events reach this row only while it is in a
        // window.
        ChatAudioService.getInstance().addPlayAudioListener(playAudioListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Pairs with the add in onAttachedToWindow, using the same listener instance.
        ChatAudioService.getInstance().removePlayAudioListener(playAudioListener);
    }

    /**
     * Reacts only when an AUDIO message is bound and the event carries the same id; otherwise the
     * call does nothing.
     */
    private void setPlayState(Message mediaChatMessage, ChatAudioService.PlayState playState, int pos) {
        if (message != null && message.getType() == ChatType.AUDIO.getCode()) {
            View image = isUser ? rightAudioPlayView : leftAudioPlayView;
            TextView textView = isUser ? rightAudioTextView : leftAudioTextView;
            if (mediaChatMessage != null && message.getId().equals(mediaChatMessage.getId())) {
                switch (playState) {
                    case START:
                        // START swaps in the pause drawable for the side the message is on.
                        setPlayingState(image, R.drawable.audio_pause, R.drawable.audio_pause_main_pink);
                        break;
                    case POS_CHANGE:
                        // Shows the remaining time, e.g. an audioSecond of 15 and a pos of 4 pass
                        // 11 to the formatter.
                        textView.setText(UnitUtils.getChatAudioItemString(mediaChatMessage.getAudioSecond() - pos, 60));
                        break;
                    // STOP, COMPLETION and FAIL all reset the icon and the full duration label.
                    default:
                        setAudioStopState(mediaChatMessage, image, textView);
                        break;
                }
            }
        }
    }
}
