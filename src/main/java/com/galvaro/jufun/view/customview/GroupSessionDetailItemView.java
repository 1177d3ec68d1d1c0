/*
 * Renders one row of a session list: an avatar shown in three image views, a nickname, a
 * last-message summary and its time, level and VIP icons, an unread dot and a side panel whose
 * click removes the session. Each constructor inflates the row layout, binds the child views and
 * then attaches the click listener. setRealmSessionDetail is called for each item the row shows,
 * so a row can be reused for different sessions. The row keeps the last session and user it was
 * given: the click handler reads the session when clicked, and the user lets a repeat call for the
 * same id skip reloading avatar and name.
 */
package com.galvaro.jufun.view.customview;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.SessionDetail;
import com.galvaro.jufun.data.api.response.realm.RealmSessionDetail;
import com.galvaro.jufun.data.api.response.realm.RealmUser;
import com.galvaro.jufun.data.api.socket.request.ChatType;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.UnitUtils;

public class GroupSessionDetailItemView extends RelativeLayout {


    /**
     * Fraction of the screen width given to the side panel; on a 1080 px wide screen its width
     * becomes (int)(1080 * 0.17) = 183 px.
     */
    public static final float SWIPER_SCREEN_PROPORTION = 0.17F;
    @BindView(R.id.content_top_spit_line)
    View contentTopSpitLine;
    @BindView(R.id.avatars_image_view)
    SimpleDraweeView avatarsImageView;
    @BindView(R.id.avatars_image_view1)
    SimpleDraweeView avatarsImageView1;
    @BindView(R.id.avatars_image_view2)
    SimpleDraweeView avatarsImageView2;
    @BindView(R.id.name)
    NormalTypeFaceTextView name;
    @BindView(R.id.last_message)
    NormalTypeFaceTextView lastMessage;
    @BindView(R.id.text_content)
    LinearLayout textContent;
    @BindView(R.id.last_message_time)
    NumBoldTextView lastMessageTime;
    @BindView(R.id.content)
    RelativeLayout content;
    @BindView(R.id.item_container)
    RelativeLayout itemContainer;
    @BindView(R.id.swiper_content)
    RelativeLayout swiperContent;
    @BindView(R.id.unread_view)
    View unreadView;
    @BindView(R.id.level_icon)
    LevelIcon levelIcon;
    @BindView(R.id.user_vip)
    LevelIcon userVip;
    /**
     * Null until setRealmSessionDetail first runs; read by the side panel's click handler.
     */
    private RealmSessionDetail sessionDetail;
    /**
     * Compared by id on each bind to decide whether the avatar and name views need reloading.
     */
    private RealmUser user;


    private void addListener() {
        // The handler reads the sessionDetail field at click time, not at registration, so it acts
        // on the session bound most recently.
        swiperContent.setOnClickListener(v -> {
            ChangeRealmUserStateService.removeSessionDetailOnIo(SessionDetail.realmValueOf(sessionDetail));
        });
    }

    public GroupSessionDetailItemView(Context context) {
        super(context);
        // Inflation and binding must come before addListener, which dereferences swiperContent; in
        // the other order that field would still be null.
        initViewData();
        addListener();
    }

