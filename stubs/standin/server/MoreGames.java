// Stand-in for the app's HTTP API and socket server (the real ones can't be had): the games that
// do not run on Games' seat-and-bet round: hundred bull, lucky fruit, draw and guess, flappy bird,
// the two-player versus game and the KTV song lists. Sockets hands it the frames Games does not
// take, the room snapshot of a room whose game is one of these, and Api the paths it answers.
package standin.server;

import com.galvaro.jufun.data.api.socket.response.RoomInfoResponse;
import com.google.gson.JsonObject;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;

final class MoreGames {

    private final ScheduledExecutorService timer = Executors.newSingleThreadScheduledExecutor(r -> {
        Thread t = new Thread(r, "standin-more-games");
        t.setDaemon(true);
        return t;
    });
    final HundredBull hundredBull;
    final LuckyFruit luckyFruit;
    final Versus versus;
    final DrawGuess drawGuess;
    final KtvSongs ktvSongs = new KtvSongs();
    final Winners winners;

    MoreGames(StandInServer server, Store store) {
        winners = new Winners(store);
        hundredBull = new HundredBull(server, store, timer);
        luckyFruit = new LuckyFruit(server, store);
        versus = new Versus(server, store);
        drawGuess = new DrawGuess(server, store);
    }

    void shutdown() {
        timer.shutdownNow();
    }

    /** Handles a frame of one of these games; false when it is none of theirs. Called under the store lock. */
    boolean handle(Sockets.Session s, String t, JsonObject f) {
        return hundredBull.handle(s, t, f) || luckyFruit.handle(s, t, f) || versus.handle(s, t, f)
                || drawGuess.handle(s, t, f);
    }

    /** Adds the game's part to the room snapshot a client gets on "enterr". */
    RoomInfoResponse roomInfo(Store.RoomRec room, Store.UserRec viewer, RoomInfoResponse info) {
        if (room.gameId == HundredBull.GAME_ID) {
            hundredBull.roomInfo(room, viewer, info);
        } else if (room.gameId == LuckyFruit.GAME_ID) {
            luckyFruit.roomInfo(info);
        }
        return info;
    }

    /** A room chat line, after it went out to the room (a guess in draw and guess). */
    void roomChat(Store.RoomRec room, Store.UserRec from, String text) {
        drawGuess.chat(room, from, text);
    }

    /** The answer to an HTTP request these games serve, or null. Called under the store lock. */
    String answer(Api.Req r) {
        String out = hundredBull.answer(r);
        if (out == null) {
            out = luckyFruit.answer(r);
        }
        if (out == null) {
            out = ktvSongs.answer(r);
        }
        return out != null ? out : winners.answer(r);
    }
}
