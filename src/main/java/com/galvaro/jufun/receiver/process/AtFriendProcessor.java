/*
 * Turns an at-mention push URI into a notification that opens a live room. Only URIs whose scheme
 * and host match the constants, ignoring case, are claimed. The path gives the room token, and the
 * query gives the comment id, the room owner id and the notification text, which go to
 * LiveActivityIntentBuilder and showNotify. Any other URI returns false and nothing is shown.
 */
package com.galvaro.jufun.receiver.process;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.galvaro.jufun.view.activity.builder.LiveActivityIntentBuilder;

import java.net.URI;
import java.util.Map;

public class AtFriendProcessor extends PushUriProcessor {
    /**
     * Passed to showNotify twice: as the id and again as a later argument.
     */
    public static final int PUSH_ENTER_ROOM_ID = 10025;
    //Uri
    private static final String PUSH_PAYLOAD_URI_SCHEME = "qiliuwu";
    private static final String PUSH_PAYLOAD_URI_HOST = "atpubmsg";

    //内容
    private static final String QUERY_KEY_COMMENT_ID = "commentId";//评论ID
    private static final String QUERY_KEY_ROOM_OWNER_ID = "roomOwnerId";//房主ID
    private static final String QUERY_KEY_CONTENT = "content";//评论内容

    @Override
    public boolean process(String pushString, Context context) throws Exception {
        URI uri;
        uri = new URI(pushString);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (isMatch(scheme, host)) {
            //1.获取房间ID
            String token = uri.getPath();
            // Strips the leading slash, so the path "/abc123" becomes the token "abc123".
            if (token.startsWith("/"))
                token = token.substring(1, token.length());

            //2.获取返回动态评论的信息
            String query = uri.getRawQuery();
            String commentId = null;
            String roomOwnerId = null;
            String content = null;
            // The raw query keeps escapes such as %26 intact during the split. Each pair is then
            // split on '=' and both halves are URL-decoded, so
            // "commentId=7&roomOwnerId=42&content=hi%20there" gives commentId 7, roomOwnerId 42
            // and content "hi there".
            final String[] queryValues = query.split("&");
            if (queryValues != null) {
                Map<String, String> map = Stream.of(queryValues).collect(Collectors.toMap(new Function<String, String>() {
                    @Override
                    public String apply(String value) {
                        return Uri.decode(value.split("=")[0]);
                    }
                }, new Function<String, String>() {
                    @Override
                    public String apply(String t) {
                        return Uri.decode(t.split("=")[1]);
                    }
                }));
                commentId = map.get(QUERY_KEY_COMMENT_ID);
                roomOwnerId = map.get(QUERY_KEY_ROOM_OWNER_ID);
                content = map.get(QUERY_KEY_CONTENT);
            }

            //3.显示Notification
            Intent atIntent = LiveActivityIntentBuilder.
                    getJoinCallingIntentFromRoomId(context, token, Integer.parseInt(roomOwnerId), Integer.parseInt(commentId));
            atIntent.setAction(Intent.ACTION_VIEW);
            showNotify(context, atIntent, PUSH_ENTER_ROOM_ID, content, PUSH_ENTER_ROOM_ID, true);
            return true;
        }
        return false;
    }

    private static boolean isMatch(String scheme, String host) {
        return (PUSH_PAYLOAD_URI_SCHEME.equalsIgnoreCase(scheme) &&
                PUSH_PAYLOAD_URI_HOST.equalsIgnoreCase(host));
    }
}
