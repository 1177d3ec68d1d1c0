// Stand-in for the app's HTTP API and socket server (the real ones can't be had): the upload store
// in place of Qiniu's. GET user/photo/token hands out tokens in Qiniu's form (access key, sign,
// URL-safe Base64 of the put policy with "scope" and "deadline"), and the Qiniu SDK's form upload
// (multipart POST with "token", "file" and an optional "key") is accepted here when its token was
// handed out. The answer is Qiniu's: {"key", "hash"}; the app sends the key on to the API. The
// files are served back under FILES plus their key (jufun.image.url), as the image host serves them.
// The about page's picture (ABOUT, at the API's root) and the hundred bull chips' pictures (under
// FILES + CHIPS) are plain placeholders made here.
package standin.server;

import com.google.gson.JsonObject;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Base64;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import javax.imageio.ImageIO;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.RecordedRequest;

final class Uploads {

    /** Path the SDK posts to (jufun.upload.url). */
    static final String PATH = "/qiniu/";
    /** Path the stored files are read from, by key (the image host's address). */
    static final String FILES = "/images/";
    /** Name of the about page's picture (AboutUsFragment), which it loads from the API's root. */
    static final String ABOUT = "propsaboutus.jpg";
    /** Folder of the hundred bull chips' pictures (HundredBull.chipList), by value: CHIPS + "100.png". */
    static final String CHIPS = "chips/";

    private final Set<String> tokens = new HashSet<>();
    /** Stored files by key, in upload order. */
    final Map<String, byte[]> files = new LinkedHashMap<>();

    /** A token for the user, or for no one (null) before a login. */
    synchronized String newToken(Store.UserRec user) {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", "jufun-chat");
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String token = "standin-" + (user == null ? 0 : user.id) + ":" + Long.toHexString(System.nanoTime()) + ":"
                + Base64.getUrlEncoder().encodeToString(policy.toString().getBytes(StandardCharsets.UTF_8));
        tokens.add(token);
        return token;
    }

    synchronized byte[] file(String key) {
        return files.get(key);
    }

    /** GET FILES + key (any query, such as an image size, is left aside): the file, or 404. */
    MockResponse get(RecordedRequest request) {
        String key = request.getPath().substring(FILES.length()).replaceFirst("\\?.*", "");
        try {
            key = java.net.URLDecoder.decode(key, "UTF-8");
        } catch (java.io.UnsupportedEncodingException | IllegalArgumentException ignored) {
        }
        byte[] file = key.startsWith(CHIPS) ? chipPicture(key.substring(CHIPS.length())) : file(key);
        return file == null ? new MockResponse().setResponseCode(404)
                : new MockResponse().setHeader("Content-Type", "application/octet-stream").setBody(new okio.Buffer().write(file));
    }

    /** GET ABOUT (any query aside): the about page's picture, made when asked for. */
    MockResponse about() {
        return new MockResponse().setHeader("Content-Type", "image/jpeg").setBody(new okio.Buffer().write(plainPicture(360, 640)));
    }

    /** A JPEG of one light colour. */
    private static byte[] plainPicture(int width, int height) {
        BufferedImage picture = new BufferedImage(width, height, BufferedImage.TYPE_INT_RGB);
        Graphics g = picture.getGraphics();
        g.setColor(new Color(0xDCE6F0));
        g.fillRect(0, 0, width, height);
        g.dispose();
        return encode(picture, "jpg");
    }

    /**
     * A chip's picture, for a name such as "100.png" (HundredBull.CHIPS), made when asked for: a disc of
     * a colour of the value's own with the value on it (1000 as 1K, 1000000 as 1M). Around the disc the
     * PNG is clear, so the shine that marks the picked chip (drawn under it) shows. Null for no chip.
     */
    private static byte[] chipPicture(String name) {
        int i = 0;
        while (i < HundredBull.CHIPS.length && !(HundredBull.CHIPS[i] + ".png").equals(name)) {
            i++;
        }
        if (i == HundredBull.CHIPS.length) {
            return null;
        }
        int value = HundredBull.CHIPS[i];
        String label = value >= 1000000 ? value / 1000000 + "M" : value >= 1000 ? value / 1000 + "K" : String.valueOf(value);
        BufferedImage picture = new BufferedImage(96, 96, BufferedImage.TYPE_INT_ARGB);
        Graphics2D g = picture.createGraphics();
        g.setRenderingHint(RenderingHints.KEY_ANTIALIASING, RenderingHints.VALUE_ANTIALIAS_ON);
        g.setColor(Color.getHSBColor(i / (float) HundredBull.CHIPS.length, 0.8f, 0.75f));
        g.fillOval(6, 6, 84, 84);
        g.setColor(Color.WHITE);
        g.setFont(new Font(Font.SANS_SERIF, Font.BOLD, 24));
        FontMetrics m = g.getFontMetrics();
        g.drawString(label, (96 - m.stringWidth(label)) / 2, (96 - m.getHeight()) / 2 + m.getAscent());
        g.dispose();
        return encode(picture, "png");
    }

