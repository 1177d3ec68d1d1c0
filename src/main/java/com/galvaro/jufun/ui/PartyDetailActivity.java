/*
 * Shows one party's detail screen and the actions a user can take on it. The party id comes from
 * an intent extra, or from the last path segment of a link URI, and `doPartyDetialRequest` fetches
 * the detail. On success the result is stored in `mPartyDetail`, and `partyDetailContent` fills
 * every view, the map marker, the praise avatars and the sign-up button. Praise, favorite, report,
 * cancel, edit, call, chat, share and sign-up each send their own request or open another screen,
 * and they read or patch the shared fields `mPartyDetail`, `mCollectionTag`, `mGoodState` and
 * `isRefresh`. `mPartyDetail` stays null until the first successful response, so most handlers
 * either check it or catch the resulting exception. `onResume` applies a login flag and a sign-up
 * flag set by other screens; the map's lifecycle calls are forwarded from the activity's.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import com.amap.api.maps2d.AMap;
import com.amap.api.maps2d.CameraUpdateFactory;
import com.amap.api.maps2d.MapView;
import com.amap.api.maps2d.model.BitmapDescriptorFactory;
import com.amap.api.maps2d.model.CameraPosition;
import com.amap.api.maps2d.model.LatLng;
import com.amap.api.maps2d.model.Marker;
import com.amap.api.maps2d.model.MarkerOptions;
import com.amap.api.maps2d.model.MyLocationStyle;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.data.DataManager;
import com.galvaro.jufun.common.iface.ResultCallBack;
import com.galvaro.jufun.common.model.AppPartyCover;
import com.galvaro.jufun.common.model.AppPartyPariseModel;
import com.galvaro.jufun.common.model.BaseModel;
import com.galvaro.jufun.common.model.EnumPartyType;
import com.galvaro.jufun.common.model.PartyDetailModel;
import com.galvaro.jufun.common.model.PartyInfo;
import com.galvaro.jufun.common.model.PartyPraise;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.preference.UserPreferences;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.RequestClientApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.typeface.TypefaceHelper;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.AppManager;
import com.galvaro.jufun.common.util.BaseTypeValueUtils;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.common.util.DateUtils;
import com.galvaro.jufun.common.util.DoubleClickTimeHelper;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.PackageUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.util.UMShare;
import com.galvaro.jufun.common.view.ActionSheet;
import com.galvaro.jufun.common.view.AlertView;
import com.galvaro.jufun.common.view.AutoScrollViewPager;
import com.galvaro.jufun.common.view.CircleImageView;
import com.galvaro.jufun.common.view.ObservableScrollView;
import com.galvaro.jufun.ui.ju.PartyCreateActivity;
import com.galvaro.jufun.ui.me.GoToPayActivity;
import com.galvaro.jufun.ui.me.HomePageActivityV2;
import com.galvaro.jufun.ui.message.ChatActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.controller.UMServiceFactory;
import com.umeng.socialize.controller.UMSocialService;
import com.umeng.socialize.sso.UMSsoHandler;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

public class PartyDetailActivity extends BaseActivity implements
        View.OnClickListener, AMap.OnMapClickListener, ObservableScrollView.ScrollViewListener {

    public static final String TAG = PartyDetailActivity.class.getSimpleName();
    /**
     * Set to 1 each time the favorite icon is tapped.
     */
    private int mCollectionState;
    // 收藏状态
    private boolean mCollectionTag;
    // 返回
    private ImageView mImgBack;
    // 用户头像
    private ImageView mImgAvatar;
    // 用户更多操作
    private ImageView mImgMore;
    // 用户昵称
    private TextView mTxtUsername;
    // 活动ID
    private int mPartId;
    /**
     * Id of the party's creator, copied from the response only when that id is positive. It is
     * compared with the logged-in user's id to decide whether owner actions apply (edit/cancel
     * sheet, pending-review screen).
     */
    private int mOwnrId;
    private RelativeLayout mUserInfoLayout;
    // 活动详情
    private PartyInfo mPartyDetail;
    // 播放图片
    private AutoScrollViewPager mViewPager;
    private ImagePagerAdapter mPagerAdapter;
    // 标题
    private TextView mTxtPartyName;
    // 活动分类(类别)
    private TextView mTxtCategory;
    // 时间
    private TextView mTxtTimeStamp;
    // 活动简介
    private TextView mTxtDescripton;
    // 点赞列表
    private LinearLayout mImageLayout;
    // 分享
    private ImageView mImgShare;
    // 图文详情
    private TextView mTxtpartyDetail;
    private RelativeLayout mReportLayout;
    // 赞列表
    private List<PartyPraise> mPartyGoodList;
    // 报名
    private LinearLayout mJuJoinLayout;
    /**
     * Shows the sign-up limit, either a count or the unlimited label when the limit is -1.
     */
    private TextView mTxtJuNum;
    /**
     * Shows how many people take part: the approved count for user parties and the applied count
     * for other types.
     */
    private TextView mTxtApprovalNum;
    // 收藏
    private ImageView mImgCollection;
    // 地图
    private TextView mTxtMapAddress;
    // 活动详情中显示的评论数
    private TextView mTxtCommentNum;
    /**
     * Direction of the next praise request: 1 adds a praise, -1 removes it. It is derived from
     * `isPraise()` on load and again on every praise tap.
     */
    private int mGoodState;
    private TextView mTxtPartyCommentCount;
    // 星级图片
    private ImageView mImgRating;
    // 电话,聊天
    private LinearLayout mPartyCallLayout;
    private LinearLayout mPartyChatLayout;
    // 开始时间
    private TextView mBegintime;
    private TextView mEndTime;
    // 组件地图
    private MapView mMapView;
    // 组件地图
    private AMap mAMap;
    // 地图的浮标
    private Marker pinMarker;
    // 地图地址名字
    private String addressName;
    /**
     * Pull-to-refresh wrapper around the content. Pulling down reloads the detail. Pulling up
     * opens the graphic-content page, but only when `partyDetailContent` has switched the mode to
     * BOTH.
     */
    private PullToRefreshScrollView mObservableScrollView;
    private LinearLayout mGraphicLayout;
    // 发起活动进度条
    private SeekBar mSeekBar;
    /**
     * Label above the praise avatars, given a fixed text in `ensureUi`.
     */
    private TextView mTxtPartGood;
    private TextView mTxtPartyGood;
    private ImageView mImgPartyGood;
    private TextView mTxtPartyCommentMore;
    private ListView mPartyCommentListView;
    private CommentListAdapter mCommentListAdapter;
    private RelativeLayout mPartyBottomLayout;
    private TextView mTakePartUser;
    // 商家活动标签
    private String mPartyHallFormTag;
    private TextView mTxtPartyType;
    private TextView mTxtPayMoney;
    private ImageView mImgCall;
    private TextView mTextPriceHighest;
    private TextView mTxtPartyAvg;
    private ImageView mImgPartyState;
    private TextView mTxtPartyState;
    /**
     * Consult button shown instead of the bottom bar for third-party and recommended parties; its
     * click listener is attached in `partyDetailContent`.
     */
    private RelativeLayout mPartyConsultLayout;
    private TextView mTxtPartyConsultValue;

    private RelativeLayout mCommentLayout;
    private TextView mPartyLine;
    private RelativeLayout mProgressLayout;
    private RelativeLayout mEvaluationLayout;
    private LinearLayout mPayLayout;
    /**
     * Retry button inside the offline layout; tapping it reloads the detail without the loading
     * background.
     */
    private ImageView mImgRefresh;
    private ImageView mImgNetwork;
    /**
     * Shown instead of the content when `doPartyDetialRequest` finds no network, and hidden again
     * on a successful response.
     */
    private LinearLayout mNetWorkLayout;


    /**
     * Shared social-share service. `onActivityResult` asks it for an SSO handler so that
     * third-party login results reach the share flow.
     */
    public static final UMSocialService mController = UMServiceFactory.getUMSocialService("com.umeng.share");

    /**
     * Callback passed to `ifLogin`. It only logs on success, so actions that need login simply
     * stop when the user is not signed in.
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
     * On successful login, opens the creator's home page. It needs `mPartyDetail` to be loaded,
     * because it reads the creator id from it.
     */
    private ResultCallBack homePageCallBack = new ResultCallBack() {

        @Override
        public void callBackResult(boolean bOk) {
            if (bOk) {
                HomePageActivityV2.goToThisActivity(mActivity, mPartyDetail.getCreateUser().getId());
            }
        }
    };

    /**
     * Views must be bound in `ensureUi` before `TypefaceHelper` walks the activity, or the new
     * typeface would not reach them. The analytics event is logged once per creation.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_party_detail);
        ensureUi(savedInstanceState);
        TypefaceHelper.typeface(mActivity);

        MobclickAgent.onEvent(mContext, "Activity_Detail_Page_View");
    }

    /**
     * Binds views, reads the party id, starts the first load and sets up the map and refresh
     * listeners. The signed-in flag is cleared first, so a value left by an earlier detail page is
     * not applied by `disablePartyJoinBtn` in `onResume`.
     */
    @SuppressWarnings("deprecation")
    private void ensureUi(Bundle savedInstanceState) {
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
        mImageLayout = (LinearLayout) findViewById(R.id.layout_image);
        mTxtpartyDetail = (TextView) findViewById(R.id.party_detail);
        mReportLayout = (RelativeLayout) findViewById(R.id.party_write_layout);
        mPartyCallLayout = (LinearLayout) findViewById(R.id.party_call_layout);
        mPartyChatLayout = (LinearLayout) findViewById(R.id.party_chat_layout);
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
        mTxtPartyType = (TextView) findViewById(R.id.party_type);
        mTxtPayMoney = (TextView) findViewById(R.id.pay_type_money);
        mTextPriceHighest = (TextView) findViewById(R.id.party_avg_highest);
        mImgPartyState = (ImageView) findViewById(R.id.party_state_img);
        mTxtPartyState = (TextView) findViewById(R.id.party_state_txt);
        mImgCall = (ImageView) findViewById(R.id.call);
        mObservableScrollView = (PullToRefreshScrollView) findViewById(R.id.scrollview_party_detail);
        mGraphicLayout = (LinearLayout) findViewById(R.id.graphic_layout);
        mPartyBottomLayout = (RelativeLayout) findViewById(R.id.bottom_layout);
        mPartyConsultLayout = (RelativeLayout) findViewById(R.id.party_consulting_layout);

        mPartyLine = (TextView) findViewById(R.id.party_line2);
        mProgressLayout = (RelativeLayout) findViewById(R.id.progress_layout);
        mEvaluationLayout = (RelativeLayout) findViewById(R.id.evaluation_layout);
        mPayLayout = (LinearLayout) findViewById(R.id.pay_layout);
        mImgShare = (ImageView) findViewById(R.id.share);
        mImgNetwork = (ImageView) findViewById(R.id.network);
        mImgRefresh = (ImageView) findViewById(R.id.refresh);
        mNetWorkLayout = (LinearLayout) findViewById(R.id.network_layout);
        mCommentLayout = (RelativeLayout) findViewById(R.id.comment_layout);
        mTxtPartyConsultValue = (TextView) findViewById(R.id.party_consulting_value);
        // 暂时先隐藏评论布局
        mCommentLayout.setVisibility(View.GONE);
        // 设置默认文字
        mTxtPartGood.setText("这些人想去");
        // 给控件添加相关监听
        mTxtCommentNum.setOnClickListener(this);
        mTakePartUser.setOnClickListener(this);
        mImgPartyGood.setOnClickListener(this);
        mImgCollection.setOnClickListener(this);
        mImgCall.setOnClickListener(this);
        mImgShare.setOnClickListener(this);
        mPartyCallLayout.setOnClickListener(this);
        mImgRefresh.setOnClickListener(this);
        // viewPager循环播放
        mPagerAdapter = new ImagePagerAdapter(mContext);
        // The pager starts empty; `partyDetailContent` later hands it the image list.
        mViewPager.setAdapter(mPagerAdapter);
        // Auto-scroll switches image every 5000 ms. It is stopped in `onPause` and restarted in
        // `onResume`.
        mViewPager.setInterval(5000);
        mViewPager.startAutoScroll();
        mImgBack.setOnClickListener(this);
        mImgMore.setOnClickListener(this);
        mTxtpartyDetail.setOnClickListener(this);
        mReportLayout.setOnClickListener(this);
        mJuJoinLayout.setOnClickListener(this);
        mPartyChatLayout.setOnClickListener(this);
        mUserInfoLayout.setOnClickListener(this);

        // A link URI's last path segment overrides the extra: a path ending in "/123" loads party
        // 123. A non-numeric segment throws inside this try, so `mPartId` keeps the extra's value
        // (0 if none) and the tag extra below is never read.
        try {
            mPartId = getIntent().getIntExtra("intent_extra_id", 0);
            // 获取通过网页访问传来的多聚有活动ID
            Uri uri = getIntent().getData();
            if (uri != null) {
                String path = uri.getLastPathSegment();
                if (path != null) {
                    mPartId = Integer.valueOf(path);
                }
            }

            // 商家活动标签
            mPartyHallFormTag = getIntent().getStringExtra(
                    "intent_extra_tag");

        } catch (Exception e) {
            e.printStackTrace();
        }

        // The first load passes true so a loading background covers the page. `init` sets up
        // `mAMap` right after; the response is handled asynchronously and `partyDetailContent`
        // uses that map.
        doPartyDetialRequest(true);
        init(savedInstanceState);
        // 当前进度条不能拖动为了体现当前参与人数状态
        mSeekBar.setOnTouchListener(new View.OnTouchListener() {

            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consuming every touch keeps the seek bar read-only, so it only reports the
                // participant count.
                return true;
            }
        });

        // Both refresh directions are wired, but pull-up only fires once `partyDetailContent` has
        // set mode BOTH for parties that have graphic content.
        mObservableScrollView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

                    @Override
                    public void onPullDownToRefresh(
                            PullToRefreshBase refreshView) {
                        // Marks the reload as a refresh so `addPartyGoodLikeMoreView` removes the
                        // old "more" icon instead of adding a second one.
                        isRefresh = true;
                        doPartyDetialRequest(false);

                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                        // `getContentUrl` returns an empty string if the detail is not loaded, and
                        // then nothing opens.
                        try {
                            final String contentUrl = getContentUrl();
                            if (!TextUtils.isEmpty(contentUrl)) {
                                WebViewActivity.goToThisActivity(mActivity,
                                        contentUrl, "图文详情",
                                        "graphic");
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });

    }

    /**
     * Required by the scroll listener interface; scrolling needs no reaction here.
     */
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
                                int oldx, int oldy) {
    }

    /**
     * `MapView` has to receive `onCreate` with the saved state before `getMap` returns a usable
     * map. The null check makes `setUpMap` run only once.
     */
    private void init(Bundle savedInstanceState) {
        mMapView = (MapView) findViewById(R.id.mapView);
        mMapView.onCreate(savedInstanceState);
        if (mAMap == null) {
            mAMap = mMapView.getMap();
            setUpMap();
        }
    }

    /**
     * Turns the map into a static preview: zoom controls and every gesture are disabled. Tapping
     * reaches `onMapClick`, which opens the full map screen.
     */
    private void setUpMap() {
        MyLocationStyle myLocationStyle = new MyLocationStyle();
        myLocationStyle.myLocationIcon(BitmapDescriptorFactory
                .fromResource(R.drawable.location_marker));
        // 屏蔽自带的地图控件
        mAMap.getUiSettings().setZoomControlsEnabled(false);
        mAMap.getUiSettings().setAllGesturesEnabled(false);
        mAMap.setMyLocationStyle(myLocationStyle);
    }

    /**
     * Latitude and longitude arrive as strings and are parsed here. A missing detail or a
     * non-numeric coordinate throws, is caught, and no screen opens. The click listener is only
     * registered inside `partyDetailContent`, after data has loaded.
     */
    @Override
    public void onMapClick(LatLng position) {
        AppLog.e("onMapClick");
        try {
            AppLog.i("onMapClick");
            MapDetailActivity.goToThisActivity(this, Double.valueOf(mPartyDetail.getLat()),
                    Double.valueOf(mPartyDetail.getLag()), mPartyDetail.getAddress(), mPartyDetail.getDestCityName());
            MobclickAgent.onEvent(mContext, "Activity_05");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Places the party's marker and animates the camera to zoom 15, tilt 0 and bearing 30 over
     * that point. Each call adds a marker through `addMarker`; any failure is caught, so the rest
     * of the page is unaffected.
     */
    private void addMarkersToMap(LatLng latLng) {
        try {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(latLng);
            int marker_icon_id = R.drawable.partydetail_map_marker_new;
            markerOption.icon(BitmapDescriptorFactory
                    .fromResource(marker_icon_id));
            mAMap.addMarker(markerOption);
            mAMap.animateCamera(CameraUpdateFactory.newCameraPosition(new CameraPosition(
                    latLng, 15, 0, 30)));

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads the detail for `mPartId` as the current user. `isShow` controls only the loading
     * background, so refreshes reuse the visible page. Without a network the content, bottom bar
     * and consult button are hidden, the retry layout is shown, and share/more are disabled.
     */
    private void doPartyDetialRequest(final boolean isShow) {
        if (ConnectityUtils.isNetworkConnected(mContext)) {
            RequestApi.doPartDetail(
                    Settings.generateRequestUrl("/party/select_party_detail.do"),
                    UserPreferences.getInstance(mContext).getUserId(), mPartId,
                    new JsonHttpResponseHandler() {

                        @Override
                        public void onStart() {
                            super.onStart();
                            if (isShow)
                                setBgLoadingView();
                        }

                        @Override
                        public void onFailure(int statusCode,
                                              Header[] headers, Throwable throwable,
                                              JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            // A failed request only clears the loading view and ends the refresh
                            // spinner. Whatever content was already on screen stays as it was.
                            removeLoadingEmptyView();
                            if (mObservableScrollView != null)
                                mObservableScrollView.onRefreshComplete();

                        }

                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              JSONObject response) {
                            removeLoadingEmptyView();
                            // The response is parsed before any check. Every visibility reset
                            // below runs even when the server reports an error.
                            PartyDetailModel model = FastJsonUtil.jsonToObject(response.toString(), PartyDetailModel.class);
                            if (mObservableScrollView != null)
                                mObservableScrollView.onRefreshComplete();
                            // Undoes the offline state that an earlier call may have applied: user
                            // row, content, bottom bar, share and more become visible and enabled
                            // again.
                            mUserInfoLayout.setVisibility(View.VISIBLE);
                            mNetWorkLayout.setVisibility(View.GONE);
                            mObservableScrollView.setVisibility(View.VISIBLE);
                            mPartyBottomLayout.setVisibility(View.VISIBLE);
                            mImgShare.setVisibility(View.VISIBLE);
                            mImgMore.setVisibility(View.VISIBLE);
                            mImgShare.setEnabled(true);
                            mImgMore.setEnabled(true);
                            // Only a success code replaces `mPartyDetail`. Any other code closes
                            // the page via `AppManager` and shows the server's message.
                            if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                                mPartyDetail = model.getBody();

                                // A creator missing or with a non-positive id leaves `mOwnrId`
                                // unchanged, which keeps owner checks on their previous value.
                                if (mPartyDetail.getCreateUser() != null && mPartyDetail.getCreateUser().getId() > 0) {
                                    mOwnrId = mPartyDetail.getCreateUser().getId();
                                }
                                partyDetailContent(mPartyDetail);
                                AppLog.i(TAG, "PartyDetailRes = " + response.toString());
                            } else {
                                AppManager.getAppManager().finishActivity();
                                ToastManager.showToast(model.getResponseMsg());
                            }
                        }
                    });
        } else {
            mUserInfoLayout.setVisibility(View.GONE);
            mNetWorkLayout.setVisibility(View.VISIBLE);
            mObservableScrollView.setVisibility(View.GONE);
            mPartyBottomLayout.setVisibility(View.GONE);
            mPartyConsultLayout.setVisibility(View.GONE);
            mImgShare.setEnabled(false);
            mImgMore.setEnabled(false);
            ToastManager.showToast("网络未连接，请打开您的网络连接");
        }
    }

    /**
     * Sends an add-praise request when `state` is 1 and a cancel request otherwise. The success
     * path keeps the local praise count in step without reloading. Example: from 5 praises, adding
     * gives 6 and cancelling gives 4; a cancel at 0 stays at 0. The avatar is added or removed
     * using the user id returned in the response body.
     */
    private void doGoodRequest(final int state) {
        try {
            String requsetUrl;
            if (state == 1) {
                requsetUrl = Settings
                        .generateRequestUrl("/party/add_praise.do");
            } else {
                requsetUrl = Settings
                        .generateRequestUrl("/party/cancel_praise.do");
            }

            RequestApi.doGoodAction(requsetUrl, mPartId,
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              JSONObject response) {
                            AppPartyPariseModel model = FastJsonUtil.jsonToObject(response.toString(), AppPartyPariseModel.class);
                            if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                                int goodNum = mPartyDetail
                                        .getAppPartyCounter()
                                        .getPraiseNumber();
                                if (state == 1) {
                                    goodNum++;
                                    // The avatar is inserted only while the praise list loaded
                                    // with the page has at most 10 entries. That list is not
                                    // updated here, so the check uses the count from the last
                                    // load.
                                    if (mPartyGoodList != null && mPartyGoodList.size() <= 10) {
                                        addPartGoodLikeView(model.getBody().getAppUserInfo().getFaceUrl(), model.getBody().getAppUserInfo().getId(), 1);
                                    }
                                    mPartyDetail.setPraise(true);
                                    mPartyDetail
                                            .getAppPartyCounter()
                                            .setPraiseNumber(
                                                    goodNum);

                                } else {
                                    // Cancelling from a count of 0 leaves it at 0 instead of going
                                    // negative.
                                    if (goodNum > 0) {
                                        goodNum--;
                                    }
                                    mPartyDetail.getAppPartyCounter().setPraiseNumber(goodNum);
                                    addPartGoodLikeView(model.getBody().getAppUserInfo().getFaceUrl(), model.getBody().getAppUserInfo().getId(), -1);
                                    mPartyDetail.setPraise(false);
                                    mImgPartyGood
                                            .setImageResource(R.drawable.un_like);
                                }
                            }
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Adds the party to favorites. `onClick` has already set `mCollectionTag` to false before
     * sending. On success it stays false and the icon shows the favorited image. A server error or
     * a failed request sets it back to true, so the next tap tries to add again.
     */
    private void addCollect() {
        RequestApi.doSaveFavorite(
                Settings.generateRequestUrl("/party/add_favorite.do"),
                1, UserPreferences.getInstance(mContext).getUserId(), mPartId,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        BaseModel model = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);

                        if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                            ToastManager.showToast("已收藏");
                            mImgCollection
                                    .setImageResource(R.drawable.collection);
                            mCollectionTag = false;
                        } else {
                            mCollectionTag = true;
                            ToastManager.showToast(model.getResponseMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        mCollectionTag = true;
                    }
                });
    }

    /**
     * Mirror of `addCollect`: the tag was set to true before sending, success keeps it true and
     * shows the un-favorited icon, and any error resets it to false so the next tap retries the
     * cancel.
     */
    private void cancelCollect() {
        RequestApi.doCancelFavorite(
                Settings.generateRequestUrl("/party/cancel_favorite.do"),
                1, UserPreferences.getInstance(mContext).getUserId(), mPartId,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        BaseModel model = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);

                        if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                            ToastManager.showToast("已取消");
                            mImgCollection
                                    .setImageResource(R.drawable.un_collection);
                            mCollectionTag = true;
                        } else {
                            mCollectionTag = false;
                            ToastManager.showToast(model.getResponseMsg());
                        }
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable, errorResponse);
                        mCollectionTag = false;
                    }
                });
    }

    /**
     * Fills the whole page from one response. Later steps override the sign-up button's text and
     * state from earlier ones: status, then full, then registered, then ended, then owner.
     * Everything runs inside one try, so an exception at any step skips all later ones, including
     * the map marker and the pull-up mode. The order of the steps therefore decides what still
     * gets shown.
     */
    private void partyDetailContent(PartyInfo partyDetail) {
        try {
            // 用户名称
            if (!TextUtils.isEmpty(partyDetail.getCreateUser().getNickName())) {
                mTxtUsername.setText(partyDetail.getCreateUser().getNickName());
            }
            // 用户头像
            if (!TextUtils.isEmpty(partyDetail.getCreateUser().getFaceUrl())) {
                ImageLoader.getInstance().displayImage(
                        partyDetail.getCreateUser().getFaceUrl(),
                        mImgAvatar,
                        UIHelper.buildDisplayImageOptions(
                                R.drawable.headpic_default, true));
            }
            // 滚动图
            if (partyDetail.getPartyCoverList() != null
                    && !partyDetail.getPartyCoverList().isEmpty()) {
                // The pager gets the cover image first, then each gallery image. Example: a
                // gallery of [a, b] gives [cover, a, b]; a null or empty gallery gives [cover]
                // alone.
                List<AppPartyCover> pictures = partyDetail.getPartyCoverList();
                List<String> imageUrls = new ArrayList<String>();
                for (AppPartyCover partyCover : pictures) {
                    imageUrls.add(partyCover.getUrl());
                }
                // 添加首页封面图到第一位
                imageUrls.add(0, partyDetail.getCoverUrl());

                mPagerAdapter.setList(imageUrls);
            } else {
                List<String> pictures = new ArrayList<String>();
                pictures.add(partyDetail.getCoverUrl());
                mPagerAdapter.setList(pictures);
            }
            // 活动标题
            if (!TextUtils.isEmpty(partyDetail.getName())) {
                mTxtPartyName.setText(partyDetail.getName());
            }
            // 活动分类
            if (partyDetail.getPartyTag() != null
                    && !TextUtils.isEmpty(partyDetail.getPartyTag().getName())) {
                mTxtCategory.setText(partyDetail.getPartyTag().getName());
            }
            // 时间
            if (!TextUtils.isEmpty(partyDetail.getUpdateTime())) {
                // Uses the update time when present and the create time otherwise. A time within
                // the current year gets the short format from `getTime`; other years use
                // `getTimeForYear`.
                if (DateUtils.isSameYear(
                        DateUtils.toDate(partyDetail.getUpdateTime()),
                        DateUtils.toDate(DateUtils
                                .getCurrentDate("yyyy-MM-dd HH:mm:ss")))) {
                    mTxtTimeStamp.setText(DateUtils.getTime(partyDetail
                            .getUpdateTime()));
                } else {
                    mTxtTimeStamp.setText(DateUtils.getTimeForYear(partyDetail
                            .getUpdateTime()));
                }
            } else {
                if (DateUtils.isSameYear(DateUtils.toDate(partyDetail
                        .getCreateTime()), DateUtils.toDate(DateUtils
                        .getCurrentDate("yyyy-MM-dd HH:mm:ss")))) {
                    mTxtTimeStamp.setText(DateUtils.getTime(partyDetail
                            .getCreateTime()));
                } else {
                    mTxtTimeStamp.setText(DateUtils.getTimeForYear(partyDetail
                            .getCreateTime()));
                }
            }

            // 报名人数(如果是用户活动则显示审核人数)
            if (partyDetail.getPartyType().getId() == EnumPartyType.USER_PARTY.KEY) {
                // User parties count approved participants (audit number); every other type counts
                // applicants.
                mTxtApprovalNum.setText(partyDetail.getAppPartyCounter()
                        .getAuditNumber() + "人参与");
            } else {
                mTxtApprovalNum.setText(partyDetail.getAppPartyCounter()
                        .getApplyedNumber() + "人参与");
            }
            // 上限(-1表示不限)
            if (partyDetail.getApplyLimit() == -1) {
                // A limit of -1 means unlimited, and the bar is fixed at half (50 of 100).
                // Otherwise the bar's maximum is the limit and its progress the matching count.
                // Example: limit 20 with 5 approved shows 5 of 20.
                mTxtJuNum.setText("不限");
                mSeekBar.setMax(100);
                mSeekBar.setProgress(50);
            } else {
                mTxtJuNum.setText(partyDetail.getApplyLimit() + "人上限");
                mSeekBar.setMax(partyDetail.getApplyLimit());
                // For user parties a null or zero approved count shows an empty bar. Other types
                // use the applied number directly.
                if (mPartyDetail.getPartyType().getId() == EnumPartyType.USER_PARTY.KEY) {
                    // 审核通过的人数大于0进度条才显示为当前进度
                    if (partyDetail.getAppPartyCounter().getAuditNumber() != null
                            && partyDetail.getAppPartyCounter()
                            .getAuditNumber() > 0) {
                        mSeekBar.setProgress(partyDetail.getAppPartyCounter()
                                .getAuditNumber());
                    } else {
                        mSeekBar.setProgress(0);
                    }
                } else {
                    mSeekBar.setProgress(partyDetail.getAppPartyCounter()
                            .getApplyedNumber());
                }

            }

            // 是否有评价
            if (partyDetail.getAppPartyCounter().getRateNumber() > 0) {
                // The rating row is shown only when at least one rating exists; `mTxtCommentNum`
                // opens the rating list.
                mEvaluationLayout.setVisibility(View.VISIBLE);
                mTxtCommentNum.setText(partyDetail.getAppPartyCounter()
                        .getRateNumber() + "条评价");
            } else {
                mEvaluationLayout.setVisibility(View.GONE);
            }
            // 地图
            mAMap.setOnMapClickListener(this);
            // Registering the listener only now ensures `onMapClick` runs after `mPartyDetail` is
            // set.
            mTxtMapAddress.setText(partyDetail.getAddress());
            // 活动时间
            if (!TextUtils.isEmpty(DateUtils.getTime(mPartyDetail.getEndTime(), "yyyy-MM-dd HH:mm"))) {
                // 判断开始和结束是否同一年
                if (DateUtils.isSameYear(DateUtils.toDate(mPartyDetail.getBeginTime()),
                        DateUtils.toDate(mPartyDetail.getEndTime()))) {
                    // When begin and end fall in the same year both use the month-day format.
                    // Otherwise both include the year. With no formattable end time only the begin
                    // time is filled.
                    mBegintime.setText(DateUtils.getTime(mPartyDetail
                            .getBeginTime(), "MM-dd HH:mm"));
                    mEndTime.setText(DateUtils.getTime(mPartyDetail.getEndTime(), "MM-dd HH:mm"));
                } else {
                    mBegintime.setText(DateUtils.getTime(mPartyDetail
                            .getBeginTime(), "yyyy-MM-dd HH:mm"));
                    mEndTime.setText(DateUtils.getTime(mPartyDetail.getEndTime(), "yyyy-MM-dd HH:mm"));
                }
            } else {
                mBegintime.setText(DateUtils.getTime(mPartyDetail
                        .getBeginTime(), "MM-dd HH:mm"));
            }
            // 点赞用户列表
            mPartyGoodList = partyDetail.getPraiseList();
            // At most 9 avatars are added, plus the "more" icon when there are 9 or more. Each
            // avatar is inserted at index 0, so the last one added appears first. Example: 12
            // praises give 9 avatars; the visibility pass inside `addPartGoodLikeView` hides the
            // 9th, and the "more" icon is then appended visible.
            if (mPartyGoodList != null) {
                int size = mPartyGoodList.size();
                if (size > 9) {
                    size = 9;
                }
                for (int i = 0; i < size; i++) {
                    addPartGoodLikeView(mPartyGoodList.get(i)
                            .getAppUserInfo().getFaceUrl(), mPartyGoodList.get(i).getAppUserInfo().getId(), 1);
                }
                if (size >= 9)
                    addPartyGoodLikeMoreView();
            }
            // 星级
            ratingImgResId(partyDetail.getAppPartyCounter()
                    .getScoreNumber().intValue());
            // 活动状态(3，已结束；4，已取消；5，已下架；)
            if (partyDetail.getStatus() == 3) {
                // Ended (3), cancelled (4) and removed (5) parties show their status and a
                // disabled, greyed button. Any other status starts as an enabled sign-up button
                // that later steps may still override.
                mTxtPartyState.setText("已结束");
                mJuJoinLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_party_detail));
                mJuJoinLayout.setEnabled(false);
            } else if (partyDetail.getStatus() == 4) {
                mTxtPartyState.setText("已取消");
                mJuJoinLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_party_detail));
                mJuJoinLayout.setEnabled(false);
            } else if (partyDetail.getStatus() == 5) {
                mTxtPartyState.setText("已下架");
                mJuJoinLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_party_detail));
                mJuJoinLayout.setEnabled(false);
            } else {
                mTxtPartyState.setText("我要报名");
                mJuJoinLayout.setBackgroundColor(mContext.getResources().getColor(R.color.main));
                mJuJoinLayout.setEnabled(true);
            }

            // Price text rules: "0" shows free; any other non-empty value except "-1" gets the
            // currency suffix unless it already contains it; empty or "-1" shows "--". Example:
            // "50" becomes "50元", while "30-50元" is shown unchanged.
            if (!TextUtils.isEmpty(partyDetail.getDisplayPrice()) && "0".equals(partyDetail.getDisplayPrice().trim())) {
                mTxtPartyAvg.setText("免费");
                mTextPriceHighest.setVisibility(View.GONE);
            } else if (!TextUtils.isEmpty(partyDetail.getDisplayPrice()) && !"-1".equals(partyDetail.getDisplayPrice().trim())) {
                mTxtPartyAvg.setVisibility(View.VISIBLE);
                mTextPriceHighest.setVisibility(View.GONE);
                // 价格已含"元"时不再追加
                if (partyDetail.getDisplayPrice().trim().contains("元")) {
                    mTxtPartyAvg.setText(partyDetail.getDisplayPrice());
                } else {
                    mTxtPartyAvg.setText(partyDetail.getDisplayPrice() + "元");
                }
            } else {
                mTxtPartyAvg.setText("--");
                mTextPriceHighest.setVisibility(View.GONE);
            }

            // User parties show the organizer row and the user pay-way labels. The party reads as
            // full only when the approved count is positive and equals the limit. Example: limit
            // 10 with 10 approved disables the button. An unlimited limit (-1) never equals a
            // positive count.
            if (partyDetail.getPartyType().getId() == EnumPartyType.USER_PARTY.KEY) {
                // 用户活动显示发起人信息
                mUserInfoLayout.setVisibility(View.VISIBLE);
                mTextPriceHighest.setVisibility(View.GONE);
                mTxtPayMoney.setText("费用");
                // 简介
                if (!TextUtils.isEmpty(partyDetail.getIntro())) {
                    mTxtDescripton.setText(partyDetail.getIntro());
                }

                mTxtPartyType.setText(getPayType(mPartyDetail.getPayWay()));
                // 审核人数达到上限时显示报满
                if ((mPartyDetail.getAppPartyCounter().getAuditNumber() > 0) && mPartyDetail.getApplyLimit() == mPartyDetail.getAppPartyCounter().getAuditNumber()) {
                    mTxtPartyState.setText("暂时报满");
                    mJuJoinLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_party_detail));
                    mJuJoinLayout.setEnabled(false);
                }
            } else {
                // 支付类型
                mTxtPartyType.setText(getPayTypeFromOffical(mPartyDetail.getPayWay()));
                mTxtPayMoney.setText("费用");
                // Third-party and recommended parties hide the organizer row here, and again in
                // the block below. Their full check uses the applied count instead of the approved
                // count.
                if (partyDetail.getPartyType().getId() == EnumPartyType.THIRD_PARTY.KEY
                        || partyDetail.getPartyType().getId() == EnumPartyType.RECOMMEND_PARTY.KEY) {
                    mUserInfoLayout.setVisibility(View.GONE);
                }
                // 简介
                if (!TextUtils.isEmpty(partyDetail.getIntro())) {
                    mTxtDescripton.setText(partyDetail.getIntro());
                }

                // 报名人数达到上限时显示报满
                if ((mPartyDetail.getAppPartyCounter().getApplyedNumber() > 0) && mPartyDetail.getApplyLimit() == mPartyDetail.getAppPartyCounter().getApplyedNumber()) {
                    mTxtPartyState.setText("暂时报满");
                    mJuJoinLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_party_detail));
                    mJuJoinLayout.setEnabled(false);
                }
            }
            //第三方以及系统推荐
            if (partyDetail.getPartyType().getId() == EnumPartyType.THIRD_PARTY.KEY
                    || partyDetail.getPartyType().getId() == EnumPartyType.RECOMMEND_PARTY.KEY) {
                // Third-party and recommended parties replace the bottom bar, progress, rating and
                // pay rows with a single consult button. That button is disabled and greyed for
                // statuses 3, 4 and 5, and enabled for anything else.
                mPartyBottomLayout.setVisibility(View.GONE);
                mPartyConsultLayout.setVisibility(View.VISIBLE);
                mPartyLine.setVisibility(View.GONE);
                mProgressLayout.setVisibility(View.GONE);
                mEvaluationLayout.setVisibility(View.GONE);
                mPayLayout.setVisibility(View.GONE);
                mUserInfoLayout.setVisibility(View.GONE);
                //活动取消,结束，下架
                if (partyDetail.getStatus() == 3) {
                    mTxtPartyConsultValue.setText("活动已结束");
                    mPartyConsultLayout.setEnabled(false);
                    mPartyConsultLayout.setBackgroundColor(getResources().getColor(R.color.color_tab_txt));
                } else if (partyDetail.getStatus() == 4) {
                    mTxtPartyConsultValue.setText("活动已取消");
                    mPartyConsultLayout.setEnabled(false);
                    mPartyConsultLayout.setBackgroundColor(getResources().getColor(R.color.color_tab_txt));
                } else if (partyDetail.getStatus() == 5) {
                    mTxtPartyConsultValue.setText("活动已下架");
                    mPartyConsultLayout.setEnabled(false);
                    mPartyConsultLayout.setBackgroundColor(getResources().getColor(R.color.color_tab_txt));
                } else {
                    mTxtPartyConsultValue.setText("查看报名咨询");
                    mPartyConsultLayout.setEnabled(true);
                    mPartyConsultLayout.setBackgroundColor(getResources().getColor(R.color.main));
                }

                // Opens the consulting dialog with the loaded detail and reports the button press
                // through `RequestClientApi`.
                mPartyConsultLayout.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        MobclickAgent.onEvent(mContext, "Activity_Detail_Page_Application");
                        PartyConsultingDialog dialog = new PartyConsultingDialog(
                                mActivity, mPartyDetail);
                        if (!dialog.isShowing()) {
                            dialog.show();
                        }
                        RequestClientApi.doButtonClickRequest(mPartId,"查看报名咨询", 1);
                    }
                });

            }
            // 判断是否已报名(2:已报名)
            if (partyDetail.getRegistStatus() == 2) {
                // A registration status of 2 overrides the earlier button states and disables
                // sign-up.
                mTxtPartyState.setText("已报名");
                mJuJoinLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_party_detail));
                mJuJoinLayout.setEnabled(false);
            }

            // 判断是否收藏
            if (partyDetail.isFavorite()) {
                // `mCollectionTag` holds whether the next tap should add a favorite. A favorited
                // party therefore sets it to false and shows the filled icon.
                mCollectionTag = false;
                mImgCollection.setImageResource(R.drawable.collection);
            } else {
                mCollectionTag = true;
                mImgCollection.setImageResource(R.drawable.un_collection);
            }
            // 是否点赞(1,添加赞;-1取消赞)
            if (partyDetail.isPraise()) {
                // -1 means the next praise tap removes the praise, 1 means it adds one. `onClick`
                // recomputes this from `isPraise()` anyway.
                mGoodState = -1;
            } else {
                mImgPartyGood.setImageResource(R.drawable.un_like);
                mGoodState = 1;
            }

            // 活动已结束
            if (mPartyDetail.getIsEnd() == 2) {
                // An ended party (`isEnd` 2) only changes text and colour here; the button stays
                // enabled. The join branch of `onClick` then rejects the tap with a toast.
                mTxtPartyState.setText("已结束");
                mJuJoinLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_tab_txt));
            }

            // 判断是否是自己创建的活动
            int uId = UserPreferences.getInstance(mContext).getUserId();
            // Requiring a positive user id keeps a default owner id of 0 from matching. For
            // official and business parties the owner sees a disabled "registered" state. For
            // other types the owner sees the pending-review count, and a tap opens the review
            // screen via `onClick`.
            if (mOwnrId == uId && uId > 0) {
                // 针对不同活动用户添加不同操作
                int partyType = partyDetail.getAppBasePartyTypeId();
                if (partyType == EnumPartyType.OFFICIAL_PARTY.KEY
                        || partyType == EnumPartyType.BUSINESS_PARTY.KEY) {
                    mTxtPartyState.setText("已报名");
                    mJuJoinLayout.setBackgroundColor(mContext.getResources()
                            .getColor(R.color.color_party_detail));
                    mJuJoinLayout.setEnabled(false);
                } else {
                    mTxtPartyState.setText("待审核("
                            + mPartyDetail.getWaitAuditUserList().size() + ")");
                    mJuJoinLayout.setBackgroundColor(mContext.getResources()
                            .getColor(R.color.color_party_detail));
                }
            }
            // 地址信息
            addMarkersToMap(new LatLng(Double.valueOf(partyDetail.getLat()), Double.valueOf(partyDetail.getLag())));

            // 是否有图文
            if (mPartyDetail.getIsContent() == 1) {
                // Only parties flagged as having graphic content (`isContent` 1) show the detail
                // link and allow pull-up. All others allow pull-down refresh only.
                mTxtpartyDetail.setVisibility(View.VISIBLE);
                mObservableScrollView.setMode(PullToRefreshBase.Mode.BOTH);
            } else {
                mGraphicLayout.setVisibility(View.GONE);
                mTxtpartyDetail.setVisibility(View.GONE);
                mObservableScrollView.setMode(PullToRefreshBase.Mode.PULL_FROM_START);
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Same price rules as in `partyDetailContent`, except for user parties: a price that already
     * contains the currency character leaves the label untouched, instead of showing the raw
     * value.
     */
    private void setPartyPriceRange(PartyInfo partyDetail) {
        if (!TextUtils.isEmpty(partyDetail.getDisplayPrice()) && "0".equals(partyDetail.getDisplayPrice().trim())) {
            mTxtPartyAvg.setText("免费");
            mTextPriceHighest.setVisibility(View.GONE);
        } else if (!TextUtils.isEmpty(partyDetail.getDisplayPrice()) && "-1".equals(partyDetail.getDisplayPrice().trim())) {
            mTxtPartyAvg.setText("--");
            mTextPriceHighest.setVisibility(View.GONE);
        } else {
            if (partyDetail.getPartyType().getId() == EnumPartyType.USER_PARTY.KEY) {
                if (!partyDetail.getDisplayPrice().contains("元")) {
                    mTxtPartyAvg.setVisibility(View.VISIBLE);
                    mTxtPartyAvg.setText(partyDetail.getDisplayPrice() + "元");
                    mTextPriceHighest.setVisibility(View.GONE);
                }
            } else {
                mTxtPartyAvg.setVisibility(View.VISIBLE);
                mTxtPartyAvg.setText(partyDetail.getDisplayPrice() + "元");
                mTextPriceHighest.setVisibility(View.GONE);
            }


        }
    }

    private void ratingImgResId(double evaluationStar) {
        StringUtils.getScaleDouble(evaluationStar, 0);
    }

    /**
     * With `clickGood` 1 it adds the user's avatar at the front: any view with the same user-id
     * tag is removed first, so a user never shows twice. Other values only remove that user's
     * view. Afterwards only the first 8 children stay visible and the "more" icon is re-shown once
     * there are at least 9. Avatar tags are Integers and the icon's tag is the String "0", so
     * `findViewWithTag` never confuses them.
     */
    private void addPartGoodLikeView(String source, final int tag, int clickGood) {
        if (clickGood == 1) {
            if (mImageLayout.findViewWithTag(tag) != null)
                mImageLayout.removeView(mImageLayout.findViewWithTag(tag));
            final CircleImageView avatar = new CircleImageView(mContext);
            avatar.setTag(tag);
            // Avatars are 50×50 with 5 margins on each side, both in pixels.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(50, 50);
            mImageLayout.addView(avatar, 0, lp);
            ((ViewGroup.MarginLayoutParams) avatar.getLayoutParams()).setMargins(5, 5, 5, 5);

            avatar.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    // The tag holds the user id, so tapping an avatar opens that user's home page.
                    Integer i = (Integer) avatar.getTag();
                    HomePageActivityV2.goToThisActivity(mActivity, i, "userInfo");
                }
            });

            if (!TextUtils.isEmpty(source)) {
                ImageLoader.getInstance().displayImage(
                        source,
                        avatar,
                        UIHelper.buildDisplayImageOptions(
                                R.drawable.headpic_default, true));
            } else {
                avatar.setImageResource(R.drawable.headpic_default);
            }
        } else {
            if (mImageLayout.findViewWithTag(tag) != null)
                mImageLayout.removeView(mImageLayout.findViewWithTag(tag));
        }


        // Example with 10 children: indices 0–7 are shown, 8 and 9 are hidden, then the "more"
        // icon is made visible again wherever it sits.
        int count = mImageLayout.getChildCount();
        for (int i = 0; i < count; i++) {
            if (i >= 8) {
                mImageLayout.getChildAt(i).setVisibility(View.GONE);
            } else {
                mImageLayout.getChildAt(i).setVisibility(View.VISIBLE);
            }
        }

        if (mImageLayout.findViewWithTag("0") != null && count >= 9) {
            mImageLayout.findViewWithTag("0").setVisibility(View.VISIBLE);
        }
    }

    /**
     * Appends a "more" icon tagged "0" at the end of the avatar row. Tapping it opens the full
     * praise list with the current praise count. On refreshes the previous icon is removed first,
     * because the first load has no icon to remove and every reload would otherwise add another.
     */
    private void addPartyGoodLikeMoreView() {
        CircleImageView more = new CircleImageView(mContext);
        more.setTag("0");
        more.setImageResource(R.drawable.ic_like_more);

        // 更新时先清理之前"更多"图标再增加,防止重复添加
        if (isRefresh && mImageLayout.findViewWithTag("0") != null) {
            mImageLayout.removeView(mImageLayout.findViewWithTag("0"));
        }

        mImageLayout.addView(more, 50, 50);
        ViewGroup.MarginLayoutParams lpt = (ViewGroup.MarginLayoutParams) more.getLayoutParams();
        lpt.setMargins(5, 5, 5, 5);

        more.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                GoodActivity.goToThisActivity(mActivity, mPartId, mPartyDetail
                        .getAppPartyCounter().getPraiseNumber());
                MobclickAgent.onEvent(mContext, "Activity_07");
            }
        });
    }

    /**
     * The sheet lists edit and cancel for the creator and report for everyone else. Ownership is
     * checked again when a button is picked. Edit and cancel work only for user parties; other
     * types get a toast pointing to the merchant back office. Cancel and report both require login
     * first.
     */
    private void showActionSheet() {
        setTheme(R.style.ActionSheetStyleIOS7);
        String[] titles;
        if (UserPreferences.getInstance(mContext).getUserId() == mOwnrId
                && UserPreferences.getInstance(mContext).getUserId() > 0) {
            titles = new String[]{"编辑该活动", "取消该活动"};
        } else {
            titles = new String[]{"举报该活动"};
        }
        ActionSheet
                .createBuilder(this, this.getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles(titles)
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet,
                                                   int index) {
                        if (UserPreferences.getInstance(mContext).getUserId() == mOwnrId
                                && UserPreferences.getInstance(mContext).getUserId() > 0) {
                            switch (index) {
                                case 0:
                                    if (mPartyDetail != null && mPartyDetail.getAppBasePartyTypeId() == EnumPartyType.USER_PARTY.KEY) {
                                        //判断当前是否可以编辑
                                        if (checkEditAble()) {
                                            PartyCreateActivity.goToThisActivityForResult(mActivity, mPartId, "intent_extra_edit", ConstantDef.REQUEST_CODE_PARTY_CREATE);
                                        }
                                    } else {
                                        ToastManager.showToast("请前往商家后台修改");
                                    }
                                    break;
                                case 1:
                                    if (mPartyDetail != null && mPartyDetail.getAppBasePartyTypeId() == EnumPartyType.USER_PARTY.KEY) {
                                        //判断当前是否可以取消
                                        if (ifLogin(callback)) {
                                            doCancelParty();
                                        }
                                    } else {
                                        ToastManager.showToast("请前往商家后台取消");
                                    }

                                    break;

                                default:
                                    break;
                            }
                        } else {
                            if (index == 0) {
                                if (ifLogin(callback)) {
                                    openInform();
                                }
                            }
                        }

                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet,
                                          boolean isCancel) {
                    }
                }).show();
    }

    /**
     * 修改限制
     */
    private boolean checkEditAble() {
        // Editing is allowed only when the edit count is present and below 1, so a party can be
        // edited once. It must also not be cancelled (status 4), not ended (`isEnd` 2) and not in
        // progress (status 2); each refusal explains itself with a toast. Example: 0 edits, status
        // 1 and `isEnd` not 2 returns true.
        boolean flag = false;
        if (mPartyDetail != null && mPartyDetail.getUpdateTimes() != null && mPartyDetail.getUpdateTimes().intValue() < 1) {
            int isEnd = mPartyDetail.getIsEnd();
            if (mPartyDetail.getStatus() == 4) {
                ToastManager.showToast("活动已取消");
            } else if (isEnd == 2) {
                ToastManager.showToast("活动已经结束");
            } else {
                String startTime = mPartyDetail.getBeginTime();
                if (mPartyDetail.getStatus() == 2) {
                    ToastManager.showToast("活动正在进行，无法编辑");
                } else {
                    flag = true;
                }
            }
        } else {
            ToastManager.showToast("不可再次编辑");
        }
        return flag;
    }

    /**
     * Asks for confirmation first. Only the positive button sends the cancel request; the negative
     * one just dismisses the dialog.
     */
    private void doCancelParty() {
        if (checkCancelAble()) {
            // 确定取消该活动吗?
            new AlertView.Builder(mActivity).setTitle("").setMessage("确定取消该活动吗?")
                    .setCancelable(true)
                    .setPositiveButton("是", new DialogInterface.OnClickListener() {

                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            cancelParty();
                        }
                    }).setNegativeButton("否", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                }
            }).create().show();
        }
    }

    /**
     * 取消活动
     */
    public void cancelParty() {
        // On a success code the page is closed through `AppManager`. Otherwise the server's
        // message is shown and the page stays.
        RequestApi.doCancelParty(
                Settings.generateRequestUrl("/party/cancel_party.do"),
                UserPreferences.getInstance(mContext).getUserId(), mPartId,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        BaseModel model = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);

                        if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                            ToastManager.showToast("已取消");
                            AppManager.getAppManager().finishActivity(mActivity);
                        } else {
                            ToastManager.showToast(model.getResponseMsg());
                        }
                    }
                });
    }

    /**
     * 点击取消是需要对当前活动进行的操作作一些判断
     */

    private boolean checkCancelAble() {
        // `isEnd` and `isCanceled` each show their own toast, and the && stops after the first
        // true one, so only one message appears. A start between 0 and 1,800,000 ms (30 minutes)
        // from now is refused. Any other start must pass the `compare2Date` test for both the
        // begin and the end time. Example: a start 20 minutes away is refused; one 2 hours away
        // goes on to the `compare2Date` test.
        boolean flag = false;
        if (!isEnd() && !isCanceled()) {
            // 判断系统时间，开始前30分钟内不可取消
            if (mPartyDetail != null) {
                String startTime = mPartyDetail.getBeginTime();
                String formatStr = "yyyy-MM-dd HH:mm:ss";
                SimpleDateFormat df = new SimpleDateFormat(formatStr);
                Date now = null;
                Date date = null;
                try {
                    now = new Date();
                    date = df.parse(startTime);// 开始时间
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // A start time already in the past makes the difference negative, so this branch
                // is skipped and the `compare2Date` test decides.
                if (((date.getTime() - now.getTime()) > 0) && ((date.getTime() - now.getTime()) < 1800000)) {
                    ToastManager.showToast("活动开始前30分钟以内，不可随意取消哦!");
                } else {
                    if (!TextUtils.isEmpty(startTime) && !DateUtils.compare2Date(startTime) && !TextUtils.isEmpty(mPartyDetail.getEndTime()) && !DateUtils.compare2Date(mPartyDetail.getEndTime())) {
                        flag = true;
                    } else {
                        ToastManager.showToast("活动已经开始,无法取消");
                    }
                }

            } else {
                // With no loaded detail there is nothing to check, so cancelling is allowed.
                flag = true;
            }
        }
        return flag;
    }

    /**
     * Returns true and shows a toast when `isEnd` is 2, so calling it always informs the user as a
     * side effect.
     */
    private boolean isEnd() {
        boolean flag = false;
        if (mPartyDetail.getIsEnd() == 2) {
            ToastManager.showToast("该活动已经结束");
            flag = true;
        }
        return flag;
    }

    /**
     * Returns true and shows a toast when the status is 4 (cancelled).
     */
    private boolean isCanceled() {
        boolean flag = false;
        if (mPartyDetail.getStatus() == 4) {
            ToastManager.showToast("该活动已经取消");
            flag = true;
        }
        return flag;
    }

    /**
     * Report reasons come from `BaseTypeValueUtils`. The chosen position plus one is sent as the
     * report type, so the first reason is type 1.
     */
    private void openInform() {
        final String[] attr = BaseTypeValueUtils.getPartyReport();
        setTheme(R.style.ActionSheetStyleIOS7);
        ActionSheet
                .createBuilder(this, this.getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles(attr).setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet,
                                                   int index) {
                        String s = attr[index];
                        doInform(index + 1);
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet,
                                          boolean isCancel) {
                    }
                }).show();
    }

    private void callTelephone(final String phone) {
        // ActionSheet对元素做相应的判断
        setTheme(R.style.ActionSheetStyleIOS7);
        // A valid mobile number offers two entries, the organizer or merchant line (by party type)
        // and a fixed customer-service line; otherwise only the customer-service line is listed.
        // `ACTION_CALL` dials immediately instead of opening the dialer, which on Android needs
        // the call-phone permission.
        try {
            final String[] strs = new String[2];
            final String[] strsSecond = new String[1];
            if (!TextUtils.isEmpty(phone)
                    && StringUtils.checkMobile(phone)) {
                if (mPartyDetail.getPartyType().getId() == EnumPartyType.USER_PARTY.KEY) {
                    strs[0] = "组织者热线:" + phone;
                } else {
                    strs[0] = "商家热线:" + phone;
                }
                strs[1] = "多聚客服:0571-55501234";
                ActionSheet
                        .createBuilder(this, this.getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles(strs).setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet,
                                                           int index) {
                                // `strs` always has two entries here: index 0 dials the party's
                                // number and any other index dials the service line.
                                if (strs.length == 2) {
                                    if (index == 0) {
                                        Intent intent = new Intent(
                                                Intent.ACTION_CALL, Uri.parse("tel://"
                                                + phone.trim()));
                                        startActivity(intent);
                                    } else {
                                        Intent intent = new Intent(
                                                Intent.ACTION_CALL, Uri.parse("tel://"
                                                + "057155501234"));
                                        startActivity(intent);
                                    }
                                }
                            }

                            @Override
                            public void onDismiss(ActionSheet actionSheet,
                                                  boolean isCancel) {
                            }
                        }).show();
            } else {
                strsSecond[0] = "多聚客服:0571-55501234";
                ActionSheet
                        .createBuilder(this, this.getSupportFragmentManager())
                        .setCancelButtonTitle("取消")
                        .setOtherButtonTitles(strsSecond).setCancelableOnTouchOutside(true)
                        .setListener(new ActionSheet.ActionSheetListener() {

                            @Override
                            public void onOtherButtonClick(ActionSheet actionSheet,
                                                           int index) {
                                Intent intent = new Intent(
                                        Intent.ACTION_CALL, Uri.parse("tel://"
                                        + "057155501234"));
                                startActivity(intent);
                            }

                            @Override
                            public void onDismiss(ActionSheet actionSheet,
                                                  boolean isCancel) {
                            }
                        }).show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reports the party with the chosen reason type. A null or non-success response shows the
     * failure toast; a failure without a JSON body falls through to the library's default
     * handling.
     */
    private void doInform(int typeId) {
        RequestApi.doPartyReport(
                Settings.generateRequestUrl("/party/report_party.do"),
                UserPreferences.getInstance(mContext).getUserId(), mPartId,
                typeId, new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          String responseString, Throwable throwable) {
                        super.onFailure(statusCode, headers, responseString, throwable);
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        BaseModel model = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);
                        if (model != null && StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                            Toast.makeText(mContext, "举报成功", Toast.LENGTH_SHORT)
                                    .show();
                        } else {
                            Toast.makeText(mContext, "举报失败", Toast.LENGTH_SHORT)
                                    .show();
                        }
                    }
                });
    }

    /**
     * Asks the server to admit the user to the party's chat group before opening it. `onClick`
     * disables the chat button to block repeat taps, so every outcome here re-enables it,
     * including both failure overloads and a local exception. On success the chat opens with the
     * party's name, group id, cover and type 2.
     */
    public void doTryJoin() {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("partyId", mPartyDetail.getId());

            HttpHelper.doPost(
                    Settings.generateRequestUrl("/chat/tryJoin.do"),
                    jsonObject,
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers,
                                              JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                            mPartyChatLayout.setEnabled(true);
                            AppLog.i("urlresponse", "API_CHAT_TRY_JOIN="
                                    + response.toString());
                            BaseModel model = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);

                            if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                                ChatActivity.gotoThisActivity(mActivity, mPartyDetail.getName(), mPartyDetail.getOutGroupId(), mPartyDetail.getCoverUrl(), 2, mPartyDetail.getId());
                            } else {
                                ToastManager.showToast(model.getResponseMsg());
                            }
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                            super.onFailure(statusCode, headers, throwable, errorResponse);
                            mPartyChatLayout.setEnabled(true);
                            ToastManager.showToast("加入聊天室失败，请稍后重试");
                        }

                        @Override
                        public void onFailure(int statusCode, Header[] headers, String responseString, Throwable throwable) {
                            super.onFailure(statusCode, headers, responseString, throwable);
                            mPartyChatLayout.setEnabled(true);
                            ToastManager.showToast("加入聊天室失败，请稍后重试");
                        }
                    });
        } catch (Exception e) {
            mPartyChatLayout.setEnabled(true);
            ToastManager.showToast("加入聊天室失败，请稍后重试");
        }
    }

    /**
     * Restarts the map and the pager. A return from login triggers a reload first, then the
     * sign-up flag from other screens patches the button and order state.
     */
    @Override
    protected void onResume() {
        super.onResume();
        mMapView.onResume();
        mViewPager.startAutoScroll();
        checkIfBackFromLogin();
        disablePartyJoinBtn();
    }

    /**
     * Ends any running refresh animation so the spinner is not left showing when the page returns.
     */
    @Override
    protected void onPause() {
        super.onPause();
        mMapView.onPause();
        mViewPager.stopAutoScroll();
        if (mObservableScrollView != null)
            mObservableScrollView.onRefreshComplete();
    }

    /**
     * `MapView` needs its own copy of the state so `onCreate` can restore it.
     */
    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        super.onSaveInstanceState(bundle);
        mMapView.onSaveInstanceState(bundle);
    }

    /**
     * Clears the shared sign-up flag so it cannot leak into the next detail page.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        mMapView.onDestroy();
        JuFunApplication.getInstance().removeFlag("flag_party_signed");
    }

    /**
     * Returns RESULT_OK so a caller that opened this page for a result can react.
     */
    private void onBackListener() {
        setResult(RESULT_OK);
        AppManager.getAppManager().finishActivity(mActivity);
    }

    /**
     * Builds the graphic-content URL with the party id as a JSON query value. Example: party 42
     * gives the endpoint followed by `?json={"partyId":42}`. Before the detail loads the lookup
     * throws and an empty string is returned, which callers treat as "do nothing".
     */
    private String getContentUrl() {
        String result;
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("partyId", mPartyDetail.getId());
            result = Settings.generateRequestUrl("/party/select_party_content.do")
                    + "?json=" + jsonObject.toString();
        } catch (Exception e) {
            e.printStackTrace();
            result = "";
        }
        return result;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                onBackListener();
                break;
            case R.id.share:
                // Sharing before the detail loads throws, and the exception is swallowed, so the
                // tap just does nothing.
                try {
                    openShare(mPartyDetail, 1, Integer.valueOf(UserPreferences
                            .getInstance(mContext).getUserId()));
                } catch (Exception e) {
                }
                MobclickAgent.onEvent(mContext, "Activity_03");
                break;
            case R.id.party_chat_layout:
                // Chat needs login; the button is disabled here and re-enabled by `doTryJoin`
                // whatever the outcome.
                if (ifLogin(callback)) {
                    // 防止按钮重复点击
                    mPartyChatLayout.setEnabled(false);
                    // jump to party chat
                    doTryJoin();
                }
                MobclickAgent.onEvent(mContext, "Activity_12");
                break;
            case R.id.rl_userinfo:
                try {
                    HomePageActivityV2.goToThisActivity(mActivity, mPartyDetail
                            .getCreateUser().getId(), "userInfo");

                } catch (Exception e) {
                    e.printStackTrace();
                }
                MobclickAgent.onEvent(mContext, "Activity_13");

                break;

            case R.id.call:
                MobclickAgent.onEvent(mContext, "Activity_11");
                break;
            case R.id.more:
                showActionSheet();
                break;

            case R.id.collection:
                // `mCollectionTag` is flipped right away, before the response arrives.
                // `addCollect`/`cancelCollect` then set its final value from the result, so a
                // failed request restores the earlier direction.
                mCollectionState = 1;
                if (ifLogin(callback)) {
                    if (mCollectionTag) {
                        addCollect();
                        mCollectionTag = false;
                    } else {
                        cancelCollect();
                        mCollectionTag = true;
                    }
                }
                MobclickAgent.onEvent(mContext, "Activity_04");
                break;

            case R.id.party_detail:
                final String contentUrl = getContentUrl();
                AppLog.d(TAG, contentUrl);
                // The device number is appended to the same content URL that pull-up opens without
                // it.
                if (!TextUtils.isEmpty(contentUrl)) {
                    // 增加设备号
                    WebViewActivity.goToThisActivity(mActivity, contentUrl + "&deviceNo=" + PackageUtils.getIMEI(JuFunApplication.getInstance()), "图文详情",
                            "graphic");
                }
                MobclickAgent.onEvent(mContext, "Activity_02");
                break;
            case R.id.take_part_user:
                try {
                    // The detail is handed over through the static `DataManager.mPartyInfo`
                    // instead of the intent, so the next screen reads it from there.
                    DataManager.mPartyInfo = mPartyDetail;

                    PartyJoinedActivity.goToThisActivity(mActivity);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MobclickAgent.onEvent(mContext, "Activity_08");
                break;

            case R.id.comment_num:
                try {
                    PartyAssessmentListActivity.goToThisActivity(mActivity,
                            mPartyDetail);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MobclickAgent.onEvent(mContext, "Activity_10");
                break;

            case R.id.parrty_good_image:
                // Praise requires login, a loaded praise list and a tap that is not a fast double
                // click. The direction comes from the current `isPraise()` value.
                if (ifLogin(callback) && mPartyGoodList != null && !DoubleClickTimeHelper.isFastDoubleClick()) {
                    if (mPartyDetail.isPraise()) {
                        mGoodState = -1;
                    } else {
                        mGoodState = 1;
                    }
                    doGoodRequest(mGoodState);
                }
                MobclickAgent.onEvent(mContext, "Activity_06");
                break;
            case R.id.party_call_layout:
                try {
                    // User parties call the party's contact phone; official and business parties
                    // call the creator's mobile. Other types open no sheet.
                    if (mPartyDetail.getPartyType().getId() == EnumPartyType.USER_PARTY.KEY) {
                        callTelephone(mPartyDetail.getCellphone());
                    } else if (mPartyDetail.getPartyType().getId() == EnumPartyType.OFFICIAL_PARTY.KEY) {
                        callTelephone(mPartyDetail.getCreateUser().getMobile());
                    } else if (mPartyDetail.getPartyType().getId() == EnumPartyType.BUSINESS_PARTY.KEY) {
                        callTelephone(mPartyDetail.getCreateUser().getMobile());
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
                MobclickAgent.onEvent(mContext, "Activity_11");
                break;

            case R.id.ju_join_layout:
                // `ifLogin` gets the activity tag so the login flow knows where it came from.
                if (ifLogin(callback, TAG)) {
                    // 判断是否己创建的活动
                    try {
                        // The creator of a party that is not ended goes to the pending-review
                        // screen. `DataManager.mPartyInfo` carries the detail there, and the
                        // result code lets `onActivityResult` update the pending count.
                        if (UserPreferences.getInstance(mContext).getUserId() == mOwnrId && mPartyDetail.getIsEnd() != 2) {
                            DataManager.mPartyInfo = mPartyDetail;
                            PartyNotVerifiedActivity.goToThisActivity(mActivity,
                                    ConstantDef.REQUEST_CODE_PARTYNOTVERFIED);

                        } else {
                            if (mPartyDetail.getIsEnd() == 2) {
                                ToastManager.showToast("活动已结束");
                                // This break leaves the whole switch, so the sign-up analytics
                                // event below is not logged for ended parties.
                                break;
                            }
                            // An existing order id means the user signed up without paying, so the
                            // payment screen opens. Otherwise official and business parties use
                            // the detailed sign-up form and the rest use the user sign-up form,
                            // and both report the button press.
                            if (mPartyDetail.getOrderId() > 0) {
                                GoToPayActivity.goToThisActivity(mActivity, mPartyDetail.getOrderId());
                            } else {
                                if (mPartyDetail.getAppBasePartyTypeId() == EnumPartyType.OFFICIAL_PARTY.KEY ||
                                        mPartyDetail.getAppBasePartyTypeId() == EnumPartyType.BUSINESS_PARTY.KEY) {
                                    SignUpDetailActivity.goToThisActivity(mActivity, mPartyDetail.getId());
                                    RequestClientApi.doButtonClickRequest(mPartId, "我要报名", 1);
                                } else {
                                    UserSignUpActivity.goToThisActivity(mActivity, mPartyDetail.getId());

                                    RequestClientApi.doButtonClickRequest(mPartId, "我要报名", 1);
                                }
                            }

                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                MobclickAgent.onEvent(mContext, "Activity_14");
                break;
            case R.id.refresh:
                // Reloads without the loading background; `isRefresh` lets the "more" praise icon
                // be replaced instead of duplicated.
                doPartyDetialRequest(false);
                isRefresh = true;
                break;
        }
    }


    @Override
    protected String getPageName() {
        return "活动详情页";
    }

    // 支付方式
    private String getPayType(int payWay) {
        // Maps user-party pay codes 1 to 4 to their labels (free, AA, men-pay-women-free, AB); any
        // other code, including the online/offline codes, shows "--".
        String payType;
        if (payWay == 1) {
            payType = "免费制";
        } else if (payWay == 2) {
            payType = "AA制";
        } else if (payWay == 3) {
            payType = "男A女免";
        } else if (payWay == 4) {
            payType = "AB制";
        } else {
            payType = "--";
        }
        return payType;
    }

    // 官方活动以及商家活动的支付方式
    private String getPayTypeFromOffical(int payWay) {
        // Official and business parties use code 5 for online and 6 for offline payment; anything
        // else shows "--".
        String payType;
        if (payWay == 5) {
            payType = "线上";
        } else if (payWay == 6) {
            payType = "线下";
        } else {
            payType = "--";
        }
        return payType;
    }

    /**
     * Share SSO results are forwarded first, whatever the request code. After that only RESULT_OK
     * is handled.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        UMSsoHandler ssoHandler = mController.getConfig().getSsoHandler(requestCode);
        if (ssoHandler != null) {
            ssoHandler.authorizeCallBack(requestCode, resultCode, data);
        }

        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case ConstantDef.REQUEST_CODE_PARTYNOTVERFIED:
                    try {
                        // The review screen may have changed the shared `DataManager.mPartyInfo`,
                        // so the pending count is read from that object instead of reloading.
                        mTxtPartyState.setText("待审核(" + DataManager.mPartyInfo.getWaitAuditUserList().size() + ")");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case ConstantDef.REQUEST_CODE_PARTYJOINED:
                    try {
                        // Participant changes, a finished edit and a new comment each reload the
                        // detail without the loading background.
                        doPartyDetialRequest(false);
                        isRefresh = true;
                        AppLog.d("刷新活动详情页参与者数据");
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case ConstantDef.REQUEST_CODE_PARTY_CREATE:
                    try {
                        doPartyDetialRequest(false);
                        isRefresh = true;
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case ConstantDef.REQUEST_CODE_ADD_COMMENT:
                    try {
                        doPartyDetialRequest(false);
                        isRefresh = true;
                        AppLog.i(TAG, "add comment");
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
     * Set by every reload after the first load and never cleared in this class. It only tells
     * `addPartyGoodLikeMoreView` to remove the old icon.
     */
    private boolean isRefresh;

    private void disablePartyJoinBtn() {
        // The flag has the form "status_param". Example "1_42": if `mPartId` is 42, the button is
        // marked registered and disabled (not for business parties). "2_900" stores order id 900,
        // so the join tap opens payment. "3_…" resets the order id to 0.
        String flag = JuFunApplication.getInstance().getFlag("flag_party_signed");
        AppLog.d("order flag " + flag);
        if (!TextUtils.isEmpty(flag)) {
            String[] attr = flag.split("_");
            if (!TextUtils.isEmpty(attr[0])) {
                int status = Integer.valueOf(attr[0]);
                String params = attr[1];
                if (!TextUtils.isEmpty(params)) {
                    if (status == 1) {
                        if (params.equals(String.valueOf(mPartId))) {
                            if (mTxtPartyState != null && mJuJoinLayout != null) {
                                // Business parties are left unchanged, so their button keeps the
                                // state set by the last load.
                                if (mPartyDetail.getAppBasePartyTypeId() != EnumPartyType.BUSINESS_PARTY.KEY) {
                                    mTxtPartyState.setText("已报名");
                                    mJuJoinLayout.setBackgroundColor(mContext.getResources().getColor(R.color.color_party_detail));
                                    mJuJoinLayout.setEnabled(false);
                                }
                            }
                        }
                    } else if (status == 2) {
                        mPartyDetail.setOrderId(Integer.valueOf(params));
                    } else if (status == 3) {
                        mPartyDetail.setOrderId(0);
                    }
                }
            }
        }
    }

    // 如果从登录页面返回,则刷新页面.
    private void checkIfBackFromLogin() {
        // A positive login tag means the user just came back from logging in. Resetting it to 0
        // first makes the reload happen once; the reload picks up the user-specific fields
        // (favorite, praise, registration).
        int flag = DataCachePreference.getInstance(mContext)
                .getLoginFromTag();
        if (flag > 0) {
            DataCachePreference.getInstance(mContext)
                    .setLoginFromTag(0);
            doPartyDetialRequest(false);
            isRefresh = true;
        }
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    /**
     * Builds the party page URL with the user id, and adds a preview flag for any tag other than
     * 1. Example: party 7, user 3, tag 2 gives ".../party/detail/7?userId=3&preview=true".
     */
    private String getRequestUrl(PartyInfo party, int tag, int userId) {
        StringBuffer buffer = new StringBuffer();
        buffer.append(
                Settings.generateRequestUrl(String.format("/api/page/party/detail/%d", party.getId()))).append("?userId=").append(userId);
        if (tag != 1) {
            buffer.append("&preview=true");
        }
        return buffer.toString();
    }

    /**
     * The share link is the party's H5 URL with its id and the device number. Title and body put
     * the app's label in front of the party name, and the body adds the start time and the link.
     * `UMShare` gets the cover as the image and type 1 with the party id.
     */
    private void openShare(PartyInfo party, int tag, int userId) {
        String url = party.getH5url() + "?id=" + party.getId()
                + "&deviceNo=" + PackageUtils.getIMEI(JuFunApplication.getInstance());
        String title = "多聚有活动·" + party.getName();
        String content = "多聚有活动·" + party.getName() + "\n活动开始:" + party.getBeginTime()
                + "\n赶紧来报名吧!\n" + url;
        String imgUrl = party.getCoverUrl();

        UMShare.openShare(PartyDetailActivity.this, getSupportFragmentManager(),
                title, content, url, imgUrl, 1,
                party.getId());
    }

    /**
     * The party id goes under the same extra key that `ensureUi` reads.
     */
    public static void goToThisActivity(Activity activity, int id) {
        Intent intent = new Intent();
        intent.putExtra("intent_extra_id", id);
        intent.setClass(activity, PartyDetailActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Same as `goToThisActivity`, but the caller gets this page's result, such as RESULT_OK from
     * the back button.
     */
    public static void goToThisActivityForReulst(Activity activity, int id,
                                                 int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("intent_extra_id", id);
        intent.setClass(activity, PartyDetailActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    /**
     * Starts through the fragment so the result returns to that fragment's `onActivityResult`.
     */
    public static void goToThisActivityForResult(Fragment fragment, int id,
                                                 int requestCode) {
        Intent intent = new Intent();
        intent.putExtra("intent_extra_id", id);
        intent.setClass(fragment.getActivity(), PartyDetailActivity.class);
        fragment.startActivityForResult(intent, requestCode);
    }

    /**
     * jump to this activity, adds NEW_TASK when context is not an activity
     *
     * @param context
     * @param id
     */
    public static void goToThisActivity(Context context, int id) {
        // Android requires `FLAG_ACTIVITY_NEW_TASK` when an activity is started from a context
        // that is not an activity, such as an application or service context.
        Intent intent = new Intent();
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        intent.putExtra("intent_extra_id", id);
        intent.setClass(context, PartyDetailActivity.class);
        context.startActivity(intent);
    }

    /**
     * jump to this activity with a tag
     *
     * @param activity
     * @param id
     * @param tag
     */
    public static void goToThisActivity(Activity activity, int id, String tag) {
        // The tag travels in its own extra, which `ensureUi` reads into `mPartyHallFormTag`.
        Intent intent = new Intent();
        intent.putExtra("intent_extra_id", id);

        intent.putExtra("intent_extra_tag", tag);
        intent.setClass(activity, PartyDetailActivity.class);
        activity.startActivity(intent);
    }

}
