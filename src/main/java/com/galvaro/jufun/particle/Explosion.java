/*
 * Holds one burst of pooled particles. A set method or makeCircleExplosion fills the particle
 * array from the pool, and update advances the live particles. Once none are alive, update marks
 * the explosion dead and returns every particle to the pool, while present draws the live ones. A
 * fill method must run before update or present, because particles is null until then.
 */
package com.galvaro.jufun.particle;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.galvaro.jufun.util.Pool;

public class Explosion {
	
	public static final int STATE_ALIVE = 0;
	public static final int STATE_DEAD = 1;
	public static final int EXPLOSION_PARTICLE_SIZE = 100;
	public static final int HALF_EXPLOSION_PARTICLE_SIZE = EXPLOSION_PARTICLE_SIZE / 2;
	
	private int state;
	
	public Explosion beforeExplosion;
    public Explosion afterExplosion;
	
	private int x;
	private int y;
	private int size;
	
	private Pool<Particle> particlePool;
	private Particle[] particles;
	
	public Explosion() {
		init();
	}
	
	private final void init() {
		
		Pool.PoolObjectFactory<Particle> factory = new Pool.PoolObjectFactory<Particle>() {

			@Override
			public Particle crateObject() {
				return new Particle();
			}
			
		};
		
		// Each explosion owns its own particle pool, created with 200, twice
		// EXPLOSION_PARTICLE_SIZE, as the second argument.
		particlePool = new Pool<Particle>(factory, EXPLOSION_PARTICLE_SIZE * 2);
		
	}
	
	/**
	 * Spreads particles over the full circle, 0 to 2π radians.
	 */
	public void set(int type,
			int particleSize, 
			float x,float y,
			int particleMaxSpeed,
			float particleLifeTime) {
		
		set(type, particleSize, x, y, particleMaxSpeed, particleLifeTime, 0, 2 * Math.PI);
		
	}
	
	public void setWithBitmap(int type,
			int particleSize, 
			float x,float y,
			int particleMaxSpeed,
			float particleLifeTime,
			double startRadians,
			double endRadians,
			Bitmap... bitmaps) {
		
		state = STATE_ALIVE;
		
		particles = new Particle[particleSize];
		Particle p ;
		for (int i = 0; i < particles.length; i++) {
			p = particlePool.getObject();
			p.set(type,x, y, particleMaxSpeed, particleLifeTime, startRadians, endRadians);
			particles[i] = p;
			// Only the first bitmap is used, so at least one must be passed or the indexing
			// throws.
			p.bitmap = bitmaps[0];
		}
		
		this.size = particleSize;
		
	}
	
	public void set(int type,
			int particleSize, 
			float x,float y,
			int particleMaxSpeed,
			float particleLifeTime,
			double startRadians,
			double endRadians) {
		
		state = STATE_ALIVE;
		
		particles = new Particle[particleSize];
		Particle p ;
		for (int i = 0; i < particles.length; i++) {
			p = particlePool.getObject();
			p.set(type,x, y, particleMaxSpeed, particleLifeTime, startRadians, endRadians);
			particles[i] = p;
		}
		
		this.size = particleSize;
		
	}
	
	public final void makeCircleExplosion(int size,float x,float y,float disTance,double sRadians,double eRadians) {
		
		state = STATE_ALIVE;
		particles = new Particle[size];
		// Angular spacing along the arc: size 4 over 0 to 2π gives π/2, placing particles at 0,
		// π/2, π and 3π/2 at disTance from the centre. y is negated so π/2 lands above the centre,
		// and coordinates are truncated to int.
		double p = (eRadians-sRadians) /  size ;
		Particle pt;
		for (int i = 0; i < size; i++) {
			double a = sRadians + (p * i);
			float cx = (float) Math.cos(a) * disTance + x;
			float cy = (float) Math.sin(a) * disTance * -1 + y;
			pt = particlePool.getObject();
			pt.set(Particle.TYPE_USE_BITMAP, (int)cx, (int)cy, Particle.MAX_CLUSTER_BOMB_CHILD_SPEED, 3, a, a);
			particles[i] = pt;
		}
		
	}
	
	public boolean isAlive() {
		return state == STATE_ALIVE;
	}
	
	public boolean isDead() {
		return state == STATE_DEAD;
	}
	
	/**
	 * Gives each particle a random width between the two bounds; call it after a fill method.
	 */
	public final void resetParticleWidth(float swidth,float dwidth) {
		int len = particles.length;
		for (int i = 0; i < len; i++) {
			particles[i].widht = (float) Particle.randomDouble(swidth, dwidth);
		}
	}
	
	public void update(float deltaTime) {

		if (state != STATE_DEAD) {
			
			boolean dead = true;
			
			for (int i = 0; i < particles.length; i++) {
				if (particles[i].isAlive()) {
					particles[i].update(deltaTime);
					dead = false;
				}
			}
			
			// Particles go back to the pool only on the frame the whole explosion dies, never one
			// by one.
			if (dead) {
				state = STATE_DEAD;
				for (int i = 0; i < particles.length; i++) {
					particlePool.freeObject(particles[i]);
				}
			}
			
		}

	}

	public void present(Canvas canvas,float deltaTime) {
		
		for (int i = 0; i < particles.length; i++) {
			if (particles[i].isAlive()) {
				particles[i].present(canvas, deltaTime);
			}
		}
		
	}
	
}
