/*
 * Shows a bottom-anchored dialog with a user's card and action buttons inside a live room; the
 * Builder picks the layout and click handlers from a Tag that says who tapped whom. show() first
 * lays out buttons for the Tag, then fills the card from an in-memory UserDetailInfo if it has
 * one, otherwise from Realm rows, and finally refreshes from the network through DataClient,
 * redrawing only while the dialog is still showing. Button handlers call the listeners given to
 * the Builder, navigate, call DataClient, or post EventBus events for the room screen to handle,
 * and many of them dismiss the dialog. The Builder holds the shared state: userDetailInfo,
 * replaced as fresher data arrives, the fallback userId, and canKicks, copied from each new
 * detail.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.facebook.binaryresource.BinaryResource;
import com.facebook.binaryresource.FileBinaryResource;
import com.facebook.cache.common.CacheKey;
import com.facebook.datasource.DataSource;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.cache.DefaultCacheKeyFactory;
import com.facebook.imagepipeline.core.ImagePipelineFactory;
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber;
import com.facebook.imagepipeline.request.ImageRequest;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.chat.ChangeRealmUserStateService;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;
import com.galvaro.jufun.data.api.response.UserDetailInfo;
import com.galvaro.jufun.data.api.response.realm.RealmUser;
import com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo;
import com.galvaro.jufun.event.DisableUserPubMessageEvent;
import com.galvaro.jufun.event.FollowEvent;
import com.galvaro.jufun.event.KickSeatUserRequestEvent;
import com.galvaro.jufun.event.KickUserFromRoomRequestEvent;
import com.galvaro.jufun.event.PopularUserOperationEvent;
import com.galvaro.jufun.event.PreLeaveSeatUserEvent;
import com.galvaro.jufun.event.RelationTypeChangeEvent;
import com.galvaro.jufun.event.ReportUserRequestEvent;
import com.galvaro.jufun.event.VisibilityFollowEvent;
import com.galvaro.jufun.manager.LiveAssistManager;
import com.galvaro.jufun.navigation.Navigator;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.util.PropImageUtil;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.UserService;
import com.galvaro.jufun.view.activity.BaseActivity;
import com.galvaro.jufun.view.customview.LevelIcon;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.customview.StrokeTextView;

import io.realm.Realm;

import java.io.File;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;

/**
 * A Dialog whose child views are looked up once in the constructor; the nested Builder reads and
 * writes these private fields directly to set text, visibility, widths and click handlers.
 */
public class CustomUserOperationDialog extends Dialog {

    /**
     * Shown only when the user's attestation string is non-empty; otherwise hidden.
     */
    private StrokeTextView tvAttestation;
    private NormalTypeFaceTextView tvDes;
    private NormalTypeFaceTextView tvTitle;
    private ImageView imgGender;
    private NormalTypeFaceTextView tvLevel;
    private SimpleDraweeView imgAvatar;
    private NormalTypeFaceTextView tvUserId;
    /**
     * Crown image for the user's grade, filled either through showApng or with a plain image URI.
     */
    private SimpleDraweeView userCrown;
    /**
     * Receives grade and vip through setLevel, which is also handed user_vip.
     */
    private LevelIcon userLevel;
    private LevelIcon user_vip;
    /**
     * The four bottom buttons change meaning per Tag: for example secondButton is private message
     * in the owner layouts, main page in the normal viewer layout and leave seat in the
     * seat-viewer layout.
     */
    private NormalTypeFaceTextView firstButton;
    private NormalTypeFaceTextView secondButton;
    private NormalTypeFaceTextView thirdButton;
    private NormalTypeFaceTextView fourthButton;
    /**
     * Corner icon used for the kick icon in owner layouts and for report in viewer layouts; its
     * click goes through topRightIconClick or a direct post.
     */
    private TextView topRightSecondIcon;
    /**
     * Corner icon used as the assist toggle in owner layouts and as the kick icon in viewer
     * layouts.
     */
    private TextView topRightFirstIcon;

    /**
     * Uses the same bottom-dialog theme that Builder.show passes explicitly.
     */
    public CustomUserOperationDialog(Context context) {
        this(context, R.style.custom_dialog_in_bottom_theme);
    }

