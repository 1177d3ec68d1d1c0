// Stand-in for the app's HTTP API and socket server (the real ones can't be had): the KTV song
// lists. GET ktv/top gives the catalogue by how often each song was sung, GET ktv/search the songs
// whose name or singer holds the text, page by page. "root" is where song and lyric files lie; the
// app decodes it with util.ByteEncrypt, and this server hands out its own path as it is.
package standin.server;

import com.galvaro.jufun.data.api.response.SongPojo;
import com.galvaro.jufun.data.api.response.SongResponse;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;

final class KtvSongs {

    static final int TOP = 100;

    private final List<SongPojo> songs = new ArrayList<>();

    void add(String name, String singer, int count) {
        int id = songs.size() + 1;
        songs.add(Json.make(SongPojo.class, "id", id, "name", name, "singer", singer, "count", count,
                "songKey", "song/" + id + ".mp3", "lrcKey", "lrc/" + id + ".lrc"));
    }

    String answer(Api.Req r) {
        List<SongPojo> out = new ArrayList<>();
        switch (r.method + " " + r.path) {
            case "GET ktv/top":
                out.addAll(songs);
                out.sort(Comparator.comparingInt(SongPojo::getCount).reversed());
                if (out.size() > TOP) {
                    out = new ArrayList<>(out.subList(0, TOP));
                }
                break;
            case "GET ktv/search": {
                String text = r.s("content") == null ? "" : r.s("content").trim();
                List<SongPojo> found = new ArrayList<>();
                for (SongPojo s : songs) {
                    if (!text.isEmpty() && (s.getName().contains(text) || s.getSinger().contains(text))) {
                        found.add(s);
                    }
                }
                int size = Math.max(1, r.i("pageSize", 20));
                int from = Math.max(0, r.i("page", 0)) * size;
                out.addAll(found.subList(Math.min(from, found.size()), Math.min(from + size, found.size())));
                break;
            }
            default:
                return null;
        }
        return Json.envelope(Json.SUCCESS, "", Json.make(SongResponse.class, "list", out, "root", "ktv/"));
    }
}
