/*
 * Animates 40 small like-icon sprites that fly across the canvas in staggered waves. The
 * constructor decodes one randomly picked bitmap for each sprite. startFly cancels any running
 * animators, builds up to eight template ObjectAnimators (the first four start left of the screen,
 * the rest above it), and clones them in turn onto every sprite with start times 20 ms apart. A
 * Handler then starts each clone once its time has passed, and present draws whatever positions
 * and alpha the animators have written into the sprites; update and clearDrawingAnimation do
 * nothing.
 */
package com.galvaro.jufun.animation;

import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.os.Handler;
import android.os.Message;
import android.os.SystemClock;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.animation.game.PieceCoinView;
import com.galvaro.jufun.view.animation.game.animpath.AnimatorFactory;
import com.galvaro.jufun.view.animation.game.animpath.PathPoint;
import com.galvaro.jufun.view.animation.game.animpath.SlantingFlyView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Random;

public class SlantingFlyAnimation implements AnimationInterface {
    private static final String TAG = SlantingFlyView.class.getSimpleName();





    private Paint drawPaint;

    /**
     * 飞行动画开始消息
     */
    private static final int MSG_START = 1;

    /**
     * Sprites, holders and clones all number totalCount, and sprite i reuses template i % batch,
     * so with 40 and 8 each template is cloned five times.
     */
    private int totalCount = 40; // 漫天雪花个数
    private int batch = 8; // 先准备8个动画、然后循环使用这些动画

    /**
     * 可选用的动画集合
     */
    private List<ObjectAnimator> animators = new ArrayList<>(batch);

    /**
     * 漫天飞舞的图片List
     */
    private List<Slanting> slantingList = new ArrayList<>(totalCount);

    /**
     * 保存动画和其开始时间的Holder
     */
    private List<AnimatorHolder> holders = new ArrayList<>(totalCount);

    /**
     * 判断是否所有飞扬都结束了
     */
    private boolean allSlantingFlayOver;

    /**
     * Only picks which bitmap each sprite gets; flight positions use Math.random instead.
     */
    private Random random = new Random();

