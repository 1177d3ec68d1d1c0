/*
 * Shows a themed alert dialog with an icon and a title, plus either a sure/cancel button pair or a
 * subtitle with a single ok text, configured through the nested Builder. Every constructor
 * inflates the same layout and then calls initDialog, which fills the annotated view fields with
 * ButterKnife, so those fields are non-null only after construction. The Builder stores settings
 * in its own fields. show and singleButtonShow each create a new dialog, apply those settings to
 * its views and display it; the two differ in which views they hide and which listeners they wire.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class UserExitAlertDialog extends Dialog {

    @BindView(R.id.alert_icon_img)
    ImageView alertIconImg;
    @BindView(R.id.alert_title_tv)
    NormalTypeFaceTextView alertTitleTv;
    @BindView(R.id.alert_sure_btn)
    NormalTypeFaceTextView alertSureBtn;
    @BindView(R.id.alert_cancel_btn)
    NormalTypeFaceTextView alertCancelBtn;
    @BindView(R.id.btn_parent_layout)
    LinearLayout btnParentLayout;
    @BindView(R.id.ok_textview)
    TextView okTextView;
    @BindView(R.id.alert_subtitle_tv)
    TextView subtitleTextView;


    /**
     * Falls back to custom_dialog_theme; both Builder paths create their dialog through this
     * constructor.
     */
    public UserExitAlertDialog(Context context) {
        this(context, R.style.custom_dialog_theme);
    }

    public UserExitAlertDialog(Context context, int themeResId) {
        super(context, themeResId);
        setContentView(R.layout.user_exit_alert_dialog_layout);
        initDialog();
    }

    public UserExitAlertDialog(Context context, int themeResId, boolean isSingleButton) {
        super(context, themeResId);
        setContentView(R.layout.user_exit_alert_dialog_layout);
        initDialog();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Must run after setContentView, because ButterKnife resolves the bound ids inside the
     * dialog's content view. The window gets a translucent background and the custom enter/exit
     * animations.
     */
    private void initDialog() {
        ButterKnife.bind(this);
        Window window = getWindow();
        window.getDecorView().setBackgroundResource(R.color.translucent);
        window.setWindowAnimations(R.style.custom_dialog_animation);
    }

    /**
     * Settings holder whose setters return this for chaining; nothing touches a dialog until show
     * or singleButtonShow, and each call builds a fresh dialog, so one Builder can produce several
     * dialogs with the same settings.
     */
    public static class Builder {
        private int mIconResId;
        /**
         * Starts as an empty string, so the title view gets empty text when no title is set.
         */
        private CharSequence mTitle = "";
        private Context mContext;
        /**
         * True by default; both display paths apply it to back-button cancelling and to cancelling
         * on an outside touch.
         */
        private boolean mCancelable = true;
        /**
         * Width and height are in dp and are only applied by show, and only when both are
         * non-zero.
         */
        private int mImgWidth;
        private int mImgHeight;
        private OnClickListener sureButtonListener, cancelButtonListener, okButtonListener;
        private CharSequence sureButtonText, cancleButtonText, okButtonText;
        private DialogInterface.OnCancelListener mOnCancelListener;
        private String subtitle = "";

        public Builder(Context c) {
            this.mContext = c;
        }

        public Builder setIcon(int resId) {
            this.mIconResId = resId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }


        public Builder setOncancelListener(OnCancelListener onCancelListener) {
            this.mOnCancelListener = onCancelListener;
            return this;
        }

        /**
         * The button text setters resolve the string immediately through mContext, so resId must
         * name a string resource.
         */
        public Builder setCancelButton(int resId, OnClickListener listener) {
            this.cancleButtonText = mContext.getString(resId);
            this.cancelButtonListener = listener;
            return this;
        }

        public Builder setSureButton(int resId, OnClickListener listener) {
            this.sureButtonText = mContext.getString(resId);
            this.sureButtonListener = listener;
            return this;
        }

        public Builder setOkButtn(int res, OnClickListener listener) {
            this.okButtonText = mContext.getString(res);
            this.okButtonListener = listener;
            return this;
        }

        /**
         * A zero id keeps the current title; for example, setTitle(0) on a fresh Builder leaves
         * "".
         */
        public Builder setTitle(int res) {
            if (res != 0) {
                this.mTitle = mContext.getString(res);
            }
            return this;
        }

        public Builder setTitle(CharSequence res) {
            this.mTitle = res;
            return this;
        }

        public Builder setSubtitle(String subtitle) {
            this.subtitle = subtitle;
            return this;
        }


        public Builder setImgWidth(int width) {
            this.mImgWidth = width;
            return this;
        }

        public Builder setImgHeight(int height) {
            this.mImgHeight = height;
            return this;
        }


        public UserExitAlertDialog show() {
            final UserExitAlertDialog dialog = new UserExitAlertDialog(mContext);

            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            dialog.setOnCancelListener(mOnCancelListener);
            // A button is made visible and given text only when its text is non-empty; otherwise
            // it keeps the visibility the layout gives it.
            if (!TextUtils.isEmpty(sureButtonText)) {
                dialog.alertSureBtn.setVisibility(View.VISIBLE);
                dialog.alertSureBtn.setText(sureButtonText);
            }
            if (!TextUtils.isEmpty(cancleButtonText)) {
                dialog.alertCancelBtn.setVisibility(View.VISIBLE);
                dialog.alertCancelBtn.setText(cancleButtonText);
            }

            // The click handler only forwards to the supplied listener with the dialog and
            // BUTTON_POSITIVE; any dismissal is up to that listener.
            if (sureButtonListener != null) {
                dialog.alertSureBtn.setOnClickListener(v -> sureButtonListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE));
            }

            if (cancelButtonListener != null) {
                dialog.alertCancelBtn.setOnClickListener(v -> cancelButtonListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
            }
            if (mIconResId != 0) {
                dialog.alertIconImg.setImageResource(mIconResId);
            }

            // Both sizes are needed. For example, setImgWidth(48) alone leaves the layout's size,
            // while 48 and 48 become dpToPx(48) pixels each. The cast requires the icon's parent
            // to be a RelativeLayout.
            if (mImgWidth != 0 && mImgHeight != 0) {
                RelativeLayout.LayoutParams p = (RelativeLayout.LayoutParams) dialog.alertIconImg.getLayoutParams();
                p.width = SystemUtils.dpToPx(mImgWidth);
                p.height = SystemUtils.dpToPx(mImgHeight);
                dialog.alertIconImg.setLayoutParams(p);
            }
            dialog.alertTitleTv.setText(mTitle);
            // In this path the subtitle and ok text are hidden, so setSubtitle and setOkButtn have
            // no visible effect.
            dialog.subtitleTextView.setVisibility(View.GONE);
            dialog.okTextView.setVisibility(View.GONE);
            dialog.show();
            return dialog;
        }

        /**
         * Hides the whole button row and shows the subtitle and ok text instead. The sure/cancel
         * settings and the image size are not applied here.
         */
        public UserExitAlertDialog singleButtonShow() {
            final UserExitAlertDialog dialog = new UserExitAlertDialog(mContext);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            dialog.setOnCancelListener(mOnCancelListener);

            dialog.btnParentLayout.setVisibility(View.GONE);
            dialog.subtitleTextView.setVisibility(View.VISIBLE);
            dialog.okTextView.setVisibility(View.VISIBLE);

            if (okButtonListener != null) {
                // The ok click reports BUTTON_NEGATIVE as the which value passed to the listener.
                dialog.okTextView.setOnClickListener(v -> okButtonListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE));
            }

            if (mIconResId != 0) {
                dialog.alertIconImg.setImageResource(mIconResId);
            }
            // If setOkButtn was never called, the text is null, which TextView shows as empty.
            dialog.okTextView.setText(okButtonText);
            dialog.alertTitleTv.setText(mTitle);
            dialog.subtitleTextView.setText(subtitle);
            dialog.show();

            return dialog;

        }

    }
}
