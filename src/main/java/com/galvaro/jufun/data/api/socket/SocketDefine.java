/*
 * Gathers string constants for use as keys, all held as public static final fields of the nested
 * Key class, plus the OtherDiceBetType enum of seven constants. Nothing here holds state or runs
 * code, so no call order applies. Several Key fields carry the same string under different names,
 * so code that reads or writes through one of them reaches the same entry as the others. Each
 * field is a compile-time constant, so Java copies its value into every class that uses it, and
 * changing a value only takes effect in classes that are recompiled.
 */
package com.galvaro.jufun.data.api.socket;

public class SocketDefine {

    /**
     * Only static final String fields live here, so the class works as a namespace and never needs
     * an instance. String.equals is case-sensitive, so a key that differs from a received name
     * only by case will not match it.
     */
    public static class Key {
        /**
         * VERSION and VERSION_CODE are distinct strings, so each names its own entry and one
         * cannot stand in for the other.
         */
        public static final String VERSION = "version";
        public static final String VERSION_CODE = "version_code";
        public static final String GPS_ID = "gps_id";
        public static final String FS = "fs";
        public static final String BOX_TYPE = "boxtype";
        public static final String REDENV_GRADE = "redenvGrade";
        /**
         * TYPE is the single letter "t", while POINT_TYPT further down is the full word "type", so
         * the two address different entries.
         */
        public static final String TYPE = "t";
        public static final String POINT = "point";
        public static final String STATUS = "status";
        public static final String ALL_NUM = "all_num";
        public static final String EXPBUFF = "expbuff";
        public static final String EXPTIMES = "exptimes";
        public static final String SUBTITLE = "subTitle";
        public static final String VALUE = "value";
        public static final String KEY = "key";
        public static final String ICON = "icon";
        public static final String ID = "id";
        public static final String IDS = "ids";
        public static final String CID = "cid";
        public static final String NICK = "nick";
        public static final String SMALL_ICON = "smallIcon";
        public static final String BIG_ICON = "bigIcon";
        public static final String NICK_NAME = "nickName";
        public static final String NUM = "num";
        public static final String GEFFECT = "geffect";
        /**
         * PROPSCORE holds "propscroe" and PROP_SCORE below holds "propscore". Because the letters
         * are in a different order, they are two separate keys and are not interchangeable.
         */
        public static final String PROPSCORE = "propscroe";
        public static final String MINIURL = "miniUrl";
        public static final String BIG_URL = "bigUrl";
        public static final String CODE = "code";
        public static final String MSG = "msg";
        public static final String DATA = "data";
        public static final String LIST = "list";
        public static final String PAGE = "page";
        public static final String PAGE_SIZE = "pageSize";
        public static final String USER_IDS = "userIds";
        public static final String SN = "sn";
        public static final String USE_AVATAR = "useavatar";
        public static final String AVATAR = "avatar";
        public static final String USE_NAME = "usename";
        public static final String BONUS = "bonus";
        public static final String BIG_PICTURE = "bigPicture";
        public static final String SUB_IMAGE_URL = "subImageURL";
        public static final String IMGURL = "imgurl";
        public static final String PIC = "pic";
        public static final String SPHOTO = "sphoto";
        public static final String ANIMATEURL = "animateUrl";
        public static final String PROP_BANK_NOTE = "propbanknote";
        public static final String PROP_SCORE = "propscore";
        public static final String COINS = "coins";
        public static final String USERS = "users";
        public static final String USER_ID = "userId";
        public static final String U_ID = "uid";
        /**
         * CONTENT, CHAT and POINT_COLOR all equal "c", so in any one map they refer to the same
         * slot, and putting a value under one replaces what was stored under the others.
         * CONTENT_MSG is the longer "content" and is a separate entry.
         */
        public static final String CONTENT = "c";
        public static final String CONTENT_MSG = "content";
        public static final String GAME_STATUS = "gstatus";
        public static final String HUNDRED_BULL_BOUT = "bout";
        public static final String BULL_DETAIL = "bull_detail";
        public static final String PHASE = "phase";
        public static final String OWNER_AVATAR = "ownerAvatar";
        public static final String STAY = "stay";
        /**
         * CTIME and C_TIME are both "ctime", so either name reaches the same entry. They cannot
         * both label cases of one switch on strings, since Java rejects duplicate case labels.
         */
        public static final String CTIME = "ctime";
        public static final String C_TIME = "ctime";
        public static final String SEQ = "seq";
        public static final String HALFWAY = "halfway";
        public static final String CHATS = "chats";
        public static final String SNC = "snc";
        public static final String RLIST = "rlist";
        public static final String REDENV_ID = "redenvid";
        public static final String COLOR = "color";
        public static final String FIRST = "first";
        public static final String SUSPEND = "suspend";
        public static final String LIVE_AVATAR_URL = "liveavatarurl";
        public static final String DEAD = "dead";
        public static final String COIN = "coin";
        public static final String NOALERT = "noalert";
        public static final String DELETE_ID = "deleteid";
        public static final String USER_COINS = "user_coins";
        public static final String PRIVATE_LIVE_KEY = "private_live_key";
        public static final String PRIVATE_LIVE_PASSWORD = "room_password";
        public static final String ROOM_PATH = "room_path";
        public static final String COIN_DESC = "coin_desc";
        public static final String KEY_DESC = "key_desc";
        public static final String DESC_LIST = "desc_list";
        public static final String DIAMOND = "diamond";
        public static final String DETAIL = "detail";
        public static final String DETAIL_DESC = "detail_desc";
        public static final String GIFT_PROPS = "gift_props";
        public static final String FIRST_COINSNOTENOUGH = "firstCoinsNotEnough";
        public static final String PROMPT = "prompt";
        public static final String PACKAGEURL = "packageUrl";
        public static final String PACKAGEFACEURL = "packageFaceUrl";
        public static final String PACKAGEKEYBOARDURL = "packageKeyboardUrl";
        public static final String CHAT = "c";
        public static final String FACEPACKAGEINFO = "facePackageInfo";
        public static final String FACE_PACKAGE_ID = "facePackageId";
        public static final String ADD_COINS = "add_coins";
        public static final String FACEINFO = "faceInfo";
        public static final String FACENAME = "faceName";
        public static final String FACEPACKAGETYPE = "facePackageType";
        public static final String ADDED_COIN_NUM = "added_coin_num";
        public static final String BET_INFOS = "betinfos";
        public static final String TAB_HEIGHT = "tabH";
        public static final String TITLE = "title";
        public static final String MULS = "muls";
        public static final String SECONDS = "seconds";
        public static final String CHAT_TYPE = "chattype";
        public static final String LAST_SECOND = "lastSecond";
        public static final String SOUND = "sound";
        public static final String SEAT_LIST = "sl";
        public static final String ATTITUDE = "attitude";
        public static final String VIP = "vip";
        public static final String LEVEL = "level";
        public static final String COUNT = "count";
        public static final String GRADE = "grade";
        public static final String IN_ROOM = "ir";
        public static final String FRIEND_STATE = "ul";
        public static final String ROOM_ID = "rid";
        public static final String ROOM_OWNER_ID = "owner_id";
        public static final String ROOM_OWNER_NICK = "owner_nick";
        public static final String ROOM_OWNER_AVATAR = "owner_avatar";
        public static final String ROOM_COVER = "room_cover";
        public static final String ROOM_DESC = "room_desc";
        public static final String ROOM_DESC_FULL = "room_description";
        public static final String ROOM = "room";
        public static final String ALL_ROOM_USER_NUM = "hisuc";
        public static final String IS_OWNER = "isOwner";
        public static final String IS_PUBLISHER = "isPublisher";
        public static final String IS_ASSIST = "is_assist";
        public static final String IS_PERM_ASSIST = "is_perm_assist";
        public static final String PERMASSIST_MAP = "map";
        public static final String GAME_COIN = "game_coin";
        public static final String DIAN_SHU = "ds";
        public static final String PLAYER_USER_ID = "player_uid";
        public static final String ROOM_TYPE = "roomType";
        /**
         * GAME_ID and GID both equal "gid", the same pattern of two names for one value as CTIME
         * and C_TIME.
         */
        public static final String GAME_ID = "gid";
        public static final String GID = "gid";
        public static final String GAME_COIN_CHANGED = "game_coin_changed";
        public static final String PLAYER_COIN_LOWER = "player_coin_lower";
        public static final String DP = "dp";
        public static final String POKER_TABLE_INFO_LIST = "pokerTableList";
        public static final String RAISE_MUL = "raiseMul";
        public static final String BASE_BANKER_MUL = "baseBankerMul";
        public static final String BANKER_MUL = "bankerMul";
        public static final String CHIP_INFO_LIST = "chipList";
        public static final String HAS_PASSWORD = "hasPassword";
        public static final String COPY_WRITER = "copyWriter";
        public static final String BANK_INFO_LIST = "bankToList";
        public static final String LUCK = "luck";
        public static final String SHUTTLE = "r";
        public static final String BET_UPPER = "bet_upper";
        public static final String BET_LOWER = "bet_lower";
        /**
         * SOUND_LINK and SOUNDLINK differ in separator and case ("sound_link" versus "soundLink"),
         * so they are two separate keys, not aliases.
         */
        public static final String SOUND_LINK = "sound_link";
        public static final String SOUNDLINK = "soundLink";
        public static final String POT = "pot";
        public static final String SYSTEM_TIME = "system_time";
        public static final String PIPE_INFO = "pipe_info";
        public static final String FIRST_PIPE = "first_pipe";
        /**
         * ROOM_USERS repeats the "users" value of USERS, so both names resolve to one entry.
         */
        public static final String ROOM_USERS = "users";
        public static final String ROOM_USERS_COUNT = "uc";
        public static final String BLUE_DIAMOND = "blueDiamond";
        public static final String OWNER_BLUE_DIAMOND_NUM = "owner_blue_diamond_num";
        public static final String BLUE_DIAMOND_NUM = "blue_diamond_num";
        public static final String DIAMOND_NUM = "diamond_num";
        public static final String PROPS_DIAMOND_NUM = "props_diamond_num";
        public static final String PROPS_NAME = "props_name";
        public static final String FLY_COUNT_DOWN = "fly_count_down";
        public static final String OWNER_GAME_COIN_NUM = "owner_game_coin_num";
        public static final String OWNER_DESC = "owner_desc";
        public static final String BET_COINS = "bet_coins";
        public static final String PAIR_COINS = "pair_coins";
        public static final String FLY_INFO = "fly_info";
        public static final String CARD_INFO = "cardinfo";
        public static final String CARD_LIST = "card_list";
        public static final String COUNT_DOWN = "count_down";
        public static final String CIRCULAR_TYPE = "circular_type";
        public static final String CIRCULAR_GIF = "circular_gif";
        public static final String CIRCULAR_ICON = "circular_icon";
        public static final String CIRCULAR_COUNT = "circular_count"; //多少个
        // 开始端和结束端
        public static final String START_POS = "b";
        /**
         * START_POS and END_POS are single letters. No other Key field uses "b" or "e", so as
         * written they do not clash the way "c", "d" and "x" do.
         */
        public static final String END_POS = "e";
        public static final String STYPE = "stype";
        public static final String STORY_ID = "story_id";
        public static final String NEW_CARD = "new_card";
        public static final String PUB_CARD_LIST = "pub_card_list";
        public static final String BASIC_CARD_LIST = "basic_card_list";
        public static final String GIFT_BIG_PHOTO = "bphoto";
        public static final String CONTINUOUS = "continuous";
        /**
         * CREATE_TIME is snake case ("create_time"), while CREATETIME and UPDATE_TIME are camel
         * case, so the two creation keys are separate entries.
         */
        public static final String CREATE_TIME = "create_time";
        public static final String CREATETIME = "createTime";
        public static final String UPDATE_TIME = "updateTime";
        public static final String IMAGE_WIDTH = "pwidth";  // 宽度
        public static final String IMAGE_HEIGHT = "pheight"; // 高度
        public static final String POS_INDEX = "posIndex";          //坐下的位置
        public static final String DESC = "desc";
        public static final String SITE_FEES = "site_fees";
        public static final String TIME_STAMP = "ts";
        public static final String HOUR = "hour";
        public static final String TEXAS_DEALER = "texas_dealer";
        public static final String TEXAS_OPERATION = "texas_operation";
        public static final String CARD_TYPE = "card_type";
        public static final String PUSH_KEY = "k";
        public static final String DISCOVER_ROOM = "discover_room";
        public static final String GROUN_ID = "groupId";
        public static final String COUNT_NUM = "countNum";
        /**
         * SHUANG_SHU through BAO_ZI use short codes. DAN_SHU and D both equal "d", and DA ("da")
         * differs from D by only one letter, so matching has to be exact. These names overlap the
         * OtherDiceBetType constants, but the enum's name() returns the constant name, for example
         * "DAN_SHU", not "d".
         */
        public static final String SHUANG_SHU = "s";
        public static final String DAN_SHU = "d";
        public static final String D = "d";
        public static final String DA = "da";
        public static final String XIAO = "x";
        public static final String ZONGHE = "zh";
        public static final String BAO_ZI = "bz";
        public static final String SPCW_LIST = "spcwList";
        // 拉取房间用户列表
        public static final String USER_LIST = "user_list";
        public static final String TOTAL_COINS = "total_coins";
        public static final String ROUND_COINS = "round_coins";
        public static final String FROM_ID = "from_id";
        public static final String TO_ID = "to_id";
        public static final String FROM_NICK = "from_nick";
        public static final String TO_NICK = "to_nick";
        public static final String TEXT = "text";
        public static final String DURATION = "duration";
        public static final String DURATION_IN_SECOND = "duration_in_second";
        public static final String SIZE = "size";
        public static final String CHAT_ID = "chatid";
        public static final String EXCERPT_TYPE = "bt";
        public static final String EXCERPT_SEND_TYPE = "p";
        public static final String NET = "net";
        public static final String SINGLE = "single";
        public static final String IMAGE = "image";
        public static final String AUDIO = "audio";
        public static final String AUDIO_SECOND = "vsecond";
        public static final String LOCAL_ID = "local_id";
        public static final String BET_INFO = "betinfo";
        public static final String GAME_COIN_INVESTED = "game_coin_invested";
        public static final String CURRENT_COUNT = "currentCount";
        public static final String PLIST = "plist";
        public static final String GROUP_NAME = "groupname";
        public static final String GROUP_AVATAR = "groupavatar";
        public static final String GROUP_MEMBER_COUNT = "groupmembercount";
        public static final String FANS_COUNT = "fans_count";
        public static final String LIKE_NUM = "like_num";
        /**
         * LIKE_COUNT is the one-letter "n" and LIKE_NUM is "like_num", so they are separate
         * entries despite their similar names.
         */
        public static final String LIKE_COUNT = "n";
        public static final String PARTICIPATE = "participate";
        /**
         * DESCRIPTION equals DESC ("desc"), so the two names reach one entry. ROOM_DESC and
         * ROOM_DESC_FULL above are different strings from both.
         */
        public static final String DESCRIPTION = "desc";
        public static final String AUTHOR = "author";
        public static final String UGRADE = "ugrade";
        public static final String UNREAD = "unread";
        public static final String SCORE = "score";
        public static final String DELAY = "delay";
        public static final String HOLD_MIC_USER = "mph";
        public static final String ROUNDOFF = "round_off";
        public static final String OWNER_ROUND_OFF_CONIS = "owner_round_off_conis";
        public static final String OWNER_GIFT_COINS = "owner_gift_coins";
        public static final String USER_GIFT_COINS = "user_gift_coins";
        public static final String ROOM_TOP_HANDSEL = "room_top_handsel";
        /**
         * BLACK_JACK_NORMAL_BET, FLAPPY_BIRD_NORMAL_BET and BAIJIALE_NORMAL_BET all hold "normal",
         * so the string alone does not identify which of the three names produced it.
         */
        public static final String BLACK_JACK_NORMAL_BET = "normal"; // 二十一点普通下注
        /**
         * BLACK_JACK_LUCKY_BET repeats the value of LUCK, so a lookup by "luck" serves both names.
         */
        public static final String BLACK_JACK_LUCKY_BET = "luck";
        public static final String BLACK_JACK = "blackjack"; // 二十一点
        public static final String BUST = "bust";//爆牌
        public static final String RESURRECTION_CARD = "resurrection_card";//复活牌
        public static final String SPECIAL = "special";
        public static final String FINISH_NEED_COUNT = "finishNeedCount";
        public static final String GAME_TIME_OUT_START = "gameTimeOutStart";
        public static final String FLAPPY_BIRD_NORMAL_BET = "normal"; // 天天飞
        public static final String BIRD_SPEED = "bird_speed"; // 设置速度
        public static final String BIRD_RESULT_DETAIL = "bird_detail"; // 下注详情
        public static final String NEW_PULL_URL = "rnpulla";
        public static final String NEW_PUSH_URL = "rnpusha";
        public static final String DIGIT = "digit";
        public static final String MUL = "mul";
        public static final String BIG_HOT = "bighot";
        public static final String BAIJIALE_NORMAL_BET = "normal"; // 百家乐普通下注
        /**
         * BAIJIALE_PAIR_BET ("pair") is distinct from PAIR_COINS ("pair_coins"). Only exact
         * equality counts; a shared prefix does not.
         */
        public static final String BAIJIALE_PAIR_BET = "pair"; // 百家乐双牌下注
        public static final String BACCARAT_DETAIL = "baccarat_detail";
        public static final String DUUDLE_TIME = "duudle_time"; // countdown duudle time
        public static final String DUUDLE_SUBJECT = "duudle_subject"; // countdown duudle subject for geek
        /**
         * POINT_TYPT through POINT_COLOR are short strings: "type" and four single letters.
         * POINT_COLOR shares "c" with CONTENT and CHAT, and POINT_X shares "x" with XIAO, so each
         * pair lands on one entry in the same map.
         */
        public static final String POINT_TYPT = "type";//画笔类型
        public static final String POINT_X = "x";//坐标点x
        public static final String POINT_Y = "y";//坐标点y
        public static final String POINT_WIDTH = "w";//画笔宽度
        public static final String POINT_COLOR = "c";//画笔颜色
        public static final String BIG_PICTURE_ONLY_NAME = "bigPictureOnlyName";
        public static final String BUY_TYPE = "buyType";
        public static final String TANABATA = "tanabata";
        public static final String SUBLIMATE = "subanimate";
        public static final String SANIMATE = "sanimate";
        public static final String PROPS_ID = "props";
        public static final String PRICE = "price";
        public static final String NAME = "name";

