/*
 * Binds a feed of AppPartyPlain items to list rows, picking one of nine layouts from the item's
 * template type code. bindView first resolves the layout. It then either reuses a recycled row
 * whose recorded type matches, or inflates item_main_party_type, expands the matching ViewStub,
 * caches its views in a ViewHolder and sizes the cover area from the screen width. Next it derives
 * shared display values (a suffixed cover URL, a price label, a date range) and fills the holder
 * for that layout, wiring taps that open detail, video or author screens and send click reports
 * through RequestClientApi. Taps on carousel arrows and author avatars come back to this adapter's
 * onClick, which finds its target through the tapped view's tag.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.model.AppPartyPlain;
import com.galvaro.jufun.common.model.AppTemplate;
import com.galvaro.jufun.common.model.AppWidget;
import com.galvaro.jufun.common.model.CmsArticlesPlain;
import com.galvaro.jufun.common.model.PartySimple;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.request.RequestClientApi;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.view.CircleImageView;
import com.galvaro.jufun.common.view.infiniteviewpager.InfiniteViewPager;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.tencent.qcload.playersdk.ui.VideoRootFrame;

import java.util.ArrayList;
import java.util.List;

/**
 * 活动列表
 */
public class MainPartyAdapter extends BaseListAdapter<AppPartyPlain> implements
		View.OnClickListener {

	/**
	 * bindView switches on these values twice: once to choose which ViewStub to expand and which
	 * views to cache, and again to choose which fields to fill.
	 */
	private static final int BASIC_ITEM 			 = 1;		//基础类模板
	public static final int MUSIC_ITEM 				 = 2; 		//音乐类模板
	public static final int VIDEO_ITEM 				 = 3; 		//小视频类模板
	private static final int POSTER_ITEM 		     = 4; 		//小海报类模板
	private static final int LARGE_POSTER_ITEM 		 = 5; 		//大海报类模板
	public static final int CHOSEN_ITEM 			 = 6; 		//小编推荐
	public static final int LARGE_VIDEO_ITEM 	 	 = 7; 		//大视频
	private static final int ACTIVITIES_ITEM 	 	 = 8; 		//活动专题
	public static final int TANDIAN_ITEM 	 	 	 = 9; 		//探店
	/**
	 * Returned by getViewTypeCount as the number of recycled-row slots.
	 */
	private static final int TYPE_COUNT 			 = 11;
	
	/**
	 * Reported by getPlayingVideoPosition; -1 is its starting value.
	 */
	private int mCurrentPlayingVideoPosition = -1; 

	private PlayMusic playMusic;
	private OnClickListener mOnClickListenr; //点击事件
	/**
	 * Passed to PartyDetailActivityV2 and VideoPlayActivity from the tap handlers; the author
	 * avatar path uses the base class context instead.
	 */
	private Activity mActivity;
	
	/**
	 * The same activity is given to the base adapter and also kept in mActivity.
	 */
	public MainPartyAdapter(Activity context) {
		super(context);
		this.mActivity = context;
	}
	
	public void setOnClickListener(OnClickListener onClickListener) {
		this.mOnClickListenr = onClickListener;
	}
	
	public void setPlayMusicListener(PlayMusic PMusic){
		this.playMusic = PMusic;
	}
	
	/**
	 * 获得小视频 正在播放索引位置
	 */
	public int getPlayingVideoPosition(){
		return this.mCurrentPlayingVideoPosition;
	}
	
	/**
	 * Maps a template type code to a layout constant. Codes 1 to 9 come back unchanged, and any
	 * other value, such as 0 or 12, falls back to BASIC_ITEM. bindView calls it with the
	 * template's type.
	 */
	@Override
	public int getItemViewType(int type) {
		int itemType = BASIC_ITEM;
		switch (type) {
		case BASIC_ITEM:
			itemType = BASIC_ITEM;
			break;
		case MUSIC_ITEM:
			itemType = MUSIC_ITEM;
			break;
		case VIDEO_ITEM:
			itemType = VIDEO_ITEM;
			break;
		case POSTER_ITEM:
			itemType = POSTER_ITEM;
			break;
		case LARGE_POSTER_ITEM:
			itemType = LARGE_POSTER_ITEM;
			break;
		case CHOSEN_ITEM:
			itemType = CHOSEN_ITEM;
			break;
		case LARGE_VIDEO_ITEM:
			itemType = LARGE_VIDEO_ITEM;
			break;
		case ACTIVITIES_ITEM:
			itemType = ACTIVITIES_ITEM;
			break;
		case TANDIAN_ITEM:
			itemType = TANDIAN_ITEM;
			break;
		default:
			itemType = BASIC_ITEM;
			break;
		}
		return itemType;
	}

	/**
	 * Builds or reuses one row in two phases: first it gets the row's views for the resolved
	 * layout, then it writes the item's data into them. Each layout's fill step runs in its own
	 * try block, so an exception there is printed and the row is still returned, possibly
	 * part-filled.
	 */
	@Override
	protected View bindView(int position, View convertView, ViewGroup parent) {
		AppLog.d("MainPartyAdapter postion = " + position);

		ViewHolder viewHolder = null;
		AppPartyPlain partyInfo = this.getItem(position);
		AppTemplate template = partyInfo.getApptemplate();
		// Items with no template are drawn with the basic layout.
		int itemType = BASIC_ITEM;
		if (null != template) {
			itemType = getItemViewType(template.getType());
		}
		// A recycled row is reused only when the type recorded under the R.id.miv_cover key equals
		// this item's type. Otherwise a new row is inflated, because a row has just one stub
		// expanded and lacks the views of every other layout.
		if (convertView == null || ((Integer) convertView.getTag(R.id.miv_cover) != itemType)) {  
			convertView = mInflater.inflate(R.layout.item_main_party_type, parent, false);
			switch (itemType) {
			case BASIC_ITEM:
				viewHolder = new ViewHolder();
				ViewStub viewStubBasic = (ViewStub) convertView.findViewById(R.id.viewStub_Basic);
				// Expanding the stub adds this layout's views to the row so the findViewById calls
				// below can find them; a ViewStub can only be expanded once, so a row never
				// changes type after this.
				viewStubBasic.inflate();
				viewHolder.mImgCover = (ImageView) convertView.findViewById(R.id.miv_cover);
				viewHolder.mTextTitle = (TextView) convertView.findViewById(R.id.tv_title);
				viewHolder.mTexTAddress = (TextView) convertView.findViewById(R.id.tv_address);
				viewHolder.mTextStartTime = (TextView) convertView.findViewById(R.id.tv_start_time);
				viewHolder.mTextPrice = (TextView) convertView.findViewById(R.id.mtv_price);
				viewHolder.mllAddress = (LinearLayout) convertView.findViewById(R.id.mll_address);
				viewHolder.mllStartTime = (LinearLayout) convertView.findViewById(R.id.mll_start_time);
				viewHolder.mrlImgCoverLayout = (RelativeLayout) convertView.findViewById(R.id.mrl_basic);
				//-----设置图片高度----;
				LinearLayout.LayoutParams lp2 = (LinearLayout.LayoutParams) viewHolder.mrlImgCoverLayout.getLayoutParams();
				// For a 1080-pixel-wide screen this is (1080 - 48) * 3 / 4 + 42 = 774 + 42 = 816
				// pixels; the integer division truncates before 42 is added.
				lp2.height = ((DisplayUtils.getScreenWidth(context) - 48) * 3 / 4) + 42;
				viewHolder.mrlImgCoverLayout.setLayoutParams(lp2);
				break;
			case MUSIC_ITEM:
				viewHolder = new ViewHolder();
				ViewStub viewStubMusic = (ViewStub) convertView.findViewById(R.id.viewStub_Music);
				viewStubMusic.inflate();
				viewHolder.mImgCover = (ImageView) convertView.findViewById(R.id.miv_cover);
				viewHolder.mivMusicCover =  (ImageView) convertView.findViewById(R.id.miv_music_cover);
				viewHolder.mtvMusicName =  (TextView) convertView.findViewById(R.id.mtv_music_name);
				viewHolder.mtvSingerName =  (TextView) convertView.findViewById(R.id.mtv_singer_name);
				viewHolder.mTextTitle = (TextView) convertView.findViewById(R.id.tv_title);
				viewHolder.mTexTAddress = (TextView) convertView.findViewById(R.id.tv_address);
				viewHolder.mTextStartTime = (TextView) convertView.findViewById(R.id.tv_start_time);
				viewHolder.mTextPrice = (TextView) convertView.findViewById(R.id.mtv_price);
				viewHolder.mllAddress = (LinearLayout) convertView.findViewById(R.id.mll_address);
				viewHolder.mllStartTime = (LinearLayout) convertView.findViewById(R.id.mll_start_time);
				viewHolder.mProgressBar = (ProgressBar) convertView.findViewById(R.id.progress);
				viewHolder.mrlImgCoverLayout = (RelativeLayout) convertView.findViewById(R.id.mrl_music);
				//-----设置图片高度----;
				LinearLayout.LayoutParams lpM = (LinearLayout.LayoutParams) viewHolder.mrlImgCoverLayout.getLayoutParams();
				// Same base as the basic layout but adds 153 instead of 42, so a 1080-pixel-wide
				// screen gives 774 + 153 = 927 pixels.
				lpM.height = ((DisplayUtils.getScreenWidth(context) - 48) * 3 / 4) + 153;
				viewHolder.mrlImgCoverLayout.setLayoutParams(lpM);
				break;
			case VIDEO_ITEM:
				viewHolder = new ViewHolder();
				ViewStub viewStubVideoSmall = (ViewStub) convertView.findViewById(R.id.viewStub_Video_Small);
				viewStubVideoSmall.inflate();
				viewHolder.mImgCover = (ImageView) convertView.findViewById(R.id.miv_cover);
				viewHolder.mivCoverShade = (ImageView) convertView.findViewById(R.id.miv_cover_shade); 
				viewHolder.ivCloseVideo = (ImageView) convertView.findViewById(R.id.close_video);
				viewHolder.mivPause =  (ImageView) convertView.findViewById(R.id.miv_pause);
				viewHolder.mTextTitle = (TextView) convertView.findViewById(R.id.tv_title);
				viewHolder.mTextIntro = (TextView) convertView.findViewById(R.id.tv_intro);
				viewHolder.mTexTAddress = (TextView) convertView.findViewById(R.id.tv_address);
				viewHolder.mTextStartTime = (TextView) convertView.findViewById(R.id.tv_start_time);
				viewHolder.mTextPrice = (TextView) convertView.findViewById(R.id.mtv_price);
				viewHolder.mProgressBar = (ProgressBar) convertView.findViewById(R.id.progress);
				viewHolder.mllAddress = (LinearLayout) convertView.findViewById(R.id.mll_address);
				viewHolder.mllStartTime = (LinearLayout) convertView.findViewById(R.id.mll_start_time);
				viewHolder.mrlImgCoverLayout = (RelativeLayout) convertView.findViewById(R.id.mrl_video);
				//-----设置图片高度----;
				LinearLayout.LayoutParams lpV = (LinearLayout.LayoutParams) viewHolder.mrlImgCoverLayout.getLayoutParams();
				// Same height rule as the basic layout: 816 pixels for a 1080-pixel-wide screen.
				lpV.height = ((DisplayUtils.getScreenWidth(context) - 48) * 3 / 4) + 42;
				viewHolder.mrlImgCoverLayout.setLayoutParams(lpV);
				break;
			case POSTER_ITEM:
				viewHolder = new ViewHolder();
				ViewStub viewStubPosterSmall = (ViewStub) convertView.findViewById(R.id.viewStub_Poster_Small);
				viewStubPosterSmall.inflate();
				viewHolder.mImgCover = (ImageView) convertView.findViewById(R.id.miv_cover);
				viewHolder.mTextTitle = (TextView) convertView.findViewById(R.id.tv_title);
				viewHolder.mTextIntro = (TextView) convertView.findViewById(R.id.tv_intro);
				viewHolder.mTexTAddress = (TextView) convertView.findViewById(R.id.tv_address);
				viewHolder.mTextStartTime = (TextView) convertView.findViewById(R.id.tv_start_time);
				viewHolder.mTextPrice = (TextView) convertView.findViewById(R.id.mtv_price);
				viewHolder.mllAddress = (LinearLayout) convertView.findViewById(R.id.mll_address);
				viewHolder.mllStartTime = (LinearLayout) convertView.findViewById(R.id.mll_start_time);
				viewHolder.mrlImgCoverLayout = (RelativeLayout) convertView.findViewById(R.id.mrl_poster);
				//-----设置图片高度----;
				LinearLayout.LayoutParams lpP = (LinearLayout.LayoutParams) viewHolder.mrlImgCoverLayout.getLayoutParams();
				// The integer steps truncate in order: 1080 * 4 / 11 = 392, then 392 * 10 / 7 =
				// 560 pixels.
				lpP.height = ((DisplayUtils.getScreenWidth(context) * 4 / 11) * 10 / 7);
				viewHolder.mrlImgCoverLayout.setLayoutParams(lpP);
				break;
			case LARGE_POSTER_ITEM:
				viewHolder = new ViewHolder();
				ViewStub viewStubLager_Poster = (ViewStub) convertView.findViewById(R.id.viewStub_Poster_Large);
				viewStubLager_Poster.inflate();
				viewHolder.mImgCover = (ImageView) convertView.findViewById(R.id.miv_cover);
				viewHolder.mivCoverShade = (ImageView) convertView.findViewById(R.id.miv_cover_shade);
				viewHolder.mllLagerPosterInfo = (LinearLayout) convertView.findViewById(R.id.ll_lager_poster_info_layout);
				viewHolder.mtvLagerPosterName = (TextView) convertView.findViewById(R.id.tv_party_name);
				viewHolder.mtvLagerPosterIntro = (TextView) convertView.findViewById(R.id.tv_poster_intro);
				viewHolder.mrlImgCoverLayout = (RelativeLayout) convertView.findViewById(R.id.mrl_Lager_poster);
				//-----设置图片高度----;
				LinearLayout.LayoutParams lpLP = (LinearLayout.LayoutParams) viewHolder.mrlImgCoverLayout.getLayoutParams();
				// For a 1080-pixel-wide screen, 1080 * 10 / 7 = 1542, plus 40 gives 1582 pixels,
				// taller than the screen is wide.
				lpLP.height = (DisplayUtils.getScreenWidth(context) * 10 / 7) + 40;
				viewHolder.mrlImgCoverLayout.setLayoutParams(lpLP);
				break;
			case CHOSEN_ITEM:
				viewHolder = new ViewHolder();
				ViewStub viewStubChosen = (ViewStub) convertView.findViewById(R.id.viewStub_Chosen);
				viewStubChosen.inflate();
				viewHolder.mImgCover = (ImageView) convertView.findViewById(R.id.miv_cover);
				viewHolder.mtvAuthorName = (TextView) convertView.findViewById(R.id.mtv_author_name);
				viewHolder.civAuthorCover = (CircleImageView) convertView.findViewById(R.id.civ_author_cover);
				viewHolder.mrlImgCoverLayout = (RelativeLayout) convertView.findViewById(R.id.mrl_chosen);
				//-----设置图片高度----;
				LinearLayout.LayoutParams lpC = (LinearLayout.LayoutParams) viewHolder.mrlImgCoverLayout.getLayoutParams();
				// For a 1080-pixel-wide screen, 1080 * 7 / 10 = 756, plus 42 gives 798 pixels; the
				// large video and activities layouts use the same rule.
				lpC.height = (DisplayUtils.getScreenWidth(context) * 7 / 10) + 42;
				viewHolder.mrlImgCoverLayout.setLayoutParams(lpC);
				break;
			case LARGE_VIDEO_ITEM:
				viewHolder = new ViewHolder();
				ViewStub viewStubVideoLager = (ViewStub) convertView.findViewById(R.id.viewStub_Video_Lager);
				viewStubVideoLager.inflate();
				viewHolder.mImgCover = (ImageView) convertView.findViewById(R.id.miv_cover);
				viewHolder.mivCoverShade = (ImageView) convertView.findViewById(R.id.miv_cover_shade); 
				viewHolder.mrlImgCoverLayout = (RelativeLayout) convertView.findViewById(R.id.mrl_large_video);
				//-----设置图片高度----;
				LinearLayout.LayoutParams lpLV = (LinearLayout.LayoutParams) viewHolder.mrlImgCoverLayout.getLayoutParams();
				lpLV.height = (DisplayUtils.getScreenWidth(context) * 7 / 10) + 42;
				viewHolder.mrlImgCoverLayout.setLayoutParams(lpLV);
				break;
			case ACTIVITIES_ITEM:
				viewHolder = new ViewHolder();
				ViewStub viewStubActivities = (ViewStub) convertView.findViewById(R.id.viewStub_Activities_Subject);
				viewStubActivities.inflate();
				viewHolder.mImgCover = (ImageView) convertView.findViewById(R.id.miv_cover);
				viewHolder.viewPager = (InfiniteViewPager) convertView.findViewById(R.id.viewPager);
				viewHolder.ivViewPagerLeft = (ImageView) convertView.findViewById(R.id.iv_viewPager_left);
				viewHolder.ivViewPagerRight = (ImageView) convertView.findViewById(R.id.iv_viewPager_right);
				viewHolder.mrlImgCoverLayout = (RelativeLayout) convertView.findViewById(R.id.mrl_activities);
				//-----设置图片高度----;
				LinearLayout.LayoutParams lpA = (LinearLayout.LayoutParams) viewHolder.mrlImgCoverLayout.getLayoutParams();
				lpA.height = (DisplayUtils.getScreenWidth(context) * 7 / 10) + 42;
				viewHolder.mrlImgCoverLayout.setLayoutParams(lpA);
				break;
			case TANDIAN_ITEM:
				viewHolder = new ViewHolder();
				ViewStub viewStubTandian = (ViewStub) convertView.findViewById(R.id.viewStub_tandian);
				viewStubTandian.inflate();
				viewHolder.mImgCover = (ImageView) convertView.findViewById(R.id.cover);
				viewHolder.mImgBg = (ImageView) convertView.findViewById(R.id.item_bg);
				viewHolder.mImgTime = (ImageView) convertView.findViewById(R.id.tandian_time);
				viewHolder.mImgCategory = (ImageView) convertView.findViewById(R.id.category);
				viewHolder.mTxtName = (TextView) convertView.findViewById(R.id.tandian_name);
				viewHolder.mTxtDescription = (TextView) convertView.findViewById(R.id.tandian_description);
				viewHolder.mTxtTag = (TextView) convertView.findViewById(R.id.tandian_tag);
			
				// Cover and background share one params object, sized to a square of the screen
				// width (1080 wide gives 1080 high); the cast requires the cover to sit in a
				// RelativeLayout.
				RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) viewHolder.mImgCover.getLayoutParams();
				params.height = DisplayUtils.getScreenWidth(context) * 1 / 1;
				viewHolder.mImgCover.setLayoutParams(params);
				viewHolder.mImgBg.setLayoutParams(params);
				break;
			default:
				break;
			}
			// Every case above creates a holder, since getItemViewType yields only the nine
			// handled constants; the check covers the default branch.
			if (null != convertView && null != viewHolder) {
				convertView.setTag(viewHolder);
			}
			//记录条目类型，用于判断能否复用
			try {
				// Records the layout type under a keyed tag, kept apart from the untyped tag that
				// holds the ViewHolder, so the reuse check can compare it the next time this row
				// is offered.
				convertView.setTag(R.id.miv_cover,  itemType);
			} catch (Exception e) {
				e.printStackTrace();
			}
			//配置字体
			TypefaceHelper.typeface(convertView);
		} else {
			// A reused row already carries the holder built when it was first inflated for this
			// same type.
			viewHolder = (ViewHolder) convertView.getTag();
		}

		// These values and the final locals below are captured by the tap listeners created later,
		// so each listener keeps the data of the item it was bound with.
		final int partyId = partyInfo.getId();
		String title = partyInfo.getName();
		String placeName = partyInfo.getPlaceName();

		// The empty defaults mean an item without a template shows its layout's placeholder image
		// and no intro.
		String coverUrl = "";
		String intro = "";
		if (template != null) {
			coverUrl = template.getCoverUrl();
			intro = template.getIntro();
		}

		if (!TextUtils.isEmpty(coverUrl)) {
			AppLog.i("cover url= " + coverUrl
					+ QiNiuImageUrlDef.getQINiuImageUrl(0, DisplayUtils.getScreenWidth(context), 392));
			// A URL already recognised by QiNiuImageUrlDef is kept as is; any other non-empty URL
			// gets the suffix from getQINiuImageUrl(0, screen width, 392) appended. The same rule
			// is applied below to the chosen, author and large video cover URLs.
			if (!QiNiuImageUrlDef.isQiNiuImageUrl(coverUrl)) {
				coverUrl = coverUrl
						+ QiNiuImageUrlDef.getQINiuImageUrl(0, DisplayUtils.getScreenWidth(context), 392);
			}
		}

		// Price label rules: "0" becomes 免费, and an empty value or "-1" becomes an empty string.
		// Any other value loses every 元; if it then has no ￥, it is passed through
		// StringUtils.replaceUseHomeLessZero and prefixed with ￥. For example, "￥30元" ends as
		// "￥30".
		String mPrice = partyInfo.getDisplayPrice();
		if (!TextUtils.isEmpty(mPrice) && "0".equals(mPrice)) {
			mPrice = "免费";
		}else if (!TextUtils.isEmpty(mPrice) && !"-1".equals(mPrice)) {
			mPrice = mPrice.replace("元", "");
			if (!mPrice.trim().contains("￥")) {
				mPrice = StringUtils.replaceUseHomeLessZero(mPrice);
				mPrice = "￥" + mPrice;
			}
		}else {
			mPrice = "";
		}
		
		final String startTime = partyInfo.getBeginTime();
		final String endTime = partyInfo.getEndTime();

		// The label holds the start as MM月dd日. The end is appended after a dash only when both
		// times are present and DateUtils.isSameDate reports different days, giving start-end.
		// With no end time, or with both on the same day, only the start date shows.
		String showTimeStr = "";
		boolean isSameDay = true;
		if (!TextUtils.isEmpty(startTime) && !TextUtils.isEmpty(endTime)) {
			isSameDay = DateUtils.isSameDate(startTime, endTime);
		}
		if (!TextUtils.isEmpty(startTime)) {
			// The start string is parsed and then formatted; an empty result leaves the label as
			// it was.
			String startDate = DateUtils.toDate(DateUtils.toDate(startTime), "MM月dd日");
			if (!TextUtils.isEmpty(startDate)) {
				showTimeStr = startDate;
			}
		}
		if (!isSameDay && !TextUtils.isEmpty(endTime)) {
			String endDate = DateUtils.toDate(DateUtils.toDate(endTime), "MM月dd日");
			if (!TextUtils.isEmpty(endDate)) {
				showTimeStr = showTimeStr + "-" + endDate;
			}
		}

		// Fills only the holder fields that this layout looked up; fields belonging to other
		// layouts are null here.
		switch (itemType) {
			case BASIC_ITEM:
				try {
					if (!TextUtils.isEmpty(title)) {
						viewHolder.mTextTitle.setText(title);
					} else {
						// Cleared explicitly because a reused row may still show the previous
						// item's title.
						viewHolder.mTextTitle.setText("");
					}
					viewHolder.mTextPrice.setText(mPrice);
					// The whole address row is hidden, not just emptied, when there is no place
					// name; the visible branch sets it back because the row may have been hidden
					// for an earlier item.
					if (TextUtils.isEmpty(placeName)) {
						viewHolder.mllAddress.setVisibility(View.GONE);
					}else {
						viewHolder.mllAddress.setVisibility(View.VISIBLE);
						viewHolder.mTexTAddress.setText(placeName);
					}
					viewHolder.mTextStartTime.setText(showTimeStr);
					// default_item_bg_1 is shown when coverUrl is empty and is also passed to the
					// loader.
					setCover(coverUrl, viewHolder.mImgCover, R.drawable.default_item_bg_1);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case MUSIC_ITEM:
				try {
					if (!TextUtils.isEmpty(title)) {
						viewHolder.mTextTitle.setText(title);
					}
					viewHolder.mTextPrice.setText(mPrice);
					if (TextUtils.isEmpty(placeName)) {
						viewHolder.mllAddress.setVisibility(View.GONE);
					}else {
						viewHolder.mllAddress.setVisibility(View.VISIBLE);
						viewHolder.mTexTAddress.setText(placeName);
					}
					viewHolder.mTextStartTime.setText(showTimeStr);
					final AppTemplate apptemplate = partyInfo.getApptemplate();
					String musicName = "";
					String singerName = "";
					if (null != apptemplate) {
						musicName = partyInfo.getApptemplate().getMusicName();
						singerName = partyInfo.getApptemplate().getMusician();
					}
					viewHolder.mtvMusicName.setText(musicName);
					viewHolder.mtvSingerName.setText(singerName);
					// A new listener is set on every bind, replacing the one left by the row's
					// previous item.
					viewHolder.mivMusicCover.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							try {
								// Opens the detail screen for the captured party. It then sends a
								// play-click report (the music row passes 1 where the video row
								// passes 2) and a party-click report with the template's id and
								// type.
								PartyDetailActivityV2.goToThisActivity(mActivity, partyId,
										apptemplate);
								RequestClientApi.doPlayClickRequest(partyId, partyInfo.getName(), template.getId(),1,1);
								RequestClientApi.doPartyClickRequest(partyInfo.getId(), partyInfo.getName(), partyInfo.getApptemplate().getId(),partyInfo.getApptemplate().getType());
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
					});
					setCover(coverUrl, viewHolder.mImgCover, R.drawable.default_item_bg_4);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case VIDEO_ITEM:
				try {
					if (!TextUtils.isEmpty(title)) {
						viewHolder.mTextTitle.setText(title);
					}
					// The intro is capped at three lines and hidden entirely when empty.
					viewHolder.mTextIntro.setMaxLines(3);
					if (!TextUtils.isEmpty(intro)) {
						viewHolder.mTextIntro.setVisibility(View.VISIBLE);
						viewHolder.mTextIntro.setText(intro);
					}else {
						viewHolder.mTextIntro.setVisibility(View.GONE);
					}

					if (TextUtils.isEmpty(placeName)) {
						viewHolder.mllAddress.setVisibility(View.GONE);
					}else {
						viewHolder.mllAddress.setVisibility(View.VISIBLE);
						viewHolder.mTexTAddress.setText(placeName);
					}
					viewHolder.mTextStartTime.setText(showTimeStr);
					viewHolder.mTextPrice.setText(mPrice);
					// The shade is made visible on every bind and is the tap target that opens the
					// detail screen.
					viewHolder.mivCoverShade.setVisibility(View.VISIBLE);
					final AppTemplate vAppTemplate = partyInfo.getApptemplate();
					viewHolder.mivCoverShade.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							try {
								// Same flow as the music row, with 2 instead of 1 in the
								// play-click report.
								PartyDetailActivityV2.goToThisActivity(mActivity, partyId,
											vAppTemplate);
								RequestClientApi.doPlayClickRequest(partyId, partyInfo.getName(), template.getId(),2,1);
								RequestClientApi.doPartyClickRequest(partyInfo.getId(), partyInfo.getName(), partyInfo.getApptemplate().getId(),partyInfo.getApptemplate().getType());
							} catch (Exception e) {
								e.printStackTrace();
							}
						}
						});
					setCover(coverUrl, viewHolder.mImgCover, R.drawable.default_item_bg_2);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case POSTER_ITEM:
				try {
					if (!TextUtils.isEmpty(title)) {
						viewHolder.mTextTitle.setText(title);
					}
					// Unlike the video layout, the intro here is always set, even when empty, and
					// may run to five lines.
					viewHolder.mTextIntro.setMaxLines(5);
					viewHolder.mTextIntro.setText(intro);
					if (TextUtils.isEmpty(placeName)) {
						viewHolder.mllAddress.setVisibility(View.GONE);
					}else {
						viewHolder.mllAddress.setVisibility(View.VISIBLE);
						viewHolder.mTexTAddress.setText(placeName);
					}
					viewHolder.mTextStartTime.setText(showTimeStr);
					viewHolder.mTextPrice.setText(mPrice);

					setCover(coverUrl, viewHolder.mImgCover, R.drawable.default_item_bg_4);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case LARGE_POSTER_ITEM:
				try {
					// The name and intro views found for this layout are not filled; only the
					// cover is.
					setCover(coverUrl, viewHolder.mImgCover, R.drawable.default_item_bg_3);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case CHOSEN_ITEM:
				try {
					// Cover, editor name and editor avatar come from the item's widget and its
					// articles. A missing widget or articles leaves these empty defaults, which
					// setCover turns into placeholders.
					String chosenCoverUrl = "";
					String authorName = "";
					String authorCover = "";
					AppWidget chosenWidget = partyInfo.getAppWidget();
					if (chosenWidget != null) {
						CmsArticlesPlain cmsArticles = chosenWidget.getArticles();
						chosenCoverUrl = chosenWidget.getCoverUrl();
						if (null != cmsArticles) {
							authorName = cmsArticles.getEditorName();
							authorCover = cmsArticles.getEditorAvatar();
						}
					}
					if (!TextUtils.isEmpty(chosenCoverUrl) && !QiNiuImageUrlDef.isQiNiuImageUrl(chosenCoverUrl)) {
						chosenCoverUrl += QiNiuImageUrlDef.getQINiuImageUrl(0, DisplayUtils.getScreenWidth(context), 392);
					}
					if (!TextUtils.isEmpty(authorCover) && !QiNiuImageUrlDef.isQiNiuImageUrl(authorCover)) {
						authorCover += QiNiuImageUrlDef.getQINiuImageUrl(0, DisplayUtils.getScreenWidth(context), 392);
					}
					// Turns a null name into an empty string before it reaches setText.
					if (TextUtils.isEmpty(authorName)) {
						authorName = "";
					}
					viewHolder.mtvAuthorName.setText(authorName);
					// The row position is stored on the avatar so the shared onClick can look the
					// item up again with getItem.
					viewHolder.civAuthorCover.setTag(position);
					viewHolder.civAuthorCover.setOnClickListener(this);
					setCover(chosenCoverUrl, viewHolder.mImgCover, R.drawable.default_item_bg_1);
					setCover(authorCover, viewHolder.civAuthorCover, R.drawable.default_193);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case LARGE_VIDEO_ITEM:
				try {
					String videoCoverUrl = "";
					final AppWidget lagerVideoWidget = partyInfo.getAppWidget();
					if (lagerVideoWidget != null) {
						videoCoverUrl = lagerVideoWidget.getCoverUrl();
					}
					// The widget's own cover takes priority; when it is empty, the template cover
					// computed above is used instead.
					if (TextUtils.isEmpty(videoCoverUrl)) {
						videoCoverUrl = coverUrl;
					}
					if (!TextUtils.isEmpty(videoCoverUrl)
							&& !QiNiuImageUrlDef.isQiNiuImageUrl(videoCoverUrl)) {
						videoCoverUrl += QiNiuImageUrlDef.getQINiuImageUrl(0,
								DisplayUtils.getScreenWidth(context), 392);
					}
					viewHolder.mivCoverShade.setVisibility(View.VISIBLE);
					viewHolder.mivCoverShade.setOnClickListener(new View.OnClickListener() {

						@Override
						public void onClick(View v) {
							// 播放视频
							String videoUrl = lagerVideoWidget == null ? null : lagerVideoWidget.getVideoUrl();
							if (TextUtils.isEmpty(videoUrl)) {
								ToastManager.showToast("视频资源已失效");
							} else {
								VideoPlayActivity.goToThisActivity(mActivity, videoUrl);
								// Only a successful launch is reported, with the widget's id and
								// name and the party id.
								RequestClientApi.doWidgetClickRequest(lagerVideoWidget.getId(), lagerVideoWidget.getName(),0,2,partyInfo.getId());
							}
						}
					});
					setCover(videoCoverUrl, viewHolder.mImgCover, R.drawable.default_item_bg_3);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case ACTIVITIES_ITEM:
				try {
					String aCoverUrl = "";
					String subjectName = "";
					String h5Url = "";
					List<PartySimple> partyList = null;
					AppWidget aWidget = partyInfo.getAppWidget();
					if (null != aWidget) {
						aCoverUrl = aWidget.getCoverUrl();
						subjectName = aWidget.getName();
						h5Url = aWidget.getH5Url();
						// The widget's list is copied first, so prepending the subject card below
						// does not change the widget's own list.
						partyList = aWidget.getPartyList() == null ? null : new ArrayList<PartySimple>(aWidget.getPartyList());
					}
					// A first page built from the widget's cover, name and H5 link. With no party
					// list, the pager holds just this page.
					PartySimple partySimple = new PartySimple();
					partySimple.setCoverUrl(aCoverUrl);
					partySimple.setName(subjectName);
					partySimple.setH5Url(h5Url);
					if (partyList == null) {
						partyList = new ArrayList<PartySimple>();
					}
					partyList.add(0, partySimple);
					
					// A fresh pager adapter replaces the previous one on every bind.
					viewHolder.mPagerAdapter = new MainPartyItemViewPagerAdapter(context, aWidget.getId(),aWidget.getShareIntro());
					viewHolder.mPagerAdapter.setList(partyList);
					viewHolder.viewPager.setAdapter(viewHolder.mPagerAdapter);
					// The arrows carry the holder itself as their tag, so onClick can reach this
					// row's pager and its adapter's list.
					viewHolder.ivViewPagerLeft.setTag(viewHolder);
					viewHolder.ivViewPagerRight.setTag(viewHolder);
					viewHolder.ivViewPagerLeft.setOnClickListener(this);
					viewHolder.ivViewPagerRight.setOnClickListener(this);
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case TANDIAN_ITEM:
				try {
					// Name, sell point and crowd tags are set to empty strings when missing, so a
					// reused row does not keep the previous shop's text.
					AppWidget tandianWidget = partyInfo.getAppWidget();
					
					setCover(tandianWidget.getCoverUrl(), viewHolder.mImgCover, R.drawable.default_item_bg_1);
					if (!TextUtils.isEmpty(tandianWidget.getName())) {
						viewHolder.mTxtName.setText(tandianWidget.getName());
					} else {
						viewHolder.mTxtName.setText("");
					}
					
					if (!TextUtils.isEmpty(tandianWidget.getSellPoint())) {
						viewHolder.mTxtDescription.setText(tandianWidget.getSellPoint());
					} else {
						viewHolder.mTxtDescription.setText("");
					}
					
					// The label image and the store-type icon are chosen from the widget's numeric
					// codes by the helpers below.
					setSpecialLable(tandianWidget.getSpecialLabel(), viewHolder.mImgTime);
					setBizStoreType(tandianWidget.getBizStoreTypeId(), viewHolder.mImgCategory);
					
					if (!TextUtils.isEmpty(tandianWidget.getCrowdTags())) {
						String crowdTags = setCrowdTags(tandianWidget.getCrowdTags());
						viewHolder.mTxtTag.setText(crowdTags);
					} else {
						viewHolder.mTxtTag.setText("");
					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
		}

		return convertView;
	}
	
	/**
	 * Label 1 shows tandian_zero and label 2 shows tandian_new; any other value hides the view,
	 * after setting tandian_time on it.
	 */
	private void setSpecialLable(int specialLabel, ImageView imgTime) {
		if (specialLabel == 1) {
			imgTime.setVisibility(View.VISIBLE);
			imgTime.setImageResource(R.drawable.tandian_zero);
		} else if (specialLabel == 2) {
			imgTime.setVisibility(View.VISIBLE); 
			imgTime.setImageResource(R.drawable.tandian_new);
		} else {
			imgTime.setVisibility(View.GONE);
			imgTime.setImageResource(R.drawable.tandian_time);
		}
	}
	
	/**
	 * Store type ids 1 to 14 and 99 each pick an icon. Any other id sets nothing, so the view
	 * keeps the image it already had, which on a reused row is the previous shop's icon.
	 */
	private void setBizStoreType(int bizStoreTypeId, ImageView imageView) {
		if (bizStoreTypeId == 1) {
			imageView.setImageResource(R.drawable.tandian_cafe);
		} else if (bizStoreTypeId == 2) {
			imageView.setImageResource(R.drawable.tandian_bookstore);
		} else if (bizStoreTypeId == 3) {
			imageView.setImageResource(R.drawable.tandian_restaurant);
		} else if (bizStoreTypeId == 4) {
			imageView.setImageResource(R.drawable.tandian_clothing);
		} else if (bizStoreTypeId == 5) {
			imageView.setImageResource(R.drawable.tandina_select_shop);
		} else if (bizStoreTypeId == 6) {
			imageView.setImageResource(R.drawable.tandian_teahouse);
		} else if (bizStoreTypeId == 7) {
			imageView.setImageResource(R.drawable.tandian_music_store);
		} else if (bizStoreTypeId == 8) {
			imageView.setImageResource(R.drawable.tandina_grocery);
		} else if (bizStoreTypeId == 9) {
			imageView.setImageResource(R.drawable.tandian_flower);
		} else if (bizStoreTypeId == 10) {
			imageView.setImageResource(R.drawable.tandian_bar);
		} else if (bizStoreTypeId == 11) {
			imageView.setImageResource(R.drawable.tandian_space);
		} else if (bizStoreTypeId == 12) {
			imageView.setImageResource(R.drawable.tandian_workshops);
		} else if (bizStoreTypeId == 13) {
			imageView.setImageResource(R.drawable.tandina_guest_house);
		} else if (bizStoreTypeId == 14) {
			imageView.setImageResource(R.drawable.tandina_livehouse);
		} else if (bizStoreTypeId == 99) {
			imageView.setImageResource(R.drawable.tandian_other);
		}
	}
	
	/**
	 * Splits on commas. For two or more tags, it appends each one followed by " | " and then
	 * deletes the bar of the final separator, so "a,b" becomes "a | b" followed by two spaces. A
	 * single tag is returned unchanged, and an empty or null input returns an empty string.
	 */
	private String setCrowdTags(String crowdTags) {
		if (!TextUtils.isEmpty(crowdTags)) {
			String []crowds = crowdTags.split(",");
			if (crowds.length >= 2) {
				StringBuffer buffer = new StringBuffer();
				for (String tag : crowds) {
					buffer.append(tag).append(" | ");
				}
				crowdTags = buffer.deleteCharAt(buffer.length()-2).toString();
			}
		} else {
			crowdTags = "";
		}
		return crowdTags;
	}

	/**
	 * Caches the child views of one inflated row. Only the fields for that row's layout are
	 * assigned and the rest stay null. It is stored as the row's untyped tag.
	 */
	private static class ViewHolder {
		TextView mTextTitle;
		RelativeLayout mrlImgCoverLayout;
		ImageView mImgCover;
		TextView mTexTAddress;
		TextView mTextStartTime;
		TextView mTextPrice;
		TextView mTextIntro;
		ImageView mivCoverShade;
		VideoRootFrame mVideoRootFrame; // 小视频
		ImageView mivPause; // 暂停按钮
		CircleImageView civAuthorCover; // 作者头像
		TextView mtvAuthorName; // 作者名字
		LinearLayout mllAddress;
		LinearLayout mllStartTime;
		ImageView ivCloseVideo;
		ProgressBar mProgressBar;
		ImageView mivMusicCover;
		TextView mtvMusicName;
		TextView mtvSingerName;
		LinearLayout mllLagerPosterInfo;
		TextView mtvLagerPosterName;
		TextView mtvLagerPosterIntro;
		
		/**
		 * Activities-subject carousel views; the arrows' tags point back to this holder.
		 */
		InfiniteViewPager viewPager;
		ImageView ivViewPagerLeft;
		ImageView ivViewPagerRight;
		MainPartyItemViewPagerAdapter mPagerAdapter;
		
		//--tandian
		ImageView mImgBg;
		ImageView mImgTime;
		ImageView mImgCategory;
		TextView mTxtName;
		TextView mTxtDescription;
		TextView mTxtTag;
	}
    //点击事件
	@Override
	public void onClick(View v) {
		// Shared by the carousel arrows and the author avatar. Views with no tag are ignored, and
		// the view id decides how the tag is read: a ViewHolder for the arrows, an Integer
		// position for the avatar.
		if (null != v.getTag()) {
			switch (v.getId()) {
			case R.id.iv_viewPager_left:
				ViewHolder viewL = (ViewHolder) v.getTag();
				int currentIndexV1 = viewL.viewPager.getCurrentItem();
				// Steps back one page while not on the first one.
				if(currentIndexV1>0){
					viewL.viewPager.setCurrentItem(currentIndexV1-1);
				}else if(currentIndexV1==0){
					viewL.viewPager.setCurrentItem(viewL.mPagerAdapter.getList().size());
				}
				break;
			case R.id.iv_viewPager_right:
				ViewHolder viewR = (ViewHolder) v.getTag();
				int currentIndexV2 = viewR.viewPager.getCurrentItem();
				// Advances one page, wrapping from the last index of the adapter's list back to
				// page 0.
				if(currentIndexV2<(viewR.mPagerAdapter.getList().size()-1)){
					viewR.viewPager.setCurrentItem(currentIndexV2+1);
				}else if(currentIndexV2 == (viewR.mPagerAdapter.getList().size()-1)){
					viewR.viewPager.setCurrentItem(0);
				}
				break;
			case R.id.civ_author_cover:
				try {
			    	// Uses the position stored at bind time to fetch the item again; a null item,
			    	// widget or articles ends the tap without any action.
			    	int position = (Integer) v.getTag();
			    	AppPartyPlain appPartyPlain = getItem(position);
			    	if (null != appPartyPlain) {
			    		AppWidget appWidget = appPartyPlain.getAppWidget();
			    		if (null != appWidget) {
			    			CmsArticlesPlain articles = appWidget.getArticles();
			    			if (null != articles) {
			    				// Opens the editor's zone and reports the author tap with the
			    				// article id and the editor's id and name.
			    				AuthZoneActivity.goToThisActivity(context, articles.getEditorId());
			    				RequestClientApi.doAuthorClickRequest(articles.getId(), articles.getEditorId(), articles.getEditorName());
			    			}
			    		}
			    	}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			default:
				break;
			}
		}
	}

	/**
	 * Together these describe the video currently playing in the list; releasePlayVideo resets
	 * each one and clears it.
	 */
	private VideoRootFrame currentPlayVideo;
	private ImageView currentPlayShade;
	private ImageView currentCloseVideo;
	private ProgressBar currentProgressBar;
	private ImageView currentPause;
	
	/**
	 * Each step runs only if its field is set and then sets it to null, so a second call does
	 * nothing. The player is hidden before release() is called on it. currentPause is not touched
	 * here.
	 */
	public void releasePlayVideo() {
		try {
			if (null != currentPlayShade) {
				currentPlayShade.setVisibility(View.VISIBLE);
				currentPlayShade = null;
			}
			if (null != currentCloseVideo) {
				currentCloseVideo.setVisibility(View.GONE);
				currentCloseVideo = null;
			}
			if (null != currentPlayVideo) {
				currentPlayVideo.setVisibility(View.GONE);
				currentPlayVideo.release();
				currentPlayVideo = null;
			}
			if (null != currentProgressBar) {
				currentProgressBar.setVisibility(View.GONE);
				currentProgressBar = null;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	
	/**
	 * Position-based callback registered through setOnClickListener; it is separate from
	 * View.OnClickListener, which this class also implements.
	 */
	public interface OnClickListener {
		void onClick(int position);
	}
	
	/**
	 * Callbacks registered through setPlayMusicListener. One receives a play view, its progress
	 * bar and a position; the other releases music playback.
	 */
	public interface PlayMusic {
		void playAudioListener(View mMusicPlay, ProgressBar mMusicProgress, int mCurrentPlayingMusicPosition);
		void releaseMusicPlay();
	}

	/**
	 * Reports TYPE_COUNT slots for recycled rows, which is enough for the layout constants 1 to 9.
	 */
	@Override
	public int getViewTypeCount() {
		return TYPE_COUNT;
	}
	
	/**
	 * A non-positive default resource falls back to default_item_bg_1. An empty or null URL sets
	 * the placeholder at once; otherwise ImageLoader shows the image, using options that
	 * getDisplayImageOptions builds from the placeholder.
	 */
	private void setCover(String coverUrl, ImageView imageView, int DefaultImageResId) {
		if (DefaultImageResId <= 0) {
			DefaultImageResId = R.drawable.default_item_bg_1;
		}
		if (!TextUtils.isEmpty(coverUrl)) {
			ImageLoader.getInstance().displayImage(coverUrl, imageView, getDisplayImageOptions(DefaultImageResId, true));
		} else {
			imageView.setImageResource(DefaultImageResId);
		}
	}
}
