/*
 * Inflates the account-record row layout and caches its description, timestamp and score text
 * views in a holder attached to the row, so rows recycled by the base list adapter are reused
 * without new lookups.
 */
package com.galvaro.jufun.ui.me;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;

public class AccountRecordListAdapter extends BaseListAdapter {

	public AccountRecordListAdapter(Context context) {
		super(context);
	}
	
	@Override
	protected View bindView(final int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			// A fresh row is inflated with no parent; the holder's views are looked up once here
			// and kept on the row through its tag.
			convertView = mInflater.inflate(R.layout.item_account_record, null);
			ViewHolder viewHolder = new ViewHolder();
			viewHolder.mTxtDescription = (TextView) convertView.findViewById(R.id.description);
			viewHolder.mTxtTimestamp = (TextView) convertView.findViewById(R.id.timestamp);
			viewHolder.mTxtScore = (TextView) convertView.findViewById(R.id.score);
			convertView.setTag(viewHolder);
		} else {
			// Recycled rows already carry the holder set by setTag above, so the three
			// findViewById lookups are not repeated.
			ViewHolder viewHolder = (ViewHolder) convertView.getTag();
		}
		return convertView;
	}

	/**
	 * Holds the three text views of one row; it lives as long as the row view that carries it as
	 * its tag.
	 */
	private static class ViewHolder {
		TextView mTxtDescription;
		TextView mTxtTimestamp;
		TextView mTxtScore;
	}

}
