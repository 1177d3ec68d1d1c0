/*
 * Records, for each of five party screens, the app version at which its one-time guide case was
 * last marked as seen. Each key holds an int version code, and a missing key reads as 0. A show*
 * method returns true while the current version is greater than the stored one, and the matching
 * set* method stamps the current version. A newer app version therefore shows each case once more.
 * Callers check show*, display the case, then call set*, all through one shared instance.
 */
package com.galvaro.jufun.common.preference;

import android.content.Context;

import com.galvaro.jufun.common.util.PackageUtils;

public class ShowCasePreferences extends BasePreferences {
	private            String               PREF_NAME_SHOWCASE         = "showcase";

	// 大聚会列表钱显示的case
	private static final String PREFS_KEY_PARTY_SEARCH      = "pr_party_search"; // 首次打开邀约列表

	// 创建大聚会前的case
	private static final String PREFS_KEY_PARTY_CREATE      = "pr_party_create"; // 首次创建大聚会

	// 大聚会地图界面的case
	private static final String PREFS_KEY_PARTY_MAP      = "pr_party_map"; // 首次显示地图界面

	// 大聚会筛选界面的case
	private static final String PREFS_KEY_PARTY_FILTER      = "pr_party_filter"; // 首次显示筛选界面
	// 大聚会场馆选择界面的case
	private static final String PREFS_KEY_PARTY_HALL_CHOSEN      = "pr_party_hall_chosen"; // 首次场馆选择界面

    /**
     * Created lazily by getInstance and reused; it holds only the application context.
     */
    private static ShowCasePreferences mInstatnce;

	@Override
	protected String getPreferenceName() {
		return PREF_NAME_SHOWCASE;
	}

	private ShowCasePreferences(Context context) {
		// Keeps the application context, not the caller's, so the long-lived instance does not
		// hold on to an Activity.
		mContext = context.getApplicationContext();
	}

	public static ShowCasePreferences getInstance(Context context) {
		if (mInstatnce == null)
			mInstatnce = new ShowCasePreferences(context);
		return mInstatnce;
	}

	/**
	 * Stamps the current version so showPartySearchCase turns false until the version code rises.
	 */
	public void setPartySearchCase() {
		int code = PackageUtils.getCurrentVersion(mContext);
		setInt(PREFS_KEY_PARTY_SEARCH, code);
	}

	/**
	 * Example: nothing stored gives 0, and with current version 12, 12 > 0 is true; after
	 * setPartySearchCase stores 12 it is false; after an update to 13 it is true again.
	 */
	public boolean showPartySearchCase() {
		int value = getInt(PREFS_KEY_PARTY_SEARCH, 0);
		int versionCode = PackageUtils.getCurrentVersion(mContext);
		return (versionCode > value);
	}


    public void setPartyCreateCase() {
        int code = PackageUtils.getCurrentVersion(mContext);
        setInt(PREFS_KEY_PARTY_CREATE, code);
    }

    public boolean showPartyCreateCase() {
        int value = getInt(PREFS_KEY_PARTY_CREATE, 0);
        int versionCode = PackageUtils.getCurrentVersion(mContext);
        return (versionCode > value);
    }


	public void setPartyMapCase() {
		int code = PackageUtils.getCurrentVersion(mContext);
		setInt(PREFS_KEY_PARTY_MAP, code);
	}

	public boolean showPartyMapCase() {
		int value = getInt(PREFS_KEY_PARTY_MAP, 0);
		int versionCode = PackageUtils.getCurrentVersion(mContext);
		return (versionCode > value);
	}


	public void setPartyFilterCase() {
		int code = PackageUtils.getCurrentVersion(mContext);
		setInt(PREFS_KEY_PARTY_FILTER, code);
	}

	public boolean showPartyFilterCase() {
		int value = getInt(PREFS_KEY_PARTY_FILTER, 0);
		int versionCode = PackageUtils.getCurrentVersion(mContext);
		return (versionCode > value);
	}

	public void setPartyHallChosenCase() {
		int code = PackageUtils.getCurrentVersion(mContext);
		setInt(PREFS_KEY_PARTY_HALL_CHOSEN, code);
	}

	public boolean showPartyHallChosenCase() {
		int value = getInt(PREFS_KEY_PARTY_HALL_CHOSEN, 0);
		int versionCode = PackageUtils.getCurrentVersion(mContext);
		return (versionCode > value);
	}

}
