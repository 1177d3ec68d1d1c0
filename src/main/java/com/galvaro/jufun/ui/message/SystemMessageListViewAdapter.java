package com.galvaro.jufun.ui.message;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.MessageInfo;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.DateUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Binds message rows: a title and icon per category, an unread dot, and a checkbox in edit mode.
 * The fragment reads and clears isSelected directly.
 */
public class SystemMessageListViewAdapter extends
		BaseListAdapter<MessageInfo> {
	private static final String TAG = SystemMessageListViewAdapter.class.getSimpleName();
	
	private boolean isShowCheckBox;
	/**
	 * The messages ticked in edit mode. contains() and remove() compare MessageInfo with equals.
	 */
	public List<MessageInfo> isSelected= new ArrayList<MessageInfo>();

	private SystemMessageListFragment fragment;

	public SystemMessageListViewAdapter(Context context, SystemMessageListFragment fragment) {
		super(context);

		this.fragment = fragment;
	}

	@Override
	protected View bindView(final int position, View convertView, ViewGroup parent) {
		final MessageInfo bean = getItem(position);
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = mInflater
					.inflate(R.layout.layout_systemmessage_list_item, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.imgHead = (ImageView) convertView
					.findViewById(R.id.img_head);
			viewHolder.imgDot = (ImageView) convertView
					.findViewById(R.id.img_dot);
			viewHolder.txtTitle = (TextView) convertView
					.findViewById(R.id.txt_title);
			viewHolder.txtContent = (TextView) convertView
					.findViewById(R.id.txt_content);
			viewHolder.txtTime = (TextView) convertView
					.findViewById(R.id.txt_time);
			viewHolder.checkbox = (CheckBox) convertView.findViewById(R.id.checkbox);
			
			convertView.setTag(viewHolder);
			TypefaceHelper.typeface(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
			
		}
		
		// For categories other than 1 and 2, a recycled row keeps the title and icon from its
		// previous item.
		switch (bean.getCategoryId()) {
		case 1:
			viewHolder.txtTitle.setText("系统消息");
			viewHolder.imgHead.setImageResource(R.drawable.msg_icon_system);
			break;

		case 2:
			viewHolder.txtTitle.setText("活动消息");
			viewHolder.imgHead.setImageResource(R.drawable.msg_icon_party); 
			break;
		
		default:
			break;
		}
		
			    	// Visibility and checked state are set on every bind because rows are
			    	// recycled.
			    	if(isShowCheckBox){
			    		viewHolder.checkbox.setVisibility(View.VISIBLE);
			    	}else{
			    		viewHolder.checkbox.setVisibility(View.GONE);
			    	}
			    	if(isSelected.contains(bean)){
	    				viewHolder.checkbox.setChecked(true);
					}else{
	    				viewHolder.checkbox.setChecked(false);
					}
			    	final ViewHolder holder = viewHolder;
				    // The listener is replaced on each bind so it acts on this row's position, not
				    // the one from an earlier bind.
				    viewHolder.checkbox.setOnClickListener(new View.OnClickListener() {

					@Override
					public void onClick(View v) {
    				Log.d(TAG, position + "; isSelected " + isSelected.toString());
							if (isSelected.contains(getItem(position))) {
								isSelected.remove(getItem(position));
								holder.checkbox.setChecked(false);
							} else {
								isSelected.add(getItem(position));
								holder.checkbox.setChecked(true);
							}
							
							fragment.updateNum(isSelected.size());
						}
					});
	    
	    
		if (bean.getStatus() == 0) {
			viewHolder.imgDot.setVisibility(View.VISIBLE);
		} else {
			viewHolder.imgDot.setVisibility(View.GONE);
		}
		viewHolder.txtContent.setText(bean.getMsg());
		// When createTime is empty, the time text is left unchanged, so a recycled row shows the
		// previous item's time.
		if (!TextUtils.isEmpty(bean.getCreateTime())) {
			// The current time is formatted to a string and parsed back so both sides of the
			// comparison go through the same parsing. Messages from the same year use the shorter
			// format.
			if (DateUtils.isSameYear(DateUtils.toDate(bean.getCreateTime()), DateUtils.toDate(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")))) {
				viewHolder.txtTime.setText(DateUtils.getTime(bean.getCreateTime()));
			} else {
				viewHolder.txtTime.setText(DateUtils.getTimeForYear(bean.getCreateTime()));
			}
		}
		return convertView;
	}

	/**
	 * Rebinds every visible row so the checkboxes show or hide right away.
	 */
	public void setShowCheckBox(boolean isShowCheckBox) {
		this.isShowCheckBox = isShowCheckBox;
		notifyDataSetChanged();
	}

	private class ViewHolder {
		ImageView imgHead;
		ImageView imgDot;
		TextView txtTitle;
		TextView txtTime;
		TextView txtContent;
		CheckBox checkbox;
	}
}
