/*
 * Handles chat push URIs in two steps. process turns an incoming push into a notification whose
 * intent carries the original URI to MainTabPageActivity. parserUriToIntent turns such a URI into
 * the intent for a one-to-one chat, using the user id in the path, or for a group chat, using the
 * gid in the query. Realm data (blacklisted users, group remind setting) and the resumed activity
 * decide whether a notification appears. A resumed LiveActivity, or a resumed ChatDetailActivity
 * already showing the same user or group, suppresses it. Config can hide all group notifications.
 */
package com.galvaro.jufun.receiver.process;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.annimon.stream.Collectors;
import com.annimon.stream.Stream;
import com.annimon.stream.function.Function;
import com.galvaro.jufun.KratosApplication;
import com.galvaro.jufun.R;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.realm.RealmGroup;
import com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo;
import com.galvaro.jufun.data.sp.Config;
import com.galvaro.jufun.view.activity.ChatDetailActivity;
import com.galvaro.jufun.view.activity.ChatGroupDetailActivity;
import com.galvaro.jufun.view.activity.LiveActivity;
import com.galvaro.jufun.view.activity.MainTabPageActivity;

import io.realm.Realm;

import java.net.URI;
import java.util.Map;

public class ChatPushUriProcessor extends PushUriProcessor {
    //Uri
    private static final String PUSH_PAYLOAD_URI_SCHEME = "qiliuwu";
    private static final String PUSH_PAYLOAD_URI_HOST = "chat";

    //内容
    private static final String QUERY_KEY_NICK_NAME = "nickName";//昵称
    private static final String QUERY_KEY_GID = "gid";//群id
    private static final String QUERY_KEY_CONTENT = "content";//聊天内容
    /**
     * Read only by parserUriToIntent and passed to ChatDetailActivity; 0 when absent.
     */
    private static final String QUERY_KEY_FS = "fs";

    @Override
    public boolean process(String pushString, Context context) throws Exception {
        URI uri;
        uri = new URI(pushString);
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (isMatch(scheme, host)) {
            //1.获取用户ID
            String token = uri.getPath();
            // A matching URI with no path is still claimed (returns true), but no notification is
            // shown.
            if (TextUtils.isEmpty(token))
                return true;
            if (token.startsWith("/"))
                token = token.substring(1, token.length());

            //2.获取query参数
            String query = uri.getQuery();
            // The nickname falls back to the path token when the query has none; gid 0 means a
            // one-to-one chat.
            String nickName = token;
            String content = "";
            int gid = 0;
            final String[] queryValues = query.split("&");
            if (queryValues != null) {
                Map<String, String> map = Stream.of(queryValues).collect(Collectors.toMap(new Function<String, String>() {
                    @Override
                    public String apply(String value) {
                        return value.split("=")[0];
                    }
                }, new Function<String, String>() {
                    @Override
                    public String apply(String t) {
                        return t.split("=")[1];
                    }
                }));
                if (!TextUtils.isEmpty(map.get(QUERY_KEY_NICK_NAME))) nickName = map.get(QUERY_KEY_NICK_NAME);
                content = map.get(QUERY_KEY_CONTENT);
                gid = TextUtils.isEmpty(map.get(QUERY_KEY_GID)) ? 0 : Integer.parseInt(map.get(QUERY_KEY_GID));
            }

            //3.显示Notification
            boolean isShowNotification = gid == 0 ? isShowNotification(token) : (Config.isHideGroupMeesageNotify() ? false : isShowNotification(gid));
            if (isShowNotification) {
                Intent intent = new Intent(context, MainTabPageActivity.class);
                intent.setData(Uri.parse(pushString));
                intent.setAction(Intent.ACTION_VIEW);
                // The path token must be numeric because it is parsed as the notification id. The
                // next id is the gid for group pushes and the user id otherwise. The boolean after
                // it is whether any activity is currently resumed.
                showNotify(context, intent, Integer.parseInt(token), String.format(context.getString(R.string.chat_push_notification_title), nickName), content,
                        gid == 0 ? Integer.parseInt(token) : gid, (KratosApplication.getCurrentResumeActivity() != null), true);
            }
            return true;
        }
        return false;
    }

