/*
 * Keeps one process-wide background HandlerThread and its Handler in static fields, created lazily
 * at display priority. start does nothing while the thread exists, and stop quits it and nulls
 * both fields. post and postDelayed enqueue only while the thread is alive. When enqueueing fails
 * or the thread is missing they rebuild the thread instead, and the runnable passed in is not
 * posted again after the rebuild. isActivited probes liveness by enqueueing a message.
 */
package com.galvaro.jufun.animation;

import android.os.Handler;
import android.os.HandlerThread;

/**
 * This class provides a single HandlerThread and Handler
 * for updating animations
 */
public class AnimationUpdateThreadHandler {
	private static HandlerThread mAnimationThread;
	private static Handler mAnimationThreadHandler;

	public static final void start() {
		if (mAnimationThread == null) {
			mAnimationThread = new HandlerThread("animation update thread",android.os.Process.THREAD_PRIORITY_DISPLAY);
			mAnimationThread.start();
			mAnimationThreadHandler = new Handler(mAnimationThread.getLooper());
		}
	}
	
	public static final void stop() {
		if (mAnimationThread != null) {
			quit();
			mAnimationThreadHandler = null;
			mAnimationThread = null;
		}
	}
	
	public static final void restart() {
		stop();
		start();
	}
	
	/**
	 * Calls start when either field is null, which creates both only if the thread field itself is
	 * null.
	 */
	public static final Handler getmAnimationUpdateThreadHandler(){
		if(mAnimationThread==null || mAnimationThreadHandler==null){
			start();
		}
		return mAnimationThreadHandler;
	}
	private static final void quit() {	
		// Looper.quit drops every message still queued, including delayed ones.
		mAnimationThread.quit();
	}
	
	public static final void post(Runnable r) {
		boolean result = false;
		if (mAnimationThread != null 
				&& mAnimationThreadHandler != null 
				&& mAnimationThread.isAlive()) {
			result = mAnimationThreadHandler.post(r);
		}
		
		if (result == false) {
			restart();
		}
	}
	
	public static final void postDelayed(Runnable r, long delayTime) {
		boolean result = false;
		if (mAnimationThread != null
				&& mAnimationThreadHandler != null
				&& mAnimationThread.isAlive()) {
			result = mAnimationThreadHandler.postDelayed(r, delayTime);
		}
		
		if (result == false) {
			stop();
			start();
		}
	}
	
	public static final boolean isActivited() {
		boolean activited = false;
		if (mAnimationThread != null
				&& mAnimationThreadHandler != null
				&& mAnimationThread.isAlive()) {
			// The probe succeeds only if the message is enqueued; the what value is passed as
			// given.
			activited = mAnimationThreadHandler.sendEmptyMessage(10001);
		}
		return activited;
	}
}