    /**
     * Base offsets are picked on first use and kept for this instance; 0 means not yet picked.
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
            R.drawable.icon_like_11);

    /**
     * 开启动画的handler
     */
    private final Handler animatorHandler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            // The no-argument Handler constructor ties these messages to the looper of the thread
            // that created this object.
            switch (msg.what) {
                case MSG_START:
                    // start another animator
                    if (!startAnotherAnimator()) {
                        // Keeps polling every 50 ms until every clone has started; the last clone
                        // is due 780 ms after startFly, so this takes about sixteen polls.
                        sendEmptyMessageDelayed(MSG_START, 50);
                    }
                    break;

            }
        }
    };

    public SlantingFlyAnimation() {
        init();
    }

    private final void init() {
        drawPaint = new Paint();

        // Stays true until the first startFly, so present draws nothing before any sprite has a
        // path.
        allSlantingFlayOver = true;

        initView();
    }


    @Override
    public final void clearDrawingAnimation() {
    }

    @Override
    public final void update(float deltaTime) {
    }

    @Override
    public final void present(Canvas canvas, float deltaTime) {
        if (!allSlantingFlayOver) {
            for (Slanting slanting : slantingList) {
                // Coordinates start at 0 and change only once an animator runs, so this skips
                // sprites that have not started as well as any at or past the top or left edge.
                if (slanting.x > 0 && slanting.y > 0) {
                    drawPaint.setAlpha((int) (slanting.alpha * 255));
                    canvas.drawBitmap(slanting.bitmap, slanting.x, slanting.y, drawPaint);
                }
            }
        }

    }


    private void initView() {
        // load images
        addAllViews();
    }

    /**
     * 开始飞行
     */
    public void startFly() {
        // Drops any pending poll so an old run cannot start clones while the holder list is
        // rebuilt.
        animatorHandler.removeMessages(MSG_START);
        // Copying before clearing lets the old animators be cancelled on the update thread while
        // the new set is built here.
        final List<AnimatorHolder> oldHolders = new ArrayList<>(holders);
        holders.clear();
        AnimationUpdateThreadHandler.post(new Runnable() {
            @Override
            public void run() {
                for (AnimatorHolder oldHolder : oldHolders) {
                    oldHolder.animator.cancel();
                }
            }
        });
        // The new holders must exist before the first MSG_START, because startAnotherAnimator
        // walks this list.
        addAllAnimators();
        animatorHandler.sendEmptyMessage(MSG_START);
        allSlantingFlayOver = false;
    }

    /**
     * 组装所有动画,对于n个任务的集合，如果只指定了m个动画的话，就循环使用这m个动画
     */
    public void addAllAnimators() {

        for (int i = 0; i < totalCount; i++) {

            int bucketIndex = i % batch;// 第bucketIndex个动画

            ObjectAnimator animator;
            // The animators list is never cleared, so only the first startFly builds templates and
            // later runs replay the same paths.
            if (animators.size() > bucketIndex) {// 已经添加过了这个动画就不必添加了
                animator = animators.get(bucketIndex);
            } else {// 循环使用这几个动画
                // Any sprite serves as the template's target, since each clone is retargeted
                // below.
                animator = buildRandomAnimator(slantingList.get(0), bucketIndex);
                animators.add(animator);
            }

            // 把animator包装一下，存放一些状态
            AnimatorHolder holder = new AnimatorHolder();
            // Sprite i is due i*20 ms from now: sprite 0 at once, sprite 39 after 780 ms.
            holder.startTime = SystemClock.uptimeMillis() + i * 20; // 几个图片依次开始
            ObjectAnimator cloneAnimator = animator.clone();
            cloneAnimator.setTarget(slantingList.get(i));
            holder.animator = cloneAnimator;
            holder.hasStarted = false;
            holders.add(holder);
        }
    }

    /**
     * 构造动画：index小于4时水平平移，否则从上方垂直平移
     */
    private ObjectAnimator buildRandomAnimator(Slanting slanting, int index) {

        return index < 4 ? buildLinearAnimator(slanting, index) : buildTopAnimator(slanting, index);

    }

    /**
     * 构造对象平移动画，全是水平平移
     */
    private ObjectAnimator buildLinearAnimator(Slanting slanting, int index) {
        float randomY = getY(index);

        // Starts 100 px left of the screen at the height chosen by getY.
        PieceCoinView.FPoint startStraight = new PieceCoinView.FPoint(-100, randomY);

        return AnimatorFactory.buildSkewAnimator(slanting, "Translation", startStraight);
    }


    /**
     * 构造对象平移动画，全是垂直平移向下
     */
    private ObjectAnimator buildTopAnimator(Slanting slanting, int index) {
        float randomX = getX(index);

        // Starts 100 px above the screen at the column chosen by getX.
        PieceCoinView.FPoint startStraight = new PieceCoinView.FPoint(randomX, -100);

        return AnimatorFactory.buildSkewAnimator(slanting, "Translation", startStraight);
    }

    private int getY(int index) {
        int floatY;
        // Index 0 picks the base height; the other indexes step upward by 60 dp per index mod 4,
        // so index 3 sits 180 dp above the base.
        if (mRandomY <= 0) {
            mRandomY = (int) getRandomY();
            floatY = mRandomY;
        } else {
            floatY = mRandomY - SystemUtils.dpToPx((index % 4) * 60);
        }

        return floatY;
    }

    private int getX(int index) {
        int floatX;
        if (mRandomX <= 0) {
            mRandomX = (int) getRandomX();
            floatX = mRandomX;
        } else {
            // Index 4 sets the base column; indexes 5, 6 and 7 sit 60, 120 and 180 dp to its
            // right.
            floatX = mRandomX + SystemUtils.dpToPx((index % 4) * 60);
        }

        return floatX;
    }

    private float getRandomY() {
        int totalH = SystemUtils.getScreenHeightPx();
        int minY = totalH / 2;
        float randomY = (float) (Math.random() * totalH);
        // Clamps between a third of the screen height and the full height: on a 1920 px screen
        // minY*2/3 is 640, so a random 300 becomes 640 and 1500 stays.
        return Math.max(minY * 2 / 3, Math.min(randomY, totalH));
    }

    private float getRandomX() {
        int marginX = SystemUtils.dpToPx(15.0F);
        int totalW = SystemUtils.getScreenWidthPx();
        float randomX = (float) Math.random() * totalW / 2.0F;
        // Keeps the column between a 15 dp margin and a third of the width: on a 1080 px screen a
        // random 500 becomes 360.
        return Math.max(marginX, Math.min(randomX, totalW / 3));
    }

    /**
     * 添加所有View，每个View对应加一个
     */
    private void addAllViews() {
        Resources resources = KratosApplication.getAppContext().getResources();
        for (int i = 0; i < totalCount; i++) {

            Slanting slanting = new Slanting();
            int resId = drawablesResIdList.get(random.nextInt(drawablesResIdList.size()));
            slanting.bitmap = BitmapFactory.decodeResource(resources, resId);

            slantingList.add(slanting);

        }
    }

    /**
     * 启动到达开始时间的动画，若所有动画都启动过，则返回true
     */
    private boolean startAnotherAnimator() {
        // Holders are in rising startTime order, so the first one not yet due means none after it
        // are, and the scan stops there.
        boolean isAllStarted = true;
        for (final AnimatorHolder holder : holders) {
            if (SystemClock.uptimeMillis() > holder.startTime) {
                if (!holder.hasStarted) {
                    AnimationUpdateThreadHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            holder.animator.start();
                        }
                    });
                    // Marked here at once, so later polls skip this holder even before the posted
                    // start has run.
                    holder.hasStarted = true;
                }
            } else {
                isAllStarted = false;
                break;
            }
        }

        return isAllStarted;
    }

    /**
     * 描述每一个Slanting的信息
     */
    private static class Slanting {
        Bitmap bitmap;
        float x;
        float y;
        float alpha;

        /**
         * Takes position and alpha from a path point; alpha is replaced only when the point's
         * alpha is below 1, otherwise the previous value stays.
         */
        public void setTranslation(PathPoint loc) {
            x = loc.getmX(); // 位置
            y = loc.getmY();
            if (loc.getmAlpha() < 1) {
                alpha = loc.getmAlpha();  // 透明度
            }


        }
    }

    /**
     * 对于每个动画，其有一个开始时间
     */
    private class AnimatorHolder {
        /**
         * Absolute SystemClock.uptimeMillis time, checked in startAnotherAnimator.
         */
        long startTime; // 动画开始时间
        ObjectAnimator animator; //动画
        boolean hasStarted;

    }
}
