/*
 * Shows party search results: it runs a keyword or calendar-date search against the server, lists
 * up to four matching users as ListView header views, and shows the matching parties below them
 * one page at a time. It also plays the music of one party at a time with ExoPlayer. onCreate
 * reads the intent extras through ensureUi, then onKeywordClick builds a fresh PartyListReq and
 * starts the load, and doGetData sends that request. The response handler rebuilds the user
 * headers and count tips, then hands the parties to onTaskComplete. Audio state (current position,
 * view, playing flag, player and resume offset) is shared by setPlayViewAnim, playAudio and
 * pauseAudio, and pauseAudio runs before each new search, filter reset, pause and destroy.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.view.inputmethod.EditorInfo;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.ScrollView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.FrameworkSampleSource;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseListActivity;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.bean.PartyListReq;
import com.galvaro.jufun.common.model.AppPartyPlain;
import com.galvaro.jufun.common.model.AppUserInfo;
import com.galvaro.jufun.common.model.PartyCategoryTagInfo;
import com.galvaro.jufun.common.model.PartyCategoryTagListModel;
import com.galvaro.jufun.common.model.SearchPartyListModel;
import com.galvaro.jufun.common.model.SearchWords;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.preference.LocationPerference;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.RequestClientApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.ui.me.HomePageActivityV2;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * The party adapter calls back through PlayMusic when a row's play control is tapped or when a
 * video starts, and this activity owns the single audio player those callbacks drive.
 */
