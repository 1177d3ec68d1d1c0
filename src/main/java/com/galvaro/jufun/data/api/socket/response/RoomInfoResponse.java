/*
 * Holds one room snapshot received over the socket. Gson fills the fields from JSON, with
 * @SerializedName mapping short wire keys such as "uc", "gstatus" and "sl" onto readable field
 * names, and the rest of the app reads them back through getters. Nearly every accessor passes its
 * field straight through; getGameStatus is the one that converts, turning the stored int into a
 * GameStatus on each call. The nested types describe parts of the payload: each PokerTableInfo
 * holds a list of TableChipInfo chips, and CmsRechargeInfo backs firstRecharge. Primitive fields
 * read 0 when their key is missing, while the boxed Integer fields read null.
 */
package com.galvaro.jufun.data.api.socket.response;

import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.EnterGameHundredResponse;
import com.galvaro.jufun.data.api.response.EnterGameLuckFruitResponse;
import com.galvaro.jufun.game.GameStatus;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RoomInfoResponse extends SocketBaseResponse {

    private static final long serialVersionUID = 8622989473802618590L;
    private int bout;    // 游戏进行的次数
    @SerializedName("pot")
    protected int pot;  // 庄的奖池余额
    @SerializedName("d")
    protected int d;
    @SerializedName("userIds")
    protected List<Integer> userIds;                                   // 用户id列表
    @SerializedName("users")
    protected Map<String, RoomInfoUserData> users;
    /**
     * Gson builds this class through its implicit no-argument constructor, so this initializer
     * runs before parsing. A response without "expbuff" therefore leaves the value at 1, while an
     * explicit value, including 0, replaces it.
     */
    @SerializedName("expbuff")
    protected int expbuff = 1;                                           // 默认为1
    /**
     * roomUserCount and the other boxed Integer fields (allRoomUserNum, isAssist, isPermAssist,
     * likeNum, themeId) stay null when the key is missing or sent as JSON null. A caller that
     * assigns a getter result to an int auto-unboxes it and throws NullPointerException in that
     * case, so such callers must check for null first.
     */
    @SerializedName("uc")
    protected Integer roomUserCount;
    @SerializedName("owner_desc")
    protected String ownerDesc;                              // 房主的视频用于显示文字
    @SerializedName("room_desc")
    protected String roomDesc;                              // 房主的公告信息
    @SerializedName("rid")
    protected String roomId;
    @SerializedName("owner_id")
    protected int roomOwnerId;
    @SerializedName("owner_nick")
    protected String roomOwnerNick;
    @SerializedName("owner_avatar")
    protected String roomOwnerAvatar;
    @SerializedName("hisuc")
    protected Integer allRoomUserNum;                        // 通过integer可以传递null值进来
    @SerializedName("owner_blue_diamond_num")
    protected int ownerBlueDiamondNum;                       // 房主蓝钻数量
    /**
     * Holds the raw wire code. getGameStatus maps it to a GameStatus on every read, while
     * setGameStatus takes the raw int, not the enum.
     */
    @SerializedName("gstatus")
    protected int gameStatus;
    /**
     * Gson reads and writes fields by reflection and ignores accessors. Renaming getBankerAccount
     * or setBankerAccount therefore leaves parsing unchanged, but renaming this field changes the
     * JSON key it is matched against.
     */
    private long banker_account;   // 庄家游服账号
    private long player_account;   // 玩家游服账号
    @SerializedName("gid")
    protected int gameId;
    /**
     * Each JSON property name becomes a String key, and each value is built as a
     * BlackJackCardInfo.
     */
    @SerializedName("cardinfo")
    protected Map<String, BlackJackCardInfo> cardInfoMap;
    /**
     * Because the value type is Object, Gson builds generic values here. Numbers become Double, so
     * a JSON 3 arrives as 3.0; nested objects become maps and arrays become lists. Callers must
     * check the runtime type before casting.
     */
    @SerializedName("betinfos")
    protected Map<String, Object> betInfoMap;                //百人场等下注次数
    @SerializedName("mph")
    protected String holdMicUser;
    @SerializedName("user_list")
    protected String userList;
    /**
     * The getter returns this same list reference, not a copy, so a caller that edits the returned
     * list changes this response's state.
     */
    @SerializedName("sl")
    protected List<SeatUser> seatUserList;
    @SerializedName("is_assist")
    protected Integer isAssist;                           // 是否视讯助理
    @SerializedName("is_perm_assist")
    protected Integer isPermAssist;                       // 是否是永久的视讯助理
    @SerializedName("like_num")
    protected Integer likeNum;
    @SerializedName("image")
    protected String drawGuessImageUrl;                        // 你画我猜的视频封面
    @SerializedName("duudle_time")
    protected long duudleTime;                                                   // 你画我猜的答题倒计时
    @SerializedName("bet_lower")
    protected int betLower;                                    // 押注下限
    @SerializedName("bet_upper")
    protected int betUpper;                                    // 押注上限
    @SerializedName("player_coin_lower")
    protected int playerCoinLower;  // 进入游戏最少点数要求
    @SerializedName("isHasMan")
    protected int isHasMan;                                    // 非主播是否在场检查
    private int videoScreeSetting;
    @SerializedName("isNoneman")
    protected int isNoneman;                                 // 非主播不在场
    @SerializedName("exptimes")
    protected int exptimes;
    @SerializedName("themeId")
    protected Integer themeId;
    /**
     * setUserChipDefaultParam takes an int and widens it into this long. The max and min chip ids
     * are read back through getUseParamMaxChipId and getUserParamMinChipId, whose names differ
     * from the fields.
     */
    private long userChipDefaultParam;    // 进入房间之后默认选中的筹码参数
    private int userParamMaxChipId;       // 进入房间之后,默认可以点击选择的最大的筹码大小 ,小于这个参数的筹码都可以点击
    private int userParamMinChipId;       // 进入房间之后,默认可以点击选择的最小的筹码值 , 大于该参数的筹码都可以点击
    private ArrayList<Integer> multi;
    private int dealStatus;     // 百人场判断是否要发牌 0还未开始决赛 2决赛 3结算 4结算结束了
    /**
     * Because the field is a primitive int, a response without "isFollow" gives 0, which is
     * neither of the two documented values 1 and 2. Callers should not treat "not 1" as meaning 2.
     */
    @SerializedName("isFollow")
    public int isFollow;    //是否关注主播 1是，2否
    /**
     * fruitList and gridList share an element type but are separate lists, each filled from its
     * own key. Neither has a setter, so outside Gson they change only through the list their
     * getter returns.
     */
    private ArrayList<EnterGameLuckFruitResponse.GridItem> fruitList;                    //水果摇摇乐，包含水果信息
    private ArrayList<EnterGameLuckFruitResponse.GridItem> gridList;                    //水果摇摇乐，包含水果信息
    @SerializedName("rnpusha")
    protected String newLivePushUrl;   // 新直播推流地址
    @SerializedName("rnpulla")
    protected String newLivePullUrl;   // 新直播拉流地址
    @SerializedName("chipList")
    protected List<EnterGameHundredResponse.ChipListBean> chipInfoList;                      // 百人场 筹码继承图上选择的数据
    @SerializedName("pokerTableList")
    protected List<PokerTableInfo> pokerTableInfoList;  // 百人场 牌桌信息引 ,包含了该牌桌上有的筹码
    @SerializedName("bankToList")
    protected List<EnterGameHundredResponse.BankToListBean> bankerInfoList;                     // 百人场 上庄列表
    @SerializedName("owner_game_coin_num")
    protected long ownerGameCoinNum;          // 主播的点数信息
    /**
     * This field is public and is also exposed by getFirstRecharge. It is null when the response
     * carries no "firstRecharge" object.
     */
    @SerializedName("firstRecharge")
    public CmsRechargeInfo firstRecharge;
    @SerializedName("gameTimeOutStart")
    protected int gameTimeOutStart;

    public long getOwnerGameCoinNum() {
        return ownerGameCoinNum;
    }

    public void setOwnerGameCoinNum(long ownerGameCoinNum) {
        this.ownerGameCoinNum = ownerGameCoinNum;
    }

    public Integer getThemeId() {
        return themeId;
    }

    public int getExptimes() {
        return exptimes;
    }

    public void setExptimes(int exptimes) {
        this.exptimes = exptimes;
    }

    public int getIsNoneman() {
        return isNoneman;
    }

    public void setIsNoneman(int isNoneman) {
        this.isNoneman = isNoneman;
    }

    public int getIsHasMan() {
        return isHasMan;
    }

    public void setIsHasMan(int isHasMan) {
        this.isHasMan = isHasMan;
    }


    public CmsRechargeInfo getFirstRecharge() {
        return firstRecharge;
    }


    public int getBout() {
        return bout;
    }

    public void setBout(int bout) {
        this.bout = bout;
    }

    public int getDealStatus() {
        return dealStatus;
    }

    public void setDealStatus(int dealStatus) {
        this.dealStatus = dealStatus;
    }

    public long getBankerAccount() {
        return banker_account;
    }

    public void setBankerAccount(long banker_account) {
        this.banker_account = banker_account;
    }

    public long getPlayerAccount() {
        return player_account;
    }

    public void setPlayer_account(long player_account) {
        this.player_account = player_account;
    }

    public long getUserChipDefaultParam() {
        return userChipDefaultParam;
    }

    public void setUserChipDefaultParam(int userChipDefaultParam) {
        this.userChipDefaultParam = userChipDefaultParam;
    }

    public int getUseParamMaxChipId() {
        return userParamMaxChipId;
    }

    public void setUseParamMaxChipId(int useParamMaxChipId) {
        this.userParamMaxChipId = useParamMaxChipId;
    }

    public int getUserParamMinChipId() {
        return userParamMinChipId;
    }

    public void setUserParamMinChipId(int userParamMinChipId) {
        this.userParamMinChipId = userParamMinChipId;
    }

    public int getVideoScreeSetting() {
        return videoScreeSetting;
    }

    public void setVideoScreeSetting(int videoScreeSetting) {
        this.videoScreeSetting = videoScreeSetting;
    }

    public int getIsFollow() {
        return isFollow;
    }

    public String getOwnerVideoUrl() {
        return ownerVideoUrl;
    }

    public void setOwnerVideoUrl(String ownerVideoUrl) {
        this.ownerVideoUrl = ownerVideoUrl;
    }

    /**
     * The field is declared among the accessors. Its position in the class body affects neither
     * the Gson mapping nor its default, which is null when "ownerVideoUrl" is absent.
     */
    @SerializedName("ownerVideoUrl")
    protected String ownerVideoUrl;    // 混流地址


    public DealPokerReturnResponse.CardInfoBean getCard_info() {
        return card_info;
    }

    public void setCard_info(DealPokerReturnResponse.CardInfoBean card_info) {
        this.card_info = card_info;
    }

    /**
     * This field is null when the response has no "card_info" object; otherwise Gson builds a
     * DealPokerReturnResponse.CardInfoBean from it.
     */
    @SerializedName("card_info")
    protected DealPokerReturnResponse.CardInfoBean card_info;   // 百人场当客户端不在草地百人场间的时候,从服务端拿到牌的数据

    public int getGameTimeOutStart() {
        return gameTimeOutStart;
    }

    public void setGameTimeOutStart(int gameTimeOutStart) {
        this.gameTimeOutStart = gameTimeOutStart;
    }

    public List<EnterGameHundredResponse.ChipListBean> getChipInfoList() {
        return chipInfoList;
    }

    public void setChipInfoList(List<EnterGameHundredResponse.ChipListBean> chipInfoList) {
        this.chipInfoList = chipInfoList;
    }

    public List<PokerTableInfo> getPokerTableInfoList() {
        return pokerTableInfoList;
    }

    public void setPokerTableInfoList(List<PokerTableInfo> pokerTableInfoList) {
        this.pokerTableInfoList = pokerTableInfoList;
    }

    public List<EnterGameHundredResponse.BankToListBean> getBankerInfoList() {
        return bankerInfoList;
    }

    public void setBankerInfoList(List<EnterGameHundredResponse.BankToListBean> bankerInfoList) {
        this.bankerInfoList = bankerInfoList;
    }

    public int getD() {
        return d;
    }

    public void setD(int d) {
        this.d = d;
    }

    public String getUserList() {
        return userList;
    }

    public void setUserList(String userList) {
        this.userList = userList;
    }

    public Integer getRoomUserCount() {
        return roomUserCount;
    }

    public int getPot() {
        return pot;
    }

    public void setPot(int pot) {
        this.pot = pot;
    }

    /**
     * Gson turns each JSON property name into a String key and each value into a RoomInfoUserData.
     * The map is returned by reference, and its keys are not checked against userIds here.
     */
    public Map<String, RoomInfoUserData> getUsers() {
        return users;
    }

    public String getHoldMicUser() {
        return holdMicUser;
    }

    public List<SeatUser> getSeatUserList() {
        return seatUserList;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getRoomOwnerId() {
        return roomOwnerId;
    }

    public Integer getLikeNum() {
        return likeNum;
    }

    public String getRoomOwnerAvatar() {
        return roomOwnerAvatar;
    }

    public String getRoomOwnerNick() {
        return roomOwnerNick;
    }

    public Integer getAllRoomUserNum() {
        return allRoomUserNum;
    }

    public int getOwnerBlueDiamondNum() {
        return ownerBlueDiamondNum;
    }

    /**
     * The code is converted on every call instead of being cached, so a later setGameStatus shows
     * up on the next read. Whatever GameStatus.valueOfFromCode yields for an unrecognised code is
     * returned unchanged.
     */
    public GameStatus getGameStatus() {
        return GameStatus.valueOfFromCode(gameStatus);
    }

    public Map<String, Object> getBetInfoMap() {
        return betInfoMap;
    }

    public int getGameId() {
        return gameId;
    }

    public int getBetUpper() {
        return betUpper;
    }

    public int getBetLower() {
        return betLower;
    }

    public int getPlayerCoinLower() {
        return playerCoinLower;
    }

    public Map<String, BlackJackCardInfo> getCardInfoMap() {
        return cardInfoMap;
    }


    public Integer getIsAssist() {
        return isAssist;
    }

    public Integer getIsPermAssist() {
        return isPermAssist;
    }


    public void setSeatUserList(List<SeatUser> seatUserList) {
        this.seatUserList = seatUserList;
    }

    public void setUsers(Map<String, RoomInfoUserData> users) {
        this.users = users;
    }

    public void setHoldMicUser(String holdMicUser) {
        this.holdMicUser = holdMicUser;
    }

    public void setRoomUserCount(Integer roomUserCount) {
        this.roomUserCount = roomUserCount;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }


    public void setLikeNum(Integer likeNum) {
        this.likeNum = likeNum;
    }

    public void setAllRoomUserNum(Integer allRoomUserNum) {
        this.allRoomUserNum = allRoomUserNum;
    }

    public void setRoomOwnerId(int roomOwnerId) {
        this.roomOwnerId = roomOwnerId;
    }

    public void setRoomOwnerNick(String roomOwnerNick) {
        this.roomOwnerNick = roomOwnerNick;
    }

    public void setRoomOwnerAvatar(String roomOwnerAvatar) {
        this.roomOwnerAvatar = roomOwnerAvatar;
    }

    public void setOwnerBlueDiamondNum(int ownerBlueDiamondNum) {
        this.ownerBlueDiamondNum = ownerBlueDiamondNum;
    }

    public void setGameStatus(int gameStatus) {
        this.gameStatus = gameStatus;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public void setBetInfoMap(Map<String, Object> betInfoMap) {
        this.betInfoMap = betInfoMap;
    }

    public void setBetLower(int betLower) {
        this.betLower = betLower;
    }

    public void setBetUpper(int betUpper) {
        this.betUpper = betUpper;
    }

    public void setPlayerCoinLower(int playerCoinLower) {
        this.playerCoinLower = playerCoinLower;
    }

    public void setCardInfoMap(Map<String, BlackJackCardInfo> cardInfoMap) {
        this.cardInfoMap = cardInfoMap;
    }


    public void setIsAssist(Integer isAssist) {
        this.isAssist = isAssist;
    }

    public void setIsPermAssist(Integer isPermAssist) {
        this.isPermAssist = isPermAssist;
    }

    public long getDuudleTime() {
        return duudleTime;
    }

    public String getDrawGuessImageUrl() {
        return drawGuessImageUrl;
    }

    public List<Integer> getUserIds() {
        return userIds;
    }

    public String getNewLivePullUrl() {
        return newLivePullUrl;
    }

    public String getNewLivePushUrl() {
        return newLivePushUrl;
    }

    public String getOwnerDesc() {
        return ownerDesc;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    /**
     * This getter reads 1 only when the key was absent or the server itself sent 1, because of the
     * field initializer.
     */
    public int getExpbuff() {
        return expbuff;
    }

    public ArrayList<Integer> getMulti() {
        return multi;
    }

    public ArrayList<EnterGameLuckFruitResponse.GridItem> getFruitList() {
        return fruitList;

    }

    public ArrayList<EnterGameLuckFruitResponse.GridItem> getGridList() {
        return gridList;

    }

    /**
     * The output covers only the fields listed here. It omits bout, dealStatus, both account
     * numbers, the chip parameters, multi, fruitList, gridList, isFollow, isHasMan, isNoneman,
     * firstRecharge, card_info, ownerVideoUrl, gameTimeOutStart and videoScreeSetting, so a log
     * line built from it will not show them. gameStatus is printed as the raw int, not the enum,
     * and a null list or map prints as "null".
     */
    @Override
    public String toString() {
        // Lists are printed through their elements' own toString. PokerTableInfo does not override
        // it, so each table appears as its class name and hash code rather than its values.
        return "RoomInfoResponse{" +
                "seatUserList=" + seatUserList +
                ", users=" + users +
                ", userIds=" + userIds +
                ", holdMicUser='" + holdMicUser + '\'' +
                ", roomUserCount=" + roomUserCount +
                ", roomId='" + roomId + '\'' +
                ", likeNum=" + likeNum +
                ", allRoomUserNum=" + allRoomUserNum +
                ", roomOwnerId=" + roomOwnerId +
                ", roomOwnerNick='" + roomOwnerNick + '\'' +
                ", roomOwnerAvatar='" + roomOwnerAvatar + '\'' +
                ", ownerBlueDiamondNum=" + ownerBlueDiamondNum +
                ", gameStatus=" + gameStatus +
                ", gameId=" + gameId +
                ", betInfoMap=" + betInfoMap +
                ", betLower=" + betLower +
                ", betUpper=" + betUpper +
                ", playerCoinLower=" + playerCoinLower +
                ", cardInfoMap=" + cardInfoMap +
                ", isAssist=" + isAssist +
                ", isPermAssist=" + isPermAssist +
                ", drawGuessImageUrl='" + drawGuessImageUrl + '\'' +
                ", duudleTime=" + duudleTime +
                ", pot=" + pot +
                ", userList='" + userList + '\'' +
                ", newLivePushUrl='" + newLivePushUrl + '\'' +
                ", newLivePullUrl='" + newLivePullUrl + '\'' +
                ", d=" + d +
                ", ownerDesc='" + ownerDesc + '\'' +
                ", roomDesc='" + roomDesc + '\'' +
                ", expbuff=" + expbuff +
                ", exptimes=" + exptimes +
                ", themeId=" + themeId +
                ", ownerGameCoinNum=" + ownerGameCoinNum +
                ", bankerInfoList=" + bankerInfoList +
                ", pokerTableInfoList=" + pokerTableInfoList +
                ", chipInfoList=" + chipInfoList +
                '}';
    }


    public static class TableChipInfo implements Serializable {

        /**
         * This constant is the stream identifier Java serialization checks. Changing it makes data
         * serialized under the old value fail to deserialize with InvalidClassException.
         */
        private static final long serialVersionUID = 314201803612035843L;
        private int chipId;
        private int chipCoin;    // 这个筹码包含的点数
        private int chipTimes; // 点击当前筹码增加的限红值

        public int getChipId() {
            return chipId;
        }

        public void setChipId(int chipId) {
            this.chipId = chipId;
        }

        public int getChipCoin() {
            return chipCoin;
        }

        public void setChipCoin(int chipCoin) {
            this.chipCoin = chipCoin;
        }

        public int getChipTimes() {
            return chipTimes;
        }

        public void setChipTimes(int chipTimes) {
            this.chipTimes = chipTimes;
        }
    }


    /**
     * Each table is one element of pokerTableInfoList and is matched by Gson through its plain
     * field names. Both coin totals are longs, but setTotalCoins accepts an int and widens it.
     */
    public static class PokerTableInfo implements Serializable {

        private static final long serialVersionUID = 2717970679030459168L;
        private int id;
        private long userRoomTableCoins;   // 用户在这个桌台下注的金额
        private long totalCoins;   // 这个桌台下注的总金额
        /**
         * This list is null when the table entry has no "value" array, and empty when the array is
         * empty.
         */
        private List<TableChipInfo> value; // 当前桌台包含的筹码列表

        public long getUserRoomTableCoins() {
            return userRoomTableCoins;
        }

        public void setUserRoomTableCoins(long userRoomTableCoins) {
            this.userRoomTableCoins = userRoomTableCoins;
        }

        public long getTotalCoins() {
            return totalCoins;
        }

        public void setTotalCoins(int totalCoins) {
            this.totalCoins = totalCoins;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public List<TableChipInfo> getValue() {
            return value;
        }

        public void setValue(List<TableChipInfo> value) {
            this.value = value;
        }
    }


    /**
     * This class declares no serialVersionUID. Java serialization therefore computes one from the
     * class shape, so adding, removing or retyping a field makes earlier serialized forms
     * incompatible.
     */
    public static class CmsRechargeInfo implements Serializable {

        private int applyUser;
        private String appstoreId;
        private int extra;
        private int gameCoin;
        private String iconUrl;
        private int id;
        /**
         * invalidTime and validTime are kept as the strings received, and nothing here parses
         * them, so format handling falls to callers. updateTime, by contrast, is read as a JSON
         * number into a long.
         */
        private String invalidTime;
        private int money;
        private String photoUrl;
        private int purchaseLimit;
        private int status;
        private String title;
        private long updateTime;
        private String validTime;

        public int getApplyUser() {
            return applyUser;
        }

        public void setApplyUser(int applyUser) {
            this.applyUser = applyUser;
        }

        public String getAppstoreId() {
            return appstoreId;
        }

        public void setAppstoreId(String appstoreId) {
            this.appstoreId = appstoreId;
        }

        public int getExtra() {
            return extra;
        }

        public void setExtra(int extra) {
            this.extra = extra;
        }

        public int getGameCoin() {
            return gameCoin;
        }

        public void setGameCoin(int gameCoin) {
            this.gameCoin = gameCoin;
        }

        public String getIconUrl() {
            return iconUrl;
        }

        public void setIconUrl(String iconUrl) {
            this.iconUrl = iconUrl;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public String getInvalidTime() {
            return invalidTime;
        }

        public void setInvalidTime(String invalidTime) {
            this.invalidTime = invalidTime;
        }

        public int getMoney() {
            return money;
        }

        public void setMoney(int money) {
            this.money = money;
        }

        public String getPhotoUrl() {
            return photoUrl;
        }

        public void setPhotoUrl(String photoUrl) {
            this.photoUrl = photoUrl;
        }

        public int getPurchaseLimit() {
            return purchaseLimit;
        }

        public void setPurchaseLimit(int purchaseLimit) {
            this.purchaseLimit = purchaseLimit;
        }

        public int getStatus() {
            return status;
        }

        public void setStatus(int status) {
            this.status = status;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public long getUpdateTime() {
            return updateTime;
        }

        public void setUpdateTime(long updateTime) {
            this.updateTime = updateTime;
        }

        public String getValidTime() {
            return validTime;
        }

        public void setValidTime(String validTime) {
            this.validTime = validTime;
        }
    }
}
