/*
 * Packages four Strings, a Group, a User and a long into a Runnable that calls
 * ChatMessageSendService._lambda$sendGroupShareMessageOnIo$5 when run. Nothing happens at
 * construction, and the work runs only on the thread that executes run.
 */
package com.galvaro.jufun.chat;

import com.galvaro.jufun.data.api.response.Group;
import com.galvaro.jufun.data.api.response.User;

final class SendGroupShareMessageTask implements Runnable {
    /**
     * The four String fields are positional: first and second come before group, and third and
     * fourth come after it. Since all four share one type, a mix-up between them would compile
     * silently.
     */
    private final String first;
    private final String second;
    private final Group group;
    private final String third;
    private final String fourth;
    private final User user;
    private final long value;

    private SendGroupShareMessageTask(String first, String second, Group group, String third, String fourth, User user, long value) {
        this.first = first;
        this.second = second;
        this.group = group;
        this.third = third;
        this.fourth = fourth;
        this.user = user;
        this.value = value;
    }

    private static Runnable get(String first, String second, Group group, String third, String fourth, User user, long value) {
        return new SendGroupShareMessageTask(first, second, group, third, fourth, user, value);
    }

    public static Runnable create(String first, String second, Group group, String third, String fourth, User user, long value) {
        return new SendGroupShareMessageTask(first, second, group, third, fourth, user, value);
    }

    @Override
    public void run() {
        // The order here must stay identical to the constructor's parameter order for each String
        // to reach its intended position.
        ChatMessageSendService._lambda$sendGroupShareMessageOnIo$5(this.first, this.second, this.group, this.third, this.fourth, this.user, this.value);
    }
}
