package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.SessionDetail;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.data.api.response.realm.RealmUser;
import com.galvaro.jufun.data.api.socket.request.ChatType;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.UnitUtils;

/**
 * List row for one chat session: a group when gid is above 0, one of the system sessions told
 * apart by reserved user ids, or otherwise a private chat.
 */
public class SessionDetailItemView extends RelativeLayout {
    /**
     * Pixel size used for every avatar image request; it is read in each constructor.
     */
    private int avatarSize;

    @BindView(R.id.unread_view)
    View unreadView;

    @BindView(R.id.avatars_image_view)
    SimpleDraweeView avatarsImageView;

    @BindView(R.id.avatars_image_view1)
    SimpleDraweeView avatarsImageView1;

    @BindView(R.id.avatars_image_view2)
    SimpleDraweeView avatarsImageView2;

    @BindView(R.id.avatars_image_view3)
    SimpleDraweeView avatarsImageView3;

    @BindView(R.id.content)
    RelativeLayout content;

    @BindView(R.id.name)
    NormalTypeFaceTextView name;

    @BindView(R.id.last_message)
    NormalTypeFaceTextView lastMessage;

    @BindView(R.id.last_message_time)
    NumBoldTextView lastMessageTime;

    @BindView(R.id.group_session_avatar_layout)
    RelativeLayout groupSessionAvatarLayout;


    @BindView(R.id.content_top_spit_line)
    View contentTopSpitLine;

    @BindView(R.id.swiper_content)
    RelativeLayout swiperContent;

    @BindView(R.id.text_content)
    LinearLayout textContent;

    @BindView(R.id.level_icon)
    LevelIcon levelIcon;

    @BindView(R.id.user_vip)
    LevelIcon userVip;

    @BindView(R.id.item_container)
    RelativeLayout itemContainer;

    private RealmSessionDetail sessionDetail;

    private RealmUser user;

    /**
     * Width of the swipe area as a fraction of the screen width, e.g. 1080 px * 0.17 = 183.6,
     * which the int cast truncates to 183 px.
     */
    public static final float SWIPER_SCREEN_PROPORTION = 0.17f;

