/*
 * Defines a Realm-persisted message row: one flat set of columns covering text, media, gift,
 * live-theme, group and story values, with unused columns left at 0 or null. Each public getter
 * and setter delegates to a realmGet$/realmSet$ pair from RealmMessageRealmProxyInterface. Here
 * that pair reads and writes the plain field, and a Realm-managed proxy overrides it to reach the
 * stored row instead. The nested Builder gathers values one by one and converts ChatType and
 * SendState to their int codes. It then either creates a new unmanaged instance through the
 * all-arguments constructor or copies every value onto an existing instance through the public
 * setters.
 */
package com.galvaro.jufun.data.api.response.realm;

import com.galvaro.jufun.data.api.socket.request.ChatType;
import com.galvaro.jufun.data.api.socket.request.SendState;

import io.realm.RealmMessageRealmProxyInterface;
import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

/**
 * 消息体
 *
 */
public class RealmMessage extends RealmObject implements RealmMessageRealmProxyInterface {
    /**
     * Primary key of the Realm table, so each stored row is identified by this String. Two
     * messages with the same id map to one row. Builder.buildTo writes this column along with the
     * others, so a managed target should receive the id it already has, because Realm does not let
     * a managed object's primary key change.
     */
    @PrimaryKey
    private String id;
    /**
     * userFromId and userToId are separate columns from fromId and toId further down. Nothing in
     * this class copies one pair into the other, so callers must set whichever pair their reader
     * expects.
     */
    private int userFromId;
    private int userToId;
    /**
     * localId is an ordinary column with no uniqueness rule. Only id is the primary key, so two
     * rows may share a localId.
     */
    private String localId;
    /**
     * Holds a raw int, not an enum. Builder.setType(ChatType) stores ChatType.getCode(), so
     * readers must map the number back through ChatType themselves.
     */
    private int type;
    /**
     * A long column. No unit or clock source is enforced here; whatever value the caller passes is
     * stored as-is.
     */
    private long createTime;
    private String content;
    /**
     * friendState is stored as a plain int with no range check. It stays 0 when a Builder never
     * sets it.
     */
    private int friendState;
    /**
     * Same encoding as type: Builder.setSendState(SendState) stores the enum's getCode(), while
     * setSendState(int) stores the raw number. Both paths end up in this one int column.
     */
    private int sendState;

    /**
     * Media dimensions and duration are plain ints with no validation. A builder that never sets
     * them leaves 0, which readers cannot tell apart from a real zero.
     */
    private int imageWidth;
    private int imageHeight;
    private int audioSecond;
    /**
     * The local path and key strings are stored exactly as given. Nothing here checks that a file
     * exists, so they may be null or point at a removed file.
     */
    private String localImagePath;
    private String localResizeImagePath;
    private String localThumbImagePath;
    private String localAudioPath;
    private String localFileKey;

    /**
     * This field and the counters that follow are gift-related columns. Each is an independent int
     * or String, and no sum or cross-check ties them together in this class.
     */
    private String giftBigPhotoName;
    // 多少秒
    private int stay;
    // 总计多少钻石
    private int userDiamondNum;
    // 总计多少积分
    private int propScore;
    // 总计多少银币
    private int propBankNote;
    // 礼物id
    private int props;
    //是否是vip
    private int vip;
    //grade and title
    private int grade;
    /**
     * title and text are separate nullable Strings. The constructor and buildTo assign them
     * independently, so either can be null while the other is set.
     */
    private String title;
    private String text;
    // 一条消息内，付出X个钻石
    private int propsDiamondNum;

    //follow
    private int hour;
    // 礼物 name
    private String propsName;
    //control 系统消息
    private int fromSystem;

    /**
     * liveAvatarUrl, nick and linkUrl are free-form Strings. No URL parsing or validation happens
     * here.
     */
    private String liveAvatarUrl;
    private String nick;
    private String linkUrl;

    //表情ID
    private int facePackageId;
    /**
     * image sits beside facePackageId but is an unrelated column; setting one does not touch the
     * other.
     */
    private String image;


    /**
     * Group columns gid, groupAvatar, chatId, useAvatar, groupName and groupMemberCount are
     * independent. groupMemberCount is not derived from any list, so it is only as accurate as
     * what the caller supplies.
     */
    private int gid;
    private String groupAvatar;
    private int chatId;
    private int useAvatar;
    private String groupName;
    private int groupMemberCount;
    //level
    private String avatar;
    private int level;

    //user to user id
    private int fromId;
    private int toId;

    /**
     * fromNick stands on its own and is not linked to nick; a row may carry both with different
     * values.
     */
    private String fromNick;

    /**
     * privateLiveKey is a plain String column. toString prints it without surrounding quotes,
     * unlike most other String fields.
     */
    private String privateLiveKey;

    //语音未读？
    private int audiounRead;
    //直播主题

    private int liveThemeId;
    /**
     * The live-theme trio is id, name and image URL. Each is set separately, and no lookup by
     * liveThemeId fills in the other two.
     */
    private String liveThemeName;
    private String liveThemeImageUrl;

    //直播推荐
    private String desc;
    /**
     * desc and keyDesc come as a pair but are stored and copied separately.
     */
    private String keyDesc;