        public static final String LOGO_URL = "logoUrl";
        public static final String BIG_LOGO_URL = "bigLogoUrl";
        public static final String LINK_URL = "linkurl";

        public static final String THEME_ID = "themeId";
        public static final String THEME_NAME = "themeName";
        public static final String THEME_IMAGE_URL = "themeImageUrl";

        public static final String USER_AVATAR = "userAvatar";

        /**
         * PID is "pId" with a capital I, so it matches neither "pid" nor the "id" held by ID.
         */
        public static final String PID = "pId";// 任务id
        public static final String TASK_ID = "taskId";
        public static final String TASK_NAME = "taskName";// 任务名称
        public static final String TASK_TYPE = "taskType";// 任务类型
        public static final String FROZEN_HOUR = "frozenHour";// 冻结时间

        public static final String LIVE_GRADE = "liveGrade"; //  主播等级

        public static final String TAB_INTERVAL_MS_LIST = "tabIntervalMsList";//播放时间间隔

        /**
         * The redeem_ fields have lower-case names but camel-case or plain-word values:
         * redeem_coin is "coinNum", redeem_diamond is "diamondNum" and redeem_pic is "picUrl". The
         * field name is therefore not the key text.
         */
        public static final String redeem_coin = "coinNum";
        /**
         * redeem_content shares "content" with CONTENT_MSG, and redeem_title below shares "title"
         * with TITLE, so each pair reaches one entry.
         */
        public static final String redeem_content = "content";
        public static final String redeem_diamond = "diamondNum";
        public static final String redeem_pic = "picUrl";
        public static final String redeem_title = "title";
    }


    /**
     * ordinal() and values() follow this declaration order, so inserting or reordering constants
     * changes the ordinals of those after them. The names only partly mirror Key: the enum spells
     * BAOZI where Key has BAO_ZI, so valueOf("BAO_ZI") throws IllegalArgumentException, and ZERO
     * and ZEROODD have no Key counterpart.
     */
    public enum OtherDiceBetType {
        DAN_SHU, SHUANG_SHU, DA, XIAO, BAOZI, ZERO, ZEROODD
    }

}
