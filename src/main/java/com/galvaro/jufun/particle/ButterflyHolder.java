/*
 * Builds one butterfly from particles laid on a polar butterfly curve, turns it toward a target,
 * flies it there at a fixed speed, then lets the particles play out. makeButterfly lays out the
 * particles and computes heading and velocity. update first rotates toward the heading, then
 * moves, and only at the target updates the particles, turning the holder dead once none are
 * alive. present draws the particles relative to the holder's position and rotation, tilting each
 * around the vertical axis to flap the wings.
 */
package com.galvaro.jufun.particle;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.badlogic.gdx.math.Vector3;

public class ButterflyHolder {
	
	public static final int STATE_ALIVE = 0;
	public static final int STATE_DEAD = 1;
	public int state;
	
	static final int default_particle_num = 200;
	static final int default_butterfly_width = 90;
	
	int particlesNum = default_particle_num;
	int butterflyWidth = default_butterfly_width;
	Particle[] particles;
	
	private int speed = 200;
	private float velocityX;
	private float velocityY;
	
	float x;
	float y;
	float targetX;
	float targetY;
	
	float rotate;
	float targetRotate;
	
	private float targetDistance;
	int wingDegree = 0;
	boolean wingUp = true;
	int windRotateSpeed = 500;
	
	Vector3 vector3 = new Vector3();
	
	public final void makeButterfly(int pn,int butterflyWidth,float startX,float startY,float targetX,float targetY,Bitmap butterflyImg) {
		this.particlesNum = pn;
		this.butterflyWidth = butterflyWidth;
		makeButterfly(startX, startY, targetX, targetY, butterflyImg);
	}
	
	private final void buildBufferfly(Bitmap butterflyImg) {
		
		int particlesNum = this.particlesNum;
		
		float degree;
		// One particle per equal step of a full turn, e.g. 200 particles sit 1.8 degrees apart.
		degree = 360f / (float)particlesNum;
		
		// The curve radius is scaled by the width: at index 0 the angle is 0 and the radius factor
		// is e - 2 ≈ 0.718, so with width 130 the particle sits at (0, -93.4), straight above the
		// centre.
		int delta = this.butterflyWidth;
		Particle p;
		
		// The array is created on the first build, and later builds reset its particles in place.
		if (particles == null) {
			particles = new Particle[particlesNum];
		}
		
		for (int index = 0; index < particlesNum; index++) {
			
			double radians = Math.toRadians(degree * index);
			float cos = (float) Math.cos(radians);
			float sin = (float) Math.sin(radians);
			
			// butterfly curve: r = e^cos(t) - 2cos(4t) + sin^5(t/12)
			double c = ((Math.exp(cos)-2*Math.cos(4*radians)+Math.pow(Math.sin(radians/12), 5))) ;
			double x = sin * c * delta;
			double y = cos * c * delta * (-1);
			
			p = particles[index];
			if(p == null) {
				p = new Particle();
				particles[index] = p;
			}
			
			if(butterflyImg !=null) {
				// Start and end angle are both the curve angle, and the lifetime is 3, matching
				// how Explosion passes those values to Particle.set.
				p.set(Particle.TYPE_USE_BITMAP,(float)x, (float)y, Particle.MAX_HEAT_BUTTERFLY_SPEED, 3, radians, radians);
				p.bitmap =  butterflyImg;
			}else {
				p.set(Particle.TYPE_NORMAL,(float)x, (float)y, Particle.MAX_HEAT_BUTTERFLY_SPEED, 3, radians, radians);
			}
			
		}
	}
	
	public final void makeButterfly(float startX,float startY,float targetX,float targetY,Bitmap butterflyImg) {
		
		buildBufferfly(butterflyImg);
		
		this.x = startX;
		this.y = startY;
		this.targetX = targetX;
		this.targetY = targetY;
		
		float deltaX = this.targetX - this.x;
		float deltaY = this.targetY - this.y;
		
		this.targetDistance = (float)Math.sqrt((deltaX * deltaX + deltaY * deltaY));
		
		float atan2 = (float)Math.atan2(deltaY, deltaX);
		
		this.velocityX = (float) Math.cos(atan2) *  this.speed;
		this.velocityY = (float) Math.sin(atan2) *  this.speed;
		
		// The heading angle is in screen coordinates, negated and wrapped into 0 to 360, so a
		// target directly below gives 270 and one directly above gives 90.
		this.targetRotate = (float) Math.toDegrees(atan2);
		this.targetRotate = this.targetRotate * -1;
		if (this.targetRotate < 0) {
			this.targetRotate = 360 + this.targetRotate;
		}
		
		
		state = STATE_ALIVE;
		
	}
	
