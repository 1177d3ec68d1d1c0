/*
 * Plays one roulette spin with a libGDX SpriteBatch: the wheel slows to a stop while the ball
 * circles it, the ball then runs to the angle of the chosen pocket, slides inward, and a listener
 * is told the run has ended. A state field moves one way through spin, seek, inward move and end,
 * and each move goes through setState, which resets the state timer. startRoulette only records
 * the target and arms the spin; the first present call after it loads the textures and restarts
 * the run. stopAndClear only raises a volatile flag, and the next present call disposes the
 * textures and ends the run.
 */
package com.galvaro.jufun.animation;

import android.graphics.Canvas;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.math.Matrix4;
import com.galvaro.jufun.R;
import com.galvaro.jufun.util.SystemUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 一次轮盘,不能循环
 */
public class RouletteAnimation implements AnimationInterface {

	/**
	 * The states are entered in this order: ROATE, BALL_TO_TARGET, BALL_TO_MOVE, then END.
	 */
	private static final int STATE_ROATE = 0;
	private static final int STATE_BALL_TO_TARGET = 1;
	private static final int STATE_BALL_TO_MOVE = 2;
	private static final int STATE_END = 3;

	Sprite rouletteBall, rouletteSeat, roulettePan1, roulettePan3;
	/**
	 * Indexed by pocket number 0 to 36, each entry is that pocket's angle in degrees, measured
	 * from the wheel's own rotation.
	 */
	private float[] targetDegree;
	private List<Sprite> cloudList;

	Matrix4 oldMatrix, newMatrix, oldProjectionMatrix, newProjectionMatrix;
	int screenWidth, screenHeight;
	private int state = STATE_END;

	float ballRotation = 0;
	float maxRotationTime = 7;
	float maxMoveDistance = 78;
	CloudAnimation cloudAnimation;

	/**
	 * Seconds spent in the current state, set back to zero by setState on each change.
	 */
	private float stateTime;
	private AnimationEndListener listener;
	private int rouletteTarget = 12;
	private float movingDistance = 0;

	private boolean startMusic = false;

	private boolean initialized = false;

	/**
	 * state already starts as STATE_END, so this setState call changes nothing and no listener is
	 * called.
	 */
	public RouletteAnimation() {
		setState(STATE_END);
	}

	private final void initSprite() {
		screenWidth = SystemUtils.getScreenWidthPx();
		screenHeight = SystemUtils.getScreenHeightPx();
		Texture bitmapTexture = LibgdxUtils
				.bitmap2Texture(R.drawable.roulette_boll);
		rouletteBall = new Sprite(bitmapTexture);

		bitmapTexture = LibgdxUtils.bitmap2Texture(R.drawable.roulette_seat);
		rouletteSeat = new Sprite(bitmapTexture);

		bitmapTexture = LibgdxUtils.bitmap2Texture(R.drawable.roulette_pan1);
		roulettePan1 = new Sprite(bitmapTexture);

		bitmapTexture = LibgdxUtils.bitmap2Texture(R.drawable.roulette_pan3);
		roulettePan3 = new Sprite(bitmapTexture);

		// The circle is cut into 38 steps of about 9.47 degrees, and each line adds one step to
		// the pocket set just before it, so pocket 14 sits at 2 steps, about 18.95 degrees. After
		// pocket 28 two steps are added, so one slot gets no number.
		float initialDegree = (float) (360.0 / 38.0);
		targetDegree = new float[37];
		targetDegree[0] = 0;
		targetDegree[1] = targetDegree[0] + initialDegree;
		targetDegree[14] = targetDegree[1] + initialDegree;
		targetDegree[36] = targetDegree[14] + initialDegree;
		targetDegree[23] = targetDegree[36] + initialDegree;
		targetDegree[3] = targetDegree[23] + initialDegree;
		targetDegree[16] = targetDegree[3] + initialDegree;
		targetDegree[34] = targetDegree[16] + initialDegree;
		targetDegree[21] = targetDegree[34] + initialDegree;
		targetDegree[5] = targetDegree[21] + initialDegree;
		targetDegree[18] = targetDegree[5] + initialDegree;
		targetDegree[32] = targetDegree[18] + initialDegree;
		targetDegree[19] = targetDegree[32] + initialDegree;
		targetDegree[10] = targetDegree[19] + initialDegree;
		targetDegree[11] = targetDegree[10] + initialDegree;
		targetDegree[29] = targetDegree[11] + initialDegree;
		targetDegree[26] = targetDegree[29] + initialDegree;
		targetDegree[8] = targetDegree[26] + initialDegree;
		targetDegree[28] = targetDegree[8] + initialDegree;
		targetDegree[2] = targetDegree[28] + 2 * initialDegree;
		targetDegree[13] = targetDegree[2] + initialDegree;
		targetDegree[35] = targetDegree[13] + initialDegree;
		targetDegree[24] = targetDegree[35] + initialDegree;
		targetDegree[4] = targetDegree[24] + initialDegree;
		targetDegree[15] = targetDegree[4] + initialDegree;
		targetDegree[33] = targetDegree[15] + initialDegree;
		targetDegree[22] = targetDegree[33] + initialDegree;
		targetDegree[6] = targetDegree[22] + initialDegree;
		targetDegree[17] = targetDegree[6] + initialDegree;
		targetDegree[31] = targetDegree[17] + initialDegree;
		targetDegree[20] = targetDegree[31] + initialDegree;
		targetDegree[9] = targetDegree[20] + initialDegree;
		targetDegree[12] = targetDegree[9] + initialDegree;
		targetDegree[30] = targetDegree[12] + initialDegree;
		targetDegree[25] = targetDegree[30] + initialDegree;
		targetDegree[7] = targetDegree[25] + initialDegree;
		targetDegree[27] = targetDegree[7] + initialDegree;

		cloudList = new ArrayList<Sprite>();

		cloudAnimation = new CloudAnimation(cloudList.size(), 0.2f);

		// With a 500 px pan and a 30 px ball this gives 100 - 10 = 90 px of inward travel.
		maxMoveDistance = (roulettePan1.getWidth() / 5.0f)
				- (rouletteBall.getWidth() / 3.0f);

		initialized = true;
	}

