/*
 * Binds party items into rows of R.layout.item_tan_dian_party with a poster, name, start time,
 * display price and a bottom divider. bindView finds the child views once per inflated row and
 * caches them in a ViewHolder tag, then refills them on each call. The start time is reformatted
 * with or without the year, depending on whether it falls in the current year. The price string is
 * normalized before display. setPicture loads the poster with a size suffix, or falls back to the
 * default background.
 */
package com.galvaro.jufun.ui.tandian;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.UIHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

public class TanDianPartyListAdapter extends BaseListAdapter<PartyInfo>{

	public TanDianPartyListAdapter(Context context) {
		super(context);
	}

	@Override
	public View bindView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			// The row is inflated with a null parent, so the list supplies its layout params when
			// the row is attached.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_tan_dian_party, null);
			viewHolder = new ViewHolder();
			viewHolder.mivCover = (ImageView) convertView.findViewById(R.id.miv_cover);
			viewHolder.mtvTitle = (TextView) convertView.findViewById(R.id.mtv_title);
			viewHolder.mtvPrice = (TextView) convertView.findViewById(R.id.mtv_display_price);
			viewHolder.mStartTime = (TextView) convertView.findViewById(R.id.mtv_start_time);
			viewHolder.mBottomLine = (TextView) convertView.findViewById(R.id.bottom_line);
			convertView.setTag(viewHolder);
			 //设置字体
        	TypefaceHelper.typeface(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		try {
			PartyInfo partyInfo = getItem(position);
			String coverUrl = partyInfo.getPosterUrl();
			setPicture(viewHolder.mivCover, coverUrl);
			String title = partyInfo.getName();
			viewHolder.mtvTitle.setText(title);
			String startTime = partyInfo.getBeginTime();
			if (!TextUtils.isEmpty(startTime)){
				// The current time is formatted and then parsed back so both sides are Dates for
				// isSameYear. A start in the current year shows as MM月dd日 HH:mm followed by 开始,
				// while a start in any other year uses the yyyy年MM月dd日 HH:mm form.
				if(DateUtils.isSameYear(DateUtils.toDate(startTime), DateUtils.toDate(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")))){
					startTime = DateUtils.getTime(startTime, "MM月dd日 HH:mm");
				}else
					startTime = DateUtils.getTimeForYear(startTime, "yyyy年MM月dd日 HH:mm");
				viewHolder.mStartTime.setText(startTime + " 开始");
			} else {
				// An empty start time clears the text so a recycled row does not keep an earlier
				// time.
				viewHolder.mStartTime.setText("");
			}
			// The display price arrives as a string. "0" shows 免费, while "-1" or empty shows
			// nothing. Anything else loses 元 and gains a ￥ prefix unless it already has one, e.g. "30元" becomes "￥" plus the
			// result of replaceUseHomeLessZero("30").
			String mPrice = partyInfo.getDisplayPrice();
			if (!TextUtils.isEmpty(mPrice) && "0".equals(mPrice)) {
				mPrice = "免费";
			} else {
				if (!TextUtils.isEmpty(mPrice) && !"-1".equals(mPrice)) {
					mPrice = mPrice.replace("元", "");
					if (!mPrice.trim().contains("￥")) {
						mPrice = StringUtils.replaceUseHomeLessZero(mPrice);
						mPrice = "￥" + mPrice;
					}
				} else {
					mPrice = "";
				}
			}
			// The text shown here is "", 免费, or the ￥-prefixed value from the chain above.
			viewHolder.mtvPrice.setText(mPrice);

			// This threshold is two items, where the coupon adapter uses three. With 3 items,
			// position 2 hides the divider; with 2 items, both rows keep it.
			if (getList().size() > 2 && position == getList().size() -1){
				viewHolder.mBottomLine.setVisibility(View.GONE);
			} else {
				viewHolder.mBottomLine.setVisibility(View.VISIBLE);
			}
		} catch (Exception ex){
			// The error is printed and the row is returned as far as it was filled.
			ex.printStackTrace();
		}
		return convertView;
	}

	private void setPicture(ImageView view, String avatar){
		// new Double(571.5).intValue() truncates to 571, so the suffix comes from
		// getQINiuImageUrl(0, 390, 571) for both the log line and the load.
		AppLog.i("me HomePageV2Adapter url= " + avatar + QiNiuImageUrlDef.getQINiuImageUrl(0, new Double(390.0).intValue(),  new Double(571.5).intValue()));
		if (!TextUtils.isEmpty(avatar)) {
			ImageLoader.getInstance().displayImage(avatar + QiNiuImageUrlDef.getQINiuImageUrl(0, new Double(390.0).intValue(),  new Double(571.5).intValue()),
					view,
					UIHelper.buildDisplaySimpleImageOptions(R.drawable.default_item_bg_1, true));
		} else {
			// Without a poster URL, the default background is set directly and no load is started.
			view.setImageResource(R.drawable.default_item_bg_1);
		}
	}


	private static class ViewHolder{
		private ImageView mivCover;
		private TextView mtvTitle;
		private TextView mtvPrice;
		private TextView mStartTime;
		private TextView mBottomLine;
	}
}
