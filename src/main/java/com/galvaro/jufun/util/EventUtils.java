/*
 * Reports user actions to the Umeng analytics SDK. Each event id is held in a public String field,
 * and each event has a set method that passes that id to MobclickAgent.onEvent. Callers reach the
 * methods through the single lazily created instance returned by getInstance, so every caller
 * reads the same event-id fields and sees any change to them. Many methods send only the id.
 * Others attach a small String map whose key, most often "type", splits one id into variants; for
 * example, the login methods send "1" on tap and "2" on success under the same id. Int game ids
 * pass through getGameName before they are sent, and EnterStreamRoomChannel maps eight channel
 * constants to the strings "1" through "8".
 */
package com.galvaro.jufun.util;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Each public set method fires at most one analytics event. A few methods also write a log line
 * through LogUtils.e after the event is sent. The only method that returns a value is the private
 * getGameName.
 */
public class EventUtils {
    /**
     * This field is public and non-final, so any code can replace or clear the shared instance.
     * Setting it to null makes the next getInstance call build a fresh object whose event-id
     * fields hold their default strings again.
     */
    public static EventUtils eventUtils = null;

    /**
     * The first call creates the instance and stores it in eventUtils. Later calls return that
     * same object, so an event-id field reassigned through one caller changes the id that every
     * other caller sends.
     */
    public static EventUtils getInstance() {
        if (eventUtils == null) {
            eventUtils = new EventUtils();
        }
        return eventUtils;
    }


    public static final String LEVEL_LACK = "1";

    public static final String PEOPLE_FILL = "2";

    /**
     * These are the game ids that getGameName recognises. The values jump from 2 to 4, so an id of
     * 3, or any int outside this set, maps to an empty game name.
     */
    public static final int GAME_OTHER = -1;

    public static final int GAME_DICE = 1;

    public static final int GAME_BLACK_JACK = 2;

    public static final int GAME_TEXAS_HOLD = 4;

    public static final int GAME_KTV = 5;

    public static final int GAME_DRAW = 6;

    public static final int GAME_BACCARAT = 7;


    /**
     * 登录入口统计 微信
     */

    public String enter_by_wechat = "loginpage_wechat";

    /**
     * Sends the WeChat login id with type "1". setEnter_by_wechat_suss sends the same id with type
     * "2", so taps and successes are counted under one event and told apart only by the type
     * parameter.
     */
    public void setEnter_by_wechat(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        MobclickAgent.onEvent(context, enter_by_wechat, map);
    }

    /**
     * 登录入口统计 QQ
     */
    public String enter_by_qq = "loginpage_qq";

    /**
     * Sends the QQ login id with type "1". The success variant below reuses this id with type "2".
     */
    public void setEnter_by_qq(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        MobclickAgent.onEvent(context, enter_by_qq, map);
    }

    /**
     * 登录入口统计 微博
     */
    public String enter_by_weibo = "loginpage_weibo";

    /**
     * Sends the Weibo login id with type "1". The success variant below reuses this id with type
     * "2".
     */
    public void setEnter_by_weibo(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        MobclickAgent.onEvent(context, enter_by_weibo, map);
    }

    /**
     * 登录入口统计 微信 成功
     */
    public void setEnter_by_wechat_suss(Context context) {
        // Reuses enter_by_wechat instead of having its own id. Reassigning that field therefore
        // moves both the tap count and the success count to the new id.
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        MobclickAgent.onEvent(context, enter_by_wechat, map);
    }

    /**
     * 登录入口统计 QQ 成功
     */
    public void setEnter_by_qq_suss(Context context) {
        // Sends the same id as setEnter_by_qq, with type "2" in place of "1".
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        MobclickAgent.onEvent(context, enter_by_qq, map);
    }

    /**
     * 登录入口统计 微博 成功
     */
    public void setEnter_by_weibo_suss(Context context) {
        // Sends the same id as setEnter_by_weibo, with type "2" in place of "1".
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        MobclickAgent.onEvent(context, enter_by_weibo, map);
    }

    /**
     * 主播开播
     */
    public String click_tabbar_live_btn = "Livebtn";

    /**
     * Sends the string "Livebtn" with no parameters. Reports are keyed by the field's value, not
     * by the field's name.
     */
    public void setClick_tabbar_live_btn(Context context) {
        MobclickAgent.onEvent(context, click_tabbar_live_btn);
    }

    /**
     * 点击首页
     */
    public String click_tabbar_home_btn = "click_tabbar_home_btn";

    /**
     * The tab-bar methods from here through setClick_tabbar_profile_btn each send one fixed id
     * with no map and no null check on context.
     */
    public void setClick_tabbar_home_btn(Context context) {
        MobclickAgent.onEvent(context, click_tabbar_home_btn);
    }

    /**
     * 点击发现
     */
    public String click_tabbar_discover_btn = "click_tabbar_discover_";

    /**
     * The id sent is the field's exact string value, which ends in "discover_". Any report filter
     * must match that string, not the field name.
     */
    public void setClick_tabbar_discover_btn(Context context) {
        MobclickAgent.onEvent(context, click_tabbar_discover_btn);
    }

    /**
     * 点击消息
     */
    public String click_tabbar_message_btn = "click_tabbar_message_b";

    public void setClick_tabbar_message_btn(Context context) {
        MobclickAgent.onEvent(context, click_tabbar_message_btn);
    }