    //故事详情
    private String author;
    /**
     * Declared here between author and attitude, but the constructor takes contentMessage after
     * pic, near the end of its parameter list. Declaration order does not match argument order.
     */
    private String contentMessage;
    private int attitude;
    private String storyId;
    private String pic;
    /**
     * Last column. It is also the last constructor parameter and the last value buildTo copies.
     */
    private int code;
    /**
     * Positional all-arguments constructor used by Builder.build. Its tail order is author,
     * attitude, storyId, pic, contentMessage, code, which differs from the field declaration
     * order. Swapping two adjacent String or int arguments still compiles and silently stores
     * values in the wrong columns, so any new column must be added here and in Builder.build at
     * the same position.
     */
    public RealmMessage(String id, int userFromId, int userToId, String localId, int type, long createTime, String content, int friendState, int sendState, int imageWidth, int imageHeight, int audioSecond, String localImagePath, String localResizeImagePath, String localThumbImagePath, String localAudioPath, String localFileKey, String giftBigPhotoName, int stay, int userDiamondNum, int propScore, int propBankNote, int props, int vip, int grade, String title, String text, int propsDiamondNum, int hour, String propsName, int fromSystem, String liveAvatarUrl, String nick, String linkUrl, int facePackageId, String image, int gid, String groupAvatar, int chatId, int useAvatar, String groupName, int groupMemberCount, String avatar, int level, int fromId, int toId, String fromNick, String privateLiveKey, int audiounRead, int liveThemeId, String liveThemeName, String liveThemeImageUrl, String desc, String keyDesc, String author, int attitude, String storyId, String pic,String contentMessage,int code) {
        // Fields are assigned directly rather than through realmSet$. The object being built is
        // new and not yet managed by Realm, so the plain fields are the only storage.
        this.id = id;
        this.userFromId = userFromId;
        this.userToId = userToId;
        this.localId = localId;
        this.type = type;
        this.createTime = createTime;
        this.content = content;
        this.friendState = friendState;
        this.sendState = sendState;

        this.imageWidth = imageWidth;
        this.imageHeight = imageHeight;
        this.audioSecond = audioSecond;
        this.localImagePath = localImagePath;
        this.localResizeImagePath = localResizeImagePath;
        this.localThumbImagePath = localThumbImagePath;
        this.localAudioPath = localAudioPath;
        this.localFileKey = localFileKey;
        this.giftBigPhotoName = giftBigPhotoName;

        this.stay = stay;
        // 总计多少钻石
        this.userDiamondNum = userDiamondNum;
        // 总计多少积分
        this.propScore = propScore;
        // 总计多少银币
        this.propBankNote = propBankNote;
        // 礼物id
        this.props = props;
        // Assignment order in this block carries no meaning: every line writes a separate field
        // and none reads another.
        this.vip = vip;
        this.text = text;
        this.grade = grade;
        this.title = title;
        // 一条消息内，付出X个钻石
        this.propsDiamondNum = propsDiamondNum;
        // hour is copied unchanged; no range such as 0..23 is enforced here.
        this.hour = hour;
        this.propsName = propsName;
        this.fromSystem = fromSystem;
        this.liveAvatarUrl = liveAvatarUrl;
        this.nick = nick;
        this.linkUrl = linkUrl;
        this.facePackageId = facePackageId;
        this.image = image;
        // gid is assigned among the group fields here, although the Builder declares it near the
        // top. Only the parameter position matters.
        this.gid = gid;
        this.groupAvatar = groupAvatar;
        this.chatId = chatId;
        this.useAvatar = useAvatar;
        this.groupName = groupName;
        this.groupMemberCount = groupMemberCount;
        // level
        this.avatar = avatar;
        this.level = level;

        // user to user id
        this.fromId = fromId;
        this.toId = toId;

        this.fromNick = fromNick;

        // privateLiveKey and audiounRead are stored exactly as passed; audiounRead stays an int
        // flag with no boolean conversion.
        this.privateLiveKey = privateLiveKey;
        //语音未读？
        this.audiounRead = audiounRead;


        // The three live-theme values are copied side by side with no consistency check between
        // them.
        this.liveThemeId = liveThemeId;
        this.liveThemeName = liveThemeName;
        this.liveThemeImageUrl = liveThemeImageUrl;

        this.desc = desc;
        this.keyDesc = keyDesc;

        // Story values are assigned in parameter order, not declaration order; all are independent
        // fields.
        this.author = author;
        this.attitude =attitude;
        this.storyId = storyId;

        this.pic = pic;
        this.contentMessage = contentMessage;

        // code is the final assignment, matching the final parameter that Builder.build passes.
        this.code = code;
    }




    /**
     * Realm needs a public no-argument constructor to create instances and proxies. Every field
     * starts at Java's default of 0 or null.
     */
    public RealmMessage() {

    }

    /**
     * Reads through realmGet$code rather than the field, so on a managed proxy this returns the
     * stored column value and not the unused Java field.
     */
    public int getCode() {
        return realmGet$code();
    }

    /**
     * Writes through realmSet$code. On a managed object that means a database write, which Realm
     * only accepts inside a write transaction.
     */
    public void setCode(int code) {
        realmSet$code(code);
    }

    /**
     * Returns the primary key through the accessor. On an object built by Builder.build the value
     * is whatever setId received, possibly null.
     */
    public String getId() {
        return realmGet$id();
    }

    /**
     * Changing the id of an unmanaged instance simply replaces the field. On a managed instance
     * Realm rejects a change of primary key.
     */
    public void setId(String id) {
        realmSet$id(id);
    }

    public int getUserFromId() {
        return realmGet$userFromId();
    }

    public void setUserFromId(int userFromId) {
        realmSet$userFromId(userFromId);
    }

    public int getUserToId() {
        return realmGet$userToId();
    }

    public void setUserToId(int userToId) {
        realmSet$userToId(userToId);
    }

    public String getLocalId() {
        return realmGet$localId();
    }

    public void setLocalId(String localId) {
        realmSet$localId(localId);
    }

    /**
     * Returns the raw int code. A caller who wants the enum must convert it back through ChatType.
     */
    public int getType() {
        return realmGet$type();
    }

    /**
     * Takes an int, not a ChatType, so any number is accepted without a check against the known
     * codes.
     */
    public void setType(int type) {
        realmSet$type(type);
    }

    /**
     * Returns the stored long as-is; no time-zone or unit conversion happens here.
     */
    public long getCreateTime() {
        return realmGet$createTime();
    }

    public void setCreateTime(long createTime) {
        realmSet$createTime(createTime);
    }

    public String getContent() {
        return realmGet$content();
    }

    public void setContent(String content) {
        realmSet$content(content);
    }

    public int getFriendState() {
        return realmGet$friendState();
    }

    public void setFriendState(int friendState) {
        realmSet$friendState(friendState);
    }

    /**
     * Returns the raw SendState code; the enum mapping is left to the caller.
     */
    public int getSendState() {
        return realmGet$sendState();
    }

    /**
     * Accepts any int. Callers holding a SendState have to pass its code, as the Builder does.
     */
    public void setSendState(int sendState) {
        realmSet$sendState(sendState);
    }

    public int getImageWidth() {
        return realmGet$imageWidth();
    }

    public void setImageWidth(int imageWidth) {
        realmSet$imageWidth(imageWidth);
    }

    public int getImageHeight() {
        return realmGet$imageHeight();
    }

    public void setImageHeight(int imageHeight) {
        realmSet$imageHeight(imageHeight);
    }

    public int getAudioSecond() {
        return realmGet$audioSecond();
    }

    public void setAudioSecond(int audioSecond) {
        realmSet$audioSecond(audioSecond);
    }

    public String getLocalImagePath() {
        return realmGet$localImagePath();
    }

    public void setLocalImagePath(String localImagePath) {
        realmSet$localImagePath(localImagePath);
    }

