/*
 * Shows the live game list for a room by binding the view to cached RealmLiveInGame rows and
 * refreshing that cache from the server. init registers on EventBus, opens a Realm, queries all
 * cached rows and attaches a change listener that pushes them to the view. updateGames then
 * rewrites the cache, which fires that listener. Three EventBus events close the view. detachView
 * undoes init by unregistering, removing the listener and closing the Realm.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.Stream;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.request.ShowGameType;
import com.galvaro.jufun.data.api.response.realm.RealmLiveInGame;
import com.galvaro.jufun.event.DismissGameEvent;
import com.galvaro.jufun.event.PlayerStartGameEvent;
import com.galvaro.jufun.event.PlayerStopGameEvent;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.GameListView;

import io.realm.Realm;
import io.realm.RealmChangeListener;
import io.realm.RealmResults;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GameListInLivePresenter extends BasePresenter<GameListView>{

    private RealmResults<RealmLiveInGame> realmGames;
    private Realm mainThreadRealm;
    private RealmChangeListener realmChangeListener;
    private String roomId;

    public void init(String roomId) {
        EventBus.getDefault().register(this);
        this.roomId = roomId;
        mainThreadRealm = Realm.getDefaultInstance();
        realmGames = mainThreadRealm.where(RealmLiveInGame.class).findAll();
        // The listener is kept in a field so that detachView can remove this same instance. The
        // null check covers a change that arrives while no view is attached.
        realmGames.addChangeListener(realmChangeListener = (RealmChangeListener<RealmResults<RealmLiveInGame>>)
                element -> {
                    if(getMvpView() != null)
                        getMvpView().updateGameData(realmGames, roomId);
                });
        // Pushes the cached rows at once, because the listener only fires on later changes.
        getMvpView().updateGameData(realmGames, roomId);
        updateGames();
    }

    public void updateGames() {
        DataClient.getGameList(ShowGameType.LIVE_GAME_LIST, gameData -> {
            if(gameData != null && gameData.getGames() != null) {
                // Replace the cached live game list with the fresh one
                Realm realm = Realm.getDefaultInstance();
                realm.beginTransaction();
                // The delete and the inserts share one transaction, so the view gets the replaced
                // list in a single update.
                realm.where(RealmLiveInGame.class).findAll().deleteAllFromRealm();
                Stream.of(gameData.getGames()).forEach(value -> {
                    RealmLiveInGame game = realm.copyToRealmOrUpdate(value.getLiveInRealmData());
                });
                realm.commitTransaction();
                realm.close();
            }
        }, (code, error, response) -> {

        });
    }

    /**
     * The view is not null-checked here, so detachView must unregister the presenter before the
     * view goes away.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerStopGame(PlayerStopGameEvent playerStopGameEvent) {
        getMvpView().closeBySelf();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGameListDismiss(DismissGameEvent dismissGameEvent) {
        getMvpView().closeBySelf();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPlayerStartGame(PlayerStartGameEvent playerStartGameEvent) {
        getMvpView().closeBySelf();
    }

    @Override
    public void detachView() {
        EventBus.getDefault().unregister(this);
        if(realmGames != null && realmChangeListener != null) {
            realmGames.removeChangeListener(realmChangeListener);
        }
        if(mainThreadRealm != null && !mainThreadRealm.isClosed()) {
            mainThreadRealm.close();
        }
        super.detachView();
    }
}
