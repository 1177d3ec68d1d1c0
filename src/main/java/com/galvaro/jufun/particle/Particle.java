/*
 * A single reusable particle whose motion and drawing depend on its type. set gives it a random
 * speed, an angle within a range, a size, a color and, for bitmap types, a heart bitmap. update
 * sends each type to its own step: straight motion with fading for normal and bitmap particles,
 * gravity with fading for fireworks, gravity with a recorded tail for seeds and tailed particles,
 * and straight motion for cluster bombs. present draws a bitmap, a small rectangle or a tapering
 * tail. State turns STATE_DEAD on lifetime, on exhausted alpha or on a type-specific exit.
 * setTargetPos followed by updatToTargetPos gives a separate fixed-speed move to a point.
 */
package com.galvaro.jufun.particle;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;

import com.galvaro.jufun.animation.HeartSource;
import com.galvaro.jufun.util.SystemUtils;

import java.util.List;
import java.util.Random;

public class Particle {
    public static final int TYPE_NORMAL = 0;
    public static final int TYPE_FIREWORK = 1;
    public static final int TYPE_FIREWORK_SEED = 2;
    public static final int TYPE_CLUSTER_BOMB = 3;
    public static final int TYPE_USE_BITMAP = 4;
    public static final int TYPE_HAVE_TAIL = 5;
    /**
     * Negates the sine in set, so positive angles head up on screen, where y grows downward.
     */
    public static final int Y_TO_UP = -1;
    public static final int DEFAULT_LIFETIME = 3;
    public static final int STATE_ALIVE = 0;
    public static final int STATE_DEAD = 1;
    /**
     * Added to yVelocity, so it pulls particles down the screen.
     */
    public static final float GRAVITY = 147; // 3 * 49
    public static final int MIN_DIMENSION = SystemUtils.dpToPx(1);
    public static final int MAX_DIMENSION = SystemUtils.dpToPx(4);
    public static final int BIG_MIN_DIMENSION = SystemUtils.dpToPx(2);
    public static final int BIG_MAX_DIMENSION = SystemUtils.dpToPx(6);
    public static final int MAX_FIREWORK_SPEED = 300;
    public static final int MAX_FIREWORK_SEED_SPEED = 300 * 2;
    public static final int MAX_SPEED = 400;
    public static final int MAX_HEAT_BUTTERFLY_SPEED = 800;
    public static final int MAX_CLUSTER_BOMB_CHILD_SPEED = 1200;
    private static final int TAIL_LENGTH = 10;
    /**
     * Static and shared by all instances, yet reassigned in every constructor through init.
     */
    private static int max_tail_px;

    private static final Random random = new Random();
    private Paint paint;
    private int type;
    public float x;
    public float y;
    public float targetX;
    public float targetY;
    private float xVelocity;
    private float yVelocity;
    private int color;
    public float lifetime;
    private float age;
    public float widht;
    private float height;
    private int state;
    /**
     * Recent positions, newest at index 0; allocated only for seed and tailed types.
     */
    private float[] tailX;
    private float[] tailY;
    private float[] tailW;
    /**
     * Number of tail points drawn; updateTails limits it to about max_tail_px of path.
     */
    private int tailEndIndex;
    public Particle beforeParticle;
    public Particle afterParticle;
    private Path path;
    public Bitmap bitmap;
    /**
     * Fixed 1200 px/s velocity toward the target, set by setTargetPos.
     */
    float targetXVelocty;
    float targetYVelotiy;

    public int getType() {
        return type;
    }

    public float getX() {
    	return x;
    }

    public float getY() {
    	return y;
    }
    
    public boolean isAlive() {
        return state == STATE_ALIVE;
    }

    public boolean isDead() {
        return state == STATE_DEAD;
    }

    public Particle() {
        init();
    }

    private void init() {
        paint = new Paint();
        path = new Path();
        max_tail_px = SystemUtils.dpToPx(30);
    }

    /**
     * Full circle at MAX_SPEED; lifetime stays at DEFAULT_LIFETIME.
     */
    public void set(int type, float x, float y) {
    	set(type,x,y,MAX_SPEED,0,2 * Math.PI);
    }
    
    public void set(int type, float x, float y, double beginRadians, double maxRandians) {
    	set(type,x, y, MAX_SPEED, 3,beginRadians,maxRandians);
    }
    
    
    /**
     * The six-argument overload sets the default lifetime, so this overrides it afterwards.
     */
    public void set(int type, float x, float y, int max_speed, float life_time, double beginRadians, double maxRandians) {
    	set(type,x,y,max_speed,beginRadians,maxRandians);
    	lifetime = life_time;
    }
    
