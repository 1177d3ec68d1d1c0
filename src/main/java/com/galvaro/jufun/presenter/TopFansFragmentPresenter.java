/*
 * Shows one fan or gift ranking, backed by a Realm cache. Each ranking is stored under an integer
 * type derived from the fragment type. init maps that type, shows the cached rows and requests the
 * first page. Each successful page is written into Realm, then the list is re-read from Realm and
 * pushed to the view, so the view always reflects the cache rather than the raw response. Paging
 * follows pageCount and PAGE_SIZE, and isRefreshing drops calls while a request is in flight.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataFailureCallback;
import com.galvaro.jufun.data.api.DataSuccessCallback;
import com.galvaro.jufun.data.api.response.TopUser;
import com.galvaro.jufun.data.api.response.realm.RealmTopUser;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.fragment.TopFansFragment;
import com.galvaro.jufun.view.impl.TopFansView;

import io.realm.Realm;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.ArrayList;
import java.util.List;

public class TopFansFragmentPresenter extends BasePresenter<TopFansView> {

    /**
     * Number of rows asked for in each getTopUsers request.
     */
    private static final int PAGE_SIZE = 15;

    private static final int TOP_RANKING_LIMIT = 150;

    private TopFansFragment.TopFragmentType topFragmentType;

    /**
     * Zero-based index of the next page to request. It advances only when a page returns rows, so
     * after an empty page the same index is asked for again.
     */
    private int pageCount = 0;

    private int topUserType;

    /**
     * Set before a request starts and cleared in both callbacks. While it is true, further
     * updateUsers calls return immediately.
     */
    private boolean isRefreshing = false;
    private List<TopUser> userList;

    public void init(TopFansFragment.TopFragmentType topFragmentType) {
        try {
            this.topFragmentType = topFragmentType;

            userList = new ArrayList<>();

            // Type id under which the ranking is cached locally
            topUserType = 0;
            // A null fragment type keeps 0 and so shares the FANS cache bucket. For example,
            // GIFT_TO_OTHER_MONTH maps to 5.
            if (this.topFragmentType != null) {
                switch (this.topFragmentType) {
                    case FANS: {
                        topUserType = 0;
                        break;
                    }
                    case GIFT_TO_ME_WEEK: {
                        topUserType = 1;
                        break;
                    }
                    case GIFT_TO_ME_MONTH: {
                        topUserType = 2;
                        break;
                    }
                    case GIFT_TO_ME_YEAR: {
                        topUserType = 3;
                        break;
                    }
                    case GIFT_TO_OTHER_WEEK: {
                        topUserType = 4;
                        break;
                    }
                    case GIFT_TO_OTHER_MONTH: {
                        topUserType = 5;
                        break;
                    }
                    case GIFT_TO_OTHER_YEAR: {
                        topUserType = 6;
                        break;
                    }
                }
            }
            queryData();
            updateUsers(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Reads only the rows of the current type. Type 0 is sorted by count, highest first; every
     * other type is sorted by sortNum, lowest first. userList is rebuilt from scratch each time.
     */
    private void queryData() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RealmTopUser> realmTopUsers = realm.where(RealmTopUser.class)
                .equalTo("topUserType", topUserType)
                .findAll();
        if (topUserType == 0) {
            realmTopUsers = realmTopUsers.sort("count", Sort.DESCENDING);
        } else {
            realmTopUsers = realmTopUsers.sort("sortNum", Sort.ASCENDING);
        }
        userList.clear();
        Stream.of(realmTopUsers).forEach(value -> userList.add(value.getTopUser()));
        // An empty result is not pushed, so whatever the view already shows stays in place.
        if (!userList.isEmpty() && null != getMvpView()) {
            getMvpView().updateTopFans(userList, false);
        }
        realm.close();
    }

    public void updateUsers(boolean isRefresh) {
        if (isRefreshing) {
            return;
        }
        isRefreshing = true;
        if (isRefresh) {
            // A refresh starts again from page 0.
            pageCount = 0;
        }
        DataClient.getTopUsers(topFragmentType, pageCount, PAGE_SIZE, new DataSuccessCallback() {
            @Override
            public void success(Object result) {
                List<TopUser> response = (List<TopUser>) result;
                if (null != response) {
                    // For example, a refresh that gets 15 rows for page 0 moves pageCount to 1, so
                    // the next load-more asks for page 1.
                    if (response.size() > 0) {
                        pageCount++;
                    }
                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    // On refresh the old rows of this type are deleted inside the same transaction
                    // as the insert, so the cache is replaced. A load-more only adds or updates
                    // rows.
                    if (isRefresh) {
                        realm.where(RealmTopUser.class).equalTo("topUserType", topUserType).findAll().deleteAllFromRealm();
                    }
                    realm.copyToRealmOrUpdate(Stream.of(response)
                            .map(value -> value.getReamlTopUser(value, topFragmentType))
                            .collect(Collectors.toList()));
                    realm.commitTransaction();
                    realm.close();
                    // Re-reading after the commit gives the view the merged, sorted cache instead
                    // of just the new page.
                    queryData();
                }
                // A null response still clears the flag, but the view is not updated.
                isRefreshing = false;
            }
        }, new DataFailureCallback() {
            @Override
            public void failure(DataClient.Code errorCode, String errorMessage, Object response) {
                // Clearing the flag lets a later pull or scroll retry. The cached list stays on
                // screen.
                isRefreshing = false;
            }
        });
    }

    @Override
    public void detachView() {
        super.detachView();
    }

}