    public CustomUserOperationDialog(Context context, int theme) {
        super(context, theme);
        // The layout must be set before initDialog, because findViewById only finds views of the
        // inflated content.
        setContentView(R.layout.alert_user_operation_layout);
        initDialog();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initDialog() {
        topRightSecondIcon = this.findViewById(R.id.top_right_second_icon);
        topRightFirstIcon = this.findViewById(R.id.top_right_first_icon);
        imgAvatar = (SimpleDraweeView) findViewById(R.id.alert_avatar_dv);
        userCrown = (SimpleDraweeView) this.findViewById(R.id.user_crown);
        userLevel = (LevelIcon) this.findViewById(R.id.user_level);
        user_vip = (LevelIcon) this.findViewById(R.id.user_vip);
        tvTitle = (NormalTypeFaceTextView) findViewById(R.id.alert_title_tv);
        imgGender = (ImageView) findViewById(R.id.alert_gender_iv);
        tvLevel = (NormalTypeFaceTextView) findViewById(R.id.alert_level_tv);
        tvDes = (NormalTypeFaceTextView) findViewById(R.id.alert_des_tv);
        tvUserId = (NormalTypeFaceTextView) findViewById(R.id.alert_user_id);
        firstButton = (NormalTypeFaceTextView) findViewById(R.id.first_button);
        secondButton = (NormalTypeFaceTextView) findViewById(R.id.second_button);
        thirdButton = (NormalTypeFaceTextView) findViewById(R.id.third_button);
        fourthButton = (NormalTypeFaceTextView) findViewById(R.id.fourth_button);
        tvAttestation = (StrokeTextView) this.findViewById(R.id.alert_attestation_tv);

        // Dropping the decor padding and forcing MATCH_PARENT width lets the dialog span the
        // screen width, which the tab-width arithmetic in the Builder assumes.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        //获得窗口的LayoutParams，宽度铺满、高度自适应并贴底显示
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        wl.gravity = Gravity.BOTTOM;
        wl.width = ViewGroup.LayoutParams.MATCH_PARENT;
        wl.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        //设置属性
        this.onWindowAttributesChanged(wl);
    }


    /**
     * Selects which layout routine show() runs and which branch each click handler takes; show()
     * switches on it, so it must be non-null or the switch throws NullPointerException.
     */
    public enum Tag {
        VIEWER_CLICK_AVATAR, PLAYER_CLICK_AVATAR, PLAYER_CLICK_SEAT_USER, SEAT_VIEWER_CLICK
    }


    /**
     * Collects the room context, target user and listeners, then builds, fills and shows a new
     * dialog in show(); each setter stores one value and returns this for chaining, and nothing
     * set afterwards reaches an already-shown dialog.
     */
    public static class Builder {
        private Context context;
        private DialogInterface.OnCancelListener onCancelListener;
        private DialogInterface.OnClickListener onKickButtonListener;
        private DialogInterface.OnClickListener onFollowButtonListener;
        private DialogInterface.OnClickListener onProfileButtonListener;
        private DialogInterface.OnClickListener onChatButtonListener;

        /**
         * Never changed from true here; it drives both setCancelable and
         * setCanceledOnTouchOutside.
         */
        private boolean cancelable = true;
        /**
         * Compared with userId to tell whether the target is the room owner; only the id-based
         * constructor sets it, so it stays 0 with the detail-based one.
         */
        private int roomOwnerId; //房间所有者id
        private String userAvatar;
        private Tag tag;
        /**
         * Flips the third button between the enable and disable public-message styles in
         * setViewerPubMessageState.
         */
        private boolean isDisableViewerPubMessage;
        /**
         * Fallback id used whenever userDetailInfo or its basic info is absent; see getUserId.
         */
        private int userId;
        private String roomId;
        private LiveAssistManager liveAssistManager;
        /**
         * Replaced by the UserService copy for the signed-in user, by the Realm copy, and by each
         * network result; setUserDetail always draws from the current value.
         */
        private UserDetailInfo userDetailInfo;
        /**
         * Bound to the main looper so showApng can hand view updates to the main thread.
         */
        Handler handler = new Handler(Looper.getMainLooper());
        /**
         * Copied from userDetailInfo.isKickOut() in setUserDetail, so it is false until a detail
         * has been applied.
         */
        private boolean canKicks;
        /**
         * Chooses whether the kick icon set up in setCanKickState posts a seat kick or a room
         * kick.
         */
        private boolean isClickSeatUser;

        /**
         * Builds from a bare id and avatar URL; the card stays on placeholders or Realm data until
         * details load.
         */
        public Builder(Context context, Tag tag, int userId, int roomOwnerId, String avatar, String roomId, LiveAssistManager liveAssistManager) {
            this.liveAssistManager = liveAssistManager;
            this.context = context;
            this.userId = userId;
            this.roomOwnerId = roomOwnerId;
            this.userAvatar = avatar;
            this.tag = tag;
            this.roomId = roomId;
        }

        /**
         * Builds from a full detail; userId and roomOwnerId keep their default 0, so self and
         * owner checks compare against 0 while getUserId still returns the detail's id.
         */
        public Builder(Context context, Tag tag, UserDetailInfo userDetailInfo, String roomId, LiveAssistManager liveAssistManager) {
            this.liveAssistManager = liveAssistManager;
            this.context = context;
            this.userDetailInfo = userDetailInfo;
            this.tag = tag;
            this.roomId = roomId;
        }

        public CustomUserOperationDialog.Builder setOnCancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.onCancelListener = onCancelListener;
            return this;
        }

        public CustomUserOperationDialog.Builder setOnKickButtonListener(DialogInterface.OnClickListener mKickButtonListener) {
            this.onKickButtonListener = mKickButtonListener;
            return this;
        }

        public CustomUserOperationDialog.Builder setOnFollowButton(DialogInterface.OnClickListener onClickListener) {
            this.onFollowButtonListener = onClickListener;
            return this;
        }

        public CustomUserOperationDialog.Builder setOnProfileButton(DialogInterface.OnClickListener onClickListener) {
            this.onProfileButtonListener = onClickListener;
            return this;
        }

        public CustomUserOperationDialog.Builder setOnChatButton(DialogInterface.OnClickListener onClickListener) {
            this.onChatButtonListener = onClickListener;
            return this;
        }

        public CustomUserOperationDialog.Builder setDisableViewerPubMessage(boolean isDisableViewerPubMessage) {
            this.isDisableViewerPubMessage = isDisableViewerPubMessage;
            return this;
        }

        public CustomUserOperationDialog.Builder setClickSeatUser(boolean clickSeatUser) {
            isClickSeatUser = clickSeatUser;
            return this;
        }

        /**
         * Order matters: the Tag layout runs first, then data fills the card, because
         * setUserDetail and setFollowState overwrite text that the layout routines set.
         */
        public CustomUserOperationDialog show() {
            final CustomUserOperationDialog dialog = new CustomUserOperationDialog(context, R.style.custom_dialog_in_bottom_theme);
            dialog.setCancelable(cancelable);
            dialog.setCanceledOnTouchOutside(cancelable);
            // Each Tag also records an analytics call through EventUtils after its layout routine.
            switch (tag) {
                case VIEWER_CLICK_AVATAR:
                    liveViewerClickAvatar(dialog);
                    EventUtils.getInstance().setAudience_steaming_click_audience_avarter(context);
                    break;
                case PLAYER_CLICK_AVATAR:
                    liveOwnerClickAvatar(dialog);
                    EventUtils.getInstance().setSteamer_steaming_click_audience_avatar(context);
                    break;
                case PLAYER_CLICK_SEAT_USER:
                    liveOwnerClickSeatUser(dialog);
                    EventUtils.getInstance().setSteamer_steaming_click_audience_avatar(context);
                    break;
                case SEAT_VIEWER_CLICK:
                    liveViewerClickSeatUser(dialog);
                    EventUtils.getInstance().setAudience_steaming_click_audience_avarter(context);
                    break;

                default:
                    break;
            }
            // The signed-in user's own card prefers the detail held by UserService; getUserData()
            // is dereferenced, so it must return a user.
            User user = KratosApplication.getUserData();
            if (user.getUserId() == userId) {
                UserDetailInfo userDetailInfo = UserService.getInstance().getUserDetailInfo();
                if (userDetailInfo != null) {
                    this.userDetailInfo = userDetailInfo;
                }
            }

            // Detail already known: draw it, ask the network for a fresher copy, then show.
            if (userDetailInfo != null) {
                setUserDetail(dialog);
                updateUserDetailFromNet(dialog);
                dialog.show();
            } else {
                // No detail: read cached rows from Realm; this instance is closed after both
                // lookups.
                Realm realm = Realm.getDefaultInstance();
                // Cached basic profile by the "userId" field, turned into a plain User when
                // present.
                RealmUser currentUser = realm.where(RealmUser.class).equalTo("userId", userId).findFirst();
                User profile = null;
                if (currentUser != null) {
                    profile = User.realmValueOf(currentUser);
                }
                // Disables buttons that need a detail and fills the card from the cached profile,
                // or from placeholders when profile is null.
                initNullUserDetailData(dialog, profile);
                if (!TextUtils.isEmpty(userAvatar))
                    SimpleDraweeRequestUtils.showMidUserAvatarImage(context, userAvatar, dialog.imgAvatar);
                // The dialog is shown before the cached detail is read, so the isShowing check
                // just below passes when display succeeded.
                dialog.show();
                RealmUserDetailInfo info = realm.where(RealmUserDetailInfo.class).equalTo("id", userId).findFirst();
                if (info != null) {
                    if (dialog != null && dialog.isShowing()) {
                        // Converted with UserDetailInfo.realmValueOf while the Realm is still
                        // open, then drawn and refreshed from the network.
                        this.userDetailInfo = UserDetailInfo.realmValueOf(info);
                        setUserDetail(dialog);
                        updateUserDetailFromNet(dialog);
                    }
                } else {
                    // Nothing cached: the disabled buttons stay disabled until the network result
                    // reaches setUserDetail.
                    updateUserDetailFromNet(dialog);
                }
                realm.close();
            }
            return dialog;
        }

        /**
         * Requests details for getUserId(), stores the result in Realm with copyToRealmOrUpdate so
         * a later show() finds it in the cached-detail lookup, then redraws only while the dialog
         * is showing; the failure callback is null.
         */
        private void updateUserDetailFromNet(CustomUserOperationDialog dialog) {
            DataClient.getLiveUserDetail(getUserId(),
                    (result) -> {
                        Realm realm = Realm.getDefaultInstance();
                        // Realm writes must run inside a transaction.
                        realm.beginTransaction();
                        realm.copyToRealmOrUpdate(result.getRealmData());
                        realm.commitTransaction();
                        realm.close();
                        if (dialog != null && dialog.isShowing()) {
                            userDetailInfo = result;
                            setUserDetail(dialog);
                        }
                    },
                    null
            );
        }

        /**
         * Owner-layout wiring: first follows, second opens chat, third posts
         * DisableUserPubMessageEvent, fourth and the avatar open the profile, the second corner
         * icon goes through topRightIconClick, and the first corner icon toggles assist status.
         */
        private void addOwnerListener(CustomUserOperationDialog dialog) {
            dialog.setOnCancelListener(onCancelListener);
            dialog.firstButton.setOnClickListener(v -> {
                followClick(dialog);
            });
            dialog.secondButton.setOnClickListener(v -> {
                chatClick(dialog);
            });
            dialog.thirdButton.setOnClickListener(v -> {
                EventBus.getDefault().post(new DisableUserPubMessageEvent(getUserId()));
                dialog.dismiss();
            });
            dialog.fourthButton.setOnClickListener(v -> {
                profileClick(dialog);
            });
            dialog.imgAvatar.setOnClickListener(v -> {
                profileClick(dialog);
            });
            dialog.topRightSecondIcon.setOnClickListener(v -> {
                topRightIconClick(dialog);
            });

            // The assist state is re-read on every tap, so repeated taps move between states: TEMP
            // is removed at once, FINAL asks for confirmation before removePermassist, NOT calls
            // addAssist; the icon changes right away without waiting for the request.
            dialog.topRightFirstIcon.setOnClickListener(view -> {
                if (liveAssistManager != null) {
                    LiveAssistManager.AssistType type =
                            liveAssistManager.checkUserAssistState(
                                    userDetailInfo != null ? userDetailInfo.getUserBasicInfo().getUserId() : userId
                            );
                    switch (type) {
                        case TEMP:
                            DataClient.removeAssist(roomId, getUserId());
                            dialog.topRightFirstIcon.setBackgroundResource(R.drawable.live_admin);
                            break;
                        case FINAL:
                            new AlertDialog.Builder(context)
                                    .setTitle(R.string.tips_text)
                                    .setMessage(R.string.remove_final_assist_alert_title)
                                    .setPositiveButton(R.string.sure_text, (dialog1, which) -> {
                                        DataClient.removePermassist(getUserId());
                                        dialog.topRightFirstIcon.setBackgroundResource(R.drawable.live_admin);
                                    })
                                    .setNegativeButton(R.string.cancel_text, null)
                                    .create()
                                    .show();
                            break;
                        // Any AssistType value not listed in this switch leaves the icon and
                        // assist status unchanged.
                        case NOT:
                            DataClient.addAssist(roomId, getUserId());
                            dialog.topRightFirstIcon.setBackgroundResource(R.drawable.live_overlay_admin);
                            break;
                    }
                }
            });
        }

        /**
         * The external follow listener runs first with BUTTON_POSITIVE; the built-in follow toggle
         * runs only for the two avatar Tags, and the dialog stays open so setFollowState can
         * update the button in place.
         */
        private void followClick(CustomUserOperationDialog dialog) {
            if (onFollowButtonListener != null) {
                onFollowButtonListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
            }
            switch (tag) {
                case VIEWER_CLICK_AVATAR:
                    viewerFollow(dialog);
                    break;
                case PLAYER_CLICK_AVATAR:
                    viewerFollow(dialog);
                    break;
                case PLAYER_CLICK_SEAT_USER:
                    break;
                case SEAT_VIEWER_CLICK:
                    break;
            }
        }

        /**
         * The profile listener runs with BUTTON_NEUTRAL, then navigation depends on the Tag: for
         * VIEWER_CLICK_AVATAR the own profile when the target is the signed-in user, else the
         * other profile if a detail is loaded; PLAYER_CLICK_AVATAR needs a detail;
         * SEAT_VIEWER_CLICK calls navigateToProfile; the dialog is dismissed in every case.
         */
        private void profileClick(CustomUserOperationDialog dialog) {
            if (onProfileButtonListener != null) {
                onProfileButtonListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
            }
            switch (tag) {
                case VIEWER_CLICK_AVATAR:
                    User user = KratosApplication.getUserData();
                    if (user.getUserId() == userId) {
                        Navigator.navigateToProfile(context);
                    } else {
                        if (userDetailInfo != null) {
                            Navigator.navigateToOtherProfileFromUser(context, userDetailInfo.getUserBasicInfo());
                        }
                    }
                    break;
                case PLAYER_CLICK_AVATAR:
                    if (userDetailInfo != null) {
                        Navigator.navigateToOtherProfileFromUser(context, userDetailInfo.getUserBasicInfo());
                    }
                    break;
                case PLAYER_CLICK_SEAT_USER:
                    break;
                case SEAT_VIEWER_CLICK:
                    Navigator.navigateToProfile(context);
                    break;
            }
            dialog.dismiss();
        }

        /**
         * Maps the Tag to an EventBus request: report for viewers, room kick for the avatar owner
         * layout, seat kick for the seat-user owner layout, nothing for seat viewers; the dialog
         * is dismissed in every case.
         */
        private void topRightIconClick(CustomUserOperationDialog dialog) {
            switch (tag) {
                case VIEWER_CLICK_AVATAR:
                    EventBus.getDefault().post(new ReportUserRequestEvent(getUserId()));
                    break;
                case PLAYER_CLICK_AVATAR:
                    EventBus.getDefault().post(new KickUserFromRoomRequestEvent(getUserId()));
                    break;
                case PLAYER_CLICK_SEAT_USER:
                    EventBus.getDefault().post(new KickSeatUserRequestEvent(getUserId()));
                    break;
                case SEAT_VIEWER_CLICK:
                    break;
            }
            dialog.dismiss();
        }

        /**
         * The loaded detail wins over the constructor id; for example a Builder made with userId
         * 42 returns 42 until a detail arrives, then returns the detail's basic-info id.
         */
        public int getUserId() {
            return userDetailInfo != null && userDetailInfo.getUserBasicInfo() != null ? userDetailInfo.getUserBasicInfo().getUserId() : userId;
        }

        /**
         * The chat listener also gets BUTTON_NEUTRAL, the same code as the profile listener. The
         * avatar Tags cast context to BaseActivity when a detail is loaded, so context must be a
         * BaseActivity there; SEAT_VIEWER_CLICK instead posts PreLeaveSeatUserEvent. The dialog is
         * always dismissed.
         */
        private void chatClick(CustomUserOperationDialog dialog) {
            if (onChatButtonListener != null) {
                onChatButtonListener.onClick(dialog, DialogInterface.BUTTON_NEUTRAL);
            }
            switch (tag) {
                case VIEWER_CLICK_AVATAR:
                    if (userDetailInfo != null) {
                        ((BaseActivity) context).getNavigator().navigateToChatDetailFromUser(context, userDetailInfo.getUserBasicInfo());
                    }
                    break;
                case PLAYER_CLICK_AVATAR:
                    if (userDetailInfo != null) {
                        ((BaseActivity) context).getNavigator().navigateToChatDetailFromUser(context, userDetailInfo.getUserBasicInfo());
                    }
                    EventUtils.getInstance().setSteamer_steaming_check_message(context);
                    break;
                case PLAYER_CLICK_SEAT_USER:

                    break;
                case SEAT_VIEWER_CLICK:
                    EventBus.getDefault().post(new PreLeaveSeatUserEvent(getUserId()));
                    break;
            }
            dialog.dismiss();
        }

        /**
         * Two-button layout for seat viewers: first opens the profile, second posts
         * PreLeaveSeatUserEvent and dismisses; handlers are attached here directly rather than
         * through a shared listener method.
         */
        private void liveViewerClickSeatUser(CustomUserOperationDialog dialog) {
            dialog.topRightSecondIcon.setVisibility(View.GONE);
            dialog.firstButton.setVisibility(View.VISIBLE);
            dialog.secondButton.setVisibility(View.VISIBLE);
            dialog.thirdButton.setVisibility(View.GONE);
            dialog.fourthButton.setVisibility(View.GONE);

            dialog.firstButton.setText(R.string.main_page);
            dialog.firstButton.setTextColor(context.getResources().getColor(R.color.mid_black));
            dialog.secondButton.setText(R.string.leave_seat);
            dialog.secondButton.setTextColor(context.getResources().getColor(R.color.main_pink));
            // Three-tab width with one gap: screen width minus two image margins, one small margin
            // and one stroke width, divided by 3 with integer division; with a 1080 px screen, 30
            // px margins, a 10 px gap and a 3 px stroke, (1080 - 60 - 10 - 3) / 3 = 335.
            int tabWidth = (SystemUtils.getScreenWidthPx() - context.getResources().getDimensionPixelOffset(R.dimen.alert_img_margin) * 2 - context.getResources().getDimensionPixelOffset(R.dimen.alert_title_margin_small) - context.getResources().getDimensionPixelOffset(R.dimen.stroke_9_3_width)) / 3;
            setTabWidth(dialog.firstButton, tabWidth, 0);
            // Only the second tab gets the small gap as left margin, so the pair sits flush from
            // the left.
            setTabWidth(dialog.secondButton, tabWidth, context.getResources().getDimensionPixelOffset(R.dimen.alert_title_margin_small));

            dialog.imgAvatar.setOnClickListener(v -> {
                profileClick(dialog);
            });

            dialog.firstButton.setOnClickListener(v -> {
                profileClick(dialog);
            });

            dialog.secondButton.setOnClickListener(v -> {
                EventBus.getDefault().post(new PreLeaveSeatUserEvent(getUserId()));
                dialog.dismiss();
            });
        }

        /**
         * Owner layout for a seat user: kick icon in the second corner, assist toggle in the
         * first, and follow, private message and mute buttons; the kick icon posts
         * KickSeatUserRequestEvent through topRightIconClick because of this Tag.
         */
        private void liveOwnerClickSeatUser(CustomUserOperationDialog dialog) {
            boolean isAssistUser = false;
            if (liveAssistManager != null) {
                LiveAssistManager.AssistType type =
                        liveAssistManager.checkUserAssistState(
                                userDetailInfo != null ? userDetailInfo.getUserBasicInfo().getUserId() : userId
                        );
                // Any state other than NOT, that is a temporary or permanent assistant, draws the
                // active assist icon.
                isAssistUser = type != LiveAssistManager.AssistType.NOT;
            }
            // Subtracts the small margin twice for the two gaps between three tabs; with 1080 px,
            // 30 px, 10 px and 3 px, (1080 - 60 - 20 - 3) / 3 = 332.
            int tabWidth = (SystemUtils.getScreenWidthPx() - context.getResources().getDimensionPixelOffset(R.dimen.alert_img_margin) * 2 - context.getResources().getDimensionPixelOffset(R.dimen.alert_title_margin_small) * 2 - context.getResources().getDimensionPixelOffset(R.dimen.stroke_9_3_width)) / 3;
            dialog.topRightSecondIcon.setBackgroundResource(R.drawable.live_kick);
            dialog.topRightSecondIcon.setVisibility(View.VISIBLE);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialog.tvTitle.getLayoutParams();
            // Title right margin leaves room for the two corner icons so a long nickname does not
            // run under them.
            layoutParams.rightMargin = dialog.getContext().getResources().getDimensionPixelSize(R.dimen.dialog_titile_rignth);
            dialog.tvTitle.setLayoutParams(layoutParams);
            if (isAssistUser) {
                dialog.topRightFirstIcon.setBackgroundResource(R.drawable.live_overlay_admin);
            } else {
                dialog.topRightFirstIcon.setBackgroundResource(R.drawable.live_admin);
            }

            dialog.topRightFirstIcon.setVisibility(View.VISIBLE);

            dialog.firstButton.setVisibility(View.VISIBLE);
            dialog.fourthButton.setVisibility(View.GONE);
            dialog.secondButton.setText(R.string.private_message);
            dialog.thirdButton.setText(R.string.disable_pub_message);
            setViewerPubMessageState(dialog);

            setTabWidth(dialog.firstButton, tabWidth, 0);
            setTabWidth(dialog.secondButton, tabWidth, context.getResources().getDimensionPixelOffset(R.dimen.alert_title_margin_small));
            setTabWidth(dialog.thirdButton, tabWidth, context.getResources().getDimensionPixelOffset(R.dimen.alert_title_margin_small));
            // Listeners are attached after the text is set; they read Builder state when clicked,
            // not when attached.
            addOwnerListener(dialog);

            // The private-message button is hidden when the server denies permission; on error the
            // callback does nothing and the button keeps the visibility it had.
            DataClient.getPrivatePermission((response) -> {
                if (response.isHasPermission()) {
                    dialog.secondButton.setVisibility(View.VISIBLE);
                } else {
                    dialog.secondButton.setVisibility(View.GONE);
                }
            }, (code, errorMsg, data) -> { });
        }

        /**
         * Same owner layout as for a seat user, except that the Tag makes the kick icon post a
         * room kick; when the target is the signed-in user the self card is shown instead.
         */
        private void liveOwnerClickAvatar(CustomUserOperationDialog dialog) {
            User liveUser = KratosApplication.getUserData();
            // With the detail-based constructor userId is 0, so this self check only matches an id
            // of 0.
            if (liveUser.getUserId() == userId) {
                clickMine(dialog, liveUser);
            } else {
                boolean isAssistUser = false;
                if (liveAssistManager != null) {
                    LiveAssistManager.AssistType type =
                            liveAssistManager.checkUserAssistState(
                                    userDetailInfo != null ? userDetailInfo.getUserBasicInfo().getUserId() : userId
                            );
                    isAssistUser = type != LiveAssistManager.AssistType.NOT;
                }
                int tabWidth = (SystemUtils.getScreenWidthPx() - context.getResources().getDimensionPixelOffset(R.dimen.alert_img_margin) * 2 - context.getResources().getDimensionPixelOffset(R.dimen.alert_title_margin_small) * 2 - context.getResources().getDimensionPixelOffset(R.dimen.stroke_9_3_width)) / 3;
                dialog.topRightSecondIcon.setBackgroundResource(R.drawable.live_kick);
                dialog.topRightSecondIcon.setVisibility(View.VISIBLE);
                LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialog.tvTitle.getLayoutParams();
                layoutParams.rightMargin = dialog.getContext().getResources().getDimensionPixelSize(R.dimen.dialog_titile_rignth);
                dialog.tvTitle.setLayoutParams(layoutParams);
                if (isAssistUser) {
                    dialog.topRightFirstIcon.setBackgroundResource(R.drawable.live_overlay_admin);
                } else {
                    dialog.topRightFirstIcon.setBackgroundResource(R.drawable.live_admin);
                }

                dialog.topRightFirstIcon.setVisibility(View.VISIBLE);
                dialog.fourthButton.setVisibility(View.GONE);
                dialog.firstButton.setVisibility(View.VISIBLE);
                dialog.secondButton.setText(R.string.private_message);
                dialog.thirdButton.setText(R.string.disable_pub_message);
                setViewerPubMessageState(dialog);
                setTabWidth(dialog.firstButton, tabWidth, 0);
                setTabWidth(dialog.secondButton, tabWidth, context.getResources().getDimensionPixelOffset(R.dimen.alert_title_margin_small));
                setTabWidth(dialog.thirdButton, tabWidth, context.getResources().getDimensionPixelOffset(R.dimen.alert_title_margin_small));
                addOwnerListener(dialog);
                DataClient.getPrivatePermission((response) -> {
                    if (response.isHasPermission()) {
                        dialog.secondButton.setVisibility(View.VISIBLE);
                    } else {
                        dialog.secondButton.setVisibility(View.GONE);
                    }
                }, (code, errorMsg, data) -> { });
            }
        }

        /**
         * Self card: only the fourth button, labelled as the own main page, opening the profile
         * just like the avatar; the title's right margin is reset to 0.
         */
        private void clickMine(CustomUserOperationDialog dialog, User liveUser) {
            dialog.topRightSecondIcon.setVisibility(View.GONE);
            dialog.secondButton.setVisibility(View.GONE);
            dialog.firstButton.setVisibility(View.GONE);
            dialog.thirdButton.setVisibility(View.GONE);
            dialog.fourthButton.setVisibility(View.VISIBLE);
            dialog.fourthButton.setText(R.string.current_main_page);
            dialog.fourthButton.setTextColor(context.getResources().getColor(R.color.mid_black));
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialog.tvTitle.getLayoutParams();
            layoutParams.rightMargin = 0;
            dialog.tvTitle.setLayoutParams(layoutParams);

            // Single tab spans the screen minus both image margins and 3 more pixels, for example
            // 1080 - 60 - 3 = 1017.
            setTabWidth(dialog.fourthButton, SystemUtils.getScreenWidthPx() - context.getResources().getDimensionPixelOffset(R.dimen.alert_img_margin) * 2 - 3, 0);

            // Analytics fire only when the target is the room owner; the event name depends on
            // whether the signed-in user owns the room.
            if (userId == roomOwnerId) {
                if (liveUser.getUserId() == roomOwnerId) {
                    EventUtils.getInstance().setSteamer_steaming_check_self_profile(context);
                } else {
                    EventUtils.getInstance().setAudience_steaming_check_streamer_profile(context);
                }
            }
            dialog.fourthButton.setOnClickListener(v -> {
                profileClick(dialog);
            });
            dialog.imgAvatar.setOnClickListener(v -> {
                profileClick(dialog);
            });
        }

        /**
         * Viewer tapping an avatar: self gives the self card; a signed-in assistant tapping anyone
         * but the room owner gets the assist layout; everyone else gets the normal layout.
         */
        private void liveViewerClickAvatar(CustomUserOperationDialog dialog) {
            User liveUser = KratosApplication.getUserData();
            if (liveUser.getUserId() == userId) {
                clickMine(dialog, liveUser);
            } else {
                boolean isLiveAssist = false;
                if (liveAssistManager != null) {
                    isLiveAssist = liveAssistManager.checkCurrentUserAssistState();
                }
                if (isLiveAssist && userId != roomOwnerId) {
                    setAssistClickUser(dialog);
                } else {
                    setNormalClickUser(dialog);
                }
            }
        }

        /**
         * Assist layout: a wide kick icon and a report icon in the corners, follow and mute
         * buttons, and the second button hidden even though its width and listener are still set.
         */
        private void setAssistClickUser(CustomUserOperationDialog dialog) {
            dialog.firstButton.setVisibility(View.VISIBLE);
            dialog.fourthButton.setVisibility(View.GONE);

            // These casts require the corner icon to sit in a RelativeLayout and the title in a
            // LinearLayout, or a ClassCastException is thrown.
            RelativeLayout.LayoutParams iconLayout = (RelativeLayout.LayoutParams) dialog.topRightFirstIcon.getLayoutParams();
            iconLayout.width = context.getResources().getDimensionPixelSize(R.dimen.live_dialog_kick_width);
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialog.tvTitle.getLayoutParams();
            layoutParams.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.dialog_noramal_title_rignth);
            dialog.tvTitle.setLayoutParams(layoutParams);
            dialog.topRightFirstIcon.setLayoutParams(iconLayout);
            dialog.topRightFirstIcon.setBackgroundResource(R.drawable.live_kick);
            dialog.topRightFirstIcon.setText(R.string.kick_out);
            dialog.topRightFirstIcon.setVisibility(View.VISIBLE);
            dialog.topRightSecondIcon.setBackgroundResource(R.drawable.live_report);
            dialog.topRightSecondIcon.setText(R.string.report_content);
            dialog.topRightSecondIcon.setVisibility(View.VISIBLE);
            dialog.thirdButton.setVisibility(View.VISIBLE);
            int tabWidth = (SystemUtils.getScreenWidthPx() - context.getResources().getDimensionPixelOffset(R.dimen.alert_img_margin) * 2 - context.getResources().getDimensionPixelOffset(R.dimen.alert_title_margin_small) * 2 - context.getResources().getDimensionPixelOffset(R.dimen.stroke_9_3_width)) / 3;
            dialog.secondButton.setVisibility(View.GONE);
            dialog.secondButton.setTextColor(context.getResources().getColor(R.color.mid_black));
            dialog.thirdButton.setText(R.string.disable_pub_message);
            setViewerPubMessageState(dialog);
            setTabWidth(dialog.firstButton, tabWidth, 0);
            setTabWidth(dialog.secondButton, tabWidth, context.getResources().getDimensionPixelOffset(R.dimen.alert_title_margin_small));
            setTabWidth(dialog.thirdButton, tabWidth, context.getResources().getDimensionPixelOffset(R.dimen.alert_title_margin_small));
            addAssistViewerListener(dialog);
        }