    /**
     * Getter and setter pairs in this region are interleaved in a different order from the fields.
     * Each still touches only its own column through the matching accessor.
     */
    public String getLocalResizeImagePath() {
        return realmGet$localResizeImagePath();
    }

    /**
     * localFileKey has its own accessor pair and is never derived from the local paths.
     */
    public String getLocalFileKey() {
        return realmGet$localFileKey();
    }

    public void setLocalFileKey(String localFileKey) {
        realmSet$localFileKey(localFileKey);
    }

    public void setLocalResizeImagePath(String localResizeImagePath) {
        realmSet$localResizeImagePath(localResizeImagePath);
    }

    /**
     * Returns the audio path string stored earlier; nothing resolves it against the file system.
     */
    public String getLocalAudioPath() {
        return realmGet$localAudioPath();
    }

    public void setLocalAudioPath(String localAudioPath) {
        realmSet$localAudioPath(localAudioPath);
    }


    public String getLocalThumbImagePath() {
        return realmGet$localThumbImagePath();
    }

    public void setLocalThumbImagePath(String localThumbImagePath) {
        realmSet$localThumbImagePath(localThumbImagePath);
    }

    public String getGiftBigPhotoName() {
        return realmGet$giftBigPhotoName();
    }

    public void setGiftBigPhotoName(String giftBigPhotoName) {
        realmSet$giftBigPhotoName(giftBigPhotoName);
    }

    /**
     * stay is a plain int read through the accessor, like the other gift counters.
     */
    public int getStay() {
        return realmGet$stay();
    }

    public void setStay(int stay) {
        realmSet$stay(stay);
    }

    /**
     * Returns the stored total exactly as it was set; nothing adds up per-message values here.
     */
    public int getUserDiamondNum() {
        return realmGet$userDiamondNum();
    }

    public void setUserDiamondNum(int userDiamondNum) {
        realmSet$userDiamondNum(userDiamondNum);
    }


    public int getPropScore() {
        return realmGet$propScore();
    }

    public void setPropScore(int propScore) {
        realmSet$propScore(propScore);
    }

    public int getPropBankNote() {
        return realmGet$propBankNote();
    }

    public void setPropBankNote(int propBankNote) {
        realmSet$propBankNote(propBankNote);
    }

    public int getGrade() {
        return realmGet$grade();
    }

    public void setGrade(int grade) {
        realmSet$grade(grade);
    }


    public int getProps() {
        return realmGet$props();
    }

    public void setProps(int props) {
        realmSet$props(props);
    }

    /**
     * propsDiamondNum and userDiamondNum are separate columns, and neither getter computes one
     * from the other.
     */
    public int getPropsDiamondNum() {
        return realmGet$propsDiamondNum();
    }

    public void setPropsDiamondNum(int propsDiamondNum) {
        realmSet$propsDiamondNum(propsDiamondNum);
    }


    public String getText() {
        return realmGet$text();
    }

    public void setText(String text) {
        realmSet$text(text);
    }

    public String getTitle() {
        return realmGet$title();
    }

    public void setTitle(String title) {
        realmSet$title(title);
    }

    /**
     * vip is an int column, not a boolean, so any value besides 0 and 1 is kept as given.
     */
    public int getVip() {
        return realmGet$vip();
    }

    public void setVip(int vip) {
        realmSet$vip(vip);
    }

    public void setHour(int hour) {
        realmSet$hour(hour);
    }

    public int getHour() {
        return realmGet$hour();
    }

    public String getPropsName() {
        return realmGet$propsName();
    }

    public void setPropsName(String propsName) {
        realmSet$propsName(propsName);
    }

    /**
     * fromSystem is returned as the raw int; the class gives no meaning to its values.
     */
    public int getFromSystem() {
        return realmGet$fromSystem();
    }

    public void setFromSystem(int fromSystem) {
        realmSet$fromSystem(fromSystem);
    }

    public void setLinkUrl(String linkUrl) {
        realmSet$linkUrl(linkUrl);
    }

    public String getLinkUrl() {
        return realmGet$linkUrl();
    }

    public void setLiveAvatarUrl(String liveAvatarUrl) {
        realmSet$liveAvatarUrl(liveAvatarUrl);
    }

    public String getLiveAvatarUrl() {
        return realmGet$liveAvatarUrl();
    }

    public void setNick(String nick) {
        realmSet$nick(nick);
    }

    public String getNick() {
        return realmGet$nick();
    }

    public int getFacePackageId() {
        return realmGet$facePackageId();
    }

    public void setFacePackageId(int facePackageId) {
        realmSet$facePackageId(facePackageId);
    }

    public void setImage(String image) {
        realmSet$image(image);
    }

    public String getImage() {
        return realmGet$image();
    }

    /**
     * Group getters each read their own column with no fallback, so an unset value comes back as 0
     * or null.
     */
    public int getGid() {
        return realmGet$gid();
    }

    public void setGid(int gid) {
        realmSet$gid(gid);
    }

    public void setUseAvatar(int useAvatar) {
        realmSet$useAvatar(useAvatar);
    }

    public int getUseAvatar() {
        return realmGet$useAvatar();
    }

    public void setGroupMemberCount(int groupMemberCount) {
        realmSet$groupMemberCount(groupMemberCount);
    }

    public int getGroupMemberCount() {
        return realmGet$groupMemberCount();
    }

    public void setChatId(int chatId) {
        realmSet$chatId(chatId);
    }

    public int getChatId() {
        return realmGet$chatId();
    }

    public void setGroupAvatar(String groupAvatar) {
        realmSet$groupAvatar(groupAvatar);
    }

    public String getGroupAvatar() {
        return realmGet$groupAvatar();
    }

    public void setGroupName(String groupName) {
        realmSet$groupName(groupName);
    }

    public String getGroupName() {
        return realmGet$groupName();
    }

    public String getAvatar() {
        return realmGet$avatar();
    }

    public void setAvatar(String avatar) {
        realmSet$avatar(avatar);
    }

    public int getLevel() {
        return realmGet$level();
    }

    public void setLevel(int level) {
        realmSet$level(level);
    }

    public void setFromId(int fromId) {
        realmSet$fromId(fromId);
    }

    /**
     * fromId and toId getters read their own columns and never fall back to userFromId or
     * userToId.
     */
    public int getFromId() {
        return realmGet$fromId();
    }

    public int getToId() {
        return realmGet$toId();
    }

    public void setToId(int toId) {
        realmSet$toId(toId);
    }

    public void setFromNick(String fromNick) {
        realmSet$fromNick(fromNick);
    }

    public String getFromNick() {
        return realmGet$fromNick();
    }

