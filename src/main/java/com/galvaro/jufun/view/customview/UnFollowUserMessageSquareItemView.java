/*
 * Shows one conversation row: the peer's avatar, name, a one-line preview of the latest message
 * and how long ago it was sent. Each constructor inflates the same session layout into the view
 * and binds the fields. setMessageSquare then fills the row and adjusts the divider and bottom
 * margin, depending on whether the row is the last one. setContent turns the latest message's type
 * into preview text, using fixed strings for photos, audio and gifts. Tapping the avatar opens the
 * peer's profile, and tapping the row opens the chat with that peer.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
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
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.Message;
import com.galvaro.jufun.data.api.response.MessageSquare;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.socket.request.ChatType;
import com.galvaro.jufun.util.UnitUtils;
import com.galvaro.jufun.view.activity.BaseActivity;

public class UnFollowUserMessageSquareItemView extends RelativeLayout {

    @BindView(R.id.avatars_image_view)
    SimpleDraweeView     otherAvatarImageView;
    @BindView(R.id.name)
    TextView             nameTextView;
    @BindView(R.id.last_message)
    TextView             lastMessageTextView;
    @BindView(R.id.last_message_time)
    NumBoldTextView      lastMessageTime;
    @BindView(R.id.content_top_spit_line)
    View                 contentTopSpitLine;
    @BindView(R.id.content)
    RelativeLayout       content;
    /**
     * Initialised after the super constructor and before the constructor body, so getContext is
     * already available. It is used as both the width and the height of the avatar request.
     */
    private int px = getContext().getResources().getDimensionPixelOffset(R.dimen.comment_avatar_image_size);

    /**
     * All three constructors repeat the same inflate-then-bind steps; binding must follow the
     * inflate so that the ids exist.
     */
    public UnFollowUserMessageSquareItemView(Context context) {
        super(context);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
            Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.session_detail_item, this, true);
        ButterKnife.bind(this);
    }

    public UnFollowUserMessageSquareItemView(Context context,
                                             AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.session_detail_item, this, true);
        ButterKnife.bind(this);
    }

    public UnFollowUserMessageSquareItemView(Context context,
                                             AttributeSet attrs,
                                             int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.session_detail_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * The casts require the content's parent to be a LinearLayout and the divider's parent to be a
     * RelativeLayout. Both branches set both rules, so a row that switches between last and not
     * last keeps only one alignment in effect.
     */
    public void setMessageSquare(MessageSquare messageSquare, boolean isLast) {
        LinearLayout.LayoutParams contentLayoutParams = (LinearLayout.LayoutParams) content
                .getLayoutParams();
        LayoutParams layoutParams = (LayoutParams) contentTopSpitLine.getLayoutParams();
        // For the last row, the divider starts at the parent's left edge and the content gets an
        // extra bottom margin. Other rows indent the divider to the text_content column and reset
        // the margin to 0.
        if (isLast) {
            // 0 clears a rule.
            layoutParams.addRule(ALIGN_LEFT, 0);
            layoutParams.addRule(ALIGN_PARENT_LEFT, TRUE);
            contentLayoutParams.bottomMargin = getResources()
                    .getDimensionPixelOffset(R.dimen.last_session_detail_item_mb);
        } else {
            layoutParams.addRule(ALIGN_LEFT, R.id.text_content);
            layoutParams.addRule(ALIGN_PARENT_LEFT, 0);
            contentLayoutParams.bottomMargin = 0;
        }
        // The avatar URL is requested at px by px from the realm user that the name also comes
        // from.
        otherAvatarImageView.setImageURI(DataClient
                .getNetImageUri(messageSquare.getRealmUser().getAvatar(), px, px, -1));
        nameTextView.setText(messageSquare.getRealmUser().getNickName());
        setContent(messageSquare.getLaststMessage());
        // The time label is worked out from the latest message's creation time, relative to now.
        lastMessageTime.setText(UnitUtils
                .timeToCurrent(getContext(), messageSquare.getLaststMessage().getCreateTime()));
        // Both listeners convert the realm user into a User before navigating, and both need the
        // context to be a BaseActivity.
        otherAvatarImageView.setOnClickListener(view -> {
            ((BaseActivity) getContext()).getNavigator().navigateToOtherProfileFromUser(
                    getContext(),
                    User.realmValueOf(messageSquare.getRealmUser()));
        });
        setOnClickListener(view -> {
            ((BaseActivity) getContext()).getNavigator().navigateToChatDetailFromUser(getContext(),
                User.realmValueOf(messageSquare.getRealmUser()));
        });

    }

    /**
     * Text, emoji, custom emoji, NONE and any unlisted type show the message content itself.
     * Photo, audio and gift show a fixed label. KICK_GIFT puts the gift name into a format string
     * through the application context.
     */
    private void setContent(Message message) {
        int messageType = message.getType();
        switch (ChatType.valueOfFromCode(messageType)) {
            case TEXT:
                lastMessageTextView.setText(message.getContent());
                break;
            case PHOTO:
                lastMessageTextView.setText(getResources().getString(R.string.session_photo_message));
                break;
            case AUDIO:
                lastMessageTextView.setText(getResources().getString(R.string.session_audio_message));
                break;
            case EMOJI:
                lastMessageTextView.setText(message.getContent());
                break;
            case GIFT:
                lastMessageTextView.setText(getResources().getString(R.string.session_gift_message));
                break;
            case NONE:
                lastMessageTextView.setText(message.getContent());
                break;
            case KICK_GIFT:
                lastMessageTextView.setText(KratosApplication.getAppContext().getString(R.string.send_gift_open_chat, message.getPropsName()));
                break;
            case CUSTOM_EMOJI:
                lastMessageTextView.setText(message.getContent());
                break;
            default:
                lastMessageTextView.setText(message.getContent());
                break;
        }
    }

}
