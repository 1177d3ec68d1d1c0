/*
 * Keeps one shared set of four pools of explore layouts, so the explore pages can hand an already
 * built layout to a new tab instead of always building one. Each getter looks in its pool for
 * layouts whose getParent() is null, returns one of them after changeTab points it at the
 * requested tab, and otherwise builds one with the type's getLayout factory and adds it to the
 * pool. The item pool starts reusing only once it holds four layouts and the live-in-hot pool only
 * once it holds six, while the playback and popular-users pools reuse whenever a detached layout
 * exists and destroy the surplus. removeLayout drops a single layout from its pool, and clear
 * destroys and empties all four.
 */
package com.galvaro.jufun.view.fragment.manager;

import android.content.Context;

import com.annimon.stream.Stream;
import com.galvaro.jufun.data.api.response.ExploreTab;
import com.galvaro.jufun.util.LogUtils;
import com.galvaro.jufun.view.customview.explore.BaseRefreshLayout;
import com.galvaro.jufun.view.customview.explore.ExploreItemLayout;
import com.galvaro.jufun.view.customview.explore.LiveInHotLayout;
import com.galvaro.jufun.view.customview.explore.LivePlaybackLayout;
import com.galvaro.jufun.view.customview.explore.PopularUsersLayout;

import java.util.ArrayList;
import java.util.List;

public class ExploreLayoutManager {
    /**
     * Set lazily by getInstance and then kept in this static field, so the pools and every layout
     * in them live as long as the class does.
     */
    private static ExploreLayoutManager instance;
    /**
     * Each pool keeps every layout it handed out until it is trimmed below, passed to
     * removeLayout or emptied by clear.
     */
    private List<ExploreItemLayout> exploreItemLayouts = new ArrayList<>();
    private List<LiveInHotLayout> liveInHotLayouts = new ArrayList<>();
    private List<LivePlaybackLayout> livePlaybackLayouts = new ArrayList<>();
    private List<PopularUsersLayout> popularUsersLayouts = new ArrayList<>();

    /**
     * Private, so getInstance is the only way to obtain the manager.
     */
    private ExploreLayoutManager() {
    }

    public static ExploreLayoutManager getInstance() {
        if (instance == null) {
            instance = new ExploreLayoutManager();
        }
        return instance;
    }

    /**
     * Until the pool holds four layouts, each call builds a new one, even when an older one is
     * detached. From four on, a detached layout is reused and retargeted with changeTab. If
     * several are detached and the pool holds five or more, the extra ones are destroyed and
     * dropped. Example: a pool of 6 with 3 detached returns the first, destroys the other 2 and
     * leaves 4; a pool of exactly 4 with 2 detached keeps both.
     */
    public ExploreItemLayout getExploreItemLayout(Context context, ExploreTab exploreTab) {
        if (exploreItemLayouts.size() > 3) {
            List<ExploreItemLayout> idleViews = new ArrayList<>();
            for (ExploreItemLayout exploreItemLayout : exploreItemLayouts) {
                // A layout with no parent is counted as idle and free to reuse; the other getters
                // use the same test.
                if (exploreItemLayout.getParent() == null) {
                    idleViews.add(exploreItemLayout);
                }
            }
            // Every pooled layout is attached, so the pool grows by one.
            if (idleViews.isEmpty()) {
                ExploreItemLayout exploreItemLayout = ExploreItemLayout.getLayout(context, exploreTab);
                exploreItemLayouts.add(exploreItemLayout);
                return exploreItemLayout;
            } else {
                int size = idleViews.size();
                if (size == 1) {
                    ExploreItemLayout exploreItemLayout = idleViews.get(0);
                    exploreItemLayout.changeTab(exploreTab);
                    return exploreItemLayout;
                } else {
                    ExploreItemLayout exploreItemLayout = idleViews.get(0);
                    exploreItemLayout.changeTab(exploreTab);
                    if (exploreItemLayouts.size() > 4) {
                        // Taken out of the idle list first, so the layout being returned is not
                        // destroyed along with the others.
                        idleViews.remove(exploreItemLayout);
                        Stream.of(idleViews).forEach(ExploreItemLayout::destroyView);
                        exploreItemLayouts.removeAll(idleViews);
                        idleViews.clear();
                    }
                    return exploreItemLayout;
                }
            }
        } else {
            ExploreItemLayout exploreItemLayout = ExploreItemLayout.getLayout(context, exploreTab);
            exploreItemLayouts.add(exploreItemLayout);
            return exploreItemLayout;
        }
    }

    /**
     * Builds a new layout on each call until six are pooled. From then on it reuses the first
     * detached one and never trims, and when none is detached the pool grows past six.
     */
    public LiveInHotLayout getLiveInHotLayout(Context context, ExploreTab exploreTab) {
        LogUtils.e("liveInHotLayouts size:" + liveInHotLayouts.size());
        if (liveInHotLayouts.size() >= 6) {
            List<LiveInHotLayout> idleLiveInHotLayouts = new ArrayList<>();
            for (LiveInHotLayout liveInHotLayout : liveInHotLayouts) {
                if (liveInHotLayout.getParent() == null) {
                    idleLiveInHotLayouts.add(liveInHotLayout);
                }
            }
            if (idleLiveInHotLayouts.isEmpty()) {
                LiveInHotLayout liveInHotLayout = LiveInHotLayout.getLayout(context, exploreTab);
                liveInHotLayouts.add(liveInHotLayout);
                return liveInHotLayout;
            } else {
                LiveInHotLayout liveInHotLayout = idleLiveInHotLayouts.get(0);
                liveInHotLayout.changeTab(exploreTab);
                return liveInHotLayout;
            }
        } else {
            LogUtils.e("liveInHotLayouts < 6");
            LiveInHotLayout liveInHotLayout = LiveInHotLayout.getLayout(context, exploreTab);
            liveInHotLayouts.add(liveInHotLayout);
            return liveInHotLayout;
        }
    }

