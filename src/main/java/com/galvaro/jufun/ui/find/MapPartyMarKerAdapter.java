/*
 * Binds PartyInfo records to rows that show name, address, date span, applied-to-capacity count,
 * fee, cover image, label badge, distance and a divider line. Each row is a reused view whose
 * child views are cached in a ViewHolder stored as its tag. The distance is measured from the
 * start point given to setLatAndLng and reads 未知 until both that point and the party's coordinates
 * are non-zero. Each bind also records the row's measured height in mItemHeight, which
 * ResetTotalItemHeight sets back to 0.
 */
package com.galvaro.jufun.ui.find;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps2d.AMapUtils;
import com.amap.api.maps2d.model.LatLng;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.ui.EnumPartyLabel;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.List;

/**
 * 发现页面列表的Adpter
 * 
 *
 */
public class MapPartyMarKerAdapter extends BaseAdapter {

	private List<PartyInfo> partyInfoList;
	private Context mContext;
	/**
	 * A start point of (0, 0) means no start point, and no distance is computed.
	 */
	private double startLat = 0;
	private double startLng = 0;
	private int mItemHeight = 0;
	
	public MapPartyMarKerAdapter(Context context) {
		this.mContext = context;
	}
	
	/**
	 * The list reference is kept as given, without a copy, and the view is invalidated rather than
	 * just notified of a change.
	 */
	public void setList(List<PartyInfo> list) {
		this.partyInfoList = list;
		notifyDataSetInvalidated();
	}
	
	public List<PartyInfo> getList() {
		return this.partyInfoList;
	}
	
	public void setLatAndLng(double _startLat, double _startLng) {
		this.startLat = _startLat;
		this.startLng = _startLng;
	}
	
	@Override
	public int getCount() {
		return partyInfoList == null ? 0 : partyInfoList.size();
	}

