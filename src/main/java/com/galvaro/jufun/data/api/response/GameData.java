/*
 * Pairs one banner with a list of games, converting both to a RealmGameData record tagged with a
 * ShowGameType code and back again. Conversion delegates to GameBanner and Game, and keeps the
 * null results they give for missing parts.
 */
package com.galvaro.jufun.data.api.response;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.request.ShowGameType;
import com.galvaro.jufun.data.api.response.realm.RealmGame;
import com.galvaro.jufun.data.api.response.realm.RealmGameData;

import io.realm.RealmList;

import java.io.Serializable;
import java.util.List;

public class GameData implements Serializable {
    private static final long serialVersionUID = 7571622673325625316L;
    @SerializedName("banner")
    private GameBanner gameBanner;
    @SerializedName("list")
    private List<Game> games;

    public GameData(GameBanner gameBanner, List<Game> games) {
        this.gameBanner = gameBanner;
        this.games = games;
    }

    public GameBanner getGameBanner() {
        return gameBanner;
    }

    public List<Game> getGames() {
        return games;
    }

    /**
     * showGameType must be non-null, because its code is read whether or not a banner or games are
     * present.
     */
    public RealmGameData getRealmData(ShowGameType showGameType) {
        RealmList<RealmGame> realmGames = new RealmList<>();
        // A null game list becomes an empty RealmList rather than null, so the stored record
        // always has a list.
        if (games != null) {
            Stream.of(games)
                    .forEach(game -> realmGames.add(game.getRealmData()));
        }
        return new RealmGameData(showGameType.getCode(),
                gameBanner != null ? gameBanner.getRealmData(showGameType) : null, realmGames);
    }

    // transfer from db
    public static GameData realmValueOf(RealmGameData realmGameData) {
        // An invalid record gives null; a null banner or game list stays null, and each stored
        // game is converted through Game.realmValueOf.
        return realmGameData.isValid() ?
                new GameData(realmGameData.getGameBanner() != null ? GameBanner.realmValueOf(realmGameData.getGameBanner()) : null,
                        realmGameData.getGames() != null ? Stream.of(realmGameData.getGames())
                                .map(realmGame -> Game.realmValueOf(realmGame)).collect(Collectors.toList()) : null) : null;
    }
}
