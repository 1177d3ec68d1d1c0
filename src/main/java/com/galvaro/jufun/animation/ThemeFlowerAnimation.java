/*
 * Drops flower sprites across the screen at random intervals, drawn through a libGDX SpriteBatch.
 * startThemeFlowerFly stores the bitmaps and timing. update releases pooled Flower objects and
 * moves them. The SpriteBatch present builds one Sprite per bitmap on the drawing thread and draws
 * every live flower with a sprite picked round-robin. stopAndClear only raises a flag, and the
 * next SpriteBatch present does the clearing and texture disposal.
 */
package com.galvaro.jufun.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;

import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.galvaro.jufun.util.Pool;
import com.galvaro.jufun.util.SystemUtils;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class ThemeFlowerAnimation implements AnimationInterface{

    private static final int SCREEN_WIDTH = SystemUtils.getScreenWidthPx(); // 屏幕宽度
    private static final int SCREEN_HEIGHT = SystemUtils.getScreenHeightPx(); // 屏幕高度
	/**
	 * Flowers that die in update are handed back here, and getObject hands them out again on the
	 * next release.
	 */
	private Pool<Flower> flowerPool;
	private List<Flower> flowerList;;
	private Bitmap[] flowerBitmaps;
	private List<Sprite> spriteList;
	private Random random;
	/**
	 * Next position in spriteList that setSprite hands out; reset to 0 on each start.
	 */
	private int spriteIndex;
	
	/*动画生成的时间间隔,单位,秒*/
	private float minIntervalTime;
	private float maxIntervalTime;
	/**
	 * Current random wait, in seconds, before the next flower is released; redrawn between the min
	 * and max after each release.
	 */
	private float intervalTime;
	
	private float flowerAlpha;//花的透明度
	private long lastFireFlowerTime;//上次发花的时间
	private float minSpeed;
	private float maxSpeed;
	private boolean topToDown = true;//从上往下?
	private boolean stopFlowerFly = true;
	/**
	 * Set by stopAndClear and consumed by present on the drawing thread, hence volatile.
	 */
	private volatile boolean stopAndClear;
	private boolean rebuildSprites;
	
	public ThemeFlowerAnimation(){
		init();
	}
	
	private final void init(){
		spriteList = new ArrayList<Sprite>();
		flowerList = new ArrayList<Flower>();
		stopFlowerFly = true;
		stopAndClear = false;
		random = new Random();
		Pool.PoolObjectFactory<Flower> factory = new Pool.PoolObjectFactory<Flower>(){
			@Override
			public Flower crateObject() {
				return new Flower();
			}
		};
		flowerPool = new Pool<Flower>(factory, 20);
	}
	
	public final void startThemeFlowerFly(Bitmap[] flowerBitmaps,boolean topToDown,
			float flowerAlpha,float minIntervalTime,float maxIntervalTime,float minSpeed,float maxSpeed){
		// A null or empty bitmap array leaves the current state untouched, including a running
		// animation.
		if(flowerBitmaps != null && flowerBitmaps.length > 0){
		    rebuildSprites = true;
		    flowerList.clear();
		    this.flowerBitmaps = flowerBitmaps;
		    spriteIndex = 0;
		    stopFlowerFly = false;
		    stopAndClear = false;
		    this.topToDown = topToDown;
		    this.flowerAlpha = flowerAlpha;
		    // The interval bounds arrive in milliseconds: 500 and 1500 become 0.5 s and 1.5 s, and
		    // a nextFloat of 0.5 gives a first wait of 1.0 s.
		    this.minIntervalTime = minIntervalTime / 1000f;//转秒
		    this.maxIntervalTime = maxIntervalTime / 1000f;
		    this.maxSpeed = maxSpeed;
		    this.minSpeed = minSpeed;
		    intervalTime = this.minIntervalTime + random.nextFloat() * (this.maxIntervalTime - this.minIntervalTime);
		    lastFireFlowerTime = System.nanoTime();
		 }
	}
	
	/*canvas*/
	@Override
	public void present(Canvas c, float delatTime) {
	
	}
	
	@Override
	public void update(float delatTime) {
		if(!stopFlowerFly){
		    // Seconds since the last release, converted from nanoseconds; at most one flower is
		    // released per call, however long the gap.
		    float delat = (System.nanoTime() - lastFireFlowerTime) / 1000000000f;
		    if(delat >= intervalTime){
		        Flower flower = flowerPool.getObject();
		        flower.ready();
		        flowerList.add(flower);
		        lastFireFlowerTime = System.nanoTime();
		        intervalTime = minIntervalTime + random.nextFloat() * (maxIntervalTime - minIntervalTime);
		    }
		    if(flowerList != null){
		    	// Walks backwards so remove(i) does not shift an unvisited flower into the slot
		    	// just checked.
		    	for(int i = flowerList.size() -1;i >= 0;i--){
					Flower flower = flowerList.get(i);
					if(flower != null){
				        flower.update(delatTime);
				        if(flower.dead){
				        	flowerPool.freeObject(flower);
				        	flowerList.remove(i);
				        }
					}
		    	}
			}
		}
	}
	/*SpriteBatch*/
	public final void present(SpriteBatch sp, float deltaTime) {
		if(!stopFlowerFly){
			if (stopAndClear) {
				processStopAndClear();
			}else{
				// Sprites are rebuilt on the first draw after start, because start marks
				// spriteList for rebuilding. Their textures are disposed on the same drawing path.
				if(rebuildSprites){
					rebuildSprites = false;
					disposeSprites();
				}
				// An empty list means the sprites were just disposed or never built; one Sprite is
				// made per bitmap.
				if(spriteList.isEmpty() && flowerBitmaps != null){
                    int size = flowerBitmaps.length;
				    for(int i = 0;i < size;i++){
				        spriteList.add(new Sprite(LibgdxUtils.bitmap2Texture(flowerBitmaps[i])));
				    }
				}
				if(flowerList != null){
					for(int i = flowerList.size() -1;i >= 0;i--){
						Flower flower = flowerList.get(i);
						if(flower != null){
							// Assigns a sprite only to a flower that has none, so a flower keeps
							// its image until it is reused.
							flower.setSprite();
							flower.present(sp, deltaTime);
						}
					}
				}
			}
		}
	}
	
	public final void stopAndClear(){
		stopAndClear = true;
	}
	
	/**
	 * Stops update and drawing before disposing, so no flower is drawn with a disposed texture.
	 */
	private final void processStopAndClear() {// 清除一切,gl线程调用
		if (stopAndClear) {
			stopFlowerFly = true;
			disposeGL();
			stopAndClear = false;
		}
	}
	
	public final void disposeGL() {
		synchronized (flowerList) {
			if (flowerList != null) {
				flowerList.clear();
			}
		}
		disposeSprites();
	}
	
	private void disposeSprites() {
		synchronized (spriteList) {
			if (spriteList != null) {
				for (Sprite sprit : spriteList) {
					if (sprit != null && sprit.getTexture() != null) {
						sprit.getTexture().dispose();
					}
				}
				spriteList.clear();
			}
		}
	}
	
	@Override
	public void clearDrawingAnimation() {
	}

    /**
     * dead starts true, so a fresh pool object stays inert until ready() is called.
     */
    private class Flower {
    	boolean dead = true;
        private float x;
        private float y;
        float scale;
        float speedY;
        Sprite flowerSprite;
        
        private Flower() {
        }

        private void ready() {
        	dead = false;
            this.x = getRandomX();
            if(topToDown){
                // Starts 50 px past SCREEN_HEIGHT or below 0, outside the range where it is
                // killed.
                this.y = SCREEN_HEIGHT + 50;
            }else{
                this.y = -50;
            }
            // Scale lies in [0.5, 1.5).
            this.scale = (float)Math.random() + 0.5f;
            // Speed is picked in [minSpeed, maxSpeed) and multiplied by deltaTime in update.
            this.speedY =  minSpeed + random.nextFloat() * (maxSpeed - minSpeed) ;
            // Clearing the sprite makes setSprite give a reused flower the next image in rotation.
            this.flowerSprite = null;
        }

        private void update(float deltaTime){
            if(topToDown){
                y -= speedY * deltaTime;
                if(y < 0){
                    dead = true;
                }
            }else{
                y += speedY * deltaTime;
                if(y > SCREEN_HEIGHT){
                    dead = true;
                }
            }
        }

        private void setSprite(){
	        // Round-robin: with three sprites, successive flowers get indexes 0, 1, 2, 0. It does
	        // nothing while spriteList is empty.
	        if(this.flowerSprite == null && spriteIndex < spriteList.size()) {
	        	this.flowerSprite = spriteList.get(spriteIndex);
	            spriteIndex ++;
	            if(spriteIndex >= spriteList.size()){
	                spriteIndex = 0;
	            }
	        }
        }
        
        private void present(SpriteBatch batch,float deltaTime) {
        	if(flowerSprite != null && !dead){
        		// Sprites are shared between flowers, so position, scale and alpha are set again
        		// before every draw.
        		flowerSprite.setCenter(x, y);
        		flowerSprite.setScale(scale,scale);
        		flowerSprite.setAlpha(flowerAlpha);
        		flowerSprite.draw(batch);
        	}
		}
    }

    private static float getRandomX() {
        return (float) (Math.random()*SCREEN_WIDTH);
    }
}
