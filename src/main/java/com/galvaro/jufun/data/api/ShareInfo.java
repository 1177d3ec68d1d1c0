/*
 * Holds the data for one share action: a title, body and link, an image given either as a URL or
 * as a resource id, a text-only flag, and optional room, flag and target values. Each of the three
 * constructors fills a different subset of fields. Fields a constructor skips keep Java defaults
 * (null, 0 or false). Setters exist for every field except the image resource id, so that value
 * can only come from a constructor.
 */
package com.galvaro.jufun.data.api;

import com.galvaro.jufun.util.ShareUtils;

public class ShareInfo {
    public int getImageResId() {
        return imageResId;
    }

    /**
     * Set only by the constructor that takes an int image; the other constructors leave it 0, and
     * no setter changes it.
     */
    private int imageResId;
    private String title;
    private String body;
    private String url;
    private String imageUrl;
    /**
     * The setter and getter use this spelling as it stands.
     */
    private boolean isOlnyText;
    private String roomId;
    private int shareFlag;
    private ShareUtils.ShareTarget shareTarget;

    public ShareInfo() {
    }

    /**
     * The only constructor that sets roomId, shareFlag and shareTarget; imageResId stays 0 here.
     */
    public ShareInfo(String title, String body, String url, String imageUrl, boolean isOlnyText, String roomId, int shareFlag, ShareUtils.ShareTarget shareTarget) {
        this.title = title;
        this.body = body;
        this.url = url;
        this.imageUrl = imageUrl;
        this.isOlnyText = isOlnyText;
        this.roomId = roomId;
        this.shareFlag = shareFlag;
        this.shareTarget = shareTarget;
    }


    /**
     * Leaves imageResId at 0, roomId and shareTarget null, and shareFlag 0.
     */
    public ShareInfo(String title, String body, String url, String imageUrl, boolean isOlnyText) {
        this.title = title;
        this.body = body;
        this.url = url;
        this.imageUrl = imageUrl;
        this.isOlnyText = isOlnyText;
    }


    /**
     * Takes the image as a resource id instead of a URL, so imageUrl stays null, as do roomId and
     * shareTarget.
     */
    public ShareInfo(String title, String body, String url, int imageResId, boolean isOlnyText) {
        this.title = title;
        this.body = body;
        this.url = url;
        this.imageResId = imageResId;
        this.isOlnyText = isOlnyText;
    }


    public String getTitle() {
        return title;
    }

    public String getBody() {
        return body;
    }

    public String getUrl() {
        return url;
    }

    public String getImageUrl() {
        return imageUrl;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setBody(String body) {
        this.body = body;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setOlnyText(boolean olnyText) {
        isOlnyText = olnyText;
    }

    public boolean isOlnyText() {
        return isOlnyText;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public String getRoomId() {
        return roomId;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public int getShareFlag() {
        return shareFlag;
    }

    public void setShareFlag(int shareFlag) {
        this.shareFlag = shareFlag;
    }

    public ShareUtils.ShareTarget getShareTarget() {
        return shareTarget;
    }

    public void setShareTarget(ShareUtils.ShareTarget shareTarget) {
        this.shareTarget = shareTarget;
    }
}
