/*
 * Binds a list of ReportModel items to item_report rows. Each row shows the author's avatar and
 * name, the text fields, comment and like counts, a timestamp, and a grid of the item's image
 * URLs. Rows are recycled through a ViewHolder stored in the view's tag. Each holder owns its own
 * ImageAdapter for the nested grid.
 */
package com.galvaro.jufun.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.data.ReportModel;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ReportAdapter extends BaseListAdapter<ReportModel>{

	public ReportAdapter(Context context) {
		super(context);
	}

	@Override
	protected View bindView(int position, View convertView, ViewGroup parent) {
		ViewHolder mViewHolder;
		// Views are looked up once per inflated row; recycled rows reuse the holder from the tag.
		if (convertView == null) {
			// Inflating with a null parent means the root's layout_ parameters from item_report
			// are not applied.
			convertView = mInflater.inflate(R.layout.item_report, null);
			mViewHolder = new ViewHolder();
			mViewHolder.mImgAvatar =  (ImageView)convertView.findViewById(R.id.avatar);
			mViewHolder.mTextUsername = (TextView)convertView.findViewById(R.id.username);
			mViewHolder.mTextDescription = (TextView)convertView.findViewById(R.id.description);
			mViewHolder.mTextContent = (TextView)convertView.findViewById(R.id.content);
			mViewHolder.mTextTimestamp = (TextView)convertView.findViewById(R.id.timestamp);
			mViewHolder.mTextCommentCout = (TextView)convertView.findViewById(R.id.comment_count);
			mViewHolder.mTextGoodCount = (TextView)convertView.findViewById(R.id.good_count);
			mViewHolder.mReportGridView = (GridView)convertView.findViewById(R.id.report_gridview);
			// The grid adapter is created once per row view and refilled on every bind, so
			// recycled rows show the new item's images.
			mViewHolder.mReportAdapter = new ImageAdapter(context);
			convertView.setTag(mViewHolder);
		} else {
			mViewHolder = (ViewHolder) convertView.getTag();
		}
		ReportModel mReportModel = getItem(position);
		
		// An empty or null avatar URL falls back to the default head picture. This also clears any
		// image left by a recycled row.
		if(!TextUtils.isEmpty(mReportModel.getUserModel().getAvatar())){
			ImageLoader.getInstance().displayImage(mReportModel.getUserModel().getAvatar(),
					mViewHolder.mImgAvatar,
					getDisplayImageOptions(R.drawable.headpic_default, true));
		}else{
			mViewHolder.mImgAvatar.setImageResource(R.drawable.headpic_default);
		}
		
		mViewHolder.mTextUsername.setText(mReportModel.getUserModel().getUsername());
		mViewHolder.mTextDescription.setText(mReportModel.getDescription());
		mViewHolder.mTextContent.setText(mReportModel.getContent());
		// Counts are joined straight to their suffix; for example, 5 gives "5评论".
		mViewHolder.mTextCommentCout.setText(mReportModel.getCommentNum()+"评论");
		mViewHolder.mTextGoodCount.setText(mReportModel.getGoodNum()+"赞");
		mViewHolder.mTextTimestamp.setText(mReportModel.getTimestamp());
		mViewHolder.mReportAdapter.setList(mReportModel.getImageUrls());
		// Setting the adapter again after setList makes the grid rebuild with the new list.
		mViewHolder.mReportGridView.setAdapter(mViewHolder.mReportAdapter);
		return convertView;
		
	}

	private static class ViewHolder {
		
		ImageView mImgAvatar;
		TextView mTextUsername;
		TextView mTextDescription;
		TextView mTextContent;
		TextView mTextTimestamp;
		TextView mTextCommentCout;
		TextView mTextGoodCount;
		ImageAdapter mReportAdapter;
		GridView mReportGridView;
		
	}

}
