/*
 * Binds article items from the adapter's list into rows of R.layout.chosen_item, showing the
 * author name, an optional "/tag" category, an optional title and a cover image. bindView inflates
 * a row only when no recycled view is given, caches its child views in a ViewHolder stored as the
 * view's tag, and applies the typeface once at that point. Later calls reuse the cached views and
 * refill them from the item at the position. The setClickUsername flag is read during binding, so
 * it affects only rows bound after it is set.
 */
package com.galvaro.jufun.ui.party.chosen;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.AppArticlesInfo;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.ui.AuthZoneActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ChosenListAdapter extends BaseListAdapter<AppArticlesInfo>{
	private static final String TAG = ChosenListAdapter.class.getSimpleName();
	/**
	 * When true, bindView attaches a listener to the username view that opens the author's zone
	 * for that row's article.
	 */
	private boolean isClick;
	 
	public ChosenListAdapter(Context context) {		
		super(context);
	}
	public void setClickUsername(boolean isClick){
		this.isClick = isClick;
	}
	@Override
	protected View bindView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder viewHolder;
        // A null convertView means there is no recycled row, so a new one is inflated against
        // parent without attaching it. Otherwise the holder kept in the tag is reused, which
        // avoids repeating the findViewById lookups.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.chosen_item, parent, false);
            viewHolder = new ViewHolder();         
            viewHolder.mImgCover = (ImageView) convertView
                    .findViewById(R.id.cover);

            viewHolder.mTxtCategory = (TextView) convertView
                    .findViewById(R.id.category);
            
            viewHolder.mTxtTitle = (TextView) convertView
                    .findViewById(R.id.title);                 
            viewHolder.mTxtUsername = (TextView) convertView
                    .findViewById(R.id.username);
           
            
            convertView.setTag(viewHolder);
        
            //设置字体
        	TypefaceHelper.typeface(convertView);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }        

		AppLog.i(TAG, "ChosenListAdapter postion = " + position);
        // Any exception while filling the row, such as a null author from getCmsAuthorInfo, is
        // printed, and the row is returned as far as it was filled.
        try {
            final AppArticlesInfo chosenModel = getItem(position);
          
            viewHolder.mTxtUsername.setText(chosenModel.getCmsAuthorInfo().getName());
            // The category gets a leading slash, so a tag name "food" shows "/food". An empty tag
            // clears the text so a recycled row does not keep an earlier tag.
            if (!TextUtils.isEmpty(chosenModel.getTagName())) {
            	viewHolder.mTxtCategory.setText("/" + chosenModel.getTagName());
            } else {
            	viewHolder.mTxtCategory.setText("");
            }                

               
            if (!TextUtils.isEmpty(chosenModel.getTitle())) {
            	viewHolder.mTxtTitle.setVisibility(View.VISIBLE);
            	viewHolder.mTxtTitle.setText(chosenModel.getTitle());
            } else {
            	viewHolder.mTxtTitle.setVisibility(View.GONE);
            }
            
			AppLog.i("chosen cover url= " + chosenModel.getCoverUrl() + QiNiuImageUrlDef.getQINiuImageUrl(0, 292, 220));
            // 封面图
            if (!TextUtils.isEmpty(chosenModel.getCoverUrl())) {        		
        		String imageUrl = "";
        		// A URL that isQiNiuImageUrl recognizes is used as it is. Any other URL u is
        		// loaded as u followed by the suffix from getQINiuImageUrl(0, 292, 220).
        		if (QiNiuImageUrlDef.isQiNiuImageUrl(chosenModel.getCoverUrl())) {
        			imageUrl = chosenModel.getCoverUrl();
        		} else {
        			imageUrl = chosenModel.getCoverUrl() + QiNiuImageUrlDef.getQINiuImageUrl(0, 292, 220);        			
        		}
    	        ImageLoader.getInstance().displayImage(imageUrl,
    	        		viewHolder.mImgCover,
	                    UIHelper.buildDisplaySimpleImageOptions(R.drawable.default_232, true));
            } else {
            	// With no cover URL, the view is set directly to default_232, the same drawable
            	// that is passed as the loader's placeholder option.
            	viewHolder.mImgCover.setImageResource(R.drawable.default_232);            	
            }

            //点击作者进入作者空间
			if(isClick){
				// chosenModel is final and captured here, so a tap opens the zone of the author of
				// the item bound at this position. Any failure to start the activity is printed
				// rather than thrown.
				viewHolder.mTxtUsername.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
						try {
							AuthZoneActivity.goToThisActivity(context, chosenModel.getCmsAuthorInfoId());
						}catch (Exception e){
							e.printStackTrace();
						}
					}
				});
			}

        } catch (Exception e) {
            e.printStackTrace();
        }

        return convertView;
    }

    /**
     * Holds the child views found once per inflated row, so bindView can refill them without new
     * lookups.
     */
    private static class ViewHolder {
        ImageView mImgCover;    
        TextView  mTxtUsername;
        TextView  mTxtCategory;
        TextView  mTxtTitle;
    }
}
