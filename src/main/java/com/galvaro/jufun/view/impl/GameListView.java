package com.galvaro.jufun.view.impl;

import android.content.Context;

import com.galvaro.jufun.data.api.response.realm.RealmLiveInGame;

import io.realm.RealmResults;

public interface GameListView extends MvpView {
    /**
     * The results are live Realm results tied to their Realm's thread, and roomId is a String
     * here, not an int.
     */
    void updateGameData(RealmResults<RealmLiveInGame> realmGames, String roomId);

    Context getContext();

    void closeBySelf();
}