    /**
     * Returns the stored key string or null; nothing is generated here.
     */
    public String getPrivateLiveKey() {
        return realmGet$privateLiveKey();
    }

    public void setPrivateLiveKey(String privateLiveKey) {
        realmSet$privateLiveKey(privateLiveKey);
    }

    public void setAudiounRead(int audiounRead) {
        realmSet$audiounRead(audiounRead);
    }

    /**
     * Returns the int as stored; the name's casing is kept as it is in the accessor interface.
     */
    public int getAudiounRead() {
        return realmGet$audiounRead();
    }

    /**
     * Live-theme getters are grouped together, with the matching setters following below.
     */
    public int getLiveThemeId() {
        return realmGet$liveThemeId();
    }

    public String getLiveThemeName() {
        return realmGet$liveThemeName();
    }

    public String getLiveThemeImageUrl() {
        return realmGet$liveThemeImageUrl();
    }

    public void setLiveThemeId(int liveThemeId) {
        realmSet$liveThemeId(liveThemeId);
    }

    public void setLiveThemeName(String liveThemeName) {
        realmSet$liveThemeName(liveThemeName);
    }

    public void setLiveThemeImageUrl(String liveThemeImageUrl) {
        realmSet$liveThemeImageUrl(liveThemeImageUrl);
    }

    public void setDesc(String desc) {
        realmSet$desc(desc);
    }

    public void setKeyDesc(String keyDesc) {
        realmSet$keyDesc(keyDesc);
    }

    public String getDesc() {
        return realmGet$desc();
    }

    public String getKeyDesc() {
        return realmGet$keyDesc();
    }

    /**
     * The story getters come first and the story setters after them; each pair still maps to one
     * column.
     */
    public String getPic() {
        return realmGet$pic();
    }

    public String getStoryId() {
        return realmGet$storyId();
    }

    public int getAttitude() {
        return realmGet$attitude();
    }

    public String getAuthor() {
        return realmGet$author();
    }

    public String getContentMessage() {
        return realmGet$contentMessage();
    }

    public void setPic(String pic) {
        realmSet$pic(pic);
    }

    public void setAuthor(String author) {
        realmSet$author(author);
    }

    public void setContentMessage(String contentMessage) {
        realmSet$contentMessage(contentMessage);
    }

    public void setAttitude(int attitude) {
        realmSet$attitude(attitude);
    }

    public void setStoryId(String storyId) {
        realmSet$storyId(storyId);
    }

    /**
     * Builds a debug string through the realmGet$ accessors, so a managed proxy prints its stored
     * values. Null Strings print as the text null. Only the fields from id through fromNick
     * appear; audiounRead, the live-theme, desc, keyDesc, story and code columns are not printed.
     */
    @Override
    public String toString() {
        return "RealmMessage{" +
                "id='" + realmGet$id() + '\'' +
                ", userFromId=" + realmGet$userFromId() +
                ", userToId=" + realmGet$userToId() +
                ", localId='" + realmGet$localId() + '\'' +
                ", type=" + realmGet$type() +
                ", createTime=" + realmGet$createTime() +
                ", content='" + realmGet$content() + '\'' +
                ", friendState=" + realmGet$friendState() +
                ", sendState=" + realmGet$sendState() +
                ", imageWidth=" + realmGet$imageWidth() +
                ", imageHeight=" + realmGet$imageHeight() +
                ", audioSecond=" + realmGet$audioSecond() +
                ", localImagePath='" + realmGet$localImagePath() + '\'' +
                ", localResizeImagePath='" + realmGet$localResizeImagePath() + '\'' +
                ", localThumbImagePath='" + realmGet$localThumbImagePath() + '\'' +
                ", localAudioPath='" + realmGet$localAudioPath() + '\'' +
                ", localFileKey='" + realmGet$localFileKey() + '\'' +
                ", giftBigPhotoName='" + realmGet$giftBigPhotoName() + '\'' +
                ", stay=" + realmGet$stay() +
                ", userDiamondNum=" + realmGet$userDiamondNum() +
                ", propScore=" + realmGet$propScore() +
                ", propBankNote=" + realmGet$propBankNote() +
                ", props=" + realmGet$props() +
                ", vip=" + realmGet$vip() +
                ", grade=" + realmGet$grade() +
                ", title='" + realmGet$title() + '\'' +
                ", text='" + realmGet$text() + '\'' +
                ", propsDiamondNum=" + realmGet$propsDiamondNum() +
                ", hour=" + realmGet$hour() +
                ", propsName='" + realmGet$propsName() + '\'' +
                ", fromSystem=" + realmGet$fromSystem() +
                ", liveAvatarUrl='" + realmGet$liveAvatarUrl() + '\'' +
                ", nick='" + realmGet$nick() + '\'' +
                ", linkUrl='" + realmGet$linkUrl() + '\'' +
                ", facePackageId=" + realmGet$facePackageId() +
                ", image='" + realmGet$image() + '\'' +
                ", gid=" + realmGet$gid() +
                ", groupAvatar='" + realmGet$groupAvatar() + '\'' +
                ", chatId=" + realmGet$chatId() +
                ", useAvatar=" + realmGet$useAvatar() +
                ", groupName='" + realmGet$groupName() + '\'' +
                ", groupMemberCount=" + realmGet$groupMemberCount() +
                ", avatar='" + realmGet$avatar() + '\'' +
                ", level=" + realmGet$level() +
                ", fromId=" + realmGet$fromId() +
                ", toId=" + realmGet$toId() +
                ", privateLiveKey=" + realmGet$privateLiveKey() +
                ", fromNick='" + realmGet$fromNick() + '\'' +
                '}';
    }


    /**
     * Beginning of the proxy-interface accessors. Each reads or writes only its own field, which
     * is correct for an unmanaged instance. Realm's managed proxy overrides these same methods to
     * use the database, which is why the public getters and setters above go through them.
     */
    @Override
    public int realmGet$userFromId() {
        return userFromId;
    }

    @Override
    public void realmSet$userFromId(int userFromId) {
        this.userFromId = userFromId;
    }

    @Override
    public int realmGet$userToId() {
        return userToId;
    }

    @Override
    public void realmSet$userToId(int userToId) {
        this.userToId = userToId;
    }

    @Override
    public String realmGet$localId() {
        return localId;
    }

    @Override
    public void realmSet$localId(String localId) {
        this.localId = localId;
    }

    @Override
    public int realmGet$type() {
        return type;
    }

    @Override
    public void realmSet$type(int type) {
        this.type = type;
    }

    @Override
    public long realmGet$createTime() {
        return createTime;
    }

    @Override
    public void realmSet$createTime(long createTime) {
        this.createTime = createTime;
    }

