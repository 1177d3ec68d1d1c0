/*
 * Shows a hand of playing cards as overlapping child views and animates them in. Each card is
 * shifted right by a share (xDeltaRatio) of a card's width. Callers deal a starting hand with
 * showStartCard or a face-down hand with showHostCard, then add cards with addPoker2Board and
 * reveal the second card with showHiddenCard. mPokers keeps the card data next to the children but
 * leaves out face-down placeholders. Cards either fade in and slide apart in place, or fly from
 * another view's screen position and flip from back to face; the animated sequences report their
 * end through mListener, and onMeasure sizes the layout to the spread of overlapped cards.
 */
package com.galvaro.jufun.view.animation.game;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.util.Pair;
import android.view.View;
import android.widget.FrameLayout;

import com.galvaro.jufun.game.blackJack.Poker;
import com.galvaro.jufun.view.customview.OwnerPokerView;
import com.galvaro.jufun.view.customview.SeatPokerView;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class HappyBullPapercardView extends FrameLayout {
    private static final String TAG = HappyBullPapercardView.class.getSimpleName();
    /**
     * Duration in ms of the card flight and of the back-to-face flip.
     */
    private static final int TRANS_ANIMATION_TIME = 500;
    /**
     * Fraction of a card's width between neighbouring cards; at 0.5 each card covers half of the
     * one before it. Read by onMeasure, getLeftTranDelta and the spread animations.
     */
    float xDeltaRatio = 0.5f;
    /**
     * Once setChild2Big sets this it stays true, so every card created afterwards is an
     * OwnerPokerView.
     */
    private boolean mIsChildBig;
    /**
     * Card data in deal order. Face-down placeholders made with a null card are not added, so this
     * can hold fewer entries than there are child views.
     */
    private List<Poker> mPokers = new ArrayList<>();
    private RotateView.OnAnimatoinListener mOnAnimationFinishListener;
    /**
     * Set in onMeasure to the width reached after every child but the last.
     */
    private int mleftDelta;

    /**
     * Shared end listener attached to the spread, flight and fade animators. It forwards to
     * mOnAnimationFinishListener only when one is set, and each animator's end calls it once.
     */
    Animator.AnimatorListener mListener = new AnimatorListenerAdapter() {
        @Override
        public void onAnimationEnd(Animator animation) {
            if (mOnAnimationFinishListener != null) {
                mOnAnimationFinishListener.onAnimationFinish();
            }
        }

    };

    public HappyBullPapercardView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public HappyBullPapercardView(Context context) {
        this(context, null);
    }

    public HappyBullPapercardView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    /**
     * 设置牌的偏移距离比值
     *
     * @param xDeltaRatio 偏移距离比值
     */
    public void setxDeltaRatio(float xDeltaRatio) {
        // No layout is requested here, so the new ratio shows at the next measure pass and in the
        // next animation that reads it.
        this.xDeltaRatio = xDeltaRatio;
    }

    public void setChild2Big() {
        mIsChildBig = true;
    }

    public void setOnAnimationEndListener(RotateView.OnAnimatoinListener animFinishListener) {
        mOnAnimationFinishListener = animFinishListener;
    }

    /**
     * Appends the revealed card, then turns child 1 edge-on while fading it out and swaps in a
     * face-up view of mPokers.get(1). That entry is the passed card only when mPokers held one
     * card before the call, as after showStartCard with isHost true. If there is no child 1, the
     * card is still recorded, but nothing animates and no finish callback fires.
     */
    public void showHiddenCard(Poker hostPoker) {
        mPokers.add(hostPoker);

        SeatPokerView hidenView = (SeatPokerView) getChildAt(1);
        if (hidenView != null) {
            hidenView.animate()
                    .rotationY(180f)
                    .alpha(0f)
                    .setListener(new Animator.AnimatorListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {

                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                            // Removing and re-adding at index 1 keeps the new view in the
                            // placeholder's slot, so it draws above child 0 and below later cards.
                            removeViewAt(1);
                            SeatPokerView seatPokerView1 = createPokerView(mPokers.get(1));
                            addView(seatPokerView1, 1, createParams());
                            // A fresh view has no translation, so it is placed straight into the
                            // second slot, one ratio share of the first card's width to the right.
                            ViewHelper.setTranslationX(seatPokerView1, getChildAt(0).getWidth() * xDeltaRatio);

                            // A 200 ms fade-in whose end fires the finish callback.
                            ObjectAnimator leftAlphaAnimator = ObjectAnimator.ofFloat(seatPokerView1, "alpha", 0f, 1f)
                                    .setDuration(200);
                            leftAlphaAnimator.addListener(mListener);
                            leftAlphaAnimator.start();
                        }

                        @Override
                        public void onAnimationCancel(Animator animation) {

                        }

                        @Override
                        public void onAnimationRepeat(Animator animation) {

                        }
                    }).start();
        }
    }

    /**
     * 无飞牌位置时，直接平移加入牌
     *
     * @param poker 牌类
     */
    private void addPoker2Board(Poker poker) {
        final SeatPokerView seatPokerView = createPokerView(poker);
        // This is read before addView, so the sum covers only the cards already shown. With two
        // 100 px cards at 0.5, the new card slides from 0 to 100 over the animator's default
        // duration.
        final int xDelta = getLeftTranDelta();
        mPokers.add(poker);
        addView(seatPokerView, createParams());
        ObjectAnimator xTranAnimator = ObjectAnimator.ofInt(seatPokerView, "translationX", 0, xDelta);
        xTranAnimator.addListener(mListener);
        xTranAnimator.start();
    }

    /**
     * 飞牌至牌桌
     *
     * @param poker    牌类
     * @param fromView 飞牌的位置
     */
    public void addPoker2Board(final Poker poker, final View fromView) {
        // Without a source view the card just slides into place.
        if (fromView == null) {
            addPoker2Board(poker);
            return;
        }
        final SeatPokerView seatPokerView = createPokerView(poker);
        // This is taken before the new view is added, so it is the slot right after the existing
        // cards.
        final int xDelta = getLeftTranDelta();
        mPokers.add(poker);
        addView(seatPokerView, createParams());
        // The 200 ms delay lets the new child be laid out first, so getLocationOnScreen below
        // reports where it was placed.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                if (fromView != null) {
                    int[] fromPos = new int[2];
                    fromView.getLocationOnScreen(fromPos);
                    int[] myPos = new int[2];
                    seatPokerView.getLocationOnScreen(myPos);
                    // These are offsets from the card's laid-out position to the source view,
                    // lowered by a third of the source's height. The card starts there and moves
                    // to translation (xDelta, 0). Example: source at (40, 900) with height 90 and
                    // card at (300, 400) give a start of (-260, 530).
                    final int fromX = fromPos[0] - myPos[0];
                    final int fromY = fromPos[1] - myPos[1] + fromView.getHeight() / 3;

                    final SeatPokerView view;
                    if (seatPokerView instanceof SeatPokerView) {
                        view = seatPokerView;
                        // Only non-owner cards travel back-up and then flip; owner cards fly face
                        // up.
                        if (!view.isOwner()) {
                            view.showBack();
                        }
                    } else {
                        view = null;
                    }
                    ObjectAnimator xTranAnimator = ObjectAnimator.ofFloat(seatPokerView, "translationX", fromX, xDelta);
                    ObjectAnimator yTranAnimator = ObjectAnimator.ofFloat(seatPokerView, "translationY", fromY, 0);
                    // Turns the card from 180 to 0 degrees around Y over 500 ms.
                    ObjectAnimator yTranslation = ObjectAnimator.ofFloat(seatPokerView, "rotationY", 180, 0).setDuration(TRANS_ANIMATION_TIME);
                    yTranslation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                        @Override
                        public void onAnimationUpdate(ValueAnimator valueAnimator) {
                            if (view != null && !view.isOwner()) {
                                // At 250 ms of the 500 ms flip the card is at 90 degrees and
                                // edge-on, so the swap from back to face does not show. The
                                // baskIsShow check limits the swap to one call.
                                if (valueAnimator.getCurrentPlayTime() >= 250 && view.baskIsShow()) {
                                    view.hideBack();
                                }
                            }
                        }
                    });
                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(xTranAnimator,yTranAnimator);
                    set.setDuration(TRANS_ANIMATION_TIME);
                    // The finish callback is tied to the flight alone, so it fires before any
                    // following flip has ended.
                    set.addListener(mListener);
                    AnimatorSet set1 = new AnimatorSet();
                    // Non-owner cards flip only after the flight ends; owner cards only fly.
                    if (view != null && !view.isOwner()) {
                        set1.playSequentially(set,yTranslation);
                    } else {
                        set1.play(set);
                    }
                    set1.start();
                }
            }
        }, 200);
    }

    /**
     * 显示游戏中，初始化的牌.(飞牌)
     */
    public void showStartCard(final Pair<Poker, Poker> pairPoker, boolean isHost, final View fromView) {
        // Without a source view the cards fade and spread in place.
        if (fromView == null) {
            showStartCard(pairPoker, isHost);
            return;
        }
        final List<View> list = new ArrayList<>();
        // The card data is cleared, but existing children stay, and the new views are appended
        // after them.
        mPokers.clear();
        mPokers.add(pairPoker.first);
        SeatPokerView view1 = createPokerView(pairPoker.first);
        addView(view1, createParams());
        list.add(view1);

        // A host's second card is a face-down placeholder with no card data. mPokers then keeps
        // only the first card, so showHiddenCard can later put the real one at index 1.
        if (isHost) {
            SeatPokerView view2 = createPokerView(null);
            addView(view2, createParams());
            list.add(view2);
        } else {
            mPokers.add(pairPoker.second);
            SeatPokerView view2 = createPokerView(pairPoker.second);
            addView(view2, createParams());
            list.add(view2);
        }
        // Passing true spreads from list index 0, so the first card stays put and the others move.
        startInitAnimation(list, true, fromView);
    }

    public void showStartCard(final Pair<Poker, Poker> pairPoker, boolean isHost) {
        final List<View> list = new ArrayList<>();
        mPokers.clear();
        mPokers.add(pairPoker.first);
        SeatPokerView view1 = createPokerView(pairPoker.first);
        addView(view1, createParams());
        list.add(view1);

        if (isHost) {
            SeatPokerView view2 = createPokerView(null);
            addView(view2, createParams());
            list.add(view2);
        } else {
            mPokers.add(pairPoker.second);
            SeatPokerView view2 = createPokerView(pairPoker.second);
            addView(view2, createParams());
            list.add(view2);
        }
        // Deals the same way as the overload above, but animates in place.
        startInitAnimation(list, true);
    }

    /**
     * 显示庄家的牌
     * @param cardCount 庄家牌面数量
     */
    public void showHostCard(int cardCount) {
        // Adds cardCount face-down placeholders and leaves mPokers empty, so
        // getCurrentShowPokerSize reports 0. A zero or negative count adds nothing.
        mPokers.clear();
        List<View> list = new ArrayList<>();
        for (int i = 0; i < cardCount; i++) {
            SeatPokerView chickenPrevPokerView = createPokerView(null);
            addView(chickenPrevPokerView, createParams());
            list.add(chickenPrevPokerView);
        }
        // False keeps the last card still and moves the earlier ones right, so the first card ends
        // rightmost.
        startInitAnimation(list,false);
    }

    /**
     * 移除已有的牌，重新显示传入的牌
     *
     * @param pokers 牌的数据
     */
    public void showStartCard(List<Poker> pokers, View fromView) {
        // Replaces both the card data and every child view before the in-place spread.
        mPokers.clear();
        mPokers.addAll(pokers);
        removeAllViews();
        List<View> list = new ArrayList<>();
        for (Poker poker : pokers) {
            SeatPokerView pokerView = createPokerView(poker);
            addView(pokerView, createParams());
            list.add(pokerView);
        }
        startInitAnimation(list, true);
    }

    /**
     * 重新开始游戏时的动画
     *
     * @param list
     * @param isShow 自己的牌是否显示其牌面
     */
    private void startInitAnimation(final List<View> list, final boolean isShow) {
        // Runs in two steps. First, every listed view fades from transparent to opaque over 100
        // ms. Then each moved card's translationX grows to a multiple of one step, where the step
        // is child 0's width times xDeltaRatio, read when the fade ends.
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
        alphaAnimator.setDuration(100);
        alphaAnimator.addUpdateListener((animator) -> {
            float animatedValue = (float) animator.getAnimatedValue();
            for (View view : list) {
                view.setAlpha(animatedValue);
            }
        });//第一步alpha(0~1) 从透明到不透明

        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                final float xTrans = getChildAt(0).getWidth() * xDeltaRatio;
                ValueAnimator xTranAnimator = ValueAnimator.ofFloat(0, xTrans);
                xTranAnimator.addUpdateListener((animator) -> {
                    float animatedValue = (float) animator.getAnimatedValue();
                    int sumWidth = 0;
                    if (isShow) {//自家牌显示
                        // Card i ends at i steps, so three cards with a 50 px step end at 0, 50
                        // and 100. The running sum is cut to int at each addition.
                        for (int i = 1; i < list.size(); i++) {
                            View view = list.get(i);
                            sumWidth = (int) (sumWidth + animatedValue);
                            view.setTranslationX(sumWidth);//平移动画
                        }
                    } else {
                        // In reverse order the last card stays and each earlier card moves one
                        // more step, so three cards end at 100, 50 and 0.
                        for (int i = list.size() - 2; i >= 0; i--) {
                            View view = list.get(i);
                            sumWidth = (int) (sumWidth + animatedValue);
                            view.setTranslationX(sumWidth);
                        }
                    }
                });
                // The finish callback fires when the spread ends.
                xTranAnimator.addListener(mListener);
                xTranAnimator.start();//第二步对宽度等比加运算后进行平移, 例：三张牌，如果第一至第二张，分别平移res, 那么第三张平移就为res*2
            }
        });
        alphaAnimator.start();
    }

    /**
     * 重新开始游戏时的动画  从头像位置开始的动画
     *
     * @param list
     * @param isShow  自己的牌是否显示其牌面
     * @param fromView 飞牌的位置
     */
    private void startInitAnimation(final List<View> list, final boolean isShow, final View fromView) {
        // Without a source view this falls back to the in-place animation.
        if (fromView == null) {
            startInitAnimation(list, isShow);
            return;
        }
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
        alphaAnimator.setDuration(100);
        alphaAnimator.addUpdateListener((animator) -> {
            float animatedValue = (float) animator.getAnimatedValue();
            for (View view : list) {
                view.setAlpha(animatedValue);
            }
        });//第一步alpha(0~1) 从透明到不透明

        alphaAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The step width and the source offset are both measured against child 0 once the
                // fade ends; fromY is lowered by a third of the source's height.
                final float xTrans = getChildAt(0).getWidth() * xDeltaRatio;
                View firstView = getChildAt(0);
                int[] fromPos = new int[2];
                fromView.getLocationOnScreen(fromPos);
                int[] myPos = new int[2];
                firstView.getLocationOnScreen(myPos);
                final int fromX = fromPos[0] - myPos[0];
                final int fromY = fromPos[1] - myPos[1] + fromView.getHeight() / 3;

                // The listener below uses only the animated fraction and moves each card from
                // fromX to its own end point.
                ValueAnimator xTranAnimator = ValueAnimator.ofFloat(fromX, xTrans);
                xTranAnimator.addUpdateListener((animator) -> {
                    float fraction = animator.getAnimatedFraction();
                    int sumWidth = 0;
                    if (isShow) {//自家牌显示
                        for (int i = 1; i < list.size(); i++) {
                            View view = list.get(i);
                            // Every card starts at fromX, over the source view, and ends at i
                            // times xTrans. Example: fromX -40 and xTrans 60 take card 2 from -40
                            // to 120.
                            sumWidth = (int) (sumWidth + xTrans);
                            view.setTranslationX(fromX + (sumWidth - fromX) * fraction);//平移动画
                        }
                    } else {
                        // As in the in-place version, the last card does not fly, and each earlier
                        // card ends one step further right.
                        for (int i = list.size() - 2; i >= 0; i--) {
                            View view = list.get(i);
                            sumWidth = (int) (sumWidth + xTrans);
                            view.setTranslationX(fromX + (sumWidth - fromX) * fraction);
                        }
                    }
                });
                // The finish callback follows the horizontal slide, so it can fire before the flip
                // below has run.
                xTranAnimator.addListener(mListener);
                xTranAnimator.start();//第二步对宽度等比加运算后进行平移, 例：三张牌，如果第一至第二张，分别平移res, 那么第三张平移就为res*2

                // Only the cards that fly show their backs first; the card left in place is not
                // touched.
                if (isShow) {
                    for (int i = 1; i < list.size(); i++) {
                        View view = list.get(i);
                        if ((view instanceof SeatPokerView)) {
                            SeatPokerView view1 = (SeatPokerView) view;
                            if (!view1.isOwner()) {
                                view1.showBack();
                            }
                        }
                    }
                } else {
                    for (int i = list.size() - 2; i >= 0; i--) {
                        View view = list.get(i);
                        if ((view instanceof SeatPokerView)) {
                            SeatPokerView view1 = (SeatPokerView) view;
                            if (!view1.isOwner()) {
                                view1.showBack();
                            }
                        }
                    }
                }

                // This is started in the same callback as the horizontal animator, with the same
                // default duration, so the cards move in x and y together.
                ValueAnimator yTransAnimator = ValueAnimator.ofFloat(fromY, 0);
                yTransAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                    @Override
                    public void onAnimationUpdate(ValueAnimator valueAnimator) {
                        float animatedValue = (float) valueAnimator.getAnimatedValue();
                        if (isShow) {//自家牌显示
                            for (int i = 1; i < list.size(); i++) {
                                View view = list.get(i);
                                view.setTranslationY(animatedValue);//平移动画
                            }
                        } else {
                            for (int i = list.size() - 2; i >= 0; i--) {
                                View view = list.get(i);
                                view.setTranslationY(animatedValue);
                            }
                        }
                    }
                });
                yTransAnimator.addListener(new Animator.AnimatorListener() {
                    @Override
                    public void onAnimationStart(Animator animator) {

                    }

                    @Override
                    public void onAnimationEnd(Animator animator) {
                        // After the cards land, the moving ones turn from 180 to 0 degrees over
                        // 500 ms.
                        ValueAnimator yTranslation = ValueAnimator.ofFloat(180, 0).setDuration(TRANS_ANIMATION_TIME);
                        yTranslation.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
                            @Override
                            public void onAnimationUpdate(ValueAnimator animation) {
                                float animatedValue = (float) animation.getAnimatedValue();
                                if (isShow) {//自家牌显示
                                    for (int i = 1; i < list.size(); i++) {
                                        View view = list.get(i);
                                        view.setRotationY(animatedValue);//翻牌动画
                                        if ((view instanceof SeatPokerView)) {
                                            SeatPokerView view1 = (SeatPokerView) view;
                                            if (view1 != null && !view1.isOwner()) {
                                                // Halfway through the 500 ms flip each card is
                                                // edge-on, so its back is swapped for its face at
                                                // that moment, once per card.
                                                if (animation.getCurrentPlayTime() >= 250 && view1.baskIsShow()) {
                                                    view1.hideBack();
                                                }
                                            }
                                        }
                                    }
                                } else {
                                    for (int i = list.size() - 2; i >= 0; i--) {
                                        View view = list.get(i);
                                        view.setRotationY(animatedValue);
                                        if ((view instanceof SeatPokerView)) {
                                            SeatPokerView view1 = (SeatPokerView) view;
                                            if (view1 != null && !view1.isOwner()) {
                                                if (animation.getCurrentPlayTime() >= 250 && view1.baskIsShow()) {
                                                    view1.hideBack();
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        });
                        yTranslation.start();
                    }

                    @Override
                    public void onAnimationCancel(Animator animator) {

                    }

                    @Override
                    public void onAnimationRepeat(Animator animator) {

                    }
                });
                yTransAnimator.start();

            }
        });
        alphaAnimator.start();
    }

    public void showTexasHostCard(int cardCount) {
        showHostCard(cardCount);
    }

    /**
     * 使Child偏移自己所占宽度的比值
     *
     * @return 所有子View宽度之和乘以偏移比值
     */
    private int getLeftTranDelta() {
        // Sums the laid-out widths of all children and takes the ratio share, cut to int: three
        // 100 px cards at 0.5 give 150. A child not yet laid out counts as 0.
        int xDelta = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View view = getChildAt(i);
            xDelta += view.getWidth();
        }
        return (int) (xDelta * xDeltaRatio);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The super call lets FrameLayout measure the children; the size it sets is then replaced
        // below.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = 0;
        if (getChildAt(0) != null) {
            // Width is the rest of the last child's width plus every child's share, so it covers
            // the last card in full. Three 100 px cards at 0.5 give 50 + 150 = 200, the span of
            // cards at 0, 50 and 100.
            width = (int) (getChildAt(getChildCount() - 1).getMeasuredWidth() * (1 - xDeltaRatio));
        }

        // Height is the tallest child's height; with no children both sizes are 0.
        int height = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            width = (int) (width + child.getMeasuredWidth() * xDeltaRatio);
            // With three 100 px cards at 0.5, mleftDelta ends at 150, the width before the last
            // card's share is added.
            if (i < getChildCount() - 1) {
                mleftDelta = width;
            }
            if (child.getMeasuredHeight() > height) {
                height = child.getMeasuredHeight();
            }
        }
        setMeasuredDimension(width, height);
    }

    private SeatPokerView createPokerView(Poker poker) {
        SeatPokerView seatPokerView;
        // OwnerPokerView replaces SeatPokerView once setChild2Big has been called.
        if (mIsChildBig) {
            seatPokerView = new OwnerPokerView(getContext());
        } else {
            seatPokerView = new SeatPokerView(getContext());
        }
        // Callers pass null here for face-down placeholders.
        seatPokerView.setPoker(poker);
        return seatPokerView;
    }

    private LayoutParams createParams() {
        // All cards share the same top-left origin, so only translationX spreads them apart.
        LayoutParams params = new LayoutParams(
                LayoutParams.WRAP_CONTENT,
                LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        return params;
    }

    public int getCurrentShowPokerSize() {
        // Counts card data, not views, so placeholders are left out.
        return mPokers.size();
    }
}
