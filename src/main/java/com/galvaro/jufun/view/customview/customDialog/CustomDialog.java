/*
 * Shows a bottom-anchored alert with a title, description, icon, close control and two text
 * buttons, configured through the nested Builder. The constructor inflates the layout, and
 * initDialog looks up the views, makes the close and positive buttons dismiss, and stretches the
 * window across the bottom of the screen. Builder only stores settings until show(), which creates
 * a fresh CustomDialog, writes the stored values straight into its private view fields (allowed
 * because Builder is nested), and displays it. Each show() call creates a new dialog instance.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

public class CustomDialog extends Dialog {

    private ImageView btnClose, ivIcon;

    private NormalTypeFaceTextView tvTitle, tvDes;
    /**
     * btnPosition is the positive button; show() makes btnNegative visible only when negative text
     * was given, otherwise its visibility stays as the layout defines it.
     */
    private NormalTypeFaceTextView btnPosition, btnNegative;

    public CustomDialog(Context context) {
        this(context, R.style.custom_dialog_in_bottom_theme);
    }

    public CustomDialog(Context context, int themeResId) {
        super(context, themeResId);
        // The layout must be set before initDialog, because every findViewById there searches the
        // content view installed here.
        setContentView(R.layout.alert_layout);
        initDialog();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    private void initDialog() {
        btnClose = (ImageView) findViewById(R.id.alert_close_iv);
        ivIcon = (ImageView) findViewById(R.id.alert_img);

        tvTitle = (NormalTypeFaceTextView) findViewById(R.id.alert_title_tv);
        tvDes = (NormalTypeFaceTextView) findViewById(R.id.alert_des_tv);

        btnPosition = (NormalTypeFaceTextView) findViewById(R.id.alert_button1_tv);
        btnNegative = (NormalTypeFaceTextView) findViewById(R.id.alert_button2_tv);

        btnClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Default positive behaviour is a plain dismiss; Builder.show() replaces this listener
        // when a positive listener was supplied.
        btnPosition.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Clearing the decor padding lets the content reach both screen edges, and the attributes
        // below pin the window to the bottom at full width and content height;
        // onWindowAttributesChanged hands the edited params back to the window.
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.gravity = Gravity.BOTTOM;
        params.width = WindowManager.LayoutParams.MATCH_PARENT;
        params.height = WindowManager.LayoutParams.WRAP_CONTENT;
        onWindowAttributesChanged(params);
    }

    public static class Builder {
        /**
         * The title starts as an empty string, so a dialog built without setTitle shows a blank
         * title.
         */
        private CharSequence mTitle = "";
        private CharSequence mDescription;
        private int mIconResId;
        /**
         * One flag drives three things in show(): back-key cancelling, cancelling on an outside
         * touch, and whether the close button is shown.
         */
        private boolean mCancelable = true;
        private DialogInterface.OnCancelListener mOnCancelListener;
        private Context mContext;
        private CharSequence mPositionButtonText;
        private DialogInterface.OnClickListener mPositionButtonListener;
        private CharSequence mNegativeButtonText;
        private DialogInterface.OnClickListener mNegativeButtonListener;

        public Builder(Context context) {
            this.mContext = context;
        }

        public Builder setIcon(int res) {
            this.mIconResId = res;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public Builder setOncancelListener(final DialogInterface.OnCancelListener onCancelListener) {
            this.mOnCancelListener = onCancelListener;
            return this;
        }

        /**
         * This overload only replaces the listener; the button keeps its current text, and show()
         * leaves the layout's label when no text is set.
         */
        public Builder setPositiveButton(DialogInterface.OnClickListener listener) {
            this.mPositionButtonListener = listener;
            return this;
        }

        public Builder setPositiveButton(int buttonRes, DialogInterface.OnClickListener listener) {
            this.mPositionButtonText = mContext.getString(buttonRes);
            this.mPositionButtonListener = listener;
            return this;
        }

        public Builder setPositiveButton(CharSequence buttonText, DialogInterface.OnClickListener listener) {
            this.mPositionButtonText = buttonText;
            this.mPositionButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            this.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int buttonRes, DialogInterface.OnClickListener listener) {
            this.mNegativeButtonText = mContext.getString(buttonRes);
            this.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(CharSequence buttonText, DialogInterface.OnClickListener listener) {
            this.mNegativeButtonText = buttonText;
            this.mNegativeButtonListener = listener;
            return this;
        }

        /**
         * Resource id 0 is ignored, so the title keeps its earlier value (the empty default if
         * never set).
         */
        public Builder setTitle(int res) {
            if (res != 0) {
                mTitle = mContext.getString(res);
            }
            return this;
        }

        public Builder setTitle(CharSequence title) {
            mTitle = title;
            return this;
        }

        public Builder setDescription(int res) {
            mDescription = mContext.getString(res);
            return this;
        }

        public Builder setDescription(CharSequence des) {
            mDescription = des;
            return this;
        }

        /**
         * Applies the stored settings to a new dialog in a fixed order and shows it; values left
         * unset keep whatever the layout provides.
         */
        public CustomDialog show() {
            final CustomDialog dialog = new CustomDialog(mContext, R.style.custom_dialog_in_bottom_theme);
            dialog.setCancelable(mCancelable);

            dialog.setCanceledOnTouchOutside(mCancelable);
            dialog.setOnCancelListener(mOnCancelListener);

            // A non-cancelable dialog hides the close button, because that button dismisses
            // regardless of the cancelable flag.
            if (!mCancelable) {
                dialog.btnClose.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(mNegativeButtonText)) {
                dialog.btnNegative.setVisibility(View.VISIBLE);
                dialog.btnNegative.setText(mNegativeButtonText);
            }

            // The listener gets the dialog and BUTTON_NEGATIVE, then the dialog is dismissed;
            // without a listener this code attaches no click handler to btnNegative.
            if (mNegativeButtonListener != null) {
                dialog.btnNegative.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mNegativeButtonListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                        dialog.dismiss();
                    }
                });
            }

            // Null or empty text leaves the layout's default label on the positive button.
            if (!TextUtils.isEmpty(mPositionButtonText)) {
                dialog.btnPosition.setText(mPositionButtonText);
            }

            if (mPositionButtonListener != null) {
                dialog.btnPosition.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        mPositionButtonListener.onClick(dialog, DialogInterface.BUTTON_POSITIVE);
                        dialog.dismiss();
                    }
                });
            }

            if (mIconResId != 0) {
                dialog.ivIcon.setImageResource(mIconResId);
            }

            // A null description leaves the description view with its layout text.
            if (mDescription != null) {
                dialog.tvDes.setText(mDescription);
            }
            dialog.tvTitle.setText(mTitle);
            dialog.show();

            return dialog;
        }
    }
}
