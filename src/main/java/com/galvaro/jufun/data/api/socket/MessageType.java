/*
 * Maps each socket message kind to the short string that identifies it in socket traffic. Each
 * constant stores its string in content. getContent gives that string for a constant.
 * contentValueOf goes the other way, scanning every constant for an exact match and falling back
 * to NONE. Adding a message kind only needs a new constant with a distinct string, and lookup
 * picks it up with no other change.
 */
package com.galvaro.jufun.data.api.socket;

import android.text.TextUtils;

import com.annimon.stream.Stream;

public enum MessageType {
    /**
     * Fallback returned by contentValueOf for null, empty or unrecognised content. It also carries
     * its own string, so that string resolves back to NONE.
     */
    NONE("what the fuck"),
    PUB_MESSAGE("pubmsg"),
    LEAVE_SEAT("leave"),
    ADD_SEAT("add"),
    BEGIN_ADD_SEAT("beginadd"),
    HOLD_MIC("hold"),
    DROP_MIC("drop"),
    STOP_LIVE("stop"),
    OWNER_STOP_LIVE("ownerstop"),
    LIKE("like"),
    GET_USERS("getusers"),
    /**
     * Short strings such as this one are matched whole, never as prefixes, so "p" does not match
     * "pubmsg".
     */
    PING("p"),
    STATE("s"),
    PROPS("props"),
    HALF_PROPS("halfprops"),
    ENTER_ROOM("enterr"),
    QUIT_ROOM("quitr"),
    CHAT("chat"),
    CHAT_UNREAD("chatunread"),
    CHAT_READ("chatread"),
    KICK_SEAT("kick"),
    KICK_OUT("kickout"),
    KICK_OUT_PROMPT("kickoutprompt"),
    ENTER_GAME("entergame"),
    BEGIN_RAISE("beginraise"),
    QUIT_GAME("quitgame"),
    BET("bet"),
    BET_RESULT("getbetresult"),
    COIN_DES("coindesc"),
    DISABLE_PUB_MESSAGE("disablepubmsg"),
    USER_ENTER_ROOM("uenterr"),
    USER_FOLLOW_ANCHOR("followmsg"),
    BANKER("banker"),
    ENABLE_PUB_MESSAGE("enablepubmsg"),
    DISABLE_PUBMSG_PROMPT("disablepubmsgprompt"),
    BETTING("betting"),
    UNBETTING("unbetting"),
    QUERY_COUNT("queryaccount"),
    GET_HIS_BET_RESULT("gethisbetresult"),
    BEGIN_DEAL("begindeal"),
    GAME_CALL("call"),
    GAME_TURN("turn"),
    USER_BLACK_JACK_SUSPEND("suspend"),
    USER_BLACK_JACK_DOUBLE("double"),
    USER_BLACK_JACK_AUTOCARD("autocard"),
    CLOSE_LIVE("close"),
    OP_PUB_MESSAGE("oppubmsg"),
    ANDROID_UPGRADE("androidUpgrade"),


    ADD_ASSIST("addassist"),
    REMOVE_ASSIST("rmassist"),
    SERVER_ALERT("alert"),
    USER_FREEZE("freeze"),
    USER_SEALED("sealed"),
    ADD_PERMASSIST("addpermassist"),
    REMOVE_PERMASSIST("rmpermassist"),
    LIST_PERMASSIST("lspermassist"),
    SEND_REDENV("sendredenv"),
    SNATCH_REDENV("snatchredenv"),
    LIST_REDENV("listredenv"),
    DANMAKU("danmaku"),
    RED_ENV_EXPIRED("redenvexpired"),
    USER_LEVEL_UPGRADE("upgrade"),
    CHAT_STATUS("chatstatus"),
    RAISE("raise"),
    FIRST_CHAT_UNREAD("firstchatunread"),

    //游戏操作
    CHECK("check"),
    FOLD("fold"),
    ALL_IN("allin"),
    AUTO_FOLD("autofold"),
    AUTO_PUB_CARD("autopubcard"),

    PUSH_AT_PUB_MSG("pushatpubmsg"),
    GET_FRIENDS("getfriends"),
    AT_PUB_MSG("atpubmsg"),
    DUUDLE("duudle"),
    DUUDLE_FINISHED("duudlefinished"),
    DUUDLE_IMAGE("duudleimage"),
    GET_RESULT("getresult"),

    RESET_TIME("resettime"),

    TOPENTERR("topenterr"),
    TOP_WINNER_ENTERR("topwinnerenterr"),