    /**
     * 点击我的
     */
    public String click_tabbar_profile_btn = "click_tabbar_profile_b";

    public void setClick_tabbar_profile_btn(Context context) {
        MobclickAgent.onEvent(context, click_tabbar_profile_btn);
    }

    /**
     * 主播开播
     */
    public String click_start_live_btn = "livebtn_start";

    /**
     * Its comment text is the same as the one for click_tabbar_live_btn, but it sends a different
     * id, "livebtn_start", so the two are counted separately.
     */
    public void setClick_start_live_btn(Context context) {
        MobclickAgent.onEvent(context, click_start_live_btn);
    }

    /**
     * 开播页镜头切换
     */

    public String livebtn_camera = "livebtn_camera";

    /**
     * isFront true records type "1" and false records type "2". For example, a call with isFront
     * false records type "2" under livebtn_camera.
     */
    public void setLivebtn_camera(Context context, boolean isFront) {
        Map<String, String> map = new HashMap<>();
        map.put("type", isFront ? "1" : "2");
        MobclickAgent.onEvent(context, livebtn_camera, map);
    }

    /**
     * 主播填写直播描述
     */
    public String livebtn_content = "livebtn_content";

    /**
     * isHasDes true maps to "1" and false maps to "2", so entries with and without a description
     * share one id.
     */
    public void setLivebtn_content(Context context, boolean isHasDes) {
        Map<String, String> map = new HashMap<>();
        map.put("type", isHasDes ? "1" : "2");
        MobclickAgent.onEvent(context, livebtn_content, map);
    }

    /**
     * 主播开播后去分享
     */
    public String start_live_to_social_network = "livebtn_share";

    /**
     * Uses the enum constant's declared name as the type value, so renaming a
     * ShareUtils.ShareTarget constant changes what is recorded. A null target throws
     * NullPointerException at name() before any event is sent.
     */
    public void setStart_live_to_social_network(Context context, ShareUtils.ShareTarget target) {
        Map<String, String> map = new HashMap<>();
        map.put("type", target.name());
        MobclickAgent.onEvent(context, start_live_to_social_network, map);
    }

    /**
     * 摇色子游戏发布
     */
    public String steamer_steaming_dice_game_begin = "steamer_steaming_dice_game_begin";

    /**
     * This method and every streamer method below it through
     * setSteamer_steaming_click_fullscreen_btn send one fixed id with no parameters. They pass
     * context straight through without a null check.
     */
    public void setSteamer_steaming_dice_game_begin(Context context) {

        MobclickAgent.onEvent(context, steamer_steaming_dice_game_begin);
    }

    /**
     * 21点游戏发布
     */
    public String steamer_steaming_21_game_begin = "steamer_steaming_21_game_begin";

    public void setSteamer_steaming_21_game_begin(Context context) {

        MobclickAgent.onEvent(context, steamer_steaming_21_game_begin);
    }

    /**
     * 主播端摇色子完成一局
     */
    public String steamer_steaming_dice_game_1round = "steamer_steaming_dice_game_1round";

    public void setSteamer_steaming_dice_game_1round(Context context) {

        MobclickAgent.onEvent(context, steamer_steaming_dice_game_1round);
    }

    /**
     * 主播端 21点完成一局
     */
    public String steamer_steaming_21_game_1round = "steamer_steaming_21_game_1round";

    public void setSteamer_steaming_21_game_1round(Context context) {

        MobclickAgent.onEvent(context, steamer_steaming_21_game_1round);
    }

    /**
     * 主播查看消息
     */
    public String steamer_steaming_check_message = "steamer_steaming_check_message";

    public void setSteamer_steaming_check_message(Context context) {

        MobclickAgent.onEvent(context, steamer_steaming_check_message);
    }

    /**
     * 主播离开房间
     */
    public String steamer_steaming_leave_room = "steamer_steaming_leave_room";

    public void setSteamer_steaming_leave_room(Context context) {

        MobclickAgent.onEvent(context, steamer_steaming_leave_room);
    }

    /**
     * 主播主动返回继续直播间
     */
    public String steamer_steaming_back_to_room = "steamer_steaming_back_to_room";

    public void setSteamer_steaming_back_to_room(Context context) {

        MobclickAgent.onEvent(context, steamer_steaming_back_to_room);
    }

    /**
     * 主播查看贡献榜
     */
    public String steamer_steaming_check_contributors = "steamer_steaming_check_contributors";

    public void setSteamer_steaming_check_contributors(Context context) {

        MobclickAgent.onEvent(context, steamer_steaming_check_contributors);
    }

    /**
     * 主播查看个人资料
     */
    public String steamer_steaming_check_self_profile = "steamer_steaming_check_self_profile";

    public void setSteamer_steaming_check_self_profile(Context context) {

        MobclickAgent.onEvent(context, steamer_steaming_check_self_profile);
    }

    /**
     * 主播版点击用户头像
     */
    public String steamer_steaming_click_audience_avatar = "steamer_steaming_click_audience_avatar";

    public void setSteamer_steaming_click_audience_avatar(Context context) {

        MobclickAgent.onEvent(context, steamer_steaming_click_audience_avatar);
    }

    /**
     * 主播点击全屏按钮
     */
    public String steamer_steaming_click_fullscreen_btn = "steamer_steaming_click_fullscreen_btn";