	public final void update(float deltaTime) {
		if (state !=STATE_DEAD) {
			
			// Wings flap only while the holder is off target on both axes, swinging wingDegree
			// between 0 and about 80 at 500 degrees per second.
			if (x != targetX && y != targetY) {
				if(wingUp) {
					wingDegree += windRotateSpeed * deltaTime;
					if (wingDegree >= 80) {
						wingUp = false;
					}
				}
				if (!wingUp) {
					wingDegree -= windRotateSpeed *  deltaTime; 
					if (wingDegree <= 0) {
						wingUp = true;
					}
				}
			}
			
			if (targetRotate != rotate) {
				// Turns at half the speed, 100 degrees per second, and is clamped so it never
				// overshoots; movement waits until the heading is reached.
				float rotateSpeed = (this.speed / 2);
				float degreeRotate = rotateSpeed  * deltaTime;
				int direction = targetRotate > rotate ? 1 : -1 ;
				float tdegree = rotate + (direction * degreeRotate);
				if (targetRotate > rotate) {
					if (tdegree > targetRotate) {
						rotate = targetRotate;
					}else {
						rotate = tdegree;
					}
				}
				if (targetRotate < rotate) {
					if (tdegree < targetRotate) {
						rotate = targetRotate;
					}else {
						rotate = tdegree;
					}
				}
			}else {
				
				if (x != targetX || y !=targetY) {
					x += this.velocityX * deltaTime;
					y += this.velocityY * deltaTime;
					
					// Each axis is clamped at the target by the sign of its velocity, so a large
					// deltaTime cannot overshoot and the exact equality checks below can succeed.
					if (this.velocityX < 0) {
						if (x < targetX) {
							x = targetX;
						}
					}else {
						if (x > targetX) {
							x = targetX;
						}
					}
					
					if (this.velocityY < 0) {
						if (y < targetY) {
							y = targetY;
						}
					}else {
						if (y > targetY) {
							y = targetY;
						}
					}
				}
				
				// Particles only advance once the holder sits exactly on the target.
				if (x == targetX && y == targetY) {
					updateButterflay(deltaTime);
				}
			}
			
		}
	}
	
	private final void updateButterflay(float deltaTime) {
		if (particles != null && state != STATE_DEAD) {
			boolean dead = true;
			Particle p;
			for (int i = 0; i < particles.length; i++) {
				p = particles[i];
				if (p != null) {
					if(p.isAlive()) {
						p.update(deltaTime);
						dead = false;
					}
				}
			}
			if (dead) {
				state = STATE_DEAD;
			}
		}
	}
	
	public final void present(Canvas canvas,float deltaTime) {
		if (particles != null && state != STATE_DEAD) {
			
			canvas.save();
			canvas.translate(this.x, this.y);
			// targetRotate was stored negated, so negating it again and adding 90 turns the
			// curve's upward axis toward the heading.
			canvas.rotate(90 + (rotate * -1));
			
			Particle p;
			
			for (int i = 0; i < particles.length; i++) {
				p = particles[i];
				if (p != null) {
					if(p.isAlive()) {
						float lastX = p.getX();
						float lastY = p.getY();
						// flap the wings by rotating around the y axis, then restore the position
						vector3.set(lastX, lastY, 0);
						// Particles right of x = 16 tilt by wingDegree and the rest by its
						// negative, so the two wings fold oppositely; the position is restored
						// after drawing so the flap never accumulates.
						vector3.rotate(lastX > 16 ? wingDegree : -wingDegree, 0, 1, 0);
						p.x = vector3.x;
						p.y = vector3.y;
						p.present(canvas, deltaTime);
						p.x = lastX;
						p.y = lastY;
					}
				}
			}
			
			canvas.restore();
			
		}
	}

	/**
	 * Skips the gradual turn, so the next update starts moving at once.
	 */
	public final void fastRoateToTarget() {
		this.rotate = this.targetRotate;
	}

}
