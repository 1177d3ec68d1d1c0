/*
 * Shows one party's detail page and lets the user share it, favorite it, sign up, open the chat
 * room, call the organiser and play the party's audio or video. onCreate runs initView, which
 * binds views, the scroll-driven title bar and the pull-to-stretch header, and then initData,
 * which reads the intent extras and starts doPartyDetialRequest. A successful response stores
 * mPartyDetail and partyDetailContent fills every section from it, while failure or no network
 * swaps in the retry layout. onClick and the request callbacks share mPartyDetail, template,
 * mCollectionTag and the ExoPlayer fields. onResume refetches the detail whenever the app-level
 * party-signed flag is set.
 */
package com.galvaro.jufun.ui;

import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;
import android.support.v4.view.ViewPager;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.FrameworkSampleSource;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseFragmentActivity;
import com.galvaro.jufun.common.base.BaseListAdapter;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.iface.ResultCallBack;
import com.galvaro.jufun.common.model.AppTemplate;
import com.galvaro.jufun.common.model.AppUserInfo;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.model.EnumPartyType;
import com.galvaro.jufun.common.model.PartyDetailModel;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.model.PartyTag;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.RequestClientApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AlertDialogUtils;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.ImageTools;
import com.galvaro.jufun.common.util.PackageUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.util.UMShare;
import com.galvaro.jufun.common.view.ActionSheet;
import com.galvaro.jufun.common.view.FlowLayout;
import com.galvaro.jufun.common.view.LinearListView;
import com.galvaro.jufun.common.view.PagerSlidingTabStrip;
import com.galvaro.jufun.common.view.StickyNavLayout;
import com.galvaro.jufun.common.view.VideoDialog;
import com.galvaro.jufun.ui.me.GoToPayActivity;
import com.galvaro.jufun.ui.me.HomePageActivityV2;
import com.galvaro.jufun.ui.message.ChatActivity;
import com.galvaro.jufun.ui.tandian.TandianDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * Activity for one party, keyed by the id extra. It listens to tab page changes and handles the
 * clicks of the views registered with this as listener.
 */
