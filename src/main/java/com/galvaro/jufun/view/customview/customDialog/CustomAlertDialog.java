/*
 * Shows a dialog with an optional icon, a title, a scrollable description and one exit button,
 * configured through the nested Builder. The Builder only collects settings; show() or create()
 * builds a fresh dialog, applies each setting that is non-zero or non-null to the cached views,
 * and sets up the button click. When a countdown is requested, a main-looper Handler rewrites the
 * button text once per second until the count reaches zero, and reports start, each tick and the
 * end to a listener. show() displays the dialog before the countdown starts; create() starts the
 * countdown without displaying it.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.text.method.ScrollingMovementMethod;
import android.view.View;
import android.view.Window;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.facebook.drawee.view.SimpleDraweeView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.UnitUtils;
import com.galvaro.jufun.view.customview.NormalTypeFaceTextView;

/**
 * 通用提醒对话框, 提示文字、图片、退出按钮
 */
public class CustomAlertDialog extends Dialog {

    /**
     * Root of the layout. show() and create() cast its layout params to FrameLayout.LayoutParams,
     * so its parent in the layout must be a FrameLayout.
     */
    private RelativeLayout container;
    /**
     * show() and create() cast its layout params to LinearLayout.LayoutParams, so its parent in
     * the layout must be a LinearLayout.
     */
    private SimpleDraweeView imgIcon;
    private NormalTypeFaceTextView tvTitle;
    /**
     * The builder only forces this button visible when it has non-empty text; otherwise the
     * layout's own visibility stays.
     */
    private NormalTypeFaceTextView btnNegative; //退出按钮
    private NormalTypeFaceTextView tvDes; //提示语

    public CustomAlertDialog(Context context) {
        // Uses the app's dialog theme when the caller gives none.
        this(context, R.style.custom_dialog_theme);
    }

    public CustomAlertDialog(Context context, int theme) {
        super(context, theme);
        // The layout must be set before initDialog(), because findViewById there searches this
        // inflated content.
        this.setContentView(R.layout.alert_dialog_layout);
        initDialog();
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
    }

    /**
     * Caches the views that the Builder writes to directly. It also gives the exit button a plain
     * dismiss click, which the Builder replaces when a listener is supplied.
     */
    private void initDialog() {
        container = (RelativeLayout) findViewById(R.id.dialog_container);
        imgIcon = (SimpleDraweeView) findViewById(R.id.alert_icon_img);
        tvTitle = (NormalTypeFaceTextView) findViewById(R.id.alert_title_tv);
        tvDes = (NormalTypeFaceTextView) findViewById(R.id.alert_des_tv);
        btnNegative = (NormalTypeFaceTextView) findViewById(R.id.alert_exit_btn);
        btnNegative.setOnClickListener(view -> dismiss());

        Window window = getWindow();
        // Replaces the window's default background with a translucent colour resource, so the
        // layout's own background is what shows.
        window.getDecorView().setBackgroundResource(R.color.translucent);
        window.setWindowAnimations(R.style.custom_dialog_animation);
    }

    /**
     * Lets a caller change the button's enabled state and text after the dialog exists, for
     * example from the timer callbacks once the countdown ends.
     */
    public void setNegativeButtonEnabledState(boolean isEnabled, String content) {
        btnNegative.setEnabled(isEnabled);
        btnNegative.setText(content);
    }

    /**
     * Zero or null in any field means "keep the layout default", so every setter is optional and
     * calls can be chained in any order.
     */
    public static class Builder {

        private Context mContext;
        private Uri mIconResUri;
        /**
         * The title is always written in show()/create(), so when it is never set, this default
         * replaces whatever text the layout had.
         */
        private CharSequence mTitle = "";
        private boolean mCancelable = true;

        private CharSequence mDescription;

        /**
         * Set only by setTimerNegativeButton; show() and create() check it to decide whether to
         * start the countdown.
         */
        private boolean isUserFreezeTimer; //是否使用倒计时冻结按钮逻辑
        /**
         * Counts down in place as the ticks run. A builder reused for a second dialog therefore
         * starts from whatever count is left.
         */
        private int userFreezeTimerSecond; //冻结按钮秒数

