/*
 * Shows one gift bag at a time on an Android Canvas. makeBag resets the shared Bag state and
 * builds an AnimatorSet from the data's stay time, then asks ProcessGiftUtils for the bag bitmap
 * and sound. Its callback, initData, plays the sound and starts the animator on the animation
 * update thread, where property setters on Bag move it down the screen and pulse its scale.
 * present reads Bag on every frame to draw the caption, a spinning light and the scaled bag. The
 * animator listeners toggle animationFinished, which gates drawing, and stopAndClear only raises a
 * flag that present consumes.
 */
package com.galvaro.jufun.animation;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ObjectAnimator;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.net.Uri;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.animation.BounceInterpolator;

import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.SoundEntity;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.util.MediaPlayHelper;
import com.galvaro.jufun.util.SystemUtils;

import java.io.IOException;
import java.util.List;

public class BagAnimation extends ProcessGiftUtils implements AnimationInterface{

	/**
	 * Downloaded bag bitmaps keyed by URL hashCode; entries are only ever added and read, never
	 * removed.
	 */
	private SparseArray<Bitmap> eggImageBuffer;
	private Bitmap bagImage;
    private Bitmap lightBitmap;

	private String imageStrUrl;
	private String bagStr;
	private int fontColor;
	private int fontStrokeColor;
	private int fontSize;
	private int fontStrokeSize;

	private Paint drawPaint;
	private Matrix drawMatrix;
	private Bag bag;
	private Animator bagAnimator;
	/**
	 * Gates present: false only from the moment the first animator starts until the scale animator
	 * ends or clearDrawingAnimation runs.
	 */
	private boolean animationFinished;
	/**
	 * Volatile so that a write from stopAndClear is seen by whichever thread runs present.
	 */
	private volatile boolean stopAndClear;

	public BagAnimation() {
		init();
	}

	public final void init() {
		drawPaint = new Paint();
		drawMatrix = new Matrix();
		Resources res = KratosApplication.getAppContext().getResources();
		fontSize = res.getDimensionPixelSize(R.dimen.bind_phone_text_font_size);
		fontStrokeSize = fontSize + 4;
		fontColor = res.getColor(R.color.yellow);
		fontStrokeColor = res.getColor(R.color.black);
		drawPaint.setTextAlign(Paint.Align.CENTER);
		eggImageBuffer = new SparseArray<Bitmap>();
        lightBitmap = BitmapFactory.decodeResource(KratosApplication.getAppContext().getResources(),R.drawable.light);
		bag = new Bag();
		// Starts true so present draws nothing before the first bag's animator starts.
		animationFinished = true;
	}

	public void makeBag(PropsShowData data) {
		// A null payload or a missing image URL leaves the current bag and its animator untouched.
		if (null == data || TextUtils.isEmpty(data.bonusImageUrl)) {
			return;
		}

		// The same 140dp pixel size is requested for both width and height of the image.
		int wantedWith = SystemUtils.dpToPx(140f);
		Uri bagImageUri = DataClient.checkNetImageUriFromUri(data.bonusImageUrl, wantedWith, wantedWith, -1);

		float stay = data.getStay() * 1000;//转换为ms

		// For example, nick "Ann" and message "sent a bag" give the caption "Ann sent a bag".
		bagStr = String.format("%s %s", data.getFromUserNick(), data.getPropsMessage());
		imageStrUrl = bagImageUri.toString();

		// Cleared so that, if processData supplies no bitmap, present falls back to fetching
		// imageStrUrl.
		bagImage = null;

		bag.reset();

		// Cancelling first lets a new bag replace one that is still in flight. The animator is
		// rebuilt for every bag, so each bag's stay sets its own durations.
		if (null != bagAnimator && bagAnimator.isRunning()) {
			bagAnimator.cancel();
		}
		bagAnimator = createAnimation(bag, (long) stay);

        // Only the bitmaps and the sound entity from the callback are used; the animator does not
        // start until this callback runs.
        ProcessGiftUtils.getInstance().processData(wantedWith,data,(dataGet, drawAbles, fps, specialEffectsEntity) ->  {
            initData(drawAbles,specialEffectsEntity);
        });
	}

    /**
     * Only the first bitmap is kept, so multi-frame input is drawn as a still image.
     */
    protected void initData(List<Bitmap> bitmaps, com.galvaro.jufun.data.api.SoundEntity specialEffectsEntity) {

        if(bitmaps!=null && !bitmaps.isEmpty()){
            bagImage = bitmaps.get(0);
        }
        MediaPlayHelper.getInstance().play(specialEffectsEntity); //播放音效

		// ObjectAnimator needs a Looper thread, and the HandlerThread supplies one; the listener
		// callbacks that toggle animationFinished then run on that thread too.
		AnimationUpdateThreadHandler.post(()->{
			bagAnimator.start();
		});

    }


	/**
	 * Durations split stay evenly. For stay 4000 ms, the drop takes 2000 ms and the scale pulse
	 * 1000 ms played twice, 4000 ms in total. Positions: with screen height 1920 and 140dp = 420
	 * px, upDistance = 960 - 420 = 540, so y keys are 0, 540, 750, 540.
	 */
	private Animator createAnimation(Bag bag, long stay) {
		int bagHalfDpSize = SystemUtils.dpToPx(140f);
		int upDistance = SystemUtils.getScreenHeightPx() / 2 - bagHalfDpSize;
		
		// Drives Bag.setY by the property name "y"; on a Canvas a growing y moves the bag down.
		Animator ani1 = ObjectAnimator.ofFloat(bag, "y", 0, upDistance, upDistance + bagHalfDpSize / 2 , upDistance);
		ani1.setInterpolator(new BounceInterpolator());

		ani1.setDuration(stay / 2);
		ani1.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
				animationFinished = false;
			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {

			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});