    @Override
    public String realmGet$content() {
        return content;
    }

    @Override
    public void realmSet$content(String content) {
        this.content = content;
    }

    @Override
    public int realmGet$friendState() {
        return friendState;
    }

    @Override
    public void realmSet$friendState(int friendState) {
        this.friendState = friendState;
    }

    @Override
    public int realmGet$sendState() {
        return sendState;
    }

    @Override
    public void realmSet$sendState(int sendState) {
        this.sendState = sendState;
    }

    @Override
    public int realmGet$imageWidth() {
        return imageWidth;
    }

    @Override
    public void realmSet$imageWidth(int imageWidth) {
        this.imageWidth = imageWidth;
    }

    @Override
    public int realmGet$imageHeight() {
        return imageHeight;
    }

    @Override
    public void realmSet$imageHeight(int imageHeight) {
        this.imageHeight = imageHeight;
    }

    @Override
    public int realmGet$audioSecond() {
        return audioSecond;
    }

    @Override
    public void realmSet$audioSecond(int audioSecond) {
        this.audioSecond = audioSecond;
    }

    @Override
    public String realmGet$localImagePath() {
        return localImagePath;
    }

    @Override
    public void realmSet$localImagePath(String localImagePath) {
        this.localImagePath = localImagePath;
    }

    /**
     * The localResizeImagePath getter is followed by the localFileKey pair and only then by its
     * setter. The order is cosmetic, and each method still maps to a single field.
     */
    @Override
    public String realmGet$localResizeImagePath() {
        return localResizeImagePath;
    }

    @Override
    public String realmGet$localFileKey() {
        return localFileKey;
    }

    @Override
    public void realmSet$localFileKey(String localFileKey) {
        this.localFileKey = localFileKey;
    }

    @Override
    public void realmSet$localResizeImagePath(String localResizeImagePath) {
        this.localResizeImagePath = localResizeImagePath;
    }

    @Override
    public String realmGet$localAudioPath() {
        return localAudioPath;
    }

    @Override
    public void realmSet$localAudioPath(String localAudioPath) {
        this.localAudioPath = localAudioPath;
    }

    @Override
    public String realmGet$localThumbImagePath() {
        return localThumbImagePath;
    }

    @Override
    public void realmSet$localThumbImagePath(String localThumbImagePath) {
        this.localThumbImagePath = localThumbImagePath;
    }

    @Override
    public String realmGet$giftBigPhotoName() {
        return giftBigPhotoName;
    }

    @Override
    public void realmSet$giftBigPhotoName(String giftBigPhotoName) {
        this.giftBigPhotoName = giftBigPhotoName;
    }

    /**
     * Gift-counter accessors touch the bare fields with no arithmetic or bounds checks.
     */
    @Override
    public int realmGet$stay() {
        return stay;
    }

    @Override
    public void realmSet$stay(int stay) {
        this.stay = stay;
    }

    @Override
    public int realmGet$userDiamondNum() {
        return userDiamondNum;
    }

    @Override
    public void realmSet$userDiamondNum(int userDiamondNum) {
        this.userDiamondNum = userDiamondNum;
    }

    @Override
    public int realmGet$propScore() {
        return propScore;
    }

    @Override
    public void realmSet$propScore(int propScore) {
        this.propScore = propScore;
    }

    @Override
    public int realmGet$propBankNote() {
        return propBankNote;
    }

    @Override
    public void realmSet$propBankNote(int propBankNote) {
        this.propBankNote = propBankNote;
    }

    @Override
    public int realmGet$grade() {
        return grade;
    }

    @Override
    public void realmSet$grade(int grade) {
        this.grade = grade;
    }

    @Override
    public int realmGet$props() {
        return props;
    }

    @Override
    public void realmSet$props(int props) {
        this.props = props;
    }

    @Override
    public int realmGet$propsDiamondNum() {
        return propsDiamondNum;
    }

    @Override
    public void realmSet$propsDiamondNum(int propsDiamondNum) {
        this.propsDiamondNum = propsDiamondNum;
    }

    /**
     * text and title accessors are plain field reads and writes with no trimming or null
     * substitution.
     */
    @Override
    public String realmGet$text() {
        return text;
    }

    @Override
    public void realmSet$text(String text) {
        this.text = text;
    }

    @Override
    public String realmGet$title() {
        return title;
    }

    @Override
    public void realmSet$title(String title) {
        this.title = title;
    }

    @Override
    public int realmGet$vip() {
        return vip;
    }

    @Override
    public void realmSet$vip(int vip) {
        this.vip = vip;
    }

    @Override
    public int realmGet$hour() {
        return hour;
    }

    @Override
    public void realmSet$hour(int hour) {
        this.hour = hour;
    }

    @Override
    public String realmGet$propsName() {
        return propsName;
    }

    @Override
    public void realmSet$propsName(String propsName) {
        this.propsName = propsName;
    }

    @Override
    public int realmGet$fromSystem() {
        return fromSystem;
    }

    @Override
    public void realmSet$fromSystem(int fromSystem) {
        this.fromSystem = fromSystem;
    }

    @Override
    public String realmGet$liveAvatarUrl() {
        return liveAvatarUrl;
    }

    @Override
    public void realmSet$liveAvatarUrl(String liveAvatarUrl) {
        this.liveAvatarUrl = liveAvatarUrl;
    }

    @Override
    public String realmGet$nick() {
        return nick;
    }

    @Override
    public void realmSet$nick(String nick) {
        this.nick = nick;
    }

    @Override
    public String realmGet$linkUrl() {
        return linkUrl;
    }

    @Override
    public void realmSet$linkUrl(String linkUrl) {
        this.linkUrl = linkUrl;
    }

    @Override
    public int realmGet$facePackageId() {
        return facePackageId;
    }

    @Override
    public void realmSet$facePackageId(int facePackageId) {
        this.facePackageId = facePackageId;
    }

    @Override
    public String realmGet$image() {
        return image;
    }

    @Override
    public void realmSet$image(String image) {
        this.image = image;
    }

    @Override
    public int realmGet$gid() {
        return gid;
    }

    @Override
    public void realmSet$gid(int gid) {
        this.gid = gid;
    }

    /**
     * Group accessors in this run carry no cross-field logic: changing gid does not clear
     * groupName or groupAvatar.
     */
    @Override
    public String realmGet$groupAvatar() {
        return groupAvatar;
    }

    @Override
    public void realmSet$groupAvatar(String groupAvatar) {
        this.groupAvatar = groupAvatar;
    }

    @Override
    public int realmGet$chatId() {
        return chatId;
    }

