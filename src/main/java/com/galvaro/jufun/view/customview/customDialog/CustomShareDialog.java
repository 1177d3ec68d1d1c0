/*
 * Shows a bottom sheet of share targets and carries out a share when one is tapped. The Builder
 * collects the share kind and its data, builds the dialog and wires each target's click to
 * shareTo. For app and live shares, shareTo first fetches share content through DataClient, then
 * dismisses the sheet and hands a ShareInfo to ShareUtils. For invite and banner shares, it
 * dismisses the sheet and posts an EventBus event for subscribers to perform the share. The chat
 * target exists only in the with-chat layout and is hidden for private live rooms.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.ShareInfo;
import com.galvaro.jufun.data.api.request.ShareLiveFlag;
import com.galvaro.jufun.data.api.response.BannerShareData;
import com.galvaro.jufun.event.ShareBannerEvent;
import com.galvaro.jufun.event.ShareEvent;
import com.galvaro.jufun.event.ShareInviteEvent;
import com.galvaro.jufun.util.ShareUtils;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;
import com.galvaro.jufun.view.toast.Toast;
import com.galvaro.jufun.wxapi.WXEntryActivity;

import org.greenrobot.eventbus.EventBus;

/**
 * The layout is fixed at construction, and the view fields are bound once in initDialog; the
 * Builder reads these fields directly to set text and click listeners.
 */
public class CustomShareDialog extends Dialog {

    private ImageView btnClose;
    private NormalTypeFaceTextView tvDes;
    /**
     * These six targets are looked up in both layouts, so the Builder can always wire them.
     */
    private ViewGroup wechat, moments, qq, qzone, weibo, message;
    private ViewGroup chat; // 分享到聊天
    /**
     * Like chat, this is bound only when showShareChat is true and stays null otherwise, so it may
     * be touched only under that flag.
     */
    private View placeHolder;

    /**
     * Assigned before setContentView and initDialog, because both branch on it to pick the layout
     * and to decide whether the chat views exist.
     */
    private boolean showShareChat = false;

    public CustomShareDialog(Context context) {
        // The one-argument form uses the bottom-sheet theme with no chat entry.
        this(context, R.style.custom_dialog_in_bottom_theme, false);
    }

