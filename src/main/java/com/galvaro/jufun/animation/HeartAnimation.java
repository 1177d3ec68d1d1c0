/*
 * Spawns heart images that pop in, settle, then follow a randomized Bezier curve while fading out,
 * drawn each frame with a libGDX SpriteBatch. addHeart takes a Heart from a pool, picks a resource
 * id and starts its animator on AnimationUpdateThreadHandler, and the animators write position,
 * scale and alpha into the Heart's fields. present decodes and caches one bitmap and texture per
 * resource id and draws every live heart, or, after stopAndClear, disposes those textures and
 * empties the list. drawingHearts is the lock shared by adding, drawing and the end listener that
 * frees each heart. setDrawablesResIdList must run before a non-special addHeart, since
 * random.nextInt(0) on an empty id list throws.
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
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.net.Uri;
import android.util.SparseArray;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.view.animation.AccelerateInterpolator;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.util.Pool;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.view.customview.periscope.BezierEvaluator;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class HeartAnimation {

    /**
     * Created with capacity 50 in init; when getObject returns null, addHeart adds nothing.
     */
    private Pool<Heart> heartPool;
    /**
     * Hearts whose animation is running; also the monitor that serializes addHeart, drawHearts,
     * processStopAndClear and the end listener.
     */
    private List<Heart> drawingHearts;

    // Matrix & Paint
    private Matrix drawMatrix;
    private Paint drawPaint;

    // Bitmap res
    private List<Uri> drawablesResIdList;
    /**
     * Ids picked at random for non-special hearts; each setDrawablesResIdList call appends, so
     * repeated calls add duplicates that weight the pick.
     */
    private List<Integer> heartBitmapResId;
    /**
     * Filled lazily in drawHearts, keyed by resource id, and emptied by disposeGL.
     */
    private SparseArray<Bitmap> heartsBitmap;
    private SparseArray<Texture> heartsTexture;
    private int specialResId;

    /**
     * One of these four is chosen at random for each heart's animator set in getAnimator.
     */
    private Interpolator[] interpolators;
    private Interpolator line = new LinearInterpolator();
    private Interpolator acc = new AccelerateInterpolator();
    private Interpolator dcc = new DecelerateInterpolator();
    private Interpolator accdec = new AccelerateDecelerateInterpolator();
    private Random random = new Random();

    /**
     * Offsets subtracted from heartLeft for the Bezier control points, giving x = heartLeft - 50
     * or heartLeft + 50.
     */
    int[] xPoint = new int[]{50, -50};
    private int mWidth;
    private int mHeight;
    /**
     * heartRight and heartLeft bound the live button: right edge is the screen width minus the
     * margin, left edge is that minus the button size.
     */
    private int heartRight;
    private int heartLeft;

    /**
     * Square size from setDrawablesResIdList; non-special bitmaps are scaled to dWidth by dHeight
     * and the curve's endpoints are offset by it.
     */
    private int dWidth, dHeight;
    /**
     * Volatile because stopAndClear may be called from any thread, while present reads and resets
     * it on the render thread.
     */
    private volatile boolean stopAndClear;
    private Context context;

    public HeartAnimation() {
        init();
    }


    private void init() {
        context = KratosApplication.getAppContext();

        interpolators = new Interpolator[4];
        interpolators[0] = line;
        interpolators[1] = acc;
        interpolators[2] = dcc;
        interpolators[3] = accdec;

        // Pool
        Pool.PoolObjectFactory<Heart> factory = new Pool.PoolObjectFactory<Heart>() {
            @Override
            public Heart crateObject() {
                return new Heart();
            }
        };
        heartPool = new Pool<>(factory, 50);
        drawingHearts = new ArrayList<>();

        // Bitmap res
        heartBitmapResId = new ArrayList<>();
        heartsBitmap = new SparseArray<>();
        heartsTexture = new SparseArray<>();

        // Matrix & Paint
        drawMatrix = new Matrix();
        drawPaint = new Paint();

        // draw bounds
        heartRight = SystemUtils.getScreenWidthPx()
                - context.getResources().getDimensionPixelOffset(R.dimen.live_btn_mlr);
        heartLeft = heartRight - context.getResources().getDimensionPixelOffset(R.dimen.live_btn_size);
        mWidth = SystemUtils.getScreenWidthPx();
        mHeight = SystemUtils.getScreenHeightPx();
    }

    /**
     * Stores the special id and uses size for both dWidth and dHeight, then appends the ids to the
     * random pool.
     */
    public void setDrawablesResIdList(List<Integer> drawablesResIdList, int size, int specialResId, int specialSize) {
        this.specialResId = specialResId;
         this.drawablesResIdList = Stream.of(drawablesResIdList)
                .map(value -> Uri.parse("res://" + context.getPackageName() + "/" + value))
                .collect(Collectors.toList());
        dHeight = size;
        dWidth = size;

        heartBitmapResId.addAll(drawablesResIdList);
    }

    /**
     * Adds a heart and starts its animation; special hearts use the special resource.
     *
     * @param isSpecial whether the heart uses the special resource
     */
    public void addHeart(boolean isSpecial) {
        // Holding the lock keeps the pool fetch and list add from interleaving with a draw pass or
        // an end listener's removal.
        synchronized (drawingHearts) {
            Heart heart = heartPool.getObject();
            if (heart != null) {
                int resId = specialResId;
                if (!isSpecial) {
                    // With three ids, nextInt(3) gives index 0, 1 or 2, each equally likely.
                    resId = heartBitmapResId.get(random.nextInt(heartBitmapResId.size()));
                }
                heart.isSpecial = isSpecial;
                heart.resId = resId;
                Animator set;
                // The animator and its end listener are built once per Heart object and bound to
                // it, so a heart reused from the pool restarts the same animator.
                if (heart.animator != null) {
                    set = heart.animator;
                } else {
                    set = getAnimator(heart);
                    heart.animator = set;
                    set.addListener(new HeartAnimEndListener(heart));
                }
                drawingHearts.add(heart);
                // The heart is already in the list before the posted start runs, so it may be
                // drawn once with the field values it already holds.
                AnimationUpdateThreadHandler.post(() -> set.start());
            }
        }
    }

    /**
     * Does nothing; all motion comes from the Android animators.
     */
    public final void update(float deltaTime) {

    }

    /**
     * Call once per frame on the GL thread, because textures are created in drawHearts and
     * disposed in disposeGL there.
     */
    public final void present(SpriteBatch batch, float deltaTime) {
        if (stopAndClear) {
            processStopAndClear();
        } else {
            drawHearts(batch);
        }
    }

    public final void drawHearts(SpriteBatch batch) {
        if (drawingHearts.isEmpty() || batch == null) {
            return;
        }

        synchronized (drawingHearts) {
            // Walks from newest to oldest, so the oldest hearts are drawn last and end up on top.
            for (int i = drawingHearts.size() - 1; i >= 0 && i < drawingHearts.size(); i--) {
                Heart heart = drawingHearts.get(i);
                if (heart != null) {
                    // First use of a resource id decodes it, scales it unless special, converts it
                    // to a texture and caches both; later uses wrap the cached texture in a new
                    // Sprite every frame.
                    Bitmap tmp = heartsBitmap.get(heart.resId, null);
                    if (tmp != null) {
                        heart.heart = tmp;
                        heart.heartSprite = new Sprite(heartsTexture.get(heart.resId, null));
                    } else {
                        tmp = BitmapFactory.decodeResource(context.getResources(), heart.resId);
                        if (!heart.isSpecial) {
                            tmp = Bitmap.createScaledBitmap(tmp, dWidth, dHeight, true);
                        }
                        heart.heart = tmp;
                        Texture hTexture = LibgdxUtils.bitmap2Texture(tmp);
                        heart.heartSprite = new Sprite(hTexture);
                        heartsBitmap.append(heart.resId, tmp);
                        heartsTexture.append(heart.resId, hTexture);
                    }

                    if (heart.heartSprite != null) {
                        float x = heart.x;
                        float y = heart.y;

                        // Hearts wider than dWidth shift left by a third of their width; a 150 px
                        // special heart with dWidth 100 moves 50 px left.
                        if (heart.heartSprite.getWidth() > dWidth) {
                            x -= heart.heartSprite.getWidth() / 3f;
                        }
                        if (heart.heartSprite != null) {
                            // Centering at half the bitmap size plus x and y makes (x, y) the
                            // sprite's corner; scaling then acts around the center, where a Sprite
                            // built from a texture puts its origin.
                            heart.heartSprite.setCenter(heart.heart.getWidth() / 2 + x, heart.heart.getHeight() / 2 + y);
                            heart.heartSprite.setScale(heart.scaleX, heart.scaleY);
                            heart.heartSprite.setAlpha(heart.alpha);
                            heart.heartSprite.draw(batch);
                        }
                    }
                }
            }
        }
    }

    /**
     * Only raises the flag; the cleanup happens on the next present call on the render thread.
     */
    public final void stopAndClear() {
        stopAndClear = true;
    }

    private final void processStopAndClear() {
        if (stopAndClear) {
            // Textures are disposed before the list is cleared, and the cache refills on the next
            // draw of any remaining heart.
            disposeGL();
            if (drawingHearts != null) {
                // Each heart goes back to the pool from its own end listener when its animation ends.
                synchronized (drawingHearts) {
                    drawingHearts.clear();
                }
            }
            stopAndClear = false;
        }
    }

    public final void disposeGL() {
        if (heartsTexture != null) {
            int size = heartsTexture.size();
            for (int i = 0; i < size; i++) {
                Texture texture = heartsTexture.valueAt(i);
                if (texture != null) {
                    texture.dispose();
                }
            }
            heartsTexture.clear();
        }
        if (heartsBitmap != null) {
            heartsBitmap.clear();
        }
    }

    /**
     * The pop (90 ms) and settle (30 ms) run in sequence, alongside the 3000 ms Bezier motion; one
     * random interpolator is set on the outer set.
     */
    private Animator getAnimator(Heart target) {
        AnimatorSet set = getEnterAnimator(target);
        AnimatorSet inSet = getEnterInAnimator(target);
        AnimatorSet enterSet = new AnimatorSet();
        enterSet.playSequentially(set, inSet);

        ValueAnimator bezierValueAnimator = getBezierValueAnimator(target);
        AnimatorSet finalSet = new AnimatorSet();
        finalSet.playTogether(enterSet, bezierValueAnimator);
        finalSet.setInterpolator(interpolators[random.nextInt(interpolators.length)]);
        finalSet.setTarget(target);
        return finalSet;
    }

    private AnimatorSet getEnterAnimator(Heart target) {
        // The property names resolve by reflection to Heart's setAlpha, setScaleX and setScaleY,
        // so renaming those setters breaks the animation.
        ObjectAnimator alpha = ObjectAnimator.ofFloat(target, "alpha", 0.6f, 1f);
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
        ObjectAnimator scaleInX = ObjectAnimator.ofFloat(target, "scaleX", 1.1f, 1f);
        ObjectAnimator scaleInY = ObjectAnimator.ofFloat(target, "scaleY", 1.1f, 1f);
        AnimatorSet enter = new AnimatorSet();
        enter.setDuration(30);
        enter.setInterpolator(new LinearInterpolator());
        enter.playTogether(scaleInX, scaleInY);
        enter.playSequentially();
        enter.setTarget(target);
        return enter;
    }

    /**
     * The start is (heartLeft, dHeight*2 - 50); end x is heartLeft - 3*dWidth plus a random value
     * below heartRight - heartLeft + 2*dWidth. With heartLeft 900, heartRight 1000 and dWidth 100,
     * end x falls in 600..899, and end y is mHeight - 220.
     */
    private ValueAnimator getBezierValueAnimator(Heart target) {
        BezierEvaluator evaluator = new BezierEvaluator(getPointF(2), getPointF(1));
        ValueAnimator animator = ValueAnimator.ofObject(evaluator,
                new PointF(heartLeft, dHeight * 2 - 50),
                new PointF(heartLeft - dWidth * 3 + random.nextInt(heartRight - heartLeft + dWidth * 2), mHeight - 220));

        animator.addUpdateListener(new HeartBezierListener(target));
        animator.setTarget(target);
        animator.setDuration(3000);
        return animator;
    }

    /**
     * y is random in 0..mHeight-101, divided by scale: with mHeight 1920, scale 2 gives 0..909 and
     * scale 1 gives 0..1819.
     */
    private PointF getPointF(int scale) {
        PointF pointF = new PointF();
        pointF.x = heartLeft - xPoint[random.nextInt(xPoint.length)];//随机x轴坐标
        pointF.y = random.nextInt((mHeight - 100)) / scale;//随机y轴坐标
        return pointF;
    }

    /**
     * Plain mutable state; animators write it on the handler thread and drawHearts reads it on the
     * render thread with no per-field locking.
     */
    private static class Heart {
        Bitmap heart;
        Sprite heartSprite;
        int resId;
        float x, y;
        float scaleX, scaleY;
        float alpha;
        Animator animator;
        boolean isSpecial;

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
     * Runs on every end of the heart's animator and returns the heart to the pool before taking it
     * out of drawingHearts.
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

    /**
     * Moves the heart along the curve and fades it from the animated fraction; at fraction 0.25
     * alpha becomes 0.75, overwriting what the enter animation wrote.
     */
    private class HeartBezierListener implements ValueAnimator.AnimatorUpdateListener {

        private Heart target;

        public HeartBezierListener(Heart target) {
            this.target = target;
        }

        @Override
        public void onAnimationUpdate(ValueAnimator animation) {
            PointF pointF = (PointF) animation.getAnimatedValue();
            target.setX(pointF.x);
            target.setY(pointF.y);
            target.setAlpha(1 - animation.getAnimatedFraction());
        }
    }
}
