/*
 * Builds a row of overlapping playing-card views inside a FrameLayout and animates dealing,
 * revealing and flipping them. The mPokers list holds the card data, while the child views are
 * built by createPokerView and placed at the top-left with wrap-content params, so each card's
 * position comes only from translationX and translationY. Deal methods either fade the cards in
 * and then slide them apart, or, when a source view is given, fly them in from that view's
 * on-screen position and then flip the non-owner cards with rotationY. Movement animators share
 * mListener, which forwards their end to the registered RotateView.OnAnimatoinListener. onMeasure
 * sizes the layout to the summed child widths and the tallest child, and setChild2Big and
 * setxDeltaRatio only affect cards and offsets computed after they are called.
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
import com.galvaro.jufun.view.customview.FightingPokerView;
import com.galvaro.jufun.view.customview.SeatPokerView;
import com.nineoldandroids.view.ViewHelper;

import java.util.ArrayList;
import java.util.List;

public class PapercardView extends FrameLayout
{

    /**
     * Duration in milliseconds of the fly-in AnimatorSet used by the three add methods that take a
     * source view.
     */
    private static final int TRANS_ANIMATION_TIME = 500;
    private static final String TAG = PapercardView.class.getSimpleName();
    /**
     * Fraction of a card's width by which each following card is shifted right, so 0.55 with 100
     * px cards puts card i at 55 * i px and leaves 55 px of the card beneath it showing. It is
     * read when an offset is computed, so a change only affects later animations.
     */
    float xDeltaRatio = 0.55f;
    private int mleftDelta;
    /**
     * When true, createPokerView builds FightingPokerView instances instead of plain
     * SeatPokerView. Nothing in this class sets it back to false.
     */
    private boolean mIsChildBig;
    /**
     * Card data for the row, mostly in child order. Placeholder views created with a null poker
     * are not added here, so its size can be smaller than getChildCount().
     */
    private List<Poker> mPokers = new ArrayList<>();
    private RotateView.OnAnimatoinListener mOnAnimationFinishListener;

    /**
     * Shared end listener attached to the movement animators. With a source view it fires when the
     * cards arrive, before any flip that follows has finished, because the flip is a separate
     * animator that has no listener.
     */
    Animator.AnimatorListener mListener = new AnimatorListenerAdapter()
    {
        @Override
        public void onAnimationEnd(Animator animation)
        {
            // No listener is required; without one the end of an animation is simply ignored.
            if (mOnAnimationFinishListener != null)
            {
                mOnAnimationFinishListener.onAnimationFinish();
            }
        }
    };

    /**
     * Every constructor ends here. No custom attributes are read.
     */
    public PapercardView(Context context, AttributeSet attrs, int defStyleAttr)
    {
        super(context, attrs, defStyleAttr);
    }

    public PapercardView(Context context)
    {
        this(context, null);
    }

    public PapercardView(Context context, AttributeSet attrs)
    {
        // The two-argument constructor passes -1 as defStyleAttr to the three-argument one.
        this(context, attrs, -1);
    }

    /**
     * Only affects offsets computed after the call, because each animation reads the ratio when it
     * computes its translation.
     */
    public void setxDeltaRatio(float xDeltaRatio)
    {
        this.xDeltaRatio = xDeltaRatio;
    }

    /**
     * One-way switch. Call it before dealing, since only views created afterwards become
     * FightingPokerView.
     */
    public void setChild2Big()
    {
        mIsChildBig = true;
    }

    /**
     * The callback may run once for each movement animator that ends, so one deal can report more
     * than one finish.
     */
    public void setOnAnimationEndListener(RotateView.OnAnimatoinListener animFinishListener)
    {
        mOnAnimationFinishListener = animFinishListener;
    }

    /**
     * Reveals the card that showStartCard placed face-down at index 1 for the host. It assumes
     * mPokers holds exactly one entry beforehand, so that hostPoker lands at index 1, where the
     * code below reads it.
     */
    public void showHiddenCard(final Poker hostPoker)
    {
        mPokers.add(hostPoker);
        // With no child at index 1 nothing animates, but hostPoker has still been appended to
        // mPokers.
        final SeatPokerView hidenView = (SeatPokerView) getChildAt(1);
        if (hidenView != null)
        {
            // The old view turns edge-on and fades out with the default duration. Only after that
            // is it swapped for a fresh face-up view.
            hidenView.animate().rotationY(180f).alpha(0f).setListener(new Animator.AnimatorListener()
            {
                @Override
                public void onAnimationStart(Animator animation)
                {
                    // ignore
                }

                @Override
                public void onAnimationEnd(Animator animation)
                {
                    try
                    {
                        // Removing the view and inserting the new one at the same index keeps its
                        // drawing order, so the new card is drawn above card 0 and below any later
                        // cards.
                        removeViewAt(1);
                        // If mPokers has fewer than two entries, get(1) throws, the catch prints
                        // the failure and the listener is never called.
                        SeatPokerView seatPokerView = createPokerView(mPokers.get(1));
                        addView(seatPokerView, 1, createParams());
                        // Puts the revealed card at its normal slot, for example 100 px * 0.55 =
                        // 55 px to the right of card 0.
                        ViewHelper.setTranslationX(seatPokerView, getChildAt(0).getWidth() * xDeltaRatio);

                        ObjectAnimator leftAlphaAnimator = ObjectAnimator.ofFloat(seatPokerView, "alpha", 0f, 1f);
                        leftAlphaAnimator.setDuration(200);
                        leftAlphaAnimator.addListener(mListener);
                        leftAlphaAnimator.start();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }

                @Override
                public void onAnimationCancel(Animator animation)
                {
                    //ignore
                }

                @Override
                public void onAnimationRepeat(Animator animation)
                {
                    //ignore
                }
            }).start();
        }
    }

    /**
     * Replaces the face-down card at position with hostPoker, both in mPokers and on screen. The
     * position must be at least 1, because the new offset is derived from the width of the child
     * before it, and it must be below mPokers.size() so the remove after the insert succeeds.
     */
    public void showHiddenCard(final Poker hostPoker, final int position)
    {
        try
        {
            // An out-of-range position throws here, and the outer catch prints it before any view
            // changes.
            mPokers.add(position, hostPoker);
            // The new card is inserted at position before the old entry is removed, so
            // mPokers.get(position) below returns hostPoker. For example, [a, b] with position 1
            // becomes [a, host, b], then [a, host].
            mPokers.remove(position + 1);
            // A missing child at position skips the animation, but mPokers has already been
            // updated.
            final SeatPokerView hidenView = (SeatPokerView) getChildAt(position);
            if (hidenView != null)
            {
                hidenView.animate().rotationY(180f).alpha(0f).setListener(new Animator.AnimatorListener()
                {
                    @Override
                    public void onAnimationStart(Animator animation)
                    {
                        // ignore
                    }

                    @Override
                    public void onAnimationEnd(Animator animation)
                    {
                        try
                        {
                            removeViewAt(position);
                            SeatPokerView seatPokerView = createPokerView(mPokers.get(position));
                            addView(seatPokerView, position, createParams());
                            // Uses the same layout rule as the deal, position times card width
                            // times ratio. For example, position 2 with 100 px cards and a ratio
                            // of 0.55 gives 110 px.
                            ViewHelper.setTranslationX(seatPokerView, position * getChildAt(position - 1).getWidth() * xDeltaRatio);

                            ObjectAnimator leftAlphaAnimator = ObjectAnimator.ofFloat(seatPokerView, "alpha", 0f, 1f);
                            leftAlphaAnimator.setDuration(200);
                            leftAlphaAnimator.addListener(mListener);
                            leftAlphaAnimator.start();
                        }
                        catch (Exception e)
                        {
                            e.printStackTrace();
                        }
                    }

                    @Override
                    public void onAnimationCancel(Animator animation)
                    {
                        //ignore
                    }

                    @Override
                    public void onAnimationRepeat(Animator animation)
                    {
                        //ignore
                    }
                }).start();
            }
        }
        catch (Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Adds a card with no source view: it slides from the left edge to the right of the cards
     * already shown.
     */
    private void addPoker2Board(Poker poker)
    {
        SeatPokerView seatPokerView = createPokerView(poker);
        // The offset is computed before the new view is added, so only existing children count.
        // Two 100 px cards at 0.55 give 110 px. Children that have not been laid out yet report a
        // width of 0.
        int xDelta = getLeftTranDelta();
        mPokers.add(poker);
        addView(seatPokerView, createParams());

        // Slides over the default animator duration, and its end triggers the shared listener.
        ObjectAnimator xTranAnimator = ObjectAnimator.ofInt(seatPokerView, "translationX", 0, xDelta);
        xTranAnimator.addListener(mListener);
        xTranAnimator.start();
    }

    /**
     * Flies a card in from fromView without flipping it, so a non-owner card keeps its back
     * showing after it lands. A null fromView falls back to the plain slide.
     */
    public void addHiddenPoker2Board(Poker poker, View fromView)
    {
        if (fromView == null)
        {
            addPoker2Board(poker);
        }
        else
        {
            SeatPokerView seatPokerView = createPokerView(poker);
            // The target offset uses the widths at call time, while the screen positions are only
            // read 200 ms later inside the posted runnable.
            final int xDelta = getLeftTranDelta();
            mPokers.add(poker);
            addView(seatPokerView, createParams());
            // The new view stays GONE until the delayed runnable makes it visible, so it does not
            // appear at the left edge before flying.
            seatPokerView.setVisibility(View.GONE);

            postDelayed(() ->
            {
                if (fromView != null)
                {
                    seatPokerView.setVisibility(VISIBLE);
                    int[] fromPos = new int[2];
                    fromView.getLocationOnScreen(fromPos);
                    int[] myPos = new int[2];
                    seatPokerView.getLocationOnScreen(myPos);
                    // Start offsets place the card over the source view. With the source at screen
                    // x 300 and the card at x 100, translationX starts at 200.
                    int fromX = fromPos[0] - myPos[0];
                    // A third of the source's height is added. Source top 50, card top 400 and
                    // source height 90 give 50 - 400 + 30 = -320.
                    int fromY = fromPos[1] - myPos[1] + (fromView.getHeight() / 3);
                    if (!seatPokerView.isOwner())
                    {
                        seatPokerView.showBack();
                    }

                    ObjectAnimator xTranAnimator = ObjectAnimator.ofFloat(seatPokerView, "translationX", fromX, xDelta);
                    ObjectAnimator yTranAnimator = ObjectAnimator.ofFloat(seatPokerView, "translationY", fromY, 0);

                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(xTranAnimator, yTranAnimator);
                    set.setDuration(TRANS_ANIMATION_TIME);
                    set.addListener(mListener);
                    set.start();
                }
            }, 200);
        }
    }

    /**
     * Same fly-in as addPoker2Board with a source view, but the new view is marked with isOwner =
     * true before any owner check reads isOwner(). Like addHiddenPoker2Board, it keeps the view
     * GONE during the 200 ms delay.
     */
    public void addPoker2BullBoard(Poker poker, View fromView)
    {
        if (fromView == null)
        {
            addPoker2Board(poker);
        }
        else
        {
            SeatPokerView seatPokerView = createPokerView(poker);
            seatPokerView.isOwner = true;
            final int xDelta = getLeftTranDelta();
            mPokers.add(poker);
            addView(seatPokerView, createParams());
            seatPokerView.setVisibility(View.GONE);

            postDelayed(() ->
            {
                if (fromView != null)
                {
                    seatPokerView.setVisibility(VISIBLE);
                    int[] fromPos = new int[2];
                    fromView.getLocationOnScreen(fromPos);
                    int[] myPos = new int[2];
                    seatPokerView.getLocationOnScreen(myPos);
                    int fromX = fromPos[0] - myPos[0];
                    int fromY = fromPos[1] - myPos[1] + (fromView.getHeight() / 3);

                    SeatPokerView seatView = null;
                    if (seatPokerView instanceof SeatPokerView)
                    {
                        seatView = seatPokerView;
                        if (!seatView.isOwner())
                        {
                            seatView.showBack();
                        }
                    }

                    ObjectAnimator xTranAnimator = ObjectAnimator.ofFloat(seatPokerView, "translationX", fromX, xDelta);
                    ObjectAnimator yTranAnimator = ObjectAnimator.ofFloat(seatPokerView, "translationY", fromY, 0);

                    // Flip from 180 to 0 degrees over 500 ms. It only runs after the fly-in,
                    // because set2 plays the two in sequence.
                    ObjectAnimator yTranslation = ObjectAnimator.ofFloat(seatPokerView, "rotationY", 180, 0);
                    yTranslation.setDuration(500);
                    SeatPokerView finalSeatView1 = seatView;
                    yTranslation.addUpdateListener(animation ->
                    {
                        if (finalSeatView1 != null && !finalSeatView1.isOwner())
                        {
                            // At 250 ms of 500, the default accelerate-decelerate interpolator is
                            // at fraction 0.5, which is 90 degrees and edge-on. The back is hidden
                            // there so the face appears for the second half of the turn. The
                            // baskIsShow check keeps hideBack from running on every later frame.
                            if (animation.getCurrentPlayTime() >= 250 && finalSeatView1.baskIsShow())
                            {
                                finalSeatView1.hideBack();
                            }
                        }
                    });

                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(xTranAnimator, yTranAnimator);
                    set.setDuration(TRANS_ANIMATION_TIME);
                    // The shared listener sits on the fly-in set only, so the finish callback
                    // fires when the card lands, before the flip.
                    set.addListener(mListener);

                    AnimatorSet set2 = new AnimatorSet();
                    // Owner cards skip the flip and only fly in.
                    if (finalSeatView1 != null && !finalSeatView1.isOwner())
                    {
                        set2.playSequentially(set, yTranslation);
                    }
                    else
                    {
                        set2.play(set);
                    }
                    set2.start();

                }
            }, 200);
        }
    }

    /**
     * Fly-in with a flip for non-owner cards, the same as addPoker2BullBoard except that isOwner
     * is left untouched and the view stays visible. For the 200 ms delay it therefore sits at
     * translationX 0 before flying.
     */
    public void addPoker2Board(Poker poker, View fromView)
    {
        if (fromView == null)
        {
            addPoker2Board(poker);
        }
        else
        {
            SeatPokerView seatPokerView = createPokerView(poker);
            final int xDelta = getLeftTranDelta();
            mPokers.add(poker);
            addView(seatPokerView, createParams());

            postDelayed(() ->
            {
                if (fromView != null)
                {
                    int[] fromPos = new int[2];
                    fromView.getLocationOnScreen(fromPos);
                    int[] myPos = new int[2];
                    seatPokerView.getLocationOnScreen(myPos);
                    int fromX = fromPos[0] - myPos[0];
                    int fromY = fromPos[1] - myPos[1] + (fromView.getHeight() / 3);

                    SeatPokerView seatView = null;
                    if (seatPokerView instanceof SeatPokerView)
                    {
                        seatView = seatPokerView;
                        if (!seatView.isOwner())
                        {
                            // A non-owner card travels back-up and is turned face-up by the
                            // rotation below.
                            seatView.showBack();
                        }
                    }

                    ObjectAnimator xTranAnimator = ObjectAnimator.ofFloat(seatPokerView, "translationX", fromX, xDelta);
                    ObjectAnimator yTranAnimator = ObjectAnimator.ofFloat(seatPokerView, "translationY", fromY, 0);

                    ObjectAnimator yTranslation = ObjectAnimator.ofFloat(seatPokerView, "rotationY", 180, 0);
                    yTranslation.setDuration(500);
                    SeatPokerView finalSeatView1 = seatView;
                    yTranslation.addUpdateListener(animation ->
                    {
                        if (finalSeatView1 != null && !finalSeatView1.isOwner())
                        {
                            if (animation.getCurrentPlayTime() >= 250 && finalSeatView1.baskIsShow())
                            {
                                finalSeatView1.hideBack();
                            }
                        }
                    });

                    AnimatorSet set = new AnimatorSet();
                    set.playTogether(xTranAnimator, yTranAnimator);
                    set.setDuration(TRANS_ANIMATION_TIME);
                    set.addListener(mListener);

                    AnimatorSet set2 = new AnimatorSet();
                    // The flip is appended only for non-owner cards. Owner cards just play the
                    // movement set.
                    if (finalSeatView1 != null && !finalSeatView1.isOwner())
                    {
                        set2.playSequentially(set, yTranslation);
                    }
                    else
                    {
                        set2.play(set);
                    }
                    set2.start();
                }
            }, 200);
        }
    }

    /**
     * Deals the first two cards flying in from fromView. Existing child views are kept and only
     * mPokers is reset, so for a fresh row removeAllPokers has to run first.
     */
    public void showStartCard(Pair<Poker, Poker> pairPoker, boolean isHost, View fromView)
    {
        if (fromView == null)
        {
            showStartCard(pairPoker, isHost);
        }
        else
        {
            List<View> list = new ArrayList<>();
            mPokers.clear();
            mPokers.add(pairPoker.first);
            SeatPokerView pokerView = createPokerView(pairPoker.first);
            addView(pokerView, createParams());
            list.add(pokerView);

            // For the host, the second card is a placeholder view with a null poker that is not
            // recorded in mPokers. showHiddenCard(Poker) later fills that slot.
            if (isHost)
            {
                SeatPokerView seatPokerView = createPokerView(null);
                addView(seatPokerView, createParams());
                list.add(seatPokerView);
            }
            else
            {
                mPokers.add(pairPoker.second);
                SeatPokerView pokerView1 = createPokerView(pairPoker.second);
                addView(pokerView1, createParams());
                list.add(pokerView1);
            }
            startInitAnimation(list, true, fromView);
        }
    }

    /**
     * Same as the variant with a source view, but the cards fade in and spread from the left edge
     * instead of flying.
     */
    public void showStartCard(Pair<Poker, Poker> pairPoker, boolean isHost)
    {
        List<View> list = new ArrayList<>();
        mPokers.clear();
        mPokers.add(pairPoker.first);
        SeatPokerView pokerView = createPokerView(pairPoker.first);
        addView(pokerView, createParams());
        list.add(pokerView);

        if (isHost)
        {
            SeatPokerView seatPokerView = createPokerView(null);
            addView(seatPokerView, createParams());
            list.add(seatPokerView);
        }
        else
        {
            mPokers.add(pairPoker.second);
            SeatPokerView pokerView1 = createPokerView(pairPoker.second);
            addView(pokerView1, createParams());
            list.add(pokerView1);
        }
        startInitAnimation(list, true);
    }


    /**
     * Deals cardCount placeholder cards, with none recorded in mPokers. Passing false makes the
     * spread run from the right, so with three cards at 55 px, card 1 goes to 55, card 0 to 110
     * and card 2 stays at 0, drawn on top.
     */
    public void showHostCard(int cardCount)
    {
        mPokers.clear();
        removeAllViews();
        List<View> list = new ArrayList<>();
        // A count of 0 creates no views. The fade then runs over nothing, getChildAt(0) is null,
        // nothing slides and the listener never fires.
        for (int i = 0; i < cardCount; i++)
        {
            SeatPokerView pokerView = createPokerView(null);
            addView(pokerView, createParams());
            list.add(pokerView);
        }

        startInitAnimation(list, false);
    }

    /**
     * Replaces the whole row with the given cards and fades them in before spreading them like
     * startInitAnimation.
     */
    public void showBullStartCard(List<Poker> pokers)
    {
        mPokers.clear();
        mPokers.addAll(pokers);
        removeAllViews();
        List<View> list = new ArrayList<>();
        for (Poker poker : pokers)
        {
            SeatPokerView pokerView = createPokerView(poker);
            addView(pokerView, createParams());
            list.add(pokerView);
        }
        startBullInitAnimation(list, true);
    }

    /**
     * Same fade-and-spread as startInitAnimation(list, isShow), but the whole setup is wrapped in
     * a try block.
     */
    private void startBullInitAnimation(List<View> list, boolean isShow)
    {
        try
        {
            ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
            alphaAnimator.setDuration(100);
            alphaAnimator.addUpdateListener(animation ->
            {
                float animatedValue = (float) animation.getAnimatedValue();
                for (View view : list)
                {
                    view.setAlpha(animatedValue);
                }
            });
            alphaAnimator.addListener(new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    try
                    {
                        if (getChildAt(0) != null)
                        {
                            // The card width is read when the fade ends, not when the views are
                            // added.
                            float xTrans = getChildAt(0).getWidth() * xDeltaRatio;
                            ValueAnimator xTranAnimator = ValueAnimator.ofFloat(0, xTrans);
                            xTranAnimator.addUpdateListener(animation1 ->
                            {
                                float animatedValue = (float) animation1.getAnimatedValue();
                                int sumWidth = 0;
                                if (isShow)
                                {
                                    for (int i = 1; i < list.size(); i++)
                                    {
                                        View view = list.get(i);
                                        // sumWidth is an int, so each compound add truncates. At
                                        // an animated value of 27.5, card 1 gets (int) 27.5 = 27
                                        // and card 2 gets (int)(27 + 27.5) = 54. The final value
                                        // 55.0 gives 55, 110 and 165.
                                        sumWidth += animatedValue;
                                        view.setTranslationX(sumWidth);
                                    }
                                }
                                else
                                {
                                    for (int i = list.size() - 2; i >= 0; i--)
                                    {
                                        View view = list.get(i);
                                        sumWidth += animatedValue;
                                        view.setTranslationX(sumWidth);
                                    }
                                }
                            });

                            xTranAnimator.addListener(mListener);
                            xTranAnimator.start();
                        }
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
            alphaAnimator.start();

        }
        catch (Exception e)
        {
            e.printStackTrace();
        }


    }

    /**
     * Clears the row, then deals every card and flies them in from fromView. A null fromView falls
     * back to a fade and spread.
     */
    public void showStartCard(List<Poker> pokers, View fromView)
    {
        removeAllViews();
        mPokers.clear();
        mPokers.addAll(pokers);

        List<View> list = new ArrayList<>();
        for (Poker poker : pokers)
        {
            SeatPokerView pokerView = createPokerView(poker);
            addView(pokerView, createParams());
            list.add(pokerView);
        }

        startInitAnimation(list, true, fromView);
    }

    /**
     * Fades all listed cards in over 100 ms, then spreads them over the default duration. With
     * isShow true, card i ends at i times the spacing and card 0 stays put. With false, the
     * spacing runs from the second-to-last card down to card 0, and the last card stays put.
     */
    private void startInitAnimation(List<View> list, boolean isShow)
    {
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
        alphaAnimator.setDuration(100);
        alphaAnimator.addUpdateListener(animation ->
        {
            float animatedValue = (float) animation.getAnimatedValue();
            for (View view : list)
            {
                view.setAlpha(animatedValue);
            }
        });
        alphaAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                try
                {
                    // With no children the slide is skipped, so the shared listener never fires.
                    if (getChildAt(0) != null)
                    {
                        float xTrans = getChildAt(0).getWidth() * xDeltaRatio;
                        ValueAnimator xTranAnimator = ValueAnimator.ofFloat(0, xTrans);
                        xTranAnimator.addUpdateListener(animation1 ->
                        {
                            float animatedValue = (float) animation1.getAnimatedValue();
                            int sumWidth = 0;
                            if (isShow)
                            {
                                // Offsets accumulate, so at the end card i sits at about i *
                                // xTrans, for example 55, 110 and 165 px for cards 1 to 3.
                                for (int i = 1; i < list.size(); i++)
                                {
                                    View view = list.get(i);
                                    sumWidth += animatedValue;
                                    view.setTranslationX(sumWidth);
                                }
                            }
                            else
                            {
                                for (int i = list.size() - 2; i >= 0; i--)
                                {
                                    View view = list.get(i);
                                    sumWidth += animatedValue;
                                    view.setTranslationX(sumWidth);
                                }
                            }
                        });
                        xTranAnimator.addListener(mListener);
                        xTranAnimator.start();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        alphaAnimator.start();
    }

    /**
     * Deals a new row. Face-down cards overlap using the usual ratio, while face-up cards are laid
     * side by side with a gap.
     */
    public void showFightingStartCard(List<Poker> pokers, boolean isHidden)
    {
        mPokers.clear();
        mPokers.addAll(pokers);
        removeAllViews();
        List<View> list = new ArrayList<>();
        for (Poker poker : pokers)
        {
            SeatPokerView pokerView = createPokerView(poker);
            if (isHidden)
            {
                pokerView.showBack();
            }
            addView(pokerView, createParams());
            list.add(pokerView);
        }

        if (isHidden)
        {
            startInitAnimation(list, true);
        }
        else
        {
            startSpacingPokersAnimation(list, true);
        }

    }

    /**
     * Same fade-then-spread as startInitAnimation, but the step is a full card width plus 8 px, so
     * cards do not overlap. With 100 px cards the offsets are 108 and 216.
     */
    private void startSpacingPokersAnimation(List<View> list, boolean isShow)
    {
        ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
        alphaAnimator.setDuration(100);
        alphaAnimator.addUpdateListener(animation ->
        {
            float animatedValue = (float) animation.getAnimatedValue();
            for (View view : list)
            {
                view.setAlpha(animatedValue);
            }
        });
        alphaAnimator.addListener(new AnimatorListenerAdapter()
        {
            @Override
            public void onAnimationEnd(Animator animation)
            {
                try
                {
                    if (getChildAt(0) != null)
                    {
                        float xTrans = getChildAt(0).getWidth() + 8;

                        ValueAnimator xTranAnimator = ValueAnimator.ofFloat(0, xTrans);
                        xTranAnimator.addUpdateListener(animation1 ->
                        {
                            float animatedValue = (float) animation1.getAnimatedValue();
                            int sumWidth = 0;
                            if (isShow)
                            {
                                for (int i = 1; i < list.size(); i++)
                                {
                                    View view = list.get(i);
                                    sumWidth += animatedValue;
                                    view.setTranslationX(sumWidth);
                                }
                            }
                            else
                            {
                                for (int i = list.size() - 2; i >= 0; i--)
                                {
                                    View view = list.get(i);
                                    sumWidth += animatedValue;
                                    view.setTranslationX(sumWidth);
                                }
                            }
                        });
                        xTranAnimator.addListener(mListener);
                        xTranAnimator.start();
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
        });
        alphaAnimator.start();
    }

    /**
     * Flies the dealt cards in from fromView. After a 100 ms fade, the moving cards travel in x
     * and y together, and only when y ends does each one flip from 180 to 0 degrees over 500 ms. A
     * null fromView uses the plain fade and spread.
     */
    private void startInitAnimation(List<View> list, boolean isShow, View fromView)
    {
        if (fromView == null)
        {
            startInitAnimation(list, isShow);
        }
        else
        {
            ValueAnimator alphaAnimator = ValueAnimator.ofFloat(0, 1);
            alphaAnimator.setDuration(100);
            alphaAnimator.addUpdateListener(animation ->
            {
                float animatedValue = (float) animation.getAnimatedValue();
                for (View view : list)
                {
                    view.setAlpha(animatedValue);
                }
            });
            alphaAnimator.addListener(new AnimatorListenerAdapter()
            {
                @Override
                public void onAnimationEnd(Animator animation)
                {
                    try
                    {
                        // If there are no children, getChildAt(0) is null, the catch prints the
                        // failure, nothing moves and the callback is never fired.
                        float xTrans = getChildAt(0).getWidth() * xDeltaRatio;
                        View firstView = getChildAt(0);
                        int[] fromPos = new int[2];
                        fromView.getLocationOnScreen(fromPos);
                        int[] myPos = new int[2];
                        // All cards start at the same spot before they are translated, so the
                        // first card's screen position stands for every moving card.
                        firstView.getLocationOnScreen(myPos);
                        int fromX = fromPos[0] - myPos[0];
                        int fromY = fromPos[1] - myPos[1] + (fromView.getHeight() / 3);

                        // Every card from index 1 starts at fromX and ends at i times xTrans, as
                        // in startInitAnimation. Card 0 is not moved in x, y or rotation.
                        ValueAnimator xTranAnimator = ValueAnimator.ofFloat(fromX, xTrans);
                        xTranAnimator.addUpdateListener(animation1 ->
                        {
                            // The fraction is used rather than the animated value so that each
                            // card runs between its own endpoints. With fromX 200, xTrans 55 and a
                            // fraction of 0.5, card 1 is at 127.5 and card 2 at 155.
                            float fraction = animation1.getAnimatedFraction();
                            int sumWidth = 0;
                            if (isShow)
                            {
                                for (int i = 1; i < list.size(); i++)
                                {
                                    View view = list.get(i);
                                    sumWidth += xTrans;
                                    view.setTranslationX(fromX + (sumWidth - fromX) * fraction);
                                }
                            }
                            else
                            {
                                for (int i = list.size() - 2; i >= 0; i--)
                                {
                                    View view = list.get(i);
                                    sumWidth += xTrans;
                                    view.setTranslationX(fromX + (sumWidth - fromX) * fraction);
                                }
                            }
                        });
                        xTranAnimator.addListener(mListener);
                        xTranAnimator.start();


                        // Moving non-owner cards show their back before the flip so they travel
                        // face-down. Cards whose back is already showing are left alone.
                        if (isShow)
                        {
                            for (int i = 1; i < list.size(); i++)
                            {
                                View view = list.get(i);
                                if (view instanceof SeatPokerView)
                                {
                                    SeatPokerView seatView = (SeatPokerView) view;
                                    if (!seatView.isOwner() && !seatView.baskIsShow())
                                    {
                                        seatView.showBack();
                                    }
                                }
                            }
                        }
                        else
                        {
                            for (int i = list.size() - 2; i >= 0; i--)
                            {
                                View view = list.get(i);
                                if (view instanceof SeatPokerView)
                                {
                                    SeatPokerView seatView = (SeatPokerView) view;
                                    if (!seatView.isOwner() && !seatView.baskIsShow())
                                    {
                                        seatView.showBack();
                                    }
                                }
                            }
                        }
                        // Moves the same cards from the source height down to 0 with the default
                        // duration, alongside the x animator. Its end, not the x animator's,
                        // starts the flip.
                        ValueAnimator yTransAnimator = ValueAnimator.ofFloat(fromY, 0);
                        yTransAnimator.addUpdateListener(valueAnimator ->
                        {
                            float animatedValue = (float) valueAnimator.getAnimatedValue();
                            if (isShow)
                            {
                                for (int i = 1; i < list.size(); i++)
                                {
                                    View view = list.get(i);
                                    view.setTranslationY(animatedValue);
                                }
                            }
                            else
                            {
                                for (int i = list.size() - 2; i >= 0; i--)
                                {
                                    View view = list.get(i);
                                    view.setTranslationY(animatedValue);
                                }
                            }
                        });
                        yTransAnimator.addListener(new AnimatorListenerAdapter()
                        {
                            @Override
                            public void onAnimationStart(Animator animator)
                            {

                            }

                            @Override
                            public void onAnimationEnd(Animator animator)
                            {
                                ValueAnimator yRotation = ValueAnimator.ofFloat(180, 0);
                                yRotation.setDuration(500);
                                yRotation.addUpdateListener(rotationAnimation ->
                                {
                                    float animatedValue = (float) rotationAnimation.getAnimatedValue();
                                    if (isShow)
                                    {
                                        for (int i = 1; i < list.size(); i++)
                                        {
                                            View view = list.get(i);
                                            view.setRotationY(animatedValue);

                                            if (view instanceof SeatPokerView)
                                            {
                                                SeatPokerView seatView = (SeatPokerView) view;
                                                if (seatView != null && !seatView.isOwner())
                                                {
                                                    // At the 250 ms mark, the turn is edge-on under the
                                                    // default interpolator, so the back is hidden there
                                                    // and the face shows for the rest of the turn.
                                                    if (rotationAnimation.getCurrentPlayTime() >= 250 && seatView.baskIsShow())
                                                    {
                                                        seatView.hideBack();
                                                    }
                                                }
                                            }

                                        }
                                    }
                                    else
                                    {
                                        for (int i = list.size() - 2; i >= 0; i--)
                                        {
                                            View view = list.get(i);
                                            view.setRotationY(animatedValue);

                                            if (view instanceof SeatPokerView)
                                            {
                                                SeatPokerView seatView = (SeatPokerView) view;
                                                if (seatView != null && !seatView.isOwner())
                                                {
                                                    if (rotationAnimation.getCurrentPlayTime() >= 250 && seatView.baskIsShow())
                                                    {
                                                        seatView.hideBack();
                                                    }
                                                }
                                            }
                                        }

                                    }
                                });
                                yRotation.start();
                            }

                            @Override
                            public void onAnimationCancel(Animator animator)
                            {

                            }

                            @Override
                            public void onAnimationRepeat(Animator animator)
                            {

                            }
                        });
                        yTransAnimator.start();
                    }
                    catch (Exception e)
                    {
                        e.printStackTrace();
                    }
                }
            });
            alphaAnimator.start();
        }
    }

    /**
     * Delegates to showHostCard, so it behaves exactly the same.
     */
    public void showTexasHostCard(int cardCount)
    {
        showHostCard(cardCount);
    }

    /**
     * 计算新卡片的平移距离：已有卡片宽度之和乘以 xDeltaRatio
     */
    private int getLeftTranDelta()
    {
        // The cast truncates. Three 101 px cards at 0.55 give 303 * 0.55 = 166.65, which becomes
        // 166.
        int xDelta = 0;
        for (int i = 0; i < getChildCount(); i++)
        {
            View view = getChildAt(i);
            xDelta += view.getWidth();
        }

        return (int) (xDelta * xDeltaRatio);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec)
    {
        // super measures the children, and its size is then replaced by the summed child widths
        // and the tallest child height, without consulting the specs. Translation is not part of
        // measurement, so three 100 px cards measure 300 px wide even when spread only 210 px.
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        int width = 0;
        int height = 0;
        for (int i = 0; i < getChildCount(); i++)
        {
            View view = getChildAt(i);
            width += view.getMeasuredWidth();
            if (i < getChildCount() - 1)
            {
                // Ends as the width of all children except the last, for example 200 for three 100
                // px cards.
                mleftDelta = width;
            }
            if (view.getMeasuredHeight() > height)
            {
                height = view.getMeasuredHeight();
            }
        }
        setMeasuredDimension(width, height);
    }

    private SeatPokerView createPokerView(Poker poker)
    {
        SeatPokerView seatPokerView;
        // FightingPokerView can be stored as a SeatPokerView, so both kinds share the code path
        // below. A null poker gives a placeholder card.
        if (mIsChildBig)
        {
            seatPokerView = new FightingPokerView(getContext());
        }
        else
        {
            seatPokerView = new SeatPokerView(getContext());
        }
        seatPokerView.setPoker(poker);
        return seatPokerView;
    }

    private LayoutParams createParams()
    {
        // FrameLayout places children with no gravity at the top-left, so every card starts at the
        // same origin and is positioned only by translation.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
        params.setMargins(0, 0, 0, 0);
        return params;
    }


    /**
     * Counts mPokers, not the views. After a host deal there are two cards on screen but this
     * returns 1, because the placeholder is not recorded.
     */
    public int getCurrentShowPokerSize()
    {
        return mPokers.size();
    }

    /**
     * Removes every card view and resets the data list. Animations or delayed runnables already
     * started keep their own references to the removed views.
     */
    public void removeAllPokers()
    {
        removeAllViews();
        mPokers.clear();
        mPokers = new ArrayList<>();
    }
}
