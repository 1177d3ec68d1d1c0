/*
 * Captures the nine values a share message needs and, when run, hands them unchanged to
 * ChatMessageSendService._lambda$sendShareMessageOnIo$6. It holds no other state, so each run
 * makes the same call, and it can be passed to an executor as a plain Runnable.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.RelationType;
import com.galvaro.jufun.data.api.response.User;

final class ChatMessageSendService$$Lambda$7 implements Runnable {
    private final String arg$1;
    private final User arg$2;
    private final String arg$3;
    private final String arg$4;
    private final String arg$5;
    private final User arg$6;
    private final long arg$7;
    private final int arg$8;
    private final RelationType arg$9;

    private ChatMessageSendService$$Lambda$7(String first, User user, String second, String third, String fourth, User otherUser, long longValue, int intValue, RelationType relationType) {
        this.arg$1 = first;
        this.arg$2 = user;
        this.arg$3 = second;
        this.arg$4 = third;
        this.arg$5 = fourth;
        this.arg$6 = otherUser;
        this.arg$7 = longValue;
        this.arg$8 = intValue;
        this.arg$9 = relationType;
    }

    private static Runnable get$Lambda(String first, User user, String second, String third, String fourth, User otherUser, long longValue, int intValue, RelationType relationType) {
        return new ChatMessageSendService$$Lambda$7(first, user, second, third, fourth, otherUser, longValue, intValue, relationType);
    }

    /**
     * Both this method and get$Lambda return a fresh instance holding the given values; neither
     * checks for null.
     */
    public static Runnable lambdaFactory$(String first, User user, String second, String third, String fourth, User otherUser, long longValue, int intValue, RelationType relationType) {
        return new ChatMessageSendService$$Lambda$7(first, user, second, third, fourth, otherUser, longValue, intValue, relationType);
    }

    @Override
    public void run() {
        // The arguments go out in the same order they came in. Four are Strings and two are Users,
        // so a reordering here would still compile and would silently mix up fields.
        ChatMessageSendService._lambda$sendShareMessageOnIo$6(this.arg$1, this.arg$2, this.arg$3, this.arg$4, this.arg$5, this.arg$6, this.arg$7, this.arg$8, this.arg$9);
    }
}
