/*
 * Shows a user's profile page: a header with background, avatar, name, sex and age, follow and fan
 * counts, and a two-tab pager whose list scrolling slides the header up. onCreate builds the UI
 * only when someone is logged in or the caller passed the "userInfo" tag; otherwise it opens the
 * login screen and finishes. Every onResume checks the network and calls loadUserData, which
 * stores the user, counters and follow flag in fields and then calls updateUI to render them. The
 * follow, report and image-upload actions each send a request; on success they either reload the
 * profile or set the image views directly. The first tab's fragment sends row counts back through
 * mHandler, which writes them into the tab title.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.util.SparseArrayCompat;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseFragmentActivity;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.AppUserCounter;
import com.galvaro.jufun.common.model.AppUserInfo;
import com.galvaro.jufun.common.model.AppUserPhoto;
import com.galvaro.jufun.common.model.UserBgModel;
import com.galvaro.jufun.common.model.UserInfoModel;
import com.galvaro.jufun.common.model.UserUploadFaceModel;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.request.UploadRequest;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.BaseTypeValueUtils;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.FileUtils;
import com.galvaro.jufun.common.util.ImageUtils;
import com.galvaro.jufun.common.util.PhotoUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.ActionSheet;
import com.galvaro.jufun.common.view.PagerSlidingTabStrip;
import com.galvaro.jufun.common.view.ScrollTabHolder;
import com.galvaro.jufun.common.view.ScrollTabHolderFragment;
import com.galvaro.jufun.common.view.TitleView;
import com.galvaro.jufun.ui.VerifyLoginActivity;
import com.galvaro.jufun.ui.message.ChatActivity;
import com.nineoldandroids.view.ViewHelper;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * 用户主页
 * */
