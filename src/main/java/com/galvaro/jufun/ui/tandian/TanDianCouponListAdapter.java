/*
 * Binds coupon items into rows of R.layout.item_tan_dian_coupon: cover, name, optional special
 * note, sale price, struck-through original price, validity period and a bottom divider. bindView
 * creates and caches the row's views on first use, then formats both prices through the same
 * chain. A null or non-positive value becomes "0", which turns into 免费 for the sale price but into
 * an empty string for the original price. setPicture loads the cover with a QiNiuImageUrlDef
 * suffix, or shows the default background when there is no URL.
 */
package com.galvaro.jufun.ui.tandian;

import android.content.Context;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.BizCouponBasicInfo;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.UIHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

public class TanDianCouponListAdapter extends BaseListAdapter<BizCouponBasicInfo>{

	public TanDianCouponListAdapter(Context context) {
		super(context);
	}

	@Override
	public View bindView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
		if (convertView == null) {
			// The row is inflated with a null parent, so the list supplies its layout params when
			// the row is attached.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_tan_dian_coupon, null);
			viewHolder = new ViewHolder();
			viewHolder.mivCover = (ImageView) convertView.findViewById(R.id.miv_cover);
			viewHolder.mtvTitle = (TextView) convertView.findViewById(R.id.mtv_title);
			viewHolder.mSpecialNote = (TextView) convertView.findViewById(R.id.specialNote);
			viewHolder.mtvPrice = (TextView) convertView.findViewById(R.id.mtv_price);
			viewHolder.mtvOldPrice = (TextView) convertView.findViewById(R.id.mtv_old_price);
			viewHolder.mtvPeriodOfValidity = (TextView) convertView.findViewById(R.id.mtv_period_of_validity);
			viewHolder.mBottomLine = (TextView) convertView.findViewById(R.id.bottom_line);
			convertView.setTag(viewHolder);
			 //设置字体
        	TypefaceHelper.typeface(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		try {
			BizCouponBasicInfo couponInfo = getItem(position);
			String coverUrl = couponInfo.getCoverUrl();
			setPicture(viewHolder.mivCover, coverUrl);
			String title = couponInfo.getName();
			viewHolder.mtvTitle.setText(title);
			String specialNote = couponInfo.getSpecialNote();
			// An empty note collapses the view with GONE, so recycled rows do not show a blank gap
			// or an earlier note.
			if (!TextUtils.isEmpty(specialNote)){
				viewHolder.mSpecialNote.setVisibility(View.VISIBLE);
				viewHolder.mSpecialNote.setText(specialNote);
			} else {
				viewHolder.mSpecialNote.setVisibility(View.GONE);
			}
			String mPrice;
			// A null or non-positive price becomes "0". Any other value goes through
			// String.valueOf, so 25.0 becomes "25.0", which is passed to replaceUseHomeLessZero
			// before the ￥ prefix is added.
			Double price = couponInfo.getNeedPrice();
			if (price == null || price <=0){
				mPrice = "0";
			} else {
				mPrice = String.valueOf(price);
			}
			if (!TextUtils.isEmpty(mPrice) && "0".equals(mPrice)) {
				mPrice = "免费";
			} else {
				if (!TextUtils.isEmpty(mPrice) && !"-1".equals(mPrice)) {
					mPrice = mPrice.replace("元", "");
					// The ￥ prefix is added in both branches. Only the replaceUseHomeLessZero call
					// depends on the text lacking ￥.
					if (!mPrice.trim().contains("￥")) {
						mPrice = StringUtils.replaceUseHomeLessZero(mPrice);
					}
					mPrice = "￥" + mPrice;
				} else {
					mPrice = "";
				}
			}
			viewHolder.mtvPrice.setText(mPrice);

			String mOldPrice;
			Double oldPrice = couponInfo.getOldPrice();

			// The original price goes through the same conversion, except that "0" maps to an
			// empty string, so no original price is shown.
			if (oldPrice == null || oldPrice <=0){
				mOldPrice = "0";
			} else {
				mOldPrice = String.valueOf(oldPrice);
			}
			if (!TextUtils.isEmpty(mOldPrice) && "0".equals(mOldPrice)) {
				mOldPrice = "";
			} else {
				if (!TextUtils.isEmpty(mOldPrice) && !"-1".equals(mOldPrice)) {
					mOldPrice = mOldPrice.replace("元", "");
					if (!mOldPrice.trim().contains("￥")) {
						mOldPrice = StringUtils.replaceUseHomeLessZero(mOldPrice);
					}
					mOldPrice = "￥" + mOldPrice;
				} else {
					mOldPrice = "";
				}
			}

			// setFlags replaces every paint flag with STRIKE_THRU_TEXT_FLAG, which is why
			// anti-aliasing is switched back on right after it.
			if (!TextUtils.isEmpty(mOldPrice)){
				viewHolder.mtvOldPrice.setText("门市价:" + mOldPrice);
				viewHolder.mtvOldPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
				viewHolder.mtvOldPrice.getPaint().setAntiAlias(true);
			} else {
				viewHolder.mtvOldPrice.setText("");
			}

			String startTime = couponInfo.getUseBeginTime();
			String endTime = couponInfo.getUseEndTime();
			// getUseTime builds the validity text from the begin and end strings.
			String time = StringUtils.getUseTime(startTime, endTime);
			viewHolder.mtvPeriodOfValidity.setText(time);

			// The divider is hidden only on the last row, and only when there are more than three
			// items. With 5 items, position 4 hides it; with 3 items, every row keeps it.
			if (getList().size() > 3 && position == getList().size() -1){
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
		// new Double(571.5).intValue() truncates to 571, so both the log line and the load use
		// getQINiuImageUrl(0, 390, 571).
		AppLog.i("me HomePageV2Adapter url= " + avatar + QiNiuImageUrlDef.getQINiuImageUrl(0, new Double(390.0).intValue(),  new Double(571.5).intValue()));
		// An empty URL skips the loader and sets default_item_bg_1 directly. That drawable is also
		// the loader's placeholder option.
		if (!TextUtils.isEmpty(avatar)) {
			ImageLoader.getInstance().displayImage(avatar + QiNiuImageUrlDef.getQINiuImageUrl(0, new Double(390.0).intValue(),  new Double(571.5).intValue()),
					view,
					UIHelper.buildDisplaySimpleImageOptions(R.drawable.default_item_bg_1, true));
		} else {
			view.setImageResource(R.drawable.default_item_bg_1);
		}
	}
	private static class ViewHolder{

		private ImageView mivCover;
		private TextView mtvTitle;
		private TextView mSpecialNote;
		private TextView mtvPrice;
		private TextView mtvOldPrice;
		private TextView mtvPeriodOfValidity;
		private TextView mBottomLine;
	}
}
