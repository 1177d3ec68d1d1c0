/*
 * Builds and shows a bottom-anchored, full-width notice dialog with a title, a close icon and up
 * to two buttons. The constructor inflates the layout, looks up the views and sizes the window. It
 * also gives the close icon and positive button a plain dismiss action. The nested Builder
 * collects title, button texts, listeners and cancel settings, then show() creates the dialog and
 * writes those values into its private views. Builder values only reach the dialog inside show(),
 * so any change made after show() has no effect on the dialog it returned.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class LiveNotifyDialog extends Dialog {

    private NormalTypeFaceTextView tvTitle;
    private NormalTypeFaceTextView btnPosition;
    private NormalTypeFaceTextView btnNegative;
    private ImageView btnClose;

    public LiveNotifyDialog(Context context) {
        this(context, R.style.custom_dialog_in_bottom_theme);
    }

    public LiveNotifyDialog(Context context, int theme) {
        super(context, theme);
        setContentView(R.layout.live_notify_dialog_layout);
        initDialog();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();

    }

    private void initDialog() {
        this.btnClose = (ImageView) this.findViewById(R.id.alert_close_iv);
        this.tvTitle = (NormalTypeFaceTextView) this.findViewById(R.id.alert_title_tv);
        this.btnPosition = (NormalTypeFaceTextView) this.findViewById(R.id.alert_button1_tv);
        this.btnNegative = (NormalTypeFaceTextView) this.findViewById(R.id.alert_button2_tv);

        // Only close-and-dismiss here; whether the icon stays visible is decided later by the
        // Builder.
        this.btnClose.setOnClickListener(v -> dismiss());

        // Default action when no positive listener is supplied; the Builder replaces this listener
        // when one is given.
        this.btnPosition.setOnClickListener(v -> dismiss());

        Window window = this.getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams lp = this.getWindow().getAttributes();
        // Anchored to the bottom at full screen width, with height following the content.
        lp.gravity = Gravity.BOTTOM;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(lp);
    }



    public static class Builder {

        private Context mContext;

        /**
         * Starts empty rather than null, so show() clears the title view when no title is set.
         */
        private CharSequence mTitle = "";
        private int mIconResId;
        private CharSequence mPositionButtonText;
        private DialogInterface.OnClickListener mPositionButtonListener;
        private CharSequence mNegativeButtonText;
        private DialogInterface.OnClickListener mNegativeButtonListener;
        private DialogInterface.OnCancelListener mOnCancelListener;
        /**
         * Drives back-press cancel, outside-touch cancel and the close icon's visibility together
         * in show().
         */
        private boolean mCancelable = true;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setIcon(int resId) {
            this.mIconResId = resId;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public Builder setOncancelListener(DialogInterface.OnCancelListener listener) {
            this.mOnCancelListener = listener;
            return this;
        }

        /**
         * Keeps whatever label the layout gives the button and only swaps its click action.
         */
        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.mPositionButtonListener = listener;
            return this;
        }

        public Builder setPositiveButton(int textId, DialogInterface.OnClickListener listener) {
            // Resolves the text immediately through the Builder's context, so an invalid id throws
            // here rather than in show().
            this.mPositionButtonText = mContext.getString(textId);
            this.mPositionButtonListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.mPositionButtonText = text;
            this.mPositionButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int textId, DialogInterface.OnClickListener listener) {
            this.mNegativeButtonText = mContext.getString(textId);
            this.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence text, DialogInterface.OnClickListener listener) {
            this.mNegativeButtonText = text;
            this.mNegativeButtonListener = listener;
            return this;
        }


        public Builder setTitle(int resId) {
            // A zero id is ignored and any earlier title is kept; for example setTitle(0) after
            // setTitle("Hi") still shows "Hi".
            if(resId != 0) {
                this.mTitle = mContext.getString(resId);
            }
            return this;
        }

        public Builder setTitle(CharSequence text) {
            this.mTitle = text;
            return this;
        }

        public LiveNotifyDialog show() {
            // Being nested, the Builder can reach the dialog's private view fields directly.
            final LiveNotifyDialog dialogEffect = new LiveNotifyDialog(mContext, R.style.custom_dialog_in_bottom_theme);
            dialogEffect.setCancelable(mCancelable);
            dialogEffect.setCanceledOnTouchOutside(mCancelable);
            // Passing null simply leaves no cancel callback.
            dialogEffect.setOnCancelListener(mOnCancelListener);

            // With cancelling disabled the close icon is hidden, so only the buttons can close the
            // dialog.
            if(!mCancelable)
                dialogEffect.btnClose.setVisibility(View.GONE);

            // The negative button is made visible only when text is given; with empty text its
            // layout visibility stays as it is.
            if (!TextUtils.isEmpty(mNegativeButtonText)) {
                dialogEffect.btnNegative.setVisibility(View.VISIBLE);
                dialogEffect.btnNegative.setText(mNegativeButtonText);
            }

            // Without a listener no click handler is attached to the negative button here.
            if (null != mNegativeButtonListener) {
                final DialogInterface.OnClickListener negativeListener = mNegativeButtonListener;
                // The caller's callback runs first with this dialog and BUTTON_NEGATIVE, then the
                // dialog is dismissed, so the callback still sees it showing.
                dialogEffect.btnNegative.setOnClickListener(v -> {
                    negativeListener.onClick(dialogEffect, DialogInterface.BUTTON_NEGATIVE);
                    dialogEffect.dismiss();
                });
            }

            // Empty or null text leaves the layout's default label in place.
            if (!TextUtils.isEmpty(mPositionButtonText)) {
                dialogEffect.btnPosition.setText(mPositionButtonText);
            }

            if (null != mPositionButtonListener) {
                final DialogInterface.OnClickListener positiveListener = mPositionButtonListener;
                // Overrides the plain dismiss set in initDialog; the wrapper still dismisses after
                // the callback, passing BUTTON_POSITIVE.
                dialogEffect.btnPosition.setOnClickListener(v -> {
                    positiveListener.onClick(dialogEffect, DialogInterface.BUTTON_POSITIVE);
                    dialogEffect.dismiss();
                });
            }

            // The title is set last, after all button setup, just before the window appears.
            dialogEffect.tvTitle.setText(mTitle);
            dialogEffect.show();
            return dialogEffect;
        }

    }

}
