/*
 * Holds the state a client receives on entering a game room: the bout number, the room and game
 * ids, a timeout value, a chip list, a banker list and a seat list, plus user chip limits and two
 * integer settings. The class and its three nested bean types all implement Serializable, so the
 * whole object, lists included, can go through Java serialization. Every member is a private field
 * behind a getter and a setter, with no logic beyond storing values.
 */
package com.galvaro.jufun.data.api.response;

import java.io.Serializable;
import java.util.List;

public class EnterGameHundredResponse implements Serializable {


    /**
     * Fixed stream version id; changing it makes previously serialized instances fail to
     * deserialize with InvalidClassException.
     */
    private static final long serialVersionUID = 1617236379776235460L;

    private int bout;
    private String t;
    private int gameTimeOutStart;
    private int gid;
    private String rid;
    private boolean round_off;
    private List<ChipListBean> chipList;
    private List<BankToListBean> bankToList;
    /**
     * Stored under the name pokerTableList but read and written through getSeatList and
     * setSeatList, and Java serialization records it under the field name.
     */
    private List<SeatListBean> pokerTableList;

    /**
     * Stored as a long, while setUserChipDefaultParam accepts an int, so values set through that
     * setter stay within int range.
     */
    private long userChipDefaultParam;

    /**
     * Read and written through getUseParamMaxChipId and setUseParamMaxChipId.
     */
    private int userParamMaxChipId;

    private int userParamMinChipId;

    private int videoScreeSetting;

    private int isNoneman;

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

    public int getIsNoneman() {
        return isNoneman;
    }

    public void setIsNoneman(int isNoneman) {
        this.isNoneman = isNoneman;
    }

    public int getBout() {
        return bout;
    }

    public void setBout(int bout) {
        this.bout = bout;
    }

    public int getGameTimeOutStart() {
        return gameTimeOutStart;
    }

    public void setGameTimeOutStart(int gameTimeOutStart) {
        this.gameTimeOutStart = gameTimeOutStart;
    }

    public String getT() {
        return t;
    }

    public void setT(String t) {
        this.t = t;
    }

    public String getRid() {
        return rid;
    }

    public void setRid(String rid) {
        this.rid = rid;
    }

    public boolean isRound_off() {
        return round_off;
    }

    public void setRound_off(boolean round_off) {
        this.round_off = round_off;
    }

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public List<ChipListBean> getChipList() {
        return chipList;
    }

    public void setChipList(List<ChipListBean> chipList) {
        this.chipList = chipList;
    }

    public List<BankToListBean> getBankToList() {
        return bankToList;
    }

    public void setBankToList(List<BankToListBean> bankToList) {
        this.bankToList = bankToList;
    }

    public List<SeatListBean> getSeatList() {
        return pokerTableList;
    }

    public void setSeatList(List<SeatListBean> seatList) {
        this.pokerTableList = seatList;
    }

    /**
     * One chip entry with an id, an image reference, a valid flag and a game-coin amount; it
     * declares no serialVersionUID, so the JVM computes one from the class shape.
     */
    public static class ChipListBean implements Serializable {

        private int id;
        private String img;
        private int valid;
        private int gameCoin;

        public int getGameCoin() {
            return gameCoin;
        }

        public void setGameCoin(int gameCoin) {
            this.gameCoin = gameCoin;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public int getValid() {
            return valid;
        }

        public void setValid(int valid) {
            this.valid = valid;
        }

        public String getImg() {
            return img;
        }

        public void setImg(String img) {
            this.img = img;
        }
    }

    /**
     * One banker entry with an id, a coin balance, a nickname and an avatar; gameCoins is a long,
     * but setGameCoins accepts an int.
     */
    public static class BankToListBean implements Serializable {

        private int bankerId;
        private long gameCoins;
        private String nickName;
        private String avatar;

        public int getBankerId() {
            return bankerId;
        }

        public void setBankerId(int bankerId) {
            this.bankerId = bankerId;
        }

        public long getGameCoins() {
            return gameCoins;
        }

        public void setGameCoins(int gameCoins) {
            this.gameCoins = gameCoins;
        }

        public String getNickName() {
            return nickName;
        }

        public void setNickName(String nickName) {
            this.nickName = nickName;
        }

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }
    }

    /**
     * Seat entry holding only an id; it has no no-argument constructor, so code must create it
     * with an id.
     */
    public static class SeatListBean implements Serializable {

        private static final long serialVersionUID = 3900613398383597329L;

        private int id;

        public SeatListBean(int id) {
            this.id = id;
        }

        public int getId() {
            return id;
        }

        public void setId(int id) {
            this.id = id;
        }
    }
}
