// Stand-in for the Easemob (Huanxin) chat SDK 2.x (com.easemob; not served by any registry):
// only the members this app calls.
// There is no chat server: login() reports an error to its callback, and no messages arrive. The
// local store works: the conversations (none until messages arrive), their unread total, the
// options, and clearing or deleting a conversation.
package com.easemob.chat;

import com.easemob.EMCallBack;

import java.util.Hashtable;

public class EMChatManager {

    private static final EMChatManager INSTANCE = new EMChatManager();

    private final Hashtable<String, EMConversation> conversations = new Hashtable<>();
    private EMChatOptions chatOptions = new EMChatOptions();

    private EMChatManager() {
    }

    public static EMChatManager getInstance() {
        return INSTANCE;
    }

    public void login(String userName, String password, EMCallBack callback) {
        if (callback != null) {
            callback.onError(-1, "chat server not available");
        }
    }

    public void logout(EMCallBack callback) {
        if (callback != null) {
            callback.onSuccess();
        }
    }

    public void activityResumed() {
    }

    public Hashtable<String, EMConversation> getAllConversations() {
        return conversations;
    }

    public int getUnreadMsgsCount() {
        int count = 0;
        for (EMConversation conversation : conversations.values()) {
            count += conversation.getUnreadMsgCount();
        }
        return count;
    }

    public void clearConversation(String userName) {
        EMConversation conversation = conversations.get(userName);
        if (conversation != null) {
            conversation.clear();
        }
    }

    public void deleteConversation(String userName) {
        conversations.remove(userName);
    }

    public EMChatOptions getChatOptions() {
        return chatOptions;
    }

    public void setChatOptions(EMChatOptions options) {
        chatOptions = options;
    }
}
