/*
 * Renders each party rating as a list row with an avatar, a display name, the review text, a
 * timestamp, a read-only star bar and an optional grid of attached pictures. bindView keeps one
 * ViewHolder per row view in the view's tag, so view lookups and the row's inner ImageAdapter are
 * created once and then rebound as rows scroll. Anonymity and empty fields select defaults. The
 * picture grid comes from a comma-separated URL string split by getPictureList, which also builds
 * the list handed to the preview screen when a thumbnail is tapped.
 */
package com.galvaro.jufun.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.PartyRate;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PartyAssessmentListAdapter extends BaseListAdapter<PartyRate> {

    public PartyAssessmentListAdapter(Context context) {
        super(context);
    }

	@Override
	protected View bindView(final int position, View convertView, ViewGroup parent) {
		// A null convertView means a fresh row is inflated and gets a new holder; otherwise the
		// holder stored in the tag by an earlier call is reused.
		ViewHolder viewHolder = null;
		
        if (convertView == null) {
        	convertView = mInflater.inflate(R.layout.item_assessment_list, null);
        	viewHolder = new ViewHolder();
        	
        	viewHolder.mImgAvatar = (ImageView) convertView.findViewById(R.id.avatar);
        	viewHolder.mTextUsername = (TextView) convertView.findViewById(R.id.username);
        	viewHolder.mTextContent = (TextView) convertView.findViewById(R.id.content);
        	viewHolder.mTextTimestamp = (TextView) convertView.findViewById(R.id.timestamp);
        	viewHolder.mRatingBar = (RatingBar) convertView.findViewById(R.id.ratingbar);

        	viewHolder.mReportGridView = (GridView) convertView.findViewById(R.id.report_gridview);
        	// Each row owns one picture adapter, so a recycled row only swaps that adapter's list
        	// instead of building a new one.
        	viewHolder.mReportAdapter = new ImageAdapter(context);
        	
        	convertView.setTag(viewHolder);
        	
        	// The typeface is applied only on inflation because a recycled view already carries
        	// it.
        	TypefaceHelper.typeface(convertView);
        } else {
        	viewHolder = (ViewHolder) convertView.getTag();
        }
        
        final PartyRate evaluationModel = getItem(position);

        // The photo is loaded only when the URL is non-empty and getIsAnony is 0; any other flag
        // value, such as 1, shows the default picture. The default must be set explicitly because
        // a recycled ImageView may still show the previous row's photo.
        if (!TextUtils.isEmpty(evaluationModel.getUser().getFaceUrl()) && 0 == evaluationModel.getIsAnony()) {
        	ImageLoader.getInstance().displayImage(evaluationModel.getUser().getFaceUrl(), viewHolder.mImgAvatar, getDisplayImageOptions(R.drawable.headpic_default, true));
    	} else {
    		viewHolder.mImgAvatar.setImageResource(R.drawable.headpic_default);
    	}

        if (!TextUtils.isEmpty(evaluationModel.getUser().getNickName()) && 0 == evaluationModel.getIsAnony()) {
        	viewHolder.mTextUsername.setText(evaluationModel.getUser().getNickName());
        } else {
        	// A fixed label replaces the nickname when the reviewer is anonymous or has no
        	// nickname.
        	viewHolder.mTextUsername.setText("\u533f\u540d\u7528\u6237");
        }
        
        // Visibility is set in both branches because a recycled row may have been hidden for an
        // earlier item.
        if(!TextUtils.isEmpty(evaluationModel.getContent())) {
    		viewHolder.mTextContent.setVisibility(View.VISIBLE);
    		viewHolder.mTextContent.setText(evaluationModel.getContent().trim());
    	} else {
    		viewHolder.mTextContent.setVisibility(View.GONE);
    	}
        // The current time is formatted as "yyyy-MM-dd HH:mm:ss" and parsed back to a Date so it
        // can be compared with the parsed create time. A same-year review uses getTime, and any
        // other review uses getTimeForYear.
        if (DateUtils.isSameYear(DateUtils.toDate(evaluationModel.getCreateTime()), DateUtils.toDate(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")))) {
        	viewHolder.mTextTimestamp.setText(DateUtils.getTime(evaluationModel.getCreateTime()));
        } else {
        	viewHolder.mTextTimestamp.setText(DateUtils.getTimeForYear(evaluationModel.getCreateTime()));
        }

        // Consuming every touch keeps the bar display-only, so tapping it cannot change the shown
        // score.
        viewHolder.mRatingBar.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
        // The score is scaled with 0 as the scale argument, and the double then passes through a
        // string to become a float, so 4.0 becomes "4.0" and then 4.0f.
        double value = StringUtils.getScaleDouble(evaluationModel.getScore(), 0);
        viewHolder.mRatingBar.setRating(Float.parseFloat(String.valueOf(value)));

        // The grid is shown only when the URL string yields at least one entry; otherwise it is
        // hidden so a recycled row does not keep old thumbnails.
        if (getPictureList(evaluationModel.getImgUrl()) != null && !getPictureList(evaluationModel.getImgUrl()).isEmpty()) {
        	viewHolder.mReportGridView.setVisibility(View.VISIBLE);

    		viewHolder.mReportAdapter.setList(getPictureList(evaluationModel.getImgUrl()));
    		viewHolder.mReportGridView.setAdapter(viewHolder.mReportAdapter);

    		viewHolder.mReportGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
				@Override
				public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
					// The URL string is split again from the captured item, so the preview gets
					// the same list in the same order with the tapped position as its start. The
					// cast holds because getPictureList builds an ArrayList.
					PreviewActivity.goToThisActivity(context, (ArrayList<String>) getPictureList(evaluationModel.getImgUrl()), position, false);
				}
			});
        } else {
        	viewHolder.mReportGridView.setVisibility(View.GONE);
        }
        
        return convertView;
	}

	@SuppressWarnings("ConstantConditions")
	private List<String> getPictureList(String imgUrl) {
		// "a.jpg,b.jpg" gives two entries, and a null or empty string gives an empty list.
		// String.split drops trailing empty pieces, but "a,,b" keeps an empty middle entry.
		List<String> lists = new ArrayList<String>();
		if(!TextUtils.isEmpty(imgUrl)) {
			String[] imgUrls = imgUrl.split(",");
			for(String url : imgUrls) {
				lists.add(url);
			}
		}

		return lists;
	}
	
	private static class ViewHolder {
        ImageView mImgAvatar;
        TextView mTextUsername;
        TextView mTextContent;
        TextView mTextTimestamp;
        RatingBar mRatingBar;

        GridView mReportGridView;
        ImageAdapter mReportAdapter;
    }
}
