/*
 * Holds everything needed to show one gift or prop: sender details, the GiftNow entry, display
 * settings, and the asset keys ProcessGiftUtils reads (sanimate, sublimate, bonusImageUrl, audio
 * and type). Instances come either from the full constructor, which also copies the gift id, or
 * from the empty constructor plus setters, as downLoadGifts does. The later setters return this so
 * calls can be chained, while the earlier ones are void.
 */
package com.galvaro.jufun.animation;

import com.galvaro.jufun.data.api.response.GiftNow;
import com.galvaro.jufun.data.api.socket.response.LoveGiftResponse;
import com.galvaro.jufun.data.api.socket.response.PropsResponse;

import java.util.List;

public class PropsShowData {
    /**
     * Stays 0 unless the full constructor gets a non-null giftNow; there is no setter, so
     * instances from the empty constructor keep id 0.
     */
    private int id = 0;
    private String fromUserId;
    private String fromUserNick;
    private String propsMessage;
    private String fromAvatarUri;
    private int stay;
    private GiftNow giftNow;
    private int repeatNum;
    private String audio;
    /**
     * Passed to processMusic as stype to pick a fallback sound when the named audio cannot be
     * found; downLoadGifts fills it from the gift's specialType.
     */
    public int type;
    /**
     * Fetched by ProcessGiftUtils as a single still frame when the animation key it is given is
     * empty.
     */
    public String bonusImageUrl;
    /**
     * Key of the main frame zip; its MD5 names the cache folder. An empty value makes
     * ProcessGiftUtils fall back to audio and bonusImageUrl.
     */
    public String sanimate;
    /**
     * Second zip key, fetched at a smaller width than sanimate for some gift types.
     */
    public String sublimate;
    public int dp;
    public String snc;
    private int vip;
    public int getVip() {
        return vip;
    }

    public void setVip(int vip) {
        this.vip = vip;
    }

    public void setType(int type) {
        this.type = type;
    }
    public boolean halfway;
    public void setBonusImageUrl(String bonusImageUrl) {
        this.bonusImageUrl = bonusImageUrl;
    }

    public int exptimes;
    /**
     * Leaves every field at its default; callers fill in what they need through the setters.
     */
    public PropsShowData() {

    }

    public PropsShowData(
            String fromUserId,
            String fromUserNick,
            String propsMessage,
            String fromAvatarUri,
            GiftNow giftNow,
            int repeatNum,
            int stay,
            String audio,
            int type,
            String bonusImageUrl,
            String sanimate,
            String sublimate,
            int dp,
            String snc,
            int vip

    ) {
        this.fromUserId = fromUserId;
        this.fromUserNick = fromUserNick;
        this.propsMessage = propsMessage;
        this.fromAvatarUri = fromAvatarUri;
        this.giftNow = giftNow;
        this.repeatNum = repeatNum;
        this.stay = stay;
        this.audio = audio;
        this.type = type;
        this.bonusImageUrl = bonusImageUrl;
        this.sanimate = sanimate;
        this.sublimate = sublimate;
        this.dp = dp;
        this.snc = snc;
        this.vip = vip;
        // The id follows the gift only when one is given, otherwise it stays 0.
        if (giftNow != null)
            this.id = giftNow.getId();
    }

    public void setRepeatNum(int repeatNum) {
        this.repeatNum = repeatNum;
    }

    public int getId() {
        return id;
    }

    public String getFromUserId() {
        return fromUserId;
    }

    public String getFromUserNick() {
        return fromUserNick;
    }

    public String getPropsMessage() {
        return propsMessage;
    }

    public String getFromAvatarUri() {
        return fromAvatarUri;
    }

    public GiftNow getGiftNow() {
        return giftNow;
    }

    public int getRepeatNum() {
        return repeatNum;
    }

    public int getStay() {
        return stay;
    }

    public int getDp() {
        return dp;
    }

    public void setAudio(String audio) {
        this.audio = audio;
    }

    public void setSanimate(String sanimate) {
        this.sanimate = sanimate;
    }

    public void setSublimate(String sublimate) {
        this.sublimate = sublimate;
    }

    /**
     * Each setter from here on returns this, so several can be chained on one instance.
     */
    protected int circularCount;

    public PropsShowData setCircularCount(int circularCount) {
        this.circularCount = circularCount;
        return this;
    }

    protected String prompt;

    public PropsShowData setPrompt(String prompt) {
        this.prompt = prompt;
        return this;
    }

    protected int delay;

    public PropsShowData setDelay(int delay) {
        this.delay = delay;
        return this;
    }

    public List<PropsResponse> gifts;

    public PropsShowData setGifts(List<PropsResponse> gifts) {
        this.gifts = gifts;
        return this;
    }
    public List<String> rlist;
    public PropsShowData setRlist(List<String> rlist) {
        this.rlist = rlist;
        return this;
    }
    public PropsShowData setHalfway(boolean halfway) {
        this.halfway = halfway;
        return this;
    }
    public PropsShowData setExptimes(int exptimes) {
        this.exptimes = exptimes;
        return this;
    }

    /**
     * Private, and reachable only through setTanbata and getTanbata.
     */
    private List<LoveGiftResponse> tanbata;
    public PropsShowData setTanbata(List<LoveGiftResponse> tanbata) {
        this.tanbata = tanbata;
        return this;
    }

    public List<LoveGiftResponse> getTanbata() {
        return tanbata;
    }

    public List<PropsResponse> getGifts() {
        return gifts;
    }

    public String getAudio() {
        return audio;
    }
    public int count;

    public PropsShowData setCount(int count) {
        this.count = count;
        return this;
    }
    /**
     * Package-private with no setter in this class; it is still printed by toString.
     */
    boolean isChangeCatLocus;
    /**
     * Lists and giftNow are printed through their own toString, so the output grows with the size
     * of gifts, rlist and tanbata.
     */
    @Override
    public String toString() {
        return "PropsShowData{" +
                "id=" + id +
                ", fromUserId='" + fromUserId + '\'' +
                ", fromUserNick='" + fromUserNick + '\'' +
                ", propsMessage='" + propsMessage + '\'' +
                ", fromAvatarUri='" + fromAvatarUri + '\'' +
                ", stay=" + stay +
                ", giftNow=" + giftNow +
                ", repeatNum=" + repeatNum +
                ", audio='" + audio + '\'' +
                ", type=" + type +
                ", bonusImageUrl='" + bonusImageUrl + '\'' +
                ", sanimate='" + sanimate + '\'' +
                ", sublimate='" + sublimate + '\'' +
                ", dp=" + dp +
                ", snc='" + snc + '\'' +
                ", exptimes=" + exptimes +
                ", count=" + count +
                ", isChangeCatLocus=" + isChangeCatLocus +
                ", circularCount=" + circularCount +
                ", prompt='" + prompt + '\'' +
                ", delay=" + delay +
                ", gifts=" + gifts +
                ", rlist=" + rlist +
                ", halfway=" + halfway +
                ", tanbata=" + tanbata +
                ", vip=" + vip +
                '}';
    }
}
