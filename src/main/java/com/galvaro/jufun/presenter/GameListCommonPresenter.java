/*
 * Loads the game list and banner for the game description page, first from the Realm cache and
 * then from the server. init reads the cached RealmGameData for GAME_DES_PAGE, shows it, closes
 * its Realm and calls updateGames. updateGames replaces that cached data with the server's and
 * shows it again. Both paths call checkBannerGame before updating the view, so bannerGame matches
 * the current list and banner.
 */
package com.galvaro.jufun.presenter;

import com.annimon.stream.Stream;
import com.galvaro.jufun.data.api.DataClient;
import com.galvaro.jufun.data.api.request.ShowGameType;
import com.galvaro.jufun.data.api.response.Game;
import com.galvaro.jufun.data.api.response.GameBanner;
import com.galvaro.jufun.data.api.response.GameData;
import com.galvaro.jufun.data.api.response.realm.RealmGameData;
import com.galvaro.jufun.presenter.impl.BasePresenter;
import com.galvaro.jufun.view.impl.GameListCommonView;

import io.realm.Realm;

import java.util.ArrayList;
import java.util.List;

public class GameListCommonPresenter extends BasePresenter<GameListCommonView> {
    private List<Game> gameList;
    private GameBanner gameBanner;
    private Game bannerGame;

    public void init() {
        Realm realm = Realm.getDefaultInstance();
        RealmGameData realmGameData = realm.where(RealmGameData.class)
                .equalTo("showGameType", ShowGameType.GAME_DES_PAGE.getCode())
                .findFirst();
        // With no cached row the list is empty, and gameBanner keeps its earlier value, which is
        // null on a first call, so bannerGame becomes null.
        if(realmGameData == null) {
            gameList = new ArrayList<>();
        } else {
            gameList = GameData.realmValueOf(realmGameData).getGames();
            gameBanner = GameData.realmValueOf(realmGameData).getGameBanner();
        }
        checkBannerGame();
        getMvpView().updateGameData(gameList, gameBanner, bannerGame, false);
        realm.close();
        updateGames();
    }

    public void updateGames() {
        DataClient.getGameList(ShowGameType.GAME_DES_PAGE, data -> {
            if (data != null && data.getGames() != null) {
                Realm realm = Realm.getDefaultInstance();
                // Old rows for this page type are deleted before the new data is copied in, both
                // inside one transaction, so the cache keeps only the latest data for this page
                // type.
                realm.beginTransaction();
                realm.where(RealmGameData.class)
                        .equalTo("showGameType", ShowGameType.GAME_DES_PAGE.getCode())
                        .findAll()
                        .deleteAllFromRealm();
                realm.copyToRealmOrUpdate(data.getRealmData(ShowGameType.GAME_DES_PAGE));
                if (getMvpView() != null) {
                    if(data == null) {
                        gameList = new ArrayList<>();
                    } else {
                        gameList = data.getGames();
                        gameBanner = data.getGameBanner();
                    }
                    checkBannerGame();
                    getMvpView().updateGameData(gameList, gameBanner, bannerGame, false);
                }
                // The view update above runs before this commit, while the transaction is still
                // open.
                realm.commitTransaction();
                realm.close();
            }
        }, (errorCode, errMsg, throwable) -> {
        });
    }

    private void checkBannerGame() {
        if (gameBanner == null || gameList == null) {
            bannerGame = null;
        } else {
            // The search runs only when no banner game is set or its id differs from the banner's.
            // For example, banner id 7 with games 3 and 7 selects game 7, and if no game has id 7
            // the result is null.
            if (bannerGame == null || bannerGame.getId() != gameBanner.getBannerGameId()) {
                bannerGame = Stream.of(gameList)
                        .filter(value -> value.getId() == gameBanner.getBannerGameId())
                        .findFirst()
                        .orElseGet(() -> null);
            }
        }
    }

    @Override
    public void detachView() {
        super.detachView();
    }

}
