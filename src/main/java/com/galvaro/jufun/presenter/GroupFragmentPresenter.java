/*
 * Keeps a view's group list in sync with a Realm cache and the server. init opens the default
 * Realm, runs a live query for groups whose invalid flag is false, newest createTime first, and
 * attaches a listener that pushes the results to the view on every change. It then asks DataClient
 * for the group list, writes the response into Realm in one transaction and hands the same live
 * results to the view again. detachView removes the listener and closes the Realm, so init must
 * run before getGroupList.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.Stream;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.DataResultCallback;
import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.Groups;
import com.galvaro.jufun.data.api.response.realm.RealmGroup;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.GroupView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;
import io.realm.Sort;

import java.util.List;

public class GroupFragmentPresenter extends BasePresenter<GroupView> {

    private RealmResults<RealmGroup> realmGroupRealmResults;
    private RealmChangeListener realmChangeListener;
    private Realm realm;

    public void init() {
        this.realm = Realm.getDefaultInstance();
        // The results are live, so later writes in addGroupListToRealm show up in this same object
        // without querying again.
        realmGroupRealmResults = realm.where(RealmGroup.class).equalTo("invalid",false).findAllSorted("createTime", Sort.DESCENDING);
        // The listener is kept in a field so detachView can remove exactly this instance.
        realmGroupRealmResults.addChangeListener(realmChangeListener = element -> {
            if (getMvpView() != null) {
                getMvpView().updateGroupList(realmGroupRealmResults);
            }
        });
        // Runs after the query is set up because both callbacks pass realmGroupRealmResults to the
        // view.
        getGroupList();
    }

    @Override
    public void detachView() {
        super.detachView();
        if (realmChangeListener != null && realmGroupRealmResults != null) {
            realmGroupRealmResults.removeChangeListener(realmChangeListener);
        }
        // The check keeps a second detachView from closing an already closed Realm.
        if (realm != null && !realm.isClosed()) {
            realm.close();
        }
    }

    public void getGroupList() {
        DataClient.getGroupList(new DataResultCallback<Groups>() {
            @Override
            public void success(Groups data) {
                // The response can arrive after detachView has closed the Realm; writing to it
                // then would fail.
                if (realm == null || realm.isClosed()) {
                    return;
                }
                addGroupListToRealm(data.getGroups());
                if (getMvpView() != null) {
                    getMvpView().updateGroupList(realmGroupRealmResults);
                }
            }

            @Override
            public void failure(DataClient.Code code, String message, Groups source) {
                // On failure the view still gets whatever the cache holds.
                if (getMvpView() != null) {
                    getMvpView().updateGroupList(realmGroupRealmResults);
                }
            }
        });
    }

    private void addGroupListToRealm(List<Group> groups) {
        // A null or empty list still opens and commits an empty transaction.
        realm.beginTransaction();
        if (groups != null && !groups.isEmpty()) {
            Stream.of(groups).forEach(group -> {
                RealmGroup realmGroup = group.getRealmData();
                // Rows whose primary key already exists are overwritten rather than duplicated.
                realm.copyToRealmOrUpdate(realmGroup);
            });
        }
        realm.commitTransaction();
    }

}
