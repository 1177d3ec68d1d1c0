/*
 * Rains 60 egg sprites across the screen with a libGDX SpriteBatch for a set duration. A
 * startKingColorEgg overload supplies images as bitmaps or URLs, resets every egg and clears the
 * textures. update launches one more egg at most every 0.05 s, moves the launched eggs vertically
 * and respawns them until totalDuration passes, then lets them die. present(SpriteBatch) builds
 * textures lazily, disposes retired ones, and draws; the Canvas overload draws nothing.
 * stopAndClear raises a flag that present consumes.
 */
package com.galvaro.jufun.animation;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.net.Uri;
import android.util.SparseArray;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.Sprite;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.util.SystemUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

public class ColorEggAnimation implements AnimationInterface{
	
	private static final float EGG_SHOT_STEP = 0.05f;

	/**
	 * Screen size is read once, when the class loads.
	 */
	private static final float SCREEN_HEIGHT = SystemUtils.getScreenHeightPx();

	private static final float SCREEN_WIDTH = SystemUtils.getScreenWidthPx();
	
	/**
	 * URL-mode textures keyed by the URL's hashCode, kept across runs until disposeTexture empties
	 * the cache.
	 */
	private SparseArray<Texture> eggTextureBuffer;

	private String[] eggImagesUrl;
	
	private Texture[] eggTextures;
	
	/**
	 * Non-null selects bitmap mode in present; the URL overload nulls it to select URL mode.
	 */
	private Bitmap[] eggBitmaps;

	/**
	 * Textures from a replaced bitmap run, disposed on the drawing thread at the next present.
	 */
	private final List<Texture> retiredTextures = new ArrayList<Texture>();

	private Paint drawPaint;
	
	private int totalLinearCount = 60;
	
	private List<Egg> eggList = new ArrayList<ColorEggAnimation.Egg>(totalLinearCount);
	
	private boolean topToDown = true;
	
	private boolean colorEggStop;
	
	/**
	 * currentDuration and totalDuration share the unit of deltaTime; the PropsShowData overload
	 * passes 200.
	 */
	private float currentDuration;
	
	private float totalDuration;
	
	private volatile boolean stopAndClear;
	
	/**
	 * Index of the next egg to launch, and the System.nanoTime of the last launch.
	 */
	int eggShotIndex;
	
	long lastEggShotTime;

	public ColorEggAnimation() {
		init();
	}
	
	private void init() {
		drawPaint = new Paint();
		initView();
		eggTextureBuffer = new SparseArray<Texture>();
	}
	
	/**
	 * Textures of a previous bitmap run are handed to retiredTextures, since present, on the
	 * drawing thread, does the disposal. Textures from an earlier URL run are not retired here;
	 * they stay in eggTextureBuffer. The fresh all-null texture array makes present convert the
	 * new bitmaps.
	 */
	public final void startKingColorEgg(Bitmap[] eggImageUrls, boolean topToDown, float duration) {
		if(eggImageUrls!=null && eggImageUrls.length>0){
			if(eggBitmaps != null && eggTextures != null){
				synchronized (retiredTextures) {
					for (Texture text : eggTextures) {
						if(text != null){
							retiredTextures.add(text);
						}
					}
				}
			}
			eggBitmaps = eggImageUrls;
			eggTextures = new Texture[eggBitmaps.length];
			colorEggStop = false;
			totalDuration = duration;
			this.topToDown = topToDown;
			currentDuration = 0;
			prepareEggList();
		}
	
	}

