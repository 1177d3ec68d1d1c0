/*
 * Full-screen swipe tutorial: it first animates a hand moving downward, and a drag of more than
 * 300 px down switches to an upward hand and reports true to the listener. A later drag of more
 * than 300 px up reports false and closes the dialog. isScrollDown holds which phase is showing,
 * and oldY holds the touch-down point that each move is measured from. The constructor must set
 * the content view before ButterKnife.bind, because initUI and addListener use the bound views.
 * The listener should be set before the user drags, since both phase changes call it.
 */
package com.galvaro.jufun.view.customview.customDialog;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.galvaro.jufun.R;

import java.util.ArrayList;
import java.util.List;

public class LiveScrollHideGameUIDialog extends Dialog {

    private Context mContext;//当前上下文
    @BindView(R.id.hide_game_dialog_content)
    LinearLayout hideGameDialogContent;
    @BindView(R.id.rl_scroll_down_layout)
    RelativeLayout rlScrollDownLayout;
    @BindView(R.id.rl_scroll_up_layout)
    RelativeLayout rlScrollUpLayout;
    @BindView(R.id.iv_scroll_down)
    ImageView ivScrollDown;
    @BindView(R.id.iv_scroll_up)
    ImageView ivScrollUp;
    @BindView(R.id.iv_scroll_down_hand)
    ImageView ivScrollDownHand;
    @BindView(R.id.iv_scroll_up_hand)
    ImageView ivScrollUpHand;
    /**
     * Position of the most recent ACTION_DOWN; handleTouch measures every move's Y against oldY,
     * not against the previous move.
     */
    float oldX = 0;
    float oldY = 0;

    /**
     * True while the downward prompt is showing. It flips on each completed swipe, so each
     * callback fires once per phase even though MOVE events keep arriving.
     */
    boolean isScrollDown = true;//默认向下

    public LiveScrollHideGameUIDialog(Context context) {
        super(context, R.style.transparent_dialog_in_bottom_theme);
        this.setContentView(R.layout.live_scroll_hide_game_ui_dialog);
        this.mContext = context;
        // Binding must follow setContentView so the ids resolve in this dialog's layout, and must
        // precede initUI and addListener, which read the bound fields.
        ButterKnife.bind(this);
        initDialog();
        initUI();
        addListener();
    }

    /**
     * Removes the decor padding, gives the window a dimmed black backdrop, and makes it fill the
     * screen; onWindowAttributesChanged pushes the edited attributes to the window.
     */
    private void initDialog() {
        Window window = getWindow();
        window.getDecorView().setPadding(0, 0, 0, 0);
        window.getDecorView().setBackgroundResource(R.color.opacity_2_5_black);
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.gravity = Gravity.CENTER;
        lp.width = ViewGroup.LayoutParams.MATCH_PARENT;
        lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
        onWindowAttributesChanged(lp);
    }

    private void initUI() {
        // Only the downward layout is shown at first, which matches isScrollDown starting as true.
        rlScrollDownLayout.setVisibility(View.VISIBLE);
        floatDownAnim(ivScrollDownHand, 2500);
    }

    private void addListener() {
        hideGameDialogContent.setOnTouchListener(touchListener);
    }

    private View.OnTouchListener touchListener = (view, event) -> handleTouch(view, event);

    private OnLiveScrollHideUIListener hideUIListener;

    /**
     * Returns true for every event so the content view keeps receiving the MOVE events that follow
     * a DOWN.
     */
    boolean handleTouch(View v, MotionEvent event) {
        int action = event.getAction();
        switch (action) {
            case MotionEvent.ACTION_DOWN:
                oldX = event.getX();
                oldY = event.getY();
                break;
            case MotionEvent.ACTION_MOVE:
                try {
                    // Example: a touch-down at y=100 and a move to y=450 give 350 > 300 and start
                    // the upward phase; a move to y=350 gives only 250 and does nothing.
                    if ((event.getY() - oldY) > 300) {
                        if (isScrollDown) {
                            isScrollDown = false;
                            ivScrollDownHand.clearAnimation();//清除动画
                            rlScrollDownLayout.setVisibility(View.GONE);
                            rlScrollUpLayout.setVisibility(View.VISIBLE);
                            floatUpAnim(ivScrollUpHand, 2500);
                            // true asks the listener to hide the game UI. With no listener set,
                            // this throws a NullPointerException, which the catch prints; the view
                            // changes made above remain.
                            hideUIListener.onShowOrHideGameUI(true);
                        }
                    }
                    // The upward drag is measured the same way: a touch-down at y=600 and a move
                    // to y=250 give 350. A new touch-down resets oldY first.
                    if ((oldY - event.getY()) > 300) {
                        if (!isScrollDown) {//正处于上移中
                            isScrollDown = true;
                            ivScrollUpHand.clearAnimation();
                            rlScrollUpLayout.setVisibility(View.VISIBLE);
                            hideUIListener.onShowOrHideGameUI(false);
                            // The isShowing check means dismiss runs only while the dialog is on
                            // screen.
                            if (isShowing()) {
                                dismiss();
                            }
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case MotionEvent.ACTION_UP:
                break;
        }
        return true;
    }

    /**
     * Moves the view's translationY from 0 to 380 px over 2500 ms, repeating without end and
     * jumping back to 0 at each cycle. The AnimatorSet wrapping the animation carries the delay
     * argument, and any exception is printed and swallowed.
     */
    private void floatDownAnim(View view, int delay) {
        try {
            List<Animator> animators = new ArrayList<Animator>();
            ObjectAnimator translationAnim =
                    ObjectAnimator.ofFloat(view, "translationY",
                            new float[] {0f,380f});
            translationAnim.setDuration(2500);
            translationAnim.setRepeatCount(ValueAnimator.INFINITE);
            translationAnim.setRepeatMode(ValueAnimator.RESTART);
            translationAnim.start();
            animators.add(translationAnim);

            AnimatorSet btnSexAnimatorSet = new AnimatorSet();
            btnSexAnimatorSet.playTogether(animators);
            btnSexAnimatorSet.setStartDelay(delay);
            btnSexAnimatorSet.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Mirror of floatDownAnim, running from 0 to -380 px so the view moves upward.
     */
    private void floatUpAnim(View view, int delay) {
        try {
            List<Animator> animators = new ArrayList<Animator>();
            ObjectAnimator translationAnim =
                    ObjectAnimator.ofFloat(view, "translationY",
                            new float[] {0f,-380f});

            translationAnim.setDuration(2500);
            translationAnim.setRepeatCount(ValueAnimator.INFINITE);
            translationAnim.setRepeatMode(ValueAnimator.RESTART);
            translationAnim.start();
            animators.add(translationAnim);

            AnimatorSet btnSexAnimatorSet = new AnimatorSet();
            btnSexAnimatorSet.playTogether(animators);
            btnSexAnimatorSet.setStartDelay(delay);
            btnSexAnimatorSet.start();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Replaces any earlier listener; handleTouch calls it on both phase changes.
     */
    public void setOnLiveScrollHideUIListener(OnLiveScrollHideUIListener mListener){
        hideUIListener = mListener;
    }

    /**
     * isHideGameUI is true after the downward swipe and false after the upward swipe that closes
     * the dialog.
     */
    public interface OnLiveScrollHideUIListener {
        void onShowOrHideGameUI(boolean isHideGameUI);//显示或隐藏game ui
    }

}
