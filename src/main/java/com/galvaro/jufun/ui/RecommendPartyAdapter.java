/*
 * Binds PartyInfo items from BaseListAdapter to list rows showing a cover image, title, date span,
 * label badge with address, price and capacity. Rows are recycled through a ViewHolder kept in the
 * row's tag, so every field that bindView sets must be set on every path, or it keeps the previous
 * item's value. getAddress builds the short address shown for labelled parties. All binding runs
 * inside one try block, so a failure part way leaves the remaining fields as they were.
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

public class RecommendPartyAdapter extends BaseListAdapter<PartyInfo> {

	public RecommendPartyAdapter(Context context) {
		super(context);
	}

	@Override
	protected View bindView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		// Inflation, view lookup and typeface setup happen only for new rows; recycled rows reuse
		// the holder and the styling they already have.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.item_recommend_party, parent,
					false);
			holder = new ViewHolder();
			holder.mImgCover = (ImageView)convertView.findViewById(R.id.cover);
			holder.mBtnAuthType = (ImageButton)convertView.findViewById(R.id.auth_type);
			holder.mTextTitle = (TextView)convertView.findViewById(R.id.title);
			holder.mTexTAddress = (TextView)convertView.findViewById(R.id.address);
			holder.mTextTimestamp = (TextView)convertView.findViewById(R.id.timestamp);
			holder.mTextPrice = (TextView)convertView.findViewById(R.id.price);
			holder.mTextNum = (TextView)convertView.findViewById(R.id.number);
			holder.mImgRecommend = (ImageView)convertView.findViewById(R.id.recomment_img);
			holder.mTextPriceValue = (TextView)convertView.findViewById(R.id.price_value);
			holder.mTxtClickCount = (TextView)convertView.findViewById(R.id.click_count);
			convertView.setTag(holder);
			TypefaceHelper.typeface(convertView);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// If an exception is caught below, the row is still returned; fields not yet reached keep
		// whatever a recycled row last showed.
		try {
			AppLog.d("RecommendPartyAdapter ", "RecommendPartyAdapter position ="+position);
			final PartyInfo partyInfo = this.getItem(position);
			if(!TextUtils.isEmpty(partyInfo.getCoverUrl())){
				AppLog.i("cover url= " +  partyInfo.getCoverUrl() +  QiNiuImageUrlDef.getQINiuImageUrl(0,DisplayUtils.getScreenWidth(context),392));
				// URLs that isQiNiuImageUrl accepts are loaded as given. Other URLs get the
				// getQINiuImageUrl suffix, built from screen width and 392, appended.
				if(QiNiuImageUrlDef.isQiNiuImageUrl(partyInfo.getCoverUrl())){
					ImageLoader.getInstance().displayImage(partyInfo.getCoverUrl(), holder.mImgCover,
							getDisplayImageOptions(R.drawable.pic_load_error, true));
				}else{
					ImageLoader.getInstance().displayImage(partyInfo.getCoverUrl() +  QiNiuImageUrlDef.getQINiuImageUrl(0,DisplayUtils.getScreenWidth(context),392), holder.mImgCover,
							getDisplayImageOptions(R.drawable.pic_load_error, true));
				}
			}else{
				// An empty cover URL sets the error drawable explicitly, so a recycled row does
				// not keep the previous cover.
				holder.mImgCover.setImageResource(R.drawable.pic_load_error);
		    }
			
			holder.mTextTitle.setText(partyInfo.getName());
			// When the formatted end time is non-empty, the text has three cases. Same year and
			// same date shows only the begin "MM-dd". Same year but different dates shows
			// "MM-dd至MM-dd". Different years shows both sides as "yyyy-MM-dd". An empty end time
			// falls back to the begin "MM-dd".
			if(!TextUtils.isEmpty(DateUtils.getTime(partyInfo.getEndTime(), "yyyy-MM-dd HH:mm"))){
				if (DateUtils.isSameYear(DateUtils.toDate(partyInfo.getBeginTime()), DateUtils.toDate(partyInfo.getEndTime()))){
					if(DateUtils.isSameDate(partyInfo.getBeginTime(), partyInfo.getEndTime())){
						holder.mTextTimestamp.setText(DateUtils.getTime(partyInfo.getBeginTime(), "MM-dd"));
					}else{
						holder.mTextTimestamp.setText(DateUtils.getTime(partyInfo.getBeginTime(), "MM-dd")+"至"+DateUtils.getTime(partyInfo.getEndTime(), "MM-dd"));
					}
				}else{
					holder.mTextTimestamp.setText(DateUtils.getTime(partyInfo.getBeginTime(), "yyyy-MM-dd") +"至"+ DateUtils.getTime(partyInfo.getEndTime(), "yyyy-MM-dd"));
				}
			}else{
				holder.mTextTimestamp.setText(DateUtils.getTime(partyInfo.getBeginTime(), "MM-dd"));
			}
			
			partyInfo.getPartyType();
			// The three known labels show the badge with its own drawable and the composed
			// address. Any other label hides the badge with GONE and shows the raw address.
			if(partyInfo.getAppBasePartyLabelId() == EnumPartyLabel.OFFICIAL_PARTY.KEY){
				holder.mBtnAuthType.setVisibility(View.VISIBLE);
				holder.mTexTAddress.setText(getAddress(partyInfo));
				holder.mBtnAuthType.setImageResource(R.drawable.party_official);
			}else if(partyInfo.getAppBasePartyLabelId() == EnumPartyLabel.BUSINESS_PARTY.KEY){
				holder.mBtnAuthType.setVisibility(View.VISIBLE);
				holder.mBtnAuthType.setImageResource(R.drawable.party_auth);
				holder.mTexTAddress.setText(getAddress(partyInfo));
			}else if(partyInfo.getAppBasePartyLabelId() == EnumPartyLabel.RECOMMEND_PARTY.KEY){
				holder.mBtnAuthType.setVisibility(View.VISIBLE);
				holder.mBtnAuthType.setImageResource(R.drawable.party_recommend);
				holder.mTexTAddress.setText(getAddress(partyInfo));
			}else{
				holder.mBtnAuthType.setVisibility(View.GONE);
				holder.mTexTAddress.setText(partyInfo.getAddress());
			}

			// Price text is trimmed before comparison. " 0 " shows 免费, while "-1" or an empty
			// value shows nothing. "50" becomes "50元", and "50元" is kept as is.
			if(!TextUtils.isEmpty(partyInfo.getDisplayPrice()) && "0".equals(partyInfo.getDisplayPrice().trim())){
				holder.mTextPrice.setText("免费");
			}else if(!TextUtils.isEmpty(partyInfo.getDisplayPrice()) && !"-1".equals(partyInfo.getDisplayPrice().trim())){
				if(partyInfo.getDisplayPrice().trim().contains("元")){
					holder.mTextPrice.setText(partyInfo.getDisplayPrice());
				}else{
					holder.mTextPrice.setText(partyInfo.getDisplayPrice() + "元");
				}
			}else{
				holder.mTextPrice.setText("");
			}
			// An apply limit of -1 is shown as unlimited, "∞人"; any other value is shown with 人
			// after it, for example 30 gives "30人".
			if(partyInfo.getApplyLimit() ==  -1){
				holder.mTextNum.setText("∞人");
			}else{
				holder.mTextNum.setText(partyInfo.getApplyLimit() + "人");
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return convertView;
	}
	
	/**
	 * Child views are looked up once per inflated row and reused through the tag on each rebind.
	 */
	private static class ViewHolder {
		ImageView mImgCover;
		ImageButton mBtnAuthType;
		TextView mTextTitle;
		TextView mTexTAddress;
		TextView mTextTimestamp;
		TextView mTxtClickCount;
		TextView mTextPrice;
		TextView mTextNum;
		ImageView mImgRecommend;
		TextView mTextPriceValue;
	}
	
	/**
	 * 拼接区域、街道和地标，全为空时返回原地址
	 */
	private String getAddress(PartyInfo model){
		// Non-empty parts are joined in order with no separator; for example, area "A" and
		// landmark "C" with an empty street give "AC".
		StringBuffer sBuffer = new StringBuffer();
		if (!TextUtils.isEmpty(model.getArea()))
			sBuffer.append(model.getArea());
		
		if (!TextUtils.isEmpty(model.getStreet()))
			sBuffer.append(model.getStreet());
		
		if (!TextUtils.isEmpty(model.getLandMark()))
			sBuffer.append(model.getLandMark());

       if(!TextUtils.isEmpty(sBuffer.toString())){
    	   return sBuffer.toString();
       }else{
    	   return model.getAddress();
       }
	}
	
}
