/*
 * Describes one share: a fixed ShareType and a content string, plus either an int id or a User
 * depending on which constructor was used. Content, image path and content type can be changed
 * after construction through setters, while the type cannot.
 */
package com.galvaro.jufun.event;

import com.galvaro.jufun.data.api.response.User;

/**
 * share info of a live
 */
public class ShareLiveEvent {

    /**
     * Leaves user null, so the id is the only reference to the target.
     */
    public ShareLiveEvent(int id, ShareType type, String content) {
        this.type = type;
        this.id = id;
        this.content = content;
    }

    public void setContentType(ContentType contentType) {
        this.contentType = contentType;
    }

    public ContentType getContentType() {
        return contentType;
    }

    /**
     * Null until setContentType is called; neither constructor assigns it.
     */
    private ContentType contentType;

    /**
     * Leaves id at its default 0, so only the User identifies the target here.
     */
    public ShareLiveEvent(User user, ShareType type, String content) {
        this.type = type;
        this.user = user;
        this.content = content;
    }

    private int id;

    private User user;
    private final ShareType type;
    private String content;
    private String imagePath;

    public int getId() {
        return id;
    }

    public User getUser() {
        return user;
    }

    public ShareType getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getContent() {
        return content;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public String getImagePath() {
        return imagePath;
    }

    public enum ShareType {
        USER,
        GROUP
    }

    public enum ContentType{
        TEXT,
        IMAGE,
    }
}
