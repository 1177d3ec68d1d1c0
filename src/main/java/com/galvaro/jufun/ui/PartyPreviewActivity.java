/*
 * Shows a read-only detail page for a PartyInfo that goToThisActivity passes in the intent.
 * onCreate calls ensureUi, which binds the views, sets up the comment list footer and the
 * auto-scrolling image pager, and reads the PartyInfo. It then calls init to prepare a static map
 * and partyDetailContent to fill every view from that object. The owner row shows the current
 * user's name and avatar from UserPreferences, and the counters show fixed starting values. The
 * activity's lifecycle callbacks forward to the MapView and pause or resume the pager's
 * auto-scroll. The app-wide "flag_party_signed" flag is removed both on creation and on
 * destruction.
 */
package com.galvaro.jufun.ui;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.base.BaseViewPagerAdapter;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.bean.Party;
import com.galvaro.jufun.common.bean.PartyUser;
import com.galvaro.jufun.common.data.PartyTagResponse;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.AutoScrollViewPager;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

public class PartyPreviewActivity extends BaseActivity implements View.OnClickListener {
	public static final String TAG = PartyPreviewActivity.class.getSimpleName();
	private ImageView mImgBack, mImgAvatar, mImgMore;
	private TextView mTxtPartyName, mTxtCategory, mTxtTimeStamp, mTxtDescripton, mTxtpartyDetail,
			mTxtUsername, mTxtApprovalNum, mTxtJuNum, mTxtPartyAvg, mBegintime, mEndTime;
	private RelativeLayout mReportLayout, mUserInfoLayout, mCommentLayout, mEvaluationLayout;
	private TextView mTxtCommentNum;
	private ListView mPartyCommentListView;
	private TextView mTxtPartyGood;
	private ImageView mImgPartyGood;
	private ImageView mImgCollection;
	private TextView mTakePartUser, mTxtMapAddress, mTxtPartGood, mPartyLine;
	private TextView mTxtPartyCommentCount;
	private TextView mTxtPartyCommentMore;

