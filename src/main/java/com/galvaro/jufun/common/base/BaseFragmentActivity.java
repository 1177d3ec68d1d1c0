/*
 * Activity base that keeps its support FragmentManager from onCreate and a string-keyed cache of
 * BaseFragment instances, alongside add and replace helpers. replaceFragment caches the fragment
 * by tag, while addFragment does not. Both need onCreate to have run, since mFragmentManager is
 * null before it.
 */
package com.galvaro.jufun.common.base;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;

import java.util.HashMap;
import java.util.Map;

public class BaseFragmentActivity extends BaseActivity {
	public FragmentManager mFragmentManager;

	private Map<String, BaseFragment> mFragmentCache = new HashMap<String, BaseFragment>();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mFragmentManager = getSupportFragmentManager();
	}

	@Override
	protected void setNoNetworkView() {
		super.setNoNetworkView();
	}

	@Override
	protected void doRetryAction() {
		// Retry reloads from the first page before the base retry behaviour runs; subclasses
		// override refreshData to do the loading.
		refreshData(true);
		super.doRetryAction();
	}

	protected synchronized void refreshData(boolean bFromFirstPage) {
	};

	public void putFragment(String key, BaseFragment mFragment) {
		// The first fragment under a key wins, and later puts with the same key are ignored.
		if (!mFragmentCache.containsKey(key)) {
			mFragmentCache.put(key, mFragment);
		}
	}

	public void removeCachedFragment(String key) {
		if (mFragmentCache.containsKey(key))
			mFragmentCache.remove(key);
	}

	public BaseFragment getCachedFragment(String key) {
		return mFragmentCache.containsKey(key) ? mFragmentCache.get(key) : null;
	}

	public FragmentManager getBaseFragmentManager() {
		return mFragmentManager;
	}

	public void addFragment(int id, Fragment fragment, String tag, boolean addHistory) {
		FragmentTransaction ft = mFragmentManager.beginTransaction();
		if (fragment.isAdded())
			ft.remove(fragment);
		ft.add(id, fragment, tag);
		if (addHistory)
			ft.addToBackStack(tag);
		ft.commit();
	}

	public void replaceFragment(int id, BaseFragment fragment, String tag, boolean addHistory) {
		FragmentTransaction ft = mFragmentManager.beginTransaction();
		ft.replace(id, fragment, tag);
		if (addHistory)
			ft.addToBackStack(tag);
		putFragment(tag, fragment);
		// Allowing state loss means a replace made after the state is saved still commits instead
		// of throwing, but that change may not survive a state restore.
		ft.commitAllowingStateLoss();
	}

	public int getBackStackEntryCount() {
		return mFragmentManager.getBackStackEntryCount();
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	protected void onPause() {
		super.onPause();
	}
}
