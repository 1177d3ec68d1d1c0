/*
 * Draws a gift effect with libGDX: a stream of petals falling across the screen, and a ring of 40
 * copies of a downloaded image that spins and pulses at screen centre before bursting outward.
 * makeColorEgg fetches the image and plays a sound on a pool thread, then posts back to the render
 * thread to reset timing and rebuild the ring. update moves petals and released ring pieces and
 * ends the effect after the gift's stay time. present(SpriteBatch) creates textures lazily, draws
 * everything, and carries out a pending stopAndClear request, so any texture disposal happens on
 * the render thread.
 */
package com.galvaro.jufun.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.text.TextUtils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Matrix4;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.SoundEntity;
import com.galvaro.jufun.util.MediaPlayHelper;
import com.galvaro.jufun.util.Pool;
import com.galvaro.jufun.util.SystemUtils;
import com.galvaro.jufun.util.ThreadPool;

import java.util.ArrayList;
import java.util.List;

public class NewColorEggAnimation implements AnimationInterface {
	/**
	 * Screen size is read once, when the class loads, and is shared by every instance.
	 */
	private static final float SCREEN_HEIGHT = SystemUtils.getScreenHeightPx();
	private static final float SCREEN_WIDTH = SystemUtils.getScreenWidthPx();
	private static final int EGG_SPEED = 400;// 一颗蛋像屏幕上移动的速度。（像素）
	private static final float EGG_SHOT_STEP = 0.05f;// 间隔0.05秒发射一颗彩蛋
	
	/**
	 * Live petals. Entries are taken from eggPool, and processStopAndClear returns them to it.
	 */
	private List<Egg> eggList;
	private List<Flower> flowerList;
	private Pool<Egg> eggPool;

	/**
	 * Holds the texture made from the downloaded image. Flower draws it; Egg draws leafSprite, the
	 * petal. One sprite per kind is moved and drawn again for each object.
	 */
	private Sprite eggSprite;
	private Sprite leafSprite;
	/**
	 * Written only inside the runnable posted to Gdx.app, so the render thread both sets it and
	 * reads it.
	 */
	private Bitmap flowerBitmap;
	/**
	 * Timestamp from System.nanoTime. Its starting value of 0 makes the first petal spawn on the
	 * first active frame.
	 */
	long lastEggShotTime;

	/**
	 * One falling petal. It starts above the top edge, moves in a straight line at EGG_SPEED, and
	 * is marked dead once it leaves the bottom or the right edge.
	 */
	private class Egg {

		boolean dead = false;
		float x;
		float y;
		float xVelocity;
		float yVelocity;
		float scale;
		float alpha;
		double angel;
		private void init() {
			dead = false;
			x = getRandomX();
			y = SCREEN_HEIGHT + 50;
			scale = (float) Math.random() + 0.5f;

			if (x < (SCREEN_WIDTH / 2)) {// 屏幕左侧产生的花瓣
				angel = 270 + Math.random() * 10 + 45;
			} else {// 屏幕右侧产生的花瓣
				angel = 260 + Math.random() * 10 + 45;
			}
			// Example: an angle of 315° gives cos ≈ 0.707 and sin ≈ -0.707, so the velocity is
			// about (283, -283) px/s. The petal drifts right while y falls.
			angel = Math.toRadians(angel);
			xVelocity = (float) (EGG_SPEED * Math.cos(angel));
			yVelocity = (float) (EGG_SPEED * Math.sin(angel));
		}
		private void update(float deltaTime) {
			x += xVelocity * deltaTime;
			y += yVelocity * deltaTime;
			if (y < 0 || x > SCREEN_WIDTH) {
				dead = true;
			}
		}
		
		/**
		 * Scale varies from 0.5 to 1.5 per petal. Nothing is drawn until present has created
		 * leafSprite.
		 */
		private void present(SpriteBatch g, float deltaTime) {
			if (leafSprite == null) {
				return;
			}
			leafSprite.setCenter(x, y);
			leafSprite.setScale(scale, scale);
			leafSprite.draw(g);
		}
		
	}
	
	/**
	 * One piece of the ring. Its x and y are local offsets from the ring's centre and only mean
	 * something under the matrix set in presentBigFlower.
	 */
	private class Flower {
		boolean dead = false;
		boolean update;
		float x;
		float y;
		float xVelocity;
		float yVelocity;
		