    public void set(int type, float x, float y, int max_speed, double beginRadians, double maxRandians) {
        this.type = type;
        // Fresh zeroed arrays on every set, so a reused particle drops its old tail.
        if (this.type == TYPE_FIREWORK_SEED || this.type == TYPE_HAVE_TAIL) {
            tailX = new float[TAIL_LENGTH];
            tailY = new float[TAIL_LENGTH];
            tailW = new float[TAIL_LENGTH];
        }
        this.x = x;
        this.y = y;

        this.state = STATE_ALIVE;
        this.widht = (float)randomDouble(MIN_DIMENSION, MAX_DIMENSION);
        this.height = widht;
        this.lifetime = DEFAULT_LIFETIME;
        this.age = 0;
        // Uniform angle in [begin, max); equal bounds give an exact direction.
        double radians = maxRandians - beginRadians;
        radians = radians * Math.random() + beginRadians;
        double velocity = randomDouble(1.0d, max_speed);
        // Seeds and cluster bombs use only the upper third: max 600 gives speeds from 400 to 600.
        if (type == TYPE_FIREWORK_SEED || type == TYPE_CLUSTER_BOMB) {
            velocity = randomDouble((max_speed / 3) * 2, max_speed);
        }
        this.xVelocity = (float)(velocity * Math.cos(radians));
        this.yVelocity = (float)(velocity * Math.sin(radians) * Y_TO_UP);
        this.color = FireworksColor.getFireworksColor();
        paint.setColor(color);

        if (this.type == TYPE_USE_BITMAP || this.type==TYPE_CLUSTER_BOMB) {
            setBitmap();
        }
    }
    /**
     * Leaves bitmap unchanged when HeartSource holds no bitmaps.
     */
    private final void setBitmap() {
        List<Bitmap> res = HeartSource.heartBitmap;
        if (res != null && res.size() > 0) {
            int index = random.nextInt(res.size());
            bitmap = res.get(index);
        }
    }

    /**
     * Revives in place; velocity, color and lifetime are kept.
     */
    public void reset(float x, float y) {
        this.state = STATE_ALIVE;
        this.x = x;
        this.y = y;
        this.age = 0;
    }

    /**
     * Inclusive on both ends: (1, 3) yields 1, 2 or 3.
     */
    public static int randomInt(int min, int max) {
        return (int)(min + Math.random() * (max - min + 1));
    }

    public static double randomDouble(double min, double max) {
        return Math.random() * (max - min) + min;
    }
    
 
    
    /**
     * The direction is taken from the current position, so position the particle before calling.
     */
    final void setTargetPos(float tx,float ty){
    	this.targetX = tx;
    	this.targetY = ty;
    	float dx = targetX - x;
        float dy = targetY - y;
        float radians = (float) Math.atan2(dy, dx);
        this.targetXVelocty = (float) (1200 * Math.cos(radians));
        this.targetYVelotiy = (float) (1200 * Math.sin(radians) );
    }

    /**
     * Returns whether it was away from the target before this step, so the step that arrives still
     * returns true.
     */
    final boolean updatToTargetPos(float dt){
    	boolean flag = x != targetX || y != targetY;
    	if(flag){
    		 x += targetXVelocty * dt;
             y += targetYVelotiy * dt;
             if (targetXVelocty < 0) {
                 if (x < targetX) {
                     x = targetX;
                 }
             } else {
                 if (x > targetX) {
                     x = targetX;
                 }
             }

             if (targetYVelotiy < 0) {
                 if (y < targetY) {
                     y = targetY;
                 }
             } else {
                 if (y > targetY) {
                     y = targetY;
                 }
             }
    	}
    	
    	return flag;
    }
    public void update(float deltaTime) {
        // Each typed step checks for death itself; the check below covers only the remaining
        // types.
        if (this.type == Particle.TYPE_FIREWORK) {
            updateFirework(deltaTime);
            return;
        } 
        
        if(this.type == Particle.TYPE_FIREWORK_SEED 
        		|| this.type == Particle.TYPE_HAVE_TAIL ){
        	updateHaveTail(deltaTime);
        	return;
        }
        
        if (this.type == Particle.TYPE_CLUSTER_BOMB) {
            updateClusterBomb(deltaTime);
            return;
        }
        
        if (this.state == STATE_DEAD) {
            return;
        }
        age += deltaTime;

        
        x += (xVelocity * deltaTime);
        y += (yVelocity * deltaTime);

        if (age >= lifetime) {
            this.state = STATE_DEAD;
        }
        // Alpha is the top byte of the ARGB color and falls by 2 per call, whatever deltaTime is;
        // from 255 it reaches 0 or below on the 128th call.
        int a = (this.color >>> 24) ;
        a -=2;
        if (a <= 0) {
            this.state = STATE_DEAD;
        } else {
            int c = this.color & 0x00ffffff;
            // Puts the reduced alpha back over the unchanged RGB bits.
            this.color = (a << 24) + c;
            paint.setAlpha(a);
        }
        
    }

    private final void updateFirework(float deltaTime) {
        if (this.state == STATE_DEAD) {
            return;
        }
        age += deltaTime;
     
        // Velocity is updated before position, so this frame's gravity already moves the particle.
        yVelocity += GRAVITY * deltaTime;
        
        x += (xVelocity * deltaTime);
        y += (yVelocity * deltaTime);

        int a = (this.color >>> 24) ;
        a -=2;
        if (a <= 0) {
            this.state = STATE_DEAD;
        } else {
            int c = this.color & 0x00ffffff;
            this.color = (a << 24) + c;
            paint.setAlpha(a);
        }
        
        if (age >= lifetime) {
            this.state = STATE_DEAD;
        }
    }