    @Override
    public void realmSet$chatId(int chatId) {
        this.chatId = chatId;
    }

    @Override
    public int realmGet$useAvatar() {
        return useAvatar;
    }

    @Override
    public void realmSet$useAvatar(int useAvatar) {
        this.useAvatar = useAvatar;
    }

    @Override
    public String realmGet$groupName() {
        return groupName;
    }

    @Override
    public void realmSet$groupName(String groupName) {
        this.groupName = groupName;
    }

    @Override
    public int realmGet$groupMemberCount() {
        return groupMemberCount;
    }

    @Override
    public void realmSet$groupMemberCount(int groupMemberCount) {
        this.groupMemberCount = groupMemberCount;
    }

    @Override
    public String realmGet$avatar() {
        return avatar;
    }

    @Override
    public void realmSet$avatar(String avatar) {
        this.avatar = avatar;
    }

    @Override
    public int realmGet$level() {
        return level;
    }

    @Override
    public void realmSet$level(int level) {
        this.level = level;
    }

    @Override
    public int realmGet$fromId() {
        return fromId;
    }

    @Override
    public void realmSet$fromId(int fromId) {
        this.fromId = fromId;
    }

    @Override
    public int realmGet$toId() {
        return toId;
    }

    @Override
    public void realmSet$toId(int toId) {
        this.toId = toId;
    }

    @Override
    public String realmGet$fromNick() {
        return fromNick;
    }

    @Override
    public void realmSet$fromNick(String fromNick) {
        this.fromNick = fromNick;
    }

    /**
     * Accessors for the primary key sit here rather than at the top. getId and setId use them, so
     * a managed proxy's override covers the key as well.
     */
    @Override
    public String realmGet$id() {
        return id;
    }

    @Override
    public void realmSet$id(String id) {
        this.id = id;
    }

    @Override
    public String realmGet$privateLiveKey() {
        return privateLiveKey;
    }

    @Override
    public void realmSet$privateLiveKey(String privateLiveKey) {
        this.privateLiveKey = privateLiveKey;
    }

    @Override
    public int realmGet$audiounRead() {
        return audiounRead;
    }

    @Override
    public void realmSet$audiounRead(int audiounRead) {
        this.audiounRead = audiounRead;
    }

    /**
     * The three live-theme getters are followed by their three setters. Each setter replaces only
     * its own field.
     */
    @Override
    public int realmGet$liveThemeId() {
        return liveThemeId;
    }

    @Override
    public String realmGet$liveThemeName() {
        return liveThemeName;
    }

    @Override
    public String realmGet$liveThemeImageUrl() {
        return liveThemeImageUrl;
    }

    @Override
    public void realmSet$liveThemeId(int liveThemeId) {
        this.liveThemeId = liveThemeId;
    }

    @Override
    public void realmSet$liveThemeName(String liveThemeName) {
        this.liveThemeName = liveThemeName;
    }

    @Override
    public void realmSet$liveThemeImageUrl(String liveThemeImageUrl) {
        this.liveThemeImageUrl = liveThemeImageUrl;
    }

    /**
     * desc and keyDesc setters come before their getters; the order has no effect.
     */
    @Override
    public void realmSet$desc(String desc) {
        this.desc = desc;
    }

    @Override
    public void realmSet$keyDesc(String keyDesc) {
        this.keyDesc = keyDesc;
    }

    @Override
    public String realmGet$desc() {
        return desc;
    }

    @Override
    public String realmGet$keyDesc() {
        return keyDesc;
    }

    /**
     * Story accessors, including the last column, code, mirror the pattern above: direct field
     * access that Realm's proxy overrides.
     */
    @Override
    public String realmGet$pic() {
        return pic;
    }

    @Override
    public void realmSet$pic(String pic) {
        this.pic = pic;
    }

    @Override
    public String realmGet$storyId() {
        return storyId;
    }

    @Override
    public void realmSet$storyId(String storyId) {
        this.storyId = storyId;
    }

    @Override
    public int realmGet$attitude() {
        return attitude;
    }

    @Override
    public void realmSet$attitude(int attitude) {
        this.attitude = attitude;
    }

    @Override
    public String realmGet$author() {
        return author;
    }

    @Override
    public void realmSet$author(String author) {
        this.author = author;
    }

    @Override
    public String realmGet$contentMessage() {
        return contentMessage;
    }

    @Override
    public void realmSet$contentMessage(String contentMessage) {
        this.contentMessage = contentMessage;
    }

    @Override
    public int realmGet$code() {
        return code;
    }

    @Override
    public void realmSet$code(int code) {
        this.code = code;
    }


    /**
     * Mutable collector for message values. It holds its own copy of every column and hands them
     * to the RealmMessage constructor or to an existing instance. Each setter returns this so
     * calls can be chained. The builder is not reset after use, so a second build or buildTo
     * repeats the same values.
     */
    public static class Builder {
        /**
         * The builder's fields default to 0 or null. Any column the caller never sets is written
         * as that default by both build and buildTo.
         */
        private String id;
        private int userFromId;
        private int userToId;
        private String localId;
        /**
         * gid is declared near the top here, unlike its place in RealmMessage. Only the argument
         * order in build matters, not field order.
         */
        private int gid;
        private int type;
        private long createTime;
        private String content;
        private int friendState;
        private int sendState;

        private int imageWidth;
        private int imageHeight;
        private int audioSecond;
        private String localImagePath;
        private String localResizeImagePath;
        private String localThumbImagePath;
        private String localAudioPath;
        private String localFileKey;

        private String giftBigPhotoName;
        // 多少秒
        private int stay;
        // 总计多少钻石
        private int userDiamondNum;
        // 总计多少积分
        private int propScore;
        // 总计多少银币
        private int propBankNote;
        // 礼物id
        private int props;
        //是否是vip
        private int vip;
        //grade and title
        private int grade;
        private String title;
        private String text;
        // 一条消息内，付出X个钻石
        private int propsDiamondNum;

        //follow
        private int hour;
        // 礼物 name
        private String propsName;
        //control 系统消息
        private int fromSystem;

        private String liveAvatarUrl;
        private String nick;
        private String linkUrl;

        //表情ID
        private int facePackageId;
        private String image;
        private String groupName;
        private String groupAvatar;
        private int chatId;
        private int groupMemberCount;
        private int useAvatar;
        //level
        private String avatar;
        private int level;

        //user to user id
        private int fromId;
        private int toId;

        private String fromNick;

        private String privateLiveKey;

        //语音未读？
        private int audiounRead;
        //直播主题