public class PartyDetailActivityV2 extends BaseFragmentActivity implements
        ViewPager.OnPageChangeListener, View.OnClickListener {

    /**
     * Passed to ifLogin together with the callback when the join button is tapped.
     */
    public static final String TAG = PartyDetailActivityV2.class
            .getSimpleName();

    private ImageView mCover;
    private FlowLayout flTags;

    private ImageView btnMusicPlay;
    private ImageView mVideoPlayIcon;
    private ImageView mCoverBg;

    private RelativeLayout mPartyConsultLayout;
    /**
     * Filled once in initView. Its widthPixels is the base for the header background size, both at
     * rest and while stretched.
     */
    private DisplayMetrics metric;

    private TextView mTxtPartyConsultValue;

    private ImageView rightButton;
    private ImageView mLeftButton;
    private ImageView mImgRefresh;
    private ImageView mImgTelephone;
    private FrameLayout flCoverBg;

    /**
     * A linear interpolator returns its input unchanged, so the scroll fraction passes straight
     * through to the fade and scale.
     */
    private LinearInterpolator mSmoothInterpolator;

    private TextView mTopbarBottomDivide;

    /**
     * Poster URL, or the party cover URL when the poster is empty. Tapping the cover without a
     * video opens it in the photo viewer.
     */
    private String posterUrl;

    /**
     * Null until the first successful detail response. Click paths check it for null or catch the
     * exception that reading it would throw.
     */
    private PartyInfo mPartyDetail;

    private ViewGroup layoutTop;

    private View layoutRightContent;

    private View mLayoutMusic;
    private View mLayoutRecommed;

    private TextView mTxtMusicName;
    private TextView mTxtZbTitle;
    private TextView mTxtPartyName;
    private TextView mTxtPartyAdress;
    private TextView mTxtRecommendWord;

    private TextView mTxtPartyTimeDesc;
    private TextView mTxtMarketPrice;
    private TextView mTxtPriceLabel;
    private TextView mTxtJoin;
    private TextView mTxtPartyTime;

    private TextView mTxtWantGo;
    private TextView mTxtBirdPrice;
    private TextView mTxtBizUserIntro;

    private ImageView mBizLogo;
    private ImageView ivBirdPrice;
    private ViewGroup layoutMarketPrice;

    private View mLayoutBizIntro;
    private View layoutMaymeet;

    private LinearListView mUserListView;

    private UserListAdapter mUserListAdapter;

    private ViewPager mViewPager;
    private PagerSlidingTabStrip mPagerSlidingTabStrip;
    private StickyNavLayout mStickyNavLayout;

    private View mBottomLayout;

    private TextView mTitleName;

    private LinearLayout mNoNetworkLayout;

    /**
     * Favorite state. It comes from the response's isFavorite and is flipped only after a favorite
     * or unfavorite request succeeds.
     */
    private boolean mCollectionTag;

    /**
     * Starts as the template passed in the intent and is replaced by the response's template. Type
     * 2 shows the music bar and type 3 shows the video icon and opens the video dialog.
     */
    private AppTemplate template;

    private String videoUrl;
    private VideoDialog mVideoDialog;

    private ExoPlayer exoPlayer;

    /**
     * Party id from the intent extra. It is 0 when the launcher did not pass one, as with
     * gotoThisActivity(Activity).
     */
    private int mPartyId;
    /**
     * Creator's id, set only when the response has a creator with a positive id. Otherwise it
     * keeps its earlier value.
     */
    private int mOwnrId;

    /**
     * True while a downward drag is stretching the header. It is set on the first stretching move
     * and cleared on up or cancel.
     */
    private Boolean mScaling = false;
    /**
     * Y of the touch at the last move seen while not scaling with the sticky layout at scroll 0.
     * Stretch distance is measured from here.
     */
    private float mFirstPosition = 0;
    private View mTitleViewV2;

    /**
     * Height of the top view, recorded on every touch on the sticky layout.
     */
    private int layoutHeight;
    /**
     * Full list of users the viewer may meet. It is refilled on each load, passed to
     * MayMeetUsersActivity, and its size decides whether the avatar row shows.
     */
    private ArrayList<AppUserInfo> meetUserList = new ArrayList<AppUserInfo>();

    /**
     * Playback position in milliseconds, saved by pauseAudio. The next player created by playAudio
     * seeks here, so audio resumes where it stopped.
     */
    private long playerPosition = 0;
    /**
     * True from playAudio until pauseAudio. It decides whether the music button pauses or starts
     * playback.
     */
    private boolean playing = false;

    /**
     * Notice text from the response. The tips tab fragment receives it when the pager creates that
     * tab.
     */
    private String mNotice;

    private PagerAdapter mPagerAdapter;

    /**
     * Shared share-service instance. onActivityResult forwards login results to its SSO handler.
     */
    public static final UMSocialService mController = UMServiceFactory
            .getUMSocialService("com.umeng.share");

    /**
     * Login callback handed to ifLogin. On success it only writes a log line and does not resume
     * the tapped action.
     */
    private ResultCallBack callback = new ResultCallBack() {
        @Override
        public void callBackResult(boolean bOk) {
            if (bOk) {
                AppLog.i("callBackResult");
            }
        }
    };

    /**
     * The layout must be set before ensuerUi, because initView looks every view up by id. The
     * typeface is applied after the views exist.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_partydetail_v2);
        ensuerUi();
        TypefaceHelper.typeface(mActivity);
    }

    /**
     * Views come first because initData sets the adapter on mUserListView and starts the request
     * whose callbacks touch the views.
     */
    private void ensuerUi() {
        initView();
        initData();
    }

    private void initView() {
        // Clears the party-signed flag on entry, so a value left by an earlier page does not make
        // onResume refetch straight away.
        JuFunApplication.getInstance().removeFlag("flag_party_signed");
        metric = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metric);

        layoutTop = (ViewGroup) findViewById(R.id.id_stickynavlayout_topview);

        mTitleViewV2 = findViewById(R.id.titlebar);
        rightButton = (ImageView) mTitleViewV2.findViewById(R.id.right_name);
        rightButton.setImageResource(R.drawable.chosen_detail_share);

        mLeftButton = (ImageView) findViewById(R.id.left_button);
        mLeftButton.setImageResource(R.drawable.arrow_left_white);

        mTopbarBottomDivide = (TextView) findViewById(R.id.topbar_bottom_divide);

        // Back closes this activity through the app's activity manager.
        findViewById(R.id.left_button).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        AppManager.getAppManager().finishActivity(mActivity);
                    }
                });

        // Share does nothing until the detail has loaded. For an h5url H and party id 12, the
        // shared link is H?id=12&deviceNo= followed by the device IMEI.
        rightButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPartyDetail != null) {
                    String content = mPartyDetail.getH5url() + "?id="
                            + mPartyDetail.getId() + "&deviceNo="
                            + PackageUtils.getIMEI(JuFunApplication.getInstance());
                    String title = "多聚活动·" + mPartyDetail.getName();
                    String subTitle = "我在多聚发现了一个不错的活动，邀请你一起参加";
                    String imgUrl = mPartyDetail.getCoverUrl();
                    UMShare.openShare(mActivity, getSupportFragmentManager(),
                            title, subTitle, content, imgUrl,
                            1, mPartyId);
                }
            }
        });

        mTitleName = (TextView) findViewById(R.id.title_name);
        mTitleName.setVisibility(View.GONE);
        mPartyConsultLayout = (RelativeLayout) findViewById(R.id.party_consulting_layout);
        mBottomLayout = findViewById(R.id.layout_bottom);
        mTxtPartyConsultValue = (TextView) findViewById(R.id.party_consulting_value);

        layoutRightContent = findViewById(R.id.layout_right_content);

        mLayoutMusic = findViewById(R.id.layout_music);
        mTxtMusicName = (TextView) findViewById(R.id.tv_music_name);
        btnMusicPlay = (ImageView) findViewById(R.id.btn_music_play);

        mTxtZbTitle = (TextView) findViewById(R.id.tv_zb_title);
        mBizLogo = (ImageView) findViewById(R.id.iv_zb_cover);

        mTxtWantGo = (TextView) findViewById(R.id.tv_want_go);
        mTxtWantGo.setOnClickListener(this);

        mVideoPlayIcon = (ImageView) findViewById(R.id.iv_video_play);

        mTxtPartyName = (TextView) findViewById(R.id.party_name);
        mTxtPartyAdress = (TextView) findViewById(R.id.tv_address);

        mTxtRecommendWord = (TextView) findViewById(R.id.tv_recommend_word);
        mTxtBirdPrice = (TextView) findViewById(R.id.tv_bird_market_price);
        layoutMarketPrice = (ViewGroup) findViewById(R.id.ll_market_price);
        mTxtMarketPrice = (TextView) findViewById(R.id.tv_price);
        ivBirdPrice = (ImageView) findViewById(R.id.iv_zaoniao);

        mTxtBizUserIntro = (TextView) findViewById(R.id.tv_biz_user_intro);

        mLayoutRecommed = findViewById(R.id.layout_recommend);
        mLayoutBizIntro = findViewById(R.id.layout_biz_user_intro);
        mLayoutBizIntro.setOnClickListener(this);

        mStickyNavLayout = (StickyNavLayout) findViewById(R.id.sticky_navlayout);

        mNoNetworkLayout = (LinearLayout) findViewById(R.id.no_network_layout);

        mImgRefresh = (ImageView) findViewById(R.id.no_network_refresh);
        mImgTelephone = (ImageView) findViewById(R.id.telephone);
        mImgRefresh.setOnClickListener(this);
        mImgTelephone.setOnClickListener(this);

        mStickyNavLayout
                .setOnStickyNavScrollListener(new StickyNavLayout.StickyNavScrollListener() {
                    @Override
                    public void onScrollListener(int scrollY, int maxHeight) {
                        // The fade follows the scroll fraction. With scrollY 150 and maxHeight
                        // 300, value is 0.5 and alpha 1 - 0.25 = 0.75, applied as both scale and
                        // alpha. At full scroll, both reach 0.5.
                        float value = mSmoothInterpolator.getInterpolation(scrollY
                                / (float) maxHeight);
                        float titleValue = Math.min(scrollY, maxHeight / 3.0f)
                                / (maxHeight / 3.0f);
                        float alpha = 1.0f - 0.5f * value;
                        flCoverBg.setScaleX(alpha);
                        flCoverBg.setScaleY(alpha);
                        flCoverBg.setAlpha(alpha);
                        layoutRightContent.setAlpha(alpha);
                        // The bar turns solid once scrollY passes the gap between the party name's
                        // top and the title's top. Both branches set every piece of state, so
                        // scrolling back restores the transparent look.
                        if (scrollY > (mTxtPartyName.getTop() - mTitleName
                                .getTop())) {
                            mTxtPartyName.setVisibility(View.GONE);
                            mTitleName.setVisibility(View.VISIBLE);
                            mLeftButton
                                    .setImageResource(R.drawable.btn_back_new);
                            rightButton
                                    .setImageResource(R.drawable.party_share_item);
                            mTitleViewV2.setBackgroundColor(getResources().getColor(
                                    R.color.white));
                            mTopbarBottomDivide.setVisibility(View.VISIBLE);
                        } else {
                            mTxtPartyName.setVisibility(View.VISIBLE);
                            mTitleName.setVisibility(View.GONE);
                            mLeftButton
                                    .setImageResource(R.drawable.arrow_left_white);
                            rightButton
                                    .setImageResource(R.drawable.chosen_detail_share);
                            mTitleViewV2.setBackgroundColor(getResources().getColor(
                                    R.color.transparent));
                            mTopbarBottomDivide.setVisibility(View.GONE);
                        }
                    }
                });

        mUserListView = (LinearListView) findViewById(R.id.user_list);
        mUserListView
                .setOnItemClickListener(new LinearListView.OnItemClickListener() {
                    @Override
                    public void onItemClick(LinearListView parent, View view,
                                            int position, long id) {
                        // Positions 0 to 3 are avatars. Position 4 is the more cell, since the
                        // adapter caps the row at 5. Tapping more does nothing while meetUserList
                        // is empty.
                        if (position < 4) {
                            AppUserInfo user = (AppUserInfo) parent.getAdapter()
                                    .getItem(position);
                            HomePageActivityV2.goToThisActivity(mActivity, user.getId(),
                                    "userInfo");
                        } else if (meetUserList.size() > 0) {
                            MayMeetUsersActivity.gotoThisActivity(mActivity,
                                    meetUserList, mPartyId);
                            RequestClientApi.doButtonClickRequest(mPartyId, "更多", 1);
                        }

                    }
                });
        mTxtPartyTimeDesc = (TextView) findViewById(R.id.tv_party_time_desc);
        layoutMaymeet = findViewById(R.id.layout_may_meet);
        flTags = (FlowLayout) findViewById(R.id.fl_tags);

        flCoverBg = (FrameLayout) findViewById(R.id.fl_cover_bg);
        findViewById(R.id.iv_zaoniao).setOnClickListener(this);
        findViewById(R.id.tv_chat_room).setOnClickListener(this);
        mTxtPriceLabel = (TextView) findViewById(R.id.tv_price_label);
        mTxtJoin = (TextView) findViewById(R.id.tv_join);
        mTxtJoin.setOnClickListener(this);
        mTxtPartyTime = (TextView) findViewById(R.id.tv_party_time);

        mPagerSlidingTabStrip = (PagerSlidingTabStrip) findViewById(R.id.id_stickynavlayout_indicator);
        mViewPager = (ViewPager) findViewById(R.id.id_stickynavlayout_viewpager);
        // Keeps up to two pages on each side alive. With only two tabs, both fragments stay alive
        // when switching.
        mViewPager.setOffscreenPageLimit(2);

        mCover = (ImageView) findViewById(R.id.iv_cover);
        mCoverBg = (ImageView) findViewById(R.id.iv_bg);
        // -----------
        mSmoothInterpolator = new LinearInterpolator();
        mCoverBg = (ImageView) findViewById(R.id.iv_bg);

        // The background is square to the screen width, scaled by 15/16. On a 1080-pixel-wide
        // screen, that is 1080*15/16 = 1012 pixels high after integer division.
        ViewGroup.LayoutParams lp = mCoverBg.getLayoutParams();
        lp.width = metric.widthPixels;
        lp.height = metric.widthPixels * 15 / 16;
        mCoverBg.setLayoutParams(lp);
        // The touch listener and resetImage change the top view's top margin through these params.
        FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) layoutTop
                .getLayoutParams();

        // Pull-to-stretch. A downward drag made at the top of the content enlarges the header
        // instead of scrolling.
        mStickyNavLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent ev) {

                boolean ret = true;
                ViewGroup.LayoutParams lp = mCoverBg.getLayoutParams();
                layoutHeight = layoutTop.getHeight();

                switch (ev.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        // A move starts the stretch only when the content is scrolled to the top,
                        // and each such move resets the start point until scaling begins.
                        // Otherwise it breaks out and returns false, so the layout scrolls
                        // normally.
                        if (!mScaling) {
                            if (mStickyNavLayout.getScrollY() == 0) {
                                mFirstPosition = ev.getY();
                            } else {
                                break;
                            }
                        }

                        // The finger distance is damped by 0.6. A 100-pixel drag gives distance
                        // 60.
                        int distance = (int) ((ev.getY() - mFirstPosition) * 0.6);

                        // On a 1080-pixel screen, distance 60 gives height (1080+60)*15/16 = 1068
                        // and top margin 60*15/16 = 56. Returning true consumes the move so the
                        // content does not scroll while stretching.
                        if (distance >= 0) {
                            mScaling = true;
                            lp.height = (metric.widthPixels + distance) * 15 / 16;
                            mCoverBg.setLayoutParams(lp);
                            lp2.topMargin = distance * 15 / 16;
                            layoutTop.setLayoutParams(lp2);
                            return ret;
                        }
                        break;
                    // ACTION_UP and ACTION_CANCEL clear mScaling and animate the header back.
                    // Other actions fall through to return false.
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:

                        mScaling = false;
                        resetImage();
                        break;
                    default:
                        break;
                }
                return false;

            }
        });
    }

    /**
     * The id defaults to 0 and the template extra may be null. Both are read before the request,
     * which needs the id.
     */
    private void initData() {
        mPartyId = getIntent().getIntExtra("intent_extra_id", 0);
        template = (AppTemplate) getIntent().getSerializableExtra(
                "intent_extra_object");
        mUserListAdapter = new PartyDetailActivityV2.UserListAdapter(this);
        mUserListView.setAdapter(mUserListAdapter);

        // true shows the loading view and builds the tab pager once the response succeeds.
        doPartyDetialRequest(true);
        // Runs right after the request is sent. It uses only the intent's template, so a video
        // passed by the caller opens without waiting for the response.
        showVideoDialog();
    }

    /**
     * Opens the video dialog only for a type-3 template with a non-empty video URL.
     */
    private void showVideoDialog() {
        if (template != null && template.getType() == 3) {
            videoUrl = template.getVideoUrl();
            if (!TextUtils.isEmpty(videoUrl)) {
                mVideoDialog = new VideoDialog.Builder(mActivity)
                        .setVideoUrl(videoUrl).create();
                mVideoDialog.show();
            }
        }
    }

    /**
     * isShow is true only for the first load, which shows the loading view and creates the pager
     * adapter. The retry button and onResume refresh pass false and reuse the existing tabs.
     * Without a network connection, no request is sent and the retry layout is shown.
     */
    private void doPartyDetialRequest(final boolean isShow) {
        if (ConnectityUtils.isNetworkConnected(mContext)) {
            RequestApi.doPartDetail(Settings.generateRequestUrl("/party/select_party_detail.do"),
                    UserPreferences.getInstance(mContext).getUserId(), mPartyId,
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onStart() {
                            super.onStart();
                            if (isShow) {
                                // 显示页面加载loading
                                setBgLoadingView();
                            }
                            // 显示预约、多聚价等
                            mBottomLayout.setVisibility(View.VISIBLE);
                            // 显示活动详情
                            mStickyNavLayout.setVisibility(View.VISIBLE);
                            // 隐藏断网重试布局
                            mNoNetworkLayout.setVisibility(View.GONE);

                            // Reverses the offline branch, which hid the share button and gave the
                            // title bar the main color.
                            rightButton.setVisibility(View.VISIBLE);
                            mTitleViewV2.setBackgroundColor(getResources().getColor(
                                    R.color.transparent));
                        }

                        @Override
                        public void onSuccess(int statusCode,
                                              Header[] headers, JSONObject response) {
                            removeLoadingEmptyView();
                            PartyDetailModel partyDetailModel = FastJsonUtil
                                    .jsonToObject(response.toString(),
                                            PartyDetailModel.class);
                            // A non-success response code only shows the server message and leaves
                            // the page as it was.
                            if (StringUtils.isRepsonseSuccess(partyDetailModel
                                    .getResponseCode())) {
                                mPartyDetail = partyDetailModel.getBody();
                                // mOwnrId is updated only for a creator with a positive id.
                                if (mPartyDetail.getCreateUser() != null
                                        && mPartyDetail.getCreateUser().getId() > 0) {
                                    mOwnrId = mPartyDetail.getCreateUser().getId();
                                }
                                partyDetailContent(isShow);
                                AppLog.i(PartyDetailActivityV2.class.getCanonicalName(), "PartyDetailRes = " + response.toString());
                            } else {
                                ToastManager.showToast(partyDetailModel
                                        .getResponseMsg());
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            removeLoadingEmptyView();

                            // 隐藏预约、多聚价等
                            mBottomLayout.setVisibility(View.GONE);
                            // 隐藏活动详情
                            mStickyNavLayout.setVisibility(View.GONE);
                            // 显示断网重试布局
                            mNoNetworkLayout.setVisibility(View.VISIBLE);
                        }
                    });
        } else {
            // No request is made. The share button is hidden and the title bar gets the main color
            // while the retry layout is shown, and the next online onStart reverses both.
            ToastManager.showToast("网络未连接，请打开您的网络连接");
            // 隐藏预约、多聚价等
            mBottomLayout.setVisibility(View.GONE);
            // 隐藏活动详情
            mStickyNavLayout.setVisibility(View.GONE);
            // 显示断网重试布局
            mNoNetworkLayout.setVisibility(View.VISIBLE);
            rightButton.setVisibility(View.GONE);
            mTitleViewV2.setBackgroundColor(getResources().getColor(R.color.main));
        }
    }

    /**
     * The body runs inside one try, so an exception stops filling the remaining fields and is only
     * printed. The party-type section after the try still runs and reads mPartyDetail directly.
     */
    private void partyDetailContent(boolean isShow) {
        try {
            // An empty notice keeps the earlier value. It is stored before the pager adapter is
            // built, because the tips tab reads mNotice when it is created.
            if (!TextUtils.isEmpty(mPartyDetail.getNotice())) {
                mNotice = mPartyDetail.getNotice();
                AppLog.d("notice = " + mPartyDetail.getNotice());
            }
            {
                if (isShow) {
                    // Only the first load creates the adapter. Refreshes keep the existing tabs,
                    // so the tips tab keeps the notice it was created with.
                    mPagerAdapter = new PagerAdapter(
                            getSupportFragmentManager());
                    mViewPager.setAdapter(mPagerAdapter);
                    mPagerSlidingTabStrip.setViewPager(mViewPager);
                    mPagerSlidingTabStrip.setOnPageChangeListener(this);
                }

                mTxtPartyName.setText(mPartyDetail.getName());

                mTitleName.setText(mPartyDetail.getName());

                // The place name overrides the address. The address shows only when the place name
                // is empty, and when both are empty the text is left unchanged.
                String placeName = mPartyDetail.getPlaceName();
                if (!TextUtils.isEmpty(mPartyDetail.getAddress())) {
                    mTxtPartyAdress.setText(mPartyDetail.getAddress());
                }

                if (!TextUtils.isEmpty(placeName)) {
                    mTxtPartyAdress.setText(placeName);
                }

                String beginTime = mPartyDetail.getBeginTime();

                String partyTime = "";
                // A begin time in the current year is shown as month, day and time. Any other year
                // also shows the year. Both forms get the start suffix.
                if (DateUtils.isSameYear(DateUtils.toDate(beginTime), DateUtils.toDate(DateUtils.getCurrentDate("yyyy-MM-dd HH:mm:ss")))) {
                    partyTime += DateUtils.getTime(beginTime, "MM月-dd日 HH:mm");
                    mTxtPartyTime.setText(partyTime + "开始");
                } else {
                    partyTime += DateUtils.getTime(beginTime, "yyyy年MM月dd日 HH:mm");
                    mTxtPartyTime.setText(partyTime + "开始");
                }
                String partyTimeDesc = mPartyDetail.getTimeDesc();

                // The time description is shown when non-empty. This method never hides it again.
                if (!TextUtils.isEmpty(partyTimeDesc)) {
                    mTxtPartyTimeDesc.setVisibility(View.VISIBLE);
                    mTxtPartyTimeDesc.setText(partyTimeDesc);
                }

                String bizUserName = mPartyDetail.getBizUserName();
                // The business block shows only when a business name exists. Its logo falls back
                // to bg_business when the logo URL is empty.
                if (!TextUtils.isEmpty(bizUserName)) {
                    mTxtZbTitle.setText(bizUserName);
                    mLayoutBizIntro.setVisibility(View.VISIBLE);
                    mTxtBizUserIntro.setText(mPartyDetail.getBizUserIntro());
                    String bizUserLogo = mPartyDetail.getBizUserLogo();
                    if (!TextUtils.isEmpty(bizUserLogo)) {
                        // A URL that isQiNiuImageUrl accepts is used as-is. Any other URL gets the
                        // suffix built by getQINiuImageUrl(1, 154, 117).
                        if (QiNiuImageUrlDef.isQiNiuImageUrl(bizUserLogo)) {
                            ImageLoader.getInstance().displayImage(bizUserLogo,
                                    mBizLogo,
                                    UIHelper.buildRoundedDisplayImageOptions(
                                            R.drawable.bg_business, true));
                        } else {
                            ImageLoader
                                    .getInstance()
                                    .displayImage(
                                            bizUserLogo
                                                    + QiNiuImageUrlDef.getQINiuImageUrl(
                                                    1, 154, 117),
                                            mBizLogo,
                                            UIHelper.buildRoundedDisplayImageOptions(
                                                    R.drawable.bg_business, true));
                        }
                    } else {
                        mBizLogo.setImageResource(R.drawable.bg_business);
                    }
                } else {
                    mLayoutBizIntro.setVisibility(View.GONE);
                }

                if (TextUtils.isEmpty(mPartyDetail.getRecommendWord())) {
                    mLayoutRecommed.setVisibility(View.GONE);
                } else {
                    mLayoutRecommed.setVisibility(View.VISIBLE);
                    mTxtRecommendWord.setText(mPartyDetail.getRecommendWord());
                }

                String beginPrice = mPartyDetail.getBeginPrice();
                String endPrice = mPartyDetail.getEndPrice();

                SpannableStringBuilder priceText = new SpannableStringBuilder();

                // An empty price becomes "0", and a non-empty one is normalized by
                // replaceUseLessZero so both ends compare in the same form.
                if (TextUtils.isEmpty(beginPrice)) {
                    beginPrice = "0";
                } else {
                    beginPrice = StringUtils
                            .replaceUseLessZero(beginPrice);
                }
                if (TextUtils.isEmpty(endPrice)) {
                    endPrice = "0";
                } else {
                    endPrice = StringUtils
                            .replaceUseLessZero(endPrice);
                }
                // The prices are compared as strings. Equal zeros show the free text, equal
                // non-zero prices show one amount plus the currency, and different prices show
                // "begin~end" plus the currency, for example 50~80 from "50" and "80".
                if (beginPrice.equals(endPrice)) {
                    if (beginPrice.equals("0")) {
                        mTxtMarketPrice.setText("免费");
                    } else {
                        priceText.append(StringUtils
                                .spannablePriceFormat(beginPrice));
                        priceText.append(StringUtils.spannableFormat("元"));
                        mTxtMarketPrice.setText(priceText);
                    }
                } else {
                    SpannableString beginSpanable = StringUtils
                            .spannablePriceFormat(beginPrice);
                    SpannableString endSpanable = StringUtils
                            .spannablePriceFormat(endPrice);
                    priceText.append(beginSpanable);
                    priceText.append("~");
                    priceText.append(endSpanable);
                    priceText.append(StringUtils.spannableFormat("元"));
                    mTxtMarketPrice.setText(priceText);
                }

                // Without an early-bird price, the icon is hidden and the price label shown. The
                // market-price group becomes INVISIBLE, which keeps its space in the layout.
                if (TextUtils.isEmpty(mPartyDetail.getBirdMarketPrice())) {
                    ivBirdPrice.setVisibility(View.GONE);
                    mTxtPriceLabel.setVisibility(View.VISIBLE);
                    layoutMarketPrice.setVisibility(View.INVISIBLE);
                } else {
                    mTxtBirdPrice
                            .setText(mPartyDetail.getBirdMarketPrice() + "元");
                    ivBirdPrice.setVisibility(View.VISIBLE);
                    mTxtPriceLabel.setVisibility(View.GONE);
                    mTxtBirdPrice.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
                    mTxtBirdPrice.getPaint().setAntiAlias(true);// 抗锯齿
                    // setFlags replaces the whole flag set, so the underline set just above is
                    // dropped. The final paint is strike-through with anti-aliasing.
                    mTxtBirdPrice.getPaint().setFlags(
                            Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
                }
                // The poster falls back to the party cover. This uses coverUrl before a template
                // cover can replace it below.
                posterUrl = mPartyDetail.getPosterUrl();
                String coverUrl = mPartyDetail.getCoverUrl();
                if (TextUtils.isEmpty(posterUrl)) {
                    posterUrl = coverUrl;
                }
                if (!TextUtils.isEmpty(posterUrl)) {

                    // Poster URLs that isQiNiuImageUrl rejects get the suffix from
                    // getQINiuImageUrl(1, 314, 448) before display.
                    if (QiNiuImageUrlDef.isQiNiuImageUrl(posterUrl)) {
                        ImageLoader.getInstance().displayImage(
                                posterUrl,
                                mCover,
                                UIHelper.buildRoundedDisplayImageOptions(
                                        R.drawable.default_item_bg_1, true));
                    } else {
                        ImageLoader
                                .getInstance()
                                .displayImage(
                                        posterUrl
                                                + QiNiuImageUrlDef.getQINiuImageUrl(1, 314, 448),
                                        mCover,
                                        UIHelper.buildRoundedDisplayImageOptions(
                                                R.drawable.default_item_bg_1, true));
                    }
                }

                // The field is cleared first, so every successful load holds only this response's
                // users.
                List<AppUserInfo> list = mPartyDetail.getMeetUserList();
                meetUserList.clear();
                if (list != null && list.size() > 0) {
                    meetUserList.addAll(list);
                }
                // -------------------video or audio----------------

                template = mPartyDetail.getAppTemplate();

                // Type 2 shows the music bar only when a music URL exists. Type 3 only reveals the
                // video icon. Other types change neither.
                if (template != null) {
                    int type = template.getType();

                    switch (type) {
                        case 2: {
                            if (!TextUtils.isEmpty(template.getMusicUrl())) {
                                mLayoutMusic.setVisibility(View.VISIBLE);
                                // Called after the music bar becomes visible, so the delayed
                                // runnable measures the bar at its shown height.
                                updateSlognBottom();

                                String musicName = "";
                                if (!TextUtils.isEmpty(template.getMusicName())) {
                                    musicName += template.getMusicName();
                                }
                                if (!TextUtils.isEmpty(template.getMusician())) {
                                    musicName += "-" + template.getMusician();
                                }
                                // The label is set only when the name or the musician is
                                // non-empty. A missing name or musician is left empty in it.
                                if (!TextUtils.isEmpty(musicName)) {
                                    // With name A and musician B, the label reads <<A>>B. With
                                    // only a name, it reads <<A>>. The "A-B" string built above
                                    // only serves the emptiness check.
                                    mTxtMusicName.setText("<<"
                                            + (TextUtils.isEmpty(template.getMusicName()) ? "" : template.getMusicName())
                                            + ">>" + (TextUtils.isEmpty(template.getMusician()) ? "" : template.getMusician()));
                                }
                            }
                        }
                        break;
                        case 3: {
                            mVideoPlayIcon.setVisibility(View.VISIBLE);
                        }
                        break;
                    }
                    // A template cover, when present, replaces the party cover for the blurred
                    // background only. The foreground poster was already chosen above.
                    String templeteCoverUrl = template.getCoverUrl();
                    if (!TextUtils.isEmpty(templeteCoverUrl)) {
                        coverUrl = templeteCoverUrl;
                    }
                }
                // The background URL gets the suffix from getQINiuImageUrl(0, 600, 500) unless
                // isQiNiuImageUrl accepts it. The bitmap is loaded without a target view and then
                // blurred into mCoverBg. A failed or cancelled load leaves the background
                // unchanged.
                if (!TextUtils.isEmpty(coverUrl)) {
                    if (!QiNiuImageUrlDef.isQiNiuImageUrl(coverUrl)) {
                        coverUrl += QiNiuImageUrlDef.getQINiuImageUrl(
                                0, 600, 500);
                    }
                    ImageLoader.getInstance().loadImage(coverUrl,
                            UIHelper.buildDisplaySimpleImageOptions(
                                    R.drawable.default_item_bg_1, true),
                            new ImageLoadingListener() {
                                @Override
                                public void onLoadingStarted(String imageUri,
                                                             View view) {
                                }

                                @Override
                                public void onLoadingFailed(String imageUri,
                                                            View view, FailReason failReason) {

                                }

                                @Override
                                public void onLoadingComplete(String imageUri,
                                                              View view, Bitmap bitmap) {
                                    blurTask(bitmap);
                                }

                                @Override
                                public void onLoadingCancelled(String imageUri,
                                                               View view) {

                                }
                            });
                }

                PartyTag tag = mPartyDetail.getPartyTag();
                // Tags are cleared first, so a refresh does not duplicate them. The party tag,
                // drawn with its icon, comes first, followed by the plain tags from the tags
                // string.
                flTags.removeAllViews();
                if (tag != null) {
                    String tagName = tag.getName();
                    if (!TextUtils.isEmpty(tagName)) {
                        addTagView(tagName, tag);
                    }
                }

                String tags = mPartyDetail.getTags();
                if (!TextUtils.isEmpty(tags)) {
                    List<String> tagList = StringUtils.strToList(tags);
                    if (tagList != null && tagList.size() > 0) {
                        addTagViews(tagList);
                    }
                }

                List<AppUserInfo> randUserList = mPartyDetail
                        .getRandMeetUserList();

                // Runs only for a non-empty random list. When meetUserList has fewer than 5 users,
                // the row is hidden. Otherwise an empty AppUserInfo is appended to the response's
                // list as a placeholder and the row is shown. With 7 users plus the placeholder,
                // the adapter shows 5 cells and draws the fifth as the more icon.
                if (randUserList != null && randUserList.size() > 0) {
                    if (meetUserList.size() < 5) {
                        layoutMaymeet.setVisibility(View.GONE);
                    } else if (randUserList.size() > 0) {
                        randUserList.add(new AppUserInfo());
                        mUserListAdapter.setList(randUserList);
                        layoutMaymeet.setVisibility(View.VISIBLE);
                    } else {
                        layoutMaymeet.setVisibility(View.VISIBLE);
                    }

                }

                // The favorite state from the response replaces any local toggle, and the button
                // is redrawn to match.
                mCollectionTag = mPartyDetail.isFavorite();

                updateFavorite();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Third-party and recommended parties show the consult bar instead of the bottom bar.
        // Statuses 3, 4 and 5 disable it in grey with their own labels. Any other status enables
        // it in the main color.
        if (mPartyDetail.getPartyType().getId() == EnumPartyType.THIRD_PARTY.KEY
                || mPartyDetail.getPartyType().getId() == EnumPartyType.RECOMMEND_PARTY.KEY) {
            mPartyConsultLayout.setVisibility(View.VISIBLE);
            mBottomLayout.setVisibility(View.GONE);
            if (mPartyDetail.getStatus() == 3) {
                mTxtPartyConsultValue.setText("活动已结束");
                mPartyConsultLayout.setEnabled(false);
                mPartyConsultLayout.setBackgroundColor(getResources().getColor(
                        R.color.color_tab_txt));
            } else if (mPartyDetail.getStatus() == 4) {
                mTxtPartyConsultValue.setText("活动已取消");
                mPartyConsultLayout.setEnabled(false);
                mPartyConsultLayout.setBackgroundColor(getResources().getColor(
                        R.color.color_tab_txt));
            } else if (mPartyDetail.getStatus() == 5) {
                mTxtPartyConsultValue.setText("活动已下架");
                mPartyConsultLayout.setEnabled(false);
                mPartyConsultLayout.setBackgroundColor(getResources().getColor(
                        R.color.color_tab_txt));
            } else {
                mTxtPartyConsultValue.setText("查看报名咨询");
                mPartyConsultLayout.setEnabled(true);
                mPartyConsultLayout.setBackgroundColor(getResources().getColor(
                        R.color.main));
            }
            // Each load sets a new listener, which replaces the old one. A tap logs the event,
            // opens the consult dialog for the current detail and reports the button click.
            mPartyConsultLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    MobclickAgent.onEvent(mContext, "Activity_Detail_Page_Application");
                    PartyConsultingDialog dialog = new PartyConsultingDialog(
                            mActivity, mPartyDetail);
                    if (!dialog.isShowing()) {
                        dialog.show();
                    }
                    RequestClientApi.doButtonClickRequest(mPartyId, "查看报名咨询", 1);
                }
            });
        } else {
            // Other party types use the bottom bar. Statuses 3, 4 and 5, or a registration status
            // of 2, disable the join button with a matching label and color.
            mPartyConsultLayout.setVisibility(View.GONE);
            mBottomLayout.setVisibility(View.VISIBLE);
            if (mPartyDetail.getStatus() == 3) {
                mTxtJoin.setText("已结束");
                mTxtJoin.setEnabled(false);
                mTxtJoin.setBackgroundColor(getResources().getColor(
                        R.color.color_tab_txt));
            } else if (mPartyDetail.getStatus() == 4) {
                mTxtJoin.setText("已取消");
                mTxtJoin.setEnabled(false);
                mTxtJoin.setBackgroundColor(getResources().getColor(
                        R.color.color_tab_txt));
            } else if (mPartyDetail.getStatus() == 5) {
                mTxtJoin.setText("已下架");
                mTxtJoin.setEnabled(false);
                mTxtJoin.setBackgroundColor(getResources().getColor(
                        R.color.color_tab_txt));
            } else if (mPartyDetail.getRegistStatus() == 2) {
                mTxtJoin.setText("已报名");
                mTxtJoin.setEnabled(false);
                mTxtJoin.setBackgroundColor(getResources().getColor(
                        R.color.color_party_detail));
            }

            int userId = UserPreferences.getInstance(mContext).getUserId();
            // The creator viewing their own party always sees the join button disabled with the
            // registered label. This overrides any status label set above.
            if (mPartyDetail.getCreateUser() != null && mPartyDetail.getCreateUser().getId() == userId) {
                mTxtJoin.setText("已报名");
                mTxtJoin.setEnabled(false);
                mTxtJoin.setBackgroundColor(getResources().getColor(
                        R.color.color_party_detail));
            }
        }
    }

    /**
     * The button text is cleared in both states. The selected state alone carries the favorite
     * state to the view.
     */
    private void updateFavorite() {
        if (mCollectionTag) {
            mTxtWantGo.setText("");
            mTxtWantGo.setSelected(true);
        } else {
            mTxtWantGo.setText("");
            mTxtWantGo.setSelected(false);
        }
    }

    /**
     * Waits 500 ms so the music bar's visibility change has been laid out. Each slogan view's
     * bottom margin then becomes the bottom bar's measured height plus the music bar's height, or
     * plus 0 when the bar is not shown. For example, 120 + 90 gives 210.
     */
    private void updateSlognBottom() {
        boolean layoutShowing = mLayoutMusic.isShown();
        Handler handler = new Handler();
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                View slognBottom1 = findViewById(R.id.iv_slogn_bottom1);
                View slognBottom2 = findViewById(R.id.iv_slogn_bottom2);
                int height = mLayoutMusic.getHeight();
                // isShown is also false when an ancestor is hidden, so the music height counts
                // only when the bar is actually on screen.
                if (!mLayoutMusic.isShown()) {
                    height = 0;
                }
                // findViewById returns null for ids the current layout lacks. Each slogan view is
                // adjusted only if found.
                if (slognBottom1 != null) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) slognBottom1
                            .getLayoutParams();
                    params.bottomMargin = mBottomLayout.getMeasuredHeight()
                            + height;
                    slognBottom1.requestLayout();
                }
                if (slognBottom2 != null) {
                    LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) slognBottom2
                            .getLayoutParams();
                    params.bottomMargin = mBottomLayout.getMeasuredHeight()
                            + height;
                    slognBottom2.requestLayout();
                }
            }
        }, 500);
    }

    /**
     * Plain tags are added without a PartyTag, so they keep the default text color and background.
     */
    private void addTagViews(List<String> tags) {
        if (tags != null && tags.size() > 0) {
            for (String tag : tags) {
                addTagView(tag, null);
            }
        }
    }

    /**
     * For a party tag, the icon is looked up by the drawable name "party_tag_" plus its id, so id
     * 7 looks for party_tag_7. When found, the background is removed and the icon is drawn to the
     * left of the text. Margins are 20 raw pixels.
     */
    private void addTagView(String tag, PartyTag partyTag) {
        View vTag = View.inflate(mContext, R.layout.item_party_tag,
                null);
        TextView tvTag = (TextView) vTag.findViewById(R.id.tv_tag);
        tvTag.setText(tag);

        if (partyTag != null) {
            tvTag.setTextColor(getResources().getColor(R.color.font_black));
            int id = partyTag.getId();
            int res = mContext.getResources().getIdentifier("party_tag_" + id,
                    "drawable", mContext.getPackageName());
            if (res > 0) {
                tvTag.setBackgroundResource(0);
                Drawable drawable = mContext.getResources().getDrawable(res);
                tvTag.setCompoundDrawablesWithIntrinsicBounds(drawable, null,
                        null, null);
            }
        }
        FlowLayout.LayoutParams lp = new FlowLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp.rightMargin = 20;
        lp.bottomMargin = 20;
        flTags.addView(tvTag, lp);
    }

    /**
     * Animates the header back over 200 ms, from its stretched size to the resting width and 15/16
     * height, while the top margin shrinks to 0.
     */
    public void resetImage() {
        ViewGroup.LayoutParams lp = mCoverBg.getLayoutParams();
        final float w = mCoverBg.getLayoutParams().width;// 图片当前宽度
        final float h = mCoverBg.getLayoutParams().height;// 图片当前高度
        float newW = metric.widthPixels;
        // The integer math runs before conversion to float, so a 1080 width gives 1012 exactly.
        float newH = metric.widthPixels * 15 / 16;

        final FrameLayout.LayoutParams lp2 = (FrameLayout.LayoutParams) layoutTop.getLayoutParams();
        final int margintop = lp2.topMargin;

        ValueAnimator anim = ObjectAnimator.ofFloat(0.0F, 1.0F).setDuration(
                200);
        anim.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                // Linear interpolation between the current and resting sizes. With height 1068 and
                // target 1012, cVal 0.5 gives 1040, and a 56 top margin becomes 28.
                float cVal = (Float) animation.getAnimatedValue();
                lp.width = (int) (w - (w - newW) * cVal);
                lp.height = (int) (h - (h - newH) * cVal);
                mCoverBg.setLayoutParams(lp);
                lp2.topMargin = (int) (margintop * (1 - cVal));
            }
        });
        anim.start();
    }

    /**
     * Blurs the cover off the main thread with a stack blur of radius 18. The result is set on the
     * main thread in onPostExecute. A null input or null blur result leaves the background
     * unchanged.
     */
    private void blurTask(Bitmap bitmap) {
        new AsyncTask<Void, Void, Boolean>() {

            Bitmap mBluredBitmap;

            @Override
            protected Boolean doInBackground(Void... params) {
                if (bitmap != null) {
                    mBluredBitmap = ImageTools.stackBlur(bitmap, 18);
                    if (mBluredBitmap != null) {
                        return true;
                    }
                }
                return false;
            }

            @Override
            protected void onPostExecute(Boolean aBoolean) {
                if (aBoolean) {
                    mCoverBg.setImageBitmap(mBluredBitmap);
                }

            }
        }.execute();
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    /**
     * Copies the tab strip's swipe flag into the base activity's swipeBackFlag, keeping the
     * swipe-back gesture in step with tab swiping.
     */
    @Override
    public void onPageScrollStateChanged(int state) {
        swipeBackFlag = mPagerSlidingTabStrip.swipeFlag;
    }

    @Override
    public void onPageSelected(int position) {

    }

    /**
     * Dispatches by view id. Cases for ids this activity never registered run only if a listener
     * is attached to them elsewhere.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.no_network_refresh:

                // Retry reuses the existing tabs and shows no loading view.
                doPartyDetialRequest(false);
                break;

            case R.id.iv_cover:

                boolean showVideo = false;
                // A type-3 template plays its video in a dialog and reports the play click.
                // Otherwise, a non-empty posterUrl opens the photo viewer at index 0.
                if (template != null && template.getType() == 3) {
                    showVideo = true;
                }

                if (showVideo) {
                    String videoUrl = template.getVideoUrl();
                    if (!TextUtils.isEmpty(videoUrl)) {
                        mVideoDialog = new VideoDialog.Builder(mActivity)
                                .setVideoUrl(videoUrl).create();
                        mVideoDialog.show();
                        RequestClientApi.doPlayClickRequest(mPartyDetail.getId(), mPartyDetail.getName(),
                                mPartyDetail.getAppTemplate().getId(), 2, 2);
                    }
                } else {
                    if (!TextUtils.isEmpty(posterUrl)) {
                        ArrayList<String> list = new ArrayList<>();
                        list.add(posterUrl);
                        WebPhotoViewActivity.goToThisActivity(mActivity, list, 0);
                    }
                }
                break;

            case R.id.btn_music_play:
                // When audio is playing, the tap pauses it. Otherwise, on a mobile connection, the
                // button is reset and showAlert asks before playing. On any other connection,
                // playback starts and the play click is reported.
                if (playing) {// 播放中停止播放
                    v.setSelected(false);
                    pauseAudio();
                } else {// 播放音频
                    if (ConnectityUtils.isMobileConnected(mContext)) {
                        pauseAudio();
                        v.setSelected(false);
                        showAlert();
                    } else {
                        v.setSelected(true);
                        playAudio();
                        RequestClientApi.doPlayClickRequest(mPartyDetail.getId(), mPartyDetail.getName(),
                                mPartyDetail.getAppTemplate().getId(), 1, 2);
                    }
                }
                break;

            case R.id.iv_music_close:
                // Closing the bar also recomputes the slogan margins for the hidden bar and saves
                // the playback position.
                mLayoutMusic.setVisibility(View.GONE);
                updateSlognBottom();
                pauseAudio();
                break;

            case R.id.tv_chat_room:
                // 驿站
                if (ifLogin(callback)) {
                    doTryJoin();
                }
                // The click event is logged whether or not the user is logged in.
                MobclickAgent.onEvent(mContext, "Activity_12");
                break;

            case R.id.tv_join:
                // 报名
                RequestClientApi.doButtonClickRequest(mPartyId, "我要报名", 1);
                if (ifLogin(callback, TAG)) {

                    try {
                        // Ended parties stop here with a toast. An existing order goes to payment,
                        // official and business parties go to SignUpDetailActivity, and all other
                        // types go to UserSignUpActivity. A null detail throws inside the try and
                        // is only printed.
                        if (mPartyDetail.getIsEnd() == 2) {
                            ToastManager.showToast("活动已结束");

                            // Returning here also skips the analytics event logged after the
                            // switch.
                            return;
                        }
                        if (mPartyDetail.getOrderId() > 0) {
                            GoToPayActivity.goToThisActivity(mActivity,
                                    mPartyDetail.getOrderId());
                        } else if (mPartyDetail.getAppBasePartyTypeId() == EnumPartyType.OFFICIAL_PARTY.KEY
                                || mPartyDetail.getAppBasePartyTypeId() == EnumPartyType.BUSINESS_PARTY.KEY) {
                            SignUpDetailActivity.goToThisActivity(mActivity,
                                    mPartyDetail.getId());
                        } else {
                            UserSignUpActivity.goToThisActivity(mActivity,
                                    mPartyDetail.getId());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                MobclickAgent.onEvent(mContext, "Activity_14");
                break;

            case R.id.tv_want_go: // 收藏和取消收藏
                // The report follows the state before the tap: "cancel want to go" when already
                // favorited, "want to go" otherwise.
                if (mPartyDetail != null && mCollectionTag) {
                    // 取消想去
                    RequestClientApi.doButtonClickRequest(mPartyId, "取消想去", 1);
                } else {
                    // 我想去
                    RequestClientApi.doButtonClickRequest(mPartyId, "想去", 1);
                }

                // After login, the state is toggled through the request. mCollectionTag changes
                // only when the request succeeds.
                if (ifLogin(null)) {
                    if (mPartyDetail != null) {
                        if (mCollectionTag) {
                            cancelCollect();
                        } else {
                            addCollect();
                        }
                    }
                }
                break;

            case R.id.telephone:
                // 点击拨打电话
                try
                {
                    // A party without a creator, or a detail not yet loaded, passes no mobile, so
                    // the service line is offered.
                    callTelephone(mPartyDetail != null && mPartyDetail.getCreateUser() != null
                            ? mPartyDetail.getCreateUser().getMobile() : null);
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
                break;

            case R.id.iv_zaoniao: {
                showEarlyDialog();
                // The dialog opens before the click is reported, and neither step depends on the
                // detail being loaded.
                RequestClientApi.doButtonClickRequest(mPartyId, "早鸟价", 1);
            }
            break;

            case R.id.rl_address:{
                try
                {
                    AppLog.i("onMapClick");
                    // Latitude and getLag are parsed with Double.valueOf. A null or malformed
                    // value, or a null detail, throws and is caught, so the map does not open.
                    MapDetailActivity.goToThisActivity(
                            this,
                            Double.valueOf(mPartyDetail.getLat()),
                            Double.valueOf(mPartyDetail
                                    .getLag()), mPartyDetail
                            .getAddress(), mPartyDetail
                            .getDestCityName());
                    MobclickAgent.onEvent(mContext, "Activity_05");
                }
                catch (Exception e){
                    e.printStackTrace();
                }
            }

            break;

            case R.id.layout_biz_user_intro: {
                try
                {
                    // Only a store type of 2 opens TandianDetailActivity. Any other value leaves
                    // the tap with no effect.
                    if (mPartyDetail.getBizStoreType() == 2) {
                        TandianDetailActivity.goToThisActivity(mActivity, mPartyDetail.getBizUserId());
                    }
                }
                catch (Exception e)
                {
                    e.printStackTrace();
                }
            }
            break;
        }
    }

    /**
     * Cancel only dismisses the dialog. Continue selects the music button, starts audio and
     * reports the play click, as a tap on a non-mobile network would.
     */
    private void showAlert() {
        AlertDialogUtils.show(mActivity, true,
                mContext.getString(R.string.netowrk_type),
                mContext.getString(R.string.paly_video_type), "取消",
                new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                }, "继续播放", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                        btnMusicPlay.setSelected(true);
                        playAudio();
                        RequestClientApi.doPlayClickRequest(mPartyDetail.getId(), mPartyDetail.getName(),
                                mPartyDetail.getAppTemplate().getId(), 1, 2);
                    }
                });
    }

    /**
     * Each call builds a new player for the single audio renderer it prepares and starts it from
     * playerPosition. playing becomes true as soon as playback is requested. The listener ignores
     * state changes and errors, so they never reset the flag.
     */
    private void playAudio() {
        if (template != null) {
            String musicUrl = template.getMusicUrl();
            if (!TextUtils.isEmpty(musicUrl)) {
                exoPlayer = ExoPlayer.Factory.newInstance(1);

                if (!TextUtils.isEmpty(musicUrl)) {
                    Uri uri = Uri.parse(musicUrl);
                    FrameworkSampleSource s = new FrameworkSampleSource(this,
                            uri, null);
                    MediaCodecAudioTrackRenderer audioRenderer = new MediaCodecAudioTrackRenderer(
                            s, null, true);
                    exoPlayer.prepare(audioRenderer);
                    exoPlayer.seekTo(playerPosition);
                    exoPlayer.setPlayWhenReady(true);
                    exoPlayer.addListener(new ExoPlayer.Listener() {
                        @Override
                        public void onPlayerStateChanged(boolean playWhenReady,
                                                         int playbackState) {
                        }

                        @Override
                        public void onPlayWhenReadyCommitted() {
                        }

                        @Override
                        public void onPlayerError(ExoPlaybackException e) {
                        }
                    });

                    playing = true;
                }
            }
        }
    }

    /**
     * Saves the position and releases the player, so the next playAudio builds a new one. With no
     * player, playing is left unchanged.
     */
    private void pauseAudio() {
        if (exoPlayer != null) {
            playerPosition = exoPlayer.getCurrentPosition();
            exoPlayer.release();
            playing = false;
        }
    }

    /**
     * 尝试加群
     */
    public void doTryJoin() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("partyId", mPartyDetail.getId());

            HttpHelper.doPost(
                    Settings.generateRequestUrl("/chat/tryJoin.do"),
                    jsonObject, new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              JSONObject response) {
                            super.onSuccess(statusCode, headers, response);

                            AppLog.i("urlresponse", "API_CHAT_TRY_JOIN="
                                    + response.toString());

                            BaseModel baseModel = FastJsonUtil.jsonToObject(
                                    response.toString(), BaseModel.class);

                            if (StringUtils.isRepsonseSuccess(baseModel
                                    .getResponseCode())) {
                                ChatActivity.gotoThisActivity(mActivity,
                                        mPartyDetail.getName(),
                                        mPartyDetail.getOutGroupId(),
                                        mPartyDetail.getCoverUrl(),
                                        2,
                                        mPartyDetail.getId());
                            } else {
                                ToastManager.showToast(baseModel
                                        .getResponseMsg());
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              Throwable throwable,
                                              JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable,
                                    errorResponse);
                            ToastManager.showToast("加入聊天室失败，请稍后重试");
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers,
                                              String responseString,
                                              Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString,
                                    throwable);
                            ToastManager.showToast("加入聊天室失败，请稍后重试");
                        }
                    });

        } catch (Exception e1) {
            ToastManager.showToast("加入聊天室失败，请稍后重试");
        }

    }

    /**
     * The bird-price dialog closes from its close button, from the back key, or from a touch
     * outside it.
     */
    private void showEarlyDialog() {
        final Dialog dialog = new Dialog(mActivity, R.style.ios_dialog_style);
        LayoutInflater inflater = (LayoutInflater) mActivity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View layout;

        layout = inflater.inflate(R.layout.dialog_bird, null);

        TypefaceHelper.typeface(layout);

        dialog.addContentView(layout, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT));

        layout.findViewById(R.id.close).setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.cancel();
                    }
                });

        dialog.setCancelable(true);
        dialog.setCanceledOnTouchOutside(true);

        dialog.setContentView(layout);
        dialog.show();
    }

    /**
     * Success marks the party favorited and redraws the button. A non-success code shows the
     * server message. Both failure callbacks only re-enable the button.
     */
    private void addCollect() {
        // The button is disabled while the request runs and enabled again when it finishes. This stops
        // a second tap from sending a duplicate request.
        mTxtWantGo.setClickable(false);
        RequestApi.doSaveFavorite(Settings.generateRequestUrl("/party/add_favorite.do"),
                1,
                UserPreferences.getInstance(mContext).getUserId(),
                mPartyId, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        mTxtWantGo.setClickable(true);

                        BaseModel collectionModel = FastJsonUtil
                                .jsonToObject(response.toString(),
                                        BaseModel.class);
                        if (StringUtils.isRepsonseSuccess(collectionModel
                                .getResponseCode())) {
                            mCollectionTag = true;
                            updateFavorite();

                        } else {

                            ToastManager.showToast(collectionModel
                                    .getResponseMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        mTxtWantGo.setClickable(true);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        mTxtWantGo.setClickable(true);
                    }
                });
    }

    private void cancelCollect() {
        // Same guard as addCollect. The button is disabled until one of the callbacks enables it
        // again.
        mTxtWantGo.setClickable(false);
        RequestApi.doCancelFavorite(Settings.generateRequestUrl("/party/cancel_favorite.do"),
                1,
                UserPreferences.getInstance(mContext).getUserId(),
                mPartyId, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        mTxtWantGo.setClickable(true);

                        BaseModel collectionModel = FastJsonUtil
                                .jsonToObject(response.toString(),
                                        BaseModel.class);

                        if (StringUtils.isRepsonseSuccess(collectionModel
                                .getResponseCode())) {
                            // Only a success code clears the favorite state. Other codes leave it
                            // set and show the message.
                            mCollectionTag = false;
                            updateFavorite();
                        } else {
                            ToastManager.showToast(collectionModel
                                    .getResponseMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        mTxtWantGo.setClickable(true);
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                        mTxtWantGo.setClickable(true);
                    }
                });
    }

    /**
     * Pages opened without a tag and at position 0 report stay type "6" with 0, and all others
     * report "9" with their position. onPause uses the same test, so entry and exit always pair
     * up.
     */
    @Override
    protected void onResume() {
        super.onResume();
        int position = getIntent().getIntExtra("intent_extra_position", 0);
        String tag = getIntent().getStringExtra("intent_extra_tag");
        if (TextUtils.isEmpty(getIntent().getStringExtra("intent_extra_tag")) && position == 0) {
            doUserStayInto("6", 0);
        } else {
            doUserStayInto("9", position);
        }

        // Runs after the stay report on every resume, so a sign-up finished on another page
        // triggers a refresh here.
        disablePartyJoinBtn();
    }

    @Override
    protected void onPause() {
        super.onPause();
        int position = getIntent().getIntExtra("intent_extra_position", 0);
        String tag = getIntent().getStringExtra("intent_extra_tag");
        if (TextUtils.isEmpty(getIntent().getStringExtra("intent_extra_tag")) && position == 0) {
            doUserStayLeave("6", 0);
        } else {
            doUserStayLeave("9", position);
        }
    }

    @Override
    protected void onStop() {
        // Stops playback. A playing player is released with its position kept for the next play.
        super.onStop();
        if (exoPlayer != null) {
            if (playing) {
                pauseAudio();
            }
            // Runs whenever a player was created, even one already released, so the button returns
            // to its idle look.
            btnMusicPlay.setSelected(false);
            btnMusicPlay
                    .setBackgroundResource(R.drawable.btn_music_play_selector);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (exoPlayer != null) {
            // Releases the last player created here. The flag is cleared so it cannot affect the
            // next detail page.
            exoPlayer.release();
        }

        JuFunApplication.getInstance().removeFlag("flag_party_signed");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only requests that have an SSO handler for their request code are forwarded to it.
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(
                requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }
    }

    /**
     * Draws at most 5 avatars: positions 0 to 3 show user faces and position 4 shows the more
     * icon. A new view is inflated for every call, since convertView is not reused.
     */
    class UserListAdapter extends BaseListAdapter<AppUserInfo> {
        public UserListAdapter(Context context) {
            super(context);
        }

        @Override
        public int getCount() {
            return Math.min(super.getCount(), 5);
        }

        @Override
        protected View bindView(int position, View convertView, ViewGroup parent) {
            View view = mInflater.inflate(R.layout.avatar_item, parent, false);
            ImageView avatar = (ImageView) view.findViewById(R.id.iv_avatar);

            AppUserInfo user = getItem(position);

            if (position < 4) {
                String faceUrl = user.getFaceUrl();
                if (!TextUtils.isEmpty(faceUrl)) {
                    // Face URLs that isQiNiuImageUrl rejects get the suffix from
                    // getQINiuImageUrl(0, 162, 162). An empty face URL shows the default head
                    // picture.
                    if (!QiNiuImageUrlDef.isQiNiuImageUrl(faceUrl)) {
                        faceUrl += QiNiuImageUrlDef.getQINiuImageUrl(0,
                                new Double(162).intValue(), new Double(162)
                                        .intValue());
                    }

                    ImageLoader.getInstance().displayImage(
                            faceUrl,
                            avatar,
                            UIHelper.buildDisplayImageOptions(
                                    R.drawable.headpic_default, true));
                } else {
                    avatar.setImageResource(R.drawable.headpic_default);
                }
            } else if (position == 4) {
                avatar.setImageResource(R.drawable.ic_user_more);
            }

            return view;
        }
    }

    private void callTelephone(String mobile) {
        // The theme is set before building the action sheet so the sheet takes its style.
        setTheme(R.style.ActionSheetStyleIOS7);

        try {
            String[] strs = new String[1];
            String[] strsSecond = new String[1];
            // A non-empty number that passes checkMobile becomes a single business-hotline button.
            // Otherwise the sheet offers the service line. Both buttons use ACTION_DIAL, which
            // opens the dialer prefilled instead of placing the call.
            if (!TextUtils.isEmpty(mobile) && StringUtils.checkMobile(mobile)) {
                strs[0] = "商家热线:" + mobile;
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles(strs)
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet,
                                                  boolean isCancel) {
                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                Intent mIntent = new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:" + mobile.trim()));
                                startActivity(mIntent);
                            }
                        }).show();
            } else {
                strsSecond[0] = "多聚客服:000-00000000";
                ActionSheet.createBuilder(this, getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles(strsSecond)
                        .setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {
                            @Override
                            public void onDismiss(ActionSheet actionSheet,
                                                  boolean isCancel) {
                            }

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet, int index) {
                                Intent mIntent = new Intent(Intent.ACTION_DIAL,
                                        Uri.parse("tel:00000000000"));
                                startActivity(mIntent);
                            }
                        }).show();
            }
        } catch (Exception e){
            e.printStackTrace();
        }


    }

    /**
     * A non-empty party-signed flag triggers a quiet refetch so the join button reflects the new
     * registration. The flag is not cleared here, so each resume refetches until initView or
     * onDestroy clears it.
     */
    private void disablePartyJoinBtn() {
        String flag = JuFunApplication.getInstance().getFlag("flag_party_signed");
        AppLog.d("order flag " + flag);
        if (!TextUtils.isEmpty(flag)) {
            doPartyDetialRequest(false);
        }
    }

    /**
     * Passes no id, so the page requests party 0.
     */
    static public void gotoThisActivity(Activity act) {
        Intent intent = new Intent();
        intent.setClass(act, PartyDetailActivityV2.class);
        act.startActivity(intent);
    }

    /**
     * The extra keys set by these launchers are the ones initData and the stay reports read back.
     */
    public static void goToThisActivity(Activity activity, int id) {
        Intent intent = new Intent();
        intent.putExtra("intent_extra_id", id);
        intent.setClass(activity, PartyDetailActivityV2.class);
        activity.startActivity(intent);
    }

    /**
     * The template extra lets the video dialog open before the detail response arrives.
     */
    public static void goToThisActivity(Activity activity, int id,
                                        AppTemplate template) {
        Intent intent = new Intent();
        intent.putExtra("intent_extra_object", template);
        intent.putExtra("intent_extra_id", id);
        intent.setClass(activity, PartyDetailActivityV2.class);
        activity.startActivity(intent);
    }

    /**
     * Position and tag select the stay type used by the onResume and onPause reports.
     */
    public static void goToThisActivity(Activity activity, int id,
                                        int position, String fromTag) {
        Intent intent = new Intent();
        intent.putExtra("intent_extra_id", id);
        intent.putExtra("intent_extra_position", position);
        intent.putExtra("intent_extra_tag", fromTag);
        intent.setClass(activity, PartyDetailActivityV2.class);
        activity.startActivity(intent);
    }

    /**
     * Starts the page for a result with only the party id.
     */
    public static void goToThisActivityForResult(Activity activity, int id,
                                                 int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("intent_extra_id", id);
        intent.setClass(activity, PartyDetailActivityV2.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Two tabs: the party introduction and the party notes. getCount returns 2, so the pager asks
     * only for indexes 0 and 1.
     */
    public class PagerAdapter extends FragmentPagerAdapter {
        public String TITLES[] = {"活动介绍", "活动须知"};

        public PagerAdapter(FragmentManager fm) {
            super(fm);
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
        public Fragment getItem(int index) {
            Fragment fragment;
            switch (index) {

                case 0:
                    PartyDetailTabFragment frag = PartyDetailTabFragment.newInstance(mPartyId);
                    fragment = frag;
                    break;

                case 1:
                    PartyTipsTabFragment fragTips = new PartyTipsTabFragment();
                    // The tab shown is the fragment that newInstance returns. It carries the party
                    // id and the notice stored when the adapter asks for this tab.
                    fragment = fragTips.newInstance(mPartyId, mNotice);
                    break;

                default:
                    // Any other index also gets the introduction tab for the same party.
                    PartyDetailTabFragment fragPartyDetail = PartyDetailTabFragment.newInstance(mPartyId);
                    fragment = fragPartyDetail;
                    break;
            }
            return fragment;
        }
    }
}
