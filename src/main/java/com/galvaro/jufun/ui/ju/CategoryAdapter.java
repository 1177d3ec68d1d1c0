/*
 * Shows the name of each party tag as one list row and reuses recycled rows.
 */
package com.galvaro.jufun.ui.ju;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.PartyTag;

/**
 * The party categories (tags) to choose from when creating a party.
 */
public class CategoryAdapter extends BaseListAdapter<PartyTag> {

	public CategoryAdapter(Context context) {
		super(context);
	}

	@Override
	protected View bindView(int position, View convertView, ViewGroup parent) {
		TextView name;
		// The name TextView is stored as the row's tag, so a recycled row can skip findViewById.
		if (convertView == null) {
			convertView = mInflater.inflate(R.layout.category_item, parent, false);
			name = (TextView) convertView.findViewById(R.id.tv_name);
			convertView.setTag(name);
		} else {
			name = (TextView) convertView.getTag();
		}
		// Each tag in the list must be non-null, because its name is read directly.
		name.setText(getItem(position).getName());
		return convertView;
	}
}
