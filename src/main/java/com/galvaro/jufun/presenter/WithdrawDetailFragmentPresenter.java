/*
 * Shows the cached withdrawal records at once, then fetches the exchange records from the server
 * and upserts them into Realm. The commit fires the change listener, which pushes the refreshed
 * results to the view. On failure or a null list, the cached results are pushed again. The view
 * must be attached before init; detachView removes the listener and closes the Realm.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.Stream;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.realm.RealmWithdrawDetail;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.WithdrawDetailView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

public class WithdrawDetailFragmentPresenter extends BasePresenter<WithdrawDetailView> {
    private Realm mainThreadRealm;
    private RealmResults<RealmWithdrawDetail> results;
    private RealmChangeListener realmChangeListener;

    public void init() {
        mainThreadRealm = Realm.getDefaultInstance();
        // No sort is applied, so records come in Realm's stored order.
        results = mainThreadRealm.where(RealmWithdrawDetail.class).findAll();
        results.addChangeListener(realmChangeListener = element -> {
            if (getMvpView() != null) {
                getMvpView().updateList(results);
            }
        });
        getMvpView().updateList(results);
        updateList();
    }

    private void updateList() {
        DataClient.getExchangeRecord(withdrawDetails -> {
            if (withdrawDetails != null) {
                // A separate instance is opened and closed inside the callback, apart from
                // mainThreadRealm, which detachView may already have closed.
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                Stream.of(withdrawDetails).forEach(result -> {
                    // Records whose primary key already exists are overwritten and new ones are
                    // inserted.
                    RealmWithdrawDetail realmWithdrawDetail = realm.copyToRealmOrUpdate(result.getRealmData());
                });
                realm.commitTransaction();
                realm.close();
            } else {
                // The view is null-checked because the reply may arrive after detach.
                if (getMvpView() != null) {
                    getMvpView().updateList(results);
                }
            }
        }, (code, error, response) -> {
            if (getMvpView() != null) {
                getMvpView().updateList(results);
            }
        });
    }

    @Override
    public void attachView(WithdrawDetailView view) {
        super.attachView(view);
    }

    @Override
    public void detachView() {
        super.detachView();
        if (results != null && realmChangeListener != null) {
            results.removeChangeListener(realmChangeListener);
            // Clearing the field makes a repeated detachView skip the removal.
            realmChangeListener = null;
        }
        if (mainThreadRealm != null && !mainThreadRealm.isClosed()) {
            mainThreadRealm.close();
        }
    }
}
