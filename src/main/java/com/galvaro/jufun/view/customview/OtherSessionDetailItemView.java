/*
 * Renders one row of a session list that gathers messages from unfollowed users. The title shows
 * an unfollow count, the subtitle shows the latest message after the sender's nickname, and the
 * row also shows the message time and an unread dot. Construction inflates the row layout, binds
 * its views and sizes the swipe area. setRealmSessionDetail must then be called to fill the row,
 * and it stores the session and count before setContent and getSessionLastMessage read them. A
 * click on the swipe area passes the session to
 * ChangeRealmUserStateService.removeSessionDetailOnIo.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.data.api.response.SessionDetail;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.data.api.socket.request.ChatType;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.UnitUtils;

public class OtherSessionDetailItemView extends RelativeLayout {

    /**
     * Fraction of screen width given to the swipe area; on a 1080 px wide screen it yields
     * (int)(1080 * 0.17) = 183 px.
     */
    public static final float SWIPER_SCREEN_PROPORTION = 0.17F;

    @BindView(R.id.text_content)
    LinearLayout textContent;
    @BindView(R.id.name)
    NormalTypeFaceTextView name;
    @BindView(R.id.last_message)
    NormalTypeFaceTextView lastMessage;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.item_container)
    RelativeLayout itemContainer;
    @BindView(R.id.swiper_content)
    RelativeLayout swiperContent;
    @BindView(R.id.unread_view)
    View unreadView;
    @BindView(R.id.other_image_view)
    ImageView avatarImageView;
    @BindView(R.id.last_message_time)
    NumBoldTextView lastMessageTime;
    @BindView(R.id.system_image_view)
    SimpleDraweeView systemImageView;
    @BindView(R.id.content_top_spit_line)
    View contentTopSpitLine;

    /**
     * Session from the latest bind; getSessionLastMessage reads its content from here, so it must
     * be assigned before setContent runs.
     */
    private RealmSessionDetail sessionDetail;
    /**
     * Count shown in the title text; assigned on each bind before setContent formats it.
     */
    private int unfollowCount = 0;

    public OtherSessionDetailItemView(Context context) {
        super(context);
        initViewData();
    }

    public OtherSessionDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public OtherSessionDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    /**
     * Shared by all three constructors: inflates the row into this view with attachToRoot true,
     * binds the fields, then widens swiperContent. Binding must come before the size change,
     * because swiperContent is null until it is bound.
     */
    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) getContext()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.other_session_detail_item, this, true);
        ButterKnife.bind(this);
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) swiperContent.getLayoutParams();
        layoutParams.width = (int) (SystemUtils.getScreenWidthPx() * SWIPER_SCREEN_PROPORTION);
        swiperContent.setLayoutParams(layoutParams);
    }

    /**
     * Binds one session to the row. isLast switches the divider and bottom spacing, isPinned
     * enables the swipe area, and unfollowCount feeds the title. Each layout branch resets the
     * rules the other branch sets, so a reused row drops the earlier settings.
     */
    public void setRealmSessionDetail(RealmSessionDetail sessionDetail, boolean isLast, boolean isPinned, int unfollowCount) {
        Log.e("setRealmSessionDetail", "setRealmSessionDetail:" + isPinned);
        this.sessionDetail = sessionDetail;
        this.unfollowCount = unfollowCount;

        LinearLayout.LayoutParams contentParams = (LinearLayout.LayoutParams) content.getLayoutParams();
        RelativeLayout.LayoutParams splitParams = (RelativeLayout.LayoutParams) contentTopSpitLine.getLayoutParams();
        // Passing 0 to addRule clears that rule. The last row runs its divider from the parent's
        // left edge and adds a bottom margin. Other rows indent the divider to the left edge of
        // text_content and use no margin.
        if (isLast) {
            splitParams.addRule(RelativeLayout.ALIGN_LEFT, 0);
            splitParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, RelativeLayout.TRUE);
            contentParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.last_session_detail_item_mb);
        } else {
            splitParams.addRule(RelativeLayout.ALIGN_LEFT, R.id.text_content);
            splitParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT, 0);
            contentParams.bottomMargin = 0;
        }
        contentTopSpitLine.setLayoutParams(splitParams);
        content.setLayoutParams(contentParams);
        // Must run after the two fields above are assigned, since it reads unfollowCount and the
        // stored session.
        setContent(sessionDetail);

        // Only pinned rows get an enabled swipe area; a disabled view does not perform the click
        // set below.
        if (isPinned) {
            swiperContent.setEnabled(true);
        } else {
            swiperContent.setEnabled(false);
        }
        lastMessageTime.setText(UnitUtils.parseTimestamp(sessionDetail.getCreateTime()));
        // Converted once here and captured by the listener, so a later click acts on the session
        // from this bind.
        SessionDetail sessionDetail1 = SessionDetail.realmValueOf(sessionDetail);
        swiperContent.setOnClickListener(v -> {
            ChangeRealmUserStateService.removeSessionDetailOnIo(sessionDetail1);
        });
    }

    @SuppressWarnings("StringBufferReplaceableByString")
    private SpannableString getSessionLastMessage(String prefix, int type, boolean isReaded) {
        String lastMsg = prefix;
        boolean isAddColour = true;
        switch (ChatType.valueOfFromCode(type)) {
            case TEXT:
                lastMsg += sessionDetail.getContent();
                isAddColour = false;
                break;
            case AUDIO:
                lastMsg += getResources().getString(R.string.session_audio_message);
                break;
            case GIFT:
                lastMsg += getResources().getString(R.string.session_gift_message);
                break;
            case KICK_GIFT:
                lastMsg += sessionDetail.getContent();
                isAddColour = false;
                break;
            case CUSTOM_EMOJI:
                lastMsg += sessionDetail.getContent();
                isAddColour = false;
                break;
            case PHOTO:
                lastMsg += getResources().getString(R.string.session_photo_message);
                isAddColour = false;
                break;
            case PRIVATE_LIVE_INVITE:
                lastMsg += getResources().getString(R.string.private_live_invite);
                break;
            case SHARE_LIVE_ROOM:
                lastMsg += getResources().getString(R.string.share_to_live);
                break;
            case EMOJI:
                lastMsg += sessionDetail.getContent();
                isAddColour = false;
                break;
            default:
                lastMsg += getResources().getString(R.string.message_not_support);
                isAddColour = false;
        }
        SpannableString spannableString = new SpannableString(lastMsg);
        if (isAddColour && !isReaded) {
            //设置前景色为蓝色
            ForegroundColorSpan foregroundColorSpan = new ForegroundColorSpan(getResources().getColor(R.color.blue));
            // The span starts after the prefix, so the nickname and colon stay uncoloured. With
            // prefix "abc:" and a 6-character message, it covers indices 4 to 10.
            spannableString.setSpan(foregroundColorSpan, prefix.length(), lastMsg.length(), Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        }
        return spannableString;
    }

    /**
     * Fills the avatar, subtitle, title and unread dot. The avatar is always the fixed unfollow
     * drawable and the system image is hidden, whatever the session holds.
     */
    private void setContent(RealmSessionDetail sessionDetail) {
        avatarImageView.setVisibility(VISIBLE);
        systemImageView.setVisibility(GONE);
        avatarImageView.setBackgroundResource(R.drawable.avatar_message_unfollow);
        SpannableString spannableString = getSessionLastMessage(sessionDetail.getUser().getNickName() + ":", sessionDetail.getType(), sessionDetail.isReaded());
        lastMessage.setText(spannableString);
        // The title is the unfollow count formatted into a string resource, not the sender's name.
        name.setText(getResources().getString(R.string.unfollow_message_count, unfollowCount));
        this.sessionDetail = sessionDetail;
        // The dot shows for any positive unread count; zero or a negative count hides it.
        if (sessionDetail.getUnreadCount() > 0) {
            unreadView.setVisibility(VISIBLE);
        } else {
            unreadView.setVisibility(GONE);
        }
    }

    /**
     * Returns the row container bound from the layout so callers can work with it directly.
     */
    public RelativeLayout getItemContainer() {
        return itemContainer;
    }
}
