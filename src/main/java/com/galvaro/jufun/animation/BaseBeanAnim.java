/*
 * Plain mutable holder for one animated item's state: position, scale, an image URI and bitmap, a
 * caption and description, flip and finish flags, a counter, a frame list and count, and three
 * package-private fields read directly within the package.
 */
package com.galvaro.jufun.animation;

import android.graphics.Bitmap;
import android.net.Uri;

import java.util.List;

public class BaseBeanAnim {
	private float x;
	private float y;

	/**
	 * Left uninitialized, so scale starts at 0.0f rather than 1.
	 */
	private float scale;
	private Uri carImageUri;
	private Bitmap carImage;
	private String carStr;
	private String des;
	private boolean isFlip = false;
	private boolean isFinish = false;

	private int exptimes = 0;
	private int frameCount;

	/**
	 * Stored by reference; setBitmaps does not copy the list.
	 */
	private List<Bitmap> bitmaps;

    /**
     * These three fields have no accessors and are reached directly by same-package code.
     */
    int giftType;
    float fps;

    float sumTime;
    public float getX() {
		return x;
	}

	public void setX(float x) {
		this.x = x;
	}

	public String getDes() {
		return des;
	}

	public void setDes(String des) {
		this.des = des;
	}

	public float getY() {
		return y;
	}

	public void setY(float y) {
		this.y = y;
	}

	public float getScale() {
		return scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public List<Bitmap> getBitmaps() {
		return bitmaps;
	}

	public void setBitmaps(List<Bitmap> bitmaps) {
		this.bitmaps = bitmaps;
	}

	public int getFrameCount() {
		return frameCount;
	}

	public void setFrameCount(int frameCount) {
		this.frameCount = frameCount;
	}

	public Uri getCarImageUri() {
		return carImageUri;
	}

	public void setCarImageUri(Uri carImageUri) {
		this.carImageUri = carImageUri;
	}

	public Bitmap getCarImage() {
		return carImage;
	}

	public void setCarImage(Bitmap carImage) {
		this.carImage = carImage;
	}

	public String getCarStr() {
		return carStr;
	}

	public void setCarStr(String carStr) {
		this.carStr = carStr;
	}

	public boolean isFlip() {
		return isFlip;
	}

	public void setFlip(boolean isFlip) {
		this.isFlip = isFlip;
	}

	public boolean isFinish() {
		return isFinish;
	}

	public void setFinish(boolean isFinish) {
		this.isFinish = isFinish;
	}

	public void setExptimes(int exptimes) {
		this.exptimes = exptimes;
	}

	public int getExptimes() {
		return this.exptimes;
	}
}