public class PartySearchResultActivity extends BaseListActivity implements
		View.OnClickListener, MainPartyAdapter.PlayMusic {

	/**
	 * Filled from the "searchKey" and "searchTime" extras; mSearchTime is blanked when the user
	 * clears the box or types after a date search.
	 */
	private String mSearchKey = null;
	private String mSearchTime = null;
	private EditText mInputKeyword;
	private TextView mTvSearch;
	private ImageView mBack;
	private ImageView mImgClear;
	private ScrollView mSvFilterContainer;
	private TextView mtvShowDate;
	/**
	 * Reloaded from preferences on every addHistoryItemToPreference call, so it only mirrors the
	 * stored history.
	 */
	private Map<String, String> mSearchHistoryMap;

	private LinearLayout mNoNetworkLayout;
	private ImageView mImgNetworkRefresh;
	private LinearLayout mSearchEmptyLayout;

	/**
	 * Armed when the input becomes empty or a date search has run; the next non-empty text then
	 * drops the date, removes the user headers and reopens the filter panel.
	 */
	private boolean isNeedClearOldData = false;
	/**
	 * Defaults to -1 when the launching intent has no "intent_extra_tag".
	 */
	private int mTag;

	/**
	 * Shows the cursor on touch; returning false leaves the touch to the EditText so focus and the
	 * keyboard still work normally.
	 */
	View.OnTouchListener mKeywordInputOnTouchListener = new View.OnTouchListener() {
		public boolean onTouch(View v, MotionEvent event) {
			mInputKeyword.setCursorVisible(true);
			return false;
		}
	};

	/**
	 * Adapter position of the row whose video is playing, or -1; set in releaseMusicPlay and reset
	 * in doOnScroll once that row leaves the screen.
	 */
	private int currentVideoPlayItemTop = -1; // 滑动结束时，正在播放的视频的items

	/**
	 * If both extras are present, both searches run in this order; the date call rebuilds req
	 * without the keyword and leaves isNeedClearOldData true, so the next typed text resets the
	 * date search.
	 */
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.party_search_result);
		ensureUi();

		// 初始化时判断是否需要以自动搜索
		if (!TextUtils.isEmpty(mSearchKey)) {
			onKeywordClick(mSearchKey, null);
			isNeedClearOldData = false;
		}
		if (!TextUtils.isEmpty(mSearchTime)) {
			onKeywordClick(null, mSearchTime);
			isNeedClearOldData = true;
		}
	}

	/**
	 * Runs on the keyboard's search action or an Enter key; a non-empty keyword restarts at page 1
	 * after stopping audio and video and emptying the adapter, while an empty one only shows a
	 * toast. Returning true consumes the action.
	 */
	TextView.OnEditorActionListener mOnEditorActionListener = new TextView.OnEditorActionListener() {
		public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
			if (actionId == EditorInfo.IME_ACTION_SEARCH || //
					(event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER)) {
				String keyword = mInputKeyword.getText().toString().trim();
				if (!TextUtils.isEmpty(keyword)) {
					mLoadedPage = 1;
					pauseAudio();
					if (mListAdapter != null) {
						((MainPartyAdapter) mListAdapter).releasePlayVideo();
						mListAdapter.clearList();
					}
					onKeywordClick(keyword, null);
				} else {
					Toast.makeText(mContext, "请输入活动关键字、用户昵称", Toast.LENGTH_SHORT).show();
				}
				return true;
			}
			return false;
		}
	};

	/**
	 * Category and keyword lists come from the cached filter JSON parsed in initFilterData.
	 */
	private List<PartyCategoryTagInfo> mPartyCategoryList = new ArrayList<PartyCategoryTagInfo>();
	private List<SearchWords> mKeywordList = new ArrayList<SearchWords>();
	/**
	 * The request for the current search; onKeywordClick replaces it, and each successful page
	 * increments pageNo and stores the server's request time in t.
	 */
	private PartyListReq req = new PartyListReq();
	private Animation mMusicPlayAnim; // 播放音频动画效果
	/**
	 * Resume offset in milliseconds passed to seekTo; pauseAudio saves it and a new track resets
	 * it to 0.
	 */
	private long playerPosition = 0;

	/**
	 * Reads the extras before anything else because the views below are filled from them. The text
	 * watcher is added after the initial setText, so a launch keyword does not trip the watcher.
	 * init runs last so the adapter exists before onCreate may start a search.
	 */
	protected void ensureUi() {
		super.ensureUi();

		mSearchKey = getIntent().getStringExtra("searchKey");
		mSearchTime = getIntent().getStringExtra("searchTime");

		mInputKeyword = (EditText) findViewById(R.id.et_keyword);
		if (!TextUtils.isEmpty(mSearchKey)) {
			mInputKeyword.setText(mSearchKey);
		}

		mtvShowDate = (TextView) findViewById(R.id.mtv_show_date);

		if (!TextUtils.isEmpty(mSearchTime)) {
			mtvShowDate.setText(mSearchTime);
		}

		mImgClear = (ImageView) findViewById(R.id.img_clear);
		mInputKeyword.setOnTouchListener(mKeywordInputOnTouchListener);
		mInputKeyword.setOnEditorActionListener(mOnEditorActionListener);
		// Only the clear icon depends on onTextChanged: it is hidden while the box is empty.
		mInputKeyword.addTextChangedListener(new TextWatcher() {
			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				if (TextUtils.isEmpty(s)) {
					mImgClear.setVisibility(View.GONE);
				} else {
					mImgClear.setVisibility(View.VISIBLE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable s) {
				// Works as a two-step switch. Example: the user deletes "yoga", so the empty text
				// arms the flag; typing "r" then disarms it, blanks mSearchTime, removes the user
				// headers and shows the filter panel, which also stops media and clears the list.
				if (TextUtils.isEmpty(s.toString()) && !isNeedClearOldData) {
					isNeedClearOldData = true;
				} else if (!TextUtils.isEmpty(s.toString())
						&& isNeedClearOldData) {
					isNeedClearOldData = false;
					mSearchTime = "";
					clearHeaderView();
					showFilterPanel();
				}
			}
		});

		// Emptying the text also reaches the watcher; the flag is set here too so it is armed
		// either way. Any exception from showing the keyboard is ignored.
		mImgClear.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// 清除搜索关键字
				mInputKeyword.setText("");

				// 清除搜索时间
				mSearchTime = "";
				isNeedClearOldData = true;

				try {
					UIHelper.showSoftInputMethod();
				} catch (Exception e) {
				}
			}
		});

		mTvSearch = (TextView) findViewById(R.id.mtv_search);
		mTvSearch.setOnClickListener(this);
		mBack = (ImageView) findViewById(R.id.back);
		mBack.setOnClickListener(this);
		mSvFilterContainer = (ScrollView) findViewById(R.id.sv_filter_container);
		mSvFilterContainer.setOnClickListener(this);

		mNoNetworkLayout = (LinearLayout) findViewById(R.id.no_network_layout);
		mImgNetworkRefresh = (ImageView) findViewById(R.id.no_network_refresh);
		mSearchEmptyLayout = (LinearLayout) findViewById(R.id.search_empty_layout);

		// Retries the load with the current req after a failure while offline.
		mImgNetworkRefresh.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				startTask(true);
			}
		});

		init();
	}

	/**
	 * The cached filter is parsed with origin 1, which keeps it from being written back to the
	 * cache.
	 */
	private void init() {
		mTag = getIntent().getIntExtra("intent_extra_tag", -1);
		initPartyList();
		// 从缓存读取活动搜索条件
		String partySearch = DataCachePreference.getInstance(this)
				.getPartyFilter();
		initFilterData(partySearch, 1);
	}

	/**
	 * Also registers the activity as the adapter's PlayMusic listener, which routes play taps to
	 * setPlayViewAnim.
	 */
	private void initPartyList() {
		mListAdapter = new MainPartyAdapter(mActivity);
		((MainPartyAdapter) mListAdapter).setPlayMusicListener(this);
		mListView.setAdapter(mListAdapter);
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				// ListView positions count header views, so the adapter index is the position
				// minus one minus the user headers. Example: with three user headers, a tap at
				// position 5 reads adapter item 1.
				int count = 0;
				if (headerViewList != null) {
					count = headerViewList.size();

				}

				// Parties whose template type is 6 or 7 do not open the detail page, but the
				// analytics event is logged for every tap; any exception during the lookup is
				// caught and printed.
				try {
					AppPartyPlain party = (AppPartyPlain) mListAdapter
							.getItem(position - 1 - count);
					// 模板类型 7、6 的活动不进入详情页
					if (party.getApptemplate() == null
							|| (party.getApptemplate().getType() != 7 && party
									.getApptemplate().getType() != 6)) {
						PartyDetailActivityV2.goToThisActivity(mActivity,
								party.getId());
					}
					MobclickAgent.onEvent(mContext, "Activity_01");
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
		});
	}

	/**
	 * Releases the video once its row scrolls off either edge. Example: video at 3 with 2 headers;
	 * firstVisibleItem 7 (greater than 3+2+1) or a last visible position of 5 or less triggers the
	 * release and resets the position to -1.
	 */
	@Override
	protected void doOnScroll(AbsListView absListView, int firstVisibleItem,
			int visibleItemCount, int totalItemCount) {
		/** 当播放视频在屏幕外时，释放播放器 * */
		if (currentVideoPlayItemTop >= 0
				&& currentVideoPlayItemTop <= (totalItemCount - 1)) {
			int count = 0;
			if (headerViewList != null) {
				count = headerViewList.size();

			}
			if ((currentVideoPlayItemTop >= 0 && firstVisibleItem > currentVideoPlayItemTop
					+ count + 1)
					|| absListView.getLastVisiblePosition() <= currentVideoPlayItemTop
							+ count) {
				currentVideoPlayItemTop = -1;
				((MainPartyAdapter) mListAdapter).releasePlayVideo();
			}
		}
	}

	/**
	 * 显示复合条件搜索
	 * */
	private void showFilterPanel() {
		mInputKeyword.setHint("请输入活动关键字、用户昵称");
		mSvFilterContainer.setVisibility(View.VISIBLE);
		pauseAudio();
		if (mListAdapter != null) {
			((MainPartyAdapter) mListAdapter).releasePlayVideo();
			mListAdapter.clearList();
		}

		if (!TextUtils.isEmpty(mSearchTime)) {
			mtvShowDate.setVisibility(View.VISIBLE);
		} else {
			mtvShowDate.setVisibility(View.GONE);
		}
	}

	/**
	 * Header views currently added to the ListView, created lazily in UserListComplete; its size
	 * is the offset used for click and scroll positions, and its last view holds the party count
	 * tip.
	 */
	ArrayList<View> headerViewList;

	/**
	 * 显示用户搜索结果列表
	 * 
	 * */
	private void UserListComplete(List<AppUserInfo> list, int UserCount,
			int PartyCount) {
		if (headerViewList == null) {
			headerViewList = new ArrayList<View>();
		}

		clearHeaderView();

		if (list != null && list.size() > 0) {
			for (int i = 0; i < list.size(); i++) {
				ViewHolder viewholder = initUserListView();

				if (i == 0) {
					viewholder.mUseCountTip.setVisibility(View.VISIBLE);
					viewholder.mTvUserCount.setText("用户(" + UserCount + ")");
				}

				viewholder.mll_user.setVisibility(View.VISIBLE);

				String avatar = list.get(i).getFaceUrl();

				final AppUserInfo userModel = list.get(i);

				// Each click listener captures its own userModel, so every header opens its own
				// user's home page.
				viewholder.mll_user.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							HomePageActivityV2.goToThisActivity(mActivity,
									userModel.getId().intValue());
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});

				if (!TextUtils.isEmpty(avatar)) {
					ImageLoader
							.getInstance()
							.displayImage(
									avatar,
									viewholder.mUserAvatar,
									UIHelper.buildDisplaySimpleImageOptions(
											R.drawable.headpic_default, true));
				} else {
					viewholder.mUserAvatar
							.setImageResource(R.drawable.headpic_default);
				}

				// Highlights the first case-insensitive match of the keyword in the main colour.
				// Example: "YogaFan" with keyword "yoga" gives index 0 and a span from 0 to 4. If
				// the keyword is absent (index -1) or req.keyword is null, as in a date search,
				// the call throws and the catch shows the plain name.
				String name = userModel.getNickName();
				if (!TextUtils.isEmpty(name)) {
					try {
						String NameStr = name.toLowerCase();
						String keywordStr = req.keyword.toLowerCase();
						int index = NameStr.indexOf(keywordStr);
						SpannableString tSS = new SpannableString(name);
						tSS.setSpan(
								new ForegroundColorSpan(getResources()
										.getColor(R.color.main)), index, index
										+ req.keyword.length(),
								Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
						viewholder.mTvUserNickname.setText(tSS);
					} catch (Exception e) {
						viewholder.mTvUserNickname.setText(name);
					}
				} else {
					viewholder.mTvUserNickname.setText(name);
				}

				if (i == 3 || i == list.size() - 1) {
					viewholder.bv.setVisibility(View.VISIBLE);
					if (UserCount > 3) {
						viewholder.mLLMoreUser.setVisibility(View.VISIBLE);
						// The activity's onClick handles ll_search_more_user.
						viewholder.mLLMoreUser.setOnClickListener(this);
					}
					break;
				}

			}
		} else {
			ViewHolder viewholder = initUserListView();
			// 没有用户搜索结果
			viewholder.mUseCountTip.setVisibility(View.GONE);
			viewholder.bv.setVisibility(View.GONE);
			viewholder.mLLMoreUser.setVisibility(View.GONE);
			if (PartyCount > 0 && TextUtils.isEmpty(mSearchTime)) {
				viewholder.mPartyCountTip.setVisibility(View.VISIBLE);
				mtvShowDate.setVisibility(View.GONE);
			} else {
				viewholder.mPartyCountTip.setVisibility(View.GONE);
				mtvShowDate.setVisibility(View.VISIBLE);
			}

			viewholder.mll_user.setVisibility(View.GONE);
		}

		// Must run after the headers are built, because it reads the tip from the last header.
		updateCountTip(PartyCount);

	}

	/**
	 * Views of one inflated search_user_item header, stored as that view's tag so updateCountTip
	 * can find them again.
	 */
	private static class ViewHolder {
		LinearLayout mUseCountTip;
		TextView mTvUserCount;
		LinearLayout mLLMoreUser;
		LinearLayout mll_user;
		View bv;
		LinearLayout mPartyCountTip;
		TextView mTvPartyCount;
		TextView mTvUserNickname;
		ImageView mUserAvatar;
	}

	/**
	 * Every call adds a header to headerViewList and to the ListView as non-selectable, so
	 * headerViewList must already exist; clearHeaderView undoes both.
	 */
	private ViewHolder initUserListView() {
		ViewHolder viewholder = new ViewHolder();

		View view = LinearLayout.inflate(mContext,
				R.layout.search_user_item, null);
		viewholder.mUseCountTip = (LinearLayout) view
				.findViewById(R.id.use_layout_count_tip);
		viewholder.mTvUserCount = (TextView) view
				.findViewById(R.id.tv_use_count);

		viewholder.mLLMoreUser = (LinearLayout) view
				.findViewById(R.id.ll_search_more_user);

		viewholder.mll_user = (LinearLayout) view.findViewById(R.id.mll_user);
		viewholder.bv = view.findViewById(R.id.v_bottom);

		viewholder.mPartyCountTip = (LinearLayout) view
				.findViewById(R.id.layout_count_tip);
		viewholder.mTvPartyCount = (TextView) view.findViewById(R.id.tv_count);
		viewholder.mTvUserNickname = (TextView) view
				.findViewById(R.id.tv_user_nickname);
		viewholder.mUserAvatar = (ImageView) view
				.findViewById(R.id.user_avatar);
		view.setTag(viewholder);
		headerViewList.add(view);
		mListView.addHeaderView(view, null, false);
		return viewholder;
	}

	/**
	 * Adapter callback for a play tap, passing the row's animated view, its loading spinner and
	 * its list position.
	 */
	@Override
	public void playAudioListener(View animView, ProgressBar progress,
			int position) {
		setPlayViewAnim(animView, progress, position);
	}

	/**
	 * Called by the adapter, presumably when a video starts: stops audio and records the video row
	 * so doOnScroll can release it later.
	 */
	@Override
	public void releaseMusicPlay() {
		pauseAudio();
		/** 记录正在播放视频的位置 * */
		currentVideoPlayItemTop = ((MainPartyAdapter) mListAdapter)
				.getPlayingVideoPosition();
	}

	/**
	 * With no date, the count goes in the last header as "活动(n)" and the date label is hidden.
	 * With a date, the header tip is hidden and the label shows the date followed by "活动(n)". A
	 * count of 0 hides both.
	 */
	private void updateCountTip(int PartyCount) {
		if (headerViewList != null && headerViewList.size() > 0) {
			ViewHolder viewholder = (ViewHolder) headerViewList.get(
					headerViewList.size() - 1).getTag();
			if (PartyCount > 0) {

				if (TextUtils.isEmpty(mSearchTime)) {
					viewholder.mPartyCountTip.setVisibility(View.VISIBLE);
					mtvShowDate.setVisibility(View.GONE);
					viewholder.mTvPartyCount.setText("活动(" + PartyCount + ")");
				} else {
					viewholder.mPartyCountTip.setVisibility(View.GONE);
					mtvShowDate.setVisibility(View.VISIBLE);
					mtvShowDate.setText(mSearchTime + "活动(" + PartyCount + ")");
				}
			} else {
				viewholder.mPartyCountTip.setVisibility(View.GONE);
				mtvShowDate.setVisibility(View.GONE);
			}
		}
	}

	/**
	 * Removes each tracked header from the ListView, then empties the list; the list itself stays
	 * non-null.
	 */
	private void clearHeaderView() {
		if (headerViewList != null && headerViewList.size() > 0) {
			for (int i = 0; i < headerViewList.size(); i++) {
				mListView.removeHeaderView(headerViewList.get(i));

			}
			headerViewList.clear();
		}
	}

	/**
	 * The mSearchTime parameter shadows the field. A new PartyListReq drops the old page, date and
	 * server time, and resetting mCurrentMusicPlayPosition makes the next play tap start a fresh
	 * track.
	 */
	private void onKeywordClick(String keyword, String mSearchTime) {
		clearHeaderView();
		mSearchEmptyLayout.setVisibility(View.GONE);
		req = new PartyListReq();
		mCurrentMusicPlayPosition = -1;

		if (!TextUtils.isEmpty(keyword)) {
			mInputKeyword.setSelection(keyword.length());
			req.keyword = keyword;
			mInputKeyword.setText(keyword);
			// 记录关键字
			addHistoryItemToPreference(keyword);
		}

		if (!TextUtils.isEmpty(mSearchTime)) {
			req.calenderTime = mSearchTime;
			mtvShowDate.setVisibility(View.VISIBLE);
			mtvShowDate.setText(mSearchTime);
		}
		mPullToRefreshListView.setVisibility(View.VISIBLE);
		mListView.setVisibility(View.VISIBLE);

		// The list is cleared before startTask so stale rows never mix with the new search.
		// hideFilterPanel then hides the date label set above; the response handlers show it again
		// with the count.
		clearListData();
		startTask(false);
		hideFilterPanel();
		mEmptyView.getView().setVisibility(View.GONE);

	}

	/**
	 * origin 1 means the JSON came from the cache and 2 from the network; only network JSON is
	 * written back. The lists are replaced only when the response code reports success.
	 */
	private void initFilterData(String strJson, int original) {

		if (!TextUtils.isEmpty(strJson)) {
			PartyCategoryTagListModel model = FastJsonUtil.jsonToObject(
					strJson, PartyCategoryTagListModel.class);
			if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
				// 来源于网络请求时写入缓存
				if (original == 2) {
					AppLog.e("urlresponse", "活动搜索条件=" + strJson);
					DataCachePreference.getInstance(this).setPartySearch(
							strJson);
				}
				mKeywordList = model.getBody().getKeywordList();
				mPartyCategoryList = model.getBody().getCategoryList();
			}
		}
	}

	/**
	 * Row taps go to the listener set in initPartyList instead.
	 */
	@Override
	public void onItemClick(AdapterView<?> adapterView, View view,
			int position, long id) {

	}

	private void hideFilterPanel() {
		mSvFilterContainer.setVisibility(View.GONE);
		mtvShowDate.setVisibility(View.GONE);
	}

	/**
	 * 默认10条历史纪录
	 */
	private void addHistoryItemToPreference(String value) {
		mSearchHistoryMap = DataCachePreference.getInstance(mContext)
				.getPartySearchHistroy();
		if (mSearchHistoryMap == null) {
			mSearchHistoryMap = new LinkedHashMap<String, String>();
		}

		if (mSearchHistoryMap.containsKey(value)) {
			mSearchHistoryMap.remove(value);
		}

		mSearchHistoryMap.put(value, value);

		if (mSearchHistoryMap.size() > 10) {
			Iterator<String> iterator = mSearchHistoryMap.keySet().iterator();
			if (iterator.hasNext()) {
				String key = iterator.next();
				mSearchHistoryMap.remove(key);
			}
		}

		Gson gson = new GsonBuilder().create();
		String historyJson = gson.toJson(mSearchHistoryMap);
		DataCachePreference.getInstance(mContext).setPartySearchHistory(historyJson);
	}

	@Override
	public void onClick(View v) {
		// Back hides the keyboard before finishing. The more-users link searches users with the
		// current req.keyword. The search text and filter container fall to default and do nothing
		// here.
		switch (v.getId()) {
		case R.id.back:
			UIHelper.hideSoftInputMethod();
			AppManager.getAppManager().finishActivity(this);
			break;
		case R.id.ll_search_more_user:
			// 跳转到搜索用户的activity
			SearchUserActivity.goToThisActivity(mActivity, req.keyword);
			break;
		default:
			break;
		}
	}

	/**
	 * The hook this activity supplies to its base list class for loading a page.
	 */
	@Override
	protected void doGetData() {
		// 请求活动搜索数据
		doPartyListRequest();
	}

	/**
	 * 活动列表请求
	 */

	private void doPartyListRequest() {
		UIHelper.hideSoftInputMethod();
		String lat = LocationPerference.getInstance(
				JuFunApplication.getInstance())
				.getLatitude();
		String lng = LocationPerference.getInstance(
				JuFunApplication.getInstance())
				.getLongitude();
		int cityId = LocationPerference.getInstance(
				JuFunApplication.getInstance())
				.getCityId();
		req.longitude = lng;
		req.latitude = lat;
		req.cityId = cityId;
		req.pageNo = mLoadedPage;
		RequestApi.doSearchPartyList(
				Settings.generateRequestUrl("/party/search/list.do"),
				req, new JsonHttpResponseHandler() {
					// The loading dialog only appears for the first page of a new search while
					// online and not during pull-to-refresh.
					public void onStart() {
						super.onStart();
						if (ConnectityUtils.isNetworkConnected(mContext)
								&& mLastId == -1
								&& mLoadedPage == 1
								&& !mIsPullToRefreshing) {
							mNoNetworkLayout.setVisibility(View.GONE);
							showLoadingDilalog();
						}
					};

					// Headers are rebuilt on every successful page. A date search keeps UserCount
					// at -1, so only PartyCount decides emptiness. Example: a date search with 0
					// parties shows the empty layout and never calls onTaskComplete. Any exception
					// while building the user headers is printed, and the parties are still
					// handled.
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						dismissLoadingDialog();
						mNoNetworkLayout.setVisibility(View.GONE);
						mListView.setVisibility(View.VISIBLE);
						mPullToRefreshListView.setVisibility(View.VISIBLE);
						SearchPartyListModel res = FastJsonUtil.jsonToObject(
								response.toString(), SearchPartyListModel.class);
						if (StringUtils.isRepsonseSuccess(res.getResponseCode())) {
							req.pageNo++;

							if (res.getBody() != null) {
								req.t = res.getBody().getRequestDate();
								int PartyCount = res.getBody().getPartyCount();
								int UserCount = -1;
								if (TextUtils.isEmpty(req.calenderTime)) {
									// 用户搜索结果
									UserCount = res.getBody()
											.getSearchUserCount();
								}
								try {
									UserListComplete(res.getBody()
											.getSearchUserList(), UserCount,
											PartyCount);
								} catch (Exception e) {
									e.printStackTrace();
								}
								if (UserCount <= 0 && PartyCount <= 0) {
									mHaveHeaderView = false;
									mSearchEmptyLayout.setVisibility(View.VISIBLE);
								} else {
									mHaveHeaderView = true;
									mSearchEmptyLayout.setVisibility(View.GONE);
									onTaskComplete(res.getBody()
											.getPartyList());

								}

							}

						}

						// Keeps the cursor at the end of the search text after each response.
						CharSequence text = mInputKeyword.getText();
						if (!TextUtils.isEmpty(text)) {
							mInputKeyword.setSelection(text.length());
						}

					}

					// Only an offline failure swaps in the no-network layout; an online failure
					// just dismisses the dialog.
					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						dismissLoadingDialog();
						if (!ConnectityUtils.isNetworkConnected(mContext)) {
							mNoNetworkLayout.setVisibility(View.VISIBLE);
							mListView.setVisibility(View.GONE);
							mSearchEmptyLayout.setVisibility(View.GONE);
						}
					}
				});
	}

	/** 播放音频动画效果 **/
	private int mCurrentMusicPlayPosition = -1;
	private View mCurrentPlayView = null; // 条目上正在播放
	/**
	 * True from STATE_READY until buffering, end, error or pauseAudio.
	 */
	private boolean playing = false;

	private ExoPlayer exoPlayer;

	/**
	 * Creates a new one-renderer player on each call and starts at playerPosition, so a resumed
	 * track continues where it stopped. Callers must release the previous player first, as
	 * setPlayViewAnim does. It relies on setPlayViewAnim having already set mCurrentPlayView and
	 * mMusicPlayAnim, which STATE_READY uses.
	 */
	private void playAudio(String musicUrl, final ProgressBar progress) {

		if (TextUtils.isEmpty(musicUrl)) {
			ToastManager.showToast("音频资源已失效");
		} else {

			exoPlayer = ExoPlayer.Factory.newInstance(1);

			Uri uri;
			if (TextUtils.isEmpty(musicUrl)) {
				uri = Uri.parse("http://96.ierge.cn/12/181/362215.mp3");
			} else {
				uri = Uri.parse(musicUrl);
			}
			FrameworkSampleSource sampleSource = new FrameworkSampleSource(
					mContext, uri, null);
			MediaCodecAudioTrackRenderer audioRenderer = new MediaCodecAudioTrackRenderer(
					sampleSource, null, true);


			exoPlayer.prepare(audioRenderer);
			exoPlayer.seekTo(playerPosition);
			exoPlayer.setPlayWhenReady(true);

			exoPlayer.addListener(new ExoPlayer.Listener() {

				@Override
				public void onPlayerStateChanged(boolean playWhenReady,
						int playbackState) {

					// Buffering shows the spinner and stops the rotation. Ready hides the spinner,
					// starts the rotation and releases any playing video, so audio and video never
					// run together. End and error reset the spinner and the flag.
					switch (playbackState) {
					case ExoPlayer.STATE_BUFFERING:
						/** 音频加载中 **/
						if (progress != null) {
							progress.setVisibility(View.VISIBLE);
						}
						if (playing && mCurrentPlayView != null) {
							mCurrentPlayView.clearAnimation();
						}
						playing = false;
						break;
					case ExoPlayer.STATE_ENDED:
						/** 音频加载结束 **/
						if (progress != null) {
							progress.setVisibility(View.GONE);
						}
						if (playing && mCurrentPlayView != null) {
							mCurrentPlayView.clearAnimation();
						}
						playing = false;
						break;
					case ExoPlayer.STATE_READY:
						/** 音频播放 **/
						if (progress != null) {
							progress.setVisibility(View.GONE);
						}
						playing = true;
						mCurrentPlayView.startAnimation(mMusicPlayAnim);
						// 释放视频播放
						((MainPartyAdapter) mListAdapter).releasePlayVideo();
						break;
					default:
						break;
					}

				}

				@Override
				public void onPlayWhenReadyCommitted() {

				}

				@Override
				public void onPlayerError(ExoPlaybackException error) {
					ToastManager.showToast("音频资源已失效");
					if (progress != null) {
						progress.setVisibility(View.GONE);
					}
					if (playing && mCurrentPlayView != null) {
						mCurrentPlayView.clearAnimation();
					}
					playing = false;
				}
			});

		}

	}

	/**
	 * Saves the offset before releasing so a later replay of the same track can seek back to it.
	 * The released player stays referenced, and playing is cleared only when a player existed.
	 */
	private void pauseAudio() {

		if (mCurrentPlayView != null) {
			mCurrentPlayView.clearAnimation();
		}
		if (exoPlayer != null) {
			playerPosition = exoPlayer.getCurrentPosition();
			exoPlayer.release();
			playing = false;
		}

	}

	private String mMusicUrl = null;

	/**
	 * A tap on a new position stops the old track, loads the rotate animation once, looks up the
	 * party at that index, logs a play click, resets the offset and plays the template's music. A
	 * tap on the same position toggles instead. Example: tap row 2 and it plays from 0; tap again
	 * after 30 s and it pauses at 30000 ms; tap again and it resumes there.
	 */
	private void setPlayViewAnim(View view, ProgressBar progress, int position) {
		if (position >= 0 && view != null) {
			if (playing && mCurrentPlayView != null) {
				mCurrentPlayView.clearAnimation();
			}
			if (mCurrentMusicPlayPosition != position) {
				pauseAudio();
				mCurrentMusicPlayPosition = position;
				mCurrentPlayView = view;
				if (mMusicPlayAnim == null) {
					mMusicPlayAnim = AnimationUtils.loadAnimation(mContext,
							R.anim.music_play_rotate);
					LinearInterpolator linearInterpolator = new LinearInterpolator();
					mMusicPlayAnim.setInterpolator(linearInterpolator);
				}
				if (mListAdapter.getList() != null) {
					AppPartyPlain appPartyPlain = (AppPartyPlain) mListAdapter
							.getList().get(mCurrentMusicPlayPosition);

					mMusicUrl = null;
					if (appPartyPlain.getApptemplate() != null) {
						RequestClientApi.doPlayClickRequest(appPartyPlain.getId(),
								appPartyPlain.getName(), appPartyPlain
										.getApptemplate().getId(), 1, 1);
						mMusicUrl = appPartyPlain.getApptemplate().getMusicUrl();
					}
					playerPosition = 0;
					playAudio(mMusicUrl, progress);
				}
			} else {
				if (playing) {
					pauseAudio();
				} else {
					if (mCurrentPlayView != null) {
						mCurrentPlayView.clearAnimation();
					}
					if (exoPlayer != null) {
						playerPosition = exoPlayer.getCurrentPosition();
						exoPlayer.release();
					}
					playAudio(mMusicUrl, progress);
				}
			}
		}
	}

	/**
	 * Stops audio and video whenever the activity leaves the foreground.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		pauseAudio();
		if (mListAdapter != null) {
			((MainPartyAdapter) mListAdapter).releasePlayVideo();
		}

	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		pauseAudio();
		if (mListAdapter != null) {
			((MainPartyAdapter) mListAdapter).releasePlayVideo();
		}

	}

	/**
	 * Sets the search-empty image on the shared empty view before returning it.
	 */
	@Override
	protected ViewGroup getEmptyView() {
		mEmptyView.setImageResource(R.drawable.msg_serch_empty);
		return mEmptyView.getView();
	}

	@Override
	protected String getPageName() {
		return "搜索结果展示页";
	}

	/**
	 * Opens the page with no search extras, so neither search runs automatically.
	 */
	public static void goToThisActivity(Activity activity) {
		Intent intent = new Intent();
		intent.setClass(activity, PartySearchResultActivity.class);
		activity.startActivity(intent);
	}

	/**
	 * Either extra may be null; onCreate only runs the search for the ones that are non-empty.
	 */
	public static void goToThisActivity(Activity activity, String searchKey,
			String searchTime) {
		Intent intent = new Intent();
		intent.putExtra("searchKey", searchKey);
		intent.putExtra("searchTime", searchTime);
		intent.setClass(activity, PartySearchResultActivity.class);
		activity.startActivity(intent);
	}

}