	/**
	 * An empty list returns with the previous run untouched; each URL is rewritten to a square of
	 * the color_egg_item_size dimension.
	 */
	public final void startKingColorEgg(List<String> eggImgUrl, boolean topToDown, float duration) {
		if (eggImgUrl.isEmpty()) return;
		eggBitmaps = null;
		eggImagesUrl = new String[eggImgUrl.size()];
		eggTextures = new Texture[eggImgUrl.size()];
		for (int i = 0; i < eggImgUrl.size(); i++) {
			final Uri imageUri = DataClient.checkNetImageUriFromUri(
					eggImgUrl.get(i), KratosApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.color_egg_item_size),
					KratosApplication.getAppContext().getResources().getDimensionPixelSize(R.dimen.color_egg_item_size), -1);
			eggImagesUrl[i] = imageUri.toString();
		}
		colorEggStop = false;
		totalDuration = duration;
		this.topToDown = topToDown;
		currentDuration = 0;
		prepareEggList();
	}
	
	public final void startKingColorEgg(PropsShowData propsShowData) {
		startKingColorEgg(propsShowData.rlist, true, 200);
	}	
	
	/**
	 * Soft stop: no more respawns, so eggs in flight finish their pass and then die.
	 */
	public final void stopKingColorEgg() {
		totalDuration = currentDuration;
	}
	
	/**
	 * Hard stop: update returns at once and present stops drawing.
	 */
	private final void stopColorEgg() {
		colorEggStop = true;
	}
	
	@Override
	public final void clearDrawingAnimation() {
		
	}

	@Override
	public final void update(float deltaTime) {
		
		if(colorEggStop) return;
		
		currentDuration += deltaTime;
		
		// Before the first start every egg is still dead, so an update at that point ends the run
		// at once.
		boolean allEggDead = true;
		
		// Paced by wall-clock time, not deltaTime, and at most one egg per call: at 30 frames per
		// second a launch happens every other frame, about 0.067 s, so all 60 are out after about
		// 4 s.
		if((System.nanoTime() - lastEggShotTime)/1000000000.0f > 0.05f && eggShotIndex < eggList.size()){
			lastEggShotTime = System.nanoTime();
			Egg eggTest = eggList.get(eggShotIndex);
			eggTest.actived = true;
			eggShotIndex ++ ;
		}		
		
		for (Egg egg : eggList) {
			if(egg.actived){
				egg.update(deltaTime);
			}
			if(!egg.dead){
				allEggDead = false;
			}
		}
		
		if(allEggDead){
			stopColorEgg();
		}		
	}

	@Override
	public final void present(Canvas context, float deltaTime) {
			
	}
	public final void present(SpriteBatch spriteBatch, float deltaTime) {
		
		if(stopAndClear){
			processStopAndClear();
		}
		
		// Done here because present runs on the drawing thread, where libGDX textures must be
		// disposed; the lock pairs with startKingColorEgg.
		synchronized (retiredTextures) {
			for (Texture text : retiredTextures) {
				text.dispose();
			}
			retiredTextures.clear();
		}
		
		if(colorEggStop){
			
			return;
		}
			
		
		// A null first slot marks the bitmaps as not yet converted; a conversion failure leaves
		// its slot null.
		if (eggTextures[0] == null && eggBitmaps != null) {
			for(int i =0; i< eggTextures.length && i<eggBitmaps.length; i++){
				try{
					final Bitmap eggBitmap = eggBitmaps[i];
					final Texture eggTexture = LibgdxUtils.bitmap2Texture(eggBitmap);
					eggTextures[i] = eggTexture;
				}catch(Exception e){
					e.printStackTrace();
				}
			}
			// After conversion, sprites are shared out to the eggs round-robin.
			setEggBitmap();
		}
		
		// Cached by the URL's hashCode across runs. A failed download leaves that slot null; when
		// slot 0 is left without a picture the run ends, so the download is not tried again on
		// every frame.
		if (eggTextures[0] == null && eggBitmaps == null) {
			for (int i = 0; i < eggTextures.length; i++) {
				try {
					int mHashCode = eggImagesUrl[i].hashCode();
					eggTextures[i] = eggTextureBuffer.get(mHashCode, null);
					if (eggTextures[i] == null) {
						final Bitmap eggBitmap = DataClient.downBitmap(eggImagesUrl[i]);
						final Texture eggTexture = LibgdxUtils.bitmap2Texture(eggBitmap);
						eggTextureBuffer.append(mHashCode, eggTexture);
						eggTextures[i] = eggTexture;
					}
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
			setEggBitmap();
			if (eggTextures[0] == null) {
				stopColorEgg();
			}
		}
		
		// Every egg is visited; Egg.present skips eggs that are not launched or have no sprite.
		for(Egg egg : eggList){
			egg.present(spriteBatch, deltaTime);
		}
	}
	
	public final void stopAndClear() {
		stopAndClear = true;
	}

	/**
	 * Textures are disposed first, then the duration is capped, then drawing stops.
	 */
	private final void processStopAndClear() {
		if (stopAndClear) {
			disposeGL();
			stopKingColorEgg();
			stopColorEgg();
			stopAndClear = false;
		}
	}
	
	public final void disposeGL() {
		disposeTexture();
	}

	/**
	 * Disposes every cached URL texture and, in bitmap mode, the current textures too.
	 */
	private final void disposeTexture() {
		if (eggTextureBuffer != null) {
			int length = eggTextureBuffer.size();
			for (int index = 0; index < length; index++) {
				int tmpKey = eggTextureBuffer.keyAt(index);
				Texture tmpValue = eggTextureBuffer.get(tmpKey);
				if (tmpValue != null) {
					tmpValue.dispose();
				}
			}
			// disposed textures must not be handed out from the cache again
			eggTextureBuffer.clear();
		}
		
		if(eggBitmaps!= null && eggTextures!=null){
			for (Texture text : eggTextures) {
				if(text!=null){
					text.dispose();
				}
			}
		}
		
	}
	
	private void initView() {		
		addAllViews();		
	}
	
	/**
	 * Egg k gets texture k mod n: with 3 textures, eggs 0, 3, 6 and so on share texture 0. A null
	 * slot leaves that egg's earlier sprite in place.
	 */
	private void setEggBitmap(){
		int i =0;
		for(Egg egg : eggList){
			if(eggTextures[i]!= null){
				egg.eggSprite = new Sprite(eggTextures[i]);
			}
			if(++i >= eggTextures.length) i = 0;
		}
	}
	
	/**
	 * Re-arms all 60 eggs as live but not launched, and restarts the launch sequence from egg 0
	 * with the clock reset.
	 */
	private void prepareEggList(){
		synchronized (eggList) {
			for(Egg egg : eggList){
				egg.ready();
			}
			eggShotIndex = 0;
			lastEggShotTime = System.nanoTime();
		}
		
	}
	
	private class Egg{
		Sprite eggSprite;
		float x;
		float y;
		float scale;
		boolean actived = false;
		float alpha;
		boolean dead = true;
		float speedY;
		
		/**
		 * Places the egg 50 units past the starting edge at a random x, so it enters from
		 * off-screen.
		 */
		private void ready(){
			dead = false;
			actived = false;
			x = getRandomX();

			if(topToDown){
				y = SCREEN_HEIGHT + 50;
			}else{
				y = -50;
			}

			// Scale falls in [0.5, 1.5), giving a speed of 250 to 750 per second. At scale 1.0 and
			// screen height 1920, it crosses the 1970 units in about 3.9 s.
			scale = (float) Math.random() + 0.5f;
			speedY = scale * 500;
		}
		
		private void update(float deltaTime){
				if(topToDown){
					y -= speedY * deltaTime;
					if (y < 0) {
						// Leaving the screen either respawns the egg, kept launched, while time
						// remains, or marks it dead once currentDuration reaches totalDuration.
						if (currentDuration >= totalDuration) {
							dead = true;
						} else {
							ready();
							actived = true;
						}
					}
				}else{
					y += speedY * deltaTime;
					if (y > SCREEN_HEIGHT) {
						if (currentDuration >= totalDuration) {
							dead = true;
						} else {
							ready();
							actived = true;
						}
					}
				}
			
		}
		
		/**
		 * Position and scale are reapplied to the sprite on every draw because several eggs can
		 * share one texture.
		 */
		private void present(SpriteBatch spriteBatch, float deltaTime){
			if(eggSprite == null || !actived) return;
			
			eggSprite.setCenter(x, y);
			eggSprite.setScale(scale, scale);
			eggSprite.draw(spriteBatch);
		}

	}
	
	private static float getRandomX(){
		return (float) (Math.random() * SCREEN_WIDTH);
	}
	
	/**
	 * Creates the 60 eggs once, at construction; later runs reuse them through ready.
	 */
	private void addAllViews(){
		for(int i=0; i<totalLinearCount;i++){
			eggList.add(new Egg());
		}
	}
}
