/*
 * Pairs a visibility int with a user id, both final, so each event targets one user with one
 * visibility value.
 */
package com.galvaro.jufun.event;

/**
 * 设置关注按钮是否显示事件
 */
public class VisibilityFollowEvent {

    public VisibilityFollowEvent(int visibility, int userId) {
        this.visibility = visibility;
        this.userId = userId;
    }

    private final int visibility;
    private  final int  userId;

    public int getVisibility() {
        return visibility;
    }

    public int getUserId() {
        return userId;
    }
}
