/*
 * Process-wide singleton that holds at most one song response and the time it was stored. put
 * replaces the response, and isCacheInvalid expires it.
 */
package com.galvaro.jufun.cache;

import com.galvaro.jufun.data.api.response.SongResponse;

import java.util.ArrayList;
import java.util.List;

public class SongResultCache {

    /**
     * 2 × 60 × 60 × 1000 = 7,200,000 ms.
     */
    private static final long CACHE_INVALID_TIME = 2 * 60 * 60 * 1000L; //2小时
    private long cacheTime = 0;
    private final List<SongResponse> topCache;
    private static SongResultCache instance ;

    private SongResultCache() {
        topCache = new ArrayList<>();
    }

    public synchronized static SongResultCache getInstance(){
        if(instance == null){
            instance = new SongResultCache();
        }
        return instance;
    }

    public void put(SongResponse ktvTopResponse) {
        clearTopCache();
        topCache.add(ktvTopResponse);
        cacheTime = System.currentTimeMillis();
    }

    public SongResponse getTopCache() {
        return topCache.isEmpty() ? null : topCache.get(0);
    }

    public void clearTopCache() {
        topCache.clear();
    }

    public boolean isCacheInvalid() {
        // The cache is invalid when it is empty, when the clock reads earlier than the store time,
        // or when more than 7,200,000 ms have passed. A check that finds it invalid also empties
        // it.
        final boolean invalid = topCache.isEmpty() || System.currentTimeMillis() < cacheTime  ||
                System.currentTimeMillis() - cacheTime > CACHE_INVALID_TIME;
        if(invalid){
            clearTopCache();
        }
        return invalid;
    }
}
