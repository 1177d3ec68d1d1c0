/*
 * Presents the hot live feed and the top banner strip to a LiveInHotView. init obtains the shared
 * HOT feed manager, subscribes a listener that forwards each data change to the view, and starts
 * the banner fetch; updateData and refreshTimer later drive further feed loads. attachView
 * registers with EventBus so the four main-thread event handlers can reach the view, and
 * detachView unregisters and detaches the feed listener. lastRefreshTime, stamped on every feed
 * callback, is the state refreshTimer compares against.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.Stream;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.FeedType;
import com.galvaro.jufun.data.api.response.HomeBanner;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.HasReceiveTaskEvent;
import com.galvaro.jufun.event.ReadLiveStoryEvent;
import com.galvaro.jufun.event.ReceiveLiveStoryEvent;
import com.galvaro.jufun.event.RedeemEvent;
import com.galvaro.jufun.live.LiveFeedManager;
import com.galvaro.jufun.live.LiveFeedManagerFactory;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.fragment.LiveInHotFragment;
import com.galvaro.jufun.view.impl.LiveInHotView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LiveInHotFragmentPresenter extends BasePresenter<LiveInHotView> {

    /**
     * Two minutes in milliseconds: 2 * 60 * 1000 = 120000.
     */
    private static final long REFRESH_INTERVAL_DURATION = 2 * 60 * 1000;

    /**
     * Static, so the last banner obtained is shared by every instance of this presenter.
     */
    private static HomeBanner homeBanner;

    private LiveFeedManager liveFeedManager;

    private boolean isRefreshing = false;

    private LiveFeedManager.OnHotDataChangeListener onHotDataChangeListener;

    private long lastRefreshTime=0;

    /**
     * Set only by a successful network fetch, so falling back to cached banners leaves it false
     * and updateData tries again.
     */
    private boolean isHomeBannerSync=false;

    @Override
    public void attachView(LiveInHotView mvpView) {
        super.attachView(mvpView);
        EventBus.getDefault().register(this);
    }

    public void initData(LiveInHotFragment fragment){
    }

    public void init() {
        liveFeedManager = LiveFeedManagerFactory.getInstance().getFeedManager(FeedType.HOT);
        onHotDataChangeListener = (dataList, isHasNext, start, end) -> {
            // Stamping the time on each delivered callback, not on each request, makes
            // refreshTimer measure from the last data the view actually received.
            lastRefreshTime=System.currentTimeMillis();
            if (getMvpView() != null) {
                // -1 as the last argument is the same value the layout presenter passes for its
                // plain hot feed, as opposed to a discover id.
                getMvpView().updateData(dataList, isHasNext, start, end,-1);
            }
        };
        liveFeedManager.addOnHotDataChangeListener(onHotDataChangeListener);
        liveFeedManager.initData();
        getBannerList();
    }


    private void getBannerList(){
        DataClient.getHomeBannerList(homeBanner -> {
            isHomeBannerSync=true;
            // Qualified with the class name because the lambda parameter shadows the static field.
            LiveInHotFragmentPresenter.homeBanner = homeBanner;
            Config.saveHomeTopBanners(homeBanner);
            if (getMvpView() != null) {
                getMvpView().initTopBanner(homeBanner);
            }
        }, (code, errorMsg, result) -> {
            if (getMvpView() != null) {
                // On failure the banners last saved in Config are shown instead, with tracking
                // turned off on each func item.
                homeBanner = Config.getHomeTopBanners();
                if (homeBanner != null) {
                    Stream.of(homeBanner.getFuncs())
                            .forEach(banner -> banner.setTrackPoint(false));
                    if (getMvpView() != null) {
                        getMvpView().initTopBanner(homeBanner);
                    }
                }
            }
        });
    }

    public void updateData(boolean isRefresh) {
        if (liveFeedManager != null) {
            liveFeedManager.updateFeeds(isRefresh);
        }
        // Retries the banner fetch on every feed update until one network fetch has succeeded.
        if (!isHomeBannerSync){
            getBannerList();
        }
    }

    @Override
    public void detachView() {
        super.detachView();
        // Mirrors the registration in attachView; without it the bus would keep this presenter
        // reachable and keep calling its handlers.
        EventBus.getDefault().unregister(this);
        if (liveFeedManager != null && onHotDataChangeListener != null) {
            liveFeedManager.removeOnHotDataChangeListener(onHotDataChangeListener);
        }
    }

    public boolean isRefreshing() {
        return isRefreshing;
    }

    public void refreshTimer() {
        long curTime = System.currentTimeMillis();
        // Strict comparison: with the last callback at t, a call at t + 150000 refreshes and one
        // at t + 120000 does not. Since lastRefreshTime starts at 0, a call before any feed data
        // arrives refreshes at once.
        if (curTime - lastRefreshTime > REFRESH_INTERVAL_DURATION) {
            if (getMvpView() != null) {
                updateData(true);
            }
        }
    }

    /**
     * Each handler below runs on the main thread and is silently dropped when no view is attached.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RedeemEvent event) {
        if (getMvpView() != null) {
            getMvpView().setSigned(event.getSigned());
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReceiveLiveStoryEvent event) {
        if (getMvpView() != null) {
            getMvpView().receiveLiveStory();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(ReadLiveStoryEvent event) {
        if (getMvpView() != null){
            getMvpView().readLiveStory();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(HasReceiveTaskEvent event){
        if (getMvpView() != null){
            getMvpView().receiveTask(event.isHasTaskReceive());
        }
    }

}
