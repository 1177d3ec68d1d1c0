/*
 * Process-wide static state shared between screens. releaseAll clears the fragment instance fields
 * and puts every field here back to its declared starting value.
 */
package com.galvaro.jufun.common.data;

import com.galvaro.jufun.common.bean.PartyDetail;
import com.galvaro.jufun.common.model.AppPartyOrder;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.ui.PartyFragmentV2;
import com.galvaro.jufun.ui.find.FindFragment;
import com.galvaro.jufun.ui.me.MeFragment;
import com.galvaro.jufun.ui.message.MsgFragment;
import com.galvaro.jufun.ui.tandian.TandianFragment;

/**
 * 数据管理器
 */
public class DataManager {

	public static PartyDetail mPartyDetail = null;

	public static String TargetActivity = ""; // 目标窗口
	public static int TargetActivityTabIndex = -1; // 目标TABBAR

	public static String TargetParams = "";

	public static PartyInfo mPartyInfo = null;
	public static int mPayPage = 0;
	public static AppPartyOrder mAppPartyOrder = null;
	public static int mPayFlag = 0;
	public static int mPartyId = 0;
	public static int mOrderId = 0;

	/**
	 * 清空各Fragment的静态实例并重置所有缓存数据
	 */
	public static void releaseAll() {
		try {
			// Drops the static references to these fragments so this class no longer keeps them
			// reachable.
			PartyFragmentV2.instance = null;
			FindFragment.instance = null;
			MsgFragment.instance = null;
			MeFragment.instance = null;
			TandianFragment.instance = null;

			// The reset values match the field initializers, including -1 for
			// TargetActivityTabIndex, so any new field added above must also be reset here to keep
			// that match.
			mPayFlag = 0;
			mPartyId = 0;
			mPayPage = 0;
			mOrderId = 0;
			mAppPartyOrder = null;
			mPartyInfo = null;
			mPartyDetail = null;

			TargetActivity = ""; // 目标窗口
			TargetActivityTabIndex = -1; // 目标TABBAR
			TargetParams = "";
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
}
