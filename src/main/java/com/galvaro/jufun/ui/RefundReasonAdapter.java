/*
 * Binds a list of reason tags into rows of the shared ticket-or-reason item layout. Each row shows
 * the tag name and a checkbox that mirrors the tag's isClicked flag, and rows are recycled through
 * a ViewHolder kept in the view's tag.
 */
package com.galvaro.jufun.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.custom.view.MyCheckBox;
import com.custom.view.MyTextView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.AppBasePartyReasonTag;
import com.galvaro.jufun.common.typeface.TypefaceHelper;

public class RefundReasonAdapter extends BaseListAdapter<AppBasePartyReasonTag> {

	public RefundReasonAdapter(Context context) {
		super(context);
	}

	@Override
	protected View bindView(int position, View convertView, ViewGroup parent) {

		ViewHolder viewHolder = null;
	
		// A row is inflated only when no recycled view is passed in. The holder is stored as the
		// tag so later binds skip findViewById, and the typeface is applied once per newly
		// inflated row.
		if (convertView == null) {
			convertView = mInflater.inflate(
					R.layout.item_refund_ticket_or_reason, parent, false);
			viewHolder = new ViewHolder();
			
			viewHolder.mCheckState = (MyCheckBox) convertView.findViewById(R.id.check_state);
			viewHolder.mtvTicketNo = (MyTextView) convertView.findViewById(R.id.mtv_ticket_no);			
			
			convertView.setTag(viewHolder);
			TypefaceHelper.typeface(convertView);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		
		AppBasePartyReasonTag apr = getItem(position);
		viewHolder.mtvTicketNo.setText(apr.getName());
		// The checked state is set in both branches because a recycled row may still show the
		// previous item's state.
		boolean isClicked =apr.isClicked();
		if(isClicked){
			viewHolder.mCheckState.setChecked(true);
		}else{
			viewHolder.mCheckState.setChecked(false);
		}
			
			

		return convertView;
	}

	private static class ViewHolder {

		MyCheckBox mCheckState;
		MyTextView mtvTicketNo;
	}

}
