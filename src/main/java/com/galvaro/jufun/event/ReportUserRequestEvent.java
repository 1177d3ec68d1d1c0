/*
 * Immutable event carrying the int id of the user a report request is about.
 */
package com.galvaro.jufun.event;

public class ReportUserRequestEvent {
    private final int userId;

    public ReportUserRequestEvent(int userId) {
        this.userId = userId;
    }

    public int getUserId() {
        return userId;
    }
}