        /**
         * Created on first use and bound to the main looper, so every tick touches views on the UI
         * thread.
         */
        private Handler handler;

        private DialogInterface.OnClickListener mNegativeButtonListener; // 退出按钮
        private DialogInterface.OnCancelListener mOnCancelListener;

        private CharSequence mNegativeButtonText;

        private OnTimerNegativeButtonStateListener onTimerNegativeButtonStateListener;

        /**
         * Zero means unset. A colour value of 0 therefore cannot be applied through these fields.
         */
        private int mBackgroundDrawable;
        private int mBtnNegativeDrawable;
        private int mTitleColor;
        private int mDesColor;
        /**
         * Given in dp and converted with SystemUtils.dpToPx when applied. Width and height are
         * applied only together.
         */
        private int mImgWidth;
        private int mImgHeight;
        private int mContainerHeight;

        public Builder(Context context) {
            this.mContext = context;
        }


        /**
         * 需要加载的图标的id
         */
        public Builder setIcon(int resId) {
            this.mIconResUri = Uri.parse("res://" + mContext.getPackageName() + "/" + resId);
            return this;
        }

        /**
         * Behaves the same as setUri; both parse the string as given.
         */
        public Builder setIconUrl(String iconUrl) {
            this.mIconResUri = Uri.parse(iconUrl);
            return this;
        }

        public Builder setUri(String uri) {
            this.mIconResUri = Uri.parse(uri);
            return this;
        }

        /**
         * 背景id
         */
        public Builder setBackground(int drawable) {
            this.mBackgroundDrawable = drawable;
            return this;
        }

        /**
         * 退出按钮背景
         */
        public Builder setBtnNegativeBackground(int drawable) {
            this.mBtnNegativeDrawable = drawable;
            return this;
        }

        /**
         * 设置标题字体颜色
         */
        public Builder setTitleTextColor(int color) {
            this.mTitleColor = color;
            return this;
        }