    /**
     * Reuse has no pool-size threshold here: any detached layout is reused. When several are
     * detached, all but the first are destroyed and removed, so right after a call at most one
     * detached layout remains in this pool. Example: 3 pooled with 2 detached returns one and
     * leaves 2 pooled.
     */
    public LivePlaybackLayout getLivePlaybackLayout(Context context, ExploreTab exploreTab) {
        List<LivePlaybackLayout> idleLivePlaybackLayouts = new ArrayList<>();
        for (LivePlaybackLayout livePlaybackLayout : livePlaybackLayouts) {
            if (livePlaybackLayout.getParent() == null) {
                idleLivePlaybackLayouts.add(livePlaybackLayout);
            }
        }
        if (idleLivePlaybackLayouts.isEmpty()) {
            LivePlaybackLayout livePlaybackLayout = LivePlaybackLayout.getLayout(context, exploreTab);
            livePlaybackLayouts.add(livePlaybackLayout);
            return livePlaybackLayout;
        } else {
            int size = idleLivePlaybackLayouts.size();
            if (size == 1) {
                LivePlaybackLayout livePlaybackLayout = idleLivePlaybackLayouts.get(0);
                livePlaybackLayout.changeTab(exploreTab);
                return livePlaybackLayout;
            } else {
                LivePlaybackLayout layout = idleLivePlaybackLayouts.get(0);
                layout.changeTab(exploreTab);
                // Removed from the idle list so destoryView is not run on the layout being
                // returned.
                idleLivePlaybackLayouts.remove(layout);
                Stream.of(idleLivePlaybackLayouts).forEach(LivePlaybackLayout::destoryView);
                livePlaybackLayouts.removeAll(idleLivePlaybackLayouts);
                return layout;
            }
        }
    }

    /**
     * Uses the same reuse and trimming steps as getLivePlaybackLayout, applied to the popular
     * users pool.
     */
    public PopularUsersLayout getPopularUsersLayout(Context context, ExploreTab exploreTab) {
        List<PopularUsersLayout> idlePopularUsersLayouts = new ArrayList<>();
        for (PopularUsersLayout popularUsersLayout : popularUsersLayouts) {
            if (popularUsersLayout.getParent() == null) {
                idlePopularUsersLayouts.add(popularUsersLayout);
            }
        }
        if (idlePopularUsersLayouts.isEmpty()) {
            PopularUsersLayout popularUsersLayout = PopularUsersLayout.getLayout(context, exploreTab);
            popularUsersLayouts.add(popularUsersLayout);
            return popularUsersLayout;
        } else {
            int size = idlePopularUsersLayouts.size();
            if (size == 1) {
                PopularUsersLayout popularUsersLayout = idlePopularUsersLayouts.get(0);
                popularUsersLayout.changeTab(exploreTab);
                return popularUsersLayout;
            } else {
                PopularUsersLayout layout = idlePopularUsersLayouts.get(0);
                layout.changeTab(exploreTab);
                idlePopularUsersLayouts.remove(layout);
                Stream.of(idlePopularUsersLayouts).forEach(PopularUsersLayout::destoryView);
                popularUsersLayouts.removeAll(idlePopularUsersLayouts);
                return layout;
            }
        }
    }

    /**
     * Destroys and drops every pooled layout. The explore screen calls this when its views are
     * destroyed, so the pools keep no layout built with its activity. Item layouts go first, since
     * each destroys its current child and drops it from its pool.
     */
    public void clear() {
        Stream.of(exploreItemLayouts).forEach(ExploreItemLayout::destroyView);
        Stream.of(liveInHotLayouts).forEach(LiveInHotLayout::destoryView);
        Stream.of(livePlaybackLayouts).forEach(LivePlaybackLayout::destoryView);
        Stream.of(popularUsersLayouts).forEach(PopularUsersLayout::destoryView);
        // The pools are emptied only after every destroy pass has run, so the next getter call
        // starts from an empty pool and builds fresh layouts.
        exploreItemLayouts.clear();
        liveInHotLayouts.clear();
        livePlaybackLayouts.clear();
        popularUsersLayouts.clear();
    }

    /**
     * Drops one layout from the pool of its concrete type; this method calls no destroy on it.
     * Only the live-in-hot, playback and popular-users types are matched, so a layout of any other
     * type leaves every pool unchanged.
     */
    public void removeLayout(BaseRefreshLayout currentViewPagerLayout) {
        if (currentViewPagerLayout instanceof LiveInHotLayout) {
            liveInHotLayouts.remove(currentViewPagerLayout);
        } else if (currentViewPagerLayout instanceof LivePlaybackLayout) {
            livePlaybackLayouts.remove(currentViewPagerLayout);
        } else if (currentViewPagerLayout instanceof PopularUsersLayout) {
            popularUsersLayouts.remove(currentViewPagerLayout);
        }
    }
}
