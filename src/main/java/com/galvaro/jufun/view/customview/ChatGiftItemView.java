/*
 * Renders one gift chat message, either a regular gift or a live-theme gift, as a bubble on the
 * right when the logged-in user sent it and on the left otherwise. Each constructor inflates
 * chat_gift_item, binds the fields and computes the bubble width once. setRealmComment is the
 * entry point: it fills one side through setGiftContent and then, only for the user's own
 * messages, shows the send progress or the resend control through setSendState. Per-message fields
 * are overwritten on every call, so a reused view shows only the latest message's state.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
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
import com.galvaro.jufun.data.api.socket.request.ChatType;
import com.galvaro.jufun.data.api.socket.request.SendState;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.UnitUtils;
import com.galvaro.jufun.view.activity.BaseActivity;

/**
 * 礼物消息子控件
 */
public class ChatGiftItemView extends LinearLayout {
    @BindView(R.id.right_layout)
    RelativeLayout rightLayout;
    @BindView(R.id.left_layout)
    RelativeLayout leftLayout;
    @BindView(R.id.progress)
    ProgressBar progress;
    @BindView(R.id.resend)
    View resend;
    @BindView(R.id.send_message_state_layout)
    RelativeLayout sendMessageStateLayout;
    @BindView(R.id.send_state_textview)
    TextView sendStateTextView;
    @BindView(R.id.time_textview)
    TextView timeTextView;

    @BindView(R.id.right_gift_layout)
    RelativeLayout rightGiftLayout;
    @BindView(R.id.right_gift_message)
    TextView rightGiftMessage;
    @BindView(R.id.right_gif_tip_textview)
    TextView rightGitTipTextView;
    @BindView(R.id.chat_gift_item_right_icon)
    ImageView rightIcon;
    @BindView(R.id.right_gift_icon)
    SimpleDraweeView rightGiftIcon;
    @BindView(R.id.right_content_layout)
    View rightContentLayout;
    @BindView(R.id.right_receive_gift_textview)
    TextView rightGiftHeaderIconView;
    @BindView(R.id.right_cover_layout)
    RelativeLayout rightCoverLayout;


    @BindView(R.id.left_gift_layout)
    RelativeLayout leftGiftLayout;
    @BindView(R.id.left_gift_message)
    TextView leftGiftMessage;
    @BindView(R.id.left_gif_tip_textview)
    TextView leftGitTipTextView;
    @BindView(R.id.chat_gift_item_left_icon)
    ImageView leftIcon;
    @BindView(R.id.left_gift_icon)
    SimpleDraweeView leftGiftIcon;
    @BindView(R.id.left_content_layout)
    View leftContentLayout;
    @BindView(R.id.left_receive_gift_textview)
    TextView leftGiftHeaderIconView;
    @BindView(R.id.left_cover_layout)
    RelativeLayout leftCoverLayout;

    @BindView(R.id.left_avatar_view)
    SimpleDraweeView leftAvatarView;

    /**
     * True when the message's sender id equals the logged-in user's id. It selects the right-hand
     * layout and whether setSendState runs.
     */
    private boolean isUser;
    /**
     * The other party passed into setRealmComment. The left side reads its avatar and its user id
     * for the profile click, so it must be non-null whenever a left avatar is shown.
     */
    private User user;
    /**
     * When false, the left avatar is made INVISIBLE rather than loaded.
     */
    private boolean shownOtherAvatar;
    //礼物内容的最大宽度
    private int contentMaxWidth;
    /**
     * Original cover backgrounds from the inflated layout. A theme gift replaces them with
     * theme_gift_header, and a later regular gift on the same view restores them from these
     * fields.
     */
    private Drawable rightCoverBackground;
    private Drawable leftCoverBackground;
    /**
     * Guards the capture so it happens once, before any theme message can overwrite the layout
     * backgrounds.
     */
    private boolean coverBackgroundsSaved;


