/*
 * Animates a heart figure built from 30 bitmap particles. makeHearts places each particle on the
 * heart curve x=16sin³t, y=13cos t−5cos2t−2cos3t−cos4t, scaled by 16, and aims the group at a
 * target. update moves the group at 300 px/s and grows its scale with distance covered. After
 * arrival it pulses the scale for 2 seconds, then runs the particles until none is alive, which
 * sets STATE_DEAD so makeHearts can run again. present draws the live particles translated to the
 * group position, rotated 180 degrees and scaled.
 */
package com.galvaro.jufun.particle;

import android.graphics.Bitmap;
import android.graphics.Canvas;

public class HeartsHolder {

	public static final int STATE_ALIVE = 0;
	public static final int STATE_DEAD = 1;

	float x, y;

	public int state = STATE_DEAD;

	float rotateDegree = 180;

	private float heartsScale;

	/**
	 * Flips sign on every pulse bound, so makeHearts resets it to 0.1 because a previous run may
	 * leave it negative.
	 */
	private float heartScaleBuf = 0.1f;;
	private int speed = 300;
	private int heartMaxRadius = 16;
	float targetX, targetY;
	private float velocityX, velocityY;
	private float targetDistance;
	private static final float MAX_HEART_DISPLAY_TIME = 2f;
	private float displayHeartTime = 0;

	Particle[] mHearts;

	/**
	 * Ignored while the group is alive, so a second call cannot restart a running animation.
	 */
	public final void makeHearts(float beginX, float beginY, float targetX,
			float targetY, Bitmap bitmap) {
		if (this.state != STATE_ALIVE) {

			displayHeartTime = 0;
			this.heartsScale = 1;
			heartScaleBuf = 0.1f;
			x = beginX;
			y = beginY;
			this.targetX = targetX;
			this.targetY = targetY;
			float dx = targetX - x;
			float dy = targetY - y;
			// When begin and target coincide this is 0, but update then starts in the pulsing
			// branch and never divides by it.
			this.targetDistance = (float) Math.sqrt(dx * dx + dy * dy);
			rotateDegree = 180;
			float radians = (float) Math.atan2(dy, dx);
			velocityX = speed * (float) Math.cos(radians);
			velocityY = speed * (float) Math.sin(radians);

			int nums = 30;
			float degree = 360f / nums;
			float scratch = heartMaxRadius;
			// Allocated once; later calls reuse the same Particle objects through set.
			if (mHearts == null) {
				mHearts = new Particle[nums];
			}
			for (int i = 0; i < nums; i++) {
				radians = (float) Math.toRadians(i * degree);
				float cos_radians = (float) Math.cos(radians);
				float sin_radians = (float) Math.sin(radians);
				double dx_in_poly = 16 * sin_radians * sin_radians
						* sin_radians;
				double dy_in_poly = 13 * cos_radians - 5
						* Math.cos(2 * radians) - 2 * Math.cos(3 * radians)
						- Math.cos(4 * radians);

				dx_in_poly *= scratch;
				dy_in_poly *= scratch;
				if (mHearts[i] == null) {
					mHearts[i] = new Particle();
				}

				// beginRadians equals maxRadians, so each particle flies at exactly i*12+270
				// degrees with a random speed from 1 to 800 and a 3 second lifetime.
				radians = (float) Math.toRadians(i * degree + 270);
				mHearts[i].set(Particle.TYPE_USE_BITMAP, (float) dx_in_poly,
						(float) dy_in_poly, 800, 3, radians, radians);

				// Overrides the random heart bitmap that set may have picked for TYPE_USE_BITMAP.
				if (bitmap != null)
					mHearts[i].bitmap = bitmap;
			}
			this.state = STATE_ALIVE;
		}
	}

	public final void update(float dt) {
		if (this.state == STATE_DEAD) {
			return;
		}

		// Each axis is clamped to the target, so the group stops exactly on it; the equality test
		// below depends on that.
		if (x != targetX || y != targetY) {
			x += velocityX * dt;
			y += velocityY * dt;
			if (velocityX < 0) {
				if (x < targetX) {
					x = targetX;
				}
			} else {
				if (x > targetX) {
					x = targetX;
				}
			}

			if (velocityY < 0) {
				if (y < targetY) {
					y = targetY;
				}
			} else {
				if (y > targetY) {
					y = targetY;
				}
			}
		}

		if (x == targetX && y == targetY) {
			displayHeartTime += dt;
			if (displayHeartTime < MAX_HEART_DISPLAY_TIME) {
				heartsScale += heartScaleBuf;
				// Starting at 1 the scale climbs by 0.1 to about 1.7, flips, falls to about 1.0,
				// flips again.
				if (heartsScale > 1.6 || heartsScale <= 1) {
					heartScaleBuf = -heartScaleBuf;
				}
			} else {
				updateHearts(dt);
			}
		} else {
			float dx = targetX - x;
			float dy = targetY - y;
			dx = dx * dx;
			dy = dy * dy;
			float dis = (float) Math.sqrt(dx + dy);
			// Fraction of the path covered, from 0 to 1. Halfway gives 0.5, which the bounce curve
			// maps to about 0.70; at the target it is about 1.0, so pulsing starts from scale 1.
			heartsScale = 1 - dis / this.targetDistance;
			heartsScale = InterpolatorUtil.getBounceInterpolation(heartsScale);
		}
	}

	/**
	 * Sets STATE_DEAD once no particle is alive.
	 */
	private final void updateHearts(float dt) {
		if (mHearts == null || state == STATE_DEAD) {
			return;
		}

		boolean flag = true;
		for (int i = 0; i < mHearts.length; i++) {
			Particle p = mHearts[i];
			if (p != null && p.isAlive()) {
				p.update(dt);
				flag = false;
			}
		}

		if (flag) {
			state = STATE_DEAD;
		}
	}

	public final void present(Canvas canvas, float deltaTime) {
		if (mHearts == null || state == STATE_DEAD) {
			return;
		}
		int length = 0;
		canvas.save();
		canvas.translate(x, y);
		canvas.rotate(180);
		canvas.scale(heartsScale, heartsScale);

		length = mHearts.length;
		for (int i = length - 1; i >= 0; i--) {
			Particle p = mHearts[i];
			if (p != null && p.isAlive()) {
				canvas.save();
				// Save and restore keep each particle's own 180-degree turn from carrying over to
				// the next particle.
				canvas.rotate(180, p.getX() + p.widht / 2, p.getY() + p.widht
						/ 2);
				p.present(canvas, deltaTime);
				canvas.restore();
			}
		}

		canvas.restore();
	}

}