		// Each setScale call also sets canScale, so the rotating light only appears once this
		// second phase begins.
		ObjectAnimator ani2 = ObjectAnimator.ofFloat(bag, "scale", 1.0f, 1.2f, 1.0f);
		ani2.setDuration(stay / 4 );
		ani2.setInterpolator(new BounceInterpolator());
		ani2.addListener(new Animator.AnimatorListener() {

			@Override
			public void onAnimationStart(Animator animation) {
			}

			@Override
			public void onAnimationRepeat(Animator animation) {

			}

			@Override
			public void onAnimationEnd(Animator animation) {
				// With a repeat, this fires once after both plays, hiding the bag.
				animationFinished = true;
			}

			@Override
			public void onAnimationCancel(Animator animation) {

			}
		});

		// One repeat means two plays, so the pulse lasts stay/2 overall.
		ani2.setRepeatCount(1);

		AnimatorSet set = new AnimatorSet();

		set.playSequentially(ani1, ani2);

		return set;
	}


	/**
	 * Only raises the flag; the clearing happens at the next present call.
	 */
	public final void stopAndClear() {
		stopAndClear = true;
	}

	private final void processStopAndClear() {
		if (stopAndClear) {
			clearDrawingAnimation();
			stopAndClear = false;
		}
	}

	@Override
	public final void clearDrawingAnimation() {
		// The animator is not cancelled, and since only the first animator's start clears the
		// flag, nothing is drawn until the next bag starts.
		animationFinished = true;

	}

	/**
	 * Empty because all motion comes from the animator writing Bag's fields.
	 */
	@Override
	public final void update(float deltaTime) {

	}

	@Override
	public final void present(Canvas context, float deltaTime) {

		if (stopAndClear) {
			processStopAndClear();
		}

		if (animationFinished) {
			return;
		}

		// Used when processData gave no bitmap. The image is downloaded and cached under the URL's
		// hashCode. On an IOException bagImage stays null and drawing of this bag ends.
		if (bagImage == null) {
			// The download runs synchronously inside present, on the drawing thread.
			try {
				int bMHash = imageStrUrl.hashCode();
				bagImage = eggImageBuffer.get(bMHash, null);
				if (bagImage == null) {
					bagImage = DataClient.downBitmap(imageStrUrl);
					eggImageBuffer.append(bMHash, bagImage);
				}
			} catch (IOException e) {
				LogUtils.i("bag image download failed: " + e);
				animationFinished = true;
			}
		}

		// lightBitmap comes from decodeResource at init, so this also covers a failed decode.
		if (bagImage == null || lightBitmap ==null ) {
			return;
		}

		// Horizontal center of the screen; the caption is centered on it and the image is offset
		// by half its width.
		int bagX = SystemUtils.getScreenWidthPx() / 2;

		SystemUtils.drawStrokedText(bagStr, context, null, bagX, bag.y, fontSize, fontColor,
				fontStrokeColor, 1.0f);

		int bagImageX = bagX - bagImage.getWidth() / 2;
		float bagImageY = bag.y + SystemUtils.dpToPx(5);

		if (bag.canScale) {
			context.save();//保存当前状态
			LogUtils.i("包 bag="+bag);
			// Rotation grows 2 degrees per present call, so spin speed follows the frame rate: at
			// 60 frames per second that is 120 degrees per second.
			bag.rotation += 2 ;
            // Centers the light over the bag image: for a 420 px bag and a 600 px light, the
            // offset is (420 - 600) / 2 = -90 on each axis.
            drawRotateBitmap(context,null,lightBitmap,bag.rotation,
                    (bagImage.getWidth() - lightBitmap.getWidth()) / 2
                            + bagImageX,
                    (bagImage.getHeight() - lightBitmap.getHeight()) / 2
                            + bagImageY);

			context.restore();//恢复之前的状态
		}

		drawMatrix.reset();

		drawMatrix.postTranslate(bagImageX, bagImageY);
		// Scaling about the image's screen center makes the bag grow in place instead of drifting
		// toward the origin.
		drawMatrix.postScale(bag.scale, bag.scale, bagImageX + bagImage.getWidth() / 2, bagImageY + bagImage.getHeight() / 2);

		context.drawBitmap(bagImage, drawMatrix, null);
	}

    /**
     * Moves the bitmap's center to the origin, rotates, then moves it back so its unrotated
     * top-left sits at (cx, cy), which makes it spin about its own center. It reuses drawMatrix,
     * which present resets again afterwards.
     */
    private void drawRotateBitmap(Canvas context ,Paint paint,Bitmap bitmap, float rotation, float cx, float cy) {
        drawMatrix.reset();
        int w = bitmap.getWidth() / 2;
        int h = bitmap.getHeight() / 2;
        drawMatrix.postTranslate(-w, -h);
        drawMatrix.postRotate(rotation);
        drawMatrix.postTranslate(w + cx, h + cy);
        context.drawBitmap(bitmap, drawMatrix, paint);
    }

    /**
     * Animated target: y and scale are written through the setters by the animator and read
     * directly by present.
     */
    private static class Bag {
		float y;
		float scale;

		boolean canScale;
        float rotation;

		public void setY(float y) {
			this.y = y;
		}

		public void setScale(float scale) {
			this.scale = scale;
			canScale = true;
		}

		public void reset(){
			y = 0;
			scale = 1.0f;
			canScale = false;
            rotation = 0;
        }
	}
}
