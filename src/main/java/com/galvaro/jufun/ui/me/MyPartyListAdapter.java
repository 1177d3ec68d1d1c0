/*
 * Binds each of the user's parties to an item_my_party row: cover image, title, begin time, a
 * colored status badge and a participant count. bindView inflates the row only when no recycled
 * view is passed and keeps its child views in a ViewHolder stored as the row's tag, so recycled
 * rows skip findViewById. The badge is chosen from the party type, the status KEY in
 * EnumPartyStatus and the begin time. MyPartyListActivity reads the same enum to decide which rows
 * may be deleted.
 */
package com.galvaro.jufun.ui.me;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.EnumPartyType;
import com.galvaro.jufun.common.model.UserPartyItemModel;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.DateUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class MyPartyListAdapter extends BaseListAdapter<UserPartyItemModel> {

	private static class ViewHolder {

		public ImageView cover;
		/**
		 * 标题
		 */
		public TextView title;
		/**
		 * 时间
		 */
		public TextView time;
		/**
		 * 提示
		 */
		public TextView tip;
		/**
		 * 状态
		 */
		public TextView status;
	}

	/**
	 * getFormatDate indexes this array with getWeekOfDate's result, so index 0 must mean Sunday
	 * and the result must fall in 0–6.
	 */
	private String[] weeks = { "周日", "周一", "周二", "周三", "周四", "周五", "周六" };

	public MyPartyListAdapter(Context context) {
		super(context);
	}

	@Override
	public View bindView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder = null;
		if (convertView == null) {
			LayoutInflater inflater = LayoutInflater.from(context);
			convertView = inflater.inflate(R.layout.item_my_party, null);
			holder = new ViewHolder();
			holder.cover = (ImageView) convertView.findViewById(R.id.iv_cover);
			holder.title = (TextView) convertView.findViewById(R.id.tv_party_title);
			holder.time = (TextView) convertView.findViewById(R.id.tv_party_time);
			holder.tip = (TextView) convertView.findViewById(R.id.tv_party_tip);
			holder.status = (TextView) convertView.findViewById(R.id.tv_status);
			convertView.setTag(holder);
			
			// The typeface is applied only when a row is inflated; recycled rows already carry it.
			TypefaceHelper.typeface(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}

		// Any exception while binding is printed and the row is still returned, so fields not yet
		// set keep whatever a recycled row last showed.
		try {
			UserPartyItemModel item = getItem(position);
			
			String cover;
			// URLs for which isQiNiuImageUrl returns true are used unchanged; all others get the
			// suffix from getQINiuImageUrl(1, 207, 207) appended.
			if (QiNiuImageUrlDef.isQiNiuImageUrl(item.getCoverUrl()))
			{
				cover = item.getCoverUrl();
			}else{
				cover = item.getCoverUrl() + QiNiuImageUrlDef.getQINiuImageUrl(1,
						new Double(207.0).intValue(),
						new Double(207.0).intValue());
			}
			

			AppLog.i("party cover url= " + cover);
			if (!TextUtils.isEmpty(cover)) {
				ImageLoader.getInstance().displayImage(cover, holder.cover,
						getSimpleDisplayImageOptions(R.drawable.default_193, true));
			} else {
				holder.cover.setImageResource(R.drawable.default_193);
			}
			
			String beginTime = item.getBeginTime();
			String endTime = item.getEndTime();
			// The badge is decided in order: USER_PARTY type always shows 已结束 in gray; otherwise
			// status 4 or 5 shows 已取消 in gray; otherwise a non-empty begin time for which
			// compare2Date returns false shows 未开始 in red; otherwise status 3 shows 已结束 in gray,
			// and anything else shows 进行中 in green. For example, status 6 with an empty begin time
			// shows 进行中.
			if (item.getAppBasePartyTypeId() == EnumPartyType.USER_PARTY.KEY) {
				holder.status.setVisibility(View.VISIBLE);
				holder.status.setText(EnumPartyStatus.PARTY_ISEND.VALUE);
				holder.status.setBackgroundResource(R.drawable.me_party_status_gray);
			} else {
				if (item.getStatus() == EnumPartyStatus.PARTY_ISCANCEL.KEY
						|| item.getStatus() == EnumPartyStatus.PARTY_ISHIDDEN.KEY) {
					holder.status.setVisibility(View.VISIBLE);
					holder.status.setText(EnumPartyStatus.PARTY_ISCANCEL.VALUE);
					holder.status.setBackgroundResource(R.drawable.me_party_status_gray);
				} else {
					// This check runs before the status-3 test, so an ended party whose begin time
					// makes compare2Date return false still shows 未开始.
					if (!TextUtils.isEmpty(beginTime) && !DateUtils.compare2Date(beginTime))
					{
						holder.status.setVisibility(View.VISIBLE);
						holder.status.setText(EnumPartyStatus.PARTY_NOSTART.VALUE);
						holder.status.setBackgroundResource(R.drawable.me_party_status_red);
					}else{
						if (item.getStatus() == EnumPartyStatus.PARTY_ISEND.KEY) {
							holder.status.setVisibility(View.VISIBLE);
							holder.status.setText(EnumPartyStatus.PARTY_ISEND.VALUE);
							holder.status.setBackgroundResource(R.drawable.me_party_status_gray);
						} else {
							holder.status.setVisibility(View.VISIBLE);
							holder.status.setText(EnumPartyStatus.PARTY_ISRUNNING.VALUE);
							holder.status.setBackgroundResource(R.drawable.me_party_status_green);
						}
					}
				}
			}

			// 活动标题
			String title = item.getName();
			holder.title.setText(title);

			// 活动时间
			String time = item.getBeginTime();

			// Begin times in the current year use getTime, and others use getTimeForYear. An empty
			// begin time clears the text.
			if (!TextUtils.isEmpty(time)) {
				if (DateUtils.isSameYear(DateUtils.toDate(time),
						DateUtils.toDate(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")))) {
					holder.time.setText(DateUtils.getTime(time));
				} else {
					holder.time.setText(DateUtils.getTimeForYear(time));
				}
			} else {
				holder.time.setText("");
			}

			// 活动参与人数提示
			if (item.getAppBasePartyTypeId() == EnumPartyType.USER_PARTY.KEY) {
				holder.tip.setText(item.getAppPartyCounter().getAuditNumber() + "人已参加");
			} else {
				holder.tip.setText(item.getAppPartyCounter().getApplyedNumber() + "人已参加");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return convertView;
	}

	/**
	 * The date must have at least 16 characters laid out as date, one separator and time:
	 * characters 0–9 become the date part, 11–15 the hour and minute, and the weekday name goes
	 * between them.
	 */
	private String getFormatDate(String date) {
		String strDate = date.substring(0, 10);
		String strTime = date.substring(11, 16);
		int week = DateUtils.getWeekOfDate(DateUtils.toDate(date));
		String strWeek = weeks[week];
		return strDate + " " + strWeek + " " + strTime;
	}

	/**
	 * KEY values 1–6 are compared with UserPartyItemModel status values; VALUE is the text shown
	 * on the badge.
	 */
	public enum EnumPartyStatus {
		PARTY_NOSTART(Integer.valueOf(1), "未开始"), // 未开始
		PARTY_ISRUNNING(Integer.valueOf(2), "进行中"), // 进行中
		PARTY_ISEND(Integer.valueOf(3), "已结束"), // 已结束
		PARTY_ISCANCEL(Integer.valueOf(4), "已取消"), // 已取消
		PARTY_ISHIDDEN(Integer.valueOf(5), "隐藏(后台强制下架)"), // 隐藏(后台强制下架)
		PARTY_ISDELETED(Integer.valueOf(6), "已删除");// 已删除

		public int KEY;
		public String VALUE;

		EnumPartyStatus(Integer KEY, String VALUE) {
			this.KEY = KEY;
			this.VALUE = VALUE;
		}

		@Override
		public String toString() {
			// For example, PARTY_ISEND prints as "3_已结束".
			return KEY + "_" + VALUE;
		}
	}
}
