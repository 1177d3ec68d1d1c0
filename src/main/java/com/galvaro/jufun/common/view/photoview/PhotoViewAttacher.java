/*
 * Installs itself as the image view's touch listener and passes every touch event to a
 * GestureDetector. The detector's onSingleTapConfirmed converts the tap point into fractions of
 * the view's size and calls the listener. Setting another OnTouchListener on the same view
 * replaces this one and stops the tap reports.
 */
package com.galvaro.jufun.common.view.photoview;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

/**
 * Watches taps on a picture view and reports them to an OnPhotoTapListener, with the tap point
 * as a fraction (0..1) of the view's width and height.
 */
public class PhotoViewAttacher implements View.OnTouchListener {

	public interface OnPhotoTapListener {
		void onPhotoTap(View view, float x, float y);
	}

	private final ImageView mImageView;
	private final GestureDetector mGestureDetector;
	private OnPhotoTapListener mPhotoTapListener;

	public PhotoViewAttacher(ImageView imageView) {
		mImageView = imageView;
		mGestureDetector = new GestureDetector(imageView.getContext(),
				new GestureDetector.SimpleOnGestureListener() {
					@Override
					public boolean onDown(MotionEvent e) {
						// Claiming the down event keeps the rest of the gesture coming, and a tap
						// can only be confirmed from a full gesture.
						return true;
					}

					@Override
					public boolean onSingleTapConfirmed(MotionEvent e) {
						// With no listener, the tap is not consumed.
						if (mPhotoTapListener == null) {
							return false;
						}
						// Width and height are floored at 1 so an unmeasured view causes no
						// division by zero; a tap at (150, 50) in a 300x200 view reports (0.5,
						// 0.25).
						float w = Math.max(1, mImageView.getWidth());
						float h = Math.max(1, mImageView.getHeight());
						mPhotoTapListener.onPhotoTap(mImageView, e.getX() / w, e.getY() / h);
						return true;
					}
				});
		imageView.setOnTouchListener(this);
	}

	public void setOnPhotoTapListener(OnPhotoTapListener listener) {
		mPhotoTapListener = listener;
	}

	@Override
	public boolean onTouch(View v, MotionEvent event) {
		return mGestureDetector.onTouchEvent(event);
	}
}
