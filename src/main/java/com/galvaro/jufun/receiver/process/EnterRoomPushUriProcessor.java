/*
 * Handles a room-entry push: the JSON payload is parsed into a PushResponse and its URI is checked
 * by isMatch, which accepts scheme qiliuwu or imeibo, host roomInfo and a non-empty query. The URI
 * path without its leading slash is the room id. When an activity is resumed, the data is queued
 * on LiveNotifyView as an in-app notice. Otherwise parserToCategoryBrowsableIntent builds a
 * join-room intent from the roomOwnerId query value, and showNotify posts it as a system
 * notification.
 */
package com.galvaro.jufun.receiver.process;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.google.gson.Gson;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.socket.response.PushResponse;
import com.galvaro.jufun.view.activity.builder.LiveActivityIntentBuilder;
import com.galvaro.jufun.view.customview.LiveNotifyView;

import java.net.URI;
import java.util.Map;

/**
 * 进入直播间消息推送 uri 解析类
 * Uri-{@code qiliuwu://roomInfo/<roomId>?roomOwnerId=<roomOwnerId>&content=<content>&sound=<sound>}
 */
public class EnterRoomPushUriProcessor extends PushUriProcessor {

    /**
     * Used as both the PendingIntent request code and the notification id, so a newer room push
     * replaces the earlier notification instead of adding another.
     */
    public static final int PUSH_ENTER_ROOM_ID = 10024;

    private static final String PUSH_PAYLOAD_URI_SCHEME = "qiliuwu";
    private static final String BROWSABLE_PAYLOAD_URI_SCHEME = "imeibo";
    private static final String PUSH_PAYLOAD_URI_HOST = "roomInfo";

    private static final String QUERY_KEY_ROOM_OWNER_ID = "roomOwnerId";
    private static final String QUERY_KEY_CONTENT = "content";
    private static final String QUERY_KEY_SOUND = "sound";

    public EnterRoomPushUriProcessor() {
    }

    /**
     * 解析推送消息，显示直播间通知
     *
     * @param context  上下文
     * @param pushString 推送消息 json
     */
    @Override
    public boolean process(final String pushString, final Context context) throws Exception {
        // Unlike the other processors, this one receives the whole JSON string from the
        // controller, not only the URI. The nickname, avatar and room description come from the
        // JSON, not from the URI.
        PushResponse pushResponse = new Gson().fromJson(pushString, PushResponse.class);
        String nickName = pushResponse.getNickName();
        String avatar = pushResponse.getAvatar();
        String roomDesc = pushResponse.getRoomDesc();
        String uriString = pushResponse.getUri();
        // A malformed URI throws URISyntaxException out of process; the controller catches it and
        // moves on to the next processor.
        URI uri = new URI(uriString);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String query = uri.getQuery();
        // Returning false lets the controller offer the push to the next processor.
        if (!isMatch(scheme, host, query)) {
            return false;
        }

        String roomId = uri.getPath();
        if (roomId.startsWith("/")) {
            roomId = roomId.substring(1, roomId.length());
        }

        // Each pair is split on every "=" and keeps parts [0] and [1]. The limit -1 keeps a
        // trailing empty value, so "content=" maps to "", while "content=a=b" keeps only "a".
        String[] queryValues = uri.getQuery().split("&");
        // Sound stays on when sound is absent or empty; "sound=0" turns it off, and any other
        // integer keeps it on.
        boolean isAppSound = true;
        String content = null;
        if (queryValues != null) {
            Map<String, String> queryMap = Stream.of(queryValues)
                    .collect(Collectors.toMap(value -> value.split("=", -1)[0], value -> value.split("=", -1)[1]));

            String sound;
            content = queryMap.get(QUERY_KEY_CONTENT);
            sound = queryMap.get(QUERY_KEY_SOUND);
            if ((sound != null && !TextUtils.isEmpty(sound))) {
                isAppSound = Integer.valueOf(sound) != 0;
            }
        }
        // A resumed activity means the app is in the foreground, so an in-app notice is shown
        // instead of a status bar notification.
        if (KratosApplication.getCurrentResumeActivity() != null) {
            LiveNotifyView.LiveNotifyData liveData = new LiveNotifyView.LiveNotifyData();
            liveData.content = content;
            liveData.title = nickName;
            liveData.avatar = avatar;
            liveData.liveUri = Uri.parse(uriString);
            // The room id must be numeric, or Long.valueOf throws.
            liveData.roomId = Long.valueOf(roomId);
            liveData.roomDesc = roomDesc;
            LiveNotifyView.getInstance().addLiveData(liveData);
        } else {
            Intent intent = parserToCategoryBrowsableIntent(context, Uri.parse(uriString));
            // The six-argument overload posts a full notification and uses content as both title
            // and text.
            showNotify(context, intent, PUSH_ENTER_ROOM_ID, content, PUSH_ENTER_ROOM_ID, isAppSound);
        }
        return true;
    }

    /**
     * 解析 uri
     *
     * @param context 上下文
     * @param uri     uri
     * @return {@link Intent}
     */
    public static Intent parserToCategoryBrowsableIntent(Context context, final Uri uri) {
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String query = uri.getQuery();
        // A URI that does not match yields null instead of an intent.
        if (isMatch(scheme, host, query)) {
            String roomId = uri.getPath();
            if (roomId.startsWith("/")) {
                roomId = roomId.substring(1, roomId.length());
            }

            String[] queryValues = uri.getQuery().split("&");
            String roomOwnerId = null;

            if (queryValues != null) {
                roomOwnerId = Stream.of(queryValues)
                        .collect(Collectors.toMap(value -> value.split("=", -1)[0], value -> value.split("=", -1)[1]))
                        .get(QUERY_KEY_ROOM_OWNER_ID);
            }
            // roomOwnerId must parse as an int here.
            Intent joinCallingIntentFromRoomPush = LiveActivityIntentBuilder.getJoinCallingIntentFromRoomPush(context,
                    roomId, Integer.parseInt(roomOwnerId));
            joinCallingIntentFromRoomPush.setAction(Intent.ACTION_VIEW);
            return joinCallingIntentFromRoomPush;
        }
        return null;
    }

    /**
     * The comparisons ignore case, and a null scheme or host fails because equalsIgnoreCase
     * returns false for null.
     */
    private static boolean isMatch(String scheme, String host, String query) {
        return ((PUSH_PAYLOAD_URI_SCHEME.equalsIgnoreCase(scheme) || BROWSABLE_PAYLOAD_URI_SCHEME.equalsIgnoreCase(scheme)) &&
                PUSH_PAYLOAD_URI_HOST.equalsIgnoreCase(host) && !TextUtils.isEmpty(query));
    }
}
