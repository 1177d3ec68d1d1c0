/*
 * A chat list row that shows one custom emoji message: on the right with a send-state indicator
 * for the current user's own messages, or on the left with avatar and, in group chats, the
 * sender's nick for everyone else. setRealmComment is the entry point; it stores the avatar flag
 * and chat type, lays out the row through setCustomEmoji, then updates the send-state controls for
 * own messages. Remote emojis go through setImageUrl, which tries the in-memory APNG cache, then a
 * file in FileUtils.EMOJI_DIR named by a hash of the URL, then a background download. The
 * download's result is posted back to the UI thread, and the view's tag (the URL) is used to drop
 * results that arrive after the row was rebound. The drawable field holds the animation most
 * recently set by any of these paths, and stopAnim, startAnim and onDetachedFromWindow act only on
 * it.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.drawable.AnimationDrawable;
import android.net.Uri;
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
import com.galvaro.jufun.apng.AnimationFrame;
import com.galvaro.jufun.apng.ApngReadHelper;
import com.galvaro.jufun.chat.ChatMessageSendService;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.realm.RealmMessage;
import com.galvaro.jufun.data.api.socket.request.SendState;
import com.galvaro.jufun.game.DiskImageLoader;
import com.galvaro.jufun.util.ApngImageCache;
import com.galvaro.jufun.util.FileUtils;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.ThreadPool;
import com.galvaro.jufun.util.UnitUtils;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.adapter.MessageAdapter;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ChatCustomEmojiItemView extends LinearLayout {


    /**
     * The left views show other people's messages and the right views show the current user's own
     * messages; each bind makes exactly one of the two layouts visible.
     */
    @BindView(R.id.left_emoji_view)
    SimpleDraweeView leftEmojiView;
    @BindView(R.id.right_emoji_view)
    SimpleDraweeView rightEmojiView;


    @BindView(R.id.left_layout)
    RelativeLayout leftLayout;
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;

    @BindView(R.id.name_textview)
    TextView sendNameTextView;
    @BindView(R.id.time_textview)
    TextView timeTextView;
    @BindView(R.id.left_avatar_view)
    SimpleDraweeView leftAvatarView;

    /**
     * The send-state views are only updated for the current user's messages, so on other rows they
     * keep whatever the last own-message binding left.
     */
    @BindView(R.id.send_message_state_layout)
    RelativeLayout sendMessageStateLayout;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.resend)
    View resend;
    @BindView(R.id.send_state_textview)
    TextView sendStateTextView;

    /**
     * Overwritten by every load (local APNG, cache hit or decoded file), so after a rebind it
     * refers to the new emoji's animation, not the earlier one.
     */
    private AnimationDrawable drawable;
    private MessageAdapter.UserChatType chatType;
    private boolean isStop;
    private boolean isUser;

    private boolean shownOtherAvatar;//是否显示对方头像

    /**
     * All three constructors fill the width with wrap-content height, inflate the layout into this
     * view and then bind; binding must come after inflation because the fields are looked up among
     * the inflated children.
     */
    public ChatCustomEmojiItemView(Context context) {
        super(context);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setOrientation(VERTICAL);

        LayoutInflater layoutInflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.chat_custom_emoji_item, this, true);
        ButterKnife.bind(this);
    }

    public ChatCustomEmojiItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setOrientation(VERTICAL);


        LayoutInflater layoutInflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.chat_custom_emoji_item, this, true);
        ButterKnife.bind(this);
    }

    public ChatCustomEmojiItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout.LayoutParams layoutParams =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setOrientation(VERTICAL);

        LayoutInflater layoutInflater =
                (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        layoutInflater.inflate(R.layout.chat_custom_emoji_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * 设置显示内容
     *
     * @param realmMessage
     * @param shownOtherAvatar 是否显示头像
     * @param isShowMessageTime
     * @param isFromUserRefresh
     */
    public void setRealmComment(RealmMessage realmMessage, User user, boolean shownOtherAvatar,
                                boolean isShowMessageTime, boolean isFromUserRefresh,
                                MessageAdapter.UserChatType chatType) {
        this.shownOtherAvatar = shownOtherAvatar;
        this.chatType = chatType;
        if (realmMessage != null) {
            setCustomEmoji(realmMessage, user, isShowMessageTime, isFromUserRefresh);
            User currentUser = KratosApplication.getUserData();
            // Recomputes the same value setCustomEmoji already set;
            // KratosApplication.getUserData() must return a user here or this throws.
            isUser = (realmMessage.getUserFromId() == currentUser.getUserId());
            if (isUser) {
                setSendState(realmMessage);
            }
        }
    }

    private void setSendState(RealmMessage realmMessage) {
        // Spinner states show only the progress bar; SUCCEED normally hides the whole block;
        // NO_PERMISSION shows the resend button together with the state text; any other state
        // shows resend without the text.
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
                // A SUCCEED record whose code is 60 is still offered for resend, with the same
                // controls as a failure but no state text.
                if (realmMessage.getCode() == 60) {
                    sendMessageStateLayout.setVisibility(View.VISIBLE);
                    progress.setVisibility(View.GONE);
                    resend.setVisibility(View.VISIBLE);
                    sendStateTextView.setVisibility(View.GONE);
                    // The lambda keeps the record and converts it to a Message only when the
                    // button is clicked, then hands it to the send service to resend off the UI
                    // thread.
                    resend.setOnClickListener(view -> ChatMessageSendService.resendMessageOnIo(Message.realmValueOf(realmMessage)));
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
                resend.setOnClickListener(view -> ChatMessageSendService.resendMessageOnIo(Message.realmValueOf(realmMessage)));
                break;
            default:
                sendMessageStateLayout.setVisibility(View.VISIBLE);
                resend.setVisibility(View.VISIBLE);
                progress.setVisibility(View.GONE);
                resend.setOnClickListener(view -> ChatMessageSendService.resendMessageOnIo(Message.realmValueOf(realmMessage)));
                sendStateTextView.setVisibility(View.GONE);
                break;
        }
    }

    private void setCustomEmoji(final RealmMessage realmMessage, final User user, boolean isShowMessageTime,
                                boolean isFromUserRefresh) {
        User currentUser = KratosApplication.getUserData();
        isUser = (realmMessage.getUserFromId() == currentUser.getUserId());

        timeTextView.setText(UnitUtils.timestampToString(realmMessage.getCreateTime()));
        // Clearing both tags makes any download still pending from an earlier binding fail the tag
        // check in setImageUrl, so it cannot overwrite this row's image.
        leftEmojiView.setTag(null);
        rightEmojiView.setTag(null);

        if (isUser) {
            rightLayout.setVisibility(VISIBLE);
            leftLayout.setVisibility(GONE);
            // With an empty local path, the emoji is loaded from the message's image URL.
            if (!TextUtils.isEmpty(realmMessage.getLocalImagePath())) {
                try {
                    if (realmMessage.getLocalImagePath().endsWith(".apng")) {
                        File file = new File(realmMessage.getLocalImagePath());
                        ApngReadHelper.prepareDrawable(KratosApplication.getAppContext(), file);
                        drawable = ApngReadHelper.readDrawable(file);
                        if (drawable != null) {
                            setApngImage(drawable, rightEmojiView, isFromUserRefresh);
                        }
                    } else {
                        rightEmojiView.setImageURI(Uri.parse("file://" + realmMessage.getLocalImagePath()));
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    rightEmojiView.setImageURI(Uri.EMPTY);
                }
            } else if (!TextUtils.isEmpty(realmMessage.getImage())) {
                setImageUrl(rightEmojiView, realmMessage.getImage(), isFromUserRefresh);
            } else {
                rightEmojiView.setImageURI(Uri.EMPTY);
            }
        } else {
            rightLayout.setVisibility(GONE);
            leftLayout.setVisibility(VISIBLE);

            if (shownOtherAvatar) {
                leftAvatarView.setVisibility(VISIBLE);
                // For chat types other than NORMAL and GROUP neither branch runs, so the nick
                // visibility and avatar image stay as a previous binding left them.
                if (chatType == MessageAdapter.UserChatType.NORMAL) {
                    sendNameTextView.setVisibility(GONE);
                    // NORMAL chats take the avatar from the passed user, GROUP chats from the
                    // message itself; the view's current width and height are passed as they are,
                    // which are 0 before the first layout.
                    leftAvatarView.setImageURI(DataClient.getNetImageUri(user.getAvatar(), leftAvatarView.getWidth(), leftAvatarView.getHeight(), -1));
                } else if (chatType == MessageAdapter.UserChatType.GROUP) {
                    sendNameTextView.setVisibility(VISIBLE);
                    sendNameTextView.setText(realmMessage.getFromNick());
                    leftAvatarView.setImageURI(DataClient.getNetImageUri(realmMessage.getAvatar(), leftAvatarView.getWidth(), leftAvatarView.getHeight(), -1));
                }
                // Clicking opens the profile of the message sender in a group chat and of the
                // passed user otherwise, not for system messages (fromSystem == 1). The context
                // must be a BaseActivity, or the cast throws.
                leftAvatarView.setOnClickListener(view -> {
                    if (realmMessage.getFromSystem() != 1) {
                        Context context = getContext();
                        ((BaseActivity) context).getNavigator().navigatePlayBackToOtherProfileFromId(context,
                                chatType == MessageAdapter.UserChatType.GROUP ? realmMessage.getUserFromId() : user.getUserId(), "");
                    }
                });
            } else {
                sendNameTextView.setVisibility(GONE);
                // INVISIBLE rather than GONE keeps the avatar's space, so consecutive messages
                // without an avatar stay aligned with the one that has it.
                leftAvatarView.setVisibility(INVISIBLE);
            }

            // Other people's emojis have no local path, so the left side always loads from the
            // image URL.
            if (!TextUtils.isEmpty(realmMessage.getImage())) {
                setImageUrl(leftEmojiView, realmMessage.getImage(), isFromUserRefresh);

            } else {
                leftEmojiView.setImageURI(Uri.EMPTY);
            }
        }

        // The text was already set at the top, so this branch only really decides visibility.
        if (isShowMessageTime) {
            timeTextView.setText(UnitUtils.timestampToString(realmMessage.getCreateTime()));
            timeTextView.setVisibility(VISIBLE);
        } else {
            timeTextView.setVisibility(GONE);
        }
    }

    /**
     * @param isStart 是动图是否开始播放
     * @param leftEmojiView
     * @param url
     */
    public void setImageUrl(SimpleDraweeView leftEmojiView, String url, boolean isStart) {
        leftEmojiView.setTag(url);
        drawable = ApngImageCache.getInstance().getApng(url);
        if (drawable != null) {
            setApngImage(drawable, leftEmojiView, isStart);
        } else {
            // The file name comes from hashing the URL, so every row showing the same URL reuses
            // the same downloaded file.
            String key = DiskImageLoader.getInstance().hashKeyForDisk(url);
            final String path = FileUtils.EMOJI_DIR + File.separator;
            File dir = new File(FileUtils.EMOJI_DIR);
            // A failed mkdirs is only logged; the code carries on and lets the download or file
            // read fail on its own.
            if (!dir.exists()) {
                boolean mkdirs = dir.mkdirs();
                LogUtils.i("mkdirs=" + mkdirs);
            }
            File file = new File(path, key);
            if (file.exists()) {
                processApng(url, leftEmojiView, file, isStart);
            } else {
                // The download runs on the thread pool, and its results are posted back because
                // views may only be touched on the UI thread.
                ThreadPool.execute(() -> {
                    try {
                        DataClient.downloadFile(url, path, key);
                        if (!isStop) {
                            post(() -> {
                                // Example: the row is bound to URL A and starts downloading, is
                                // then rebound to URL B, and A finishes; the tag is now B, so A's
                                // file is not shown here.
                                if (url.equals(leftEmojiView.getTag())) {
                                    processApng(url, leftEmojiView, file, isStart);
                                }
                            });
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        // The failure path blanks the view without checking isStop, but still only
                        // if the tag matches.
                        post(() -> {
                            if (url.equals(leftEmojiView.getTag())) {
                                leftEmojiView.setImageURI(Uri.EMPTY);
                            }
                        });
                    }
                });
            }
        }
    }

    /**
     * Runs on the UI thread from both callers, decodes the whole file, shows it, then copies each
     * frame and its duration into a list cached under the URL so the next setImageUrl for that URL
     * skips the disk.
     */
    private void processApng(String url, SimpleDraweeView leftEmojiView, File file, boolean isStart) {
        try (FileInputStream inputStream = new FileInputStream(file)) {
            drawable = ApngReadHelper.readDrawable(KratosApplication.getAppContext(), inputStream);
            if (drawable != null) {
                setApngImage(drawable, leftEmojiView, isStart);
                List<AnimationFrame> animationFrames = new ArrayList<>();
                int num = drawable.getNumberOfFrames();
                for (int i = 0; i < num; i++) {
                    AnimationFrame frame = new AnimationFrame();
                    frame.duration = drawable.getDuration(i);
                    frame.frame = drawable.getFrame(i);
                    animationFrames.add(frame);
                }
                ApngImageCache.getInstance().addApngToCache(url, animationFrames);
            } else
                leftEmojiView.setImageURI(Uri.EMPTY);
        } catch (Exception e) {
            e.printStackTrace();
            leftEmojiView.setImageURI(Uri.EMPTY);
        }
    }


    /**
     * With isStart false the animation is set but stopped, so a refresh of the list does not
     * restart every emoji.
     */
    private void setApngImage(AnimationDrawable drawable, SimpleDraweeView leftEmojiView, boolean isStart) {
        leftEmojiView.setImageDrawable(drawable);
        if (isStart) {
            drawable.start();
        } else {
            drawable.stop();
        }
    }


    /**
     * Stopping on detach keeps an animation from running on a row that is no longer on screen.
     */
    @Override
    protected void onDetachedFromWindow() {
        stopAnim();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    public void stopAnim() {
        if (drawable != null) {
            drawable.stop();
        }
    }

    public void startAnim() {
        if (drawable != null) {
            // AnimationDrawable.run() steps to the next frame and schedules the following ones, so
            // playback continues from the current frame instead of restarting at frame 0 as
            // start() would.
            drawable.run();
        }
    }


}