	/**
	 * rouletteTarget must lie in 0 to 36, because it indexes targetDegree.
	 */
	public final void startRoulette(int rouletteTarget,
			AnimationEndListener listener) {
		this.listener = listener;
		setState(STATE_ROATE);
		panRoationTime = 0;
		movingDistance = 0;
		startMusic = true;
		this.rouletteTarget = rouletteTarget;
	}

	/**
	 * stateTime is cleared here because setState only clears it when the state actually changes,
	 * and the state may already be STATE_ROATE.
	 */
	private final void restartRoulette() {
		startRoulette(rouletteTarget, listener);
		stateTime = 0;
	}

	@Override
	public void present(Canvas g, float deltaTime) {

	}

	@Override
	public void update(float delatTime) {
		if (state == STATE_END) {
		}
	}

	float panRoationTime;
	float panRotation;

	/**
	 * The stop flag is checked first, so disposal runs during the render call. A deltaTime above
	 * one second is skipped so that a long pause cannot make the wheel jump.
	 */
	public final void present(SpriteBatch batch, float deltaTime) {
		if (stopAndClear) {
			processStopAndClear();
			return;
		}
		if (state == STATE_END)
			return;
		if (!initialized) {
			initSprite();
			restartRoulette();
			return;
		}
		if (deltaTime > 1.0f)
			return;

		float centerX = screenWidth / 2;
		float centerY = screenHeight / 2 - 100;

		stateTime += deltaTime;

		panRoationTime += deltaTime;

		// Over the 7 s spin the wheel speed eases from 720 down to 0 deg/s and the ball speed from
		// 500 down to 40 deg/s. At 3.5 s the wheel turns at 720 - 720 × sin(45°) ≈ 211 deg/s, and
		// the ball at 500 - 460 × (1 - cos 45°) ≈ 365 deg/s.
		if (panRoationTime < maxRotationTime && state == STATE_ROATE) {
			float w1 = Interpolation.sineOut.apply(720, 0, panRoationTime
					/ maxRotationTime);
			panRotation += w1 * deltaTime;

			float w2 = Interpolation.sineIn.apply(500, 40, panRoationTime
					/ maxRotationTime);
			ballRotation += w2 * deltaTime;

			ballRotation %= 360;
		}

		if (panRoationTime >= maxRotationTime && state == STATE_ROATE)
			setState(STATE_BALL_TO_TARGET);

		float destRotation = 0;
		if (state == STATE_BALL_TO_TARGET) {
			// This local hides the field and uses the angle drawn on the last frame, which is
			// -panRotation. The remainder lies in (-360, 0], and adding 360 brings it to (0, 360].
			// The wheel has stopped by now, so the destination does not change.
			float panRotation = (roulettePan1.getRotation() % 360);
			panRotation += 360;
			destRotation = panRotation + targetDegree[rouletteTarget];
			destRotation %= 360;

			if (destRotation != ballRotation) {

				// In this state the ball turns at 45 deg/s, which is 0.75 degrees per frame at 60
				// fps. That step is under one degree, so comparing rounded whole degrees finds the
				// target, and the ball then snaps onto it exactly.
				ballRotation += 360.0f * deltaTime / 8f;
				ballRotation %= 360;
				if (Math.round(destRotation) == Math.round(ballRotation)) {
					ballRotation = destRotation;
				}
			}
		}

		// The matrices are built once. The new transform moves the origin to the centre and tilts
		// it 45° about the x axis. The orthographic depth of ±1000 keeps the tilted sprites from
		// being clipped.
		if (oldMatrix == null) {
			oldMatrix = batch.getTransformMatrix().cpy();
			newMatrix = new Matrix4();
			newMatrix.setToTranslation(centerX, centerY, 0).rotate(1, 0, 0, 45);
			oldProjectionMatrix = batch.getProjectionMatrix().cpy();
			newProjectionMatrix = new Matrix4();
			newProjectionMatrix.setToOrtho(0, screenWidth, 0, screenHeight,
					-1000, 1000);
		}

		rouletteSeat.setCenter(centerX, centerY);
		rouletteSeat.draw(batch);

		batch.setTransformMatrix(newMatrix);
		batch.setProjectionMatrix(newProjectionMatrix);

		roulettePan1.setCenter(0, 0);
		roulettePan1.setRotation(-panRotation);
		roulettePan1.draw(batch);

		// The ball starts just outside the pan's rim.
		float ballR = (roulettePan1.getWidth() / 2.0f)
				+ (rouletteBall.getWidth() / 2.0f);
		if (state == STATE_BALL_TO_MOVE) {
			// The ball moves inward at maxMoveDistance per second, so it reaches the end in one
			// second. END still waits until this state has lasted more than 3 seconds.
			movingDistance += maxMoveDistance * deltaTime / 1f;
			if (movingDistance >= maxMoveDistance) {
				movingDistance = maxMoveDistance;
				if (stateTime > 3) {
					setState(STATE_END);
				}
			}
			ballR -= movingDistance;
		}
		float ballPosX = (float) Math.cos(Math.toRadians(ballRotation)) * ballR;
		float ballPosY = (float) Math.sin(Math.toRadians(ballRotation)) * ballR;
		rouletteBall.setCenter(ballPosX, ballPosY);
		rouletteBall.draw(batch);

		// pan3 is drawn after the ball, so it covers it, and it is raised by a third of its own
		// height.
		roulettePan3.setCenter(0, 0 + roulettePan3.getHeight() / 3.0f);
		roulettePan3.draw(batch);

		// The batch's matrices are put back so that later drawing is not tilted.
		batch.setTransformMatrix(oldMatrix);
		batch.setProjectionMatrix(oldProjectionMatrix);
		// This check runs after drawing, so the frame with the ball snapped onto its target is
		// shown before the ball starts moving inward.
		if (state == STATE_BALL_TO_TARGET
				&& Math.round(destRotation) == Math.round(ballRotation)) {
			setState(STATE_BALL_TO_MOVE);
		}
		// If the ball has not reached the target after 30 seconds, the run ends anyway.
		if (state == STATE_BALL_TO_TARGET && stateTime > 30) {
			setState(STATE_END);
		}
	}

