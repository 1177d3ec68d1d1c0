/*
 * Launches firework seeds at a fixed interval for a limited time and bursts each one when it
 * arrives. update counts down the remaining live time and, whenever the interval has passed, fires
 * a tailed seed from near the bottom of the screen toward a random point in targetRect. It moves
 * every seed, and on arrival hands the seed to the libgdx particle effect and returns it to the
 * pool. The emitter turns dead once live time is spent and no seeds or live explosions remain.
 */
package com.galvaro.jufun.particle;

import android.graphics.Canvas;
import android.graphics.Rect;

import com.galvaro.jufun.animation.LibgdxAnimationHandler;
import com.galvaro.jufun.util.Pool;
import com.galvaro.jufun.util.SystemUtils;

import java.util.ArrayList;
import java.util.List;

public class FireworksEmitter {
	
	public static final float DEFAULT_FIRE_SPEED = 0.3f;
	public static final float DEFAULT_LIVE_TIME = 3f;
	
	public static final int STATE_ALIVE = 0;
	public static final int STATE_DEAD = 1;
	
	int state;
	
	List<Particle> fireworksSeeds;
	List<Explosion> fireworks;
	
	Rect targetRect;
	
	float liveTime;
	float fireSpeed;
	long lastFireTime;
	
	Pool<Particle> particlePool;
	Pool<Explosion> explosionPool;
	
	private int screenHeight;
	private LibgdxAnimationHandler libgdxAnimationHandler;
	
	public FireworksEmitter(Rect targetRect) {
		// DEFAULT_FIRE_SPEED is passed as fireSpeed, giving one seed every 0.3 seconds.
		init(DEFAULT_LIVE_TIME,DEFAULT_FIRE_SPEED,targetRect);
	}
	
	public final void setLibgdxAnimationHandler(LibgdxAnimationHandler libgdxAnimationHandler) {
		this.libgdxAnimationHandler = libgdxAnimationHandler;
	}
	
	public FireworksEmitter(float liveTime,float fireSpeed,Rect targetRect) {
		init(liveTime, fireSpeed,targetRect);
	}

	private final void init(float liveTime,float fireSpeed,Rect targetRect) {
		
		state = STATE_ALIVE;
		
		this.liveTime = liveTime;
		// The interval in seconds is stored in nanoseconds to compare against System.nanoTime, so
		// 0.3 becomes 3e8.
		this.fireSpeed = fireSpeed * 1000000000;
		this.targetRect = targetRect;
		
		lastFireTime = System.nanoTime();
		fireworksSeeds = new ArrayList<Particle>();
		fireworks = new ArrayList<Explosion>();
		
		Pool.PoolObjectFactory<Particle> pf = new Pool.PoolObjectFactory<Particle>() {

			@Override
			public Particle crateObject() {
				return new Particle();
			}
			
		};
		particlePool = new Pool<Particle>(pf,12);
		
		Pool.PoolObjectFactory<Explosion> ef = new Pool.PoolObjectFactory<Explosion>() {

			@Override
			public Explosion crateObject() {
				return new Explosion();
			}
			
		};
		explosionPool = new Pool<Explosion>(ef,12);
		
		screenHeight = SystemUtils.getScreenHeightPx();
		
	}
	
	public final void update(float deltaTime) {
		
		if (state != STATE_DEAD) {
			
			liveTime -=  deltaTime;
			
			if (System.nanoTime() - lastFireTime > fireSpeed) {
				// Once liveTime runs out, no new seeds start, but seeds already in flight keep
				// updating.
				if(liveTime > 0) {
					makeFireworkSeed();
					lastFireTime = System.nanoTime();
				}
			}
			
			boolean dead = true;
			
			for (int i = 0; i < fireworksSeeds.size(); i++) {
				dead=false;
				Particle particle = fireworksSeeds.get(i);
				if (particle.isAlive()) {
					boolean updatoLong = particle.updatToTargetPos(deltaTime);
					particle.updateTails(deltaTime);
					if(!updatoLong) {
						// seed reached its target: burst it through the libgdx particle effects
						if (libgdxAnimationHandler !=null && libgdxAnimationHandler.getGdxParticleAnimation() !=null) {
							// Picks one of two effects by the parity of the truncated x + y: 100.4
							// + 200.3 gives 300, which is even, so fireFireworkC runs.
							int circleId= (int) (particle.x + particle.y);
							if (circleId % 2 == 0) {
								// y is flipped against the screen height because the libgdx effect
								// measures y from the bottom.
								libgdxAnimationHandler.getGdxParticleAnimation().fireFireworkC(particle.x, (screenHeight - particle.y));
							}else {
								libgdxAnimationHandler.getGdxParticleAnimation().fireFireworkA(particle.x, (screenHeight - particle.y));
							}
						}
						// Removing the seed and decrementing i keeps the loop on the element that
						// shifted into this slot; the particle goes back to the pool for the next
						// seed.
						fireworksSeeds.remove(i);
						particlePool.freeObject(particle);
						i--;
					}
				}
			}
			
			Explosion explosion;
			for (int i = 0; i < fireworks.size(); i++) {
				explosion = fireworks.get(i);
				if (explosion.isAlive()) {
					dead = false;
					explosion.update(deltaTime);
				}else {
					fireworks.remove(i);
					explosionPool.freeObject(explosion);
					i--;
				}
			}
			
			// dead stays true only if no seed was listed and no explosion was alive this frame.
			if (dead && liveTime <= 0) {
				state = STATE_DEAD;
			}
			
		}
		
	}
	
	
	public final void  present(Canvas canvas,float deltaTime) {
		if (state != STATE_DEAD) {
			
			// Fills the canvas with translucent black before drawing the seeds and explosions.
			canvas.drawColor(0x4D000000);
			
			Particle fireworkSeed;
			
			for (int i = 0; i < fireworksSeeds.size(); i++) {
				fireworkSeed = fireworksSeeds.get(i);
				if (fireworkSeed.isAlive()) {
					fireworkSeed.present(canvas, deltaTime);
				}
			}
			
			Explosion explosion;
			for (int i = 0; i < fireworks.size(); i++) {
				explosion = fireworks.get(i);
				if(explosion.isAlive()) {
					explosion.present(canvas, deltaTime);
				}
			}
			
		}
	}
	
	private final void makeFireworkSeed() {
		
		Particle particle = particlePool.getObject();
		float x = Particle.randomInt(targetRect.left, targetRect.right);
		// The seed starts 50 dp above the bottom of the real screen height, at a random x inside
		// targetRect, and flies to a random point within targetRect.
		float y = SystemUtils.getRealScreenHeight() - SystemUtils.dpToPx(50);
		particle.set(Particle.TYPE_HAVE_TAIL, x, y, 1800, 0.1f, 0, 0);
		
		particle.setTargetPos(Particle.randomInt(targetRect.left, targetRect.right),Particle.randomInt(targetRect.top,targetRect.bottom));
		fireworksSeeds.add(particle);
		
	}
	
	public boolean isAlive() {
		return state == STATE_ALIVE;
	}
	
	public boolean isDead() {
		return state == STATE_DEAD;
	}

}
