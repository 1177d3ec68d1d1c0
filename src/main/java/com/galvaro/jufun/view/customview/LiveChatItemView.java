/*
 * Renders one live-room chat line. setLiveCommentData picks a branch by comment type and casts to
 * the matching data class. It then sets the level icon, builds a coloured "nick content" line
 * through setContent and installs a click listener that posts an EventBus event. Colours come from
 * getChatItemColorResId unless a chat message carries its own valid nick colour. Chat messages
 * with circularType 0 show their own icon and flash the text through colorAnim, which setMutable
 * creates once and later binds reuse; setContent and onDetachedFromWindow end it so its end
 * listener runs before any new text colour is set.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.LiveChatData;
import com.galvaro.jufun.data.api.LiveCommentData;
import com.galvaro.jufun.data.api.LivePropChatData;
import com.galvaro.jufun.data.api.LiveRecRedPacketData;
import com.galvaro.jufun.data.api.LiveRedPacketData;
import com.galvaro.jufun.data.api.LiveUserFollowAnchorData;
import com.galvaro.jufun.event.ClickLiveUserAvatarEvent;
import com.galvaro.jufun.event.EnterKingGiftRoomEvent;
import com.galvaro.jufun.util.PatternUtils;
import com.galvaro.jufun.view.adapter.LiveViewerListAdapter;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.animation.AnimatorListenerAdapter;
import com.nineoldandroids.animation.ArgbEvaluator;
import com.nineoldandroids.animation.ObjectAnimator;
import com.nineoldandroids.animation.ValueAnimator;

import org.greenrobot.eventbus.EventBus;

public class LiveChatItemView extends LinearLayout {
    @BindView(R.id.level_icon)
    LevelIcon levelIcon;
    @BindView(R.id.content)
    TextView  tvContent;
    @BindView(R.id.container)
    LinearLayout container;
    /**
     * Text-colour flash kept for the life of this view; null until the first circularType 0 chat
     * is shown, then restarted instead of rebuilt.
     */
    private ValueAnimator colorAnim;

    public LiveChatItemView(Context context) {
        super(context);
        initViewData();
    }

    public LiveChatItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
    }

    public LiveChatItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
    }

    private void initViewData() {
        LayoutInflater inflater = (LayoutInflater) getContext().getSystemService
                (Context.LAYOUT_INFLATER_SERVICE);
        // Inflating with attachToRoot true places the layout's children inside this LinearLayout,
        // and it must come before ButterKnife.bind so the ids level_icon, content and container
        // can be found.
        inflater.inflate(R.layout.live_chat_item, this, true);
        ButterKnife.bind(this);
    }

    /**
     * Each call rebinds text, icon and click listener, so a reused view does not keep the previous
     * message's handler. Types with no case below, such as USER_ENTER_ROOM or SYSTEM_MESSAGE,
     * leave the view unchanged.
     */
    public void setLiveCommentData(LiveCommentData liveCommentData) {
        switch (liveCommentData.getCommentType()) {
            case CHAT: {
                final LiveChatData liveChatData = (LiveChatData) liveCommentData;
                int nickColor;
                // The nick colour string is parsed only when it passes the pattern check, because
                // Color.parseColor throws on text it cannot read; otherwise CHAT maps to
                // R.color.yellow.
                if (PatternUtils.matchesColorStringRegularExpression(liveChatData.getNickColorString())) {
                    nickColor = Color.parseColor(liveChatData.getNickColorString());
                }else{
                    nickColor = getResources().getColor(getChatItemColorResId(liveCommentData.getCommentType()));
                }
                if (liveChatData.getCircularType() == 0) {
                    // Only CHAT nicks get a trailing colon, so nick "Tom" with content "hi" shows
                    // as "Tom: hi".
                    setContent(nickColor, liveChatData.getUserNick() + ":", liveChatData
                                    .getContent(),liveChatData
                                    .getColor());
                    levelIcon.setVisibility(View.VISIBLE);
                    // circularType 0 shows the message's own icon, requested at level_icon_size
                    // for both width and height, instead of the grade and VIP level.
                    levelIcon.setImageURI(DataClient.checkNetImageUriFromUri
                            (liveChatData.getCircularIcon(),
                            KratosApplication.getAppContext().getResources()
                                    .getDimensionPixelSize(R.dimen.level_icon_size),
                            KratosApplication.getAppContext().getResources()
                                    .getDimensionPixelSize(R.dimen.level_icon_size), -1));
                    // setContent has already ended any running flash, so an existing animator is
                    // pointed back at tvContent and replayed from its start.
                    if (colorAnim != null) {
                        colorAnim.setTarget(tvContent);
                        colorAnim.start();
                    }else {
                        setMutable();
                    }
                } else {
                    // end() jumps to the final value and fires the end listener, which sets blue;
                    // setContent just below then replaces that colour with the message's own.
                    if (colorAnim != null) {
                        colorAnim.end();
                        colorAnim.cancel();
                        tvContent.clearAnimation();
                    }
                    setContent(nickColor, liveChatData.getUserNick() + ":", liveChatData
                            .getContent(),liveChatData
                            .getColor());
                    setLevelIcon(liveChatData.getGrade(), liveChatData.getVip());
                }
                // The lambda checks circularType when clicked, choosing between entering the room
                // named in the message and opening the sender's profile by user id.
                container.setOnClickListener(v -> {
                    if (liveChatData.getCircularType() == 0) {
                        EventBus.getDefault().post(new EnterKingGiftRoomEvent(liveChatData.getRoomId(), liveChatData.getRoomCover(),liveChatData.getRoomPath(),liveChatData.getToId(), liveChatData.getToNick(), liveChatData.getAvatar()));
                    } else {
                        EventBus.getDefault()
                                .post(new ClickLiveUserAvatarEvent(new LiveViewerListAdapter
                                        .ViewerData(liveChatData.getUserId(),
                                        null)));
                    }
                });
            }
            break;
            case USER_FOLLOW_ANCHOR: {
                final LiveUserFollowAnchorData liveUserFollowAnchorData = (LiveUserFollowAnchorData) liveCommentData;
                setLevelIcon(liveUserFollowAnchorData.getGrade(), liveUserFollowAnchorData
                        .getVip());
                // The nick has no colon here and the text is the fixed follow_anchor string;
                // passing 0 keeps the default content colour.
                setContent(getResources().getColor(getChatItemColorResId(liveCommentData
                                .getCommentType())), liveUserFollowAnchorData.getUserNick(),
                        getResources()
                                .getString(R.string.follow_anchor),0);
                container.setOnClickListener(v -> {
                    EventBus.getDefault()
                            .post(new ClickLiveUserAvatarEvent(new LiveViewerListAdapter
                                    .ViewerData(liveUserFollowAnchorData.getUserId(), null)));
                });
            }
            break;
            case RECEIVE_RED_PACKET: {
                final LiveRedPacketData liveRedPacketData = (LiveRedPacketData) liveCommentData;
                // Red packet and prop notices hide the level icon, while the other branches show
                // it.
                levelIcon.setVisibility(View.GONE);
                setContent(getResources().getColor(getChatItemColorResId(liveCommentData
                                .getCommentType())), liveRedPacketData.userNick, getResources()
                        .getString(R
                                .string.receive_red_packet),0);
                // userId is a String in this data class, so it must hold a decimal integer or
                // Integer.parseInt throws at click time.
                container.setOnClickListener(v -> {
                    EventBus.getDefault()
                            .post(new ClickLiveUserAvatarEvent(new LiveViewerListAdapter
                                    .ViewerData(Integer.parseInt(liveRedPacketData.userId),
                                    null)));
                });
            }
            break;
            case USER_RECEIVE_RED_PACKET: {
                final LiveRecRedPacketData liveRecRedPacketData = (LiveRecRedPacketData) liveCommentData;
                setLevelIcon(liveRecRedPacketData.getGrade(), liveRecRedPacketData.getVip());
                setContent(getResources().getColor(getChatItemColorResId(liveCommentData
                        .getCommentType())), liveRecRedPacketData.userNick, liveRecRedPacketData
                        .content,0);
                container.setOnClickListener(v -> {
                    EventBus.getDefault()
                            .post(new ClickLiveUserAvatarEvent(new LiveViewerListAdapter
                                    .ViewerData(Integer.parseInt(liveRecRedPacketData.userId),
                                    null)));
                });
            }
            break;
            case PROPS: {
                final LivePropChatData livePropChatData = (LivePropChatData) liveCommentData;
                levelIcon.setVisibility(View.GONE);
                setContent(getResources().getColor(getChatItemColorResId(liveCommentData
                                .getCommentType())), livePropChatData.getUserNick(),
                        livePropChatData
                                .getContent(),0);
                container.setOnClickListener(v -> {
                    EventBus.getDefault()
                            .post(new ClickLiveUserAvatarEvent(new LiveViewerListAdapter
                                    .ViewerData(Integer.parseInt(livePropChatData.getUserId()),
                                    null)));
                });
            }
            break;
        }
    }

    /**
     * Maps a comment type to a colour resource; types sharing a case share a colour, e.g. PROPS
     * and USER_RECEIVE_RED_PACKET both give live_chat_color_8, and any unlisted type falls back to
     * white.
     */
    private int getChatItemColorResId(LiveCommentData.CommentType commentType) {
        int colorResId;
        switch (commentType) {
            case CHAT:
                colorResId = R.color.yellow;
                break;
            case USER_FOLLOW_ANCHOR:
            case NOTICE_ME_FOLLOW_ANCHOR:
                colorResId = R.color.green;
                break;
            case USER_RECEIVE_RED_PACKET:
            case PROPS:
                colorResId = R.color.live_chat_color_8;
                break;
            case RECEIVE_RED_PACKET:
                colorResId = R.color.live_chat_color_9;
                break;
            case USER_ENTER_ROOM:
                colorResId = R.color.blue;
                break;
            case SYSTEM_MESSAGE:
                colorResId = R.color.status_main_pink;
                break;
            default:
                colorResId = R.color.white;
        }
        return colorResId;
    }

    /**
     * Makes the icon visible again, since another branch may have hidden it on this reused view.
     */
    private void setLevelIcon(int grade, int vip) {
        levelIcon.setVisibility(View.VISIBLE);
        levelIcon.setLevel(grade, vip, true, false);
    }

    private void setContent(int userNickColor, String userNick, String content , int color) {
        // Ending a running flash first matters because ending fires the listener that sets blue,
        // which would otherwise overwrite the colour set just below.
        if (colorAnim != null && colorAnim.isRunning()) {
            colorAnim.end();
        }
        // 0 means the message carries no colour of its own, so opacity_9_white is used.
        if (color == 0) {
            tvContent.setTextColor(getResources().getColor(R.color.opacity_9_white));
        }else {
            tvContent.setTextColor(color);
        }
        if (!TextUtils.isEmpty(userNick)) {
            SpannableString nickSpanString = new SpannableString(userNick);
            ForegroundColorSpan span = new ForegroundColorSpan(userNickColor);
            // The span covers only the nick and is exclusive at both ends, so the appended space
            // and content keep tvContent's base text colour.
            nickSpanString.setSpan(span, 0, userNick.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            SpannableStringBuilder stringBuilder = new SpannableStringBuilder();
            // Text is replaced only when both nick and content are non-empty; otherwise the view
            // keeps what it showed before.
            if (!TextUtils.isEmpty(nickSpanString) && !TextUtils.isEmpty(content)) {
                stringBuilder.append(nickSpanString).append(" ").append(content);
                tvContent.setText(stringBuilder);
            }
        }
    }
    private void setMutable() {
        // Animates tvContent's textColor property between the two colours below.
        colorAnim = ObjectAnimator.ofInt(tvContent, "textColor",
                getResources().getColor(R.color.status_main_pink),//指定初始颜色
                getResources().getColor(R.color.yellow));//指定目标颜色
        colorAnim.setDuration(200);//设置时长
        // ArgbEvaluator blends each colour channel separately; plain int interpolation would pass
        // through unrelated colours.
        colorAnim.setEvaluator(new ArgbEvaluator());//设置计算规则
        colorAnim.setRepeatMode(ValueAnimator.REVERSE);
        // 25 repeats plus the first run give 26 passes of 200 ms, about 5.2 s, alternating pink to
        // yellow and back, after which the listener sets blue.
        colorAnim.setRepeatCount(25);
        colorAnim.addListener(new AnimatorListenerAdapter(){
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                tvContent.setTextColor(getResources().getColor(R.color.blue));
            }
        });//设置监听
        colorAnim.start();//启动动画
    }

    @Override
    protected void onDetachedFromWindow() {
        // Ending a running flash on detach stops it driving a view that is off screen; tvContent
        // is null-checked because unbinding clears it.
        if (colorAnim != null && colorAnim.isRunning()) {
            colorAnim.end();
            colorAnim.cancel();
            if (tvContent != null) {
                tvContent.clearAnimation();
            }
        }
        super.onDetachedFromWindow();
    }
}
