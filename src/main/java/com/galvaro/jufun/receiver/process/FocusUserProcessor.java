/*
 * Handles follow notices whose URI has scheme qiliuwu and host notice, with the other user's uid
 * as the path. The content query value becomes the notification text. isShowNotification
 * suppresses the notice when Realm holds a blacklist record for that uid, when that user's chat is
 * open, or when a LiveActivity is in front. parserUriToIntent turns the same URI into a
 * ChatDetailActivity intent.
 */
package com.galvaro.jufun.receiver.process;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo;
import com.galvaro.jufun.view.activity.ChatDetailActivity;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.activity.MainTabPageActivity;

import io.realm.Realm;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

/**
 * 用户关注消息通知
 */
public class FocusUserProcessor extends PushUriProcessor {

    private static final String PUSH_PAYLOAD_URI_SCHEME = "qiliuwu";

    private static final String PUSH_PAYLOAD_URI_HOST = "notice";
    private static final String QUERY_KEY_CONTENT = "content";

    @Override
    public boolean process(String pushString, Context context) throws Exception {
        // Here pushString is the URI the controller extracted from the JSON, not the JSON itself.
        URI uri = new URI(pushString);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (!isMatch(scheme, host)) {
            return false;
        }

        String uid = uri.getPath();
        if (TextUtils.isEmpty(uid)) {
            // A URI with no path is still treated as handled, so the controller stops without any
            // notification.
            return true;
        }
        if (uid.startsWith("/")) {
            uid = uid.substring(1, uid.length());
        }
        // Stays "" without a query; with a query but no content key, map.get gives null.
        String content = "";
        String[] queryValues = uri.getQuery() != null ? uri.getQuery().split("&") : null;
        if (queryValues != null) {
            Map<String, String> map = new HashMap<>();
            for (String value : queryValues) {
                // Without a limit, split drops trailing empties, so "content=" has length 1 and is
                // skipped. The containsKey check keeps the first value: "content=a&content=b"
                // gives "a".
                String[] pair = value.split("=");
                if (pair.length > 1 && !map.containsKey(pair[0])) {
                    map.put(pair[0], pair[1]);
                }
            }
            content = map.get(QUERY_KEY_CONTENT);
        }

        if (isShowNotification(uid)) {
            Intent intent = new Intent(context, MainTabPageActivity.class);
            intent.setData(Uri.parse(pushString));
            intent.setAction(Intent.ACTION_VIEW);
            // The uid is both the request code and the notification id, so each user has at most
            // one notification and newer ones replace it. The title is "". When an activity is
            // resumed, only the sound plays and no status bar entry is posted.
            showNotify(context, intent, Integer.parseInt(uid), content, "",
                    Integer.parseInt(uid), KratosApplication.getCurrentResumeActivity() != null, true);
        }
        return true;
    }

    private static boolean isMatch(String scheme, String host) {
        return PUSH_PAYLOAD_URI_SCHEME.equalsIgnoreCase(scheme) &&
                PUSH_PAYLOAD_URI_HOST.equalsIgnoreCase(host);
    }

    /**
     * 解析 uri
     *
     * @param context 上下文
     * @param uri     uri
     * @return {@link Intent}
     */
    public static Intent parserUriToIntent(Context context, final Uri uri) {
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (isMatch(scheme, host)) {
            String uid = uri.getPath();
            if (TextUtils.isEmpty(uid)) {
                return null;
            }
            if (uid.startsWith("/")) {
                uid = uid.substring(1, uid.length());
            }
            Intent intent = ChatDetailActivity.getUserIdCallingIntent(context, Integer.parseInt(uid), 0);
            intent.setAction(Intent.ACTION_VIEW);
            return intent;
        }
        return null;
    }

    /**
     * Starts from showing the notification; any of the checks below can switch it off.
     */
    private boolean isShowNotification(String uid) {
        boolean isShow = true;
        Realm realm = null;
        try {
            realm = Realm.getDefaultInstance();
            if (realm == null) {
                isShow = true;
            } else {
                // A stored user detail with this id and relation BLACK means the sender is
                // blacklisted.
                RealmUserDetailInfo realmUserDetailInfo = realm.where(RealmUserDetailInfo.class)
                        .equalTo("id", Integer.valueOf(uid))
                        .equalTo("relation", RelationType.BLACK.getCode())
                        .findFirst();
                // 被拉黑，就不展示通知
                if (realmUserDetailInfo != null) {
                    isShow = false;
                }
            }

            // 用户已打开，与当前聊天用户相同的消息窗体，就不展示通知
            if (KratosApplication.getCurrentResumeActivity() instanceof ChatDetailActivity) {
                // The notice is hidden only when the open chat is with this same uid.
                int currentChatUserId = ((ChatDetailActivity) KratosApplication.getCurrentResumeActivity())
                        .getCurrentChatUserId();
                if (currentChatUserId == Integer.parseInt(uid)) {
                    isShow = false;
                }
            } else if (KratosApplication.getCurrentResumeActivity() instanceof LiveActivity) {
                // 用户已在直播间内，也不应该展示通知
                isShow = false;
            }
        } finally {
            // Closing in finally releases the Realm instance even when the query or parseInt
            // throws.
            if (realm != null && !realm.isClosed()) {
                realm.close();
            }
        }
        return isShow;
    }
}
