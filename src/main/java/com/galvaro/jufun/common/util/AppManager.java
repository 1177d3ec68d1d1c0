package com.galvaro.jufun.common.util;

import android.app.Activity;
import android.content.Context;

import com.galvaro.jufun.ui.MainActivity;
import com.galvaro.jufun.ui.VerifyLoginActivity;

import java.util.Stack;

/**
 * Keeps the stack of open activities so that pages can be closed by instance, by class or all at
 * once. BaseActivity adds every activity in onCreate.
 */
public class AppManager {

	private static Stack<Activity> activityStack;
	private static AppManager instance;

	private AppManager() {
	}

	public static AppManager getAppManager() {
		if (instance == null) {
			instance = new AppManager();
		}
		return instance;
	}

	public void addActivity(Activity activity) {
		if (activityStack == null) {
			activityStack = new Stack<Activity>();
		}
		activityStack.add(activity);
	}

	public int getActivitySize() {
		return activityStack == null ? 0 : activityStack.size();
	}

	/** Finishes the activity on top of the stack. */
	public void finishActivity() {
		if (activityStack == null || activityStack.isEmpty()) {
			return;
		}
		finishActivity(activityStack.lastElement());
	}

	public void finishActivity(Activity activity) {
		if (activity != null) {
			if (activityStack != null) {
				activityStack.remove(activity);
			}
			activity.finish();
		}
	}

	/** Finishes every open activity of the given class. */
	public void finishActivity(Class<?> cls) {
		if (activityStack == null) {
			return;
		}
		for (Activity activity : new Stack<Activity>() {{ addAll(activityStack); }}) {
			if (activity.getClass().equals(cls)) {
				finishActivity(activity);
			}
		}
	}

	public void finishAllActivity() {
		if (activityStack == null) {
			return;
		}
		for (Activity activity : activityStack) {
			if (activity != null) {
				activity.finish();
			}
		}
		activityStack.clear();
	}

	/** Finishes everything except the login page. */
	public void finishAllActivityExceptLogin() {
		finishAllActivityExcept(VerifyLoginActivity.class);
	}

	/** Finishes everything except the main page. */
	public void finishAllActivityExceptMain() {
		finishAllActivityExcept(MainActivity.class);
	}

	private void finishAllActivityExcept(Class<?> cls) {
		if (activityStack == null) {
			return;
		}
		Stack<Activity> kept = new Stack<Activity>();
		for (Activity activity : activityStack) {
			if (activity == null) {
				continue;
			}
			if (activity.getClass().equals(cls)) {
				kept.add(activity);
			} else {
				activity.finish();
			}
		}
		activityStack.clear();
		activityStack.addAll(kept);
	}

	/** Leaves the app by closing every open activity. */
	public void AppExit(Context context) {
		finishAllActivity();
	}
}
