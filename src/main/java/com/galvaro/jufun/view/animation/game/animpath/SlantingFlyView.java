/*
 * Shows a burst of like icons that fly diagonally off the screen while fading. The constructor
 * adds 40 invisible AnimatedImageviews, each with a random drawable. startAnimation builds up to 8
 * template animators, clones one per view with start times 20 ms apart, and queues them as
 * holders. A Handler then polls every 50 ms and starts each holder whose time has passed until the
 * list is empty. Pending polls are dropped when the view detaches.
 */
package com.galvaro.jufun.view.animation.game.animpath;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;

import com.galvaro.jufun.R;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.animation.game.PieceCoinView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.List;
import java.util.Random;

/**
 * The type Slanting fly view.
 * 用来设置飞出点赞的flyView
 */
public class SlantingFlyView extends FrameLayout {

    private static final String TAG = SlantingFlyView.class.getSimpleName();

    /**
     * totalCount sets how many views and holders exist; batch is the number of distinct path
     * templates, reused in turn through i % batch.
     */
    private int totalCount = 40;
    private int batch = 8;
    private List<ObjectAnimator> animators = new ArrayList<>(batch);
    private List<AnimatedImageview> views = new ArrayList<>(totalCount);
    private List<AnimatorHolder> holders = new ArrayList<>(totalCount);
    private Random random = new Random();


    /**
     * Base start y for left-edge paths and base start x for top-edge paths. Each is picked on
     * first use, while still 0, and then kept.
     */
    private int mRandomY;
    private int mRandomX;

    private List<Integer> drawablesResIdList = Arrays.asList(
            R.drawable.icon_like_01,
            R.drawable.icon_like_02,
            R.drawable.icon_like_03,
            R.drawable.icon_like_04,
            R.drawable.icon_like_05,
            R.drawable.icon_like_06,
            R.drawable.icon_like_07,
            R.drawable.icon_like_08,
            R.drawable.icon_like_09,
            R.drawable.icon_like_10,
            R.drawable.icon_like_11
    );