    private final void updateHaveTail(float deltaTime) {
        if (this.state == STATE_DEAD) {
            return;
        }
        // Seeds age at half speed, but they die from the edge and velocity checks below, not from
        // age.
        if(type == TYPE_FIREWORK_SEED)
            age += deltaTime / 2;
        else
            age += deltaTime;
        updateTails(deltaTime);

     
        yVelocity += GRAVITY * deltaTime;
        x += (xVelocity * deltaTime);
        y += (yVelocity * deltaTime);
        if(type == TYPE_FIREWORK_SEED){
        	if (x <= 0 || x >= SystemUtils.getScreenWidthPx()) {
        		this.state = STATE_DEAD;
        	}
        }
        

        if(type == TYPE_HAVE_TAIL){
        	// Fades linearly with age: at half of lifetime, alpha is 127.
        	int a = (int)(255 * (1 - (age / lifetime)));
        	if (a <= 0) {
        		this.state = STATE_DEAD;
        	} else {
        		int c = this.color & 0x00ffffff;
        		this.color = (a << 24) + c;
        		paint.setAlpha(a);
      
        	}
        }
        
        
        if(type == TYPE_FIREWORK_SEED){
        	// Dies once falling faster than 50 px/s. A seed launched at yVelocity -500 reaches +50
        	// after about 550/147 ≈ 3.7 s.
        	if (-1 * yVelocity < -50) {
        		this.state = STATE_DEAD;
        	}
        }else{
        	if (age >= lifetime) {
        		this.state = STATE_DEAD;
        	}
        }
        
    }

    /**
     * Shifts the history back one slot, then sums segment lengths from the head. Once the sum
     * reaches max_tail_px, the tail ends one point past that segment; otherwise all points are
     * used.
     */
    public final void updateTails(float deltaTime) {
        if (tailX == null)
            return;
        for (int i = TAIL_LENGTH - 1; i > 0; i--) {
            tailX[i] = tailX[i - 1];
            tailY[i] = tailY[i - 1];
        }
        tailX[0] = x;
        tailY[0] = y;
        double tmpTailLength = 0;
        tailEndIndex = TAIL_LENGTH;
        for (int i = 1; i < TAIL_LENGTH; i++) {
            float tmpDeltaX = tailX[i - 1] - tailX[i];
            float tmpDeltaY = tailY[i - 1] - tailY[i];
            double len = Math.sqrt(tmpDeltaX * tmpDeltaX + tmpDeltaY
                    * tmpDeltaY);
            tmpTailLength += len;
            if (tmpTailLength >= max_tail_px) {
                tailEndIndex = i + 1;
                return;
            }
        }
    }

    /**
     * No gravity and no fading; only lifetime ends it.
     */
    private void updateClusterBomb(float deltaTime) {
        if (this.state == STATE_DEAD) {
            return;
        }

        age += deltaTime;

        x += (xVelocity * deltaTime);
        y += (yVelocity * deltaTime);
        if (age >= lifetime) {
            this.state = STATE_DEAD;
        }
        
    }

    public void present(Canvas canvas, float deltaTime) {
        // reset clears color, style and stroke width, so each branch sets what it needs.
        paint.reset();
        if ((this.type == TYPE_CLUSTER_BOMB || this.type == TYPE_USE_BITMAP)
                && bitmap != null) {
            // Bitmaps fade through the alpha byte that update lowers, and are drawn centered on x,
            // y.
            paint.setAlpha((this.color & 0xff000000) >>> 24);
            canvas.drawBitmap(bitmap,
                    x - bitmap.getWidth() / 2, 
                    y - bitmap.getHeight() / 2, paint);
            return;
        }
        paint.setColor(color);

        if (this.type != TYPE_FIREWORK_SEED && this.type != TYPE_HAVE_TAIL){
            canvas.drawRect(x, y, x + widht, y + height, paint);
        }

        if (this.type == TYPE_FIREWORK_SEED || this.type == TYPE_HAVE_TAIL) {
            path.reset();
            paint.setStyle(Paint.Style.STROKE);
            for (int i = 1; i < tailEndIndex; i++) {
                float tmpx = tailX[i];
                float tmpy = tailY[i];
                // Width tapers toward the end: with tailEndIndex 10, segment 1 gets 0.8 of widht
                // and segment 9 gets 0.
                float dw = widht * ((float)(tailEndIndex - i - 1) / tailEndIndex);
                // A zero coordinate marks a slot not yet filled in the fresh arrays, so drawing
                // stops there.
                if (tmpx == 0 || tmpy == 0) {
                    return;
                }
                path.reset();
                path.moveTo(tailX[i - 1], tailY[i - 1]);
                path.lineTo(tmpx, tmpy);
                paint.setStrokeWidth(dw);
                canvas.drawPath(path, paint);
            }
        }
    }
   
}