    /**
     * All three constructors repeat the same steps. Binding must come before the swipe width and
     * listener setup because both use bound fields.
     */
    public SessionDetailItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.session_detail_item, this, true);
        ButterKnife.bind(this);
        // The cast only holds while swiperContent's parent in session_detail_item is a
        // RelativeLayout.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) swiperContent
                .getLayoutParams();
        layoutParams.width = (int) (SystemUtils.getScreenWidthPx() * SWIPER_SCREEN_PROPORTION);
        swiperContent.setLayoutParams(layoutParams);
        avatarSize = getResources().getDimensionPixelSize(R.dimen.mid_avatar_size);

        addListener();
    }

    public SessionDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.session_detail_item, this, true);
        ButterKnife.bind(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) swiperContent
                .getLayoutParams();
        layoutParams.width = (int) (SystemUtils.getScreenWidthPx() * SWIPER_SCREEN_PROPORTION);
        swiperContent.setLayoutParams(layoutParams);
        avatarSize = getResources().getDimensionPixelSize(R.dimen.mid_avatar_size);
        addListener();
    }

    public SessionDetailItemView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.session_detail_item, this, true);
        ButterKnife.bind(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) swiperContent
                .getLayoutParams();
        layoutParams.width = (int) (SystemUtils.getScreenWidthPx() * SWIPER_SCREEN_PROPORTION);
        swiperContent.setLayoutParams(layoutParams);
        avatarSize = getResources().getDimensionPixelSize(R.dimen.mid_avatar_size);

        addListener();
    }

    private void addListener() {
        // The listener reads the sessionDetail field, so setRealmSessionDetail must have run
        // before any click. Clicks only arrive while isPinned has left the swipe area enabled.
        swiperContent.setOnClickListener(view -> {
            // Reserved user ids mark the system sessions, each removed through its own call
            if (sessionDetail.getOtherUserId() == -2147483643) {
                ChangeRealmUserStateService.removeLiveAttitudeSessionDetailOnIo();
            } else if (sessionDetail.getOtherUserId() == -2147483645) {
                ChangeRealmUserStateService.removeLiveStorySessionDetailOnIo();
            } else if (sessionDetail.getOtherUserId() == -2147483644) {
                ChangeRealmUserStateService.removeLiveAlertSessionDetailOnIo();
            } else if (sessionDetail.getGid() > 0) {
                ChangeRealmUserStateService.removeGroupSessionDetailOnIo(sessionDetail.getGid());
            } else {
                ChangeRealmUserStateService.removeSessionDetailOnIo(SessionDetail.realmValueOf(
                        sessionDetail));
            }
        });
    }

    public void setRealmSessionDetail(RealmSessionDetail sessionDetail, RealmUser user,
                                      boolean lastItem, boolean isPinned, boolean isShown, int
                                              pos) {
        // The two casts differ because content sits in a LinearLayout and the split line sits in
        // this RelativeLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) content
                .getLayoutParams();
        LayoutParams layoutParams2 = (LayoutParams) contentTopSpitLine.getLayoutParams();
        // The last row gets a bottom margin and a full-width split line, while other rows indent
        // the line under text_content. Both branches set both rules and the margin, so a reused
        // row drops what the previous binding set.
        if (lastItem) {
            // A subject of 0 clears a rule.
            layoutParams2.addRule(RelativeLayout.ALIGN_LEFT, 0);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            layoutParams.bottomMargin = getResources().getDimensionPixelOffset(
                    R.dimen.last_session_detail_item_mb);
        } else {
            layoutParams2.addRule(RelativeLayout.ALIGN_LEFT, R.id.text_content);
            layoutParams2.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            layoutParams.bottomMargin = 0;
        }
        contentTopSpitLine.setLayoutParams(layoutParams2);
        content.setLayoutParams(layoutParams);

        // Stored for the click listener.
        this.sessionDetail = sessionDetail;
        lastMessage.setVisibility(VISIBLE);
        if (sessionDetail.getGid() > 0) {
            // When useAvatar is 0, the avatar is a collage built from a comma-separated list.
            // Otherwise getGroupAvatar is loaded as a single image.
            if (sessionDetail.getUseAvatar() == 0) {
                groupSessionAvatarLayout.setVisibility(VISIBLE);
                avatarsImageView.setVisibility(GONE);
                if (!TextUtils.isEmpty(sessionDetail.getGroupAvatar())) {
                    String[] avatars = sessionDetail.getGroupAvatar().split(",");
                    setUrls(avatars);
                }
            } else {
                groupSessionAvatarLayout.setVisibility(GONE);
                avatarsImageView.setVisibility(VISIBLE);
                setSessionLastMessage(sessionDetail);
                avatarsImageView.setImageURI(
                        DataClient.getNetImageUri(sessionDetail.getGroupAvatar(), avatarSize, avatarSize, -1));
            }
            name.setText(sessionDetail.getGroupName());
            setSessionLastMessage(sessionDetail);
        } else {
            avatarsImageView.setVisibility(VISIBLE);
            groupSessionAvatarLayout.setVisibility(GONE);
            // The avatar is reloaded only when the user id changes, so rebinding the same user
            // does not restart the image request. The name and last message are refreshed either
            // way.
            if (this.user == null || user.getUserId() != this.user.getUserId()) {
                this.user = user;
                setSessionLastMessage(sessionDetail);
                avatarsImageView.setImageURI(
                        DataClient.getNetImageUri(user.getAvatar(), avatarSize, avatarSize, -1));
                name.setText(user.getNickName());
            } else {
                name.setText(user.getNickName());
                setSessionLastMessage(sessionDetail);
            }
            levelIcon.setLevel(userVip, sessionDetail.getUser().getGrade(),
                    sessionDetail.getUser().getVip());
        }
        // Live story rows always update the unread dot. Other rows update it only when isShown is
        // true and otherwise keep the dot state the row already had.
        if (sessionDetail.getType() == ChatType.LIVE_STORY.getCode()) {
            setLiveStoryUnReadState(sessionDetail);
        } else if (isShown) {
            setUnReadState(sessionDetail);
        }

        // Only pinned rows enable the swipe area, so only they can trigger the removal in the
        // click listener.
        if (isPinned) {
            swiperContent.setEnabled(true);
        } else {
            swiperContent.setEnabled(false);
        }
        lastMessageTime.setText(UnitUtils.parseTimestamp(sessionDetail.getCreateTime()));
    }

    private void setUnReadState(RealmSessionDetail sessionDetail) {
        if (sessionDetail.getUnreadCount() > 0) {
            unreadView.setVisibility(VISIBLE);
        } else {
            unreadView.setVisibility(GONE);
        }
    }

    private void setLiveStoryUnReadState(RealmSessionDetail sessionDetail) {
        // A live story that has already been replied to shows no dot, even with unread items.
        if (sessionDetail.getUnreadCount() > 0 && !sessionDetail.getReply()) {
            unreadView.setVisibility(VISIBLE);
        } else {
            unreadView.setVisibility(GONE);
        }
    }

    private void setSessionLastMessage(RealmSessionDetail sessionDetail) {
        if (sessionDetail != null) {
            // The colour is reset first because setLastMessageState may have turned a reused row
            // blue.
            lastMessage.setTextColor(getResources().getColor(R.color.opacity_4_black));
            int type = sessionDetail.getType();
            ChatType chatType = ChatType.valueOfFromCode(type);
            // Types without a case of their own show the not-supported text. NONE shows the raw
            // content instead.
            switch (chatType) {
                case LIVE_STORY_ATTITUDE:
                    String content = sessionDetail.getContent();
                    lastMessage.setText(content);
                    break;
                case LIVE_STORY:
                    if (sessionDetail.getUnreadCount() == 0) {
                        lastMessage.setText(getResources().getString(R.string.share_moment));
                    } else {
                        lastMessage.setText(getResources().getString(R.string.unread_live_story,
                                sessionDetail.getUnreadCount()));
                    }
                    break;
                case LIVE_ALERT:
                    String alertContent = sessionDetail.getContent();
                    lastMessage.setText(alertContent);
                    break;
                case KICK_GIFT:
                    String kickReport = sessionDetail.getContent();
                    lastMessage.setText(kickReport);
                    break;
                case TEXT:
                    String textContent = sessionDetail.getContent();
                    // Group rows prefix the sender's nick, e.g. "nick: hello".
                    if (sessionDetail.getGid() > 0) {
                        textContent = sessionDetail.getGroupFromNick() + ": " + textContent;
                    }
                    lastMessage.setText(textContent);
                    break;
                case PHOTO:
                    String photoContent = getResources().getString(R.string.session_photo_message);
                    if (sessionDetail.getGid() > 0) {
                        photoContent = sessionDetail.getGroupFromNick() + ": " + photoContent;
                    }
                    lastMessage.setText(photoContent);
                    break;
                case AUDIO:
                    String message = getResources().getString(R.string.session_audio_message);
                    if (sessionDetail.getGid() > 0) {
                        // In groups, an unread message colours only the message part through a
                        // span. Private rows colour the whole line.
                        setGroupSessionLastMessage(lastMessage, sessionDetail.getGroupFromNick() +
                                ": ", message, sessionDetail.isReaded());
                    } else {
                        lastMessage.setText(message);
                        setLastMessageState(lastMessage, sessionDetail);
                    }
                    break;
                case EMOJI:
                case CUSTOM_EMOJI:
                    String emojiContent = sessionDetail.getContent();
                    if (sessionDetail.getGid() > 0) {
                        emojiContent = sessionDetail.getGroupFromNick() + ": " + emojiContent;
                    }
                    lastMessage.setText(emojiContent);
                    break;
                // LIVE_THEME falls through and is shown like a gift.
                case LIVE_THEME:
                case GIFT:
                    String giftContent = getResources().getString(R.string.session_gift_message);
                    lastMessage.setText(giftContent);
                    setLastMessageState(lastMessage, sessionDetail);
                    break;
                case SHARE_LIVE_ROOM:
                    String shareLiveRoomMessage = getResources().getString(R.string.share_to_live);
                    if (sessionDetail.getGid() > 0) {
                        setGroupSessionLastMessage(lastMessage, sessionDetail.getGroupFromNick() +
                                ": ", shareLiveRoomMessage, sessionDetail.isReaded());
                    } else {
                        lastMessage.setText(shareLiveRoomMessage);
                        setLastMessageState(lastMessage, sessionDetail);
                    }
                    break;
                case PRIVATE_LIVE_INVITE:
                    String dateContent = getResources().getString(R.string.private_live_invite);
                    if (sessionDetail.getGid() > 0) {
                        setGroupSessionLastMessage(lastMessage, sessionDetail
                                .getGroupFromNick() + ": ", dateContent, sessionDetail
                                .isReaded());
                    } else {
                        lastMessage.setText(dateContent);
                        setLastMessageState(lastMessage, sessionDetail);
                    }
                    break;
                case NONE:
                    String unknownCotent = sessionDetail.getContent();
                    lastMessage.setText(unknownCotent);
                    break;
                default:
                    lastMessage.setText(KratosApplication.getAppContext().getResources().getString
                            (R.string.message_not_support));
                    break;
            }
        }
    }

    private void setGroupSessionLastMessage(TextView textView, String who, String what, boolean
            read) {
        SpannableString spannableString = new SpannableString(who + what);
        // Read messages keep the current colour. Unread ones turn blue from the end of the prefix
        // to the end of the text: with who "nick: " (6 chars) and a 7-char what, indices 6 to 13
        // are blue and the prefix is not.
        if (!read) {
            ForegroundColorSpan whoSpan = new ForegroundColorSpan(getResources().getColor(
                    R.color.blue));
            spannableString.setSpan(whoSpan, who.length(), (who + what).length(), Spannable
                    .SPAN_INCLUSIVE_EXCLUSIVE);
        }
        textView.setText(spannableString);

    }

    public RelativeLayout getItemContainer() {
        return itemContainer;
    }

    private void setLastMessageState(TextView textView, RealmSessionDetail detail) {
        if (detail.isReaded()) {
            textView.setTextColor(getResources().getColor(R.color.opacity_4_black));
        } else {
            textView.setTextColor(getResources().getColor(R.color.blue));
        }
    }

    /**
     * At most three avatars are shown. INVISIBLE keeps each slot's space in the layout. The cases
     * fall through without break, so 3 or more urls show urls[2], [1] and [0]. Urls past the
     * third are ignored, and 0 urls leave all slots hidden.
     */
    public void setUrls(String[] urls) {
        int num = urls.length;
        avatarsImageView1.setVisibility(INVISIBLE);
        avatarsImageView2.setVisibility(INVISIBLE);
        avatarsImageView3.setVisibility(INVISIBLE);
        switch (Math.min(num, 4)) {
            case 4:
            case 3:
                avatarsImageView3.setVisibility(VISIBLE);
                avatarsImageView3.setImageURI(DataClient.getNetImageUri(urls[2], avatarSize,
                        avatarSize, -1));
            case 2:
                avatarsImageView2.setVisibility(VISIBLE);
                avatarsImageView2.setImageURI(DataClient.getNetImageUri(urls[1], avatarSize,
                        avatarSize, -1));
            case 1:
                avatarsImageView1.setVisibility(VISIBLE);
                avatarsImageView1.setImageURI(DataClient.getNetImageUri(urls[0], avatarSize,
                        avatarSize, -1));
                break;
        }
    }

}
