/*
 * Shows the explore screen's tab bar and passes EventBus events on to its view. initData takes
 * tabs from the Config cache. If nothing is cached, it fetches them with DataClient, caches a
 * non-empty result and posts an ExploreHotEvent for the first tab. If the fetch fails, it parses a
 * default list from a string resource instead. Later UploadTabEvents reload the cached tabs, and
 * RefreshEvents of one type make the view refresh.
 */
package com.galvaro.jufun.presenter;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.event.ExploreHotEvent;
import com.galvaro.jufun.event.RefreshEvent;
import com.galvaro.jufun.event.UploadTabEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.ExploreView;

import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExploreFragmentPresenter extends BasePresenter<ExploreView> {

    private List<ExploreTab> exploreTabs;

    @Override
    public void attachView(ExploreView mvpView) {
        super.attachView(mvpView);
        // Registration is paired with the unregister in detachView, so events reach this presenter
        // only while a view is attached. EventBus rejects a second register of the same
        // subscriber, so attachView must not run twice without a detachView in between.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        super.detachView();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(UploadTabEvent uploadTabEvent) {
        // Rereads the cache rather than using anything from the event; the view is updated only if
        // tabs exist and a view is still attached.
        exploreTabs = Config.getExploreTabs();
        if (exploreTabs != null && getMvpView() != null) {
            getMvpView().updateTabs(exploreTabs);
        }
    }

    public enum ExploreType {
        HOT_LIVE(1),
        NEW_LIVE(2),
        RECOMMEND_USER(3),
        LIVE_HISTORY(4),
        ;
        public int code;

        ExploreType(int code) {
            this.code = code;
        }

        private ExploreType setCode(int code) {
            this.code = code;
            return this;
        }
    }

    public enum EXPLORETAB {
        NEARBY(1),
        GAME(6),
        CONSTELLATION_FIRE(14),
        CONSTELLATION_SOIL(15),
        CONSTELLATION_WIND(16),
        CONSTELLATION_WATER(17),
        CONSTELLATION(18),
        ;
        public int code;

        EXPLORETAB(int code) {
            this.code = code;
        }

        private EXPLORETAB setCode(int code) {
            this.code = code;
            return this;
        }

        /**
         * 判断是否是星座列表
         * 15 - 29
         */
        public static boolean isConstellation(int discoverId) {
            // The bounds come from the code of CONSTELLATION_SOIL and the code of
            // CONSTELLATION_WATER plus 12, so a discoverId of 20 gives true and 30 gives false.
            if (discoverId >= CONSTELLATION_SOIL.code && discoverId <= CONSTELLATION_WATER.code + 12) {
                return true;
            }
            return false;
        }
    }

    public void initData() {
        initTabs();
    }

    private void initTabs() {
        exploreTabs = Config.getExploreTabs();
        if (exploreTabs != null) {
            // The cached path calls the view without a null check and posts no ExploreHotEvent;
            // only the two network paths post one.
            getMvpView().updateTabs(exploreTabs);
        } else {
            DataClient.getUserExploreTabs(list -> {
                // A null or empty list from the server leaves the cache, the field and the view
                // unchanged.
                if (list != null && !list.isEmpty()) {
                    exploreTabs = list;
                    Config.saveExploreTabs(list);
                    EventBus.getDefault().post(new ExploreHotEvent(list.get(0), ExploreType.HOT_LIVE));
                    if (getMvpView() != null) {
                        getMvpView().updateTabs(list);
                    }
                }
            }, (errorCode, errMsg, throwable) -> {
                if (getMvpView() != null) {
                    // Fallback tabs are not saved to Config, so the next initData tries the
                    // network again; result.get(0) needs the parsed list to be non-empty.
                    List<ExploreTab> result = new Gson().fromJson(KratosApplication.getAppContext().getResources().getString(R.string.explore_tab_default), new TypeToken<List<ExploreTab>>() {
                    }.getType());
                    EventBus.getDefault().post(new ExploreHotEvent(result.get(0), ExploreType.HOT_LIVE));
                    getMvpView().updateTabs(result);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMainThread(RefreshEvent refreshEvent) {
        // Only refreshType 2 reaches the view; any other type is ignored.
        if (refreshEvent.refreshType == 2) {
            if (getMvpView() != null) {
                getMvpView().refresh();
            }
        }
    }
}
