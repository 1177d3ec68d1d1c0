/*
 * Binds party rows for a collection list and keeps an edit-mode selection. STATE_EDIT switches
 * between browsing, where a row tap opens the party detail, and editing, where a row tap toggles
 * the party's id in map. In edit mode, single taps refresh only the tapped row and then report
 * through the handler whether every row is selected; checkAll and onEditAction change the whole
 * selection at once. setListView and setmHandler must be called before rows are tapped in edit
 * mode, because the refresh and the report go through them.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.EnumPartyType;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.ui.PartyDetailActivityV2;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MyCollectionPartyAdapter extends BaseListAdapter<PartyInfo>{
	private Activity mContext;
	private ListView mListView;
	/**
	 * 0 means browsing; any other value shows checkboxes and makes a row tap toggle the selection.
	 */
	public int STATE_EDIT = 0;
	private Handler mHandler;
	/**
	 * The selected party ids, as strings. Membership is the selection; every value stored is "1".
	 */
	public Map<String,String> map = new HashMap<String,String>();
	
	
	public MyCollectionPartyAdapter(Activity context) {
		super(context);
		mContext = context;
		STATE_EDIT = 0;
	}

	public void setListView(ListView listView) {
		mListView = listView;
	}
	
	/**
	 * checkIfAll sends to this handler without a null check, so it must be set whenever the list
	 * view is set and rows can be tapped in edit mode.
	 */
	public void setmHandler(Handler mHandler){
		this.mHandler = mHandler;
	}

	@Override
	public View bindView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_collection, parent, false);
			viewHolder = new ViewHolder();
			
			viewHolder.mImgCover = (ImageView) convertView.findViewById(R.id.cover);
			viewHolder.mTxtTitle = (TextView) convertView.findViewById(R.id.txt_title);
			
			viewHolder.mTxtTimestamp = (TextView) convertView.findViewById(R.id.time_value);
			viewHolder.mTxtAddress = (TextView) convertView.findViewById(R.id.address_value);
			viewHolder.mTxtPartyState = (TextView) convertView.findViewById(R.id.party_state);
			
			viewHolder.mCheckState = (CheckBox) convertView.findViewById(R.id.check_state);
			viewHolder.mLayoutItem = convertView.findViewById(R.id.layout_item);
			
			
			convertView.setTag(viewHolder);
			TypefaceHelper.typeface(convertView);
		} else {
			viewHolder = (ViewHolder)convertView.getTag();
		}
		
		// An exception while filling a row is printed and swallowed, and the row is returned with
		// whatever was bound before the failure.
		try {
			final PartyInfo partyDetail = getItem(position);
			final int partyId = partyDetail.getId();
			final String strId = String.valueOf(partyId);
			
			AppLog.i("collection cover url= " + partyDetail.getCoverUrl() + QiNiuImageUrlDef.getQINiuImageUrl(1, new Double(207).intValue(), new Double(207).intValue()));
			
			// An empty cover URL gets the default drawable. A URL that QiNiuImageUrlDef already
			// recognises is loaded as it is; any other URL gets the suffix from
			// getQINiuImageUrl(1, 207, 207) appended.
			if (!TextUtils.isEmpty(partyDetail.getCoverUrl())) {
				if (QiNiuImageUrlDef.isQiNiuImageUrl(partyDetail.getCoverUrl())) {
					ImageLoader.getInstance().displayImage(partyDetail.getCoverUrl(), viewHolder.mImgCover, 
									getSimpleDisplayImageOptions(R.drawable.default_193, true));
				} else {
					ImageLoader.getInstance().displayImage(partyDetail.getCoverUrl() + QiNiuImageUrlDef.getQINiuImageUrl(1, new Double(207).intValue(), new Double(207).intValue()), viewHolder.mImgCover, 
							getSimpleDisplayImageOptions(R.drawable.default_193, true));
				}
			} else {
				viewHolder.mImgCover.setImageResource(R.drawable.default_193);
			}
			viewHolder.mTxtTitle.setText(partyDetail.getName());
			// Empty fields are set to "" explicitly because a recycled view would otherwise keep
			// the previous row's text.
			if(!TextUtils.isEmpty(partyDetail.getBeginTime())){
				viewHolder.mTxtTimestamp.setText(DateUtils.getTime(partyDetail.getBeginTime(), "MM月-dd日 HH:mm") + "开始");
			}else{
				viewHolder.mTxtTimestamp.setText("");
			}
			if(!TextUtils.isEmpty(partyDetail.getAddress())){
				viewHolder.mTxtAddress.setText(partyDetail.getAddress());
			}else{
				viewHolder.mTxtAddress.setText("");
			}
			
			
			// The checkbox is recomputed from map on every bind, so rows that scroll back into
			// view show the current selection.
			if (STATE_EDIT == 0) {
				viewHolder.mCheckState.setVisibility(View.GONE);
			} else {
				viewHolder.mCheckState.setVisibility(View.VISIBLE);
				if (map.containsKey(strId)) {
					viewHolder.mCheckState.setChecked(true);
				} else {
					viewHolder.mCheckState.setChecked(false);
				}
			}
			final int pos = position;
			// The listener is replaced on every bind, so a recycled view captures this row's id
			// and not the id of its earlier row.
			viewHolder.mLayoutItem.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View view) {
					if (STATE_EDIT != 0) {
						if (map.containsKey(strId)) {
							map.remove(strId);
						} else {
							map.put(strId, "1");
						}
						// Only the tapped row is refreshed, not the whole list.
						updateSingleRow(pos, partyId);
					} else {
						// Outside edit mode, parties of type USER_PARTY show a toast instead of
						// opening the detail screen.
						if (partyDetail.getAppBasePartyTypeId() != EnumPartyType.USER_PARTY.KEY) {
							PartyDetailActivityV2.goToThisActivity(mContext, partyId);
						} else {
							ToastManager.showToast("该活动已下架");
						}
					}
				}
			});
			
		} catch (Exception e) {
			e.printStackTrace();
		}

		return convertView;
	}

	
	private void updateSingleRow(int pos,int partyId) {
		if (mListView != null) {
			// The +1 skips one header row above the items. For example, item 3 with first visible
			// position 2 is child 2 of the list view.
			int start = mListView.getFirstVisiblePosition();
			AppLog.d("xxx partyId=" + partyId + ",pos" + pos + ",start" + start);
			if (pos + 1 - start >= 0) {
				View view = mListView.getChildAt(pos + 1 - start); // add extra top(item name)
				updateView(view, partyId);
				// 判断是否全选（每次调用）
				checkIfAll();

			}
		}
	}
	/**
	 * 判断map中元素数量以及集合中元素数量（每次移动一个checkBox时）判断显示取消全选还是全选
	 */
	public void checkIfAll(){
		// Sends message 2 when the selection count equals the row count and message 1 otherwise.
		// With 5 rows and 5 ids in map it sends 2; with 4 ids it sends 1. Rows that share an id
		// count once in map.
		int c = map.size();
		AppLog.d("xxx c:"+c+","+getCount());
		if(c == getCount()){
			mHandler.sendEmptyMessage(2);
		}else{
			mHandler.sendEmptyMessage(1);
		}		
	}
	
	private void updateAllRow(boolean check){
		if (mListView != null) {
			// Only rows currently on screen are touched. Off-screen rows read map when they are
			// bound next.
			int start = mListView.getFirstVisiblePosition();
			int end = mListView.getLastVisiblePosition();
			end = mListView.getLastVisiblePosition();
			for (int i = start; i <= end; i++) {
				View view = mListView.getChildAt(i - start);
				ViewHolder viewHolder = (ViewHolder) view.getTag();
				// Children without a ViewHolder tag are skipped.
				if(viewHolder != null){
					if(check){
						viewHolder.mCheckState.setChecked(true);
					}else{
						viewHolder.mCheckState.setChecked(false);
					}
				}
			}
		}
	}
	
	private void updateView(View view,int partyId) {
		String strId = String.valueOf(partyId);
		ViewHolder viewHolder = (ViewHolder) view.getTag();

		// Applies the same checkbox rule as bindView to one existing view, without rebinding the
		// rest of the row.
		if (STATE_EDIT == 0) {
			viewHolder.mCheckState.setVisibility(View.GONE);
		} else {
			viewHolder.mCheckState.setVisibility(View.VISIBLE);
			if (map.containsKey(strId)) {
				viewHolder.mCheckState.setChecked(true);
			} else {
				viewHolder.mCheckState.setChecked(false);
			}
		}

	}

	/**
	 * 全选
	 * @param check true全选，false取消全选
	 */
	public void checkAll(boolean check) {
		// The map is cleared first, so deselecting all leaves it empty and selecting all rebuilds
		// it from the current rows only.
		map.clear();
		
		if (check) {
			List<PartyInfo> list = getList();
			for (PartyInfo row : list) {
				// Keying by id means rows with the same id add only one entry.
				String pid = String.valueOf(row.getId());
				map.put(pid, "1");
			}
		} 
		updateAllRow(check);
	}
	
	/**
	 * 点击右上角tv时触发
	 * 根据不同的status做不同的响应
	 * @param status
	 */
	public void onEditAction(int status){
		AppLog.d("xxxcheck:"+status);
		// Status 0 enters edit mode, 1 selects all and 2 deselects all; 1 and 2 leave STATE_EDIT
		// unchanged. Any other value leaves edit mode, clears the selection and rebinds the rows.
		switch (status) {
		case 0:
			// 0-->1
			STATE_EDIT = 1 ;
			notifyDataSetChanged();
			break;
		case 1:
			// 全选
			checkAll(true);
			break;
		case 2:
			// 取消全选
			checkAll(false);
			break;

		default:
			STATE_EDIT = 0;
			map.clear();
			notifyDataSetChanged();
			break;
		}
		
	} 
	
	
	
	/**
	 * Holds one row's views in the row's tag, so a recycled row is bound without looking its views
	 * up again.
	 */
	private static class ViewHolder {		
		ImageView mImgCover;
		TextView mTxtTitle;
		TextView mTxtTimestamp; // 活动开始时间
		TextView mTxtAddress; // 地址
		TextView mTxtPartyState; // 活动状态：已下架
		CheckBox mCheckState; // 编辑状态
		View mLayoutItem;
	}
}
