/*
 * Immutable event carrying one comment string, stored as given without checks.
 */
package com.galvaro.jufun.event;

public class SaveCommentEvent {
    private final String comment;

    public SaveCommentEvent(String comment) {
        this.comment = comment;
    }

    public String getComment() {
        return comment;
    }
}