        private int liveThemeId;
        private String liveThemeName;
        private String liveThemeImageUrl;

        //直播推荐
        private String desc;
        private String keyDesc;

        //故事
        private String author;
        private int attitude;
        private String contentMessage;
        private String storyId;
        private String pic;

        /**
         * code is the only builder field that also has a getter. The other values can be read back
         * only after building.
         */
        private int code;

        /**
         * Lets a caller check the code already placed in the builder before calling build or
         * buildTo.
         */
        public int getCode() {
            return code;
        }

        public Builder setCode(int code) {
            this.code = code;
            return this;
        }

        public Builder setId(String id) {
            this.id = id;
            return this;
        }

        public Builder setUserFromId(int userFromId) {
            this.userFromId = userFromId;
            return this;
        }

        public Builder setUserToId(int userToId) {
            this.userToId = userToId;
            return this;
        }

        public Builder setLocalId(String localId) {
            this.localId = localId;
            return this;
        }

        public Builder setGid(int gid) {
            this.gid = gid;
            return this;
        }

        /**
         * Stores the enum's int code rather than the enum itself. Passing null throws a
         * NullPointerException on getCode(). For example, a ChatType whose getCode() returns 3
         * leaves type equal to 3.
         */
        public Builder setType(ChatType type) {
            this.type = type.getCode();
            return this;
        }

        public Builder setCreateTime(long createTime) {
            this.createTime = createTime;
            return this;
        }

        public Builder setContent(String content) {
            this.content = content;
            return this;
        }

        public Builder setFriendState(int friendState) {
            this.friendState = friendState;
            return this;
        }

        /**
         * Same conversion as setType(ChatType): the SendState's getCode() result is kept, and a
         * null argument fails on that call.
         */
        public Builder setSendState(SendState sendState) {
            this.sendState = sendState.getCode();
            return this;
        }

        public Builder setImageWidth(int imageWidth) {
            this.imageWidth = imageWidth;
            return this;
        }

        public Builder setImageHeight(int imageHeight) {
            this.imageHeight = imageHeight;
            return this;
        }

        public Builder setAudioSecond(int audioSecond) {
            this.audioSecond = audioSecond;
            return this;
        }

        public Builder setLocalImagePath(String localImagePath) {
            this.localImagePath = localImagePath;
            return this;
        }

        public Builder setLocalResizeImagePath(String localResizeImagePath) {
            this.localResizeImagePath = localResizeImagePath;
            return this;
        }

        public Builder setLocalThumbImagePath(String localThumbImagePath) {
            this.localThumbImagePath = localThumbImagePath;
            return this;
        }

        public Builder setLocalAudioPath(String localAudioPath) {
            this.localAudioPath = localAudioPath;
            return this;
        }


        public Builder setLocalFileKey(String localFileKey) {
            this.localFileKey = localFileKey;
            return this;
        }


        public Builder setGiftBigPhotoName(String giftBigPhotoName) {
            this.giftBigPhotoName = giftBigPhotoName;
            return this;
        }

        public Builder setStay(int stay) {
            this.stay = stay;
            return this;
        }

        public Builder setUserDiamondNum(int userDiamondNum) {
            this.userDiamondNum = userDiamondNum;
            return this;
        }

        public Builder setPropScore(int propScore) {
            this.propScore = propScore;
            return this;
        }

        public Builder setPropBankNote(int propBankNote) {
            this.propBankNote = propBankNote;
            return this;
        }

        public Builder setGrade(int grade) {
            this.grade = grade;
            return this;
        }

        public Builder setProps(int props) {
            this.props = props;
            return this;
        }

        public Builder setPropsDiamondNum(int propsDiamondNum) {
            this.propsDiamondNum = propsDiamondNum;
            return this;
        }

        /**
         * Raw-int overload of setSendState. Whichever of the two overloads is called last decides
         * the value.
         */
        public Builder setSendState(int sendState) {
            this.sendState = sendState;
            return this;
        }