    public static Intent parserUriToIntent(Context context, Uri uri) {
        String scheme = uri.getScheme();
        String host = uri.getHost();
        if (isMatch(scheme, host)) {

            //1.获取query参数
            String query = uri.getQuery();
            int fs = 0;
            int gid = 0;
            final String[] queryValues = query.split("&");
            if (queryValues != null) {
                Map<String, String> map = Stream.of(queryValues).collect(Collectors.toMap(new Function<String, String>() {
                    @Override
                    public String apply(String value) {
                        return value.split("=")[0];
                    }
                }, new Function<String, String>() {
                    @Override
                    public String apply(String t) {
                        return t.split("=")[1];
                    }
                }));
                String temp = map.get(QUERY_KEY_FS);
                fs = TextUtils.isEmpty(temp) ? 0 : Integer.parseInt(temp);
                temp = map.get(QUERY_KEY_GID);
                gid = TextUtils.isEmpty(temp) ? 0 : Integer.parseInt(temp);
            }

            String token = uri.getPath();
            if (!TextUtils.isEmpty(token)) {
                if (token.startsWith("/"))
                    token = token.substring(1, token.length());

                Intent intent = gid == 0 ? ChatDetailActivity.getUserIdCallingIntent(context, Integer.parseInt(token), fs)
                        : ChatGroupDetailActivity.getGidChatCallingIntent(context, gid);
                intent.setAction(Intent.ACTION_VIEW);
                return intent;
            }
        }
        return null;
    }

    /**
     * Returns false if Realm holds this user with the blacklist relation, if the resumed
     * ChatDetailActivity is chatting with this user, or if a LiveActivity is resumed; otherwise
     * true. pushId must be numeric.
     */
    private boolean isShowNotification(String pushId) {
        Realm localRealm = null;
        try {
            boolean isShow = true;
            localRealm = Realm.getDefaultInstance();
            if (localRealm != null) {
                RealmUserDetailInfo RealmUserDetailInfos = localRealm.where(RealmUserDetailInfo.class).equalTo("id", Integer.valueOf(pushId)).equalTo("relation", RelationType.BLACK.getCode()).findFirst();
                if (RealmUserDetailInfos != null) {
                    return false;
                }
            }
            if (KratosApplication.getCurrentResumeActivity() instanceof ChatDetailActivity) {
                isShow = ((ChatDetailActivity) KratosApplication.getCurrentResumeActivity()).getCurrentChatUserId() == Integer.parseInt(pushId) ? false : true;
            } else if (KratosApplication.getCurrentResumeActivity() instanceof LiveActivity) {
                isShow = false;
            }
            return isShow;
        } finally {
            if (localRealm != null && !localRealm.isClosed()) {
                localRealm.close();
            }
        }
    }

    /**
     * Checks the resumed activity first, then Realm. A group missing from Realm, or one with
     * remind 0, hides the notification whatever the activity check found. Only a stored group with
     * a non-zero remind keeps the activity result.
     */
    private boolean isShowNotification(int gid) {
        boolean isShow = true;
        if (KratosApplication.getCurrentResumeActivity() instanceof ChatDetailActivity) {
            isShow = ((ChatDetailActivity) KratosApplication.getCurrentResumeActivity()).getCurrentGid() == gid ? false : true;
        } else if (KratosApplication.getCurrentResumeActivity() instanceof LiveActivity) {
            isShow = false;
        }
        Realm localRealm = null;
        try {
            localRealm = Realm.getDefaultInstance();
            RealmGroup group = localRealm.where(RealmGroup.class).equalTo("id", gid).findFirst();
            if (group != null)
                isShow = group.getRemind() == 0 ? false : isShow;
            else
                isShow = false;
        } finally {
            if (localRealm != null && !localRealm.isClosed()) {
                localRealm.close();
            }
        }
        return isShow;

    }

    /**
     * The comparison ignores case, and a null scheme or host gives false.
     */
    private static boolean isMatch(String scheme, String host) {
        return (PUSH_PAYLOAD_URI_SCHEME.equalsIgnoreCase(scheme) &&
                PUSH_PAYLOAD_URI_HOST.equalsIgnoreCase(host));
    }
}
