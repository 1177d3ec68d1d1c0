/*
 * Binds each UserAttentionModel to a row with a circular avatar and a name. Recycled rows are
 * reused through a ViewHolder stored in the row's tag.
 */
package com.galvaro.jufun.ui.message;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.custom.view.MyTextView;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.UserAttentionModel;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.view.CircleImageView;
import com.nostra13.universalimageloader.core.ImageLoader;

public class ContactListViewAdapter extends BaseListAdapter<UserAttentionModel> {
	
	public ContactListViewAdapter(Context context) {
		super(context);
	}
	
	@Override
    protected View bindView(int position, View baseView, ViewGroup root) {
		ViewHolder viewHolder = null;
		// A new row is inflated, its views are cached in a holder stored as the tag, and the
		// typeface is applied once; recycled rows just reuse their holder.
		if (baseView == null) {
			viewHolder = new ViewHolder();
			baseView = mInflater.inflate(R.layout.item_message_contact, null);
			viewHolder.imgAvater = (CircleImageView) baseView.findViewById(R.id.avatar);
			viewHolder.txtName = (MyTextView) baseView.findViewById(R.id.txt_name);
			
			baseView.setTag(viewHolder);
			TypefaceHelper.typeface(baseView);
		} else {
			viewHolder = (ViewHolder) baseView.getTag();
		}
		
		UserAttentionModel userFollow = getItem(position);
		// The default head picture is used as the placeholder while the URL loads, and is set
		// directly when there is no URL, so a recycled row never keeps the previous contact's
		// avatar.
		if (!TextUtils.isEmpty(userFollow.getFaceUrl())) {
			ImageLoader.getInstance().displayImage(userFollow.getFaceUrl(), viewHolder.imgAvater, getSimpleDisplayImageOptions(R.drawable.headpic_default, true));
		} else {
			viewHolder.imgAvater.setImageResource(R.drawable.headpic_default);
		}
		
		viewHolder.txtName.setText(userFollow.getNickName());
		
		return baseView;
	}
	
	private static class ViewHolder {
		CircleImageView imgAvater;
		MyTextView txtName;
	}

}
