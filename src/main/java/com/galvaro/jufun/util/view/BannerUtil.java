/*
 * Routes a tap on a banner to a screen. The banner's numeric type maps to a JumpType, and each
 * type opens a web view, a user profile, a live room, a room activity page, or an activity named
 * by a URI. The URI paths use the URI path (or a given name) as an activity class name, prefix the
 * app's activity package when the name has no dot, and turn the query string into a string map
 * passed along as extras. Every navigation casts the Context to BaseActivity, so callers must pass
 * one.
 */
package com.galvaro.jufun.util.view;

import android.content.Context;
import android.text.TextUtils;

import com.annimon.stream.Stream;
import com.galvaro.jufun.data.api.response.Banner;
import com.galvaro.jufun.data.api.response.LiveRoomType;
import com.galvaro.jufun.util.EventUtils;
import com.galvaro.jufun.view.activity.BaseActivity;

import java.net.URI;
import java.util.HashMap;
import java.util.Map;

public class BannerUtil {

    /**
     * Banner type codes 1 to 6 as sent with the banner data.
     */
    enum JumpType{
        WEB_VIEW(1), PROFILE(2), LIVE(3), NO_RESPONSE(4), ROOM_ACTIVITY(5) , PACKAGE_ACTIVITY(6) ;
        private int code;
        JumpType(int code) {
            this.code = code ;
        }
        public int getCode() {
            return code;
        }
        /**
         * Linear search over the constants; an unknown code such as 0 or 7 yields NO_RESPONSE, so
         * toBannerPage does nothing.
         */
        public static JumpType codeNumOf(int codeNum) {
            return Stream.of(values()).filter(jumpType -> jumpType.code == codeNum).findFirst().orElseGet(()->NO_RESPONSE) ;
        }
    }

    public static void toBannerPage(Context context , Banner bannerData) {
        switch (JumpType.codeNumOf(bannerData.getType())) {
            case WEB_VIEW:
                // Shared banners also hand their share data to the web view.
                if (bannerData.isShare()) {
                    ((BaseActivity) context).getNavigator().navigateToWebView(context , bannerData.getTitle() , bannerData.getLinkContent() ,bannerData.getShareData() );
                } else {
                    ((BaseActivity) context).getNavigator().navigateToWebView(context, bannerData.getTitle(), bannerData.getLinkContent());
                }
                break;
            // The link content must be a decimal user id; otherwise Integer.parseInt throws
            // NumberFormatException, which nothing here catches.
            case PROFILE:
                ((BaseActivity) context).getNavigator().navigateToOtherProfileFromId(context , Integer.parseInt(bannerData.getLinkContent()));
                break;
            // Joins the room whose id is the link content as a normal room, then records the entry
            // under the other-channel type.
            case LIVE:
                ((BaseActivity) context).getNavigator().navigateJoinToLiveFromRoomId(context ,bannerData.getLinkContent(), bannerData.getRoomOwnerId(),  LiveRoomType.NORMAL ,false ,"");
                EventUtils.getInstance().setEnterStreamRoom(context, EventUtils.EnterStreamRoomChannel.OTHER_CHANNEL.getType());
                break;
            case ROOM_ACTIVITY:
                ((BaseActivity) context).getNavigator().navigateToLiveActivity(context, bannerData.getLinkContent(), bannerData.getTitle());
                break;
            // This type reads its target from the Android controller name, not from the link
            // content.
            case PACKAGE_ACTIVITY:
                checkToActivity(context , bannerData);
                break;

            case NO_RESPONSE:
                break;
        }
    }

    private static  void checkToActivity(Context context ,Banner data ) {
        String activityName = data.getAndroidControllerName();
        checkToActivity( context , activityName);
    }

    /**
     * Example: "Foo?a=1&b" gives path "Foo", class "com.galvaro.jufun.view.activity.Foo" and
     * extras {a=1, b=""}. A malformed URI throws URISyntaxException, which the catch below prints.
     */
    public static void checkToActivity(Context context , String linkMessage ) {
        try {
            if (!TextUtils.isEmpty(linkMessage)) {
                URI uri = new URI(linkMessage);
                // Opaque URIs such as "x:y" have a null path; TextUtils.isEmpty treats that like
                // empty and nothing opens.
                String activity_name = uri.getPath();
                if (!TextUtils.isEmpty(activity_name)) {
                    Map<String, String> dataMap = getQueryMap(uri);
                    // 先检查带包名的Activiity
                    if ((!activity_name.contains("."))){
                        activity_name = "com.galvaro.jufun.view.activity." + activity_name;
                    }
                    // A null map means the URI had no query, so the activity opens without extras.
                    if (dataMap != null) {
                        ((BaseActivity) context).getNavigator().navigateToExtraActivityFromName(context , activity_name , dataMap) ;
                    } else {
                        ((BaseActivity) context).getNavigator().navigateToActivityFromName(context ,activity_name);
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * The activity name is given directly; the URI string supplies only the query extras. A null
     * URI string makes the URI constructor throw, and the catch swallows it.
     */
    public static void checkToActivityFromWeb(Context context , String activity_name, String URI ) {
        try {
            if (!TextUtils.isEmpty(activity_name)) {
                URI uri = new URI(URI);
                Map<String, String> dataMap = getQueryMap(uri);
                // 先检查带包名的Activiity
                if ((!activity_name.contains("."))){
                    activity_name = "com.galvaro.jufun.view.activity." + activity_name;
                }
                if (dataMap != null) {
                    ((BaseActivity) context).getNavigator().navigateToExtraActivityFromName(context , activity_name , dataMap) ;
                } else {
                    ((BaseActivity) context).getNavigator().navigateToActivityFromName(context ,activity_name);
                }

            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Returns null rather than an empty map when the query is absent or empty, which callers use
     * to choose plain navigation.
     */
    private static Map<String, String> getQueryMap(URI uri) {
        String query = uri.getQuery();
        Map<String, String> dataMap = null;
        if (!TextUtils.isEmpty(query)) {
            dataMap = new HashMap<>();
            for (String keyValue : query.split("&")) {
                // Limit 2 keeps later "=" in the value: "a=1&b=x=y&c" gives {a=1, b=x=y, c=""}; a
                // repeated key keeps its last value.
                String[] pair = keyValue.split("=", 2);
                dataMap.put(pair[0], pair.length > 1 ? pair[1] : "");
            }
        }
        return dataMap;
    }
}