		public Flower(float x, float y) {
			init(x,y);
		}

		public void init(float x, float y) {
			this.x = x;
			this.y = y;
			// The piece moves away from the ring centre along its own direction. For example, (0,
			// 174) gives atan2 = 90°, so it travels straight up at a random speed from 400 to 800
			// px/s.
			double angel = Math.atan2(y, x);
			float step = 800;
			double speed = step / 2 + Math.random() * step / 2;
			xVelocity = (float) (speed * Math.cos(angel));
			yVelocity = (float) (speed * Math.sin(angel));
			update = false;
		}

		/**
		 * Pieces stay still until presentBigFlower sets update after the fourth pulse.
		 */
		public void update(float deltaTime) {
			if (!update || dead) {
				return;
			}
			x += xVelocity * deltaTime;
			y += yVelocity * deltaTime;
		}

		private void present(SpriteBatch g, float deltaTime) {
			if (eggSprite == null && dead) {
				return;
			}
			eggSprite.setCenter(x, y);
			eggSprite.setScale(1f, 1f);
			eggSprite.draw(g);
		}
	}
	
	private LibgdxAnimationHandler libgdxAnimationHandler;
	private float bigFlowerRotation;
	private float bigFlowerScale;
	private int bigFlowerScaleDelta = 1;//1增大，-1减小
	private int bigFlowerScaleTime;//调整大小的次数
	/**
	 * Seconds accumulated from deltaTime, compared against the stay value taken from the gift.
	 */
	private float totalDuration;
	private float currentDuration;
	private String eggImageUrl;
	private boolean colorEggStop;
	/**
	 * Volatile, because stopAndClear may be called from a thread other than the one running
	 * present.
	 */
	private volatile boolean stopAndClear;
	private boolean newColorEgg;
	/**
	 * Copy of the batch's transform, taken on the first present and restored after each ring draw.
	 */
	private Matrix4 oldMatrix;
	private Matrix4 flowerMatrix;
	public NewColorEggAnimation() {
		super();
		init();
	}
	private void init() {
		eggList = new ArrayList<Egg>();
		Pool.PoolObjectFactory<Egg> eggFactory = new Pool.PoolObjectFactory<Egg>() {
			@Override
			public Egg crateObject() {
				return new Egg();
			}
		};
		// The pool is created holding 30 petals.
		eggPool = new Pool<Egg>(eggFactory, 30);
		flowerMatrix = new Matrix4();
	}
	public final void setLibgdxAnimationHandler(final LibgdxAnimationHandler libgdxAnimationHandler) {
		this.libgdxAnimationHandler = libgdxAnimationHandler;
	}
	
