/*
 * Plays a two-phase butterfly effect. First one large seed butterfly flies to a target and plays
 * out its particles. Then its particles are split among three smaller butterflies, which
 * reassemble and fly to random spots near the top of the screen. makeButterfly starts the seed,
 * and update advances the current phase, splitting once the seed holder reports dead. present
 * draws the children and any live seed.
 */
package com.galvaro.jufun.particle;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.galvaro.jufun.util.SystemUtils;

import java.util.Random;

public class ButterflyClusterController {
	
	public static final int STATE_ALIVE = 0;
	public static final int STATE_DEAD = 1;
	public int state = STATE_DEAD;
	
	private static final int seed_butterfly_particle_num = 120;
	private Bitmap butterImg;
	
	private int seedButterflyWidth = 130; 
	/**
	 * Integer division, so the default 130 gives children a width of 43.
	 */
	private int childButterflyWidth = seedButterflyWidth / 3;
	
	ButterflyHolder seedButterflyHolder;
	ButterflyHolder[] childButterflyHolders;
	int childButterflyNum = 3;
	Random random = new Random();
	
	public final void makeButterfly(float beginX,float beginY,float targetX,float targetY,Bitmap butter) {
		// A request while a cluster is alive is ignored; stop() marks the controller dead so a new
		// one can start.
		if (state !=STATE_ALIVE) {
			butterImg = butter;
			// Clearing the children keeps update and present from running the previous cluster's
			// child butterflies beside the new seed.
			childButterflyHolders = null;
			
			if(seedButterflyHolder == null) {
				seedButterflyHolder = new ButterflyHolder();
			}
			
			seedButterflyHolder.makeButterfly(seed_butterfly_particle_num, seedButterflyWidth, beginX, beginY, targetX, targetY, butterImg);
			state = STATE_ALIVE;
			
		}
	}
	
	private final void makeChildButterfly() {
		
		// Each child takes a contiguous slice of the seed's particles: with 120 particles and 3
		// children, child i uses indices 40*i to 40*i+39, and any remainder of the division is
		// left out.
		int particleNum = seedButterflyHolder.particlesNum / childButterflyNum;
		Particle[] particles = seedButterflyHolder.particles;
		float butterX = seedButterflyHolder.x;
		float butterY = seedButterflyHolder.y;
		
		childButterflyHolders = new ButterflyHolder[childButterflyNum];
		int dp50px = SystemUtils.dpToPx(50);
		int swidth = SystemUtils.getScreenWidthPx() - dp50px;
		for (int i = 0; i < childButterflyNum; i++) {
			
			int startIndex = particleNum * i;
			
			ButterflyHolder holder = new ButterflyHolder();
			childButterflyHolders[i] = holder;
			
			// The child starts in a random direction from the seed's position, at a random
			// distance of 50 to 150 dp drawn separately for x and y.
			double radions = Math.toRadians(random.nextInt(360)) ;
			float x =  butterX + (float)(Math.cos(radions) * Particle.randomInt(dp50px, dp50px * 3));
			float y =  butterY + (float)(Math.sin(radions) * Particle.randomInt(dp50px, dp50px * 3));
			float targetX = Particle.randomInt(dp50px, swidth);
			float targetY = Particle.randomInt(dp50px * 2, dp50px * 3);
			
			holder.makeButterfly(particleNum, childButterflyWidth, x,y, targetX, targetY, butterImg);
			
			// child particles start at the seed's particle positions and fly to their own shape
			for (int j = 0; j < particleNum; j++) {
				Particle sp = particles[startIndex + j];
				Particle tp = holder.particles[j];
				
				float originX = tp.x;
				float originY = tp.y;
				// Swapping makes each child particle start where its seed particle was and glide
				// to the spot its own shape assigned it.
				tp.x = sp.x;
				tp.y = sp.y;
				
				tp.setTargetPos(originX, originY);
			}
		}
		
		// Dropping the seed makes later updates skip the seed branch, so the split runs once.
		seedButterflyHolder = null;
		
	}
	
	public final void update(float deltaTime) {
		if (state != STATE_DEAD) {
			
			boolean dead = true;
			if(seedButterflyHolder !=null) {
				dead = false;
				if (seedButterflyHolder.state !=ButterflyHolder.STATE_DEAD) {
					seedButterflyHolder.update(deltaTime);
				}else if (seedButterflyHolder.state == ButterflyHolder.STATE_DEAD) {
					makeChildButterfly();
				}
			}
			
			if (childButterflyHolders != null) {
				
				for (int i = 0; i < childButterflyHolders.length; i++) {
					ButterflyHolder childButterflyHolder = childButterflyHolders[i];
					boolean go2target = true;
					// While the holder is off target on both axes, its particles first glide into
					// shape, and the holder only updates in a frame where none reports still
					// moving.
					if (childButterflyHolder.x != childButterflyHolder.targetX && childButterflyHolder.y != childButterflyHolder.targetY) {
						Particle[] particles = childButterflyHolder.particles;
						for (int j = 0; j < particles.length; j++) {
							boolean updatoLong = particles[j].updatToTargetPos(deltaTime);
							if(updatoLong) {
								go2target = false;
							}
						}
						dead = false;
					} 
					
					if (go2target) {
						childButterflyHolder.update(deltaTime);
						if (childButterflyHolder.state !=ButterflyHolder.STATE_DEAD) {
							dead = false;
						}
					}
					
				}
				
			}
			
			// Stays false while a seed exists, a child is still travelling, or any child is alive.
			if (dead) {
				state = STATE_DEAD;
			}
			
		}
	}
	
	public final void present(Canvas canvas,float deltaTime) {
		if (state != STATE_DEAD) {
			
			if (childButterflyHolders != null) {
				for (int i = 0; i < childButterflyHolders.length; i++) {
					ButterflyHolder butterflyHolder = childButterflyHolders[i];
					butterflyHolder.present(canvas, deltaTime);
				}
			}
			
			if(seedButterflyHolder !=null && seedButterflyHolder.state !=ButterflyHolder.STATE_DEAD) {
				seedButterflyHolder.present(canvas, deltaTime);
			}
			
		}
	}

	public final void stop() {
		 state = STATE_DEAD;
	}

}
