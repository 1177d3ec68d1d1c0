/*
 * Shows category tags as selectable chips, highlighting the one at selectedPos, and keeps a handle
 * on the chip whose tag id is 100 so callers can later rewrite its text, stored time, colours and
 * arrow. bindView records that handle; until a row with id 100 has been bound, the setCalender*
 * methods do nothing and getCalenderTimeTag returns an empty string. setSelectedPos only stores
 * the index, so the list must be redrawn for the new highlight to show.
 */
package com.galvaro.jufun.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.PartyCategoryTagInfo;
import com.galvaro.jufun.common.typeface.TypefaceHelper;

public class PartyFilterListAdapter extends BaseListAdapter<PartyCategoryTagInfo> {
	/**
	 * Starts at 0, so the first chip is highlighted before any selection is made.
	 */
	private int selectedPos = 0;

	/**
	 * Holder of the row last bound with tag id 100; cleared when that holder is rebound to another
	 * item, so a recycled view is not treated as the calendar chip.
	 */
	private ViewHolder calenderViewHolder = null;

	public PartyFilterListAdapter(Context context) {
		super(context);
	}

	public void setCalenderTime(String time) {
		try {
			if (null != calenderViewHolder)
				calenderViewHolder.mName.setText(time);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	public void setCalenderTimeTag(String time) {
		try {
			if (null != calenderViewHolder)
				calenderViewHolder.mName.setTag(R.string.party_filter_calender_tag, time);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Returns the time stored on the calendar chip under the resource-key tag, or an empty string
	 * when no calendar chip is bound or no time has been stored.
	 */
	public String getCalenderTimeTag() {
		String calender_time = "";
		try {
			if (null != calenderViewHolder){					
				Object tag = calenderViewHolder.mName.getTag(R.string.party_filter_calender_tag);
				if(tag == null){
					calender_time = "";
				}else{
					calender_time = (String) tag;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return calender_time;
	}

	/**
	 * nState 1 makes the text white to match the pressed background, 2 makes it the dark font
	 * colour; any other value leaves the colour unchanged.
	 */
	public void setCalenderTimeTextColor(int nState) {
		try {
			if (null != calenderViewHolder) {
				if (nState == 1)
					calenderViewHolder.mName.setTextColor(context.getResources().getColor(R.color.white));
				else if (nState == 2)
					calenderViewHolder.mName.setTextColor(context.getResources().getColor(R.color.font_black));
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * nState 1 gives the normal background and 2 the pressed one; other values are ignored.
	 */
	public void setCalenderTimeBg(int nState) {
		try {
			if (null != calenderViewHolder) {
				if (nState == 1)
					calenderViewHolder.item.setBackgroundResource(R.drawable.party_search_tag_normal);
				else if (nState == 2)
					calenderViewHolder.item.setBackgroundResource(R.drawable.party_search_tag_pressed);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * nState 1 and 2 are the white up and down arrows, 3 and 4 the black ones; any other value
	 * leaves the arrow as it is.
	 */
	public void setCalenderTimeArrow(int nState) {
		try {
			if (null != calenderViewHolder) {
				if (nState == 1)
					calenderViewHolder.arrow.setBackgroundResource(R.drawable.arrow_up_white);
				else if (nState == 2)
					calenderViewHolder.arrow.setBackgroundResource(R.drawable.arrow_down_white);
				else if (nState == 3)
					calenderViewHolder.arrow.setBackgroundResource(R.drawable.arrow_up_black);
				else if (nState == 4)
					calenderViewHolder.arrow.setBackgroundResource(R.drawable.arrow_down_black);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@Override
	protected View bindView(int position, View convertView, final ViewGroup parent) {
		ViewHolder viewHolder = null;
		if (convertView == null) {
			viewHolder = new ViewHolder();

			convertView = mInflater.inflate(R.layout.item_party_category, null);
			viewHolder.item = (LinearLayout) convertView.findViewById(R.id.item);
			viewHolder.mName = (TextView) convertView.findViewById(R.id.name);
			viewHolder.arrow = (TextView) convertView.findViewById(R.id.arrow);
			convertView.setTag(viewHolder);
			TypefaceHelper.typeface(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		PartyCategoryTagInfo partyCategoryTagInfo = getItem(position);
		// Binding id 100 replaces the remembered calendar holder. The text check below then keeps
		// a time already shown on it when it was already the calendar holder.
		boolean wasCalenderHolder = viewHolder == calenderViewHolder;
		if (partyCategoryTagInfo.getId() == 100) {
			calenderViewHolder = viewHolder;
		} else if (wasCalenderHolder) {
			calenderViewHolder = null;
		}
		// 日历项已有文字时保留其显示的时间
		if (TextUtils.isEmpty(viewHolder.mName.getText().toString()) || null == calenderViewHolder
				|| viewHolder != calenderViewHolder || !wasCalenderHolder) {
			// Trace: a fresh holder bound to id 100 has empty text, so it gets the tag name; after
			// setCalenderTime puts a time on it, rebinding that same holder to id 100 finds
			// non-empty text, a current calendar holder and wasCalenderHolder true, so the time
			// stays.
			viewHolder.mName.setText(partyCategoryTagInfo.getName());
		}

		// 日历项显示箭头
		if (partyCategoryTagInfo.getId() == 100 && partyCategoryTagInfo.getName().trim().equals("日历")) {
			// The arrow shows only for id 100 whose trimmed name is exactly 日历; id 100 with any
			// other name gets no arrow.
			viewHolder.arrow.setVisibility(View.VISIBLE);
		} else {
			viewHolder.arrow.setVisibility(View.GONE);
		}

		// The highlight is recomputed on every bind, so colours and background set through
		// setCalenderTimeTextColor or setCalenderTimeBg are replaced once the calendar row is
		// rebound.
		if (selectedPos != position) {
			viewHolder.item.setBackgroundResource(R.drawable.party_search_tag_normal);
			viewHolder.mName.setTextColor(context.getResources().getColor(R.color.font_black));
		} else {
			viewHolder.item.setBackgroundResource(R.drawable.party_search_tag_pressed);
			viewHolder.mName.setTextColor(context.getResources().getColor(R.color.white));
		}

		return convertView;
	}

	public int getSelectedPos() {
		return selectedPos;
	}

	public void setSelectedPos(int selectedPos) {
		this.selectedPos = selectedPos;
	}

	private static class ViewHolder {
		TextView mName;
		LinearLayout item;
		TextView arrow;
	}

}
