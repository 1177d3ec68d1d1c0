/*
 * Null-safe wrappers around Activity.overridePendingTransition, each pairing an enter animation
 * resource with an exit one; a call applies to the activity switch that has just been started or
 * finished.
 */
package com.galvaro.jufun.common.util;

import android.app.Activity;

import com.galvaro.jufun.R;

public class AnimationUtils {

	/**
	 * 添加Activity左进左出平移动画
	 * 
	 * @param mActivity
	 */
	public static void activityLeftInAnimation(Activity mActivity) {

		if (mActivity != null) {
			mActivity.overridePendingTransition(R.anim.push_left_in, R.anim.push_left_out);
		}

	}

	/**
	 * 添加Activity右进右出平移动画
	 * 
	 * @param mActivity
	 */
	public static void activityLeftOutAnimation(Activity mActivity) {

		if (mActivity != null) {
			mActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}

	}

	/**
	 * Uses the same pair of right-side animations as activityLeftOutAnimation.
	 */
	public static void activityRigthInAnimation(Activity mActivity) {

		if (mActivity != null) {
			mActivity.overridePendingTransition(R.anim.push_right_in, R.anim.push_right_out);
		}

	}

	 /**
	  * The new screen enters with anim_city_front while the old one fades out;
	  * activityUpOutAnimation is the reverse, fading in while the leaving screen slides down.
	  */
	 public static void  activityUpInAnimation(Activity mActivity){
			
	    	if(mActivity!=null){
	    		mActivity.overridePendingTransition(R.anim.anim_city_front,
                        R.anim.fade_out);
	    	}
	    	
	    }
	    public static void  activityUpOutAnimation(Activity mActivity){
			
	    	if(mActivity!=null){
	    		mActivity.overridePendingTransition(R.anim.fade_in,
                        R.anim.slide_down_out);
	    	}
	    	
	    }
}
