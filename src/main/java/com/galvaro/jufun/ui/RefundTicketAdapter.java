/*
 * Binds ticket items into the same row layout used for refund reasons, recycling rows through a
 * ViewHolder kept in the view's tag. Each row shows a prefixed ticket number and a checkbox that
 * mirrors the item's isClicked flag. The adapter sets no listener, so the checkbox only reflects
 * whatever isClicked holds when the row is bound.
 */
package com.galvaro.jufun.ui;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.custom.view.MyCheckBox;
import com.custom.view.MyTextView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.AppPartyTicket;
import com.galvaro.jufun.common.typeface.TypefaceHelper;

public class RefundTicketAdapter extends BaseListAdapter<AppPartyTicket> {

	public RefundTicketAdapter(Context context) {
		super(context);
	}

	@Override
	protected View bindView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
	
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
		
		AppPartyTicket apr = getItem(position);
				
		// Type 2 gets the "消费码：" prefix, and type 1 or any other value gets "票单：". For example, a
		// type-0 ticket numbered 123 shows "票单：123". These prefixes use a full-width colon, unlike
		// the ASCII colon in RefundInfoActivity.
		if (apr.getType() == 1) {
			viewHolder.mtvTicketNo.setText("票单："+apr.getTicketNo());
		}else if(apr.getType() == 2){
			viewHolder.mtvTicketNo.setText("消费码："+apr.getTicketNo());
		}else{
			viewHolder.mtvTicketNo.setText("票单："+apr.getTicketNo());
		}
		// Both checked states are set explicitly so that a recycled row never keeps the previous
		// ticket's check.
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
