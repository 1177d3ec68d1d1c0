/*
 * Loads a paged list of game winners of one type, first from cached Realm rows and then from
 * server pages of GAME_WINNER_LIMIT. init reads the type from the bundle, and initData fills
 * gameWinners from the cache. Then updateList(true) fetches page 0. Each non-null response is
 * appended to gameWinners, shown in the view and written to the Realm cache. A refresh replaces
 * both the list and the cached rows of that type. The isRefreshing flag lets only one request run
 * at a time.
 */
package com.galvaro.jufun.presenter;

import android.os.Bundle;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.response.GameWinner;
import com.galvaro.jufun.data.api.response.realm.RealmGameWinner;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.activity.WinnerListActivity;
import com.galvaro.jufun.view.impl.GameWinnerListView;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class GameWinnerListFragmentPresenter extends BasePresenter<GameWinnerListView> {

    private final static int GAME_WINNER_LIMIT = 15;

    private WinnerListActivity.WinnerType winnerType;
    private int page = 0;
    private boolean isRefreshing = false;
    private List<GameWinner> gameWinners;

    @Override
    public void attachView(GameWinnerListView mvpView) {
        super.attachView(mvpView);
    }

    public void init(Bundle savedInstanceState) {
        // If the key is missing, the type falls back to BEST_WIN_NUM's code.
        winnerType = WinnerListActivity.WinnerType.codeNumOf(savedInstanceState
                .getInt("extra_key_winner_type",
                        WinnerListActivity.WinnerType.BEST_WIN_NUM.getCode()));
        // initData must run first, because the updateList callback mutates the gameWinners list
        // that initData creates.
        initData();
        updateList(true);
    }

    private void initData() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<RealmGameWinner> realmGameWinnersRealmResults = realm.where(RealmGameWinner.class)
                .equalTo("type", winnerType.getCode()).findAll();
        gameWinners = Stream.of(realmGameWinnersRealmResults).map(realmGameWinner -> GameWinner.realmValueOf(realmGameWinner)).collect(Collectors.toList());
        getMvpView().updateList(winnerType, gameWinners, false);
        realm.close();
    }

    public void updateList(boolean isRefresh) {
        // Calls made while a request is in flight are dropped, not queued, and this includes
        // refreshes.
        if(!isRefreshing) {
            isRefreshing = true;
            if(isRefresh) {
                page = 0;
            }
            DataClient.getWinnerList(winnerType.getCode(), page, GAME_WINNER_LIMIT, response -> {
                if(response != null) {
                    if(response.size() > 0) {
                        // page only advances on a non-empty response, so an empty result leads to
                        // the same page being asked for again.
                        page++;
                    }
                    if(isRefresh) {
                        gameWinners.clear();
                    }
                    gameWinners.addAll(response);
                    if(getMvpView() != null) {
                        // More pages are reported only after a full page. For example, 15 rows
                        // gives true and 14 gives false.
                        getMvpView().updateList(winnerType, gameWinners, response.size() >= GAME_WINNER_LIMIT);
                    }

                    Realm realm = Realm.getDefaultInstance();
                    realm.beginTransaction();
                    // Only cached rows of this type are deleted, inside the same transaction as
                    // the new inserts.
                    if(isRefresh) {
                        realm.where(RealmGameWinner.class).equalTo("type", winnerType.getCode())
                                .findAll().deleteAllFromRealm();
                    }
                    realm.copyToRealmOrUpdate(Stream.of(response).map(value -> value.getRealmData(winnerType))
                            .collect(Collectors.toList()));
                    realm.commitTransaction();
                    realm.close();
                }
                // The flag is also cleared on a null response and in the error callback, so later
                // calls are not blocked.
                isRefreshing = false;
            }, (code, error, o) -> {
                isRefreshing = false;
            });
        }
    }

    @Override
    public void detachView() {
        super.detachView();
    }
}