    public void setSteamer_steaming_click_fullscreen_btn(Context context) {

        MobclickAgent.onEvent(context, steamer_steaming_click_fullscreen_btn);
    }

    /**
     * 从首页热门列表点击进入直播间
     */

    public String audience_enter_stream_from_hot_list = "homepage_hot_enter";

    /**
     * 从首页最新列表点击进入直播间
     */
    public String audience_enter_stream_from_new_list = "homepage_new_enter";

    /**
     * 从首页关注列表点击进入直播间
     */
    public String audience_enter_stream_from_follows = "mepage_follow_enter";

    /**
     * Type "2" under audience_enter_stream_from_follows marks this entry.
     * setAudience_enter_single_his_stream_from_follows sends "3" under the same id, so the two are
     * split only by type.
     */
    public void setAudience_enter_his_stream_from_follows(Context context) {
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        MobclickAgent.onEvent(context, audience_enter_stream_from_follows, map);
    }

    /**
     * 从首页关注列表点击进入直播间 单条点击
     */
    public void setAudience_enter_single_his_stream_from_follows(Context context) {
        // Shares its id with the method above; only the type value "3" distinguishes the
        // single-item click.
        Map<String, String> map = new HashMap<>();
        map.put("type", "3");
        MobclickAgent.onEvent(context, audience_enter_stream_from_follows, map);
    }

    /**
     * 首页热门页
     */
    public String homepage_hot_page = "homepage_hot_page";

    /**
     * Returns without sending anything when context is null. Every method from here through
     * setLive_audience_num has the same guard, while the methods elsewhere in the class pass
     * context on unchecked.
     */
    public void setHomepage_hot_page(Context context) {
        if (context == null) return;
        MobclickAgent.onEvent(context, homepage_hot_page);
    }

    /**
     * 首页游戏
     */
    public String hompage_game = "hompage_game";

    /**
     * 从首页搜索框入口主播搜索页面
     */
    public String homepage_search = "homepage_search";