    CLUE("clue"),
    PROPSEND("propsend"),
    EXCERPT("ex"),
    CHANGE_PUSH_VIDEO("changePushVideo"),
    CHANGE_PULL_VIDEO("changePullVideo"),
    CHANGE_PUSH_URL_SUSS("rpushas"),
    PHONE("phone"),
    TOPHUP("tophup"),
    RASOUND_SWITCH("rasoundswitch"),
    SWITCH_ASSIST_SOUND("switchAssistSound"),
    ASSIST_MATERIAL("assistmaterial"),
    OPEN_BOX("openbox"),
    RANK_RISE_NOTICE("rankrisenotice"),
    GROUP_INVITE_NOTIFY("groupinvitenotify"),
    GROUP_CHAT("groupchat"),
    GROUP_CHAT_SENT("groupchatsent"),
    LIVE_ALERT("liveAlert"),
    LIVE_STORY("liveStory"),
    GROUP_CHAT_READ("groupchatread"),
    NEW_LIKE("newlike"),
    GOLD("gold"),
    OTHER_UP_GRADE("otherupgrade"),

    SET_PUBMSG_GRADE("setPubmsgGrade"),
    KICK_PROMPT("kickprompt"),
    LIVE_STORY_ATTITUDE("liveStoryAttitude"),
    HUNDRED_BULL_ENTER_GAME("hundredBeefEnterGame"),
    HUNDRED_BULL_POUR_IN("bet12"),
    UPLOAD_USER_BET_INFO("hunderedBeefBet"),            //上传用户的下注信息
    HUNDRED_BULL_START_GAME("hundredBeefGameStart"),
    HUNDRED_BULL_BANKER_UP("hundredBeefBank"),          //上庄
    HUNDRED_BULL_BANKER_DOWN("hundredBeefUnbank"),        //下庄
    HUNDRED_BULL_HAVE_NEW_BANKER("bankToList"),       //有人上庄
    HUNDRED_BULL_HAVE_DOWN_BANKER("unbankFromList"),     //有人下庄
    HUNDRED_UP_BANER("upbanker"),                    //上庄得到的通知
    HUNDRED_BULL_DEAL_POKER("hundredBeefDeal"),
    HUNDRED_BANKER_KICK_OUT("kickoutbank"),
    BROADCAST("broadcast"),
    LIVE_OWNER_BACK("ownerback"),
    LIVE_VIP_ENTER("vipEnterr"),
    TRUMPET("trumpet"),

    //13水游戏
    FIGHTDOUBLE("twoBeefDouble"),
    FIGHTDEFEAT("twoBeefBeaten"),
    CREATEFIGHTROOM("game13entergame"),
    FIGHTSETTING("game13setting"),
    FIGHTSEARCHUSER("game13searchuser"),
    FIGHTREADY("twoBeefReady"),
    FIGHTCARD("twoBeefCard"),
    FIGHT_INVITER("game13inviteuser"),//邀请别人的消息。
    FIGHT_INVITEE("game13beinvited"),
    FIGHT_ACCOUNT("twoBeefAccount"),

    FIGHT_INVITE_HANDLER("game13invitehandler"),
    FIGHT_CLOSE("game13close"),
    LUCKY_FRUIT_BIG_PRICE("luckyFruitBigPrize"),
    //水果机
    LUCK_FRUIT_ENTER_GAME("luckyFruitEnterGame");

    /**
     * The identifying string for this kind. Matching against it is exact and case-sensitive. If
     * two constants ever shared a string, lookup would always return the one declared first.
     */
    private String content;

    /**
     * Enum constructors run once per constant when the class loads, so content is set before any
     * lookup can read it.
     */
    MessageType(String content) {
        this.content = content;
    }

    /**
     * @param content 消息内容
     * @return 根据消息内容判断对应的消息类型
     */
    public static MessageType contentValueOf(String content) {
        // Null or empty input returns NONE without scanning. Otherwise values() is walked in
        // declaration order and the first exact match wins. For example, "kick" gives KICK_SEAT,
        // while "Kick" matches nothing and gives NONE. Each call copies values() and scans
        // linearly, so the cost grows with the number of constants.
        return !TextUtils.isEmpty(content) ? Stream.of(values())
                .filter(value -> value.content.equals(content))
                .findFirst()
                .orElseGet(() -> NONE) : NONE;
    }

    /**
     * Inverse of contentValueOf: passing this result back into it returns the same constant as
     * long as all strings stay distinct.
     */
    public String getContent() {
        return content;
    }
}