	/**
	 * Starts as true, so update neither spawns petals nor touches flowerList before the first
	 * makeColorEgg has built the ring.
	 */
	private boolean colorStop = true;
	public final void makeColorEgg(final PropsShowData bean) {
		// With no bean or no image URL, nothing is downloaded and nothing plays.
		if (bean == null || TextUtils.isEmpty(bean.bonusImageUrl)) {
			return;
		}
		try {
			final Uri uri = DataClient.checkNetImageUriFromUri(bean.bonusImageUrl,
					KratosApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.color_egg_item_size), KratosApplication.getAppContext()
							.getResources().getDimensionPixelSize(R.dimen.color_egg_item_size), -1);
			eggImageUrl = uri.toString();
			// The image download and sound playback run on a pool thread; the state reset and the
			// ring rebuild run on the render thread.
			ThreadPool.execute(new Runnable() {
				@Override
				public void run() {
					Bitmap bitmap = null;
					try {
						// If the download fails, bitmap stays null. The sound still plays and
						// petals still fall, but the ring never gets a texture and so is never
						// drawn.
						bitmap = DataClient.downBitmap(uri.toString());
					} catch (Exception e) {
						e.printStackTrace();
					}
					final Bitmap downloaded = bitmap;
					SoundEntity musicUrl = ProcessGiftUtils.getInstance().processMusic(bean.getAudio(),
							ShowGiftsQuery.GiftAnimType.CHERRY_BLOSSOM_RAIN.getValue());
					MediaPlayHelper.getInstance().play(musicUrl);
					Gdx.app.postRunnable(new Runnable() {
						@Override
						public void run() {
							flowerBitmap = downloaded;
							totalDuration = bean.getStay();
							currentDuration = 0f;
							colorStop = false;
							newColorEgg = true;
							makeBigFlower();
						}
					});
				}
			});
		} catch (Exception e) {
			// 获取赠送的小礼物图片URL失败，无图片不显示
			e.printStackTrace();
		}
	}
	@Override
	public final void clearDrawingAnimation() {
	}
	
	/**
	 * Resets the pulse state and lays out 40 fixed offsets, which are mirrored left and right
	 * around x = 0 and form the ring's outline.
	 */
	private final void makeBigFlower() {
		bigFlowerScale = 1;
		bigFlowerScaleTime = 0;
		bigFlowerScaleDelta = 1;
		bigFlowerRotation = 0;
		flowerList = new ArrayList<Flower>();
		flowerList.add(new Flower(0, 174));
		flowerList.add(new Flower(-24, 154));
		flowerList.add(new Flower(24, 154));
		flowerList.add(new Flower(-44, 128));
		flowerList.add(new Flower(44, 128));
		flowerList.add(new Flower(-58, 94));
		flowerList.add(new Flower(58, 94));
		flowerList.add(new Flower(-68, 65));
		flowerList.add(new Flower(68, 65));
		flowerList.add(new Flower(-102, 66));
		flowerList.add(new Flower(102, 66));
		flowerList.add(new Flower(-128, 60));
		flowerList.add(new Flower(128, 60));
		flowerList.add(new Flower(-152, 44));
		flowerList.add(new Flower(152, 44));
		flowerList.add(new Flower(-180, 22));
		flowerList.add(new Flower(180, 22));
		flowerList.add(new Flower(-165, -4));
		flowerList.add(new Flower(165, -4));
		flowerList.add(new Flower(-148, -26));
		flowerList.add(new Flower(148, -26));
		flowerList.add(new Flower(-115, -38));
		flowerList.add(new Flower(115, -38));
		flowerList.add(new Flower(-82, -50));
		flowerList.add(new Flower(82, -50));
		flowerList.add(new Flower(-102, -80));
		flowerList.add(new Flower(102, -80));
		flowerList.add(new Flower(-110, -110));
		flowerList.add(new Flower(110, -110));
		flowerList.add(new Flower(-114, -140));
		flowerList.add(new Flower(114, -140));
		flowerList.add(new Flower(-110, -172));
		flowerList.add(new Flower(110, -172));
		flowerList.add(new Flower(-78, -170));
		flowerList.add(new Flower(78, -170));
		flowerList.add(new Flower(-42, -158));
		flowerList.add(new Flower(42, -158));
		flowerList.add(new Flower(-15, -136));
		flowerList.add(new Flower(15, -136));
		flowerList.add(new Flower(0, -115));
	}

	@Override
	public final void update(final float deltaTime) {
		currentDuration += deltaTime;
		// Spawning is timed by wall-clock time, not deltaTime. At 60 fps, one petal appears about
		// every third frame.
		if ((System.nanoTime() - lastEggShotTime) / 1000000000.0f >= EGG_SHOT_STEP && !colorStop) {
			Egg egg = eggPool.getObject();
			egg.init();
			eggList.add(egg);
			lastEggShotTime = System.nanoTime();
		}
		// The list is walked backwards, so removing index i does not skip the element that moves
		// into its slot.
		for (int i = eggList.size() - 1; i >= 0; i--) {
			Egg egg = eggList.get(i);
			egg.update(deltaTime);
			if (egg.dead) {
				eggList.remove(i);
			}
		}
		// 更新大花瓣的位置
		if (!colorStop) {
			for (Flower flower : flowerList) {
				flower.update(deltaTime);
			}
		}
		// Once stopped, no new petals spawn and the ring stops drawing, but petals already falling
		// keep moving until they leave the screen.
		if (currentDuration > totalDuration) {
			colorStop = true;
		}
	}
	@Override
	public final void present(Canvas g, float deltaTime) {
	}
	public final void present(SpriteBatch g, float deltaTime) {
		if (stopAndClear) {
			processStopAndClear();
			return;
		}
		if (leafSprite == null) {
			Texture leaf = LibgdxUtils.bitmap2Texture(R.drawable.color_egg_petal);
			leafSprite = new Sprite(leaf);
		}
		// A new gift throws away the previous image's texture, so that the block below builds one
		// from the new bitmap.
		if (newColorEgg) {
			if (eggSprite != null && eggSprite.getTexture() != null) {
				eggSprite.getTexture().dispose();
			}
			eggSprite = null;
			newColorEgg = false;
		}
		// Retried every frame until texture creation from the downloaded image succeeds.
		if (eggSprite == null && !colorStop && flowerBitmap != null) {
			try {
				Texture texture = LibgdxUtils.bitmap2Texture(flowerBitmap);
				eggSprite = new Sprite(texture);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		for (Egg egg : eggList) {
			egg.present(g, deltaTime);
		}
		if (oldMatrix == null) {
			oldMatrix = g.getTransformMatrix().cpy();
		}
		presentBigFlower(g, deltaTime);
	}
	private final void presentBigFlower(SpriteBatch g, float deltaTime) {
		if (eggSprite != null && flowerList != null && !colorStop && eggSprite != null) {
			// Rotation runs at 120°/s and scale changes by 1 per second. Scale goes 1 → 2.5 → 1 →
			// 2.5 → 1, one change of direction each time it crosses a limit, so the four pulses
			// take about 6 s and about 720° of spin.
			if (bigFlowerScaleTime < 4) {
				bigFlowerRotation += deltaTime * 360 / 3;
				bigFlowerScale += deltaTime * 3 / 3 * bigFlowerScaleDelta;
				// Example: once scale passes 2.5, bigFlowerScaleDelta becomes -1 and scale starts
				// to shrink. The fourth change of direction resets rotation and fires the heart
				// fountain once.
				if (bigFlowerScale > 2.5 || bigFlowerScale < 1) {
					bigFlowerScaleDelta = -bigFlowerScaleDelta;
					bigFlowerScaleTime++;
					if (bigFlowerScaleTime >= 4) {
						bigFlowerRotation = 0;
						if (libgdxAnimationHandler != null) {
							libgdxAnimationHandler.getGdxParticleAnimation().fireHeartFountain(SCREEN_WIDTH / 2,
									SCREEN_HEIGHT / 2, flowerBitmap);
						}
					}
				}
			}
			// Maps ring offsets onto screen centre, scaled and rotated clockwise by the negated
			// angle.
			flowerMatrix
					.setToTranslationAndScaling(SCREEN_WIDTH / 2, SCREEN_HEIGHT / 2, 0, bigFlowerScale, bigFlowerScale, 1);
			flowerMatrix.rotate(0, 0, 1, -bigFlowerRotation);
			g.setTransformMatrix(flowerMatrix);
			for (Flower flower : flowerList) {
				flower.present(g, deltaTime);
				// After the fourth pulse every piece is released and starts flying outward in
				// Flower.update.
				if (bigFlowerScaleTime >= 4) {
					flower.update = true;
				}
			}
			// The saved matrix is restored, so later batch draws are not affected by the ring
			// transform.
			g.setTransformMatrix(oldMatrix);
		}
	}
	/**
	 * Only sets a request flag. The textures are disposed in the next present call on the render
	 * thread.
	 */
	public final void stopAndClear() {
		stopAndClear = true;
	}
	/**
	 * Stops the effect, disposes both textures, returns live petals to the pool and empties both
	 * lists. The leaf texture is reloaded on the next present.
	 */
	public final void processStopAndClear() {
		if (!stopAndClear) {
			return;
		}
		colorStop = true;
		disposeGL();
		if (eggList != null) {
			for (Egg egg : eggList) {
				eggPool.freeObject(egg);
			}
			eggList.clear();
		}
		if (flowerList != null) {
			flowerList.clear();
		}
		stopAndClear = false;
	}
	public final void disposeGL() {
		disposeTexture();
	}
	private final void disposeTexture() {
		if (this.eggSprite != null && this.eggSprite.getTexture() != null) {
			this.eggSprite.getTexture().dispose();
		}
		this.eggSprite = null;
		if (this.leafSprite != null && this.leafSprite.getTexture() != null) {
			this.leafSprite.getTexture().dispose();
		}
		this.leafSprite = null;
	}
	private static float getRandomX() {
		// Example: with a width of 1080 and a height of 1920, x lies between -1560 and 360, so
		// most petals start left of the screen and drift in.
		return (float) (Math.random() * -SCREEN_HEIGHT) + SCREEN_WIDTH / 3;
	}
}