    //handler的作用是延时开始
    private static final int MSG_START = 1;
    /**
     * The no-argument Handler constructor binds this handler to the looper of the thread that
     * builds the view, which is where the animators get started.
     */
    private final Handler animatorHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == MSG_START) {
                boolean hasAnimatorIdle = startAnotherAnimator();
                if (!hasAnimatorIdle) { //还有未开始的动画 50ms后再检查
                    // The handler re-posts itself until every holder has started; with 20 ms
                    // spacing, each 50 ms tick starts about two or three views.
                    sendEmptyMessageDelayed(MSG_START, 50);
                }
            }
        }
    };

    /**
     * Instantiates a new Slanting fly view.
     *
     * @param context the context
     * @param attrs   the attrs
     * @param defStyleAttr the default style attribute
     */
    public SlantingFlyView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView();
    }

    /**
     * Instantiates a new Slanting fly view.
     *
     * @param context the context
     */
    public SlantingFlyView(Context context) {
        this(context, null);
    }

    /**
     * Instantiates a new Slanting fly view.
     *
     * @param context the context
     * @param attrs   the attrs
     */
    public SlantingFlyView(Context context, AttributeSet attrs) {
        this(context, attrs, -1);
    }

    private void initView() {
        addAllViews();
    }

    /**
     * Sets drawables res id list.
     * 设置想要飞起的drawablesRedId
     *
     * @param drawablesResIdList the drawables res id list
     */
    public void setDrawablesResIdList(List<Integer> drawablesResIdList) {
        this.drawablesResIdList = drawablesResIdList;
    }

    /**
     * Add all animators.
     * 添加所有的动画信息
     */
    public void addAllAnimators() {
        // Type i % 8 picks a template. The first 8 iterations build one each, using views.get(0)
        // only as a placeholder target, and later iterations reuse them. Every holder gets a clone
        // retargeted to views.get(i).
        for (int i = 0; i < totalCount; i++) {
            int typeRandom = i % batch;
            final ObjectAnimator animator;
            if (animators.size() > typeRandom) {//有可以复制的
                animator = animators.get(typeRandom);
            } else {
                animator = buildRandomAnimator(views.get(0), typeRandom);
                animators.add(animator);
            }
            AnimatorHolder holder = new AnimatorHolder();
            // Start times run from now to now + 780 ms for i = 39. Holders are appended in
            // ascending startTime, which startAnotherAnimator relies on to stop at the first one
            // not yet due.
            holder.startTime = SystemClock.uptimeMillis() + i * 20;
            // The clone gives each view its own animator, so setting its target leaves the shared
            // template untouched.
            ObjectAnimator cloneAnimator = animator.clone();
            cloneAnimator.setTarget(views.get(i));
            holder.animator = cloneAnimator;
            holder.hasStarted = false;
            holders.add(holder);
        }
    }


    private ObjectAnimator buildRandomAnimator(View view, int type) {
        ObjectAnimator animator;
        // Types 0–3 enter from the left edge (x -100) at stepped heights, and types 4–7 from the
        // top edge (y -100) at stepped x positions; all head for past the bottom-right corner.
        if (type < 4) {
            animator = buildLinearAnimator(view, type);
        } else {
            animator = buildTopAnimator(view, type);
        }
        return animator;
    }

    private ObjectAnimator buildLinearAnimator(View view, int type) {
        float toY = getY(type);
        final PieceCoinView.FPoint startStraight = new PieceCoinView.FPoint(-100, toY);
        return AnimatorFactory
                .buildSkewAnimator(view, "Translation",
                        startStraight);
    }

    private ObjectAnimator buildTopAnimator(View view, int type) {
        float startX = getX(type);
        final PieceCoinView.FPoint startStraight = new PieceCoinView.FPoint(startX, -100);
        return AnimatorFactory
                .buildSkewAnimator(view, "Translation",
                        startStraight);
    }


    private int getY(int type) {
        // The first call, with mRandomY still 0, picks the base and returns it unshifted. Type 0
        // is built first, and its offset would be 0 anyway.
        if (mRandomY <= 0) {
            mRandomY = (int) getRandomY();
            return mRandomY;
        }
        // Each type step raises the start by 60 dp. With mRandomY 1200px, type 2 and 3px per dp, y
        // is 1200 - 360 = 840.
        return mRandomY - SystemUtils.dpToPx((type % 4) * 60);
    }

    private int getX(int type) {
        if (mRandomX <= 0) {
            mRandomX = (int) getRandomX();
            return mRandomX;
        }
        // Mirror of getY: each step moves the top-edge start 60 dp to the right, so types 4–7
        // spread up to 180 dp from mRandomX.
        return mRandomX + SystemUtils.dpToPx((type % 4) * 60);
    }

    private float getRandomY() {
        int maxHeight = DisplayUtils.getScreenHeight(getContext());
        int minHeight = maxHeight / 2;
        float starty = (float) (Math.random() * maxHeight);
        // The result lies between a third of the screen height and the full height. On a 1920px
        // screen minHeight is 960, so any draw below 640 becomes 640.
        starty = Math.max(minHeight * 2 / 3, Math.min(starty, maxHeight));
        return starty;
    }


    private float getRandomX() {
        int minHeight = SystemUtils.dpToPx(15f);
        int maxWidth = DisplayUtils.getScreenWidth(getContext());
        float startX = (float) Math.random() * maxWidth / 2f;
        // The result is clamped to between 15 dp and a third of the width. On a 1080px screen the
        // draw covers 0–540, and anything above 360 becomes 360.
        startX = Math.max(minHeight, Math.min(startX, maxWidth / 3));
        return startX;
    }

    private void addAllViews() {
        for (int i = 0; i < totalCount; i++) {
            final AnimatedImageview animatedImageview = new AnimatedImageview(getContext());
            animatedImageview.setImageResource(drawablesResIdList.get(random.nextInt(drawablesResIdList.size())));
            LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT,
                    LayoutParams.WRAP_CONTENT);
            // Views stay invisible until their animator first calls setTranslation, so views still
            // waiting are not drawn at the origin.
            animatedImageview.setVisibility(View.INVISIBLE);
            views.add(animatedImageview);
            addView(animatedImageview, params);
        }
    }


    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Removes pending MSG_START polls so no further holders start after detach; animators
        // already running are not touched here.
        animatorHandler.removeCallbacksAndMessages(null);
    }

    private boolean startAnotherAnimator() {
        boolean isAllStarted = true;
        Iterator<AnimatorHolder> iterator = holders.iterator();
        // Each due holder is started and removed, and the loop breaks at the first holder not yet
        // due, reporting false so the handler polls again.
        while (iterator.hasNext()) {
            AnimatorHolder holder = iterator.next();
            // The comparison is strict, so a holder is due only once uptime has passed its
            // startTime, and the immediate first poll may start none.
            if (SystemClock.uptimeMillis() > holder.startTime) {
                if (!holder.hasStarted) {
                    holder.animator.start();
                    holder.hasStarted = true;
                }
                iterator.remove();
            } else {
                //更新状态 下次在继续比较
                isAllStarted = false;
                break;
            }
        }
        return isAllStarted;
    }

    /**
     * Start animation.
     * 开始动画时从这里开始的
     */
    public void startAnimation() {
        // The first message starts the animators whose time has come; later ones follow
        addAllAnimators();
        // The first poll runs on the next handler pass. Calling this again appends 40 more holders
        // that reuse the same templates and views.
        animatorHandler.sendEmptyMessage(MSG_START);
    }

    /**
     * Pairs a cloned animator with its scheduled uptime. hasStarted guards against a second start,
     * although holders are removed right after starting.
     */
    private class AnimatorHolder {
        ObjectAnimator animator;
        boolean hasStarted;
        long startTime;
    }

}
