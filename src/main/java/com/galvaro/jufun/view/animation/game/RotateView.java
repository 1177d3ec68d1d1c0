/*
 * Flips a coin upward and then hands off to a DropCoinView. startRotationAnimationByAnim shows the
 * coin, spins it about the X axis while lifting and fading it in, and when that ends starts the
 * drop view with a listener that hides or resets this coin.
 */
package com.galvaro.jufun.view.animation.game;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.galvaro.jufun.R;
import com.nineoldandroids.animation.Animator;
import com.nineoldandroids.view.ViewHelper;
import com.nineoldandroids.view.ViewPropertyAnimator;

public class RotateView extends FrameLayout {

	private final static String TAG = RotateView.class.getSimpleName();

	private ImageView ivGoldenCoin;
	private DropCoinView dropCoinView;

	/**
	 * Absolute rotationX target; it grows by 720 after each flip so the next call has a target
	 * beyond the current rotation and spins again, from 360 to 1080 on the second call.
	 */
	private float angel = 360f;
	private static final int ANIMATION_DURATION = 600;
	private OnAnimatoinListener onAnimatoinListener = new OnAnimatoinListener() {
		
		@Override
		public void onAnimationFinish() {
			// Resetting translation and alpha to 0 lets the next flip's relative
			// translationYBy(-300) and alphaBy(1) start from the same place.
			ViewHelper.setTranslationY(ivGoldenCoin, 0);
			ViewHelper.setAlpha(ivGoldenCoin, 0);
		}
		
		@Override
		public void onAnimationBegin() {
			ivGoldenCoin.setVisibility(View.GONE);
		}
	};

	public RotateView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		loadLayout(context);
	}

	public RotateView(Context context) {
		this(context, null);
	}

	public RotateView(Context context, AttributeSet attrs) {
		this(context, attrs, -1);
	}

	private void loadLayout(Context context) {
		LayoutInflater layoutInflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		layoutInflater.inflate(R.layout.rotate_coin_layout, this);
		initView();
	}

	private void initView() {
		ivGoldenCoin = (ImageView) findViewById(R.id.ivGoldenCoin);
		dropCoinView = (DropCoinView) findViewById(R.id.dropCoindView);

	}

 	public interface OnAnimatoinListener {
 		void onAnimationBegin();
 		void onAnimationFinish();
 	}
	 

	public void startRotationAnimationByAnim() {
		ivGoldenCoin.setVisibility(View.VISIBLE);
		ViewPropertyAnimator animator = ViewPropertyAnimator
				.animate(ivGoldenCoin);
		// Rotation is absolute, while translation and alpha are relative: the coin moves 300 px up
		// and 1 is added to its alpha.
		animator.rotationX(angel).translationYBy(-300).alphaBy(1.0f)
				.setDuration(ANIMATION_DURATION)
				.setInterpolator(new AccelerateDecelerateInterpolator())
				.setListener(new Animator.AnimatorListener() {

					@Override
					public void onAnimationStart(Animator animation) {

					}

					@Override
					public void onAnimationRepeat(Animator animation) {

					}

					@Override
					public void onAnimationEnd(Animator animation) {
						angel = angel + 720f;
						startDownCoinAnimation();
					}

					@Override
					public void onAnimationCancel(Animator animation) {

					}
				});
	}

	private void startDownCoinAnimation() {
		dropCoinView.setVisibility(View.VISIBLE);
		// The listener is handed over before the drop is started.
		dropCoinView.setmOnAnimatoinListener(onAnimatoinListener);
		dropCoinView.startDropAnim();
	}
}
