/*
 * Shows a user's profile page: a header with avatar, nickname, age, sex, constellation, marriage
 * status and signature, an album strip of up to three thumbnails, and a paged list of that user's
 * parties. onCreate checks login, then ensuerUi binds the views, reads the viewed user id from the
 * intent and decides isMe by comparing it with the logged-in id. Each onResume runs doRetryAction,
 * which starts three separate requests (profile, photos, first party page); their handlers share
 * the isLoading flag, so only the first request to start shows the loading dialog. When isMe
 * holds, the page lets the owner edit the signature, change the avatar and add photos; otherwise
 * it offers follow or unfollow, private chat and reporting. Sub-screens report back through
 * onActivityResult, which routes by request code.
 */
package com.galvaro.jufun.ui.me;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.handmark.pulltorefresh.library.ObservableScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseActivity;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.AppUserCounter;
import com.galvaro.jufun.common.model.AppUserInfo;
import com.galvaro.jufun.common.model.AppUserPhoto;
import com.galvaro.jufun.common.model.EnumPartyType;
import com.galvaro.jufun.common.model.MePartyListModel;
import com.galvaro.jufun.common.model.UserHomePhotoListModel;
import com.galvaro.jufun.common.model.UserInfoModel;
import com.galvaro.jufun.common.model.UserPartyItemModel;
import com.galvaro.jufun.common.model.UserPhotoListModel;
import com.galvaro.jufun.common.model.UserUpdateModel;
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
import com.galvaro.jufun.common.util.ImageTools;
import com.galvaro.jufun.common.util.ImageUtils;
import com.galvaro.jufun.common.util.PhotoUtils;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.ActionSheet;
import com.galvaro.jufun.common.view.NoScrollListView;
import com.galvaro.jufun.ui.AblumPhotoBrowseActivity;
import com.galvaro.jufun.ui.MainActivity;
import com.galvaro.jufun.ui.PartyDetailActivityV2;
import com.galvaro.jufun.ui.VerifyLoginActivity;
import com.galvaro.jufun.ui.message.ChatActivity;
import com.galvaro.jufun.ui.multi.MultiImageSelectorActivity;
import com.nostra13.universalimageloader.core.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 个人主页
 */
