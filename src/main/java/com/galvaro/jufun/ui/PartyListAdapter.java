/*
 * Binds each PartyInfo row of a party list into the item_recommend_party layout, reusing inflated
 * rows through a ViewHolder kept in the view tag. bindView loads the cover, picks a date range
 * format from the begin and end times, chooses a badge and address form from the label id, and
 * turns the display price and apply limit into text. getAddress joins area, street and landmark
 * for labelled parties. Any exception while filling a row is printed, and the partly bound view is
 * still returned.
 */
package com.galvaro.jufun.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.util.DisplayUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

public class PartyListAdapter extends BaseListAdapter<PartyInfo> {

	public PartyListAdapter(Context context) {
		super(context);
	}

	/**
	 * Caches the child views of one row so findViewById runs only when the row is first inflated.
	 */
	private static class ViewHolder {
		ImageView mImgCover;
		TextView mTxtClickCount;
		ImageButton mBtnAuthType;
		TextView mTextTitle;
		TextView mTextTimestamp;
		TextView mTextPrice;

		TextView mTextNum;
		TextView mTextPriceValue;
		TextView mTexTAddress;

	}

	@Override
	protected View bindView(final int position, View view, ViewGroup parent) {
		ViewHolder holder;
		// A fresh row is inflated, its holder is filled and the typeface is applied once; a
		// recycled row gets its holder back from the tag and skips both steps.
		if (view == null) {
			view = mInflater.inflate(R.layout.item_recommend_party, null);
			holder = new ViewHolder();
			holder.mImgCover = (ImageView) view.findViewById(R.id.cover);
			holder.mBtnAuthType = (ImageButton) view.findViewById(R.id.auth_type);
			holder.mTextTitle = (TextView) view.findViewById(R.id.title);
			holder.mTexTAddress = (TextView) view.findViewById(R.id.address);
			holder.mTextTimestamp = (TextView) view.findViewById(R.id.timestamp);

			holder.mTextPrice = (TextView) view.findViewById(R.id.price);
			holder.mTextNum = (TextView) view.findViewById(R.id.number);
			holder.mTextPriceValue = (TextView) view.findViewById(R.id.price_value);
			holder.mTxtClickCount = (TextView) view.findViewById(R.id.click_count);
			view.setTag(holder);
			TypefaceHelper.typeface(view);
		} else {
			holder = (ViewHolder) view.getTag();
		}

		try {
			final PartyInfo partyInfo = getItem(position);

			// An empty cover URL sets pic_load_error directly, so a recycled row does not keep an
			// earlier party's cover.
			if (!TextUtils.isEmpty(partyInfo.getCoverUrl())) {
				AppLog.i("cover url= " + partyInfo.getCoverUrl() + QiNiuImageUrlDef.getQINiuImageUrl(0, DisplayUtils.getScreenWidth(context), 392));
				// URLs that QiNiuImageUrlDef already recognises are loaded as they are; any other
				// URL first gets the getQINiuImageUrl suffix, built from the screen width and 392,
				// appended.
				if (QiNiuImageUrlDef.isQiNiuImageUrl(partyInfo.getCoverUrl())) {
					ImageLoader.getInstance().displayImage(partyInfo.getCoverUrl(), holder.mImgCover, getDisplayImageOptions(R.drawable.pic_load_error, true));
				} else {
					ImageLoader.getInstance().displayImage(partyInfo.getCoverUrl() + QiNiuImageUrlDef.getQINiuImageUrl(0, DisplayUtils.getScreenWidth(context), 392), holder.mImgCover,
							getDisplayImageOptions(R.drawable.pic_load_error, true));
				}
			} else {
				holder.mImgCover.setImageResource(R.drawable.pic_load_error);
			}

			holder.mTextTitle.setText(partyInfo.getName());

			holder.mTexTAddress.setText(partyInfo.getAddress());

			// Without a formatted end time, only the begin day is shown as MM-dd. Within one year,
			// a same-day party shows one MM-dd and a longer one shows begin 至 end in MM-dd. Across
			// years, both ends are shown as yyyy-MM-dd.
			if (!TextUtils.isEmpty(DateUtils.getTime(partyInfo.getEndTime(), "yyyy-MM-dd HH:mm"))) {
				if (DateUtils.isSameYear(DateUtils.toDate(partyInfo.getBeginTime()), DateUtils.toDate(partyInfo.getEndTime()))) {
					/**
					 * 同一天的活动
					 */
					if (DateUtils.isSameDate(partyInfo.getBeginTime(), partyInfo.getEndTime())) {
						holder.mTextTimestamp.setText(DateUtils.getTime(partyInfo.getBeginTime(), "MM-dd"));
					} else {
						holder.mTextTimestamp.setText(DateUtils.getTime(partyInfo.getBeginTime(), "MM-dd") + "至" + DateUtils.getTime(partyInfo.getEndTime(), "MM-dd"));
					}
				} else {
					holder.mTextTimestamp.setText(DateUtils.getTime(partyInfo.getBeginTime(), "yyyy-MM-dd") + "至" + DateUtils.getTime(partyInfo.getEndTime(), "yyyy-MM-dd"));
				}
			} else {
				holder.mTextTimestamp.setText(DateUtils.getTime(partyInfo.getBeginTime(), "MM-dd"));
			}

			partyInfo.getPartyType();

			// Official, business and recommend labels each show their own badge and replace the
			// address set above with getAddress. Any other label hides the badge and keeps the
			// plain address.
			if (partyInfo.getAppBasePartyLabelId() == EnumPartyLabel.OFFICIAL_PARTY.KEY) {
				holder.mBtnAuthType.setVisibility(View.VISIBLE);

				holder.mTexTAddress.setText(getAddress(partyInfo));

				holder.mBtnAuthType.setImageResource(R.drawable.party_official);
			} else if (partyInfo.getAppBasePartyLabelId() == EnumPartyLabel.BUSINESS_PARTY.KEY) {

				holder.mBtnAuthType.setVisibility(View.VISIBLE);
				holder.mBtnAuthType.setImageResource(R.drawable.party_auth);
				holder.mTexTAddress.setText(getAddress(partyInfo));

			} else if (partyInfo.getAppBasePartyLabelId() == EnumPartyLabel.RECOMMEND_PARTY.KEY) {

				holder.mBtnAuthType.setVisibility(View.VISIBLE);
				holder.mBtnAuthType.setImageResource(R.drawable.party_recommend);
				holder.mTexTAddress.setText(getAddress(partyInfo));
			} else {

				holder.mBtnAuthType.setVisibility(View.GONE);
				holder.mTexTAddress.setText(partyInfo.getAddress());
			}

			// A trimmed price of 0 shows 免费, while -1 or empty shows nothing. Any other value gets
			// 元 appended unless it already contains it, so 50 becomes 50元 and 50元 stays as it is.
			if (!TextUtils.isEmpty(partyInfo.getDisplayPrice()) && "0".equals(partyInfo.getDisplayPrice().trim())) {
				holder.mTextPrice.setText("免费");
			} else if (!TextUtils.isEmpty(partyInfo.getDisplayPrice()) && !"-1".equals(partyInfo.getDisplayPrice().trim())) {
				if (partyInfo.getDisplayPrice().trim().contains("元")) {
					holder.mTextPrice.setText(partyInfo.getDisplayPrice());
				} else {
					holder.mTextPrice.setText(partyInfo.getDisplayPrice() + "元");
				}
			} else {
				holder.mTextPrice.setText("");
			}

			// An apply limit of -1 is shown as ∞人; any other value, including 0, is shown as the
			// number followed by 人.
			if (partyInfo.getApplyLimit() == -1) {
				holder.mTextNum.setText("∞人");
			} else {
				holder.mTextNum.setText(partyInfo.getApplyLimit() + "人");
			}

		} catch (Exception ex) {
			ex.printStackTrace();
		}

		return view;
	}

	/**
	 * Concatenates area, street and landmark with no separator, skipping empty parts; when all
	 * three are empty it returns the plain address instead.
	 */
	private String getAddress(PartyInfo partyInfo) {
		StringBuffer buffer = new StringBuffer();
		if (!TextUtils.isEmpty(partyInfo.getArea())) {
			buffer.append(partyInfo.getArea());
		}

		if (!TextUtils.isEmpty(partyInfo.getStreet())) {
			buffer.append(partyInfo.getStreet());
		}

		if (!TextUtils.isEmpty(partyInfo.getLandMark())) {
			buffer.append(partyInfo.getLandMark());
		}

		if (!TextUtils.isEmpty(buffer.toString())) {
			return buffer.toString();
		}

		return partyInfo.getAddress();
	}
}