    public CustomShareDialog(Context context, int theme, boolean showShareChat) {
        super(context, theme);
        this.showShareChat = showShareChat;
        // The layout must be set before initDialog, since findViewById searches the current
        // content view.
        if (showShareChat) {
            setContentView(R.layout.alert_share_layout_with_chat);
        } else {
            setContentView(R.layout.alert_share_layout);
        }
        initDialog();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initDialog() {
        btnClose = (ImageView) findViewById(R.id.alert_share_close_iv);
        tvDes = (NormalTypeFaceTextView) findViewById(R.id.alert_share_header_des);
        wechat = (ViewGroup) findViewById(R.id.alert_share_wechat);
        moments = (ViewGroup) findViewById(R.id.alert_share_moments);
        qq = (ViewGroup) findViewById(R.id.alert_share_qq);
        qzone = (ViewGroup) findViewById(R.id.alert_share_qzone);
        weibo = (ViewGroup) findViewById(R.id.alert_share_weibo);
        message = (ViewGroup) findViewById(R.id.alert_share_message);
        if (showShareChat) {
            placeHolder = findViewById(R.id.placeholder);
            chat = (ViewGroup) findViewById(R.id.alert_share_chat);
        }
        btnClose.setOnClickListener(view -> {
            dismiss();
        });

        // Zero decor padding and a translucent background let the sheet span the full screen width
        // instead of showing the theme's default inset frame.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundResource(R.color.translucent);
        WindowManager.LayoutParams wl = getWindow().getAttributes();
        // Anchors the window to the bottom at full width with wrap-content height;
        // onWindowAttributesChanged applies the edited attributes.
        wl.gravity = Gravity.BOTTOM;
        wl.width = WindowManager.LayoutParams.MATCH_PARENT;
        wl.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(wl);
    }

    /**
     * Setters return this for chaining; nothing is built until show().
     */
    public static class Builder {

        private Context mContext;
        private CharSequence mDescription;
        private DialogInterface.OnCancelListener mOnCancelListener;
        /**
         * Drives both back-key cancelling and outside-touch cancelling in show().
         */
        private boolean mCancelable = true;

        /**
         * Sent with share-live and chat requests; setShareData(Type) leaves it as "0".
         */
        private String roomId;
        private boolean isPrivateLive = false; // 是否私密直播

        private boolean showShareChat = false; // 是否显示分享到聊天

        /**
         * Chooses the branch in shareTo, and each of the three setShare methods overwrites it, so
         * the last call wins; it must be set before a target is tapped, because switching on a
         * null enum throws NullPointerException.
         */
        private Type type;

        private String inviteUrl;

        private BannerShareData bannerShareData;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setOncancelListener(DialogInterface.OnCancelListener mOnCancelListener) {
            this.mOnCancelListener = mOnCancelListener;
            return this;
        }

        public Builder setDescription(int id) {
            this.mDescription = mContext.getString(id);
            return this;
        }

        public Builder setDescription(CharSequence data) {
            this.mDescription = data;
            return this;
        }

        /**
         * 分享数据, 无直播间
         */
        public Builder setShareData(Type type) {
            return setShareData("0", type);
        }

        public Builder setShareData(String roomId, Type type) {
            this.roomId = roomId;
            this.type = type;
            return this;
        }

        /**
         * 是否私密直播, 默认不是
         */
        public Builder setPrivateLive(boolean privateLive) {
            this.isPrivateLive = privateLive;
            return this;
        }

        public Builder setShowShareChat(boolean showShareChat) {
            this.showShareChat = showShareChat;
            return this;
        }

        public Builder setShareInviteData(String url, Type type) {
            this.inviteUrl = url;
            this.type = type;
            return this;
        }

        public Builder setShareBannerData(BannerShareData shareBannerData, Type type) {
            this.bannerShareData = shareBannerData;
            this.type = type;
            return this;
        }

        /**
         * Each call builds and shows a new dialog, and every listener captures this Builder's
         * current fields.
         */
        public CustomShareDialog show() {
            final CustomShareDialog shareDialog = new CustomShareDialog(mContext, R.style.custom_dialog_in_bottom_theme, showShareChat);
            shareDialog.setCancelable(mCancelable);
            shareDialog.setCanceledOnTouchOutside(mCancelable);
            shareDialog.setOnCancelListener(mOnCancelListener);
            // With no description set, the header keeps whatever text the layout gives it.
            if (mDescription != null) {
                shareDialog.tvDes.setText(mDescription);
            }
            shareDialog.wechat.setOnClickListener(v -> {
                // For a private live room, WeChat goes through the caption dialog first; the other
                // targets share directly.
                if (isPrivateLive) {
                    showSharePrivateLiveCaptionDialog(shareDialog);
                } else {
                    shareTo(ShareUtils.ShareTarget.WECHAT, shareDialog);
                }
            });
            shareDialog.moments.setOnClickListener(v -> shareTo(ShareUtils.ShareTarget.MOMENTS, shareDialog));
            shareDialog.qq.setOnClickListener(v -> shareTo(ShareUtils.ShareTarget.QQ, shareDialog));
            shareDialog.qzone.setOnClickListener(v -> shareTo(ShareUtils.ShareTarget.QZONE, shareDialog));
            shareDialog.weibo.setOnClickListener(v -> shareTo(ShareUtils.ShareTarget.WEIBO, shareDialog));
            shareDialog.message.setOnClickListener(v -> shareTo(ShareUtils.ShareTarget.SMS, shareDialog));

            if (showShareChat) {
                // Private rooms hide both the chat entry and its placeholder; otherwise both are
                // made visible, overriding whatever the layout set.
                if (isPrivateLive) {
                    shareDialog.placeHolder.setVisibility(View.GONE);
                    shareDialog.chat.setVisibility(View.GONE);
                } else {
                    shareDialog.placeHolder.setVisibility(View.VISIBLE);
                    shareDialog.chat.setVisibility(View.VISIBLE);
                }

                shareDialog.chat.setOnClickListener(v -> {
                    // Sends the share-live request for the CHAT target, then, without waiting for
                    // its result, posts a ShareEvent and closes the sheet.
                    DataClient.getShareLiveData(roomId, isPrivateLive ? ShareLiveFlag.PRIVATE_LIVE : ShareLiveFlag.NORMAL, ShareUtils.ShareTarget.CHAT, response -> {

                    }, (code, msg, rsp) -> {
                    });

                    EventBus.getDefault().post(new ShareEvent());

                    if (shareDialog != null && shareDialog.isShowing()) {
                        shareDialog.dismiss();
                    }
                });
            }

            shareDialog.show();
            return shareDialog;
        }

        /**
         * shareTo runs only when the caption dialog's paste action is clicked; until then the
         * share sheet stays open beneath it.
         */
        private void showSharePrivateLiveCaptionDialog(CustomShareDialog shareDialog) {
            new SharePrivateLiveCaptionDialog.Builder(mContext).setCancelable(true)
                    .setOnGoPasteClickListener(() -> {
                        shareTo(ShareUtils.ShareTarget.WECHAT, shareDialog);
                    }).show();
        }

        private void shareTo(ShareUtils.ShareTarget target, CustomShareDialog shareDialog) {
            switch (type) {
                case SHARE_APP:
                    // The sheet closes only on success; on failure it stays open and the server
                    // message is toasted when one is given.
                    DataClient.getShareAppData(response -> {
                        if (shareDialog != null && shareDialog.isShowing()) {
                            shareDialog.dismiss();
                        }
                        ShareInfo shareInfo = new ShareInfo(
                                response.getTitle(),
                                response.getContent(),
                                response.getLink(),
                                response.getIcon(),
                                false
                        );
                        ShareUtils.getInstance().share(target, shareInfo);
                    }, (code, msg, rsp) -> {
                        if (msg != null)
                            Toast.showShortToast(msg);
                    });
                    break;
                case SHARE_LIVE:
                    // The private flag selects ShareLiveFlag.PRIVATE_LIVE and is also passed to
                    // ShareInfo, along with 2 for private rooms or 0 otherwise, and the room id.
                    DataClient.getShareLiveData(roomId, isPrivateLive ? ShareLiveFlag.PRIVATE_LIVE : ShareLiveFlag.NORMAL, target, response -> {
                        if (shareDialog != null && shareDialog.isShowing()) {
                            shareDialog.dismiss();
                        }
                        ShareInfo shareInfo = new ShareInfo(
                                response.getContent(),
                                response.getDescription(),
                                response.getLinkUrl(),
                                response.getAvatar(),
                                isPrivateLive,
                                roomId,
                                isPrivateLive ? 2 : 0,
                                target);
                        // For WeChat and Moments, the info is also stored in the static
                        // WXEntryActivity.shareInfo, a single global slot that the next such share
                        // overwrites.
                        if (target == ShareUtils.ShareTarget.WECHAT || target == ShareUtils.ShareTarget.MOMENTS) {
                            WXEntryActivity.shareInfo = shareInfo;
                        }
                        ShareUtils.getInstance().share(target, shareInfo);
                    }, (code, msg, rsp) -> {
                        if (msg != null)
                            Toast.showShortToast(msg);
                    });
                    break;
                case SHARE_INVITE:
                    // No request is made here; after dismissing, the posted event carries only the
                    // target, and subscribers supply the invite content.
                    if (shareDialog != null && shareDialog.isShowing()) {
                        shareDialog.dismiss();
                    }
                    EventBus.getDefault().post(new ShareInviteEvent(target));
                    break;
                case SHARE_BANNER:
                    // Same pattern as invite, but the event also carries the banner data from
                    // setShareBannerData, which is null if that setter was never called.
                    if (shareDialog != null && shareDialog.isShowing()) {
                        shareDialog.dismiss();
                    }
                    EventBus.getDefault().post(new ShareBannerEvent(target, bannerShareData));
                    break;
                default:
                    break;
            }
        }
    }

    /**
     * Selects which shareTo branch handles a tap; SHARE_APP and SHARE_LIVE fetch data first, while
     * SHARE_INVITE and SHARE_BANNER only post events.
     */
    public enum Type {
        // 分享app
        SHARE_APP,
        // 分享直播间
        SHARE_LIVE,
        // 分享邀请
        SHARE_INVITE,
        // 分享Banner
        SHARE_BANNER,

    }

}