    /**
     * The three search entry methods share the homepage_search id. Home sends type "1", discover
     * sends "2" and private messages send "3".
     */
    public void setHomepage_search_from_home(Context context) {
        if (context == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");
        MobclickAgent.onEvent(context, homepage_search, map);
    }

    /**
     * 从发现页搜索框入口主播搜索页面
     */
    public void setHomepage_search_from_discover(Context context) {
        // Same id and null guard as the home variant, with type "2".
        if (context == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("type", "2");
        MobclickAgent.onEvent(context, homepage_search, map);
    }

    /**
     * 从私信搜索框入口主播搜索页面
     */
    public void setHomepage_search_from_message(Context context) {
        // Same id and null guard as the home variant, with type "3".
        if (context == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("type", "3");
        MobclickAgent.onEvent(context, homepage_search, map);
    }

    /**
     * 进入排行榜页面
     */
    public String homepage_rank = "homepage_rank";

    /**
     * Sends a single fixed id, after the same null-context guard as the methods around it.
     */
    public void setHomepage_rank(Context context) {
        if (context == null) return;
        MobclickAgent.onEvent(context, homepage_rank);
    }

    /**
     * 直播时长
     */
    public String live_duration = "live_duration";

    /**
     * duration is stored as given under the key "live_duration", which is also the event id.
     * HashMap accepts null values, so a null duration is put into the map unchanged.
     */
    public void setLive_duration(Context context, String duration) {
        if (context == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("live_duration", duration);
        MobclickAgent.onEvent(context, live_duration, map);
    }

    /**
     * 直播类型
     */
    public String live_type = "live_type";

    /**
     * liveType is stored under the key "live_type", which matches the event id. Like duration
     * above, it is not checked or formatted here.
     */
    public void setLive_type(Context context, String liveType) {
        if (context == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("live_type", liveType);
        MobclickAgent.onEvent(context, live_type, map);
    }

    /**
     * 直播滑动切换
     */
    public String live_slide = "live_slide";

    /**
     * isSlideLeft true records type "1" and false records type "2" under the single live_slide id.
     */
    public void setLive_slide(Context context, boolean isSlideLeft) {
        if (context == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("type", isSlideLeft ? "1" : "2");
        MobclickAgent.onEvent(context, live_slide, map);
    }

    /**
     * 游戏页一键进入
     */
    public String gamepage_enter_onetap = "gamepage_enter_onetap";

    /**
     * game_name goes under the key "name". setAudience_steaming_give_gift_fail uses that same key
     * for a failure description under a different id.
     */
    public void setGamepage_enter_onetap(Context context, String game_name) {
        if (context == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("name", game_name);
        MobclickAgent.onEvent(context, gamepage_enter_onetap, map);
    }

    /**
     * 直播间人数
     */
    public String live_audience_num = "live_audience_num";

    /**
     * The count arrives as a String and is stored unchanged, so callers format it themselves; for
     * example, 35 viewers must be passed as "35".
     */
    public void setLive_audience_num(Context context, String num) {
        if (context == null) return;
        Map<String, String> map = new HashMap<>();
        map.put("live_audience_num", num);
        MobclickAgent.onEvent(context, live_audience_num, map);
    }

    /**
     * 从个人中心页他人的直播列表进入直播间统计
     */

    public String audience_enter_stream_from_profile = "audience_enter_stream_from_profile";

    /**
     * 观众通过分享链接进入直播间统计
     */
    public String audience_enter_steam_from_sharing = "audience_enter_steam_from_sharing";

    /**
     * From here the audience methods send fixed ids with no parameters and no null check on
     * context, until the gift-failure method.
     */
    public void setAudience_enter_steam_from_sharing(Context context) {
        MobclickAgent.onEvent(context, audience_enter_steam_from_sharing);
    }

    /**
     * 观众端查看主播资料
     */
    public String audience_steaming_check_streamer_profile = "audience_steaming_check_streamer_profile";

    public void setAudience_steaming_check_streamer_profile(Context context) {
        MobclickAgent.onEvent(context, audience_steaming_check_streamer_profile);
    }

    /**
     * 观众端查看主播贡献榜
     */
    public String audience_steaming_check_streamer_contributors = "audience_steaming_check_streamer_contributors";

    public void setAudience_steaming_check_streamer_contributors(Context context) {
        MobclickAgent.onEvent(context, audience_steaming_check_streamer_contributors);
    }

    /**
     * 观众端点击其他观众头像
     */
    public String audience_steaming_click_audience_avarter = "audience_steaming_click_audience_avarter";

    public void setAudience_steaming_click_audience_avarter(Context context) {
        MobclickAgent.onEvent(context, audience_steaming_click_audience_avarter);
    }

    /**
     * 观众端参与摇色子游戏
     */
    public String audience_steaming_dice_game_participate = "audience_steaming_dice_game_participate";

    /**
     * The audience-side dice and 21-point participation and round events use ids separate from the
     * streamer ones above, so the two sides are counted apart.
     */
    public void setAudience_steaming_dice_game_participate(Context context) {
        MobclickAgent.onEvent(context, audience_steaming_dice_game_participate);
    }

    /**
     * 观众端参与21点游戏
     */

    public String audience_steaming_21_game_participate = "audience_steaming_21_game_participate";

    public void setAudience_steaming_21_game_participate(Context context) {
        MobclickAgent.onEvent(context, audience_steaming_21_game_participate);
    }

    /**
     * 观众端摇色子游戏完成一局
     */

    public String audience_steaming_dice_game_1round = "audience_steaming_dice_game_1round";

    public void setAudience_steaming_dice_game_1round(Context context) {
        MobclickAgent.onEvent(context, audience_steaming_dice_game_1round);
    }

    /**
     * 观众端观看21点游戏完成一局
     */
    public String audience_steaming_21_game_1round = "audience_steaming_21_game_1round";

    public void setAudience_steaming_21_game_1round(Context context) {
        MobclickAgent.onEvent(context, audience_steaming_21_game_1round);
    }

    /**
     * 观众端点赞
     */
    public String audience_steaming_click_thumb = "audience_steaming_click_thumb";

    public void setAudience_steaming_click_thumb(Context context) {
        MobclickAgent.onEvent(context, audience_steaming_click_thumb);
    }

    /**
     * 观众端点击全屏按钮
     */
    public String audience_steaming_click_fullscreen_btn = "audience_steaming_click_fullscreen_btn";

    public void setAudience_steaming_click_fullscreen_btn(Context context) {
        MobclickAgent.onEvent(context, audience_steaming_click_fullscreen_btn);
    }

    /**
     * 观众端点击点击消息按钮，进入IM聊天界面
     */
    public String audience_steaming_click_message_btn = "audience_steaming_click_message_btn";

    /**
     * 观众端点击打开/关闭礼物列表
     */
    public String audience_steaming_click_gift_btn = "live_gift_btn";

    /**
     * 观众端送礼成功
     */
    public String audience_steaming_give_gift_success = "live_gift_btn_send";

    /**
     * 观众端送礼失败
     */
    public String audience_steaming_give_gift_fail = "audience_steaming_give_gift_fail";

    /**
     * failDes is stored under the key "name". The failure text is recorded as given, with no
     * mapping to a fixed set of values.
     */
    public void setAudience_steaming_give_gift_fail(Context context, String failDes) {
        Map<String, String> map = new HashMap<>();
        map.put("name", failDes);
        MobclickAgent.onEvent(context, audience_steaming_give_gift_fail, map);
    }

    /**
     * 观众端发送弹幕成功
     */
    public String audience_steaming_commnet_success = "audience_steaming_commnet_success";
    public String live_comment_btn = "live_comment_btn";

    /**
     * Sends the audience_steaming_commnet_success id. The live_comment_btn field declared just
     * above it is a separate id.
     */
    public void setAudience_steaming_commnet_success(Context context) {
        MobclickAgent.onEvent(context, audience_steaming_commnet_success);
    }

    /**
     * 观众端送礼时钻石余额不够时，直接购买
     */
    public String audience_steaming_give_gift_outof_diamond_and_pay = "audience_steaming_give_gift_outof_diamond_and_p";

    /**
     * Sends the field's exact string value, which ends in "and_p". Reports must match that string,
     * not the field name.
     */
    public void setAudience_steaming_give_gift_outof_diamond_and_pay(Context context) {
        MobclickAgent.onEvent(context, audience_steaming_give_gift_outof_diamond_and_pay);
    }

    /**
     * 观众端游戏过程中，充值不足时，直接购买
     */

    public String audience_steaming_game_outof_coin_and_pay = "audience_steaming_game_outof_coin_and_pay";

    public void setAudience_steaming_game_outof_coin_and_pay(Context context) {
        MobclickAgent.onEvent(context, audience_steaming_game_outof_coin_and_pay);
    }

    /**
     * 观众端点击连击送相同礼物
     */
    public String audience_steaming_click_give_same_gift = "audience_steaming_click_give_same_gift";

    public void setAudience_steaming_click_give_same_gift(Context context) {
        MobclickAgent.onEvent(context, audience_steaming_click_give_same_gift);
    }

    /**
     * 绑定通讯录成功
     */
    public String bind_contact_success = "bind_contact_success";

    public void setBind_contact_success(Context context) {
        MobclickAgent.onEvent(context, bind_contact_success);
    }

    /**
     * 绑定微博成功
     */
    public String bind_weibo_success = "bind_weibo_success";

    public void setBind_weibo_success(Context context) {
        MobclickAgent.onEvent(context, bind_weibo_success);
    }

    /**
     * 微信购买钻石成功
     */
    public String buy_diamond_success_wechat = "buy_diamond_success_wechat";

    /**
     * The caller builds the parameter map, and it is handed to MobclickAgent with no keys added
     * here. The purchase methods from here through setEveryday_sign_success all follow this
     * pattern and differ only in the id.
     */
    public void setBuy_diamond_success_wechat(Context context, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, buy_diamond_success_wechat, map);
    }

    /**
     * 微信购买钻石失败
     */
    public String buy_diamond_fail_wechat = "buy_diamond_fail_wechat";

    /**
     * Same caller-built map pattern as the success variant, under the failure id.
     */
    public void setBuy_diamond_fail_wechat(Context context, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, buy_diamond_fail_wechat, map);
    }

    /**
     * 美票购买钻石成功
     */
    public String buy_diamond_success_meipiao = "buy_diamond_success_meipiao";

    public void setBuy_diamond_success_meipiao(Context context, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, buy_diamond_success_meipiao, map);
    }

    /**
     * 美票购买钻石失败
     */
    public String buy_diamond_fail_meipiao = "buy_diamond_fail_meipiao";

    public void setBuy_diamond_fail_meipiao(Context context, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, buy_diamond_fail_meipiao, map);
    }

    /**
     * 微信购买游戏币成功
     */
    public String buy_coin_success_wechat = "buy_coin_success_wechat";

    public void setBuy_coin_success_wechat(Context context, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, buy_coin_success_wechat, map);
    }

    /**
     * 微信购买游戏币失败
     */
    public String buy_coin_fail_wechat = "buy_coin_fail_wechat";

    public void setBuy_coin_fail_wechat(Context context, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, buy_coin_fail_wechat, map);
    }

    /**
     * 美票购买游戏币成功
     */
    public String buy_coin_success_meipiao = "buy_coin_success_meipiao";

    public void setBuy_coin_success_meipiao(Context context, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, buy_coin_success_meipiao, map);
    }

