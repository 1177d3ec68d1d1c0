/*
 * Plays an overlay effect in which a captioned plane crosses the screen in three timed legs while
 * a looping cloud animation shows near mid-screen. makePlane loads cloud frames and then plane
 * frames, and only when both have arrived does initData build a Plane and a Cloud and start an
 * AnimatorSet that drives the plane's x and y. The set's listeners put the two objects into
 * planeList and cloudList and later remove them. present, called per frame with a Canvas, draws
 * whatever those lists hold under their locks. stopAndClear only raises a flag, and the lists are
 * emptied on the next present call.
 */
package com.galvaro.jufun.animation;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.SoundEntity;
import com.galvaro.jufun.util.MediaPlayHelper;
import com.galvaro.jufun.util.SystemUtils;

import java.util.List;
import java.util.Vector;

/**
 * 飞机动画
 */
public class PlaneAnimation implements AnimationInterface {

    /**
     * Holds one plane's position and drawing state. The ObjectAnimators write x through setX by
     * property name, so renaming that setter stops the motion. The field initializers read the
     * outer planeWidth and planeHeight, which init has already set in the constructor, so a new
     * Plane starts just off the top-left corner.
     */
    public class Plane {

        public float x = -planeWidth;
        public float y = -planeHeight;

        private String carStr;
        private List<Bitmap> bitmaps;
        private int frameCount;
        private Uri carImageUri;
        /**
         * Filled lazily by present from carImageUri when no frame list was supplied, then reused
         * on later frames.
         */
        private Bitmap carImage;
        private boolean flip;

        public void setFlip(boolean flip) {
            this.flip = flip;
        }

        public List<Bitmap> getBitmaps() {
            return bitmaps;
        }

        public int getFrameCount() {
            return frameCount;
        }

        public void setFrameCount(int frameCount) {
            this.frameCount = frameCount;
        }

        public void setCarImageUri(Uri carImageUri) {
            this.carImageUri = carImageUri;
        }

        public Uri getCarImageUri() {
            return carImageUri;
        }

        public Bitmap getCarImage() {
            return carImage;
        }

        public void setCarImage(Bitmap carImage) {
            this.carImage = carImage;
        }

        public void setBitmaps(List<Bitmap> bitmaps) {
            this.bitmaps = bitmaps;
        }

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

        public String getCarStr() {
            return carStr;
        }

        public void setCarStr(String carStr) {
            this.carStr = carStr;
        }

        public boolean isFlip() {
            return flip;
        }
    }

    /**
     * Holds the frame list, playback counter and mirroring of the cloud; present places it from
     * the screen size and the bitmap's size.
     */
    public class Cloud {

        int x = -cloudHeight;
        int y = -cloudHeight;
        float scale;
        int alpha = 1;

        private List<Bitmap> bitmaps;
        private float fps;
        private int frameCount;
        private boolean flip;

        public int getX() {
            return x;
        }

        public void setX(int x) {
            this.x = x;
        }

        public int getY() {
            return y;
        }

        public void setY(int y) {
            this.y = y;
        }

        public float getScale() {
            return scale;
        }

        public void setScale(float scale) {
            this.scale = scale;
        }

        public int getAlpha() {
            return alpha;
        }

        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        public void setBitmaps(List<Bitmap> bitmaps) {
            this.bitmaps = bitmaps;
        }

        public List<Bitmap> getBitmaps() {
            return bitmaps;
        }

        public void setFps(float fps) {
            this.fps = fps;
        }

        public float getFps() {
            return fps;
        }

        public int getFrameCount() {
            return frameCount;
        }

        public void setFrameCount(int frameCount) {
            this.frameCount = frameCount;
        }

        public boolean isFlip() {
            return flip;
        }

        public void setFlip(boolean flip) {
            this.flip = flip;
        }
    }

    /**
     * Vector methods lock on the vector itself, so they share one monitor with the synchronized
     * blocks here and in present. Animator listeners and the drawing loop both touch these lists.
     */
    private final Vector<Plane> planeList = new Vector<Plane>();
    private final Vector<Cloud> cloudList = new Vector<Cloud>();
    private int screenWidth, screenHeight;
    private int planeWidth, planeHeight;
    private int cloudHeight;
    /**
     * present compares this against summed deltaTime, so it acts as how long each frame stays up,
     * in deltaTime's unit.
     */
    private float planeFps;
    public float cloudFps;
    private int fontSize;
    private int fontColor;
    private int fontStrokeColor;
    private String bonusImageUrl;
    /**
     * Rebuilt by each initData and reset in present before each plane, so one matrix serves every
     * plane in turn.
     */
    private Matrix drawMatrix;