    private static byte[] encode(BufferedImage picture, String format) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try {
            ImageIO.write(picture, format, out);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    MockResponse put(RecordedRequest request) {
        Map<String, String> fields = new HashMap<>();
        byte[] file = parse(request, fields);
        synchronized (this) {
            if (!tokens.contains(fields.get("token"))) {
                return answer(401, error("bad token"));
            }
            if (file == null || file.length == 0) {
                return answer(400, error("no file"));
            }
            String key = fields.get("key");
            if (key == null || key.isEmpty()) {
                key = "chat/" + (files.size() + 1) + "-" + fields.getOrDefault("filename", "file");
            }
            files.put(key, file);
            JsonObject ok = new JsonObject();
            ok.addProperty("key", key);
            ok.addProperty("hash", sha1(file));
            return answer(200, ok);
        }
    }

    private static JsonObject error(String message) {
        JsonObject o = new JsonObject();
        o.addProperty("error", message);
        return o;
    }

    private static MockResponse answer(int status, JsonObject body) {
        return new MockResponse().setResponseCode(status).setHeader("Content-Type", "application/json")
                .setHeader("X-Reqid", Long.toHexString(System.nanoTime())).setBody(body.toString());
    }

    /** Reads the text fields into fields (the file's name as "filename") and returns the file part. */
    private static byte[] parse(RecordedRequest request, Map<String, String> fields) {
        String type = request.getHeader("Content-Type");
        int at = type == null ? -1 : type.indexOf("boundary=");
        if (at < 0) {
            return null;
        }
        byte[] delimiter = ("\r\n--" + type.substring(at + 9).replace("\"", "")).getBytes(StandardCharsets.ISO_8859_1);
        byte[] body = request.getBody().readByteArray();
        byte[] all = new byte[body.length + 2];
        all[0] = '\r';
        all[1] = '\n';
        System.arraycopy(body, 0, all, 2, body.length);
        byte[] file = null;
        int start = indexOf(all, delimiter, 0);
        while (start >= 0) {
            int partStart = start + delimiter.length + 2;
            int end = indexOf(all, delimiter, partStart);
            if (end < 0) {
                break;
            }
            int headersEnd = indexOf(all, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), partStart);
            String headers = new String(all, partStart, headersEnd - partStart, StandardCharsets.UTF_8);
            String name = attribute(headers, "name");
            byte[] content = new byte[end - headersEnd - 4];
            System.arraycopy(all, headersEnd + 4, content, 0, content.length);
            if ("file".equals(name)) {
                file = content;
                fields.put("filename", attribute(headers, "filename"));
            } else if (name != null) {
                fields.put(name, new String(content, StandardCharsets.UTF_8));
            }
            start = end;
        }
        return file;
    }

    private static String attribute(String headers, String name) {
        int at = headers.indexOf(" " + name + "=\"");
        if (at < 0) {
            return null;
        }
        int from = at + name.length() + 3;
        return headers.substring(from, headers.indexOf('"', from));
    }

    private static int indexOf(byte[] data, byte[] what, int from) {
        outer:
        for (int i = from; i <= data.length - what.length; i++) {
            for (int j = 0; j < what.length; j++) {
                if (data[i + j] != what[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String sha1(byte[] data) {
        try {
            StringBuilder out = new StringBuilder();
            for (byte b : MessageDigest.getInstance("SHA-1").digest(data)) {
                out.append(String.format("%02x", b));
            }
            return out.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
