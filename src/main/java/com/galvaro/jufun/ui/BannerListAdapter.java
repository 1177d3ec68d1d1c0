/*
 * Supplies pages to an infinite pager from a list of party adverts. setList stores the list and
 * notifies the pager. getView inflates a page or reuses one, sizes its image from dimension
 * resources, loads the advert cover through ImageLoader and forwards taps to an OnClickListener
 * with the position and the advert. getItemCount reports the real list size, and getItemPosition
 * makes the pager rebuild every page whenever the data changes.
 */
package com.galvaro.jufun.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.model.AppBasePartyAdvert;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.infiniteviewpager.InfinitePagerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 派对banner广告
 */
public class BannerListAdapter extends InfinitePagerAdapter {

	private Context mContext;
	private List<AppBasePartyAdvert> mList;
	/**
	 * May be null; taps are then ignored.
	 */
	private OnClickListener mOnClickListener;

	public BannerListAdapter(Context context) {
		mContext = context;
	}

	public void setOnClickListener(OnClickListener onClickListener) {
		mOnClickListener = onClickListener;
	}

	/**
	 * Stores the given list and notifies the pager; any exception is printed and not rethrown.
	 */
	public void setList(List<AppBasePartyAdvert> list) {
		try {
			if (list != null || list.size() != 0) {
				mList = list;
			} else {
				throw new IllegalArgumentException("list can not null or has an empty size");
			}
			notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	public List<AppBasePartyAdvert> getList() {
		return mList;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup container) {

		final ViewHolder viewHolder;

		if (convertView == null) {
			viewHolder = new ViewHolder();
			convertView = View.inflate(mContext, R.layout.layout_vp_item, null);
			viewHolder.mImageview = (ImageView) convertView.findViewById(R.id.img_item);

			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		try {

			// Both dimensions come from resources and are cast to whole pixels, so every banner
			// image gets the same fixed size.
			int width=(int)mContext.getResources().getDimension(R.dimen.width_banner);
			int heigth=(int)mContext.getResources().getDimension(R.dimen.heigth_banner);
			
			final RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
					width,
					heigth
					);
			viewHolder.mImageview.setLayoutParams(params);

			String imageUrls = mList.get(position).getCoverUrl();

			AppLog.i("party detail cover url= " + imageUrls + QiNiuImageUrlDef.getQINiuImageUrl(0,
					new Double(960).intValue(), new Double(673.5).intValue()));
			
			if (!TextUtils.isEmpty(imageUrls)) {
				// URLs that isQiNiuImageUrl accepts load unchanged with rounded options. Other
				// URLs have the suffix from getQINiuImageUrl(0, 960, 673) appended and load with
				// simple options; 673.5 truncates to 673.
				if(QiNiuImageUrlDef.isQiNiuImageUrl(imageUrls)){
					ImageLoader.getInstance().displayImage(imageUrls, viewHolder.mImageview, UIHelper
							.buildRoundedDisplayImageOptions(R.drawable.default_item_bg_1, true));
				}else{
					ImageLoader.getInstance().displayImage(imageUrls + QiNiuImageUrlDef.getQINiuImageUrl(0,
							new Double(960).intValue(), new Double(673.5).intValue()), viewHolder.mImageview, UIHelper
							.buildDisplaySimpleImageOptions(R.drawable.default_item_bg_1, true));
				}

				viewHolder.mImageview.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						if (mOnClickListener != null) {
							// Uses the position captured when this page was bound.
							mOnClickListener.onClick(position, mList.get(position));
						}
					}
				});
			} else {
				// Cancels any load still pending for a reused view, so an earlier advert's image
				// cannot land on it. The listener is cleared so taps no longer report an old
				// position.
				ImageLoader.getInstance().cancelDisplayTask(viewHolder.mImageview);
				viewHolder.mImageview.setImageResource(R.drawable.default_item_bg_1);
				viewHolder.mImageview.setOnClickListener(null);
			}

		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	@Override
	public int getItemCount() {
		// Real number of adverts; 0 before setList is called.
		return mList == null ? 0 : mList.size();
	}

	@Override
	public int getItemPosition(Object object) {
		// POSITION_NONE makes the pager drop and recreate every page on notifyDataSetChanged, so a
		// new list replaces all the banners.
		return POSITION_NONE;
	}

	private static class ViewHolder {
		public int position;
		ImageView mImageview;
	}

	/**
	 * Receives the position of the tapped page and its advert.
	 */
	public interface OnClickListener {
		void onClick(int position, AppBasePartyAdvert model);
	}

}
