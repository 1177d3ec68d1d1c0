/*
 * Realm-stored copy of an emoji packet's catalogue data for one local user, including prices in
 * three currencies, image urls, type, pay status and grade. Each instance draws a random UUID
 * string as its primary key, so the packet id from the server sits in the separate packetId field,
 * and the same packet can occupy several rows, for example one per userId. getEmojiList turns the
 * stored fields back into an EmojiPacketResponse.
 */
package com.galvaro.jufun.data.api.response.realm;

import com.galvaro.jufun.data.api.response.EmojiPacketResponse;

import io.realm.RealmObject;
import io.realm.annotations.PrimaryKey;

import java.util.UUID;

public class RealmEmojiPacket extends RealmObject {
	/**
	 * 自己的id
	 */
	@PrimaryKey
	private String id = UUID.randomUUID().toString();

	/**
	 * 表情包id
	 */
	private int packetId;

	/**
	 * 表情名称
	 */
	private String name;

	/**
	 * 更新时间
	 */
	private long updateTime;

	private String packageFaceUrl;

	/**
	 * 价格
	 */
	private int price;
	/**
	 * 钻石
	 */
	private int diamond;
	/**
	 * 游戏币
	 */
	private int gameCoin;

	/**
	 * 键盘背景路径
	 */
	private String packageKeyboardUrl;

	/**
	 * 表情包类型
	 */
	private int facePackageType;

	/**
	 * 表情包信息
	 */
	private String facePackageInfo;

	private String packageUrl;
	/**
	 * 支付状态
	 */
	private int payStatus;

	/**
	 * local userid
	 */
	private String userId;

	private int grade; // 等级

	/**
	 * The field initializer still gives this instance a fresh random UUID key.
	 */
	public RealmEmojiPacket() {}

	/**
	 * The first argument fills packetId, not the UUID key, which keeps its random value unless
	 * setId(String) is called.
	 */
	public RealmEmojiPacket(int id, String name, long updataTime, String packageFaceUrl, int price, int diamond, int gameCoin, String packageKeyboardUrl, int facePackageType, String facePackageInfo, String packageUrl, int payStatus, String userId, int grade) {
		this.packetId = id;
		this.name = name;
		this.updateTime = updataTime;
		this.packageFaceUrl = packageFaceUrl;
		this.price = price;
		this.diamond = diamond;
		this.gameCoin = gameCoin;
		this.packageKeyboardUrl = packageKeyboardUrl;
		this.facePackageType = facePackageType;
		this.facePackageInfo = facePackageInfo;
		this.packageUrl = packageUrl;
		this.payStatus = payStatus;
		this.userId = userId;
		this.grade = grade;
	}

	/**
	 * Overwrites the random UUID key, so that saving targets the row with this id instead of
	 * adding a new one.
	 */
	public void setId(String id) {
		this.id = id;
	}

	public int getPacketId() {
		return packetId;
	}

	public void setPacketId(int packetId) {
		this.packetId = packetId;
	}

	public String getUserId() {
		return userId;
	}

	public void setUserId(String userId) {
		this.userId = userId;
	}

	public int getPayStatus() {
		return payStatus;
	}

	public void setPayStatus(int payStatus) {
		this.payStatus = payStatus;
	}

	/**
	 * Returns packetId, not the String primary key, so it gives the same value as getPacketId.
	 */
	public int getId() {
		return packetId;
	}

	/**
	 * Sets packetId despite its name; only the String overload changes the primary key.
	 */
	public void setId(int id) {
		this.packetId = id;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getUpdateTime() {
		return updateTime;
	}

	public void setUpdateTime(long updateTime) {
		this.updateTime = updateTime;
	}

	public String getPackageFaceUrl() {
		return packageFaceUrl;
	}

	public void setPackageFaceUrl(String packageFaceUrl) {
		this.packageFaceUrl = packageFaceUrl;
	}

	public int getPrice() {
		return price;
	}

	public void setPrice(int price) {
		this.price = price;
	}

	public int getDiamond() {
		return diamond;
	}

	public void setDiamond(int diamond) {
		this.diamond = diamond;
	}

	public int getGameCoin() {
		return gameCoin;
	}

	public void setGameCoin(int gameCoin) {
		this.gameCoin = gameCoin;
	}

	public String getPackageKeyboardUrl() {
		return packageKeyboardUrl;
	}

	public void setPackageKeyboardUrl(String packageKeyboardUrl) {
		this.packageKeyboardUrl = packageKeyboardUrl;
	}

	public int getFacePackageType() {
		return facePackageType;
	}

	public void setFacePackageType(int facePackageType) {
		this.facePackageType = facePackageType;
	}

	public String getFacePackageInfo() {
		return facePackageInfo;
	}

	public void setFacePackageInfo(String facePackageInfo) {
		this.facePackageInfo = facePackageInfo;
	}

	public String getPackageUrl() {
		return packageUrl;
	}

	public void setPackageUrl(String packageUrl) {
		this.packageUrl = packageUrl;
	}

	public int getGrade() {
		return grade;
	}

	public void setGrade(int grade) {
		this.grade = grade;
	}

	public EmojiPacketResponse getEmojiList() {
		// Maps fields by position into the response, with the ninth argument fixed at 0 and the
		// thirteenth at false because neither is stored here; packageUrl is passed before
		// packageFaceUrl, unlike the order of this class's constructor.
		return new EmojiPacketResponse(packetId, name, updateTime, packageUrl, packageFaceUrl, price, diamond, gameCoin, 0, packageKeyboardUrl, facePackageType, facePackageInfo, false, grade);
	}
}
