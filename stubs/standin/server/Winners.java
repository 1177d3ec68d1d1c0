// Stand-in for the app's HTTP API and socket server (the real ones can't be had): the winners
// board (GET game/winner/list). Every settled hand of the games in MoreGames is recorded per
// player: games joined, games won (net gain above zero; the rate goes out in percent, rounded to
// two decimals) and coins won. Type 1 ranks by games won, type 2 by coins won today, type 3 by
// coins won ever.
package standin.server;

import com.galvaro.jufun.data.api.response.GameWinner;

import java.time.LocalDate;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

final class Winners {

    static final class Rec {
        int joins;
        int wins;
        long coins;
        long today;
        LocalDate day;
    }

    private final Store store;
    final Map<Integer, Rec> records = new LinkedHashMap<>();

    Winners(Store store) {
        this.store = store;
    }

    /** One settled game of a player: net coins won (negative for a loss). */
    void record(int userId, long net) {
        Rec r = records.computeIfAbsent(userId, k -> new Rec());
        LocalDate now = LocalDate.now();
        if (!now.equals(r.day)) {
            r.day = now;
            r.today = 0;
        }
        r.joins++;
        if (net > 0) {
            r.wins++;
            r.coins += net;
            r.today += net;
        }
    }

    String answer(Api.Req req) {
        if (!"GET game/winner/list".equals(req.method + " " + req.path)) {
            return null;
        }
        int type = req.i("type", 1);
        LocalDate now = LocalDate.now();
        List<Map.Entry<Integer, Rec>> rows = new ArrayList<>();
        for (Map.Entry<Integer, Rec> e : records.entrySet()) {
            Rec r = e.getValue();
            long value = type == 1 ? r.wins : type == 2 ? (now.equals(r.day) ? r.today : 0) : r.coins;
            if (value > 0 && store.user(e.getKey()) != null) {
                rows.add(e);
            }
        }
        rows.sort(Comparator.comparingLong((Map.Entry<Integer, Rec> e) -> type == 1 ? e.getValue().wins
                : type == 2 ? e.getValue().today : e.getValue().coins).reversed());
        int size = Math.max(1, req.i("pageSize", 15));
        int from = Math.max(0, req.i("page", 0)) * size;
        List<GameWinner> out = new ArrayList<>();
        for (int i = from; i < Math.min(rows.size(), from + size); i++) {
            Store.UserRec u = store.user(rows.get(i).getKey());
            Rec r = rows.get(i).getValue();
            out.add(Json.make(GameWinner.class, "userId", u.id, "avatar", u.avatar, "nickName", u.nick,
                    "joinGames", r.joins, "winGames", r.wins, "gameCoins", type == 2 ? r.today : r.coins,
                    "winRate", r.joins == 0 ? 0d : Math.round(r.wins * 10000d / r.joins) / 100d));
        }
        return Json.envelope(Json.SUCCESS, "", out);
    }
}