    /**
     * Written by makePlane's callbacks and read by the following initData; a later makePlane
     * overwrites them.
     */
    public List<Bitmap> planeBitmaps, cloudBitmaps;

    /**
     * One accumulator for all planes and one for all clouds. Each item drawn adds deltaTime, so
     * with two planes on screen planeSumTime grows twice per present call.
     */
    private float planeSumTime = 0;
    private float cloudSumTime = 0;

    public PlaneAnimation() {
        init();
    }

    /**
     * Loads the caption font size and colours from resources and converts the plane and cloud box
     * sizes from dp to pixels. The Plane and Cloud field initializers rely on these values.
     */
    private void init() {
        Paint paint = new Paint();
        Resources resources = KratosApplication.getAppContext()
                .getResources();
        fontSize = resources.getDimensionPixelSize(R.dimen.bind_phone_text_font_size);
        fontColor = resources.getColor(R.color.yellow);
        fontStrokeColor = resources.getColor(R.color.black);
        paint.setTextAlign(Paint.Align.CENTER);
        planeWidth = SystemUtils.dpToPx(180);
        planeHeight = SystemUtils.dpToPx(140);
        cloudHeight = SystemUtils.dpToPx(100);
    }


    /**
     * Chains two loads: the first, sized by cloudHeight, yields cloud frames, their timing and a
     * result res. The second, sized by planeWidth, turns res into plane frames, their timing, the
     * data and the sound passed to initData. Nothing is shown until both callbacks have run.
     */
    public void makePlane(PropsShowData props, String bonusImageUrl, boolean changeCatLocus) {
        this.bonusImageUrl = bonusImageUrl;
        ProcessGiftUtils.getInstance()
                .processData(cloudHeight, props.sublimate, props, (res, cloudFrames, fps, soundEntity) -> {
                    cloudBitmaps = cloudFrames;
                    cloudFps = fps;

                    ProcessGiftUtils.getInstance()
                            .processData(planeWidth, res, (planeData, planeFrames, planeFrameFps, planeSound) -> {
                                planeBitmaps = planeFrames;
                                this.planeFps = planeFrameFps;

                                initData(planeData, changeCatLocus, planeSound);
                            });
                });
    }

