/*
 * Binds each rating category to a button in a tag list. When setFormHeadView has set the flag,
 * buttons are styled red with a custom background and show the name followed by the count;
 * otherwise they show only the name.
 */
package com.galvaro.jufun.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.PartyRateType;

public class PartyAssessmentTagAdapter extends BaseListAdapter<PartyRateType> {
	
	private boolean mIsFromHeadView;

    public PartyAssessmentTagAdapter(Context context) {
        super(context);
    }

	@SuppressWarnings("deprecation")
	@Override
	protected View bindView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		
        if (convertView == null) {
        	convertView = mInflater.inflate(R.layout.item_party_assessment_tag, null);
        	viewHolder = new ViewHolder();
        	
        	viewHolder.mBtnTag = (Button) convertView.findViewById(R.id.tag);
        	
        	convertView.setTag(viewHolder);
        } else {
        	viewHolder = (ViewHolder) convertView.getTag();
        }
        
        final PartyRateType nameModel = getItem(position);
        
        // The name and count are concatenated with no separator, so a name followed by a count of
        // 12 renders as the name immediately followed by "12".
        if (mIsFromHeadView) {
        	viewHolder.mBtnTag.setTextColor(context.getResources().getColor(R.color.main_red));
        	viewHolder.mBtnTag.setBackgroundResource(R.drawable.bg_part_assessment);
        	viewHolder.mBtnTag.setText(nameModel.getName() + nameModel.getNum());
        } else {
        	viewHolder.mBtnTag.setText(nameModel.getName());
        }
        
        return convertView;
	}
	
	private static class ViewHolder {
        Button mBtnTag;
    }

	/**
	 * The flag is read during bindView, so rows already on screen change only when they are bound
	 * again.
	 */
	public void setFormHeadView(boolean isFormHeadView) {
		mIsFromHeadView = isFormHeadView;
	}
}