public class HomePageActivityV2 extends BaseActivity implements
        View.OnClickListener, AdapterView.OnItemClickListener, ObservableScrollView.ScrollViewListener {
    /**
     * Log tag, used when onActivityResult logs the sex value read back from preferences.
     */
    private static final String TAG = HomePageActivityV2.class.getSimpleName();

    /**
     * Pull-to-refresh wrapper around the page; pulling up loads the next party page, and its inner
     * ObservableScrollView reports scroll offsets to onScrollChanged so the title bar can fade in.
     */
    private PullToRefreshScrollView mObservableScrollView;
    private RelativeLayout mTitleBar;
    private TextView mTvTitlebarName;
    private ImageView headerLogo;
    private TextView mTvNickname;
    private ImageView mImgSex;
    private TextView mTvAge;
    private TextView mTvConstellation;
    private TextView mTvEmotion;
    private ImageView mIvFollowStatus;
    private TextView mTvFollow;
    /**
     * A TextView despite its name: initData gives it the text "编辑" on the owner's page or the
     * more-icon background on another user's page, and its click is handled under R.id.iv_more in
     * onClick.
     */
    private TextView ivMore;

    private TextView mTvSign;// 个性签名
    /**
     * Editing the signature swaps mTvSign and mIvSign for mEditSign and mIvSignCommit;
     * reSetSignView swaps them back.
     */
    private EditText mEditSign;
    private ImageView mIvSign;
    private ImageView mIvSignCommit;
    private ImageView mIvSignIcon;
    private LinearLayout mLlFollow;
    private LinearLayout mLlSign;
    private LinearLayout mllClickSign;

    /**
     * Album container; its top offset, measured in setVisibility, drives the title bar fade, and
     * updateAlbumUI resizes it to the screen width.
     */
    private RelativeLayout mLlAlbumParent;
    private LinearLayout mLlAlbum;
    private LinearLayout mLlAlbumEmpty;

    private ImageView mIvAlbumEmpty;
    private TextView mTvAlbumEmpty;

    private TextView mtvShowAllAlbum;
    /**
     * On the owner's page slot one is an add-photo button and slots two and three show photos 0
     * and 1; on another user's page the three slots show photos 0, 1 and 2.
     */
    private ImageView mivPictureOne;
    private ImageView mivPictureTwo;
    private ImageView mivPictureThree;

    private LinearLayout mLlPartyEmpty;
    private ImageView mIvPartyEmpty;

    private TextView mTvPartyEmpty;
    /**
     * Shows mPartyList through mMyPartyListAdapter; taps on its rows arrive in onItemClick.
     */
    private NoScrollListView mNlvPartyList;
    private LinearLayout mLlPrivateChat;
    private MyHomePagePartyListAdapter mMyPartyListAdapter;

    private boolean isMe = false;// 判断是否看自己的个人主页
    /**
     * Both counts are filled from the profile response's counter object: fans and attention
     * numbers.
     */
    private int followMeCount;// 关注我的人数
    private int myFollowCount;// 我关注了谁的人数

    /**
     * Read from the "key_index" extra, 0 when absent.
     */
    private int index;
    private int profId;// 我想要看谁的个人主页？？
    /**
     * Stays 0 when nobody is logged in, because initData only assigns positive ids.
     */
    private int uId;// 我的人ID
    /**
     * Scroll distance in pixels over which the title bar background goes from transparent to
     * opaque; set in the pre-draw listener and 0 until the album container has been laid out.
     */
    private int searchLayoutTop;
    /**
     * Scroll offset that must be passed before the title bar nickname starts to appear.
     */
    private int nickNameBottom;

    /**
     * Becomes 1 as soon as the follow button is tapped and is returned to the caller under
     * "intent_extra_tag" when the back button finishes the page.
     */
    private int mFollowStateChanged;

    /**
     * Profile from the last successful loadUserData; null until then, so the avatar click, private
     * chat and avatar update depend on it having arrived.
     */
    private AppUserInfo user;
    private int mAction;
    /**
     * Current signature text; updateUI sets it from the profile, updateUserSign sets it after a
     * successful save, and reSetSignView and the edit mode read it.
     */
    private String signAture;
    private UserPreferences mUserPreferences;
    /**
     * Replaced as a whole on each successful photo response, so repeated loads do not add
     * duplicates; handed to the album browser on thumbnail taps.
     */
    private ArrayList<AppUserPhoto> mPictureList = new ArrayList<AppUserPhoto>();
    /**
     * Accumulates party pages: a page-1 response clears it and every later page is appended.
     */
    private ArrayList<UserPartyItemModel> mPartyList = new ArrayList<UserPartyItemModel>();

    /**
     * 1-based page of the party list; doRetryAction resets it to 1 and each pull-up adds 1, with 5
     * items requested per page.
     */
    private int pageNumber = 1;
    /**
     * True until the first of the profile, photo and party requests starts; that request's onStart
     * shows the dialog and clears the flag, so later starts, including the reloads on every
     * onResume, run without the dialog.
     */
    private boolean isLoading = true;
    private int hasFollow;// 0:未关注，1：关注

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_home_page_v2);

        // Caller tag; only the value "userInfo" lets a visitor who is not logged in see the page.
        String formTag = getIntent().getStringExtra(
                "intent_extra_tag");

        UserPreferences mPreferences = UserPreferences
                .getInstance(mContext);// 当前登录的用户
        // Not logged in: unless the tag is "userInfo", the login screen is opened with
        // HOME_PAGE_TAG and this page finishes, and ensuerUi is never called, so the views stay
        // unbound.
        if (mPreferences.getUserId() <= 0) {
            // 用户尚未登录
            if ((!TextUtils.isEmpty(formTag))) {
                if (formTag.equals("userInfo")) {// 从我-个人资料页面跳转
                    ensuerUi();
                } else {
                    VerifyLoginActivity.goToThisActivity(mActivity, ConstantDef.HOME_PAGE_TAG);
                    AppManager.getAppManager().finishActivity(mActivity);
                }
            } else {
                VerifyLoginActivity.goToThisActivity(mActivity, ConstantDef.HOME_PAGE_TAG);
                AppManager.getAppManager().finishActivity(mActivity);
            }
        } else {
            ensuerUi();
        }
        // Applied after setContentView in every branch, so the typeface reaches the inflated
        // views.
        TypefaceHelper.typeface(mActivity);
    }

    // 设置页面
    private void ensuerUi() {
        // initView must run first because initData writes to ivMore and mNlvPartyList, and
        // setVisibility adds a listener to mLlAlbumParent; all three fields are assigned in
        // initView.
        initView();
        initData();
        setVisibility();
    }

    private void initView() {
        mUserPreferences = UserPreferences.getInstance(mContext);
        mObservableScrollView = (PullToRefreshScrollView) findViewById(R.id.scrollview_party);
        // 监听ScrollView的滑动
        mObservableScrollView.getRefreshableView().setScrollViewListener(this);
        mTitleBar = (RelativeLayout) findViewById(R.id.home_titlebar);
        mTvTitlebarName = (TextView) findViewById(R.id.mtv_titlebar_name);
        headerLogo = (ImageView) findViewById(R.id.header_logo);
        mTvNickname = (TextView) findViewById(R.id.mtv_name);
        mImgSex = (ImageView) findViewById(R.id.sex);
        mTvAge = (TextView) findViewById(R.id.mtv_age);
        mTvConstellation = (TextView) findViewById(R.id.mtv_constellation);
        mTvEmotion = (TextView) findViewById(R.id.mtv_emotion);
        mIvFollowStatus = (ImageView) findViewById(R.id.miv_follow_status);
        mTvFollow = (TextView) findViewById(R.id.mtv_follow);
        ivMore = (TextView) findViewById(R.id.iv_more);
        mTvSign = (TextView) findViewById(R.id.tv_sign);
        mEditSign = (EditText) findViewById(R.id.edit_sign);
        mIvSign = (ImageView) findViewById(R.id.iv_sign);
        mIvSignCommit = (ImageView) findViewById(R.id.iv_sign_commit);
        mIvSignIcon = (ImageView) findViewById(R.id.miv_sign_ic);
        mLlFollow = (LinearLayout) findViewById(R.id.mll_follow);
        mLlSign = (LinearLayout) findViewById(R.id.mll_sign);
        mllClickSign = (LinearLayout) findViewById(R.id.mll_click_sign);
        // This activity's onClick handles the signature, avatar, album and empty-party views,
        // while the separate clickListener field handles only follow and private chat.
        mllClickSign.setOnClickListener(this);
        mIvSignCommit.setOnClickListener(this);
        headerLogo.setOnClickListener(this);
        mLlAlbumParent = (RelativeLayout) findViewById(R.id.mll_album_parent);
        mLlAlbum = (LinearLayout) findViewById(R.id.mll_album);
        mLlAlbumEmpty = (LinearLayout) findViewById(R.id.mll_album_empty);
        mIvAlbumEmpty = (ImageView) findViewById(R.id.miv_album_empty);
        mTvAlbumEmpty = (TextView) findViewById(R.id.mtv_album_empty);
        mtvShowAllAlbum = (TextView) findViewById(R.id.mtv_show_all_album);
        mivPictureOne = (ImageView) findViewById(R.id.miv_picture_one);
        mivPictureTwo = (ImageView) findViewById(R.id.miv_picture_two);
        mivPictureThree = (ImageView) findViewById(R.id.miv_picture_three);
        mivPictureOne.setOnClickListener(this);
        mivPictureTwo.setOnClickListener(this);
        mivPictureThree.setOnClickListener(this);
        mtvShowAllAlbum.setOnClickListener(this);
        mIvAlbumEmpty.setOnClickListener(this);
        mLlPartyEmpty = (LinearLayout) findViewById(R.id.mll_party_empty);
        mIvPartyEmpty = (ImageView) findViewById(R.id.miv_party_empty);
        mTvPartyEmpty = (TextView) findViewById(R.id.mtv_party_empty);
        mTvPartyEmpty.setOnClickListener(this);
        mLlPrivateChat = (LinearLayout) findViewById(R.id.mll_private_chat);
        mLlPrivateChat.setOnClickListener(clickListener);
        mLlFollow.setOnClickListener(clickListener);
        mNlvPartyList = (NoScrollListView) findViewById(R.id.nlv_party_list);

        // 设置上拉加载的监听
        mObservableScrollView
                .setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {

                    @Override
                    public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                    }

                    @Override
                    public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                        // 上拉加载更多数据
                        pageNumber++;
                        // 显示loading图标
                        setSwipeRefreshLoadingState();
                        // 请求新数据
                        loadUserPartyList();
                        // 判断网络的连接状态
                        if (!ConnectityUtils
                                .isNetworkConnected(mContext)) {
                            setSwipeRefreshLoadedState();
                        }
                    }
                });
    }

    // 设置swipeRefreshLayout进度条
    private void setSwipeRefreshLoadingState() {
        // Disables the pull view while a page is loading; setSwipeRefreshLoadedState re-enables
        // it.
        if (mObservableScrollView != null) {
            mObservableScrollView.setEnabled(false);
        }
    }

    // 停止swipeRefreshLayout进度条
    private void setSwipeRefreshLoadedState() {
        if (mObservableScrollView != null) {
            // Ends the pull-up indicator; loadUserPartyList's onFinish calls this method after
            // both success and failure.
            mObservableScrollView.onRefreshComplete();
            mObservableScrollView.setEnabled(true);
        }
    }

    private void initData() {
        // 跳转时传入的位置
        index = getIntent().getIntExtra("key_index", 0);
        // profID现在指的是你想要看谁的个人主页，而不是看你自己的个人主页
        profId = getIntent().getIntExtra("uid", 0);
        if (profId > 0) {
            profId = profId;
        }
        // 拿到这个app的登录的UID
        int userId = UserPreferences.getInstance(mContext).getUserId();
        // Only a positive logged-in id is copied, so uId keeps its default 0 for a logged-out
        // visitor.
        if (userId > 0) {
            uId = userId;
        }
        // 判断是你的个人主页还是别人的个人主页
        isMe = (profId == uId);
        if (isMe) {// 是你的主页
            ivMore.setText("编辑");
        } else {// 不是你的主页
            ivMore.setBackgroundResource(R.drawable.home_page_more_ic);
        }

        // The adapter receives isMe so it can tell the owner's page from another user's.
        mMyPartyListAdapter = new MyHomePagePartyListAdapter(HomePageActivityV2.this, isMe);
        mNlvPartyList.setAdapter(mMyPartyListAdapter);
        mNlvPartyList.setOnItemClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every return to the foreground, so the profile, photos and first party page are
        // fetched again after changes made in other screens.
        doRetryAction();
        // 记录进入页面
        doUserStayInto("8", 0);
    }

    @Override
    protected void onPause() {
        super.onPause();
        doUserStayLeave("8", 0);
    }

    // 重新加载页面数据
    @Override
    protected void doRetryAction() {
        super.doRetryAction();
        // Offline: a toast, the no-network view and no requests. Online: three independent
        // requests, and pageNumber is set back to 1 before the party request so the page-1
        // response clears the accumulated list.
        if (!ConnectityUtils.isNetworkConnected(this)) {
            ToastManager.showToastLong("网络断开连接，请检查一下网络设置");
            setNoNetworkView();// 显示无网络提示
            return;
        } else {
            loadUserData(profId);
            loadUserPicture();
            pageNumber = 1;
            loadUserPartyList();
        }
    }

    private void setVisibility() {
        ViewTreeObserver vto = mLlAlbumParent.getViewTreeObserver();
        // The pre-draw listener runs before each frame and returns true so drawing goes on;
        // offsets are taken only once the album container has a positive top. Example: top 700
        // gives searchLayoutTop 610.
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (mLlAlbumParent.getTop() > 0) {
                    searchLayoutTop = mLlAlbumParent.getTop() - 90;
                    // Nickname bottom plus its measured height; for a bottom of 400 and a height
                    // of 50 the threshold is 450.
                    nickNameBottom = mTvNickname.getBottom() + mTvNickname.getMeasuredHeight();
                }
                return true;
            }
        });

    }

    // 根据滑动距离改变标题栏的透明度
    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y,
                                int oldx, int oldy) {
        // Scroll position clamped to 0..searchLayoutTop and turned into a ratio for the white
        // background's alpha. Example: searchLayoutTop 610 and scrollY 305 give 0.5, so alpha is
        // 127.
        int height = scrollView.getScrollY();
        int searchHeight = height;
        searchHeight = Math.min(Math.max(0, searchHeight), searchLayoutTop);
        float searchInput = (float) searchHeight / searchLayoutTop;
        mTitleBar.setBackgroundColor(Color.argb((int) (255 * searchInput), 255,
                255, 255));

        float alph = 0;
        // Nickname text stays invisible until the scroll passes nickNameBottom, then its alpha
        // grows with the excess over searchLayoutTop: with 450 and 610 and a full scroll of 610,
        // (610-450)/610 ≈ 0.26, so alpha is 66.
        if (searchHeight >= nickNameBottom) {
            alph = (float) (searchHeight - nickNameBottom) / searchLayoutTop;
        }
        if (searchHeight < nickNameBottom) {
            alph = 0;
        }
        mTvTitlebarName.setTextColor(Color.argb((int) (255 * alph), 0, 0, 0));
    }

    // 点击活动列表，跳转到聚会详情
    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position,
                            long id) {
        // Positions at or past the end of mPartyList are ignored; a party whose type equals
        // USER_PARTY.KEY gets a toast instead of the detail screen.
        int size = mPartyList.size();
        if (position < size) {
            int juId = mPartyList.get(position).getId();
            if (mPartyList.get(position).getAppBasePartyTypeId() != EnumPartyType.USER_PARTY.KEY) {
                PartyDetailActivityV2.goToThisActivity(mActivity, juId);
            } else {
                ToastManager.showToast("该活动已下架");
            }
        }
    }

    /**
     * Fetches the profile for userId; on success it stores the user, the fan and attention counts
     * and the follow flag, then repaints the header through updateUI.
     */
    private void loadUserData(int userId) {
        String urlString = Settings
                .generateRequestUrl("/user/select_user_info.do");
        RequestApi.userProfile(urlString, userId,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        // Only the first request to start shows the dialog; see isLoading.
                        if (isLoading) {
                            // 首次启动的时候网络请求等待菊花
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
                        // On failure the no-network view appears only if the device is offline;
                        // otherwise the page keeps what it already shows.
                        if (!ConnectityUtils
                                .isNetworkConnected(mContext)) {
                            setNoNetworkView();
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        dismissLoadingDialog();
                        UserInfoModel model = FastJsonUtil.jsonToObject(response.toString(),
                                UserInfoModel.class);
                        // 判断返回的结果
                        if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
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

    private void updateUI() {
        // The whole repaint is in one try block, so an exception, for example from Integer.valueOf
        // on a sex value that is not numeric, stops the remaining updates and is only printed.
        try {
            if (user != null) {
                // 加载头像
                String avatar = user.getFaceUrl();
                // Avatar URL is the face URL plus the image suffix for 240 by 240; album
                // thumbnails and the uploaded avatar use the same suffix.
                AppLog.i("me avatar url= "
                        + avatar
                        + QiNiuImageUrlDef.getQINiuImageUrl(0,
                        new Double(240.0)
                                .intValue(), new Double(
                                240.0)
                                .intValue()));

                ImageLoader.getInstance().displayImage(avatar
                                + QiNiuImageUrlDef.getQINiuImageUrl(0,
                                new Double(240.0)
                                        .intValue(), new Double(
                                        240.0)
                                        .intValue()),
                        headerLogo,
                        UIHelper.buildDisplaySimpleImageOptions(
                                R.drawable.headpic_default, true));
                String username = user.getNickName();

                // An empty or null nickname becomes "" before it is set on both text views.
                if (TextUtils.isEmpty(username)) {
                    username = "";
                }

                // 如果是别人的主页就显示9个汉字的位置

                if (!isMe) {
                    // Only another user's page limits the nickname to 9 ems with an ending
                    // ellipsis.
                    mTvNickname.setMaxEms(9);
                    mTvNickname.setEllipsize(TextUtils.TruncateAt.END);
                }

                mTvNickname.setText(username);

                mTvTitlebarName.setText(username);

                // The title bar name starts fully transparent; onScrollChanged sets its alpha as
                // the page scrolls.
                mTvTitlebarName.setTextColor(Color.argb(0, 255, 255, 255));
                String age = user.getAges();

                if (TextUtils.isEmpty(age)) {
                    mTvAge.setVisibility(View.GONE);
                } else {
                    mTvAge.setVisibility(View.VISIBLE);
                    mTvAge.setText(age);
                }
                // Sex code 1 and 2 select their icons; any other number hides the icon.
                int sex = Integer.valueOf(user.getSex());
                if (sex == 1) {// 男
                    mImgSex.setVisibility(View.VISIBLE);
                    mImgSex.setImageResource(R.drawable.ic_sex_1);
                } else if (sex == 2) {// 女
                    mImgSex.setVisibility(View.VISIBLE);
                    mImgSex.setImageResource(R.drawable.ic_sex_0);
                } else {
                    mImgSex.setVisibility(View.GONE);
                }

                String star = user.getStarSigns();
                if (TextUtils.isEmpty(star)) {
                    mTvConstellation.setVisibility(View.GONE);
                } else {
                    mTvConstellation.setVisibility(View.VISIBLE);
                    mTvConstellation.setText(star);
                }

                String marriage = user.getMarriage();

                if (TextUtils.isEmpty(marriage)) {
                    mTvEmotion.setVisibility(View.GONE);
                } else {
                    mTvEmotion.setVisibility(View.VISIBLE);
                    mTvEmotion.setText(marriage);
                }

                // Leaves signature edit mode on the owner's page before the signature fields are
                // set again.
                reSetSignView();

                UIHelper.hideInputMethod();
                signAture = user.getSignature();
                // Empty signature: hidden on another user's page, while the owner sees a prompt
                // with the edit icon. Non-empty: shown to everyone, with the edit icon only for
                // the owner.
                if (TextUtils.isEmpty(signAture)) {
                    if (!isMe) {
                        mLlSign.setVisibility(View.GONE);
                    } else {
                        mLlSign.setVisibility(View.VISIBLE);
                        mIvSign.setVisibility(View.VISIBLE);
                        mIvSignIcon.setVisibility(View.INVISIBLE);
                        mTvSign.setText("个性签名，让大家更了解你~");
                    }
                } else {
                    mLlSign.setVisibility(View.VISIBLE);
                    mIvSignIcon.setVisibility(View.VISIBLE);
                    mTvSign.setText(signAture);
                    if (isMe) {
                        mIvSign.setVisibility(View.VISIBLE);
                    } else {
                        mIvSign.setVisibility(View.INVISIBLE);
                    }
                }
                // Follow and private chat exist only on another user's page; updateAttentionUI
                // paints the follow button from hasFollow.
                if (!isMe) {
                    mLlFollow.setVisibility(View.VISIBLE);
                    mLlPrivateChat.setVisibility(View.VISIBLE);
                    updateAttentionUI();
                } else {
                    mLlFollow.setVisibility(View.GONE);
                    mLlPrivateChat.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求相册数据，回来后更新相册
     */
    private void loadUserPicture() {

        String url = Settings
                .generateRequestUrl("/user/select_user_picture.do");
        // Asks for the photos of profId as seen by uId; each success clears mPictureList and
        // refills it, and a null body leaves the album as it was.
        RequestApi.doUserPictureList(url, uId, profId, 0,
                -1, new JsonHttpResponseHandler() {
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

                        // On failure the no-network view appears only when the device is offline.
                        if (!ConnectityUtils
                                .isNetworkConnected(mContext)) {
                            setNoNetworkView();
                            return;
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);

                        dismissLoadingDialog();
                        UserHomePhotoListModel model = FastJsonUtil.jsonToObject(response.toString(),
                                UserHomePhotoListModel.class);
                        if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {// 请求成功
                            if (model.getBody() != null) {// 照片
                                List<AppUserPhoto> tmpList = model.getBody().getUserPhotoList();
                                mPictureList.clear();
                                if (tmpList != null && tmpList.size() > 0) {
                                    mPictureList.addAll(tmpList);
                                }
                                updateAlbumUI();
                            }
                        } else {
                            ToastManager.showToast(model.getResponseMsg());
                        }
                    }

                });
    }

    private void updateAlbumUI() {
        try {
            // The "show all" link starts invisible and becomes visible only when there is at least
            // one photo.
            mtvShowAllAlbum.setVisibility(View.INVISIBLE);
            if (mPictureList != null && mPictureList.size() > 0) {
                mLlAlbum.setVisibility(View.VISIBLE);
                mLlAlbumEmpty.setVisibility(View.GONE);
                mtvShowAllAlbum.setVisibility(View.VISIBLE);
                // 屏幕的宽度
                int screenWidth = DisplayUtils.getScreenWidth(this);
                // Album height is a third of the width minus 60 plus a sixth of the width, or a
                // seventh above 980 px, in integer division. Examples: 720 gives 220+120=340; 1080
                // gives 340+154=494.
                LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) mLlAlbumParent.getLayoutParams();
                if (screenWidth <= 980) {
                    lp.height = (((screenWidth - 60) / 3) + (screenWidth / 6));
                }

                if (screenWidth > 980) {
                    lp.height = (((screenWidth - 60) / 3) + (screenWidth / 7));
                }
                lp.width = screenWidth;
                mLlAlbumParent.setLayoutParams(lp);

                // The owner's first slot is the add-photo button stretched with FIT_XY, so photos
                // start in slot two; photo 1 fills slot three when there is one.
                if (isMe) {// 我的相册页
                    mivPictureOne
                            .setImageResource(R.drawable.home_page_add_photo);
                    mivPictureOne.setScaleType(ImageView.ScaleType.FIT_XY);

                    String avatar1 = mPictureList.get(0).getImgUrl();
                    setPicture(mivPictureTwo, avatar1);

                    if (mPictureList.size() > 1) {
                        mivPictureThree.setVisibility(View.VISIBLE);
                        String avatar2 = mPictureList.get(1).getImgUrl();
                        setPicture(mivPictureThree, avatar2);
                    } else {
                        mivPictureThree.setVisibility(View.INVISIBLE);
                    }

                } else {
                    // Another user's photos fill slots one to three in order with CENTER_CROP;
                    // empty slots are INVISIBLE, not GONE, so the remaining thumbnails keep their
                    // places.
                    String avatar1 = mPictureList.get(0).getImgUrl();

                    setPicture(mivPictureOne, avatar1);

                    mivPictureOne.setScaleType(ImageView.ScaleType.CENTER_CROP);

                    if (mPictureList.size() > 1) {
                        mivPictureTwo.setVisibility(View.VISIBLE);
                        String avatar2 = mPictureList.get(1).getImgUrl();
                        setPicture(mivPictureTwo, avatar2);
                    } else {
                        mivPictureTwo.setVisibility(View.INVISIBLE);
                    }

                    if (mPictureList.size() > 2) {
                        mivPictureThree.setVisibility(View.VISIBLE);
                        String avatar3 = mPictureList.get(2).getImgUrl();
                        setPicture(mivPictureThree, avatar3);
                    } else {
                        mivPictureThree.setVisibility(View.INVISIBLE);
                    }
                }
            } else {
                // No photos: the empty placeholder replaces the strip; only the owner sees the
                // prompt text, and only the owner's placeholder opens the action sheet when
                // tapped.
                mLlAlbum.setVisibility(View.GONE);
                mLlAlbumEmpty.setVisibility(View.VISIBLE);
                if (!isMe) {// 不是你自己的主页
                    mTvAlbumEmpty.setVisibility(View.GONE);
                    mIvAlbumEmpty
                            .setImageResource(R.drawable.he_home_pager_party_picture_empty);
                } else {
                    mTvAlbumEmpty.setVisibility(View.VISIBLE);
                    mIvAlbumEmpty
                            .setImageResource(R.drawable.self_home_pager_party_picture_empty);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads one thumbnail with the 240 by 240 suffix and default_item_bg_1 as the placeholder; the
     * URL is also logged.
     */
    private void setPicture(ImageView view, String avatar) {
        AppLog.i("me pictureOne url= "
                + avatar
                + QiNiuImageUrlDef.getQINiuImageUrl(0,
                new Double(240.0).intValue(),
                new Double(240.0).intValue()));

        ImageLoader.getInstance().displayImage(avatar
                        + QiNiuImageUrlDef.getQINiuImageUrl(0,
                        new Double(240.0).intValue(),
                        new Double(240.0).intValue()),
                view,
                UIHelper.buildDisplaySimpleImageOptions(
                        R.drawable.default_item_bg_1, true));
    }

    private void loadUserPartyList() {

        String url = Settings
                .generateRequestUrl("/user/select_users_party.do");
        // Requests page pageNumber of profId's parties with 5 per page; onFinish restores the pull
        // view whether the request succeeded or failed.
        RequestApi.doUserPartyList(url, uId, profId,
                pageNumber, 5,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onFinish() {
                        super.onFinish();
                        // 停掉底部的loading图标
                        setSwipeRefreshLoadedState();
                    }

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

                        if (!ConnectityUtils
                                .isNetworkConnected(mContext)) {
                            setNoNetworkView();
                            return;
                        }
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                        super.onSuccess(statusCode, headers, response);

                        dismissLoadingDialog();

                        MePartyListModel model = FastJsonUtil.jsonToObject(response.toString(),
                                MePartyListModel.class);
                        if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {// 请求成功
                            if (model.getBody() != null) {
                                List<UserPartyItemModel> list = model.getBody()
                                        .getPartyListPojos();
                                if (list != null) {
                                    // Page 1 replaces the list and later pages append: after page
                                    // 2 returns 5 items the list holds 10. A null list leaves
                                    // mPartyList untouched, but updatePartyUI still runs.
                                    if (pageNumber == 1) {
                                        mPartyList.clear();
                                    }
                                    mPartyList.addAll(list);
                                }

                                updatePartyUI();
                            }

                        } else {
                            ToastManager.showToast(model.getResponseMsg());
                        }
                    }

                });
    }

    private void updatePartyUI() {

        try {
            // The adapter always receives the same mPartyList instance; with no parties the empty
            // view is shown instead.
            if (mPartyList != null && mPartyList.size() > 0) {
                mLlPartyEmpty.setVisibility(View.GONE);
                mNlvPartyList.setVisibility(View.VISIBLE);
                mMyPartyListAdapter.setList(mPartyList);

            } else {
                mLlPartyEmpty.setVisibility(View.VISIBLE);
                mNlvPartyList.setVisibility(View.GONE);
                mIvPartyEmpty.setVisibility(View.VISIBLE);
                // Another user's page shows only the empty icon; the owner also sees the text,
                // whose click opens MainActivity.
                if (!isMe) {
                    mTvPartyEmpty.setVisibility(View.GONE);
                    mIvPartyEmpty
                            .setImageResource(R.drawable.he_home_page_party_empty);
                } else {

                    mTvPartyEmpty.setVisibility(View.VISIBLE);
                    mIvPartyEmpty
                            .setImageResource(R.drawable.self_home_page_party_empty);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    private void updateUserSign(final String signStr) {
        String url = Settings.generateRequestUrl("/user/update_user_info.do");
        // Saves the "signature" field for uId; the dialog is shown every time, not only on first
        // load.
        RequestApi.doUserUpdate(url, uId, "signature", signStr,
                new JsonHttpResponseHandler() {
                    @Override
                    public void onStart() {
                        super.onStart();
                        showLoadingDilalog();
                    }

                    @Override
                    public void onFailure(int statusCode, Header[] headers,
                                          Throwable throwable, JSONObject errorResponse) {
                        super.onFailure(statusCode, headers, throwable,
                                errorResponse);
                        dismissLoadingDialog();
                    }

                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        dismissLoadingDialog();
                        super.onSuccess(statusCode, headers, response);
                        UserUpdateModel model = FastJsonUtil.jsonToObject(response.toString(),
                                UserUpdateModel.class);
                        // 判断是否请求成功
                        if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                            // On success the returned user model goes to preferences, the new text
                            // becomes signAture and reSetSignView leaves edit mode; on failure the
                            // edit views stay open with the typed text.
                            mUserPreferences.setUserModel(model.getBody());// 将用户信息保持在本地
                            signAture = signStr;
                            reSetSignView();
                        } else {
                            ToastManager.showToast(model.getResponseMsg());
                        }

                    }
                });
    }

    /**
     * Two steps: the file at path is uploaded and yields a key, then the key is posted as the
     * logged-in user's face URL. An empty key ends the chain with no message.
     */
    private void changeAvatar(String path) {
        UploadRequest.doFileUpload(path,
                new UploadRequest.UploadCompleteCallback() {

                    @Override
                    public void onComplete(String key) {
                        if (!TextUtils.isEmpty(key)) {
                            int mUserId = UserPreferences.getInstance(mContext)
                                    .getUserId();
                            String urlStr = Settings
                                    .generateRequestUrl("/user/update_user_face_url.do");
                            RequestApi.uploadAvatar(urlStr, mUserId, key,
                                    new JsonHttpResponseHandler() {
                                        @Override
                                        public void onStart() {
                                            super.onStart();
                                        }

                                        @Override
                                        public void onFailure(int statusCode,
                                                              Header[] headers, Throwable throwable,
                                                              JSONArray errorResponse) {
                                            super.onFailure(statusCode, headers,
                                                    throwable, errorResponse);
                                        }

                                        @Override
                                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                            super.onSuccess(statusCode, headers, response);
                                            UserUploadFaceModel model = FastJsonUtil.jsonToObject(response.toString(),
                                                    UserUploadFaceModel.class);
                                            // On success the new face URL is written to user and
                                            // to preferences, and the header avatar is reloaded
                                            // with the 240 by 240 suffix.
                                            if (StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                                                ToastManager.showToast("上传头像成功");
                                                String picURl = model.getBody()
                                                        .getFaceUrl();
                                                if (!TextUtils.isEmpty(model
                                                        .getBody().getFaceUrl())) {
                                                    user.setFaceUrl(model
                                                            .getBody()
                                                            .getFaceUrl());
                                                    UserPreferences
                                                            .getInstance(
                                                                    mContext)
                                                            .setUserAvatar(
                                                                    model.getBody()
                                                                            .getFaceUrl());
                                                    ImageLoader.getInstance().displayImage(
                                                            picURl
                                                                    + QiNiuImageUrlDef.getQINiuImageUrl(0,
                                                                    new Double(
                                                                            240.0)
                                                                            .intValue(),
                                                                    new Double(
                                                                            240.0)
                                                                            .intValue()),
                                                            headerLogo,
                                                            UIHelper.buildDisplaySimpleImageOptions(
                                                                    R.drawable.headpic_default,
                                                                    true));
                                                }
                                            }
                                        }
                                    });
                        }
                    }
                });
    }

    /**
     * hasFollow 0 paints the red follow state with the plus icon, 1 the followed state without it;
     * any other value leaves the button as it was.
     */
    private void updateAttentionUI() {
        // 0:未关注，1：关注
        if (hasFollow == 0) {
            mLlFollow.setBackgroundResource(R.drawable.me_attention_bg);// 关注背景图
            mIvFollowStatus.setVisibility(View.VISIBLE);// 红色加号显示
            mIvFollowStatus.setImageResource(R.drawable.me_add_attention_status);// 红色加号
            mTvFollow.setText("关注");
            mTvFollow.setTextColor(this.getResources().getColor(
                    R.color.main_red));

        } else if (hasFollow == 1) {
            mLlFollow.setBackgroundResource(R.drawable.me_already_attention_bg);// 已关注背景
            mIvFollowStatus.setVisibility(View.GONE);// 隐藏加号
            mTvFollow.setText("已关注");
            mTvFollow.setTextColor(this.getResources().getColor(
                    R.color.color_tab_txt));
        }
    }

    /**
     * Handles only the follow button and private chat, which initView registers with this listener
     * instead of the activity's onClick.
     */
    View.OnClickListener clickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.mll_follow:// 点击关注
                    // Only when ifLogin(null) returns true; the flag is marked first, then the
                    // follow or unfollow request runs, and each of those reloads the profile so
                    // hasFollow and the button come from the server.
                    if (ifLogin(null)) {
                        mFollowStateChanged = 1;// 表示关注有改变
                        if (hasFollow == 0) {
                            // 关注
                            attentionUser();
                        } else if (hasFollow == 1) {
                            // 取消 关注
                            cancelAttentionUser();
                        }
                    }
                    break;

                case R.id.mll_private_chat:// 点击私聊
                    // Opens chat with the viewed user's nickname, id and face URL; an exception
                    // such as user still being null before the profile arrives is printed instead
                    // of propagating.
                    try {
                        if (ifLogin(null)) {
                            ChatActivity.gotoThisActivity(mActivity,
                                    user.getNickName(), String.valueOf(user.getId()),
                                    user.getFaceUrl(), 1);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        switch (v.getId()) {

            case R.id.header_logo:
                // Preview opens only after the profile has loaded; it returns a new image path
                // under REQUEST_CODE_USER_HEADER_PREVIEW, which onActivityResult passes to
                // changeAvatar.
                if (user != null) {
                    UserHeaderPicturePreviewActivity.goToThisActivityResult(HomePageActivityV2.this,
                            user.getFaceUrl(), isMe, ConstantDef.REQUEST_CODE_USER_HEADER_PREVIEW);
                }
                break;

            case R.id.iv_back:
                // Returns RESULT_OK with mFollowStateChanged (0 or 1) so a caller that used
                // goToThisActivityForResult can tell whether follow was tapped.
                Intent it = new Intent();
                it.putExtra("intent_extra_tag", mFollowStateChanged);
                this.setResult(Activity.RESULT_OK, it);
                AppManager.getAppManager().finishActivity(mActivity);
                break;
            case R.id.iv_more:

                // Leaves signature edit mode first; another user's page opens the report sheet,
                // the owner's opens settings with the photo count and isUserFace, which defaults
                // to 1 before the profile loads.
                if (ifLogin(null)) {
                    reSetSignView();
                    if (!isMe) {
                        showInform();
                    } else {
                        int pictureCount = 0;
                        if (mPictureList != null) {
                            pictureCount = mPictureList.size();
                        }
                        int isUserFace = 1;
                        if (user != null) {
                            isUserFace = user.getIsUsersFaceUrl();
                        }
                        PersonalSettingActivityV2.goToThisActivityForResult(mActivity, isMe,
                                pictureCount, isUserFace, ConstantDef.REQUEST_CODE_HOME_PAGE);
                    }
                }
                break;
            // Owner only: hides the signature text, shows the editor filled with the current
            // signature and the cursor at its end, then focuses it and opens the keyboard.
            case R.id.mll_click_sign:
                if (isMe) {// 是自己
                    if (ifLogin(null)) {
                        mTvSign.setVisibility(View.GONE);
                        mIvSign.setVisibility(View.GONE);
                        mIvSignIcon.setVisibility(View.VISIBLE);
                        mIvSignCommit.setVisibility(View.VISIBLE);
                        mEditSign.setVisibility(View.VISIBLE);
                        try {
                            if (!TextUtils.isEmpty(signAture)) {
                                mEditSign.setText(signAture);
                                mEditSign.setSelection(signAture.length());
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }

                        mEditSign.requestFocus();
                        UIHelper.showInputMethod();
                    }
                }
                break;
            case R.id.iv_sign_commit:
                Editable newSignStr = mEditSign.getText();
                String sign;
                // Empty input is sent as "", so committing an empty editor clears the signature.
                if (TextUtils.isEmpty(newSignStr)) {
                    sign = "";
                } else {
                    sign = newSignStr.toString();
                }
                updateUserSign(sign);

                break;
            case R.id.mtv_show_all_album:
                // 跳转到照片
                AblumActivity.goToThisActivity(mActivity,
                        profId);
                break;

            // The owner's slot one is the add-photo button and opens the picture source sheet; for
            // another user it opens the browser at photo 0.
            case R.id.miv_picture_one:
                if (isMe) {
                    showActionSheet();
                } else {
                    AblumPhotoBrowseActivity.goToThisActivityForResult(mActivity,
                            AblumPhotoBrowseActivity.CODE_ABLUM_VIEW,
                            mPictureList, 0, false,
                            true);
                }
                break;

            case R.id.miv_picture_two:
                if (isMe) {
                    // Slot two maps to photo 0 on the owner's page and photo 1 elsewhere, because
                    // the owner's slot one holds the add button; slot three below follows the same
                    // shift.
                    selectPictureIndex = 0;
                } else {
                    selectPictureIndex = 1;
                }
                AblumPhotoBrowseActivity.goToThisActivityForResult(mActivity,
                        AblumPhotoBrowseActivity.CODE_ABLUM_VIEW,
                        mPictureList, selectPictureIndex, isMe,
                        true);
                break;
            case R.id.miv_picture_three:
                if (isMe) {
                    selectPictureIndex = 1;
                } else {
                    selectPictureIndex = 2;
                }
                AblumPhotoBrowseActivity.goToThisActivityForResult(mActivity,
                        AblumPhotoBrowseActivity.CODE_ABLUM_VIEW,
                        mPictureList, selectPictureIndex, isMe,
                        true);
                break;
            case R.id.miv_album_empty:
                // The empty-album placeholder opens the picture source sheet only for the owner.
                if (isMe) {
                    showActionSheet();
                }
                break;
            case R.id.mtv_party_empty:
                if (isMe) {
                    MainActivity.goToThisActivity(this);
                }
                break;
        }
    }

    /**
     * Owner only: closes edit mode, clears the editor and shows either the signature or the
     * prompt; on another user's page nothing changes.
     */
    private void reSetSignView() {
        if (isMe) {
            mTvSign.setVisibility(View.VISIBLE);
            mIvSign.setVisibility(View.VISIBLE);
            mEditSign.setText("");
            mEditSign.setVisibility(View.GONE);
            mIvSignCommit.setVisibility(View.GONE);
            if (TextUtils.isEmpty(signAture)) {
                mIvSignIcon.setVisibility(View.INVISIBLE);
                mTvSign.setText("个性签名，让大家更了解你~");
            } else {
                mIvSignIcon.setVisibility(View.VISIBLE);
                mTvSign.setText(signAture);
            }
        }
    }

    private void attentionUser() {
        String urlStr = Settings
                .generateRequestUrl("/party/attention_user.do");
        // Follows profId as uId; any success callback reloads the profile without checking the
        // response code, so the button reflects whatever the server now reports.
        RequestApi.userFollow(urlStr, uId,
                profId, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        loadUserData(profId);
                    }
                });
    }

    private void cancelAttentionUser() {
        String urlStr = Settings
                .generateRequestUrl("/party/cancel_attention.do");
        // Unfollows profId as uId and, like attentionUser, reloads the profile on any success
        // callback.
        RequestApi.cancelUserFollow(urlStr, uId,
                profId, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        super.onSuccess(statusCode, headers, response);
                        loadUserData(profId);
                    }
                });
    }

    // 举报
    private void openInform() {
        // Report reasons come from BaseTypeValueUtils; button index i is sent as report type i+1,
        // so the third reason (index 2) becomes type 3.
        final String[] attr = BaseTypeValueUtils.getPartyReport();

        // The ActionSheetStyleIOS7 theme is applied before each sheet is built here.
        setTheme(R.style.ActionSheetStyleIOS7);
        ActionSheet
                .createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles(attr)
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet,
                                                   int index) {
                        @SuppressWarnings("unused")
                        String reportType = attr[index];
                        doInform(index + 1);
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet,
                                          boolean isCancel) {

                    }
                }).show();
    }

    /**
     * First sheet with a single report button; tapping it opens the reason sheet in openInform.
     */
    private void showInform() {
        final String[] attr = getResources().getStringArray(R.array.inform);
        setTheme(R.style.ActionSheetStyleIOS7);
        ActionSheet
                .createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("举报")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet,
                                                   int index) {
                        openInform();
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet,
                                          boolean isCancel) {

                    }
                }).show();
    }

    private void doInform(int reprotTypeId) {
        int userId = UserPreferences.getInstance(mContext).getUserId();
        String urlStr = Settings.generateRequestUrl("/user/insert_user_report.do");
        // Reports profId on behalf of the logged-in user; a null model or a failure code shows the
        // failure toast.
        RequestApi.doUserInform(urlStr, userId, profId,
                reprotTypeId, new JsonHttpResponseHandler() {
                    @Override
                    public void onSuccess(int statusCode, Header[] headers,
                                          JSONObject response) {
                        BaseModel model = FastJsonUtil.jsonToObject(response.toString(), BaseModel.class);
                        if (model != null && StringUtils.isRepsonseSuccess(model.getResponseCode())) {
                            Toast.makeText(HomePageActivityV2.this, "举报成功",
                                    Toast.LENGTH_SHORT).show();
                        } else {
                            Toast.makeText(HomePageActivityV2.this, "举报失败",
                                    Toast.LENGTH_SHORT).show();
                        }
                    }
                });
    }

    /**
     * Picture source sheet: index 0 takes a photo through ImageUtils.takePicture, index 1 opens
     * the multi-image selector with selectArr.
     */
    public void showActionSheet() {
        setTheme(R.style.ActionSheetStyleIOS7);
        ActionSheet
                .createBuilder(this, getSupportFragmentManager())
                .setCancelButtonTitle("取消")
                .setOtherButtonTitles("拍照", "从手机相册选择")
                .setCancelableOnTouchOutside(true)
                .setListener(new ActionSheet.ActionSheetListener() {

                    @Override
                    public void onOtherButtonClick(ActionSheet actionSheet,
                                                   int index) {
                        switch (index) {
                            case 0:// 拍照
                                ImageUtils.takePicture(mActivity);
                                break;

                            case 1:// 从相册选择
                                MultiImageSelectorActivity
                                        .goToThisActivityForResult(
                                                mActivity,
                                                1,
                                                9, 1, selectArr,
                                                0);
                                break;
                        }
                    }

                    @Override
                    public void onDismiss(ActionSheet actionSheet, boolean isCancel) {
                    }
                }).show();
    }

    /**
     * Passed to the multi-image selector from showActionSheet.
     */
    private ArrayList<String> selectArr = new ArrayList<String>();
    /**
     * Photo index handed to the album browser, chosen from the tapped slot in onClick.
     */
    private int selectPictureIndex = 0;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only RESULT_OK results are handled; request 1000 sends the picked gallery URI to
        // cropping, whose result comes back as 1002.
        if (resultCode == Activity.RESULT_OK) {
            switch (requestCode) {
                case 1000: // 相册
                    Uri uriGallery = data.getData();
                    ImageUtils.cropImage(mActivity, uriGallery);
                    break;

                case 1001: // 拍摄
                    try {
                        // Camera photo: read from the temp URI, decoded with the screen height as
                        // both bounds, turned once per 90 degrees of stored rotation (270 gives
                        // three calls to toturn), saved to storage and sent to SubmitPhotoActivity
                        // as a one-item list.
                        Uri uriCamera = FileUtils.getTempUri();
                        if (uriCamera != null) {
                            // 读取图片的旋转角度
                            int degree = ImageTools.readPictureDegree(uriCamera
                                    .getPath());
                            AppLog.d("degree = " + degree);
                            Bitmap photo = PhotoUtils.createBitmap(
                                    uriCamera.getPath(),
                                    DisplayUtils.getScreenHeight(mContext),
                                    DisplayUtils.getScreenHeight(mContext));
                            for (int turned = 0; turned < degree; turned += 90) {
                                photo = ImageTools.toturn(photo);
                            }
                            String path = PhotoUtils.savePhotoToSDCard(photo);
                            ArrayList<String> resultList = new ArrayList<String>();
                            resultList.add(path);
                            SubmitPhotoActivity.gotoThisActivity(mActivity,
                                    resultList);
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;

                case 1002: // 裁切图片
                    // Crop result: a null intent ends handling; otherwise the "ImagePath" extra
                    // goes to SubmitPhotoActivity only when it is non-empty and resolves to a URI.
                    if (data == null) {
                        return;
                    }

                    try {
                        String ImagePath = data.getStringExtra("ImagePath");

                        if (!TextUtils.isEmpty(ImagePath)) {
                            Uri photoUri = FileUtils.getTempUri(ImagePath);
                            if (photoUri != null) {
                                ArrayList<String> resultList = new ArrayList<String>();
                                resultList.add(ImagePath);
                                SubmitPhotoActivity.gotoThisActivity(mActivity,
                                        resultList);
                            }
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    break;
                case ConstantDef.REQUEST_CODE_HOME_PAGE:
                    // Back from settings: sex and nickname are repainted from preferences instead
                    // of refetched; sex 0 or less keeps the icon, 1 and 2 pick their icons and
                    // other positive values hide it.
                    int sex = UserPreferences.getInstance(mContext)
                            .getUserSex();
                    AppLog.i(TAG, "sex = " + sex);
                    if (sex > 0) {
                        if (sex == 1) {// 男
                            mImgSex.setVisibility(View.VISIBLE);
                            mImgSex.setImageResource(R.drawable.ic_sex_1);
                        } else if (sex == 2) {// 女
                            mImgSex.setVisibility(View.VISIBLE);
                            mImgSex.setImageResource(R.drawable.ic_sex_0);
                        } else {
                            mImgSex.setVisibility(View.GONE);
                        }
                    }
                    String nickName = UserPreferences.getInstance(mContext)
                            .getUserName();
                    if (!TextUtils.isEmpty(nickName)) {
                        mTvNickname.setText(nickName);
                    }
                    break;

                case ConstantDef.REQUEST_CODE_USER_HEADER_PREVIEW:
                    // Back from the avatar preview: a non-empty "newFaceImagePath" starts
                    // changeAvatar; missing data or an empty path shows a toast.
                    if (data == null) {
                        ToastManager.showToast("图片资源未找到.");
                        return;
                    }

                    String path = data.getStringExtra("newFaceImagePath");
                    if (!TextUtils.isEmpty(path)) {
                        changeAvatar(path);
                    } else {
                        ToastManager.showToast("图片资源未找到.");
                    }
                    break;
            }
        }
    }

    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            int what = msg.what;
            if (what == 0) {
                int arg1 = msg.arg1;
            }
        }
    };

    /**
     * Uploads a file, then registers the returned key as a photo of the logged-in user; success
     * reloads the album through loadUserPicture.
     */
    private void doFileUpload(String filePath) {
        UploadRequest.doFileUpload(filePath,
                new UploadRequest.UploadCompleteCallback() {

                    @Override
                    public void onComplete(String key) {
                        String urlString = Settings
                                .generateRequestUrl("/user/insert_user_photo.do");
                        RequestApi
                                .doUserProfileUpload(
                                        urlString,
                                        UserPreferences
                                                .getInstance(mContext)
                                                .getUserId(),
                                        key, new JsonHttpResponseHandler() {
                                            @Override
                                            public void onStart() {
                                                super.onStart();

                                                showLoadingDilalog();
                                            }

                                            @Override
                                            public void onSuccess(
                                                    int statusCode,
                                                    Header[] headers,
                                                    JSONObject response) {
                                                dismissLoadingDialog();
                                                UserPhotoListModel model = FastJsonUtil
                                                        .jsonToObject(response.toString(),
                                                                UserPhotoListModel.class);
                                                if (StringUtils
                                                        .isRepsonseSuccess(model
                                                                .getResponseCode())) {

                                                    loadUserPicture();
                                                }
                                            }

                                            @Override
                                            public void onFailure(
                                                    int statusCode,
                                                    Header[] headers,
                                                    Throwable throwable,
                                                    JSONObject errorResponse) {
                                                super.onFailure(statusCode,
                                                        headers, throwable,
                                                        errorResponse);

                                                dismissLoadingDialog();
                                            }
                                        });
                    }
                });
    }

    /**
     * All launchers put the viewed user's id under "uid", which initData reads into profId.
     */
    public static void goToThisActivity(Activity activity, int userId) {
        Intent intent = new Intent();
        intent.setClass(activity, HomePageActivityV2.class);
        intent.putExtra("uid", userId);
        activity.startActivity(intent);
    }

    /**
     * Also passes fromTag under "intent_extra_tag"; onCreate compares it with "userInfo" to let a
     * logged-out visitor stay.
     */
    public static void goToThisActivity(Activity activity, int userId, String fromTag) {
        Intent intent = new Intent();
        intent.setClass(activity, HomePageActivityV2.class);
        intent.putExtra("uid", userId);
        intent.putExtra("intent_extra_tag", fromTag);
        activity.startActivity(intent);
    }

    public static void goToThisActivity(Context activity, int userId) {
        Intent intent = new Intent();
        intent.setClass(activity, HomePageActivityV2.class);
        intent.putExtra("uid", userId);
        activity.startActivity(intent);
    }

    /**
     * Also passes index under "key_index", which initData reads.
     */
    public static void goToThisActivity(Activity activity, int userId, int index) {
        Intent intent = new Intent();
        intent.setClass(activity, HomePageActivityV2.class);
        intent.putExtra("uid", userId);
        intent.putExtra("key_index", index);
        activity.startActivity(intent);
    }

    /**
     * Started for a result, so the caller receives the follow-changed flag when the back button
     * finishes this page.
     */
    public static void goToThisActivityForResult(Activity activity,
                                                 int requestCode, int userId) {
        Intent intent = new Intent();
        intent.setClass(activity, HomePageActivityV2.class);
        intent.putExtra("uid", userId);
        activity.startActivityForResult(intent, requestCode);
    }

}
