/*
 * Runs the party home screen: a banner carousel with a blurred copy of the current banner behind
 * it, a party list mixed with widget rows, a filter bar with three week tabs and a category
 * picker, and a city switcher driven by AMap location fixes. onActivityCreated calls ensureUi,
 * which builds the views, renders the JSON cached in DataCachePreference, then posts the banner
 * and party requests. Each accepted response replaces the content and overwrites the cache, and a
 * failed request falls back to the cache. mPageNo, mCategoryId, nextWeekId and twoWeekId feed
 * doPartyRequest and setData, and the week positions setData computes drive the tabs. Scrolling
 * fades the title bar, moves the one filter bar view between two containers and measures the tab
 * scroll offsets when they are needed.
 */
package com.galvaro.jufun.ui;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.location.Location;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.util.LruCache;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.location.LocationManagerProxy;
import com.custom.view.MyGridView;
import com.custom.view.MyImageView;
import com.custom.view.MyLinearLayout;
import com.custom.view.MyTextView;
import com.daimajia.slider.library.SliderTypes.BaseSliderView;
import com.daimajia.slider.library.Tricks.FixedSpeedScroller;
import com.google.android.exoplayer.ExoPlaybackException;
import com.google.android.exoplayer.ExoPlayer;
import com.google.android.exoplayer.FrameworkSampleSource;
import com.google.android.exoplayer.MediaCodecAudioTrackRenderer;
import com.handmark.pulltorefresh.library.ObservableScrollView;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.loopj.android.http.JsonHttpResponseHandler;
import com.galvaro.jufun.R;
import com.galvaro.jufun.common.base.BaseFragment;
import com.galvaro.jufun.common.base.JuFunApplication;
import com.galvaro.jufun.common.data.ConstantDef;
import com.galvaro.jufun.common.model.AppArticlesInfo;
import com.galvaro.jufun.common.model.AppBasePartyAdvert;
import com.galvaro.jufun.common.model.AppBasePartyCity;
import com.galvaro.jufun.common.model.AppBasePartyTag;
import com.galvaro.jufun.common.model.AppPartyPlain;
import com.galvaro.jufun.common.model.AppTemplate;
import com.galvaro.jufun.common.model.AppWidget;
import com.galvaro.jufun.common.model.CmsArticlesPlain;
import com.galvaro.jufun.common.model.MainPartyTypeModel;
import com.galvaro.jufun.common.model.PartyCityListModel;
import com.galvaro.jufun.common.model.PartyIndexModel;
import com.galvaro.jufun.common.preference.DataCachePreference;
import com.galvaro.jufun.common.preference.DefaultValuePreference;
import com.galvaro.jufun.common.preference.LocationPerference;
import com.galvaro.jufun.common.request.HttpHelper;
import com.galvaro.jufun.common.request.QiNiuImageUrlDef;
import com.galvaro.jufun.common.request.RequestApi;
import com.galvaro.jufun.common.request.RequestClientApi;
import com.galvaro.jufun.common.request.Settings;
import com.galvaro.jufun.common.util.AlertDialogUtils;
import com.galvaro.jufun.common.util.AppLog;
import com.galvaro.jufun.common.util.ConnectityUtils;
import com.galvaro.jufun.util.DisplayUtils;
import com.galvaro.jufun.common.util.FastJsonUtil;
import com.galvaro.jufun.common.util.ImageTools;
import com.galvaro.jufun.common.util.StringUtils;
import com.galvaro.jufun.common.util.ToastManager;
import com.galvaro.jufun.common.util.UIHelper;
import com.galvaro.jufun.common.view.LinearListView;
import com.galvaro.jufun.common.view.infiniteviewpager.InfiniteViewPager;
import com.galvaro.jufun.common.view.transforms.TabletTransformer;
import com.galvaro.jufun.ui.party.chosen.ChosenDetailActivity;
import com.galvaro.jufun.ui.tandian.TandianDetailActivity;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.assist.FailReason;
import com.nostra13.universalimageloader.core.listener.ImageLoadingListener;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import org.apache.http.Header;
import org.json.JSONObject;

/**
 * @description 派对主页面
 */
