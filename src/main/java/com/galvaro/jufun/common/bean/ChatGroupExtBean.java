/*
 * Extends ChatGroupBean with per-conversation display data: the chat partner's name and image URL,
 * a group flag, unread and total message counts, and the last message. It is a plain serializable
 * holder with getters and setters.
 */
package com.galvaro.jufun.common.bean;

import com.easemob.chat.EMMessage;

import java.io.Serializable;

/**
 * 在原组对象基础上添加了未读消息数字段
 *
 */

public class ChatGroupExtBean extends ChatGroupBean implements Serializable {

	/**
	 * Declared explicitly so the serialization identity does not depend on a value the runtime
	 * computes from the class shape.
	 */
	private static final long serialVersionUID = 1L;
	
	private String toChatUserName;
	
	private	String toChatUserUrl;

	private boolean isGroup;

	/**
	 * Count of messages not yet read, kept separate from msgCount.
	 */
	private int unreadMsgCount;

	private int msgCount;

	private EMMessage lastMessage ;

    public String getToChatUserName()
    {
        return toChatUserName;
    }
    public void setToChatUserName(String toChatUserName)
    {
        this.toChatUserName = toChatUserName;
    }
    public String getToChatUserUrl()
    {
        return toChatUserUrl;
    }
    public void setToChatUserUrl(String toChatUserUrl)
    {
        this.toChatUserUrl = toChatUserUrl;
    }

    public boolean getIsGroup() {
        return isGroup;
    }

    public void setIsGroup(boolean isGroup) {
        this.isGroup = isGroup;
    }

    public int getUnreadMsgCount() {
        return unreadMsgCount;
    }

    public void setUnreadMsgCount(int unreadMsgCount) {
        this.unreadMsgCount = unreadMsgCount;
    }

    public int getMsgCount() {
        return msgCount;
    }

    public void setMsgCount(int msgCount) {
        this.msgCount = msgCount;
    }

    public EMMessage getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(EMMessage lastMessage) {
        this.lastMessage = lastMessage;
    }

    @Override
    public String toString() {
        // Lists only this class's fields and none of ChatGroupBean's.
        return "ChatGroupExtBean [unreadMsgCount=" + unreadMsgCount
                + ", msgCount=" + msgCount + ", isGroup=" + isGroup
                + ", lastMessage=" + lastMessage + ", toChatUserName="
                + toChatUserName + ", toChatUserUrl=" + toChatUserUrl + "]";
    }
}