        /**
         * 设置描述文字颜色
         */
        public Builder setDesColor(int color) {
            this.mDesColor = color;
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

        public Builder setContainerHeight(int height) {
            this.mContainerHeight = height;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            this.mCancelable = cancelable;
            return this;
        }

        public Builder setOncancelListener(DialogInterface.OnCancelListener onCancelListener) {
            this.mOnCancelListener = onCancelListener;
            return this;
        }

        /**
         * 退出按钮设置
         */
        public Builder setNegativeButton(DialogInterface.OnClickListener listener) {
            // Sets only the click listener. The button text stays as before, so the button is made
            // visible only if text comes from another setter.
            this.mNegativeButtonListener = listener;
            return this;
        }

        public Builder setNegativeButton(int resId, DialogInterface.OnClickListener listener) {
            this.mNegativeButtonText = mContext.getString(resId);
            this.mNegativeButtonListener = listener;
            return this;
        }

        /**
         * @param timeSecond 倒计时秒数
         */
        public Builder setTimerNegativeButton(int timeSecond, DialogInterface.OnClickListener listener, OnTimerNegativeButtonStateListener onTimerNegativeButtonStateListener) {
            isUserFreezeTimer = true;
            this.userFreezeTimerSecond = timeSecond;
            // The initial button text comes from the same formatter that each tick uses, so the
            // first frame matches later updates.
            this.mNegativeButtonText = UnitUtils.getFreezeString(timeSecond);
            this.mNegativeButtonListener = listener;
            this.onTimerNegativeButtonStateListener = onTimerNegativeButtonStateListener;
            return this;
        }

        /**
         * An empty text keeps the layout's visibility for the button, because show()/create() skip
         * visibility and text when TextUtils.isEmpty is true.
         */
        public Builder setNegativeButton(CharSequence res, DialogInterface.OnClickListener listener) {
            this.mNegativeButtonText = res;
            this.mNegativeButtonListener = listener;
            return this;
        }

        /**
         * 设置提示文字
         */
        public Builder setTitle(int textId) {
            // A zero id is ignored and the previous title is kept. A null context is also skipped
            // here, unlike setDescription, which does not check for it.
            if (textId == 0) {
                return this;
            }

            if (null != mContext) {
                this.mTitle = mContext.getString(textId);
            }
            return this;
        }

        public Builder setTitle(CharSequence text) {
            this.mTitle = text;
            return this;
        }

        /**
         * 提示语
         */
        public Builder setDescription(int textId) {
            this.mDescription = mContext.getString(textId);
            return this;
        }

        public Builder setDescription(CharSequence des) {
            this.mDescription = des;
            return this;
        }

        /**
         * Builds, configures and displays a new dialog on every call. Calling it twice gives two
         * independent dialogs that share this builder's timer count.
         */
        public CustomAlertDialog show() {
            final CustomAlertDialog dialog = new CustomAlertDialog(mContext);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            dialog.setOnCancelListener(mOnCancelListener);
            if (!TextUtils.isEmpty(mNegativeButtonText)) {
                dialog.btnNegative.setVisibility(View.VISIBLE);
                dialog.btnNegative.setText(mNegativeButtonText);
            }

            if (mNegativeButtonListener != null) {
                // Replaces the dismiss-only click from initDialog. When not cancelable, a click
                // runs the listener only and the dialog stays open.
                dialog.btnNegative.setOnClickListener((v) -> {
                    mNegativeButtonListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    if (mCancelable) {
                        dialog.dismiss();
                    }
                });
            }

            if (null != mIconResUri) {
                dialog.imgIcon.setImageURI(mIconResUri);
            }

            if (0 != mBackgroundDrawable) {
                dialog.container.setBackgroundResource(this.mBackgroundDrawable);
            }
            if (0 != this.mBtnNegativeDrawable) {
                dialog.btnNegative.setBackgroundResource(this.mBtnNegativeDrawable);
            }
            if (0 != this.mTitleColor) {
                dialog.tvTitle.setTextColor(this.mTitleColor);
            }
            if (0 != this.mDesColor) {
                dialog.tvDes.setTextColor(this.mDesColor);
            }

            // Both sizes must be non-zero. For example, width 60 with height 0 leaves the icon's
            // layout size unchanged.
            if (this.mImgWidth != 0 && this.mImgHeight != 0) {
                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) dialog.imgIcon.getLayoutParams();
                p.width = SystemUtils.dpToPx(this.mImgWidth);
                p.height = SystemUtils.dpToPx(this.mImgHeight);
                dialog.imgIcon.setLayoutParams(p);
            }

            if (this.mContainerHeight != 0) {
                FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) dialog.container.getLayoutParams();
                p.height = SystemUtils.dpToPx(mContainerHeight);
                dialog.container.setLayoutParams(p);
            }

            // The scrolling movement method lets a long description scroll inside the view's fixed
            // height instead of being cut off.
            if (null != mDescription) {
                dialog.tvDes.setText(mDescription);
                dialog.tvDes.setMovementMethod(ScrollingMovementMethod.getInstance());
            }

            dialog.tvTitle.setText(mTitle);
            // The dialog is shown before the countdown starts, so the first tick one second later
            // finds isShowing() true and keeps counting.
            dialog.show();
            if (isUserFreezeTimer) {
                showUserFreezeTimer(dialog);
            }
            return dialog;
        }