	private class CloudAnimation {
		public CloudAnimation(int frameCount, float speed) {
			this.frameCount = frameCount;
			this.frameTime = speed;
		}

		/**
		 * With frameTime 0.2 and stateTime 1.0 this gives 5 modulo frameCount.
		 */
		public int getFrameIndex(float stateTime) {
			return (int) (stateTime / frameTime) % frameCount;
		}

		int frameCount;
		float frameTime;
	}

	/**
	 * The listener is only called when the state changes to STATE_END.
	 */
	private final void setState(int newState) {

		if (state != newState) {
			state = newState;
			stateTime = 0f;
			if (state == STATE_END && listener != null) {
				listener.onAnimEnd();
			}
		}
	}

	@Override
	public void clearDrawingAnimation() {
	}

	/**
	 * This field is volatile because stopAndClear may be called from a thread other than the one
	 * that renders.
	 */
	private volatile boolean stopAndClear;

	public final void stopAndClear() {
		stopAndClear = true;
	}

	/**
	 * The state is set directly rather than through setState, so the listener is not called.
	 */
	private final void processStopAndClear() {
		if (stopAndClear) {
			disposeGL();

			state = STATE_END;

			stopAndClear = false;
		}
	}

	/**
	 * rouletteSeat stands in for all four sprites, since initSprite creates them together.
	 * Clearing initialized makes the next present call after startRoulette load the textures
	 * again.
	 */
	public final void disposeGL() {
		if (rouletteSeat != null) {
			rouletteBall.getTexture().dispose();
			rouletteSeat.getTexture().dispose();
			roulettePan1.getTexture().dispose();
			roulettePan3.getTexture().dispose();
		}

		if (cloudList != null) {
			for (Sprite sprite : cloudList) {
				if (sprite != null && sprite.getTexture() != null)
					sprite.getTexture().dispose();
			}
		}

		initialized = false;
	}

}
