/*
 * Shows a fight-invitation dialog with a title, up to two buttons and, optionally, the invited
 * user's avatar, level and VIP icons. The nested Builder collects texts, click listeners, cancel
 * behaviour and the invited-user response, and then show() builds the dialog. The dialog's
 * constructor inflates the layout and binds the view fields through ButterKnife, so show() can
 * write to those fields right after construction. A button whose text is empty keeps the
 * visibility the layout gives it, but a listener set for it is still attached.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.FightBeInvitedUserResponse;
import com.galvaro.jufun.util.SimpleDraweeRequestUtils;
import com.galvaro.jufun.view.customview.LevelIcon;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class FightInvitedHandlerDialog extends Dialog {

    @BindView(R.id.fight_invited_avatars)
    SimpleDraweeView fightInvitedAvatars;
    @BindView(R.id.user_vip)
    LevelIcon       userVip;
    @BindView(R.id.level_icon)
    LevelIcon       userLevel;
    @BindView(R.id.alert_title_tv)
    NormalTypeFaceTextView  alertTitleTv;
    @BindView(R.id.alert_cancel_btn)
    NormalTypeFaceTextView     alertCancelBtn;
    @BindView(R.id.alert_sure_btn)
    NormalTypeFaceTextView     alertSureBtn;

    public FightInvitedHandlerDialog(Context context) {
        // Routes the one-argument constructor through the custom dialog theme, so both
        // constructors style the window the same way.
        this(context, R.style.custom_dialog_theme);
    }

    public FightInvitedHandlerDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The layout must be set before initDialog runs, because ButterKnife.bind looks its
        // required views up in this content view and would throw without it.
        setContentView(R.layout.fight_invite_alert_dialog_layout);
        initDialog();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initDialog() {
        ButterKnife.bind(this);
        Window dialogWindow = getWindow();
        // A translucent decor background lets the layout's own drawing show instead of the theme's
        // window background.
        dialogWindow.getDecorView().setBackgroundResource(R.color.translucent);
        dialogWindow.setWindowAnimations(R.style.custom_dialog_animation);
    }

    public static class Builder {

        private CharSequence cancleButtonText;
        private CharSequence sureButtonText;
        /**
         * Defaults to an empty string, so show() writes no null title unless
         * setTitle(CharSequence) was given null.
         */
        private CharSequence mTitle = "";
        private Context mContext;
        private DialogInterface.OnClickListener sureButtonListener;
        private DialogInterface.OnClickListener cancelButtonListener;
        /**
         * Drives both back-key cancelling and outside-touch cancelling in show().
         */
        private boolean mCancelable = true;
        private FightBeInvitedUserResponse invitedUserResponse;

        public Builder(Context context) {
            mContext = context;
        }

        public Builder setInvitedUserResponse(FightBeInvitedUserResponse invitedUserResponse) {
            this.invitedUserResponse = invitedUserResponse;
            return this;
        }

        public Builder setCancelable(boolean bool) {
            mCancelable = bool;
            return this;
        }

        private DialogInterface.OnCancelListener mOnCancelListener;

        public Builder setOncancelListener(DialogInterface.OnCancelListener cancelListener) {
            mOnCancelListener = cancelListener;
            return this;
        }

        public Builder setCancelButton(int resId, DialogInterface.OnClickListener listener) {
            // The text is resolved at once through mContext, so an invalid id throws here rather
            // than in show().
            cancleButtonText = mContext.getString(resId);
            cancelButtonListener = listener;
            return this;
        }

        public Builder setSureButton(int resId, DialogInterface.OnClickListener listener) {
            sureButtonText = mContext.getString(resId);
            sureButtonListener = listener;
            return this;
        }

        public Builder setTitle(int resId) {
            // An id of 0 is ignored, which leaves the previous title, or the empty default, in
            // place.
            if (resId != 0) {
                mTitle = mContext.getString(resId);
            }
            return this;
        }

        public Builder setTitle(CharSequence txt) {
            mTitle = txt;
            return this;
        }

        public FightInvitedHandlerDialog show() {
            // Each call builds a new dialog, so one builder can show several dialogs with the same
            // settings.
            final FightInvitedHandlerDialog dialog = new FightInvitedHandlerDialog(mContext);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            dialog.setOnCancelListener(mOnCancelListener);
            // TextUtils.isEmpty treats both null and "" as empty, so a button is only forced
            // visible when it has real text.
            if (!TextUtils.isEmpty(sureButtonText)) {
                dialog.alertSureBtn.setVisibility(View.VISIBLE);
                dialog.alertSureBtn.setText(sureButtonText);
            }
            if (!TextUtils.isEmpty(cancleButtonText)) {
                dialog.alertCancelBtn.setVisibility(View.VISIBLE);
                dialog.alertCancelBtn.setText(cancleButtonText);
            }
            if (sureButtonListener != null) {
                // The listener receives the dialog and BUTTON_POSITIVE, but nothing here dismisses
                // the dialog, so the listener has to dismiss it if needed.
                dialog.alertSureBtn.setOnClickListener(v -> sureButtonListener.onClick(dialog, Dialog.BUTTON_POSITIVE));
            }
            if (cancelButtonListener != null) {
                dialog.alertCancelBtn.setOnClickListener(v -> cancelButtonListener.onClick(dialog, Dialog.BUTTON_NEGATIVE));
            }
            dialog.alertTitleTv.setText(mTitle);
            // Without a response, the avatar and icons keep their layout defaults.
            if (invitedUserResponse != null) {
                // Passes the VIP icon view to the level icon's setLevel, together with the
                // response's grade and vip values.
                dialog.userLevel.setLevel(dialog.userVip, invitedUserResponse.getGrade(), invitedUserResponse
                    .getVip());
                SimpleDraweeRequestUtils.showMidUserAvatarImage(mContext, invitedUserResponse.getAvatar(), dialog
                    .fightInvitedAvatars);
            }
            // The dialog is shown before it is returned, so the caller gets a visible dialog it
            // can dismiss or keep.
            dialog.show();
            return dialog;
        }
    }
}