    /**
     * 美票购买游戏币失败
     */
    public String buy_coin_fail_meipiao = "buy_coin_fail_meipiao";


    public void setBuy_coin_fail_meipiao(Context context, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, buy_coin_fail_meipiao, map);
    }

    /**
     * 钻石购买游戏币成功
     */
    public String buy_coin_success_diamond = "buy_coin_success_diamond";

    /**
     * Diamond-to-coin success follows the same caller-built map pattern as the WeChat and other
     * currency variants above.
     */
    public void setBuy_coin_success_diamond(Context context, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, buy_coin_success_diamond, map);
    }

    /**
     * 钻石购买游戏币失败
     */
    public String buy_coin_fail_diamond = "buy_coin_fail_diamond";


    public void setBuy_coin_fail_diamond(Context context, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, buy_coin_fail_diamond, map);
    }

    /**
     * 每日签到
     */
    public String everyday_sign_success = "everyday_sign_success";

    /**
     * The sign-in map also comes from the caller, so what it records depends entirely on the keys
     * the caller puts in.
     */
    public void setEveryday_sign_success(Context context, HashMap<String, String> map) {
        MobclickAgent.onEvent(context, everyday_sign_success, map);
    }


    /**
     * 删除本人的录播
     */
    public String delete_my_steaming = "delete_my_steaming";

    public void setDelete_my_steaming(Context context) {
        MobclickAgent.onEvent(context, delete_my_steaming);
    }

    /**
     * 添加关注
     */
    public String follow_add_success = "follow_add_success";

    /**
     * Adding and cancelling a follow use separate ids. A net change is therefore the add count
     * minus the cancel count; for example, 10 adds and 3 cancels give 7.
     */
    public void setFollow_add_success(Context context) {
        MobclickAgent.onEvent(context, follow_add_success);
    }

    /**
     * 取消关注
     */
    public String follow_cancel_success = "follow_cancel_success";

    public void setFollow_cancel_success(Context context) {
        MobclickAgent.onEvent(context, follow_cancel_success);
    }

    /**
     * 点击游戏中心游戏
     */
    public String check_game_h5 = "check_game_h5";

    public void setCheck_game_h5(Context context) {
        MobclickAgent.onEvent(context, check_game_h5);
    }

    /**
     * 点击推荐主播
     */
    public String click_recommend_streamer = "mepage_recommend_enter";

    public void setClick_recommend_streamer(Context context) {
        MobclickAgent.onEvent(context, click_recommend_streamer);
    }

    /**
     * 进入搜索页
     */
    public String enter_search_page = "enter_search_page";

    public void setEnter_search_page(Context context) {
        MobclickAgent.onEvent(context, enter_search_page);
    }

    /**
     * 点击主播搜索结果
     */
    public String click_search_result = "click_search_result";

    public void setClick_search_result(Context context) {
        MobclickAgent.onEvent(context, click_search_result);
    }

    /**
     * 进入直播间
     */

    public String enterStreamRoom = "enterStreamRoom";

    /**
     * type is recorded under the key "type" and then logged through LogUtils.e after the event is
     * sent. A null type still reaches both, and string concatenation logs it as "null".
     */
    public void setEnterStreamRoom(Context context, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        MobclickAgent.onEvent(context, enterStreamRoom, map);
        LogUtils.e("进入直播间,type = " + type);
    }

    /**
     * 进入回放
     */
    public String enterReplayVideo = "enterReplayVideo";

    /**
     * Same send-then-log order as setEnterStreamRoom, under the replay id.
     */
    public void setEnterReplayVideo(Context context, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        MobclickAgent.onEvent(context, enterReplayVideo, map);
        LogUtils.e("进入回放,type = " + type);
    }

    /**
     * 点击游戏中心button
     */
    public String clickGameCenterButton = "clickGameCenterButton";

    public void setClickGameCenterButtont(Context context) {
        MobclickAgent.onEvent(context, clickGameCenterButton);
    }

    /**
     * 点击排行榜button
     */
    public String clickRankButton = "clickRankButton";

    public void setClickRankButton(Context context) {
        MobclickAgent.onEvent(context, clickRankButton);
    }

    /**
     * 点击关注列表录播封面
     */
    public String clickReplayCoverInFollowingList = "clickReplayCoverInFollowingList";

    public void setClickReplayCoverInFollowingList(Context context) {
        MobclickAgent.onEvent(context, clickReplayCoverInFollowingList);
    }

    /**
     * 进入我的群组页面
     */
    public String enterMyGroupPage = "enterMyGroupPage";

    public void setEnterMyGroupPage(Context context) {
        MobclickAgent.onEvent(context, enterMyGroupPage);
    }

    /**
     * 点击创建群button
     */
    public String clickCreateGroupButton = "clickCreateGroupButton";

    public void setClickCreateGroupButton(Context context) {
        MobclickAgent.onEvent(context, clickCreateGroupButton);
    }

    /**
     * 创建群成功
     */
    public String createGroupSuccess = "createGroupSuccess";

    public void setCreateGroupSuccess(Context context) {
        MobclickAgent.onEvent(context, createGroupSuccess);
    }

    /**
     * 弹出不可创建群提示框
     */
    public String showCannotCreateGroupAlert = "showCannotCreateGroupAlert";

    /**
     * reason is stored under the key "reason" and sent as given.
     */
    public void setShowCannotCreateGroupAlert(Context context, String reason) {
        HashMap<String, String> map = new HashMap<>();
        map.put("reason", reason);
        MobclickAgent.onEvent(context, showCannotCreateGroupAlert, map);
    }

    /**
     * 查看群资料卡
     */
    public String checkGroupCard = "checkGroupCard";

    public void setCheckGroupCard(Context context) {
        MobclickAgent.onEvent(context, checkGroupCard);
    }

    /**
     * 点击群设置
     */
    public String clickGroupSettingButton = "clickGroupSettingButton";

    public void setClickGroupSettingButton(Context context) {
        MobclickAgent.onEvent(context, clickGroupSettingButton);
    }

    /**
     * 成功删除群成员
     */
    public String deleteGroupMemberSuccess = "deleteGroupMemberSuccess";

    public void setDeleteGroupMemberSuccess(Context context) {
        MobclickAgent.onEvent(context, deleteGroupMemberSuccess);
    }

    /**
     * 成功修改群名
     */
    public String changeGroupNameSuccess = "changeGroupNameSuccess";

    public void setChangeGroupNameSuccess(Context context) {
        MobclickAgent.onEvent(context, changeGroupNameSuccess);
    }

    /**
     * 个人页点击任务中心cell
     */
    public String clickTaskBoardCellInPersonalPage = "clickTaskBoardCellInPersonalPage";

    public void setClickTaskBoardCellInPersonalPage(Context context) {
        MobclickAgent.onEvent(context, clickTaskBoardCellInPersonalPage);
    }

    /**
     * 个人页点击报名cell
     */
    public String clickSigningUpCellInPersonalPage = "clickSigningUpCellInPersonalPage";

    public void setClickSigningUpCellInPersonalPage(Context context) {
        MobclickAgent.onEvent(context, clickSigningUpCellInPersonalPage);
    }

    /**
     * 个人页点击我的钻石cell
     */
    public String clickMyDiamondCellInPersonalPage = "clickMyDiamondCellInPersonalPage";

    public void setClickMyDiamondCellInPersonalPage(Context context) {
        MobclickAgent.onEvent(context, clickMyDiamondCellInPersonalPage);
    }

    /**
     * 个人页点击我的麦币cell
     */
    public String clickMyCoinCellInPersonalPage = "clickMyCoinCellInPersonalPage";

    public void setClickMyCoinCellInPersonalPage(Context context) {
        MobclickAgent.onEvent(context, clickMyCoinCellInPersonalPage);
    }

    /**
     * 个人页点击设置button
     */
    public String clickSettingButtonInPersonalPage = "clickSettingButtonInPersonalPage";

    public void setClickSettingButtonInPersonalPage(Context context) {
        MobclickAgent.onEvent(context, clickSettingButtonInPersonalPage);
    }

    /**
     * 个人页点击贡献榜cell
     */
    public String clickContributionBoardInPersonalPage = "clickContributionBoardInPersonalPage";

    public void setClickContributionBoardInPersonalPage(Context context) {
        MobclickAgent.onEvent(context, clickContributionBoardInPersonalPage);
    }

    /**
     * 个人页点击我的收益cell
     */
    public String clickMyRevenueCellInPersonalPage = "clickMyRevenueCellInPersonalPage";

    public void setClickMyRevenueCellInPersonalPage(Context context) {
        MobclickAgent.onEvent(context, clickMyRevenueCellInPersonalPage);
    }

    /**
     * 个人页点击关注列表cell
     */
    public String clickFollowingListInPersonalPage = "clickFollowingListInPersonalPage";

    public void setClickFollowingListInPersonalPage(Context context) {
        MobclickAgent.onEvent(context, clickFollowingListInPersonalPage);
    }

    /**
     * 个人页点击被关注列表cell
     */
    public String clickFollowedListInPersonalPage = "clickFollowedListInPersonalPage";

    public void setClickFollowedListInPersonalPage(Context context) {
        MobclickAgent.onEvent(context, clickFollowedListInPersonalPage);
    }

    /**
     * 个人页点击我的直播cell
     */
    public String clickMyStreamInPersonalPage = "clickMyStreamInPersonalPage";

    public void setClickMyStreamInPersonalPage(Context context) {
        MobclickAgent.onEvent(context, clickMyStreamInPersonalPage);
    }

    /**
     * 个人页点击邀请好友cell
     */
    public String clickInviteFriendsInPersonalPage = "clickInviteFriendsInPersonalPage";

    public void setClickInviteFriendsInPersonalPage(Context context) {
        MobclickAgent.onEvent(context, clickInviteFriendsInPersonalPage);
    }

    /**
     * 个人页上传相册图片成功
     */
    public String uploadPicSuccessInPersonalPage = "uploadPicSuccessInPersonalPage";

    public void setUploadPicSuccessInPersonalPage(Context context) {
        MobclickAgent.onEvent(context, uploadPicSuccessInPersonalPage);
    }

    /**
     * 任务中心点击去完成按钮
     */
    public String clickToDoTaskButtonInTaskBoard = "clickToDoTaskButtonInTaskBoard";

    /**
     * taskId is stored under the key "taskId", so reports can split clicks by task.
     */
    public void setClickToDoTaskButtonInTaskBoard(Context context, String taskId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("taskId", taskId);
        MobclickAgent.onEvent(context, clickToDoTaskButtonInTaskBoard, map);
    }

    /**
     * 任务中心领取经验成功
     */
    public String recieveExpSuccessInTaskBoard = "recieveExpSuccessInTaskBoard";

    /**
     * Sends the event first, then logs the same taskId through LogUtils.e.
     */
    public void setRecieveExpSuccessInTaskBoard(Context context, String taskId) {
        HashMap<String, String> map = new HashMap<>();
        map.put("taskId", taskId);
        MobclickAgent.onEvent(context, recieveExpSuccessInTaskBoard, map);
        LogUtils.e("任务中心领取经验成功，taskId = " + taskId);
    }

    /**
     * 直播间点击空凳子button
     */
    public String clickEmptyChairButtonInRoom = "clickEmptyChairButtonInRoom";

    /**
     * gameId is turned into a name before sending. For example, GAME_BLACK_JACK (2) records the
     * 21-point name, while an id of 3 records an empty string under "gameName".
     */
    public void setClickEmptyChairButtonInRoom(Context context, int gameId) {
        HashMap<String, String> map = new HashMap<>();
        String gameName = getGameName(gameId);
        map.put("gameName", gameName);
        MobclickAgent.onEvent(context, clickEmptyChairButtonInRoom, map);
    }

    /**
     * 直播间弹出游戏结果界面
     */
    public String showGameResultWindowInRoom = "showGameResultWindowInRoom";

    /**
     * Uses the same gameId-to-name step as setClickEmptyChairButtonInRoom, so unknown ids are also
     * recorded as an empty name.
     */
    public void setShowGameResultWindowInRoom(Context context, int gameId) {
        HashMap<String, String> map = new HashMap<>();
        String gameName = getGameName(gameId);
        map.put("gameName", gameName);
        MobclickAgent.onEvent(context, showGameResultWindowInRoom, map);
    }

    /**
     * 直播间点击礼物键盘button
     */
    public String clickGiftKeyBoardButtonInRoom = "clickGiftKeyBoardButtonInRoom";

    public void setClickGiftKeyBoardButtonInRoom(Context context) {
        MobclickAgent.onEvent(context, clickGiftKeyBoardButtonInRoom);
    }

    /**
     * 直播间点击赠送button
     */
    public String clickSendGiftButtonInRoom = "clickSendGiftButtonInRoom";

    public void setClickSendGiftButtonInRoom(Context context) {
        MobclickAgent.onEvent(context, clickSendGiftButtonInRoom);
    }

    /**
     * 直播间送礼成功
     */
    public String SendGiftSuccessInRoom = "SendGiftSuccessInRoom";

    /**
     * gifName is stored under the key "giftName", then logged after the event is sent.
     */
    public void setSendGiftSuccessInRoom(Context context, String gifName) {
        HashMap<String, String> map = new HashMap<>();
        map.put("giftName", gifName);
        MobclickAgent.onEvent(context, SendGiftSuccessInRoom, map);
        LogUtils.e("直播间送礼成功，giftName = " + gifName);
    }

    /**
     * 直播间点击消息button
     */
    public String clickMessageButtonInRoom = "clickMessageButtonInRoom";

    public void setClickMessageButtonInRoom(Context context) {
        MobclickAgent.onEvent(context, clickMessageButtonInRoom);
    }

    /**
     * 直播间点击用户头像
     */
    public String clickUserAvatarInRoom = "clickUserAvatarInRoom";

    public void setClickUserAvatarInRoom(Context context) {
        MobclickAgent.onEvent(context, clickUserAvatarInRoom);
    }

    /**
     * 直播间评论
     */
    public String clickCommnetInRoom = "clickCommnetInRoom";

    public void setClickCommnetInRoom(Context context) {
        MobclickAgent.onEvent(context, clickCommnetInRoom);
    }

    /**
     * 直播间点击发送红包button
     */
    public String clickRedEnvButtonInRoom = "clickRedEnvButtonInRoom";

    /**
     * Sends the event first, then writes a fixed log line; no parameters are attached.
     */
    public void setClickRedEnvButtonInRoom(Context context) {
        MobclickAgent.onEvent(context, clickRedEnvButtonInRoom);
        LogUtils.e("直播间点击发送红包按钮");
    }

    /**
     * 直播间发红包成功
     */
    public String sendRedEnvSuccess = "sendRedEnvSuccess";

    /**
     * type is recorded under the key "type" and then logged, in the same order as the other
     * logging methods.
     */
    public void setSendRedEnvSuccess(Context context, String type) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", type);
        MobclickAgent.onEvent(context, sendRedEnvSuccess, map);
        LogUtils.e("直播间发红包成功,TYPE = " + type);
    }

    /**
     * IM送礼成功
     */
    public String SendGiftSuccessInIM = "SendGiftSuccessInIM";

    public void setSendGiftSuccessInIM(Context context) {
        MobclickAgent.onEvent(context, SendGiftSuccessInIM);
    }

    /**
     * IM送敲敲礼物成功
     */
    public String SendKnockingGiftSuccessInIM = "SendKnockingGiftSuccessInIM";

    public void setSendKnockingGiftSuccessInIM(Context context) {
        MobclickAgent.onEvent(context, SendKnockingGiftSuccessInIM);
    }

    /**
     * IM发送文本
     */
    public String SendMsgSuccessInIM = "SendMsgSuccessInIM";

    /**
     * count is stored under the key "type", not under a count key, so reports must read it from
     * "type".
     */
    public void setSendMsgSuccessInIM(Context context, String count) {
        HashMap<String, String> map = new HashMap<>();
        map.put("type", count);
        MobclickAgent.onEvent(context, SendMsgSuccessInIM, map);
    }

    /**
     * 根据游戏id返回游戏名，未知id返回空串
     */
    private String getGameName(int gameId) {

        // Starting from an empty string lets any id with no matching case fall through the switch,
        // which has no default branch, and return "". For example, 3 and 0 both return "".
        String gameName = "";
        // Each case assigns a name and breaks, so exactly one name is chosen per recognised id.
        // GAME_OTHER (-1) gets its own name rather than the empty fallback.
        switch (gameId) {
            case GAME_OTHER:
                gameName = "其他";
                break;
            case GAME_DICE:
                gameName = "摇骰子";
                break;
            case GAME_BLACK_JACK:
                gameName = "21点";
                break;
            case GAME_TEXAS_HOLD:
                gameName = "德州扑克";
                break;
            case GAME_KTV:
                gameName = "KTV";
                break;
            case GAME_DRAW:
                gameName = "你画我猜";
                break;
            case GAME_BACCARAT:
                gameName = "百家乐";
                break;
        }
        return gameName;
    }

    /**
     * Each constant carries a string from "1" for HOME_PAGE_HOT_LIST to "8" for OTHER_CHANNEL,
     * rising by one in declaration order.
     */
    public enum EnterStreamRoomChannel {
        HOME_PAGE_HOT_LIST("1"),
        HOME_PAGE_NEW_LIST("2"),
        HOME_PAGE_FOLLOW_LIST("3"),
        OTHER_AVATAR_PAGE("4"),
        PRIVATE_LATTER("5"),
        THIRD_PARTY("6"),
        DISCOVER_PAGE_HOT_LIST("7"),
        OTHER_CHANNEL("8");

        /**
         * Stores the channel's string as given; the constants above are the only calls.
         */
        private EnterStreamRoomChannel(String type) {
            this.type = type;
        }

        private String type;

        public String getType() {
            return type;
        }

        /**
         * Enum constants are single shared instances, so a value set here changes what getType
         * returns for that constant everywhere in the process until it is set again.
         */
        public void setType(String type) {
            this.type = type;
        }
    }
}
