/*
 * Each grid cell is built in code instead of from a layout: a vertical LinearLayout with a 50 dp
 * round avatar above a one-line, centred nickname. A ViewHolder stored in the cell's tag lets a
 * recycled cell skip that construction and only receive new text and a new image. Avatars are
 * loaded through the shared ImageLoader, with headpic_default passed to the options builder.
 */
package com.galvaro.jufun.ui.message;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.AppPartyChatMember;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * The member grid of a group chat: avatar and nickname of each member. The adapter shows the
 * caller's list itself.
 */
public class ChatmemberGridviewAdapter extends BaseListAdapter<AppPartyChatMember> {

	public ChatmemberGridviewAdapter(Context context, List<AppPartyChatMember> list) {
		super(context);
		group = list;
	}

	@Override
	protected View bindView(int position, View convertView, ViewGroup parent) {
		ViewHolder holder;
		if (convertView == null) {
			// Density converts dp to pixels: at density 2.0 the avatar is 100 px square, and at
			// 1.5 it is 75 px.
			float density = context.getResources().getDisplayMetrics().density;
			LinearLayout cell = new LinearLayout(context);
			cell.setOrientation(LinearLayout.VERTICAL);
			cell.setGravity(Gravity.CENTER_HORIZONTAL);
			// The cell's parent is the grid, so it needs AbsListView params. Filling the column
			// width is what lets CENTER_HORIZONTAL centre the avatar and name inside the column.
			cell.setLayoutParams(new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT,
					AbsListView.LayoutParams.WRAP_CONTENT));
			holder = new ViewHolder();
			holder.avatar = new CircleImageView(context);
			int size = (int) (50 * density);
			cell.addView(holder.avatar, new LinearLayout.LayoutParams(size, size));
			holder.name = new TextView(context);
			holder.name.setSingleLine();
			holder.name.setGravity(Gravity.CENTER);
			cell.addView(holder.name, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
					LinearLayout.LayoutParams.WRAP_CONTENT));
			convertView = cell;
			convertView.setTag(holder);
		} else {
			// The tag is only ever a ViewHolder, set by the branch above.
			holder = (ViewHolder) convertView.getTag();
		}
		AppPartyChatMember member = getItem(position);
		holder.name.setText(member.getNickName());
		// A recycled cell still shows the previous member's avatar until displayImage replaces it,
		// so this call runs on every bind and not only for new cells.
		ImageLoader.getInstance().displayImage(member.getFaceUrl(), holder.avatar,
				UIHelper.buildDisplaySimpleImageOptions(R.drawable.headpic_default, true));
		return convertView;
	}

	private static class ViewHolder {
		CircleImageView avatar;
		TextView name;
	}
}
