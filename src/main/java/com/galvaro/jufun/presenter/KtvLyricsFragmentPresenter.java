/*
 * Runs paged song searches for the lyrics view: search starts a query at page 0 and loadMore
 * fetches later pages for the same text. pageCount, hasMore and isLoadingMore keep the paging
 * state between calls, and each request asks DataClient.getKtvSearch for one page of 20. Both
 * calls do nothing when the network is down, and then no result reaches the view.
 */
package com.galvaro.jufun.presenter;

import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataResultCallback;
import com.galvaro.jufun.data.api.response.SongResponse;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.util.NetworkUtils;
import com.galvaro.jufun.view.impl.KtyLyricsView;

public class KtvLyricsFragmentPresenter extends BasePresenter<KtyLyricsView> {

    /**
     * Index of the next page to request; it advances only on a successful response.
     */
    private int pageCount = 0;
    private static final int PAGE_SIZE = 20;
    private boolean isSearch = false;
    private boolean isLoadingMore = false;
    private boolean hasMore = true;

    @Override
    public void attachView(KtyLyricsView mvpView) {
        super.attachView(mvpView);
    }

    @Override
    public void detachView() {
        super.detachView();
    }

    public void search(final String content) {
        if (NetworkUtils.isNetworkConnected(getMvpView().getContext())) {
            // A new search resets all paging state before asking for page 0.
            hasMore = true;
            isLoadingMore = false;
            pageCount = 0;
            DataClient.getKtvSearch(pageCount, PAGE_SIZE, content, new DataResultCallback<SongResponse>() {
                @Override
                public void success(SongResponse result) {
                    if (null == getMvpView()) {
                        return;
                    }

                    // After a search that returns 20 songs, pageCount is 1 and hasMore stays true;
                    // 12 songs clears hasMore.
                    pageCount++;
                    getMvpView().searchResult(content, result);
                    if(result.getList().size() < PAGE_SIZE){
                        hasMore = false;
                    }
                }

                @Override
                public void failure(DataClient.Code code, String msg, SongResponse e) {
                    if (null == getMvpView()) {
                        return;
                    }
                    // On failure the view receives null as the result for this text.
                    getMvpView().searchResult(content, null);
                }
            });
        }
    }

    public void loadMore(final String content) {
        // Once a short page has arrived, loadMore does nothing until the next search resets
        // hasMore.
        if (hasMore) {
            if (!isLoadingMore && NetworkUtils.isNetworkConnected(getMvpView().getContext())) {
                // This flag stops overlapping loadMore calls. Both callbacks clear it.
                isLoadingMore = true;
                DataClient.getKtvSearch(pageCount, PAGE_SIZE, content, new DataResultCallback<SongResponse>() {
                    @Override
                    public void success(SongResponse result) {
                        if (null == getMvpView()) {
                            // The flag is cleared even when the view is gone, so a later attach
                            // can still load more.
                            isLoadingMore = false;
                            return;
                        }
                        pageCount++;
                        if(result.getList().size() < PAGE_SIZE){
                            hasMore = false;
                        }
                        getMvpView().loadMoreResult(content, result);
                        isLoadingMore = false;
                    }

                    @Override
                    public void failure(DataClient.Code code, String msg, SongResponse e) {
                        // A failure leaves pageCount and hasMore as they were, so the next
                        // loadMore requests the same page again.
                        isLoadingMore = false;
                    }
                });
            }
        }
    }
}