	private LinearLayout mJuJoinLayout, mGraphicLayout;
	private ImageView mImgRating;
	private SeekBar mSeekBar;
	private int mCollectionState;
	private String addressName;
	private int mOwnrId, mPartId;
	/**
	 * The party being previewed, read from the intent in ensureUi; partyDetailContent takes every
	 * displayed value from it.
	 */
	private PartyInfo mPrivewParty;
	private boolean isRefresh;
	private List<PartyUser> mPartyGoodList;
	private CommentListAdapter mCommentListAdapter;
	private String mPartyHallFormTag;
	private int mCollectionTag = 1;
	private AutoScrollViewPager mViewPager;
	private MyPagerAdapter mPagerAdapter;
	private TextView mTxtPayMoney, mTxtPartyType, mTextPriceHighest;
	private ImageView mImgPartyState;
	private TextView mTxtPartyState;
	private RelativeLayout mProgressLayout;
	private ImageView mImgNetwork, mImgRefresh;
	private LinearLayout mNetWorkLayout;
	private MapView mMapView;
	/**
	 * Map controller taken from mMapView once in init; the null check there keeps setUpMap from
	 * running twice.
	 */
	private AMap mAMap;
	private Marker pinMarker;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_party_priview);
		// Must follow setContentView, because ensureUi looks up views in that layout.
		ensureUi(savedInstanceState);
		TypefaceHelper.typeface(mActivity);
	}

	@SuppressWarnings("deprecation")
	@SuppressLint("ClickableViewAccessibility")
	private void ensureUi(Bundle savedInstanceState) {
		// Cleared here and again in onDestroy, so the flag is absent while this page is open.
		JuFunApplication.getInstance().removeFlag("flag_party_signed");
		mImgBack = (ImageView) findViewById(R.id.back);
		mUserInfoLayout = (RelativeLayout) findViewById(R.id.rl_userinfo);
		mTxtUsername = (TextView) findViewById(R.id.username);
		mImgAvatar = (ImageView) findViewById(R.id.avatar);
		mImgMore = (ImageView) findViewById(R.id.more);

		mTxtPartyName = (TextView) findViewById(R.id.party_name);
		mTxtTimeStamp = (TextView) findViewById(R.id.timestamp);
		mTxtDescripton = (TextView) findViewById(R.id.party_description);
		mViewPager = (AutoScrollViewPager) findViewById(R.id.vierPager);

		mTxtCategory = (TextView) findViewById(R.id.category);
		mTxtPartyAvg = (TextView) findViewById(R.id.party_avg);
		mBegintime = (TextView) findViewById(R.id.begin_time);
		mEndTime = (TextView) findViewById(R.id.end_time);

		mTxtPartGood = (TextView) findViewById(R.id.party_good_text);
		mTxtpartyDetail = (TextView) findViewById(R.id.party_detail);
		mReportLayout = (RelativeLayout) findViewById(R.id.party_write_layout);

		mPartyCommentListView = (ListView) findViewById(R.id.party_listview);
		mTakePartUser = (TextView) findViewById(R.id.take_part_user);
		mTxtCommentNum = (TextView) findViewById(R.id.comment_num);
		mTxtApprovalNum = (TextView) findViewById(R.id.approval_num);
		mTxtJuNum = (TextView) findViewById(R.id.ju_num);
		mImgPartyGood = (ImageView) findViewById(R.id.parrty_good_image);
		mTxtPartGood = (TextView) findViewById(R.id.party_good_text);

		mJuJoinLayout = (LinearLayout) findViewById(R.id.ju_join_layout);
		mImgCollection = (ImageView) findViewById(R.id.collection);
		mTxtMapAddress = (TextView) findViewById(R.id.tv_map_addr);
		mTxtPartyCommentCount = (TextView) findViewById(R.id.party_comment_num);
		mImgRating = (ImageView) findViewById(R.id.rating_img);
		mSeekBar = (SeekBar) findViewById(R.id.progress);

		mCommentLayout = (RelativeLayout) findViewById(R.id.comment_layout);
		// The comment section stays hidden for the whole preview.
		mCommentLayout.setVisibility(View.GONE);

		mTxtPartGood.setText("这些人想去");
		mTxtPartyType = (TextView) findViewById(R.id.party_type);
		mTxtPayMoney = (TextView) findViewById(R.id.pay_type_money);
		mTextPriceHighest = (TextView) findViewById(R.id.party_avg_highest);
		mImgPartyState = (ImageView) findViewById(R.id.party_state_img);
		mTxtPartyState = (TextView) findViewById(R.id.party_state_txt);
		mGraphicLayout = (LinearLayout) findViewById(R.id.graphic_layout);
		mPartyLine = (TextView) findViewById(R.id.party_line2);
		mProgressLayout = (RelativeLayout) findViewById(R.id.progress_layout);
		mEvaluationLayout = (RelativeLayout) findViewById(R.id.evaluation_layout);
		mImgNetwork = (ImageView) findViewById(R.id.network);
		mImgRefresh = (ImageView) findViewById(R.id.refresh);
		mNetWorkLayout = (LinearLayout) findViewById(R.id.network_layout);

		mCommentListAdapter = new CommentListAdapter(mContext);
		View footerView = LayoutInflater.from(mContext).inflate(
				R.layout.party_comment_more, null);
		mTxtPartyCommentMore = (TextView) footerView
				.findViewById(R.id.party_comment_more);
		// The footer is added before setAdapter, as older Android versions require; passing false
		// for isSelectable keeps the footer row from being selected as a list item.
		mPartyCommentListView.addFooterView(footerView, null, false);
		mPartyCommentListView.setAdapter(mCommentListAdapter);
		mPagerAdapter = new MyPagerAdapter(mContext);
		mViewPager.setAdapter(mPagerAdapter);
		// Pages advance every 5000 ms; onPause stops the scrolling and onResume restarts it.
		mViewPager.setInterval(5 * 1000);
		mViewPager.startAutoScroll();

		mImgBack.setOnClickListener(this);
		// The key must match the one goToThisActivity writes.
		mPrivewParty = (PartyInfo) getIntent().getSerializableExtra(
				"intent_extra_object");
		// Runs before partyDetailContent because addMarkersToMap needs mAMap to be set.
		init(savedInstanceState);
		// The progress bar is display-only
		mSeekBar.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				return true;
			}
		});
		partyDetailContent();
	}

	private void init(Bundle savedInstanceState) {
		mMapView = (MapView) findViewById(R.id.mapView);
		// Passing the saved state lets the map restore itself; the other map lifecycle calls are
		// forwarded from onResume, onPause, onSaveInstanceState and onDestroy.
		mMapView.onCreate(savedInstanceState);// 此方法必须重写
		if (mAMap == null) {
			mAMap = mMapView.getMap();
			setUpMap();
		}
	}

	/**
	 * Turns off the zoom controls and every gesture so the map is a fixed picture, and gives the
	 * my-location style a custom icon.
	 */
	private void setUpMap() {
		MyLocationStyle myLocationStyle = new MyLocationStyle();// 初始化定位蓝点样式类
		myLocationStyle.myLocationIcon(BitmapDescriptorFactory
				.fromResource(R.drawable.location_marker));
		mAMap.getUiSettings().setZoomControlsEnabled(false);
		mAMap.getUiSettings().setAllGesturesEnabled(false);
		mAMap.setMyLocationStyle(myLocationStyle);// 设置定位蓝点的Style
	}

	/**
	 * Adds one marker at ll and animates the camera to it with zoom 15, tilt 0 and bearing 30. Any
	 * exception is printed and otherwise ignored, so the map can stay on its default view.
	 */
	private void addMarkersToMap(LatLng ll) {
		try {
			MarkerOptions markerOption = new MarkerOptions();
			markerOption.position(ll);
			int marker_icon_id = R.drawable.partydetail_map_marker;
			markerOption.icon(BitmapDescriptorFactory
					.fromResource(marker_icon_id));
			mAMap.addMarker(markerOption);
			mAMap.animateCamera(CameraUpdateFactory
					.newCameraPosition(new CameraPosition(ll, 15, 0, 30)));
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	@SuppressWarnings("deprecation")
	private void partyDetailContent() {
		try {
			String name = UserPreferences.getInstance(mContext).getUserName();
			String avatr = UserPreferences.getInstance(mContext)
					.getUserAvatar();
			AppLog.d("xxx:user-" + name + "," + avatr);
			if (!TextUtils.isEmpty(name))
				mTxtUsername.setText(name);
			if (!TextUtils.isEmpty(avatr))
				ImageLoader.getInstance().displayImage(avatr, mImgAvatar,
						UIHelper.buildDisplayImageOptions(
								R.drawable.headpic_default, true));

			// Uses the picture list when it has entries. Otherwise the pager gets a single page
			// with the cover URL, and bindView skips loading when that URL is empty.
			if (mPrivewParty.getPictureList() != null
					&& !mPrivewParty.getPictureList().isEmpty()) {
				mPrivewParty.getPictureList();
				mPagerAdapter.setList(mPrivewParty.getPictureList());
			} else {
				List<String> imageList = new ArrayList<String>();
				imageList.add(mPrivewParty.getCoverUrl());
				mPagerAdapter.setList(imageList);
			}

			if (!TextUtils.isEmpty(mPrivewParty.getName()))
				mTxtPartyName.setText(mPrivewParty.getName());

			if (mPrivewParty.getPartyType() != null
					&& !TextUtils
							.isEmpty(mPrivewParty.getPartyType().getName()))
				mTxtCategory.setText(mPrivewParty.getPartyType().getName());

			if (!TextUtils.isEmpty(mPrivewParty.getIntro()))
				mTxtpartyDetail.setText(mPrivewParty.getIntro());
			// An update time in the current year goes through DateUtils.getTime; one from another
			// year goes through getTimeForYear, so the year can be shown.
			if (!TextUtils.isEmpty(mPrivewParty.getUpdateTime())) {
				if (DateUtils.isSameYear(
						DateUtils.toDate(mPrivewParty.getUpdateTime()),
						DateUtils.toDate(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss"))))
					mTxtTimeStamp.setText(DateUtils.getTime(mPrivewParty
							.getUpdateTime()));
				else
					mTxtTimeStamp.setText(DateUtils.getTimeForYear(mPrivewParty
							.getUpdateTime()));
			}

			// The preview always shows one participant and zero reviews.
			mTxtApprovalNum.setText("1人参与");
			// An apply limit of -1 means no limit, and the bar is drawn half full (50 of 100).
			// Otherwise the limit becomes the bar maximum with progress 1; a limit of 10, for
			// example, fills a tenth of the bar.
			if (mPrivewParty.getApplyLimit() == -1) {
				mTxtJuNum.setText("不限");
				mSeekBar.setMax(100);
				mSeekBar.setProgress(50);
			} else {
				mTxtJuNum.setText(mPrivewParty.getApplyLimit() + "人上限");
				mSeekBar.setMax(mPrivewParty.getApplyLimit());
				mSeekBar.setProgress(1);
			}
			mTxtCommentNum.setText("0条评价");

			mTxtMapAddress.setText(mPrivewParty.getAddress());

			mTxtPartyCommentCount.setText("评论(0)");
			// The footer text changes only when the list exists and is empty; a null list keeps
			// the layout's text.
			if (mPrivewParty.getCommentList() != null
					&& mPrivewParty.getCommentList().size() < 1) {
				mTxtPartyCommentMore.setText("我要评论");
			}
			
			// When an end time exists, times in the same year drop the year and times in different
			// years keep it. Without an end time, only the begin time is set, without a year.
			if (!TextUtils.isEmpty(getPartyEndTime(mPrivewParty.getEndTime(),"yyyy-MM-dd HH:mm"))) {
				if (DateUtils.isSameYear(
						DateUtils.toDate(mPrivewParty.getBeginTime()),
						DateUtils.toDate(mPrivewParty.getEndTime()))) {
					mBegintime
							.setText(getPartyBeginTime(mPrivewParty.getBeginTime(), "MM-dd HH:mm"));
					mEndTime.setText(getPartyEndTime(mPrivewParty.getEndTime(), "MM-dd HH:mm"));
					
				}else{
					mBegintime
					.setText(getPartyBeginTime(mPrivewParty.getBeginTime(), "yyyy-MM-dd HH:mm"));
					mEndTime.setText(getPartyEndTime(mPrivewParty.getEndTime(), "yyyy-MM-dd HH:mm"));
				}
			}else{
				mBegintime.setText(getPartyBeginTime(
						mPrivewParty.getBeginTime(), "MM-dd HH:mm"));
			}
			
			ratingImgResId(0.0);
			mTextPriceHighest.setVisibility(View.GONE);
			mTxtPayMoney.setText("费用");
			if(!TextUtils.isEmpty(mPrivewParty.getIntro())){
				mTxtDescripton.setText(mPrivewParty.getIntro());
			}
			// The getPayWay code goes through getPayType; for example, 2 shows "AA制".
			mTxtPartyType.setText(getPayType(mPrivewParty.getPayWay()));
			// Double.valueOf throws on non-numeric text. The outer catch then
			// skips the map marker too. Positive values show "N元", 0 shows "免费" and negative
			// values show "--".
			if(!TextUtils.isEmpty(mPrivewParty.getPerCapita())){
				double price = Double.valueOf(mPrivewParty.getPerCapita());
				if(price > 0){
					mTxtPartyAvg.setText(mPrivewParty.getPerCapita() + "元");
				}else if(price == 0){
					mTxtPartyAvg.setText("免费");
				}else{
					mTxtPartyAvg.setText("--");
				}
			}
			
			// Both coordinates are stored as text; a non-numeric value makes Double.valueOf throw,
			// and the outer catch stops filling there.
			if(!TextUtils.isEmpty(mPrivewParty.getLat()) && !TextUtils.isEmpty(mPrivewParty.getLag())){
				addMarkersToMap(new LatLng(Double.valueOf(mPrivewParty.getLat()),Double.valueOf(mPrivewParty.getLag())));
			}
			
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * A trimmed range of "0" shows "免费" and "-1" shows "--". An untagged party with no "元" in the
	 * range gets "元" appended, so "50" becomes "50元". A tagged party shows the range text as it
	 * is. An untagged party whose range is null or already has "元" leaves the views unchanged.
	 */
	private void setPartyPriceRange(Party partyDetail) {
		if (!TextUtils.isEmpty(partyDetail.getPriceRange())
				&& "0".equals(partyDetail.getPriceRange().trim())) {
			mTxtPartyAvg.setText("免费");
			mTextPriceHighest.setVisibility(View.GONE);
		} else if (!TextUtils.isEmpty(partyDetail.getPriceRange())
				&& "-1".equals(partyDetail.getPriceRange().trim())) {
			mTxtPartyAvg.setText("--");
			mTextPriceHighest.setVisibility(View.GONE);
		} else if (partyDetail.getTag() == null) {
			if (partyDetail.getPriceRange() != null
					&& !partyDetail.getPriceRange().contains("元")) {
				mTxtPartyAvg.setVisibility(View.VISIBLE);
				mTxtPartyAvg.setText(partyDetail.getPriceRange() + "元");
				mTextPriceHighest.setVisibility(View.GONE);
			}
		} else {
			mTxtPartyAvg.setVisibility(View.VISIBLE);
			mTxtPartyAvg.setText(partyDetail.getPriceRange());
			mTextPriceHighest.setVisibility(View.GONE);
		}

	}

	/**
	 * Parses a "yyyy-MM-dd HH:mm:ss" string to milliseconds and formats it again with the pattern
	 * in temp. Empty input returns "".
	 */
	private String getPartyBeginTime(String time, String temp) {
		String beginTime = "";
		if (!TextUtils.isEmpty(time)) {
			long beginLongTime = DateUtils.strToLong("yyyy-MM-dd HH:mm:ss",
					time);
			beginTime = DateUtils.longToStr(temp, beginLongTime);
		}
		return beginTime;

	}

	/**
	 * Same conversion as getPartyBeginTime, for the end time.
	 */
	private String getPartyEndTime(String time, String temp) {
		String endTime = "";
		if (!TextUtils.isEmpty(time)) {
			long endLongTime = DateUtils
					.strToLong("yyyy-MM-dd HH:mm:ss", time);
			endTime = DateUtils.longToStr(temp, endLongTime);
		}
		return endTime;

	}

	/**
	 * Returns 0 if either string is empty. If both parse positive, it returns 0 when high is above
	 * low ("20","50") and 1 when they are equal ("30","30"), and stays 0 when high is below low.
	 * If either value is not positive, it returns 3 ("0","50"). Non-numeric text makes parseDouble
	 * throw.
	 */
	private int comparePrice(String lowestPrice, String highestPrice) {
		@SuppressWarnings("unused")
		double low = 0.0f, hight = 0.0f;
		int result = 0;
		if (!TextUtils.isEmpty(lowestPrice) && !TextUtils.isEmpty(highestPrice)) {
			low = Double.parseDouble(lowestPrice);
			hight = Double.parseDouble(highestPrice);
			if (low > 0 && hight > 0) {
				if (hight != 0 && hight > low)
					result = 0;
				else if (hight != 0 && hight == low)
					result = 1;
				else if (hight == 0)
					result = 2;
			} else {
				result = 3;
			}

		}
		return result;
	}

	private void ratingImgResId(double rating) {
		StringUtils.getScaleDouble(rating, 0);
	}

	@Override
	protected void onResume() {
		// Restarts the map drawing and the image rotation that onPause stopped.
		super.onResume();
		mMapView.onResume();
		mViewPager.startAutoScroll();
	}

	@Override
	protected void onPause() {
		super.onPause();
		mMapView.onPause();
		mViewPager.stopAutoScroll();
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// The map adds its own state to the same bundle, which onCreate passes back through init.
		mMapView.onSaveInstanceState(outState);
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		mMapView.onDestroy();
		// Removes the flag again in case something set it while the page was open.
		JuFunApplication.getInstance().removeFlag("flag_party_signed");
	}

	@Override
	public void onClick(View v) {
		// Only the back image is given this listener, and it closes the page through AppManager.
		switch (v.getId()) {
		case R.id.back:
			AppManager.getAppManager().finishActivity(mActivity);
			break;
		default:
			break;
		}
	}

	/**
	 * Codes 1 to 4 map to the four pay labels; any other value, including 0, gives "--".
	 */
	private String getPayType(int type) {
		String payType = "";
		if (type == 1) {
			payType = "免费制";	
		} else if (type == 2) {
			payType = "AA制";
		} else if (type == 3) {
			payType = "男A女免";
		} else if (type == 4) {
			payType = "AB制";
		} else
			payType = "--";
		return payType;
	}

	/**
	 * 1 gives "线上", 0 gives "线下", and any other value gives "--".
	 */
	private String getPayTypeFromOffical(PartyTagResponse tag,
			int type) {
		String payType = "";
		if (type == 1) {
			payType = "线上";
		} else if (type == 0) {
			payType = "线下";
		} else
			payType = "--";
		return payType;
	}
	
	/**
	 * Each page inflates item_image and loads its URL with pic_load_error as the fallback image;
	 * an empty URL skips loading.
	 */
	class MyPagerAdapter extends BaseViewPagerAdapter<String> {
		private String mContentUrl;

		public MyPagerAdapter(Context context) {
			super(context);
		}

		@Override
		public View bindView(int position) {
			View view = View.inflate(mContext, R.layout.item_image, null);
			ImageView mImage = (ImageView) view.findViewById(R.id.image);
			String imageUrls = getItem(position);
			if (!TextUtils.isEmpty(imageUrls))
				ImageLoader.getInstance().displayImage(imageUrls, mImage,
						UIHelper.buildDisplayImageOptions(
								R.drawable.pic_load_error, true));
			return view;
		}

		public void setContentUrl(String contentUrl) {
			mContentUrl = contentUrl;
		}
	}

	/**
	 * 预览
	 * 
	 * @param activity
	 */
	public static void goToThisActivity(Activity activity, PartyInfo task) {
		// The PartyInfo goes into a Bundle as a Serializable, so it reaches the new activity as a
		// deserialized object.
		Intent intent = new Intent();
		Bundle bundle = new Bundle();
		bundle.putSerializable("intent_extra_object", task);
		intent.putExtras(bundle);
		intent.setClass(activity, PartyPreviewActivity.class);
		activity.startActivity(intent);
	}
}
