// Stand-in for the app's HTTP API and socket server (the real ones can't be had): draw and guess
// (game 6). The owner asks for a subject ("duudle": one word of SUBJECTS, a new one on each ask)
// and starts the game ("entergame", done by Games); strokes ("ex") and the finished picture
// ("duudleimage") go to everyone else in the room. A viewer who says the subject in the room chat
// has guessed it: the room is told ("oppubmsg") and the answer is published ("getresult"), as it is
// when the owner publishes it. A viewer may buy a clue ("clue": the subject's length, CLUE_DIAMONDS).
package standin.server;

import com.galvaro.jufun.data.api.socket.response.BuyClueResponse;
import com.galvaro.jufun.data.api.socket.response.DrawGuessPostImageResponse;
import com.galvaro.jufun.data.api.socket.response.DrawGuessResetTimeResponse;
import com.galvaro.jufun.data.api.socket.response.GetDrawGuessSelectSubjectResponse;
import com.galvaro.jufun.data.api.socket.response.PublicAnswerResponse;
import com.galvaro.jufun.data.api.socket.response.SystemMessageResponse;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.util.HashMap;
import java.util.Map;

final class DrawGuess {

    static final int GAME_ID = 6;
    static final String[] SUBJECTS = {"苹果", "长颈鹿", "雨伞", "自行车", "月亮", "火锅"};
    /** What a clue costs, as the viewer's popup offers it (1钻石). */
    static final long CLUE_DIAMONDS = 1;
    static final int COIN_SHORT = 15;

    private final StandInServer server;
    private final Store store;
    /** Room id → its current subject. */
    final Map<String, String> subjects = new HashMap<>();
    /** Room id → the finished picture. */
    final Map<String, String> images = new HashMap<>();
    private int nextSubject;

    DrawGuess(StandInServer server, Store store) {
        this.server = server;
        this.store = store;
    }

    private static int rid(Store.RoomRec room) {
        return Integer.parseInt(room.roomId);
    }

    boolean handle(Sockets.Session s, String t, JsonObject f) {
        switch (t) {
            case "duudle":
            case "ex":
            case "duudleimage":
            case "duudlefinished":
            case "getresult":
            case "resettime":
            case "clue":
                break;
            default:
                return false;
        }
        Store.RoomRec room = server.sockets.roomOf(s, f);
        if (room == null) {
            return true;
        }
        boolean owner = room.ownerId == s.user.id;
        switch (t) {
            case "duudle":
                if (owner) {
                    String subject = SUBJECTS[nextSubject++ % SUBJECTS.length];
                    subjects.put(room.roomId, subject);
                    images.remove(room.roomId);
                    s.send(Json.frame(t, Json.make(GetDrawGuessSelectSubjectResponse.class, "roomId", room.roomId,
                            "subjectName", subject)));
                }
                break;
            case "ex": {
                JsonObject relay = new JsonParser().parse(f.toString()).getAsJsonObject();
                relay.addProperty("uid", s.user.id);
                relay.addProperty("code", 0);
                server.sockets.broadcast(room, relay, s.user.id);
                break;
            }
            case "duudleimage":
                if (owner) {
                    images.put(room.roomId, Sockets.str(f, "image"));
                    server.sockets.broadcast(room, Json.frame(t, Json.make(DrawGuessPostImageResponse.class,
                            "imageUrl", Sockets.str(f, "image"), "roomId", room.roomId)), s.user.id);
                }
                break;
            case "getresult":
                if (owner) {
                    publish(room);
                }
                break;
            case "resettime":
                if (owner) {
                    server.sockets.broadcast(room, Json.frame(t, Json.make(DrawGuessResetTimeResponse.class,
                            "roomId", rid(room))), -1);
                }
                break;
            case "clue": {
                String subject = subjects.get(room.roomId);
                if (subject == null || room.gameId != GAME_ID) {
                    s.send(Sockets.reply(t, 9));
                } else if (s.user.diamond < CLUE_DIAMONDS) {
                    s.send(Sockets.reply(t, COIN_SHORT));
                } else {
                    s.user.diamond -= CLUE_DIAMONDS;
                    store.user(room.ownerId).diamond += CLUE_DIAMONDS;
                    s.send(Json.frame(t, Json.make(BuyClueResponse.class, "roomId", rid(room),
                            "subjectDes", subject.length() + "个字")));
                }
                break;
            }
            default:
                // duudlefinished: nothing more to tell anyone.
                s.send(Sockets.reply(t, 0));
                break;
        }
        return true;
    }

    /** The answer goes to the whole room ("getresult"). */
    private void publish(Store.RoomRec room) {
        String subject = subjects.get(room.roomId);
        if (subject != null) {
            server.sockets.broadcast(room, Json.frame("getresult", Json.make(PublicAnswerResponse.class,
                    "roomId", rid(room), "subjectName", subject)), -1);
        }
    }

    /** Room chat: a viewer who types the subject has guessed the drawing. */
    void chat(Store.RoomRec room, Store.UserRec from, String text) {
        String subject = subjects.get(room.roomId);
        if (room.gameId != GAME_ID || subject == null || from.id == room.ownerId || text == null
                || !subject.equals(text.trim())) {
            return;
        }
        server.sockets.broadcast(room, Json.frame("oppubmsg", Json.make(SystemMessageResponse.class,
                "fromNickName", from.nick, "chat", from.nick + " 猜中了：" + subject, "roomId", room.roomId)), -1);
        publish(room);
        subjects.remove(room.roomId);
    }
}
