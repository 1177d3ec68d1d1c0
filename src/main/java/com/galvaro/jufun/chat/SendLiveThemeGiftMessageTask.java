/*
 * Packages a User, a LiveTheme, another User, a long and a RelationType into a Runnable that calls
 * ChatMessageSendService._lambda$sendLiveThemeGiftMessageOnIo$66 when run. The task only stores
 * its arguments, and all effects occur when run is executed.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.LiveTheme;
import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;

final class SendLiveThemeGiftMessageTask implements Runnable {
    private final User user;
    private final LiveTheme theme;
    /**
     * This field sits after theme in the call, so it cannot be confused positionally with user
     * even though both are User.
     */
    private final User otherUser;
    private final long value;
    private final RelationType relationType;

    private SendLiveThemeGiftMessageTask(User user, LiveTheme theme, User otherUser, long value, RelationType relationType) {
        this.user = user;
        this.theme = theme;
        this.otherUser = otherUser;
        this.value = value;
        this.relationType = relationType;
    }

    private static Runnable get(User user, LiveTheme theme, User otherUser, long value, RelationType relationType) {
        return new SendLiveThemeGiftMessageTask(user, theme, otherUser, value, relationType);
    }

    public static Runnable create(User user, LiveTheme theme, User otherUser, long value, RelationType relationType) {
        return new SendLiveThemeGiftMessageTask(user, theme, otherUser, value, relationType);
    }

    @Override
    public void run() {
        // The order is user, theme, otherUser, value, relationType, the same as the constructor.
        // Reordering the two User arguments would still compile.
        ChatMessageSendService._lambda$sendLiveThemeGiftMessageOnIo$66(this.user, this.theme, this.otherUser, this.value, this.relationType);
    }
}
