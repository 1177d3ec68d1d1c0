/*
 * Supplies the pages of an infinite banner pager from a list of adverts, where each page is an
 * image whose height is 7/15 of the screen width. Pages appear only after setList receives a
 * non-empty list, because getItemCount returns 0 while the list is null. getView reads mList
 * directly and loads the cover, or shows the default image when there is none. Taps on a page with
 * a cover are passed, with the position and advert, to the listener registered through
 * setOnClickListener.
 */
package com.galvaro.jufun.ui.tandian;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.model.AppBasePartyAdvert;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.infiniteviewpager.InfinitePagerAdapter;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class TandianBannerListAdapter extends InfinitePagerAdapter {
	private Context mContext;
	private List<AppBasePartyAdvert> mList;
	private OnClickListener mOnClickListener;

	public TandianBannerListAdapter(Context context){
		this.mContext = context;
	}

	public interface OnClickListener{
		public void onClick(int position, AppBasePartyAdvert AppBasePartyAdvert);
	}
	
	public void setOnClickListener(OnClickListener onClickListener){
		this.mOnClickListener = onClickListener;
	}
	
	/**
	 * A null or empty list throws an IllegalArgumentException that is caught at once. Only a stack
	 * trace is printed, and the previous list and pages stay as they were.
	 */
	public void setList(List<AppBasePartyAdvert> list){
		try {
			if (list == null || list.size() == 0 ) {
				throw new IllegalArgumentException("list can not null or has an empty size");
			}
			this.mList = list;
			notifyDataSetChanged();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	public List<AppBasePartyAdvert> getList(){
		return this.mList;
	}
	
	@Override
	public View getView(final int position, View convertView, ViewGroup container) {		

		ViewHolder viewHolder;
        if (convertView == null) {
        	viewHolder = new ViewHolder();
        	convertView = View.inflate(mContext, R.layout.item_banner, null);
        	
        	viewHolder.mImageview = (ImageView) convertView.findViewById(R.id.img_item);        	

            RelativeLayout.LayoutParams params_iv_civ = (RelativeLayout.LayoutParams) viewHolder.mImageview.getLayoutParams();
            // The height is set only when a page is inflated. A 1080-pixel-wide screen gives
            // (1080*7)/15 = 504 pixels, with integer division truncating any remainder.
            params_iv_civ.height = (DisplayUtils.getScreenWidth(mContext) * 7) / 15;
            viewHolder.mImageview.setLayoutParams(params_iv_civ);

        	convertView.setTag(viewHolder);
        } else {
        	viewHolder = (ViewHolder) convertView.getTag(); 
        }
        
        try {
        	String imageUrls = mList.get(position).getCoverUrl();
        	
        	// With an empty URL, the page shows the default image and has no click listener.
        	if (!TextUtils.isEmpty(imageUrls)){
    	        ImageLoader.getInstance().displayImage(imageUrls,
	        								viewHolder.mImageview,
	                                        UIHelper.buildDisplaySimpleImageOptions(R.drawable.default_item_bg_1, true));
				viewHolder.mImageview.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						if (mOnClickListener != null){
							// mList is read at tap time, so if setList has since replaced the
							// list, the advert at this position in the new list is passed.
							mOnClickListener.onClick(position, mList.get(position));
						}
					}
				});
        	} else {
        		// Cancelling any pending load for a recycled view keeps an earlier request from
        		// overwriting the default image.
        		ImageLoader.getInstance().cancelDisplayTask(viewHolder.mImageview);
        		viewHolder.mImageview.setImageResource(R.drawable.default_item_bg_1);
        		// Removing the listener makes pages without a cover ignore taps.
        		viewHolder.mImageview.setOnClickListener(null);
        	}
        	
		} catch (Exception e) {
			e.printStackTrace();
		}
        
          
        return convertView;        				
	}
	
	@Override
	public int getItemCount() {

		// A null list reports zero pages, so the pager can be attached before setList is called.
		return mList == null ? 0 : mList.size();
	}
	
  @Override
  public int getItemPosition(Object object) {
      // POSITION_NONE makes the pager treat every page as changed, so the notifyDataSetChanged
      // call in setList rebuilds all pages instead of keeping pages for the old list.
      return POSITION_NONE;
  }
  
    /**
     * Caches the page's image view in the page's tag, so getView does not repeat the lookup or the
     * height calculation.
     */
    private static class ViewHolder {
        ImageView mImageview;
        public int position;
    }
}