public class PartyFragmentV2 extends BaseFragment implements View.OnClickListener, BaseSliderView.OnSliderClickListener,
        AMapLocationListener, ObservableScrollView.ScrollViewListener, MainPartyAdapter.PlayMusic {

    private static final String TAG = PartyFragmentV2.class.getSimpleName();

    // 当前实例
    public static PartyFragmentV2 instance = null;
    /**
     * The two containers take turns holding mChoiceView. onScrollChanged moves it into
     * mllShowTopChoiceLayout once the scroll reaches searchLayoutBottom, and back into
     * mllShowScrollChoiceLayout above that. A View can have only one parent, so every move removes
     * it from one container before adding it to the other.
     */
    private MyLinearLayout mllShowTopChoiceLayout, mllShowScrollChoiceLayout;
    private MyLinearLayout mllSelectPartyType, mPageLayout;
    /**
     * The fields named with Pop mirror the filter bar inside the popup. They stay null until
     * toggleFilterWin inflates the popup for the first time, which is why each method that
     * recolours them checks for null first.
     */
    private MyTextView mtvSelectPartyType, mtvPopSelectPartyType;
    private MyImageView mivTypeStatus, mivPopTypeStatus;
    private MyTextView mtvThisWeek, mtvPopThisWeek;
    private MyTextView mtvNextWeek, mtvPopNextWeek;
    private MyTextView mtvTwoWeek, mtvPopTwoWeek;
    private MyTextView mTvPopBottom;
    private PullToRefreshScrollView mObservableScrollView;
    private LinearLayout mPartyCategoryEmpty;
    private LinearListView mPartyListView;
    /**
     * Rows the adapter shows: parties with widget rows inserted by setData. An index in this list
     * is also a child index of mPartyListView, a week position and the audio row position used by
     * setPlayViewAnim.
     */
    List<AppPartyPlain> partyInfoList;
    /**
     * Scroll offset at which the filter bar meets the bottom of the title bar. It is mPageLayout's
     * bottom minus the title bar height, recomputed on every pre-draw. It stays 0 until the first
     * layout, and while it is 0 onScrollChanged leaves the bar and the title colour alone.
     */
    private int searchLayoutBottom;
    private RelativeLayout mCityLayout, mTitleBar;
    private TextView mTextCity;
    private ImageView mImgSearch, mImgPullDown, mImgTopSlider;
    private MainPartyAdapter mPartyAdapter;
    private MyTextView mtvBackAll;
    /**
     * Filter bar inflated once in initBanner. The same view object is moved between the two choice
     * containers and is never recreated.
     */
    private View mChoiceView;
    private InfiniteViewPager mSliderLayout;
    private MyGridView gvType;
    /**
     * Row view that carries the rotating playback animation. setPlayViewAnim sets it, and the
     * audio callbacks clear its animation on buffering, end, error or pause.
     */
    private View mCurrentPlayView = null;

    /**
     * 当前页码，默认从1开始
     */
    private int mPageNo = 1;
    /**
     * 当前页面分类，默认全部为-1
     */
    private int mCategoryId = -1;
    /**
     * 本周位置
     */
    private int thisWeekPosition = -1;
    /**
     * 下周位置
     */
    private int nextWeekPosition = -1;
    /**
     * 两周位置
     */
    private int twoWeekPosition = -1;
    /**
     * 派对列表中第一项所属的周, 0:本周，1：下周，2：两周
     */
    private int mFirstItemWeek = 0;
    /**
     * 下周及两周的首个派对id
     */
    private int nextWeekId;
    /**
     * Compared with party ids in setData to find where next week and the week after start. Only a
     * successful party response updates these values; a render from the cache reuses whatever
     * values they already hold, which is 0 on a fresh instance.
     */
    private int twoWeekId;
    /**
     * 是否为刷新加载，选择分类时为false，加载后滚动到筛选栏
     */
    private boolean isRefresh = true;
    /**
     * 当前滚动条在哪个标签
     */
    private int mCurrentAnchor = 0;
    /**
     * 顶部锚点高度值
     */
    private int thisWeeKFirstToTop = -1, nextWeekFirstToTop = -1, twoWeekFirstToTop = -1;
    /**
     * Band around the playing video row, filled by getCurrentVideoPlayItemHeight. Both values stay
     * -1 until that method succeeds.
     */
    private int currentVideoPlayItemTop = -1, currentVideoPlayItemBottom = -1;
    /**
     * Blurred banner backgrounds keyed by the image URL with its size suffix. sizeOf counts bytes,
     * so the limit set in initBanner caps pixel memory rather than the number of entries.
     */
    private LruCache<String, Bitmap> mMemoryCache;
    // 城市定位相关
    private LocationManagerProxy mLocationManager;
    private View popTopLayout;
    private BannerListAdapter mBannerListAdapter;
    /**
     * Built on the first toggleFilterWin call and then reused. openOrCloseFilterWin does nothing
     * while it is null.
     */
    private PopupWindow mPopupWindow = null;
    private MainPartyTypeAdapter adapter = null;
    /**
     * Visible category tags rebuilt from the cache each time the type button is tapped.
     * toggleFilterWin hands this list to the grid adapter only when it creates the popup.
     */
    private List<AppBasePartyTag> typeList;

    /**
     * 存放当前选中的类型
     */
    private String mCurrentSelectedType = null;

    // 音乐播放
    private Animation mMusicPlayAnim;
    /**
     * Playback offset in milliseconds. pauseAudio saves it before releasing the player and
     * playAudio seeks to it. It is reset to 0 whenever a different row starts playing.
     */
    private long playerPosition = 0;
    /**
     * Set to true when the player reaches STATE_READY. Buffering, end, error and pauseAudio set it
     * back to false. A second tap on the same row reads it to choose between pausing and resuming.
     */
    private boolean playing = false;
    /**
     * Index in partyInfoList of the row whose audio is loaded. A tap on the same index toggles
     * play and pause; a tap on any other index stops the old audio and starts the new one from
     * zero.
     */
    private int mCurrentMusicPlayPosition = -1; // 解决重用问题
    private String mMusicUrl = null;

    /**
     * playAudio creates a new player on each call and pauseAudio releases it. The field keeps
     * pointing at the last player created.
     */
    private ExoPlayer exoPlayer;

    /**
     * Only inflates the layout and publishes this instance in the static field. View lookups and
     * requests happen later, in onActivityCreated through ensureUi, which reads the mContentView
     * set here.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        instance = this;
        mContentView = inflater.inflate(R.layout.fragment_party_v2, container, false);
        return mContentView;
    }

    /**
     * Order matters. The views are built first, because the cache render and the requests write
     * into them. Then the cached party list and banners render, and the two requests are posted to
     * run afterwards. getPartyIndex works as a first-entry flag: while it is true a full-page
     * loading view covers the screen, and the first party response clears the flag whether it
     * succeeds or fails.
     */
    private void ensureUi() {
        if (DefaultValuePreference.getInstance(mContext).getPartyIndex()) {
            setBgLoadingView();
        }

        initBanner();
        initParty();
        initDataCache(0);
        initDataCache(1);

        setShowBtnVisibility();
        // The Handler is bound to the main thread that runs ensureUi. Posting delays both requests
        // until this setup, including the pre-draw listener registration, has returned.
        new Handler().post(new Runnable() {
            @Override
            public void run() {
                // The city id is read from LocationPerference at this point, so the requests use
                // the last city stored by the picker or by a location switch.
                doBannerListRequest(LocationPerference.getInstance(mContext).getCityId());
                doPartyRequest(LocationPerference.getInstance(mContext).getCityId());
            }
        });
    }

    private void initBanner() {
        mObservableScrollView = (PullToRefreshScrollView) mContentView.findViewById(R.id.scrollview_party);
        mObservableScrollView.getRefreshableView().setScrollViewListener(this);
        mPageLayout = (MyLinearLayout) mContentView.findViewById(R.id.page_layout);

        // Inflated with no parent so it can be added by hand to either container, starting with
        // the scrolling one just below.
        mChoiceView = mActivity.getLayoutInflater().inflate(R.layout.main_party_choice_layout, null);

        mllShowTopChoiceLayout = (MyLinearLayout) mContentView.findViewById(R.id.mll_show_top_choice_layout);
        mllShowScrollChoiceLayout = (MyLinearLayout) mContentView.findViewById(R.id.mll_show_scroll_choice_layout);
        // LayoutParams sizes are raw pixels, so the filter bar is 92 px tall whatever the screen
        // density.
        LinearLayout.LayoutParams ps = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 92);
        mllShowScrollChoiceLayout.addView(mChoiceView, ps);

        mllSelectPartyType = (MyLinearLayout) mContentView.findViewById(R.id.mll_select_party_type);
        mllSelectPartyType.setOnClickListener(this);
        mtvSelectPartyType = (MyTextView) mContentView.findViewById(R.id.mtv_select_party_type);

        mivTypeStatus = (MyImageView) mContentView.findViewById(R.id.miv_type_status);
        mtvThisWeek = (MyTextView) mContentView.findViewById(R.id.mtv_this_week);
        mtvNextWeek = (MyTextView) mContentView.findViewById(R.id.mtv_next_week);
        mtvTwoWeek = (MyTextView) mContentView.findViewById(R.id.mtv_two_week);

        mtvThisWeek.setOnClickListener(this);
        mtvNextWeek.setOnClickListener(this);
        mtvTwoWeek.setOnClickListener(this);

        mPartyCategoryEmpty = (LinearLayout) mContentView.findViewById(R.id.party_category_empty);

        // banner
        mImgTopSlider = (ImageView) mContentView.findViewById(R.id.top_slider_image);
        mSliderLayout = (InfiniteViewPager) mContentView.findViewById(R.id.slider);

        mBannerListAdapter = new BannerListAdapter(mContext);
        mSliderLayout.setAdapter(mBannerListAdapter);
        // Installs a FixedSpeedScroller with period 1000 and a linear interpolator, which governs
        // how page changes animate during auto-scroll and programmatic moves.
        setSliderTransformDuration(1000, new LinearInterpolator());
        // 取整屏显示宽度
        int screenWidth = DisplayUtils.getScreenWidth(mContext);
        // A negative margin of a third of the screen width pulls the neighbouring pages over the
        // current one. On a 1080 px wide screen the margin is -360 px, so parts of the pages on
        // both sides stay visible.
        mSliderLayout.setPageMargin(-screenWidth / 3);
        mSliderLayout.setPageTransformer(true, new TabletTransformer());
        // Keeps up to 20 pages on each side attached, so the overlapping neighbours are not torn
        // down and rebuilt while the carousel turns.
        mSliderLayout.setOffscreenPageLimit(20);
        mSliderLayout.setPageTransformer(false, new ViewPager.PageTransformer() {
            @Override
            public void transformPage(View page, float position) {
                // Scale depends on distance from the centre. Position 0 gives |0 - 1| = 1 and
                // scale 1.0. Position 1 or -1 is forced to 1 and gives 0, so scale 0.5. Position
                // 0.5 or -0.5 gives 0.5, so scale 0.75.
                float normalizedposition = Math.abs(Math.abs(Math.abs(position) == 1.0f ? 1.0f : position) - 1);
                page.setScaleX(normalizedposition / 2.0f + 0.5f);
                page.setScaleY(normalizedposition / 2.0f + 0.5f);
            }
        });
        mSliderLayout.setAutoScrollTime(7000);
        // While a finger moves on the carousel, the pull-to-refresh container is disabled so a
        // vertical drift does not start a refresh. ACTION_UP or ACTION_CANCEL enables it again.
        // Returning false lets the normal touch dispatch go on.
        mSliderLayout.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                mSliderLayout.onTouchEvent(event);
                switch (event.getAction()) {
                    case MotionEvent.ACTION_MOVE:
                        mObservableScrollView.setEnabled(false);
                        break;
                    case MotionEvent.ACTION_CANCEL:
                    case MotionEvent.ACTION_UP:
                        mObservableScrollView.setEnabled(true);
                        break;
                }
                return false;
            }
        });

        // 3 * 1024 * 1024 = 3,145,728 bytes of bitmap data.
        int cacheSize = 3 * 1024 * 1024;// 3M
        AppLog.d("xxxx" + cacheSize);
        mMemoryCache = new LruCache<String, Bitmap>(cacheSize) {
            @Override
            protected int sizeOf(String key, Bitmap bitmap) {
                // Measuring entries in bytes matches the byte budget. For example, a 600 by 500
                // ARGB_8888 bitmap counts 1,200,000 bytes, so only two such blurred images fit at
                // once.
                return bitmap.getByteCount();// 返回每个缓存的大小
            }
        };

        mSliderLayout.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Builds the same URL-plus-suffix key that initBannerContent and blurTask use, so
                // a cover blurred earlier is found in the cache. On a cache miss the cover is
                // downloaded and passed to blurTask, which stores it under qnUrl and shows it.
                String imgUrl = mBannerListAdapter.getList().get(position).getCoverUrl();
                final String qnUrl = imgUrl + QiNiuImageUrlDef.getQINiuImageUrl(0, 600, 500);
                Bitmap cache = getBitmapFromMemCache(qnUrl);
                AppLog.d("xxxxcache:" + cache);
                if (cache != null) {
                    mImgTopSlider.setImageBitmap(cache);
                } else {
                    ImageLoader.getInstance().loadImage(qnUrl, new ImageLoadingListener() {
                        @Override
                        public void onLoadingStarted(String imageUri, View view) {
                        }

                        @Override
                        public void onLoadingFailed(String imageUri, View view, FailReason failReason) {
                        }

                        @Override
                        public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                            if (bitmap != null) {
                                blurTask(qnUrl, bitmap);
                            }
                        }

                        @Override
                        public void onLoadingCancelled(String imageUri, View view) {
                        }
                    });
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // 轮播图点击跳转
        mBannerListAdapter.setOnClickListener(new BannerListAdapter.OnClickListener() {
            @Override
            public void onClick(int position, AppBasePartyAdvert model) {
                try {
                    onRecordBannkerClick(model.getPosition());
                    if (model.getJumpType() == 1) {
                        if (model.getWapUrl().contains("chosen")) {
                            ChosenDetailActivity.goToThisActivity(mActivity, model.getWapUrl());
                        } else {
                            WebviewVideoActivity.goToThisActivity(mContext, model);
                        }
                    } else if (model.getJumpType() == 2) {
                        PartyDetailActivityV2.goToThisActivity(mActivity, Integer.parseInt(model.getWapUrl()), position,
                                "PartyFragment");
                    } else if (model.getJumpType() == 3) {
                        ChosenDetailActivity.goToThisActivity(mActivity, model.getWapUrl());
                    } else if (model.getJumpType() == 4) {
                        TandianDetailActivity.goToThisActivity(mActivity, Integer.parseInt(model.getWapUrl()));
                    }

                    // The banner click is reported after navigation starts; the response is not
                    // used.
                    RequestApi.doBannnerClick(Settings.generateRequestUrl("/tj/insert_banner_click.do"), model.getId(), 1,
                            new JsonHttpResponseHandler() {
                                @Override
                                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                                    super.onSuccess(statusCode, headers, response);
                                }
                            });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });

        mCityLayout = (RelativeLayout) mContentView.findViewById(R.id.party_city_layout);
        mTitleBar = (RelativeLayout) mContentView.findViewById(R.id.titlebar);
        // Consumes every touch that reaches the title bar view itself, so taps on its background
        // do not fall through to the scrolling content underneath.
        mTitleBar.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                return true;
            }
        });

        mTextCity = (TextView) mContentView.findViewById(R.id.city);
        mTextCity.setText(LocationPerference.getInstance(mContext).getCity());

        mImgSearch = (ImageView) mContentView.findViewById(R.id.party_serach);
        mImgSearch.setEnabled(true);
        mImgPullDown = (ImageView) mContentView.findViewById(R.id.party_pull_down);

        mCityLayout.setOnClickListener(this);
        mImgSearch.setOnClickListener(this);
        registerLocationManager();
        // A pull-down goes back to page 1 and sets isRefresh so the list does not jump to the
        // filter bar after loading. It pauses the carousel and sends both requests. When offline,
        // the refresh header closes at once instead of waiting for the request callbacks.
        mObservableScrollView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener2() {
            @Override
            public void onPullDownToRefresh(PullToRefreshBase refreshView) {
                isRefresh = true;
                mPageNo = 1;
                setSwipeRefreshLoadingState();
                if (mSliderLayout != null) {
                    mSliderLayout.stopAutoScroll();
                }
                doBannerListRequest(LocationPerference.getInstance(mContext).getCityId());
                doPartyRequest(LocationPerference.getInstance(mContext).getCityId());
                if (!ConnectityUtils.isNetworkConnected(mContext)) {
                    setSwipeRefreshLoadedState();
                }
            }

            @Override
            public void onPullUpToRefresh(PullToRefreshBase refreshView) {
                setSwipeRefreshLoadedState();
            }
        });
    }

    /**
     * The first bitmap stored under a key is kept, and later calls with the same key are ignored.
     * The lookup also marks that entry as recently used in the LRU order.
     */
    public void addBitmapToMemoryCache(String key, Bitmap bitmap) {
        if (getBitmapFromMemCache(key) == null) {
            mMemoryCache.put(key, bitmap);
        }

    }

    public Bitmap getBitmapFromMemCache(String key) {
        return mMemoryCache.get(key);
    }

    /**
     * Uses reflection to replace ViewPager's private mScroller field with a FixedSpeedScroller
     * built from period and interpolator. mSliderLayout must already be assigned. Any reflection
     * failure is swallowed, and the pager then keeps its default scroller.
     */
    public void setSliderTransformDuration(int period, Interpolator interpolator) {
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);
            FixedSpeedScroller scroller = new FixedSpeedScroller(mSliderLayout.getContext(), interpolator, period);
            mScroller.set(mSliderLayout, scroller);
        } catch (Exception e) {
        }
    }

    /**
     * Blurs on a background thread through AsyncTask with a stack blur of 60. On the main thread
     * it then caches the result under url and shows it as the carousel background. The inner
     * bitmap parameter hides the outer one, so onPostExecute sees only the blurred image.
     */
    private void blurTask(final String url, final Bitmap bitmap) {
        new AsyncTask<Void, Void, Bitmap>() {

            @Override
            protected Bitmap doInBackground(Void... params) {
                return ImageTools.stackBlur(bitmap, 60);// 60为模糊系数
            }

            @Override
            protected void onPostExecute(Bitmap bitmap) {
                if (bitmap != null) {
                    addBitmapToMemoryCache(url, bitmap);
                    mImgTopSlider.setImageBitmap(bitmap);
                }
            }
        }.execute();
    }

    private void initParty() {

        mPartyListView = (LinearListView) mContentView.findViewById(R.id.llv_party);
        mPartyAdapter = new MainPartyAdapter(mActivity);
        mPartyAdapter.setPlayMusicListener(this);
        mPartyListView.setAdapter(mPartyAdapter);

        mPartyListView.setOnItemClickListener(new LinearListView.OnItemClickListener() {
            @Override
            public void onItemClick(LinearListView parent, View view, int position, long id) {
                if (mPartyAdapter != null) {
                    try {
                        AppPartyPlain party = mPartyAdapter.getItem(position);
                        // Rows are routed by template type. Type 7 does nothing. Type 6 copies the
                        // article fields into an AppArticlesInfo, opens the chosen detail with a
                        // chosenId URL and reports a widget click. Type 9 opens
                        // TandianDetailActivity with the widget's biz user id. Every other row,
                        // including one with no template, opens PartyDetailActivityV2 with the
                        // party id and then reports a party click.
                        if (party.getApptemplate() != null && party.getApptemplate().getType() == 7) {
                            // 新专辑模扳，不做处理
                        } else if (party.getApptemplate() != null && party.getApptemplate().getType() == 6) {
                            // 文章跳转
                            CmsArticlesPlain cmsArticlesPlain = party.getAppWidget().getArticles();
                            AppArticlesInfo appArticlesInfo = new AppArticlesInfo();
                            appArticlesInfo.setId(cmsArticlesPlain.getId());
                            appArticlesInfo.setCoverUrl(cmsArticlesPlain.getCoverUrl());
                            appArticlesInfo.setTitle(cmsArticlesPlain.getTitle());
                            appArticlesInfo.setSubtitle(cmsArticlesPlain.getSubtitle());
                            appArticlesInfo.setH5url(cmsArticlesPlain.getH5Url());

                            ChosenDetailActivity.goToThisActivity(mActivity,
                                    getChosenUrl(cmsArticlesPlain.getH5Url(), cmsArticlesPlain.getId()), appArticlesInfo);
                            RequestClientApi.doWidgetClickRequest(party.getAppWidget().getId(),
                                    party.getAppWidget().getName(), party.getAppWidget().getPosition(), 1, party.getId());
                        } else if (party.getApptemplate() != null && party.getApptemplate().getType() == 9) {
                            // 店铺模板
                            TandianDetailActivity.goToThisActivity(mActivity, party.getAppWidget().getBizUserId());
                        } else {
                            PartyDetailActivityV2.goToThisActivity(mActivity, party.getId());
                            RequestClientApi.doPartyClickRequest(party.getId(), party.getName(), party.getApptemplate().getId(),
                                    party.getApptemplate().getType());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                    // The analytics event is sent for every tap while the adapter exists, even
                    // when the navigation above threw.
                    MobclickAgent.onEvent(mContext, "Home_05");
                }
            }
        });

        mtvBackAll = (MyTextView) mContentView.findViewById(R.id.mtv_back_all);
        mtvBackAll.setOnClickListener(this);

    }

    /**
     * The host activity must be MainActivity; the cast fails otherwise. When MainActivity invokes
     * the callback, nothing happens without location access. With access and GPS on, updates from
     * the "lbs" provider start every 2000 ms or 10 m, with this fragment as the listener. With GPS
     * off, a dialog offers to open the system location settings.
     */
    private void registerLocationManager() {
        ((MainActivity) mActivity).setCallback(new MainActivity.RegisterLocationCallback() {
            @Override
            public void onCallback() {
                AppLog.i(TAG, "gpsenable = " + StringUtils.isGpsEnable());
                try {
                    if (StringUtils.canAccessLocation()) {
                        if (StringUtils.isGpsEnable()) {
                            mLocationManager = LocationManagerProxy.getInstance(mActivity);
                            mLocationManager.requestLocationUpdates("lbs", 2000, 10, PartyFragmentV2.this);
                        } else {
                            AlertDialogUtils.show(mActivity, true, "定位服务已关闭", "请打开系统设置中定位服务\n" + "允许[多聚]使用您的位置？", "取消",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                        }
                                    }, "设置", new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            dialog.dismiss();
                                            Intent intent = new Intent();
                                            // This action string is the value of
                                            // Settings.ACTION_LOCATION_SOURCE_SETTINGS.
                                            intent.setAction("android.settings.LOCATION_SOURCE_SETTINGS");
                                            mActivity.startActivity(intent);
                                        }
                                    });
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * 设置刷新状态为正在刷新
     */
    private void setSwipeRefreshLoadingState() {
        // Disabling the container blocks a second pull while one refresh is in progress.
        if (mObservableScrollView != null) {
            mObservableScrollView.setEnabled(false);
        }
    }

    /**
     * 设置刷新状态为完成
     */
    private void setSwipeRefreshLoadedState() {
        // Hides the refresh header and enables pulling again. Both request paths call this, so
        // whichever response arrives first closes the header.
        if (mObservableScrollView != null) {
            mObservableScrollView.onRefreshComplete();
            mObservableScrollView.setEnabled(true);
        }
    }

    /**
     * Only the first banner's cover is used for the blurred background. A null or empty list, or
     * an empty first cover, shows the default drawable. The adapter is set again each time so the
     * pager rebuilds its pages. The banner list itself is replaced only when the argument is
     * non-null, so a null list keeps the old banners.
     */
    private void initBannerContent(List<AppBasePartyAdvert> activityBeans) {

        if (activityBeans != null && activityBeans.size() > 0 && !TextUtils.isEmpty(activityBeans.get(0).getCoverUrl())) {
            String imgUrl = activityBeans.get(0).getCoverUrl() + QiNiuImageUrlDef.getQINiuImageUrl(0, 600, 500);
            ImageLoader.getInstance().loadImage(imgUrl,
                    UIHelper.buildDisplaySimpleImageOptions(R.drawable.default_item_bg_1, true), new ImageLoadingListener() {
                @Override
                public void onLoadingStarted(String imageUri, View view) {

                }

                @Override
                public void onLoadingFailed(String imageUri, View view, FailReason failReason) {

                }

                @Override
                public void onLoadingComplete(String imageUri, View view, Bitmap bitmap) {
                    blurTask(imageUri, bitmap);
                }

                @Override
                public void onLoadingCancelled(String imageUri, View view) {

                }
            });
        } else {
            mImgTopSlider.setImageResource(R.drawable.default_item_bg_1);
        }

        mSliderLayout.setAdapter(mBannerListAdapter);

        if (activityBeans != null) {
            mBannerListAdapter.setList(activityBeans);
        }

        if (activityBeans != null && activityBeans.size() > 2) {
        }

    }

    /**
     * The pre-draw listener is never removed and returns true, so searchLayoutBottom is recomputed
     * before every frame. For example, a page layout bottom of 900 and a title bar 120 high give
     * 780, and scrolling 780 px pins the filter bar.
     */
    private void setShowBtnVisibility() {
        ViewTreeObserver vto = mPageLayout.getViewTreeObserver();
        vto.addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                if (mPageLayout.getBottom() > 0) {
                    searchLayoutBottom = mPageLayout.getBottom() - mTitleBar.getMeasuredHeight();
                }
                return true;
            }
        });
    }

    /**
     * Example: a chosenUrl of "x" with id 42 gives "x?chosenId=42". chosenUrl is passed as a
     * format argument, so any '%' in it is kept as is.
     */
    private String getChosenUrl(String chosenUrl, int chonsenId) {
        String url = "%s?chosenId=%d";
        return String.format(url, chosenUrl, chonsenId);
    }

    /**
     * 初始化缓存数据
     *
     * @param cachePlace 0:派对列表，1:轮播
     */
    private void initDataCache(final int cachePlace) {
        mActivity.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                if (cachePlace == 0) {
                    try {
                        String partyJson = DataCachePreference.getInstance(mContext).getPartyListPageone();
                        if (!TextUtils.isEmpty(partyJson)) {
                            PartyIndexModel res = FastJsonUtil.jsonToObject(partyJson, PartyIndexModel.class);
                            // nextWeekId and twoWeekId are not read from the cache, so the week
                            // positions are found with the ids from the last successful response,
                            // or 0 on a fresh instance.
                            setData(res.getBody().getPartyList(), res.getBody().getWidgetList());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

                if (cachePlace == 1) {
                    try {
                        String bannerJson = DataCachePreference.getInstance(mContext).getBannerList();
                        if (!TextUtils.isEmpty(bannerJson)) {
                            PartyIndexModel res = FastJsonUtil.jsonToObject(bannerJson, PartyIndexModel.class);
                            initBannerContent(res.getBody().getBannerList());
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onSliderClick(BaseSliderView slider) {
        AppBasePartyAdvert model = (AppBasePartyAdvert) slider.getBundle().getSerializable("intent_extra_object");
        try {
            onRecordBannkerClick(model.getPosition());
            if (model.getWapUrl().contains("chosen")) {
                ChosenDetailActivity.goToThisActivity(mActivity, model.getWapUrl());
            } else {
                WebviewVideoActivity.goToThisActivity(mContext, model);
            }

            RequestApi.doBannnerClick(Settings.generateRequestUrl("/tj/insert_banner_click.do"), model.getId(), 1,
                    new JsonHttpResponseHandler() {
                        @Override
                        public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                            super.onSuccess(statusCode, headers, response);
                        }
                    });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Positions 1 to 3 each log their own event; any other value, including 0 or a negative
     * number, logs the fourth event.
     */
    private void onRecordBannkerClick(int postion) {
        if (postion == 1) {
            MobclickAgent.onEvent(mContext, "Home_Banner1_Click");
        } else if (postion == 2) {
            MobclickAgent.onEvent(mContext, "Home_Banner2_Click");
        } else if (postion == 3) {
            MobclickAgent.onEvent(mContext, "Home_Banner3_Click");
        } else {
            MobclickAgent.onEvent(mContext, "Home_Banner4_Click");
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        ensureUi();
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mSliderLayout != null) {
            mSliderLayout.startAutoScroll();
        }
        doUserStayInto("2", 0);
    }

    @Override
    public void onPause() {
        super.onPause();
        stopLocation();
        if (mSliderLayout != null) {
            mSliderLayout.stopAutoScroll();
        }
        doUserStayLeave("2", 0);
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    /**
     * 设置用户选择的城市
     */
    private void doSetUserCity(String cityName) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cityName", cityName);
            HttpHelper.doPost(Settings.generateRequestUrl("/user/set_user_city.do"), jsonObject, new JsonHttpResponseHandler() {
                @Override
                public void onSuccess(int statusCode, Header[] headers, JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 请求服务器轮播数据
     */
    private void doBannerListRequest(int cityId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cityId", cityId);
            HttpHelper.doPost(Settings.generateRequestUrl("/page/banner.do"), jsonObject, new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    setSwipeRefreshLoadedState();
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    setSwipeRefreshLoadedState();
                    // 加载默认缓存
                    initDataCache(1);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, org.json.JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    // The scroll view becomes visible even when the response code is not a
                    // success.
                    mObservableScrollView.setVisibility(View.VISIBLE);
                    PartyIndexModel model = FastJsonUtil.jsonToObject(response.toString(), PartyIndexModel.class);
                    if (StringUtils.isRepsonseSuccess(model.getResponseCode()) && model.getBody() != null) {
                        setSwipeRefreshLoadedState();
                        initBannerContent(model.getBody().getBannerList());
                        // 数据缓存
                        DataCachePreference.getInstance(mContext).setBannerList(response.toString());
                        AppLog.i(TAG, " PartyResponse = " + response.toString());
                        if (mSliderLayout != null) {
                            mSliderLayout.startAutoScroll();
                        }
                    }
                }
            });
        } catch (Exception e) {
        }
    }

    /**
     * 请求服务器派对数据
     */
    private void doPartyRequest(int cityId) {
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("cityId", cityId);
            jsonObject.put("pageNo", mPageNo);
            jsonObject.put("categoryId", mCategoryId);
            HttpHelper.doPost(Settings.generateRequestUrl("/page/widget.do"), jsonObject, new JsonHttpResponseHandler() {
                @Override
                public void onStart() {
                    super.onStart();
                    if (DefaultValuePreference.getInstance(mContext).getPartyIndex()) {
                        setBgLoadingView();
                    }
                }

                @Override
                public void onFailure(int statusCode, Header[] headers, Throwable throwable, JSONObject errorResponse) {
                    super.onFailure(statusCode, headers, throwable, errorResponse);
                    removeLoadingEmptyView();
                    if (!ConnectityUtils.isNetworkConnected(mContext)) {
                        if (DefaultValuePreference.getInstance(mContext).getPartyIndex()) {
                            mObservableScrollView.setVisibility(View.GONE);
                            setNoNetworkView();
                        }
                    }
                    DefaultValuePreference.getInstance(mContext).setPartyIndex(false);
                    setSwipeRefreshLoadedState();
                    initDataCache(0);
                }

                @Override
                public void onSuccess(int statusCode, Header[] headers, org.json.JSONObject response) {
                    super.onSuccess(statusCode, headers, response);
                    removeLoadingEmptyView();
                    setSwipeRefreshLoadedState();
                    // 取消首次进入标志,显示界面
                    DefaultValuePreference.getInstance(mContext).setPartyIndex(false);
                    mObservableScrollView.setVisibility(View.VISIBLE);
                    mContentView.findViewById(R.id.black_layout).setVisibility(View.VISIBLE);
                    PartyIndexModel model = FastJsonUtil.jsonToObject(response.toString(), PartyIndexModel.class);
                    if (StringUtils.isRepsonseSuccess(model.getResponseCode()) && model.getBody() != null) {
                        // The week ids are stored before setData runs, because setData matches
                        // party ids against them to place the week tabs.
                        nextWeekId = model.getBody().getNextWeekId();
                        twoWeekId = model.getBody().getNextTwoWeekId();
                        setData(model.getBody().getPartyList(), model.getBody().getWidgetList());
                        // 数据缓存
                        DataCachePreference.getInstance(mContext).setPartyListPageone(response.toString());
                        AppLog.i(TAG, " PartyResponse = " + response.toString());
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void setData(List<AppPartyPlain> _partyInfoList, List<AppWidget> _widgetList) {
        // 加载数据
        if (mPageNo == 1) {
            partyInfoList = _partyInfoList;
        } else {
            partyInfoList = mPartyAdapter.getList();
            partyInfoList.addAll(_partyInfoList);
        }

        try {
            if (_widgetList != null && _widgetList.size() > 0) {
                int size = _widgetList.size();
                // Each widget becomes a row placed at its 1-based position, one widget after
                // another. With 5 parties, a widget at position 3 goes to index 2 and pushes
                // parties 2 to 4 down one place. A widget at position 9 is appended at index 5.
                // Earlier inserts shift the indexes seen by later widgets. Position 0 gives index
                // -1, whose insert throws and is caught, so the remaining widgets are skipped.
                for (int i = 0; i < size; i++) {
                    AppWidget widget = _widgetList.get(i);
                    AppPartyPlain appPartyPlain = new AppPartyPlain();
                    AppTemplate template = new AppTemplate();
                    int type = widget.getType();
                    // Widget types 1 to 4 map to template types 6 to 9. The item click handler
                    // routes rows by these template types. Any other widget type leaves setType
                    // uncalled.
                    if (type == 1) {
                        template.setType(6);
                    } else if (type == 2) {
                        template.setType(7);
                    } else if (type == 3) {
                        template.setType(8);
                    } else if (type == 4) {
                        template.setType(9);
                    }

                    // 计算插入模板到数据的哪个位置
                    int alterIndex = widget.getPosition() - 1;
                    appPartyPlain.setAppWidget(widget);
                    appPartyPlain.setApptemplate(template);
                    if (alterIndex >= partyInfoList.size()) {
                        partyInfoList.add(appPartyPlain);
                    } else {
                        partyInfoList.add(alterIndex, appPartyPlain);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        // 设置每周的位置（按时间顺序），以便跳转
        thisWeekPosition = -1;
        nextWeekPosition = -1;
        twoWeekPosition = -1;

        int size = partyInfoList == null ? 0 : partyInfoList.size();
        for (int i = 0; i < size; i++) {
            AppPartyPlain appPartyPlain = partyInfoList.get(i);
            if (appPartyPlain == null) {
                continue;
            }

            final int id = appPartyPlain.getId();
            if (i == 0) {
                if (nextWeekId == id) {
                    mFirstItemWeek = 1;
                } else if (twoWeekId == id) {
                    mFirstItemWeek = 2;
                } else {
                    mFirstItemWeek = 0;
                    thisWeekPosition = i;
                }
            }

            if (nextWeekId == id) {
                nextWeekPosition = i;
            }

            if (twoWeekId == id) {
                twoWeekPosition = i;
            }

            if (nextWeekPosition >= 0 && twoWeekPosition >= 0) {
                break;
            }

        }

        // The swap keeps the next-week position before the two-week position when both are found
        // in the reverse order.
        if (nextWeekPosition > twoWeekPosition && twoWeekPosition > -1) {
            int position = nextWeekPosition;
            nextWeekPosition = twoWeekPosition;
            twoWeekPosition = position;
        }

        // Equal positions mean both are -1 or both ids matched the same row. In either case the
        // two-week tab gets no target.
        if (nextWeekPosition == twoWeekPosition) {
            twoWeekPosition = -1;
        }

        setDefaultAnchor();
        if (mCategoryId == -1) {
            mtvBackAll.setText("返回顶部");
        } else {
            mtvBackAll.setText("返回全部");
        }

        if (partyInfoList != null && partyInfoList.size() > 0) {
            mPartyListView.setVisibility(View.VISIBLE);
            mPartyCategoryEmpty.setVisibility(View.GONE);
            mPartyAdapter.setList(partyInfoList);
            // When a category was just chosen, isRefresh is false and the list jumps to the filter
            // bar. The scroll is posted so it runs after the new rows have been handed to the
            // adapter in this pass. A pull-down, a city change or the first load keep isRefresh
            // true and stay where they are.
            if (partyInfoList.size() > 1 && !isRefresh) {
                new Handler().post(new Runnable() {
                    @Override
                    public void run() {
                        mObservableScrollView.getRefreshableView().smoothScrollTo(0,
                                searchLayoutBottom);
                    }
                });
            }
        } else {
            mPartyListView.setVisibility(View.GONE);
            mPartyCategoryEmpty.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.party_city_layout:
                CityListActivity.goToThisActivityForResult(this, ConstantDef.REQUEST_CODE_CITY_LIST);
                RequestClientApi.doButtonClickRequest(0, "城市", 6);
                break;
            case R.id.party_serach:
                PartySearchActivity.goToThisActivity(mActivity);
                break;
            case R.id.mtv_back_all:
                goBackAll();
                break;
            case R.id.mtv_this_week:
                scrollToAnchor(thisWeekPosition, 0, false);
                break;
            case R.id.mtv_next_week:
                scrollToAnchor(nextWeekPosition, 1, false);
                break;
            case R.id.mtv_two_week:
                scrollToAnchor(twoWeekPosition, 2, false);
                break;
            case R.id.mll_select_party_type:
                initFilterData();
                if (partyInfoList != null && partyInfoList.size() > 0) {
                    if (searchLayoutBottom > 0 && mChoiceView.getParent() != mllShowTopChoiceLayout) {
                        mObservableScrollView.getRefreshableView().smoothScrollTo(0, searchLayoutBottom);
                    }
                }
                toggleFilterWin();
                RequestClientApi.doButtonClickRequest(0, "活动分类", 11);
                break;
            case R.id.pop_top_layout:
            case R.id.tv_bottom:
                openOrCloseFilterWin();
                break;
        }
    }

    /**
     * The label is always reset and the page scrolls to the filter bar. A new request for all
     * categories is sent only when a category was active, after clearing the anchor offsets so
     * stale measurements are not reused.
     */
    public void goBackAll() {
        resetTypeText();
        if (mCategoryId != -1) {
            mCategoryId = -1;
            mPageNo = 1;
            resetAnchor();
            doPartyRequest(LocationPerference.getInstance(mContext).getCityId());
        }
    }

    /**
     * Besides resetting both "类型" labels to the normal colour, this scrolls the page to the filter
     * bar. Every caller therefore also moves the list.
     */
    public void resetTypeText() {
        mObservableScrollView.getRefreshableView().smoothScrollTo(0, searchLayoutBottom);
        mtvSelectPartyType.setText("类型");
        mtvSelectPartyType.setTextColor(getResources().getColor(R.color.color_tab_txt));
        if (mtvPopSelectPartyType != null) {
            mtvPopSelectPartyType.setText("类型");
            mtvPopSelectPartyType.setTextColor(getResources().getColor(R.color.color_tab_txt));
        }
    }

    /**
     * The isAdded check keeps a late network callback from recolouring after the fragment has
     * detached. All tabs turn grey first, then the week of the first row is marked red. The value
     * -1, set by resetAnchor, leaves all tabs grey.
     */
    public void setDefaultAnchor() {
        if (isAdded()) {
            mtvThisWeek.setTextColor(mContext.getResources().getColor(R.color.color_tab_txt));
            mtvNextWeek.setTextColor(mContext.getResources().getColor(R.color.color_tab_txt));
            mtvTwoWeek.setTextColor(mContext.getResources().getColor(R.color.color_tab_txt));

            if (mtvPopThisWeek != null)
                mtvPopThisWeek.setTextColor(mContext.getResources().getColor(R.color.color_tab_txt));
            if (mtvPopNextWeek != null)
                mtvPopNextWeek.setTextColor(mContext.getResources().getColor(R.color.color_tab_txt));
            if (mtvPopTwoWeek != null)
                mtvPopTwoWeek.setTextColor(mContext.getResources().getColor(R.color.color_tab_txt));

            if (mFirstItemWeek == 1) {
                mtvNextWeek.setTextColor(mContext.getResources().getColor(R.color.main_red));
                if (mtvPopNextWeek != null)
                    mtvPopNextWeek.setTextColor(mContext.getResources().getColor(R.color.main_red));
            } else if (mFirstItemWeek == 2) {
                mtvTwoWeek.setTextColor(mContext.getResources().getColor(R.color.main_red));
                if (mtvPopTwoWeek != null)
                    mtvPopTwoWeek.setTextColor(mContext.getResources().getColor(R.color.main_red));
            } else if (mFirstItemWeek == 0) {
                mtvThisWeek.setTextColor(mContext.getResources().getColor(R.color.main_red));
                if (mtvPopThisWeek != null)
                    mtvPopThisWeek.setTextColor(mContext.getResources().getColor(R.color.main_red));
            }
        }
    }

    /**
     * Setting the offsets to 0 makes onScrollChanged measure them again on the next scroll,
     * because it re-measures any offset at or below 0. setData later recomputes the positions,
     * including thisWeekPosition.
     */
    private void resetAnchor() {
        thisWeeKFirstToTop = 0;
        nextWeekFirstToTop = 0;
        twoWeekFirstToTop = 0;

        nextWeekPosition = -1;
        twoWeekPosition = -1;

        mFirstItemWeek = -1;
        setDefaultAnchor();
    }

    /**
     * Measures the target offset from the current layout, reports the tap only when a positive
     * offset was found, then lets setAnchorTextStyle scroll and recolour or show a toast.
     * Exceptions are logged.
     */
    private void scrollToAnchor(int index, int anchor, boolean isScroll) {
        try {
            if (partyInfoList == null || partyInfoList.size() > 0) {
                getViewHeight(index, anchor);
                if (anchor == 0 && thisWeeKFirstToTop > 0) {
                    RequestClientApi.doButtonClickRequest(0, "本周", 10);
                } else if (anchor == 1 && nextWeekFirstToTop > 0) {
                    RequestClientApi.doButtonClickRequest(0, "下周", 10);
                } else if (anchor == 2 && twoWeekFirstToTop > 0) {
                    RequestClientApi.doButtonClickRequest(0, "两周", 10);
                }
                setAnchorTextStyle(anchor, isScroll);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * An offset at or below 0 means unmeasured or no such week. For a tap (isScroll false) this
     * shows a toast; during scrolling it returns silently. Otherwise it records the anchor, greys
     * every tab and marks the chosen one red. Only a tap scrolls the page. An anchor outside 0 to
     * 2 leaves every tab grey.
     */
    public void setAnchorTextStyle(int anchor, boolean isScroll) {
        if (anchor == 0 && thisWeeKFirstToTop <= 0) {
            if (!isScroll) ToastManager.showToast("该时段没有活动");
            return;
        } else if (anchor == 1 && nextWeekFirstToTop <= 0) {
            if (!isScroll) ToastManager.showToast("该时段没有活动");
            return;
        } else if (anchor == 2 && twoWeekFirstToTop <= 0) {
            if (!isScroll) ToastManager.showToast("该时段没有活动");
            return;
        }

        mCurrentAnchor = anchor;

        mtvThisWeek.setTextColor(mContext.getResources().getColor(R.color.color_tab_txt));
        mtvNextWeek.setTextColor(mContext.getResources().getColor(R.color.color_tab_txt));
        mtvTwoWeek.setTextColor(mContext.getResources().getColor(R.color.color_tab_txt));

        if (mtvPopThisWeek != null)
            mtvPopThisWeek.setTextColor(mContext.getResources().getColor(R.color.color_tab_txt));
        if (mtvPopNextWeek != null)
            mtvPopNextWeek.setTextColor(mContext.getResources().getColor(R.color.color_tab_txt));
        if (mtvPopTwoWeek != null)
            mtvPopTwoWeek.setTextColor(mContext.getResources().getColor(R.color.color_tab_txt));

        switch (anchor) {
            case 0:
                if (!isScroll){
                    mObservableScrollView.getRefreshableView().smoothScrollTo(0, thisWeeKFirstToTop);
                }
                    mtvThisWeek.setTextColor(mContext.getResources().getColor(R.color.main_red));
                    if (mtvPopThisWeek != null)
                        mtvPopThisWeek.setTextColor(mContext.getResources().getColor(R.color.main_red));
                break;
            case 1:
                if(!isScroll){
                    mObservableScrollView.getRefreshableView().smoothScrollTo(0, nextWeekFirstToTop);
                }
                    mtvNextWeek.setTextColor(mContext.getResources().getColor(R.color.main_red));
                    if (mtvPopNextWeek != null)
                        mtvPopNextWeek.setTextColor(mContext.getResources().getColor(R.color.main_red));
                break;
            case 2:
                if(!isScroll){
                    mObservableScrollView.getRefreshableView().smoothScrollTo(0, twoWeekFirstToTop);
                }
                    mtvTwoWeek.setTextColor(mContext.getResources().getColor(R.color.main_red));
                    if (mtvPopTwoWeek != null)
                        mtvPopTwoWeek.setTextColor(mContext.getResources().getColor(R.color.main_red));
                break;
        }
    }

    /**
     * Offset = row top inside the list + list top in the scroll content - filter bar height -
     * title bar height + 10. For example, row top 600, list top 1200, bar 92 and title bar 120
     * give 600 + 1200 - 92 - 120 + 10 = 1598. It needs a non-negative index, a laid-out list and a
     * measured bar; otherwise, or when no child has that index, the stored value is kept.
     */
    public void getViewHeight(int index, int anchor) {
        if (index >= 0 && mPartyListView.getTop() > 0 && mChoiceView.getMeasuredHeight() > 0) {
            View view = mPartyListView.getChildAt(index);
            if (view != null) {
                switch (anchor) {
                    case 0:
                        thisWeeKFirstToTop = view.getTop() + mPartyListView.getTop() - mChoiceView.getMeasuredHeight()
                                - mTitleBar.getMeasuredHeight() + 10;
                        break;
                    case 1:
                        nextWeekFirstToTop = view.getTop() + mPartyListView.getTop() - mChoiceView.getMeasuredHeight()
                                - mTitleBar.getMeasuredHeight() + 10;
                        break;
                    case 2:
                        twoWeekFirstToTop = view.getTop() + mPartyListView.getTop() - mChoiceView.getMeasuredHeight()
                                - mTitleBar.getMeasuredHeight() + 10;
                        break;
                }
            }
        }
    }

    /**
     * Takes the playing video row and widens its bounds: the bottom grows by a fifth of the row
     * height and the top moves up by four fifths. A row at 1000 to 1500 px, 500 px high, gives top
     * 600 and bottom 1600. Any failure, such as no child at that position, is logged and leaves
     * both fields unchanged.
     */
    public void getCurrentVideoPlayItemHeight() {
        try {
            int position = mPartyAdapter.getPlayingVideoPosition();
            View view = mPartyListView.getChildAt(position);
            currentVideoPlayItemBottom = view.getBottom() + view.getHeight() / 5;
            currentVideoPlayItemTop = view.getTop() - view.getHeight() * 4 / 5;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 筛选逻辑 Start
    private void initFilterData() {
        // 预留活动类型数据
        String jsonString = DataCachePreference.getInstance(mContext).getMainPartyTypeList();
        // Keeps only tags whose isShow is 1. When the cached JSON is empty or holds no categories,
        // typeList keeps its previous value. Parse errors are logged.
        if (!TextUtils.isEmpty(jsonString)) {
            try {
                MainPartyTypeModel model = FastJsonUtil.jsonToObject(jsonString, MainPartyTypeModel.class);
                List<AppBasePartyTag> _typeList = model.getBody().getCategoryList();
                if (_typeList != null && _typeList.size() > 0) {
                    typeList = new ArrayList<AppBasePartyTag>();
                    for (int i = 0; i < _typeList.size(); i++) {
                        AppBasePartyTag partyTag = _typeList.get(i);
                        if (partyTag == null) {
                            continue;
                        }
                        if ((partyTag != null) && (partyTag.getIsShow() == 1)) {
                            typeList.add(partyTag);
                        }
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * On first use this inflates the popup as full screen and focusable. It gives the popup an
     * empty background drawable, which PopupWindow needs before outside taps can dismiss it, and
     * wires the popup's views and category grid. Every call then copies the current week tab
     * highlight into the popup and shows or hides it.
     */
    private void toggleFilterWin() {
        try {
            if (mPopupWindow == null) {
                View popupView = mActivity.getLayoutInflater().inflate(R.layout.main_party_typeselector, null);
                mPopupWindow = new PopupWindow(popupView, ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT, true);
                mPopupWindow.setTouchable(true);
                mPopupWindow.setOutsideTouchable(true);
                mPopupWindow.setFocusable(true);
                mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
                mPopupWindow.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                    }
                });

                mivPopTypeStatus = (MyImageView) popupView.findViewById(R.id.miv_type_status);
                mtvPopSelectPartyType = (MyTextView) popupView.findViewById(R.id.mtv_select_party_type);
                mtvPopThisWeek = (MyTextView) popupView.findViewById(R.id.mtv_this_week);
                mtvPopNextWeek = (MyTextView) popupView.findViewById(R.id.mtv_next_week);
                mtvPopTwoWeek = (MyTextView) popupView.findViewById(R.id.mtv_two_week);
                mTvPopBottom = (MyTextView) popupView.findViewById(R.id.tv_bottom);
                mTvPopBottom.setOnClickListener(this);

                popTopLayout = popupView.findViewById(R.id.pop_top_layout);
                popTopLayout.setOnClickListener(this);

                mivPopTypeStatus.setImageResource(R.drawable.arrow_up);

                gvType = (MyGridView) popupView.findViewById(R.id.mgv_type);
                adapter = new MainPartyTypeAdapter(mActivity);
                adapter.setList(typeList);
                gvType.setAdapter(adapter);
                // Any choice sets isRefresh to false so the reloaded list jumps to the filter bar.
                // A tag with id -1 calls goBackAll. The current category only scrolls to the bar.
                // A new category clears the anchors and requests page 1 of that category. In every
                // case with a non-null tag, the popup closes and the tap is reported.
                gvType.setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        isRefresh = false;
                        List<AppBasePartyTag> _typeList = adapter.getList();
                        if (_typeList != null && _typeList.size() > position) {
                            AppBasePartyTag partyTag = _typeList.get(position);
                            if (partyTag != null) {
                                if (partyTag.getId() == -1) {
                                    goBackAll();
                                } else {
                                    mCurrentSelectedType = partyTag.getName();

                                    mtvSelectPartyType.setText(mCurrentSelectedType);
                                    mtvSelectPartyType.setTextColor(mContext.getResources().getColor(R.color.main_red));

                                    mtvPopSelectPartyType.setText(mCurrentSelectedType);
                                    mtvPopSelectPartyType.setTextColor(mContext.getResources().getColor(R.color.main_red));

                                    // 相同的不执行
                                    if (mCategoryId != partyTag.getId()) {
                                        resetAnchor();
                                        mCategoryId = partyTag.getId();
                                        mPageNo = 1;
                                        doPartyRequest(LocationPerference.getInstance(mContext).getCityId());
                                    } else {
                                        if ((partyInfoList != null) && partyInfoList.size() > 1) {
                                            mObservableScrollView.getRefreshableView().smoothScrollTo(0,
                                                    searchLayoutBottom);
                                        }
                                    }

                                }

                                openOrCloseFilterWin();

                                // 按钮点击请求服务器
                                RequestClientApi.doButtonClickRequest(0, partyTag.getName(), 12);
                            }

                        }

                    }
                });
            }

            mtvPopThisWeek.setTextColor(mContext.getResources().getColor(R.color.color_tab_txt));
            mtvPopNextWeek.setTextColor(mContext.getResources().getColor(R.color.color_tab_txt));
            mtvPopTwoWeek.setTextColor(mContext.getResources().getColor(R.color.color_tab_txt));
            switch (mCurrentAnchor) {
                case 0:
                    mtvPopThisWeek.setTextColor(mContext.getResources().getColor(R.color.main_red));
                    break;
                case 1:
                    mtvPopNextWeek.setTextColor(mContext.getResources().getColor(R.color.main_red));
                    break;
                case 2:
                    mtvPopTwoWeek.setTextColor(mContext.getResources().getColor(R.color.main_red));
                    break;
            }

            openOrCloseFilterWin();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 打开关闭筛选窗口
     */
    private void openOrCloseFilterWin() {
        // Shows the popup anchored below the title bar and then highlights the active category in
        // the grid. adapter is created together with the popup, so it exists whenever this reaches
        // the show branch.
        if (mPopupWindow != null) {
            if (mPopupWindow.isShowing()) {
                mPopupWindow.dismiss();
            } else {
                mPopupWindow.showAsDropDown(mTitleBar);
                adapter.setCurrentSelected(mCategoryId);
            }
        }
    }

    // 筛选逻辑 End
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if ((resultCode == Activity.RESULT_OK) && (requestCode == ConstantDef.REQUEST_CODE_CITY_LIST)
                && ConnectityUtils.isNetworkConnected(mContext)) {

            int cityId = data.getIntExtra("intent_extra_id", 0);
            String cityName = data.getStringExtra("NAME");
            String lat = data.getStringExtra("city_lat");
            String lng = data.getStringExtra("city_lag");
            LocationPerference.getInstance(mContext).setCityId(cityId);
            LocationPerference.getInstance(mContext).setCity(cityName);

            LocationPerference.getInstance(mContext).setChoiceLatitude(lat);
            LocationPerference.getInstance(mContext).setChoiceLongitude(lng);
            mTextCity.setText(cityName);

            mCategoryId = -1;
            isRefresh = true;

            JuFunApplication.getInstance().setFlag(ConstantDef.TANDIAN_FRAGMENT, "1");
            JuFunApplication.getInstance().setFlag(ConstantDef.FIND_FRAGMENT, "2");

            resetTypeText();
            setAnchorTextStyle(thisWeekPosition, false);
            doPartyRequest(cityId);
            doBannerListRequest(cityId);
            doSetUserCity(cityName);
            new Handler().post(new Runnable() {
                @Override
                public void run() {
                    mObservableScrollView.getRefreshableView()
                            .fullScroll(View.FOCUS_UP);
                }
            });
        }
    }

    @Override
    public void playAudioListener(View animView, final ProgressBar progress, final int position) {
    }

    @Override
    public void releaseMusicPlay() {
    }

    // 音频播放
    private void playAudio(String musicUrl, final ProgressBar progress) {
        if (TextUtils.isEmpty(musicUrl)) {
            ToastManager.showToast("音频资源已失效");
        } else {
            // The argument is the renderer count, matching the single audio renderer passed to
            // prepare below.
            exoPlayer = ExoPlayer.Factory.newInstance(1);
            Uri uri = Uri.parse(musicUrl);
            FrameworkSampleSource sampleSource = new FrameworkSampleSource(mContext, uri, null);
            MediaCodecAudioTrackRenderer audioRenderer = new MediaCodecAudioTrackRenderer(sampleSource, null, true);

            // Prepare the player with the renderers.
            exoPlayer.prepare(audioRenderer);
            exoPlayer.seekTo(playerPosition);
            // Start the playback.
            exoPlayer.setPlayWhenReady(true);

            exoPlayer.addListener(new ExoPlayer.Listener() {
                @Override
                public void onPlayerStateChanged(boolean playWhenReady, int playbackState) {
                    switch (playbackState) {
                        case ExoPlayer.STATE_BUFFERING:
                            if (progress != null) {
                                progress.setVisibility(View.VISIBLE);
                            }
                            if (playing && mCurrentPlayView != null) {
                                mCurrentPlayView.clearAnimation();
                            }
                            playing = false;
                            break;
                        case ExoPlayer.STATE_ENDED:
                            if (progress != null) {
                                progress.setVisibility(View.GONE);
                            }
                            if (playing && mCurrentPlayView != null) {
                                mCurrentPlayView.clearAnimation();
                            }
                            playing = false;
                            break;
                        case ExoPlayer.STATE_READY:
                            if (progress != null) {
                                progress.setVisibility(View.GONE);
                            }
                            playing = true;
                            mCurrentPlayView.startAnimation(mMusicPlayAnim);
                            // 播放视频关闭
                            mPartyAdapter.releasePlayVideo();
                            break;
                    }
                }

                @Override
                public void onPlayWhenReadyCommitted() {

                }

                @Override
                public void onPlayerError(ExoPlaybackException e) {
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
     * Saves the position before releasing the player, so playAudio with the same URL resumes where
     * playback stopped. The animation is cleared even when no player exists.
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

    // 增加手动按钮的状态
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
                    mMusicPlayAnim = AnimationUtils.loadAnimation(mContext, R.anim.music_play_rotate);
                    LinearInterpolator lir = new LinearInterpolator();
                    mMusicPlayAnim.setInterpolator(lir);
                }

                // 音频点击上报
                AppPartyPlain appPartyPlain = partyInfoList.get(mCurrentMusicPlayPosition);
                mMusicUrl = null;
                if (appPartyPlain.getApptemplate() != null) {
                    RequestClientApi.doPlayClickRequest(appPartyPlain.getId(), appPartyPlain.getName(), appPartyPlain.getApptemplate().getId(),
                            1, 1);
                    mMusicUrl = appPartyPlain.getApptemplate().getMusicUrl();
                }
                playerPosition = 0;
                playAudio(mMusicUrl, progress);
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
     * Clears the static reference so it no longer points at a destroyed fragment.
     */
    private void release() {
        instance = null;
    }

    @Override
    protected View getContentView() {
        return mContentView;
    }

    @Override
    public void onLocationChanged(final AMapLocation location) {
        try {
            String locationInfo = "定位成功:(" + location.getLongitude() + "," + location.getLatitude() + ")" + "\n精    度    :"
                    + location.getAccuracy() + "米" + "\n定位方式:" + location.getProvider() + ",定位地址：" + location.getAddress();
            AppLog.d("onLocationChanged=" + locationInfo);

            String city = location.getCity();

            if (!TextUtils.isEmpty(city)) {
                // 停止定位并取当前显示的城市名
                stopLocation();
                final String oldCityName = mTextCity.getText().toString();
                // This is a containment test. A shown name of "Beijing" with a located "Beijing
                // City" gives no prompt. An empty shown name is contained in any string, so it
                // never prompts.
                if (!city.contains(oldCityName)) {
                    String response = DataCachePreference.getInstance(getActivity()).getCityList();
                    PartyCityListModel model = FastJsonUtil.jsonToObject(response.toString(), PartyCityListModel.class);
                    List<AppBasePartyCity> list = model.getBody().getCityList();
                    if (list != null) {
                        for (int i = 0; i < list.size(); i++) {
                            final AppBasePartyCity bean = list.get(i);
                            String cityName = bean.getName() == null ? "" : bean.getName();
                            if (!TextUtils.isEmpty(cityName) && !TextUtils.isEmpty(city) && city.contains(cityName)) {
                                AlertDialogUtils.show(mActivity, true, "切换城市", "您当前定位城市为" + city + ",是否要切换？", "取消",
                                        new DialogInterface.OnClickListener() {
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                            }
                                        }, "切换", new DialogInterface.OnClickListener() {
                                            // Switching stores the located coordinates and address
                                            // together with the chosen city's coordinates, name
                                            // and id. It then sets the two fragment flags,
                                            // requests the party list and banners for the new city
                                            // and scrolls to the top after layout. Errors are
                                            // logged.
                                            public void onClick(DialogInterface dialog, int which) {
                                                dialog.dismiss();
                                                try {
                                                    Double geoLat = location.getLatitude();
                                                    Double geoLng = location.getLongitude();
                                                    String addr = location.getAddress();
                                                    LocationPerference.getInstance(mContext).setLatitude(geoLat + "");
                                                    LocationPerference.getInstance(mContext).setLongitude(geoLng + "");
                                                    LocationPerference.getInstance(mContext).setChoiceLatitude(bean.getLat() + "");
                                                    LocationPerference.getInstance(mContext).setChoiceLongitude(bean.getLag() + "");
                                                    LocationPerference.getInstance(mContext).setAddress(addr + "");
                                                    LocationPerference.getInstance(mContext).setCity(bean.getName() + "");
                                                    LocationPerference.getInstance(mContext).setCityId(bean.getId());

                                                    JuFunApplication.getInstance().setFlag(ConstantDef.TANDIAN_FRAGMENT, "1");
                                                    JuFunApplication.getInstance().setFlag(ConstantDef.FIND_FRAGMENT, "2");

                                                    mTextCity.setText(bean.getName());
                                                    doPartyRequest(bean.getId());
                                                    doBannerListRequest(bean.getId());
                                                    new Handler().post(new Runnable() {
                                                        @Override
                                                        public void run() {
                                                            mObservableScrollView.getRefreshableView()
                                                                    .fullScroll(View.FOCUS_UP);
                                                        }
                                                    });


                                                } catch (Exception e) {
                                                    e.printStackTrace();
                                                }


                                            }

                                        });
                                break;
                            }
                        }
                    }
                }

                // GPS定位，必须设置
                try {
                    Double geoLat = location.getLatitude();
                    Double geoLng = location.getLongitude();
                    String addr = location.getAddress();
                    LocationPerference.getInstance(mContext).setLatitude(geoLat + "");
                    LocationPerference.getInstance(mContext).setLongitude(geoLng + "");
                    LocationPerference.getInstance(mContext).setAddress(addr + "");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }


        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * The platform location callbacks do nothing; only the AMapLocation overload above handles
     * fixes.
     */
    @Deprecated
    public void onLocationChanged(Location location) {
    }

    @Deprecated
    public void onStatusChanged(String provider, int status, Bundle extras) {
    }

    @Deprecated
    public void onProviderEnabled(String provider) {
    }

    @Deprecated
    public void onProviderDisabled(String provider) {
    }

    /**
     * Removes this listener, destroys the proxy and clears the field. A second call, such as
     * onPause followed by onDestroy, does nothing.
     */
    private void stopLocation() {
        if (mLocationManager != null) {
            mLocationManager.removeUpdates(this);
            mLocationManager.destory();
        }
        mLocationManager = null;
    }

    @Override
    protected void doRetryAction() {
        doPartyRequest(LocationPerference.getInstance(mContext).getCityId());
    }

    /**
     * 页面名称
     */
    @Override
    protected String getPageName() {
        return "首页";
    }

    @Override
    public void onDestroy() {
        release();
        stopLocation();
        super.onDestroy();
    }

    @Override
    public void onScrollChanged(ObservableScrollView scrollView, int x, int y, int oldx, int oldy) {
        if (searchLayoutBottom > 0) {
            int scrollY = scrollView.getScrollY();
            float r = (float) Math.min(Math.max(0, scrollY), searchLayoutBottom) / searchLayoutBottom;
            mTitleBar.setBackgroundColor(Color.argb((int) (255 * r), 45, 188, 180));
            if (scrollView.getScrollY() >= searchLayoutBottom) {
                if (mChoiceView.getParent() != mllShowTopChoiceLayout) {
                    mllShowScrollChoiceLayout.removeView(mChoiceView);
                    mllShowTopChoiceLayout.addView(mChoiceView);
                }
            } else {
                if (mChoiceView.getParent() != mllShowScrollChoiceLayout) {
                    mllShowTopChoiceLayout.removeView(mChoiceView);
                    mllShowScrollChoiceLayout.addView(mChoiceView);
                }
            }
        }

        if (thisWeeKFirstToTop <= 0) {
            getViewHeight(thisWeekPosition, 0);
        }
        if (nextWeekFirstToTop <= 0) {
            getViewHeight(nextWeekPosition, 1);
        }
        if (twoWeekFirstToTop <= 0) {
            getViewHeight(twoWeekPosition, 2);
        }

        if(scrollView.getScrollY() > thisWeeKFirstToTop){
            setAnchorTextStyle(0, true);
        }

        if(nextWeekFirstToTop > 0 && scrollView.getScrollY() >= nextWeekFirstToTop){
            setAnchorTextStyle(1, true);
        }

        if(twoWeekFirstToTop > 0 && scrollView.getScrollY() >= twoWeekFirstToTop){
            setAnchorTextStyle(2, true);
        }
    }
}
