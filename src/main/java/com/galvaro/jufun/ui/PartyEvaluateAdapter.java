/*
 * Fills the photo grid on the evaluation screen. Each item with a path and a non-zero resource id
 * is loaded from a local file, and an item with id 0 shows the camera image. setList adds that
 * camera slot when the list is empty and passes the last element to removeItem when the list has
 * 10 or more items.
 */
package com.galvaro.jufun.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.data.SelectItemModel;
import com.galvaro.jufun.common.util.UIHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

public class PartyEvaluateAdapter extends BaseListAdapter<SelectItemModel> {

    public PartyEvaluateAdapter(Context context) {
        super(context);
    }

	@Override
	protected View bindView(final int position, View convertView, ViewGroup parent) {
		// A new row is inflated on every call and convertView is ignored, so the holder is rebuilt
		// each time.
		View view = mInflater.inflate(R.layout.item_party_evaluate, null);
		ViewHolder viewHolder = new ViewHolder();

		viewHolder.mEvaluateImg = (ImageView) view.findViewById(R.id.evaluate_img);
		view.setTag(viewHolder);
        
        final SelectItemModel selectItemModel = getItem(position);
        if(!TextUtils.isEmpty(selectItemModel.getImgUrl()) && 0 != selectItemModel.getResId()) {
        	ImageLoader.getInstance().displayImage("file:///" + selectItemModel.getImgUrl(), viewHolder.mEvaluateImg,
					UIHelper.buildDisplayImageOptions(R.drawable.default_193, false));
        } else {
        	viewHolder.mEvaluateImg.setImageResource(R.drawable.default_193);
        }

        // an item without a resource id is the "add photo" placeholder
        if(0 == selectItemModel.getResId()) {
        	viewHolder.mEvaluateImg.setImageResource(R.drawable.bg_camera);
        }
        
        return view;
	}
	
	private static class ViewHolder {
        ImageView mEvaluateImg;
    }
	
	@Override
	public void setList(List<SelectItemModel> group) {
		this.group = group;
		// An empty list gets the placeholder SelectItemModel("", 0) before binding, so the grid
		// always shows the camera slot.
		if(null != group && 0 == group.size()) {
			addItem(new SelectItemModel("", 0));
		}
		if(null != group && 0 <= group.size()) {
			super.setList(group);
			// At 10 or more items the last element is passed to removeItem after the list is set.
			if (group.size() >= 10) {
				removeItem(group.get(group.size() - 1));
			}
		}
	}
}