public class HomePageActivity extends BaseFragmentActivity implements
		ScrollTabHolder, ViewPager.OnPageChangeListener {

	private static final String TAG = HomePageActivity.class.getSimpleName();

	/**
	 * Opens the page for the given user id, sent as the "uid" extra that initData reads into
	 * profId; with no "key_index" extra the pager starts on tab 0.
	 */
	public static void goToThisActivity(Activity activity, int uid) {
		Intent intent = new Intent();
		intent.setClass(activity, HomePageActivity.class);
		intent.putExtra("uid", uid);
		activity.startActivity(intent);
	}

	/**
	 * Also passes a tag; onCreate lets a caller with no logged-in user through only when this tag
	 * equals "userInfo".
	 */
	public static void goToThisActivity(Activity activity, int uid, String tag) {
		Intent intent = new Intent();
		intent.setClass(activity, HomePageActivity.class);
		intent.putExtra("uid", uid);
		intent.putExtra("intent_extra_tag", tag);
		activity.startActivity(intent);
	}

	/**
	 * Same as the first variant, but accepts any Context as the starting point.
	 */
	public static void goToThisActivity(Context activity, int uid) {
		Intent intent = new Intent();
		intent.setClass(activity, HomePageActivity.class);
		intent.putExtra("uid", uid);
		activity.startActivity(intent);
	}

	/**
	 * page goes into "key_index", which initData hands to setCurrentItem; the adapter has two
	 * titles, so 0 and 1 are the meaningful values.
	 */
	public static void goToThisActivity(Activity activity, int uid, int page) {
		Intent intent = new Intent();
		intent.setClass(activity, HomePageActivity.class);
		intent.putExtra("uid", uid);
		intent.putExtra("key_index", page);
		activity.startActivity(intent);
	}

	/**
	 * Starts the page for a result; the back button in onClick returns RESULT_OK with
	 * mFollowStateChanged under "intent_extra_tag".
	 */
	public static void goToThisActivityForResult(Activity activity,
			int requestCode, int uid) {
		Intent intent = new Intent();
		intent.setClass(activity, HomePageActivity.class);
		intent.putExtra("uid", uid);
		activity.startActivityForResult(intent, requestCode);
	}

	private View mHeader;
	private ImageView ivBg;
	private ImageView headerLogo;
	private TextView tvTitle;
	private TextView tvAge, tvFansNum, tvGuanzhuNum, tvGuanzhu, tvSiLiao,
			tvDuoJuNo;

	/**
	 * Full header height in pixels; getScrollY adds it once the list has scrolled past its first
	 * row.
	 */
	private int mHeaderHeight;
	private int mMinHeaderHeight;
	/**
	 * Negative of the minimum header height, used as the floor for the header's translationY, so
	 * the header slides up by at most that many pixels.
	 */
	private int mMinHeaderTranslation;

	private PagerSlidingTabStrip mPagerSlidingTabStrip;
	private ViewPager mViewPager;
	private PagerAdapter mPagerAdapter;

	/**
	 * 1 means the background image and 2 means the avatar; set by showActionSheet and read by
	 * doFileUpload after a picked image comes back.
	 */
	private int mAction; // 头像或头背景
	private boolean isMe = false;

	private ImageView mImgSex;
	private TitleView titlebar;

	/**
	 * profId is the id of the user being shown, and uId is the logged-in user's id; both go into
	 * follow and unfollow requests.
	 */
	private int profId;
	private int uId;
	// 1表示已关注，0表示未关注
	private int hasFollow;
	private AppUserInfo user;

	private View tipCompleteProfile;
	/**
	 * Stays true only until the first profile request starts, so the loading dialog appears once;
	 * later reloads after resume or follow changes run without it.
	 */
	private boolean isLoading = true;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_home_page);
		String formTag = getIntent().getStringExtra("intent_extra_tag");
		// Either a logged-in user or the "userInfo" tag is enough to build the page; otherwise the
		// login screen gets HOME_PAGE_TAG and this activity finishes.
		if (UserPreferences.getInstance(mContext).getUserId() > 0
				|| (!TextUtils.isEmpty(formTag) && formTag
						.equals("userInfo"))) {
			ensuerUi();
		} else {
			VerifyLoginActivity.goToThisActivity(mActivity, ConstantDef.HOME_PAGE_TAG);
			AppManager.getAppManager().finishActivity(mActivity);
		}

		TypefaceHelper.typeface(mActivity);
	}

	private void ensuerUi() {
		initView();
		initData();
	}

	private void initView() {
		tipCompleteProfile = findViewById(R.id.tv_tip_complete_profile);
		headerLogo = (ImageView) findViewById(R.id.header_logo);
		ivBg = (ImageView) findViewById(R.id.iv_header_bg);
		mHeader = findViewById(R.id.header);
		tvTitle = (TextView) findViewById(R.id.tv_title);
		tvAge = (TextView) findViewById(R.id.tv_age);
		tvFansNum = (TextView) findViewById(R.id.tvFansNum);
		tvGuanzhuNum = (TextView) findViewById(R.id.tvGuanzhuNum);
		tvGuanzhu = (TextView) findViewById(R.id.tvGuanzhu);
		titlebar = (TitleView) findViewById(R.id.titlebar);
		tvSiLiao = (TextView) findViewById(R.id.tvSiLiao);
		tvDuoJuNo = (TextView) findViewById(R.id.tv_djno);

		mImgSex = (ImageView) findViewById(R.id.sex);
		mHeaderHeight = getResources().getDimensionPixelSize(
				R.dimen.height_home_header);
		mMinHeaderHeight = getResources().getDimensionPixelSize(
				R.dimen.min_header_height);
		// Example: if min_header_height is 48px, the floor is -48, so the header never moves more
		// than 48px above its resting place.
		mMinHeaderTranslation = -mMinHeaderHeight;
		mPagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.tabs);
		mViewPager = (ViewPager) findViewById(R.id.pager);
		// A limit of 3 with only two tabs keeps both fragments alive, so both remain in the
		// scroll-holder cache that onPageSelected reads.
		mViewPager.setOffscreenPageLimit(3);
		mPagerAdapter = new PagerAdapter(getSupportFragmentManager());
		// Registers this activity as every fragment's ScrollTabHolder so that list scrolls come
		// back through onScroll.
		mPagerAdapter.setTabHolderScrollingContent(this);
		mViewPager.setAdapter(mPagerAdapter);
		mPagerSlidingTabStrip.setViewPager(mViewPager);
		// Page changes go through the tab strip, which forwards them to onPageSelected here.
		mPagerSlidingTabStrip.setOnPageChangeListener(this);
		ivMore = (TextView) findViewById(R.id.iv_more);
	}

	private TextView ivMore;
	private int index;

	private void initData() {
		// Defaults to tab 0 when the caller gave no "key_index".
		index = getIntent().getIntExtra("key_index", 0);
		mViewPager.setCurrentItem(index);

		profId = getIntent().getIntExtra("uid", 0);
		if (profId > 0) {
			profId = profId;
		}

		// uId keeps its default of 0 when nobody is logged in, so in that case isMe is true only
		// for a profId of 0.
		int userId = UserPreferences.getInstance(mContext).getUserId();
		if (userId > 0) {
			uId = userId;
		}

		isMe = profId == uId ? true : false;
		// On your own profile the more button becomes an edit label; on other profiles it gets the
		// report icon background.
		if (isMe) {
			ivMore.setText("编辑个人信息");
		} else {
			ivMore.setBackgroundResource(R.drawable.home_page_inform);
		}

	}

	@Override
	protected void onResume() {
		super.onResume();
		// Refetching on each resume makes edits made on other screens, such as settings, appear on
		// return.
		doRetryAction();
		// The enter call here and the leave call in onPause use the same arguments, so each
		// visible period is bracketed.
		doUserStayInto("8", 0);
	}

	@Override
	protected void onPause() {
		super.onPause();
		doUserStayLeave("8", 0);
	}

	@Override
	protected void doRetryAction() {
		super.doRetryAction();
		// Offline: show the title bar with a working back button, hide the header and show the
		// no-network view. Online: hide the title bar, show the header and fetch the profile.
		if (!ConnectityUtils.isNetworkConnected(this)) {
			ToastManager.showToastLong("网络断开连接，请检查一下网络设置");
			titlebar.setVisibility(View.VISIBLE);
			setLButtonOnClickListener(finishActivityClickListener);
			mHeader.setVisibility(View.GONE);
			setNoNetworkView();
		} else {
			titlebar.setVisibility(View.GONE);
			mHeader.setVisibility(View.VISIBLE);
			loadUserData(profId);
		}
	}

	/**
	 * Created on the UI thread, so messages from the tab fragments are handled there. Message 0
	 * carries a row count in arg1; for example, arg1 = 5 rewrites tab 0's title with "(5)"
	 * appended and redraws the strip.
	 */
	private Handler mHandler = new Handler() {
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			int what = msg.what;
			if (what == 0) {
				int rows = msg.arg1;
				mPagerAdapter.TITLES[0] = "活动"
						+ "(" + rows + ")";
				mPagerSlidingTabStrip.notifyDataSetChanged();
			}
		}
	};

	@Override
	public void adjustScroll(int scrollHeight) {

	}

	@Override
	public void onPageScrollStateChanged(int arg0) {

	}

	@Override
	public void onPageScrolled(int arg0, float arg1, int arg2) {

	}

	/**
	 * Tells the newly shown tab how much of the header is still visible, so its list lines up
	 * under it. Example: header height 300 and translationY -48 give adjustScroll(252). valueAt
	 * indexes the sparse array in key order, which matches position when both tabs are cached.
	 */
	@Override
	public void onPageSelected(int position) {
		SparseArrayCompat<ScrollTabHolder> scrollTabHolders = mPagerAdapter
				.getScrollTabHolders();
		ScrollTabHolder currentHolder = scrollTabHolders.valueAt(position);

		if (mHeader != null && currentHolder != null) {
			currentHolder.adjustScroll((int) (mHeader.getHeight() + ViewHelper
					.getTranslationY(mHeader)));
		}
	}

	@Override
	public void onScroll(AbsListView view, int firstVisibleItem,
			int visibleItemCount, int totalItemCount, int pagePosition) {
		// Both fragments stay alive and can report scrolls, so only the visible tab moves the
		// header.
		if (mViewPager.getCurrentItem() == pagePosition) {
			int scrollY = getScrollY(view);
			// Example: scrollY 30 gives translationY -30; scrollY 200 with a floor of -48 is
			// clamped to -48.
			ViewHelper.setTranslationY(mHeader,
					Math.max(-scrollY, mMinHeaderTranslation));
		}
	}

	@Override
	public void onScrollChanged(int l, int t, int oldl, int oldt) {

	}

	public void resetScroll() {
		ViewHelper.setTranslationY(mHeader, Math.max(0, mMinHeaderTranslation));
	}

	/**
	 * Estimates the scrolled distance by assuming every row is as tall as the first visible child.
	 * Example: first visible position 2, top -10, row height 100, header 300 gives 10 + 200 + 300
	 * = 510. At position 0 with top -40 it gives 40, with no header added. An empty list gives 0.
	 */
	public int getScrollY(AbsListView view) {
		View c = view.getChildAt(0);
		if (c == null) {
			return 0;
		}

		int firstVisiblePosition = view.getFirstVisiblePosition();
		int top = c.getTop();

		int headerHeight = 0;
		if (firstVisiblePosition >= 1) {
			headerHeight = mHeaderHeight;
		}

		return -top + firstVisiblePosition * c.getHeight() + headerHeight;
	}

	// 加载数据
	private void loadUserData(int userId) {
		// The dialog shown in onStart is dismissed on both success and failure.
		RequestApi.userProfile(
				Settings.generateRequestUrl("/user/select_user_info.do"),
				userId, new JsonHttpResponseHandler() {

					@Override
					public void onStart() {
						super.onStart();
						if (isLoading) {
							showLoadingDilalog();
						}
						isLoading = false;
					}

					@Override
					public void onFailure(int statusCode, Header[] headers,
							Throwable throwable, JSONObject errorResponse) {
						super.onFailure(statusCode, headers, throwable,
								errorResponse);
						dismissLoadingDialog();
						// A failure while still connected only closes the dialog; a failure while
						// offline shows the title bar and the no-network view.
						if (!ConnectityUtils
								.isNetworkConnected(HomePageActivity.this.mContext)) {
							titlebar.setVisibility(View.VISIBLE);
							setNoNetworkView();
						}
					}
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						dismissLoadingDialog();
						titlebar.setVisibility(View.GONE);
						// A success code stores the user, the two counters and the follow flag,
						// then renders them; any other code shows the server's message instead.
						UserInfoModel model = FastJsonUtil.jsonToObject(
								response.toString(), UserInfoModel.class);
						if (StringUtils.isRepsonseSuccess(model
								.getResponseCode())) {
							user = model.getBody().getUserInfo();

							AppUserCounter userCounter = model.getBody()
									.getUserInfo().getAppUserCounter();
							followMeCount = userCounter.getFansNumber();
							myFollowCount = userCounter.getAttentionNumber();

							hasFollow = model.getBody().getIsAttention();

							updateUI();
						} else {
							ToastManager.showToast(model.getResponseMsg());
						}
					}
				});
	}

	private int followMeCount;
	private int myFollowCount;

	/**
	 * The whole update runs inside try/catch, so an exception stops the remaining view updates,
	 * for example Integer.valueOf on a non-numeric sex.
	 */
	private void updateUI() {
		try {

			if (user != null) {

				String bg = user.getBgUrl();

				// The image suffix requests a width equal to the screen width and a height of 750;
				// the same suffix is used for the actual load below.
				AppLog.i("me bg url= "
						+ bg
						+ QiNiuImageUrlDef.getQINiuImageUrl(0,
								DisplayUtils.getScreenWidth(mContext),
								new Double(750)
										.intValue()));

				// An empty background URL leaves whatever ivBg already shows.
				if (!TextUtils.isEmpty(bg)) {
					ImageLoader
							.getInstance()
							.displayImage(
									bg
											+ QiNiuImageUrlDef
													.getQINiuImageUrl(
															0,
															DisplayUtils
																	.getScreenWidth(mContext),
															new Double(750)
																	.intValue()
													), ivBg,
									UIHelper.buildDisplaySimpleImageOptions(
											R.drawable.pic_load_error, true));
				}
				String avatar = user.getFaceUrl();
				AppLog.i("me avatar url= "
						+ avatar
						+ QiNiuImageUrlDef.getQINiuImageUrl(0,
								new Double(240).intValue(), new Double(240).intValue()));
				// The avatar always loads with a 240 by 240 suffix, and headpic_default serves as
				// the placeholder and error image.
				ImageLoader
						.getInstance()
						.displayImage(
								avatar
										+ QiNiuImageUrlDef
												.getQINiuImageUrl(
														0,
														new Double(240).intValue(),
														new Double(240).intValue()
												),
								headerLogo,
								UIHelper.buildDisplaySimpleImageOptions(
										R.drawable.headpic_default, true));

				String username = user.getNickName();
				int sex = Integer.valueOf(user.getSex());
				String birth = user.getBirthday();

				String title = "";
				if (username != null && !username.equals("")) {
					title = title + username;
				}

				// The title is set only for a non-empty nickname; otherwise the text already in
				// tvTitle stays.
				if (!title.equals("")) {
					tvTitle.setText(title);
				}
				// For sex 1 the icon is changed only when ages is empty; for any other value, one
				// of two icons is chosen by whether ages is empty.
				if (sex == 1) {

					if (TextUtils.isEmpty(user.getAges())) {
						mImgSex.setImageResource(R.drawable.man_join_new2);
					}

				} else {
					if (TextUtils.isEmpty(user.getAges())) {
						mImgSex.setImageResource(R.drawable.male_join_new2);
					} else {
						mImgSex.setImageResource(R.drawable.male_join_new);
					}
				}
				if (TextUtils.isEmpty(user.getAges())) {
					tvAge.setText("");
				} else {
					tvAge.setText(user.getAges());
				}

				if (isMe) {
				}

				// The follow and chat buttons appear only on other users' profiles, and the follow
				// button is then styled from hasFollow.
				if (!isMe) {
					tvGuanzhu.setVisibility(View.VISIBLE);
					tvSiLiao.setVisibility(View.VISIBLE);
					updataAttentionUI();
				}

				String duojuNo = user.getDuojuNo();
				if (TextUtils.isEmpty(duojuNo)) {
					tvDuoJuNo.setText("多聚号: " + "未设置");
				} else {
					tvDuoJuNo.setText("多聚号: " + duojuNo);
				}

				// Counts come from the last successful loadUserData, so they change after a follow
				// toggle triggers a reload.
				tvGuanzhuNum.setText("关注: " + myFollowCount);
				tvFansNum.setText("粉丝: " + followMeCount);
				tvGuanzhu.setOnClickListener(clickListener);
				tvSiLiao.setOnClickListener(clickListener);

			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	View.OnClickListener clickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			switch (v.getId()) {
			// This listener is attached only in updateUI after user is set. ifLogin(null) must
			// pass before the chat opens with the user's nickname, id as a string, and avatar.
			case R.id.tvSiLiao:
				try {
					if (ifLogin(null)) {
						// 进入聊天界面
						ChatActivity.gotoThisActivity(mActivity,
								user.getNickName(),
								String.valueOf(user.getId()),
								user.getFaceUrl(), 1);

					}
				} catch (Exception e) {
					e.printStackTrace();
				}
				break;
			case R.id.tvGuanzhu:
				if (ifLogin(null)) {
					// Any follow tap by a logged-in user sets this to 1, and the back button
					// returns it to the caller.
					mFollowStateChanged = 1;
					// 0 sends a follow request and 1 sends an unfollow request; any other value
					// does nothing. The request's success reloads the profile, which refreshes
					// hasFollow and the button.
					if (hasFollow == 0) {
						attentionUser();
					} else if (hasFollow == 1) {
						cancelAttentionUser();
					}
				}
				break;

			default:
				break;
			}
		}
	};

	private void updataAttentionUI() {
		// 0 gives the "follow" style with right-aligned white text; 1 gives the followed style
		// with centered grey text; other values leave the button as it is.
		if (hasFollow == 0) {
			tvGuanzhu.setBackgroundResource(R.drawable.btn_attention);
			tvGuanzhu.setGravity(Gravity.CENTER_VERTICAL | Gravity.RIGHT);
			float leftWidth = getResources().getDimension(
					R.dimen.text_padding_right);
			tvGuanzhu.setTextColor(getResources().getColor(R.color.white));
		} else if (hasFollow == 1) {
			tvGuanzhu.setBackgroundResource(R.drawable.btn_attention_ok);
			tvGuanzhu.setGravity(Gravity.CENTER);
			tvGuanzhu.setTextColor(getResources().getColor(R.color.font_gray));
		}
	}

	/**
	 * Shows the complete-your-profile tip when any of avatar, nickname, birthday or WeChat number
	 * is null or empty; it only ever shows the tip and never hides it, and user must be non-null.
	 */
	private void checkComplete() {
		boolean isNotComplete = false;
		if (user.getFaceUrl() == null || user.getFaceUrl().equals("")) {
			isNotComplete = true;
		}
		if (user.getNickName() == null || user.getNickName().equals("")) {
			isNotComplete = true;
		}
		if (user.getBirthday() == null || user.getBirthday().equals("")) {
			isNotComplete = true;
		}
		if (user.getWeixinNo() == null || user.getWeixinNo().equals("")) {
			isNotComplete = true;
		}

		if (isNotComplete) {
			tipCompleteProfile.setVisibility(View.VISIBLE);
		}
	}

	private int mFollowStateChanged;

	/**
	 * Dispatches clicks on the header, back, more and counter views by view id.
	 */
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.iv_header_bg:
			// Only the profile owner can change the background; action 1 later routes the upload
			// to changeUserBg.
			if (isMe) {
				showActionSheet(1);
			}
			break;
		case R.id.header_logo:
			// The owner gets the upload sheet with action 2; others see the avatar alone in the
			// photo viewer, and only when the avatar URL is non-empty.
			if (isMe) {
				showActionSheet(2);
			} else {
				if (user != null) {
					ArrayList<AppUserPhoto> tmp = new ArrayList<AppUserPhoto>();
					AppUserPhoto p = new AppUserPhoto();
					String purl = user.getFaceUrl();

					if (purl != null && !purl.equals("")) {
						p.setImgUrl(purl);
						tmp.add(p);
						AblumPhotoViewActivity.goToThisActivityResult(this,
								tmp, 0, false);
					}
				}

			}
			break;

		case R.id.iv_back:
			// Returns RESULT_OK with the follow-change flag, so a caller that used
			// goToThisActivityForResult can tell whether a follow was toggled.
			Intent it = new Intent();
			it.putExtra("intent_extra_tag", mFollowStateChanged);
			setResult(Activity.RESULT_OK, it);
			AppManager.getAppManager().finishActivity(mActivity);
			break;
		case R.id.iv_more:

			if (ifLogin(null)) {
				// Other users' profiles open the report sheet; your own opens personal settings
				// for a result with REQUEST_CODE_HOME_PAGE, which onActivityResult handles.
				if (!isMe) {
					showInform();
				} else {
					PersonalSettingActivityV2
							.goToThisActivityForResult(
									mActivity,
									isMe,
									0,
									1,
									ConstantDef.REQUEST_CODE_HOME_PAGE);
				}
			}
			break;
		// Both counters open the follow list for the shown user, profId, not for the logged-in
		// user; the constant chooses follows or fans.
		case R.id.tvGuanzhuNum:
			MyFollowActivity.goToThisActivity(mActivity, profId,
					MyFollowActivity.MY_FOLLOW);
			break;
		case R.id.tvFansNum:
			MyFollowActivity.goToThisActivity(mActivity, profId,
					MyFollowActivity.MY_FANS);
			break;
		default:
			break;
		}
	}

	private void attentionUser() {
		// Sends the logged-in id and the shown id; success shows a toast and reloads the profile.
		// Only onSuccess is overridden.
		RequestApi.userFollow(Settings
				.generateRequestUrl("/party/attention_user.do"),
				uId, profId, new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						ToastManager.showToast("已关注");
						loadUserData(profId);

					}

				});
	}

	private void cancelAttentionUser() {
		// Mirror of attentionUser on the cancel endpoint, with the same reload on success.
		RequestApi.cancelUserFollow(
				Settings.generateRequestUrl("/party/cancel_attention.do"),
				uId, profId, new JsonHttpResponseHandler() {

					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						super.onSuccess(statusCode, headers, response);
						ToastManager.showToast("已取消");
						loadUserData(profId);

					}

				});
	}

	// ************举报相关**************

	private void openInform() {

		// The reason list comes from BaseTypeValueUtils, and the type sent is index + 1; for
		// example, the third option (index 2) reports type 3.
		final String[] attr = BaseTypeValueUtils.getPartyReport();

		setTheme(R.style.ActionSheetStyleIOS7);

		ActionSheet
				.createBuilder(this, this.getSupportFragmentManager())
				.setCancelButtonTitle("取消")
				.setOtherButtonTitles(attr)
				.setCancelableOnTouchOutside(true)
				.setListener(
						new ActionSheet.ActionSheetListener() {

							@Override
							public void onOtherButtonClick(
									ActionSheet actionSheet, int index) {
								String s = attr[index];
								doInform(index + 1);
							}

							@Override
							public void onDismiss(ActionSheet actionSheet,
									boolean isCancel) {

							}
						}).show();

	}

	/**
	 * First step of reporting: a one-option sheet whose only button opens the reason list in
	 * openInform.
	 */
	private void showInform() {
		String[] attr = getResources().getStringArray(R.array.inform);

		setTheme(R.style.ActionSheetStyleIOS7);

		ActionSheet
				.createBuilder(this, this.getSupportFragmentManager())
				.setCancelButtonTitle("取消")
				.setOtherButtonTitles("举报")
				.setCancelableOnTouchOutside(true)
				.setListener(
						new ActionSheet.ActionSheetListener() {

							@Override
							public void onOtherButtonClick(
									ActionSheet actionSheet, int index) {
								openInform();
							}

							@Override
							public void onDismiss(ActionSheet actionSheet,
									boolean isCancel) {

							}
						}).show();
	}

	private void doInform(int reprotTypeId) {

		// Reads the reporter id from preferences at call time. A null parsed model and a
		// non-success code both show the failure toast.
		int userId = UserPreferences.getInstance(mContext).getUserId();

		RequestApi.doUserInform(
				Settings.generateRequestUrl("/user/insert_user_report.do"),
				userId, profId, reprotTypeId, new JsonHttpResponseHandler() {
					@Override
					public void onSuccess(int statusCode, Header[] headers,
							JSONObject response) {
						BaseModel model = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);
						if (model != null && StringUtils.isRepsonseSuccess(model.getResponseCode())) {
							Toast.makeText(HomePageActivity.this, "举报成功",
									Toast.LENGTH_SHORT).show();
						} else {
							Toast.makeText(HomePageActivity.this, "举报失败",
									Toast.LENGTH_SHORT).show();
						}
					}
				});
	}

	// ************************************************
	// ************************图库上传************************
	// ************************************************

	public void showActionSheet(int action) {
		// Recorded before the sheet opens, so the later upload in doFileUpload knows whether the
		// chosen image is the background or the avatar.
		mAction = action;
		setTheme(R.style.ActionSheetStyleIOS7);

		ActionSheet
				.createBuilder(this, this.getSupportFragmentManager())
				.setCancelButtonTitle("取消")
				.setOtherButtonTitles("拍照", "从相册中选取")
				.setCancelableOnTouchOutside(true)
				.setListener(new ActionSheet.ActionSheetListener() {

					@Override
					public void onOtherButtonClick(ActionSheet actionSheet,
							int index) {

						switch (index) {
						default:
							break;
						}

					}

					@Override
					public void onDismiss(ActionSheet actionSheet,
							boolean isCancel) {
					}
				}).show();
	}

	/**
	 * Action 1 uploads a background and action 2 uploads an avatar; any other value uploads
	 * nothing.
	 */
	private void doFileUpload(String filePath) {
		if (mAction == 1) {
			changeUserBg(filePath);
		} else if (mAction == 2) {
			changeAvatar(filePath);
		}
	}

	/**
	 * Two steps: upload the file and get its key, then send that key to the background endpoint;
	 * on success the returned URL is shown in ivBg.
	 */
	private void changeUserBg(String path) {
		UploadRequest.doFileUpload(path, new UploadRequest.UploadCompleteCallback() {
			@Override
			public void onComplete(String key) {
				RequestApi.setUserHomeBackground(
						Settings.generateRequestUrl("/user/update_user_bg_url.do"),
						UserPreferences.getInstance(mContext).getUserId(), key,
						new JsonHttpResponseHandler() {
							@Override
							 public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
							 super.onFailure(statusCode, headers, throwable, errorResponse);
								removeLoadingEmptyView();
							 }

							 @Override
							 public void onStart() {
							 // The loading view opens when the second request starts and is
							 // removed on both failure and success.
							 super.onStart();
							 //开启加载框
								 setLoadingView("图片上传中");
							 }

							@Override
							public void onSuccess(int statusCode,
									Header[] headers, JSONObject response) {
								super.onSuccess(statusCode, headers, response);
								removeLoadingEmptyView();
								UserBgModel model = FastJsonUtil
										.jsonToObject(response.toString(),
												UserBgModel.class);
								if (StringUtils.isRepsonseSuccess(model
										.getResponseCode())) {
									ToastManager.showToast("上传成功");
									String picURl = model.getBody().getBgUrl();
									if (!TextUtils.isEmpty(picURl)) {
										ImageLoader
												.getInstance()
												.displayImage(
														picURl,
														ivBg,
														UIHelper.buildDisplayImageOptions(
																R.drawable.pic_load_error,
																true));
									}

								} else {
									ToastManager.showToast(model
											.getResponseMsg());
								}

							}
						});
			}
		});
	}

	/**
	 * An empty upload key stops before the second request. On success the new face URL is also
	 * saved in preferences, so it persists beyond this screen, and then shown in headerLogo.
	 */
	private void changeAvatar(String path) {
		UploadRequest.doFileUpload(path, new UploadRequest.UploadCompleteCallback() {
			@Override
			public void onComplete(String key) {
				if (TextUtils.isEmpty(key)) {
					return;
				}
				int mUserId = UserPreferences.getInstance(mContext).getUserId();
				RequestApi
						.uploadAvatar(
								Settings.generateRequestUrl("/user/update_user_face_url.do"),
								mUserId, key, new JsonHttpResponseHandler() {

									@Override
									public void onSuccess(int statusCode,
											Header[] headers,
											JSONObject response) {
										super.onSuccess(statusCode, headers,
												response);
										UserUploadFaceModel model = FastJsonUtil
												.jsonToObject(
														response.toString(),
														UserUploadFaceModel.class);
										if (StringUtils.isRepsonseSuccess(model
												.getResponseCode())) {
											ToastManager.showToast("上传头像成功");

											String picURl = model.getBody()
													.getFaceUrl();
											if (!TextUtils.isEmpty(model
													.getBody().getFaceUrl())) {
												UserPreferences
														.getInstance(mContext)
														.setUserAvatar(
																model.getBody()
																		.getFaceUrl());
												ImageLoader
														.getInstance()
														.displayImage(
																picURl,
																headerLogo,
																UIHelper.buildDisplayImageOptions(
																		R.drawable.pic_load_error,
																		true));
											}

										}
									}
								});

			}
		});

	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Canceled or failed results are ignored for every request code.
		if (resultCode != Activity.RESULT_OK) {
			return;
		}
		Uri uriGallery = null;
		Uri uriCamera = null;
		String ImagePath = null;
		switch (requestCode) {
		// 1000 is a gallery pick and 1001 a camera shot; both go to the crop screen, which returns
		// under 1002 with an "ImagePath" extra.
		case 1000:
			uriGallery = data.getData();
			ImageUtils.cropImage(mActivity, uriGallery);
			break;
		case 1001:
			uriCamera = FileUtils.getTempUri();
			ImageUtils.cropImage(mActivity, uriCamera);
			break;
		case 1002:
			if (data != null) {
				try {
					ImagePath = data
							.getStringExtra("ImagePath");
					if (!TextUtils.isEmpty(ImagePath)) {
						Uri photoUri = FileUtils.getTempUri(ImagePath);
						if (photoUri != null) {
							String path;
							// The cropped file is decoded with both bounds set to the screen
							// height, saved to storage, and uploaded to the target chosen by
							// mAction.
							Bitmap photo = PhotoUtils.createBitmap(
									photoUri.getPath(),
									DisplayUtils
											.getScreenHeight(mContext),
									DisplayUtils
											.getScreenHeight(mContext));

							path = PhotoUtils.savePhotoToSDCard(photo);
							doFileUpload(path);
						}

					}
				} catch (Exception e) {
					e.printStackTrace();
				}

			}
			break;

		// Returning from settings refreshes the sex icon and title from preferences. A sex of 0 or
		// less keeps the current icon; 1 picks one icon and any other positive value the other.
		case ConstantDef.REQUEST_CODE_HOME_PAGE:
			int sex = UserPreferences.getInstance(mContext).getUserSex();
			AppLog.i(TAG, "sex = " + sex);
			if (sex > 0) {
				if (sex == 1) {
					mImgSex.setImageResource(R.drawable.man_join);
				} else {
					mImgSex.setImageResource(R.drawable.male_join);
				}
			}
			String nickName = UserPreferences.getInstance(mContext)
					.getUserName();
			if (!TextUtils.isEmpty(nickName)) {
				tvTitle.setText(nickName);
			}
			break;
		}
	}

	/**
	 * The TITLES length sets the tab count, and each created fragment is cached by position in
	 * mScrollTabHolders, which onPageSelected reads.
	 */
	public class PagerAdapter extends FragmentPagerAdapter {

		/**
		 * Public and mutable, because mHandler rewrites entry 0 with the row count.
		 */
		public String TITLES[] = { "活动",
				"相册" };

		private ScrollTabHolder mListener;
		private SparseArrayCompat<ScrollTabHolder> mScrollTabHolders;

		public PagerAdapter(FragmentManager fm) {
			super(fm);
			mScrollTabHolders = new SparseArrayCompat<ScrollTabHolder>();
		}

		public void setTabHolderScrollingContent(ScrollTabHolder listener) {
			mListener = listener;
		}

		@Override
		public CharSequence getPageTitle(int position) {
			return TITLES[position];
		}

		@Override
		public int getCount() {
			return TITLES.length;
		}

		@Override
		public Fragment getItem(int position) {
			ScrollTabHolderFragment fragment = null;
			switch (position) {
			case 0:

				// Reuses the cached fragment for this position; a new one gets profId and
				// mHandler. The scroll holder is set again on every call.
				fragment = (ScrollTabHolderFragment) mScrollTabHolders.get(position);
				if (fragment == null) {
					fragment = HomePageJuListFragment.newInstance(position, profId);
					((HomePageJuListFragment)fragment).setHandler(mHandler);
					mScrollTabHolders.put(position, fragment);
				}
				if (mListener != null) {
					fragment.setScrollTabHolder(mListener);
				}

				break;
			case 1:
				fragment = (ScrollTabHolderFragment) mScrollTabHolders.get(position);
				if (fragment == null) {
					HomePagePhotoListFragment hpfrg = HomePagePhotoListFragment
							.newInstance(position, profId);
					hpfrg.setHandler(mHandler);
					fragment = hpfrg;
					mScrollTabHolders.put(position, fragment);
				}
				if (mListener != null) {
					fragment.setScrollTabHolder(mListener);
				}
				break;

			// With two titles the pager never asks for this position; it is reached only if TITLES
			// grows.
			default:
				fragment = (ScrollTabHolderFragment) HomePageInfoFragment
						.newInstance(position);
				mScrollTabHolders.put(position, fragment);
				if (mListener != null) {
					fragment.setScrollTabHolder(mListener);
				}
				break;
			}
			return fragment;
		}

		public SparseArrayCompat<ScrollTabHolder> getScrollTabHolders() {
			return mScrollTabHolders;
		}

	}
}