    /**
     * ButterKnife.bind must run before sendStateTextView is used. The width is the screen width
     * minus dpToPx(83) minus the drawn width of the not_pay_attention string. For example, a 1080
     * px screen, dpToPx returning 249 and a 120 px string give 1080 − 249 − 120 = 711 px.
     */
    public ChatGiftItemView(Context context) {
        super(context);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setOrientation(LinearLayout.VERTICAL);//设置垂直排列
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_gift_item, this, true);
        ButterKnife.bind(this);
        int sendStateViewWidth = (int) sendStateTextView.getPaint().measureText(getResources().getString(R.string.not_pay_attention));
        contentMaxWidth = SystemUtils.getScreenWidthPx() - SystemUtils.dpToPx(83) - sendStateViewWidth;
    }

    /**
     * Identical setup to the one-argument constructor, including the fixed bubble width; the
     * attributes only reach the LinearLayout superclass.
     */
    public ChatGiftItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setOrientation(LinearLayout.VERTICAL);//设置垂直排列
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_gift_item, this, true);
        ButterKnife.bind(this);
        int sendStateViewWidth = (int) sendStateTextView.getPaint().measureText(getResources().getString(R.string.not_pay_attention));
        contentMaxWidth = SystemUtils.getScreenWidthPx() - SystemUtils.dpToPx(83) - sendStateViewWidth;
    }

    /**
     * Same inflation, binding and width calculation as the other constructors, with the style
     * attribute passed to the superclass.
     */
    public ChatGiftItemView(Context context, AttributeSet set, int defStyleAttr) {
        super(context, set, defStyleAttr);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LayoutParams.MATCH_PARENT,
                LayoutParams.WRAP_CONTENT);
        setLayoutParams(layoutParams);
        setOrientation(LinearLayout.VERTICAL);//设置垂直排列
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        inflater.inflate(R.layout.chat_gift_item, this, true);
        ButterKnife.bind(this);
        int sendStateViewWidth = (int) sendStateTextView.getPaint().measureText(getResources().getString(R.string.not_pay_attention));
        contentMaxWidth = SystemUtils.getScreenWidthPx() - SystemUtils.dpToPx(83) - sendStateViewWidth;
    }

    /**
     * Stores the avatar flag and user even when comment is null; in that case nothing on screen
     * changes. Otherwise the content is filled first and the send state second.
     */
    public void setRealmComment(RealmMessage comment, User userData, boolean shownOtherAvatar, boolean isShowMessageTime) {
        this.shownOtherAvatar = shownOtherAvatar;
        this.user = userData;
        //加载数据
        if (comment != null) {
            User currentUser = KratosApplication.getUserData();
            setGiftContent(comment, isShowMessageTime);
            // Recomputes the same sender check that setGiftContent already made.
            isUser = comment.getUserFromId() == currentUser.getUserId();
            //设置发送状态
            if (isUser) {
                // The order matters: setGiftContent always hides sendMessageStateLayout, and this
                // call shows it again where needed. Reversing the two calls would hide every state
                // indicator.
                setSendState(comment);
            }
        }
    }

    /**
     * Maps the stored send-state code to visibility of the state layout, spinner, resend button
     * and state text. Each resend listener converts the RealmMessage to a Message only when
     * tapped, then hands it to ChatMessageSendService.resendMessageOnIo.
     */
    private void setSendState(RealmMessage comment) {
        switch (SendState.valueOfFromCode(comment.getSendState())) {
            // All four in-flight states share the spinner-only display.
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
                // A delivered message whose code equals 60 still gets the resend button. Any other
                // code hides the whole state layout, which also hides the spinner and text inside
                // it.
                if (comment.getCode() == 60){
                    sendMessageStateLayout.setVisibility(VISIBLE);
                    progress.setVisibility(GONE);
                    resend.setVisibility(VISIBLE);
                    sendStateTextView.setVisibility(GONE);
                    resend.setOnClickListener(v -> ChatMessageSendService.resendMessageOnIo(Message.realmValueOf(comment)));
                }else {
                    sendMessageStateLayout.setVisibility(GONE);
                    resend.setVisibility(GONE);
                }
                break;
            // The only branch that shows both the resend button and the state text.
            case NO_PERMISSION:
                sendMessageStateLayout.setVisibility(VISIBLE);
                progress.setVisibility(GONE);
                resend.setVisibility(VISIBLE);
                sendStateTextView.setVisibility(VISIBLE);
                resend.setOnClickListener(v -> ChatMessageSendService.resendMessageOnIo(Message.realmValueOf(comment)));
                break;
            // Every state not listed above, including failures, gets the resend button without the
            // spinner or text.
            default:
                sendMessageStateLayout.setVisibility(VISIBLE);
                resend.setVisibility(VISIBLE);
                progress.setVisibility(GONE);
                resend.setOnClickListener(v -> ChatMessageSendService.resendMessageOnIo(Message.realmValueOf(comment)));
                sendStateTextView.setVisibility(GONE);
                break;
        }
    }


    /**
     * 设置礼物内容
     *
     * @param comment
     */
    private void setGiftContent(RealmMessage comment, boolean isShowMessageTime) {
        User currentUser = KratosApplication.getUserData();
        // The cover backgrounds must be captured here, on the first fill, before the theme branch
        // calls setBackgroundResource.
        if (!coverBackgroundsSaved) {
            rightCoverBackground = rightCoverLayout.getBackground();
            leftCoverBackground = leftCoverLayout.getBackground();
            coverBackgroundsSaved = true;
        }
        isUser = comment.getUserFromId() == currentUser.getUserId();
        timeTextView.setText(UnitUtils.timestampToString(comment.getCreateTime()));
        //用户显示内容在右边
        if (isUser) {
            rightLayout.setVisibility(VISIBLE);
            leftLayout.setVisibility(GONE);
            // Hidden by default so incoming messages never show a stale indicator. setSendState
            // re-shows it for the user's own messages.
            sendMessageStateLayout.setVisibility(GONE);
            //赠送的礼物名称
            String propName = comment.getContent();
            // A message whose type equals the LIVE_THEME code shows the theme name and image with
            // dark text. Every other type is drawn as a regular gift with white text.
            if (comment.getType() == ChatType.LIVE_THEME.getCode()) {
                //设置主题
                rightCoverLayout.setBackgroundResource(R.drawable.theme_gift_header);
                rightGiftHeaderIconView.setText(getResources().getString(R.string.live_theme_gift,comment.getLiveThemeName()));
                rightGiftHeaderIconView.setTextColor(getResources().getColor(R.color.opacity_7_black));
                rightIcon.setVisibility(GONE);
                rightGitTipTextView.setText(R.string.send_live_theme_gift);
                rightGitTipTextView.setTextColor(getResources().getColor(R.color.opacity_7_black));
                rightGiftMessage.setTextColor(getResources().getColor(R.color.opacity_3_black));
                rightContentLayout.setBackgroundResource(R.drawable.send_theme_gift_shape);
                rightGiftMessage.setText(getResources().getString(R.string.live_theme_subtitle, comment.getLiveThemeName()));
                SimpleDraweeRequestUtils.showGiftPhoto(rightGiftIcon, comment.getLiveThemeImageUrl());
            } else {
                // The regular right-hand gift shows the prop score. The left side shows the prop
                // bank note instead.
                rightGiftMessage.setText(getResources().getString(R.string.exp_increase, comment.getPropScore()));
                rightGitTipTextView.setText(getResources().getString(R.string.send_a_present, propName));
                // An empty photo name skips the image request.
                if (!TextUtils.isEmpty(comment.getGiftBigPhotoName())) {
                    SimpleDraweeRequestUtils.showGiftPhoto(rightGiftIcon, comment.getGiftBigPhotoName());
                }
                rightGiftHeaderIconView.setText(R.string.give_present);
                rightGiftHeaderIconView.setTextColor(getResources().getColor(R.color.dark_yellow));
                rightIcon.setVisibility(VISIBLE);
                rightGitTipTextView.setTextColor(getResources().getColor(R.color.white));
                rightGiftMessage.setTextColor(getResources().getColor(R.color.white));
                rightContentLayout.setBackgroundResource(R.drawable.send_gift_shape);
                // Restores the background captured on the first fill, undoing any theme header set
                // earlier on this view.
                rightCoverLayout.setBackground(rightCoverBackground);
            }
            //设置最大宽度
            ViewGroup.LayoutParams layoutParams = rightGiftLayout.getLayoutParams();
            // The width is set to exactly contentMaxWidth, not merely capped at it.
            layoutParams.width = contentMaxWidth;
            rightGiftLayout.setLayoutParams(layoutParams);
        } else {
            leftLayout.setVisibility(VISIBLE);
            rightLayout.setVisibility(GONE);
            // The left-hand theme branch mirrors the right one but uses the receive wording. It
            // loads the image only when the URL is non-empty.
            if (comment.getType() == ChatType.LIVE_THEME.getCode()) {
                //设置主题
                leftCoverLayout.setBackgroundResource(R.drawable.theme_gift_header);
                leftGiftHeaderIconView.setText(getResources().getString(R.string.live_theme_gift,comment.getLiveThemeName()));
                leftGiftHeaderIconView.setTextColor(getResources().getColor(R.color.opacity_7_black));
                leftIcon.setVisibility(GONE);
                leftGitTipTextView.setText(R.string.receive_live_theme_gift);
                leftGitTipTextView.setTextColor(getResources().getColor(R.color.opacity_7_black));
                leftGiftMessage.setTextColor(getResources().getColor(R.color.opacity_3_black));
                leftContentLayout.setBackgroundResource(R.drawable.send_theme_gift_shape);
                leftGiftMessage.setText(getResources().getString(R.string.live_theme_subtitle, comment.getLiveThemeName()));
                if (!TextUtils.isEmpty(comment.getLiveThemeImageUrl())) {
                    SimpleDraweeRequestUtils.showGiftPhoto(leftGiftIcon, comment.getLiveThemeImageUrl());
                }
            } else {
                // Incoming regular gifts display getPropBankNote and the received gift's name from
                // getContent.
                leftGiftMessage.setText(getResources().getString(R.string.coin_increase, comment.getPropBankNote()));
                leftGitTipTextView.setText(getResources().getString(R.string.receive_a_present, comment.getContent()));
                if (!TextUtils.isEmpty(comment.getGiftBigPhotoName())) {
                    SimpleDraweeRequestUtils.showGiftPhoto(leftGiftIcon, comment.getGiftBigPhotoName());
                }
                leftGiftHeaderIconView.setText(R.string.give_present);
                leftGiftHeaderIconView.setTextColor(getResources().getColor(R.color.dark_yellow));
                leftIcon.setVisibility(VISIBLE);
                leftGitTipTextView.setTextColor(getResources().getColor(R.color.white));
                leftGiftMessage.setTextColor(getResources().getColor(R.color.white));
                leftContentLayout.setBackgroundResource(R.drawable.send_gift_shape);
                leftCoverLayout.setBackground(leftCoverBackground);
            }
            //隐藏发送状态框
            sendMessageStateLayout.setVisibility(GONE);
            //设置最大宽度
            ViewGroup.LayoutParams layoutParams = leftGiftLayout.getLayoutParams();
            layoutParams.width = contentMaxWidth;
            leftGiftLayout.setLayoutParams(layoutParams);
            // The avatar URI uses the view's current width and height, which are 0 before the view
            // has been laid out.
            if (shownOtherAvatar) {
                leftAvatarView.setVisibility(VISIBLE);
                //显示头像
                leftAvatarView.setImageURI(DataClient.getNetImageUri(user.getAvatar(), leftAvatarView.getWidth(), leftAvatarView.getHeight(), -1));
                //头像点击处理
                leftAvatarView.setOnClickListener(v -> {
                    // Taps are ignored when getFromSystem() returns 1. Otherwise the host context
                    // is cast to BaseActivity, which throws ClassCastException for any other
                    // context, and its navigator opens the stored user's profile.
                    if (comment.getFromSystem() != 1) {
                        Context context = ChatGiftItemView.this.getContext();
                        ((BaseActivity) context).getNavigator().navigatePlayBackToOtherProfileFromId(context, user.getUserId(), "");
                    }
                });
            } else {
                // INVISIBLE keeps the avatar's space in the layout, unlike GONE.
                leftAvatarView.setVisibility(INVISIBLE);
            }
        }
        // Time is shown only when the caller asks, and is fully removed from the layout otherwise.
        if (isShowMessageTime){
            timeTextView.setText(UnitUtils.timestampToString(comment.getCreateTime()));
            timeTextView.setVisibility(VISIBLE);
        }else {
            timeTextView.setVisibility(GONE);
        }
    }
}