    /**
     * Builds one Plane and one Cloud, falling back to a URI built from bonusImageUrl when there
     * are no plane frames. It then queues a three-leg animation whose start and end listeners add
     * the objects to the draw lists and remove them.
     */
    private void initData(PropsShowData props, boolean changeCatLocus, SoundEntity soundEntity) {

        final Plane plane = new Plane();
        plane.setFlip(changeCatLocus);
        if (planeBitmaps != null) {
            plane.setBitmaps(planeBitmaps);
        } else {
            plane.setCarImageUri(DataClient.checkNetImageUriFromUri(bonusImageUrl, planeWidth, planeHeight, -1));
        }
        final Cloud cloud = new Cloud();
        cloud.setFlip(changeCatLocus);
        if (cloudBitmaps != null) {
            cloud.setBitmaps(cloudBitmaps);
            cloud.setFps(cloudFps);
        }

        drawMatrix = new Matrix();

        plane.setCarStr(String.format("%s %s", props.getFromUserNick(), props.getPropsMessage()));
        screenWidth = SystemUtils.getScreenWidthPx();
        screenHeight = SystemUtils.getScreenHeightPx();
        // Total flight time in ms is stay times 500, split evenly over three legs with integer
        // division; stay 6 gives 3000 ms, or 1000 ms per leg.
        int time = props.getStay() * 500;

        final int[] points = getPoints(changeCatLocus, screenWidth, screenHeight, props.type);

        ObjectAnimator plane1 = ObjectAnimator.ofFloat(plane, "x", points[0], points[1]);
        // y follows x on a straight line of slope one third, so the plane drifts down as it moves
        // right, or as it moves left when flipped. Example with a 1080x1920 screen and planeHeight
        // 420: top is 960 - 360 - 210 = 390, and at left -540 unflipped y is 390 - 180 = 210.
        plane1.addUpdateListener(animation -> {
            float left = (float) animation.getAnimatedValue();
            int top = screenHeight / 2 - screenWidth / 3 - planeHeight / 2;
            float y1 = plane.isFlip() ? (screenWidth - left + planeHeight) / 3 : left / 3;
            plane.setY(top + y1);
        });
        plane1.setDuration(time / 3);

        // Every leg uses the same y rule, so the path stays one straight line and only the speed
        // changes between legs.
        ObjectAnimator plane2 = ObjectAnimator.ofFloat(plane, "x", points[1], points[2]);
        plane2.setDuration(time / 3);
        plane2.addUpdateListener(animation -> {
            float left = (float) animation.getAnimatedValue();
            int top = screenHeight / 2 - screenWidth / 3 - planeHeight / 2;
            float y1 = plane.isFlip() ? (screenWidth - left + planeHeight) / 3 : left / 3;
            plane.setY(top + y1);
        });
        // The cloud leaves its draw list when the slow middle leg ends, so it shows only during
        // the first two legs.
        plane2.addListener(new AnimatorListenerAdapter() {

            @Override
            public void onAnimationEnd(Animator animation) {
                synchronized (cloudList) {
                    cloudList.remove(cloud);
                }
            }
        });

        ObjectAnimator plane3 = ObjectAnimator.ofFloat(plane, "x", points[2], points[3]);
        plane3.setDuration(time / 3);
        plane3.addUpdateListener(animation -> {
            float left = (float) animation.getAnimatedValue();
            int top = screenHeight / 2 - screenWidth / 3 - planeHeight / 2;
            float y1 = plane.isFlip() ? (screenWidth - left + planeHeight) / 3 : left / 3;
            plane.setY(top + y1);
        });

        // Sequential play makes each leg start exactly where the previous one ended.
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.playSequentially(plane1, plane2, plane3);
        // The sound and the list entries are tied to the set's start rather than to initData, so
        // nothing is drawn before the animation actually runs.
        animatorSet.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationStart(Animator animation) {
                MediaPlayHelper.getInstance().play(soundEntity);
                planeList.add(plane);
                cloudList.add(cloud);
            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // The plane is removed only after all three legs have finished.
                synchronized (planeList) {
                    planeList.remove(plane);
                }
            }
        });
        // An animator delivers its updates on the looper of the thread that starts it, so starting
        // through this handler decides where the listeners above run.
        AnimationUpdateThreadHandler.post(animatorSet::start);
    }

    /**
     * Returns the four x positions the plane passes through, mirrored when flipped.
     *
     * @param flip        是否翻转
     * @param screenWidth 屏幕宽度
     */
    public int[] getPoints(boolean flip, int screenWidth, int screenHeight, int type) {
        int[] datas = new int[4];
        // span is the distance between the two offscreen start and end points plus one extra plane
        // width, and the middle leg covers only span/9. Example: screenWidth 1080 and planeWidth 540
        // give span 2160 and points -540, 420, 660, 1620. The middle leg moves 240px in the same time
        // the others move 960px, so the plane slows down mid-screen.
        int span = screenWidth + planeWidth * 2;
        datas[0] = flip ? screenWidth + planeWidth : -planeWidth;
        // Multiplying before dividing by 9 keeps integer precision. Flipped, the same example
        // gives 1620, 660, 420, -540, which is the unflipped path run backwards.
        datas[1] = flip ? span * 5 / 9 - planeWidth : span * 4 / 9 - planeWidth;
        datas[2] = flip ? span * 4 / 9 - planeWidth : span * 5 / 9 - planeWidth;
        datas[3] = flip ? -planeWidth : screenWidth + planeWidth;
        return datas;
    }

    /**
     * Set from any thread by stopAndClear and read in present, so it is volatile.
     */
    private volatile boolean stopAndClear;

    public final void stopAndClear() {
        stopAndClear = true;
    }

    /**
     * Runs on the drawing thread, so the lists are cleared between frames. Animators already
     * running keep updating their objects, and a set that has not started yet still adds its plane
     * when it starts.
     */
    private final void processStopAndClear() {
        if (stopAndClear) {
            clearDrawingAnimation();
            stopAndClear = false;
        }
    }

    @Override
    public void clearDrawingAnimation() {
        synchronized (planeList) {
            planeList.clear();
        }
        synchronized (cloudList) {
            cloudList.clear();
        }
    }

    /**
     * Empty because all motion comes from the animators; present alone advances frames and draws.
     */
    @Override
    public void update(float delatTime) {

    }

    @Override
    public void present(Canvas canvas, float deltaTime) {
        // A pending clear uses up this whole call, so nothing is drawn for that frame.
        if (stopAndClear) {
            processStopAndClear();
            return;
        }
        synchronized (planeList) {
            for (int i = 0; i < planeList.size(); i++) {
                Plane plane = planeList.get(i);
                if (plane == null) {
                    continue;
                }
                float drawTextX = plane.getX();
                // x is the plane's horizontal centre, and the caption is drawn centred there, 60dp
                // above y.
                float drawTextY = plane.getY() - SystemUtils.dpToPx(60);
                Bitmap bitmap = null;
                if (plane.getBitmaps() != null && plane.getBitmaps().size() > 1) {
                    int totalFrames = plane.getBitmaps().size();
                    // The frame is chosen before the counter moves, so a newly due frame appears
                    // on the next call. The modulo makes the frames loop.
                    int crtFrame = plane.getFrameCount() % totalFrames;

                    planeSumTime += deltaTime;

                    // Resetting to 0 rather than subtracting planeFps drops any leftover time.
                    if (planeSumTime > planeFps) {//移动下一帧
                        plane.setFrameCount(plane.getFrameCount() + 1);
                        planeSumTime = 0;
                    }
                    bitmap = plane.getBitmaps().get(crtFrame);
                } else if (plane.getBitmaps() != null && plane.getBitmaps()
                        .size() == 1) {
                    bitmap = plane.getBitmaps()
                            .get(0);
                } else if (plane.getCarImage() == null) {
                    // Fetched synchronously inside the lock on first draw and cached in carImage.
                    // If the fetch throws, carImage stays null and it is tried again on the next
                    // frame.
                    try {
                        Bitmap carImage = DataClient.downBitmap(plane.getCarImageUri()
                                .toString());
                        plane.setCarImage(carImage);
                        bitmap = carImage;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                } else {
                    bitmap = plane.getCarImage();
                }
                if (bitmap != null) {
                    // The bitmap is placed at the corner of a planeWidth by planeHeight box
                    // centred on x, with its top 5dp below y. It is then scaled 3.3 times about
                    // the box centre and, when flipped, mirrored about that same centre, in that
                    // order.
                    float drawLeft = drawTextX - planeWidth / 2;
                    float drawTop = plane.getY() + SystemUtils.dpToPx(5);
                    float px = drawLeft + planeWidth / 2;
                    float py = drawTop + planeHeight / 2;
                    drawMatrix.reset();
                    drawMatrix.postTranslate(drawLeft, drawTop);
                    drawMatrix.postScale(3.3f, 3.3f, px, py);
                    if (plane.isFlip()) {
                        drawMatrix.postScale(-1.0f, 1.0f, px, py);
                    }
                    canvas.drawBitmap(bitmap, drawMatrix, null);
                    SystemUtils.drawStrokedText(plane.getCarStr(), canvas, null, drawTextX, drawTextY,
                            fontSize, fontColor, fontStrokeColor, 1f);
                }
            }
        }
        synchronized (cloudList) {
            for (int i = 0; i < cloudList.size(); i++) {
                Cloud cloud = cloudList.get(i);
                Bitmap cloudBitmap = null;
                if (cloud.getBitmaps() != null && cloud.getBitmaps().size() > 1) {
                    int totalFrames = cloud.getBitmaps().size();
                    int crtFrame = cloud.getFrameCount() % totalFrames;

                    cloudSumTime += deltaTime;

                    if (cloudSumTime > cloudFps) {//移动下一帧
                        cloud.setFrameCount(cloud.getFrameCount() + 1);
                        cloudSumTime = 0;
                    }
                    cloudBitmap = cloud.getBitmaps().get(crtFrame);
                } else if (cloud.getBitmaps() != null && cloud.getBitmaps()
                        .size() == 1) {
                    cloudBitmap = cloud.getBitmaps()
                            .get(0);
                }
                if (cloudBitmap != null) {
                    // The cloud is centred horizontally with its top two bitmap heights above
                    // mid-screen, then doubled about its own centre, and a negative x scale
                    // mirrors it when flipped. Example: a 300px-wide bitmap on a 1080px screen
                    // gives drawLeft 390.
                    float drawLeft = screenWidth / 2 - cloudBitmap.getWidth() / 2;
                    float drawTop = screenHeight / 2 - cloudBitmap.getHeight() * 2;
                    // save and restore keep this scale from carrying over to the next cloud or to
                    // later drawing on the canvas.
                    canvas.save();
                    if (cloud.isFlip()) {
                        canvas.scale(-2f, 2f, drawLeft + cloudBitmap.getWidth() / 2,
                                drawTop + cloudBitmap.getHeight() / 2);
                    } else {
                        canvas.scale(2f, 2f, drawLeft + cloudBitmap.getWidth() / 2,
                                drawTop + cloudBitmap.getHeight() / 2);
                    }
                    canvas.drawBitmap(cloudBitmap, drawLeft, drawTop, null);
                    canvas.restore();
                }
            }
        }
    }
}