        public Builder setText(String text) {
            this.text = text;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        /**
         * Raw-int overload of setType that stores the number without going through ChatType. It
         * overwrites any earlier setType(ChatType) call.
         */
        public Builder setType(int type) {
            this.type = type;
            return this;
        }

        /**
         * vip and the int setters that follow copy the argument with no validation.
         */
        public Builder setVip(int vip) {
            this.vip = vip;
            return this;
        }

        public Builder setPropsName(String propsName) {
            this.propsName = propsName;
            return this;
        }

        public Builder setHour(int hour) {
            this.hour = hour;
            return this;
        }

        public Builder setFromSystem(int fromSystem) {
            this.fromSystem = fromSystem;
            return this;
        }

        public Builder setNick(String nick) {
            this.nick = nick;
            return this;
        }

        public Builder setLiveAvatarUrl(String liveAvatarUrl) {
            this.liveAvatarUrl = liveAvatarUrl;
            return this;
        }

        public Builder setLinkUrl(String linkUrl) {
            this.linkUrl = linkUrl;
            return this;
        }

        public Builder setFacePackageId(int facePackageId) {
            this.facePackageId = facePackageId;
            return this;
        }

        public Builder setImage(String image) {
            this.image = image;
            return this;
        }

        /**
         * Group setters in the builder set one field each. Leaving one unset writes 0 or null on
         * build.
         */
        public Builder setGroupName(String groupName) {
            this.groupName = groupName;
            return this;
        }

        public Builder setGroupAvatar(String groupAvatar) {
            this.groupAvatar = groupAvatar;
            return this;
        }


        public Builder setChatId(int chatId) {
            this.chatId = chatId;
            return this;
        }

        public Builder setGroupMemberCount(int groupMemberCount) {
            this.groupMemberCount = groupMemberCount;
            return this;
        }

        public Builder setUseAvatar(int useAvatar) {
            this.useAvatar = useAvatar;
            return this;
        }

        public Builder setAvatar(String avatar) {
            this.avatar = avatar;
            return this;
        }

        public Builder setLevel(int level) {
            this.level = level;
            return this;
        }

        public Builder setFromId(int fromId) {
            this.fromId = fromId;
            return this;
        }

        public Builder setToId(int toId) {
            this.toId = toId;
            return this;
        }

        public Builder setFromNick(String fromNick) {
            this.fromNick = fromNick;
            return this;
        }

        /**
         * privateLiveKey is copied as given, including null.
         */
        public Builder setPrivateLiveKey(String privateLiveKey) {
            this.privateLiveKey = privateLiveKey;
            return this;
        }

        public Builder setAudiounRead(int audiounRead) {
            this.audiounRead = audiounRead;
            return this;
        }

        /**
         * The live-theme setters do not depend on one another, so any one of them can be omitted.
         */
        public Builder setLiveThemeId(int liveThemeId) {
            this.liveThemeId = liveThemeId;
            return this;
        }

        public Builder setLiveThemeImageUrl(String liveThemeImageUrl) {
            this.liveThemeImageUrl = liveThemeImageUrl;
            return this;
        }

        public Builder setLiveThemeName(String liveThemeName) {
            this.liveThemeName = liveThemeName;
            return this;
        }

        public Builder setKeyDesc(String keyDesc) {
            this.keyDesc = keyDesc;
            return this;
        }

        public Builder setDesc(String desc) {
            this.desc = desc;
            return this;
        }

        /**
         * Story setters follow the same pattern. The order of these calls does not matter; only
         * the final values reach build.
         */
        public Builder setAttitude(int attitude) {
            this.attitude = attitude;
            return this;
        }

        public Builder setAuthor(String author) {
            this.author = author;
            return this;
        }

        public Builder setContentMessage(String contentMessage) {
            this.contentMessage = contentMessage;
            return this;
        }

        public Builder setPic(String pic) {
            this.pic = pic;
            return this;
        }

        public Builder setStoryId(String storyId) {
            this.storyId = storyId;
            return this;
        }

        /**
         * Creates a new unmanaged RealmMessage. To be stored it still has to be copied into a
         * Realm, for example with copyToRealm or copyToRealmOrUpdate. Arguments are passed
         * positionally in the constructor's exact order, including its tail of author, attitude,
         * storyId, pic, contentMessage, code.
         */
        public RealmMessage build() {
            return new RealmMessage(id, userFromId, userToId, localId, type, createTime, content, friendState, sendState, imageWidth, imageHeight, audioSecond, localImagePath, localResizeImagePath, localThumbImagePath, localAudioPath, localFileKey, giftBigPhotoName, stay, userDiamondNum, propScore, propBankNote, props, vip, grade, title, text, propsDiamondNum, hour, propsName, fromSystem, liveAvatarUrl, nick, linkUrl, facePackageId, image, gid, groupAvatar, chatId, useAvatar, groupName, groupMemberCount, avatar, level, fromId, toId, fromNick,
                    privateLiveKey, audiounRead, liveThemeId, liveThemeName, liveThemeImageUrl, desc, keyDesc, author, attitude, storyId, pic,contentMessage,code);
        }

        /**
         * Overwrites every column of the given instance with the builder's values, including 0 or
         * null for fields never set, so this is a full replace rather than a merge. It goes
         * through the public setters, so on a managed target it writes to the database and must
         * run inside a Realm write transaction. A null target throws on the first call.
         */
        public void buildTo(RealmMessage realmMessage) {
            // Writes the primary key first. On a managed target this must be the id it already
            // has, or Realm rejects the change.
            realmMessage.setId(id);
            realmMessage.setUserFromId(userFromId);
            realmMessage.setUserToId(userToId);
            realmMessage.setLocalId(localId);
            // type already holds the int code, since the builder converted any ChatType earlier,
            // so the int setter is used here.
            realmMessage.setType(type);
            realmMessage.setCreateTime(createTime);
            realmMessage.setContent(content);
            realmMessage.setFriendState(friendState);
            // sendState is likewise already an int code from either builder overload.
            realmMessage.setSendState(sendState);

            realmMessage.setImageWidth(imageWidth);
            realmMessage.setImageHeight(imageHeight);
            realmMessage.setAudioSecond(audioSecond);
            realmMessage.setLocalImagePath(localImagePath);
            realmMessage.setLocalResizeImagePath(localResizeImagePath);
            realmMessage.setLocalThumbImagePath(localThumbImagePath);
            realmMessage.setLocalAudioPath(localAudioPath);
            realmMessage.setLocalFileKey(localFileKey);
            realmMessage.setGiftBigPhotoName(giftBigPhotoName);

            realmMessage.setStay(stay);
            // 总计多少钻石
            realmMessage.setUserDiamondNum(userDiamondNum);
            // 总计多少积分
            realmMessage.setPropScore(propScore);
            // 总计多少银币
            realmMessage.setPropBankNote(propBankNote);
            // 礼物id
            realmMessage.setProps(props);
            // text is copied before vip, grade and title here, unlike in the constructor. Each
            // setter touches a separate column, so the order has no effect.
            realmMessage.setText(text);
            realmMessage.setVip(vip);
            realmMessage.setGrade(grade);
            realmMessage.setTitle(title);
            // 一条消息内，付出X个钻石
            realmMessage.setPropsDiamondNum(propsDiamondNum);
            realmMessage.setHour(hour);
            realmMessage.setPropsName(propsName);
            realmMessage.setFromSystem(fromSystem);
            realmMessage.setLiveAvatarUrl(liveAvatarUrl);
            realmMessage.setNick(nick);
            realmMessage.setLinkUrl(linkUrl);
            realmMessage.setFacePackageId(facePackageId);
            realmMessage.setImage(image);
            // Group values are copied in a different order from their declaration; each call is
            // independent.
            realmMessage.setGid(gid);
            realmMessage.setGroupAvatar(groupAvatar);
            realmMessage.setUseAvatar(useAvatar);
            realmMessage.setGroupMemberCount(groupMemberCount);
            realmMessage.setGroupName(groupName);
            realmMessage.setChatId(chatId);
            // level
            realmMessage.setAvatar(avatar);
            realmMessage.setLevel(level);

            // user to user id
            realmMessage.setFromId(fromId);
            realmMessage.setToId(toId);
            // fromNick, privateLiveKey and audiounRead are copied directly, and null Strings are
            // written as null.
            realmMessage.setFromNick(fromNick);
            realmMessage.setPrivateLiveKey(privateLiveKey);
            realmMessage.setAudiounRead(audiounRead);

            // Live-theme values are copied as a unit here, but each remains a separate column.
            realmMessage.setLiveThemeId(liveThemeId);
            realmMessage.setLiveThemeName(liveThemeName);
            realmMessage.setLiveThemeImageUrl(liveThemeImageUrl);

            realmMessage.setDesc(desc);
            realmMessage.setKeyDesc(keyDesc);

            // Story columns, then code last. Any column added to the builder also needs a line
            // here, or buildTo leaves the target's old value in place.
            realmMessage.setAuthor(author);
            realmMessage.setAttitude(attitude);
            realmMessage.setContentMessage(contentMessage);
            realmMessage.setStoryId(storyId);

            realmMessage.setPic(pic);
            realmMessage.setCode(code);

        }
    }
}
