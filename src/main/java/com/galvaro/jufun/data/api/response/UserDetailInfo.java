/*
 * Aggregates one user's profile view (basic User info, counters, relation values, room id, albums,
 * cover list, UserAccount and several flags), filled by Gson or by the constructor. getRealmData
 * and getRealmDataPopular convert it to RealmUserDetailInfo, turning each Album and cover string
 * into its Realm form, and realmValueOf rebuilds it from that form. The two export methods differ
 * only in one boolean they pass. gameId, gameName and userFirstReward are not constructor
 * arguments, so they are lost by clone and by a Realm round trip. remind is not exported, and it
 * comes back as false.
 */
package com.galvaro.jufun.data.api.response;

import com.annimon.stream.Stream;
import com.google.gson.annotations.SerializedName;
import com.galvaro.jufun.data.api.response.realm.RealmAlbum;
import com.galvaro.jufun.data.api.response.realm.RealmString;
import com.galvaro.jufun.data.api.response.realm.RealmUserDetailInfo;

import io.realm.RealmList;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class UserDetailInfo implements Serializable {
	/**
	 * Fixed version id for Java serialization; changing it breaks reading instances serialized
	 * earlier.
	 */
	private static final long serialVersionUID = 2051355973414411218L;


	/**
	 * gameId and gameName are set only by Gson or their setters; they are not constructor
	 * arguments and are not passed to the Realm form.
	 */
	@SerializedName("gameId")
    private int gameId;
	@SerializedName("gameName")
    private String gameName;
	@SerializedName("userBasicInfo")
	private User userBasicInfo;
	@SerializedName("liveCount")
	private int liveCount;
	@SerializedName("liveVisibleCount")
	private int liveVisibleCount;
	@SerializedName("followCount")
	private int followCount;
	@SerializedName("fans")
	private int fans;
	@SerializedName("relation")
	private int relation;
	@SerializedName("otherToMineRelation")
	private int otherToMineRelation;
	@SerializedName("distance")
	private int distance;
	@SerializedName("roomId")
	private String roomId;
	@SerializedName("userAlbum")
	private List<Album> userAlbum;
	@SerializedName("userAccount")
	private UserAccount userAccount;
	@SerializedName("status")
	private int status;

	@SerializedName("userCoverList")
	private List<String> userCoverList;
	@SerializedName("kickOut")
	private boolean kickOut;
	@SerializedName("remind")
	private boolean remind;
    @SerializedName("privilegeRed")
    private boolean privilegeRed;

	/**
	 * Like gameId, not in the constructor, clone or Realm conversions, so it defaults to 0 on any
	 * copy.
	 */
	@SerializedName("userFirstReward")
	private int userFirstReward;

	@SerializedName("trumpet")
	private int trumpet; //喇叭显示数量

	/**
	 * Leaves gameId at 0, gameName at null and userFirstReward at 0; the lists and userAccount are
	 * stored as the given references, not copied.
	 */
	public UserDetailInfo(User userBasicInfo, int liveCount, int liveVisibleCount, int followCount, int fans,
			int relation, int otherToMineRelation, int distance, String roomId, List<Album> userAlbum,
			UserAccount userAccount, int status, List<String> userCoverList, boolean kickOut, boolean remind, boolean privilegeRed,int trumpet) {
		this.userBasicInfo = userBasicInfo;
		this.liveCount = liveCount;
		this.liveVisibleCount = liveVisibleCount;
		this.followCount = followCount;
		this.fans = fans;
		this.relation = relation;
		this.otherToMineRelation = otherToMineRelation;
		this.distance = distance;
		this.roomId = roomId;
		this.userAlbum = userAlbum;
		this.userAccount = userAccount;
		this.status = status;
		this.userCoverList = userCoverList;
		this.kickOut=kickOut;
		this.remind=remind;
		this.privilegeRed=privilegeRed;
		this.trumpet=trumpet;
	}

    public boolean isPrivilegeRed() {
        return privilegeRed;
    }

    public int getGameId() {
        return gameId;
    }

    public void setGameId(int gameId) {
        this.gameId = gameId;
    }

    public String getGameName() {
        return gameName;
    }

    public void setGameName(String gameName) {
        this.gameName = gameName;
    }

    public User getUserBasicInfo() {
		return userBasicInfo;
	}

	public void setUserBasicInfo(User userBasicInfo) {
		this.userBasicInfo = userBasicInfo;
	}

	public int getLiveCount() {
		return liveCount;
	}

	public void setLiveCount(int liveCount) {
		this.liveCount = liveCount;
	}

	public int getLiveVisibleCount() {
		return liveVisibleCount;
	}

	public void setLiveVisibleCount(int liveVisibleCount) {
		this.liveVisibleCount = liveVisibleCount;
	}

	public int getFollowCount() {
		return followCount;
	}

	public void setFollowCount(int followCount) {
		this.followCount = followCount;
	}

	public int getFans() {
		return fans;
	}

	public void setFans(int fans) {
		this.fans = fans;
	}

	public int getRelation() {
		return relation;
	}

	public void setRelation(int relation) {
		this.relation = relation;
	}

	public int getOtherToMineRelation() {
		return otherToMineRelation;
	}

	public void setOtherToMineRelation(int otherToMineRelation) {
		this.otherToMineRelation = otherToMineRelation;
	}

	public int getDistance() {
		return distance;
	}

	public void setDistance(int distance) {
		this.distance = distance;
	}

	public String getRoomId() {
		return roomId;
	}

	public void setRoomId(String roomId) {
		this.roomId = roomId;
	}

	public List<Album> getUserAlbum() {
		return userAlbum;
	}

	public void setUserAlbum(List<Album> userAlbum) {
		this.userAlbum = userAlbum;
	}

	public UserAccount getUserAccount() {
		return userAccount;
	}

	public void setUserAccount(UserAccount userAccount) {
		this.userAccount = userAccount;
	}

	public int getStatus() {
		return status;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public boolean isKickOut() {
		return kickOut;
	}

	public void setKickOut(boolean kickOut) {
		this.kickOut = kickOut;
	}
	/**
	 * Returns the stored list itself, so changes made through it are visible in this object and in
	 * any clone sharing it.
	 */
	public List<String> getUserCoverList() {
		return userCoverList;
	}

	public int getUserFirstReward() {
		return userFirstReward;
	}

	public void setUserFirstReward(int userFirstReward) {
		this.userFirstReward = userFirstReward;
	}

	public int getTrumpet() {
		return trumpet;
	}

	public void setTrumpet(int trumpet) {
		this.trumpet = trumpet;
	}

	/**
	 * Null album or cover lists become empty RealmLists, and a null userAccount becomes a null
	 * Realm account. userBasicInfo is dereferenced, so it must be non-null or this throws
	 * NullPointerException.
	 */
	public RealmUserDetailInfo getRealmData(){
		RealmList<RealmAlbum> realmAlbum = new RealmList<>();
		if (userAlbum != null){
			// Converts albums one by one in list order, so the Realm list keeps the same ordering
			// as userAlbum.
			Stream.of(userAlbum).forEach(album -> realmAlbum.add(album.getRealmData()));
		}

		RealmList<RealmString> realmUserCoverList = new RealmList<>();
		if (userCoverList != null){
			Stream.of(userCoverList).forEach(cover -> realmUserCoverList.add(new RealmString(cover)));
		}

		// Passes the user id first, then false as the boolean after status; remind is not among
		// the arguments.
		return new RealmUserDetailInfo(userBasicInfo.getUserId(), userBasicInfo.getRealmData(), liveCount, liveVisibleCount, followCount,
				fans, relation, otherToMineRelation, distance,
				roomId, realmAlbum, (userAccount != null) ? userAccount.getRealmData() : null, status,false,realmUserCoverList ,kickOut,privilegeRed,trumpet);
	}

	/**
	 * Same conversion as getRealmData except it passes true instead of false in the boolean slot
	 * after status.
	 */
	public RealmUserDetailInfo getRealmDataPopular(){
		RealmList<RealmAlbum> realmAlbum = new RealmList<>();
		if (userAlbum != null){
			Stream.of(userAlbum).forEach(album -> realmAlbum.add(album.getRealmData()));
		}

		RealmList<RealmString> realmUserCoverList = new RealmList<>();
		if (userCoverList != null){
			Stream.of(userCoverList).forEach(cover -> realmUserCoverList.add(new RealmString(cover)));
		}

		return new RealmUserDetailInfo(userBasicInfo.getUserId(), userBasicInfo.getRealmData(), liveCount, liveVisibleCount, followCount,
				fans, relation, otherToMineRelation, distance,
				roomId, realmAlbum, (userAccount != null) ? userAccount.getRealmData() : null, status,true,realmUserCoverList,kickOut,privilegeRed,trumpet);
	}

	/**
	 * Input must be non-null because its getters are called directly. Null Realm lists become
	 * empty ArrayLists, and a missing account becomes null via UserAccount.realmValueOf. The
	 * boolean flag written by the two export methods is not read back.
	 */
	public static UserDetailInfo realmValueOf(RealmUserDetailInfo realmUserDetailInfo){
		List<Album> albumList = new ArrayList<>();
		if (realmUserDetailInfo.getUserAlbum() != null){
			Stream.of(realmUserDetailInfo.getUserAlbum())
					.forEach(realmAlbum -> albumList.add(Album.realmValueOf(realmAlbum)));
		}

		List<String> coverList = new ArrayList<>();
		if (realmUserDetailInfo.getUserCoverList() != null){
			// Unwraps each RealmString to its plain value, reversing the wrapping done in
			// getRealmData.
			Stream.of(realmUserDetailInfo.getUserCoverList())
					.forEach(cover -> coverList.add(cover.getValue()));
		}
		// remind is passed as a literal false here, because the Realm form does not carry it.
		return new UserDetailInfo(User.realmValueOf(realmUserDetailInfo.getUserBasicInfo()),
				realmUserDetailInfo.getLiveCount(),
				realmUserDetailInfo.getLiveVisibleCount(),
				realmUserDetailInfo.getFollowCount(),
				realmUserDetailInfo.getFans(),
				realmUserDetailInfo.getRelation(),
				realmUserDetailInfo.getOtherToMineRelation(),
				realmUserDetailInfo.getDistance(),
				realmUserDetailInfo.getRoomId(),
				albumList,
				UserAccount.realmValueOf(realmUserDetailInfo.getUserAccount()),
				realmUserDetailInfo.getStatus(),coverList,realmUserDetailInfo.isKickOut(),false,realmUserDetailInfo.isPrivilegeRed(),realmUserDetailInfo.getTrumpet());
	}

	/**
	 * Copies only userBasicInfo deeply; userAlbum, userCoverList and userAccount stay shared with
	 * the original, so mutating them through the clone changes both objects. gameId, gameName and
	 * userFirstReward reset to defaults.
	 */
	@Override
	public UserDetailInfo clone() {
		return new UserDetailInfo(userBasicInfo != null ? userBasicInfo.clone() : null, liveCount, liveVisibleCount, followCount, fans, relation, otherToMineRelation, distance, roomId, userAlbum, userAccount, status, userCoverList, kickOut, remind,privilegeRed,trumpet);
	}

	/**
	 * Unlike the other conversions, this includes gameId, gameName and userFirstReward, so logs
	 * can show values that a clone or Realm copy drops.
	 */
	@Override
	public String toString() {
		return "UserDetailInfo{" +
				"userBasicInfo=" + userBasicInfo +
				", liveCount=" + liveCount +
				", liveVisibleCount=" + liveVisibleCount +
				", followCount=" + followCount +
				", fans=" + fans +
				", relation=" + relation +
				", otherToMineRelation=" + otherToMineRelation +
				", distance=" + distance +
				", roomId='" + roomId + '\'' +
				", userAlbum=" + userAlbum +
				", userAccount=" + userAccount +
				", status=" + status +
                ", gameId=" + gameId +
                ", gameName='" + gameName + '\'' +
                ", userCoverList=" + userCoverList +
				", kickOut=" + kickOut +
				", remind=" + remind +
				", privilegeRed=" + privilegeRed +
                ", userFirstReward=" + userFirstReward +
                ", trumpet=" + trumpet +
				'}';
	}

	/**
	 * Reflects only the value from Gson, the constructor or setRemind; after realmValueOf it is
	 * always false.
	 */
	public boolean getRemind() {
		return remind;
	}


	public void setRemind(boolean remind) {
		this.remind = remind;
	}
}
