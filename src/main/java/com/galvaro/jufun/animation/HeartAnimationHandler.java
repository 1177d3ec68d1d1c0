/*
 * Spawns heart sprites that pop in, drift upward along a random Bézier path, fade out, and are
 * drawn onto a Canvas the caller supplies. addHeart takes a Heart from the pool, attaches a cached
 * bitmap and an animator set, adds it to drawingHearts and posts the animator's start to the
 * handler given in setmAnimationThreadHandler. The animators write position, scale and alpha into
 * the Heart, and drawHearts reads those fields each frame. When the animator ends, the Heart goes
 * back to the pool and leaves drawingHearts, the shared list that every method locks on.
 * setmAnimationThreadHandler and setDrawablesResIdList must both run before addHeart can add a
 * normal heart.
 */
package com.galvaro.jufun.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.os.Handler;
import android.util.SparseArray;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.util.Pool;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.customview.periscope.BezierEvaluator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HeartAnimationHandler{
    private Interpolator line = new LinearInterpolator();
    private Interpolator acc = new AccelerateInterpolator();
    private Interpolator dcc = new DecelerateInterpolator();
    private Interpolator accdec = new AccelerateDecelerateInterpolator();
    /**
     * Holds the four interpolators above; getAnimator picks one at random for each heart's whole
     * animation.
     */
    private Interpolator[] interpolators ;

    private Pool<Heart> heartPool;

    private Paint drawPaint;

    /**
     * Hearts currently animating, written by addHeart and the end listener and read by drawHearts;
     * the list itself is the lock.
     */
    private List<Heart> drawingHearts;
    private Matrix drawMatrix;
    /**
     * Target size in pixels for normal hearts; both come from normalHeartDimen, so normal hearts
     * are square.
     */
    private int dWidth, dHeight;
    /**
     * Decoded bitmaps keyed by resource id, so each resource is decoded and scaled at most once.
     */
    private SparseArray<Bitmap> heartsBitmap;
    private List<Integer> heartBitmapResId;
    private List<Uri> drawablesResIdList;
    private int mWidth,mHeight;

    private int specialResId;

    private Context context;

    /**
     * Horizontal band of the live button, in pixels, where hearts start and near which they end.
     */
    private int heartLeft, heartRight;

    private Random random;
    private Handler mAnimationThreadHandler;

    public void setmAnimationThreadHandler(Handler mAnimationThreadHandler) {
        this.mAnimationThreadHandler = mAnimationThreadHandler;
    }

    public HeartAnimationHandler() {
        random = new Random();
        init();
    }

    private void init() {
        this.context = KratosApplication.getAppContext();
        interpolators = new Interpolator[4];
        interpolators[0] = line;
        interpolators[1] = acc;
        interpolators[2] = dcc;
        interpolators[3] = accdec;
        Pool.PoolObjectFactory<Heart> factory = new Pool.PoolObjectFactory<Heart>() {
            @Override
            public Heart crateObject() {
                return new Heart();
            }
        };
        heartPool = new Pool<>(factory, 50);
        drawingHearts = new ArrayList<>();
        heartBitmapResId = new ArrayList<>();
        heartsBitmap = new SparseArray<>();
        drawMatrix = new Matrix();
        drawPaint = new Paint();

        // Example: screen width 1080, margin 30 and button size 120 give heartRight 1050 and
        // heartLeft 930.
        heartRight = SystemUtils.getScreenWidthPx() - context.getResources().getDimensionPixelOffset(R.dimen.live_btn_mlr);
        heartLeft = heartRight - context.getResources().getDimensionPixelOffset(R.dimen.live_btn_size);
        mWidth = SystemUtils.getScreenWidthPx();
        mHeight = SystemUtils.getScreenHeightPx();
    }

    /**
     * 控制随机生成的心型资源
     *
     * @param normalHeartRes 导入资源
     * @param normalHeartDimen 导入的资源尺寸
     * @param specialHeartRes 默认的喜爱图片资源
     * @param specialHeartDimen 喜爱图片尺寸
     */
    public void setDrawablesResIdList(List<Integer> normalHeartRes, int normalHeartDimen, int specialHeartRes, int specialHeartDimen) {
        specialResId = specialHeartRes;
        drawablesResIdList = Stream.of(normalHeartRes).map(value -> Uri
                .parse("res://" + context.getPackageName() + "/" + value)).collect(Collectors.toList());
        dHeight = normalHeartDimen;
        dWidth = normalHeartDimen;
        // addAll appends, so a second call adds duplicates, and repeated ids are picked more
        // often.
        heartBitmapResId.addAll(normalHeartRes);
    }


    /**
     * @param isSpecial 为true则添加的是sepcialHeartRes图片
     */
    public void addHeart(boolean isSpecial) {
        // Without a handler no animator could be started, so no heart is taken from the pool.
        if (mAnimationThreadHandler == null) return;
        synchronized (drawingHearts) {
            Heart heart = heartPool.getObject();
            // A null result means the pool gave no Heart, and this call adds nothing.
            if (heart == null) return;
            int resId = specialResId;
            if (!isSpecial) {
                // Throws if setDrawablesResIdList has not supplied at least one id, since
                // nextInt(0) is illegal.
                resId = heartBitmapResId.get(random.nextInt(heartBitmapResId.size()));
            }
            Bitmap tmp = heartsBitmap.get(resId, null);
            if (tmp != null) {
                heart.heart = tmp;
            } else {
                tmp = BitmapFactory.decodeResource(context.getResources(), resId);
                // Only normal hearts are scaled to dWidth by dHeight; the special bitmap keeps its
                // decoded size.
                if (!isSpecial) {
                    tmp = Bitmap
                            .createScaledBitmap(tmp, dWidth, dHeight, true);
                }
                heart.heart = tmp;
                heartsBitmap.append(resId, tmp);
            }
            final Animator set;
            // A recycled Heart keeps its animator, and the end listener is attached only when the
            // animator is first built, so each Heart has one.
            if (heart.animator != null) {
                set = heart.animator;
            } else {
                set = getAnimator(heart);
                heart.animator = set;
                set.addListener(new HeartAnimEndListener(heart));
            }
            drawingHearts.add(heart);
            // The start runs on the handler's thread, not the caller's.
            mAnimationThreadHandler.post(() -> set.start());
        }
    }


    public final void update(float deltaTime) {}

    public final void present(Canvas canvas, float deltaTime) {
        drawHearts(canvas);
    }

    public final void drawHearts(Canvas canvas) {
        // Checked without the lock as a cheap skip when nothing is animating.
        if (drawingHearts.isEmpty()) return;
        synchronized (drawingHearts) {
            // Walks from the end; the i < size test also stops the loop if the list is shorter
            // than i.
            for (int i = drawingHearts.size() - 1; i >= 0 && i < drawingHearts
                    .size(); i--) {
                Heart heart = drawingHearts.get(i);
                if (heart != null && heart.heart != null) {
                    float x = heart.x;
                    float y = heart.y;
                    // Only bitmaps wider than dWidth, such as an unscaled special heart, shift
                    // left by a third of their width; a width of 150 moves x by 50.
                    if (heart.heart.getWidth() > dWidth) {
                        x -= heart.heart.getWidth() / 3;
                    }

                    // Translate first, then scale about the bitmap's centre, so the pop grows from
                    // the middle rather than the corner.
                    drawMatrix.reset();
                    drawMatrix.postTranslate(x, y);
                    drawMatrix.postScale(heart.scaleX, heart.scaleY, x + heart.heart
                            .getWidth()/2, y + heart.heart.getHeight()/2);
                    // Maps alpha 0..1 to 0..255; an alpha of 0.5 gives 127.
                    drawPaint.setAlpha((int) (heart.alpha * 255f));
                    canvas.drawBitmap(heart.heart, drawMatrix, drawPaint);
                }
            }
        }

    }

    /**
     * Returns every drawn heart to the pool and empties the list under the same lock addHeart
     * uses.
     */
    public void clearDrawingAnimation() {
        synchronized (drawingHearts) {
            for (Heart heart : drawingHearts) {
                heartPool.freeObject(heart);
            }
            drawingHearts.clear();
        }
    }


    /**
     * Runs the 90 ms enter pop, then the 30 ms settle, alongside the 3000 ms Bézier flight; one
     * random interpolator is set on the combined set.
     */
    private Animator getAnimator(Heart target) {
        AnimatorSet enterAnim = getEnterAnimator(target);
        AnimatorSet enterInAnim = getEnterInAnimator(target);
        AnimatorSet proteusAnimatorSet = new AnimatorSet();
        proteusAnimatorSet.playSequentially(enterAnim, enterInAnim);

        ValueAnimator bezierAnimator = getBezierValueAnimator(target);

        AnimatorSet finalSet = new AnimatorSet();
        finalSet.playTogether(proteusAnimatorSet, bezierAnimator);
        finalSet.setInterpolator(interpolators[random.nextInt(interpolators.length)]);
        finalSet.setTarget(target);
        return finalSet;
    }


    private AnimatorSet getEnterAnimator(Heart target) {
        // Fades in from 0.6 and grows from 0.5 to 1.1 scale; the Bézier listener also writes alpha
        // while it runs.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 0.6f, 1.0f);
        ObjectAnimator scaleX = ObjectAnimator.ofFloat(target, "scaleX", 0.5f, 1.1f);
        ObjectAnimator scaleY = ObjectAnimator.ofFloat(target, "scaleY", 0.5f, 1.1f);
        AnimatorSet enter = new AnimatorSet();
        enter.setDuration(90);
        enter.setInterpolator(new LinearInterpolator());
        enter.playTogether(alpha, scaleX, scaleY);
        enter.playSequentially();
        enter.setTarget(target);
        return enter;
    }

    private AnimatorSet getEnterInAnimator(Heart target) {
        // Shrinks the overshoot from 1.1 back to 1.0.
        ObjectAnimator scaleInX = ObjectAnimator.ofFloat(target, "scaleX", 1.1f, 1.0f);
        ObjectAnimator scaleInY = ObjectAnimator.ofFloat(target, "scaleY", 1.1f, 1.0f);
        AnimatorSet enter = new AnimatorSet();
        enter.setDuration(30);
        enter.setInterpolator(new LinearInterpolator());
        enter.playTogether(scaleInX, scaleInY);
        enter.playSequentially();
        enter.setTarget(target);
        return enter;
    }

    /**
     * Flies from above the button to a random x with y of -dHeight, just above the top edge of the
     * screen.
     */
    private ValueAnimator getBezierValueAnimator(Heart target) {
        BezierEvaluator evaluator = new BezierEvaluator(getPointF(2), getPointF(1));
        // End x is heartLeft - 3*dWidth plus nextInt(heartRight - heartLeft + 2*dWidth); with
        // heartLeft 930, heartRight 1050 and dWidth 60, that is 750 + 0..239, so 750 to 989.
        ValueAnimator animator = ValueAnimator.ofObject(evaluator, new PointF(heartLeft,
                mHeight-dHeight*2-50), new PointF(heartLeft - 3 * dWidth + random
                .nextInt(heartRight - heartLeft + 2 * dWidth), -dHeight));
        animator.addUpdateListener(new HeartBezierListener(target));
        animator.setTarget(target);
        animator.setDuration(3000);
        return animator;
    }

    /**
     * Builds a random control point: x is heartLeft shifted by 50 either way, y is nextInt(mHeight
     * - 100) divided by scale with integer division.
     */
    private PointF getPointF(int scale) {
        PointF pointF = new PointF();
        pointF.x = heartLeft - xPoint[random.nextInt(xPoint.length)];//减掉一些，有左移的效果
        // With mHeight 1920 and scale 2, y ranges from 0 to 909; with scale 1, up to 1819.
        pointF.y = random.nextInt(mHeight - 100) / scale;
        return pointF;
    }

    /**
     * Offsets subtracted from heartLeft: 50 moves the control point left and -50 moves it right.
     */
    int[] xPoint = {50, -50};

    /**
     * Mutable sprite state; the getters and setters let ObjectAnimator drive alpha, scaleX and
     * scaleY by property name.
     */
    private static class Heart {
        float              x;
        float              y;
        float                        scaleY;
        float                     scaleX;
        float                      alpha;
        Bitmap                     heart;
        Animator                   animator;

        public float getX() {
            return x;
        }

        public void setX(float x) {
            this.x = x;
        }

        public float getY() {
            return y;
        }

        public void setY(float y) {
            this.y = y;
        }

        public float getScaleY() {
            return scaleY;
        }

        public void setScaleY(float scaleY) {
            this.scaleY = scaleY;
        }

        public float getScaleX() {
            return scaleX;
        }

        public void setScaleX(float scaleX) {
            this.scaleX = scaleX;
        }

        public float getAlpha() {
            return alpha;
        }

        public void setAlpha(float alpha) {
            this.alpha = alpha;
        }
    }

    /**
     * Copies each Bézier point into the heart and sets alpha to 1 minus the animation fraction, so
     * at fraction 0.25 alpha is 0.75.
     */
    private class HeartBezierListener implements ValueAnimator.AnimatorUpdateListener {
        private Heart target;

        public HeartBezierListener(Heart target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = ((PointF) animation.getAnimatedValue());
            target.setX(pointF.x);
            target.setY(pointF.y);
            target.setAlpha(1 - animation.getAnimatedFraction());
        }
    }

    /**
     * On end, the heart is freed to the pool and then removed from drawingHearts under the lock.
     */
    private class HeartAnimEndListener extends AnimatorListenerAdapter {
        private Heart heart;

        public HeartAnimEndListener(Heart heart) {
            this.heart = heart;
        }

        @Override
        public void onAnimationEnd(Animator animation) {
            super.onAnimationEnd(animation);
            heartPool.freeObject(heart);
            synchronized (drawingHearts) {
                drawingHearts.remove(heart);
            }
        }
    }
}