	@Override
	public Object getItem(int position) {
		// A position at or past the end gives null.
		return partyInfoList.size() <= position ? null : partyInfoList.get(position);
		
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	/**
	 * This holds the height of the row bound most recently, not a sum. It is 0 before any bind,
	 * after a reset, or when the row has not been measured yet.
	 */
	public int getTotalItemHeight() {
		return mItemHeight;
	}
	
	public void ResetTotalItemHeight() {
		mItemHeight = 0;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder = null;
		// Only a newly inflated row looks up its views, makes the name bold and applies the
		// typeface. Recycled rows reuse the holder from their tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(mContext).inflate(
					R.layout.item_map_marker_party, parent, false);
			viewHolder = new ViewHolder();
			viewHolder.tv_partyname = (TextView) convertView.findViewById(R.id.tv_partyname);
			viewHolder.tv_partyname.getPaint().setFakeBoldText(true);
			viewHolder.tv_partyaddr = (TextView) convertView.findViewById(R.id.tv_partyaddr);
			viewHolder.tv_partyoriginal = (TextView) convertView.findViewById(R.id.tv_partyoriginal);
			viewHolder.tv_partytime = (TextView) convertView.findViewById(R.id.tv_partytime);
			viewHolder.tv_partydistance = (TextView) convertView.findViewById(R.id.tv_partydistance);
			viewHolder.tv_partyfee = (TextView) convertView.findViewById(R.id.tv_partyfee);
			viewHolder.tv_partynum = (TextView) convertView.findViewById(R.id.tv_partynum);
			viewHolder.iv_useravatar = (ImageView) convertView.findViewById(R.id.iv_useravatar);
			viewHolder.mtv_line = (TextView) convertView.findViewById(R.id.mtv_line);
			convertView.setTag(viewHolder);
			TypefaceHelper.typeface(convertView);
		}else{
			viewHolder = (ViewHolder) convertView.getTag();
		}
		// All binding shares one try block. A failure stops binding the rest of the row, and
		// fields not yet set keep the blank values set here.
		viewHolder.tv_partyaddr.setText("");
		viewHolder.tv_partyname.setText("");
		viewHolder.tv_partytime.setText("");
		viewHolder.tv_partynum.setText("");
		viewHolder.tv_partyfee.setText("");
		viewHolder.tv_partyoriginal.setVisibility(View.GONE);
		viewHolder.tv_partydistance.setText("未知");
		try {
			PartyInfo info = (PartyInfo) getItem(position);
			viewHolder.tv_partyaddr.setText(""+info.getAddress());

			viewHolder.tv_partyname.setText(""+info.getName());
			
			// When the end time formats to text, the same year and same day show one MM-dd. The
			// same year with different days shows "start MM-dd至end MM-dd", and different years
			// show full yyyy-MM-dd dates on both sides. With no end time, only the start MM-dd is
			// shown.
			if(!TextUtils.isEmpty(DateUtils.getTime(info.getEndTime(), "yyyy-MM-dd HH:mm"))){
				if(DateUtils.isSameYear(DateUtils.toDate(info.getBeginTime()), DateUtils.toDate(info.getEndTime()))){
					if(DateUtils.isSameDate(info.getBeginTime(), info.getEndTime())){
						viewHolder.tv_partytime.setText(DateUtils.getTime(info.getBeginTime(), "MM-dd"));
					}else{
						viewHolder.tv_partytime.setText(DateUtils.getTime(info.getBeginTime(), "MM-dd")+"至"+DateUtils.getTime(info.getEndTime(), "MM-dd"));
					}
					
				}else{
					viewHolder.tv_partytime.setText(DateUtils.getTime(info.getBeginTime(), "yyyy-MM-dd")+"至"+DateUtils.getTime(info.getEndTime(), "yyyy-MM-dd"));
				}
			}else{
				viewHolder.tv_partytime.setText(DateUtils.getTime(info.getBeginTime(), "MM-dd"));
			}
			
			//人数
			int nTotalNum = info.getAuditNumber();
			// A capacity of -1 means no limit. For example, 5 applied with capacity -1 shows
			// "5/∞人".
			String strTotalNum = ""+nTotalNum;
			if (nTotalNum == -1) {
				strTotalNum = "∞";
			}
			viewHolder.tv_partynum.setText("" + info.getApplyedNumber() + "/" + strTotalNum + "人");
			//费用
			if (!TextUtils.isEmpty(info.getDisplayPrice()) && "0".equals(info.getDisplayPrice().trim())) {
				// A trimmed price of "0" shows 免费. An empty price or "-1" shows nothing. Any other
				// price is shown as is if it already contains 元, otherwise 元 is appended, so "30"
				// becomes "30元".
				viewHolder.tv_partyfee.setText("免费");
			} else if (!TextUtils.isEmpty(info.getDisplayPrice()) && !"-1".equals(info.getDisplayPrice().trim()) ) {
				if (info.getDisplayPrice().trim().contains("元")) {
					viewHolder.tv_partyfee.setText(info.getDisplayPrice());
				} else {
					viewHolder.tv_partyfee.setText(info.getDisplayPrice() + "元");
				}
			}else{
				viewHolder.tv_partyfee.setText("");
			}
			String coverUrl;
			// Cover URLs that QiNiuImageUrlDef recognises are used unchanged. Others get its 306
			// by 306 suffix appended.
			if(QiNiuImageUrlDef.isQiNiuImageUrl(info.getCoverUrl())){
				coverUrl = info.getCoverUrl();
			}else{
				coverUrl = info.getCoverUrl()+QiNiuImageUrlDef.getQINiuImageUrl(1, new Double(306).intValue(), new Double(306).intValue());
			}
			AppLog.d("map coverUrl="+coverUrl);
			// The image is drawn with rounded options and default_193 as the placeholder.
			ImageLoader.getInstance().displayImage(coverUrl, viewHolder.iv_useravatar, UIHelper.buildRoundedDisplayImageOptions(R.drawable.default_193, 
					true));
			//活动类型
			if(info.getAppBasePartyTypeId().intValue()==EnumPartyLabel.NULL_PARTY.KEY){
				// NULL_PARTY and any type without a matching badge hide the label. The official,
				// business and recommend types each set their own background.
				viewHolder.tv_partyoriginal.setVisibility(View.GONE);
			}else{
				int nPartyOriginal = info.getAppBasePartyTypeId();
				viewHolder.tv_partyoriginal.setVisibility(View.VISIBLE);
				if (nPartyOriginal == EnumPartyLabel.OFFICIAL_PARTY.KEY) {//官方
					viewHolder.tv_partyoriginal.setBackgroundResource(R.drawable.party_official_map);
				} else if (nPartyOriginal == EnumPartyLabel.BUSINESS_PARTY.KEY) {//认证
					viewHolder.tv_partyoriginal.setBackgroundResource(R.drawable.party_auth_map);
				} else if (nPartyOriginal == EnumPartyLabel.RECOMMEND_PARTY.KEY) {//推荐
					viewHolder.tv_partyoriginal.setBackgroundResource(R.drawable.party_recommend_map);
				} else{
					viewHolder.tv_partyoriginal.setVisibility(View.GONE);
				}
			}
			//距离
			viewHolder.tv_partydistance.setText("未知");
			// Latitude and longitude arrive as strings. A parse failure here is caught below and
			// leaves 未知 in place.
			if ((Math.abs(startLat) > 0 || Math.abs(startLng) > 0) && (Math.abs(Double.valueOf(info.getLat())) > 0 || Math.abs(Double.valueOf(info.getLag())) > 0)) {
				
				LatLng endLatlng = new LatLng(Double.valueOf(info.getLat()),Double.valueOf(info.getLag()));
				LatLng startLatlng = new LatLng(startLat,startLng);
				float distance = AMapUtils.calculateLineDistance(startLatlng,endLatlng);
				// calculateLineDistance gives metres. From 1000 upward the distance is shown in km
				// at one decimal place, and below that it is truncated to whole metres, so 850.7
				// becomes "850m".
				if (distance >= 1000) {
					double dDis = StringUtils.getScaleDouble((distance / 1000), 1);
					viewHolder.tv_partydistance.setText(""+dDis+"km");
				}else{
					int nDis = (int) distance;
					viewHolder.tv_partydistance.setText(""+nDis+"m");
				}
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		// This runs outside the try block, so the divider is set even when binding fails.
		// INVISIBLE on the last row keeps its space in the layout.
		if (position != partyInfoList.size()-1) {
			viewHolder.mtv_line.setVisibility(View.VISIBLE);
		}else{
			viewHolder.mtv_line.setVisibility(View.INVISIBLE);
		}
		
		mItemHeight = convertView.getMeasuredHeight();
		return convertView;
	}

	/**
	 * 根据时间格式转换 开始时间
	 * @param beginTime
	 * @param format
	 * @return
	 */
	private String getPartyBeginTime(String beginTime,String format){
		String s = "";
		if(!TextUtils.isEmpty(beginTime)){
			// The input must be in "yyyy-MM-dd HH:mm:ss" format, and an empty input gives an empty
			// string.
			long beginLong = DateUtils.strToLong("yyyy-MM-dd HH:mm:ss", beginTime);
			s=DateUtils.longToStr(format, beginLong);
		}
		
		return s;
	}
	
	/**
	 * 根据时间格式转换 结束
	 * @param endTime
	 * @param format
	 * @return
	 */
	private String getPartyEndTime(String endTime,String format){
		String s = "";
		if(!TextUtils.isEmpty(endTime)){
			long endLong = DateUtils.strToLong("yyyy-MM-dd HH:mm:ss", endTime);
			s=DateUtils.longToStr(format, endLong);
		}
		return s;
	}
	
	/**
	 * 转化时间类型
	 * @param timestamp
	 * @return
	 */
	private String getPartyTimeType(String timestamp){
		String s = "";
		if(!TextUtils.isEmpty(timestamp)){
			long endLong = DateUtils.strToLong("yyyy-MM-dd HH:mm:ss", timestamp);
			s=DateUtils.longToStr("MM-dd", endLong);
		}
		return s;
	}
	
	/**
	 * 获取活动地址
	 * @return
	 */
	private String getAddress(PartyInfo party){
		// Area, street and landmark are joined with no separator. The plain address is used only
		// when all three are empty.
		StringBuffer buffer = new StringBuffer();
		if(!TextUtils.isEmpty(party.getArea())){
			buffer.append(party.getArea());
		}
		
		if(!TextUtils.isEmpty(party.getStreet())){
			buffer.append(party.getStreet());
		}
		
		if(!TextUtils.isEmpty(party.getLandMark())){
			buffer.append(party.getLandMark());
		}
		
		if(TextUtils.isEmpty(buffer.toString())){
			return party.getAddress();
		}else{
			return buffer.toString();
		}
		
	}
	
	/**
	 * Holds a row's child views so that findViewById runs once per inflated row.
	 */
	private static class ViewHolder {
		private TextView tv_partyname; //活动主题-名字
		private TextView tv_partyaddr; //活动地址
		private TextView tv_partyoriginal; //活动发起人类型
		private TextView tv_partytime; //活动时间
		private TextView tv_partydistance; //距离
		private TextView tv_partyfee; //活动费用
		private TextView tv_partynum; //活动人数
		private ImageView  iv_useravatar; //主题图

		
		private TextView mtv_line; //分割线
	}
	

}
