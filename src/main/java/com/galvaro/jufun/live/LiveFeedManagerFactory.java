/*
 * Keeps one process-wide cache of LiveFeedManager objects in a SparseArray, building a manager the
 * first time a key is asked for and returning the same one afterwards. Three lookup methods map a
 * feed type alone, a type with a game id, or a type with a discover id to distinct integer keys.
 * The query methods then scan all cached managers in key order to answer whether any feed exists
 * or to pick one.
 */
package com.galvaro.jufun.live;

import android.util.SparseArray;

import com.galvaro.jufun.data.api.FeedType;
import com.galvaro.jufun.data.api.response.Feed;
import com.galvaro.jufun.util.LogUtils;

/**
 * 直播流的管理者工厂 以【 liveFeedManagerSparseArray】 SparseArray的形式进行划分
 */
public class LiveFeedManagerFactory {

    //单例
    private static class SingletonLoader {
        /**
         * Holder idiom: the instance is created when SingletonLoader is first loaded, which
         * happens on the first getInstance() call.
         */
        private static final LiveFeedManagerFactory INSTANCE = new LiveFeedManagerFactory();
    }

    private LiveFeedManagerFactory() {
        liveFeedManagerSparseArray = new SparseArray<>();
    }

    public static LiveFeedManagerFactory getInstance() {
        return SingletonLoader.INSTANCE;
    }

    /**
     * Keys come from three ranges: plain type codes, type and game id combined above the max code, and
     * the negated form for discover ids.
     */
    private SparseArray<LiveFeedManager> liveFeedManagerSparseArray;

    /**
     * 缓存的机制，对于已经在那里的，继续返回
     */
    public LiveFeedManager getFeedManager(FeedType feedType) {
        // Plain type codes are used as keys directly, so a type with code 2 is cached under key 2.
        LiveFeedManager manager = liveFeedManagerSparseArray.get(feedType.getCode());
        if (manager == null) {
            manager = new LiveFeedManager.Builder().setFeedType(feedType).createLiveFeedManager();
            liveFeedManagerSparseArray.put(feedType.getCode(), manager);
        }
        return manager;
    }

    public LiveFeedManager getFeedManager(FeedType feedType, int gameId) {
        // Key is (maxCode + 1) * (gameId + 1) + code; for example max 10, code 2, game 5 gives 68.
        // Each type and game pair gets its own manager.
        LiveFeedManager manager = liveFeedManagerSparseArray.get((FeedType.getMaxCode() + 1) * (gameId + 1) + feedType.getCode());
        if (manager == null) {
            manager = new LiveFeedManager.Builder().setFeedType(feedType).setGameId(gameId).createLiveFeedManager();
            // The key is recomputed with the same formula as the lookup, so get and put always
            // agree.
            liveFeedManagerSparseArray.put((FeedType.getMaxCode() + 1) * (gameId + 1) + feedType.getCode(), manager);
        }
        return manager;
    }

    public LiveFeedManager getDiscoverFeedManager(FeedType feedType, int discoverId) {
        LogUtils.e("getDiscoverFeedManager  discoverId:" + discoverId + "  cacheId:" + (-(FeedType.getMaxCode() + feedType.getCode() + discoverId)));
        // Negated so discover entries stay apart from game entries; with max 10 and code 2,
        // discover id 5 gives -17.
        LiveFeedManager manager = liveFeedManagerSparseArray.get(-(FeedType.getMaxCode() + feedType.getCode() + discoverId));
        if (manager == null) {
            manager = new LiveFeedManager.Builder().setFeedType(feedType).setDiscoverId(discoverId).createLiveFeedManager();
            liveFeedManagerSparseArray.put(-(FeedType.getMaxCode() + feedType.getCode() + discoverId), manager);
        }
        return manager;
    }

    /**
     * True as soon as any cached manager reports a feed; false when the cache is empty.
     */
    public boolean isHasFeed() {
        for (int i = 0; i < liveFeedManagerSparseArray.size(); i++) {
            LiveFeedManager iLiveFeedManager = liveFeedManagerSparseArray.valueAt(i);
            if (iLiveFeedManager.isHasFeed()) {
                return true;
            }
        }
        return false;
    }

    public boolean filterHasFeed(String feedId) {
        for (int i = 0; i < liveFeedManagerSparseArray.size(); i++) {
            LiveFeedManager iLiveFeedManager = liveFeedManagerSparseArray.valueAt(i);
            if (iLiveFeedManager.filterHasFeed(feedId)) {
                return true;
            }
        }
        return false;
    }

    /**
     * SparseArray iterates keys in ascending order, so negative discover keys are tried first,
     * then plain type codes, then type and game keys. The first manager with a feed supplies the
     * result, and null means none had one.
     */
    public Feed random() {
        for (int i = 0; i < liveFeedManagerSparseArray.size(); i++) {
            LiveFeedManager iLiveFeedManager = liveFeedManagerSparseArray.valueAt(i);
            if (iLiveFeedManager.isHasFeed()) {
                return iLiveFeedManager.random();
            }
        }
        return null;
    }

    /**
     * Same scan as random(), but both the test and the pick go through that manager's feedId
     * filter; null when no manager passes.
     */
    public Feed filterRandom(String feedId) {
        for (int i = 0; i < liveFeedManagerSparseArray.size(); i++) {
            LiveFeedManager iLiveFeedManager = liveFeedManagerSparseArray.valueAt(i);
            if (iLiveFeedManager.filterHasFeed(feedId)) {
                return iLiveFeedManager.filterRandom(feedId);
            }
        }
        return null;
    }

}