    public GroupSessionDetailItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViewData();
        addListener();
    }

    public GroupSessionDetailItemView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initViewData();
        addListener();
    }

    private void initViewData() {
        LayoutInflater inflate = ((LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE));
        // Attaches the inflated layout to this view, so the bound views become children of this
        // row.
        inflate.inflate(R.layout.group_session_detail_item, this, true);
        // Binding must follow inflation, because the lookups search the views just added.
        ButterKnife.bind(this);

        // The cast needs the panel's parent to be a RelativeLayout; the width set here from the
        // screen replaces whatever the layout file gave.
        LayoutParams layoutParams = (LayoutParams) swiperContent.getLayoutParams();
        layoutParams.width = (int) (SystemUtils.getScreenWidthPx() * SWIPER_SCREEN_PROPORTION);
        swiperContent.setLayoutParams(layoutParams);
    }

    /**
     * isLastItem chooses the divider and bottom spacing, showSwiper enables the side panel, and
     * showRedIcon decides whether the unread dot is updated. Both branches set every rule, because
     * a reused row may still carry the settings of its previous item.
     */
    public void setRealmSessionDetail(RealmSessionDetail sessionDetail, RealmUser user, boolean isLastItem, boolean showSwiper,boolean showRedIcon) {
        // This cast needs the content view's parent to be a LinearLayout.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) content.getLayoutParams();
        LayoutParams topLinelayoutParams = (LayoutParams) contentTopSpitLine.getLayoutParams();
        if (isLastItem){
            // An anchor of 0 removes a rule, so the last item's divider starts at the parent's
            // left edge instead of under the text.
            topLinelayoutParams.addRule(ALIGN_LEFT,0);
            topLinelayoutParams.addRule(ALIGN_PARENT_LEFT,TRUE);
            layoutParams.bottomMargin = getResources().getDimensionPixelOffset(R.dimen.last_session_detail_item_mb);
        }else{
            topLinelayoutParams.addRule(ALIGN_LEFT,R.id.text_content);
            topLinelayoutParams.addRule(ALIGN_PARENT_LEFT,0);
            layoutParams.bottomMargin = 0;
        }
        contentTopSpitLine.setLayoutParams(topLinelayoutParams);
        content.setLayoutParams(layoutParams);
        //显示的session
        this.sessionDetail = sessionDetail;
        avatarsImageView.setVisibility(VISIBLE);
        lastMessage.setVisibility(VISIBLE);
        //第一次加载数据
        if (this.user == null) {
            this.user = user;
            //显示最后一条消息
            setSessionLastMessage(sessionDetail);
            //显示头像
            Uri uri = DataClient.getNetImageUri(user.getAvatar(), getResources().getDimensionPixelSize(R.dimen.mid_avatar_size)
                    , getResources().getDimensionPixelSize(R.dimen.mid_avatar_size)
                    , -1);
            avatarsImageView.setImageURI(uri);
            avatarsImageView1.setImageURI(uri);
            avatarsImageView2.setImageURI(uri);
            //显示用户名称
            name.setText(user.getNickName());
        } else if (user.getUserId() == this.user.getUserId()) {
            // Same user id: only the message text changes; avatar, name and the cached user stay,
            // so a new avatar or nickname for that id is not shown.
            setSessionLastMessage(sessionDetail);
        } else {
            // A different user replaces the cache and reloads everything, exactly as on the first
            // call.
            this.user = user;
            //显示最后一条消息
            setSessionLastMessage(sessionDetail);
            //显示头像
            Uri uri = DataClient.getNetImageUri(user.getAvatar(), getResources().getDimensionPixelSize(R.dimen.mid_avatar_size)
                    , getResources().getDimensionPixelSize(R.dimen.mid_avatar_size)
                    , -1);
            avatarsImageView.setImageURI(uri);
            avatarsImageView1.setImageURI(uri);
            avatarsImageView2.setImageURI(uri);
            //显示用户名称
            name.setText(user.getNickName());
        }
        // When showRedIcon is false, the unread dot keeps the visibility it had for the previous
        // item.
        if (showRedIcon){
            //设置未读显示状态
            setUnReadState(sessionDetail);
        }
        //VIP信息
        levelIcon.setLevel(userVip, sessionDetail.getUser().getGrade(), sessionDetail.getUser().getVip());
        // A disabled panel does not run its click listener, so this row cannot remove the session.
        if (showSwiper) {
            swiperContent.setEnabled(true);
        } else {
            swiperContent.setEnabled(false);
        }
        lastMessageTime.setText(UnitUtils.timeToCurrent(getContext(), sessionDetail.getCreateTime()));
    }

    private void setUnReadState(RealmSessionDetail sessionDetail) {
        // Any count above zero shows the dot; zero or a negative count hides it with GONE.
        if (sessionDetail.getUnreadCount() > 0) {
            unreadView.setVisibility(View.VISIBLE);
        } else {
            unreadView.setVisibility(View.GONE);
        }
    }

    private void setSessionLastMessage(RealmSessionDetail sessionDetail) {
        // A null session leaves the previous text in place.
        if (sessionDetail != null) {
            int type = sessionDetail.getType();
            // Photo, audio, gift and live-room share messages show a fixed string resource; every
            // other type shows the stored content.
            switch (ChatType.valueOfFromCode(type)) {
                case TEXT:
                    lastMessage.setText(sessionDetail.getContent());
                    break;
                case PHOTO:
                    lastMessage.setText(getResources().getString(R.string.session_photo_message));
                    break;
                case AUDIO:
                    lastMessage.setText(getResources().getString(R.string.session_audio_message));
                    break;
                case EMOJI:
                    lastMessage.setText(sessionDetail.getContent());
                    break;
                case GIFT:
                    lastMessage.setText(getResources().getString(R.string.session_gift_message));
                    break;
                case NONE:
                    lastMessage.setText(sessionDetail.getContent());
                    break;
                case KICK_GIFT:
                    lastMessage.setText(sessionDetail.getContent());
                    break;
                case SHARE_LIVE_ROOM:
                    lastMessage.setText(getResources().getString(R.string.share_to_live));
                    break;
                case CUSTOM_EMOJI:
                    lastMessage.setText(sessionDetail.getContent());
                    break;
                default:
                    lastMessage.setText(sessionDetail.getContent());
                    break;
            }

        }

    }

    public RelativeLayout getItemContainer() {
        return itemContainer;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Logs at error level, tag relationType, each time the row leaves the window.
        Log.e("relationType", "onDetachedFromWindow");
    }
}