        /**
         * Normal viewer layout: follow, main page and private message buttons plus a report icon.
         * On a first show() canKicks is still false here, since the layout runs before any detail,
         * so the kick icon starts hidden until updateCanKickState runs.
         */
        private void setNormalClickUser(CustomUserOperationDialog dialog) {
            dialog.firstButton.setVisibility(View.VISIBLE);
            dialog.fourthButton.setVisibility(View.GONE);
            dialog.topRightSecondIcon.setBackgroundResource(R.drawable.live_report);
            dialog.topRightSecondIcon.setText(R.string.report_content);
            dialog.topRightSecondIcon.setVisibility(View.VISIBLE);
            setCanKickState(dialog);
            dialog.thirdButton.setVisibility(View.VISIBLE);
            int tabWidth = (SystemUtils.getScreenWidthPx() - context.getResources().getDimensionPixelOffset(R.dimen.alert_img_margin) * 2 - context.getResources().getDimensionPixelOffset(R.dimen.alert_title_margin_small) * 2 - context.getResources().getDimensionPixelOffset(R.dimen.stroke_9_3_width)) / 3;
            LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) dialog.tvTitle.getLayoutParams();
            layoutParams.rightMargin = context.getResources().getDimensionPixelSize(R.dimen.dialog_assist_title_rignth);
            dialog.tvTitle.setLayoutParams(layoutParams);
            dialog.secondButton.setText(R.string.main_page);
            dialog.secondButton.setTextColor(context.getResources().getColor(R.color.mid_black));
            dialog.thirdButton.setText(R.string.private_message);
            dialog.thirdButton.setTextColor(context.getResources().getColor(R.color.mid_black));
            setTabWidth(dialog.firstButton, tabWidth, 0);
            setTabWidth(dialog.secondButton, tabWidth, context.getResources().getDimensionPixelOffset(R.dimen.alert_title_margin_small));
            setTabWidth(dialog.thirdButton, tabWidth, context.getResources().getDimensionPixelOffset(R.dimen.alert_title_margin_small));
            addViewerListener(dialog);
            // The private-message button is hidden without server permission; errors leave it
            // visible as set just above.
            DataClient.getPrivatePermission((response) -> {
                if (response.isHasPermission()) {
                    dialog.thirdButton.setVisibility(View.VISIBLE);
                } else {
                    dialog.thirdButton.setVisibility(View.GONE);
                }
            }, (code, errorMsg, data) -> { });
        }

        /**
         * Shows a sized kick icon with its own click handler when canKicks is true, otherwise
         * hides it; the handler posts a seat or room kick by isClickSeatUser and dismisses.
         */
        private void setCanKickState(CustomUserOperationDialog dialog) {
            if (dialog != null) {
                if (canKicks) {
                    dialog.topRightFirstIcon.setBackgroundResource(R.drawable.live_kick);
                    dialog.topRightFirstIcon.setText(R.string.kick_out);
                    ViewGroup.LayoutParams layout = dialog.topRightFirstIcon.getLayoutParams();
                    layout.width = context.getResources().getDimensionPixelSize(R.dimen.live_dialog_kick_width);
                    layout.height = context.getResources().getDimensionPixelSize(R.dimen.live_dialog_kick_height);
                    dialog.topRightFirstIcon.setVisibility(View.VISIBLE);
                    dialog.topRightFirstIcon.setOnClickListener(v -> {
                        if (isClickSeatUser) {
                            EventBus.getDefault().post(new KickSeatUserRequestEvent(getUserId()));
                        } else {
                            EventBus.getDefault().post(new KickUserFromRoomRequestEvent(getUserId()));
                        }
                        dialog.dismiss();
                    });
                } else {
                    dialog.topRightFirstIcon.setVisibility(View.GONE);
                }
            }
        }


        /**
         * Re-applies the kick icon only for another user, when the signed-in user is not an
         * assistant and the target is not the room owner; this mirrors the normal branch of
         * liveViewerClickAvatar, so the assist layout's kick icon is never overwritten.
         */
        private void updateCanKickState(CustomUserOperationDialog dialog) {
            User user = KratosApplication.getUserData();
            if (user.getUserId() != userId) {
                boolean isLiveAssist = false;
                if (liveAssistManager != null) {
                    isLiveAssist = liveAssistManager.checkCurrentUserAssistState();
                }
                if (!isLiveAssist && userId != roomOwnerId) {
                    setCanKickState(dialog);
                }
            }
        }

        /**
         * Normal viewer wiring: first follows, second and the avatar open the profile, third opens
         * chat, and the second corner icon reports through topRightIconClick.
         */
        private void addViewerListener(CustomUserOperationDialog dialog) {
            dialog.setOnCancelListener(onCancelListener);
            dialog.firstButton.setOnClickListener(v -> {
                followClick(dialog);
            });
            dialog.secondButton.setOnClickListener(v -> {
                profileClick(dialog);
            });
            dialog.thirdButton.setOnClickListener(v -> {
                chatClick(dialog);
            });
            dialog.imgAvatar.setOnClickListener(v -> {
                profileClick(dialog);
            });
            dialog.topRightSecondIcon.setOnClickListener(v -> {
                topRightIconClick(dialog);
            });
        }

        /**
         * Assist wiring: first follows, second chats, third mutes public messages, the avatar
         * opens the profile, and the corner icons post report and room-kick events directly, each
         * dismissing the dialog.
         */
        private void addAssistViewerListener(CustomUserOperationDialog dialog) {
            dialog.setOnCancelListener(onCancelListener);
            dialog.firstButton.setOnClickListener(v -> {
                followClick(dialog);
            });
            dialog.secondButton.setOnClickListener(v -> {
                chatClick(dialog);
            });
            dialog.thirdButton.setOnClickListener(v -> {
                EventBus.getDefault().post(new DisableUserPubMessageEvent(getUserId()));
                dialog.dismiss();
            });

            dialog.imgAvatar.setOnClickListener(v -> {
                profileClick(dialog);
            });
            dialog.topRightSecondIcon.setOnClickListener(v -> {
                EventBus.getDefault().post(new ReportUserRequestEvent(getUserId()));
                dialog.dismiss();
            });
            dialog.topRightFirstIcon.setOnClickListener(v -> {
                EventBus.getDefault().post(new KickUserFromRoomRequestEvent(getUserId()));
                dialog.dismiss();
            });
        }

        /**
         * The view's parent must be a LinearLayout; setLayoutParams is called again so the new
         * width and left margin trigger a relayout.
         */
        private void setTabWidth(View view, int tabWidth, int margin) {
            LinearLayout.LayoutParams layout = (LinearLayout.LayoutParams) view.getLayoutParams();
            layout.width = tabWidth;
            layout.leftMargin = margin;
            view.setLayoutParams(layout);
        }

        /**
         * Does nothing until a detail is loaded. Sends UNFOLLOW when the current relation code
         * equals FOLLOWED and FOLLOWED otherwise, then mirrors the change locally once the request
         * succeeds; the failure callback is null, so a failed request changes nothing.
         */
        private void viewerFollow(CustomUserOperationDialog dialog) {
            if (userDetailInfo != null) {
                // Captured once so the callback updates the same id the request was sent for.
                final int targetId = getUserId();
                DataClient.toFollowUser(
                        targetId,
                        userDetailInfo.getRelation() == RelationType.FOLLOWED.getCode() ?
                                RelationType.UNFOLLOW.getCode() :
                                RelationType.FOLLOWED.getCode(), roomId, userDetailInfo.getUserBasicInfo(),
                        (result) -> {
                            Realm realm = Realm.getDefaultInstance();
                            RealmUserDetailInfo info = realm.where(RealmUserDetailInfo.class).equalTo("id", targetId).findFirst();
                            // Still reads the relation from before the request, because it is
                            // changed only inside this switch; for example FOLLOWED becomes
                            // UNFOLLOW, an Unfollowed event is posted and the follow visibility
                            // event carries VISIBLE.
                            switch (RelationType.codeNumOf(userDetailInfo.getRelation())) {
                                case STARFRIEND:
                                case FOLLOWED:
                                    if (info != null) {
                                        // Updates the cached detail row inside a transaction so a
                                        // later show() reads the new relation from Realm.
                                        realm.beginTransaction();
                                        info.setRelation(RelationType.UNFOLLOW.getCode());
                                        realm.commitTransaction();
                                    }
                                    userDetailInfo.setRelation(RelationType.UNFOLLOW.getCode());
                                    EventBus.getDefault().post(new PopularUserOperationEvent(targetId, PopularUserOperationEvent.OperationStatus.unFollowed));
                                    // Both branches post FollowEvent with 0 and the target id;
                                    // only the popular-user status and the visibility value
                                    // differ.
                                    EventBus.getDefault().post(new FollowEvent(0, targetId));
                                    ChangeRealmUserStateService.updateUserRelationType(new RelationTypeChangeEvent(targetId, RelationType.UNFOLLOW));
                                    EventBus.getDefault().post(new VisibilityFollowEvent(View.VISIBLE, targetId));
                                    break;
                                case UNFOLLOW:
                                    if (info != null) {
                                        realm.beginTransaction();
                                        info.setRelation(RelationType.FOLLOWED.getCode());
                                        realm.commitTransaction();
                                    }
                                    userDetailInfo.setRelation(RelationType.FOLLOWED.getCode());
                                    ChangeRealmUserStateService.updateUserRelationType(new RelationTypeChangeEvent(targetId, RelationType.FOLLOWED));
                                    EventBus.getDefault().post(new PopularUserOperationEvent(targetId, PopularUserOperationEvent.OperationStatus.Followed));
                                    EventBus.getDefault().post(new FollowEvent(0, targetId));
                                    EventBus.getDefault().post(new VisibilityFollowEvent(View.GONE, targetId));
                                    break;
                            }
                            realm.close();
                            // Relation codes outside the three cases change nothing, but the
                            // button is still redrawn while the dialog shows.
                            if (dialog != null && dialog.isShowing()) {
                                setFollowState(dialog);
                            }
                        },
                        null
                );
            }
        }

        /**
         * Requires a non-null userDetailInfo. Re-enables the buttons disabled by
         * initNullUserDetailData and redraws the card. SEAT_VIEWER_CLICK skips setFollowState
         * because its first button is the main-page button, which would otherwise be relabelled as
         * follow.
         */
        private void setUserDetail(CustomUserOperationDialog dialog) {
            dialog.secondButton.setEnabled(true);
            dialog.fourthButton.setEnabled(true);
            dialog.thirdButton.setEnabled(true);

            setUserInfo(dialog, userDetailInfo.getUserBasicInfo());
            // Must be set before updateCanKickState reads it in the switch below.
            canKicks = userDetailInfo.isKickOut();
            switch (tag) {
                case VIEWER_CLICK_AVATAR:
                    setFollowState(dialog);
                    updateCanKickState(dialog);
                    break;
                case PLAYER_CLICK_AVATAR:
                    setFollowState(dialog);
                    break;
                case PLAYER_CLICK_SEAT_USER:
                    setFollowState(dialog);
                    break;
                case SEAT_VIEWER_CLICK:
                    break;
            }
            setUserLevel(dialog, userDetailInfo.getUserBasicInfo());
        }

        /**
         * Skips a null user; Locale.CHINA fixes the digit style, so grade 12 always shows as
         * "LV12".
         */
        private void setUserLevel(CustomUserOperationDialog dialog, User userBasicInfo) {
            if (userBasicInfo != null) {
                dialog.userLevel.setLevel(dialog.user_vip, userBasicInfo.getGrade(), userBasicInfo.getVip());
                dialog.tvLevel.setText(String.format(Locale.CHINA, "LV%d", userBasicInfo.getGrade()));
            }
        }

        /**
         * Skips a null user. Gender 1 shows the male icon and any other value the female icon; the
         * crown is shown only when LevelIcon.seekUrl returns at least two URLs, otherwise its
         * visibility is left as it was.
         */
        private void setUserInfo(CustomUserOperationDialog dialog, User userBasicInfo) {
            if (userBasicInfo != null) {
                SimpleDraweeRequestUtils.showMidUserAvatarImage(context, userBasicInfo.getAvatar(), dialog.imgAvatar);
                dialog.tvTitle.setText(userBasicInfo.getNickName());
                dialog.tvDes.setText(userBasicInfo.getDescription());
                dialog.tvUserId.setText(userBasicInfo.getUserName());
                if (TextUtils.isEmpty(userBasicInfo.getAttestation())) {
                    dialog.tvAttestation.setVisibility(View.GONE);
                } else {
                    dialog.tvAttestation.setVisibility(View.VISIBLE);
                    dialog.tvAttestation.setText(userBasicInfo.getAttestation());
                }
                if (userBasicInfo.getGender() == 1) {
                    dialog.imgGender.setImageResource(R.drawable.gender_male);
                } else {
                    dialog.imgGender.setImageResource(R.drawable.gender_female);
                }
                int xyLevel = userBasicInfo.getGrade();
                String[] urls;
                urls = LevelIcon.seekUrl(xyLevel);
                if (urls != null && urls.length > 1) {
                    dialog.userCrown.setVisibility(View.VISIBLE);
                    showApng(dialog.userCrown, urls[1]);
                }
            }
        }

        public void showApng(SimpleDraweeView leftEmojiView, String url) {
            // URLs containing "_apng" are downloaded and then played from the disk cache if
            // possible; any other URL is set directly on the view.
            if (url.contains("_apng")) {
                SimpleDraweeRequestUtils.downloadImage(url, new BaseBitmapDataSubscriber() {
                    @Override
                    protected void onNewResultImpl(@Nullable Bitmap bitmap) {
                        String fileName = url.substring(url.lastIndexOf("/") + 1, url.lastIndexOf("."));
                        Uri uri = Uri.parse("res://" + context.getPackageName() + File.separator + context.getResources().getIdentifier(fileName, "drawable", context.getPackageName()));
                        File path = getCachedImageOnDisk(uri, null);
                        if (path != null && path.exists()) {
                            int width = SystemUtils.dipToPx(context, LevelIcon.levelWidth);
                            int height = SystemUtils.dipToPx(context, LevelIcon.levelHeight);
                            PropImageUtil.playAnimatedGif(leftEmojiView, path.getPath(), width, height);
                        } else {
                            // Without a cached file the view falls back to the drawable URI,
                            // posted to the main looper because views must be changed on the main
                            // thread.
                            handler.post(() -> leftEmojiView.setImageURI(uri));
                        }
                    }

                    // Failures are ignored, so the crown keeps whatever image it had.
                    @Override
                    protected void onFailureImpl(DataSource dataSource) {

                    }
                }, leftEmojiView);
            } else {
                leftEmojiView.setImageURI(Uri.parse(url));
            }
        }

        /**
         * Builds Fresco's encoded cache key for the URI and checks the main disk cache, then the
         * small-image cache; returns null for a null URI or a miss, and the caller must still
         * check that the file exists.
         */
        public static File getCachedImageOnDisk(Uri loadUri, Object callerContext) {
            File localFile = null;
            if (loadUri != null) {
                CacheKey cacheKey = DefaultCacheKeyFactory.getInstance().getEncodedCacheKey(ImageRequest.fromUri(loadUri), callerContext);
                // 先查主磁盘缓存，再查小图磁盘缓存
                if (ImagePipelineFactory.getInstance().getMainDiskStorageCache().hasKey(cacheKey)) {
                    BinaryResource resource = ImagePipelineFactory.getInstance().getMainDiskStorageCache().getResource(cacheKey);
                    // The cache resource is cast to FileBinaryResource to reach its backing file.
                    localFile = ((FileBinaryResource) resource).getFile();
                } else if (ImagePipelineFactory.getInstance().getSmallImageDiskStorageCache().hasKey(cacheKey)) {
                    BinaryResource resource = ImagePipelineFactory.getInstance().getSmallImageDiskStorageCache().getResource(cacheKey);
                    localFile = ((FileBinaryResource) resource).getFile();
                }
            }
            return localFile;
        }

        /**
         * Disables the second, third and fourth buttons until a detail arrives; the first stays
         * enabled, and viewerFollow ignores it without a detail. A cached profile fills the card,
         * otherwise placeholders are used: "--" texts, male icon, a level-1 crown, follow style
         * and level 1.
         */
        private void initNullUserDetailData(CustomUserOperationDialog dialog, User userBasicInfo) {
            dialog.secondButton.setEnabled(false);
            dialog.fourthButton.setEnabled(false);
            dialog.thirdButton.setEnabled(false);
            if (userBasicInfo != null) {
                setUserInfo(dialog, userBasicInfo);
                setUserLevel(dialog, userBasicInfo);
            } else {
                dialog.tvTitle.setText("--");
                dialog.tvDes.setText("--");
                dialog.tvAttestation.setVisibility(View.GONE);
                dialog.imgGender.setImageResource(R.drawable.gender_male);

                String[] urls;
                // The placeholder crown uses level 1 and is set as a plain URI, without the
                // showApng path; with fewer than two URLs the crown is hidden.
                urls = LevelIcon.seekUrl(1);
                if (urls != null && urls.length > 1) {
                    dialog.userCrown.setVisibility(View.VISIBLE);
                    dialog.userCrown.setImageURI(Uri.parse(urls[1]));
                } else {
                    dialog.userCrown.setVisibility(View.GONE);
                }

                dialog.firstButton.setText(context.getString(R.string.follow));
                dialog.firstButton.setTextColor(context.getResources().getColor(R.color.mid_black));
                dialog.firstButton.setBackgroundResource(R.drawable.live_alert_black_5_rectange_stroke_shape);

                dialog.userLevel.setLevel(dialog.user_vip, 1, 1);
                dialog.tvLevel.setText(String.format(Locale.CHINA, "LV%d", 1));

            }
        }

        /**
         * Always makes the third button visible; when muting is already on, it is drawn filled and
         * white with the enable text, otherwise in mid black with the disable text.
         */
        private void setViewerPubMessageState(CustomUserOperationDialog dialog) {
            dialog.thirdButton.setVisibility(View.VISIBLE);
            if (isDisableViewerPubMessage) {
                dialog.thirdButton.setTextColor(context.getResources().getColor(R.color.white));
                dialog.thirdButton.setBackgroundResource(R.drawable.live_alert_black_5_rectange_shape);
                dialog.thirdButton.setText(R.string.enable_pub_message);
            } else {
                dialog.thirdButton.setTextColor(context.getResources().getColor(R.color.mid_black));
                dialog.thirdButton.setText(R.string.disable_pub_message);
            }
        }

        /**
         * Requires a loaded detail. STARFRIEND and FOLLOWED draw the filled followed style;
         * UNFOLLOW and any unknown code draw the outlined follow style, the same style the
         * placeholder card uses.
         */
        private void setFollowState(CustomUserOperationDialog dialog) {
            switch (RelationType.codeNumOf(userDetailInfo.getRelation())) {
                case STARFRIEND:
                case FOLLOWED:
                    dialog.firstButton.setText(context.getString(R.string.followed));
                    dialog.firstButton.setTextColor(context.getResources().getColor(R.color.white));
                    dialog.firstButton.setBackgroundResource(R.drawable.live_alert_black_5_rectange_shape);
                    break;
                case UNFOLLOW:
                    dialog.firstButton.setText(context.getString(R.string.follow));
                    dialog.firstButton.setTextColor(context.getResources().getColor(R.color.mid_black));
                    dialog.firstButton.setBackgroundResource(R.drawable.live_alert_black_5_rectange_stroke_shape);
                    break;
                default:
                    dialog.firstButton.setText(context.getString(R.string.follow));
                    dialog.firstButton.setTextColor(context.getResources().getColor(R.color.mid_black));
                    dialog.firstButton.setBackgroundResource(R.drawable.live_alert_black_5_rectange_stroke_shape);
                    break;
            }
        }
    }
}