        /**
         * Applies the same settings as show() but does not display the dialog. If it is not
         * showing when the first tick runs, the countdown chain stops without onEnd.
         */
        public CustomAlertDialog create() {
            final CustomAlertDialog dialog = new CustomAlertDialog(mContext);
            dialog.setCancelable(mCancelable);
            dialog.setCanceledOnTouchOutside(mCancelable);
            dialog.setOnCancelListener(mOnCancelListener);
            if (!TextUtils.isEmpty(mNegativeButtonText)) {
                dialog.btnNegative.setVisibility(View.VISIBLE);
                dialog.btnNegative.setText(mNegativeButtonText);
            }

            if (mNegativeButtonListener != null) {
                dialog.btnNegative.setOnClickListener((v) -> {
                    mNegativeButtonListener.onClick(dialog, DialogInterface.BUTTON_NEGATIVE);
                    if (mCancelable) {
                        dialog.dismiss();
                    }
                });
            }

            if (null != mIconResUri) {
                dialog.imgIcon.setImageURI(mIconResUri);
            }

            if (0 != mBackgroundDrawable) {
                dialog.container.setBackgroundResource(this.mBackgroundDrawable);
            }
            if (0 != this.mBtnNegativeDrawable) {
                dialog.btnNegative.setBackgroundResource(this.mBtnNegativeDrawable);
            }
            if (0 != this.mTitleColor) {
                dialog.tvTitle.setTextColor(this.mTitleColor);
            }
            if (0 != this.mDesColor) {
                dialog.tvDes.setTextColor(this.mDesColor);
            }

            if (this.mImgWidth != 0 && this.mImgHeight != 0) {
                LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) dialog.imgIcon.getLayoutParams();
                p.width = SystemUtils.dpToPx(this.mImgWidth);
                p.height = SystemUtils.dpToPx(this.mImgHeight);
                dialog.imgIcon.setLayoutParams(p);
            }

            if (this.mContainerHeight != 0) {
                FrameLayout.LayoutParams p = (FrameLayout.LayoutParams) dialog.container.getLayoutParams();
                p.height = SystemUtils.dpToPx(mContainerHeight);
                dialog.container.setLayoutParams(p);
            }

            if (null != mDescription) {
                dialog.tvDes.setText(mDescription);
                dialog.tvDes.setMovementMethod(ScrollingMovementMethod.getInstance());
            }

            dialog.tvTitle.setText(mTitle);
            if (isUserFreezeTimer) {
                showUserFreezeTimer(dialog);
            }
            return dialog;
        }

        /**
         * onStart fires at once; the first decrement follows one second later.
         */
        private void showUserFreezeTimer(final CustomAlertDialog dialog) {
            if(onTimerNegativeButtonStateListener != null){
                onTimerNegativeButtonStateListener.onStart();
            }
            postCurrentUserFreezeTimer(dialog);
        }

        /**
         * Each call schedules one tick that re-posts itself. Another external call starts a second
         * chain that decrements the same counter. Trace for 3 seconds: at 1s the count is 2, the
         * text updates and onTimeSecondChange(2) fires; at 2s the count is 1; at 3s it is 0 and
         * onEnd fires, with the button still showing the text for 1.
         */
        public void postCurrentUserFreezeTimer(final CustomAlertDialog dialog) {
            if (handler == null) {
                handler = new Handler(Looper.getMainLooper());
            }
            handler.postDelayed(() -> {
                userFreezeTimerSecond--;
                if (userFreezeTimerSecond > 0) {
                    // A dismissed or hidden dialog ends the chain quietly: nothing is re-posted
                    // and onEnd is never called.
                    if (dialog == null || !dialog.isShowing() || dialog.btnNegative == null)
                        return;
                    dialog.btnNegative.setText(UnitUtils.getFreezeString(userFreezeTimerSecond));
                    // The next tick is queued before the listener runs, so a listener that
                    // dismisses the dialog is caught by the isShowing check on that tick.
                    postCurrentUserFreezeTimer(dialog);
                    if (onTimerNegativeButtonStateListener != null) {
                        onTimerNegativeButtonStateListener.onTimeSecondChange(userFreezeTimerSecond);
                    }
                } else {
                    if (onTimerNegativeButtonStateListener != null) {
                        onTimerNegativeButtonStateListener.onEnd();
                    }
                }
            }, 1000);
        }
    }

    /**
     * Callbacks for the exit-button countdown, all run on the main thread. onStart is called when
     * the countdown begins, onTimeSecondChange with each remaining count above zero, and onEnd
     * once the count reaches zero.
     */
    public interface OnTimerNegativeButtonStateListener {

        void onStart();

        void onEnd();

        void onTimeSecondChange(int timeSecond);
    }
}
